/*
 * Forwards a locale string to MobileSystemLocaleManager.setSystemLocale as a suspending
 * single-argument function value.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.util.i18n.MobileSystemLocaleManager

internal class SystemLocaleSetter(
    private val mobileSystemLocaleManager: MobileSystemLocaleManager,
) : suspend (String) -> Unit {
    override suspend fun invoke(locale: String) {
        mobileSystemLocaleManager.setSystemLocale(locale)
    }
}
