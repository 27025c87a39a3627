/*
 * Provides a Compose harness for trying out button styling interactively, holding one
 * ButtonStylingOptionsState in remembered MutableState. A lazy list of labelled controls sits
 * above a divider: two checkboxes and two rows of option buttons. Every control writes back
 * through a small helper that replaces the whole state value with an edited copy. The caller's
 * content lambda runs below the divider with the current value and recomposes whenever any option
 * changes.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme

@Composable
internal fun ButtonStylingOptions(content: @Composable (ButtonStylingOptionsState) -> Unit) {
    // remember keeps the state across recompositions. Without it, every recomposition would reset
    // all options to the ButtonStylingOptionsState defaults.
    val state = remember { mutableStateOf(ButtonStylingOptionsState()) }
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(Modifier) {
            // The LazyColumn receiver is passed in explicitly so the helper can call items on it.
            buildStylingOptionsList(state, this)
        }
        HorizontalDivider()
        // Reading state.value here subscribes this composable to changes, so content is called
        // again with the new snapshot after every edit.
        content(state.value)
    }
}

/**
 * Each entry pairs a label with a composable that reads and writes the shared state. The list is
 * rebuilt on every call to this function.
 */
private fun buildStylingOptionsList(
    state: MutableState<ButtonStylingOptionsState>,
    scope: LazyListScope
) {
    // Build list of display items - title to content
    val list =
        listOf(
            "Loading" to @Composable { loadingCheckboxContent(state) },
            "Disabled" to @Composable { disabledCheckboxContent(state) },
            "Load position" to @Composable { loadPositionOptionContent(state) },
            "Press behaviour" to @Composable { loadPositionOptionsContent(state) },
        )
    // Each Pair is destructured into title and content. The fixed 140dp label width lines the
    // controls up in one column.
    scope.items(list) { (title, content) ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.width(140.dp))
            content()
        }
    }
}


@Composable
private fun loadingCheckboxContent(state: MutableState<ButtonStylingOptionsState>) {
    Checkbox(
        checked = state.value.isLoading,
        onCheckedChange = { onLoadingChanged(state, it) },
        modifier = Modifier.padding(vertical = 12.dp)
    )
}

@Composable
private fun disabledCheckboxContent(state: MutableState<ButtonStylingOptionsState>) {
    Checkbox(
        checked = state.value.isDisabled,
        onCheckedChange = { onDisabledChanged(state, it) },
        modifier = Modifier.padding(vertical = 12.dp)
    )
}

@Composable
private fun loadPositionOptionContent(state: MutableState<ButtonStylingOptionsState>) {
    Row(
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One button is shown per enum entry, in declaration order. The selected entry keeps the
        // theme's default colours, and the others are light grey with black text, so the selection
        // is shown only by colour.
        IconPosition.entries.forEach { position ->
            Button(
                onClick = { selectIconPosition(position, state) },
                colors = if (position == state.value.selectedLoadingPosition) {
                    ButtonDefaults.buttonColors()
                } else {
                    ButtonDefaults.buttonColors(
                        containerColor = Color.LightGray, contentColor = Color.Black
                    )
                },
            ) {
                iconPositionOptionContent(position)
            }
        }
    }
}

@Composable
private fun RowScope.iconPositionOptionContent(position: IconPosition) {
    Text(position.name)
}

/**
 * Despite its name, this function lists PressBehaviour entries and marks the one stored in
 * selectedPressBehaviour, using the same colouring rule as the icon position row.
 */
@Composable
private fun loadPositionOptionsContent(state: MutableState<ButtonStylingOptionsState>) {
    Row(
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PressBehaviour.entries.forEach { pressBehaviour ->
            Button(
                onClick = { selectPressBehaviour(pressBehaviour, state) },
                colors = if (pressBehaviour == state.value.selectedPressBehaviour) {
                    ButtonDefaults.buttonColors()
                } else {
                    ButtonDefaults.buttonColors(
                        containerColor = Color.LightGray, contentColor = Color.Black
                    )
                },
            ) {
                pressBehaviourOptionContent(pressBehaviour)
            }
        }
    }
}

@Composable
private fun RowScope.pressBehaviourOptionContent(behaviour: PressBehaviour) {
    Text(behaviour.name)
}

private fun onLoadingChanged(state: MutableState<ButtonStylingOptionsState>, isLoading: Boolean) {
    // The state is replaced with a copy rather than changed in place. Assigning a new value to
    // MutableState is what triggers recomposition, and copy keeps every other option unchanged.
    state.value = state.value.copy(isLoading = isLoading)
}

private fun onDisabledChanged(state: MutableState<ButtonStylingOptionsState>, isDisabled: Boolean) {
    state.value = state.value.copy(isDisabled = isDisabled)
}

private fun selectIconPosition(
    position: IconPosition, state: MutableState<ButtonStylingOptionsState>
) {
    // For example, clicking any IconPosition button sets selectedLoadingPosition to that entry and
    // leaves the checkbox values untouched.
    state.value = state.value.copy(selectedLoadingPosition = position)
}

private fun selectPressBehaviour(
    position: PressBehaviour, state: MutableState<ButtonStylingOptionsState>
) {
    state.value = state.value.copy(selectedPressBehaviour = position)
}

/**
 * Renders inside AppTheme so the preview picks up the app's colours and typography.
 */
@Preview
@Composable
private fun ButtonsPreview() {
    AppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally
        ) {
        }
    }
}
