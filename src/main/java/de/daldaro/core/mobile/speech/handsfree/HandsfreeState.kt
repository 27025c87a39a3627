/*
 * Builds a HandsfreeState by passing all four values positionally, so the three Booleans must stay
 * in constructor order.
 */
package de.daldaro.core.mobile.speech.handsfree

@Suppress("LongParameterList")
internal fun handsfreeState(
        enabled: Boolean,
        suppressed: Boolean,
        active: Boolean,
        state: HandsfreeManager.HandsfreeHeadsetState
) = HandsfreeManager.HandsfreeState(
        enabled,
        suppressed,
        active,
        state
)
