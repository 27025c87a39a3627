/*
 * Possible values for what started a handsfree recording, kept as plain strings.
 */
package de.daldaro.core.mobile.speech.recording

object HandsfreeRecordingTriggeredBy {
    const val Button = "button"
    const val Wakeword = "wakeword"
}
