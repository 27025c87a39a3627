package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix of every resource path below. The language folder and file name are appended per
 * item, so a change here moves every lookup at once.
 */
private const val MD: String = "composeResources/de.daldaro.core.mobile.generated.resources/"

/**
 * Callers must opt in to InternalResourceApi. This fills the given map and returns nothing.
 * Because put overwrites, any entry already in the map under the same key is replaced.
 */
@InternalResourceApi
internal fun _collectCommonMainString6Resources(map: MutableMap<String, StringResource>) {
  // Each key is the second argument of the resource it maps to, not its "string:" id.
  map.put("user", Res.string.user)
  map.put("user_id", Res.string.user_id)
  map.put("user_selector_new_user", Res.string.user_selector_new_user)
  map.put("user_selector_no_users_found", Res.string.user_selector_no_users_found)
  map.put("user_selector_not_registered_section_info", Res.string.user_selector_not_registered_section_info)
  map.put("user_selector_not_registered_section_title", Res.string.user_selector_not_registered_section_title)
  map.put("user_selector_other_areas_section_info", Res.string.user_selector_other_areas_section_info)
  map.put("user_selector_other_areas_section_title", Res.string.user_selector_other_areas_section_title)
  map.put("user_selector_search_placeholder", Res.string.user_selector_search_placeholder)
  map.put("vital_chart_now_label", Res.string.vital_chart_now_label)
  map.put("vitals", Res.string.vitals)
  map.put("voice_recordings", Res.string.voice_recordings)
  map.put("wound", Res.string.wound)
  map.put("wound_creation_form_no_photos_description", Res.string.wound_creation_form_no_photos_description)
  map.put("wound_creation_form_no_photos_title", Res.string.wound_creation_form_no_photos_title)
  map.put("wound_creation_form_warning_description", Res.string.wound_creation_form_warning_description)
  map.put("wound_creation_form_warning_title", Res.string.wound_creation_form_warning_title)
}

/**
 * Each ResourceItem names a byte range in a .cvr file as an offset and a length. For example, the
 * en text of "user" is read from 45427 through 45446, which is 20 bytes. The item with an empty
 * qualifier set matches any language, so it serves as the fallback when neither en nor fr applies.
 * Because of lazy, each StringResource is built once, on first access, rather than when the file
 * loads.
 */
internal val Res.string.user: StringResource by lazy { StringResource("string:user", "user", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45427, 20),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50561, 28),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49337, 24),
    )) }

/**
 * Ranges within one file sit one byte apart. The en user_id range starts at 44874 and runs 27
 * bytes, ending at 44900. The next range, user_selector_new_user, starts at 44902. A longer text
 * in one entry would therefore move every range after it in the same file. These offsets are only
 * valid for the exact .cvr files they were produced with.
 */
internal val Res.string.user_id: StringResource by lazy { StringResource("string:user_id", "user_id", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44874, 27),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49904, 35),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48644, 31),
    )) }

internal val Res.string.user_selector_new_user: StringResource by lazy {
      StringResource("string:user_selector_new_user", "user_selector_new_user", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44902, 54),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49940, 54),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48676, 66),
    ))
    }

internal val Res.string.user_selector_no_users_found: StringResource by lazy {
      StringResource("string:user_selector_no_users_found", "user_selector_no_users_found", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 44957, 56),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 49995, 72),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48743, 68),
    ))
    }

internal val Res.string.user_selector_not_registered_section_info: StringResource by lazy {
      StringResource("string:user_selector_not_registered_section_info", "user_selector_not_registered_section_info", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45014, 89),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50068, 117),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48812, 129),
    ))
    }

internal val Res.string.user_selector_not_registered_section_title: StringResource by lazy {
      StringResource("string:user_selector_not_registered_section_title", "user_selector_not_registered_section_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45104, 66),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50186, 78),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 48942, 74),
    ))
    }

internal val Res.string.user_selector_other_areas_section_info: StringResource by lazy {
      StringResource("string:user_selector_other_areas_section_info", "user_selector_other_areas_section_info", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45171, 126),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50265, 154),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49017, 178),
    ))
    }

internal val Res.string.user_selector_other_areas_section_title: StringResource by lazy {
      StringResource("string:user_selector_other_areas_section_title", "user_selector_other_areas_section_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45298, 79),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50420, 83),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49196, 91),
    ))
    }

internal val Res.string.user_selector_search_placeholder: StringResource by lazy {
      StringResource("string:user_selector_search_placeholder", "user_selector_search_placeholder", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45378, 48),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50504, 56),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49288, 48),
    ))
    }

internal val Res.string.vital_chart_now_label: StringResource by lazy {
      StringResource("string:vital_chart_now_label", "vital_chart_now_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45448, 33),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50590, 45),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49362, 37),
    ))
    }

internal val Res.string.vitals: StringResource by lazy { StringResource("string:vitals", "vitals", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45482, 22),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50636, 26),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49400, 30),
    )) }

internal val Res.string.voice_recordings: StringResource by lazy { StringResource("string:voice_recordings", "voice_recordings", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45505, 48),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50663, 56),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49431, 52),
    )) }

/**
 * Declaration order here differs from byte order in the files. The en range for wound starts at
 * 45954, after warning_title ends at 45952 (45900 + 53 - 1). Likewise, "user" at 45427 follows
 * user_selector_search_placeholder (45378 + 48 + 1).
 */
internal val Res.string.wound: StringResource by lazy { StringResource("string:wound", "wound", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45954, 29),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 51204, 37),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49936, 33),
    )) }

internal val Res.string.wound_creation_form_no_photos_description: StringResource by lazy {
      StringResource("string:wound_creation_form_no_photos_description", "wound_creation_form_no_photos_description", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45554, 109),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50720, 141),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49484, 141),
    ))
    }

internal val Res.string.wound_creation_form_no_photos_title: StringResource by lazy {
      StringResource("string:wound_creation_form_no_photos_title", "wound_creation_form_no_photos_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45664, 71),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50862, 87),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49626, 83),
    ))
    }

internal val Res.string.wound_creation_form_warning_description: StringResource by lazy {
      StringResource("string:wound_creation_form_warning_description", "wound_creation_form_warning_description", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45736, 163),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 50950, 199),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49710, 171),
    ))
    }

internal val Res.string.wound_creation_form_warning_title: StringResource by lazy {
      StringResource("string:wound_creation_form_warning_title", "wound_creation_form_warning_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 45900, 53),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 51150, 53),
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 49882, 53),
    ))
    }
