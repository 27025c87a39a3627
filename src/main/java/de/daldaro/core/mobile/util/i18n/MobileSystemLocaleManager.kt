/*
 * Applies a language tag string as the app locale. On Android 13 and later it sets the application
 * locales through the system LocaleManager; on older versions it sets the JVM default locale and
 * updates the app resources' configuration in place.
 */
package de.daldaro.core.mobile.util.i18n

import android.app.LocaleManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import de.daldaro.core.mobile.DaldaroInitContext
import java.util.Locale

class MobileSystemLocaleManager(private val initContext: DaldaroInitContext) : SystemLocaleManager {
    override fun setSystemLocale(locale: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            initContext.androidContext
                .createDeviceProtectedStorageContext()
            initContext.androidContext
                .getSystemService(LocaleManager::class.java)
                .applicationLocales = LocaleList.forLanguageTags(locale)
        } else {
            // The string is parsed as a BCP 47 tag, so "de-DE" becomes language de with country
            // DE.
            val converted = Locale.forLanguageTag(locale)
            Locale.setDefault(converted)
            val resources = initContext.androidContext.resources
            val configuration =
                resources.configuration.apply { setLocales(LocaleList(converted)) }
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
