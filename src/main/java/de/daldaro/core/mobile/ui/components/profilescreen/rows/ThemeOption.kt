/*
 * Lists the three theme choices: light, dark and system.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

internal enum class ThemeOption {
  LIGHT,
  DARK,
  SYSTEM,
}
