@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class, ExperimentalResourceApi::class)
@file:JvmName("String4_commonMainKt")

package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import unnamed.StringResourceSupplier
import unnamed.StringResourceSupplier10
import unnamed.StringResourceSupplier2
import unnamed.StringResourceSupplier9
import org.jetbrains.compose.resources.ResourceItem
import unnamed.PathAndTraceUtils
import org.jetbrains.compose.resources.ExperimentalResourceApi
import unnamed.PathAndTraceUtils.languageQualifierSet

/**
 * This is file-private, so only declarations in this file can read it. It ends in a slash, so a
 * file name appended directly gives a path inside this directory.
 */
private const val resourcePathPrefix: String =
    "composeResources/de.daldaro.core.mobile.generated.resources/"

/**
 * Each holder wraps the matching `_lambda_0` factory in Kotlin's `lazy`. The default mode is
 * synchronized, so the first read of `value` runs the factory once under a lock. Every later read,
 * from any thread, returns that same instance. Creating the holder does not run the factory.
 */
private val speech_ui_error_systolic_not_provided_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_systolic_not_provided_delegate_lambda_0()
}
/**
 * If a factory throws while a holder is being read, `lazy` stores nothing and rethrows. The next
 * read calls the factory again, so a failure is never cached as a result.
 */
private val speech_ui_error_select_at_least_one_offering_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_at_least_one_offering_delegate_lambda_0()
}
/**
 * The explicit `Lazy<StringResource>` type keeps the holder typed as `StringResource` even if the
 * factory's inferred return type were narrower. The line break before the type does not change
 * anything.
 */
private val speech_ui_error_systolic_must_be_greater_than_diastolic_delegate:
        Lazy<StringResource> = lazy {
    speech_ui_error_systolic_must_be_greater_than_diastolic_delegate_lambda_0()
}
private val speech_ui_formcard_measures_measure_action_done_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measures_measure_action_done_delegate_lambda_0()
}
private val speech_ui_formcard_measures_measure_action_refused_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_refused_delegate_lambda_0() }
private val speech_ui_formcard_care_report_add_category_label_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_care_report_add_category_label_delegate_lambda_0()
}
private val speech_ui_error_select_body_regions_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_body_regions_delegate_lambda_0()
}
private val speech_ui_formcard_measure_schedule_daily_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measure_schedule_daily_delegate_lambda_0()
}
private val speech_ui_error_wound_area_not_in_valid_range_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_wound_area_not_in_valid_range_delegate_lambda_0()
}
private val speech_ui_error_systolic_not_in_valid_range_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_systolic_not_in_valid_range_delegate_lambda_0()
}
private val speech_ui_formcard_measures_measure_action_not_done_short_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_not_done_short_delegate_lambda_0() }
private val speech_ui_formcard_measures_document_x_minutes_early_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_document_x_minutes_early_delegate_lambda_0() }
private val speech_ui_error_wound_depth_not_in_valid_range_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_wound_depth_not_in_valid_range_delegate_lambda_0()
}
private val speech_ui_formcard_measures_ad_hoc_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measures_ad_hoc_delegate_lambda_0()
}
private val speech_ui_formcard_care_report_input_placeholder_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_care_report_input_placeholder_delegate_lambda_0()
}
private val speech_ui_formcard_care_report_edit_category_content_description_delegate:
        Lazy<StringResource> = lazy {
    speech_ui_formcard_care_report_edit_category_content_description_delegate_lambda_0()
}
private val speech_ui_formcard_measures_measure_action_deviation_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_deviation_delegate_lambda_0() }
private val speech_ui_formcard_measures_measure_action_resident_absent_short_delegate:
        Lazy<StringResource> = lazy {
    speech_ui_formcard_measures_measure_action_resident_absent_short_delegate_lambda_0()
}
private val speech_ui_formcard_medication_dosage_modal_based_on_vital_delegate: Lazy<StringResource>
        =
    lazy { speech_ui_formcard_medication_dosage_modal_based_on_vital_delegate_lambda_0() }
private val speech_ui_error_wound_width_not_in_valid_range_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_wound_width_not_in_valid_range_delegate_lambda_0()
}
private val speech_ui_formcard_measures_timeframe_modal_title_delegate: Lazy<StringResource> =
    lazy {
        speech_ui_formcard_measures_timeframe_modal_title_delegate_lambda_0()
    }
private val speech_ui_error_select_at_least_one_participant_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_at_least_one_participant_delegate_lambda_0()
}
private val speech_ui_formcard_mfs_pain_comment_label_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_mfs_pain_comment_label_delegate_lambda_0()
}
private val speech_ui_formcard_measures_measure_action_postpone_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_postpone_delegate_lambda_0() }
private val speech_ui_formcard_group_offering_filling_failed_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_group_offering_filling_failed_delegate_lambda_0()
}
private val speech_ui_error_urination_amount_not_in_valid_range_delegate: Lazy<StringResource> =
    lazy { speech_ui_error_urination_amount_not_in_valid_range_delegate_lambda_0() }
private val speech_ui_formcard_measures_measure_action_refused_short_delegate: Lazy<StringResource>
        =
    lazy { speech_ui_formcard_measures_measure_action_refused_short_delegate_lambda_0() }
private val speech_ui_formcard_medication_missing_dosage_plan_entry_hint_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_medication_missing_dosage_plan_entry_hint_delegate_lambda_0() }
private val speech_ui_formcard_medication_dosage_plan_label_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_medication_dosage_plan_label_delegate_lambda_0()
}
private val speech_ui_error_urination_fluid_type_invalid_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_urination_fluid_type_invalid_delegate_lambda_0()
}
private val speech_ui_formcard_assessment_filling_failed_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_assessment_filling_failed_delegate_lambda_0()
}
private val speech_ui_error_rest_pain_not_provided_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_rest_pain_not_provided_delegate_lambda_0()
}
private val speech_ui_formcard_medication_dosage_label_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_medication_dosage_label_delegate_lambda_0()
}
private val speech_ui_error_select_resident_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_resident_delegate_lambda_0()
}
private val speech_ui_formcard_care_report_add_category_content_description_delegate:
        Lazy<StringResource> = lazy {
    speech_ui_formcard_care_report_add_category_content_description_delegate_lambda_0()
}
private val speech_ui_formcard_medication_dosage_modal_lookup_value_delegate: Lazy<StringResource> =
    lazy {
        speech_ui_formcard_medication_dosage_modal_lookup_value_delegate_lambda_0()
    }
private val speech_ui_error_wound_width_not_provided_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_wound_width_not_provided_delegate_lambda_0()
}
private val speech_ui_formcard_medication_dosage_modal_remaining_timeframes_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_medication_dosage_modal_remaining_timeframes_delegate_lambda_0() }
private val speech_ui_error_wound_area_not_provided_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_wound_area_not_provided_delegate_lambda_0()
}
private val speech_ui_formcard_measures_timeframe_template_range_short_delegate: Lazy<StringResource>
        =
    lazy { speech_ui_formcard_measures_timeframe_template_range_short_delegate_lambda_0() }
private val speech_ui_formcard_group_offering_add_residents_label_delegate: Lazy<StringResource> =
    lazy {
        speech_ui_formcard_group_offering_add_residents_label_delegate_lambda_0()
    }
private val speech_ui_error_select_action_type_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_action_type_delegate_lambda_0()
}
private val speech_ui_formcard_assessment_pending_assessment_warning_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_assessment_pending_assessment_warning_delegate_lambda_0() }
private val speech_ui_error_text_required_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_text_required_delegate_lambda_0()
}
private val speech_ui_formcard_mfs_pain_filling_failed_offline_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_mfs_pain_filling_failed_offline_delegate_lambda_0() }
private val speech_ui_formcard_measure_planning_type_planned_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measure_planning_type_planned_delegate_lambda_0()
}
private val speech_ui_formcard_measure_schedule_weekly_mo_we_fr_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measure_schedule_weekly_mo_we_fr_delegate_lambda_0() }
private val speech_ui_formcard_care_report_remove_category_content_description_delegate:
        Lazy<StringResource> = lazy {
    speech_ui_formcard_care_report_remove_category_content_description_delegate_lambda_0()
}
private val speech_ui_error_second_care_giver_required_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_second_care_giver_required_delegate_lambda_0()
}
private val speech_ui_error_select_at_least_one_measure_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_at_least_one_measure_delegate_lambda_0()
}
private val speech_ui_error_select_categories_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_categories_delegate_lambda_0()
}
private val speech_ui_error_select_fingertest_option_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_fingertest_option_delegate_lambda_0()
}
private val speech_ui_error_select_fixation_type_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_fixation_type_delegate_lambda_0()
}
private val speech_ui_error_select_status_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_select_status_delegate_lambda_0()
}
private val speech_ui_error_start_time_required_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_start_time_required_delegate_lambda_0()
}
private val speech_ui_error_urination_amount_not_provided_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_urination_amount_not_provided_delegate_lambda_0()
}
private val speech_ui_error_wound_depth_not_provided_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_wound_depth_not_provided_delegate_lambda_0()
}
private val speech_ui_error_wound_length_not_in_valid_range_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_wound_length_not_in_valid_range_delegate_lambda_0()
}
private val speech_ui_error_wound_length_not_provided_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_wound_length_not_provided_delegate_lambda_0()
}
private val speech_ui_error_wound_properties_not_set_delegate: Lazy<StringResource> = lazy {
    speech_ui_error_wound_properties_not_set_delegate_lambda_0()
}
private val speech_ui_fill_manually_button_label_delegate: Lazy<StringResource> = lazy {
    speech_ui_fill_manually_button_label_delegate_lambda_0()
}
private val speech_ui_formcard_assessment_document_as_care_report_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_assessment_document_as_care_report_delegate_lambda_0() }
private val speech_ui_formcard_assessment_filling_failed_offline_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_assessment_filling_failed_offline_delegate_lambda_0() }
private val speech_ui_formcard_assessment_finish_assessment_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_assessment_finish_assessment_delegate_lambda_0()
}
private val speech_ui_formcard_body_weight_bmi_height_text_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_body_weight_bmi_height_text_delegate_lambda_0()
}
private val speech_ui_formcard_body_weight_no_height_provided_for_bmi_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_body_weight_no_height_provided_for_bmi_delegate_lambda_0() }
private val speech_ui_formcard_care_report_add_assessment_label_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_care_report_add_assessment_label_delegate_lambda_0() }
private val speech_ui_formcard_care_report_select_category_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_care_report_select_category_delegate_lambda_0()
}
private val speech_ui_formcard_group_offering_add_report_label_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_group_offering_add_report_label_delegate_lambda_0() }
private val speech_ui_formcard_group_offering_filling_failed_offline_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_group_offering_filling_failed_offline_delegate_lambda_0() }
private val speech_ui_formcard_group_offering_individual_report_label_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_group_offering_individual_report_label_delegate_lambda_0() }
private val speech_ui_formcard_group_offering_residents_label_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_group_offering_residents_label_delegate_lambda_0()
}
private val speech_ui_formcard_intent_slot_label_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_intent_slot_label_delegate_lambda_0()
}
private val speech_ui_formcard_measure_planning_description_placeholder_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_measure_planning_description_placeholder_delegate_lambda_0() }
private val speech_ui_formcard_measure_planning_type_as_needed_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measure_planning_type_as_needed_delegate_lambda_0() }
private val speech_ui_formcard_measure_planning_type_routine_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measure_planning_type_routine_delegate_lambda_0()
}
private val speech_ui_formcard_measure_schedule_monthly_first_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measure_schedule_monthly_first_delegate_lambda_0()
}
private val speech_ui_formcard_measure_schedule_monthly_first_mo_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measure_schedule_monthly_first_mo_delegate_lambda_0() }
private val speech_ui_formcard_measures_action_modal_title_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measures_action_modal_title_delegate_lambda_0()
}
private val speech_ui_formcard_measures_early_badge_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measures_early_badge_delegate_lambda_0()
}
private val speech_ui_formcard_measures_measure_action_deviation_short_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_deviation_short_delegate_lambda_0() }
private val speech_ui_formcard_measures_measure_action_done_short_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_done_short_delegate_lambda_0() }
private val speech_ui_formcard_measures_measure_action_not_done_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_not_done_delegate_lambda_0() }
private val speech_ui_formcard_measures_measure_action_not_needed_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_not_needed_delegate_lambda_0() }
private val speech_ui_formcard_measures_measure_action_not_needed_short_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_not_needed_short_delegate_lambda_0() }
private val speech_ui_formcard_measures_measure_action_postpone_short_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_postpone_short_delegate_lambda_0() }
private val speech_ui_formcard_measures_measure_action_resident_absent_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_measure_action_resident_absent_delegate_lambda_0() }
private val speech_ui_formcard_measures_on_demand_medication_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measures_on_demand_medication_delegate_lambda_0()
}
private val speech_ui_formcard_measures_remark_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measures_remark_delegate_lambda_0()
}
private val speech_ui_formcard_measures_timeframe_template_exact_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_timeframe_template_exact_delegate_lambda_0() }
private val speech_ui_formcard_measures_timeframe_template_range_with_name_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_measures_timeframe_template_range_with_name_delegate_lambda_0() }
private val speech_ui_formcard_measures_without_time_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_measures_without_time_delegate_lambda_0()
}
private val speech_ui_formcard_medication_dosage_modal_table_header_amount_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_medication_dosage_modal_table_header_amount_delegate_lambda_0() }
private val speech_ui_formcard_medication_dosage_modal_table_header_from_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_medication_dosage_modal_table_header_from_delegate_lambda_0() }
private val speech_ui_formcard_medication_dosage_modal_table_header_to_delegate:
        Lazy<StringResource> =
    lazy { speech_ui_formcard_medication_dosage_modal_table_header_to_delegate_lambda_0() }
