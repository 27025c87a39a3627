package de.daldaro.core.mobile.generated.resources

import unnamed.PathAndTraceUtils
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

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
