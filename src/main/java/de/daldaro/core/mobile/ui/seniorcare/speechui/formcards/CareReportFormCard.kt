package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_add_assessment_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_input_placeholder
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_select_category
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.add

/**
 * The text references are created once per file; the actual string is only looked up when
 * resolve() runs during composition.
 */
private val SpeechEditorPlaceholder = Res.string.speech_ui_formcard_care_report_input_placeholder.toUiText()

private val AddAssessmentButtonLabel = Res.string.speech_ui_formcard_care_report_add_assessment_label.toUiText()

private val CategoryModalTitle = Res.string.speech_ui_formcard_care_report_select_category.toUiText()

/**
 * Outlined button with an optional add icon and a fixed label; enabled only controls the icon.
 */
@Composable
private fun AddProtocolButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Lowers the minimum touch target to s40 for this surface, so Material's default minimum does
    // not enlarge the button beyond the s40 row height set below.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Size.s40) {
        DaldaroSurface(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.daldaroColors.surface,
            contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
        ) {
            // The s40 minimum height matches the touch target above, keeping the visible outline
            // and the clickable area the same size.
            Row(
                modifier = Modifier
                    .heightIn(min = Size.s40)
                    .padding(horizontal = Space.s12, vertical = Space.s8),
                horizontalArrangement = Arrangement.spacedBy(Space.s4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The add icon is only shown when enabled; the label is always shown
                if (enabled) {
                    // No content description, since the text label beside it already gives the
                    // button's accessible name.
                    Icon(
                        imageVector = DaldaroIcons.add,
                        contentDescription = null,
                        tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                        modifier = Modifier.size(Size.s20),
                    )
                }
                LabelMedium(AddAssessmentButtonLabel.resolve())
            }
        }
    }
}
