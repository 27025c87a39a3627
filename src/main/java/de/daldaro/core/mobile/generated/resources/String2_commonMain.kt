package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

import unnamed.PathAndTraceUtils

/**
 * Root folder for every path below. It ends with a slash because each path appends
 * "values-en/...", "values-fr/..." or "values/..." directly, so dropping the slash would fuse the
 * folder names.
 */
private const val MD: String = "composeResources/de.daldaro.core.mobile.generated.resources/"

/**
 * Each string has three items under one key: English, French, and an unqualified item the resource
 * library falls back to when neither language matches. Each item names a byte range in one .cvr
 * file as (offset, size). Ranges in one file are packed with one byte between neighbours. Here the
 * English entry covers 59 bytes from 14348, and the next English entry starts at 14348 + 59 + 1 =
 * 14408. The property is built lazily on first read, so the qualifier sets are only built then.
 * Kotlin's default lazy mode synchronizes that first read across threads.
 */
public val Res.string.resident_sticky_list_header_salutation_female_short: StringResource by lazy {
    // The id is the key with a "string:" prefix. The key must match the property name and the map
    // key used in the collector below, or a lookup by name will not find this resource.
    StringResource("string:resident_sticky_list_header_salutation_female_short",
        "resident_sticky_list_header_salutation_female_short",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14348, 59),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16162, 63),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 15722, 63),
        ))
}

/**
 * Continues the packed layout in all three files: 14348 + 59 + 1 = 14408 in English, 16162 + 63 +
 * 1 = 16226 in French, and 15722 + 63 + 1 = 15786 in the fallback file.
 */
public val Res.string.resident_sticky_list_header_salutation_male_short: StringResource by lazy {
    StringResource("string:resident_sticky_list_header_salutation_male_short",
        "resident_sticky_list_header_salutation_male_short",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14408, 57),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16226, 61),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 15786, 61),
        ))
}

/**
 * French and fallback sizes equal English at 58 bytes, yet the offsets differ (14466, 16288,
 * 15848). Everything stored earlier has lengths that vary by locale, so an offset is never shared
 * across files.
 */
public val Res.string.resident_sticky_list_header_salutation_other_short: StringResource by lazy {
    StringResource("string:resident_sticky_list_header_salutation_other_short",
        "resident_sticky_list_header_salutation_other_short",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14466, 58),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16288, 58),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 15848, 58),
        ))
}

/**
 * Byte order in the files is not declaration order. This entry starts at 14561, right after the
 * short form (14525 + 35 + 1), although it is declared first. Offsets must come from the files,
 * not from the neighbouring property in this source.
 */
public val Res.string.salutation_female: StringResource by lazy {
    StringResource("string:salutation_female", "salutation_female",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14561, 29),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16383, 33),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 15943, 33),
        ))
}

/**
 * Same 35 bytes in every locale, but at three unrelated offsets (14525, 16347, 15907).
 */
public val Res.string.salutation_female_short: StringResource by lazy {
    StringResource("string:salutation_female_short", "salutation_female_short",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14525, 35),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16347, 35),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 15907, 35),
        ))
}

/**
 * Sizes differ per locale (27, 35, 31). Changing one translation shifts every later offset in that
 * file only, and the other two files keep their values.
 */
public val Res.string.salutation_male: StringResource by lazy {
    StringResource("string:salutation_male", "salutation_male",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14625, 27),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16451, 35),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16011, 31),
        ))
}

/**
 * Stored before the long form: 14591 + 33 + 1 = 14625, the English offset of salutation_male.
 */
public val Res.string.salutation_male_short: StringResource by lazy {
    StringResource("string:salutation_male_short", "salutation_male_short",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14591, 33),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16417, 33),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 15977, 33),
        ))
}

/**
 * English start 14684 follows the short form: 14653 + 30 + 1.
 */
public val Res.string.salutation_other: StringResource by lazy {
    StringResource("string:salutation_other", "salutation_other",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14684, 24),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16518, 24),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16074, 24),
        ))
}

/**
 * The short form sits directly after salutation_male in English: 14625 + 27 + 1 = 14653.
 */
public val Res.string.salutation_other_short: StringResource by lazy {
    StringResource("string:salutation_other_short", "salutation_other_short",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14653, 30),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16487, 30),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16043, 30),
        ))
}

/**
 * First settings entry. It continues from salutation_other in each file, e.g. 16518 + 24 + 1 =
 * 16543 in French and 16074 + 24 + 1 = 16099 in the fallback.
 */
