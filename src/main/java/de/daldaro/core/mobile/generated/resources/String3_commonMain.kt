/*
 * Registers a block of localized string resources with the Compose Multiplatform resource system.
 * Each lazily built StringResource pairs a key with English, French and unqualified entries, and
 * each entry points at a byte range inside a per-language strings.commonMain.cvr file.
 * _collectCommonMainString3Resources fills a caller-supplied map from key to StringResource.
 * Reading each property inside that function forces its lazy initializer to run. The map key, the
 * StringResource key and the property name are the same text, so a rename must change all three.
 * Because the entries sit back to back, an offset or size that no longer matches its .cvr file
 * reads bytes belonging to a neighbouring entry.
 */
@file:OptIn(InternalResourceApi::class)

package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Puts one entry per string property into the given map, keyed by the same text the StringResource
 * carries as its key. Each right-hand side is a property read, so calling this function builds
 * every StringResource listed here that has not been built yet; later reads return the cached
 * instance. MutableMap.put overwrites a value already stored under the same key, so the map keeps
 * whatever this call writes last for each key. The function returns nothing; its whole effect is
 * on the map passed in, which must be mutable and owned by the caller.
 */
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // Reading the property on the right runs its lazy initializer on first access. The string key
  // has to stay identical to the property name, or a lookup by that name returns a different
  // resource or null.
  map.put("sis_conversation_consents_granted", Res.string.sis_conversation_consents_granted)
  map.put("sis_conversation_continue", Res.string.sis_conversation_continue)
  map.put("sis_conversation_continue_later", Res.string.sis_conversation_continue_later)
  map.put("sis_conversation_creation_error", Res.string.sis_conversation_creation_error)
  map.put("sis_conversation_creation_success", Res.string.sis_conversation_creation_success)
  map.put("sis_conversation_discard", Res.string.sis_conversation_discard)
  map.put("sis_conversation_discard_conversation", Res.string.sis_conversation_discard_conversation)
  map.put("sis_conversation_error_occurred", Res.string.sis_conversation_error_occurred)
  map.put("sis_conversation_instruction_text", Res.string.sis_conversation_instruction_text)
  map.put("sis_conversation_instructions_title", Res.string.sis_conversation_instructions_title)
  map.put("sis_conversation_no_consent", Res.string.sis_conversation_no_consent)
  map.put("sis_conversation_no_consent_warning", Res.string.sis_conversation_no_consent_warning)
  map.put("sis_conversation_no_speech_detected_message", Res.string.sis_conversation_no_speech_detected_message)
  map.put("sis_conversation_no_speech_detected_title", Res.string.sis_conversation_no_speech_detected_title)
  map.put("sis_conversation_offline_warning", Res.string.sis_conversation_offline_warning)
  map.put("sis_conversation_processing_failed", Res.string.sis_conversation_processing_failed)
  map.put("sis_conversation_processing_message", Res.string.sis_conversation_processing_message)
  map.put("sis_conversation_read_text_instruction", Res.string.sis_conversation_read_text_instruction)
  map.put("sis_conversation_record_consent_button_label", Res.string.sis_conversation_record_consent_button_label)
  map.put("sis_conversation_recording_active", Res.string.sis_conversation_recording_active)
  map.put("sis_conversation_recording_error", Res.string.sis_conversation_recording_error)
  map.put("sis_conversation_recording_now", Res.string.sis_conversation_recording_now)
  map.put("sis_conversation_recording_paused", Res.string.sis_conversation_recording_paused)
  map.put("sis_conversation_retry", Res.string.sis_conversation_retry)
  map.put("sis_conversation_retry_interview", Res.string.sis_conversation_retry_interview)
  map.put("sis_conversation_running_instructions_title", Res.string.sis_conversation_running_instructions_title)
  map.put("sis_conversation_sis_created", Res.string.sis_conversation_sis_created)
  map.put("sis_conversation_sis_created_description", Res.string.sis_conversation_sis_created_description)
  map.put("sis_conversation_title", Res.string.sis_conversation_title)
  map.put("sis_conversation_view_sis", Res.string.sis_conversation_view_sis)
  map.put("sis_conversation_waiting_for_analysis", Res.string.sis_conversation_waiting_for_analysis)
  map.put("sis_conversation_with_prefix", Res.string.sis_conversation_with_prefix)
  // This key has no sis_ or speech_ prefix, so callers must look it up by the bare name exactly as
  // written.
  map.put("speaker_id", Res.string.speaker_id)
  // The call wraps onto a second line only for length; the key and the property still carry the
  // same name.
  map.put("speech_button_generic_error_message_description",
      Res.string.speech_button_generic_error_message_description)
  map.put("speech_button_generic_error_message_title", Res.string.speech_button_generic_error_message_title)
  map.put("speech_button_network_error_message_description",
      Res.string.speech_button_network_error_message_description)
  map.put("speech_button_retriable_error_retry_button", Res.string.speech_button_retriable_error_retry_button)
  map.put("speech_ui_add_assessment_modal_close", Res.string.speech_ui_add_assessment_modal_close)
  map.put("speech_ui_add_assessment_modal_title", Res.string.speech_ui_add_assessment_modal_title)
  map.put("speech_ui_adhoc_suggestion_label", Res.string.speech_ui_adhoc_suggestion_label)
  map.put("speech_ui_error_additional_participant_comment_required",
      Res.string.speech_ui_error_additional_participant_comment_required)
  map.put("speech_ui_error_amount_not_in_valid_range", Res.string.speech_ui_error_amount_not_in_valid_range)
  map.put("speech_ui_error_amount_not_provided", Res.string.speech_ui_error_amount_not_provided)
  map.put("speech_ui_error_assessment_blocked", Res.string.speech_ui_error_assessment_blocked)
  map.put("speech_ui_error_body_location_not_provided", Res.string.speech_ui_error_body_location_not_provided)
  map.put("speech_ui_error_body_region_not_provided", Res.string.speech_ui_error_body_region_not_provided)
  map.put("speech_ui_error_comment_required", Res.string.speech_ui_error_comment_required)
  map.put("speech_ui_error_description", Res.string.speech_ui_error_description)
  map.put("speech_ui_error_diastolic_not_in_valid_range", Res.string.speech_ui_error_diastolic_not_in_valid_range)
  map.put("speech_ui_error_diastolic_not_provided", Res.string.speech_ui_error_diastolic_not_provided)
  map.put("speech_ui_error_documented_at_invalid", Res.string.speech_ui_error_documented_at_invalid)
  map.put("speech_ui_error_dosage_not_provided", Res.string.speech_ui_error_dosage_not_provided)
  map.put("speech_ui_error_duration_explanation_required",
      Res.string.speech_ui_error_duration_explanation_required)
  map.put("speech_ui_error_end_time_required", Res.string.speech_ui_error_end_time_required)
  map.put("speech_ui_error_fluid_amount_not_in_valid_range",
      Res.string.speech_ui_error_fluid_amount_not_in_valid_range)
  map.put("speech_ui_error_fluid_amount_not_provided", Res.string.speech_ui_error_fluid_amount_not_provided)
  map.put("speech_ui_error_fluid_intake_invalid_fluid_type",
      Res.string.speech_ui_error_fluid_intake_invalid_fluid_type)
  map.put("speech_ui_error_intent_not_enabled", Res.string.speech_ui_error_intent_not_enabled)
  map.put("speech_ui_error_invalid_characteristic", Res.string.speech_ui_error_invalid_characteristic)
  map.put("speech_ui_error_invalid_consumed_energy", Res.string.speech_ui_error_invalid_consumed_energy)
  map.put("speech_ui_error_invalid_fingertest_value", Res.string.speech_ui_error_invalid_fingertest_value)
  map.put("speech_ui_error_invalid_hygiene_type", Res.string.speech_ui_error_invalid_hygiene_type)
  map.put("speech_ui_error_invalid_input", Res.string.speech_ui_error_invalid_input)
  map.put("speech_ui_error_invalid_intent", Res.string.speech_ui_error_invalid_intent)
  map.put("speech_ui_error_invalid_meal_type", Res.string.speech_ui_error_invalid_meal_type)
  map.put("speech_ui_error_invalid_measurement_type", Res.string.speech_ui_error_invalid_measurement_type)
  map.put("speech_ui_error_invalid_nutrition_type", Res.string.speech_ui_error_invalid_nutrition_type)
  map.put("speech_ui_error_invalid_nutrition_unit", Res.string.speech_ui_error_invalid_nutrition_unit)
  map.put("speech_ui_error_invalid_offered_energy", Res.string.speech_ui_error_invalid_offered_energy)
  map.put("speech_ui_error_invalid_pain_level", Res.string.speech_ui_error_invalid_pain_level)
  map.put("speech_ui_error_invalid_positioning", Res.string.speech_ui_error_invalid_positioning)
  map.put("speech_ui_error_invalid_product", Res.string.speech_ui_error_invalid_product)
  map.put("speech_ui_error_invalid_property", Res.string.speech_ui_error_invalid_property)
  map.put("speech_ui_error_invalid_quality", Res.string.speech_ui_error_invalid_quality)
  map.put("speech_ui_error_invalid_rhythm", Res.string.speech_ui_error_invalid_rhythm)
  map.put("speech_ui_error_invalid_time", Res.string.speech_ui_error_invalid_time)
  map.put("speech_ui_error_invalid_time_selection", Res.string.speech_ui_error_invalid_time_selection)
  map.put("speech_ui_error_invalid_tool", Res.string.speech_ui_error_invalid_tool)
  map.put("speech_ui_error_is_at_rest_or_in_motion_not_provided",
      Res.string.speech_ui_error_is_at_rest_or_in_motion_not_provided)
  map.put("speech_ui_error_measure_planning_duration", Res.string.speech_ui_error_measure_planning_duration)
  map.put("speech_ui_error_measure_planning_ends_at", Res.string.speech_ui_error_measure_planning_ends_at)
  map.put("speech_ui_error_measure_planning_measure", Res.string.speech_ui_error_measure_planning_measure)
  map.put("speech_ui_error_measure_planning_schedule", Res.string.speech_ui_error_measure_planning_schedule)
  map.put("speech_ui_error_measure_planning_starts_at", Res.string.speech_ui_error_measure_planning_starts_at)
  map.put("speech_ui_error_measure_planning_sub_measures",
      Res.string.speech_ui_error_measure_planning_sub_measures)
  map.put("speech_ui_error_measure_planning_time_frames",
      Res.string.speech_ui_error_measure_planning_time_frames)
  map.put("speech_ui_error_measure_planning_title", Res.string.speech_ui_error_measure_planning_title)
  map.put("speech_ui_error_measure_planning_type", Res.string.speech_ui_error_measure_planning_type)
  map.put("speech_ui_error_measurement_not_in_valid_range",
      Res.string.speech_ui_error_measurement_not_in_valid_range)
  map.put("speech_ui_error_measurement_not_provided", Res.string.speech_ui_error_measurement_not_provided)
  map.put("speech_ui_error_non_attending_participant_comment_required",
      Res.string.speech_ui_error_non_attending_participant_comment_required)
  map.put("speech_ui_error_note_empty", Res.string.speech_ui_error_note_empty)
  map.put("speech_ui_error_nutrition_amount_not_in_valid_range",
      Res.string.speech_ui_error_nutrition_amount_not_in_valid_range)
  map.put("speech_ui_error_nutrition_amount_not_provided",
      Res.string.speech_ui_error_nutrition_amount_not_provided)
  map.put("speech_ui_error_nutrition_percentage_not_in_valid_range",
      Res.string.speech_ui_error_nutrition_percentage_not_in_valid_range)
  map.put("speech_ui_error_nutrition_percentage_not_provided",
      Res.string.speech_ui_error_nutrition_percentage_not_provided)
  map.put("speech_ui_error_pulse_not_in_valid_range", Res.string.speech_ui_error_pulse_not_in_valid_range)
  map.put("speech_ui_error_pulse_not_provided", Res.string.speech_ui_error_pulse_not_provided)
  map.put("speech_ui_error_required_fields", Res.string.speech_ui_error_required_fields)
  // Last put in the function; nothing runs after it, so the map holds every key above once this
  // line completes.
  map.put("speech_ui_error_rest_pain_not_in_valid_range",
      Res.string.speech_ui_error_rest_pain_not_in_valid_range)
}

