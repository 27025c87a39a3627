/*
 * Provides three fixed text labels, usable only within a RowScope, that show "NRS", "VRS" and
 * "Assessment".
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.nrsLabel() {
    Text("NRS")
}

@Composable
internal fun RowScope.vrsLabel() {
    Text("VRS")
}

@Composable
internal fun RowScope.assessmentLabel() {
    Text("Assessment")
}
