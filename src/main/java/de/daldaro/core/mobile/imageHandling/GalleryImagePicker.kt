package de.daldaro.core.mobile.imageHandling

/** Allows the application to request the user to select one or several images from the gallery */
interface GalleryImagePicker {
  /** Launches the picking of an image from the gallery */
  fun launch()
}
