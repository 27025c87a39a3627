@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/de.daldaro.core.mobile.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainString5Resources(map: MutableMap<String, StringResource>) {
  map.put("auth_screen_create_profile", Res.string.auth_screen_create_profile)
  map.put("care_report_speech_editor_placeholder", Res.string.care_report_speech_editor_placeholder)
  map.put("common_cancel", Res.string.common_cancel)
  map.put("consent_required_hint", Res.string.consent_required_hint)
  map.put("name_recording_done", Res.string.name_recording_done)
  map.put("name_recording_read_aloud", Res.string.name_recording_read_aloud)
  map.put("name_recording_skip_phrase", Res.string.name_recording_skip_phrase)
  map.put("settings_models_no_model_found", Res.string.settings_models_no_model_found)
  map.put("settings_models_update_info_refresh", Res.string.settings_models_update_info_refresh)
  map.put("sis_conversation_remove_session", Res.string.sis_conversation_remove_session)
  map.put("speech_ui_formcard_mfs_pain_level_label", Res.string.speech_ui_formcard_mfs_pain_level_label)
  map.put("speech_ui_formcard_mfs_pain_load_label", Res.string.speech_ui_formcard_mfs_pain_load_label)
  map.put("speech_ui_formcard_mfs_pain_painfree_through_medication_label", Res.string.speech_ui_formcard_mfs_pain_painfree_through_medication_label)
  map.put("speech_ui_formcard_mfs_pain_quality_label", Res.string.speech_ui_formcard_mfs_pain_quality_label)
  map.put("speech_ui_formcard_mfs_pain_quantity_label", Res.string.speech_ui_formcard_mfs_pain_quantity_label)
  map.put("speech_ui_formcard_note_placeholder", Res.string.speech_ui_formcard_note_placeholder)
  map.put("speech_ui_formcard_note_visibility_private", Res.string.speech_ui_formcard_note_visibility_private)
  map.put("speech_ui_formcard_note_visibility_public", Res.string.speech_ui_formcard_note_visibility_public)
  map.put("speech_ui_formcard_pain_vrs_pain_level_intolerable", Res.string.speech_ui_formcard_pain_vrs_pain_level_intolerable)
  map.put("speech_ui_formcard_pain_vrs_pain_level_light", Res.string.speech_ui_formcard_pain_vrs_pain_level_light)
  map.put("speech_ui_formcard_pain_vrs_pain_level_moderate", Res.string.speech_ui_formcard_pain_vrs_pain_level_moderate)
  map.put("speech_ui_formcard_pain_vrs_pain_level_none", Res.string.speech_ui_formcard_pain_vrs_pain_level_none)
  map.put("speech_ui_formcard_pain_vrs_pain_level_strong", Res.string.speech_ui_formcard_pain_vrs_pain_level_strong)
  map.put("speech_ui_formcard_pain_vrs_pain_level_very_strong", Res.string.speech_ui_formcard_pain_vrs_pain_level_very_strong)
  map.put("speech_ui_formcard_positioning_history_previous_label", Res.string.speech_ui_formcard_positioning_history_previous_label)
  map.put("speech_ui_formcard_title_action_simple_intent", Res.string.speech_ui_formcard_title_action_simple_intent)
  map.put("speech_ui_formcard_title_assessment", Res.string.speech_ui_formcard_title_assessment)
  map.put("speech_ui_formcard_title_measure_group", Res.string.speech_ui_formcard_title_measure_group)
  map.put("speech_ui_formcard_title_new_planned_measure", Res.string.speech_ui_formcard_title_new_planned_measure)
  map.put("speech_ui_formcard_title_nutrition", Res.string.speech_ui_formcard_title_nutrition)
  map.put("speech_ui_formcard_title_pain", Res.string.speech_ui_formcard_title_pain)
  map.put("speech_ui_formcard_title_vital_dependent_medication", Res.string.speech_ui_formcard_title_vital_dependent_medication)
  map.put("speech_ui_formcard_vitals_vital_name_diastole", Res.string.speech_ui_formcard_vitals_vital_name_diastole)
  map.put("speech_ui_formcard_vitals_vital_name_energy_demand", Res.string.speech_ui_formcard_vitals_vital_name_energy_demand)
  map.put("speech_ui_formcard_vitals_vital_name_inr", Res.string.speech_ui_formcard_vitals_vital_name_inr)
  map.put("speech_ui_formcard_vitals_vital_name_systole", Res.string.speech_ui_formcard_vitals_vital_name_systole)
  map.put("speech_ui_formcard_vitals_warning_above_threshold", Res.string.speech_ui_formcard_vitals_warning_above_threshold)
  map.put("speech_ui_formcard_vitals_warning_below_threshold", Res.string.speech_ui_formcard_vitals_warning_below_threshold)
  map.put("speech_ui_formcard_wounds_auto_filling_failed", Res.string.speech_ui_formcard_wounds_auto_filling_failed)
  map.put("speech_ui_formcard_wounds_auto_filling_failed_offline", Res.string.speech_ui_formcard_wounds_auto_filling_failed_offline)
  map.put("speech_ui_formcard_wounds_no_region_selected", Res.string.speech_ui_formcard_wounds_no_region_selected)
  map.put("speech_ui_generic_date_number_slot_error_above_valid_range", Res.string.speech_ui_generic_date_number_slot_error_above_valid_range)
  map.put("speech_ui_generic_date_number_slot_error_below_valid_range", Res.string.speech_ui_generic_date_number_slot_error_below_valid_range)
  map.put("speech_ui_generic_date_time_slot_error_must_not_be_after", Res.string.speech_ui_generic_date_time_slot_error_must_not_be_after)
  map.put("speech_ui_generic_date_time_slot_error_must_not_be_before", Res.string.speech_ui_generic_date_time_slot_error_must_not_be_before)
  map.put("speech_ui_generic_date_time_slot_error_must_not_be_in_future", Res.string.speech_ui_generic_date_time_slot_error_must_not_be_in_future)
  map.put("speech_ui_generic_date_time_slot_error_must_not_be_in_past", Res.string.speech_ui_generic_date_time_slot_error_must_not_be_in_past)
  map.put("speech_ui_generic_error_details_label", Res.string.speech_ui_generic_error_details_label)
  map.put("speech_ui_generic_error_subtitle", Res.string.speech_ui_generic_error_subtitle)
  map.put("speech_ui_generic_error_title", Res.string.speech_ui_generic_error_title)
  map.put("speech_ui_generic_text_slot_outlined_placeholder", Res.string.speech_ui_generic_text_slot_outlined_placeholder)
  map.put("speech_ui_generic_text_slot_placeholder", Res.string.speech_ui_generic_text_slot_placeholder)
  map.put("speech_ui_hospital_formcard_measures_without_time", Res.string.speech_ui_hospital_formcard_measures_without_time)
  map.put("speech_ui_name_speech_resolution_generic_hint", Res.string.speech_ui_name_speech_resolution_generic_hint)
  map.put("speech_ui_name_speech_resolution_hint", Res.string.speech_ui_name_speech_resolution_hint)
  map.put("speech_ui_please_speak_nudge", Res.string.speech_ui_please_speak_nudge)
  map.put("speech_ui_report_error_button_label", Res.string.speech_ui_report_error_button_label)
  map.put("speech_ui_report_error_done_headline", Res.string.speech_ui_report_error_done_headline)
  map.put("speech_ui_report_error_done_text", Res.string.speech_ui_report_error_done_text)
  map.put("speech_ui_report_error_freeform_back_button_label", Res.string.speech_ui_report_error_freeform_back_button_label)
  map.put("speech_ui_report_error_freeform_send_button_label", Res.string.speech_ui_report_error_freeform_send_button_label)
  map.put("speech_ui_report_error_freeform_text_placeholder", Res.string.speech_ui_report_error_freeform_text_placeholder)
  map.put("speech_ui_report_error_headline", Res.string.speech_ui_report_error_headline)
  map.put("speech_ui_report_error_option_not_specified", Res.string.speech_ui_report_error_option_not_specified)
  map.put("speech_ui_report_error_option_other", Res.string.speech_ui_report_error_option_other)
  map.put("speech_ui_resident_selection_required", Res.string.speech_ui_resident_selection_required)
  map.put("speech_ui_retry_filling_button_label", Res.string.speech_ui_retry_filling_button_label)
  map.put("speech_ui_room_speech_resolution_hint", Res.string.speech_ui_room_speech_resolution_hint)
  map.put("speech_ui_select_patient", Res.string.speech_ui_select_patient)
  map.put("speech_ui_select_resident", Res.string.speech_ui_select_resident)
  map.put("speech_ui_submit_or_cancel_failed_modal_message", Res.string.speech_ui_submit_or_cancel_failed_modal_message)
  map.put("speech_ui_submit_or_cancel_failed_modal_title", Res.string.speech_ui_submit_or_cancel_failed_modal_title)
  map.put("speech_ui_suggestion_form_label", Res.string.speech_ui_suggestion_form_label)
  map.put("speech_ui_unmatched_measure_add", Res.string.speech_ui_unmatched_measure_add)
  map.put("speech_ui_unmatched_measure_adhoc_label", Res.string.speech_ui_unmatched_measure_adhoc_label)
  map.put("speech_ui_unmatched_measure_all_measures", Res.string.speech_ui_unmatched_measure_all_measures)
  map.put("speech_ui_unmatched_measure_done_button", Res.string.speech_ui_unmatched_measure_done_button)
  map.put("speech_ui_unmatched_measure_empty_search", Res.string.speech_ui_unmatched_measure_empty_search)
  map.put("speech_ui_unmatched_measure_no_results", Res.string.speech_ui_unmatched_measure_no_results)
  map.put("speech_ui_unmatched_measure_no_time_label", Res.string.speech_ui_unmatched_measure_no_time_label)
  map.put("speech_ui_unmatched_measure_search_placeholder", Res.string.speech_ui_unmatched_measure_search_placeholder)
  map.put("speech_ui_unmatched_measure_suggestions_header", Res.string.speech_ui_unmatched_measure_suggestions_header)
  map.put("speech_ui_validation_modal_external_error_title", Res.string.speech_ui_validation_modal_external_error_title)
  map.put("speech_ui_validation_modal_title", Res.string.speech_ui_validation_modal_title)
  map.put("sync_modal_all_uploaded", Res.string.sync_modal_all_uploaded)
  map.put("sync_modal_batch_button_discard_all_errors", Res.string.sync_modal_batch_button_discard_all_errors)
  map.put("sync_modal_batch_button_retry_all", Res.string.sync_modal_batch_button_retry_all)
  map.put("sync_modal_discard_modal_body", Res.string.sync_modal_discard_modal_body)
  map.put("sync_modal_discard_modal_button_abort", Res.string.sync_modal_discard_modal_button_abort)
  map.put("sync_modal_discard_modal_button_confirm", Res.string.sync_modal_discard_modal_button_confirm)
  map.put("sync_modal_discard_modal_title", Res.string.sync_modal_discard_modal_title)
  map.put("sync_modal_legend_auto_update_status", Res.string.sync_modal_legend_auto_update_status)
  map.put("sync_modal_legend_out_of_date_status", Res.string.sync_modal_legend_out_of_date_status)
  map.put("sync_modal_legend_up_to_date_status", Res.string.sync_modal_legend_up_to_date_status)
  map.put("sync_modal_retry_modal_body", Res.string.sync_modal_retry_modal_body)
  map.put("sync_modal_retry_modal_button_abort", Res.string.sync_modal_retry_modal_button_abort)
  map.put("sync_modal_retry_modal_button_confirm", Res.string.sync_modal_retry_modal_button_confirm)
  map.put("sync_modal_retry_modal_title", Res.string.sync_modal_retry_modal_title)
  map.put("sync_modal_tabs_incoming", Res.string.sync_modal_tabs_incoming)
  map.put("sync_modal_tabs_outgoing", Res.string.sync_modal_tabs_outgoing)
  map.put("sync_modal_title", Res.string.sync_modal_title)
  map.put("syncable_created_at", Res.string.syncable_created_at)
  map.put("syncable_synced_at", Res.string.syncable_synced_at)
  map.put("system_check", Res.string.system_check)
  map.put("system_check_close", Res.string.system_check_close)
  map.put("system_check_repeat", Res.string.system_check_repeat)
}

