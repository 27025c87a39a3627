package de.daldaro.core.mobile.ui.components.switch_

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.AppTheme

@Composable
private fun CheckedDaldaroSwitchPreview() {
    AppTheme {
        // A null callback leaves the switch display-only, so it cannot toggle.
        DaldaroSwitch(checked = true, onCheckedChange = null)
    }
}

@Composable
private fun UncheckedDaldaroSwitchPreview() {
    AppTheme {
        DaldaroSwitch(checked = false, onCheckedChange = null)
    }
}
