/*
 * Writes raw PCM audio for one recording to "<recordingId>.pcm" under dir. On submit, it converts
 * that file to "<recordingId>.wav", deletes the PCM file and then calls onSubmit. Discard deletes
 * both files.
 */
package de.daldaro.core.mobile.permission

import de.daldaro.audio.AudioFileFormatHelper
import de.daldaro.util.MPOutputStream

import okio.FileSystem
import okio.Path

public class RecordingsWriter(
  private val fileSystem: FileSystem,
  recordingId: String,
  dir: Path,
  private val onSubmit: suspend (String, Map<String, String>) -> Unit
) : AutoCloseable {
  init {
    // This init block runs before the property initializers below it, so dir exists before
    // audioOutput opens its file.
    if (!fileSystem.exists(dir)) fileSystem.createDirectories(dir)
  }

  private val pcmFilePath = dir.resolve("$recordingId.pcm")
  private val wavFilePath = dir.resolve("$recordingId.wav")

  public val audioOutput: MPOutputStream = MPOutputStream(fileSystem, pcmFilePath)

  public fun write(pcmAudioData: ByteArray) {
    audioOutput.write(pcmAudioData)
  }

  public fun write(audioData: ShortArray) {
    audioData.forEach {
      // Each sample takes two bytes, low byte first; for example, 1 is written as 0x01 0x00.
      audioOutput.writeShortLittleEndian(it)
    }
  }

  override fun close() {
    audioOutput.close()
  }

  public fun convertPcmFileToWav(): Path {
    with(AudioFileFormatHelper) {
      fileSystem.rawToWave(rawFile = pcmFilePath, wavePath = wavFilePath)
    }
    // After conversion only the WAV file is left.
    fileSystem.delete(pcmFilePath)
    return wavFilePath
  }

  public suspend fun discard() {
    fileSystem.delete(pcmFilePath)
    fileSystem.delete(wavFilePath)
  }

  public suspend fun submit(consentText: String, consentData: Map<String, String>) {
    convertPcmFileToWav()
    // The callback runs only after the WAV file has been written. The returned path is not used
    // here.
    onSubmit(consentText, consentData)
  }
}