internal val Res.string.auth_screen_create_profile: StringResource by lazy {
      StringResource("string:auth_screen_create_profile", "auth_screen_create_profile", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 37506, 54),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 41832, 58),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 40620, 54),
    ))
    }

internal val Res.string.care_report_speech_editor_placeholder: StringResource by lazy {
      StringResource("string:care_report_speech_editor_placeholder", "care_report_speech_editor_placeholder", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 37561, 69),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 41891, 89),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 40675, 101),
    ))
    }

internal val Res.string.common_cancel: StringResource by lazy {
      StringResource("string:common_cancel", "common_cancel", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 37631, 29),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 41981, 33),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 40777, 33),
    ))
    }

internal val Res.string.consent_required_hint: StringResource by lazy {
      StringResource("string:consent_required_hint", "consent_required_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 37661, 53),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42015, 109),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 40811, 109),
    ))
    }

internal val Res.string.name_recording_done: StringResource by lazy {
      StringResource("string:name_recording_done", "name_recording_done", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 37715, 35),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42125, 39),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 40921, 35),
    ))
    }

internal val Res.string.name_recording_read_aloud: StringResource by lazy {
      StringResource("string:name_recording_read_aloud", "name_recording_read_aloud", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 37751, 57),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42165, 97),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 40957, 93),
    ))
    }

