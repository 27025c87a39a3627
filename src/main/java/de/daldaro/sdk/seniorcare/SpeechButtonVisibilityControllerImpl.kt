/*
 * Keeps the set of active reasons for hiding the speech button, and the button counts as
 * suppressed while any reason is held.
 */
package de.daldaro.sdk.seniorcare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class SpeechButtonVisibilityControllerImpl : SpeechButtonVisibilityController {
    private val suppressors = MutableStateFlow<Set<SpeechButtonSuppressionReason>>(emptySet())

    /**
     * Emits only when the set changes between empty and non-empty, so adding a second reason sends
     * nothing new.
     */
    override val isSuppressed: Flow<Boolean> =
        suppressors.map { it.isNotEmpty() }.distinctUntilChanged()

    /**
     * Set semantics: suppressing twice with one reason needs only one unsuppress, and
     * unsuppressing an absent reason changes nothing.
     */
    override fun suppress(reason: SpeechButtonSuppressionReason) = suppressors.update { it + reason }

    override fun unsuppress(reason: SpeechButtonSuppressionReason) = suppressors.update { it - reason }
}
