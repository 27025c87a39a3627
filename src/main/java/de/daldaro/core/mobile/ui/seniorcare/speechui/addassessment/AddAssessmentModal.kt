/*
 * Shows a full-width dialog that lists assessment configurations and reports the one the user
 * picks. AddAssessmentModal hosts the dialog and a backdrop that dismisses on tap,
 * AddAssessmentModalContent draws a header with title and close button, a divider and a lazy list,
 * and each list entry is an AssessmentButton. Picking an entry wraps its id in
 * FormIdentifier.Assessment, hands it to onAssessmentSelect and only then calls onDismiss, so the
 * caller receives the selection before it is asked to close the modal. The previews render the
 * content and a single button with sample data.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_add_assessment_modal_title
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.LargeIconButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.voizeicons.Add
import de.daldaro.core.mobile.ui.voizeicons.Clipboard
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Entry point for callers; opening and closing are driven entirely by the caller, who must stop
 * composing this when onDismiss fires, since nothing here hides the dialog itself.
 */
@Composable
fun AddAssessmentModal(
    items: List<AssessmentConfig>,
    onDismiss: () -> Unit,
    onAssessmentSelect: (FormIdentifier.Assessment) -> Unit,
) {
    // Turning off the platform default width lets the dialog span the whole window, so the
    // content's horizontal padding alone decides the gap to the screen edges.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Filling the full height gives the tap-catching backdrop the whole dialog area to cover,
        // while the content stays centred vertically on top of it.
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // catches taps outside the content and dismisses the modal
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .pointerInput(onDismiss) {
                        // Keying pointerInput on onDismiss restarts the gesture detector whenever
                        // a new callback is passed in, so a tap always invokes the current one
                        // rather than a stale one.
                        detectTapGestures(onTap = { onDismiss() })
                    },
            )
            // Composed after the backdrop, so it sits above it in the Box and keeps a 16-step
            // horizontal margin from the window edges.
            AddAssessmentModalContent(
                items = items,
                onDismiss = onDismiss,
                onAssessmentSelect = onAssessmentSelect,
                modifier = Modifier.padding(horizontal = Space.S16),
            )
        }
    }
}

/**
 * Separated from the dialog so previews can render it without a window; it only lays out the
 * header and list and adds no dismissal behaviour beyond the close button and item clicks.
 */
@Composable
internal fun AddAssessmentModalContent(
    items: List<AssessmentConfig>,
    onDismiss: () -> Unit,
    onAssessmentSelect: (FormIdentifier.Assessment) -> Unit,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        modifier = modifier,
        shape = RoundedCornerShape(Size.S20),
        color = MaterialTheme.daldaroColors.surface,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the title to the start and the close button to the end of the
            // header.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Space.S20,
                        top = Space.S12,
                        end = Space.S8,
                        bottom = Space.S12,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.speech_ui_add_assessment_modal_title),
                    color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                    style = MaterialTheme.daldaroTypography.titleMediumEmphasized,
                )
                // The close button reuses the same onDismiss as outside taps, so both paths end
                // the modal identically.
                LargeIconButton(
                    onClick = onDismiss,
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                ) {
                    Icon(
                        imageVector = DaldaroIcons.Close,
                        contentDescription = null,
                    )
                }
            }
            // Thin divider separating the fixed header from the scrolling list below it.
            HorizontalDivider(thickness = DividerThickness)
            // Only the list scrolls; the header above stays in place. With an empty items list it
            // shows nothing but its content padding.
            LazyColumn(
                contentPadding = PaddingValues(
                    start = Space.S12,
                    top = Space.S16,
                    end = Space.S12,
                    bottom = Space.S16,
                ),
                verticalArrangement = Arrangement.spacedBy(Space.S12),
            ) {
                // Item ids serve as LazyColumn keys, so each id must be unique within items,
                // because LazyColumn rejects duplicate keys.
                items(
                    items = items,
                    key = { it.id },
                ) { assessment ->
                    AssessmentButton(
                        config = assessment,
                        onClick = {
                            onAssessmentSelect(FormIdentifier.Assessment(assessment.id))
                            onDismiss()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Renders the content with no assessments to show the empty-list state.
 */
@Preview
@Composable
fun AddProtocolModalContentEmptyPreview() {
    AppTheme {
        AddAssessmentModalContent(
            items = emptyList(),
            onDismiss = {},
            onAssessmentSelect = {},
        )
    }
}

/**
 * Renders the content with two sample assessments whose groups are empty, since only id and name
 * are displayed.
 */
@Preview
@Composable
fun AddProtocolModalContentPreview() {
    AppTheme {
        AddAssessmentModalContent(
            items = listOf(
                AssessmentConfig(id = AssessmentConfig.Id("barthel-index"), name = "Barthel-Index", groups = emptyMap()),
                AssessmentConfig(id = AssessmentConfig.Id("braden-scale"), name = "Braden-Skala", groups = emptyMap()),
            ),
            onDismiss = {},
            onAssessmentSelect = {},
        )
    }
}

// components

@Composable
internal fun AssessmentButton(
    config: AssessmentConfig,
    onClick: () -> Unit,
) {
    // The whole row is one clickable surface with a fixed height; its contentDescription is the
    // assessment name, so accessibility services announce the name while the decorative icons stay
    // silent.
    DaldaroSurface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(ItemHeight)
            .semantics { contentDescription = config.name },
        shape = RoundedCornerShape(Size.S12),
        color = MaterialTheme.daldaroColors.surfaceContainer,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Space.S12, vertical = Space.S12),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Leading icon, identical for every entry; it carries no description so it is not read
            // aloud.
            Icon(
                imageVector = DaldaroIcons.Clipboard,
                contentDescription = null,
                modifier = Modifier.size(Size.S24),
                tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
            Spacer(Modifier.width(Space.S12))
            // Weight 1 lets the name take whatever width is left between the two icons; a long
            // name is cut to one line with an ellipsis instead of pushing the add icon out of the
            // row.
            TitleSmall(
                text = config.name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.daldaroColors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.width(Space.S12))
            // Trailing add icon, tinted with lower emphasis than the name.
            Icon(
                imageVector = DaldaroIcons.Add,
                contentDescription = null,
                modifier = Modifier.size(Size.S24),
                tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
            )
        }
    }
}

/**
 * Renders a single list entry on its own.
 */
@Preview
@Composable
fun ProtocolButtonPreview() {
    AppTheme {
        AssessmentButton(
            config = AssessmentConfig(id = AssessmentConfig.Id("barthel-index"), name = "Barthel-Index", groups = emptyMap()),
            onClick = {},
        )
    }
}

// style

private val ItemHeight = 49.dp
/**
 * Half-dp line used for the divider below the header.
 */
private val DividerThickness = 0.5.dp
