package de.daldaro.sdk.components.seniorcare

import androidx.compose.ui.unit.dp

import de.daldaro.sdk.components.Colors

/**
 * Smallest allowed size of the speech button.
 */
val minSpeechButtonSize = 40.dp

/**
 * Largest allowed size of the speech button.
 */
val maxSpeechButtonSize = 120.dp

/**
 * Smallest allowed distance of the speech button from the bottom edge.
 */
val minSpeechButtonBottomOffset = 15.dp

/**
 * Largest allowed distance of the speech button from the bottom edge.
 */
val maxSpeechButtonBottomOffset = 200.dp

/**
 * Smallest allowed horizontal padding of the speech button.
 */
val minSpeechButtonHorizontalPadding = 5.dp

/**
 * Largest allowed horizontal padding of the speech button.
 */
val maxSpeechButtonHorizontalPadding = 200.dp

/**
 * Default value for the visibility of the speech button.
 */
internal val speechButtonDefaultVisibility = true

/**
 * Default value for the color of the speech button.
 */
internal val speechButtonDefaultColor = Colors.DALDARO_BLUE
