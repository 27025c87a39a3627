/*
 * Shared Compose enter and exit transitions, exposed to Java through the AnimationKt class name.
 */
@file:JvmName("AnimationKt")

package de.daldaro.core.mobile.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

// Fade combined with a small vertical slide of 10 px
val defaultEnterAnimation: EnterTransition =
  fadeIn() + slideInVertically(initialOffsetY = { 10 })

/**
 * Mirrors the enter animation: it fades out while sliding 10 px down, back to where the enter
 * starts.
 */
val defaultExitAnimation: ExitTransition =
  fadeOut() + slideOutVertically(targetOffsetY = { 10 })
