/*
 * Renders a defect notice as a single full-width, clickable text line that starts with a severity
 * pill for the given severity, followed by the notice text.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

import de.daldaro.core.mobile.forms.inspection.ui.EntryIcon
import de.daldaro.core.mobile.forms.inspection.ui.SeverityPill
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog

@Composable
fun DefectNoticeDescription(
    text: String,
    severity: VehicleInspectionDefectCatalog.Defect.Severity,
    onClick: () -> Unit,
) {
    // Maps the inline id to a 55 by 30 sp placeholder, centred vertically on the text line, which
    // hosts the SeverityPill composable.
    val inlineContent = mapOf(
        "severityPill" to InlineTextContent(
            placeholder = Placeholder(
                width = 55.sp,
                height = 30.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
            ),
            children = {
                SeverityPill(vector = EntryIcon.Defect, severity = severity)
            },
        ),
    )
    val annotatedText = buildAnnotatedString {
        // The id must equal the key in inlineContent, otherwise Text has no composable to place in
        // this slot.
        appendInlineContent(
            id = "severityPill",
            alternateText = " ", // optional
        )
        // Keeps one space between the pill and the notice text.
        append(" ")
        append(text)
    }

    // The click target spans the full width, not just the glyphs.
    Text(
        text = annotatedText, inlineContent = inlineContent,
        fontSize = 19.sp,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    )
}
