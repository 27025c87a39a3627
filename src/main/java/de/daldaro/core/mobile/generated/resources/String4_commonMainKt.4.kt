package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.StringResource

/**
 * Each resource sits behind a private Lazy, so its StringResource is built only when the matching
 * Res.string property is first read. Nothing is built when this file's top-level state is
 * initialised. Keeping the delegate private means the getter further down is the only way in, and
 * callers cannot swap or rebuild the instance.
 */
private val speech_ui_formcard_measures_early_badge_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_early_badge_delegate$lambda$0`)

/**
 * Long and short forms of each measure action, such as deviation and deviation_short, are separate
 * keys with separate delegates. Reading one never builds the other, and adding a new action means
 * adding both pairs of delegate and getter.
 */
private val speech_ui_formcard_measures_measure_action_deviation_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_deviation_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_deviation_short_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_deviation_short_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_done_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_done_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_done_short_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_done_short_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_not_done_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_not_done_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_not_done_short_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_not_done_short_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_not_needed_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_not_needed_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_not_needed_short_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_not_needed_short_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_postpone_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_postpone_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_postpone_short_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_postpone_short_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_refused_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_refused_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_refused_short_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_refused_short_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_resident_absent_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_resident_absent_delegate$lambda$0`)

private val speech_ui_formcard_measures_measure_action_resident_absent_short_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_measure_action_resident_absent_short_delegate$lambda$0`)

private val speech_ui_formcard_measures_on_demand_medication_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_on_demand_medication_delegate$lambda$0`)

private val speech_ui_formcard_measures_remark_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_remark_delegate$lambda$0`)

private val speech_ui_formcard_measures_timeframe_modal_title_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_timeframe_modal_title_delegate$lambda$0`)

private val speech_ui_formcard_measures_timeframe_template_exact_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_timeframe_template_exact_delegate$lambda$0`)

private val speech_ui_formcard_measures_timeframe_template_range_short_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_timeframe_template_range_short_delegate$lambda$0`)

private val speech_ui_formcard_measures_timeframe_template_range_with_name_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_timeframe_template_range_with_name_delegate$lambda$0`)

private val speech_ui_formcard_measures_without_time_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_measures_without_time_delegate$lambda$0`)

private val speech_ui_formcard_medication_dosage_label_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_dosage_label_delegate$lambda$0`)

private val speech_ui_formcard_medication_dosage_modal_based_on_vital_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_dosage_modal_based_on_vital_delegate$lambda$0`)

private val speech_ui_formcard_medication_dosage_modal_lookup_value_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_dosage_modal_lookup_value_delegate$lambda$0`)

private val speech_ui_formcard_medication_dosage_modal_remaining_timeframes_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_dosage_modal_remaining_timeframes_delegate$lambda$0`)

private val speech_ui_formcard_medication_dosage_modal_table_header_amount_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_dosage_modal_table_header_amount_delegate$lambda$0`)

private val speech_ui_formcard_medication_dosage_modal_table_header_from_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_dosage_modal_table_header_from_delegate$lambda$0`)

private val speech_ui_formcard_medication_dosage_modal_table_header_to_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_dosage_modal_table_header_to_delegate$lambda$0`)

private val speech_ui_formcard_medication_dosage_plan_label_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_dosage_plan_label_delegate$lambda$0`)

private val speech_ui_formcard_medication_medication_label_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_medication_label_delegate$lambda$0`)

private val speech_ui_formcard_medication_missing_dosage_plan_entry_hint_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_missing_dosage_plan_entry_hint_delegate$lambda$0`)

private val speech_ui_formcard_medication_missing_vital_hint_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_medication_missing_vital_hint_delegate$lambda$0`)

/**
 * The plain and offline variants of a failure message are independent entries. Code that chooses
 * between them must read the matching getter itself, because neither resource refers to the other.
 */
private val speech_ui_formcard_mfd_excretion_filling_failed_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_mfd_excretion_filling_failed_delegate$lambda$0`)

private val speech_ui_formcard_mfd_excretion_filling_failed_offline_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_mfd_excretion_filling_failed_offline_delegate$lambda$0`)

private val speech_ui_formcard_mfs_pain_comment_label_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_mfs_pain_comment_label_delegate$lambda$0`)

private val speech_ui_formcard_mfs_pain_filling_failed_delegate: Lazy<StringResource> = lazy(::`speech_ui_formcard_mfs_pain_filling_failed_delegate$lambda$0`)

/**
 * Every getter returns delegate.value, so each read after the first gives back the identical
 * StringResource object. That stable identity makes these values safe to use as keys or in
 * equality checks across recompositions and repeated reads.
 */
