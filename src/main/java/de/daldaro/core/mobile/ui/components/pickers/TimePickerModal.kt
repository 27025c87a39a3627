/*
 * Shows a modal dialog with a time picker and a reload button that resets the picker to a second
 * time. The dialog reports the chosen time when the primary action is pressed. A counter is keyed
 * into the picker state, so each reset builds fresh state: the first state starts at initialTime
 * and every later one at reloadTime. Confirming compares the picked time with initialTime and
 * calls onTimeSelected only when they differ or the injected check allows unchanged values.
 * Cancel, close and confirm all end in onDismiss.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.shared.deviceproperties.GetPickerUpdateWhenUnchangedUseCase
import kotlinx.datetime.LocalTime
import org.koin.compose.koinInject

@Composable
fun TimePickerModal(
    initialTime: LocalTime,
    reloadTime: LocalTime,
    title: String,
    onDismiss: () -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    modifier: Modifier = Modifier,
    shouldUpdateWhenUnchanged: () -> Boolean = koinInject<GetPickerUpdateWhenUnchangedUseCase>()::invoke,
) {
    // Incremented by the reload button; the picker state is recreated with the reload time
    val counter = remember { mutableIntStateOf(0) }
    // key throws away the remembered state whenever the counter changes, so
    // rememberTimePickerState runs again; without it a reset would keep the old wheel positions.
    val pickerState = key(counter.intValue) {
        rememberTimePickerState(
            time = if (counter.intValue == 0) initialTime else reloadTime,
        )
    }

    BaseModal(
        onClose = onDismiss,
        modifier = modifier,
        title = title,
        contentPadding = PaddingValues(0.dp),
        actions = listOf(
            ModalAction.Cancel(
                action = onDismiss,
            ),
            ModalAction.Primary(
                action = {
                    val selectedTime = pickerState.selectedTime
                    if (selectedTime != initialTime || shouldUpdateWhenUnchanged()) {
                        // The comparison is always against initialTime, even after a reset. For
                        // example, with initial 20:00, reload to 15:00, then scroll back to 20:00
                        // and confirm: the callback fires only if shouldUpdateWhenUnchanged
                        // returns true.
                        onTimeSelected(selectedTime)
                    }
                    onDismiss()
                },
            ),
        ),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            DaldaroTimePicker(
                state = pickerState,
                modifier = Modifier
                    .padding(top = Space.S24, bottom = Space.S40),
            )
            // Each tap moves the counter past zero, so pressing it twice still lands on reloadTime
            // rather than initialTime.
            MediumIconButton(
                onClick = { counter.intValue++ },
                colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors(),
                modifier = Modifier.align(Alignment.BottomEnd)
                    .padding(end = Space.S20, bottom = Space.S20),
            ) {
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null,
                )
            }
        }
    }
}

@Preview
@Composable
private fun TimePickerModalPreview() {
    AppTheme {
        TimePickerModal(
            initialTime = LocalTime(20, 0),
            reloadTime = LocalTime(15, 0),
            onDismiss = {},
            onTimeSelected = {},
            title = "Choose a time",
        )
    }
}