internal val Res.string.name_recording_skip_phrase: StringResource by lazy {
      StringResource("string:name_recording_skip_phrase", "name_recording_skip_phrase", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 37809, 50),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42263, 58),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41051, 58),
    ))
    }

internal val Res.string.settings_models_no_model_found: StringResource by lazy {
      StringResource("string:settings_models_no_model_found", "settings_models_no_model_found", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 37860, 58),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42322, 66),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41110, 66),
    ))
    }

internal val Res.string.settings_models_update_info_refresh: StringResource by lazy {
      StringResource("string:settings_models_update_info_refresh", "settings_models_update_info_refresh", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 37919, 83),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42389, 111),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41177, 99),
    ))
    }

internal val Res.string.sis_conversation_remove_session: StringResource by lazy {
      StringResource("string:sis_conversation_remove_session", "sis_conversation_remove_session", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38003, 67),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42501, 71),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41277, 67),
    ))
    }

internal val Res.string.speech_ui_formcard_mfs_pain_level_label: StringResource by lazy {
      StringResource("string:speech_ui_formcard_mfs_pain_level_label", "speech_ui_formcard_mfs_pain_level_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38071, 63),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42573, 63),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41345, 67),
    ))
    }

internal val Res.string.speech_ui_formcard_mfs_pain_load_label: StringResource by lazy {
      StringResource("string:speech_ui_formcard_mfs_pain_load_label", "speech_ui_formcard_mfs_pain_load_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38135, 54),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42637, 54),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41413, 58),
    ))
    }

internal val Res.string.speech_ui_formcard_mfs_pain_painfree_through_medication_label: StringResource by lazy {
      StringResource("string:speech_ui_formcard_mfs_pain_painfree_through_medication_label", "speech_ui_formcard_mfs_pain_painfree_through_medication_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38190, 105),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42692, 113),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41472, 109),
    ))
    }

