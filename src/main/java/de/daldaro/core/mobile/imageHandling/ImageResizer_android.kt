/*
 * Gives composables on Android the shared AndroidImageResizer object.
 */
package de.daldaro.core.mobile.imageHandling

import androidx.compose.runtime.Composable

@Composable
fun rememberImageResizer(): ImageResizer = AndroidImageResizer
