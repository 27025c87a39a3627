/*
 * Turns measure actions and measure configurations into the localized UiText labels and time
 * options the measure form cards show. toTimeFrameOption is the entry point for time options: it
 * asks toTypeOrTimeString twice, once without and once with the time-frame name, and adds the
 * rounded-up minutes until the measure is due. toTypeOrTimeString picks one label by a fixed order
 * of checks: exact time, time frame, ad hoc, on-demand medication, and then no time. All action
 * and fixed time labels are private top-level values that every call shares.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_ad_hoc
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_deviation
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_deviation_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_done
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_done_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_not_done
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_not_done_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_not_needed
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_not_needed_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_postpone
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_postpone_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_refused
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_refused_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_resident_absent
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_resident_absent_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_on_demand_medication
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_timeframe_template_exact
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_timeframe_template_range_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_timeframe_template_range_with_name
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_without_time
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toShortDayOfWeekText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.forms.datamodel.getNextTimeFrame
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.getDateTimeOrTimeFrameStart
import de.daldaro.core.shared.forms.seniorcare.datamodel.getTimeFrame
import de.daldaro.core.shared.forms.seniorcare.datamodel.isInFuture
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * The `when` is an expression over the enum, so it must cover every constant; a new MeasureAction
 * will not compile until it gets a branch here and in uiText.
 */
val MeasureAction.shortTitleText: UiText
    get() = when (this) {
        MeasureAction.DONE -> MeasureActionDoneShort
        MeasureAction.DEVIATION -> MeasureActionDeviationShort
        MeasureAction.NOT_DONE -> MeasureActionNotDoneShort
        MeasureAction.POSTPONEMENT -> MeasureActionPostponeShort
        MeasureAction.RESIDENT_ABSENT -> MeasureActionResidentAbsentShort
        MeasureAction.REFUSED -> MeasureActionRefusedShort
        MeasureAction.NOT_NEEDED -> MeasureActionNotNeededShort
    }

/**
 * This mirrors shortTitleText branch for branch but returns the full-length label shared value.
 */
val MeasureAction.uiText: UiText
    get() = when (this) {
        MeasureAction.DONE -> MeasureActionDone
        MeasureAction.DEVIATION -> MeasureActionDeviation
        MeasureAction.NOT_DONE -> MeasureActionNotDone
        MeasureAction.POSTPONEMENT -> MeasureActionPostpone
        MeasureAction.RESIDENT_ABSENT -> MeasureActionResidentAbsent
        MeasureAction.REFUSED -> MeasureActionRefused
        MeasureAction.NOT_NEEDED -> MeasureActionNotNeeded
    }


/**
 * The arguments go in the order weekday, start, end, name. That order must match the placeholders
 * of the named range template, or the values show in the wrong slots.
 */
private fun timeFrameNamedRangeText(
    date: LocalDate,
    start: LocalTime,
    end: LocalTime,
    name: String
): UiText {
    return Res.string.speech_ui_formcard_measures_timeframe_template_range_with_name.toUiText(
        date.toShortDayOfWeekText(),
        start.toUiText(),
        end.toUiText(),
        name
    )
}

/**
 * This is the same as the named variant, but with only the weekday, start and end placeholders.
 */
private fun timeFrameSimpleRangeText(
    date: LocalDate,
    start: LocalTime,
    end: LocalTime
): UiText = Res.string.speech_ui_formcard_measures_timeframe_template_range_short.toUiText(
    date.toShortDayOfWeekText(),
    start.toUiText(),
    end.toUiText()
)

/**
 * The weekday and the time of day both come from the one dateTime, so the label always names the
 * day of that exact time.
 */
private fun timeFrameWithExactTimeText(dateTime: LocalDateTime): UiText =
    Res.string.speech_ui_formcard_measures_timeframe_template_exact.toUiText(
        dateTime.date.toShortDayOfWeekText(),
        dateTime.time.toUiText()
    )

/**
 * The short label and the full label differ only for time-frame measures. For exact-time, ad hoc,
 * on-demand and untimed measures, both labels are the same text.
 */
