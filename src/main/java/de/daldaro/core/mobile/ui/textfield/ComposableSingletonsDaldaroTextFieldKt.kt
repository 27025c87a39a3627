/*
 * Holds composable lambdas for four sample text fields: filled, empty, error and secure, each
 * paired with its own label lambda showing "Placeholder". The first three keep their text in
 * remembered state and write every edit back through onValueChange. The secure sample instead
 * passes a remembered TextFieldState and shows the error flag.
 */
package de.daldaro.core.mobile.ui.textfield

import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

// Shared composable lambdas for the DaldaroTextField previews.
internal object ComposableSingletonsDaldaroTextFieldKt {
    internal val filledFieldLabel: @Composable () -> Unit = {
        Text(text = "Placeholder")
    }

    /**
     * Without remember, each recomposition would reset text to "some Text" and drop what was
     * typed.
     */
    internal val filledFieldPreview: @Composable () -> Unit = {
        var text by remember { mutableStateOf("some Text") }
        DaldaroTextField(
            value = text,
            onValueChange = { text = it },
            label = ComposableSingletonsDaldaroTextFieldKt.filledFieldLabel,
        )
    }

    internal val emptyFieldLabel: @Composable () -> Unit = {
        Text(text = "Placeholder")
    }

    /**
     * This works like the filled sample but starts from an empty string.
     */
    internal val emptyFieldPreview: @Composable () -> Unit = {
        var text by remember { mutableStateOf("") }
        DaldaroTextField(
            value = text,
            onValueChange = { text = it },
            label = ComposableSingletonsDaldaroTextFieldKt.emptyFieldLabel,
        )
    }

    internal val errorFieldLabel: @Composable () -> Unit = {
        Text(text = "Placeholder")
    }

    /**
     * Setting isError together with non-empty text shows the error styling on a field that already
     * has content.
     */
    internal val errorFieldPreview: @Composable () -> Unit = {
        var text by remember { mutableStateOf("some Text") }
        DaldaroTextField(
            value = text,
            onValueChange = { text = it },
            label = ComposableSingletonsDaldaroTextFieldKt.errorFieldLabel,
            isError = true,
        )
    }

    internal val secureFieldLabel: @Composable () -> Unit = {
        Text(text = "Placeholder")
    }

    /**
     * The text lives inside the TextFieldState, so no onValueChange is passed and edits update
     * that state directly.
     */
    internal val secureFieldPreview: @Composable () -> Unit = {
        DaldaroTextFieldSecure(
            rememberTextFieldState(),
            label = ComposableSingletonsDaldaroTextFieldKt.secureFieldLabel,
            isError = true,
        )
    }
}
