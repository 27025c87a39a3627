/*
 * Builds lazily created StringResource descriptors and exposes each one as an extension property
 * on Res.string, so UI code can refer to a localized string without reading any file itself. Each
 * descriptor lists ResourceItem entries: for most strings there are three, qualified en, fr or
 * unqualified, and for the ordinal strings only fr and unqualified. Each entry points at a byte
 * range, given as offset and size, inside a compiled strings.commonMain.cvr file under
 * RESOURCE_ROOT. The Compose resources library later picks the item that best fits the current
 * locale and reads that range. A descriptor is built only when its accessor is first read, and
 * _collectCommonMainString1Resources reads every accessor to register it in a caller-supplied map
 * keyed by the bare resource key.
 */
package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix of every item path. The trailing slash lets it be joined directly with a qualifier
 * directory such as values-en/, so a single edit here relocates every lookup in the file.
 */
private const val RESOURCE_ROOT: String =
    "composeResources/de.daldaro.core.mobile.generated.resources/"

/**
 * The opt-in covers the library constructors called inside the initializer. Kotlin's lazy uses
 * synchronized mode by default, so the first reader builds the descriptor once and every later
 * read shares that instance. For the English entry, offset 7496 plus size 78 gives an end of 7574,
 * one byte short of the next entry at 7575.
 */
@OptIn(InternalResourceApi::class)
private val modelDownloadDownloadingDelegate: Lazy<StringResource> = lazy {
    // id prefixes the key with string: to tag the resource type, while key is the bare name used
    // for map registration at the bottom of the file. items is a Set, so each entry must differ
    // from the others in its qualifiers or its path.
    StringResource(
        id = "string:model_download_downloading", 
        key = "model_download_downloading",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 7496L, 78L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8245L, 98L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8017L, 110L))
    )
}

/**
 * Delegating to the Lazy sends each read through Lazy.getValue, which returns the cached
 * descriptor. Callers receive a StringResource handle, not text, and still have to resolve it
 * through the library against the current locale.
 */
public val Res.string.model_download_downloading: StringResource by modelDownloadDownloadingDelegate

/**
 * Declared after the downloading entry, but stored after the retry-button entry in every cvr file.
 * In English it starts at 7630, after 7575+54=7629, so offsets follow the cvr file's own ordering
 * rather than this declaration order.
 */
@OptIn(InternalResourceApi::class)
private val modelDownloadLoadErrorDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:model_download_load_error", 
        key = "model_download_load_error",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 7630L, 125L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8407L, 153L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8199L, 145L))
    )
}

public val Res.string.model_download_load_error: StringResource by modelDownloadLoadErrorDelegate

/**
 * The retry-button text sits between downloading and load error in each file. In fr, downloading
 * ends at 8245+98=8343, this item starts at 8344, spans 62 bytes, and stops one byte before 8407.
 */
@OptIn(InternalResourceApi::class)
private val modelDownloadLoadErrorRetryButtonDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:model_download_load_error_retry_button", 
        key = "model_download_load_error_retry_button",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 7575L, 54L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8344L, 62L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8128L, 70L))
    )
}

/**
 * The accessor keeps the full snake_case key as its name, so the registration function below can
 * pair each literal key with an identically spelled property.
 */
public val Res.string.model_download_load_error_retry_button: StringResource by
    modelDownloadLoadErrorRetryButtonDelegate

/**
 * All three items are 43 bytes long, so only the offsets differ: en 7756, fr 8561, default 8345.
 * Each ends one byte before the hours entry at 7800, 8605 and 8389.
 */
@OptIn(InternalResourceApi::class)
private val modelDownloadStatusLabelDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:model_download_status_label", 
        key = "model_download_status_label",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 7756L, 43L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8561L, 43L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8345L, 43L))
    )
}

public val Res.string.model_download_status_label: StringResource by modelDownloadStatusLabelDelegate

/**
 * The hours text is 53 bytes in English but 57 in both fr and the unqualified file. In English,
 * 7800+53=7853 leaves byte 7853 unused before the minutes entry at 7854.
 */
@OptIn(InternalResourceApi::class)
private val modelDownloadTimeHoursDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:model_download_time_hours", 
        key = "model_download_time_hours",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 7800L, 53L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8605L, 57L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8389L, 57L))
    )
}

public val Res.string.model_download_time_hours: StringResource by modelDownloadTimeHoursDelegate

/**
 * In the minutes entry, fr starts at 8663 and spans 63 bytes to 8726, while en and default both
 * use 59 bytes, at 7854 and 8447.
 */
@OptIn(InternalResourceApi::class)
private val modelDownloadTimeMinutesDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:model_download_time_minutes", 
        key = "model_download_time_minutes",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 7854L, 59L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8663L, 63L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8447L, 59L))
    )
}

public val Res.string.model_download_time_minutes: StringResource by modelDownloadTimeMinutesDelegate

/**
 * The single-minute text follows minutes directly. In the default file, 8447+59=8506, so this item
 * begins at 8507 and its 62 bytes run to 8569, just before the over-hour entry at 8570.
 */
@OptIn(InternalResourceApi::class)
private val modelDownloadTimeOneMinuteDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:model_download_time_one_minute", 
        key = "model_download_time_one_minute",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 7914L, 58L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8727L, 62L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8507L, 62L))
    )
}

public val Res.string.model_download_time_one_minute: StringResource by
    modelDownloadTimeOneMinuteDelegate

/**
 * In the over-hour text, en and fr are both 73 bytes while the unqualified item is 69. Sizes vary
 * by language, so each item must carry its own size and cannot reuse another's.
 */
@OptIn(InternalResourceApi::class)
private val modelDownloadTimeOverHourDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:model_download_time_over_hour", 
        key = "model_download_time_over_hour",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 7973L, 73L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8790L, 73L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8570L, 69L))
    )
}

public val Res.string.model_download_time_over_hour: StringResource by
    modelDownloadTimeOverHourDelegate

/**
 * The under-minute entry closes the download-time group. In English, 8047+64=8111, and models
 * begins at 8112.
 */
@OptIn(InternalResourceApi::class)
private val modelDownloadTimeUnderMinuteDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:model_download_time_under_minute", 
        key = "model_download_time_under_minute",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8047L, 64L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8864L, 68L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8640L, 68L))
    )
}

public val Res.string.model_download_time_under_minute: StringResource by
    modelDownloadTimeUnderMinuteDelegate

/**
 * At 22 bytes (8112 to 8133), the English models item is short, while the fr and default items are
 * 26 bytes each, at 8933 and 8709.
 */
@OptIn(InternalResourceApi::class)
private val modelsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:models", 
        key = "models",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8112L, 22L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8933L, 26L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8709L, 26L))
    )
}

public val Res.string.models: StringResource by modelsDelegate

