/*
 * Registers eleven string resources by name and defines one lazy accessor for each. Every
 * StringResource holds the key "string:<name>", the name, and two items: one qualified for English
 * in values-en and an unqualified default in values, so the library can pick by locale and fall
 * back to the default. Each item names a byte offset and length inside a shared .cvr file instead
 * of a whole file. The collector feeds the map built in the string lookup, and calling it forces
 * every accessor's lazy initializer.
 */
@file:OptIn(InternalResourceApi::class)

package de.daldaro.sdk.daldaro_sdk.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Private top-level constants are file-scoped, so this repeats the drawable file's prefix and
 * matches the one Res.getUri and Res.readBytes prepend.
 */
private const val MD: String = "composeResources/de.daldaro.sdk.daldaro_sdk.generated.resources/"

/**
 * Keys equal the resource names, and a repeated key would replace the earlier entry because put
 * overwrites.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("no", Res.string.no)
  map.put("settings_appconfig_status", Res.string.settings_appconfig_status)
  map.put("settings_catalog_reset", Res.string.settings_catalog_reset)
  map.put("settings_catalog_section", Res.string.settings_catalog_section)
  map.put("settings_catalog_status", Res.string.settings_catalog_status)
  map.put("settings_catalog_update", Res.string.settings_catalog_update)
  map.put("settings_catalog_update_required", Res.string.settings_catalog_update_required)
  map.put("settings_catalog_updating", Res.string.settings_catalog_updating)
  map.put("settings_core_version", Res.string.settings_core_version)
  map.put("settings_system_check", Res.string.settings_system_check)
  map.put("yes", Res.string.yes)
}

public val Res.string.no: StringResource by lazy {
  // For English the text is the 14 bytes starting at offset 10, bytes 10 to 23 of values-en; the
  // default is 18 bytes from offset 10, bytes 10 to 27.
  StringResource(
    "string:no", "no",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 10, 14),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 10, 18),
    )
  )
}

public val Res.string.settings_appconfig_status: StringResource by lazy {
  // Offsets differ between the two files: this entry starts at 25 in values-en but 29 in values,
  // because the default "no" slice is 4 bytes longer.
  StringResource(
    "string:settings_appconfig_status", "settings_appconfig_status",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 25, 61),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29, 69),
    )
  )
}

public val Res.string.settings_catalog_reset: StringResource by lazy {
  StringResource(
    "string:settings_catalog_reset", "settings_catalog_reset",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 87, 50),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 99, 62),
    )
  )
}

public val Res.string.settings_catalog_section: StringResource by lazy {
  StringResource(
    "string:settings_catalog_section", "settings_catalog_section",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 138, 60),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 162, 52),
    )
  )
}

public val Res.string.settings_catalog_status: StringResource by lazy {
  StringResource(
    "string:settings_catalog_status", "settings_catalog_status",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 199, 39),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 215, 39),
    )
  )
}

public val Res.string.settings_catalog_update: StringResource by lazy {
  StringResource(
    "string:settings_catalog_update", "settings_catalog_update",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 300, 51),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 324, 63),
    )
  )
}

public val Res.string.settings_catalog_update_required: StringResource by lazy {
  // Slices follow file order, not key order: this entry sits at 239 in values-en, before
  // settings_catalog_update at 300.
  StringResource(
    "string:settings_catalog_update_required", "settings_catalog_update_required",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 239, 60),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 255, 68),
    )
  )
}

public val Res.string.settings_catalog_updating: StringResource by lazy {
  StringResource(
    "string:settings_catalog_updating", "settings_catalog_updating",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 352, 57),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 388, 53),
    )
  )
}

public val Res.string.settings_core_version: StringResource by lazy {
  StringResource(
    "string:settings_core_version", "settings_core_version",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 410, 45),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 442, 45),
    )
  )
}

public val Res.string.settings_system_check: StringResource by lazy {
  // The 65-byte default slice is longer than the 53-byte English one, so the next default entry
  // starts at 554 while English "yes" starts at 510.
  StringResource(
    "string:settings_system_check", "settings_system_check",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 456, 53),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 488, 65),
    )
  )
}

public val Res.string.yes: StringResource by lazy {
  // The last default slice, 15 bytes from 554, ends at byte 568, the highest position referenced
  // in values.
  StringResource(
    "string:yes", "yes",
    setOf(
      ResourceItem(
        setOf(LanguageQualifier("en")),
        "${MD}values-en/strings.commonMain.cvr", 510, 15),
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 554, 15),
    )
  )
}
