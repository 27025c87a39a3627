package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import unnamed.StringResourceSupplier
import unnamed.StringResourceSupplier10
import unnamed.StringResourceSupplier2
import unnamed.StringResourceSupplier9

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
 * Extension properties cannot hold a backing field, so the cached instance lives in this private
 * Lazy instead. Kotlin's lazy(initializer) defaults to synchronized mode. The supplier runs at
 * most once, on the first read, even when several threads read at the same moment, and every later
 * read returns that same instance. If the supplier throws, nothing is cached and the next read
 * tries again.
 */
private val speech_ui_error_start_time_required_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier10(3))

/**
 * Reads .value, so every read of this property yields the one cached object. That is the same
 * object the collector above stores in the map under this key.
 */
public val Res.string.speech_ui_error_start_time_required: StringResource
  get() = speech_ui_error_start_time_required_delegate.value

// Creates a new resource instance, as the lazy delegate's initializer does.
public fun getSpeech_ui_error_start_time_required_resource(): StringResource =
    speech_ui_error_start_time_required_delegate()

/**
 * Each resource has its own Lazy, so reading one accessor builds only that entry and never forces
 * its neighbours.
 */
private val speech_ui_error_select_status_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier9(22))

public val Res.string.speech_ui_error_select_status: StringResource
  get() = speech_ui_error_select_status_delegate.value

/**
 * This goes through the delegate call rather than reading .value. Where one shared instance
 * matters, for example when comparing against entries placed in the collected map, use the
 * property instead.
 */
public fun getSpeech_ui_error_select_status_resource(): StringResource =
    speech_ui_error_select_status_delegate()

private val speech_ui_error_select_resident_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier9(11))

public val Res.string.speech_ui_error_select_resident: StringResource
  get() = speech_ui_error_select_resident_delegate.value

/**
 * The supplier class varies from entry to entry, and the class together with its argument is the
 * only input shown to what this delegate builds. A delegate line copied to add a new resource
 * needs both changed, or two accessors end up built from the same supplier call.
 */
private val speech_ui_error_select_fixation_type_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier2(8))

public val Res.string.speech_ui_error_select_fixation_type: StringResource
  get() = speech_ui_error_select_fixation_type_delegate.value

private val speech_ui_error_select_fingertest_option_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier(26))

public val Res.string.speech_ui_error_select_fingertest_option: StringResource
  get() = speech_ui_error_select_fingertest_option_delegate.value

private val speech_ui_error_select_categories_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier(14))

public val Res.string.speech_ui_error_select_categories: StringResource
  get() = speech_ui_error_select_categories_delegate.value

private val speech_ui_error_select_body_regions_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier(2))

public val Res.string.speech_ui_error_select_body_regions: StringResource
  get() = speech_ui_error_select_body_regions_delegate.value

private val speech_ui_error_select_at_least_one_participant_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier10(20))

public val Res.string.speech_ui_error_select_at_least_one_participant: StringResource
  get() = speech_ui_error_select_at_least_one_participant_delegate.value

private val speech_ui_error_select_at_least_one_offering_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier10(8))

public val Res.string.speech_ui_error_select_at_least_one_offering: StringResource
  get() = speech_ui_error_select_at_least_one_offering_delegate.value

private val speech_ui_error_select_at_least_one_measure_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier9(26))

public val Res.string.speech_ui_error_select_at_least_one_measure: StringResource
  get() = speech_ui_error_select_at_least_one_measure_delegate.value

private val speech_ui_error_select_action_type_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier9(14))

public val Res.string.speech_ui_error_select_action_type: StringResource
  get() = speech_ui_error_select_action_type_delegate.value

private val speech_ui_error_second_care_giver_required_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier9(2))

public val Res.string.speech_ui_error_second_care_giver_required: StringResource
  get() = speech_ui_error_second_care_giver_required_delegate.value

private val speech_ui_error_rest_pain_not_provided_delegate:
    Lazy<StringResource> =
    lazy(StringResourceSupplier9(0))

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
