/*
 * Lists the supported languages, maps each to a lowercase code tag and back, and treats DE and
 * DE_AT as German variants.
 */
package de.daldaro.textprocessing

enum class Language {
    DE,
    DE_AT,
    EN,
    FR,
}

val Language.tag: String
    get() = when (this) {
        Language.DE -> "de"
        Language.DE_AT -> "de-at"
        Language.EN -> "en"
        Language.FR -> "fr"
    }

fun Language.isGermanVariant(): Boolean = this == Language.DE || this == Language.DE_AT

/**
 * Matching ignores case, so "DE-AT" gives DE_AT; any other code throws via error.
 */
fun String.toLanguage(): Language =
    when (this.lowercase()) {
        "de" -> Language.DE
        "en" -> Language.EN
        "fr" -> Language.FR
        "de-at" -> Language.DE_AT
        else -> error("Unsupported language code: $this")
    }
