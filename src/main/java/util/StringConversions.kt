package util

import app.date.lowercaseWords as capitalizeEachWord

/**
 * Reads a decimal number sent as text, such as "1500.50"; text that is no number gives null.
 */
fun String.stringToDouble(): Double? = toDoubleOrNull()

/**
 * Lowercases each word and capitalizes its first letter, so "driver to company" becomes "Driver To
 * Company".
 */
fun String.lowercaseWords(): String = capitalizeEachWord()
