package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import unnamed.PathAndTraceUtils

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
