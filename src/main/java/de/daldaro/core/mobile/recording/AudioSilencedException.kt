/*
 * IllegalStateException for silenced audio input, with a fixed message.
 */
package de.daldaro.core.mobile.recording

class AudioSilencedException : IllegalStateException("Audio input is silenced")
