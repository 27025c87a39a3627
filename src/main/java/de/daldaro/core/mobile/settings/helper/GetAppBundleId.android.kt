/*
 * Returns the Android package name as the app's bundle identifier.
 */
package de.daldaro.core.mobile.settings.helper

import de.daldaro.core.mobile.DaldaroInitContext

fun getAppBundleId(context: DaldaroInitContext): String =
    context.androidContext.packageName
