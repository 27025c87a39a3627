package de.daldaro.tokenizers

/**
 * Code point sets of the Unicode general categories that [RustUtils] checks, taken from the
 * JVM's Unicode tables.
 */
internal class CodePointCategory(private val matches: (Int) -> Boolean) {
    operator fun contains(codePoint: Int): Boolean = matches(codePoint)
}

private fun categoryOf(vararg types: Byte) =
    CodePointCategory { Character.getType(it).toByte() in types }

/** Cc */
internal val OTHER_CONTROL_CODE_POINTS = categoryOf(Character.CONTROL)

/** Cf */
internal val OTHER_FORMAT_CODE_POINTS = categoryOf(Character.FORMAT)

/** Co */
internal val OTHER_PRIVATE_USE_CODE_POINTS = categoryOf(Character.PRIVATE_USE)

/** Mn */
internal val MARK_NONSPACING_CODE_POINTS = categoryOf(Character.NON_SPACING_MARK)

/** P: Pc, Pd, Ps, Pe, Pi, Pf, Po */
internal val PUNCTUATION_CODE_POINTS = categoryOf(
    Character.CONNECTOR_PUNCTUATION,
    Character.DASH_PUNCTUATION,
    Character.START_PUNCTUATION,
    Character.END_PUNCTUATION,
    Character.INITIAL_QUOTE_PUNCTUATION,
    Character.FINAL_QUOTE_PUNCTUATION,
    Character.OTHER_PUNCTUATION,
)

/** The ASCII punctuation characters !"#$%&'()*+,-./:;<=>?@[\]^_`{|}~ */
internal val ASCII_PUNCTUATION_CODE_POINTS = CodePointCategory {
    it in 0x21..0x2F || it in 0x3A..0x40 || it in 0x5B..0x60 || it in 0x7B..0x7E
}

/** The White_Space property */
internal val WHITESPACE_CODE_POINTS = CodePointCategory {
    it in 0x09..0x0D || it == 0x20 || it == 0x85 || it == 0xA0 || it == 0x1680 ||
        it in 0x2000..0x200A || it == 0x2028 || it == 0x2029 || it == 0x202F || it == 0x205F ||
        it == 0x3000
}
