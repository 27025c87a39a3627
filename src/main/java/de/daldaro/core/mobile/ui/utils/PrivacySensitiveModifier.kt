package de.daldaro.core.mobile.ui.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size

/**
 * When `true`, privacy-sensitive elements are covered by a rounded rectangle. Defaults to `false`.
 */
val LocalShouldHidePrivacySensitiveInformation: ProvidableCompositionLocal<Boolean> =
    staticCompositionLocalOf { false }

/**
 * Corner radius of the cover rectangle, converted to pixels at draw time.
 */
internal val redactionRectCornerRadius = Size.S8

@Preview
@Composable
private fun PrivacySensitivePreview() {
    AppTheme {
        Box {
            Text("Test")
            Box(Modifier.privacySensitive())
        }
    }
}

/**
 * Marks an element as privacy sensitive. While [LocalShouldHidePrivacySensitiveInformation] is
 * `true`, the element is drawn covered by a rounded rectangle.
 */
fun Modifier.privacySensitive(): Modifier {
    // Appends the shared element instead of a new instance, so chains that use this modifier
    // compare equal and reuse their node.
    return this then PrivacySensitiveElement
}