public val Res.string.settings_admin_settings: StringResource by lazy {
    StringResource("string:settings_admin_settings", "settings_admin_settings",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14709, 51),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16543, 67),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16099, 59),
        ))
}

public val Res.string.settings_all: StringResource by lazy {
    StringResource("string:settings_all", "settings_all",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14761, 36),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16611, 36),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16159, 36),
        ))
}

public val Res.string.settings_analytics: StringResource by lazy {
    StringResource("string:settings_analytics", "settings_analytics",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14798, 38),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16648, 38),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16196, 38),
        ))
}

/**
 * Lengths diverge widely here (51, 71, 55 bytes). A size copied from another locale would cut a
 * translation short or run into the next entry.
 */
public val Res.string.settings_app_properties: StringResource by lazy {
    StringResource("string:settings_app_properties", "settings_app_properties",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14837, 51),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16687, 71),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16235, 55),
        ))
}

public val Res.string.settings_appconfig_status: StringResource by lazy {
    StringResource("string:settings_appconfig_status", "settings_appconfig_status",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14889, 57),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16759, 57),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16291, 57),
        ))
}

/**
 * Follows the app config status entry: 14889 + 57 + 1 = 14947 in English and 16759 + 57 + 1 =
 * 16817 in French.
 */
public val Res.string.settings_build_number: StringResource by lazy {
    StringResource("string:settings_build_number", "settings_build_number",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14947, 45),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16817, 53),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16349, 45),
        ))
}

/**
 * English 14947 + 45 + 1 = 14993 and French 16817 + 53 + 1 = 16871. The previous entry's French
 * text is 8 bytes longer than its English one.
 */
public val Res.string.settings_build_type: StringResource by lazy {
    StringResource("string:settings_build_type", "settings_build_type",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 14993, 43),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16871, 47),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16395, 39),
        ))
}

/**
 * Fallback start follows the build type entry: 16395 + 39 + 1 = 16435.
 */
public val Res.string.settings_bundle_id: StringResource by lazy {
    StringResource("string:settings_bundle_id", "settings_bundle_id",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15037, 38),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16919, 42),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16435, 38),
        ))
}

/**
 * The next entry in byte order is settings_completed_at, not settings_completed: 15076 + 50 + 1 =
 * 15127.
 */
public val Res.string.settings_cancelled: StringResource by lazy {
    StringResource("string:settings_cancelled", "settings_cancelled",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15076, 50),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 16962, 46),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16474, 50),
        ))
}

/**
 * Starts after the "_at" variant: 15127 + 41 + 1 = 15169 in English and 17009 + 41 + 1 = 17051 in
 * French.
 */
public val Res.string.settings_completed: StringResource by lazy {
    StringResource("string:settings_completed", "settings_completed",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15169, 42),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17051, 42),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16575, 46),
        ))
}

/**
 * This entry is 49 bytes in the fallback file but 41 in English and French, so the fallback
 * successor starts at 16525 + 49 + 1 = 16575.
 */
public val Res.string.settings_completed_at: StringResource by lazy {
    StringResource("string:settings_completed_at", "settings_completed_at",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15127, 41),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17009, 41),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16525, 49),
        ))
}

/**
 * Follows settings_completed in English: 15169 + 42 + 1 = 15212.
 */
public val Res.string.settings_created_at: StringResource by lazy {
    StringResource("string:settings_created_at", "settings_created_at",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15212, 39),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17094, 35),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16622, 39),
        ))
}

/**
 * Stored after settings_data_sync, not before it: 15305 + 54 + 1 = 15360 in English.
 */
public val Res.string.settings_data: StringResource by lazy {
    StringResource("string:settings_data", "settings_data",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15360, 29),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17270, 33),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16774, 29),
        ))
}

/**
 * Follows settings_created_at: 15212 + 39 + 1 = 15252.
 */
public val Res.string.settings_data_statistics: StringResource by lazy {
    StringResource("string:settings_data_statistics", "settings_data_statistics",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15252, 52),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17130, 64),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16662, 56),
        ))
}

public val Res.string.settings_data_sync: StringResource by lazy {
    StringResource("string:settings_data_sync", "settings_data_sync",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15305, 54),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17195, 74),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16719, 54),
        ))
}

/**
 * Follows settings_data in English: 15360 + 29 + 1 = 15390.
 */
public val Res.string.settings_delete_all_data: StringResource by lazy {
    StringResource("string:settings_delete_all_data", "settings_delete_all_data",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15390, 52),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17304, 72),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16804, 60),
        ))
}

