/*
 * Reacts to content change notifications by treating a one-step volume move on the music or
 * Bluetooth SCO stream as a trigger, then restoring both streams to a fixed anchor volume. The
 * anchor is set once at construction and kept one step inside the music stream's range, so a
 * change in either direction can be seen.
 */
package de.daldaro.core.mobile.speech.handsfree

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import kotlin.math.abs

// Stream type used for Bluetooth SCO audio
private const val STREAM_BLUETOOTH_SCO = 6

class VolumeChangeObserver(
    context: Context,
    handler: Handler?,
    private val onVolumeChange: () -> Unit
) : ContentObserver(handler) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val volumeStep = 1
    private val anchorMusicVolume: Int
    private val anchorScoVolume: Int

    @Suppress("DEPRECATION")
    private fun clipAnchorVolume(audioStream: Int): Int {
        val maxVolume = audioManager.getStreamMaxVolume(audioStream)
        val volume = audioManager.getStreamVolume(audioStream)

        // Keep the anchor volume one step away from min and max so it can still change in both directions.
        val minVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && audioStream != STREAM_BLUETOOTH_SCO) audioManager.getStreamMinVolume(audioStream) else 0

        // For example, with min 0 and max 15, a volume of 15 becomes 14 and 0 becomes 1, while
        // volumes 1 to 14 stay as they are.
        val clippedVolume = volume.coerceIn(minVolume + volumeStep, maxVolume - volumeStep)
        if (clippedVolume != volume) {
            audioManager.setStreamVolume(audioStream, clippedVolume, 0)
        }
        return clippedVolume
    }

    override fun deliverSelfNotifications(): Boolean = false

    override fun onChange(selfChange: Boolean) {
        val newMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val newScoVolume = audioManager.getStreamVolume(STREAM_BLUETOOTH_SCO)
        val distance = { v1: Int, v2: Int -> abs(v1 - v2) }
        // A change of exactly one step counts as a trigger, while larger jumps are only snapped
        // back without calling the callback.
        if (distance(newMusicVolume, anchorMusicVolume) == volumeStep || distance(newScoVolume, anchorScoVolume) == volumeStep) {
            onVolumeChange()
        }
        // Snap music and sco volumes back to the anchor
        if (newMusicVolume != anchorMusicVolume || newScoVolume != anchorScoVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, anchorMusicVolume, 0)
            audioManager.setStreamVolume(STREAM_BLUETOOTH_SCO, anchorScoVolume, 0)
        }
    }

    /**
     * Runs after the field initializers above, so audioManager is already set when the anchors are
     * computed.
     */
    init {
        anchorMusicVolume = clipAnchorVolume(AudioManager.STREAM_MUSIC)
        // SCO volume follows the music anchor volume
        anchorScoVolume = anchorMusicVolume
        audioManager.setStreamVolume(STREAM_BLUETOOTH_SCO, anchorScoVolume, 0)
    }
}