fun MeasureConfig.toTimeFrameOption(
    timeFrames: List<TimeFrame>,
    now: LocalDateTime
): MeasureTimeFrameOption {
    val shortLabel = toTypeOrTimeString(timeFrames, withName = false)
    val fullLabel = toTypeOrTimeString(timeFrames, withName = true)
    // Whole minutes (rounded up) from now until the measure's time or time frame start
    val minutesInFuture = if (isInFuture(timeFrames, now)) {
        // Both instants use the same zone, so the difference is the real elapsed time, even across
        // a daylight-saving change.
        val timeZone = TimeZone.currentSystemDefault()
        // Partial minutes round up: 90 s gives 1.5, so 2; exactly 60 s gives 1; 12 s gives 0.2, so
        // 1. roundToInt only turns the already whole Double into an Int.
        ceil(
            (getDateTimeOrTimeFrameStart(timeFrames).toInstant(timeZone) - now.toInstant(timeZone))
                .toDouble(DurationUnit.MINUTES)
        ).roundToInt()
    } else {
        // A null value here makes the option's isInFuture false.
        null
    }
    // The measure's own measureId becomes the option id.
    return MeasureTimeFrameOption(measureId, shortLabel, fullLabel, minutesInFuture)
}

/**
 * The checks return early in priority order, so the first match wins. An exact time beats a time
 * frame, ad hoc beats as-needed medication, and anything unmatched falls through to the no-time
 * label.
 */
fun MeasureConfig.toTypeOrTimeString(
    timeFrames: List<TimeFrame>,
    withName: Boolean = false
): UiText {
    // The frame is looked up before the hasTime check, but only the time-frame branch below uses
    // it.
    val timeFrame = getTimeFrame(timeFrames)
    // When hasTime is true, the exact time is shown even if a time frame would also match.
    if (hasTime) {
        return timeFrameWithExactTimeText(dateTime)
    }
    if (timeFrame != null) {
        // The range ends where the following frame begins. For example, a frame starting at 06:00
        // whose next frame starts at 11:00 reads as 06:00 to 11:00.
        val nextTimeFrame = timeFrame.getNextTimeFrame(timeFrames)
        val start = timeFrame.timeFrame.start
        val end = nextTimeFrame.timeFrame.start
        if (withName) {
            // The day shown comes from the measure's own dateTime.date, not from the frame.
            return timeFrameNamedRangeText(dateTime.date, start, end, timeFrame.timeFrame.name)
        }
        return timeFrameSimpleRangeText(dateTime.date, start, end)
    }
    // Ad hoc is checked before as-needed medication, so a measure flagged as both gets the ad hoc
    // label.
    if (isAdHoc) {
        return AdHocTimeLabel
    }
    // Both flags are required. An as-needed measure that is not a medication falls through to
    // NoTimeLabel.
    if (isAsNeeded && isMedicationMeasure) {
        return OnDemandMedicationTimeLabel
    }
    return NoTimeLabel
}


/**
 * These are built once when the file is initialized, and the getters above hand out the same
 * instances on every call.
 */
private val MeasureActionDone = Res.string.speech_ui_formcard_measures_measure_action_done.toUiText()
private val MeasureActionDeviation = Res.string.speech_ui_formcard_measures_measure_action_deviation.toUiText()
private val MeasureActionNotDone = Res.string.speech_ui_formcard_measures_measure_action_not_done.toUiText()
private val MeasureActionPostpone = Res.string.speech_ui_formcard_measures_measure_action_postpone.toUiText()
private val MeasureActionRefused = Res.string.speech_ui_formcard_measures_measure_action_refused.toUiText()
private val MeasureActionResidentAbsent = Res.string.speech_ui_formcard_measures_measure_action_resident_absent.toUiText()
private val MeasureActionNotNeeded = Res.string.speech_ui_formcard_measures_measure_action_not_needed.toUiText()

private val MeasureActionDoneShort = Res.string.speech_ui_formcard_measures_measure_action_done_short.toUiText()
private val MeasureActionDeviationShort = Res.string.speech_ui_formcard_measures_measure_action_deviation_short.toUiText()
private val MeasureActionNotDoneShort = Res.string.speech_ui_formcard_measures_measure_action_not_done_short.toUiText()
private val MeasureActionPostponeShort = Res.string.speech_ui_formcard_measures_measure_action_postpone_short.toUiText()
private val MeasureActionRefusedShort = Res.string.speech_ui_formcard_measures_measure_action_refused_short.toUiText()
private val MeasureActionResidentAbsentShort = Res.string.speech_ui_formcard_measures_measure_action_resident_absent_short.toUiText()
private val MeasureActionNotNeededShort = Res.string.speech_ui_formcard_measures_measure_action_not_needed_short.toUiText()

/**
 * These fixed labels are used by the fallback branches of toTypeOrTimeString.
 */
private val AdHocTimeLabel = Res.string.speech_ui_formcard_measures_ad_hoc.toUiText()
private val OnDemandMedicationTimeLabel = Res.string.speech_ui_formcard_measures_on_demand_medication.toUiText()
private val NoTimeLabel = Res.string.speech_ui_formcard_measures_without_time.toUiText()
