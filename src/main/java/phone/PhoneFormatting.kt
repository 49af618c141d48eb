package phone

import android.content.Context
import app.core.utils.formatPhoneNumber as formatPhoneNumberOf

// app.core.utils.formatPhoneNumber in the form that callers of this package use.

fun formatPhoneNumber(context: Context, phone: String) = context.formatPhoneNumberOf(phone)
