/*
 * Holds composable lambdas that build one fixed sample screen: three outlined text fields stacked
 * in a column inside DaldaroSurface, each given its own label lambda. The column lambda reads the
 * label properties only when it runs, after the object has finished initialising, so it does not
 * matter that they are declared below it. Every field ignores edits, so the screen never changes
 * on input.
 */
package de.daldaro.core.mobile.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.components.DaldaroSurface

// Shared composable lambdas for the DaldaroOutlinedTextField preview.
internal object ComposableSingletonsDaldaroOutlinedTextFieldKt {
    internal val textFieldsPreview: @Composable () -> Unit = {
        DaldaroSurface {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The value is a constant and onValueChange does nothing, so typing leaves the
                // text at "Label".
                DaldaroOutlinedTextField(
                    value = "Label",
                    onValueChange = { },
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                    label = firstFieldLabel,
                )
                // An empty value sits between two filled fields, so both states appear side by
                // side.
                DaldaroOutlinedTextField(
                    value = "",
                    onValueChange = { },
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                    label = ComposableSingletonsDaldaroOutlinedTextFieldKt.secondFieldLabel,
                )
                DaldaroOutlinedTextField(
                    value = "Text",
                    onValueChange = { },
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                    label = ComposableSingletonsDaldaroOutlinedTextFieldKt.thirdFieldLabel,
                )
            }
        }
    }

    /**
     * Each of the three labels is its own lambda even though all show the same text.
     */
    internal val firstFieldLabel: @Composable () -> Unit = {
        Text(text = "Text")
    }

    internal val secondFieldLabel: @Composable () -> Unit = {
        Text(text = "Text")
    }

    internal val thirdFieldLabel: @Composable () -> Unit = {
        Text(text = "Text")
    }
}
