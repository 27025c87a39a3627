package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Accessors for the generated commonMain string resources.

private const val MD: String = "composeResources/de.daldaro.core.mobile.generated.resources/"

/**
 * Registers every accessor in this file under its key, so a string can be found by name as well as
 * through Res.string. Reading each Res.string value here runs its lazy initializer, so after one
 * call every StringResource below has been built. MutableMap.put replaces an existing entry
 * without error, so a key added twice, here or by any other caller filling the same map, keeps
 * only the last value. The keys in this function are all distinct. The InternalResourceApi marker
 * means every caller has to opt in to that API.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key must equal both the accessor name and the key argument of its StringResource. If
  // a key differs, the string is still reachable through Res.string, but a lookup by its name
  // misses. String keys are compared case-sensitively.
  map.put("all_data_synced_text_animation", Res.string.all_data_synced_text_animation)
  map.put("area_selector_all_areas", Res.string.area_selector_all_areas)
  map.put("area_selector_button_areas", Res.string.area_selector_button_areas)
  map.put("area_selector_discard", Res.string.area_selector_discard)
  map.put("area_selector_no_areas", Res.string.area_selector_no_areas)
  map.put("area_selector_no_permissions", Res.string.area_selector_no_permissions)
  map.put("area_selector_save", Res.string.area_selector_save)
  map.put("area_selector_select_at_least_one", Res.string.area_selector_select_at_least_one)
  map.put("area_selector_title", Res.string.area_selector_title)
  map.put("audio_silenced_error_message_text", Res.string.audio_silenced_error_message_text)
  map.put("audio_silenced_error_message_title", Res.string.audio_silenced_error_message_title)
  map.put("auth_screen_enter_pin", Res.string.auth_screen_enter_pin)
  map.put("auth_screen_forgot_pin", Res.string.auth_screen_forgot_pin)
  map.put("auth_screen_new_user", Res.string.auth_screen_new_user)
  map.put("auth_screen_no_area_configured", Res.string.auth_screen_no_area_configured)
  map.put("auth_screen_no_organization_configured",
      Res.string.auth_screen_no_organization_configured)
  map.put("auth_screen_no_user_selected", Res.string.auth_screen_no_user_selected)
  map.put("auth_screen_not_you", Res.string.auth_screen_not_you)
  // The map goes by key, so the order of these puts doesn't have to match where the bytes sit in
  // the .cvr files. This entry is stored after the countdown entry in every language file: English
  // 2283 against 2219, French 2404 against 2340.
  map.put("auth_screen_pin_rate_limited", Res.string.auth_screen_pin_rate_limited)
  map.put("auth_screen_pin_rate_limited_countdown_mmss",
      Res.string.auth_screen_pin_rate_limited_countdown_mmss)
  map.put("auth_screen_user_selector_modal_title", Res.string.auth_screen_user_selector_modal_title)
  map.put("badge_popup_first_form_button_label", Res.string.badge_popup_first_form_button_label)
  map.put("badge_popup_first_form_description", Res.string.badge_popup_first_form_description)
  map.put("badge_popup_first_form_title", Res.string.badge_popup_first_form_title)
  map.put("badge_popup_milestone_1_button_label", Res.string.badge_popup_milestone_1_button_label)
  map.put("badge_popup_milestone_1_description", Res.string.badge_popup_milestone_1_description)
  map.put("badge_popup_milestone_1_title", Res.string.badge_popup_milestone_1_title)
  map.put("badge_progress_indicator_text", Res.string.badge_progress_indicator_text)
  // In the files the _abbr entry comes before its full form. For example, blood_pressure_abbr
  // starts at English byte 3099 and blood_pressure at 3131. The order of these puts doesn't depend
  // on that.
  map.put("blood_pressure", Res.string.blood_pressure)
  map.put("blood_pressure_abbr", Res.string.blood_pressure_abbr)
  map.put("blood_sugar", Res.string.blood_sugar)
  map.put("blood_sugar_abbr", Res.string.blood_sugar_abbr)
  map.put("camera_access_required", Res.string.camera_access_required)
  map.put("camera_button_label", Res.string.camera_button_label)
  map.put("conjunction_default_last_separator", Res.string.conjunction_default_last_separator)
  map.put("conjunction_default_separator", Res.string.conjunction_default_separator)
  map.put("contact_administration", Res.string.contact_administration)
  map.put("contract_agree", Res.string.contract_agree)
  map.put("contract_bottomsheet_greeting_anonymous",
      Res.string.contract_bottomsheet_greeting_anonymous)
  map.put("contract_bottomsheet_greeting_with_name",
      Res.string.contract_bottomsheet_greeting_with_name)
  map.put("contract_bottomsheet_title_recording", Res.string.contract_bottomsheet_title_recording)
  map.put("contract_bottomsheet_title_user_analytics",
      Res.string.contract_bottomsheet_title_user_analytics)
  map.put("contract_disagree", Res.string.contract_disagree)
  // This key is camelCase while the others use underscores. It has to be looked up exactly as
  // written.
  map.put("currentLanguage", Res.string.currentLanguage)
  map.put("date_time_picker_label_date", Res.string.date_time_picker_label_date)
  map.put("date_time_picker_label_time", Res.string.date_time_picker_label_time)
  map.put("device_registration_auto_block_title", Res.string.device_registration_auto_block_title)
  map.put("device_registration_camera_permission_description", 
      Res.string.device_registration_camera_permission_description)
  map.put("device_registration_credentials_used", Res.string.device_registration_credentials_used)
  // This entry is stored after all the other device_registration_manual_* entries, at English byte
  // 4911, right after manual_submit ends. Nothing here depends on that order.
  map.put("device_registration_manual", Res.string.device_registration_manual)
  map.put("device_registration_manual_activation_code_label", 
      Res.string.device_registration_manual_activation_code_label)
  map.put("device_registration_manual_activation_code_placeholder", 
      Res.string.device_registration_manual_activation_code_placeholder)
  map.put("device_registration_manual_description", Res.string.device_registration_manual_description)
  map.put("device_registration_manual_device_id_label", 
      Res.string.device_registration_manual_device_id_label)
  map.put("device_registration_manual_device_id_placeholder", 
      Res.string.device_registration_manual_device_id_placeholder)
  map.put("device_registration_manual_submit", Res.string.device_registration_manual_submit)
  map.put("device_registration_no_internet", Res.string.device_registration_no_internet)
  map.put("device_registration_qr_code", Res.string.device_registration_qr_code)
  map.put("device_registration_qr_code_description", 
      Res.string.device_registration_qr_code_description)
  map.put("device_registration_qr_code_invalid", Res.string.device_registration_qr_code_invalid)
  map.put("device_registration_restart_registration", 
      Res.string.device_registration_restart_registration)
  map.put("device_registration_success", Res.string.device_registration_success)
  map.put("device_registration_title", Res.string.device_registration_title)
  map.put("epa_no_label", Res.string.epa_no_label)
  map.put("epa_no_symbol", Res.string.epa_no_symbol)
  map.put("epa_not_applicable", Res.string.epa_not_applicable)
  map.put("epa_yes_label", Res.string.epa_yes_label)
  map.put("epa_yes_symbol", Res.string.epa_yes_symbol)
  map.put("error_box_details_modal_title", Res.string.error_box_details_modal_title)
  map.put("error_box_show_details", Res.string.error_box_show_details)
  map.put("error_details", Res.string.error_details)
  map.put("fall", Res.string.fall)
  map.put("fixation", Res.string.fixation)
  map.put("fixation_abbr", Res.string.fixation_abbr)
  map.put("gallery_button_label", Res.string.gallery_button_label)
  map.put("general_error_message", Res.string.general_error_message)
  map.put("grammar_correction_button_auto_improved",
      Res.string.grammar_correction_button_auto_improved)
  map.put("grammar_correction_button_improve", Res.string.grammar_correction_button_improve)
  map.put("grammar_correction_button_not_improved",
      Res.string.grammar_correction_button_not_improved)
  map.put("grammar_correction_button_original_text",
      Res.string.grammar_correction_button_original_text)
  map.put("inclusive_speech_accept_content_description",
      Res.string.inclusive_speech_accept_content_description)
  map.put("inclusive_speech_button_keep_original", Res.string.inclusive_speech_button_keep_original)
  map.put("inclusive_speech_keep_original_content_description",
      Res.string.inclusive_speech_keep_original_content_description)
  map.put("inclusive_speech_panel_header", Res.string.inclusive_speech_panel_header)
  map.put("joined_ago", Res.string.joined_ago)
  map.put("joined_today", Res.string.joined_today)
  map.put("joined_yesterday", Res.string.joined_yesterday)
  map.put("joins_in", Res.string.joins_in)
  map.put("missing_value_dash", Res.string.missing_value_dash)
  map.put("modal_message_delete_all_data", Res.string.modal_message_delete_all_data)
  map.put("modal_message_delete_all_forms", Res.string.modal_message_delete_all_forms)
  map.put("modal_title_delete_all_data", Res.string.modal_title_delete_all_data)
  map.put("modal_title_delete_all_forms", Res.string.modal_title_delete_all_forms)
  map.put("modals_button_label_cancel", Res.string.modals_button_label_cancel)
  map.put("modals_button_label_delete", Res.string.modals_button_label_delete)
  map.put("modals_button_label_save", Res.string.modals_button_label_save)
  map.put("model_download_checking_files", Res.string.model_download_checking_files)
  map.put("model_download_checking_updates", Res.string.model_download_checking_updates)
  map.put("model_download_cleaning_files", Res.string.model_download_cleaning_files)
  map.put("model_download_dialog_title", Res.string.model_download_dialog_title)
}

/**
 * Each accessor is an extension property backed by lazy, so its StringResource is built on the
 * first read and the same instance is returned every time after. The default lazy mode is
 * synchronized, so two first reads at once still produce one instance. If the initializer throws,
 * nothing is cached and the next read runs it again. Building the StringResource reads no file;
 * the bytes are read only when the string is resolved for the current language.
 */