internal val Res.string.speech_ui_formcard_mfs_pain_quality_label: StringResource by lazy {
      StringResource("string:speech_ui_formcard_mfs_pain_quality_label", "speech_ui_formcard_mfs_pain_quality_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38296, 65),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42806, 61),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41582, 73),
    ))
    }

internal val Res.string.speech_ui_formcard_mfs_pain_quantity_label: StringResource by lazy {
      StringResource("string:speech_ui_formcard_mfs_pain_quantity_label", "speech_ui_formcard_mfs_pain_quantity_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38362, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42868, 66),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41656, 66),
    ))
    }

internal val Res.string.speech_ui_formcard_note_placeholder: StringResource by lazy {
      StringResource("string:speech_ui_formcard_note_placeholder", "speech_ui_formcard_note_placeholder", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38425, 67),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 42935, 91),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41723, 95),
    ))
    }

internal val Res.string.speech_ui_formcard_note_visibility_private: StringResource by lazy {
      StringResource("string:speech_ui_formcard_note_visibility_private", "speech_ui_formcard_note_visibility_private", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38493, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43027, 62),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41819, 58),
    ))
    }

internal val Res.string.speech_ui_formcard_note_visibility_public: StringResource by lazy {
      StringResource("string:speech_ui_formcard_note_visibility_public", "speech_ui_formcard_note_visibility_public", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38556, 69),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43090, 73),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41878, 73),
    ))
    }

internal val Res.string.speech_ui_formcard_pain_vrs_pain_level_intolerable: StringResource by lazy {
      StringResource("string:speech_ui_formcard_pain_vrs_pain_level_intolerable", "speech_ui_formcard_pain_vrs_pain_level_intolerable", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38626, 74),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43164, 78),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 41952, 78),
    ))
    }

internal val Res.string.speech_ui_formcard_pain_vrs_pain_level_light: StringResource by lazy {
      StringResource("string:speech_ui_formcard_pain_vrs_pain_level_light", "speech_ui_formcard_pain_vrs_pain_level_light", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38701, 60),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43243, 64),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42031, 60),
    ))
    }

internal val Res.string.speech_ui_formcard_pain_vrs_pain_level_moderate: StringResource by lazy {
      StringResource("string:speech_ui_formcard_pain_vrs_pain_level_moderate", "speech_ui_formcard_pain_vrs_pain_level_moderate", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38762, 67),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43308, 67),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42092, 67),
    ))
    }

internal val Res.string.speech_ui_formcard_pain_vrs_pain_level_none: StringResource by lazy {
      StringResource("string:speech_ui_formcard_pain_vrs_pain_level_none", "speech_ui_formcard_pain_vrs_pain_level_none", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38830, 63),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43376, 71),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42160, 67),
    ))
    }

internal val Res.string.speech_ui_formcard_pain_vrs_pain_level_strong: StringResource by lazy {
      StringResource("string:speech_ui_formcard_pain_vrs_pain_level_strong", "speech_ui_formcard_pain_vrs_pain_level_strong", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38894, 61),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43448, 61),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42228, 61),
    ))
    }

internal val Res.string.speech_ui_formcard_pain_vrs_pain_level_very_strong: StringResource by lazy {
      StringResource("string:speech_ui_formcard_pain_vrs_pain_level_very_strong", "speech_ui_formcard_pain_vrs_pain_level_very_strong", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 38956, 74),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43510, 74),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42290, 74),
    ))
    }

internal val Res.string.speech_ui_formcard_positioning_history_previous_label: StringResource by lazy {
      StringResource("string:speech_ui_formcard_positioning_history_previous_label", "speech_ui_formcard_positioning_history_previous_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39031, 85),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43585, 89),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42365, 85),
    ))
    }

internal val Res.string.speech_ui_formcard_title_action_simple_intent: StringResource by lazy {
      StringResource("string:speech_ui_formcard_title_action_simple_intent", "speech_ui_formcard_title_action_simple_intent", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39117, 61),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43675, 61),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42451, 61),
    ))
    }

internal val Res.string.speech_ui_formcard_title_assessment: StringResource by lazy {
      StringResource("string:speech_ui_formcard_title_assessment", "speech_ui_formcard_title_assessment", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39179, 59),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43737, 59),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42513, 63),
    ))
    }

internal val Res.string.speech_ui_formcard_title_measure_group: StringResource by lazy {
      StringResource("string:speech_ui_formcard_title_measure_group", "speech_ui_formcard_title_measure_group", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39239, 58),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43797, 58),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42577, 62),
    ))
    }

internal val Res.string.speech_ui_formcard_title_new_planned_measure: StringResource by lazy {
      StringResource("string:speech_ui_formcard_title_new_planned_measure", "speech_ui_formcard_title_new_planned_measure", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39298, 76),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43856, 80),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42640, 80),
    ))
    }

internal val Res.string.speech_ui_formcard_title_nutrition: StringResource by lazy {
      StringResource("string:speech_ui_formcard_title_nutrition", "speech_ui_formcard_title_nutrition", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39375, 54),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43937, 58),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42721, 58),
    ))
    }

