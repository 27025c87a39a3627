/*
 * Sets the activity window's status bar icon appearance to match a requested SystemTheme. It does
 * nothing when no activity is given, and it swallows any exception thrown by the inset controller
 * call.
 */
package de.daldaro.core.mobile.ui.utils

import android.app.Activity
import androidx.core.view.WindowCompat

class AndroidSystemThemeController(private val activity: Activity?) : SystemThemeController {
    private fun setStatusBarIconsDark(activity: Activity, isDark: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
            isDark
    }

    override fun setSystemTheme(desiredAppTheme: SystemTheme) {
        try {
            activity?.let {
                setStatusBarIconsDark(
                    activity,
                    when (desiredAppTheme) {
                        // A light theme turns on light-appearance status bars, which draws dark
                        // icons, while a dark theme turns it off so the icons are light.
                        SystemTheme.LIGHT -> true
                        SystemTheme.DARK -> false
                    }
                )
            }
        } catch (e: Exception) {
            // If can't access the status bar API, skip it
        }
    }
}