internal val Res.string.all_data_synced_text_animation: StringResource by
    lazy { init_all_data_synced_text_animation() }

internal val Res.string.area_selector_all_areas: StringResource by
    lazy { init_area_selector_all_areas() }

internal val Res.string.area_selector_button_areas: StringResource by
    lazy { init_area_selector_button_areas() }

internal val Res.string.area_selector_discard: StringResource by
    lazy { init_area_selector_discard() }

internal val Res.string.area_selector_no_areas: StringResource by
    lazy { init_area_selector_no_areas() }

internal val Res.string.area_selector_no_permissions: StringResource by
    lazy { init_area_selector_no_permissions() }

internal val Res.string.area_selector_save: StringResource by
    lazy { init_area_selector_save() }

internal val Res.string.area_selector_select_at_least_one: StringResource by
    lazy { init_area_selector_select_at_least_one() }

internal val Res.string.area_selector_title: StringResource by
    lazy { init_area_selector_title() }

internal val Res.string.audio_silenced_error_message_text: StringResource by
    lazy { init_audio_silenced_error_message_text() }

internal val Res.string.audio_silenced_error_message_title: StringResource by
    lazy { init_audio_silenced_error_message_title() }

internal val Res.string.auth_screen_enter_pin: StringResource by
    lazy { init_auth_screen_enter_pin() }

internal val Res.string.auth_screen_forgot_pin: StringResource by
    lazy { init_auth_screen_forgot_pin() }

internal val Res.string.auth_screen_new_user: StringResource by
    lazy { init_auth_screen_new_user() }

internal val Res.string.auth_screen_no_area_configured: StringResource by
    lazy { init_auth_screen_no_area_configured() }

internal val Res.string.auth_screen_no_organization_configured: StringResource by
    lazy { init_auth_screen_no_organization_configured() }

internal val Res.string.auth_screen_no_user_selected: StringResource by
    lazy { init_auth_screen_no_user_selected() }

internal val Res.string.auth_screen_not_you: StringResource by
    lazy { init_auth_screen_not_you() }

internal val Res.string.auth_screen_pin_rate_limited: StringResource by
    lazy { init_auth_screen_pin_rate_limited() }

internal val Res.string.auth_screen_pin_rate_limited_countdown_mmss: StringResource by
    lazy { init_auth_screen_pin_rate_limited_countdown_mmss() }

internal val Res.string.auth_screen_user_selector_modal_title: StringResource by
    lazy { init_auth_screen_user_selector_modal_title() }

internal val Res.string.badge_popup_first_form_button_label: StringResource by
    lazy { init_badge_popup_first_form_button_label() }

internal val Res.string.badge_popup_first_form_description: StringResource by
    lazy { init_badge_popup_first_form_description() }

internal val Res.string.badge_popup_first_form_title: StringResource by
    lazy { init_badge_popup_first_form_title() }

internal val Res.string.badge_popup_milestone_1_button_label: StringResource by
    lazy { init_badge_popup_milestone_1_button_label() }

internal val Res.string.badge_popup_milestone_1_description: StringResource by
    lazy { init_badge_popup_milestone_1_description() }

internal val Res.string.badge_popup_milestone_1_title: StringResource by
    lazy { init_badge_popup_milestone_1_title() }

internal val Res.string.badge_progress_indicator_text: StringResource by
    lazy { init_badge_progress_indicator_text() }

internal val Res.string.blood_pressure: StringResource by lazy { init_blood_pressure() }