/**
 * The close text is 36 bytes in en and fr and 44 in the unqualified file. In the default file,
 * 8736+44=8780, and continue begins at 8781.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingCloseDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_close", 
        key = "name_recording_close",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8135L, 36L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8960L, 36L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8736L, 44L))
    )
}

public val Res.string.name_recording_close: StringResource by nameRecordingCloseDelegate

/**
 * The continue text is 43 bytes in en and fr but 39 in the unqualified file, which starts at 8781
 * and ends at 8819, one byte before the description at 8821.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingContinueDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_continue", 
        key = "name_recording_continue",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8172L, 43L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 8997L, 43L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8781L, 39L))
    )
}

public val Res.string.name_recording_continue: StringResource by nameRecordingContinueDelegate

/**
 * Improve-description sizes diverge widely: 110 bytes in en, 158 in fr and 146 unqualified. The fr
 * item runs from 9041 to 9198, leaving byte 9199 before the title at 9200.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingImproveDescriptionDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_improve_description", 
        key = "name_recording_improve_description",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8216L, 110L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9041L, 158L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8821L, 146L))
    )
}

public val Res.string.name_recording_improve_description: StringResource by
    nameRecordingImproveDescriptionDelegate

/**
 * For the improve title, en 8327+56=8383, fr 9200+88=9288 and default 8968+72=9040. Each following
 * intro entry starts one byte later, at 8384, 9289 and 9041.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingImproveTitleDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_improve_title", 
        key = "name_recording_improve_title",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8327L, 56L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9200L, 88L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 8968L, 72L))
    )
}

public val Res.string.name_recording_improve_title: StringResource by nameRecordingImproveTitleDelegate

/**
 * The instructions intro is 169 bytes in all three files. For example, en 8384+169=8553, so the
 * warning that follows begins at 8554.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingInstructionsIntroDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_instructions_intro", 
        key = "name_recording_instructions_intro",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8384L, 169L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9289L, 169L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9041L, 169L))
    )
}

public val Res.string.name_recording_instructions_intro: StringResource by
    nameRecordingInstructionsIntroDelegate

/**
 * The warning text is also 111 bytes everywhere. In the default file, 9211+111=9322, and the
 * no-persons entry starts at 9323.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingInstructionsWarningDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_instructions_warning", 
        key = "name_recording_instructions_warning",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8554L, 111L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9459L, 111L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9211L, 111L))
    )
}

public val Res.string.name_recording_instructions_warning: StringResource by
    nameRecordingInstructionsWarningDelegate

/**
 * The no-persons-selected text is 70 bytes in en, 82 in fr and 78 unqualified. The en item runs
 * from 8666 to 8735, and the persons-selected entry begins at 8737.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingNoPersonsSelectedDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_no_persons_selected", 
        key = "name_recording_no_persons_selected",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8666L, 70L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9571L, 82L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9323L, 78L))
    )
}

public val Res.string.name_recording_no_persons_selected: StringResource by
    nameRecordingNoPersonsSelectedDelegate

/**
 * For persons-selected, en 8737+67=8804 and read-instruction follows at 8805. The fr item at 9654
 * spans 79 bytes, and the default item at 9402 spans 75.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingPersonsSelectedDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_persons_selected", 
        key = "name_recording_persons_selected",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8737L, 67L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9654L, 79L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9402L, 75L))
    )
}

public val Res.string.name_recording_persons_selected: StringResource by
    nameRecordingPersonsSelectedDelegate

/**
 * English is the longest item here at 87 bytes, while fr is 75 and unqualified is 59, so no
 * language's size can be inferred from another's.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingReadInstructionDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_read_instruction", 
        key = "name_recording_read_instruction",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8805L, 87L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9734L, 75L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9478L, 59L))
    )
}

public val Res.string.name_recording_read_instruction: StringResource by
    nameRecordingReadInstructionDelegate

/**
 * The search text is 37 bytes in en and unqualified and 45 in fr. In fr, 9810+45=9855, and skip
 * starts at 9856.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingSearchDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_search", 
        key = "name_recording_search",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8893L, 37L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9810L, 45L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9538L, 37L))
    )
}

public val Res.string.name_recording_search: StringResource by nameRecordingSearchDelegate

/**
 * The skip text is 35 bytes in en and fr and 47 unqualified. The default item runs from 9576 to
 * 9622, then byte 9623 is unused, then success starts at 9624.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingSkipDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_skip", 
        key = "name_recording_skip",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8931L, 35L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9856L, 35L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9576L, 47L))
    )
}

public val Res.string.name_recording_skip: StringResource by nameRecordingSkipDelegate

/**
 * The success message is among the longer entries: 130 bytes in en, 158 in fr and 146 unqualified.
 * The en item ends at 8967+130=9097, and thank-you starts at 9098.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingSuccessMessageDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_success_message", 
        key = "name_recording_success_message",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 8967L, 130L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 9892L, 158L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9624L, 146L))
    )
}

public val Res.string.name_recording_success_message: StringResource by
    nameRecordingSuccessMessageDelegate

/**
 * Thank-you is 48 bytes in en and default but 40 in fr. In fr, 10051+40=10091 leads straight to
 * narcotics_abbr at 10092, not to narcotics.
 */
@OptIn(InternalResourceApi::class)
private val nameRecordingThankYouDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:name_recording_thank_you", 
        key = "name_recording_thank_you",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9098L, 48L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10051L, 40L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9771L, 48L))
    )
}

public val Res.string.name_recording_thank_you: StringResource by nameRecordingThankYouDelegate

/**
 * Declared before its abbreviation, yet stored after it in each cvr file. In English,
 * narcotics_abbr ends at 9147+26=9173, and this 29-byte item starts at 9174.
 */
@OptIn(InternalResourceApi::class)
private val narcoticsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:narcotics", 
        key = "narcotics",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9174L, 29L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10119L, 33L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9847L, 41L))
    )
}

public val Res.string.narcotics: StringResource by narcoticsDelegate

/**
 * The abbreviation is 26 bytes in all three languages and comes before the full word in the byte
 * layout. In fr, 10092+26=10118, and narcotics follows at 10119.
 */
@OptIn(InternalResourceApi::class)
private val narcoticsAbbrDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:narcotics_abbr", 
        key = "narcotics_abbr",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9147L, 26L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10092L, 26L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9820L, 26L))
    )
}

public val Res.string.narcotics_abbr: StringResource by narcoticsAbbrDelegate

/**
 * The decimal-separator entry is 36 bytes in every file. In English, 9204+36=9240, and the
 * failed-screen text begins at 9241.
 */
@OptIn(InternalResourceApi::class)
private val numberDecimalSeparatorDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:number_decimal_separator", 
        key = "number_decimal_separator",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9204L, 36L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10153L, 36L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9889L, 36L))
    )
}

public val Res.string.number_decimal_separator: StringResource by numberDecimalSeparatorDelegate

/**
 * The failed-screen error text is 164 bytes in en, 180 in fr and 184 unqualified. In the default
 * file, 9926+184=10110, and open-settings follows at 10111.
 */
@OptIn(InternalResourceApi::class)
private val onelineScreenFailedErrorTextDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:oneline_screen_failed_error_text", 
        key = "oneline_screen_failed_error_text",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9241L, 164L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10190L, 180L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 9926L, 184L))
    )
}

public val Res.string.oneline_screen_failed_error_text: StringResource by
    onelineScreenFailedErrorTextDelegate

/**
 * In the English file the entry after this one is oxygen at 9448 (9406+41=9447), because the
 * ordinal entries have no en item. In fr, 10371+53=10424 leads to ordinal_age_birthday at 10425.
 */
@OptIn(InternalResourceApi::class)
private val openSettingsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:open_settings", 
        key = "open_settings",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9406L, 41L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10371L, 53L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10111L, 49L))
    )
}

public val Res.string.open_settings: StringResource by openSettingsDelegate

/**
 * Only fr and unqualified items exist. Without an en item, an English locale has no
 * language-specific match and can only resolve to the unqualified item: 52 bytes at 10161 in
 * values/strings.commonMain.cvr.
 */
@OptIn(InternalResourceApi::class)
private val ordinalAgeBirthdayDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:ordinal_age_birthday", 
        key = "ordinal_age_birthday",
        items = setOf(ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10425L, 56L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10161L, 52L))
    )
}

