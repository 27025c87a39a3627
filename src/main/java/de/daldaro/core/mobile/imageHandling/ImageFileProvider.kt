package de.daldaro.core.mobile.imageHandling

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * [FileProvider] that creates a file that can be used for a camera to write an image to
 */
class ImageFileProvider : FileProvider() {
  companion object {
    fun createTempFile(context: Context): Pair<File, Uri> {
      val picturesDir = context.cacheDir
      // The timestamp prefix plus the random suffix from createTempFile keeps names unique in the
      // cache directory.
      val file = File.createTempFile("picture_${System.currentTimeMillis()}", ".jpg", picturesDir)
      file.createNewFile()
      // FileProvider requires this authority to match the one declared for the provider.
      return Pair(file, FileProvider.getUriForFile(context, context.applicationContext.packageName + ".image_file_provider", file))
    }
  }
}
