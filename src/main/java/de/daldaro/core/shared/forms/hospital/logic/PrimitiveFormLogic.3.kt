package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import unnamed.MissingFormStates

// Part 2 of 16 of the class PrimitiveFormLogic. It holds the per-form filter
// wrappers and the logic that applies user form filters and claimed forms to matching results.
// Used here, declared in other parts:
//   private fun filterBloodPressure(userFormFilter: UserFormFilter, formIdentifier: FormIdentifier, focusPoint: FocusPoint, formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult>
//   and with the same parameters: filterBloodSugar, filterBodyHeight, filterBodyWeight, filterBreathingFrequency,
//   filterFingertest, filterFluidIntake, filterBloodLoss, filterHygiene, filterDefecation, filterGrooming,
//   filterVomiting, filterWashing, filterChore, filterIncontinence, filterOxygenSaturation, filterPositioning,
//   filterPulse, filterTemperature, filterUrination, filterAbsence
//   private fun filterClaimedBloodPressure(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult>
//   and with the same parameters: filterClaimedBloodSugar, filterClaimedBodyHeight, filterClaimedBodyWeight,
//   filterClaimedBreathingFrequency, filterClaimedDefecation, filterClaimedFingertest, filterClaimedFluidIntake,
//   filterClaimedGrooming, filterClaimedHygiene, filterClaimedIncontinence, filterClaimedOxygenSaturation,
//   filterClaimedPositioning, filterClaimedPulse, filterClaimedTemperature, filterClaimedUrination,
//   filterClaimedVomiting, filterClaimedWashing, filterClaimedChore
//   object FormId
//   class State
class PrimitiveFormLogic {

  val bodyHeight: FunctionCacheFlow<VitalValue.BodyHeight, PatientFunctionCacheParams>

