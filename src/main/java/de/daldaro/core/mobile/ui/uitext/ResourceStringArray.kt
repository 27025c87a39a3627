/*
 * Picks one element of a string array resource by position. It resolves in composition or from a
 * coroutine.
 */
package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.getStringArray
import org.jetbrains.compose.resources.stringArrayResource

public data class ResourceStringArray(
  public val resource: StringArrayResource,
  public val index: Int,
) : UiText {
  @Composable
  override fun resolve(): String = stringArrayResource(resource)[index]

  override suspend fun resolveAsync(): String = getStringArray(resource)[index]
}