public val Res.string.ordinal_age_birthday: StringResource by ordinalAgeBirthdayDelegate

/**
 * The nd suffix is 18 bytes in both files. In fr, 10482+18=10500, and rd starts at 10501.
 */
@OptIn(InternalResourceApi::class)
private val ordinalNdDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:ordinal_nd", 
        key = "ordinal_nd",
        items = setOf(ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10482L, 18L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10214L, 18L))
    )
}

public val Res.string.ordinal_nd: StringResource by ordinalNdDelegate

/**
 * The rd suffix is also 18 bytes in each file. In the default file it runs from 10233 to 10250,
 * then st follows at 10252.
 */
@OptIn(InternalResourceApi::class)
private val ordinalRdDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:ordinal_rd", 
        key = "ordinal_rd",
        items = setOf(ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10501L, 18L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10233L, 18L))
    )
}

public val Res.string.ordinal_rd: StringResource by ordinalRdDelegate

/**
 * In fr, 10520+18=10538, and th starts at 10539. This entry has the same two-item shape, fr plus
 * unqualified, as the other ordinal suffixes.
 */
@OptIn(InternalResourceApi::class)
private val ordinalStDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:ordinal_st", 
        key = "ordinal_st",
        items = setOf(ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10520L, 18L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10252L, 18L))
    )
}

public val Res.string.ordinal_st: StringResource by ordinalStDelegate

/**
 * This is the last ordinal. In the default file, 10271+18=10289, and oxygen at 10290 resumes the
 * three-language pattern.
 */
@OptIn(InternalResourceApi::class)
private val ordinalThDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:ordinal_th", 
        key = "ordinal_th",
        items = setOf(ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10539L, 18L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10271L, 18L))
    )
}

public val Res.string.ordinal_th: StringResource by ordinalThDelegate

/**
 * In English, oxygen at 9448 directly follows open-settings. Sizes are 22, 26 and 30 bytes for en,
 * fr and unqualified.
 */
@OptIn(InternalResourceApi::class)
private val oxygenDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:oxygen", 
        key = "oxygen",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9448L, 22L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10558L, 26L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10290L, 30L))
    )
}

public val Res.string.oxygen: StringResource by oxygenDelegate

/**
 * Pain is 20 bytes in en and 24 in fr and default. In English, 9471+20=9491, and the all-patients
 * header begins at 9492.
 */
@OptIn(InternalResourceApi::class)
private val painDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:pain", 
        key = "pain",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9471L, 20L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10585L, 24L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10321L, 24L))
    )
}

public val Res.string.pain: StringResource by painDelegate

/**
 * Stored after its all-patients header in every file. In English the header ends at 9492+61=9553,
 * this 45-byte item starts at 9554, and area-filtered follows at 9600.
 */
@OptIn(InternalResourceApi::class)
private val patientSelectionAllDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:patient_selection_all", 
        key = "patient_selection_all",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9554L, 45L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10680L, 53L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10412L, 49L))
    )
}

public val Res.string.patient_selection_all: StringResource by patientSelectionAllDelegate

/**
 * The header sits before patient_selection_all in the byte layout, although it is declared after
 * it. In fr, 10610+69=10679, and patient_selection_all begins at 10680.
 */
@OptIn(InternalResourceApi::class)
private val patientSelectionAllPatientsHeaderDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:patient_selection_all_patients_header", 
        key = "patient_selection_all_patients_header",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9492L, 61L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10610L, 69L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10346L, 65L))
    )
}

public val Res.string.patient_selection_all_patients_header: StringResource by
    patientSelectionAllPatientsHeaderDelegate

/**
 * The area-filtered header is 70 bytes in en, 86 in fr and 82 unqualified. The en item runs from
 * 9600 to 9669, with empty-search at 9671.
 */
@OptIn(InternalResourceApi::class)
private val patientSelectionAreaFilteredHeaderDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:patient_selection_area_filtered_header", 
        key = "patient_selection_area_filtered_header",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9600L, 70L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10734L, 86L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10462L, 82L))
    )
}

public val Res.string.patient_selection_area_filtered_header: StringResource by
    patientSelectionAreaFilteredHeaderDelegate

/**
 * In the empty-search text, the unqualified item is the longest at 110 bytes, running from 10545
 * to 10654, followed by favorites at 10656.
 */
@OptIn(InternalResourceApi::class)
private val patientSelectionEmptySearchDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:patient_selection_empty_search", 
        key = "patient_selection_empty_search",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9671L, 86L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10821L, 102L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10545L, 110L))
    )
}

public val Res.string.patient_selection_empty_search: StringResource by
    patientSelectionEmptySearchDelegate

/**
 * The favorites label is 47 bytes in all three files. In English, 9758+47=9805, and no-results
 * begins at 9806.
 */
@OptIn(InternalResourceApi::class)
private val patientSelectionFavoritesDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:patient_selection_favorites", 
        key = "patient_selection_favorites",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9758L, 47L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10924L, 47L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10656L, 47L))
    )
}

public val Res.string.patient_selection_favorites: StringResource by
    patientSelectionFavoritesDelegate

/**
 * The no-results text is 52, 56 and 60 bytes for en, fr and unqualified. In fr, 10972+56=11028,
 * and the search placeholder follows at 11029.
 */
@OptIn(InternalResourceApi::class)
private val patientSelectionNoResultsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:patient_selection_no_results", 
        key = "patient_selection_no_results",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9806L, 52L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 10972L, 56L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10704L, 60L))
    )
}

public val Res.string.patient_selection_no_results: StringResource by
    patientSelectionNoResultsDelegate

/**
 * In English the search placeholder ends at 9859+64=9923, just before the microphone group at
 * 9924. The fr item is 76 bytes and the unqualified item is 68.
 */
@OptIn(InternalResourceApi::class)
private val patientSelectionSearchPlaceholderDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:patient_selection_search_placeholder", 
        key = "patient_selection_search_placeholder",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9859L, 64L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11029L, 76L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10765L, 68L))
    )
}

public val Res.string.patient_selection_search_placeholder: StringResource by
    patientSelectionSearchPlaceholderDelegate

/**
 * The microphone rationale action is 74 bytes in en, 94 in fr and 86 unqualified. In the default
 * file, 10834+86=10920, and the description starts at 10921.
 */
@OptIn(InternalResourceApi::class)
private val permissionMicrophoneRationaleActionDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:permission_microphone_rationale_action", 
        key = "permission_microphone_rationale_action",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9924L, 74L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11106L, 94L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10834L, 86L))
    )
}

public val Res.string.permission_microphone_rationale_action: StringResource by
    permissionMicrophoneRationaleActionDelegate

/**
 * The description is 135 bytes in en, 163 in fr and 147 unqualified. The fr item spans 11201 to
 * 11363, leaving 11364 before instruction 1 at 11365.
 */
@OptIn(InternalResourceApi::class)
private val permissionMicrophoneRationaleDescriptionDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:permission_microphone_rationale_description", 
        key = "permission_microphone_rationale_description",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 9999L, 135L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11201L, 163L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 10921L, 147L))
    )
}

public val Res.string.permission_microphone_rationale_description: StringResource by
    permissionMicrophoneRationaleDescriptionDelegate

/**
 * For instruction 1, en 10135+89=10224, and instruction 2 follows at 10225. The fr item is 105
 * bytes and the default item is 97.
 */
@OptIn(InternalResourceApi::class)
private val permissionMicrophoneRationaleInstruction1Delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:permission_microphone_rationale_instruction_1", 
        key = "permission_microphone_rationale_instruction_1",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10135L, 89L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11365L, 105L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11069L, 97L))
    )
}

