/*
 * Extension functions compile a string into a Regex with the same options as the Regex
 * constructors, prepending the inline (?U) flag except on Android.
 */
package de.daldaro.textprocessing

/**
 * Evaluated once: true if either vendor property mentions Android or android.os.Build can be
 * loaded.
 */
private val isAndroid: Boolean =
    System.getProperty("java.vendor")?.contains("Android") == true ||
        System.getProperty("java.vm.vendor")?.contains("Android") == true ||
        try {
            Class.forName("android.os.Build")
            true
        } catch (e: ClassNotFoundException) {
            false
        }

fun String.toUnicodeRegex(option: RegexOption): Regex {
    return Regex(this.withUnicodeFlag(), option)
}

fun String.toUnicodeRegex(): Regex {
    return Regex(this.withUnicodeFlag())
}

fun String.toUnicodeRegex(options: Set<RegexOption>): Regex {
    return Regex(this.withUnicodeFlag(), options)
}

private fun String.withUnicodeFlag(): String {
    // The inline (?U) flag is only prepended when not running on Android.
    return if (isAndroid) {
        this
    } else {
        "(?U)${this}"
    }
}
