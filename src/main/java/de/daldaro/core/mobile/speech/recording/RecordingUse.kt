/*
 * Defines the values of a recording's used-for label; AMBIENT_MODE selects the one-hour duration
 * limit.
 */
package de.daldaro.core.mobile.speech.recording

public object RecordingUse {

  public const val SPEECH_TEXT_EDITOR: String = "speech-text-editor"

  public const val SDK_STANDALONE_SPEECH: String = "sdk-standalone-speech"

  public const val GENERAL_SPEECH: String = "general-speech"

  public const val AMBIENT_MODE: String = "ambient-mode"
}
