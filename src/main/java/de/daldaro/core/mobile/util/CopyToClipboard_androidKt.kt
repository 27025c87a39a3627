/*
 * Wraps plain text in an unlabeled ClipData and converts it to the Compose ClipEntry that
 * clipboard writes expect.
 */
package de.daldaro.core.mobile.util

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.toClipEntry

fun createClipEntry(text: String): ClipEntry {
    val clipData = ClipData.newPlainText(null, text)
    return clipData.toClipEntry()
}
