/*
 * Form fields for a tire data card, each placed in a FlowRow whose scope the caller passes in so
 * every field can call fillMaxRowHeight and match its row's height. Most public fields delegate to
 * one of three private builders: StringFormValueView picks from a list with a wheel picker in a
 * modal, and IntFormValueView and DoubleFormValueView pick a number with NumberPickerModal. Each
 * builder shows an EditableFormValueField whose click sets a remembered flag, and that flag keeps
 * the modal in composition until save or cancel clears it. The chosen value only goes out through
 * the callback, so the caller must hold it and pass it back in. The two toggle fields change on
 * click with no modal.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Regular
import compose.icons.fontawesomeicons.regular.Snowflake
import de.daldaro.core.mobile.forms.inspection.ui.formcards.EditableFormValueField
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.pickers.ListWheelpickerState
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerModal
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerRange
import de.daldaro.core.mobile.ui.components.pickers.WheelPicker
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.typography.TitleMedium
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.ticTestIds.TICTestIDs

/**
 * Shows the map's display values in the picker and reports the matching key. For example, with
 * options {"1" to "A"}, picking "A" calls onSelect("1"). If two keys share a display value, the
 * first entry in map order wins. The selected string is shown as given and is also matched against
 * the display values to choose the wheel's starting position.
 */
@Composable
fun AxleFormValueView(
    scope: FlowRowScope,
    selected: String?,
    isError: Boolean?,
    options: Map<String, String>,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    StringFormValueView(
        scope = scope,
        value = selected,
        isError = isError,
        label = "Achse",
        items = options.values.toList(),
        // Maps the picked display value back to its key.
        onSelect = { value ->
            options.entries.firstOrNull { it.value == value }?.key?.let(onSelect)
        },
        modifier = scope.run {
            modifier
                .daldaroTestTag(
                    "mobility-tire-data-form-card-axle",
                )
                .fillMaxRowHeight()
        },
    )
}

/**
 * Shared list picker: the field shows value (null shows nothing), error turns it the error color,
 * and a confirmed choice is the only way onSelect is called.
 */
@Composable
private fun StringFormValueView(
    scope: FlowRowScope,
    value: String?,
    isError: Boolean?,
    label: String,
    items: List<String>,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val showPicker = remember { mutableStateOf(false) }

    EditableFormValueField(
        value = value,
        onClick = { showPicker.value = true },
        modifier = scope.run { modifier.fillMaxRowHeight() },
        color = if (isError == true) MaterialTheme.daldaroColors.error else null,
    )

    if (showPicker.value) {
        // Remembered inside the if block, so the state is dropped when the modal closes and each
        // opening starts again from the current value. indexOfFirst gives -1 for a null or unknown
        // value, and coerceAtLeast turns that into 0. For example, items ["H", "V"] with value "V"
        // start at index 1, and with value null they start at index 0.
        val pickerState = remember {
            ListWheelpickerState(
                items,
                items.indexOfFirst { it == value }.coerceAtLeast(0),
            )
        }
        // Closing the modal or pressing Cancel only hides it; only the primary action reports
        // pickerState.selectedItem.
        BaseModal(
            onClose = { showPicker.value = false },
            title = label,
            actions = listOf(
                ModalAction.Cancel(action = { showPicker.value = false }),
                ModalAction.Primary(
                    "Übernehmen",
                    action = {
                        onSelect(pickerState.selectedItem)
                        showPicker.value = false
                    },
                ),
            ),
            content = {
                WheelPicker(
                    modifier = Modifier.align(Alignment.Center),
                    state = pickerState,
                ) { item ->
                    TitleMedium(text = item.toString())
                }
            },
        )
    }
}

/**
 * Rim diameter uses the decimal picker, limited to 0 to 30 and opened at 15.0 when no value is set
 * yet.
 */
@Composable
fun RimDiameterFormValueView(
    scope: FlowRowScope,
    value: Double?,
    isError: Boolean?,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    DoubleFormValueView(
        scope = scope,
        value = value,
        isError = isError,
        label = "Reifendurchmesser",
        defaultValue = 15.0,
        range = NumberPickerRange(0.0, 30.0),
        onValueChange = onValueChange,
        modifier = scope.run {
            modifier
                .daldaroTestTag(
                    "mobility-tire-data-form-card-rim-diameter",
                )
                .fillMaxRowHeight()
        },
    )
}

/**
 * Toggles on click with no modal and reports the new value at once; for example, a null parameter
 * seeds false, so the first click sends true. The field shows "C" only when the parameter is true.
 */
