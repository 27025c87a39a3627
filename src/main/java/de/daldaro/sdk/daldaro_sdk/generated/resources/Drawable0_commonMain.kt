/*
 * Registers the one image resource under the name "daldaro_logo" and defines its lazily built
 * accessor.
 */
@file:OptIn(InternalResourceApi::class)

package de.daldaro.sdk.daldaro_sdk.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/de.daldaro.sdk.daldaro_sdk.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("daldaro_logo", Res.drawable.daldaro_logo)
}

public val Res.drawable.daldaro_logo: DrawableResource by lazy {
  // The item has no qualifiers, so it serves every configuration, and offset and size of -1 make
  // the library read the whole PNG.
  DrawableResource(
    "drawable:daldaro_logo",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}drawable/daldaro_logo.png",
        -1,
        -1,
      ),
    )
  )
}
