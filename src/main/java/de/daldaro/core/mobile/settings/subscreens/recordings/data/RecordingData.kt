/*
 * Holds one recording ready for display; speaker, date and time are null for name recordings.
 */
package de.daldaro.core.mobile.settings.subscreens.recordings.data

import de.daldaro.core.mobile.ui.uitext.UiText

data class RecordingData(
    val id: String,
    val transcription: String,
    val speakerId: String?,
    val path: String,
    val date: UiText?,
    val time: UiText?,
    val duration: String,
)
