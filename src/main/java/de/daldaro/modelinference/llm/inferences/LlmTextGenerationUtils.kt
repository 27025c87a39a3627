package de.daldaro.modelinference.llm.inferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.toList
import kotlin.text.startsWith
import kotlin.text.removePrefix

/**
 * Emits the running concatenation, starting with the empty seed: tokens "a", "b" give "", "a",
 * "ab".
 */
fun Flow<String>.concatAsFlow(): Flow<String> = runningFold("") { acc, s -> acc + s }

/**
 * Suspends until the flow completes, then joins every token with no separator.
 */
suspend fun Flow<String>.finalResult(): String =
    toList().joinToString("")

/**
 * Removes a whole prefix from a Flow of strings.
 *
 * If the tokens of the Flow do not match the prefix, we throw an exception.
 */
fun Flow<String>.removePrefix(prefix: String): Flow<String> {
    return flow {
        // variable to keep track of the remaining prefix we still need to remove. Starts with the
        // complete prefix and then shortens as we parse the tokens.
        var remainingPrefix = prefix
        collect { token: String ->
            var elementString = token
            // The token lies entirely inside the remaining prefix. An empty token also lands here.
            if (remainingPrefix.length >= elementString.length) {
                check(remainingPrefix.startsWith(elementString)) {
                    "Failed to remove prefix $prefix, expected $remainingPrefix to start with $elementString"
                }
                remainingPrefix = remainingPrefix.substring(elementString.length)
                // the whole token belongs to the prefix, so nothing is emitted
                return@collect
            } else if (remainingPrefix.isNotEmpty()) {
                // The token straddles the end of the prefix: with prefix "Hello", tokens "He",
                // "llo w" emit only " w".
                check(elementString.startsWith(remainingPrefix)) {
                    "Failed to remove prefix $prefix, expected $elementString to start with $remainingPrefix"
                }
                elementString = elementString.removePrefix(remainingPrefix)
                remainingPrefix = ""
            }
            emit(elementString)
        }
    }
}
