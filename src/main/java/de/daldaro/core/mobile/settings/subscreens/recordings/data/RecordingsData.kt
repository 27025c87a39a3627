/*
 * Pairs the displayed recordings with a count supplied by a separate flow.
 */
package de.daldaro.core.mobile.settings.subscreens.recordings.data

data class RecordingsData(
    val recordings: List<RecordingData>,
    val count: Long,
)