  /**
   * Runs every user form filter and then every claimed-form filter over the matching results and
   * returns the resulting map. With no user filters and no claims, the map passed in is returned
   * unchanged.
   */
  fun getLogicFormFilter(
    state: State,
    formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
    defaultFocusPoint: FocusPoint,
  ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
    // This method only reassigns this variable and never writes into the map itself. Each step
    // takes the previous step's output, so the filters chain.
    var results = formMatchingResults
    // Entries are applied one after another. If two entries name the same form, for example two
    // BloodPressure identifiers, both filters run and the second sees the output of the first.
    for ((identifier, filter) in state.userFormFilters) {
      // Each identifier picks its own form key and its own filter. All user filters share
      // defaultFocusPoint. Pairing a key with another form's filter would run that filter on the
      // wrong list.
      when (identifier) {
        is FormIdentifier.BloodPressure -> results = results.filterForm(FormId.bloodPressure) {
          filterBloodPressure(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BloodSugar -> results = results.filterForm(FormId.bloodSugar) {
          filterBloodSugar(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BodyHeight -> results = results.filterForm(FormId.bodyHeight) {
          filterBodyHeight(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BodyWeight -> results = results.filterForm(FormId.bodyWeight) {
          filterBodyWeight(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BreathingFrequency -> results = results.filterForm(FormId.breathingFrequency) {
          filterBreathingFrequency(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Fingertest -> results = results.filterForm(FormId.fingertest) {
          filterFingertest(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.FluidIntake -> results = results.filterForm(FormId.fluidIntake) {
          filterFluidIntake(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BloodLoss -> results = results.filterForm(FormId.bloodLoss) {
          filterBloodLoss(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Hygiene -> results = results.filterForm(FormId.hygiene) {
          filterHygiene(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Defecation -> results = results.filterForm(FormId.defecation) {
          filterDefecation(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Grooming -> results = results.filterForm(FormId.grooming) {
          filterGrooming(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Vomiting -> results = results.filterForm(FormId.vomiting) {
          filterVomiting(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Washing -> results = results.filterForm(FormId.washing) {
          filterWashing(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Chore -> results = results.filterForm(FormId.chore) {
          filterChore(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Incontinence -> results = results.filterForm(FormId.incontinence) {
          filterIncontinence(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.OxygenSaturation -> results = results.filterForm(FormId.oxygenSaturation) {
          filterOxygenSaturation(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Positioning -> results = results.filterForm(FormId.positioning) {
          filterPositioning(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Pulse -> results = results.filterForm(FormId.pulse) {
          filterPulse(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Temperature -> results = results.filterForm(FormId.temperature) {
          filterTemperature(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Urination -> results = results.filterForm(FormId.urination) {
          filterUrination(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Absence -> results = results.filterForm(FormId.absence) {
          filterAbsence(filter, identifier, defaultFocusPoint, it)
        }
        // These identifiers have no primitive form to filter
        is FormIdentifier.MeasureGroup,
        FormIdentifier.CareReport,
        FormIdentifier.Note,
        is FormIdentifier.Assessment,
        is FormIdentifier.WoundDevelopment,
        is FormIdentifier.Fixation,
        FormIdentifier.ActionSimpleIntent,
        FormIdentifier.VitalDependentMedication -> {}
      }
    }
    // Claims run after all user filters. A claimed form's filter therefore sees a list the user
    // filter has already reduced, not the original matching results. Swapping the two loops
    // changes what each filter receives.
    for (claim in state.claimedForms) {
      // Claim filters take only the result list, with no filter settings and no focus point. A
      // claim alone therefore decides how the form's results are filtered.
      when (claim) {
        MeasureLogic.Communication.Claim.BloodPressure -> results = results.filterForm(FormId.bloodPressure) {
          filterClaimedBloodPressure(it)
        }
        MeasureLogic.Communication.Claim.BloodSugar -> results = results.filterForm(FormId.bloodSugar) {
          filterClaimedBloodSugar(it)
        }
        MeasureLogic.Communication.Claim.BodyHeight -> results = results.filterForm(FormId.bodyHeight) {
          filterClaimedBodyHeight(it)
        }
        MeasureLogic.Communication.Claim.BodyWeight -> results = results.filterForm(FormId.bodyWeight) {
          filterClaimedBodyWeight(it)
        }
        MeasureLogic.Communication.Claim.BreathingFrequency -> results = results.filterForm(FormId.breathingFrequency) {
          filterClaimedBreathingFrequency(it)
        }
        MeasureLogic.Communication.Claim.Defecation -> results = results.filterForm(FormId.defecation) {
          filterClaimedDefecation(it)
        }
        MeasureLogic.Communication.Claim.Fingertest -> results = results.filterForm(FormId.fingertest) {
          filterClaimedFingertest(it)
        }
        MeasureLogic.Communication.Claim.FluidIntake -> results = results.filterForm(FormId.fluidIntake) {
          filterClaimedFluidIntake(it)
        }
        MeasureLogic.Communication.Claim.Grooming -> results = results.filterForm(FormId.grooming) {
          filterClaimedGrooming(it)
        }
        MeasureLogic.Communication.Claim.Hygiene -> results = results.filterForm(FormId.hygiene) {
          filterClaimedHygiene(it)
        }
        MeasureLogic.Communication.Claim.Incontinence -> results = results.filterForm(FormId.incontinence) {
          filterClaimedIncontinence(it)
        }
        MeasureLogic.Communication.Claim.OxygenSaturation -> results = results.filterForm(FormId.oxygenSaturation) {
          filterClaimedOxygenSaturation(it)
        }
        MeasureLogic.Communication.Claim.Positioning -> results = results.filterForm(FormId.positioning) {
          filterClaimedPositioning(it)
        }
        MeasureLogic.Communication.Claim.Pulse -> results = results.filterForm(FormId.pulse) {
          filterClaimedPulse(it)
        }
        MeasureLogic.Communication.Claim.Temperature -> results = results.filterForm(FormId.temperature) {
          filterClaimedTemperature(it)
        }
        MeasureLogic.Communication.Claim.Urination -> results = results.filterForm(FormId.urination) {
          filterClaimedUrination(it)
        }
        MeasureLogic.Communication.Claim.Vomiting -> results = results.filterForm(FormId.vomiting) {
          filterClaimedVomiting(it)
        }
        MeasureLogic.Communication.Claim.Washing -> results = results.filterForm(FormId.washing) {
          filterClaimedWashing(it)
        }
        MeasureLogic.Communication.Claim.Chore -> results = results.filterForm(FormId.chore) {
          filterClaimedChore(it)
        }
        // These claims have no primitive form to filter
        MeasureLogic.Communication.Claim.CareReport,
        is MeasureLogic.Communication.Claim.Assessment,
        is MeasureLogic.Communication.Claim.WoundDevelopment,
        MeasureLogic.Communication.Claim.Fixation -> {}
      }
    }
    // A form whose identifier or claim falls in the no-op branches keeps its matching results
    // exactly as received.
    return results
  }

  companion object {
    /**
     * Looks up the extra state stored at an index for a form. It returns null, rather than
     * throwing, when that index has no state.
     */
    private fun getExtraState(
      extraStates: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
      index: Int,
      formId: de.daldaro.core.shared.forms.FormId,
    ): UserStateManagement.FormState<ExtraValue>? {
      // getValue throws NoSuchElementException when formId has no entry at all. Only a missing
      // index inside a form that does exist takes the null path below.
      val state = extraStates.getValue(formId)[index]
      if (state != null) {
        return state
      }
      // The gap is reported with the index and the form id's string form before returning null.
      // Callers still need to handle the null.
      MissingFormStates.report(index, formId.toString())
      return null
    }

    @JvmStatic
    fun bloodPressureFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.BloodPressure,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterBloodPressure(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    @JvmStatic
    fun vomitingFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Vomiting,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterVomiting(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    @JvmStatic
    fun incontinenceFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Incontinence,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterIncontinence(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    @JvmStatic
    fun washingFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Washing,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterWashing(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    @JvmStatic
    fun groomingFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Grooming,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterGrooming(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    @JvmStatic
    fun absenceFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Absence,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterAbsence(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    @JvmStatic
    fun breathingFrequencyFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.BreathingFrequency,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterBreathingFrequency(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    @JvmStatic
    fun urinationFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Urination,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterUrination(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    @JvmStatic
    fun oxygenSaturationFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.OxygenSaturation,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterOxygenSaturation(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    @JvmStatic
    fun fluidIntakeFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.FluidIntake,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterFluidIntake(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )

    /**
     * The claim wrappers likewise forward only the result list to the matching claimed-form
     * filter. No user filter or focus point is involved, the same as in the claims loop of
     * getLogicFormFilter.
     */
    @JvmStatic
    fun fluidIntakeClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedFluidIntake(formMatchingResults)

    @JvmStatic
    fun bloodSugarClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedBloodSugar(formMatchingResults)

    @JvmStatic
    fun pulseClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedPulse(formMatchingResults)

    @JvmStatic
    fun incontinenceClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedIncontinence(formMatchingResults)

    @JvmStatic
    fun temperatureClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedTemperature(formMatchingResults)

    @JvmStatic
    fun defecationClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedDefecation(formMatchingResults)

    @JvmStatic
    fun fingertestClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedFingertest(formMatchingResults)

    @JvmStatic
    fun vomitingClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedVomiting(formMatchingResults)

    @JvmStatic
    fun oxygenSaturationClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedOxygenSaturation(formMatchingResults)
  }
}
