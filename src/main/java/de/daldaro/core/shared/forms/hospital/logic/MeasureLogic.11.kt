package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.util.FunctionCacheFlow

class MeasureLogic {

    private val measures: FunctionCacheFlow<List<MeasureConfig>, PatientFunctionCacheParams>

    internal object MeasureActionOptionId {
        const val DONE = "done"
        const val POSTPONEMENT = "postponement"
        const val DEVIATION = "deviation"
        const val NOT_DONE = "notDone"
    }

    object FormId {
        val MeasureSpeech = "measureSpeech".asFormId()
        val MeasureFilter = "measureFilter".asFormId()
        val MeasureGroup = "measureGroup".asFormId()

        val MeasureDone = "measureDone".asFormId()
        val MeasureDeviation = "measureDeviation".asFormId()
        val MeasurePostponement = "measurePostponement".asFormId()
        val MeasureNotDone = "measureNotDone".asFormId()

        val CareReport = "careReport".asFormId()

        val FluidIntake = "fluidIntake".asFormId()
        val BloodPressure = "bloodPressure".asFormId()
        val WoundDevelopment = "woundDevelopment".asFormId()
        val BloodSugar = "bloodSugar".asFormId()
        val Assessment = "assessment".asFormId()
        val Temperature = "temperature".asFormId()
        val BodyHeight = "bodyHeight".asFormId()
        val BodyWeight = "bodyWeight".asFormId()
        val Urination = "urination".asFormId()
        val BreathingFrequency = "breathingFrequency".asFormId()
        val Positioning = "positioning".asFormId()
        val OxygenSaturation = "oxygenSaturation".asFormId()
        val Incontinence = "incontinence".asFormId()
        val Fingertest = "fingertest".asFormId()
        val Pulse = "pulse".asFormId()
        val VitalDependentMedication = "vitalDependentMedication".asFormId()
        val Fixation = "fixation".asFormId()
        @Deprecated(message = "use fine-grained hygiene forms instead")
        val Hygiene = "hygiene".asFormId()
        val Vomiting = "vomiting".asFormId()
        val Defecation = "defecation".asFormId()
        val Washing = "washing".asFormId()
        val Grooming = "grooming".asFormId()
        val Chore = "chore".asFormId()
    }

    /**
     * A group defaults to having no preselected action.
     */
    internal data class MatchableMeasureGroup(
        val groupId: String, val patientId: String, val groupTitle: String, val semanticName: String,
        val measures: List<MeasureConfig>,
        val preselectedAction: MeasureAction? = null
    ) {

        /**
         * Equality covers every constructor field, including the measures list and the preselected
         * action, so two groups differing only in preselection are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MatchableMeasureGroup) return false

            if (groupId != other.groupId) return false
            if (patientId != other.patientId) return false
            if (groupTitle != other.groupTitle) return false
            if (semanticName != other.semanticName) return false
            if (measures != other.measures) return false
            if (preselectedAction != other.preselectedAction) return false

            return true
        }

        /**
         * Must hash exactly the fields equals compares; a field added to one needs adding to the
         * other, or equal groups could land in different hash buckets, e.g. as map keys.
         */
        override fun hashCode(): Int {
            var result = groupId.hashCode()
            result = 31 * result + patientId.hashCode()
            result = 31 * result + groupTitle.hashCode()
            result = 31 * result + semanticName.hashCode()
            result = 31 * result + measures.hashCode()
            // A missing preselected action contributes 0, so null is a valid state for hashing.
            result = 31 * result + (preselectedAction?.hashCode() ?: 0)
            return result
        }

        /**
         * Throws if no measure in this group has the given id, or if more than one does, so
         * measure ids must be unique within a group.
         */
        fun getActiveMeasure(activeMeasureId: String): MeasureConfig =
            measures.single { it.measureId == activeMeasureId }
    }

    // The nested FormId object shadows the form id type, so the type is written out in full
    data class MeasureFormConfigs(
        val measureSpeechFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
        val measureGroupsFormConfig: Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>>,
        val measureGroupsAdditionsFormConfig: Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, AdditionFormConfig>>,
        val measureGroupsActiveActionFormConfig: Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>>,
    ) {
        /**
         * Pairs an addition's form config with the id of the form it corresponds to when used on
         * its own.
         */
        data class AdditionFormConfig(
            val standaloneFormId: de.daldaro.core.shared.forms.FormId,
            val formConfig: InternalFormConfig.Form,
        )
    }
}
