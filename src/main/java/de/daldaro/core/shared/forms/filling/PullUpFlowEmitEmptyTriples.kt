/*
 * Emits a single empty list into a collector whose items are lists of slot-result and slot-state
 * map triples.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.SlotId
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converting an empty array gives an empty list, so exactly one empty value is emitted.
 */
internal suspend fun FlowCollector<List<Triple<Map<SlotId, FormFillingResult.SlotState.Result>, Map<SlotId, FormFillingResult.SlotState>, Map<SlotId, FormFillingResult.SlotState>>>>.emitEmptyTriples() =
    emit(emptyArray<Triple<Map<SlotId, FormFillingResult.SlotState.Result>, Map<SlotId, FormFillingResult.SlotState>, Map<SlotId, FormFillingResult.SlotState>>>().toList())
