/*
 * Wraps the permission manager's openSettings call as a no-argument function, so it can be passed
 * wherever a plain callback is expected.
 */
package de.daldaro.sdk.hospital.ui

import de.daldaro.core.mobile.util.ComposeOSPermissionManager

internal class HospitalSpeechButtonOpenSettings(private val permissionManager: ComposeOSPermissionManager) :
    () -> Unit {
    override fun invoke() {
        permissionManager.openSettings()
    }
}
