/*
 * Holds reusable composable lambdas that render QuestionCategory with the brain icon and 16 dp
 * padding. The lambdas differ in title, in which of the two boolean arguments is true, and in
 * whether a trailing true argument is passed.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.brain

internal object ComposableSingletonsQuestionCategoryKt {
  internal val lambda1: @Composable () -> Unit = {
    QuestionCategory(DaldaroIcons.brain, "Allergies", false, false, Modifier.padding(16.dp))
  }

  internal val lambda2: @Composable () -> Unit = {
    QuestionCategory(DaldaroIcons.brain, "Allergies", false, true, Modifier.padding(16.dp))
  }

  internal val lambda3: @Composable () -> Unit = {
    QuestionCategory(DaldaroIcons.brain, "General", false, false, Modifier.padding(16.dp))
  }

  /**
   * Only this lambda passes the extra trailing true argument, and the other lambdas use that
   * parameter's default.
   */
  internal val lambda4: @Composable () -> Unit = {
    QuestionCategory(DaldaroIcons.brain, "Vitals", false, false, Modifier.padding(16.dp), true)
  }

  internal val lambda5: @Composable () -> Unit = {
    QuestionCategory(DaldaroIcons.brain, "Medications", true, false, Modifier.padding(16.dp))
  }
}
