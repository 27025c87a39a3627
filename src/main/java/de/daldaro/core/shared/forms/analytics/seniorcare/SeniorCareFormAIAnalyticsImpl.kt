/*
 * Routes senior-care form AI events into one shared FormSessionAnalytics built from the injected
 * analytics, user analytics and clock. Session start and reset pass straight through to it.
 * Finishing a session calls two things in turn: first the senior-care summary through
 * FormSessionSeniorCareAnalytics, which wraps the same session object, then the generic session
 * finish. Suggestion acceptance, form filter use and user values are also logged through that
 * shared object.
 */
package de.daldaro.core.shared.forms.analytics.seniorcare

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAIAnalytics
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import kotlin.time.Clock

/**
 * The constructor arguments are used only to build formSessionAnalytics and are not kept as
 * properties.
 */
internal class SeniorCareFormAIAnalyticsImpl(
    analytics: Analytics,
    userAnalytics: UserAnalytics,
    clock: Clock,
) : SeniorCareFormAIAnalytics {
    /**
     * Created once for each instance, so every method here and the senior-care wrapper report
     * through this same session tracker.
     */
    val formSessionAnalytics =
        FormSessionAnalytics(
            analytics = analytics,
            userAnalytics = userAnalytics,
            clock = clock,
        )

    /**
     * Wraps the existing formSessionAnalytics instead of creating a second one, so senior-care
     * events go to the same session as the generic ones.
     */
    private val seniorCareAnalytics =
        FormSessionSeniorCareAnalytics(
            analytics = formSessionAnalytics,
        )

    /**
     * Passes the id straight to the shared tracker.
     */
    override suspend fun startFormSession(formSessionId: String) {
        formSessionAnalytics.startFormSession(formSessionId)
    }

    override fun reset() {
        formSessionAnalytics.reset()
    }

    /**
     * wasCanceled goes to both steps, while the other arguments are split between them.
     */
    override suspend fun finishFormSession(
        wasCanceled: Boolean,
        consistentResult: FormAI.ConsistentResult<*>,
        suggestionStates: List<SeniorCareFormAI.SeniorCareSuggestionState>,
        context: SeniorCareFormAI.SeniorCareContext,
        formEntry: FormEntryDataV2,
    ) {
        // Inside with, the finishFormSession call resolves against the wrapper, whose parameters
        // differ from this class's own method of the same name. It receives the suggestion states
        // and context.
        with(seniorCareAnalytics) {
            finishFormSession(
                wasCanceled = wasCanceled,
                suggestionStates = suggestionStates,
                context = context,
            )
        }

        // The generic step runs second and takes the consistent result as formAIState, plus the
        // form entry.
        with(formSessionAnalytics) {
            finishFormSession(
                wasCanceled = wasCanceled,
                formAIState = consistentResult,
                formEntry = formEntry,
            )
        }
    }

    /**
     * Sends a fixed event name with the log type's name as the only attribute, through
     * logWithSession.
     */
    override suspend fun logAcceptSuggestion(suggestionLogType: SuggestionLogType) {
        formSessionAnalytics.logWithSession(
            "FORM_SESSION_SENIOR_CARE_ACCEPT_SUGGESTION",
            mapOf(
                "suggestionType" to suggestionLogType.name,
            ),
        )
    }

    override suspend fun logUserFormFilter(
        formIdentifier: FormIdentifier,
        filter: UserFormFilter,
    ) {
        // Turns every identifier variant into a fixed form name and a string index. For example,
        // BloodPressure with index 2 becomes ("BLOOD_PRESSURE", "2"). Some variants use an id
        // instead of an index: Assessment uses id.value, and the group variants use groupId or
        // group.id.
        val (formName, formIndex) =
            when (formIdentifier) {
                is FormIdentifier.Assessment -> "ASSESSMENT" to formIdentifier.id.value
                is FormIdentifier.BloodPressure -> "BLOOD_PRESSURE" to formIdentifier.index.toString()
                is FormIdentifier.BloodSugar -> "BLOOD_SUGAR" to formIdentifier.index.toString()
                is FormIdentifier.BodyHeight -> "BODY_HEIGHT" to formIdentifier.index.toString()
                is FormIdentifier.BodyWeight -> "BODY_WEIGHT" to formIdentifier.index.toString()
                is FormIdentifier.BreathingFrequency -> "BREATHING_FREQUENCY" to formIdentifier.index.toString()
                // Variants that carry no data, such as CareReport, report "-" as their index.
                FormIdentifier.CareReport -> "CARE_REPORT" to "-"
                is FormIdentifier.Defecation -> "DEFECATION" to formIdentifier.index.toString()
                is FormIdentifier.Fingertest -> "FINGERTEST" to formIdentifier.index.toString()
                is FormIdentifier.Fixation -> "FIXATION" to formIdentifier.index.toString()
                is FormIdentifier.FluidIntake -> "FLUID_INTAKE" to formIdentifier.index.toString()
                is FormIdentifier.Grooming -> "GROOMING" to formIdentifier.index.toString()
                is FormIdentifier.Hygiene -> "HYGIENE" to formIdentifier.index.toString()
                is FormIdentifier.Incontinence -> "INCONTINENCE" to formIdentifier.index.toString()
                is FormIdentifier.MeasureGroup -> "MEASURE_GROUP" to formIdentifier.groupId
                FormIdentifier.Note -> "NOTE" to "-"
                is FormIdentifier.Nutrition -> "NUTRITION" to formIdentifier.index.toString()
                is FormIdentifier.OxygenSaturation -> "OXYGEN_SATURATION" to formIdentifier.index.toString()
                is FormIdentifier.Pain -> "PAIN" to formIdentifier.index.toString()
                is FormIdentifier.Positioning -> "POSITIONING" to formIdentifier.index.toString()
                is FormIdentifier.Pulse -> "PULSE" to formIdentifier.index.toString()
                is FormIdentifier.Temperature -> "TEMPERATURE" to formIdentifier.index.toString()
                is FormIdentifier.Urination -> "URINATION" to formIdentifier.index.toString()
                is FormIdentifier.Vomiting -> "VOMITING" to formIdentifier.index.toString()
                is FormIdentifier.Washing -> "WASHING" to formIdentifier.index.toString()
                is FormIdentifier.Chore -> "CHORE" to formIdentifier.index.toString()
                is FormIdentifier.Absence -> "ABSENCE" to formIdentifier.index.toString()
                is FormIdentifier.WoundCreation -> "WOUND_CREATION" to formIdentifier.index.toString()
                is FormIdentifier.WoundDevelopment -> "WOUND_DEVELOPMENT" to formIdentifier.woundId
                is FormIdentifier.MedifoxDanExcretion -> "EXCRETION" to formIdentifier.index.toString()
                // These object variants likewise have no index, so "-" stands in the index
                // position.
                FormIdentifier.ActionSimpleIntent -> "ACTION_SIMPLE_INTENT" to "-"
                FormIdentifier.GroupOffering -> "GROUP_OFFERING" to "-"
                FormIdentifier.VitalDependentMedication -> "VITAL_DEPENDENT_MEDICATION" to "-"
                is FormIdentifier.AdlGGForm -> "ADL_GG" to "${formIdentifier.adlGGType} / ${formIdentifier.index}"
                FormIdentifier.NewPlannedMeasure -> "NEW_PLANNED_MEASURE" to "-"
                is FormIdentifier.FocusedCharting -> "FOCUSED_CHARTING" to formIdentifier.index.toString()
                is FormIdentifier.CareFacility -> "CARE_FACILITY" to formIdentifier.group.id
                FormIdentifier.CircleOfCareMember -> "CIRCLE_OF_CARE_MEMBER" to "-"
                is FormIdentifier.DiseaseCategory -> "DISEASE_CATEGORY" to formIdentifier.index.toString()
                is FormIdentifier.DiseaseGroup -> "DISEASE_GROUP" to formIdentifier.groupId
                FormIdentifier.TransitionForm -> "TRANSITION_FORM" to "-"
                FormIdentifier.TransitionFormEvent -> "TRANSITION_FORM_EVENT" to "-"
            }

        // The resolved name and index go out together with the unchanged filter.
        formSessionAnalytics.logUserFormFilter(formName, formIndex, filter)
    }

    override suspend fun logUserValue(
        formId: String,
        focusPointIndex: Int,
        key: String,
    ) {
        // The raw strings are wrapped in FormId and SlotId, with key becoming the slot id.
        // focusPointIndex is passed through as given.
        formSessionAnalytics.logUserValue(FormId(formId), focusPointIndex, SlotId(key))
    }
}
