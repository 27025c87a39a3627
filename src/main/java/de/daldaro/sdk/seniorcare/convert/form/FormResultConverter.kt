/*
 * Turns a core senior-care form into the SDK's public SeniorCareForm by choosing a converter from
 * the form's concrete type. The class holds one converter per form family. The eight vital-sign
 * types all go to the vital converter, ten plain types go to the simple converter, and the rest go
 * either to their own converter or to an error. Some converters are built around others, so two
 * instances are shared: the simple converter reuses the vital one, and the measure-group and
 * group-offering converters reuse the care-report one. Forms that reach the same family therefore
 * pass through the same object whichever path routes them there.
 */
package de.daldaro.sdk.seniorcare.convert.form

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm as Form
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AbsenceForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.ActionSimpleIntentForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AdlGGForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AssessmentForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BloodPressureForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BloodSugarForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BodyHeightForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BodyWeightForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BreathingFrequencyForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.CareReportForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.FingertestForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.FixationForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.FluidIntakeForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.FocusedChartingForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.GroupOfferingForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.HygieneForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.IncontinenceForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MedifoxDanExcretionForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.NewPlannedMeasureForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.NoteForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.NutritionForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.OxygenSaturationForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PainForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PositioningForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PulseForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.TemperatureForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.UrinationForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.VitalDependentMedicationForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.WoundCreationForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.WoundDevelopmentForm
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.seniorcare.convert.form.models.AssessmentFormConverter
import de.daldaro.sdk.seniorcare.convert.form.models.CareReportFormConverter
import de.daldaro.sdk.seniorcare.convert.form.models.ExcretionFormConverter
import de.daldaro.sdk.seniorcare.convert.form.models.GroupOfferingFormConverter
import de.daldaro.sdk.seniorcare.convert.form.models.MeasureGroupFormConverter
import de.daldaro.sdk.seniorcare.convert.form.models.NutritionFormConverter
import de.daldaro.sdk.seniorcare.convert.form.models.PainFormConverter
import de.daldaro.sdk.seniorcare.convert.form.models.SimpleFormConverter
import de.daldaro.sdk.seniorcare.convert.form.models.VitalFormConverter
import de.daldaro.sdk.seniorcare.convert.form.models.WoundDevelopmentFormConverter

/**
 * A public type with an internal constructor: code outside this module can receive an instance and
 * call convert, but it cannot create one. The class itself stores only the converters fixed at
 * construction and changes none of them. Its output depends on the form passed in and on what
 * those converters do. Tests or callers inside the module can swap in any converter through the
 * constructor.
 */
class FormResultConverter
  /**
   * Each default is evaluated at construction and may refer only to parameters declared before it.
   * That is why vital comes before simple, and careReport comes before measureGroup and
   * groupOffering; moving them later would not compile. A default reads the parameter value, not a
   * new object. For example, passing a custom vital while leaving simple at its default gives
   * SimpleFormConverter(customVital), so vital forms and simple forms share that one vital
   * converter. Passing a custom simple breaks the link, because its vital is whatever the caller
   * built it with. The same holds for careReport and the measure-group and group-offering
   * converters.
   */
  internal constructor(
    private val careReport: CareReportFormConverter = CareReportFormConverter(),
    private val vital: VitalFormConverter = VitalFormConverter(),
    private val simple: SimpleFormConverter = SimpleFormConverter(vital),
    private val assessment: AssessmentFormConverter = AssessmentFormConverter(),
    private val nutrition: NutritionFormConverter = NutritionFormConverter(),
    private val pain: PainFormConverter = PainFormConverter(),
    private val wound: WoundDevelopmentFormConverter = WoundDevelopmentFormConverter(),
    private val measureGroup: MeasureGroupFormConverter = MeasureGroupFormConverter(careReport),
    private val groupOffering: GroupOfferingFormConverter = GroupOfferingFormConverter(careReport),
    private val excretion: ExcretionFormConverter = ExcretionFormConverter(),
  ) {
    // The when has no else, so Form must be sealed and every subtype needs a branch, and a new
    // form type fails compilation here. Fingertest, NewPlannedMeasure, AdlGG, FocusedCharting and
    // WoundCreation forms call error(), which throws IllegalStateException instead of returning a
    // result. MeasureGroupForm is given ::convert, so each form nested inside it is dispatched
    // back through this method with the same converter instances. An unsupported nested form
    // therefore throws as well.
    fun convert(form: Form): SeniorCareForm =
      when (form) {
        is AssessmentForm -> assessment.convert(form)
        is NutritionForm -> nutrition.convert(form)
        is PainForm -> pain.convert(form)
        is WoundDevelopmentForm -> wound.convert(form)
        is FingertestForm -> error("Standalone fingertest is not supported")
        is MeasureGroupForm -> measureGroup.convert(form, ::convert)
        is NewPlannedMeasureForm -> error("NewPlannedMeasureForm is not supported yet")
        is AdlGGForm -> error("AdlGGForm is not supported")
        is GroupOfferingForm -> groupOffering.convert(form)
        is FocusedChartingForm -> error("FocusedChartingForm is not supported")
        is WoundCreationForm -> error("WoundCreationForm is not supported")
        is BloodPressureForm -> vital.convert(form)
        is BloodSugarForm -> vital.convert(form)
        is BodyHeightForm -> vital.convert(form)
        is BodyWeightForm -> vital.convert(form)
        is BreathingFrequencyForm -> vital.convert(form)
        is OxygenSaturationForm -> vital.convert(form)
        is PulseForm -> vital.convert(form)
        is TemperatureForm -> vital.convert(form)
        is CareReportForm -> careReport.convert(form)
        is FluidIntakeForm -> simple.convert(form)
        is HygieneForm -> simple.convert(form)
        is IncontinenceForm -> simple.convert(form)
        is NoteForm -> simple.convert(form)
        is PositioningForm -> simple.convert(form)
        is FixationForm -> simple.convert(form)
        is UrinationForm -> simple.convert(form)
        is AbsenceForm -> simple.convert(form)
        is ActionSimpleIntentForm -> simple.convert(form)
        is VitalDependentMedicationForm -> simple.convert(form)
        is MedifoxDanExcretionForm -> excretion.convert(form)
      }
  }
