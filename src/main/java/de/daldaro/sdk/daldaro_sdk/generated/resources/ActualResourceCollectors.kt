/*
 * Builds name-keyed maps of resource objects on first access by handing an empty mutable map to a
 * per-type collector that fills it in place. The lazy delegates run each builder once and then
 * share the same map.
 */
@file:OptIn(InternalResourceApi::class)

package de.daldaro.sdk.daldaro_sdk.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

// Lazily collected maps of all resources, keyed by resource name

public val Res.allStringResources: Map<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>().apply {
    _collectCommonMainString0Resources(this)
  }
}

/**
 * No collector fills this map, so it stays empty, as do the font and plural maps.
 */
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>()
}

public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>().apply {
    _collectCommonMainDrawable0Resources(this)
  }
}

public val Res.allFontResources: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>()
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>()
}
