package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.hospital.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import unnamed.MultiInterfaceAdapter

class MeasureLogic {
    object SlotId {
        val dosage = asSlotId("dosage")
        val excludedSubMeasureIds = asSlotId("excludedSubMeasureIds")
        val duration = asSlotId("duration")

        // values for `MeasureForm.NotDone`:
        val remark = asSlotId("remark")

        // values for `MeasureForm.Postponement`:
        val postponedTo = asSlotId("postponedTo")
    }

    private fun getMeasureNotDoneFromResult(formInstance: FormState.Match): HospitalForm.MeasureGroupForm.MeasureForm.NotDone =
        HospitalForm.MeasureGroupForm.MeasureForm.NotDone(
            remark = formInstance.slots.getTextOrNull(SlotId.remark).orEmpty(),
        )

    private fun getMeasurePostponementFromResult(
        formInstance: FormState.Match,
        extraState: UserStateManagement.FormState<ExtraValue>,
        formConfig: HospitalFormConfig,
    ): HospitalForm.MeasureGroupForm.MeasureForm.Postponement {
        // The care report is built only when enabled in the config; otherwise the postponement
        // carries null.
        val careReportForm =
            if (formConfig.measure.isPostponementCareReportEnabled) {
                CareReportLogic.buildCareReportFormFromFormInstance(
                    formInstance = formInstance,
                    extraState = extraState,
                    config = formConfig.careReport,
                )
            } else {
                null
            }
        return HospitalForm.MeasureGroupForm.MeasureForm.Postponement(
            careReportForm = careReportForm,
            postponedTo = formInstance.slots.getLocalDateTime(SlotId.postponedTo),
        )
    }

    companion object {
        private fun getExtraState(
            formStates: Map<FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
            prefix: String,
            topicIndex: Int,
            id: FormId,
        ): UserStateManagement.FormState<ExtraValue> =
            formStates.getValue(id.withPrefix(prefix))[topicIndex]
                ?: MultiInterfaceAdapter.throwNoExtraState(topicIndex, id.toString())

        private fun getFormInstance(
            result: FormAI.ConsistentResult<*>,
            prefix: String,
            topicIndex: Int,
            id: FormId,
        ): FormState.Match =
            result.forms.getValue(id.withPrefix(prefix)).getFormMatchAtIndexOrThrow(topicIndex)

        private fun hasMatchedFormWithTopic(
            result: FormAI.ConsistentResult<*>,
            topicId: String,
        ): Boolean = result.matchedTopics.contains(topicId)

        private fun isActiveWound(
            state: WoundLogic.State,
            woundId: String,
        ): Boolean {
            val matchedWounds = state.matchedWounds

            // If `matchedWounds` provided but empty, nothing is active.
            if (matchedWounds != null && matchedWounds.isEmpty()) return false

            // A null `matchedWounds` also yields false, because `?.any` gives null and only `true`
            // passes; otherwise the wound must appear in the list.
            return matchedWounds?.any { it.woundId == woundId } == true
        }
    }

    internal fun isAsNeededMedicationSpeech(
        text: String,
        measureConfig: HospitalFormConfig.Measure,
    ): Boolean {
        if (measureConfig.isAsNeededMedicationGuardEnabled) {
            // `matches` needs the whole text to match, so the `.*` on both sides turn this into a
            // substring search; `.` does not cross line breaks, so multi-line text does not match.
            val regex = Regex(".*(bedarf|wunsch).*", RegexOption.IGNORE_CASE)
            return regex.matches(text)
        }

        // With the guard disabled, every text counts as as-needed medication speech.
        return true
    }

    internal fun isMeasureSpeech(
        text: String,
        measureConfig: HospitalFormConfig.Measure,
    ): Boolean {
        if (measureConfig.isMeasureSpeechGuardEnabled) {
            // Treat ß as ss before matching
            val sanatizedText = text.replace("ß", "ss")
            val measureRegex = Regex(".*massnahme.*", RegexOption.IGNORE_CASE)
            if (!measureRegex.matches(sanatizedText)) {
                return false
            }
        }

        return true
    }

}
