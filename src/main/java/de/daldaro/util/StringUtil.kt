/*
 * Lowercases text and maps umlauts and ß to ASCII, then normalize reduces it to letters, digits
 * and spaces.
 */
package de.daldaro.util

fun lowercaseAndReplaceUmlauts(text: String): String {
    return text.lowercase()
        .replace("ä", "ae")
        .replace("ö", "oe")
        .replace("ü", "ue")
        .replace("ß", "ss")
}

/**
 * Example: "Müller's (Ex) Café" becomes "muellercaf", because runs of two or three spaces are
 * deleted rather than collapsed.
 */
fun normalize(s: String): String {
    return lowercaseAndReplaceUmlauts(s)
        .replace("\t", "")
        .replace("'s\\b".toRegex(), "")
        .replace("\\(.*?\\)".toRegex(), "")
        .replace("[^a-z0-9 ]".toRegex(), "") // replace every non alphanumeric character
        .replace("   ", "")
        .replace("  ", "")
        .trim()
}

@JvmName("normalizeReceiver")
fun String.normalize(): String = normalize(this)