private val speech_ui_formcard_medication_medication_label_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_medication_medication_label_delegate_lambda_0()
}
private val speech_ui_formcard_medication_missing_vital_hint_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_medication_missing_vital_hint_delegate_lambda_0()
}
private val speech_ui_formcard_mfd_excretion_filling_failed_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_mfd_excretion_filling_failed_delegate_lambda_0()
}
private val speech_ui_formcard_mfd_excretion_filling_failed_offline_delegate: Lazy<StringResource> =
    lazy { speech_ui_formcard_mfd_excretion_filling_failed_offline_delegate_lambda_0() }
private val speech_ui_formcard_mfs_pain_filling_failed_delegate: Lazy<StringResource> = lazy {
    speech_ui_formcard_mfs_pain_filling_failed_delegate_lambda_0()
}

// The accessors build the resource on every call instead of reading the lazy holders.
public val speech_ui_error_systolic_not_provided: StringResource
    get() = speech_ui_error_systolic_not_provided_delegate_lambda_0()

/**
 * Each getter calls only its own factory and reads no shared state. Entries can therefore be
 * added, removed or reordered without changing what any other property returns.
 */
public val speech_ui_error_select_at_least_one_offering: StringResource
    get() = speech_ui_error_select_at_least_one_offering_delegate_lambda_0()

/**
 * The property name, its `_delegate` holder and its `_delegate_lambda_0` factory share one stem. A
 * rename has to touch all three, or the getter and holder will refer to a factory that no longer
 * exists.
 */
public val speech_ui_error_systolic_must_be_greater_than_diastolic: StringResource
    get() = speech_ui_error_systolic_must_be_greater_than_diastolic_delegate_lambda_0()

/**
 * The public property name is what callers compile against. Renaming it breaks every call site,
 * even though the factory behind it is unchanged.
 */
public val speech_ui_formcard_measures_measure_action_done: StringResource
    get() = speech_ui_formcard_measures_measure_action_done_delegate_lambda_0()

public val speech_ui_formcard_measures_measure_action_refused: StringResource
    get() = speech_ui_formcard_measures_measure_action_refused_delegate_lambda_0()

public val speech_ui_formcard_care_report_add_category_label: StringResource
    get() = speech_ui_formcard_care_report_add_category_label_delegate_lambda_0()

public val speech_ui_error_select_body_regions: StringResource
    get() = speech_ui_error_select_body_regions_delegate_lambda_0()

public val speech_ui_formcard_measure_schedule_daily: StringResource
    get() = speech_ui_formcard_measure_schedule_daily_delegate_lambda_0()

public val speech_ui_error_wound_area_not_in_valid_range: StringResource
    get() = speech_ui_error_wound_area_not_in_valid_range_delegate_lambda_0()

public val speech_ui_error_systolic_not_in_valid_range: StringResource
    get() = speech_ui_error_systolic_not_in_valid_range_delegate_lambda_0()

/**
 * The `_short` entries are separate properties with their own factories, not derived from the long
 * forms. Changing `speech_ui_formcard_measures_measure_action_not_done` does not affect this one,
 * and the reverse is also true.
 */
public val speech_ui_formcard_measures_measure_action_not_done_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_not_done_short_delegate_lambda_0()

public val speech_ui_formcard_measures_document_x_minutes_early: StringResource
    get() = speech_ui_formcard_measures_document_x_minutes_early_delegate_lambda_0()

public val speech_ui_error_wound_depth_not_in_valid_range: StringResource
    get() = speech_ui_error_wound_depth_not_in_valid_range_delegate_lambda_0()

public val speech_ui_formcard_measures_ad_hoc: StringResource
    get() = speech_ui_formcard_measures_ad_hoc_delegate_lambda_0()

public val speech_ui_formcard_care_report_input_placeholder: StringResource
    get() = speech_ui_formcard_care_report_input_placeholder_delegate_lambda_0()

public val speech_ui_formcard_care_report_edit_category_content_description: StringResource
    get() = speech_ui_formcard_care_report_edit_category_content_description_delegate_lambda_0()

public val speech_ui_formcard_measures_measure_action_deviation: StringResource
    get() = speech_ui_formcard_measures_measure_action_deviation_delegate_lambda_0()

/**
 * This is the short counterpart of `speech_ui_formcard_measures_measure_action_resident_absent`.
 * The two are maintained independently, as with the other `_short` pairs.
 */
public val speech_ui_formcard_measures_measure_action_resident_absent_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_resident_absent_short_delegate_lambda_0()

/**
 * This property and the other `speech_ui_formcard_medication_dosage_modal_` entries each have
 * their own getter. They have no shared parent object, so each must be referenced by its full
 * name.
 */
public val speech_ui_formcard_medication_dosage_modal_based_on_vital: StringResource
    get() = speech_ui_formcard_medication_dosage_modal_based_on_vital_delegate_lambda_0()

public val speech_ui_error_wound_width_not_in_valid_range: StringResource
    get() = speech_ui_error_wound_width_not_in_valid_range_delegate_lambda_0()

public val speech_ui_formcard_measures_timeframe_modal_title: StringResource
    get() = speech_ui_formcard_measures_timeframe_modal_title_delegate_lambda_0()

public val speech_ui_error_select_at_least_one_participant: StringResource
    get() = speech_ui_error_select_at_least_one_participant_delegate_lambda_0()

public val speech_ui_formcard_mfs_pain_comment_label: StringResource
    get() = speech_ui_formcard_mfs_pain_comment_label_delegate_lambda_0()

public val speech_ui_formcard_measures_measure_action_postpone: StringResource
    get() = speech_ui_formcard_measures_measure_action_postpone_delegate_lambda_0()

public val speech_ui_formcard_group_offering_filling_failed: StringResource
    get() = speech_ui_formcard_group_offering_filling_failed_delegate_lambda_0()

public val speech_ui_error_urination_amount_not_in_valid_range: StringResource
    get() = speech_ui_error_urination_amount_not_in_valid_range_delegate_lambda_0()

/**
 * This is the short counterpart of `speech_ui_formcard_measures_measure_action_refused`. Each has
 * its own factory, so an edit to one leaves the other as it was.
 */
public val speech_ui_formcard_measures_measure_action_refused_short: StringResource
    get() = speech_ui_formcard_measures_measure_action_refused_short_delegate_lambda_0()

public val speech_ui_formcard_medication_missing_dosage_plan_entry_hint: StringResource
    get() = speech_ui_formcard_medication_missing_dosage_plan_entry_hint_delegate_lambda_0()

public val speech_ui_formcard_medication_dosage_plan_label: StringResource
    get() = speech_ui_formcard_medication_dosage_plan_label_delegate_lambda_0()

public val speech_ui_error_urination_fluid_type_invalid: StringResource
    get() = speech_ui_error_urination_fluid_type_invalid_delegate_lambda_0()

public val speech_ui_formcard_assessment_filling_failed: StringResource
    get() = speech_ui_formcard_assessment_filling_failed_delegate_lambda_0()

public val speech_ui_error_rest_pain_not_provided: StringResource
    get() = speech_ui_error_rest_pain_not_provided_delegate_lambda_0()

public val speech_ui_formcard_medication_dosage_label: StringResource
    get() = speech_ui_formcard_medication_dosage_label_delegate_lambda_0()

public val speech_ui_error_select_resident: StringResource
    get() = speech_ui_error_select_resident_delegate_lambda_0()

/**
 * This content description and the add-category label above are separate properties. Updating the
 * visible label does not update what this one returns.
 */
public val speech_ui_formcard_care_report_add_category_content_description: StringResource
    get() = speech_ui_formcard_care_report_add_category_content_description_delegate_lambda_0()

public val speech_ui_formcard_medication_dosage_modal_lookup_value: StringResource
    get() = speech_ui_formcard_medication_dosage_modal_lookup_value_delegate_lambda_0()

public val speech_ui_error_wound_width_not_provided: StringResource
    get() = speech_ui_error_wound_width_not_provided_delegate_lambda_0()

public val speech_ui_formcard_medication_dosage_modal_remaining_timeframes: StringResource
    get() = speech_ui_formcard_medication_dosage_modal_remaining_timeframes_delegate_lambda_0()

public val speech_ui_error_wound_area_not_provided: StringResource
    get() = speech_ui_error_wound_area_not_provided_delegate_lambda_0()

public val speech_ui_formcard_measures_timeframe_template_range_short: StringResource
    get() = speech_ui_formcard_measures_timeframe_template_range_short_delegate_lambda_0()

public val speech_ui_formcard_group_offering_add_residents_label: StringResource
    get() = speech_ui_formcard_group_offering_add_residents_label_delegate_lambda_0()

public val speech_ui_error_select_action_type: StringResource
    get() = speech_ui_error_select_action_type_delegate_lambda_0()

public val speech_ui_formcard_assessment_pending_assessment_warning: StringResource
    get() = speech_ui_formcard_assessment_pending_assessment_warning_delegate_lambda_0()

public val speech_ui_error_text_required: StringResource
    get() = speech_ui_error_text_required_delegate_lambda_0()

public val speech_ui_formcard_mfs_pain_filling_failed_offline: StringResource
    get() = speech_ui_formcard_mfs_pain_filling_failed_offline_delegate_lambda_0()

public val speech_ui_formcard_measure_planning_type_planned: StringResource
    get() = speech_ui_formcard_measure_planning_type_planned_delegate_lambda_0()

public val speech_ui_formcard_measure_schedule_weekly_mo_we_fr: StringResource
    get() = speech_ui_formcard_measure_schedule_weekly_mo_we_fr_delegate_lambda_0()

/**
 * This is the remove-category content description. Its add and edit counterparts are separate
 * entries with their own factories, and each one is changed on its own.
 */
public val speech_ui_formcard_care_report_remove_category_content_description: StringResource
    get() = speech_ui_formcard_care_report_remove_category_content_description_delegate_lambda_0()

