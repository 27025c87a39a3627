/*
 * Holds the Android Application that DaldaroSDK.init receives as its initialization context.
 */
package de.daldaro.sdk.api

import android.app.Application

data class DaldaroSDKInitContext(
    val application: Application
)
