package de.daldaro.core.mobile.speech.recording

/**
 * Signals audio input used uninitialized; catchable as IllegalStateException.
 */
class AudioInputNotInitializedException : IllegalStateException("Audio input not initialized")