public val Res.string.settings_developer_mode: StringResource by lazy {
    StringResource("string:settings_developer_mode", "settings_developer_mode",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15443, 51),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17377, 55),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16865, 51),
        ))
}

public val Res.string.settings_device_properties: StringResource by lazy {
    StringResource("string:settings_device_properties", "settings_device_properties",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15495, 58),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17433, 70),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16917, 62),
        ))
}

/**
 * The French entry is 113 bytes and ends at 17504 + 113 = 17617. The next French entry starts one
 * byte later, at 17618.
 */
public val Res.string.settings_display_device_in_admin_tool: StringResource by lazy {
    StringResource("string:settings_display_device_in_admin_tool", "settings_display_device_in_admin_tool",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15554, 89),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17504, 113),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 16980, 85),
        ))
}

public val Res.string.settings_error: StringResource by lazy {
    StringResource("string:settings_error", "settings_error",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15644, 38),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17618, 42),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17066, 42),
        ))
}

public val Res.string.settings_exit_app: StringResource by lazy {
    StringResource("string:settings_exit_app", "settings_exit_app",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15683, 37),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17661, 53),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17109, 41),
        ))
}

/**
 * Follows settings_exit_app in English: 15683 + 37 + 1 = 15721.
 */
public val Res.string.settings_experimental_features: StringResource by lazy {
    StringResource("string:settings_experimental_features", "settings_experimental_features",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15721, 66),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17715, 82),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17151, 74),
        ))
}

public val Res.string.settings_failed: StringResource by lazy {
    StringResource("string:settings_failed", "settings_failed",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15788, 43),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17798, 47),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17226, 51),
        ))
}

public val Res.string.settings_form_data: StringResource by lazy {
    StringResource("string:settings_form_data", "settings_form_data",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15832, 50),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17846, 66),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17278, 54),
        ))
}

public val Res.string.settings_hide_admin_settings: StringResource by lazy {
    StringResource("string:settings_hide_admin_settings", "settings_hide_admin_settings",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15883, 64),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 17913, 88),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17333, 76),
        ))
}

public val Res.string.settings_info: StringResource by lazy {
    StringResource("string:settings_info", "settings_info",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15948, 37),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18002, 37),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17410, 29),
        ))
}

/**
 * Follows settings_info: 15948 + 37 + 1 = 15986 in English and 17410 + 29 + 1 = 17440 in the
 * fallback.
 */
public val Res.string.settings_last_app_update: StringResource by lazy {
    StringResource("string:settings_last_app_update", "settings_last_app_update",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 15986, 52),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18040, 84),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17440, 56),
        ))
}

public val Res.string.settings_load_integration_version: StringResource by lazy {
    StringResource("string:settings_load_integration_version", "settings_load_integration_version",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16039, 73),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18125, 85),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17497, 77),
        ))
}

/**
 * Follows settings_load_integration_version: 16039 + 73 + 1 = 16113.
 */
public val Res.string.settings_manage_models: StringResource by lazy {
    StringResource("string:settings_manage_models", "settings_manage_models",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16113, 50),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18211, 58),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17575, 54),
        ))
}

public val Res.string.settings_manage_processes: StringResource by lazy {
    StringResource("string:settings_manage_processes", "settings_manage_processes",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16164, 65),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18270, 81),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17630, 77),
        ))
}

public val Res.string.settings_manage_recordings: StringResource by lazy {
    StringResource("string:settings_manage_recordings", "settings_manage_recordings",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16230, 58),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18352, 70),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17708, 62),
        ))
}

/**
 * Declared before the settings_models_* group but stored after all of it: 17224 + 43 + 1 = 17268
 * in English, 19502 + 51 + 1 = 19554 in French, and 18774 + 43 + 1 = 18818 in the fallback.
 */
public val Res.string.settings_models: StringResource by lazy {
    StringResource("string:settings_models", "settings_models",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17268, 31),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19554, 35),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18818, 35),
        ))
}

/**
 * Follows settings_manage_recordings in byte order: 16230 + 58 + 1 = 16289.
 */
public val Res.string.settings_models_delete_all: StringResource by lazy {
    StringResource("string:settings_models_delete_all", "settings_models_delete_all",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16289, 58),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18423, 70),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17771, 62),
        ))
}

public val Res.string.settings_models_estimated_update_size: StringResource by lazy {
    StringResource("string:settings_models_estimated_update_size", "settings_models_estimated_update_size",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16348, 61),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18494, 81),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17834, 65),
        ))
}