/**
 * Directory prefix that every ResourceItem path below begins with; the values, values-en and
 * values-fr folders each sit under it.
 */
private const val MD: String = "composeResources/de.daldaro.core.mobile.generated.resources/"

/**
 * Built once on first read through Kotlin's default synchronized lazy delegate, so concurrent
 * first reads still share one instance. Each ResourceItem gives a qualifier set, a .cvr path, a
 * byte offset and a byte length. Here the English bytes run from 19847 to 19911 (19847 + 65 − 1),
 * and the next English entry starts at 19913, one byte later. The item with an empty qualifier set
 * is the fallback when neither en nor fr matches the current language.
 */
internal val Res.string.sis_conversation_consents_granted: StringResource by lazy {
      // The first argument is the id with a string: prefix and the second is the bare key that the
      // collector also uses. The third argument is the set of language variants, and each variant
      // has its own length: 65 English, 73 French, 69 default.
      StringResource("string:sis_conversation_consents_granted", "sis_conversation_consents_granted", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 19847, 65),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 22529, 73),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 21789, 69),
        ))
    }

/**
 * English (19989 + 45) ends at 20033, and creation_error's English entry opens at 20035. French at
 * 22691 + 45 and the default at 21943 + 41 each leave the same one-byte gap before
 * creation_error's French offset 22737 and default offset 21985. English and French both take 45
 * bytes; the default takes 4 fewer.
 */
