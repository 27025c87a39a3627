/*
 * Exposes a DaldaroMeaninglessColors instance through a composition local and a deprecated
 * MaterialTheme getter that reads it, so it only works below a composable that provides a value.
 */
package de.daldaro.core.mobile.ui.colors

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/**
 * The default factory throws via error(), so any read fails unless an ancestor provides a value.
 */
public val LocalDaldaroMeaninglessColors: ProvidableCompositionLocal<DaldaroMeaninglessColors> = compositionLocalOf { error("No value for LocalDaldaroMeaninglessColors provided. Did you forget to wrap your composable in AppTheme?") }

/**
 * Returns the current [DaldaroMeaninglessColors] at the call site's position in the hierarchy.
 */
@Deprecated("Use MaterialTheme.daldaroColors instead")
public val MaterialTheme.daldaroMeaninglessColors: DaldaroMeaninglessColors
    /**
     * The getter only reads the local.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalDaldaroMeaninglessColors.current
