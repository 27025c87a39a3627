package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.logic.MeasureAction
import kotlinx.datetime.LocalDateTime

/** Contains configuration info for a measure */
data class MeasureConfig(
  val measureId: String,
  val measureTitle: String,
  val measureDescription: String,
  val semanticName: String,
  val patientId: String,
  /** Provides the date for the target entry of this measure */
  val dateTime: LocalDateTime,
  /** Specifies whether the measure has a time component */
  val hasTime: Boolean,
  /** Specifies whether the measure is "as-needed", e.g. only be accomplished if required */
  val isAsNeeded: Boolean,
  /** Specifies whether the measure is an ad-hoc measure */
  val isAdHoc: Boolean,
  /** Specifies whether this [MeasureConfig] represents a medication measure */
  val isMedicationMeasure: Boolean,
  /** Config data for the form(s) that belongs to this measure. */
  val forms: List<MeasureConfigForm>,
  val subMeasures: List<SubMeasure>,
  val isSubMeasureExclusionAllowed: Boolean,
  val disabledActions: List<MeasureAction>,
  val duration: Double?,
) {
  /** Form config data that is used for configuring a [HospitalForm]. */
  sealed class MeasureConfigForm {
    /**
     * Forms without parameters are singletons, so a when-branch or equality check matches the
     * object itself.
     */
    object CareReportMeasureConfigForm : MeasureConfigForm()
    data class AssessmentMeasureConfigForm(val assessment: AssessmentConfig) : MeasureConfigForm()
    data class HygieneMeasureConfigForm(val category: String?) : MeasureConfigForm()
    data class PositioningMeasureConfigForm(val positioningType: String?) : MeasureConfigForm()
    data class IncontinenceMeasureConfigForm(val product: String?) : MeasureConfigForm()
    /**
     * Urination and fluid intake carry identical fields, so code telling them apart has to match
     * on the class, not on the field values.
     */
    data class UrinationMeasureConfigForm(val amount: Double?, val fluidType: String?) :
      MeasureConfigForm()

    data class FluidIntakeMeasureConfigForm(val amount: Double?, val fluidType: String?) :
      MeasureConfigForm()

    object TemperatureMeasureConfigForm : MeasureConfigForm()
    object PulseMeasureConfigForm : MeasureConfigForm()
    object BloodPressureMeasureConfigForm : MeasureConfigForm()
    object BreathingFrequencyMeasureConfigForm : MeasureConfigForm()
    object OxygenSaturationMeasureConfigForm : MeasureConfigForm()
    object BloodSugarMeasureConfigForm : MeasureConfigForm()
    data class FingertestMeasureConfigForm(val bodyRegions: List<String>?) : MeasureConfigForm()
    object BodyHeightMeasureConfigForm : MeasureConfigForm()
    object BodyWeightMeasureConfigForm : MeasureConfigForm()

    data class MedicamentMeasureConfigForm(val dosagePlan: DosagePlan) : MeasureConfigForm() {
      /**
       * Each entry maps a range of the vitalType value to an amount in medicationUnit.
       */
      data class DosagePlan(
        val patientId: String,
        val medicamentName: String,
        val medicationUnit: String,
        val vitalType: Vital,
        val entries: List<Entry>,
      ) {
        /** An entry represents a rule of the dosage plan: an amount for a vital value range
         *  (above, belowOrEqual]. */
        data class Entry(
          val id: String,
          val above: Double?,
          val belowOrEqual: Double?,
          val amount: Double?,
        )
      }
    }
    data class WoundMeasureConfigForm(val wound: WoundConfig) : MeasureConfigForm()
    data class FixationMeasureConfigForm(
      val fixationTypeId: String,
      val actionType: HospitalForm.FixationForm.ActionType
    ) : MeasureConfigForm()
  }

  data class SubMeasure(val id: String, val title: String)

  /**
   * Builds semanticName values with a fixed leading word, so every name built by one function
   * starts with that function's prefix.
   */
  object SemanticNameBuilder {
    private const val AS_NEEDED_MEDICATION_MEASURE_PREFIX = "Bedarfsmedikation"
    private const val GROUP_OFFERING_MEASURE_PREFIX = "Gruppenangebot"

    /**
     * Joins the fixed prefix and the name with a single space, so "Aspirin" gives
     * "Bedarfsmedikation Aspirin".
     */
    fun getAsNeededMedicationSemanticName(medicationName: String) =
      "$AS_NEEDED_MEDICATION_MEASURE_PREFIX $medicationName"

    /**
     * Same shape as the as-needed medication name: "Gruppenangebot" plus a space plus the measure
     * title.
     */
    fun getGroupOfferingSemanticName(measureTitle: String) =
      "$GROUP_OFFERING_MEASURE_PREFIX $measureTitle"
  }
}
