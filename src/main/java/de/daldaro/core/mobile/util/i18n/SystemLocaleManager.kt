/*
 * Single-method interface, usable as a lambda, for applying a locale given as a string.
 */
package de.daldaro.core.mobile.util.i18n

fun interface SystemLocaleManager {
    fun setSystemLocale(locale: String)
}