internal val Res.string.sis_conversation_continue: StringResource by lazy {
      StringResource("string:sis_conversation_continue", "sis_conversation_continue", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 19989, 45),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 22691, 45),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 21943, 41),
        ))
    }

/**
 * Declared after continue, yet stored before it in all three files: English 19913 + 75 = 19988,
 * one below continue's 19989, and French 22603 + 87 = 22690 against 22691. Property order
 * therefore says nothing about file layout; only each item's own offset and size locate its text.
 */
internal val Res.string.sis_conversation_continue_later: StringResource by lazy {
      StringResource("string:sis_conversation_continue_later", "sis_conversation_continue_later",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 19913, 75),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 22603, 87),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 21859, 83),
        ))
    }

/**
 * The default item, at 79 bytes, is longer than the French (75) and the English (63), so no single
 * language gives an upper bound on the others' sizes. English spans 20035 to 20097.
 */
internal val Res.string.sis_conversation_creation_error: StringResource by lazy {
      StringResource("string:sis_conversation_creation_error", "sis_conversation_creation_error",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20035, 63),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 22737, 75),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 21985, 79),
        ))
    }

/**
 * English and the default both take 117 bytes, while French takes 129, twelve more. English 20099
 * + 117 = 20216 leaves one byte before discard_conversation at 20217. French 22813 + 129 = 22942,
 * and the next French entry is at 22943.
 */
internal val Res.string.sis_conversation_creation_success: StringResource by lazy {
      StringResource("string:sis_conversation_creation_success", "sis_conversation_creation_success",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20099, 117),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 22813, 129),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 22065, 117),
        ))
    }

/**
 * Stored before discard in each file even though the collector lists it after discard: English
 * 20217 + 73 = 20290, and discard's English entry is at 20291. English and the default match at 73
 * bytes; French is 77.
 */
internal val Res.string.sis_conversation_discard_conversation: StringResource by lazy {
      StringResource("string:sis_conversation_discard_conversation",
      "sis_conversation_discard_conversation", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20217, 73),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 22943, 77),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 22183, 73),
        ))
    }

/**
 * All three variants are 44 bytes, at English 20291, French 23021 and default 22257. Equal sizes
 * do not mean equal text, because each item reads from its own file.
 */
internal val Res.string.sis_conversation_discard: StringResource by lazy {
      StringResource("string:sis_conversation_discard", "sis_conversation_discard", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20291, 44),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 23021, 44),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 22257, 44),
        ))
    }

/**
 * English spans 20336 to 20450, French 23066 to 23192 and the default 22302 to 22416. With entries
 * packed back to back, changing the byte length of any translation moves the offsets of every
 * later entry in that file, so these numbers have to be updated together with the .cvr files.
 */
internal val Res.string.sis_conversation_error_occurred: StringResource by lazy {
      StringResource("string:sis_conversation_error_occurred", "sis_conversation_error_occurred",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20336, 115),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 23066, 127),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 22302, 115),
        ))
    }

/**
 * At 173 English bytes this is one of the longer texts here; 20452 + 173 = 20625, so
 * instructions_title's English entry starts at 20626. French is 177 bytes and the default 173.
 */
internal val Res.string.sis_conversation_instruction_text: StringResource by lazy {
      StringResource("string:sis_conversation_instruction_text", "sis_conversation_instruction_text",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20452, 173),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 23194, 177),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 22418, 173),
        ))
    }

/**
 * French and the default share a length of 71, while English is 67. English 20626 + 67 = 20693
 * ends one byte before no_consent_warning at 20694.
 */
internal val Res.string.sis_conversation_instructions_title: StringResource by lazy {
      StringResource("string:sis_conversation_instructions_title",
      "sis_conversation_instructions_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20626, 67),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 23372, 71),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 22592, 71),
        ))
    }

/**
 * Three different lengths: English 51, default 59, French 63. English occupies 20802 to 20852, one
 * byte after no_consent_warning's last English byte at 20800 (20694 + 107 − 1).
 */
internal val Res.string.sis_conversation_no_consent: StringResource by lazy {
      StringResource("string:sis_conversation_no_consent", "sis_conversation_no_consent", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20802, 51),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 23564, 63),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 22780, 59),
        ))
    }

/**
 * Stored ahead of no_consent in every file. French 23444 + 119 = 23563 lands one below
 * no_consent's French 23564, and the default 22664 + 115 = 22779 lands one below its default
 * 22780. English is 107 bytes at 20694.
 */
internal val Res.string.sis_conversation_no_consent_warning: StringResource by lazy {
      StringResource("string:sis_conversation_no_consent_warning",
      "sis_conversation_no_consent_warning", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20694, 107),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 23444, 119),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 22664, 115),
        ))
    }

/**
 * French needs 175 bytes, against 151 for English and 159 for the default, a 24-byte spread.
 * English 20854 + 151 = 21005, one short of the title entry at 21006.
 */
internal val Res.string.sis_conversation_no_speech_detected_message: StringResource by lazy {
      StringResource("string:sis_conversation_no_speech_detected_message",
      "sis_conversation_no_speech_detected_message", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 20854, 151),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 23628, 175),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 22840, 159),
        ))
    }

/**
 * English 73, default 77, French 81 bytes, each four apart. English ends at 21078, and
 * offline_warning's English entry begins at 21080.
 */
internal val Res.string.sis_conversation_no_speech_detected_title: StringResource by lazy {
      StringResource("string:sis_conversation_no_speech_detected_title",
      "sis_conversation_no_speech_detected_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21006, 73),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 23804, 81),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 23000, 77),
        ))
    }

/**
 * The default, at 160 bytes, is the longest of the three, ahead of French (148) and English (132).
 * English 21080 + 132 = 21212, one below processing_failed at 21213.
 */
internal val Res.string.sis_conversation_offline_warning: StringResource by lazy {
      StringResource("string:sis_conversation_offline_warning", "sis_conversation_offline_warning",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21080, 132),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 23886, 148),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 23078, 160),
        ))
    }

/**
 * The default (114) is longer than French (102) and English (94). The English range is 21213 to
 * 21306, and processing_message's English text starts at 21308.
 */
internal val Res.string.sis_conversation_processing_failed: StringResource by lazy {
      StringResource("string:sis_conversation_processing_failed",
      "sis_conversation_processing_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21213, 94),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 24035, 102),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 23239, 114),
        ))
    }

