/*
 * Declares a suspending predict that maps input tokens to a list of strings.
 */
package de.daldaro.modelinference.truecasing

interface TrueCasing {
    suspend fun predict(tokens: List<String>): List<String>
}