internal val Res.string.blood_pressure_abbr: StringResource by
    lazy { init_blood_pressure_abbr() }

internal val Res.string.blood_sugar: StringResource by lazy { init_blood_sugar() }

internal val Res.string.blood_sugar_abbr: StringResource by lazy { init_blood_sugar_abbr() }

internal val Res.string.camera_access_required: StringResource by
    lazy { init_camera_access_required() }

internal val Res.string.camera_button_label: StringResource by
    lazy { init_camera_button_label() }

internal val Res.string.conjunction_default_last_separator: StringResource by
    lazy { init_conjunction_default_last_separator() }

internal val Res.string.conjunction_default_separator: StringResource by
    lazy { init_conjunction_default_separator() }

internal val Res.string.contact_administration: StringResource by
    lazy { init_contact_administration() }

internal val Res.string.contract_agree: StringResource by
    lazy { init_contract_agree() }

internal val Res.string.contract_bottomsheet_greeting_anonymous: StringResource by
    lazy { init_contract_bottomsheet_greeting_anonymous() }

internal val Res.string.contract_bottomsheet_greeting_with_name: StringResource by
    lazy { init_contract_bottomsheet_greeting_with_name() }

internal val Res.string.contract_bottomsheet_title_recording: StringResource by
    lazy { init_contract_bottomsheet_title_recording() }

internal val Res.string.contract_bottomsheet_title_user_analytics: StringResource by
    lazy { init_contract_bottomsheet_title_user_analytics() }

internal val Res.string.contract_disagree: StringResource by
    lazy { init_contract_disagree() }

internal val Res.string.currentLanguage: StringResource by
    lazy { init_currentLanguage() }

internal val Res.string.date_time_picker_label_date: StringResource by
    lazy { init_date_time_picker_label_date() }

internal val Res.string.date_time_picker_label_time: StringResource by
    lazy { init_date_time_picker_label_time() }

internal val Res.string.device_registration_auto_block_title: StringResource by
    lazy { init_device_registration_auto_block_title() }

internal val Res.string.device_registration_camera_permission_description: StringResource by
    lazy { init_device_registration_camera_permission_description() }

internal val Res.string.device_registration_credentials_used: StringResource by
    lazy { init_device_registration_credentials_used() }

internal val Res.string.device_registration_manual: StringResource by
    lazy { init_device_registration_manual() }

internal val Res.string.device_registration_manual_activation_code_label: StringResource by
    lazy { init_device_registration_manual_activation_code_label() }

internal val Res.string.device_registration_manual_activation_code_placeholder: StringResource by
    lazy { init_device_registration_manual_activation_code_placeholder() }

internal val Res.string.device_registration_manual_description: StringResource by
    lazy { init_device_registration_manual_description() }

internal val Res.string.device_registration_manual_device_id_label: StringResource by
    lazy { init_device_registration_manual_device_id_label() }

internal val Res.string.device_registration_manual_device_id_placeholder: StringResource by
    lazy { init_device_registration_manual_device_id_placeholder() }

internal val Res.string.device_registration_manual_submit: StringResource by
    lazy { init_device_registration_manual_submit() }

internal val Res.string.device_registration_no_internet: StringResource by
    lazy { init_device_registration_no_internet() }

internal val Res.string.device_registration_qr_code: StringResource by
    lazy { init_device_registration_qr_code() }

internal val Res.string.device_registration_qr_code_description: StringResource by
    lazy { init_device_registration_qr_code_description() }

internal val Res.string.device_registration_qr_code_invalid: StringResource by
    lazy { init_device_registration_qr_code_invalid() }

internal val Res.string.device_registration_restart_registration: StringResource by
    lazy { init_device_registration_restart_registration() }

internal val Res.string.device_registration_success: StringResource by
    lazy { init_device_registration_success() }

internal val Res.string.device_registration_title: StringResource by
    lazy { init_device_registration_title() }

internal val Res.string.epa_no_label: StringResource by lazy { init_epa_no_label() }

internal val Res.string.epa_no_symbol: StringResource by lazy { init_epa_no_symbol() }

internal val Res.string.epa_not_applicable: StringResource by
    lazy { init_epa_not_applicable() }

internal val Res.string.epa_yes_label: StringResource by lazy { init_epa_yes_label() }

internal val Res.string.epa_yes_symbol: StringResource by lazy { init_epa_yes_symbol() }

internal val Res.string.error_box_details_modal_title: StringResource by
    lazy { init_error_box_details_modal_title() }

internal val Res.string.error_box_show_details: StringResource by
    lazy { init_error_box_show_details() }

internal val Res.string.error_details: StringResource by lazy { init_error_details() }

internal val Res.string.fall: StringResource by lazy { init_fall() }

internal val Res.string.fixation: StringResource by lazy { init_fixation() }

internal val Res.string.fixation_abbr: StringResource by lazy { init_fixation_abbr() }

internal val Res.string.gallery_button_label: StringResource by
    lazy { init_gallery_button_label() }

internal val Res.string.general_error_message: StringResource by
    lazy { init_general_error_message() }

internal val Res.string.grammar_correction_button_auto_improved: StringResource by
    lazy { init_grammar_correction_button_auto_improved() }

internal val Res.string.grammar_correction_button_improve: StringResource by
    lazy { init_grammar_correction_button_improve() }

internal val Res.string.grammar_correction_button_not_improved: StringResource by
    lazy { init_grammar_correction_button_not_improved() }

internal val Res.string.grammar_correction_button_original_text: StringResource by
    lazy { init_grammar_correction_button_original_text() }

internal val Res.string.inclusive_speech_accept_content_description: StringResource by
    lazy { init_inclusive_speech_accept_content_description() }

internal val Res.string.inclusive_speech_button_keep_original: StringResource by
    lazy { init_inclusive_speech_button_keep_original() }

internal val Res.string.inclusive_speech_keep_original_content_description: StringResource by
    lazy { init_inclusive_speech_keep_original_content_description() }

internal val Res.string.inclusive_speech_panel_header: StringResource by
    lazy { init_inclusive_speech_panel_header() }

internal val Res.string.joined_ago: StringResource by lazy { init_joined_ago() }

internal val Res.string.joined_today: StringResource by lazy { init_joined_today() }

internal val Res.string.joined_yesterday: StringResource by
    lazy { init_joined_yesterday() }

internal val Res.string.joins_in: StringResource by lazy { init_joins_in() }

internal val Res.string.missing_value_dash: StringResource by
    lazy { init_missing_value_dash() }

internal val Res.string.modal_message_delete_all_data: StringResource by
    lazy { init_modal_message_delete_all_data() }

internal val Res.string.modal_message_delete_all_forms: StringResource by
    lazy { init_modal_message_delete_all_forms() }

