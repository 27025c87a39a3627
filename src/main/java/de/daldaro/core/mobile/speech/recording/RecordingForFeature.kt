/*
 * Feature names a recording can be made for, visible only within this module.
 */
package de.daldaro.core.mobile.speech.recording

internal object RecordingForFeature {
    const val SIS_CONVERSATION = "sis-conversation"
}
