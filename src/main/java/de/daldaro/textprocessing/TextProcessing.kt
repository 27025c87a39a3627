/*
 * Builds text processors as suspend String-to-String functions and runs lists of them in order,
 * each taking the previous output. Model-backed processors encode text to tokens, predict, and
 * decode; the token overload of process decodes once, runs the text pipeline, then re-encodes.
 */
package de.daldaro.textprocessing

import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.tokenization.PreTokenizer

/**
 * An empty pipeline returns the text unchanged.
 */
suspend fun process(pipeline: List<suspend (String) -> String>, text: String): String {
    var result = text
    pipeline.forEach { processor ->
        result = processor(result)
    }
    return result
}

suspend fun process(pipeline: List<suspend (String) -> String>, tokens: List<String>): List<String> {
    val text = PreTokenizer.decode(tokens)
    val result = process(pipeline, text)
    return PreTokenizer.encode(result)
}

// Process using existing models
fun punctuation(model: Punctuation): suspend (String) -> String {
    return { text: String ->
        val tokens = PreTokenizer.encode(text)
        val punctuationSequence = model.predict(tokens)
        PreTokenizer.decode(punctuationSequence)
    }
}

fun trueCasing(model: TrueCasing): suspend (String) -> String {
    return { text: String ->
        val tokens = PreTokenizer.encode(text)
        // Empty input skips the model and yields an empty string.
        if (tokens.isEmpty()) ""
        else PreTokenizer.decode(model.predict(tokens))
    }
}

fun punctuationBasedTrueCasing(): suspend (String) -> String {
    return { text ->
        // Applies the transform to the last character of the string, if there is one
        fun replaceLastChar(s: String, transform: (Char) -> Char): String {
            val lastIndex = s.length - 1
            return if (s.length > 0) s.substring(0, lastIndex) + transform(s[lastIndex]).toString() else s
        }

        // Uppercases the first letter after a word of at least two characters, a sentence mark and
        // one whitespace: "ok. next" becomes "ok. Next", but "a. b" stays as is.
        text.replace("\\w{2,}[.!?]\\s\\w".toUnicodeRegex()) { matchResult ->
            replaceLastChar(matchResult.value) { char ->
                char.uppercaseChar()
            }
        }
    }
}