public val Res.string.permission_microphone_rationale_instruction_1: StringResource by
    permissionMicrophoneRationaleInstruction1Delegate

/**
 * Instruction 2 is 109 bytes in en and unqualified and 125 in fr. In the default file,
 * 11167+109=11276, and the title follows at 11277.
 */
@OptIn(InternalResourceApi::class)
private val permissionMicrophoneRationaleInstruction2Delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:permission_microphone_rationale_instruction_2", 
        key = "permission_microphone_rationale_instruction_2",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10225L, 109L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11471L, 125L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11167L, 109L))
    )
}

public val Res.string.permission_microphone_rationale_instruction_2: StringResource by
    permissionMicrophoneRationaleInstruction2Delegate

/**
 * The rationale title is 81 bytes in en and fr and 85 unqualified. In every file the two numbered
 * instructions are stored before this title.
 */
@OptIn(InternalResourceApi::class)
private val permissionMicrophoneRationaleTitleDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:permission_microphone_rationale_title", 
        key = "permission_microphone_rationale_title",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10335L, 81L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11597L, 81L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11277L, 85L))
    )
}

public val Res.string.permission_microphone_rationale_title: StringResource by
    permissionMicrophoneRationaleTitleDelegate

/**
 * The female pronoun is 35 bytes in en and default and 39 in fr. In English, 10417+35=10452, and
 * male follows at 10453.
 */
@OptIn(InternalResourceApi::class)
private val personalPronounFemaleDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:personal_pronoun_female", 
        key = "personal_pronoun_female",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10417L, 35L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11679L, 39L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11363L, 35L))
    )
}

public val Res.string.personal_pronoun_female: StringResource by personalPronounFemaleDelegate

/**
 * The male pronoun is 33 bytes everywhere. The fr item runs from 11719 to 11751, and other follows
 * at 11753.
 */
@OptIn(InternalResourceApi::class)
private val personalPronounMaleDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:personal_pronoun_male", 
        key = "personal_pronoun_male",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10453L, 33L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11719L, 33L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11399L, 33L))
    )
}

public val Res.string.personal_pronoun_male: StringResource by personalPronounMaleDelegate

/**
 * The other pronoun is 38 bytes in en and default and 42 in fr. In English, 10487+38=10525, then
 * the picker empty hint starts at 10526.
 */
@OptIn(InternalResourceApi::class)
private val personalPronounOtherDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:personal_pronoun_other", 
        key = "personal_pronoun_other",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10487L, 38L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11753L, 42L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11433L, 38L))
    )
}

public val Res.string.personal_pronoun_other: StringResource by personalPronounOtherDelegate

/**
 * The picker empty hint is 52 bytes in en, 64 in fr and 68 unqualified. In the default file,
 * 11472+68=11540, and picker no-results follows at 11541.
 */
@OptIn(InternalResourceApi::class)
private val pickerSearchEmptyHintDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:picker_search_empty_hint", 
        key = "picker_search_empty_hint",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10526L, 52L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11796L, 64L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11472L, 68L))
    )
}

public val Res.string.picker_search_empty_hint: StringResource by pickerSearchEmptyHintDelegate

/**
 * Picker no-results is 48, 52 and 56 bytes. In English, 10579+48=10627, and the picker placeholder
 * starts at 10628.
 */
@OptIn(InternalResourceApi::class)
private val pickerSearchNoResultsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:picker_search_no_results", 
        key = "picker_search_no_results",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10579L, 48L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11861L, 52L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11541L, 56L))
    )
}

public val Res.string.picker_search_no_results: StringResource by pickerSearchNoResultsDelegate

/**
 * The picker placeholder is 41 bytes in en and unqualified and 49 in fr. In fr, 11914+49=11963,
 * and the earned subtitle follows at 11964.
 */
@OptIn(InternalResourceApi::class)
private val pickerSearchPlaceholderDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:picker_search_placeholder", 
        key = "picker_search_placeholder",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10628L, 41L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11914L, 49L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11598L, 41L))
    )
}

public val Res.string.picker_search_placeholder: StringResource by pickerSearchPlaceholderDelegate

/**
 * The earned subtitle is 53 bytes in en and 57 in fr and unqualified. In English, 10670+53=10723,
 * and the not-earned subtitle follows at 10724.
 */
@OptIn(InternalResourceApi::class)
private val profileBadgeSubtitleEarnedDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_badge_subtitle_earned", 
        key = "profile_badge_subtitle_earned",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10670L, 53L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 11964L, 57L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11640L, 57L))
    )
}

public val Res.string.profile_badge_subtitle_earned: StringResource by
    profileBadgeSubtitleEarnedDelegate

/**
 * The not-earned subtitle is 65 bytes in en and 69 in fr and default. In fr, 12022+69=12091, and
 * the badge title follows at 12092.
 */
@OptIn(InternalResourceApi::class)
private val profileBadgeSubtitleNotEarnedDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_badge_subtitle_not_earned", 
        key = "profile_badge_subtitle_not_earned",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10724L, 65L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12022L, 69L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11698L, 69L))
    )
}

public val Res.string.profile_badge_subtitle_not_earned: StringResource by
    profileBadgeSubtitleNotEarnedDelegate

/**
 * In the badge title, the unqualified item at 47 bytes is shorter than en at 55 and fr at 59. In
 * the default file, 11768+47=11815, then the consent with-name text starts at 11816.
 */
@OptIn(InternalResourceApi::class)
private val profileBadgeTitleDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_badge_title", 
        key = "profile_badge_title",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10790L, 55L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12092L, 59L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11768L, 47L))
    )
}

public val Res.string.profile_badge_title: StringResource by profileBadgeTitleDelegate

/**
 * Stored after its with_name variant in every file. In English, with_name ends at 10846+90=10936,
 * this 64-byte item starts at 10937, and details follows at 11002.
 */
@OptIn(InternalResourceApi::class)
private val profileConsentAllowCollectionDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_consent_allow_collection", 
        key = "profile_consent_allow_collection",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10937L, 64L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12251L, 68L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11915L, 64L))
    )
}

public val Res.string.profile_consent_allow_collection: StringResource by
    profileConsentAllowCollectionDelegate

/**
 * The with-name consent text comes before the plain one in the byte layout. In fr, 12152+98=12250,
 * and the plain consent starts at 12251.
 */
@OptIn(InternalResourceApi::class)
private val profileConsentAllowCollectionWithNameDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_consent_allow_collection_with_name", 
        key = "profile_consent_allow_collection_with_name",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 10846L, 90L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12152L, 98L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11816L, 98L))
    )
}

public val Res.string.profile_consent_allow_collection_with_name: StringResource by
    profileConsentAllowCollectionWithNameDelegate

/**
 * Details is 51 bytes in en and 63 in fr and default. In English, 11002+51=11053, and the
 * link-data text follows at 11054.
 */
@OptIn(InternalResourceApi::class)
private val profileConsentDetailsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_consent_details", 
        key = "profile_consent_details",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11002L, 51L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12320L, 63L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 11980L, 63L))
    )
}

public val Res.string.profile_consent_details: StringResource by profileConsentDetailsDelegate

/**
 * The link-data text is 75 bytes in en, 83 in fr and 91 unqualified. In the default file,
 * 12044+91=12135, and the optimize text follows at 12136.
 */