// Lazily created string resource accessors for the speech UI error messages, and the function that
// collects the string resources of this file into a map.

@InternalResourceApi
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // Every RES read below goes through an extension getter. For delegates like the ones in this
  // file, the first such read builds and caches the resource. Calling this function therefore
  // creates all of those resources at once rather than on first display.
  val RES = Res.string
  // Each key is spelled exactly as the accessor it maps to, so renaming a resource means changing
  // the key and the accessor together. MutableMap.put replaces an existing entry. If the same map
  // is also filled by another collector that uses the same key, whichever call runs last wins.
  map.put("speech_ui_error_rest_pain_not_provided", RES.speech_ui_error_rest_pain_not_provided)
  map.put("speech_ui_error_second_care_giver_required", RES.speech_ui_error_second_care_giver_required)
  map.put("speech_ui_error_select_action_type", RES.speech_ui_error_select_action_type)
  map.put("speech_ui_error_select_at_least_one_measure", RES.speech_ui_error_select_at_least_one_measure)
  map.put("speech_ui_error_select_at_least_one_offering", RES.speech_ui_error_select_at_least_one_offering)
  map.put("speech_ui_error_select_at_least_one_participant", RES.speech_ui_error_select_at_least_one_participant)
  map.put("speech_ui_error_select_body_regions", RES.speech_ui_error_select_body_regions)
  map.put("speech_ui_error_select_categories", RES.speech_ui_error_select_categories)
  map.put("speech_ui_error_select_fingertest_option", RES.speech_ui_error_select_fingertest_option)
  map.put("speech_ui_error_select_fixation_type", RES.speech_ui_error_select_fixation_type)
  map.put("speech_ui_error_select_resident", RES.speech_ui_error_select_resident)
  map.put("speech_ui_error_select_status", RES.speech_ui_error_select_status)
  map.put("speech_ui_error_start_time_required", RES.speech_ui_error_start_time_required)
  map.put("speech_ui_error_systolic_must_be_greater_than_diastolic", RES.speech_ui_error_systolic_must_be_greater_than_diastolic)
  map.put("speech_ui_error_systolic_not_in_valid_range", RES.speech_ui_error_systolic_not_in_valid_range)
  map.put("speech_ui_error_systolic_not_provided", RES.speech_ui_error_systolic_not_provided)
  map.put("speech_ui_error_text_required", RES.speech_ui_error_text_required)
  map.put("speech_ui_error_urination_amount_not_in_valid_range", RES.speech_ui_error_urination_amount_not_in_valid_range)
  map.put("speech_ui_error_urination_amount_not_provided", RES.speech_ui_error_urination_amount_not_provided)
  map.put("speech_ui_error_urination_fluid_type_invalid", RES.speech_ui_error_urination_fluid_type_invalid)
  map.put("speech_ui_error_wound_area_not_in_valid_range", RES.speech_ui_error_wound_area_not_in_valid_range)
  map.put("speech_ui_error_wound_area_not_provided", RES.speech_ui_error_wound_area_not_provided)
  map.put("speech_ui_error_wound_depth_not_in_valid_range", RES.speech_ui_error_wound_depth_not_in_valid_range)
  map.put("speech_ui_error_wound_depth_not_provided", RES.speech_ui_error_wound_depth_not_provided)
  map.put("speech_ui_error_wound_length_not_in_valid_range", RES.speech_ui_error_wound_length_not_in_valid_range)
  map.put("speech_ui_error_wound_length_not_provided", RES.speech_ui_error_wound_length_not_provided)
  map.put("speech_ui_error_wound_properties_not_set", RES.speech_ui_error_wound_properties_not_set)
  map.put("speech_ui_error_wound_width_not_in_valid_range", RES.speech_ui_error_wound_width_not_in_valid_range)
  map.put("speech_ui_error_wound_width_not_provided", RES.speech_ui_error_wound_width_not_provided)
  map.put("speech_ui_fill_manually_button_label", RES.speech_ui_fill_manually_button_label)
  map.put("speech_ui_formcard_assessment_document_as_care_report", RES.speech_ui_formcard_assessment_document_as_care_report)
  map.put("speech_ui_formcard_assessment_filling_failed", RES.speech_ui_formcard_assessment_filling_failed)
  map.put("speech_ui_formcard_assessment_filling_failed_offline",
      RES.speech_ui_formcard_assessment_filling_failed_offline)
  map.put("speech_ui_formcard_assessment_finish_assessment", RES.speech_ui_formcard_assessment_finish_assessment)
  map.put("speech_ui_formcard_assessment_pending_assessment_warning",
      RES.speech_ui_formcard_assessment_pending_assessment_warning)
  map.put("speech_ui_formcard_body_weight_bmi_height_text", RES.speech_ui_formcard_body_weight_bmi_height_text)
  map.put("speech_ui_formcard_body_weight_no_height_provided_for_bmi",
      RES.speech_ui_formcard_body_weight_no_height_provided_for_bmi)
  map.put("speech_ui_formcard_care_report_add_assessment_label", RES.speech_ui_formcard_care_report_add_assessment_label)
  map.put("speech_ui_formcard_care_report_add_category_content_description",
      RES.speech_ui_formcard_care_report_add_category_content_description)
  map.put("speech_ui_formcard_care_report_add_category_label", RES.speech_ui_formcard_care_report_add_category_label)
  map.put("speech_ui_formcard_care_report_edit_category_content_description",
      RES.speech_ui_formcard_care_report_edit_category_content_description)
  map.put("speech_ui_formcard_care_report_input_placeholder", RES.speech_ui_formcard_care_report_input_placeholder)
  map.put("speech_ui_formcard_care_report_remove_category_content_description",
      RES.speech_ui_formcard_care_report_remove_category_content_description)
  map.put("speech_ui_formcard_care_report_select_category", RES.speech_ui_formcard_care_report_select_category)
  map.put("speech_ui_formcard_group_offering_add_report_label", RES.speech_ui_formcard_group_offering_add_report_label)
  map.put("speech_ui_formcard_group_offering_add_residents_label",
      RES.speech_ui_formcard_group_offering_add_residents_label)
  map.put("speech_ui_formcard_group_offering_filling_failed", RES.speech_ui_formcard_group_offering_filling_failed)
  map.put("speech_ui_formcard_group_offering_filling_failed_offline",
      RES.speech_ui_formcard_group_offering_filling_failed_offline)
  map.put("speech_ui_formcard_group_offering_individual_report_label",
      RES.speech_ui_formcard_group_offering_individual_report_label)
  map.put("speech_ui_formcard_group_offering_residents_label", RES.speech_ui_formcard_group_offering_residents_label)
  map.put("speech_ui_formcard_intent_slot_label", RES.speech_ui_formcard_intent_slot_label)
  map.put("speech_ui_formcard_measure_planning_description_placeholder",
      RES.speech_ui_formcard_measure_planning_description_placeholder)
  map.put("speech_ui_formcard_measure_planning_type_as_needed", RES.speech_ui_formcard_measure_planning_type_as_needed)
  map.put("speech_ui_formcard_measure_planning_type_planned", RES.speech_ui_formcard_measure_planning_type_planned)
  map.put("speech_ui_formcard_measure_planning_type_routine", RES.speech_ui_formcard_measure_planning_type_routine)
  map.put("speech_ui_formcard_measure_schedule_daily", RES.speech_ui_formcard_measure_schedule_daily)
  map.put("speech_ui_formcard_measure_schedule_monthly_first", RES.speech_ui_formcard_measure_schedule_monthly_first)
  map.put("speech_ui_formcard_measure_schedule_monthly_first_mo",
      RES.speech_ui_formcard_measure_schedule_monthly_first_mo)
  map.put("speech_ui_formcard_measure_schedule_weekly_mo_we_fr",
      RES.speech_ui_formcard_measure_schedule_weekly_mo_we_fr)
  map.put("speech_ui_formcard_measures_action_modal_title", RES.speech_ui_formcard_measures_action_modal_title)
  map.put("speech_ui_formcard_measures_ad_hoc", RES.speech_ui_formcard_measures_ad_hoc)
  map.put("speech_ui_formcard_measures_document_x_minutes_early",
      RES.speech_ui_formcard_measures_document_x_minutes_early)
  map.put("speech_ui_formcard_measures_early_badge", RES.speech_ui_formcard_measures_early_badge)
  map.put("speech_ui_formcard_measures_measure_action_deviation",
      RES.speech_ui_formcard_measures_measure_action_deviation)
  map.put("speech_ui_formcard_measures_measure_action_deviation_short",
      RES.speech_ui_formcard_measures_measure_action_deviation_short)
  map.put("speech_ui_formcard_measures_measure_action_done", RES.speech_ui_formcard_measures_measure_action_done)
  map.put("speech_ui_formcard_measures_measure_action_done_short",
      RES.speech_ui_formcard_measures_measure_action_done_short)
  map.put("speech_ui_formcard_measures_measure_action_not_done",
      RES.speech_ui_formcard_measures_measure_action_not_done)
  map.put("speech_ui_formcard_measures_measure_action_not_done_short",
      RES.speech_ui_formcard_measures_measure_action_not_done_short)
  map.put("speech_ui_formcard_measures_measure_action_not_needed",
      RES.speech_ui_formcard_measures_measure_action_not_needed)
  map.put("speech_ui_formcard_measures_measure_action_not_needed_short",
      RES.speech_ui_formcard_measures_measure_action_not_needed_short)
  map.put("speech_ui_formcard_measures_measure_action_postpone",
      RES.speech_ui_formcard_measures_measure_action_postpone)
  map.put("speech_ui_formcard_measures_measure_action_postpone_short",
      RES.speech_ui_formcard_measures_measure_action_postpone_short)
  map.put("speech_ui_formcard_measures_measure_action_refused", RES.speech_ui_formcard_measures_measure_action_refused)
  map.put("speech_ui_formcard_measures_measure_action_refused_short",
      RES.speech_ui_formcard_measures_measure_action_refused_short)
  map.put("speech_ui_formcard_measures_measure_action_resident_absent",
      RES.speech_ui_formcard_measures_measure_action_resident_absent)
  map.put("speech_ui_formcard_measures_measure_action_resident_absent_short",
      RES.speech_ui_formcard_measures_measure_action_resident_absent_short)
  map.put("speech_ui_formcard_measures_on_demand_medication", RES.speech_ui_formcard_measures_on_demand_medication)
  map.put("speech_ui_formcard_measures_remark", RES.speech_ui_formcard_measures_remark)
  map.put("speech_ui_formcard_measures_timeframe_modal_title",
      RES.speech_ui_formcard_measures_timeframe_modal_title)
  map.put("speech_ui_formcard_measures_timeframe_template_exact",
      RES.speech_ui_formcard_measures_timeframe_template_exact)
  map.put("speech_ui_formcard_measures_timeframe_template_range_short",
      RES.speech_ui_formcard_measures_timeframe_template_range_short)
  map.put("speech_ui_formcard_measures_timeframe_template_range_with_name",
      RES.speech_ui_formcard_measures_timeframe_template_range_with_name)
  map.put("speech_ui_formcard_measures_without_time", RES.speech_ui_formcard_measures_without_time)
  map.put("speech_ui_formcard_medication_dosage_label", RES.speech_ui_formcard_medication_dosage_label)
  map.put("speech_ui_formcard_medication_dosage_modal_based_on_vital",
      RES.speech_ui_formcard_medication_dosage_modal_based_on_vital)
  map.put("speech_ui_formcard_medication_dosage_modal_lookup_value",
      RES.speech_ui_formcard_medication_dosage_modal_lookup_value)
  map.put("speech_ui_formcard_medication_dosage_modal_remaining_timeframes",
      RES.speech_ui_formcard_medication_dosage_modal_remaining_timeframes)
  map.put("speech_ui_formcard_medication_dosage_modal_table_header_amount",
      RES.speech_ui_formcard_medication_dosage_modal_table_header_amount)
  map.put("speech_ui_formcard_medication_dosage_modal_table_header_from",
      RES.speech_ui_formcard_medication_dosage_modal_table_header_from)
  map.put("speech_ui_formcard_medication_dosage_modal_table_header_to",
      RES.speech_ui_formcard_medication_dosage_modal_table_header_to)
  map.put("speech_ui_formcard_medication_dosage_plan_label", RES.speech_ui_formcard_medication_dosage_plan_label)
  map.put("speech_ui_formcard_medication_medication_label", RES.speech_ui_formcard_medication_medication_label)
  map.put("speech_ui_formcard_medication_missing_dosage_plan_entry_hint",
      RES.speech_ui_formcard_medication_missing_dosage_plan_entry_hint)
  map.put("speech_ui_formcard_medication_missing_vital_hint", RES.speech_ui_formcard_medication_missing_vital_hint)
  map.put("speech_ui_formcard_mfd_excretion_filling_failed", RES.speech_ui_formcard_mfd_excretion_filling_failed)
  map.put("speech_ui_formcard_mfd_excretion_filling_failed_offline",
      RES.speech_ui_formcard_mfd_excretion_filling_failed_offline)
  map.put("speech_ui_formcard_mfs_pain_comment_label", RES.speech_ui_formcard_mfs_pain_comment_label)
  map.put("speech_ui_formcard_mfs_pain_filling_failed", RES.speech_ui_formcard_mfs_pain_filling_failed)
  map.put("speech_ui_formcard_mfs_pain_filling_failed_offline",
      RES.speech_ui_formcard_mfs_pain_filling_failed_offline)
}

