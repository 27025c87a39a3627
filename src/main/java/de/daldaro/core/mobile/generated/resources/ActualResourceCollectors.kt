package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Each map is built once, on the first read of its property, by Kotlin's synchronized lazy. Later
 * reads return that same instance.
 */
private val allDrawableResourcesLazy by lazy(::drawableResourceMap)
private val allStringArrayResourcesLazy by lazy(::stringArrayResourceMap)
private val allStringResourcesLazy by lazy(::stringResourceMap)
private val allPluralStringResourcesLazy by lazy(::pluralStringResourceMap)
private val allFontResourcesLazy by lazy(::fontResourceMap)

/**
 * Keys are the bare resource names, such as "audi", without the type prefix used in resource ids.
 */
val Res.allDrawableResources: Map<String, DrawableResource> get() = allDrawableResourcesLazy

val Res.allStringArrayResources: Map<String, StringArrayResource> get() = allStringArrayResourcesLazy

val Res.allStringResources: Map<String, StringResource> get() = allStringResourcesLazy

val Res.allPluralStringResources: Map<String, PluralStringResource> get() = allPluralStringResourcesLazy

val Res.allFontResources: Map<String, FontResource> get() = allFontResourcesLazy

private fun drawableResourceMap(): Map<String, DrawableResource> {
  val map = mutableMapOf<String, DrawableResource>()
  _collectCommonMainDrawable0Resources(map)
  return map
}

private fun stringArrayResourceMap(): Map<String, StringArrayResource> {
  val map = mutableMapOf<String, StringArrayResource>()
  _collectCommonMainArray0Resources(map)
  return map
}

/**
 * Seven collectors fill one map in this order. Because put replaces, a key added by two of them
 * keeps the value from the later call.
 */
private fun stringResourceMap(): Map<String, StringResource> {
  val map = mutableMapOf<String, StringResource>()
  _collectCommonMainString0Resources(map)
  _collectCommonMainString1Resources(map)
  _collectCommonMainString2Resources(map)
  _collectCommonMainString3Resources(map)
  _collectCommonMainString4Resources(map)
  _collectCommonMainString5Resources(map)
  _collectCommonMainString6Resources(map)
  return map
}

private fun pluralStringResourceMap(): Map<String, PluralStringResource> {
  val map = mutableMapOf<String, PluralStringResource>()
  _collectCommonMainPlurals0Resources(map)
  return map
}

private fun fontResourceMap(): Map<String, FontResource> {
  val map = mutableMapOf<String, FontResource>()
  _collectCommonMainFont0Resources(map)
  return map
}