internal val Res.string.modal_title_delete_all_data: StringResource by
    lazy { init_modal_title_delete_all_data() }

internal val Res.string.modal_title_delete_all_forms: StringResource by
    lazy { init_modal_title_delete_all_forms() }

internal val Res.string.modals_button_label_cancel: StringResource by
    lazy { init_modals_button_label_cancel() }

internal val Res.string.modals_button_label_delete: StringResource by
    lazy { init_modals_button_label_delete() }

internal val Res.string.modals_button_label_save: StringResource by
    lazy { init_modals_button_label_save() }

internal val Res.string.model_download_checking_files: StringResource by
    lazy { init_model_download_checking_files() }

internal val Res.string.model_download_checking_updates: StringResource by
    lazy { init_model_download_checking_updates() }

internal val Res.string.model_download_cleaning_files: StringResource by
    lazy { init_model_download_cleaning_files() }

internal val Res.string.model_download_dialog_title: StringResource by
    lazy { init_model_download_dialog_title() }

/**
 * Each StringResource holds an id ("string:" plus the key), the key, and one ResourceItem per
 * language directory. A ResourceItem names a .cvr file, a byte offset into it and a byte length.
 * The qualifier set must agree with the directory: "en" with values-en, "fr" with values-fr, and
 * the empty set with values. The empty set is the default, used when the language matches neither
 * qualifier. Here the English entry covers 1072 + 54 = 1126 bytes' end, and the next English entry
 * starts at 1127. The same one-byte gap shows in French (1013 + 50 = 1063, next at 1064) and in
 * the default file (1005 + 54 = 1059, next at 1060). A string that changes length shifts every
 * later offset in its file, so these numbers only hold together with the exact .cvr files they
 * point into.
 */
private fun init_all_data_synced_text_animation(): StringResource =
    StringResource(
  "string:all_data_synced_text_animation", "all_data_synced_text_animation",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1072, 54),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1013, 50),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1005, 54),
    )
)

/**
 * English 1127 + 43 = 1170, and the next entry starts at 1171. French 1064 + 55 = 1119, next at
 * 1120. Default 1060 + 51 = 1111, next at 1112. Each file has its own layout, so the three offsets
 * are unrelated to one another.
 */
private fun init_area_selector_all_areas(): StringResource =
    StringResource(
  "string:area_selector_all_areas", "area_selector_all_areas",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1127, 43),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1064, 55),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1060, 51),
    )
)

/**
 * English 1171 + 50 = 1221, with area_selector_discard at 1222.
 */
private fun init_area_selector_button_areas(): StringResource =
    StringResource(
  "string:area_selector_button_areas", "area_selector_button_areas",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1171, 50),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1120, 50),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1112, 54),
    )
)

/**
 * English 1222 + 37 = 1259, with the next entry at 1260.
 */
private fun init_area_selector_discard(): StringResource =
    StringResource(
  "string:area_selector_discard", "area_selector_discard",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1222, 37),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1171, 41),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1167, 41),
    )
)

/**
 * The longest area_selector entry. French 1213 + 138 = 1351 and default 1209 + 130 = 1339, and in
 * each file area_selector_no_permissions starts one byte later.
 */
private fun init_area_selector_no_areas(): StringResource =
    StringResource(
  "string:area_selector_no_areas", "area_selector_no_areas",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1260, 110),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1213, 138),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1209, 130),
    )
)

/**
 * English 1371 + 64 = 1435, with area_selector_save at 1436.
 */
private fun init_area_selector_no_permissions(): StringResource =
    StringResource(
  "string:area_selector_no_permissions", "area_selector_no_permissions",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1371, 64),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1352, 68),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1340, 64),
    )
)

/**
 * English 1436 + 34 = 1470, with the next entry at 1471.
 */
private fun init_area_selector_save(): StringResource =
    StringResource(
  "string:area_selector_save", "area_selector_save",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1436, 34),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1421, 42),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1405, 38),
    )
)

/**
 * English 1471 + 85 = 1556, with area_selector_title at 1557.
 */
private fun init_area_selector_select_at_least_one(): StringResource =
    StringResource(
  "string:area_selector_select_at_least_one", "area_selector_select_at_least_one",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1471, 85),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1464, 97),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1444, 97),
    )
)

/**
 * English 1557 + 43 = 1600. The French entry starts later, at 1562, because every earlier French
 * entry has a different length.
 */
private fun init_area_selector_title(): StringResource =
    StringResource(
  "string:area_selector_title", "area_selector_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1557, 43),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1562, 59),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1542, 55),
    )
)

/**
 * English 1601 + 161 = 1762. French 1622 + 185 = 1807, and the title entry follows at 1808.
 */
private fun init_audio_silenced_error_message_text(): StringResource =
    StringResource(
  "string:audio_silenced_error_message_text", "audio_silenced_error_message_text",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1601, 161),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1622, 185),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1598, 169),
    )
)

/**
 * English 1763 + 66 = 1829, with auth_screen_enter_pin at 1830.
 */
private fun init_audio_silenced_error_message_title(): StringResource =
    StringResource(
  "string:audio_silenced_error_message_title", "audio_silenced_error_message_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1763, 66),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1808, 86),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1768, 74),
    )
)

/**
 * English 1830 + 61 = 1891, with the next entry at 1892.
 */
private fun init_auth_screen_enter_pin(): StringResource =
    StringResource(
  "string:auth_screen_enter_pin", "auth_screen_enter_pin",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1830, 61),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1895, 73),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1843, 61),
    )
)

/**
 * English 1892 + 46 = 1938, with auth_screen_new_user at 1939.
 */
private fun init_auth_screen_forgot_pin(): StringResource =
    StringResource(
  "string:auth_screen_forgot_pin", "auth_screen_forgot_pin",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1892, 46),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 1969, 54),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1905, 50),
    )
)

/**
 * English 1939 + 48 = 1987, with the next entry at 1988.
 */
private fun init_auth_screen_new_user(): StringResource =
    StringResource(
  "string:auth_screen_new_user", "auth_screen_new_user",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1939, 48),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2024, 52),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 1956, 52),
    )
)

/**
 * English 1988 + 62 = 2050. The default entry is longer, at 78 bytes, so item lengths can't be
 * reused across languages.
 */
private fun init_auth_screen_no_area_configured(): StringResource =
    StringResource(
  "string:auth_screen_no_area_configured", "auth_screen_no_area_configured",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 1988, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2077, 70),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2009, 78),
    )
)

/**
 * English 2051 + 74 = 2125, with auth_screen_no_user_selected at 2126.
 */
private fun init_auth_screen_no_organization_configured(): StringResource =
    StringResource(
  "string:auth_screen_no_organization_configured", "auth_screen_no_organization_configured",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2051, 74),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2148, 74),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2088, 78),
    )
)

