/*
 * Declares a type that rebuilds itself as a T by passing its text through a suspending deanonymize
 * function.
 */
package de.daldaro.anonymization

interface Deannonymizable<T> {
    suspend fun deannonymize(deanonymizeFn: suspend (String) -> String): T
}
