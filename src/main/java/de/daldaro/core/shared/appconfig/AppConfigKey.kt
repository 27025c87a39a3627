/*
 * Holds constant key strings; HTTPS_PROXY equals the property key read by httpsProxy.
 */
package de.daldaro.core.shared.appconfig

object AppConfigKey {
    const val ODM_TOKEN = "daldaro/device-management/odm-token"
    const val DEVICE_LABELS = "daldaro/device-management/device-labels"
    const val HTTPS_PROXY = "HTTPS_PROXY"
}
