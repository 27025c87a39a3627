package de.daldaro.core.shared.forms.seniorcare.logic

/**
 * Holds a list of values together with one wrapped result, or none.
 */
class ChunkRange<T, R>(
  val values: List<T>,
  val result: Result<R>?
) {
  data class Result<R>(val value: R)
}