@OptIn(InternalResourceApi::class)
private val profileConsentLinkDataWithNameDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_consent_link_data_with_name", 
        key = "profile_consent_link_data_with_name",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11054L, 75L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12384L, 83L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12044L, 91L))
    )
}

public val Res.string.profile_consent_link_data_with_name: StringResource by
    profileConsentLinkDataWithNameDelegate

/**
 * The optimize-speech-recognition text is 99 bytes in en and default and 111 in fr. The en item
 * runs from 11130 to 11228, and user-is-null follows at 11230.
 */
@OptIn(InternalResourceApi::class)
private val profileConsentOptimizeSpeechRecognitionDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_consent_optimize_speech_recognition", 
        key = "profile_consent_optimize_speech_recognition",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11130L, 99L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12468L, 111L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12136L, 99L))
    )
}

public val Res.string.profile_consent_optimize_speech_recognition: StringResource by
    profileConsentOptimizeSpeechRecognitionDelegate

/**
 * The user-is-null error is 154 bytes in en and 202 in both fr and default. In fr,
 * 12580+202=12782, and the handsfree option detail follows at 12783.
 */
@OptIn(InternalResourceApi::class)
private val profileErrorUserIsNullDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_error_user_is_null", 
        key = "profile_error_user_is_null",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11230L, 154L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12580L, 202L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12236L, 202L))
    )
}

public val Res.string.profile_error_user_is_null: StringResource by profileErrorUserIsNullDelegate

/**
 * The handsfree option detail is 72, 80 and 76 bytes. In English, 11385+72=11457, and the option
 * label follows at 11458.
 */
@OptIn(InternalResourceApi::class)
private val profileHandsfreeFeedbackOptionDetailDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_handsfree_feedback_option_detail", 
        key = "profile_handsfree_feedback_option_detail",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11385L, 72L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12783L, 80L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12439L, 76L))
    )
}

public val Res.string.profile_handsfree_feedback_option_detail: StringResource by
    profileHandsfreeFeedbackOptionDetailDelegate

/**
 * The option label is 91 bytes in all three files. In the default file, 12516+91=12607, and option
 * off follows at 12608.
 */
@OptIn(InternalResourceApi::class)
private val profileHandsfreeFeedbackOptionLabelDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_handsfree_feedback_option_label", 
        key = "profile_handsfree_feedback_option_label",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11458L, 91L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12864L, 91L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12516L, 91L))
    )
}

public val Res.string.profile_handsfree_feedback_option_label: StringResource by
    profileHandsfreeFeedbackOptionLabelDelegate

/**
 * Option off is 57 bytes in en, 65 in fr and 61 in default. In fr, 12956+65=13021, and the summary
 * follows at 13022.
 */
@OptIn(InternalResourceApi::class)
private val profileHandsfreeFeedbackOptionOffDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_handsfree_feedback_option_off", 
        key = "profile_handsfree_feedback_option_off",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11550L, 57L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 12956L, 65L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12608L, 61L))
    )
}

public val Res.string.profile_handsfree_feedback_option_off: StringResource by
    profileHandsfreeFeedbackOptionOffDelegate

/**
 * The summary is 61 bytes in en and fr and 69 in default. In the default file, 12670+69=12739, and
 * the handsfree title follows at 12740.
 */
@OptIn(InternalResourceApi::class)
private val profileHandsfreeFeedbackOptionSummaryDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_handsfree_feedback_option_summary", 
        key = "profile_handsfree_feedback_option_summary",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11608L, 61L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13022L, 61L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12670L, 69L))
    )
}

public val Res.string.profile_handsfree_feedback_option_summary: StringResource by
    profileHandsfreeFeedbackOptionSummaryDelegate

/**
 * The handsfree title is 83 bytes in en, 103 in fr and 87 in default. In English, 11670+83=11753,
 * and the toggle label follows at 11754.
 */
@OptIn(InternalResourceApi::class)
private val profileHandsfreeTitleDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_handsfree_title", 
        key = "profile_handsfree_title",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11670L, 83L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13084L, 103L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12740L, 87L))
    )
}

public val Res.string.profile_handsfree_title: StringResource by profileHandsfreeTitleDelegate

/**
 * The toggle label is 70 bytes in en, 74 in fr and 62 unqualified. In fr, 13188+74=13262, and
 * activate-bluetooth follows at 13263.
 */
@OptIn(InternalResourceApi::class)
private val profileHandsfreeToggleLabelDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_handsfree_toggle_label", 
        key = "profile_handsfree_toggle_label",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11754L, 70L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13188L, 74L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12828L, 62L))
    )
}

public val Res.string.profile_handsfree_toggle_label: StringResource by
    profileHandsfreeToggleLabelDelegate

/**
 * Activate-bluetooth is 66 bytes in en and 70 in fr and default. In English, 11825+66=11891, and
 * the activation message follows at 11892.
 */
@OptIn(InternalResourceApi::class)
private val profileHeadsetActivateBluetoothDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_headset_activate_bluetooth", 
        key = "profile_headset_activate_bluetooth",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11825L, 66L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13263L, 70L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12891L, 70L))
    )
}

public val Res.string.profile_headset_activate_bluetooth: StringResource by
    profileHeadsetActivateBluetoothDelegate

/**
 * The activation message is 136 bytes in en, 148 in fr and 164 in default. In the default file,
 * 12962+164=13126, and the permission message follows at 13127.
 */
@OptIn(InternalResourceApi::class)
private val profileHeadsetBluetoothActivationMessageDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_headset_bluetooth_activation_message", 
        key = "profile_headset_bluetooth_activation_message",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 11892L, 136L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13334L, 148L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 12962L, 164L))
    )
}

/**
 * Like every accessor here, this returns the same cached descriptor on every read, so comparing
 * two reads by identity gives true.
 */
public val Res.string.profile_headset_bluetooth_activation_message: StringResource by
    profileHeadsetBluetoothActivationMessageDelegate

/**
 * The permission message is 168, 184 and 200 bytes. In English, 12029+168=12197, and
 * connect-headset follows at 12198.
 */
@OptIn(InternalResourceApi::class)
private val profileHeadsetBluetoothPermissionMessageDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_headset_bluetooth_permission_message", 
        key = "profile_headset_bluetooth_permission_message",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12029L, 168L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13483L, 184L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 13127L, 200L))
    )
}

public val Res.string.profile_headset_bluetooth_permission_message: StringResource by
    profileHeadsetBluetoothPermissionMessageDelegate

/**
 * Connect-headset is 59, 67 and 63 bytes. In fr, 13668+67=13735, and the connected message follows
 * at 13736.
 */
@OptIn(InternalResourceApi::class)
private val profileHeadsetConnectHeadsetDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_headset_connect_headset", 
        key = "profile_headset_connect_headset",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12198L, 59L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13668L, 67L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 13328L, 63L))
    )
}

public val Res.string.profile_headset_connect_headset: StringResource by
    profileHeadsetConnectHeadsetDelegate

/**
 * The connected message is 77 bytes in en and default and 81 in fr. In the default file,
 * 13392+77=13469, and the connection message follows at 13470.
 */
@OptIn(InternalResourceApi::class)
private val profileHeadsetConnectedMessageDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_headset_connected_message", 
        key = "profile_headset_connected_message",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12258L, 77L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13736L, 81L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 13392L, 77L))
    )
}

public val Res.string.profile_headset_connected_message: StringResource by
    profileHeadsetConnectedMessageDelegate

/**
 * The connection message is 154, 178 and 190 bytes. The en item runs from 12336 to 12489, and
 * grant-permissions follows at 12491.
 */