@Composable
fun IsCommercialVehicleFormValueView(
    scope: FlowRowScope,
    isCommercialVehicle: Boolean?,
    isError: Boolean?,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val initialValue = isCommercialVehicle == true
    // Seeded from the parameter, and null counts as false. Later changes to
    // isCommercialVehicle seed it again, so each click sends the opposite of the current
    // value. The label shown below follows the parameter.
    val isCommercialVehicleState = remember(initialValue) { mutableStateOf(initialValue) }

    EditableFormValueField(
        value = if (isCommercialVehicle == true) "C" else null,
        onClick = {
            isCommercialVehicleState.value = !isCommercialVehicleState.value
            onValueChange(isCommercialVehicleState.value)
        },
        modifier = scope.run { modifier.fillMaxRowHeight() },
        color = if (isError == true) MaterialTheme.daldaroColors.error else null,
    )
}

/**
 * M+S toggle with no local state: each click sends the negation of isSelected, with null counting
 * as false, so the field only changes once the caller passes the new value back. isEnabled changes
 * only the colors, and a click still toggles when it is false.
 */
@Composable
fun MudAndSnowFormField(
    scope: FlowRowScope,
    isSelected: Boolean?,
    isEnabled: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    // Four color cases: disabled and selected gives onSurfaceLowEmphasis, disabled and unselected
    // gives onSurfaceLowestEmphasis, enabled and selected gives error, and enabled and unselected
    // gives errorContainer.
    val color = if (!isEnabled) {
        if (isSelected == true) MaterialTheme.daldaroColors.onSurfaceLowEmphasis else MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
    } else {
        if (isSelected == true) MaterialTheme.daldaroColors.error else MaterialTheme.daldaroColors.errorContainer
    }

    EditableFormValueField(
        value = isSelected,
        onClick = { onToggle(!(isSelected ?: false)) },
        modifier = scope.run {
            // Starts from a fresh Modifier because this field takes no modifier parameter. The
            // test tag depends on whether the field is selected, so tests can tell the two states
            // apart.
            Modifier.daldaroTestTag(
                TICTestIDs.TireDataFormCard.mudAndSnowTireButton(isSelected == true),
            ).fillMaxRowHeight()
        },
        color = color,
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Space.S8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description, so the "M+S" text next to it is the only
                // label; both use the same color.
                Icon(
                    imageVector = FontAwesomeIcons.Regular.Snowflake,
                    contentDescription = null,
                    tint = color,
                    modifier = Modifier.size(24.dp),
                )
                TitleMedium(text = "M+S", color = color)
            }
        },
    )
}

/**
 * Preview of the enabled, unselected M+S field inside a FlowRow.
 */
@Preview
@Composable
private fun MudAndSnowPreview() {
    AppTheme {
        FlowRow {
            MudAndSnowFormField(scope = this, isSelected = false, isEnabled = true, onToggle = {})
        }
    }
}

/**
 * Tire width uses the whole-number picker from 0 to 1000, opened at 100 when there is no value;
 * its maxLength of 5 becomes the picker's step.
 */
@Composable
fun TireWidthFormValueView(
    scope: FlowRowScope,
    value: Double?,
    isError: Boolean?,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    IntFormValueView(
        scope = scope,
        value = value,
        isError = isError,
        label = "Reifenbreite",
        defaultValue = 100.0,
        maxLength = 5,
        range = NumberPickerRange(0.0, 1000.0),
        onValueChange = onValueChange,
        modifier = scope.run {
            modifier
                .daldaroTestTag(
                    "mobility-tire-data-form-card-tire-width",
                )
                .fillMaxRowHeight()
        },
    )
}

/**
 * Preview of the tire width field holding 100.
 */
@Preview
@Composable
private fun Preview() {
    AppTheme {
        FlowRow {
            TireWidthFormValueView(
                scope = this,
                value = 100.0,
                isError = false,
                onValueChange = {},
                modifier = Modifier,
            )
        }
    }
}

/**
 * Height ratio is limited to 20 to 100, opens at 50 and passes 5 as the picker step.
 */
@Composable
fun TireHeightPercentageFormValueView(
    scope: FlowRowScope,
    value: Double?,
    isError: Boolean?,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    IntFormValueView(
        scope = scope,
        value = value,
        isError = isError,
        label = "Reifenhöhenverhältnis",
        defaultValue = 50.0,
        maxLength = 5,
        range = NumberPickerRange(20.0, 100.0),
        onValueChange = onValueChange,
        modifier = scope.run {
            modifier
                .daldaroTestTag(
                    "mobility-tire-data-form-card-tire-height-percentage",
                )
                .fillMaxRowHeight()
        },
    )
}

/**
 * Passes the items and the selected string straight through, so selected is matched directly
 * against items.
 */
