package de.daldaro.core.mobile.ui.utils

/**
 * Implemented per platform; on Android it is obtained through rememberSystemThemeController.
 */
interface SystemThemeController {

  /** Sets the desired system theme. */
  fun setSystemTheme(desiredAppTheme: SystemTheme)
}