@OptIn(InternalResourceApi::class)
private val profileHeadsetConnectionMessageDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_headset_connection_message", 
        key = "profile_headset_connection_message",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12336L, 154L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13818L, 178L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 13470L, 190L))
    )
}

public val Res.string.profile_headset_connection_message: StringResource by
    profileHeadsetConnectionMessageDelegate

/**
 * Grant-permissions is 65, 77 and 73 bytes. In fr, 13997+77=14074, and the help call-with-chat
 * text follows at 14075.
 */
@OptIn(InternalResourceApi::class)
private val profileHeadsetGrantPermissionsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_headset_grant_permissions", 
        key = "profile_headset_grant_permissions",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12491L, 65L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 13997L, 77L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 13661L, 73L))
    )
}

public val Res.string.profile_headset_grant_permissions: StringResource by
    profileHeadsetGrantPermissionsDelegate

/**
 * The call message with chat is 71, 87 and 83 bytes. In English, 12557+71=12628, and the
 * without-chat variant starts at 12629, so the two variants sit next to each other.
 */
@OptIn(InternalResourceApi::class)
private val profileHelpCallMessageWithChatDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_help_call_message_with_chat", 
        key = "profile_help_call_message_with_chat",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12557L, 71L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 14075L, 87L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 13735L, 83L))
    )
}

public val Res.string.profile_help_call_message_with_chat: StringResource by
    profileHelpCallMessageWithChatDelegate

/**
 * The without-chat text is 62 bytes in en and 70 in fr and default. In the default file,
 * 13819+70=13889, and the chat button follows at 13890.
 */
@OptIn(InternalResourceApi::class)
private val profileHelpCallMessageWithoutChatDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_help_call_message_without_chat", 
        key = "profile_help_call_message_without_chat",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12629L, 62L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 14163L, 70L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 13819L, 70L))
    )
}

public val Res.string.profile_help_call_message_without_chat: StringResource by
    profileHelpCallMessageWithoutChatDelegate

/**
 * The chat button is 44 bytes in en and 48 in fr and default. In fr, 14234+48=14282, and the chat
 * message follows at 14283.
 */
@OptIn(InternalResourceApi::class)
private val profileHelpChatButtonDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_help_chat_button", 
        key = "profile_help_chat_button",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12692L, 44L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 14234L, 48L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 13890L, 48L))
    )
}

public val Res.string.profile_help_chat_button: StringResource by profileHelpChatButtonDelegate

/**
 * The chat message is 133 bytes in en, 149 in fr and 129 in default, so here the unqualified text
 * is the shortest. In English, 12737+133=12870, and the no-carrier warning follows at 12871.
 */
@OptIn(InternalResourceApi::class)
private val profileHelpChatMessageDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_help_chat_message", 
        key = "profile_help_chat_message",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12737L, 133L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 14283L, 149L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 13939L, 129L))
    )
}

public val Res.string.profile_help_chat_message: StringResource by profileHelpChatMessageDelegate

/**
 * The no-carrier warning is 131, 163 and 155 bytes. In the default file, 14069+155=14224, and the
 * offline warning follows at 14225.
 */
@OptIn(InternalResourceApi::class)
private val profileHelpNoCarrierWarningDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_help_no_carrier_warning", 
        key = "profile_help_no_carrier_warning",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 12871L, 131L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 14433L, 163L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14069L, 155L))
    )
}

public val Res.string.profile_help_no_carrier_warning: StringResource by
    profileHelpNoCarrierWarningDelegate

/**
 * The offline warning is 176 bytes in en, 204 in fr and 192 unqualified. In fr, 14597+204=14801,
 * and the name-recording description follows at 14802.
 */
@OptIn(InternalResourceApi::class)
private val profileHelpOfflineWarningDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_help_offline_warning", 
        key = "profile_help_offline_warning",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13003L, 176L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 14597L, 204L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14225L, 192L))
    )
}

public val Res.string.profile_help_offline_warning: StringResource by
    profileHelpOfflineWarningDelegate

/**
 * At 214 bytes, running from 14802 to 15015, the fr item is the largest range any descriptor in
 * this file points at. The en item is 134 bytes and the default item is 198.
 */
@OptIn(InternalResourceApi::class)
private val profileNameRecordingDescriptionDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_name_recording_description", 
        key = "profile_name_recording_description",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13180L, 134L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 14802L, 214L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14418L, 198L))
    )
}

public val Res.string.profile_name_recording_description: StringResource by
    profileNameRecordingDescriptionDelegate

/**
 * In the name-recording title, en at 68 bytes is longer than fr at 64 and default at 60. In
 * English, 13315+68=13383, and the privacy notice follows at 13384.
 */
@OptIn(InternalResourceApi::class)
private val profileNameRecordingTitleDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_name_recording_title", 
        key = "profile_name_recording_title",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13315L, 68L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15017L, 64L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14617L, 60L))
    )
}

public val Res.string.profile_name_recording_title: StringResource by
    profileNameRecordingTitleDelegate

/**
 * The privacy notice is 50 bytes in en and 62 in fr and default. In the default file,
 * 14678+62=14740, and the headset-connection section follows at 14741.
 */
@OptIn(InternalResourceApi::class)
private val profilePrivacyNoticeDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_privacy_notice", 
        key = "profile_privacy_notice",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13384L, 50L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15082L, 62L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14678L, 62L))
    )
}

public val Res.string.profile_privacy_notice: StringResource by profilePrivacyNoticeDelegate

/**
 * The headset-connection section is 66 bytes in en and default and 70 in fr. In fr,
 * 15145+70=15215, and the help section follows at 15216.
 */
@OptIn(InternalResourceApi::class)
private val profileSectionHeadsetConnectionDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_section_headset_connection", 
        key = "profile_section_headset_connection",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13435L, 66L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15145L, 70L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14741L, 66L))
    )
}

public val Res.string.profile_section_headset_connection: StringResource by
    profileSectionHeadsetConnectionDelegate

/**
 * The help section is 36 bytes in all files. In English, 13502+36=13538, and my-consents follows
 * at 13539.
 */
@OptIn(InternalResourceApi::class)
private val profileSectionHelpDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_section_help", 
        key = "profile_section_help",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13502L, 36L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15216L, 36L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14808L, 36L))
    )
}

public val Res.string.profile_section_help: StringResource by profileSectionHelpDelegate

/**
 * My-consents is 51 bytes in en and 59 in fr and default. In fr, 15253+59=15312, and the privacy
 * section follows at 15313.
 */
@OptIn(InternalResourceApi::class)
private val profileSectionMyConsentsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_section_my_consents", 
        key = "profile_section_my_consents",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13539L, 51L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15253L, 59L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14845L, 59L))
    )
}

public val Res.string.profile_section_my_consents: StringResource by
    profileSectionMyConsentsDelegate

/**
 * The privacy section is 43, 55 and 47 bytes. In English, 13591+43=13634, and the SDK version
 * label follows at 13635.
 */
@OptIn(InternalResourceApi::class)
private val profileSectionPrivacyDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_section_privacy", 
        key = "profile_section_privacy",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13591L, 43L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15313L, 55L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14905L, 47L))
    )
}

public val Res.string.profile_section_privacy: StringResource by profileSectionPrivacyDelegate

/**
 * The SDK version label is 59 bytes in en and default and 63 in fr. In the default file,
 * 14953+59=15012, and the speech-recognition section follows at 15013.
 */
@OptIn(InternalResourceApi::class)
private val profileSectionSdkVersionDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_section_sdk_version", 
        key = "profile_section_sdk_version",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13635L, 59L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15369L, 63L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 14953L, 59L))
    )
}