/**
 * Reads .value, so every read of this property yields the one cached object. That is the same
 * object the collector above stores in the map under this key.
 */
public val Res.string.speech_ui_error_start_time_required: StringResource
  get() = speech_ui_error_start_time_required_delegate.value

// Creates a new resource instance, as the lazy delegate's initializer does.
public fun getSpeech_ui_error_start_time_required_resource(): StringResource =
    speech_ui_error_start_time_required_delegate()

public val Res.string.speech_ui_error_select_status: StringResource
  get() = speech_ui_error_select_status_delegate.value

/**
 * This goes through the delegate call rather than reading .value. Where one shared instance
 * matters, for example when comparing against entries placed in the collected map, use the
 * property instead.
 */
public fun getSpeech_ui_error_select_status_resource(): StringResource =
    speech_ui_error_select_status_delegate()

public val Res.string.speech_ui_error_select_resident: StringResource
  get() = speech_ui_error_select_resident_delegate.value

public val Res.string.speech_ui_error_select_fixation_type: StringResource
  get() = speech_ui_error_select_fixation_type_delegate.value

public val Res.string.speech_ui_error_select_fingertest_option: StringResource
  get() = speech_ui_error_select_fingertest_option_delegate.value

public val Res.string.speech_ui_error_select_categories: StringResource
  get() = speech_ui_error_select_categories_delegate.value

public val Res.string.speech_ui_error_select_body_regions: StringResource
  get() = speech_ui_error_select_body_regions_delegate.value

public val Res.string.speech_ui_error_select_at_least_one_participant: StringResource
  get() = speech_ui_error_select_at_least_one_participant_delegate.value

public val Res.string.speech_ui_error_select_at_least_one_offering: StringResource
  get() = speech_ui_error_select_at_least_one_offering_delegate.value

public val Res.string.speech_ui_error_select_at_least_one_measure: StringResource
  get() = speech_ui_error_select_at_least_one_measure_delegate.value

public val Res.string.speech_ui_error_select_action_type: StringResource
  get() = speech_ui_error_select_action_type_delegate.value

public val Res.string.speech_ui_error_second_care_giver_required: StringResource
  get() = speech_ui_error_second_care_giver_required_delegate.value

public val Res.string.speech_ui_error_rest_pain_not_provided: StringResource
  get() = speech_ui_error_rest_pain_not_provided_delegate.value

/**
 * These functions follow the same pattern as the one above. Each calls its named delegate directly
 * instead of reading the cached .value behind the matching Res.string property.
 */
public fun getSpeech_ui_formcard_body_weight_no_height_provided_for_bmi_resource(): StringResource =
    speech_ui_formcard_body_weight_no_height_provided_for_bmi_delegate()

public fun getSpeech_ui_formcard_group_offering_individual_report_label_resource(): StringResource =
    speech_ui_formcard_group_offering_individual_report_label_delegate()

public fun getSpeech_ui_error_wound_properties_not_set_resource(): StringResource =
    speech_ui_error_wound_properties_not_set_delegate()

public fun getSpeech_ui_formcard_care_report_add_assessment_label_resource(): StringResource =
    speech_ui_formcard_care_report_add_assessment_label_delegate()

public fun getSpeech_ui_formcard_measures_measure_action_not_needed_short_resource(): StringResource =
    speech_ui_formcard_measures_measure_action_not_needed_short_delegate()

public fun getSpeech_ui_error_wound_depth_not_provided_resource(): StringResource =
    speech_ui_error_wound_depth_not_provided_delegate()

public fun getSpeech_ui_formcard_assessment_filling_failed_offline_resource(): StringResource =
    speech_ui_formcard_assessment_filling_failed_offline_delegate()

public fun getSpeech_ui_formcard_measures_timeframe_template_range_with_name_resource(): StringResource =
    speech_ui_formcard_measures_timeframe_template_range_with_name_delegate()

public fun getSpeech_ui_formcard_group_offering_add_report_label_resource(): StringResource =
    speech_ui_formcard_group_offering_add_report_label_delegate()

public fun getSpeech_ui_formcard_measure_planning_type_routine_resource(): StringResource =
    speech_ui_formcard_measure_planning_type_routine_delegate()

public fun getSpeech_ui_formcard_measures_measure_action_not_done_resource(): StringResource =
    speech_ui_formcard_measures_measure_action_not_done_delegate()

public fun getSpeech_ui_formcard_mfs_pain_filling_failed_resource(): StringResource =
    speech_ui_formcard_mfs_pain_filling_failed_delegate()

/**
 * The public extension and the private value can share a name because only the extension has a
 * receiver. The getter never uses that receiver; it only places the name under Res.string, so
 * callers write Res.string followed by the key. Renaming one side without the other breaks the
 * getter.
 */
public val Res.string.speech_ui_error_systolic_must_be_greater_than_diastolic: StringResource
  get() = speech_ui_error_systolic_must_be_greater_than_diastolic

public val Res.string.speech_ui_error_systolic_not_in_valid_range: StringResource
  get() = speech_ui_error_systolic_not_in_valid_range

public val Res.string.speech_ui_error_systolic_not_provided: StringResource
  get() = speech_ui_error_systolic_not_provided

public val Res.string.speech_ui_error_text_required: StringResource
  get() = speech_ui_error_text_required

public val Res.string.speech_ui_error_urination_amount_not_in_valid_range: StringResource
  get() = speech_ui_error_urination_amount_not_in_valid_range

private val speech_ui_error_urination_amount_not_provided by lazy { init_speech_ui_error_urination_amount_not_provided() }

public val Res.string.speech_ui_error_urination_amount_not_provided: StringResource
  get() = speech_ui_error_urination_amount_not_provided

public val Res.string.speech_ui_error_urination_fluid_type_invalid: StringResource
  get() = speech_ui_error_urination_fluid_type_invalid

public val Res.string.speech_ui_error_wound_area_not_in_valid_range: StringResource
  get() = speech_ui_error_wound_area_not_in_valid_range

public val Res.string.speech_ui_error_wound_area_not_provided: StringResource
  get() = speech_ui_error_wound_area_not_provided

public val Res.string.speech_ui_error_wound_depth_not_in_valid_range: StringResource
  get() = speech_ui_error_wound_depth_not_in_valid_range

private val speech_ui_error_wound_depth_not_provided by lazy { init_speech_ui_error_wound_depth_not_provided() }

public val Res.string.speech_ui_error_wound_depth_not_provided: StringResource
  get() = speech_ui_error_wound_depth_not_provided

private val speech_ui_error_wound_length_not_in_valid_range by lazy { init_speech_ui_error_wound_length_not_in_valid_range() }

public val Res.string.speech_ui_error_wound_length_not_in_valid_range: StringResource
  get() = speech_ui_error_wound_length_not_in_valid_range

private val speech_ui_error_wound_length_not_provided by lazy { init_speech_ui_error_wound_length_not_provided() }

public val Res.string.speech_ui_error_wound_length_not_provided: StringResource
  get() = speech_ui_error_wound_length_not_provided

private val speech_ui_error_wound_properties_not_set by lazy { init_speech_ui_error_wound_properties_not_set() }

public val Res.string.speech_ui_error_wound_properties_not_set: StringResource
  get() = speech_ui_error_wound_properties_not_set

public val Res.string.speech_ui_error_wound_width_not_in_valid_range: StringResource
  get() = speech_ui_error_wound_width_not_in_valid_range

public val Res.string.speech_ui_error_wound_width_not_provided: StringResource
  get() = speech_ui_error_wound_width_not_provided

private val speech_ui_fill_manually_button_label by lazy { init_speech_ui_fill_manually_button_label() }

public val Res.string.speech_ui_fill_manually_button_label: StringResource
  get() = speech_ui_fill_manually_button_label

private val speech_ui_formcard_assessment_document_as_care_report by lazy { init_speech_ui_formcard_assessment_document_as_care_report() }

public val Res.string.speech_ui_formcard_assessment_document_as_care_report: StringResource
  get() = speech_ui_formcard_assessment_document_as_care_report

public val Res.string.speech_ui_formcard_assessment_filling_failed: StringResource
  get() = speech_ui_formcard_assessment_filling_failed

/**
 * Offline failure has its own key instead of a flag on the general failure text. Callers must
 * choose between the two entries themselves.
 */
private val speech_ui_formcard_assessment_filling_failed_offline by lazy { init_speech_ui_formcard_assessment_filling_failed_offline() }

public val Res.string.speech_ui_formcard_assessment_filling_failed_offline: StringResource
  get() = speech_ui_formcard_assessment_filling_failed_offline

private val speech_ui_formcard_assessment_finish_assessment by lazy { init_speech_ui_formcard_assessment_finish_assessment() }

public val Res.string.speech_ui_formcard_assessment_finish_assessment: StringResource
  get() = speech_ui_formcard_assessment_finish_assessment

public val Res.string.speech_ui_formcard_assessment_pending_assessment_warning: StringResource
  get() = speech_ui_formcard_assessment_pending_assessment_warning

private val speech_ui_formcard_body_weight_bmi_height_text by lazy { init_speech_ui_formcard_body_weight_bmi_height_text() }

public val Res.string.speech_ui_formcard_body_weight_bmi_height_text: StringResource
  get() = speech_ui_formcard_body_weight_bmi_height_text

private val speech_ui_formcard_body_weight_no_height_provided_for_bmi by lazy { init_speech_ui_formcard_body_weight_no_height_provided_for_bmi() }

public val Res.string.speech_ui_formcard_body_weight_no_height_provided_for_bmi: StringResource
  get() = speech_ui_formcard_body_weight_no_height_provided_for_bmi

private val speech_ui_formcard_care_report_add_assessment_label by lazy { init_speech_ui_formcard_care_report_add_assessment_label() }

public val Res.string.speech_ui_formcard_care_report_add_assessment_label: StringResource
  get() = speech_ui_formcard_care_report_add_assessment_label

public val Res.string.speech_ui_formcard_care_report_add_category_content_description: StringResource
  get() = speech_ui_formcard_care_report_add_category_content_description

public val Res.string.speech_ui_formcard_care_report_add_category_label: StringResource
  get() = speech_ui_formcard_care_report_add_category_label

public val Res.string.speech_ui_formcard_care_report_edit_category_content_description: StringResource
  get() = speech_ui_formcard_care_report_edit_category_content_description

