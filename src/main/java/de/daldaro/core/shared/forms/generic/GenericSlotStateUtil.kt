/*
 * Turns the SlotState stored under a slot id into a GenericSlotState, mapping a result's value
 * through the caller's transform and passing a retryable error through without any value.
 */
package de.daldaro.core.shared.forms.generic

import de.daldaro.core.shared.forms.ResultValue
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.util.getOrRethrowWithContext

fun <T> Map<SlotId, SlotState>.getGenericSlotState(
    name: SlotId,
    transform: (ResultValue?) -> T,
): GenericSlotState<T> {
    val slotState = assertSlotStateExists(name)
    return when (slotState) {
        is SlotState.Result -> GenericSlotState.Result(
            runCatching { transform(slotState.slot.value) }.getOrRethrowWithContext("Failed to get slot $name"),
            slotState.isFilling,
        )

        is SlotState.RetryableError -> GenericSlotState.RetryableError
    }
}