public val Res.string.profile_section_sdk_version: StringResource by profileSectionSdkVersionDelegate

/**
 * The speech-recognition improvement section is 90 bytes in en and default and 102 in fr. In
 * English, 13695+90=13785, and tutorials follows at 13786.
 */
@OptIn(InternalResourceApi::class)
private val profileSectionSpeechRecognitionImprovementDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_section_speech_recognition_improvement", 
        key = "profile_section_speech_recognition_improvement",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13695L, 90L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15433L, 102L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15013L, 90L))
    )
}

public val Res.string.profile_section_speech_recognition_improvement: StringResource by
    profileSectionSpeechRecognitionImprovementDelegate

/**
 * The tutorials section is 45 bytes everywhere. In fr, 15536+45=15581, and the profile title
 * follows at 15582.
 */
@OptIn(InternalResourceApi::class)
private val profileSectionTutorialsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_section_tutorials", 
        key = "profile_section_tutorials",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13786L, 45L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15536L, 45L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15104L, 45L))
    )
}

public val Res.string.profile_section_tutorials: StringResource by profileSectionTutorialsDelegate

/**
 * The profile title is 33 bytes in en, 29 in fr and 37 in default. In the default file,
 * 15150+37=15187, and resident room follows at 15188.
 */
@OptIn(InternalResourceApi::class)
private val profileTitleDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:profile_title", 
        key = "profile_title",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13832L, 33L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15582L, 29L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15150L, 37L))
    )
}

public val Res.string.profile_title: StringResource by profileTitleDelegate

/**
 * Resident room is 33 bytes in en and 37 in fr and default. In English, 13866+33=13899, then the
 * all-residents header starts at 13900 rather than resident_selection_all.
 */
@OptIn(InternalResourceApi::class)
private val residentRoomDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:resident_room", 
        key = "resident_room",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13866L, 33L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15612L, 37L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15188L, 37L))
    )
}

public val Res.string.resident_room: StringResource by residentRoomDelegate

/**
 * Stored after its header in every file. In English the header ends at 13900+67=13967, this
 * 46-byte item runs from 13968 to 14013, and area-filtered follows at 14015.
 */
@OptIn(InternalResourceApi::class)
private val residentSelectionAllDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:resident_selection_all", 
        key = "resident_selection_all",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13968L, 46L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15726L, 54L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15294L, 50L))
    )
}

public val Res.string.resident_selection_all: StringResource by residentSelectionAllDelegate

/**
 * The all-residents header is 67 bytes in en and default and 75 in fr. In fr, 15650+75=15725, and
 * resident_selection_all follows at 15726.
 */
@OptIn(InternalResourceApi::class)
private val residentSelectionAllResidentsHeaderDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:resident_selection_all_residents_header", 
        key = "resident_selection_all_residents_header",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 13900L, 67L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15650L, 75L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15226L, 67L))
    )
}

public val Res.string.resident_selection_all_residents_header: StringResource by
    residentSelectionAllResidentsHeaderDelegate

/**
 * The resident area-filtered header is 71 bytes in en and 83 in fr and default. In the default
 * file, 15345+83=15428, and empty-search follows at 15429.
 */
@OptIn(InternalResourceApi::class)
private val residentSelectionAreaFilteredHeaderDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:resident_selection_area_filtered_header", 
        key = "resident_selection_area_filtered_header",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 14015L, 71L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15781L, 83L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15345L, 83L))
    )
}

public val Res.string.resident_selection_area_filtered_header: StringResource by
    residentSelectionAreaFilteredHeaderDelegate

/**
 * The resident empty-search text is 87 bytes in en and 107 in fr and default. In English,
 * 14087+87=14174, and favorites follows at 14175.
 */
@OptIn(InternalResourceApi::class)
private val residentSelectionEmptySearchDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:resident_selection_empty_search", 
        key = "resident_selection_empty_search",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 14087L, 87L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15865L, 107L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15429L, 107L))
    )
}

public val Res.string.resident_selection_empty_search: StringResource by
    residentSelectionEmptySearchDelegate

/**
 * Resident favorites is 48 bytes in every file. In fr, 15973+48=16021, and no-results follows at
 * 16022.
 */
@OptIn(InternalResourceApi::class)
private val residentSelectionFavoritesDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:resident_selection_favorites", 
        key = "resident_selection_favorites",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 14175L, 48L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 15973L, 48L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15537L, 48L))
    )
}

public val Res.string.resident_selection_favorites: StringResource by
    residentSelectionFavoritesDelegate

/**
 * Resident no-results is 53, 57 and 61 bytes. In the default file, 15586+61=15647, and the search
 * placeholder follows at 15648.
 */
@OptIn(InternalResourceApi::class)
private val residentSelectionNoResultsDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:resident_selection_no_results", 
        key = "resident_selection_no_results",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 14224L, 53L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 16022L, 57L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15586L, 61L))
    )
}

public val Res.string.resident_selection_no_results: StringResource by
    residentSelectionNoResultsDelegate

/**
 * The final descriptor declared here ends at en 14278+69=14347, fr 16080+81=16161 and default
 * 15648+73=15721. It has the same three-item shape as the patient search placeholder but its own
 * sizes.
 */
@OptIn(InternalResourceApi::class)
private val residentSelectionSearchPlaceholderDelegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:resident_selection_search_placeholder", 
        key = "resident_selection_search_placeholder",
        items = setOf(ResourceItem(setOf(LanguageQualifier("en")),
    "${RESOURCE_ROOT}values-en/strings.commonMain.cvr", 14278L, 69L), ResourceItem(setOf(LanguageQualifier("fr")),
    "${RESOURCE_ROOT}values-fr/strings.commonMain.cvr", 16080L, 81L), ResourceItem(setOf(),
    "${RESOURCE_ROOT}values/strings.commonMain.cvr", 15648L, 73L))
    )
}

public val Res.string.resident_selection_search_placeholder: StringResource by
    residentSelectionSearchPlaceholderDelegate

