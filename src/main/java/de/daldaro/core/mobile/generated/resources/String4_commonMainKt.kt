package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.StringResource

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
