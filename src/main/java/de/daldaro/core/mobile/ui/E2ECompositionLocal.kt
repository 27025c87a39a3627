/*
 * Composition-wide Boolean flag that reads false unless an enclosing provider sets it.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalIsE2ETest: ProvidableCompositionLocal<Boolean> = compositionLocalOf {
    false
}
