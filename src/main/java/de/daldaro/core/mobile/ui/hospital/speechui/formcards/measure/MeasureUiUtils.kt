/*
 * Maps each MeasureAction value to a UiText, with one extension property for the short label and
 * one for the full label. Both when expressions list DONE, DEVIATION, NOT_DONE and POSTPONEMENT
 * without an else branch, so a new MeasureAction case will not compile until both are extended.
 * The UiText objects are built once as private top-level values and shared by every lookup.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_deviation
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_deviation_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_done
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_done_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_not_done
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_not_done_short
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_postpone
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_measure_action_postpone_short
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction

/**
 * Returns the shared short UiText; for example, POSTPONEMENT resolves to the postpone_short string
 * resource.
 */
val MeasureAction.shortTitleText: UiText
    get() =
        when (this) {
            MeasureAction.DONE -> MeasureActionDoneShort
            MeasureAction.DEVIATION -> MeasureActionDeviationShort
            MeasureAction.NOT_DONE -> MeasureActionNotDoneShort
            MeasureAction.POSTPONEMENT -> MeasureActionPostponeShort
        }

/**
 * This is the full-length counterpart of shortTitleText and reads the resource of the same action
 * without the _short suffix.
 */
val MeasureAction.uiText: UiText
    get() =
        when (this) {
            MeasureAction.DONE -> MeasureActionDone
            MeasureAction.DEVIATION -> MeasureActionDeviation
            MeasureAction.NOT_DONE -> MeasureActionNotDone
            MeasureAction.POSTPONEMENT -> MeasureActionPostpone
        }

/**
 * Each resource is wrapped once here, and the getters above only hand out these references.
 */
private val MeasureActionDone = Res.string.speech_ui_formcard_measures_measure_action_done.toUiText()
private val MeasureActionDeviation = Res.string.speech_ui_formcard_measures_measure_action_deviation.toUiText()

private val MeasureActionNotDone = Res.string.speech_ui_formcard_measures_measure_action_not_done.toUiText()

private val MeasureActionPostpone = Res.string.speech_ui_formcard_measures_measure_action_postpone.toUiText()

/**
 * These short variants are read only by shortTitleText, and each key is its full counterpart plus
 * _short.
 */
private val MeasureActionDoneShort = Res.string.speech_ui_formcard_measures_measure_action_done_short.toUiText()
private val MeasureActionDeviationShort = Res.string.speech_ui_formcard_measures_measure_action_deviation_short.toUiText()
private val MeasureActionNotDoneShort = Res.string.speech_ui_formcard_measures_measure_action_not_done_short.toUiText()
private val MeasureActionPostponeShort = Res.string.speech_ui_formcard_measures_measure_action_postpone_short.toUiText()