/**
 * English and the default are both 179 bytes, French 191. English 21308 + 179 = 21487, one below
 * read_text_instruction's English offset 21488. French 24138 + 191 = 24329 against 24330 follows
 * the same spacing.
 */
internal val Res.string.sis_conversation_processing_message: StringResource by lazy {
      StringResource("string:sis_conversation_processing_message",
      "sis_conversation_processing_message", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21308, 179),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 24138, 191),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 23354, 179),
        ))
    }

/**
 * English 146, default 154, French 162 bytes. English 21488 + 146 = 21634 leaves one byte before
 * record_consent_button_label at 21635.
 */
internal val Res.string.sis_conversation_read_text_instruction: StringResource by lazy {
      StringResource("string:sis_conversation_read_text_instruction",
      "sis_conversation_read_text_instruction", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21488, 146),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 24330, 162),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 23534, 154),
        ))
    }

/**
 * French runs 24 bytes longer than English (108 against 84), while the default matches English at
 * 84. English 21635 + 84 = 21719, and the next entry starts at 21720.
 */
internal val Res.string.sis_conversation_record_consent_button_label: StringResource by lazy {
      StringResource("string:sis_conversation_record_consent_button_label",
      "sis_conversation_record_consent_button_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21635, 84),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 24493, 108),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 23689, 84),
        ))
    }

/**
 * The default is shortest at 61, then English at 65 and French at 69. English occupies 21720 to
 * 21784, and recording_error begins at 21786.
 */
internal val Res.string.sis_conversation_recording_active: StringResource by lazy {
      StringResource("string:sis_conversation_recording_active",
      "sis_conversation_recording_active", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21720, 65),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 24602, 69),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 23774, 61),
        ))
    }

/**
 * French and the default both take 108 bytes, English only 88. English 21786 + 88 = 21874, and
 * recording_now's English entry is at 21875.
 */
internal val Res.string.sis_conversation_recording_error: StringResource by lazy {
      StringResource("string:sis_conversation_recording_error",
      "sis_conversation_recording_error", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21786, 88),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 24672, 108),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 23836, 108),
        ))
    }

/**
 * French (98) is 24 bytes above English (74); the default is 78. English 21875 + 74 = 21949, one
 * below recording_paused at 21950.
 */
internal val Res.string.sis_conversation_recording_now: StringResource by lazy {
      StringResource("string:sis_conversation_recording_now", "sis_conversation_recording_now",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21875, 74),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 24781, 98),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 23945, 78),
        ))
    }

/**
 * English and the default match at 65 bytes, French 73. English 21950 + 65 = 22015, and the next
 * English entry is retry_interview at 22016, not retry.
 */
internal val Res.string.sis_conversation_recording_paused: StringResource by lazy {
      StringResource("string:sis_conversation_recording_paused",
      "sis_conversation_recording_paused", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 21950, 65),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 24880, 73),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24024, 65),
        ))
    }

/**
 * The default (54) is the longest here, above French (46) and English (42). English 22081 + 42 =
 * 22123 ends one byte before running_instructions_title at 22124.
 */
internal val Res.string.sis_conversation_retry: StringResource by lazy {
      StringResource("string:sis_conversation_retry", "sis_conversation_retry", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22081, 42),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25023, 46),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24151, 54),
        ))
    }

/**
 * Precedes retry in all three files: English 22016 + 64 = 22080 against retry's 22081, French
 * 24954 + 68 = 25022 against 25023, and the default 24090 + 60 = 24150 against 24151.
 */
internal val Res.string.sis_conversation_retry_interview: StringResource by lazy {
      StringResource("string:sis_conversation_retry_interview",
      "sis_conversation_retry_interview", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22016, 64),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 24954, 68),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24090, 60),
        ))
    }

/**
 * English 79, French 83, default 71. English 22124 + 79 = 22203 ends before
 * sis_created_description at 22204, which comes ahead of sis_created in the file.
 */
internal val Res.string.sis_conversation_running_instructions_title: StringResource by lazy {
      StringResource("string:sis_conversation_running_instructions_title",
      "sis_conversation_running_instructions_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22124, 79),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25070, 83),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24206, 71),
        ))
    }

/**
 * One of the few entries whose French text is shorter than its English: 52 against 56, with the
 * default also 56. English spans 22325 to 22380.
 */
internal val Res.string.sis_conversation_sis_created: StringResource by lazy {
      StringResource("string:sis_conversation_sis_created", "sis_conversation_sis_created", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22325, 56),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25287, 52),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24403, 56),
        ))
    }

/**
 * Stored before sis_created. English 22204 + 120 = 22324 and French 25154 + 132 = 25286 are each
 * one below sis_created's 22325 and 25287. The default takes 124 bytes.
 */
internal val Res.string.sis_conversation_sis_created_description: StringResource by lazy {
      StringResource("string:sis_conversation_sis_created_description",
      "sis_conversation_sis_created_description", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22204, 120),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25154, 132),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24278, 124),
        ))
    }

/**
 * English and French share 58 bytes, the default 54. English 22382 + 58 = 22440, one below
 * view_sis at 22441.
 */
internal val Res.string.sis_conversation_title: StringResource by lazy {
      StringResource("string:sis_conversation_title", "sis_conversation_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22382, 58),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25340, 58),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24460, 54),
        ))
    }

/**
 * The default (65) is longer than French (61) and English (57). English runs from 22441 to 22497,
 * and waiting_for_analysis starts at 22499.
 */
internal val Res.string.sis_conversation_view_sis: StringResource by lazy {
      StringResource("string:sis_conversation_view_sis", "sis_conversation_view_sis", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22441, 57),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25399, 61),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24515, 65),
        ))
    }

/**
 * English 101, French 105, default 97. English 22499 + 101 = 22600, one below with_prefix at
 * 22601.
 */
internal val Res.string.sis_conversation_waiting_for_analysis: StringResource by lazy {
      StringResource("string:sis_conversation_waiting_for_analysis",
      "sis_conversation_waiting_for_analysis", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22499, 101),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25461, 105),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24581, 97),
        ))
    }

/**
 * English and French are both 44 bytes, the default 40. English 22601 + 44 = 22645, and
 * speaker_id's English entry is at 22646.
 */
internal val Res.string.sis_conversation_with_prefix: StringResource by lazy {
      StringResource("string:sis_conversation_with_prefix", "sis_conversation_with_prefix", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22601, 44),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25567, 44),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24679, 40),
        ))
    }

/**
 * At 34 bytes in English and in the default, this is the smallest entry here; French is 38.
 * English 22646 + 34 = 22680, one below the next entry at 22681.
 */
