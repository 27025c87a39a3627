/*
 * Stores decoded pixel dimensions and, when isFlipped, swaps them to give displayed dimensions.
 */
package de.daldaro.core.mobile.imageHandling

internal data class ImageBounds(
    val width: Int,
    val height: Int,
    val isFlipped: Boolean,
) {
  val correctedWidth
    get() = if (isFlipped) height else width

  val correctedHeight
    get() = if (isFlipped) width else height
}
