package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable

/**
 * Text shown in the UI that is resolved to a [String] on demand, either inside a Composable
 * context or from a coroutine.
 */
public sealed interface UiText {
  /**
   * Resolves this [UiText] to a [String] within a Composable context.
   */
  @Composable
  public fun resolve(): String

  /**
   * Resolves this [UiText] to a [String] outside of a Composable context.
   */
  public suspend fun resolveAsync(): String
}