internal val Res.string.speaker_id: StringResource by lazy {
      StringResource("string:speaker_id", "speaker_id", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22646, 34),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25612, 38),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24720, 34),
        ))
    }

/**
 * French, at 231 bytes, is 48 longer than English and the default, both 183. English covers 22681
 * to 22863, and the generic error title follows at 22865.
 */
internal val Res.string.speech_button_generic_error_message_description: StringResource by lazy {
      StringResource("string:speech_button_generic_error_message_description",
      "speech_button_generic_error_message_description", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22681, 183),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25651, 231),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24755, 183),
        ))
    }

/**
 * English and French are both 85 bytes, the default 101. English 22865 + 85 = 22950, one below the
 * network error description at 22951.
 */
internal val Res.string.speech_button_generic_error_message_title: StringResource by lazy {
      StringResource("string:speech_button_generic_error_message_title",
      "speech_button_generic_error_message_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22865, 85),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25883, 85),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 24939, 101),
        ))
    }

/**
 * The largest item in each of the three files among these entries: English 207, French 235,
 * default 215. English 22951 + 207 = 23158, and the retry button text starts at 23159.
 */
internal val Res.string.speech_button_network_error_message_description: StringResource by lazy {
      StringResource("string:speech_button_network_error_message_description",
      "speech_button_network_error_message_description", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 22951, 207),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 25969, 235),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25041, 215),
        ))
    }

/**
 * Default 74, French 66, English 58. English occupies 23159 to 23216, and
 * speech_ui_add_assessment_modal_close follows at 23218.
 */
internal val Res.string.speech_button_retriable_error_retry_button: StringResource by lazy {
      StringResource("string:speech_button_retriable_error_retry_button",
      "speech_button_retriable_error_retry_button", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23159, 58),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26205, 66),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25257, 74),
        ))
    }

/**
 * English and French are both 52 bytes, the default 60. English 23218 + 52 = 23270, one below the
 * modal title at 23271.
 */
internal val Res.string.speech_ui_add_assessment_modal_close: StringResource by lazy {
      StringResource("string:speech_ui_add_assessment_modal_close",
      "speech_ui_add_assessment_modal_close", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23218, 52),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26272, 52),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25332, 60),
        ))
    }

/**
 * French and the default share 72 bytes, English 68. English 23271 + 68 = 23339, and
 * adhoc_suggestion_label follows at 23340.
 */
internal val Res.string.speech_ui_add_assessment_modal_title: StringResource by lazy {
      StringResource("string:speech_ui_add_assessment_modal_title",
      "speech_ui_add_assessment_modal_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23271, 68),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26325, 72),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25393, 72),
        ))
    }

/**
 * English 68, French 76, default 80. English spans 23340 to 23407, and the next English entry
 * starts at 23409.
 */
internal val Res.string.speech_ui_adhoc_suggestion_label: StringResource by lazy {
      StringResource("string:speech_ui_adhoc_suggestion_label", "speech_ui_adhoc_suggestion_label",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23340, 68),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26398, 76),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25466, 80),
        ))
    }

/**
 * French (147) is 28 bytes above English (119); the default is 131. English 23409 + 119 = 23528,
 * one below amount_not_in_valid_range at 23529.
 */
internal val Res.string.speech_ui_error_additional_participant_comment_required: StringResource by lazy {
      StringResource("string:speech_ui_error_additional_participant_comment_required",
      "speech_ui_error_additional_participant_comment_required", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23409, 119),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26475, 147),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25547, 131),
        ))
    }

/**
 * English 97, default 101, French 109. English ends at 23625 (23529 + 97 − 1), and
 * amount_not_provided starts at 23627.
 */
internal val Res.string.speech_ui_error_amount_not_in_valid_range: StringResource by lazy {
      StringResource("string:speech_ui_error_amount_not_in_valid_range",
      "speech_ui_error_amount_not_in_valid_range", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23529, 97),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26623, 109),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25679, 101),
        ))
    }

/**
 * English and French share 71 bytes, the default 83. English 23627 + 71 = 23698, and
 * assessment_blocked is at 23699.
 */
internal val Res.string.speech_ui_error_amount_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_amount_not_provided",
      "speech_ui_error_amount_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23627, 71),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26733, 71),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25781, 83),
        ))
    }

/**
 * French and the default are both 94 bytes, English 82. English covers 23699 to 23780, and
 * body_location starts at 23782.
 */
internal val Res.string.speech_ui_error_assessment_blocked: StringResource by lazy {
      StringResource("string:speech_ui_error_assessment_blocked",
      "speech_ui_error_assessment_blocked", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23699, 82),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26805, 94),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25865, 94),
        ))
    }

/**
 * English 86, default 90, French 98. English 23782 + 86 = 23868, one below body_region at 23869.
 */
internal val Res.string.speech_ui_error_body_location_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_body_location_not_provided",
      "speech_ui_error_body_location_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23782, 86),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26900, 98),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 25960, 90),
        ))
    }

/**
 * French and the default are both 88 bytes, English 80. English occupies 23869 to 23948, and
 * comment_required follows at 23950.
 */
internal val Res.string.speech_ui_error_body_region_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_body_region_not_provided",
      "speech_ui_error_body_region_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23869, 80),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 26999, 88),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26051, 88),
        ))
    }

/**
 * English 72, default 80, French 84. English 23950 + 72 = 24022, and the next English entry is at
 * 24023.
 */
internal val Res.string.speech_ui_error_comment_required: StringResource by lazy {
      StringResource("string:speech_ui_error_comment_required", "speech_ui_error_comment_required",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 23950, 72),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 27088, 84),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26140, 80),
        ))
    }

/**
 * English and the default are both 75 bytes, French 79. English spans 24023 to 24097, and the
 * diastolic range error starts at 24099.
 */
internal val Res.string.speech_ui_error_description: StringResource by lazy {
      StringResource("string:speech_ui_error_description", "speech_ui_error_description", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24023, 75),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 27173, 79),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26221, 75),
        ))
    }

/**
 * French 124, English 112, default 104, so the default is the shortest here. English 24099 + 112 =
 * 24211, one below diastolic_not_provided at 24212.
 */
internal val Res.string.speech_ui_error_diastolic_not_in_valid_range: StringResource by lazy {
      StringResource("string:speech_ui_error_diastolic_not_in_valid_range",
      "speech_ui_error_diastolic_not_in_valid_range", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24099, 112),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 27253, 124),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26297, 104),
        ))
    }

/**
 * Each of the three items is 86 bytes, at English 24212, French 27378 and default 26402. English
 * ends at 24297, and documented_at_invalid starts at 24299.
 */