/**
 * English 2126 + 52 = 2178, with auth_screen_not_you at 2179.
 */
private fun init_auth_screen_no_user_selected(): StringResource =
    StringResource(
  "string:auth_screen_no_user_selected", "auth_screen_no_user_selected",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2126, 52),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2223, 76),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2167, 64),
    )
)

/**
 * The same 39-byte length in all three files. English 2179 + 39 = 2218, and the countdown entry
 * starts at 2219.
 */
private fun init_auth_screen_not_you(): StringResource =
    StringResource(
  "string:auth_screen_not_you", "auth_screen_not_you",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2179, 39),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2300, 39),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2232, 39),
    )
)

/**
 * Stored before auth_screen_pin_rate_limited in every file. English 2219 + 63 = 2282, rate_limited
 * at 2283. French 2340 + 63 = 2403, rate_limited at 2404.
 */
private fun init_auth_screen_pin_rate_limited_countdown_mmss(): StringResource =
    StringResource(
  "string:auth_screen_pin_rate_limited_countdown_mmss", "auth_screen_pin_rate_limited_countdown_mmss",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2219, 63),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2340, 63),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2272, 63),
    )
)

/**
 * English 2283 + 96 = 2379, with the user selector title at 2380.
 */
private fun init_auth_screen_pin_rate_limited(): StringResource =
    StringResource(
  "string:auth_screen_pin_rate_limited", "auth_screen_pin_rate_limited",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2283, 96),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2404, 108),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2336, 108),
    )
)

/**
 * English 2380 + 61 = 2441. The French entry is 85 bytes, 24 more than the English one.
 */
private fun init_auth_screen_user_selector_modal_title(): StringResource =
    StringResource(
  "string:auth_screen_user_selector_modal_title", "auth_screen_user_selector_modal_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2380, 61),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2513, 85),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2445, 73),
    )
)

/**
 * English 2442 + 55 = 2497, with the first-form description at 2498.
 */
private fun init_badge_popup_first_form_button_label(): StringResource =
    StringResource(
  "string:badge_popup_first_form_button_label", "badge_popup_first_form_button_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2442, 55),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2599, 63),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2519, 63),
    )
)

/**
 * English 2498 + 138 = 2636, with badge_popup_first_form_title at 2637.
 */
private fun init_badge_popup_first_form_description(): StringResource =
    StringResource(
  "string:badge_popup_first_form_description", "badge_popup_first_form_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2498, 138),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2663, 146),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2583, 142),
    )
)

/**
 * English 2637 + 76 = 2713, with the milestone button label at 2714.
 */
private fun init_badge_popup_first_form_title(): StringResource =
    StringResource(
  "string:badge_popup_first_form_title", "badge_popup_first_form_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2637, 76),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2810, 80),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2726, 64),
    )
)

/**
 * English 2714 + 56 = 2770, with the next entry at 2771.
 */
private fun init_badge_popup_milestone_1_button_label(): StringResource =
    StringResource(
  "string:badge_popup_milestone_1_button_label", "badge_popup_milestone_1_button_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2714, 56),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2891, 56),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2791, 60),
    )
)

/**
 * English 2771 + 159 = 2930. French 2948 + 183 = 3131, and the milestone title starts at 3132.
 */
private fun init_badge_popup_milestone_1_description(): StringResource =
    StringResource(
  "string:badge_popup_milestone_1_description", "badge_popup_milestone_1_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2771, 159),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 2948, 183),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 2852, 167),
    )
)

/**
 * English 2931 + 61 = 2992, with badge_progress_indicator_text at 2993.
 */
private fun init_badge_popup_milestone_1_title(): StringResource =
    StringResource(
  "string:badge_popup_milestone_1_title", "badge_popup_milestone_1_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2931, 61),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3132, 61),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3020, 69),
    )
)

/**
 * English 2993 + 105 = 3098, so the next English entry, blood_pressure_abbr, starts at 3099.
 */
private fun init_badge_progress_indicator_text(): StringResource =
    StringResource(
  "string:badge_progress_indicator_text", "badge_progress_indicator_text",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 2993, 105),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3194, 117),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3090, 81),
    )
)

/**
 * Stored after its _abbr entry. English 3131 follows 3099 + 31 = 3130. French 3344 follows 3312 +
 * 31 = 3343. Default 3204 follows 3172 + 31 = 3203.
 */
private fun init_blood_pressure(): StringResource =
    StringResource(
  "string:blood_pressure", "blood_pressure",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3131, 42),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3344, 34),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3204, 34),
    )
)

/**
 * A 31-byte entry in all three files. English 3099 + 31 = 3130, with blood_pressure at 3131.
 */
private fun init_blood_pressure_abbr(): StringResource =
    StringResource(
  "string:blood_pressure_abbr", "blood_pressure_abbr",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3099, 31),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3312, 31),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3172, 31),
    )
)

/**
 * Stored after blood_sugar_abbr. English 3174 + 28 = 3202, then 3203 here. French 3379 + 28 =
 * 3407, then 3408 here.
 */
private fun init_blood_sugar(): StringResource =
    StringResource(
  "string:blood_sugar", "blood_sugar",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3203, 35),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3408, 31),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3268, 35),
    )
)

/**
 * English 3174 + 28 = 3202. In the English file this entry comes right after blood_pressure, which
 * ends at 3131 + 42 = 3173.
 */
private fun init_blood_sugar_abbr(): StringResource =
    StringResource(
  "string:blood_sugar_abbr", "blood_sugar_abbr",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3174, 28),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3379, 28),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3239, 28),
    )
)

/**
 * English 3239 + 62 = 3301, with camera_button_label at 3302.
 */
private fun init_camera_access_required(): StringResource =
    StringResource(
  "string:camera_access_required", "camera_access_required",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3239, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3440, 66),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3304, 66),
    )
)

/**
 * English 3302 + 35 = 3337, with the last-separator entry at 3338.
 */
private fun init_camera_button_label(): StringResource =
    StringResource(
  "string:camera_button_label", "camera_button_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3302, 35),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3507, 39),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3371, 35),
    )
)

/**
 * Each file holds a 50-byte entry here. English 3338 + 50 = 3388, with the default separator at
 * 3389.
 */
private fun init_conjunction_default_last_separator(): StringResource =
    StringResource(
  "string:conjunction_default_last_separator", "conjunction_default_last_separator",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3338, 50),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3547, 50),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3407, 50),
    )
)

/**
 * Each file holds a 41-byte entry here. English 3389 + 41 = 3430, with contact_administration at
 * 3431.
 */
private fun init_conjunction_default_separator(): StringResource =
    StringResource(
  "string:conjunction_default_separator", "conjunction_default_separator",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3389, 41),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3598, 41),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3458, 41),
    )
)

