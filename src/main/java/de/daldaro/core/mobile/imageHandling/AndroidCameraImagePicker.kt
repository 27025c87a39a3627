/*
 * Adapts a launch callback to CameraImagePicker, running it on each launch.
 */
package de.daldaro.core.mobile.imageHandling

internal class AndroidCameraImagePicker(
    private val onLaunch: () -> Unit,
) : CameraImagePicker {
  override fun launch() {
    onLaunch()
  }
}
