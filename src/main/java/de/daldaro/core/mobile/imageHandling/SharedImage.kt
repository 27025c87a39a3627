/*
 * Wraps encoded image bytes and either returns them as they are or decodes them into a Compose
 * ImageBitmap with Android's BitmapFactory.
 */
package de.daldaro.core.mobile.imageHandling

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class SharedImage(val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes

    fun toImageBitmap(): ImageBitmap {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        return bitmap.asImageBitmap()
    }
}
