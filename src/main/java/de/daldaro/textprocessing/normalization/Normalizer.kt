/*
 * Cleans a text word by word for one of three languages: whitespace runs are collapsed, the text
 * may be lowercased, and each space-separated word is rewritten through the language's replacement
 * tables and then stripped of characters the dictionary does not allow. The language dictionary is
 * chosen once during construction and drives both the replacement and the filtering steps.
 */
package de.daldaro.textprocessing.normalization

class Normalizer(
    private var language: String = "de",
    private var lowercase: Boolean = true,
    private var keepPunctuation: Boolean = false,
    private var keepNumbers: Boolean = false,
    private var replaceAccents: Boolean = true,
    private var replaceUmlauts: Boolean = true,
) {
    private val multiSpacePattern = "\\s+".toRegex()

    private lateinit var decimalPattern: Regex
    private lateinit var ordinalPattern: Regex
    private lateinit var langDict: LangDict

    /**
     * The language must load first, because the lateinit properties are unset until loadLanguage
     * runs. Construction throws whenever keepNumbers is false, including with the default
     * arguments.
     */
    init {
        loadLanguage(language)

        if (!keepNumbers) {
            throw IllegalArgumentException("keepNumbers must be set to true, since num2words is not supported in Kotlin.")
        }
    }


    /**
     * A character passes if it is a base character, or if it belongs to a class whose keep or
     * no-replace flag allows it.
     */
    private fun isCharacterValid(character: String): Boolean {
        // Accented and umlaut characters only survive when they are not being replaced
        return (
                character in langDict.baseChars ||
                        character in langDict.punctuationChars && keepPunctuation ||
                        character in langDict.numberChars && keepNumbers ||
                        character in langDict.accentReplacers.keys && !replaceAccents ||
                        character in langDict.umlautReplacers.keys && !replaceUmlauts
                )
    }

    /**
     * Supports only "de", "en" and "fr". Any other code throws, so an unsupported language stops
     * construction.
     */
    private fun loadLanguage(language: String = "de") {
        this.langDict = when (language) {
            "de" -> LANGDICT_DE
            "en" -> LANGDICT_EN
            "fr" -> LANGDICT_FR_HOTFIX
            else -> throw IllegalArgumentException("Language $language not supported")
        }

        this.decimalPattern = this.langDict.numberPattern.decimal;
        this.ordinalPattern = this.langDict.numberPattern.ordinal;

        this.language = language;
    }
    
    private fun normalizeWord(word: String): String {
        var w = word
        if (lowercase) {
            w = w.lowercase()
        }
        return removeInvalidChars(replaceSymbols(w))
    }

    private fun removeInvalidChars(word: String): String {
        val builder = StringBuilder()
        for (char in word) {
            if (isCharacterValid(char.toString())) {
                builder.append(char)
            }
        }
        val result = builder.toString()
        return result
    }

    /**
     * The tables run in a fixed order: general characters, then accents, then umlauts. Each pass
     * works on the whole word, so a later table can match text that an earlier table produced.
     */
    private fun replaceSymbols(word: String): String {
        var w = word;
        for((key, value) in langDict.charReplacers.entries) {
            w = w.replace(key, value)
        }

        if (replaceAccents) {
            for((key, value) in langDict.accentReplacers.entries) {
                w = w.replace(key, value)
            }
        }

        if (replaceUmlauts) {
            for((key, value) in langDict.umlautReplacers.entries) {
                w = w.replace(key, value)
            }
        }

        return w
    }
    
    /**
     * Collapsing whitespace first means the split yields no empty tokens. The final collapse and
     * trim remove gaps left by words that become empty, for example "a ! b" becomes "a  b" and
     * then "a b" when punctuation is dropped.
     */
    suspend fun normalizeText(text: String): String {
        var t = text;

        t = multiSpacePattern.replace(t, " ")
        if (lowercase) {
            t = t.lowercase()
        }

        return t.trim().split(" ").map(::normalizeWord).joinToString(" ").replace(multiSpacePattern, " ").trim();
    }
}