public val Res.string.settings_models_last_checked: StringResource by lazy {
    StringResource("string:settings_models_last_checked", "settings_models_last_checked",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16410, 52),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18576, 68),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17900, 60),
        ))
}

public val Res.string.settings_models_no_models_found: StringResource by lazy {
    StringResource("string:settings_models_no_models_found", "settings_models_no_models_found",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16463, 67),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18645, 75),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 17961, 79),
        ))
}

public val Res.string.settings_models_update_available: StringResource by lazy {
    StringResource("string:settings_models_update_available", "settings_models_update_available",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16531, 64),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18721, 72),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18041, 64),
        ))
}

/**
 * Follows the update available entry: 16531 + 64 + 1 = 16596.
 */
public val Res.string.settings_models_update_button: StringResource by lazy {
    StringResource("string:settings_models_update_button", "settings_models_update_button",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16596, 45),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18794, 57),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18106, 57),
        ))
}

/**
 * Follows the update button entry: 16596 + 45 + 1 = 16642.
 */
public val Res.string.settings_models_update_download: StringResource by lazy {
    StringResource("string:settings_models_update_download", "settings_models_update_download",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16642, 59),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18852, 79),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18164, 67),
        ))
}

/**
 * Stored after settings_models_update_not_available: 16702 + 72 + 1 = 16775.
 */
public val Res.string.settings_models_update_no: StringResource by lazy {
    StringResource("string:settings_models_update_no", "settings_models_update_no",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16775, 37),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19017, 37),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18309, 41),
        ))
}

/**
 * Declared after the "_no" entry but stored before it in all three files.
 */
public val Res.string.settings_models_update_not_available: StringResource by lazy {
    StringResource("string:settings_models_update_not_available", "settings_models_update_not_available",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16702, 72),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 18932, 84),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18232, 76),
        ))
}

public val Res.string.settings_models_update_required: StringResource by lazy {
    StringResource("string:settings_models_update_required", "settings_models_update_required",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16813, 59),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19055, 67),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18351, 63),
        ))
}

public val Res.string.settings_models_update_yes: StringResource by lazy {
    StringResource("string:settings_models_update_yes", "settings_models_update_yes",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16873, 38),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19123, 38),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18415, 38),
        ))
}

/**
 * Follows settings_models_update_yes: 16873 + 38 + 1 = 16912.
 */
public val Res.string.settings_models_updated_days_ago: StringResource by lazy {
    StringResource("string:settings_models_updated_days_ago", "settings_models_updated_days_ago",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16912, 60),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19162, 64),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18454, 60),
        ))
}

public val Res.string.settings_models_updated_hours_ago: StringResource by lazy {
    StringResource("string:settings_models_updated_hours_ago", "settings_models_updated_hours_ago",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 16973, 61),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19227, 65),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18515, 65),
        ))
}

public val Res.string.settings_models_updated_just_now: StringResource by lazy {
    StringResource("string:settings_models_updated_just_now", "settings_models_updated_just_now",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17035, 52),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19293, 64),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18581, 56),
        ))
}

public val Res.string.settings_models_updated_minutes_ago: StringResource by lazy {
    StringResource("string:settings_models_updated_minutes_ago", "settings_models_updated_minutes_ago",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17088, 67),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19358, 71),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18638, 67),
        ))
}

public val Res.string.settings_models_updated_seconds_ago: StringResource by lazy {
    StringResource("string:settings_models_updated_seconds_ago", "settings_models_updated_seconds_ago",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17156, 67),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19430, 71),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18706, 67),
        ))
}

public val Res.string.settings_models_updates: StringResource by lazy {
    StringResource("string:settings_models_updates", "settings_models_updates",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17224, 43),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19502, 51),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18774, 43),
        ))
}

/**
 * Follows settings_models, which sits out of declaration order: 17268 + 31 + 1 = 17300 in English
 * and 19554 + 35 + 1 = 19590 in French.
 */
public val Res.string.settings_no_data_sync_found: StringResource by lazy {
    StringResource("string:settings_no_data_sync_found", "settings_no_data_sync_found",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17300, 71),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19590, 87),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18854, 83),
        ))
}

public val Res.string.settings_no_properties: StringResource by lazy {
    StringResource("string:settings_no_properties", "settings_no_properties",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17372, 62),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19678, 70),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 18938, 70),
        ))
}

public val Res.string.settings_no_recordings_found: StringResource by lazy {
    StringResource("string:settings_no_recordings_found", "settings_no_recordings_found",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17435, 64),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19749, 76),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19009, 68),
        ))
}

