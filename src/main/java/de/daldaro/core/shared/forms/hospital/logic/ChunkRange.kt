/*
 * Pairs a list of values with an optional wrapped result.
 */
package de.daldaro.core.shared.forms.hospital.logic

class ChunkRange<T, R>(val values: List<T>, val result: Result<R>?) {
    data class Result<R>(val value: R)
}