/**
 * English 3431 + 78 = 3509, with contract_agree at 3510.
 */
private fun init_contact_administration(): StringResource =
    StringResource(
  "string:contact_administration", "contact_administration",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3431, 78),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3640, 86),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3500, 86),
    )
)

/**
 * English 3510 + 38 = 3548, with the anonymous greeting at 3549.
 */
private fun init_contract_agree(): StringResource =
    StringResource(
  "string:contract_agree", "contract_agree",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3510, 38),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3727, 42),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3587, 46),
    )
)

/**
 * English 3549 + 59 = 3608. The French and default entries run 87 and 83 bytes.
 */
private fun init_contract_bottomsheet_greeting_anonymous(): StringResource =
    StringResource(
  "string:contract_bottomsheet_greeting_anonymous", "contract_bottomsheet_greeting_anonymous",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3549, 59),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3770, 87),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3634, 83),
    )
)

/**
 * Each file holds a 67-byte entry here. English 3609 + 67 = 3676, with the recording title at
 * 3677.
 */
private fun init_contract_bottomsheet_greeting_with_name(): StringResource =
    StringResource(
  "string:contract_bottomsheet_greeting_with_name", "contract_bottomsheet_greeting_with_name",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3609, 67),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3858, 67),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3718, 67),
    )
)

/**
 * English 3677 + 76 = 3753, with the analytics title at 3754.
 */
private fun init_contract_bottomsheet_title_recording(): StringResource =
    StringResource(
  "string:contract_bottomsheet_title_recording", "contract_bottomsheet_title_recording",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3677, 76),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 3926, 100),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3786, 88),
    )
)

/**
 * English 3754 + 81 = 3835. Default 3875 + 113 = 3988, with contract_disagree at 3989.
 */
private fun init_contract_bottomsheet_title_user_analytics(): StringResource =
    StringResource(
  "string:contract_bottomsheet_title_user_analytics", "contract_bottomsheet_title_user_analytics",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3754, 81),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4027, 109),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3875, 113),
    )
)

/**
 * English 3836 + 49 = 3885, with currentLanguage at 3886.
 */
private fun init_contract_disagree(): StringResource =
    StringResource(
  "string:contract_disagree", "contract_disagree",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3836, 49),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4137, 53),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 3989, 61),
    )
)

/**
 * A 27-byte entry in every file. English 3886 + 27 = 3913, with the date label at 3914. Which
 * value is returned depends on the active language like any other entry.
 */
private fun init_currentLanguage(): StringResource =
    StringResource(
  "string:currentLanguage", "currentLanguage",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3886, 27),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4191, 27),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4051, 27),
    )
)

/**
 * English 3914 + 43 = 3957, with the time label at 3958.
 */
private fun init_date_time_picker_label_date(): StringResource =
    StringResource(
  "string:date_time_picker_label_date", "date_time_picker_label_date",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3914, 43),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4219, 43),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4079, 43),
    )
)

/**
 * English 3958 + 43 = 4001, with device_registration_auto_block_title at 4002.
 */
private fun init_date_time_picker_label_time(): StringResource =
    StringResource(
  "string:date_time_picker_label_time", "date_time_picker_label_time",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 3958, 43),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4263, 43),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4123, 43),
    )
)

/**
 * English 4002 + 136 = 4138, with the camera permission description at 4139.
 */
private fun init_device_registration_auto_block_title(): StringResource =
    StringResource(
  "string:device_registration_auto_block_title", "device_registration_auto_block_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4002, 136),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4307, 160),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4167, 140),
    )
)

/**
 * English 4139 + 121 = 4260. The default entry is 157 bytes, longer than either language file's.
 */
private fun init_device_registration_camera_permission_description(): StringResource =
    StringResource(
  "string:device_registration_camera_permission_description", "device_registration_camera_permission_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4139, 121),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4468, 137),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4308, 157),
    )
)

/**
 * English 4261 + 148 = 4409, with the activation code label at 4410.
 */
private fun init_device_registration_credentials_used(): StringResource =
    StringResource(
  "string:device_registration_credentials_used", "device_registration_credentials_used",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4261, 148),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4606, 180),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4466, 176),
    )
)

/**
 * English 4410 + 76 = 4486, with the activation code placeholder at 4487.
 */
private fun init_device_registration_manual_activation_code_label(): StringResource =
    StringResource(
  "string:device_registration_manual_activation_code_label", "device_registration_manual_activation_code_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4410, 76),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4787, 80),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4643, 80),
    )
)

/**
 * English 4487 + 90 = 4577, with device_registration_manual_description at 4578.
 */
private fun init_device_registration_manual_activation_code_placeholder(): StringResource =
    StringResource(
  "string:device_registration_manual_activation_code_placeholder", "device_registration_manual_activation_code_placeholder",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4487, 90),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4868, 98),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4724, 98),
    )
)

/**
 * Stored after manual_submit rather than before the other manual_* entries. English 4849 + 61 =
 * 4910, then 4911 here. French 5286 + 73 = 5359, then 5360. Default 5122 + 69 = 5191, then 5192.
 */
private fun init_device_registration_manual(): StringResource =
    StringResource(
  "string:device_registration_manual", "device_registration_manual",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4911, 42),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5360, 42),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5192, 46),
    )
)

/**
 * English 4578 + 130 = 4708, with the device id label at 4709.
 */
private fun init_device_registration_manual_description(): StringResource =
    StringResource(
  "string:device_registration_manual_description", "device_registration_manual_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4578, 130),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 4967, 150),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4823, 146),
    )
)

/**
 * English 4709 + 62 = 4771, with the device id placeholder at 4772.
 */
private fun init_device_registration_manual_device_id_label(): StringResource =
    StringResource(
  "string:device_registration_manual_device_id_label", "device_registration_manual_device_id_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4709, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5118, 74),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 4970, 66),
    )
)

/**
 * English 4772 + 76 = 4848, with manual_submit at 4849.
 */
private fun init_device_registration_manual_device_id_placeholder(): StringResource =
    StringResource(
  "string:device_registration_manual_device_id_placeholder", "device_registration_manual_device_id_placeholder",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4772, 76),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5193, 92),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5037, 84),
    )
)

/**
 * English 4849 + 61 = 4910, with device_registration_manual at 4911.
 */
private fun init_device_registration_manual_submit(): StringResource =
    StringResource(
  "string:device_registration_manual_submit", "device_registration_manual_submit",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4849, 61),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5286, 73),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5122, 69),
    )
)

/**
 * English 4911 + 42 = 4953 leads into this entry at 4954. Default 5239 + 135 = 5374, with the QR
 * description at 5375.
 */
