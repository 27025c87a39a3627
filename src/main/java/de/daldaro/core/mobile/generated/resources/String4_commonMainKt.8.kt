@file:JvmName("String4_commonMainKt")
@file:OptIn(ExperimentalResourceApi::class)

package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import unnamed.PathAndTraceUtils.languageQualifierSet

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
