package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringArrayResource

/**
 * This constant is private to the file, so each generated file repeats it. Every path below
 * resolves against it.
 */
private const val RESOURCE_ROOT = "composeResources/de.daldaro.core.mobile.generated.resources/"

/**
 * Each resource object is created on first access and then reused. Calling the collector below
 * touches all four accessors, so it creates all four.
 */
private val sisConversationRunningInstructionsMessagesLazy by
    lazy(::sisConversationRunningInstructionsMessages)

private val sisConversationInstructionsMessagesLazy by lazy(::sisConversationInstructionsMessages)

private val speechUiReportErrorHospitalPresetsLazy by lazy(::speechUiReportErrorHospitalPresets)

private val speechUiReportErrorSeniorCarePresetsLazy by lazy(::speechUiReportErrorSeniorCarePresets)

/**
 * Each key must equal the accessor name it maps to. A key that differs from the resource name
 * makes a lookup by that name return null.
 */
@InternalResourceApi
internal fun _collectCommonMainArray0Resources(map: MutableMap<String, StringArrayResource>) {
    map.put("sis_conversation_instructions_messages", Res.array.sis_conversation_instructions_messages)
    map.put(
        "sis_conversation_running_instructions_messages",
        Res.array.sis_conversation_running_instructions_messages,
    )
    map.put("speech_ui_report_error_hospital_presets", Res.array.speech_ui_report_error_hospital_presets)
    map.put(
        "speech_ui_report_error_senior_care_presets",
        Res.array.speech_ui_report_error_senior_care_presets,
    )
}

public val Res.array.sis_conversation_instructions_messages: StringArrayResource
    get() = sisConversationInstructionsMessagesLazy

public val Res.array.sis_conversation_running_instructions_messages: StringArrayResource
    get() = sisConversationRunningInstructionsMessagesLazy

public val Res.array.speech_ui_report_error_hospital_presets: StringArrayResource
    get() = speechUiReportErrorHospitalPresetsLazy

public val Res.array.speech_ui_report_error_senior_care_presets: StringArrayResource
    get() = speechUiReportErrorSeniorCarePresetsLazy

/**
 * Each item reads size bytes at offset from a .cvr file shared with other entries. For English
 * that is 193 bytes from byte 488, ending at byte 680. After any edit to those files these numbers
 * must be regenerated, or the ranges land inside other entries.
 */
private fun sisConversationRunningInstructionsMessages(): StringArrayResource =
    StringArrayResource(
        "string-array:sis_conversation_running_instructions_messages",
        "sis_conversation_running_instructions_messages",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("en")),
                "${RESOURCE_ROOT}values-en/strings.commonMain.cvr",
                488,
                193,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr",
                389,
                249,
            ),
            ResourceItem(emptySet(), "${RESOURCE_ROOT}values/strings.commonMain.cvr", 373, 213),
        ),
    )

/**
 * The item with no qualifiers is the fallback used when the locale is neither English nor French.
 * It and the French item both start at byte 10, but they are in different files, so the offsets do
 * not collide.
 */
private fun sisConversationInstructionsMessages(): StringArrayResource =
    StringArrayResource(
        "string-array:sis_conversation_instructions_messages",
        "sis_conversation_instructions_messages",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("en")),
                "${RESOURCE_ROOT}values-en/strings.commonMain.cvr",
                141,
                346,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr",
                10,
                378,
            ),
            ResourceItem(emptySet(), "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10, 362),
        ),
    )

private fun speechUiReportErrorHospitalPresets(): StringArrayResource =
    StringArrayResource(
        "string-array:speech_ui_report_error_hospital_presets",
        "speech_ui_report_error_hospital_presets",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("en")),
                "${RESOURCE_ROOT}values-en/strings.commonMain.cvr",
                682,
                176,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr",
                639,
                168,
            ),
            ResourceItem(emptySet(), "${RESOURCE_ROOT}values/strings.commonMain.cvr", 587, 192),
        ),
    )

private fun speechUiReportErrorSeniorCarePresets(): StringArrayResource =
    StringArrayResource(
        "string-array:speech_ui_report_error_senior_care_presets",
        "speech_ui_report_error_senior_care_presets",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("en")),
                "${RESOURCE_ROOT}values-en/strings.commonMain.cvr",
                859,
                212,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr",
                808,
                204,
            ),
            ResourceItem(emptySet(), "${RESOURCE_ROOT}values/strings.commonMain.cvr", 780, 224),
        ),
    )
