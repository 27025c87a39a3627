/*
 * Serializable settings pairing an optional past and future Duration window with a model-filling
 * flag.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlin.time.Duration
import kotlinx.serialization.Serializable

@Serializable
public data class DateTimeSlotConfig(
    val range: Range,
    val isModelFillingEnabled: Boolean,
) {
    /**
     * Both bounds may be null, and neither is checked here.
     */
    @Serializable
    public data class Range(val past: Duration?, val future: Duration?)
}
