/*
 * Holds one fixed composable lambda, created once as an object val, that renders
 * AdhocMeasureSuggestionButton with a literal label turned into UiText and a click handler that
 * does nothing.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * Shared composable lambdas used by the suggestion buttons.
 */
internal object `ComposableSingletons$SuggestionButtonsKt` {
  internal val `lambda$-1263844493`: @Composable () -> Unit = {
    AdhocMeasureSuggestionButton(
      AdhocMeasureSuggestionButtonData("Measure Name".toUiText()),
      {},
    )
  }
}