@Composable
fun SpeedIndexFormValueView(
    scope: FlowRowScope,
    selected: String?,
    isError: Boolean?,
    items: List<String>,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    StringFormValueView(
        scope = scope,
        value = selected,
        isError = isError,
        label = "Geschwindigkeitssymbol",
        items = items,
        onSelect = onSelect,
        modifier = scope.run {
            modifier
                .daldaroTestTag(
                    "mobility-tire-data-form-card-speed-index",
                )
                .fillMaxRowHeight()
        },
    )
}

/**
 * Same pass-through as the speed index field, with its own label and test tag.
 */
@Composable
fun TireBuildTypeFormValueView(
    scope: FlowRowScope,
    selected: String?,
    isError: Boolean?,
    items: List<String>,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    StringFormValueView(
        scope = scope,
        value = selected,
        isError = isError,
        label = "Reifenbauart",
        items = items,
        onSelect = onSelect,
        modifier = scope.run {
            modifier
                .daldaroTestTag(
                    "mobility-tire-data-form-card-tire-build-type",
                )
                .fillMaxRowHeight()
        },
    )
}

/**
 * Load index is limited to 19 to 204, opens at 120 and passes 1 as the step.
 */
@Composable
fun LoadIndexFormValueView(
    scope: FlowRowScope,
    value: Double?,
    isError: Boolean?,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    IntFormValueView(
        scope = scope,
        value = value,
        isError = isError,
        label = "Lastindex",
        defaultValue = 120.0,
        maxLength = 1,
        range = NumberPickerRange(19.0, 204.0),
        onValueChange = onValueChange,
        modifier = scope.run {
            modifier
                .daldaroTestTag(
                    "mobility-tire-data-form-card-load-index",
                )
                .fillMaxRowHeight()
        },
    )
}

/**
 * Same bounds, default and step as LoadIndexFormValueView, but it sets no test tag.
 */
@Composable
fun DoubleTireLoadIndex(
    scope: FlowRowScope,
    value: Double?,
    isError: Boolean?,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    IntFormValueView(
        scope = scope,
        value = value,
        isError = isError,
        label = "Lastindex Doppelbereifung",
        defaultValue = 120.0,
        maxLength = 1,
        range = NumberPickerRange(19.0, 204.0),
        onValueChange = onValueChange,
        modifier = scope.run {
            modifier.fillMaxRowHeight()
        },
    )
}

/**
 * Whole-number picker: the field shows value truncated toward zero by toInt, so 15.7 shows as 15,
 * while saving passes the picker's Double on unchanged. The maxLength argument is forwarded as the
 * picker's step.
 */
@Composable
private fun IntFormValueView(
    scope: FlowRowScope,
    value: Double?,
    isError: Boolean?,
    label: String,
    defaultValue: Double,
    maxLength: Int,
    range: NumberPickerRange,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    val showPicker = remember { mutableStateOf(false) }

    EditableFormValueField(
        value = value?.toInt(),
        onClick = { showPicker.value = true },
        modifier = scope.run { modifier.fillMaxRowHeight() },
        color = if (isError == true) MaterialTheme.daldaroColors.error else null,
    )

    if (showPicker.value) {
        // Opens at the current value, or at defaultValue when value is null. Saving reports the
        // picked value and hides the modal, while cancelling only hides it.
        NumberPickerModal(
            title = label,
            initialValue = value ?: defaultValue,
            onSaveClicked = {
                onValueChange(it)
                showPicker.value = false
            },
            onCancel = { showPicker.value = false },
            step = maxLength,
            0,
            0,
            range = range,
            subtitle = null,
        )
    }
}

/**
 * Decimal variant of IntFormValueView: the field shows the Double as it is, the step is fixed at
 * 1, and the second positional picker argument is 1 instead of 0.
 */
@Composable
private fun DoubleFormValueView(
    scope: FlowRowScope,
    value: Double?,
    isError: Boolean?,
    label: String,
    defaultValue: Double,
    range: NumberPickerRange,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    val showPicker = remember { mutableStateOf(false) }

    EditableFormValueField(
        value = value?.toDouble(),
        onClick = { showPicker.value = true },
        modifier = scope.run { modifier.fillMaxRowHeight() },
        color = if (isError == true) MaterialTheme.daldaroColors.error else null,
    )

    if (showPicker.value) {
        NumberPickerModal(
            title = label,
            initialValue = value ?: defaultValue,
            onSaveClicked = {
                onValueChange(it)
                showPicker.value = false
            },
            onCancel = { showPicker.value = false },
            step = 1,
            0,
            1,
            range = range,
            subtitle = null,
        )
    }
}
