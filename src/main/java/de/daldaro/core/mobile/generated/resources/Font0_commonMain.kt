/*
 * Declares three font resources as extension properties on Res.font, each pointing at one .ttf
 * file under the shared resource directory, and lets a caller gather them into a name-keyed map.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package de.daldaro.core.mobile.generated.resources

private const val MD: String = "composeResources/de.daldaro.core.mobile.generated.resources/"

/**
 * Built once on first access; the empty qualifier set makes this single item match any locale or
 * device, and the -1 offset and size are passed as given here.
 */
internal val Res.font.SeasonSansVariable: org.jetbrains.compose.resources.FontResource by lazy {
      org.jetbrains.compose.resources.FontResource("font:SeasonSansVariable", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}font/SeasonSansVariable.ttf", -1, -1),
      ))
    }

internal val Res.font.SeasonMixVariable: org.jetbrains.compose.resources.FontResource by lazy {
      org.jetbrains.compose.resources.FontResource("font:SeasonMixVariable", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}font/SeasonMixVariable.ttf", -1, -1),
      ))
    }

internal val Res.font.EuroPlate: org.jetbrains.compose.resources.FontResource by lazy {
      org.jetbrains.compose.resources.FontResource("font:EuroPlate", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}font/EuroPlate.ttf", -1, -1),
      ))
    }

@org.jetbrains.compose.resources.InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, org.jetbrains.compose.resources.FontResource>) {
  // Keys are bare names without the "font:" prefix of the resource id; put replaces any entry
  // already stored under the same key.
  map.put("EuroPlate", Res.font.EuroPlate)
  map.put("SeasonMixVariable", Res.font.SeasonMixVariable)
  map.put("SeasonSansVariable", Res.font.SeasonSansVariable)
}
