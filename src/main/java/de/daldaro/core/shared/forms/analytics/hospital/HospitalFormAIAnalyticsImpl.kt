/*
 * Implements hospital form AI analytics by delegating to a single FormSessionAnalytics created
 * here. On finish it adds a hospital-specific event, and it turns form identifiers into flat name
 * and index strings for filter logging. Start, user value and reset calls pass straight through to
 * the shared tracker. The hospital wrapper and the generic calls use the same instance, so all of
 * them log against one session.
 */
package de.daldaro.core.shared.forms.analytics.hospital

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.HospitalFormAIAnalytics
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import kotlin.time.Clock

class HospitalFormAIAnalyticsImpl(
  analytics: Analytics,
  userAnalytics: UserAnalytics,
  clock: Clock,
) : HospitalFormAIAnalytics {

  /**
   * Built once and exposed, so outside callers and hospitalAnalytics use the same instance.
   */
  override val formSessionAnalytics = FormSessionAnalytics(analytics, userAnalytics, clock)
  /**
   * Wraps that same formSessionAnalytics, so the hospital event is logged with the same session
   * data.
   */
  private val hospitalAnalytics = FormSessionHospitalAnalytics(formSessionAnalytics)

  override suspend fun startFormSession(formSessionId: String) =
    formSessionAnalytics.startFormSession(formSessionId)

  override suspend fun finishFormSession(
    wasCanceled: Boolean,
    consistentResult: FormAI.ConsistentResult<*>,
    suggestionStates: List<HospitalFormAI.HospitalSuggestionState>,
    context: HospitalFormAI.HospitalContext,
    formEntry: FormEntryDataV2,
  ) {
    // The hospital submit or cancel event is logged first. The generic finish follows, with the
    // consistent result and the form entry.
    hospitalAnalytics.finishFormSession(wasCanceled, suggestionStates, context)
    formSessionAnalytics.finishFormSession(wasCanceled, consistentResult, formEntry)
  }

  override suspend fun logUserFormFilter(formIdentifier: FormIdentifier, filter: UserFormFilter) {
    // Flattens the identifier into a form name and an index string. Forms without a position use
    // "-", indexed forms use their index, and Assessment, MeasureGroup and WoundDevelopment use
    // their own id. For example, Chore with index 2 gives ("CHORE", "2").
    val (formId, index) =
      when (formIdentifier) {
        // These four identifiers carry no index or id, so "-" is logged in the index position.
        FormIdentifier.ActionSimpleIntent -> "ACTION_SIMPLE_INTENT" to "-"
        FormIdentifier.CareReport -> "CARE_REPORT" to "-"
        FormIdentifier.Note -> "NOTE" to "-"
        FormIdentifier.VitalDependentMedication -> "VITAL_DEPENDENT_MEDICATION" to "-"
        is FormIdentifier.Assessment -> "ASSESSMENT" to formIdentifier.id.value
        is FormIdentifier.Chore -> "CHORE" to formIdentifier.index.toString()
        is FormIdentifier.Absence -> "ABSENCE" to formIdentifier.index.toString()
        is FormIdentifier.BloodSugar -> "BLOOD_SUGAR" to formIdentifier.index.toString()
        is FormIdentifier.OxygenSaturation ->
          "OXYGEN_SATURATION" to formIdentifier.index.toString()
        is FormIdentifier.BloodLoss -> "BLOOD_LOSS" to formIdentifier.index.toString()
        is FormIdentifier.BloodPressure -> "BLOOD_PRESSURE" to formIdentifier.index.toString()
        is FormIdentifier.BodyWeight -> "BODY_WEIGHT" to formIdentifier.index.toString()
        is FormIdentifier.BodyHeight -> "BODY_HEIGHT" to formIdentifier.index.toString()
        is FormIdentifier.BreathingFrequency ->
          "BREATHING_FREQUENCY" to formIdentifier.index.toString()
        is FormIdentifier.Defecation -> "DEFECATION" to formIdentifier.index.toString()
        is FormIdentifier.Fingertest -> "FINGERTEST" to formIdentifier.index.toString()
        is FormIdentifier.Fixation -> "FIXATION" to formIdentifier.index.toString()
        is FormIdentifier.FluidIntake -> "FLUID_INTAKE" to formIdentifier.index.toString()
        is FormIdentifier.Grooming -> "GROOMING" to formIdentifier.index.toString()
        is FormIdentifier.Hygiene -> "HYGIENE" to formIdentifier.index.toString()
        is FormIdentifier.Incontinence -> "INCONTINENCE" to formIdentifier.index.toString()
        is FormIdentifier.MeasureGroup -> "MEASURE_GROUP" to formIdentifier.groupId
        is FormIdentifier.Positioning -> "POSITIONING" to formIdentifier.index.toString()
        is FormIdentifier.Pulse -> "PULSE" to formIdentifier.index.toString()
        is FormIdentifier.Temperature -> "TEMPERATURE" to formIdentifier.index.toString()
        is FormIdentifier.Urination -> "URINATION" to formIdentifier.index.toString()
        is FormIdentifier.Vomiting -> "VOMITING" to formIdentifier.index.toString()
        is FormIdentifier.Washing -> "WASHING" to formIdentifier.index.toString()
        is FormIdentifier.WoundDevelopment -> "WOUND_DEVELOPMENT" to formIdentifier.woundId
      }
    // Both values are plain strings, so the tracker receives the names exactly as written in the
    // branches above.
    formSessionAnalytics.logUserFormFilter(formId, index, filter)
  }

  /**
   * Passed unchanged to the shared tracker.
   */
  override suspend fun logUserValue(formId: FormId, focusPointIndex: Int, key: SlotId) =
    formSessionAnalytics.logUserValue(formId, focusPointIndex, key)

  /**
   * Clears the state of the shared tracker, which the hospital wrapper uses too.
   */
  override fun reset() = formSessionAnalytics.reset()
}