internal val Res.string.speech_ui_error_diastolic_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_diastolic_not_provided",
      "speech_ui_error_diastolic_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24212, 86),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 27378, 86),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26402, 86),
        ))
    }

/**
 * English and the default are both 89 bytes, French 93. English 24299 + 89 = 24388, one below
 * dosage_not_provided at 24389.
 */
internal val Res.string.speech_ui_error_documented_at_invalid: StringResource by lazy {
      StringResource("string:speech_ui_error_documented_at_invalid",
      "speech_ui_error_documented_at_invalid", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24299, 89),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 27465, 93),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26489, 89),
        ))
    }

/**
 * French, at 67 bytes, is shorter than English at 71, and the default is longest at 87. English
 * covers 24389 to 24459, and the duration error starts at 24461.
 */
internal val Res.string.speech_ui_error_dosage_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_dosage_not_provided",
      "speech_ui_error_dosage_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24389, 71),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 27559, 67),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26579, 87),
        ))
    }

/**
 * French 145, English 133, default 125. English 24461 + 133 = 24594, one below end_time_required
 * at 24595.
 */
internal val Res.string.speech_ui_error_duration_explanation_required: StringResource by lazy {
      StringResource("string:speech_ui_error_duration_explanation_required",
      "speech_ui_error_duration_explanation_required", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24461, 133),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 27627, 145),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26667, 125),
        ))
    }

/**
 * French and the default share 117 bytes, English 109. English spans 24595 to 24703, and the fluid
 * range error starts at 24705.
 */
internal val Res.string.speech_ui_error_end_time_required: StringResource by lazy {
      StringResource("string:speech_ui_error_end_time_required", "speech_ui_error_end_time_required",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24595, 109),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 27773, 117),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26793, 117),
        ))
    }

/**
 * English 111, default 115, French 127. English 24705 + 111 = 24816, and the next entry is at
 * 24817.
 */
internal val Res.string.speech_ui_error_fluid_amount_not_in_valid_range: StringResource by lazy {
      StringResource("string:speech_ui_error_fluid_amount_not_in_valid_range",
      "speech_ui_error_fluid_amount_not_in_valid_range", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24705, 111),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 27891, 127),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 26911, 115),
        ))
    }

/**
 * English 85, French 93, default 97. English occupies 24817 to 24901, and the fluid type error
 * starts at 24903.
 */
internal val Res.string.speech_ui_error_fluid_amount_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_fluid_amount_not_provided",
      "speech_ui_error_fluid_amount_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24817, 85),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28019, 93),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27027, 97),
        ))
    }

/**
 * English 91, French 99, default 103. English 24903 + 91 = 24994, one below intent_not_enabled at
 * 24995.
 */
internal val Res.string.speech_ui_error_fluid_intake_invalid_fluid_type: StringResource by lazy {
      StringResource("string:speech_ui_error_fluid_intake_invalid_fluid_type",
      "speech_ui_error_fluid_intake_invalid_fluid_type", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24903, 91),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28113, 99),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27125, 103),
        ))
    }

/**
 * English 78, French 82, default 86, four bytes apart each. English spans 24995 to 25072, and
 * invalid_characteristic starts at 25074.
 */
internal val Res.string.speech_ui_error_intent_not_enabled: StringResource by lazy {
      StringResource("string:speech_ui_error_intent_not_enabled",
      "speech_ui_error_intent_not_enabled", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 24995, 78),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28213, 82),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27229, 86),
        ))
    }

/**
 * The default (82) is the shortest, then English 86 and French 94. English 25074 + 86 = 25160, one
 * below consumed_energy at 25161.
 */
internal val Res.string.speech_ui_error_invalid_characteristic: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_characteristic",
      "speech_ui_error_invalid_characteristic", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25074, 86),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28296, 94),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27316, 82),
        ))
    }

/**
 * English 87, French 91, default 95. English covers 25161 to 25247, and the fingertest error
 * starts at 25249.
 */
internal val Res.string.speech_ui_error_invalid_consumed_energy: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_consumed_energy",
      "speech_ui_error_invalid_consumed_energy", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25161, 87),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28391, 91),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27399, 95),
        ))
    }

/**
 * The default (112) is longer than French (100) and English (92). English 25249 + 92 = 25341, one
 * below hygiene_type at 25342.
 */
internal val Res.string.speech_ui_error_invalid_fingertest_value: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_fingertest_value",
      "speech_ui_error_invalid_fingertest_value", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25249, 92),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28483, 100),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27495, 112),
        ))
    }

/**
 * English and the default are both 88 bytes, French 96. English spans 25342 to 25429, and
 * invalid_input starts at 25431.
 */
internal val Res.string.speech_ui_error_invalid_hygiene_type: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_hygiene_type",
      "speech_ui_error_invalid_hygiene_type", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25342, 88),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28584, 96),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27608, 88),
        ))
    }

/**
 * English 65, French 69, default 77. English 25431 + 65 = 25496, and invalid_intent's English
 * entry is at 25497.
 */
internal val Res.string.speech_ui_error_invalid_input: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_input", "speech_ui_error_invalid_input", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25431, 65),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28681, 69),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27697, 77),
        ))
    }

/**
 * Each variant is one byte longer than the matching invalid_input variant: English 66, French 70,
 * default 78. English covers 25497 to 25562.
 */
internal val Res.string.speech_ui_error_invalid_intent: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_intent", "speech_ui_error_invalid_intent", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25497, 66),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28751, 70),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27775, 78),
        ))
    }

/**
 * The default (85) is 20 bytes above English (65); French is 69. English 25564 + 65 = 25629, and
 * the next entry is at 25630.
 */
internal val Res.string.speech_ui_error_invalid_meal_type: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_meal_type",
      "speech_ui_error_invalid_meal_type", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25564, 65),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28822, 69),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27854, 85),
        ))
    }

/**
 * French and the default share 88 bytes, English 84. English spans 25630 to 25713, and
 * nutrition_type starts at 25715.
 */
internal val Res.string.speech_ui_error_invalid_measurement_type: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_measurement_type",
      "speech_ui_error_invalid_measurement_type", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25630, 84),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28892, 88),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 27940, 88),
        ))
    }

/**
 * English and French are both 78 bytes, the default 82. English 25715 + 78 = 25793, one below
 * nutrition_unit at 25794.
 */
internal val Res.string.speech_ui_error_invalid_nutrition_type: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_nutrition_type",
      "speech_ui_error_invalid_nutrition_type", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25715, 78),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 28981, 78),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28029, 82),
        ))
    }

/**
 * French (106) is 20 bytes above English (86); the default is 90. English covers 25794 to 25879,
 * and offered_energy starts at 25881.
 */
internal val Res.string.speech_ui_error_invalid_nutrition_unit: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_nutrition_unit",
      "speech_ui_error_invalid_nutrition_unit", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25794, 86),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29060, 106),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28112, 90),
        ))
    }

