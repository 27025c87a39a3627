/*
 * Sends submit events for senior care forms to the user analytics logger. logSubmitSeniorCareForms
 * flattens the submitted forms and builds measure details for each measure group form through the
 * time delta calculator and the mapping extensions. It then emits one
 * FEATURE_SUBMIT_SENIOR_CARE_FORM event per flattened form through logSubmitSeniorCareForm. A
 * separate method logs AI error report submissions, and string properties that are missing are
 * sent as "-".
 */
package de.daldaro.core.shared.forms.analytics.seniorcare

import de.daldaro.core.shared.analytics.MeasureTimeDeltaCalculator
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.forms.analytics.FormSessionSource
import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.datetime.LocalDateTime

class SeniorCareFormSubmitAnalytics(
    private val userAnalytics: UserAnalytics,
    private val measureTimeDeltaCalculator: MeasureTimeDeltaCalculator,
) {
    suspend fun logSubmitAiError(reason: String?) {
        // A null reason is sent as "-", so the report property is always present.
        userAnalytics.log("FEATURE_ERROR_REPORT_SUBMIT", mapOf("report" to (reason ?: "-")))
    }

    suspend fun logSubmitSeniorCareForm(
        formType: SeniorCareFormTypeIdentifier,
        source: FormSessionSource,
        residentArea: String?,
        createdAtShift: String?,
        measureAnalytics: MeasureAnalytics?,
    ) {
        // If duration was 0 or cannot be calculated, do not send this duration to analytics.
        val measureDeltaTimeMinutes = measureAnalytics?.timeDelta
            ?.takeIf { it != Duration.ZERO }
            ?.toDouble(DurationUnit.MINUTES)

        // The map is typed Any so that the minutes Double can sit beside the string values.
        val props: MutableMap<String, Any> = mutableMapOf()
        props["formType"] = formType.name
        props["formSource"] = source.name
        props["residentArea"] = residentArea ?: "-"
        props["createdAtShift"] = createdAtShift ?: "-"

        // For forms that are not measure groups, measureAnalytics is null, so both properties fall
        // back to "-", while the delta key is left out entirely.
        props["measureType"] = measureAnalytics?.measureType?.name ?: "-"
        props["measureActionType"] = measureAnalytics?.actionType?.name ?: "-"
        // only add non-null values
        measureDeltaTimeMinutes?.let { props["measureDeltaTimeMinutes"] = it }
        userAnalytics.log("FEATURE_SUBMIT_SENIOR_CARE_FORM", props)
    }

    suspend fun logSubmitSeniorCareForms(
        forms: List<SeniorCareForm>,
        source: FormSessionSource,
        residentArea: String?,
        createdAtShift: String?,
        now: LocalDateTime,
        timeFrames: List<TimeFrame>,
    ) {
        // Nested forms of Done and Deviation groups get their own events, so a Done group with two
        // nested forms logs three events.
        val flatForms = forms
            .flatMap { it.getFlatForms() }
        flatForms.forEach { form ->
            val formTypeIdentifier = form.formTypeIdentifier

            val measureAnalytics = if (form is MeasureGroupForm) {
                val activeMeasure = form.measureGroup.activeMeasure
                // The delta is measured against now and the given time frames; a zero result later
                // drops the measureDeltaTimeMinutes property.
                val measureTimeDelta = measureTimeDeltaCalculator.calculateForMeasure(
                    now = now,
                    measureTimeFrameId = activeMeasure.timeFrameId,
                    measureDateTime = activeMeasure.dateTime,
                    measureHasTime = activeMeasure.hasTime,
                    timeFrames = timeFrames
                )
                MeasureAnalytics(
                    measureType = activeMeasure.getAnalyticsMeasureType(),
                    actionType = form.measureForm.getAnalyticsMeasureAction(),
                    timeDelta = measureTimeDelta,
                )
            } else {
                null
            }

            // Events are sent one at a time in flattened order, and each log call is awaited
            // before the next form is handled.
            logSubmitSeniorCareForm(
                formType = formTypeIdentifier,
                source = source,
                residentArea = residentArea,
                createdAtShift = createdAtShift,
                measureAnalytics = measureAnalytics,
            )
        }
    }
}
