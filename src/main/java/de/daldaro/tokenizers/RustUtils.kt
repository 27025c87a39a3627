/*
 * Classifies single characters by Unicode category, using code-point tables and ranges. The public
 * checks are for callers, and isControl builds on the private Other-category checks.
 */
package de.daldaro.tokenizers

/**
 * Replications of utils from different Rust crates that are used in tokenizers
 */
internal class RustUtils {
    companion object {
        private fun isOther(c: Char): Boolean {
            // Other means control, format or private-use; a match in any one of them is enough.
            return isOtherControl(c) || isOtherFormat(c) || isOtherPrivateUse(c)
        }

        private fun isOtherControl(c: Char): Boolean {
            return c.code in OTHER_CONTROL_CODE_POINTS
        }

        private fun isOtherFormat(c: Char): Boolean {
            return c.code in OTHER_FORMAT_CODE_POINTS
        }

        private fun isOtherPrivateUse(c: Char): Boolean {
            return c in '\uE000'..'\uF8FF' ||
                c.code in 0xF0000..0xFFFFD ||
                c.code in 0x100000..0x10FFFD ||
                c.code in OTHER_PRIVATE_USE_CODE_POINTS
        }

        fun isAsciiPunctuation(c: Char): Boolean {
            return c.code in ASCII_PUNCTUATION_CODE_POINTS
        }

        fun isControl(c: Char): Boolean {
            // Tab, newline and carriage return return false before the Other tables are consulted,
            // so they are never reported as control characters.
            return when (c) {
                '\t', '\n', '\r' -> false
                else -> isOther(c)
            }
        }

        fun isMarkNonspacing(c: Char): Boolean {
            return c.code in MARK_NONSPACING_CODE_POINTS
        }

        /**
         * Lookups use the UTF-16 code unit, so a surrogate half is tested on its own.
         */
        fun isPunctuation(c: Char): Boolean {
            return c.code in PUNCTUATION_CODE_POINTS
        }

        fun isWhitespace(c: Char): Boolean {
            return c.code in WHITESPACE_CODE_POINTS
        }
    }
}
