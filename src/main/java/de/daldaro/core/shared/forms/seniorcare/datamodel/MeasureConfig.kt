package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import kotlinx.serialization.SerialName
import de.daldaro.textprocessing.MeasurementUnit

// Holds the measure's identity, timing, forms, sub-measures, actions and extra data.
@Serializable
data class MeasureConfig(
    val measureId: String,
    val measureTitle: String,
    val measureDescription: String,
    val semanticName: String,
    val residentId: String,
    val timeFrameId: String?,
    val dateTime: LocalDateTime,
    val hasTime: Boolean,
    val isAsNeeded: Boolean,
    val isAdHoc: Boolean,
    val isMedicationMeasure: Boolean,
    val forms: List<MeasureConfigForm>,
    val subMeasures: List<SubMeasure>,
    val isSubMeasureExclusionAllowed: Boolean,
    val areTwoCareGiversRequired: Boolean,
    val disabledActions: List<MeasureAction>,
    val supportedActions: List<MeasureAction>,
    val duration: Double?,
    val documentedAt: DateTimeSlotConfig?,
    val extraData: Map<String, String> = emptyMap(),
) {
    @Serializable
    sealed class MeasureConfigForm {
        companion object
        @Serializable
        @SerialName("PULSE")
        object PulseMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("ADL_GG")
        data class AdlGGMeasureConfigForm(
            val adlGGType: AdlGGType
        ) : MeasureConfigForm() {
            companion object
        }
    
        /**
         * The SerialName strings are the type tags written to and read from JSON, so renaming one
         * stops stored forms of that type from decoding. Object forms carry no fields, so only the
         * tag is encoded.
         */
        @Serializable
        @SerialName("BODY_HEIGHT")
        object BodyHeightMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("BODY_WEIGHT")
        object BodyWeightMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("BREATHING_FREQUENCY")
        object BreathingFrequencyMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("FINGERTEST")
        data class FingertestMeasureConfigForm(val bodyRegions: List<String>?) : MeasureConfigForm()
        @Serializable
        @SerialName("BLOOD_PRESSURE")
        object BloodPressureMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("BLOOD_SUGAR")
        object BloodSugarMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("ASSESSMENT")
        data class AssessmentMeasureConfigForm(val assessment: AssessmentConfig) : MeasureConfigForm()
        @Serializable
        @SerialName("CARE_REPORT")
        object CareReportMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("DAN_NUTRITION")
        object DanNutritionMeasureConfigForm : MeasureConfigForm()
        
        @Serializable
        @SerialName("DAN_PAIN")
        object DanPainMeasureConfigForm : MeasureConfigForm()
    
		@Serializable
		@SerialName("FIXATION")
		data class FixationMeasureConfigForm(
			val fixationTypeId: String?,
			val actionType: FixationActionType?
		) : MeasureConfigForm()
		/**
		 * All fields are nullable, so a form may carry neither amount nor fluid type.
		 */
		@Serializable
		@SerialName("FLUID_INTAKE")
		data class FluidIntakeMeasureConfigForm(
			val amount: Double?,
			val fluidType: String?
		) : MeasureConfigForm()

	
    /**
     * Encoded with type discriminator "GROUP_OFFERING"; changing it stops data written with the
     * old value from decoding.
     */
    @Serializable
    @SerialName(value = "GROUP_OFFERING")
    public data class GroupOfferingConfigForm(
      public val participantIds: List<String>,
      public val offerings: List<Offering>,
      public val isGroupCareReportRequired: Boolean,
      public val isCommentForNotAttendingRequired: Boolean,
      public val isCommentForAdditionalRequired: Boolean,
    ) : MeasureConfigForm() {
      @Serializable
      public data class Offering(
        public val id: String,
        public val name: String,
      )
    }
  
        /**
         * Each SerialName is the discriminator value written to JSON, so renaming one stops stored
         * data under the old name from decoding.
         */
        @Serializable
        @SerialName("HYGIENE")
        data class HygieneMeasureConfigForm(val category: String?) : MeasureConfigForm()
        @Serializable
        @SerialName("INCONTINENCE")
        data class IncontinenceMeasureConfigForm(val product: String?) : MeasureConfigForm()
        @Serializable
        @SerialName("MEDICAMENT")
        data class MedicamentMeasureConfigForm(
            val dosagePlan: DosagePlan,
            val timeFrameId : String?
        ) : MeasureConfigForm() {
            @Serializable
            data class DosagePlan(
                val residentId: String,
                val medicamentName: String,
                val medicationUnit: String,
                val vitalType: Vital,
                val entries: List<Entry>
            ) {
                @Serializable
                data class Entry(
                    val id: String,
                    val above: Double?,
                    val belowOrEqual: Double?,
                    val amount: Double?,
                    val timeFrameId: String?,
                )
            
            }
        
        }
    
        @Serializable
        @SerialName("POSITIONING")
        data class PositioningMeasureConfigForm(
            val positioningType: String?,
        ) : MeasureConfigForm()
        /**
         * Objects carry no fields, so their encoded form is only the discriminator.
         */
        @Serializable
        @SerialName("MEDIFOX_DAN_EXCRETION")
        data object MedifoxDanExcretionMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("MEDIFOX_DAN_NUTRITION")
        data class MedifoxDanNutritionMeasureConfigForm(
            val mealType: String?,
            val offeredEnergyContent: Double?,
        ) : MeasureConfigForm()
        @Serializable
        @SerialName("MEDIFOX_STATIONAER_NUTRITION")
        data object MedifoxStationaerNutritionMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("MEDIFOX_STATIONAER_PAIN")
        object MedifoxStationaerPainMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("OXYGEN_SATURATION")
        object OxygenSaturationMeasureConfigForm : MeasureConfigForm()
        @Serializable
        @SerialName("TEMPERATURE")
        object TemperatureMeasureConfigForm : MeasureConfigForm()
    
    /**
     * Each SerialName value is the type discriminator written to serialized data, so renaming one
     * breaks reading data that was already stored.
     */
    @Serializable
    @SerialName("URINATION")
    internal data class UrinationMeasureConfigForm(
      val amount: Double?,
      val fluidType: String?,
    ) : MeasureConfigForm()
    /**
     * Only baseEnergyContent has a default, so under default Json settings it is the only field
     * input may omit.
     */
    @Serializable
    @SerialName("VIVENDI_NUTRITION")
    internal data class VivendiNutritionMeasureConfigForm(
      val nutritionType: String?,
      val unit: String?,
      val amount: Double?,
      val description: String?,
      val baseEnergyContent: Double? = null,
    ) : MeasureConfigForm()
    @Serializable
    @SerialName("VIVENDI_PAIN")
    internal object VivendiPainMeasureConfigForm : MeasureConfigForm()

  
        /**
         * The serial name "WOUND_DEVELOPMENT" is written as the type discriminator, so renaming it
         * breaks reading already serialized forms.
         */
        @Serializable
        @SerialName("WOUND_DEVELOPMENT")
        data class WoundMeasureConfigForm(
            val wound: WoundConfig,
        ) : MeasureConfigForm()
    
    }
    companion object
    @Serializable
    data class SubMeasure(
        val id: String,
        val title: String,
    )
    // Builds semantic measure names as "<prefix> <name>".
    object SemanticNameBuilder {
        private const val AS_NEEDED_MEDICATION_MEASURE_PREFIX = "Bedarfsmedikation"
        private const val GROUP_OFFERING_MEASURE_PREFIX = "Gruppenangebot"

        /**
         * For "Ibuprofen" this returns "Bedarfsmedikation Ibuprofen"; an empty name still leaves
         * the trailing space.
         */
        fun getAsNeededMedicationSemanticName(medicationName: String): String =
            "$AS_NEEDED_MEDICATION_MEASURE_PREFIX $medicationName"

        fun getGroupOfferingSemanticName(measureTitle: String): String =
            "$GROUP_OFFERING_MEASURE_PREFIX $measureTitle"

    }
}