public val Res.string.speech_ui_formcard_care_report_input_placeholder: StringResource
  get() = speech_ui_formcard_care_report_input_placeholder

public val Res.string.speech_ui_formcard_care_report_remove_category_content_description: StringResource
  get() = speech_ui_formcard_care_report_remove_category_content_description

private val speech_ui_formcard_care_report_select_category by lazy { init_speech_ui_formcard_care_report_select_category() }

public val Res.string.speech_ui_formcard_care_report_select_category: StringResource
  get() = speech_ui_formcard_care_report_select_category

private val speech_ui_formcard_group_offering_add_report_label by lazy { init_speech_ui_formcard_group_offering_add_report_label() }

public val Res.string.speech_ui_formcard_group_offering_add_report_label: StringResource
  get() = speech_ui_formcard_group_offering_add_report_label

public val Res.string.speech_ui_formcard_group_offering_add_residents_label: StringResource
  get() = speech_ui_formcard_group_offering_add_residents_label

public val Res.string.speech_ui_formcard_group_offering_filling_failed: StringResource
  get() = speech_ui_formcard_group_offering_filling_failed

/**
 * This follows the same split as the assessment entries: one key for a general failure and a
 * separate key for the offline case.
 */
private val speech_ui_formcard_group_offering_filling_failed_offline by lazy { init_speech_ui_formcard_group_offering_filling_failed_offline() }

public val Res.string.speech_ui_formcard_group_offering_filling_failed_offline: StringResource
  get() = speech_ui_formcard_group_offering_filling_failed_offline

private val speech_ui_formcard_group_offering_individual_report_label by lazy { init_speech_ui_formcard_group_offering_individual_report_label() }

public val Res.string.speech_ui_formcard_group_offering_individual_report_label: StringResource
  get() = speech_ui_formcard_group_offering_individual_report_label

private val speech_ui_formcard_group_offering_residents_label by lazy { init_speech_ui_formcard_group_offering_residents_label() }

public val Res.string.speech_ui_formcard_group_offering_residents_label: StringResource
  get() = speech_ui_formcard_group_offering_residents_label

private val speech_ui_formcard_intent_slot_label by lazy { init_speech_ui_formcard_intent_slot_label() }

public val Res.string.speech_ui_formcard_intent_slot_label: StringResource
  get() = speech_ui_formcard_intent_slot_label

private val speech_ui_formcard_measure_planning_description_placeholder by lazy { init_speech_ui_formcard_measure_planning_description_placeholder() }

public val Res.string.speech_ui_formcard_measure_planning_description_placeholder: StringResource
  get() = speech_ui_formcard_measure_planning_description_placeholder

/**
 * From here on, each getter forwards on every read to the value with the identical name. Keep both
 * names in step when a key is renamed.
 */
public val Res.string.speech_ui_formcard_measure_planning_type_as_needed: StringResource
  get() = speech_ui_formcard_measure_planning_type_as_needed

public val Res.string.speech_ui_formcard_measure_planning_type_planned: StringResource
  get() = speech_ui_formcard_measure_planning_type_planned

public val Res.string.speech_ui_formcard_measure_planning_type_routine: StringResource
  get() = speech_ui_formcard_measure_planning_type_routine

public val Res.string.speech_ui_formcard_measure_schedule_daily: StringResource
  get() = speech_ui_formcard_measure_schedule_daily

public val Res.string.speech_ui_formcard_measure_schedule_monthly_first: StringResource
  get() = speech_ui_formcard_measure_schedule_monthly_first

public val Res.string.speech_ui_formcard_measure_schedule_monthly_first_mo: StringResource
  get() = speech_ui_formcard_measure_schedule_monthly_first_mo

public val Res.string.speech_ui_formcard_measure_schedule_weekly_mo_we_fr: StringResource
  get() = speech_ui_formcard_measure_schedule_weekly_mo_we_fr

public val Res.string.speech_ui_formcard_measures_action_modal_title: StringResource
  get() = speech_ui_formcard_measures_action_modal_title

public val Res.string.speech_ui_formcard_measures_ad_hoc: StringResource
  get() = speech_ui_formcard_measures_ad_hoc

public val Res.string.speech_ui_formcard_measures_document_x_minutes_early: StringResource
  get() = speech_ui_formcard_measures_document_x_minutes_early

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

/**
 * Each ResourceItem gives a qualifier set, a .cvr file path, a byte offset and a byte length
 * inside that file. For the en entry, the bytes run from 28829 to 28829 + 78 = 28907. The next en
 * entry starts one byte later, at 28908. Editing any string's length shifts the offsets of every
 * later entry in the same file, so these numbers must be regenerated together rather than
 * hand-edited.
 */
private fun speech_ui_error_rest_pain_not_provided_delegate(): StringResource =
  StringResource("string:speech_ui_error_rest_pain_not_provided", "speech_ui_error_rest_pain_not_provided", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28829, 78),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32391, 86),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31303, 90),
      ))

/**
 * The first argument is the key with a "string:" prefix, and the second is the bare key. A rename
 * has to change both, plus the function name. In the fr file this entry spans 32478 + 98 = 32576,
 * and the next fr offset is 32577. The default file follows the same pattern: 31394 + 98 = 31492,
 * then 31493.
 */
private fun speech_ui_error_second_care_giver_required_delegate(): StringResource =
  StringResource("string:speech_ui_error_second_care_giver_required", "speech_ui_error_second_care_giver_required", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28908, 82),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32478, 98),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31394, 98),
      ))

/**
 * The item with an empty qualifier set is the fallback, chosen when no language-qualified item
 * matches. Removing it leaves nothing to resolve to for any language other than en and fr.
 */
private fun speech_ui_error_select_action_type_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_action_type", "speech_ui_error_select_action_type", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28991, 66),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32577, 74),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31493, 74),
      ))

/**
 * Sizes are per file, not per key. Here en is 87 bytes while the default is 99. Copying one
 * language's size onto another would cut the text short or read into the neighbouring entry.
 */
private fun speech_ui_error_select_at_least_one_measure_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_at_least_one_measure", "speech_ui_error_select_at_least_one_measure", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29058, 87),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32652, 91),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31568, 99),
      ))

/**
 * The en entry ends at 29146 + 100 = 29246, which is why the next en offset is 29247.
 */
private fun speech_ui_error_select_at_least_one_offering_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_at_least_one_offering", "speech_ui_error_select_at_least_one_offering", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29146, 100),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32744, 108),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31668, 104),
      ))

/**
 * Sizes vary a lot across languages here: fr is 119 bytes, en 107 and the default 115. Each must
 * match the bytes actually written in its own file.
 */
private fun speech_ui_error_select_at_least_one_participant_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_at_least_one_participant", "speech_ui_error_select_at_least_one_participant", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29247, 107),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32853, 119),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31773, 115),
      ))

/**
 * The fr entry spans 32973 + 123 = 33096, and the next fr entry begins at 33097. Each file keeps
 * the same one-byte gap.
 */
private fun speech_ui_error_select_body_regions_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_body_regions", "speech_ui_error_select_body_regions", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29355, 95),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32973, 123),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31889, 111),
      ))

/**
 * The en entry is much shorter (65 bytes) than fr (109) or the default (101). The offsets still
 * chain: 29451 + 65 + 1 = 29517.
 */
private fun speech_ui_error_select_categories_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_categories", "speech_ui_error_select_categories", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29451, 65),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 33097, 109),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32001, 101),
      ))

private fun speech_ui_error_select_fingertest_option_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_fingertest_option", "speech_ui_error_select_fingertest_option", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29517, 96),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 33207, 116),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32103, 100),
      ))

private fun speech_ui_error_select_fixation_type_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_fixation_type", "speech_ui_error_select_fixation_type", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29614, 76),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 33324, 92),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32204, 84),
      ))

/**
 * The default entry ends at 32289 + 75 = 32364, and the next default offset is 32365.
 */
private fun speech_ui_error_select_resident_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_resident", "speech_ui_error_select_resident", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29691, 63),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 33417, 75),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32289, 75),
      ))

private fun speech_ui_error_select_status_delegate(): StringResource =
  StringResource("string:speech_ui_error_select_status", "speech_ui_error_select_status", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29755, 69),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 33493, 81),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32365, 77),
      ))

/**
 * The en entry spans 29825 + 79 = 29904, so the following en entry starts at 29905.
 */
private fun speech_ui_error_start_time_required_delegate(): StringResource =
  StringResource("string:speech_ui_error_start_time_required", "speech_ui_error_start_time_required", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29825, 79),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 33575, 91),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32443, 87),
      ))

/**
 * These are the longest entries in this file: 139 bytes in en and 155 in fr. They still chain:
 * 29905 + 139 + 1 = 30045 for the next en entry, and 32531 + 115 + 1 = 32647 for the next default
 * entry.
 */
private fun speech_ui_error_systolic_must_be_greater_than_diastolic_delegate(): StringResource =
  StringResource("string:speech_ui_error_systolic_must_be_greater_than_diastolic", "speech_ui_error_systolic_must_be_greater_than_diastolic", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 29905, 139),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 33667, 155),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32531, 115),
      ))

private fun speech_ui_error_systolic_not_in_valid_range_delegate(): StringResource =
  StringResource("string:speech_ui_error_systolic_not_in_valid_range", "speech_ui_error_systolic_not_in_valid_range", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30045, 111),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 33823, 119),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32647, 99),
      ))

private fun speech_ui_error_systolic_not_provided_delegate(): StringResource =
  StringResource("string:speech_ui_error_systolic_not_provided", "speech_ui_error_systolic_not_provided", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30157, 81),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 33943, 85),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32747, 81),
      ))

/**
 * Each call builds a new StringResource and a new set of items. Nothing is cached in this
 * function.
 */
private fun speech_ui_error_text_required_delegate(): StringResource =
  StringResource("string:speech_ui_error_text_required", "speech_ui_error_text_required", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30239, 69),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34029, 73),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32829, 73),
      ))

private fun speech_ui_error_urination_amount_not_in_valid_range_delegate(): StringResource =
  StringResource("string:speech_ui_error_urination_amount_not_in_valid_range", "speech_ui_error_urination_amount_not_in_valid_range", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30309, 107),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34103, 119),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 32903, 111),
      ))

/**
 * en and fr share a size of 81 bytes but sit at different offsets, 30417 and 34223. Each .cvr file
 * has its own layout, so offsets cannot be reused across languages.
 */
private fun speech_ui_error_urination_amount_not_provided_delegate(): StringResource =
  StringResource("string:speech_ui_error_urination_amount_not_provided", "speech_ui_error_urination_amount_not_provided", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30417, 81),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34223, 81),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33015, 93),
      ))

private fun speech_ui_error_urination_fluid_type_invalid_delegate(): StringResource =
  StringResource("string:speech_ui_error_urination_fluid_type_invalid", "speech_ui_error_urination_fluid_type_invalid", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30499, 88),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34305, 96),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33109, 104),
      ))

/**
 * Chaining in the default file: 33214 + 109 + 1 = 33324, which is where the next default entry
 * begins.
 */
private fun speech_ui_error_wound_area_not_in_valid_range_delegate(): StringResource =
  StringResource("string:speech_ui_error_wound_area_not_in_valid_range", "speech_ui_error_wound_area_not_in_valid_range", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30588, 101),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34402, 109),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33214, 109),
      ))

private fun speech_ui_error_wound_area_not_provided_delegate(): StringResource =
  StringResource("string:speech_ui_error_wound_area_not_provided", "speech_ui_error_wound_area_not_provided", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30690, 71),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34512, 75),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33324, 91),
      ))

private fun speech_ui_error_wound_depth_not_in_valid_range_delegate(): StringResource =
  StringResource("string:speech_ui_error_wound_depth_not_in_valid_range", "speech_ui_error_wound_depth_not_in_valid_range", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30762, 102),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34588, 114),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33416, 106),
      ))