public val Res.string.settings_not_yet_loaded: StringResource by lazy {
    StringResource("string:settings_not_yet_loaded", "settings_not_yet_loaded",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17500, 51),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19826, 55),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19078, 55),
        ))
}

public val Res.string.settings_organization: StringResource by lazy {
    StringResource("string:settings_organization", "settings_organization",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17552, 45),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19882, 45),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19134, 45),
        ))
}

public val Res.string.settings_pending: StringResource by lazy {
    StringResource("string:settings_pending", "settings_pending",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17598, 44),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19928, 48),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19180, 48),
        ))
}

public val Res.string.settings_process_attempts_count: StringResource by lazy {
    StringResource("string:settings_process_attempts_count", "settings_process_attempts_count",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17643, 59),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 19977, 63),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19229, 59),
        ))
}

/**
 * Follows the attempts count entry: 17643 + 59 + 1 = 17703.
 */
public val Res.string.settings_process_completed_at: StringResource by lazy {
    StringResource("string:settings_process_completed_at", "settings_process_completed_at",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17703, 57),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20041, 57),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19289, 65),
        ))
}

public val Res.string.settings_process_created_at: StringResource by lazy {
    StringResource("string:settings_process_created_at", "settings_process_created_at",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17761, 55),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20099, 55),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19355, 55),
        ))
}

public val Res.string.settings_process_retry_in: StringResource by lazy {
    StringResource("string:settings_process_retry_in", "settings_process_retry_in",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17817, 49),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20155, 57),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19411, 57),
        ))
}

public val Res.string.settings_realtime_sync_active: StringResource by lazy {
    StringResource("string:settings_realtime_sync_active", "settings_realtime_sync_active",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17867, 73),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20213, 81),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19469, 73),
        ))
}

public val Res.string.settings_recordings: StringResource by lazy {
    StringResource("string:settings_recordings", "settings_recordings",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17941, 43),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20295, 47),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19543, 39),
        ))
}

/**
 * The French text is 100 bytes, so the next French entry starts at 20343 + 100 + 1 = 20444.
 */
public val Res.string.settings_reload_integration_settings: StringResource by lazy {
    StringResource("string:settings_reload_integration_settings", "settings_reload_integration_settings",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 17985, 80),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20343, 100),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19583, 92),
        ))
}

public val Res.string.settings_reload_patients: StringResource by lazy {
    StringResource("string:settings_reload_patients", "settings_reload_patients",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18066, 52),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20444, 64),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19676, 72),
        ))
}

public val Res.string.settings_reload_residents: StringResource by lazy {
    StringResource("string:settings_reload_residents", "settings_reload_residents",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18119, 57),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20509, 65),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19749, 73),
        ))
}

public val Res.string.settings_running: StringResource by lazy {
    StringResource("string:settings_running", "settings_running",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18177, 44),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20575, 44),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19823, 40),
        ))
}

public val Res.string.settings_since_last_updated: StringResource by lazy {
    StringResource("string:settings_since_last_updated", "settings_since_last_updated",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18222, 59),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20620, 71),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19864, 51),
        ))
}

public val Res.string.settings_size: StringResource by lazy {
    StringResource("string:settings_size", "settings_size",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18282, 29),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20692, 29),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19916, 29),
        ))
}

public val Res.string.settings_speech_recognition: StringResource by lazy {
    StringResource("string:settings_speech_recognition", "settings_speech_recognition",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18312, 59),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20722, 63),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 19946, 55),
        ))
}

public val Res.string.settings_supported: StringResource by lazy {
    StringResource("string:settings_supported", "settings_supported",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18372, 38),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20786, 46),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20002, 38),
        ))
}

/**
 * Follows settings_supported: 18372 + 38 + 1 = 18411.
 */
public val Res.string.settings_sync_device_properties: StringResource by lazy {
    StringResource("string:settings_sync_device_properties", "settings_sync_device_properties",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18411, 71),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20833, 99),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20041, 91),
        ))
}

public val Res.string.settings_synced: StringResource by lazy {
    StringResource("string:settings_synced", "settings_synced",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18483, 43),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20933, 51),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20133, 51),
        ))
}

public val Res.string.settings_time_zone: StringResource by lazy {
    StringResource("string:settings_time_zone", "settings_time_zone",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18527, 38),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 20985, 46),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20185, 38),
        ))
}

/**
 * Follows settings_time_zone: 18527 + 38 + 1 = 18566.
 */