internal val Res.string.speech_ui_formcard_title_pain: StringResource by lazy {
      StringResource("string:speech_ui_formcard_title_pain", "speech_ui_formcard_title_pain", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39430, 45),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 43996, 49),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42780, 49),
    ))
    }

internal val Res.string.speech_ui_formcard_title_vital_dependent_medication: StringResource by lazy {
      StringResource("string:speech_ui_formcard_title_vital_dependent_medication", "speech_ui_formcard_title_vital_dependent_medication", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39476, 91),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44046, 95),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42830, 99),
    ))
    }

internal val Res.string.speech_ui_formcard_vitals_vital_name_diastole: StringResource by lazy {
      StringResource("string:speech_ui_formcard_vitals_vital_name_diastole", "speech_ui_formcard_vitals_vital_name_diastole", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39568, 65),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44142, 65),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42930, 65),
    ))
    }

internal val Res.string.speech_ui_formcard_vitals_vital_name_energy_demand: StringResource by lazy {
      StringResource("string:speech_ui_formcard_vitals_vital_name_energy_demand", "speech_ui_formcard_vitals_vital_name_energy_demand", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39634, 78),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44208, 86),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 42996, 78),
    ))
    }

internal val Res.string.speech_ui_formcard_vitals_vital_name_inr: StringResource by lazy {
      StringResource("string:speech_ui_formcard_vitals_vital_name_inr", "speech_ui_formcard_vitals_vital_name_inr", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39713, 52),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44295, 52),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43075, 52),
    ))
    }

internal val Res.string.speech_ui_formcard_vitals_vital_name_systole: StringResource by lazy {
      StringResource("string:speech_ui_formcard_vitals_vital_name_systole", "speech_ui_formcard_vitals_vital_name_systole", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39766, 64),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44348, 64),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43128, 64),
    ))
    }

internal val Res.string.speech_ui_formcard_vitals_warning_above_threshold: StringResource by lazy {
      StringResource("string:speech_ui_formcard_vitals_warning_above_threshold", "speech_ui_formcard_vitals_warning_above_threshold", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39831, 85),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44413, 85),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43193, 89),
    ))
    }

internal val Res.string.speech_ui_formcard_vitals_warning_below_threshold: StringResource by lazy {
      StringResource("string:speech_ui_formcard_vitals_warning_below_threshold", "speech_ui_formcard_vitals_warning_below_threshold", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39917, 85),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44499, 85),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43283, 89),
    ))
    }

internal val Res.string.speech_ui_formcard_wounds_auto_filling_failed: StringResource by lazy {
      StringResource("string:speech_ui_formcard_wounds_auto_filling_failed", "speech_ui_formcard_wounds_auto_filling_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40003, 117),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44585, 125),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43373, 125),
    ))
    }

internal val Res.string.speech_ui_formcard_wounds_auto_filling_failed_offline: StringResource by lazy {
      StringResource("string:speech_ui_formcard_wounds_auto_filling_failed_offline", "speech_ui_formcard_wounds_auto_filling_failed_offline", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40121, 149),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44711, 157),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43499, 153),
    ))
    }

internal val Res.string.speech_ui_formcard_wounds_no_region_selected: StringResource by lazy {
      StringResource("string:speech_ui_formcard_wounds_no_region_selected", "speech_ui_formcard_wounds_no_region_selected", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40271, 84),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44869, 116),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43653, 112),
    ))
    }

internal val Res.string.speech_ui_generic_date_number_slot_error_above_valid_range: StringResource by lazy {
      StringResource("string:speech_ui_generic_date_number_slot_error_above_valid_range", "speech_ui_generic_date_number_slot_error_above_valid_range", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40356, 106),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 44986, 106),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43766, 114),
    ))
    }

internal val Res.string.speech_ui_generic_date_number_slot_error_below_valid_range: StringResource by lazy {
      StringResource("string:speech_ui_generic_date_number_slot_error_below_valid_range", "speech_ui_generic_date_number_slot_error_below_valid_range", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40463, 106),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45093, 106),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43881, 114),
    ))
    }

internal val Res.string.speech_ui_generic_date_time_slot_error_must_not_be_after: StringResource by lazy {
      StringResource("string:speech_ui_generic_date_time_slot_error_must_not_be_after", "speech_ui_generic_date_time_slot_error_must_not_be_after", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40570, 104),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45200, 112),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 43996, 108),
    ))
    }

internal val Res.string.speech_ui_generic_date_time_slot_error_must_not_be_before: StringResource by lazy {
      StringResource("string:speech_ui_generic_date_time_slot_error_must_not_be_before", "speech_ui_generic_date_time_slot_error_must_not_be_before", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40675, 105),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45313, 113),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44105, 109),
    ))
    }

internal val Res.string.speech_ui_generic_date_time_slot_error_must_not_be_in_future: StringResource by lazy {
      StringResource("string:speech_ui_generic_date_time_slot_error_must_not_be_in_future", "speech_ui_generic_date_time_slot_error_must_not_be_in_future", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40781, 112),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45427, 120),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44215, 120),
    ))
    }

