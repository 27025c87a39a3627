/*
 * Feeds four names into Compose previews, ranging from a long hyphenated full name down to a
 * single letter.
 */
package de.daldaro.core.mobile.ui.components.pills.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class UserSegmentedPillPreviewParameterProvider : PreviewParameterProvider<String> {
    override val values: Sequence<String> = sequenceOf("Anna-Maria Johansson", "Anna", "Joe", "J")
}
