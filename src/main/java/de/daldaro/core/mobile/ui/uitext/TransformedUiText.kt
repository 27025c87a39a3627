/*
 * Resolves a base UiText by either path, then returns the transform applied to that string.
 */
package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable

internal data class TransformedUiText(
  val base: UiText,
  val transform: (String) -> String,
) : UiText {
  @Composable
  override fun resolve(): String = transform(base.resolve())

  override suspend fun resolveAsync(): String = transform(base.resolveAsync())
}