internal val Res.string.speech_ui_generic_date_time_slot_error_must_not_be_in_past: StringResource by lazy {
      StringResource("string:speech_ui_generic_date_time_slot_error_must_not_be_in_past", "speech_ui_generic_date_time_slot_error_must_not_be_in_past", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40894, 106),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45548, 118),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44336, 126),
    ))
    }

internal val Res.string.speech_ui_generic_error_details_label: StringResource by lazy {
      StringResource("string:speech_ui_generic_error_details_label", "speech_ui_generic_error_details_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41001, 57),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45667, 57),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44463, 57),
    ))
    }

internal val Res.string.speech_ui_generic_error_subtitle: StringResource by lazy {
      StringResource("string:speech_ui_generic_error_subtitle", "speech_ui_generic_error_subtitle", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41059, 64),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45725, 120),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44521, 136),
    ))
    }

internal val Res.string.speech_ui_generic_error_title: StringResource by lazy {
      StringResource("string:speech_ui_generic_error_title", "speech_ui_generic_error_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41124, 65),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45846, 69),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44658, 69),
    ))
    }

internal val Res.string.speech_ui_generic_text_slot_outlined_placeholder: StringResource by lazy {
      StringResource("string:speech_ui_generic_text_slot_outlined_placeholder", "speech_ui_generic_text_slot_outlined_placeholder", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41190, 72),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45916, 76),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44728, 76),
    ))
    }

internal val Res.string.speech_ui_generic_text_slot_placeholder: StringResource by lazy {
      StringResource("string:speech_ui_generic_text_slot_placeholder", "speech_ui_generic_text_slot_placeholder", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41263, 71),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 45993, 75),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44805, 83),
    ))
    }

internal val Res.string.speech_ui_hospital_formcard_measures_without_time: StringResource by lazy {
      StringResource("string:speech_ui_hospital_formcard_measures_without_time", "speech_ui_hospital_formcard_measures_without_time", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41335, 73),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46069, 73),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44889, 73),
    ))
    }

internal val Res.string.speech_ui_name_speech_resolution_generic_hint: StringResource by lazy {
      StringResource("string:speech_ui_name_speech_resolution_generic_hint", "speech_ui_name_speech_resolution_generic_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41409, 97),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46143, 137),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 44963, 129),
    ))
    }

internal val Res.string.speech_ui_name_speech_resolution_hint: StringResource by lazy {
      StringResource("string:speech_ui_name_speech_resolution_hint", "speech_ui_name_speech_resolution_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41507, 93),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46281, 101),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45093, 97),
    ))
    }

internal val Res.string.speech_ui_please_speak_nudge: StringResource by lazy {
      StringResource("string:speech_ui_please_speak_nudge", "speech_ui_please_speak_nudge", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41601, 60),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46383, 84),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45191, 88),
    ))
    }

internal val Res.string.speech_ui_report_error_button_label: StringResource by lazy {
      StringResource("string:speech_ui_report_error_button_label", "speech_ui_report_error_button_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41662, 59),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46468, 71),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45280, 63),
    ))
    }

internal val Res.string.speech_ui_report_error_done_headline: StringResource by lazy {
      StringResource("string:speech_ui_report_error_done_headline", "speech_ui_report_error_done_headline", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41722, 76),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46540, 80),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45344, 76),
    ))
    }

internal val Res.string.speech_ui_report_error_done_text: StringResource by lazy {
      StringResource("string:speech_ui_report_error_done_text", "speech_ui_report_error_done_text", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41799, 136),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46621, 164),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45421, 112),
    ))
    }

internal val Res.string.speech_ui_report_error_freeform_back_button_label: StringResource by lazy {
      StringResource("string:speech_ui_report_error_freeform_back_button_label", "speech_ui_report_error_freeform_back_button_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 41936, 65),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46786, 65),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45534, 69),
    ))
    }

internal val Res.string.speech_ui_report_error_freeform_send_button_label: StringResource by lazy {
      StringResource("string:speech_ui_report_error_freeform_send_button_label", "speech_ui_report_error_freeform_send_button_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42002, 65),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46852, 69),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45604, 65),
    ))
    }

internal val Res.string.speech_ui_report_error_freeform_text_placeholder: StringResource by lazy {
      StringResource("string:speech_ui_report_error_freeform_text_placeholder", "speech_ui_report_error_freeform_text_placeholder", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42068, 76),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 46922, 100),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45670, 112),
    ))
    }

internal val Res.string.speech_ui_report_error_headline: StringResource by lazy {
      StringResource("string:speech_ui_report_error_headline", "speech_ui_report_error_headline", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42145, 59),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47023, 71),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45783, 59),
    ))
    }

internal val Res.string.speech_ui_report_error_option_not_specified: StringResource by lazy {
      StringResource("string:speech_ui_report_error_option_not_specified", "speech_ui_report_error_option_not_specified", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42205, 71),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47095, 71),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45843, 67),
    ))
    }

internal val Res.string.speech_ui_report_error_option_other: StringResource by lazy {
      StringResource("string:speech_ui_report_error_option_other", "speech_ui_report_error_option_other", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42277, 51),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47167, 51),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45911, 55),
    ))
    }

