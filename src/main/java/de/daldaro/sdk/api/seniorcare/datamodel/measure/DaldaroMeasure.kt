package de.daldaro.sdk.api.seniorcare.datamodel.measure

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.Assessment
import de.daldaro.sdk.api.seniorcare.datamodel.wound.Wound

/**
 * The measure data model.
 *
 * @property id The measure ID
 * @property residentId The ID of the resident this measure belongs to.
 * @property title The title of the measure.
 * @property description The description of the measure.
 * @property localDateTime The date and time of the measure.
 * @property hasTime Whether the measure is bound to the time of [localDateTime].
 * @property timeFrameId reference to a time frame
 * @property isDone Whether the measure has been completed.
 * @property isMedicationMeasure Flag indicating if this is a medication-related measure.
 * @property subMeasures The sub-measures of this measure.
 * @property isSubMeasureExclusionOnDoneAllowed Whether sub-measures may be excluded when the measure is done.
 * @property duration Duration of the measure.
 * @property disabledActions A list of actions that are disabled for this measure.
 * @property additions Additional items attached to this measure.
 * @property extraData Additional information about the measure in the form of key-value pairs
 */
@Serializable
data class DaldaroMeasure(
    val id: String,
    val residentId: String,
    val title: String,
    val description: String,
    val localDateTime: LocalDateTime,
    val hasTime: Boolean,
    val timeFrameId: String? = null,
    val isDone: Boolean,
    val isMedicationMeasure: Boolean = false,
    val subMeasures: List<SubMeasure> = emptyList(),
    val isSubMeasureExclusionOnDoneAllowed: Boolean = false,
    val duration: Int? = null,
    val disabledActions: List<MeasureAction> = emptyList(),
    val additions: List<Addition>,
    val extraData: Map<String, String> = emptyMap(),
) {

    // region Measure Additions

    @Serializable
    sealed class Addition {
        /**
         * The serial name, not the object name, is the type tag on the wire, so changing it breaks
         * stored data.
         */
        @Serializable
        @SerialName("BLOOD_PRESSURE")
        object BloodPressureAddition : Addition()

        @Serializable
        @SerialName("BLOOD_SUGAR")
        object BloodSugarAddition : Addition()

        @Serializable
        @SerialName("BODY_HEIGHT")
        object BodyHeightAddition : Addition()

        @Serializable
        @SerialName("BODY_WEIGHT")
        object BodyWeightAddition : Addition()

        /**
         * Each SerialName is the type string written into and matched on decode, so renaming one
         * stops older serialized additions from decoding.
         */
        @Serializable
        @SerialName("EXCRETION")
        data object ExcretionAddition : Addition()

        @Serializable
        @SerialName("CARE_REPORT")
        object CareReportAddition : Addition()

        /**
         * Unlike the object variants, this one encodes its assessment next to the type string.
         */
        @Serializable
        @SerialName("ASSESSMENT")
        data class AssessmentAddition(
            val assessment: Assessment,
        ) : Addition()

        @Serializable
        @SerialName("BREATHING_FREQUENCY")
        object BreathingFrequencyAddition : Addition()

        @Serializable
        @SerialName("FIXATION")
        data class FixationAddition(
            val fixationTypeId: String,
            val actionType: SeniorCareForm.Fixation.ActionType,
        ) : Addition()

        /**
         * Serialized type discriminator; renaming it breaks decoding of existing data.
         */
        @SerialName("FLUID_INTAKE")
        @Serializable
        data class FluidIntakeAddition(
            val amount: Double?,
            val fluidType: String?
        ) : Addition()

        /**
         * The serialized type name is GROUP_OFFERING, so renaming this class keeps stored data
         * readable.
         */
        @Serializable
        @SerialName("GROUP_OFFERING")
        data class GroupOffering(
            val participantIds: List<String>,
            val offerings: List<Offering>,
            val isGroupCareReportRequired: Boolean,
            val isCommentForNotAttendingRequired: Boolean,
            val isCommentForAdditionalRequired: Boolean,
        ) : Addition() {
            @Serializable
            data class Offering(
                val id: String,
                val name: String,
            )
        }

        @Serializable
        @SerialName("INCONTINENCE")
        data class IncontinenceAddition(
            val product: String?,
        ) : Addition()

        @Serializable
        @SerialName("HYGIENE")
        data class HygieneAddition(
            val category: String?
        ) : Addition()

        /**
         * Carries its own nullable timeFrameId, separate from the measure's required one.
         */
        @Serializable
        @SerialName("MEDICAMENT")
        data class MedicamentAddition(
            val dosagePlan: DosagePlan,
            val timeFrameId: String?
        ) : Addition() {

            @Serializable
            data class DosagePlan(
                val residentId: String,
                val medicamentName: String,
                val medicationUnit: String,
                val vitalType: VitalType,
                val entries: List<Entry>
            ) {

                @Serializable
                data class Entry(
                    val id: String,
                    val above: Double?,
                    val belowOrEqual: Double?,
                    val amount: Double?,
                    val timeFrameId: String?
                )

                @Serializable
                public enum class VitalType {
                    BLOOD_SUGAR,
                }
            }
        }

        /**
         * Holds no data; the discriminator alone marks it.
         */
        @SerialName("OXYGEN_SATURATION")
        @Serializable
        public object OxygenSaturationAddition : Addition()

        @SerialName("NUTRITION_VARIANT_1")
        @Serializable
        public data class NutritionAdditionVariant1(
            public val nutritionType: String?,
            public val unit: String?,
            public val amount: Double?,
            public val description: String?,
        ) : Addition()

        @SerialName("NUTRITION_VARIANT_2")
        @Serializable
        public data class NutritionAdditionVariant2(
            public val mealType: String?,
            public val offeredEnergyContent: Double?,
        ) : Addition()

        /**
         * The SerialName, not the class name, is written as the type discriminator, so changing it
         * breaks reading additions serialized earlier.
         */
        @Serializable
        @SerialName("WOUND_DEVELOPMENT")
        data class WoundAddition(val wound: Wound) : Addition()

        
        /**
         * As an object, this carries no fields, so only its discriminator is serialized.
         */
        @Serializable
        @SerialName("TEMPERATURE")
        object TemperatureAddition : Addition()

        
        @Serializable
        @SerialName("URINATION")
        data class UrinationAddition(val amount: Double?, val fluidType: String?) : Addition()

        
        @Serializable
        @SerialName("PAIN")
        object PainAddition : Addition()

        
        @Serializable
        @SerialName("PULSE")
        object PulseAddition : Addition()

        
        @Serializable
        @SerialName("POSITIONING")
        data class PositioningAddition(val positioningType: String?) : Addition()
    }

    /**
     * Serialized by constant name, so renaming a value breaks existing data.
     */
    @Serializable
    public enum class MeasureAction {
        DONE,
        NOT_DONE,
        DEVIATION,
        POSTPONEMENT,
    }

    @Serializable
    public data class SubMeasure(public val id: String, public val name: String)
}
