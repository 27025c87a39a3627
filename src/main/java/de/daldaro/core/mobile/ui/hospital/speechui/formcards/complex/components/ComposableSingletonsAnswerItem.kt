/*
 * Holds two reusable composable lambdas that render AnswerItem, one passing false with "Answer 2"
 * and one passing true with "Answer 1".
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAnswerItemKt {
  internal val lambda1: @Composable () -> Unit = {
    AnswerItem(false, "Answer 2")
  }

  internal val lambda2: @Composable () -> Unit = {
    AnswerItem(true, "Answer 1")
  }
}