/**
 * Reading each Res.string property here forces its lazy delegate, so once this returns every
 * descriptor in the file has been built. put replaces any value already stored under the same key,
 * so a key registered again later by the caller would silently win. The InternalResourceApi marker
 * makes callers opt in before calling.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
    // Keys are written out literally and must equal each descriptor's key field. A misspelling
    // here would file the resource under a name that key-based lookups never reach.
    map.put("model_download_downloading", Res.string.model_download_downloading)
    map.put("model_download_load_error", Res.string.model_download_load_error)
    map.put("model_download_load_error_retry_button", Res.string.model_download_load_error_retry_button)
    map.put("model_download_status_label", Res.string.model_download_status_label)
    map.put("model_download_time_hours", Res.string.model_download_time_hours)
    map.put("model_download_time_minutes", Res.string.model_download_time_minutes)
    map.put("model_download_time_one_minute", Res.string.model_download_time_one_minute)
    map.put("model_download_time_over_hour", Res.string.model_download_time_over_hour)
    map.put("model_download_time_under_minute", Res.string.model_download_time_under_minute)
    map.put("models", Res.string.models)
    map.put("name_recording_close", Res.string.name_recording_close)
    map.put("name_recording_continue", Res.string.name_recording_continue)
    map.put("name_recording_improve_description", Res.string.name_recording_improve_description)
    map.put("name_recording_improve_title", Res.string.name_recording_improve_title)
    map.put("name_recording_instructions_intro", Res.string.name_recording_instructions_intro)
    map.put("name_recording_instructions_warning", Res.string.name_recording_instructions_warning)
    map.put("name_recording_no_persons_selected", Res.string.name_recording_no_persons_selected)
    map.put("name_recording_persons_selected", Res.string.name_recording_persons_selected)
    map.put("name_recording_read_instruction", Res.string.name_recording_read_instruction)
    map.put("name_recording_search", Res.string.name_recording_search)
    map.put("name_recording_skip", Res.string.name_recording_skip)
    map.put("name_recording_success_message", Res.string.name_recording_success_message)
    map.put("name_recording_thank_you", Res.string.name_recording_thank_you)
    map.put("narcotics", Res.string.narcotics)
    map.put("narcotics_abbr", Res.string.narcotics_abbr)
    map.put("number_decimal_separator", Res.string.number_decimal_separator)
    map.put("oneline_screen_failed_error_text", Res.string.oneline_screen_failed_error_text)
    map.put("open_settings", Res.string.open_settings)
    // The ordinal keys register descriptors that carry only fr and unqualified items. The map does
    // not distinguish them from the three-language entries.
    map.put("ordinal_age_birthday", Res.string.ordinal_age_birthday)
    map.put("ordinal_nd", Res.string.ordinal_nd)
    map.put("ordinal_rd", Res.string.ordinal_rd)
    map.put("ordinal_st", Res.string.ordinal_st)
    map.put("ordinal_th", Res.string.ordinal_th)
    map.put("oxygen", Res.string.oxygen)
    map.put("pain", Res.string.pain)
    map.put("patient_selection_all", Res.string.patient_selection_all)
    // This header is put after patient_selection_all even though its bytes come first in the cvr
    // file. Insertion order into the map has no bearing on offsets.
    map.put("patient_selection_all_patients_header", Res.string.patient_selection_all_patients_header)
    map.put("patient_selection_area_filtered_header", Res.string.patient_selection_area_filtered_header)
    map.put("patient_selection_empty_search", Res.string.patient_selection_empty_search)
    map.put("patient_selection_favorites", Res.string.patient_selection_favorites)
    map.put("patient_selection_no_results", Res.string.patient_selection_no_results)
    map.put("patient_selection_search_placeholder", Res.string.patient_selection_search_placeholder)
    map.put("permission_microphone_rationale_action", Res.string.permission_microphone_rationale_action)
    map.put("permission_microphone_rationale_description",
        Res.string.permission_microphone_rationale_description)
    map.put("permission_microphone_rationale_instruction_1",
        Res.string.permission_microphone_rationale_instruction_1)
    map.put("permission_microphone_rationale_instruction_2",
        Res.string.permission_microphone_rationale_instruction_2)
    map.put("permission_microphone_rationale_title", Res.string.permission_microphone_rationale_title)
    map.put("personal_pronoun_female", Res.string.personal_pronoun_female)
    map.put("personal_pronoun_male", Res.string.personal_pronoun_male)
    map.put("personal_pronoun_other", Res.string.personal_pronoun_other)
    map.put("picker_search_empty_hint", Res.string.picker_search_empty_hint)
    map.put("picker_search_no_results", Res.string.picker_search_no_results)
    map.put("picker_search_placeholder", Res.string.picker_search_placeholder)
    map.put("profile_badge_subtitle_earned", Res.string.profile_badge_subtitle_earned)
    map.put("profile_badge_subtitle_not_earned", Res.string.profile_badge_subtitle_not_earned)
    map.put("profile_badge_title", Res.string.profile_badge_title)
    map.put("profile_consent_allow_collection", Res.string.profile_consent_allow_collection)
    map.put("profile_consent_allow_collection_with_name",
        Res.string.profile_consent_allow_collection_with_name)
    map.put("profile_consent_details", Res.string.profile_consent_details)
    map.put("profile_consent_link_data_with_name", Res.string.profile_consent_link_data_with_name)
    map.put("profile_consent_optimize_speech_recognition",
        Res.string.profile_consent_optimize_speech_recognition)
    map.put("profile_error_user_is_null", Res.string.profile_error_user_is_null)
    map.put("profile_handsfree_feedback_option_detail", Res.string.profile_handsfree_feedback_option_detail)
    map.put("profile_handsfree_feedback_option_label", Res.string.profile_handsfree_feedback_option_label)
    map.put("profile_handsfree_feedback_option_off", Res.string.profile_handsfree_feedback_option_off)
    map.put("profile_handsfree_feedback_option_summary", Res.string.profile_handsfree_feedback_option_summary)
    map.put("profile_handsfree_title", Res.string.profile_handsfree_title)
    map.put("profile_handsfree_toggle_label", Res.string.profile_handsfree_toggle_label)
    map.put("profile_headset_activate_bluetooth", Res.string.profile_headset_activate_bluetooth)
    map.put("profile_headset_bluetooth_activation_message",
        Res.string.profile_headset_bluetooth_activation_message)
    map.put("profile_headset_bluetooth_permission_message",
        Res.string.profile_headset_bluetooth_permission_message)
    map.put("profile_headset_connect_headset", Res.string.profile_headset_connect_headset)
    map.put("profile_headset_connected_message", Res.string.profile_headset_connected_message)
    map.put("profile_headset_connection_message", Res.string.profile_headset_connection_message)
    map.put("profile_headset_grant_permissions", Res.string.profile_headset_grant_permissions)
    map.put("profile_help_call_message_with_chat", Res.string.profile_help_call_message_with_chat)
    map.put("profile_help_call_message_without_chat", Res.string.profile_help_call_message_without_chat)
    map.put("profile_help_chat_button", Res.string.profile_help_chat_button)
    map.put("profile_help_chat_message", Res.string.profile_help_chat_message)
    map.put("profile_help_no_carrier_warning", Res.string.profile_help_no_carrier_warning)
    map.put("profile_help_offline_warning", Res.string.profile_help_offline_warning)
    map.put("profile_name_recording_description", Res.string.profile_name_recording_description)
    map.put("profile_name_recording_title", Res.string.profile_name_recording_title)
    map.put("profile_privacy_notice", Res.string.profile_privacy_notice)
    map.put("profile_section_headset_connection", Res.string.profile_section_headset_connection)
    map.put("profile_section_help", Res.string.profile_section_help)
    map.put("profile_section_my_consents", Res.string.profile_section_my_consents)
    map.put("profile_section_privacy", Res.string.profile_section_privacy)
    map.put("profile_section_sdk_version", Res.string.profile_section_sdk_version)
    map.put("profile_section_speech_recognition_improvement",
        Res.string.profile_section_speech_recognition_improvement)
    map.put("profile_section_tutorials", Res.string.profile_section_tutorials)
    map.put("profile_title", Res.string.profile_title)
    map.put("resident_room", Res.string.resident_room)
    map.put("resident_selection_all", Res.string.resident_selection_all)
    // As with the patient pair above, the resident header is registered after
    // resident_selection_all even though its bytes come first in each cvr file.
    map.put("resident_selection_all_residents_header",
        Res.string.resident_selection_all_residents_header)
    map.put("resident_selection_area_filtered_header",
        Res.string.resident_selection_area_filtered_header)
    map.put("resident_selection_empty_search", Res.string.resident_selection_empty_search)
    map.put("resident_selection_favorites", Res.string.resident_selection_favorites)
    map.put("resident_selection_no_results", Res.string.resident_selection_no_results)
    // Last registration in this function. Any later read of these accessors returns the instance
    // already built here rather than constructing a new one.
    map.put("resident_selection_search_placeholder", Res.string.resident_selection_search_placeholder)
}
