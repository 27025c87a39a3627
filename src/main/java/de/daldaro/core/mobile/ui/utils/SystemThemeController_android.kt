/*
 * Provides a SystemThemeController bound to the current Activity.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberSystemThemeController(): SystemThemeController {
  val activity = LocalActivity.current
  // The controller is keyed on the activity, so it is created again only when the activity
  // changes.
  return remember(activity) { AndroidSystemThemeController(activity) }
}