/**
 * English 86, French 90, default 94. English 25881 + 86 = 25967, one below pain_level at 25968.
 */
internal val Res.string.speech_ui_error_invalid_offered_energy: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_offered_energy",
      "speech_ui_error_invalid_offered_energy", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25881, 86),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29167, 90),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28203, 94),
        ))
    }

/**
 * English 70, default 82, French 86. English spans 25968 to 26037, and positioning starts at
 * 26039.
 */
internal val Res.string.speech_ui_error_invalid_pain_level: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_pain_level",
      "speech_ui_error_invalid_pain_level", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 25968, 70),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29258, 86),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28298, 82),
        ))
    }

/**
 * English and the default are both 79 bytes, French 83. English 26039 + 79 = 26118, and the next
 * entry is at 26119.
 */
internal val Res.string.speech_ui_error_invalid_positioning: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_positioning",
      "speech_ui_error_invalid_positioning", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26039, 79),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29345, 83),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28381, 79),
        ))
    }

/**
 * English 83, default 87, French 91. English covers 26119 to 26201, and invalid_property starts at
 * 26203.
 */
internal val Res.string.speech_ui_error_invalid_product: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_product", "speech_ui_error_invalid_product",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26119, 83),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29429, 91),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28461, 87),
        ))
    }

/**
 * English and French are both 84 bytes, the default 96. English 26203 + 84 = 26287, one below
 * invalid_quality at 26288.
 */
internal val Res.string.speech_ui_error_invalid_property: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_property", "speech_ui_error_invalid_property",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26203, 84),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29521, 84),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28549, 96),
        ))
    }

/**
 * English 71, French 79, default 83. English spans 26288 to 26358, and invalid_rhythm starts at
 * 26360.
 */
internal val Res.string.speech_ui_error_invalid_quality: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_quality", "speech_ui_error_invalid_quality",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26288, 71),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29606, 79),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28646, 83),
        ))
    }

/**
 * English 66, French 70, default 78. English 26360 + 66 = 26426, and the next English entry is
 * invalid_time_selection at 26427, not invalid_time.
 */
internal val Res.string.speech_ui_error_invalid_rhythm: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_rhythm", "speech_ui_error_invalid_rhythm",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26360, 66),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29686, 70),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28730, 78),
        ))
    }

/**
 * Listed before invalid_time_selection but stored after it: the English entry at 26514 follows the
 * selection's last byte, 26512 (26427 + 86 − 1), after a one-byte gap. English and the default are
 * 80 bytes, French 84.
 */
internal val Res.string.speech_ui_error_invalid_time: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_time", "speech_ui_error_invalid_time", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26514, 80),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29864, 84),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28900, 80),
        ))
    }

/**
 * French 106, default 90, English 86. French 29757 + 106 = 29863 and the default 28809 + 90 =
 * 28899 are each one below invalid_time's 29864 and 28900.
 */
internal val Res.string.speech_ui_error_invalid_time_selection: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_time_selection",
      "speech_ui_error_invalid_time_selection", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26427, 86),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29757, 106),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28809, 90),
        ))
    }

/**
 * French and the default share 84 bytes, English 76. English 26595 + 76 = 26671, one below the
 * rest-or-motion error at 26672.
 */
internal val Res.string.speech_ui_error_invalid_tool: StringResource by lazy {
      StringResource("string:speech_ui_error_invalid_tool", "speech_ui_error_invalid_tool", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26595, 76),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 29949, 84),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 28981, 84),
        ))
    }

/**
 * English and French are both 116 bytes, the default 124. The type wraps before by lazy only for
 * length; the property is the same lazily built StringResource as the others. English covers 26672
 * to 26787.
 */
internal val Res.string.speech_ui_error_is_at_rest_or_in_motion_not_provided: StringResource
    by lazy {
      StringResource("string:speech_ui_error_is_at_rest_or_in_motion_not_provided",
      "speech_ui_error_is_at_rest_or_in_motion_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26672, 116),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 30034, 116),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29066, 124),
        ))
    }

/**
 * The default (97) is the shortest, then English 101 and French 109. English 26789 + 101 = 26890,
 * one below ends_at at 26891.
 */
internal val Res.string.speech_ui_error_measure_planning_duration: StringResource by lazy {
      StringResource("string:speech_ui_error_measure_planning_duration",
      "speech_ui_error_measure_planning_duration", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26789, 101),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 30151, 109),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29191, 97),
        ))
    }

/**
 * French (148) is 28 bytes above English (120); the default is 128. English spans 26891 to 27010,
 * and the measure error starts at 27012.
 */
internal val Res.string.speech_ui_error_measure_planning_ends_at: StringResource by lazy {
      StringResource("string:speech_ui_error_measure_planning_ends_at",
      "speech_ui_error_measure_planning_ends_at", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 26891, 120),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 30261, 148),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29289, 128),
        ))
    }

/**
 * English 80, French 88, default 92. English 27012 + 80 = 27092, and the next entry is at 27093.
 */
internal val Res.string.speech_ui_error_measure_planning_measure: StringResource by lazy {
      StringResource("string:speech_ui_error_measure_planning_measure",
      "speech_ui_error_measure_planning_measure", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27012, 80),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 30410, 88),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29418, 92),
        ))
    }

/**
 * English 89, default 97, French 105. English covers 27093 to 27181, and starts_at begins at
 * 27183.
 */
internal val Res.string.speech_ui_error_measure_planning_schedule: StringResource by lazy {
      StringResource("string:speech_ui_error_measure_planning_schedule",
      "speech_ui_error_measure_planning_schedule", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27093, 89),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 30499, 105),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29511, 97),
        ))
    }

/**
 * French (106) is 20 bytes above English (86); the default is 94. English 27183 + 86 = 27269, one
 * below sub_measures at 27270.
 */
internal val Res.string.speech_ui_error_measure_planning_starts_at: StringResource by lazy {
      StringResource("string:speech_ui_error_measure_planning_starts_at",
      "speech_ui_error_measure_planning_starts_at", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27183, 86),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 30605, 106),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29609, 94),
        ))
    }

/**
 * French and the default share 113 bytes, English 105. English spans 27270 to 27374, and
 * time_frames starts at 27376.
 */
internal val Res.string.speech_ui_error_measure_planning_sub_measures: StringResource by lazy {
      StringResource("string:speech_ui_error_measure_planning_sub_measures",
      "speech_ui_error_measure_planning_sub_measures", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27270, 105),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 30712, 113),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29704, 113),
        ))
    }

/**
 * English and the default are both 92 bytes, French 100. English 27376 + 92 = 27468, one below the
 * planning title at 27469.
 */
