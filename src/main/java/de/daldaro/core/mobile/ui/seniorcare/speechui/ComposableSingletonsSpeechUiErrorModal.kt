/*
 * Previews the speech UI error modal in two configurations and previews the curvedListIndicator
 * modifier on a column of text rows. Each modal preview passes a top-level message plus a list of
 * FormErrorMessage trees, where every node carries a form type, a title, its own messages and
 * child nodes. One preview passes no trees and the other passes a two-level tree. The indicator
 * preview works out first and last flags from each row's index and hands them to the modifier
 * along with fixed sizes and the outline color.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier

/**
 * Because the object is private, these previews are visible only inside this file.
 */
private object ComposableSingletonsSpeechUiErrorModal {
    @Preview
    @Composable
    fun ExternalValidationErrorPreview() {
        // With an empty errors list the modal receives only the top-level message, so this shows
        // its layout with no form entries.
        SpeechUiErrorModal(
            errorMessage = "Some external validation error".toUiText(),
            errors = emptyList(),
            onExternalValidationErrorDismiss = {},
        )
    }

    @Preview
    @Composable
    fun NestedErrorsPreview() {
        // There are two top-level Medication entries of type MEASURE_GROUP. The first has two
        // messages of its own and three children. The second has no messages of its own, only
        // children, which covers a parent that holds nothing but nested errors. Every child has an
        // empty children list, so the tree is two levels deep. Two of the first entry's children
        // repeat the same BLOOD_SUGAR type and title, and one of them has a message containing a
        // newline, so duplicate entries and a two-line message both appear.
        SpeechUiErrorModal(
            errorMessage = "Some external validation error".toUiText(),
            errors =
                listOf(
                    FormErrorMessage(
                        formType = SeniorCareFormTypeIdentifier.MEASURE_GROUP,
                        title = "Medication".toUiText(),
                        messages =
                            listOf(
                                "Top level error".toUiText(),
                                "Another top level error".toUiText(),
                            ),
                        children =
                            listOf(
                                FormErrorMessage(
                                    formType = SeniorCareFormTypeIdentifier.BLOOD_PRESSURE,
                                    title = "Blood pressure".toUiText(),
                                    messages =
                                        listOf(
                                            "nested error".toUiText(),
                                            "Another nested error".toUiText(),
                                        ),
                                    children = emptyList(),
                                ),
                                FormErrorMessage(
                                    formType = SeniorCareFormTypeIdentifier.BLOOD_SUGAR,
                                    title = "Blood Sugar".toUiText(),
                                    messages =
                                        listOf(
                                            "nested error".toUiText(),
                                            "Another nested error".toUiText(),
                                        ),
                                    children = emptyList(),
                                ),
                                FormErrorMessage(
                                    formType = SeniorCareFormTypeIdentifier.BLOOD_SUGAR,
                                    title = "Blood Sugar".toUiText(),
                                    messages =
                                        listOf(
                                            "nested error".toUiText(),
                                            "a 2 line\nnested error".toUiText(),
                                        ),
                                    children = emptyList(),
                                ),
                            ),
                    ),
                    FormErrorMessage(
                        formType = SeniorCareFormTypeIdentifier.MEASURE_GROUP,
                        title = "Medication".toUiText(),
                        messages = emptyList(),
                        children =
                            listOf(
                                FormErrorMessage(
                                    formType = SeniorCareFormTypeIdentifier.BLOOD_PRESSURE,
                                    title = "Blood pressure".toUiText(),
                                    messages =
                                        listOf(
                                            "nested error".toUiText(),
                                            "Another nested error".toUiText(),
                                        ),
                                    children = emptyList(),
                                ),
                                FormErrorMessage(
                                    formType = SeniorCareFormTypeIdentifier.BLOOD_SUGAR,
                                    title = "Blood Sugar".toUiText(),
                                    messages =
                                        listOf(
                                            "nested error".toUiText(),
                                            "Another nested error".toUiText(),
                                        ),
                                    children = emptyList(),
                                ),
                            ),
                    ),
                ),
            onExternalValidationErrorDismiss = {},
        )
    }

    @Preview
    @Composable
    fun CurvedListIndicatorPreview() {
        DaldaroSurface {
            // The third string contains a newline, so that row is two text lines tall and the
            // indicator is shown next to a taller row.
            val list =
                listOf(
                    "Foo",
                    "bar",
                    "bar with \n new line",
                    "baz",
                )
            // The rows are spaced 8.dp apart inside 16.dp of outer padding.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The flags come from the index. For these four items, index 0 gets isFirst, index
                // 3 gets isLast, and indexes 1 and 2 get neither.
                list.forEachIndexed { index, item ->
                    val isFirst = index == 0
                    // lastIndex is size minus one, which is 3 here. For a single-item list both
                    // flags would be true on that one row.
                    val isLast = index == list.lastIndex

                    // Because curvedListIndicator comes after fillMaxWidth and before
                    // padding(16.dp), it works against the full-width row including that padding,
                    // and the 16.dp only insets the Text. The arguments are a positional 12.dp, an
                    // 8.dp start-center offset, a 2.dp line width, a 4.dp start length and the
                    // theme's outline color.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .curvedListIndicator(
                                    12.dp,
                                    isFirst = isFirst,
                                    isLast = isLast,
                                    lineStartCenterOffsetDp = 8.dp,
                                    color = MaterialTheme.daldaroColors.outline,
                                    lineWidthDp = 2.dp,
                                    lineStartLengthDp = 4.dp,
                                ).padding(16.dp),
                    ) {
                        Text(text = item)
                    }
                }
            }
        }
    }
}