public val Res.string.settings_title: StringResource by lazy {
    StringResource("string:settings_title", "settings_title",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18566, 34),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21032, 38),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20224, 42),
        ))
}

public val Res.string.settings_unknown: StringResource by lazy {
    StringResource("string:settings_unknown", "settings_unknown",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18601, 36),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21071, 36),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20267, 36),
        ))
}

public val Res.string.settings_unsupported: StringResource by lazy {
    StringResource("string:settings_unsupported", "settings_unsupported",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18638, 44),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21108, 52),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20304, 44),
        ))
}

public val Res.string.settings_untested: StringResource by lazy {
    StringResource("string:settings_untested", "settings_untested",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18683, 37),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21161, 41),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20349, 37),
        ))
}

public val Res.string.settings_update_processes: StringResource by lazy {
    StringResource("string:settings_update_processes", "settings_update_processes",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18721, 57),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21203, 69),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20387, 65),
        ))
}

/**
 * Largest settings entry in every locale (100, 148, 112 bytes). The French one ends at 21273 + 148
 * = 21421, and the next French entry begins at 21422.
 */
public val Res.string.settings_upload_all_data: StringResource by lazy {
    StringResource("string:settings_upload_all_data", "settings_upload_all_data",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18779, 100),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21273, 148),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20453, 112),
        ))
}

public val Res.string.settings_upload_all_recordings: StringResource by lazy {
    StringResource("string:settings_upload_all_recordings", "settings_upload_all_recordings",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18880, 66),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21422, 90),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20566, 70),
        ))
}

public val Res.string.settings_version: StringResource by lazy {
    StringResource("string:settings_version", "settings_version",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18947, 36),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21513, 36),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20637, 36),
        ))
}

/**
 * First sis_conversation entry, stored after settings_version: 18947 + 36 + 1 = 18984.
 */
public val Res.string.sis_conversation_analyzing: StringResource by lazy {
    StringResource("string:sis_conversation_analyzing", "sis_conversation_analyzing",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 18984, 74),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21550, 86),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20674, 70),
        ))
}

/**
 * Stored after both background entries although declared before them: 19191 + 70 + 1 = 19262.
 */
public val Res.string.sis_conversation_back: StringResource by lazy {
    StringResource("string:sis_conversation_back", "sis_conversation_back",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19262, 37),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21880, 37),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20988, 41),
        ))
}

/**
 * Follows sis_conversation_analyzing in English: 18984 + 74 + 1 = 19059. The English text is 131
 * bytes, while French and fallback are both 159.
 */
public val Res.string.sis_conversation_background_instruction: StringResource by lazy {
    StringResource("string:sis_conversation_background_instruction", "sis_conversation_background_instruction",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19059, 131),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21637, 159),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20745, 159),
        ))
}

public val Res.string.sis_conversation_background_processing: StringResource by lazy {
    StringResource("string:sis_conversation_background_processing", "sis_conversation_background_processing",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19191, 70),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21797, 82),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 20905, 82),
        ))
}

/**
 * The plain close entry is stored after close_and_delete: 19300 + 65 + 1 = 19366.
 */
public val Res.string.sis_conversation_close: StringResource by lazy {
    StringResource("string:sis_conversation_close", "sis_conversation_close",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19366, 38),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21988, 38),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 21104, 46),
        ))
}

public val Res.string.sis_conversation_close_and_delete: StringResource by lazy {
    StringResource("string:sis_conversation_close_and_delete", "sis_conversation_close_and_delete",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19300, 65),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 21918, 69),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 21030, 73),
        ))
}

/**
 * Follows sis_conversation_close in English: 19366 + 38 + 1 = 19405.
 */
public val Res.string.sis_conversation_confirm_discard: StringResource by lazy {
    StringResource("string:sis_conversation_confirm_discard", "sis_conversation_confirm_discard",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19405, 144),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 22027, 152),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 21151, 156),
        ))
}

/**
 * The fallback text is 212 bytes, against 76 in English and 92 in French. It ends at 21308 + 212 =
 * 21520, so the next fallback entry begins at 21521.
 */
public val Res.string.sis_conversation_confirm_end: StringResource by lazy {
    StringResource("string:sis_conversation_confirm_end", "sis_conversation_confirm_end",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19550, 76),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 22180, 92),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 21308, 212),
        ))
}

public val Res.string.sis_conversation_consent_checkbox_label: StringResource by lazy {
    StringResource("string:sis_conversation_consent_checkbox_label", "sis_conversation_consent_checkbox_label",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19627, 67),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 22273, 75),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 21521, 79),
        ))
}

