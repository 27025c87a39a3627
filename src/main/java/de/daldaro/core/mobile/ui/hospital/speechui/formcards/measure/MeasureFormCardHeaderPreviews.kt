package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty row content for the measure form card header.
 */
internal val EmptyHeaderRowContent: @Composable RowScope.() -> Unit = {}

/**
 * Empty content for the measure form card header.
 */
internal val EmptyHeaderContent: @Composable () -> Unit = {}