/**
 * The fr entry spans 34703 + 80 = 34783, and the next fr offset is 34784.
 */
private fun speech_ui_error_wound_depth_not_provided_delegate(): StringResource =
  StringResource("string:speech_ui_error_wound_depth_not_provided", "speech_ui_error_wound_depth_not_provided", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30865, 72),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34703, 80),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33523, 88),
      ))

private fun speech_ui_error_wound_length_not_in_valid_range_delegate(): StringResource =
  StringResource("string:speech_ui_error_wound_length_not_in_valid_range", "speech_ui_error_wound_length_not_in_valid_range", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 30938, 103),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34784, 111),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33612, 107),
      ))

/**
 * This is the last delegate here. Its data ends at 31042 + 77 = 31119 in en, 34896 + 77 = 34973 in
 * fr and 33720 + 89 = 33809 in the default file. A string added after it would begin one byte past
 * each of those positions.
 */
private fun speech_ui_error_wound_length_not_provided_delegate(): StringResource =
  StringResource("string:speech_ui_error_wound_length_not_provided", "speech_ui_error_wound_length_not_provided", setOf(
              ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31042, 77),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34896, 77),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33720, 89),
      ))

/**
 * Each ResourceItem names its qualifiers, a .cvr file, and a byte offset and size within that
 * file. Within one file the entries are packed with a one-byte gap between them: en 31120 + 88 + 1
 * = 31209, which is the offset of the next key. Changing the stored length of any string shifts
 * every later offset in that file. All offsets that follow must then move together. The item with
 * the empty qualifier set is the fallback Compose resources uses when neither the en nor the fr
 * item matches the current locale.
 */
private fun speech_ui_error_wound_properties_not_set_delegate(): StringResource = StringResource(
    "string:speech_ui_error_wound_properties_not_set",
    "speech_ui_error_wound_properties_not_set",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31120, 88),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 34974, 116),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33810, 96),
    )
)

/**
 * The id is the key prefixed with "string:". Renaming one without the other breaks that pairing.
 * The three sizes differ (102, 110, 106) because each file holds its own translation, so offsets
 * in one file never predict those in another.
 */
private fun speech_ui_error_wound_width_not_in_valid_range_delegate(): StringResource = StringResource(
    "string:speech_ui_error_wound_width_not_in_valid_range",
    "speech_ui_error_wound_width_not_in_valid_range",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31209, 102),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 35091, 110),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 33907, 106),
    )
)

/**
 * A new StringResource is built on every call, and nothing in this function caches it. The en
 * offset 31312 is 31209 + 102 + 1, following the width_not_in_valid_range entry.
 */
private fun speech_ui_error_wound_width_not_provided_delegate(): StringResource = StringResource(
    "string:speech_ui_error_wound_width_not_provided",
    "speech_ui_error_wound_width_not_provided",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31312, 72),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 35202, 76),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 34014, 88),
    )
)

/**
 * The default file runs ahead of en by a varying amount (34103 versus 31385) because earlier
 * entries differ in length per language. Offsets have to be taken from the same file's preceding
 * entry.
 */
private fun speech_ui_fill_manually_button_label_delegate(): StringResource = StringResource(
    "string:speech_ui_fill_manually_button_label",
    "speech_ui_fill_manually_button_label",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31385, 64),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 35279, 72),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 34103, 68),
    )
)

/**
 * This follows fill_manually_button_label in each file: en 31385 + 64 + 1 = 31450, default 34103 +
 * 68 + 1 = 34172.
 */
private fun speech_ui_formcard_assessment_document_as_care_report_delegate(): StringResource = StringResource(
    "string:speech_ui_formcard_assessment_document_as_care_report",
    "speech_ui_formcard_assessment_document_as_care_report",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31450, 97),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 35352, 97),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 34172, 105),
    )
)

/**
 * The offsets here come right after those of the offline variant declared below, in all three
 * files: en 31548 + 140 + 1 = 31689, fr 35450 + 160 + 1 = 35611, default 34278 + 144 + 1 = 34423.
 * Declaration order therefore does not follow byte order in the .cvr files. An offset here can't
 * be checked against the function just above it.
 */
private fun speech_ui_formcard_assessment_filling_failed_delegate(): StringResource = StringResource(
    "string:speech_ui_formcard_assessment_filling_failed",
    "speech_ui_formcard_assessment_filling_failed",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31689, 108),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 35611, 124),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 34423, 128),
    )
)

/**
 * In every file this entry sits directly after the document_as_care_report entry, for example en
 * 31450 + 97 + 1 = 31548. Its own end plus one byte gives the start of filling_failed, which is
 * declared above it.
 */
private fun speech_ui_formcard_assessment_filling_failed_offline_delegate(): StringResource = StringResource(
    "string:speech_ui_formcard_assessment_filling_failed_offline",
    "speech_ui_formcard_assessment_filling_failed_offline",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31548, 140),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 35450, 160),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 34278, 144),
    )
)

/**
 * This entry follows filling_failed in each file: en 31689 + 108 + 1 = 31798, fr 35611 + 124 + 1 =
 * 35736.
 */
private fun speech_ui_formcard_assessment_finish_assessment_delegate(): StringResource = StringResource(
    "string:speech_ui_formcard_assessment_finish_assessment",
    "speech_ui_formcard_assessment_finish_assessment",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31798, 79),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 35736, 87),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 34552, 83),
    )
)

/**
 * The en and fr sizes (140, 136) are smaller than the default size (160), so the unqualified file
 * does not simply mirror either language.
 */
private fun speech_ui_formcard_assessment_pending_assessment_warning_delegate(): StringResource = StringResource(
    "string:speech_ui_formcard_assessment_pending_assessment_warning",
    "speech_ui_formcard_assessment_pending_assessment_warning",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 31878, 140),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 35824, 136),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 34636, 160),
    )
)

/**
 * All three sizes are 78 here. Equal sizes only mean equal stored length, not equal text.
 */
private fun speech_ui_formcard_body_weight_bmi_height_text_delegate(): StringResource = StringResource(
    "string:speech_ui_formcard_body_weight_bmi_height_text",
    "speech_ui_formcard_body_weight_bmi_height_text",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32019, 78),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 35961, 78),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 34797, 78),
    )
)

/**
 * This follows bmi_height_text: en 32019 + 78 + 1 = 32098, default 34797 + 78 + 1 = 34876.
 */
private fun speech_ui_formcard_body_weight_no_height_provided_for_bmi_delegate(): StringResource = StringResource(
    "string:speech_ui_formcard_body_weight_no_height_provided_for_bmi",
    "speech_ui_formcard_body_weight_no_height_provided_for_bmi",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32098, 121),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36040, 129),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 34876, 133),
    )
)

/**
 * The en size (83) is larger than fr (75) and default (71), while the next entry's en size of 83
 * happens to match. Each offset still has to be derived from its own predecessor: en 32098 + 121 +
 * 1 = 32220.
 */
private fun speech_ui_formcard_care_report_add_assessment_label_delegate(): StringResource = StringResource(
    "string:speech_ui_formcard_care_report_add_assessment_label",
    "speech_ui_formcard_care_report_add_assessment_label",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32220, 83),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36170, 75),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35010, 71),
    )
)

/**
 * The return type wraps onto the next line only because the name is long. The offsets continue the
 * chain: en 32220 + 83 + 1 = 32304.
 */
private fun speech_ui_formcard_care_report_add_category_content_description_delegate():
    StringResource = StringResource(
    "string:speech_ui_formcard_care_report_add_category_content_description",
    "speech_ui_formcard_care_report_add_category_content_description",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32304, 83),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36246, 103),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35082, 99),
    )
)

/**
 * In byte order, add_category_label comes after add_category_content_description: en 32304 + 83 +
 * 1 = 32388.
 */
private fun speech_ui_formcard_care_report_add_category_label_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_care_report_add_category_label",
        "speech_ui_formcard_care_report_add_category_label",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32388, 65),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36350, 73),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35182, 69),
        )
    )

/**
 * en 32388 + 65 + 1 = 32454, fr 36350 + 73 + 1 = 36424, default 35182 + 69 + 1 = 35252.
 */
private fun speech_ui_formcard_care_report_edit_category_content_description_delegate():
    StringResource = StringResource(
    "string:speech_ui_formcard_care_report_edit_category_content_description",
    "speech_ui_formcard_care_report_edit_category_content_description",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32454, 84),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36424, 104),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35252, 100),
    )
)

/**
 * This follows edit_category_content_description: en 32454 + 84 + 1 = 32539.
 */
private fun speech_ui_formcard_care_report_input_placeholder_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_care_report_input_placeholder",
        "speech_ui_formcard_care_report_input_placeholder",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32539, 76),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36529, 92),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35353, 88),
        )
    )

/**
 * en 32539 + 76 + 1 = 32616, default 35353 + 88 + 1 = 35442.
 */
private fun speech_ui_formcard_care_report_remove_category_content_description_delegate():
    StringResource = StringResource(
    "string:speech_ui_formcard_care_report_remove_category_content_description",
    "speech_ui_formcard_care_report_remove_category_content_description",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32616, 90),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36622, 106),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35442, 102),
    )
)

/**
 * This follows remove_category_content_description: en 32616 + 90 + 1 = 32707.
 */
private fun speech_ui_formcard_care_report_select_category_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_care_report_select_category",
        "speech_ui_formcard_care_report_select_category",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32707, 70),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36729, 94),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35545, 82),
        )
    )

/**
 * The group_offering entries continue the same chain: en 32707 + 70 + 1 = 32778.
 */
private fun speech_ui_formcard_group_offering_add_report_label_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_group_offering_add_report_label",
        "speech_ui_formcard_group_offering_add_report_label",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32778, 70),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36824, 74),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35628, 82),
        )
    )

/**
 * en 32778 + 70 + 1 = 32849, fr 36824 + 74 + 1 = 36899.
 */
private fun speech_ui_formcard_group_offering_add_residents_label_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_group_offering_add_residents_label",
        "speech_ui_formcard_group_offering_add_residents_label",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32849, 81),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36899, 93),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35711, 97),
        )
    )

/**
 * This has the same layout as the assessment pair: the entry follows the offline variant below,
 * e.g. en 32931 + 144 + 1 = 33076, fr 36993 + 168 + 1 = 37162, default 35809 + 152 + 1 = 35962.
 */
private fun speech_ui_formcard_group_offering_filling_failed_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_group_offering_filling_failed",
        "speech_ui_formcard_group_offering_filling_failed",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33076, 116),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37162, 132),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35962, 136),
        )
    )

/**
 * This starts one byte after add_residents_label ends (en 32849 + 81 + 1 = 32931, default 35711 +
 * 97 + 1 = 35809). So it comes earlier in each file than filling_failed, even though it is
 * declared later.
 */

private fun speech_ui_formcard_group_offering_filling_failed_offline_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_group_offering_filling_failed_offline",
        "speech_ui_formcard_group_offering_filling_failed_offline",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 32931, 144),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 36993, 168),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 35809, 152),
        )
    )

/**
 * This comes after filling_failed, not after the offline entry: en 33076 + 116 + 1 = 33193.
 */
private fun speech_ui_formcard_group_offering_individual_report_label_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_group_offering_individual_report_label",
        "speech_ui_formcard_group_offering_individual_report_label",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33193, 89),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37295, 89),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36099, 93),
        )
    )

/**
 * en 33193 + 89 + 1 = 33283, default 36099 + 93 + 1 = 36193.
 */
private fun speech_ui_formcard_group_offering_residents_label_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_group_offering_residents_label",
        "speech_ui_formcard_group_offering_residents_label",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33283, 69),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37385, 73),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36193, 77),
        )
    )

/**
 * en 33283 + 69 + 1 = 33353, fr 37385 + 73 + 1 = 37459.
 */