internal val Res.string.speech_ui_resident_selection_required: StringResource by lazy {
      StringResource("string:speech_ui_resident_selection_required", "speech_ui_resident_selection_required", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42329, 89),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47219, 93),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45967, 93),
    ))
    }

internal val Res.string.speech_ui_retry_filling_button_label: StringResource by lazy {
      StringResource("string:speech_ui_retry_filling_button_label", "speech_ui_retry_filling_button_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42419, 64),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47313, 68),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46061, 68),
    ))
    }

internal val Res.string.speech_ui_room_speech_resolution_hint: StringResource by lazy {
      StringResource("string:speech_ui_room_speech_resolution_hint", "speech_ui_room_speech_resolution_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42484, 101),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47382, 101),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46130, 105),
    ))
    }

internal val Res.string.speech_ui_select_patient: StringResource by lazy {
      StringResource("string:speech_ui_select_patient", "speech_ui_select_patient", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42586, 56),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47484, 56),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46236, 52),
    ))
    }

internal val Res.string.speech_ui_select_resident: StringResource by lazy {
      StringResource("string:speech_ui_select_resident", "speech_ui_select_resident", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42643, 53),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47541, 61),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46289, 57),
    ))
    }

internal val Res.string.speech_ui_submit_or_cancel_failed_modal_message: StringResource by lazy {
      StringResource("string:speech_ui_submit_or_cancel_failed_modal_message", "speech_ui_submit_or_cancel_failed_modal_message", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42697, 127),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47603, 111),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46347, 119),
    ))
    }

internal val Res.string.speech_ui_submit_or_cancel_failed_modal_title: StringResource by lazy {
      StringResource("string:speech_ui_submit_or_cancel_failed_modal_title", "speech_ui_submit_or_cancel_failed_modal_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42825, 73),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47715, 93),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46467, 81),
    ))
    }

internal val Res.string.speech_ui_suggestion_form_label: StringResource by lazy {
      StringResource("string:speech_ui_suggestion_form_label", "speech_ui_suggestion_form_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42899, 63),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47809, 63),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46549, 63),
    ))
    }

internal val Res.string.speech_ui_unmatched_measure_add: StringResource by lazy {
      StringResource("string:speech_ui_unmatched_measure_add", "speech_ui_unmatched_measure_add", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 42963, 59),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47873, 67),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46613, 63),
    ))
    }

internal val Res.string.speech_ui_unmatched_measure_adhoc_label: StringResource by lazy {
      StringResource("string:speech_ui_unmatched_measure_adhoc_label", "speech_ui_unmatched_measure_adhoc_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43023, 55),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 47941, 59),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46677, 55),
    ))
    }

internal val Res.string.speech_ui_unmatched_measure_all_measures: StringResource by lazy {
      StringResource("string:speech_ui_unmatched_measure_all_measures", "speech_ui_unmatched_measure_all_measures", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43079, 64),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48001, 72),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46733, 68),
    ))
    }

internal val Res.string.speech_ui_unmatched_measure_done_button: StringResource by lazy {
      StringResource("string:speech_ui_unmatched_measure_done_button", "speech_ui_unmatched_measure_done_button", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43144, 55),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48074, 59),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46802, 55),
    ))
    }

internal val Res.string.speech_ui_unmatched_measure_empty_search: StringResource by lazy {
      StringResource("string:speech_ui_unmatched_measure_empty_search", "speech_ui_unmatched_measure_empty_search", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43200, 80),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48134, 76),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46858, 72),
    ))
    }

internal val Res.string.speech_ui_unmatched_measure_no_results: StringResource by lazy {
      StringResource("string:speech_ui_unmatched_measure_no_results", "speech_ui_unmatched_measure_no_results", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43281, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48211, 66),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46931, 66),
    ))
    }

internal val Res.string.speech_ui_unmatched_measure_no_time_label: StringResource by lazy {
      StringResource("string:speech_ui_unmatched_measure_no_time_label", "speech_ui_unmatched_measure_no_time_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43344, 61),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48278, 69),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 46998, 65),
    ))
    }

internal val Res.string.speech_ui_unmatched_measure_search_placeholder: StringResource by lazy {
      StringResource("string:speech_ui_unmatched_measure_search_placeholder", "speech_ui_unmatched_measure_search_placeholder", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43406, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48348, 70),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47064, 62),
    ))
    }

internal val Res.string.speech_ui_unmatched_measure_suggestions_header: StringResource by lazy {
      StringResource("string:speech_ui_unmatched_measure_suggestions_header", "speech_ui_unmatched_measure_suggestions_header", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43469, 70),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48419, 70),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47127, 70),
    ))
    }

internal val Res.string.speech_ui_validation_modal_external_error_title: StringResource by lazy {
      StringResource("string:speech_ui_validation_modal_external_error_title", "speech_ui_validation_modal_external_error_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43540, 75),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48490, 83),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47198, 87),
    ))
    }

internal val Res.string.speech_ui_validation_modal_title: StringResource by lazy {
      StringResource("string:speech_ui_validation_modal_title", "speech_ui_validation_modal_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43616, 56),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48574, 64),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47286, 60),
    ))
    }

