package de.daldaro.core.mobile.speech.recording

/**
 * Generic and name recordings are written through separate writer types.
 */
public interface RecordingsCreationManager {
  /**
   * Creates a writer interface to write recorded data to the recordings storage.
   *
   * @return The writer interface for the recording.
   */
  public fun createRecording(): RecordingsWriter.GenericRecordingsWriter

  /**
   * Creates a writer interface to write recorded name data to the recordings storage.
   *
   * @return The writer interface for the recording.
   */
  public fun createNameRecording(): RecordingsWriter.NameRecordingsWriter
}