private fun init_device_registration_no_internet(): StringResource =
    StringResource(
  "string:device_registration_no_internet", "device_registration_no_internet",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 4954, 103),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5403, 107),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5239, 135),
    )
)

/**
 * Stored after both qr_code_description and qr_code_invalid. English 5170 + 83 = 5253, then 5254
 * here. French 5635 + 91 = 5726, then 5727. Default 5499 + 99 = 5598, then 5599.
 */
private fun init_device_registration_qr_code(): StringResource =
    StringResource(
  "string:device_registration_qr_code", "device_registration_qr_code",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5254, 47),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5727, 47),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5599, 47),
    )
)

/**
 * English 5058 + 111 = 5169, with qr_code_invalid at 5170.
 */
private fun init_device_registration_qr_code_description(): StringResource =
    StringResource(
  "string:device_registration_qr_code_description", "device_registration_qr_code_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5058, 111),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5511, 123),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5375, 123),
    )
)

/**
 * English 5170 + 83 = 5253, with device_registration_qr_code at 5254.
 */
private fun init_device_registration_qr_code_invalid(): StringResource =
    StringResource(
  "string:device_registration_qr_code_invalid", "device_registration_qr_code_invalid",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5170, 83),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5635, 91),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5499, 99),
    )
)

/**
 * English 5302 + 96 = 5398, with device_registration_success at 5399.
 */
private fun init_device_registration_restart_registration(): StringResource =
    StringResource(
  "string:device_registration_restart_registration", "device_registration_restart_registration",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5302, 96),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5775, 100),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5647, 104),
    )
)

/**
 * English 5399 + 79 = 5478, with device_registration_title at 5479.
 */
private fun init_device_registration_success(): StringResource =
    StringResource(
  "string:device_registration_success", "device_registration_success",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5399, 79),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5876, 83),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5752, 99),
    )
)

/**
 * English 5479 + 53 = 5532, with epa_no_label at 5533.
 */
private fun init_device_registration_title(): StringResource =
    StringResource(
  "string:device_registration_title", "device_registration_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5479, 53),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 5960, 65),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5852, 61),
    )
)

/**
 * English 5533 + 24 = 5557, with epa_no_symbol at 5558. The default entry is 28 bytes.
 */
private fun init_epa_no_label(): StringResource = StringResource(
  "string:epa_no_label", "epa_no_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5533, 24),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6026, 24),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5914, 28),
    )
)

/**
 * A 25-byte entry in every file. English 5558 + 25 = 5583, with epa_not_applicable at 5584.
 */
private fun init_epa_no_symbol(): StringResource = StringResource(
  "string:epa_no_symbol", "epa_no_symbol",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5558, 25),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6051, 25),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5943, 25),
    )
)

/**
 * English 5584 + 30 = 5614, with epa_yes_label at 5615.
 */
private fun init_epa_not_applicable(): StringResource = StringResource(
  "string:epa_not_applicable", "epa_not_applicable",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5584, 30),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6077, 30),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 5969, 34),
    )
)

/**
 * English 5615 + 25 = 5640, with epa_yes_symbol at 5641.
 */
private fun init_epa_yes_label(): StringResource = StringResource(
  "string:epa_yes_label", "epa_yes_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5615, 25),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6108, 25),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6004, 25),
    )
)

/**
 * English 5641 + 26 = 5667, with the error box modal title at 5668.
 */
private fun init_epa_yes_symbol(): StringResource = StringResource(
  "string:epa_yes_symbol", "epa_yes_symbol",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5641, 26),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6134, 26),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6030, 26),
    )
)

/**
 * English 5668 + 57 = 5725, with error_box_show_details at 5726.
 */
private fun init_error_box_details_modal_title(): StringResource =
    StringResource(
  "string:error_box_details_modal_title", "error_box_details_modal_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5668, 57),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6161, 65),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6057, 57),
    )
)

/**
 * English 5726 + 46 = 5772, with error_details at 5773.
 */
private fun init_error_box_show_details(): StringResource =
    StringResource(
  "string:error_box_show_details", "error_box_show_details",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5726, 46),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6227, 58),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6115, 54),
    )
)

/**
 * English 5773 + 41 = 5814, with fall at 5815.
 */
private fun init_error_details(): StringResource = StringResource(
  "string:error_details", "error_details",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5773, 41),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6286, 49),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6170, 41),
    )
)

/**
 * English 5815 + 24 = 5839. The next entry in each file is fixation_abbr, not fixation. French
 * 6336 + 28 = 6364, then 6365. Default 6212 + 28 = 6240, then 6241.
 */
private fun init_fall(): StringResource = StringResource(
  "string:fall", "fall",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5815, 24),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6336, 28),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6212, 28),
    )
)

/**
 * Stored after fixation_abbr. English 5840 + 41 = 5881, then 5882 here. French 6365 + 37 = 6402,
 * then 6403. Default 6241 + 25 = 6266, then 6267.
 */
private fun init_fixation(): StringResource = StringResource(
  "string:fixation", "fixation",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5882, 36),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6403, 44),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6267, 44),
    )
)

/**
 * The three lengths differ: 41 bytes in English, 37 in French, 25 in the default file. English
 * 5840 + 41 = 5881.
 */
private fun init_fixation_abbr(): StringResource = StringResource(
  "string:fixation_abbr", "fixation_abbr",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5840, 41),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6365, 37),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6241, 25),
    )
)

/**
 * A 40-byte entry in every file. English 5919 + 40 = 5959, with general_error_message at 5960.
 */
private fun init_gallery_button_label(): StringResource =
    StringResource(
  "string:gallery_button_label", "gallery_button_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5919, 40),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6448, 40),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6312, 40),
    )
)

/**
 * English 5960 + 61 = 6021, with the auto-improved label at 6022.
 */
private fun init_general_error_message(): StringResource =
    StringResource(
  "string:general_error_message", "general_error_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 5960, 61),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6489, 65),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6353, 65),
    )
)

/**
 * English 6022 + 67 = 6089, with grammar_correction_button_improve at 6090.
 */
private fun init_grammar_correction_button_auto_improved(): StringResource =
    StringResource(
  "string:grammar_correction_button_auto_improved", "grammar_correction_button_auto_improved",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6022, 67),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6555, 83),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6419, 79),
    )
)

/**
 * English 6090 + 53 = 6143, with the not-improved label at 6144.
 */
private fun init_grammar_correction_button_improve(): StringResource =
    StringResource(
  "string:grammar_correction_button_improve", "grammar_correction_button_improve",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6090, 53),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6639, 57),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6499, 57),
    )
)

/**
 * English 6144 + 62 = 6206, with the original-text label at 6207.
 */
