/*
 * Declares one plural string resource, offered only under the English language qualifier, and
 * registers it by name in a caller-supplied map.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package de.daldaro.core.mobile.generated.resources

private const val MD: String = "composeResources/de.daldaro.core.mobile.generated.resources/"

@org.jetbrains.compose.resources.InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, org.jetbrains.compose.resources.PluralStringResource>) {
  map.put("ordinal_age_birthday", Res.plurals.ordinal_age_birthday)
}

internal val Res.plurals.ordinal_age_birthday: org.jetbrains.compose.resources.PluralStringResource by lazy {
      // Unlike the fonts, this item is a slice of the shared English strings file, at offset 10
      // with size 130.
      org.jetbrains.compose.resources.PluralStringResource("plurals:ordinal_age_birthday", "ordinal_age_birthday", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 130),
      ))
    }
