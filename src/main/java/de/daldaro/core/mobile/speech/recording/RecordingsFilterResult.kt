/*
 * The outcome of a recording filter: keep, or delete with a reason.
 */
package de.daldaro.core.mobile.speech.recording

public sealed class RecordingsFilterResult {

  public data object Keep : RecordingsFilterResult()

  public data class Delete(val reason: String) : RecordingsFilterResult()
}
