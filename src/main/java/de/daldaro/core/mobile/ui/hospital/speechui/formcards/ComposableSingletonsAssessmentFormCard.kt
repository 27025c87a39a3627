/*
 * Keeps one composable lambda with a RowScope receiver in an object field, so every caller reuses
 * it to show one fixed German label.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$AssessmentFormCardKt` {
    val `lambda$1473127966`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text("Als Pflegebericht dokumentieren")
        }
}
