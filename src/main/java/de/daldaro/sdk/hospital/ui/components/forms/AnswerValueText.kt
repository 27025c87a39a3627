/*
 * Shows the string held in the Ref as a Text with a test tag built from title and label, and shows
 * nothing while the Ref holds null.
 */
package de.daldaro.sdk.hospital.ui.components.forms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref

import de.daldaro.core.mobile.util.daldaroTestTag

class AnswerValueText(
    private val ref: Ref<String>,
    private val title: String,
    private val label: String,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // When the value is null, no Text is emitted, so the test tag does not appear either.
        ref.value?.let { value ->
            Text(
                value,
                modifier = Modifier.daldaroTestTag("hospital-ui-answer-value-$title-$label"),
            )
        }
    }
}