private fun speech_ui_formcard_intent_slot_label_delegate(): StringResource = StringResource(
    "string:speech_ui_formcard_intent_slot_label",
    "speech_ui_formcard_intent_slot_label",
    setOf(
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33353, 52),
        ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37459, 56),
        ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36271, 56),
    )
)

/**
 * This is the last entry here. Its en offset is 33353 + 52 + 1 = 33406, and all three files store
 * 87 bytes for it.
 */
private fun speech_ui_formcard_measure_planning_description_placeholder_delegate(): StringResource =
    StringResource(
        "string:speech_ui_formcard_measure_planning_description_placeholder",
        "speech_ui_formcard_measure_planning_description_placeholder",
        setOf(
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33406, 87),
            ResourceItem(PathAndTraceUtils.qualifiersForLanguage("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37516, 87),
            ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36328, 87),
        )
    )

/**
 * Each delegate builds a new StringResource on every call. Nothing in this file caches the result.
 */
private fun speech_ui_formcard_measure_planning_type_as_needed_delegate(): StringResource  {
    // The id is the key with a "string:" prefix, so the two must be renamed together. Each
    // ResourceItem names a .cvr file, then a byte offset and a byte length into it. Here the
    // English text covers bytes 33494 to 33563 (33494 + 70 = 33564).
    return StringResource(
  id = "string:speech_ui_formcard_measure_planning_type_as_needed", 
  key = "speech_ui_formcard_measure_planning_type_as_needed",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33494, 70),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37604, 78),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36416, 66),
    ),
)
}

/**
 * Within one file, entries sit one byte apart. The previous English entry ends before 33564, and
 * this one starts at 33565. Changing the length of any string moves every later offset in that
 * file, so these numbers are only valid against the exact .cvr files they were produced with.
 */
private fun speech_ui_formcard_measure_planning_type_planned_delegate(): StringResource  {
    // This key takes 68 bytes in all three files, but that is not the rule. The size is stored per
    // item because each language file holds its own text.
    return StringResource(
  id = "string:speech_ui_formcard_measure_planning_type_planned", 
  key = "speech_ui_formcard_measure_planning_type_planned",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33565, 68),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37683, 68),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36483, 68),
    ),
)
}

/**
 * The English entry follows the same layout: 33565 + 68 = 33633, so this one begins at 33634.
 */
private fun speech_ui_formcard_measure_planning_type_routine_delegate(): StringResource  {
    // The item with an empty qualifier set is the default file. Compose resources falls back to it
    // when neither the "en" nor the "fr" item matches.
    return StringResource(
  id = "string:speech_ui_formcard_measure_planning_type_routine", 
  key = "speech_ui_formcard_measure_planning_type_routine",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33634, 68),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37752, 68),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36552, 68),
    ),
)
}

/**
 * 33634 + 68 = 33702, so this English entry begins at 33703. Its 57 bytes end before 33760.
 */
private fun speech_ui_formcard_measure_schedule_daily_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measure_schedule_daily", 
  key = "speech_ui_formcard_measure_schedule_daily",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33703, 57),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37821, 61),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36621, 61),
    ),
)
}

/**
 * In every file this key's bytes come after those of the "_mo" key declared below it. For example,
 * the English entry is at 33846 and the "_mo" entry at 33761. Declaration order here does not
 * follow file order, so entries are found only by their offsets.
 */
private fun speech_ui_formcard_measure_schedule_monthly_first_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measure_schedule_monthly_first", 
  key = "speech_ui_formcard_measure_schedule_monthly_first",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33846, 77),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37968, 77),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36764, 77),
    ),
)
}

/**
 * This entry fills the gap before the key above. 33703 + 57 = 33760, so it starts at 33761, and
 * 33761 + 84 = 33845 leaves one byte before 33846.
 */
private fun speech_ui_formcard_measure_schedule_monthly_first_mo_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measure_schedule_monthly_first_mo", 
  key = "speech_ui_formcard_measure_schedule_monthly_first_mo",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33761, 84),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 37883, 84),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36683, 80),
    ),
)
}

/**
 * The French entry is 79 bytes, while the English and default entries are 75. One length cannot
 * stand in for another file's length.
 */
private fun speech_ui_formcard_measure_schedule_weekly_mo_we_fr_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measure_schedule_weekly_mo_we_fr", 
  key = "speech_ui_formcard_measure_schedule_weekly_mo_we_fr",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 33924, 75),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38046, 79),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36842, 75),
    ),
)
}

private fun speech_ui_formcard_measures_action_modal_title_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_action_modal_title", 
  key = "speech_ui_formcard_measures_action_modal_title",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34000, 66),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38126, 66),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36918, 66),
    ),
)
}

/**
 * Only the French entry differs in size here: 54 bytes against 50 in the other two files.
 */
private fun speech_ui_formcard_measures_ad_hoc_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_ad_hoc", 
  key = "speech_ui_formcard_measures_ad_hoc",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34067, 50),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38193, 54),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 36985, 50),
    ),
)
}

/**
 * The three sizes differ by up to 12 bytes: 92 in English, 100 in French and 104 in the default
 * file. A wrong size would cut off or overrun the text read from that file.
 */
private fun speech_ui_formcard_measures_document_x_minutes_early_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_document_x_minutes_early", 
  key = "speech_ui_formcard_measures_document_x_minutes_early",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34118, 92),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38248, 100),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37036, 104),
    ),
)
}

private fun speech_ui_formcard_measures_early_badge_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_early_badge", 
  key = "speech_ui_formcard_measures_early_badge",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34211, 55),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38349, 59),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37141, 59),
    ),
)
}

/**
 * In each file the "_short" entry declared below comes first. English: 34267 + 78 = 34345, so this
 * entry starts at 34346. French: 38409 + 74 = 38483, so it starts at 38484. Default: 37201 + 82 =
 * 37283, so it starts at 37284.
 */
private fun speech_ui_formcard_measures_measure_action_deviation_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_deviation", 
  key = "speech_ui_formcard_measures_measure_action_deviation",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34346, 92),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38484, 88),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37284, 96),
    ),
)
}

/**
 * This entry starts right after the early badge in English: 34211 + 55 = 34266, so it begins at
 * 34267.
 */
private fun speech_ui_formcard_measures_measure_action_deviation_short_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_deviation_short", 
  key = "speech_ui_formcard_measures_measure_action_deviation_short",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34267, 78),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38409, 74),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37201, 82),
    ),
)
}

/**
 * The "_short" entry again precedes the long form. English: 34439 + 69 = 34508, so this entry
 * begins at 34509.
 */
private fun speech_ui_formcard_measures_measure_action_done_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_done", 
  key = "speech_ui_formcard_measures_measure_action_done",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34509, 79),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38643, 75),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37455, 83),
    ),
)
}

/**
 * 34346 + 92 = 34438, so this English entry starts at 34439. That is directly after the long
 * deviation entry.
 */
private fun speech_ui_formcard_measures_measure_action_done_short_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_done_short", 
  key = "speech_ui_formcard_measures_measure_action_done_short",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34439, 69),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38573, 69),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37381, 73),
    ),
)
}

/**
 * The French entry is 79 bytes, while the default entry is 87. The French short and long forms
 * here happen to differ only in offset, not in how the size is stored.
 */
private fun speech_ui_formcard_measures_measure_action_not_done_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_not_done", 
  key = "speech_ui_formcard_measures_measure_action_not_done",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34667, 79),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38797, 79),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37625, 87),
    ),
)
}

private fun speech_ui_formcard_measures_measure_action_not_done_short_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_not_done_short", 
  key = "speech_ui_formcard_measures_measure_action_not_done_short",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34589, 77),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38719, 77),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37539, 85),
    ),
)
}

/**
 * English places this entry after its "_short" form: 34747 + 83 = 34830, so it starts at 34831.
 */
private fun speech_ui_formcard_measures_measure_action_not_needed_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_not_needed", 
  key = "speech_ui_formcard_measures_measure_action_not_needed",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34831, 77),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38965, 81),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37793, 77),
    ),
)
}

/**
 * The "_short" suffix says nothing about byte count. In the default file this entry is 79 bytes
 * against 77 for the long form, and in French it is 87 against 81.
 */
private fun speech_ui_formcard_measures_measure_action_not_needed_short_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_not_needed_short", 
  key = "speech_ui_formcard_measures_measure_action_not_needed_short",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34747, 83),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 38877, 87),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37713, 79),
    ),
)
}

/**
 * English: 34909 + 77 = 34986, so this entry starts at 34987. French: 39047 + 77 = 39124, so it
 * starts at 39125.
 */
private fun speech_ui_formcard_measures_measure_action_postpone_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_postpone", 
  key = "speech_ui_formcard_measures_measure_action_postpone",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34987, 71),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 39125, 71),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37953, 75),
    ),
)
}

private fun speech_ui_formcard_measures_measure_action_postpone_short_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_postpone_short", 
  key = "speech_ui_formcard_measures_measure_action_postpone_short",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 34909, 77),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 39047, 77),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 37871, 81),
    ),
)
}

/**
 * The three files agree on a 70-byte length here. The offsets still differ per file: 35136, 39274
 * and 38106.
 */
private fun speech_ui_formcard_measures_measure_action_refused_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_refused", 
  key = "speech_ui_formcard_measures_measure_action_refused",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 35136, 70),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 39274, 70),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 38106, 70),
    ),
)
}

/**
 * 35059 + 76 = 35135, so the long form declared above begins at 35136 in English.
 */
private fun speech_ui_formcard_measures_measure_action_refused_short_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_refused_short", 
  key = "speech_ui_formcard_measures_measure_action_refused_short",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 35059, 76),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 39197, 76),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 38029, 76),
    ),
)
}

/**
 * The French long form is 74 bytes, shorter than its 80-byte "_short" counterpart. Sizes must come
 * from the files themselves, not be inferred from the key names.
 */
private fun speech_ui_formcard_measures_measure_action_resident_absent_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_resident_absent", 
  key = "speech_ui_formcard_measures_measure_action_resident_absent",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 35288, 86),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 39426, 74),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 38262, 90),
    ),
)
}

/**
 * This is the last key in this file. The default entry spans 38177 to 38260, and the long form
 * begins at 38262 (38177 + 84 = 38261).
 */
private fun speech_ui_formcard_measures_measure_action_resident_absent_short_delegate(): StringResource  {
    return StringResource(
  id = "string:speech_ui_formcard_measures_measure_action_resident_absent_short", 
  key = "speech_ui_formcard_measures_measure_action_resident_absent_short",
    items = setOf(
      ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 35207, 80),
      ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 39345, 80),
      ResourceItem(setOf(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 38177, 84),
    ),
)
}

// String resource accessors and the private functions that build their resource entries
// (English, French and the default strings file, each with its offset and size).

private fun speechUiFormcardMeasuresOnDemandMedicationDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_measures_on_demand_medication", 
  key = "speech_ui_formcard_measures_on_demand_medication",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 35375L,
      size = 84L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 39501L,
      size = 92L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 38353L,
      size = 80L,
    ),
  ),
)

/**
 * Within one .cvr file, entries lie back to back with a single byte between them. The English
 * entry above ends at 35375 + 84 = 35459, and this one starts at 35460. If one size changed
 * without shifting every later offset in that same file, the read would spill into the
 * neighbouring string.
 */
private fun speechUiFormcardMeasuresRemarkDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_measures_remark", 
  key = "speech_ui_formcard_measures_remark",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 35460L,
      size = 50L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 39594L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 38434L,
      size = 54L,
    ),
  ),
)

/**
 * The three files keep separate offset sequences because each language has its own sizes. Here
 * French starts at 39594 + 54 + 1 = 39649 and the default file at 38434 + 54 + 1 = 38489. Each
 * follows the remark entry in its own file only.
 */
private fun speechUiFormcardMeasuresTimeframeModalTitleDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_measures_timeframe_modal_title", 
  key = "speech_ui_formcard_measures_timeframe_modal_title",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 35511L,
      size = 73L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 39649L,
      size = 85L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 38489L,
      size = 77L,
    ),
  ),
)

