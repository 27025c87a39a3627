/*
 * String keys for the device properties that set CLAP start and end padding and normalization: its
 * switch, threshold, top entity count and scale.
 */
package de.daldaro.core.mobile.speech.clap

object ClapDeviceProperties {
    const val PADDING_START = "DEV_CLAP_PADDING_START"
    const val PADDING_END = "DEV_CLAP_PADDING_END"
    const val NORMALIZATION_ENABLED = "DEV_CLAP_NORMALIZATION_ENABLED"
    const val NORMALIZATION_THRESHOLD = "DEV_CLAP_NORMALIZATION_THRESHOLD"
    const val NORMALIZATION_TOP_ENTITIES = "DEV_CLAP_NORMALIZATION_TOP_ENTITIES"
    const val NORMALIZATION_SCALE = "DEV_CLAP_NORMALIZATION_SCALE"
}
