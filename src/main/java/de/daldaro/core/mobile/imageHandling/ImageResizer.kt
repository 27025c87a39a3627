package de.daldaro.core.mobile.imageHandling

/** Reduces the size and or quality of an [SharedImage] to lower file size */
interface ImageResizer {
  /**
   * Resizes a given [image], only reducing the size of any image dimension that exceeds any of the
   * given max sizes. The aspect ratio of the image will be kept. The resulting image is marked by
   * the given [quality] (0-100), 100 being the highest quality.
   *
   * If neither actual size exceeds, nor the [quality] is reduced, nor the [image] has a
   * non-standard orientation, the original [image] will be returned.
   */
  fun resizeImage(
      image: SharedImage,
      maxWidth: Int = 800,
      maxHeight: Int = 800,
      quality: Int = 95,
  ): SharedImage
}
