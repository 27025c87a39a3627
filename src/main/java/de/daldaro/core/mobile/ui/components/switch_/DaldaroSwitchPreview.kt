/*
 * Shows DaldaroSwitch inside AppTheme in previews: two fixed-state previews pass a null change
 * handler, and two interactive ones, rendered light and dark, keep their own toggled state.
 */
package de.daldaro.core.mobile.ui.components.switch_

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.AppTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.PreviewLightDark

@Composable
private fun CheckedDaldaroSwitchPreview() {
    AppTheme {
        // A null onCheckedChange leaves the Material Switch passive, so this frame always stays
        // checked.
        DaldaroSwitch(checked = true, onCheckedChange = null)
    }
}

@Composable
private fun UncheckedDaldaroSwitchPreview() {
    AppTheme {
        DaldaroSwitch(checked = false, onCheckedChange = null)
    }
}

@PreviewLightDark
@Composable
private fun DaldaroSwitchPreviewUnchecked() {
    AppTheme {
        // remember keeps this state across recompositions; the handler flips the stored value
        // instead of using the passed Boolean, with the same result.
        val previewCheckboxState = remember {
            mutableStateOf(false)
        }

        Surface {
            DaldaroSwitch(
                checked = previewCheckboxState.value,
                onCheckedChange = { previewCheckboxState.value = !previewCheckboxState.value },
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun DaldaroSwitchPreview() {
    AppTheme {
        // Starts checked, unlike the otherwise identical unchecked preview above.
        val previewCheckboxState = remember {
            mutableStateOf(true)
        }

        Surface {
            DaldaroSwitch(
                checked = previewCheckboxState.value,
                onCheckedChange = { previewCheckboxState.value = !previewCheckboxState.value },
            )
        }
    }
}
