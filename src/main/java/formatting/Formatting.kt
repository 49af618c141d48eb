package formatting

import app.errors.MoneyFormatter

// MoneyFormatter in the form that callers of this package use.

fun Number.format(): String = MoneyFormatter.format(this)
