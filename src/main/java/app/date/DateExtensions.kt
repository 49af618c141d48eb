package app.date

import java.util.Date

// Date.format under the name that callers of this package use.

fun Date.formatDate() = format()
