/*
 * Shows a modal holding a number picker, with an optional unit label beside it. The picker starts
 * at the given value, or at the middle of the range when no value is given. Cancel and close both
 * call onCancel. Save passes the picked value to onSaveClicked, unless the value is unchanged and
 * the injected setting says not to report unchanged values.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.deviceproperties.GetPickerUpdateWhenUnchangedUseCase
import de.daldaro.textprocessing.MeasurementUnit
import org.koin.compose.koinInject

@Composable
fun NumberPickerModal(
    title: String,
    initialValue: Double?,
    onSaveClicked: (Double) -> Unit,
    onCancel: () -> Unit,
    step: Int,
    stepOffset: Int,
    decimals: Int,
    range: NumberPickerRange,
    modifier: Modifier = Modifier,
    subtitle: MeasurementUnit? = null,
    isUpdateWhenUnchanged: () -> Boolean = koinInject<GetPickerUpdateWhenUnchangedUseCase>()::invoke,
) {
    // With no initial value the picker starts at the middle of the range, so a range of 30 to 200
    // opens at 115.0.
    val pickerState =
        rememberNumberPickerState(
            initial = initialValue ?: range.center,
            range = range,
            decimals = decimals,
            stepOffset = stepOffset,
            step = step,
        )
    BaseModal(
        modifier = modifier,
        onClose = onCancel,
        title = title,
        actions =
            listOf(
                ModalAction.Cancel(action = { onCancel() }),
                ModalAction.Primary(
                    testTag = "picker-modal-save-button",
                    action = {
                        // Only report an unchanged value if updates are wanted anyway
                        if (pickerState.selectedValue != initialValue ||
                            isUpdateWhenUnchanged()
                        ) {
                            // The check uses exact Double equality against the raw initial value.
                            // So an initial 72.345 shown with one decimal reads back as 72.3 and
                            // counts as changed, even if the user touched nothing.
                            onSaveClicked(pickerState.selectedValue)
                        }
                    },
                ),
            ),
        content = {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(Space.s12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                NumberPicker(pickerState, Modifier.daldaroTestTag("picker-modal-number-picker"))
                if (subtitle != null) {
                    // The unit's value string is drawn next to the wheels in a large fixed font
                    // size.
                    Text(
                        text = subtitle.value,
                        style = TextStyle(fontSize = 30.sp),
                    )
                }
            }
        },
    )
}

@Preview
@Composable
private fun NumberPickerModalPreview() {
    AppTheme {
    }
}

/**
 * Midpoint of the range as a Double, so min 0 and max 7 gives 3.5.
 */
val NumberPickerRange.center: Double
    get() = (max + min) / 2.0
