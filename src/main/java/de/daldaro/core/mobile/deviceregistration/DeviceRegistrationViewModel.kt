package de.daldaro.core.mobile.deviceregistration

/**
 * This length applies to the activation code after decoding, not to its entered text.
 */
private const val ACTIVATION_CODE_DECODED_LENGTH = 32