val Res.string.speech_ui_formcard_measures_early_badge: StringResource
    get() = speech_ui_formcard_measures_early_badge_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_deviation: StringResource
    get() = speech_ui_formcard_measures_measure_action_deviation_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_deviation_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_deviation_short_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_done: StringResource
    get() = speech_ui_formcard_measures_measure_action_done_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_done_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_done_short_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_not_done: StringResource
    get() = speech_ui_formcard_measures_measure_action_not_done_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_not_done_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_not_done_short_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_not_needed: StringResource
    get() = speech_ui_formcard_measures_measure_action_not_needed_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_not_needed_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_not_needed_short_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_postpone: StringResource
    get() = speech_ui_formcard_measures_measure_action_postpone_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_postpone_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_postpone_short_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_refused: StringResource
    get() = speech_ui_formcard_measures_measure_action_refused_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_refused_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_refused_short_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_resident_absent: StringResource
    get() = speech_ui_formcard_measures_measure_action_resident_absent_delegate.value

val Res.string.speech_ui_formcard_measures_measure_action_resident_absent_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_resident_absent_short_delegate.value

val Res.string.speech_ui_formcard_measures_on_demand_medication: StringResource
    get() = speech_ui_formcard_measures_on_demand_medication_delegate.value

val Res.string.speech_ui_formcard_measures_remark: StringResource
    get() = speech_ui_formcard_measures_remark_delegate.value

val Res.string.speech_ui_formcard_measures_timeframe_modal_title: StringResource
    get() = speech_ui_formcard_measures_timeframe_modal_title_delegate.value

/**
 * The exact, range_short and range_with_name timeframe entries are three distinct resources, each
 * resolved on its own. Picking the template for a given timeframe is up to the caller, not this
 * file.
 */
val Res.string.speech_ui_formcard_measures_timeframe_template_exact: StringResource
    get() = speech_ui_formcard_measures_timeframe_template_exact_delegate.value

val Res.string.speech_ui_formcard_measures_timeframe_template_range_short: StringResource
    get() = speech_ui_formcard_measures_timeframe_template_range_short_delegate.value

val Res.string.speech_ui_formcard_measures_timeframe_template_range_with_name: StringResource
    get() = speech_ui_formcard_measures_timeframe_template_range_with_name_delegate.value

val Res.string.speech_ui_formcard_measures_without_time: StringResource
    get() = speech_ui_formcard_measures_without_time_delegate.value

val Res.string.speech_ui_formcard_medication_dosage_label: StringResource
    get() = speech_ui_formcard_medication_dosage_label_delegate.value

/**
 * The dosage modal entries (based_on_vital, lookup_value, remaining_timeframes and the amount,
 * from and to table headers) each build only when first read. Opening the modal therefore builds
 * just the strings it actually touches.
 */
val Res.string.speech_ui_formcard_medication_dosage_modal_based_on_vital: StringResource
    get() = speech_ui_formcard_medication_dosage_modal_based_on_vital_delegate.value

val Res.string.speech_ui_formcard_medication_dosage_modal_lookup_value: StringResource
    get() = speech_ui_formcard_medication_dosage_modal_lookup_value_delegate.value

val Res.string.speech_ui_formcard_medication_dosage_modal_remaining_timeframes: StringResource
    get() = speech_ui_formcard_medication_dosage_modal_remaining_timeframes_delegate.value

val Res.string.speech_ui_formcard_medication_dosage_modal_table_header_amount: StringResource
    get() = speech_ui_formcard_medication_dosage_modal_table_header_amount_delegate.value

val Res.string.speech_ui_formcard_medication_dosage_modal_table_header_from: StringResource
    get() = speech_ui_formcard_medication_dosage_modal_table_header_from_delegate.value

val Res.string.speech_ui_formcard_medication_dosage_modal_table_header_to: StringResource
    get() = speech_ui_formcard_medication_dosage_modal_table_header_to_delegate.value

val Res.string.speech_ui_formcard_medication_dosage_plan_label: StringResource
    get() = speech_ui_formcard_medication_dosage_plan_label_delegate.value

val Res.string.speech_ui_formcard_medication_medication_label: StringResource
    get() = speech_ui_formcard_medication_medication_label_delegate.value

val Res.string.speech_ui_formcard_medication_missing_dosage_plan_entry_hint: StringResource
    get() = speech_ui_formcard_medication_missing_dosage_plan_entry_hint_delegate.value

val Res.string.speech_ui_formcard_medication_missing_vital_hint: StringResource
    get() = speech_ui_formcard_medication_missing_vital_hint_delegate.value

val Res.string.speech_ui_formcard_mfd_excretion_filling_failed: StringResource
    get() = speech_ui_formcard_mfd_excretion_filling_failed_delegate.value

val Res.string.speech_ui_formcard_mfd_excretion_filling_failed_offline: StringResource
    get() = speech_ui_formcard_mfd_excretion_filling_failed_offline_delegate.value

val Res.string.speech_ui_formcard_mfs_pain_comment_label: StringResource
    get() = speech_ui_formcard_mfs_pain_comment_label_delegate.value

val Res.string.speech_ui_formcard_mfs_pain_filling_failed: StringResource
    get() = speech_ui_formcard_mfs_pain_filling_failed_delegate.value

val Res.string.speech_ui_formcard_mfs_pain_filling_failed_offline: StringResource
    get() = speech_ui_formcard_mfs_pain_filling_failed_offline_delegate.value
