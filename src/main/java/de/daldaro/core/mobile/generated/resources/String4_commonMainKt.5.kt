package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import unnamed.PathAndTraceUtils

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
