/*
 * Theme choice passed to SystemThemeController.setSystemTheme to request a light or dark system
 * appearance.
 */
package de.daldaro.core.mobile.ui.utils

enum class SystemTheme {
  LIGHT,
  DARK,
}