/**
 * The item with empty qualifiers points at the values folder without a language suffix. Compose
 * resources picks it when the current language is neither English nor French. All three sizes
 * happen to be 76 here, yet the offsets still differ per file.
 */
private fun speechUiFormcardMeasuresTimeframeTemplateExactDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_measures_timeframe_template_exact", 
  key = "speech_ui_formcard_measures_timeframe_template_exact",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 35585L,
      size = 76L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 39735L,
      size = 76L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 38567L,
      size = 76L,
    ),
  ),
)

private fun speechUiFormcardMeasuresTimeframeTemplateRangeShortDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_measures_timeframe_template_range_short", 
  key = "speech_ui_formcard_measures_timeframe_template_range_short",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 35662L,
      size = 90L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 39812L,
      size = 90L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 38644L,
      size = 90L,
    ),
  ),
)

/**
 * In every builder here the id is the key with a string: prefix. A rename has to change both, and
 * this one's sizes are equal in all three files at 102.
 */
private fun speechUiFormcardMeasuresTimeframeTemplateRangeWithNameDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_measures_timeframe_template_range_with_name", 
  key = "speech_ui_formcard_measures_timeframe_template_range_with_name",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 35753L,
      size = 102L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 39903L,
      size = 102L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 38735L,
      size = 102L,
    ),
  ),
)

private fun speechUiFormcardMeasuresWithoutTimeDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_measures_without_time", 
  key = "speech_ui_formcard_measures_without_time",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 35856L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40006L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 38838L,
      size = 68L,
    ),
  ),
)

private fun speechUiFormcardMedicationDosageLabelDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_medication_dosage_label", 
  key = "speech_ui_formcard_medication_dosage_label",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 35921L,
      size = 58L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40071L,
      size = 58L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 38907L,
      size = 62L,
    ),
  ),
)

private fun speechUiFormcardMedicationDosageModalBasedOnVitalDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_medication_dosage_modal_based_on_vital", 
  key = "speech_ui_formcard_medication_dosage_modal_based_on_vital",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 35980L,
      size = 93L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40130L,
      size = 97L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 38970L,
      size = 89L,
    ),
  ),
)

private fun speechUiFormcardMedicationDosageModalLookupValueDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_medication_dosage_modal_lookup_value", 
  key = "speech_ui_formcard_medication_dosage_modal_lookup_value",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36074L,
      size = 79L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40228L,
      size = 91L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39060L,
      size = 83L,
    ),
  ),
)

/**
 * The French entry is 8 bytes longer than the English one, 107 against 99. The next French offset
 * is 40320 + 107 + 1 = 40428.
 */
private fun speechUiFormcardMedicationDosageModalRemainingTimeframesDelegate():
    StringResource = StringResource(
  id = "string:speech_ui_formcard_medication_dosage_modal_remaining_timeframes", 
  key = "speech_ui_formcard_medication_dosage_modal_remaining_timeframes",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36154L,
      size = 99L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40320L,
      size = 107L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39144L,
      size = 99L,
    ),
  ),
)

private fun speechUiFormcardMedicationDosageModalTableHeaderAmountDelegate():
    StringResource = StringResource(
  id = "string:speech_ui_formcard_medication_dosage_modal_table_header_amount", 
  key = "speech_ui_formcard_medication_dosage_modal_table_header_amount",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36254L,
      size = 78L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40428L,
      size = 82L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39244L,
      size = 78L,
    ),
  ),
)

private fun speechUiFormcardMedicationDosageModalTableHeaderFromDelegate():
    StringResource = StringResource(
  id = "string:speech_ui_formcard_medication_dosage_modal_table_header_from", 
  key = "speech_ui_formcard_medication_dosage_modal_table_header_from",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36333L,
      size = 76L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40511L,
      size = 80L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39323L,
      size = 76L,
    ),
  ),
)

/**
 * The default entry is 90 bytes against 74 in English. The plan label below therefore starts in
 * the default file at 39400 + 90 + 1 = 39491.
 */
private fun speechUiFormcardMedicationDosageModalTableHeaderToDelegate():
    StringResource = StringResource(
  id = "string:speech_ui_formcard_medication_dosage_modal_table_header_to", 
  key = "speech_ui_formcard_medication_dosage_modal_table_header_to",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36410L,
      size = 74L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40592L,
      size = 78L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39400L,
      size = 90L,
    ),
  ),
)

private fun speechUiFormcardMedicationDosagePlanLabelDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_medication_dosage_plan_label", 
  key = "speech_ui_formcard_medication_dosage_plan_label",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36485L,
      size = 75L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40671L,
      size = 75L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39491L,
      size = 71L,
    ),
  ),
)

private fun speechUiFormcardMedicationMedicationLabelDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_medication_medication_label", 
  key = "speech_ui_formcard_medication_medication_label",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36561L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40747L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39563L,
      size = 70L,
    ),
  ),
)

/**
 * This hint is among the largest entries in the set, 144 to 160 bytes. The missing-vital hint
 * follows it in English at 36632 + 144 + 1 = 36777.
 */
private fun speechUiFormcardMedicationMissingDosagePlanEntryHintDelegate():
    StringResource = StringResource(
  id = "string:speech_ui_formcard_medication_missing_dosage_plan_entry_hint", 
  key = "speech_ui_formcard_medication_missing_dosage_plan_entry_hint",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36632L,
      size = 144L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40818L,
      size = 160L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39634L,
      size = 148L,
    ),
  ),
)

/**
 * The default file holds a longer entry here than English and French, 184 bytes against 168. In
 * English the offline excretion entry follows at 36777 + 168 + 1 = 36946.
 */
private fun speechUiFormcardMedicationMissingVitalHintDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_medication_missing_vital_hint", 
  key = "speech_ui_formcard_medication_missing_vital_hint",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36777L,
      size = 168L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 40979L,
      size = 168L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39783L,
      size = 184L,
    ),
  ),
)

/**
 * In each file this entry comes after its offline variant, not before it. In the default file the
 * offline entry ends at 39968 + 159 = 40127, so this one starts at 40128.
 */
private fun speechUiFormcardMfdExcretionFillingFailedDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_mfd_excretion_filling_failed", 
  key = "speech_ui_formcard_mfd_excretion_filling_failed",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 37090L,
      size = 115L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 41324L,
      size = 143L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 40128L,
      size = 143L,
    ),
  ),
)

/**
 * This offline variant sits before the plain filling-failed entry in every .cvr file, even though
 * it is declared after it. In English, 36946 + 143 + 1 = 37090, which is where the entry above
 * starts. Offsets follow the byte layout of each file, not the order of declarations, so moving or
 * renaming a builder must leave these numbers as they are.
 */
private fun speechUiFormcardMfdExcretionFillingFailedOfflineDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_mfd_excretion_filling_failed_offline", 
  key = "speech_ui_formcard_mfd_excretion_filling_failed_offline",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 36946L,
      size = 143L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 41148L,
      size = 175L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 39968L,
      size = 159L,
    ),
  ),
)

/**
 * In every file this label comes straight after the plain excretion message. In English, 37090 +
 * 115 + 1 = 37206, and in French, 41324 + 143 + 1 = 41468.
 */
private fun speechUiFormcardMfsPainCommentLabelDelegate(): StringResource = StringResource(
  id = "string:speech_ui_formcard_mfs_pain_comment_label", 
  key = "speech_ui_formcard_mfs_pain_comment_label",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 37206L,
      size = 61L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 41468L,
      size = 61L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 40272L,
      size = 61L,
    ),
  ),
)

/**
 * The plain pain message also follows its offline variant in the files, mirroring the excretion
 * pair. In English, 37268 + 134 + 1 = 37403, and in French, 41530 + 166 + 1 = 41697.
 */
private fun speechUiFormcardMfsPainFillingFailedDelegate(): StringResource = StringResource(
  id = "string:speech_ui_formcard_mfs_pain_filling_failed", 
  key = "speech_ui_formcard_mfs_pain_filling_failed",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 37403L,
      size = 102L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 41697L,
      size = 134L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 40485L,
      size = 134L,
    ),
  ),
)

/**
 * This offline entry starts right after the comment label, at 37206 + 61 + 1 = 37268. Its sizes
 * differ in all three languages (134, 166, 150), so the gap between the files widens from here.
 */
private fun speechUiFormcardMfsPainFillingFailedOfflineDelegate(): StringResource =
    StringResource(
  id = "string:speech_ui_formcard_mfs_pain_filling_failed_offline", 
  key = "speech_ui_formcard_mfs_pain_filling_failed_offline",
  items = setOf(
    ResourceItem(
      qualifiers = languageQualifierSet("en"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr",
      offset = 37268L,
      size = 134L,
    ),
    ResourceItem(
      qualifiers = languageQualifierSet("fr"),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr",
      offset = 41530L,
      size = 166L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr",
      offset = 40334L,
      size = 150L,
    ),
  ),
)

/**
 * Each accessor calls its builder on every read, so each access constructs a new StringResource
 * and a new item set, and nothing is cached in this file. Accessors are not grouped the way the
 * builders are, so their order says nothing about the .cvr layout.
 */
public val Res.string.medication_dosage_modal_table_header_amount: StringResource
  get() = speechUiFormcardMedicationDosageModalTableHeaderAmountDelegate()

public val Res.string.medication_dosage_modal_table_header_to: StringResource
  get() = speechUiFormcardMedicationDosageModalTableHeaderToDelegate()

/**
 * The property name drops the speech_ui_formcard_ prefix, while the key inside the resource keeps
 * it. Searching for the property name alone will not find the string's key.
 */
public val Res.string.medication_medication_label: StringResource
  get() = speechUiFormcardMedicationMedicationLabelDelegate()

public val Res.string.body_weight_bmi_height_text: StringResource
  get() = speechUiFormcardBodyWeightBmiHeightTextDelegate()

/**
 * Here only speech_ui_ is dropped, unlike the formcard accessors around it. Property names
 * therefore do not map back to keys by one fixed rule.
 */
public val Res.string.error_wound_length_not_provided: StringResource
  get() = speechUiErrorWoundLengthNotProvidedDelegate()

public val Res.string.measures_measure_action_postpone_short: StringResource
  get() = speechUiFormcardMeasuresMeasureActionPostponeShortDelegate()

public val Res.string.measures_measure_action_resident_absent: StringResource
  get() = speechUiFormcardMeasuresMeasureActionResidentAbsentDelegate()

/**
 * In the default file this entry is 68 bytes against 64 in English and French. The dosage label
 * starts there at 38838 + 68 + 1 = 38907.
 */
public val Res.string.measures_without_time: StringResource
  get() = speechUiFormcardMeasuresWithoutTimeDelegate()

public val Res.string.mfd_excretion_filling_failed_offline: StringResource
  get() = speechUiFormcardMfdExcretionFillingFailedOfflineDelegate()

public val Res.string.measure_schedule_monthly_first: StringResource
  get() = speechUiFormcardMeasureScheduleMonthlyFirstDelegate()

/**
 * This reads the first entry in this set, at English offset 35375. The remark entry sits right
 * behind it in each file.
 */
public val Res.string.measures_on_demand_medication: StringResource
  get() = speechUiFormcardMeasuresOnDemandMedicationDelegate()

public val Res.string.group_offering_residents_label: StringResource
  get() = speechUiFormcardGroupOfferingResidentsLabelDelegate()

public val Res.string.measures_measure_action_deviation_short: StringResource
  get() = speechUiFormcardMeasuresMeasureActionDeviationShortDelegate()

/**
 * This reads the hint whose default-file entry, 184 bytes, is larger than both translations.
 */
public val Res.string.medication_missing_vital_hint: StringResource
  get() = speechUiFormcardMedicationMissingVitalHintDelegate()