internal val Res.string.sync_modal_all_uploaded: StringResource by lazy {
      StringResource("string:sync_modal_all_uploaded", "sync_modal_all_uploaded", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43673, 47),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48639, 55),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47347, 55),
    ))
    }

internal val Res.string.sync_modal_batch_button_discard_all_errors: StringResource by lazy {
      StringResource("string:sync_modal_batch_button_discard_all_errors", "sync_modal_batch_button_discard_all_errors", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43721, 74),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48695, 78),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47403, 78),
    ))
    }

internal val Res.string.sync_modal_batch_button_retry_all: StringResource by lazy {
      StringResource("string:sync_modal_batch_button_retry_all", "sync_modal_batch_button_retry_all", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43796, 53),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48774, 61),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47482, 65),
    ))
    }

internal val Res.string.sync_modal_discard_modal_body: StringResource by lazy {
      StringResource("string:sync_modal_discard_modal_body", "sync_modal_discard_modal_body", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43850, 89),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48836, 89),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47548, 97),
    ))
    }

internal val Res.string.sync_modal_discard_modal_button_abort: StringResource by lazy {
      StringResource("string:sync_modal_discard_modal_button_abort", "sync_modal_discard_modal_button_abort", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43940, 53),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48926, 57),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47646, 57),
    ))
    }

internal val Res.string.sync_modal_discard_modal_button_confirm: StringResource by lazy {
      StringResource("string:sync_modal_discard_modal_button_confirm", "sync_modal_discard_modal_button_confirm", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 43994, 59),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 48984, 59),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47704, 59),
    ))
    }

internal val Res.string.sync_modal_discard_modal_title: StringResource by lazy {
      StringResource("string:sync_modal_discard_modal_title", "sync_modal_discard_modal_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44054, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49044, 66),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47764, 66),
    ))
    }

internal val Res.string.sync_modal_legend_auto_update_status: StringResource by lazy {
      StringResource("string:sync_modal_legend_auto_update_status", "sync_modal_legend_auto_update_status", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44117, 72),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49111, 76),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47831, 84),
    ))
    }

internal val Res.string.sync_modal_legend_out_of_date_status: StringResource by lazy {
      StringResource("string:sync_modal_legend_out_of_date_status", "sync_modal_legend_out_of_date_status", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44190, 60),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49188, 56),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47916, 56),
    ))
    }

internal val Res.string.sync_modal_legend_up_to_date_status: StringResource by lazy {
      StringResource("string:sync_modal_legend_up_to_date_status", "sync_modal_legend_up_to_date_status", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44251, 59),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49245, 55),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 47973, 55),
    ))
    }

internal val Res.string.sync_modal_retry_modal_body: StringResource by lazy {
      StringResource("string:sync_modal_retry_modal_body", "sync_modal_retry_modal_body", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44311, 67),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49301, 63),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48029, 71),
    ))
    }

internal val Res.string.sync_modal_retry_modal_button_abort: StringResource by lazy {
      StringResource("string:sync_modal_retry_modal_button_abort", "sync_modal_retry_modal_button_abort", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44379, 51),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49365, 55),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48101, 55),
    ))
    }

internal val Res.string.sync_modal_retry_modal_button_confirm: StringResource by lazy {
      StringResource("string:sync_modal_retry_modal_button_confirm", "sync_modal_retry_modal_button_confirm", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44431, 53),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49421, 61),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48157, 61),
    ))
    }

internal val Res.string.sync_modal_retry_modal_title: StringResource by lazy {
      StringResource("string:sync_modal_retry_modal_title", "sync_modal_retry_modal_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44485, 52),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49483, 60),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48219, 56),
    ))
    }

internal val Res.string.sync_modal_tabs_incoming: StringResource by lazy {
      StringResource("string:sync_modal_tabs_incoming", "sync_modal_tabs_incoming", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44538, 44),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49544, 44),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48276, 44),
    ))
    }

internal val Res.string.sync_modal_tabs_outgoing: StringResource by lazy {
      StringResource("string:sync_modal_tabs_outgoing", "sync_modal_tabs_outgoing", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44583, 44),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49589, 44),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48321, 44),
    ))
    }

internal val Res.string.sync_modal_title: StringResource by lazy {
      StringResource("string:sync_modal_title", "sync_modal_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44628, 44),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49634, 44),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48366, 44),
    ))
    }

internal val Res.string.syncable_created_at: StringResource by lazy {
      StringResource("string:syncable_created_at", "syncable_created_at", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44673, 47),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49679, 47),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48411, 47),
    ))
    }

internal val Res.string.syncable_synced_at: StringResource by lazy {
      StringResource("string:syncable_synced_at", "syncable_synced_at", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44721, 42),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49727, 46),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48459, 54),
    ))
    }

internal val Res.string.system_check: StringResource by lazy {
      StringResource("string:system_check", "system_check", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44764, 36),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49774, 52),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48514, 40),
    ))
    }

internal val Res.string.system_check_close: StringResource by lazy {
      StringResource("string:system_check_close", "system_check_close", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44801, 34),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49827, 34),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48555, 42),
    ))
    }

internal val Res.string.system_check_repeat: StringResource by lazy {
      StringResource("string:system_check_repeat", "system_check_repeat", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44836, 35),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49862, 39),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48598, 43),
    ))
    }
