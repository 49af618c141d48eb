package app.core.utils

/**
 * Strips separators, turns a leading "00" into "+" and a leading "0" into [countryCode],
 * then returns the number with "+" removed and a leading [countryCode] stripped.
 */
fun String.normalizePhoneNumber(countryCode: String): String {
    var localPhoneNumberStr = replace(",", "")
        .replace(" ", "")
        .replace("(", "")
        .replace(")", "")
        .replace("-", "")

    localPhoneNumberStr = when {
        // A leading "00" prefix becomes "+".
        localPhoneNumberStr.startsWith("00") -> localPhoneNumberStr.replaceFirst(
            "00",
            "+"
        )
        localPhoneNumberStr.startsWith("0") -> localPhoneNumberStr.replaceFirst("0", countryCode)
        !localPhoneNumberStr.startsWith("+") -> countryCode + localPhoneNumberStr
        else -> localPhoneNumberStr
    }

    // For example, "0712-345 678" with "256" becomes "256712345678" and then "712345678".
    return localPhoneNumberStr.replace("+", "").removePrefix(countryCode.replace("+", ""))
}
