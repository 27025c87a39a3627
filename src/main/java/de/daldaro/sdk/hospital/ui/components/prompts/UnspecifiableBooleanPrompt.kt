/*
 * Renders a nullable yes/no answer as a horizontal group of radio rows, showing only YES and NO.
 * Each row is marked selected when its option's Boolean? value equals ub.value, and a click
 * focuses that row and reports the option's value through onValueChange. The private helpers
 * convert between the option enum, its Boolean? value and its German label.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.Role
import de.daldaro.core.mobile.ui.Space
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean

@Composable
internal fun UnspecifiableBooleanPrompt(
    ub: UnspecifiableBoolean,
    enabled: Boolean,
    onValueChange: (Boolean?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.selectableGroup().focusGroup(),
        horizontalArrangement = Arrangement.spacedBy(Space.S32),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // UNSPECIFIED is filtered out, so exactly two rows render and toDisplayText never reaches
        // its error branch from this prompt.
        val options = UnspecifiableBooleanOption.entries.filter {
            setOf(UnspecifiableBooleanOption.YES, UnspecifiableBooleanOption.NO)
                .contains(
                    element = it,
                )
        }
        options.forEach { option ->
            val selected = option.toValue() == ub.value
            // Remembered at each option's position in the loop, so each row keeps its own
            // FocusRequester across recompositions.
            val requester = remember { FocusRequester() }

            Row(
                modifier = Modifier
                    .focusRequester(requester)
                    .focusable()
                    .selectable(
                        selected = selected,
                        enabled = enabled,
                        role = Role.RadioButton,
                        onClick = {
                            requester.requestFocus()
                            onValueChange(option.toValue())
                        },
                    ),
                horizontalArrangement = Arrangement.spacedBy(Space.S4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null onClick leaves clicks to the enclosing selectable row, so the button and
                // its label act as one target.
                RadioButton(selected = selected, onClick = null, enabled = enabled)
                Text(
                    text = option.toDisplayText(),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}

private fun UnspecifiableBooleanOption.toDisplayText(): String =
    when (this) {
        UnspecifiableBooleanOption.YES -> "Ja"
        UnspecifiableBooleanOption.NO -> "Nein"
        // Throws IllegalStateException, which only a caller that renders UNSPECIFIED could
        // trigger.
        UnspecifiableBooleanOption.UNSPECIFIED -> error("Unspecified should not be displayed")
    }

/**
 * Inverse of toValue: true gives YES, false gives NO and null gives UNSPECIFIED.
 */
private fun Boolean?.toUnspecifiableBooleanOption(): UnspecifiableBooleanOption {
    return when (this) {
        true -> UnspecifiableBooleanOption.YES
        false -> UnspecifiableBooleanOption.NO
        null -> UnspecifiableBooleanOption.UNSPECIFIED
    }
}

/**
 * The result serves both as the selection comparison value and as the argument passed to
 * onValueChange.
 */
private fun UnspecifiableBooleanOption.toValue(): Boolean? {
    return when (this) {
        UnspecifiableBooleanOption.YES -> true
        UnspecifiableBooleanOption.NO -> false
        UnspecifiableBooleanOption.UNSPECIFIED -> null
    }
}

/**
 * The three answers of an unspecifiable yes/no field; UNSPECIFIED stands for a null value.
 */
private enum class UnspecifiableBooleanOption {
    YES,
    NO,
    UNSPECIFIED,
}
