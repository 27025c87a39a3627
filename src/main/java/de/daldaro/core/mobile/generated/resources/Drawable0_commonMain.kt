package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This has the same root value as the other generated file, and each file path below is resolved
 * under it.
 */
private const val RESOURCE_ROOT = "composeResources/de.daldaro.core.mobile.generated.resources/"

/**
 * Each lazy builds its DrawableResource once, on first use. The builder functions below are not in
 * the same order as these properties, so match them by name.
 */
private val audiLazy by lazy(::audiDrawable)

private val citroenLazy by lazy(::citroenDrawable)

private val crosshairLazy by lazy(::crosshairDrawable)

private val ferrariLazy by lazy(::ferrariDrawable)

private val fordLazy by lazy(::fordDrawable)

private val icDaldaroLogoLazy by lazy(::icDaldaroLogoDrawable)

private val ilFirstDocumentAchievementLazy by lazy(::ilFirstDocumentAchievementDrawable)

private val mercedesbenzLazy by lazy(::mercedesbenzDrawable)

private val nissanLazy by lazy(::nissanDrawable)

private val peugeotLazy by lazy(::peugeotDrawable)

private val sparkleLazy by lazy(::sparkleDrawable)

private val daldaroBadgeLazy by lazy(::daldaroBadgeDrawable)

private val daldaroBadgeSimpleLazy by lazy(::daldaroBadgeSimpleDrawable)

private val volkswagenLazy by lazy(::volkswagenDrawable)

private val volvoLazy by lazy(::volvoDrawable)

/**
 * There is one entry per drawable. Calling this touches every accessor, so it creates all fifteen
 * resource objects.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
    // Each key drops the "drawable:" prefix of the resource id. For example, "audi" maps to the
    // resource whose id is "drawable:audi".
    map.put("audi", Res.drawable.audi)
    map.put("citroen", Res.drawable.citroen)
    map.put("crosshair", Res.drawable.crosshair)
    map.put("ferrari", Res.drawable.ferrari)
    map.put("ford", Res.drawable.ford)
    map.put("ic_daldaro_logo", Res.drawable.ic_daldaro_logo)
    map.put("il_first_document_achievement", Res.drawable.il_first_document_achievement)
    map.put("mercedesbenz", Res.drawable.mercedesbenz)
    map.put("nissan", Res.drawable.nissan)
    map.put("peugeot", Res.drawable.peugeot)
    map.put("sparkle", Res.drawable.sparkle)
    map.put("daldaro_badge", Res.drawable.daldaro_badge)
    map.put("daldaro_badge_simple", Res.drawable.daldaro_badge_simple)
    map.put("volkswagen", Res.drawable.volkswagen)
    map.put("volvo", Res.drawable.volvo)
}

/**
 * Each accessor returns the same instance on every call, so two reads of one drawable are
 * identical objects.
 */
public val Res.drawable.audi: DrawableResource
    get() = audiLazy

public val Res.drawable.citroen: DrawableResource
    get() = citroenLazy

public val Res.drawable.crosshair: DrawableResource
    get() = crosshairLazy

public val Res.drawable.ferrari: DrawableResource
    get() = ferrariLazy

public val Res.drawable.ford: DrawableResource
    get() = fordLazy

public val Res.drawable.ic_daldaro_logo: DrawableResource
    get() = icDaldaroLogoLazy

public val Res.drawable.il_first_document_achievement: DrawableResource
    get() = ilFirstDocumentAchievementLazy

public val Res.drawable.mercedesbenz: DrawableResource
    get() = mercedesbenzLazy

public val Res.drawable.nissan: DrawableResource
    get() = nissanLazy

public val Res.drawable.peugeot: DrawableResource
    get() = peugeotLazy

public val Res.drawable.sparkle: DrawableResource
    get() = sparkleLazy

public val Res.drawable.daldaro_badge: DrawableResource
    get() = daldaroBadgeLazy

public val Res.drawable.daldaro_badge_simple: DrawableResource
    get() = daldaroBadgeSimpleLazy

public val Res.drawable.volkswagen: DrawableResource
    get() = volkswagenLazy

public val Res.drawable.volvo: DrawableResource
    get() = volvoLazy

/**
 * An offset and size of -1 mean the whole file is read, unlike the byte ranges into the packed
 * .cvr string files. The empty qualifier set gives one image for every locale, theme and density.
 */
private fun nissanDrawable(): DrawableResource = DrawableResource(
  "drawable:nissan",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/nissan.png", -1, -1),
    )
)

private fun ferrariDrawable(): DrawableResource = DrawableResource(
  "drawable:ferrari",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/ferrari.png", -1, -1),
    )
)

private fun fordDrawable(): DrawableResource = DrawableResource(
  "drawable:ford",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/ford.png", -1, -1),
    )
)

private fun daldaroBadgeDrawable(): DrawableResource = DrawableResource(
  "drawable:daldaro_badge",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/daldaro_badge.png", -1, -1),
    )
)

/**
 * The file extension is part of the path. Three drawables are .webp, two are .xml and the rest are
 * .png, so changing a file's format needs the path here changed too.
 */
private fun daldaroBadgeSimpleDrawable(): DrawableResource = DrawableResource(
  "drawable:daldaro_badge_simple",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/daldaro_badge_simple.webp", -1, -1),
    )
)

private fun volvoDrawable(): DrawableResource = DrawableResource(
  "drawable:volvo",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/volvo.png", -1, -1),
    )
)

/**
 * XML drawables use the same whole-file -1 range as the bitmap files.
 */
private fun icDaldaroLogoDrawable(): DrawableResource = DrawableResource(
  "drawable:ic_daldaro_logo",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/ic_daldaro_logo.xml", -1, -1),
    )
)

private fun ilFirstDocumentAchievementDrawable(): DrawableResource = DrawableResource(
  "drawable:il_first_document_achievement",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/il_first_document_achievement.webp", -1, -1),
    )
)

private fun peugeotDrawable(): DrawableResource = DrawableResource(
  "drawable:peugeot",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/peugeot.png", -1, -1),
    )
)

private fun volkswagenDrawable(): DrawableResource = DrawableResource(
  "drawable:volkswagen",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/volkswagen.png", -1, -1),
    )
)

private fun audiDrawable(): DrawableResource = DrawableResource(
  "drawable:audi",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/audi.png", -1, -1),
    )
)

private fun sparkleDrawable(): DrawableResource = DrawableResource(
  "drawable:sparkle",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/sparkle.webp", -1, -1),
    )
)

private fun crosshairDrawable(): DrawableResource = DrawableResource(
  "drawable:crosshair",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/crosshair.xml", -1, -1),
    )
)

private fun mercedesbenzDrawable(): DrawableResource = DrawableResource(
  "drawable:mercedesbenz",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/mercedesbenz.png", -1, -1),
    )
)

private fun citroenDrawable(): DrawableResource = DrawableResource(
  "drawable:citroen",
    setOf(
      ResourceItem(setOf(), "${RESOURCE_ROOT}drawable/citroen.png", -1, -1),
    )
)