/**
 * Follows the checkbox label entry: 19627 + 67 + 1 = 19695.
 */
public val Res.string.sis_conversation_consent_needed: StringResource by lazy {
    StringResource("string:sis_conversation_consent_needed", "sis_conversation_consent_needed",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19695, 99),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 22349, 123),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 21601, 131),
        ))
}

/**
 * Last entry declared here. It starts after consent_needed: 19695 + 99 + 1 = 19795.
 */
public val Res.string.sis_conversation_consent_status: StringResource by lazy {
    StringResource("string:sis_conversation_consent_status", "sis_conversation_consent_status",
        setOf(
            ResourceItem(PathAndTraceUtils.languageQualifiers("en"), "${MD}values-en/strings.commonMain.cvr", 19795, 51),
            ResourceItem(PathAndTraceUtils.languageQualifiers("fr"), "${MD}values-fr/strings.commonMain.cvr", 22473, 55),
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 21733, 55),
        ))
}

/**
 * Adds every string declared above to the caller's map, each under the same name as its
 * StringResource key. Reading each property forces its lazy initializer, so one call builds every
 * item in this file. Map.put replaces a value already stored under the same name, so if the
 * caller's map already holds one of these names, this call overwrites it. Callers must opt in to
 * InternalResourceApi, and internal visibility keeps this function within the module.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
    // Each name is distinct within this function, so no put here overwrites another, and put order
    // has no effect on later lookups.
    map.put("resident_sticky_list_header_salutation_female_short", Res.string.resident_sticky_list_header_salutation_female_short)
    map.put("resident_sticky_list_header_salutation_male_short", Res.string.resident_sticky_list_header_salutation_male_short)
    map.put("resident_sticky_list_header_salutation_other_short", Res.string.resident_sticky_list_header_salutation_other_short)
    map.put("salutation_female", Res.string.salutation_female)
    map.put("salutation_female_short", Res.string.salutation_female_short)
    map.put("salutation_male", Res.string.salutation_male)
    map.put("salutation_male_short", Res.string.salutation_male_short)
    map.put("salutation_other", Res.string.salutation_other)
    map.put("salutation_other_short", Res.string.salutation_other_short)
    map.put("settings_admin_settings", Res.string.settings_admin_settings)
    map.put("settings_all", Res.string.settings_all)
    map.put("settings_analytics", Res.string.settings_analytics)
    map.put("settings_app_properties", Res.string.settings_app_properties)
    map.put("settings_appconfig_status", Res.string.settings_appconfig_status)
    map.put("settings_build_number", Res.string.settings_build_number)
    map.put("settings_build_type", Res.string.settings_build_type)
    map.put("settings_bundle_id", Res.string.settings_bundle_id)
    map.put("settings_cancelled", Res.string.settings_cancelled)
    map.put("settings_completed", Res.string.settings_completed)
    map.put("settings_completed_at", Res.string.settings_completed_at)
    map.put("settings_created_at", Res.string.settings_created_at)
    map.put("settings_data", Res.string.settings_data)
    map.put("settings_data_statistics", Res.string.settings_data_statistics)
    map.put("settings_data_sync", Res.string.settings_data_sync)
    map.put("settings_delete_all_data", Res.string.settings_delete_all_data)
    map.put("settings_developer_mode", Res.string.settings_developer_mode)
    map.put("settings_device_properties", Res.string.settings_device_properties)
    map.put("settings_display_device_in_admin_tool", Res.string.settings_display_device_in_admin_tool)
    map.put("settings_error", Res.string.settings_error)
    map.put("settings_exit_app", Res.string.settings_exit_app)
    map.put("settings_experimental_features", Res.string.settings_experimental_features)
    map.put("settings_failed", Res.string.settings_failed)
    map.put("settings_form_data", Res.string.settings_form_data)
    map.put("settings_hide_admin_settings", Res.string.settings_hide_admin_settings)
    map.put("settings_info", Res.string.settings_info)
    map.put("settings_last_app_update", Res.string.settings_last_app_update)
    map.put("settings_load_integration_version", Res.string.settings_load_integration_version)
    map.put("settings_manage_models", Res.string.settings_manage_models)
    map.put("settings_manage_processes", Res.string.settings_manage_processes)
    map.put("settings_manage_recordings", Res.string.settings_manage_recordings)
    map.put("settings_models", Res.string.settings_models)
    map.put("settings_models_delete_all", Res.string.settings_models_delete_all)
    map.put("settings_models_estimated_update_size", Res.string.settings_models_estimated_update_size)
    map.put("settings_models_last_checked", Res.string.settings_models_last_checked)
    map.put("settings_models_no_models_found", Res.string.settings_models_no_models_found)
    map.put("settings_models_update_available", Res.string.settings_models_update_available)
    map.put("settings_models_update_button", Res.string.settings_models_update_button)
    map.put("settings_models_update_download", Res.string.settings_models_update_download)
    map.put("settings_models_update_no", Res.string.settings_models_update_no)
    map.put("settings_models_update_not_available", Res.string.settings_models_update_not_available)
    map.put("settings_models_update_required", Res.string.settings_models_update_required)
    map.put("settings_models_update_yes", Res.string.settings_models_update_yes)
    map.put("settings_models_updated_days_ago", Res.string.settings_models_updated_days_ago)
    map.put("settings_models_updated_hours_ago", Res.string.settings_models_updated_hours_ago)
    map.put("settings_models_updated_just_now", Res.string.settings_models_updated_just_now)
    map.put("settings_models_updated_minutes_ago", Res.string.settings_models_updated_minutes_ago)
    map.put("settings_models_updated_seconds_ago", Res.string.settings_models_updated_seconds_ago)
    map.put("settings_models_updates", Res.string.settings_models_updates)
    map.put("settings_no_data_sync_found", Res.string.settings_no_data_sync_found)
    map.put("settings_no_properties", Res.string.settings_no_properties)
    map.put("settings_no_recordings_found", Res.string.settings_no_recordings_found)
    map.put("settings_not_yet_loaded", Res.string.settings_not_yet_loaded)
    map.put("settings_organization", Res.string.settings_organization)
    map.put("settings_pending", Res.string.settings_pending)
    map.put("settings_process_attempts_count", Res.string.settings_process_attempts_count)
    map.put("settings_process_completed_at", Res.string.settings_process_completed_at)
    map.put("settings_process_created_at", Res.string.settings_process_created_at)
    map.put("settings_process_retry_in", Res.string.settings_process_retry_in)
    map.put("settings_realtime_sync_active", Res.string.settings_realtime_sync_active)
    map.put("settings_recordings", Res.string.settings_recordings)
    map.put("settings_reload_integration_settings", Res.string.settings_reload_integration_settings)
    map.put("settings_reload_patients", Res.string.settings_reload_patients)
    map.put("settings_reload_residents", Res.string.settings_reload_residents)
    map.put("settings_running", Res.string.settings_running)
    map.put("settings_since_last_updated", Res.string.settings_since_last_updated)
    map.put("settings_size", Res.string.settings_size)
    map.put("settings_speech_recognition", Res.string.settings_speech_recognition)
    map.put("settings_supported", Res.string.settings_supported)
    map.put("settings_sync_device_properties", Res.string.settings_sync_device_properties)
    map.put("settings_synced", Res.string.settings_synced)
    map.put("settings_time_zone", Res.string.settings_time_zone)
    map.put("settings_title", Res.string.settings_title)
    map.put("settings_unknown", Res.string.settings_unknown)
    map.put("settings_unsupported", Res.string.settings_unsupported)
    map.put("settings_untested", Res.string.settings_untested)
    map.put("settings_update_processes", Res.string.settings_update_processes)
    map.put("settings_upload_all_data", Res.string.settings_upload_all_data)
    map.put("settings_upload_all_recordings", Res.string.settings_upload_all_recordings)
    map.put("settings_version", Res.string.settings_version)
    map.put("sis_conversation_analyzing", Res.string.sis_conversation_analyzing)
    map.put("sis_conversation_back", Res.string.sis_conversation_back)
    map.put("sis_conversation_background_instruction", Res.string.sis_conversation_background_instruction)
    map.put("sis_conversation_background_processing", Res.string.sis_conversation_background_processing)
    map.put("sis_conversation_close", Res.string.sis_conversation_close)
    map.put("sis_conversation_close_and_delete", Res.string.sis_conversation_close_and_delete)
    map.put("sis_conversation_confirm_discard", Res.string.sis_conversation_confirm_discard)
    map.put("sis_conversation_confirm_end", Res.string.sis_conversation_confirm_end)
    map.put("sis_conversation_consent_checkbox_label", Res.string.sis_conversation_consent_checkbox_label)
    map.put("sis_conversation_consent_needed", Res.string.sis_conversation_consent_needed)
    map.put("sis_conversation_consent_status", Res.string.sis_conversation_consent_status)
}