internal val Res.string.speech_ui_error_measure_planning_time_frames: StringResource by lazy {
      StringResource("string:speech_ui_error_measure_planning_time_frames",
      "speech_ui_error_measure_planning_time_frames", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27376, 92),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 30826, 100),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29818, 92),
        ))
    }

/**
 * English and the default are both 78 bytes, French 82. English covers 27469 to 27546, and
 * planning_type starts at 27548.
 */
internal val Res.string.speech_ui_error_measure_planning_title: StringResource by lazy {
      StringResource("string:speech_ui_error_measure_planning_title",
      "speech_ui_error_measure_planning_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27469, 78),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 30927, 82),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29911, 78),
        ))
    }

/**
 * French (109) is 24 bytes above English (85); the default is 93. English 27548 + 85 = 27633, one
 * below measurement_not_in_valid_range at 27634.
 */
internal val Res.string.speech_ui_error_measure_planning_type: StringResource by lazy {
      StringResource("string:speech_ui_error_measure_planning_type",
      "speech_ui_error_measure_planning_type", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27548, 85),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 31010, 109),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 29990, 93),
        ))
    }

/**
 * Here English is the longest, at 114 bytes against French 110 and default 98. English spans 27634
 * to 27747, and measurement_not_provided starts at 27749.
 */
internal val Res.string.speech_ui_error_measurement_not_in_valid_range: StringResource by lazy {
      StringResource("string:speech_ui_error_measurement_not_in_valid_range",
      "speech_ui_error_measurement_not_in_valid_range", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27634, 114),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 31120, 110),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 30084, 98),
        ))
    }

/**
 * French (72) is shorter than English and the default, both 80. English 27749 + 80 = 27829, one
 * below the non-attending participant error at 27830.
 */
internal val Res.string.speech_ui_error_measurement_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_measurement_not_provided",
      "speech_ui_error_measurement_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27749, 80),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 31231, 72),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 30183, 80),
        ))
    }

/**
 * French 166, default 154, English 142. The declaration wraps after the colon only for length.
 * English covers 27830 to 27971, and note_empty starts at 27973.
 */
internal val Res.string.speech_ui_error_non_attending_participant_comment_required:
    StringResource by lazy {
      StringResource("string:speech_ui_error_non_attending_participant_comment_required",
      "speech_ui_error_non_attending_participant_comment_required", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27830, 142),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 31304, 166),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 30264, 154),
        ))
    }

/**
 * English and the default are both 66 bytes, French 70. English 27973 + 66 = 28039, one below
 * nutrition_amount_not_in_valid_range at 28040.
 */
internal val Res.string.speech_ui_error_note_empty: StringResource by lazy {
      StringResource("string:speech_ui_error_note_empty", "speech_ui_error_note_empty", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 27973, 66),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 31471, 70),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 30419, 66),
        ))
    }

/**
 * English 107, default 111, French 119. English spans 28040 to 28146, and
 * nutrition_amount_not_provided starts at 28148.
 */
internal val Res.string.speech_ui_error_nutrition_amount_not_in_valid_range: StringResource by lazy {
      StringResource("string:speech_ui_error_nutrition_amount_not_in_valid_range",
      "speech_ui_error_nutrition_amount_not_in_valid_range", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28040, 107),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 31542, 119),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 30486, 111),
        ))
    }

/**
 * English and French are both 81 bytes, the default 93. English 28148 + 81 = 28229, and the next
 * entry is at 28230.
 */
internal val Res.string.speech_ui_error_nutrition_amount_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_nutrition_amount_not_provided",
      "speech_ui_error_nutrition_amount_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28148, 81),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 31662, 81),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 30598, 93),
        ))
    }

/**
 * English 135, French 147, default 123. English covers 28230 to 28364, and percentage_not_provided
 * starts at 28366.
 */
internal val Res.string.speech_ui_error_nutrition_percentage_not_in_valid_range: StringResource
    by lazy {
      StringResource("string:speech_ui_error_nutrition_percentage_not_in_valid_range",
      "speech_ui_error_nutrition_percentage_not_in_valid_range", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28230, 135),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 31744, 147),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 30692, 123),
        ))
    }

/**
 * English and the default are both 105 bytes, French 109. English 28366 + 105 = 28471, one below
 * pulse_not_in_valid_range at 28472.
 */
internal val Res.string.speech_ui_error_nutrition_percentage_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_nutrition_percentage_not_provided",
      "speech_ui_error_nutrition_percentage_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28366, 105),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 31892, 109),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 30816, 105),
        ))
    }

/**
 * French and the default share 100 bytes, English 96. English spans 28472 to 28567, and
 * pulse_not_provided starts at 28569.
 */
internal val Res.string.speech_ui_error_pulse_not_in_valid_range: StringResource by lazy {
      StringResource("string:speech_ui_error_pulse_not_in_valid_range",
      "speech_ui_error_pulse_not_in_valid_range", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28472, 96),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32002, 100),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 30922, 100),
        ))
    }

/**
 * English and French are both 66 bytes, the default 82. English 28569 + 66 = 28635, one below
 * required_fields at 28636.
 */
internal val Res.string.speech_ui_error_pulse_not_provided: StringResource by lazy {
      StringResource("string:speech_ui_error_pulse_not_provided",
      "speech_ui_error_pulse_not_provided", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28569, 66),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32103, 66),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31023, 82),
        ))
    }

/**
 * English and the default are both 87 bytes, French 99. English covers 28636 to 28722. French
 * 32170 + 99 = 32269, one below the next French entry at 32270.
 */
internal val Res.string.speech_ui_error_required_fields: StringResource by lazy {
      StringResource("string:speech_ui_error_required_fields", "speech_ui_error_required_fields",
      setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28636, 87),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32170, 99),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31106, 87),
        ))
    }

/**
 * Its offsets are the highest listed here in each of the three files: English ends at 28827 (28724
 * + 104 − 1), French at 32389 (32270 + 120 − 1) and the default at 31301 (31194 + 108 − 1). It is
 * also the last key the collector puts into the map.
 */
internal val Res.string.speech_ui_error_rest_pain_not_in_valid_range: StringResource by lazy {
      StringResource("string:speech_ui_error_rest_pain_not_in_valid_range",
      "speech_ui_error_rest_pain_not_in_valid_range", setOf(
          ResourceItem(setOf(LanguageQualifier("en")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-en/strings.commonMain.cvr", 28724, 104),
          ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/de.daldaro.core.mobile.generated.resources/values-fr/strings.commonMain.cvr", 32270, 120),
          ResourceItem(setOf(),
      "composeResources/de.daldaro.core.mobile.generated.resources/values/strings.commonMain.cvr", 31194, 108),
        ))
    }