private fun init_grammar_correction_button_not_improved(): StringResource =
    StringResource(
  "string:grammar_correction_button_not_improved", "grammar_correction_button_not_improved",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6144, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6697, 66),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6557, 70),
    )
)

/**
 * English 6207 + 67 = 6274, with the inclusive speech accept description at 6275.
 */
private fun init_grammar_correction_button_original_text(): StringResource =
    StringResource(
  "string:grammar_correction_button_original_text", "grammar_correction_button_original_text",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6207, 67),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6764, 67),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6628, 63),
    )
)

/**
 * English 6275 + 75 = 6350, with the keep-original button at 6351.
 */
private fun init_inclusive_speech_accept_content_description(): StringResource =
    StringResource(
  "string:inclusive_speech_accept_content_description", "inclusive_speech_accept_content_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6275, 75),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6832, 83),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6692, 83),
    )
)

/**
 * English 6351 + 65 = 6416, with the keep-original description at 6417.
 */
private fun init_inclusive_speech_button_keep_original(): StringResource =
    StringResource(
  "string:inclusive_speech_button_keep_original", "inclusive_speech_button_keep_original",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6351, 65),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6916, 65),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6776, 61),
    )
)

/**
 * English 6417 + 82 = 6499, with the panel header at 6500.
 */
private fun init_inclusive_speech_keep_original_content_description(): StringResource =
    StringResource(
  "string:inclusive_speech_keep_original_content_description", "inclusive_speech_keep_original_content_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6417, 82),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 6982, 90),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6838, 86),
    )
)

/**
 * English 6500 + 57 = 6557, with joined_ago at 6558.
 */
private fun init_inclusive_speech_panel_header(): StringResource =
    StringResource(
  "string:inclusive_speech_panel_header", "inclusive_speech_panel_header",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6500, 57),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7073, 65),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6925, 61),
    )
)

/**
 * A 34-byte entry in every file. English 6558 + 34 = 6592, with joined_today at 6593.
 */
private fun init_joined_ago(): StringResource = StringResource(
  "string:joined_ago", "joined_ago",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6558, 34),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7139, 34),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 6987, 34),
    )
)

/**
 * English 6593 + 36 = 6629, with joined_yesterday at 6630.
 */
private fun init_joined_today(): StringResource = StringResource(
  "string:joined_today", "joined_today",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6593, 36),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7174, 48),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7022, 44),
    )
)

/**
 * English 6630 + 48 = 6678, with joins_in at 6679. The French entry is shorter, at 40 bytes.
 */
private fun init_joined_yesterday(): StringResource =
    StringResource(
  "string:joined_yesterday", "joined_yesterday",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6630, 48),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7223, 40),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7067, 48),
    )
)

/**
 * A 32-byte entry in every file. English 6679 + 32 = 6711, with missing_value_dash at 6712.
 */
private fun init_joins_in(): StringResource = StringResource(
  "string:joins_in", "joins_in",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6679, 32),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7264, 32),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7116, 32),
    )
)

/**
 * A 30-byte entry in every file. English 6712 + 30 = 6742, with the delete-all-data message at
 * 6743.
 */
private fun init_missing_value_dash(): StringResource =
    StringResource(
  "string:missing_value_dash", "missing_value_dash",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6712, 30),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7297, 30),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7149, 30),
    )
)

/**
 * English 6743 + 93 = 6836, with the delete-all-forms message at 6837.
 */
private fun init_modal_message_delete_all_data(): StringResource =
    StringResource(
  "string:modal_message_delete_all_data", "modal_message_delete_all_data",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6743, 93),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7328, 113),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7180, 109),
    )
)

/**
 * English 6837 + 102 = 6939. French 7442 + 134 = 7576, with the delete-all-data title at 7577.
 */
private fun init_modal_message_delete_all_forms(): StringResource =
    StringResource(
  "string:modal_message_delete_all_forms", "modal_message_delete_all_forms",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6837, 102),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7442, 134),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7290, 122),
    )
)

/**
 * English 6940 + 59 = 6999, with the delete-all-forms title at 7000.
 */
private fun init_modal_title_delete_all_data(): StringResource =
    StringResource(
  "string:modal_title_delete_all_data", "modal_title_delete_all_data",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 6940, 59),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7577, 75),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7413, 63),
    )
)

/**
 * English 7000 + 60 = 7060, with the cancel label at 7061.
 */
private fun init_modal_title_delete_all_forms(): StringResource =
    StringResource(
  "string:modal_title_delete_all_forms", "modal_title_delete_all_forms",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 7000, 60),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7653, 88),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7477, 68),
    )
)

/**
 * English 7061 + 42 = 7103, with the delete label at 7104.
 */
private fun init_modals_button_label_cancel(): StringResource =
    StringResource(
  "string:modals_button_label_cancel", "modals_button_label_cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 7061, 42),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7742, 46),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7546, 46),
    )
)

/**
 * English 7104 + 42 = 7146, with the save label at 7147.
 */
private fun init_modals_button_label_delete(): StringResource =
    StringResource(
  "string:modals_button_label_delete", "modals_button_label_delete",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 7104, 42),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7789, 46),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7593, 46),
    )
)

/**
 * English 7147 + 40 = 7187, with model_download_checking_files at 7188.
 */
private fun init_modals_button_label_save(): StringResource =
    StringResource(
  "string:modals_button_label_save", "modals_button_label_save",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 7147, 40),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7836, 48),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7640, 44),
    )
)

/**
 * English 7188 + 81 = 7269, with the checking-updates entry at 7270.
 */
private fun init_model_download_checking_files(): StringResource =
    StringResource(
  "string:model_download_checking_files", "model_download_checking_files",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 7188, 81),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7885, 85),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7685, 81),
    )
)

/**
 * English 7270 + 71 = 7341, with the cleaning-files entry at 7342.
 */
private fun init_model_download_checking_updates(): StringResource =
    StringResource(
  "string:model_download_checking_updates", "model_download_checking_updates",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 7270, 71),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 7971, 87),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7767, 83),
    )
)

/**
 * English 7342 + 81 = 7423, with the dialog title at 7424. French 8059 + 81 = 8140, with the
 * dialog title at 8141.
 */
private fun init_model_download_cleaning_files(): StringResource =
    StringResource(
  "string:model_download_cleaning_files", "model_download_cleaning_files",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 7342, 81),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 8059, 81),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7851, 85),
    )
)

/**
 * The highest offsets here. English 7424 + 71 = 7495, French 8141 + 103 = 8244, default 7937 + 79
 * = 8016. Each file must be at least that many bytes long for this entry to be read in full.
 */
private fun init_model_download_dialog_title(): StringResource =
    StringResource(
  "string:model_download_dialog_title", "model_download_dialog_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 7424, 71),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 8141, 103),
      ResourceItem(emptySet(), "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 7937, 79),
    )
)
