/*
 * Pairs a plural resource with a quantity, so that the form chosen for that quantity is looked up
 * in composition or from a coroutine.
 */
package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.pluralStringResource

public data class ResourcePlural(
  public val resource: PluralStringResource,
  public val quantity: Int,
) : UiText {
  @Composable
  override fun resolve(): String = pluralStringResource(resource, quantity)

  override suspend fun resolveAsync(): String = getPluralString(resource, quantity)
}
