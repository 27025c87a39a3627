package de.daldaro.core.mobile.ui.utils

import androidx.compose.foundation.layout.PaddingValues

/**
 * Creates a new [PaddingValues] that combines [this] with the provided [other].
 * Therefore, paddings from both are applied.
 */
public operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    return CombinedPaddings(this, other)
}
