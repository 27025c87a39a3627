@file:JvmName("ClipKt")

package de.daldaro.core.mobile.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ClipOp

/**
 * Hides anything drawn above the content's top edge, while overflow to the left, right or below
 * stays visible.
 */
public fun Modifier.clipTop(): Modifier = drawWithContent {
  val contentDrawContext = this.drawContext
  val previousSize = contentDrawContext.size

  // Use a transform to define the intersection for drawing
  contentDrawContext.canvas.save()

  // The finally block pairs restore with save even if drawContent throws, so the clip never leaks
  // into later drawing.
  try {
    // Apply an intersection clip that cuts away everything above the top edge
    contentDrawContext.transform.clipRect(
      left = -Float.MAX_VALUE,
      top = 0f, // Top edge of the content
      right = Float.MAX_VALUE, // Large enough to ensure no part is cut
      bottom = Float.MAX_VALUE,
      clipOp = ClipOp.Intersect,
    )

    // Draw the original content within this intersected area
    this.drawContent()
  } finally {
    // Restore the canvas to remove the clip and reset the draw size
    contentDrawContext.canvas.restore()
    contentDrawContext.size = previousSize
  }
}
