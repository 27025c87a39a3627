/*
 * Builds a Done measure form from each upstream list plus values read from the form instance's
 * slots, and emits it paired with the instance's isFilling flag. The measure config decides which
 * optional slots are read. Duration and the explanation report are fixed at construction and
 * reused for every emission.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm

import kotlinx.coroutines.flow.FlowCollector

internal class DoneFormCollector<T>(
    private val collector: FlowCollector<Pair<SeniorCareForm.MeasureGroupForm.MeasureForm.Done, Boolean>>,
    private val formInstance: FormState.Match,
    private val measureConfig: MeasureConfig,
    private val duration: Double?,
    private val explanationReportForm: SeniorCareForm.CareReportForm?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked at runtime; element types are erased, so the list's
        // contents are passed into Done without inspection.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>

        val excludedSubMeasureIds = formInstance.slots.getMultiDictionary(MeasureLogic.SlotId.excludedSubMeasureIds)
        // When the config has no documentedAt, the slot is never read and the value stays null
        // even if the slot is filled.
        val documentedAt = if (measureConfig.documentedAt != null) {
            formInstance.slots.getLocalDateTime(MeasureLogic.SlotId.documentedAt)
        } else {
            null
        }

        val secondCareGiverId = if (measureConfig.areTwoCareGiversRequired) {
            // A missing slot entry gives a null id instead of a CareGiver.Id, even when two
            // caregivers are required.
            formInstance.slots.getSingleDictionaryOrNull(MeasureLogic.SlotId.secondCareGiverId)?.let { CareGiver.Id(it) }
        } else {
            null
        }

        // The last constructor argument is null on every emission from this collector.
        val measureForm = SeniorCareForm.MeasureGroupForm.MeasureForm.Done(
            list,
            excludedSubMeasureIds,
            duration,
            documentedAt,
            explanationReportForm,
            secondCareGiverId,
            null
        )
        collector.emit(measureForm to formInstance.isFilling)
    }
}
