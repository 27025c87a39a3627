/*
 * Holds text, a selection and an optional composition range, and converts them into a Compose
 * TextFieldValue, where a null composition means no composing region.
 */
package de.daldaro.core.mobile.speech.editor.utils

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

data class TextUpdate(
    val text: String,
    val selection: TextRange,
    val composition: TextRange? = null,
) {
    fun toTextFieldValue(): TextFieldValue {
        return TextFieldValue(text, selection, composition)
    }
}
