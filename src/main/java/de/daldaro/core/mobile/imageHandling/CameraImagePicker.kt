package de.daldaro.core.mobile.imageHandling

/** Allows the application to request the user to take an image with a camera */
interface CameraImagePicker {
  /** Launches the taking of an image with a camera */
  fun launch()
}
