/*
 * Shrinks, re-encodes and applies EXIF orientation to JPEG image bytes. resizeImage parses the
 * EXIF data once and passes it to every helper. extractBounds reads only the header size and swaps
 * width and height for quarter-turn orientations. If the image already fits, quality is 100 or
 * more and the orientation is normal, the input object is returned unchanged. Otherwise doResize
 * decodes the full bitmap, rotates or mirrors it with one matrix, scales it to the size from
 * calculateNewSize, and compresses the result as JPEG.
 */
package de.daldaro.core.mobile.imageHandling

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.ui.unit.IntSize
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

internal object AndroidImageResizer : ImageResizer {
  /**
   * Applies the given EXIF orientation tag to a matrix. The matrix can then be used to transform
   * the image accordingly.
   */
  private fun applyOrientation(matrix: Matrix, exifOrientation: Int) {
    // Unknown values, and ORIENTATION_NORMAL or UNDEFINED, leave the matrix as identity. Mirroring
    // uses preScale so that it happens before any rotation added with postRotate.
    when (exifOrientation) {
      ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
      ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
      ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
      ExifInterface.ORIENTATION_TRANSPOSE -> {
        matrix.preScale(-1f, 1f)
        matrix.postRotate(270f)
      }
      ExifInterface.ORIENTATION_ROTATE_90 ->
          matrix.postRotate(90f)
      ExifInterface.ORIENTATION_TRANSVERSE -> {
        matrix.preScale(-1f, 1f)
        matrix.postRotate(90f)
      }
      ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
      else -> {}
    }
  }

  /**
   * Works in displayed orientation. Width is capped first, then height, and the aspect ratio is
   * kept each time. Example: 3000x4000 with max 800x800 becomes 800x1066 after the width step,
   * then 600x800 after the height step. Sizes already within the limits are returned unchanged and
   * are never enlarged.
   */
  private fun calculateNewSize(
      originalSize: ImageBounds,
      maxWidth: Int,
      maxHeight: Int,
  ): IntSize {
    val actualWidth = originalSize.correctedWidth
    val actualHeight = originalSize.correctedHeight
    var newWidth = actualWidth
    var newHeight = actualHeight
    if (maxWidth < actualWidth) {
      newHeight = ((maxWidth / actualWidth.toFloat()) * newHeight).toInt()
      newWidth = maxWidth
    }
    if (maxHeight < newHeight) {
      newWidth = ((maxHeight / newHeight.toFloat()) * newWidth).toInt()
      newHeight = maxHeight
    }
    return IntSize(newWidth, newHeight)
  }

  private fun doResize(
      image: SharedImage,
      exifData: ExifInterface,
      originalSize: ImageBounds,
      maxWidth: Int,
      maxHeight: Int,
      quality: Int,
  ): SharedImage {
    val newSize = calculateNewSize(originalSize, maxWidth, maxHeight)
    val originalBitmap = BitmapFactory.decodeByteArray(image.bytes, 0, image.bytes.size)
    val exifOrientation =
        exifData.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL,
        )
    // Scale factors are taken against the corrected (displayed) size. The matrix rotates first, so
    // these factors apply to the displayed axes: a 4000x3000 bitmap rotated 90 degrees and
    // targeted at 600x800 gets 0.2 on both axes.
    val scaleWidth = newSize.width.toFloat() / originalSize.correctedWidth
    val scaleHeight = newSize.height.toFloat() / originalSize.correctedHeight
    val matrix = android.graphics.Matrix()
    applyOrientation(matrix, exifOrientation)
    // postScale must follow applyOrientation so scaling uses the axes as they are after rotation.
    matrix.postScale(scaleWidth, scaleHeight)
    val resizedBitmap =
        android.graphics.Bitmap.createBitmap(
            originalBitmap,
            0,
            0,
            originalBitmap.width,
            originalBitmap.height,
            matrix,
            true,
        )
    // createBitmap can hand back the source bitmap itself, for example with an identity matrix.
    // Recycling it here would then destroy the result.
    if (resizedBitmap != originalBitmap) {
      originalBitmap?.recycle()
    }

    val outputStream = java.io.ByteArrayOutputStream()
    resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    resizedBitmap?.recycle()

    return SharedImage(outputStream.toByteArray())
  }

  private fun extractBounds(
      image: SharedImage,
      exifData: ExifInterface,
  ): ImageBounds {
    val fileBounds: BitmapFactory.Options = BitmapFactory.Options()
    // Only the header is decoded, so no pixel memory is allocated. outWidth and outHeight are the
    // stored dimensions before any EXIF rotation.
    fileBounds.inJustDecodeBounds = true
    BitmapFactory.decodeByteArray(image.bytes, 0, image.bytes.size, fileBounds)
    return ImageBounds(
        width = fileBounds.outWidth,
        height = fileBounds.outHeight,
        isFlipped = hasFlippedDimensions(exifData),
    )
  }

  private fun hasCustomOrientation(exifData: ExifInterface): Boolean {
    val orientation = exifData.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    // UNDEFINED is treated like NORMAL, so images without an orientation tag can skip re-encoding.
    return orientation != ExifInterface.ORIENTATION_NORMAL &&
        orientation != ExifInterface.ORIENTATION_UNDEFINED
  }

  private fun hasFlippedDimensions(exifData: ExifInterface): Boolean {
    // A quarter turn of 90 or 270 degrees means the displayed width is the stored height.
    val rotationDegrees = exifData.rotationDegrees
    return rotationDegrees == 90 || rotationDegrees == 270
  }

  override fun resizeImage(
      image: SharedImage,
      maxWidth: Int,
      maxHeight: Int,
      quality: Int,
  ): SharedImage {
    val exifData = ExifInterface(ByteArrayInputStream(image.bytes))
    val bounds = extractBounds(image, exifData)
    // All four conditions must hold. For example, a small image with quality 95 (the interface
    // default) is still re-encoded.
    val doesNotNeedResize =
        bounds.correctedWidth <= maxWidth &&
            bounds.correctedHeight <= maxHeight &&
            quality >= 100 &&
            !hasCustomOrientation(exifData)
    if (doesNotNeedResize) {
      return image
    }
    return doResize(image, exifData, bounds, maxWidth, maxHeight, quality)
  }
}
