/*
 * Builds home loading content in three nested layers: full-size layout, then a DaldaroSurface,
 * then a scope with inspection mode off, each lambda calling the previous one.
 */
package de.daldaro.core.mobile.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * Held in a top-level val, so every caller shares one lambda instance.
 */
private val fillMaxSizeLoadingContent: @Composable () -> Unit = {
    HomeScreenLoadingContent(modifier = Modifier.fillMaxSize())
}

/**
 * Adds the surface around the full-size layer.
 */
private val surfaceLoadingContent: @Composable () -> Unit = {
    DaldaroSurface { fillMaxSizeLoadingContent() }
}

// Renders the loading content with inspection mode switched off.
private val inspectionModeLoadingContent: @Composable () -> Unit = {
    CompositionLocalProvider(LocalInspectionMode provides false) { surfaceLoadingContent() }
}
