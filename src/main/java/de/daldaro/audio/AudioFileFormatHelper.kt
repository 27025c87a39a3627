package de.daldaro.audio

/**
 * Recording sample rate
 */
const val RECORDER_SAMPLE_RATE = 16000
