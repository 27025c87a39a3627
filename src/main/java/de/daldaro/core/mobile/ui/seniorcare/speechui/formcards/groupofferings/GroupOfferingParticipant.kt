/*
 * Renders one resident's row in a group offering form card. Tapping the row reports the negated
 * attendance value through onFillingChange, and a pencil box toggles a speech-enabled comment
 * editor shown below the row. The caller owns the attendance and comment values, and this code
 * only hands changes back through callbacks. The one piece of local state is whether the user
 * opened the comment. The comment area is also forced open while a comment exists or a requirement
 * applies, and in those cases the pencil cannot close it. While isLoading is true, a shimmer
 * placeholder replaces the checkbox.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.Edit

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_group_offering_individual_report_label
import de.daldaro.core.mobile.speech.editor.SpeechTextEditor
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorDefaults
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.defaultExitAnimation
import de.daldaro.core.mobile.ui.ResidentAvatar
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Built once at file level. resolve() is called on it during composition to supply the editor's
 * supporting text.
 */
private val IndividualReportLabel =
    Res.string.speech_ui_formcard_group_offering_individual_report_label.toUiText()

/**
 * isCommentRequired only takes effect together with isAdditional, and isFillingRequired only while
 * isFilling is false. Both can force the comment editor open regardless of what the user toggled.
 */
@Composable
fun GroupOfferingParticipant(
    resident: Resident,
    isFilling: Boolean,
    isAdditional: Boolean,
    comment: String,
    onFillingChange: (Boolean) -> Unit,
    onCommentChange: (String) -> Unit,
    isLoading: Boolean,
    isCommentRequired: Boolean,
    isFillingRequired: Boolean,
    modifier: Modifier = Modifier,
) {
    // Records only the user's explicit pencil toggles. Comment visibility can still be true while
    // this is false.
    var isCommentExpanded by remember { mutableStateOf(false) }
    // For example, with isAdditional and isCommentRequired both true and an empty comment, this is
    // true even if isCommentExpanded is false. The same holds when isFillingRequired is true and
    // isFilling is false.
    val isCommentShown = isCommentExpanded
        || comment.isNotEmpty()
        || (isCommentRequired && isAdditional)
        || (isFillingRequired && !isFilling)
    Column(
        modifier = modifier.daldaroTestTag("group-offering-participant-${resident.id}"),
    ) {
        // Fixed height that both fillMaxHeight children stretch to, so each touch area and the
        // divider span the whole row.
        Row(modifier = Modifier.requiredHeight(45.dp)) {
            // weight(1f) gives this area all width not used by the divider and pencil box. Because
            // clickable comes before padding, the padding counts as part of the touch target.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Space.s12),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(1f)
                    .clickable { onFillingChange(!isFilling) }
                    .padding(horizontal = Space.s12)
                    .fillMaxHeight(),
            ) {
                ResidentAvatar(
                    resident = resident,
                    size = Size.s32,
                    textStyle = MaterialTheme.typography.bodySmall,
                )
                // Displays the resident's name in the form "lastName, firstName".
                TitleSmall(text = "${resident.lastName}, ${resident.firstName}")
                // Pushes the checkbox to the row's end edge.
                Spacer(modifier = Modifier.weight(1f))
                // The lambda parameter is the state being drawn. During a transition, the outgoing
                // content keeps its old loading value while the new one fades in.
                AnimatedContent(targetState = isLoading, contentAlignment = Alignment.CenterEnd) {
                    AnimatedCheckboxContent(
                        isChecked = isFilling,
                        isLoading = it,
                    )
                }
            }
            // Separates the attendance touch area from the comment toggle.
            VerticalDivider()
            // The pencil area toggles only the local expansion flag and never calls
            // onCommentChange.
            Box(
                modifier = Modifier
                    .clickable {
                        // A shown comment stays open while it is required or already filled in
                        val canToggleComment = !isCommentShown
                            || ((!isAdditional || !isCommentRequired)
                                && (isFilling || !isFillingRequired)
                                && comment.isEmpty())
                        // For example, a shown editor with comment "note" gives false here, so
                        // tapping the pencil does nothing. A shown editor with an empty comment
                        // and no applicable requirement gives true and collapses.
                        if (canToggleComment) {
                            isCommentExpanded = !isCommentExpanded
                        }
                    }
                    .padding(horizontal = Space.s12)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // The icon takes the accent tint whenever the editor is shown, whether the user
                // opened it or a rule forced it open.
                Icon(
                    FeatherIcons.Edit,
                    contentDescription = null,
                    modifier = Modifier.requiredSize(Size.s24),
                    tint = if (isCommentShown) MaterialTheme.daldaroColors.primaryAccent else MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                )
            }
        }
        // Captured by the finalResultTextPipeline lambda below, which passes each final result
        // through this context's pipeline.
        val seniorCareSpeechUiContext = LocalSeniorCareSpeechUiContext.current
        AnimatedVisibility(
            visible = isCommentShown,
            enter = defaultEnterAnimation,
            exit = defaultExitAnimation,
        ) {
            // The caller holds the comment text. Each edit goes to onCommentChange and returns
            // here as outsideText. autoFocus follows only the user's expansion, so an editor
            // opened by the rules does not take focus when it appears.
            SpeechTextEditor(
                outsideText = comment,
                onUpdate = onCommentChange,
                formKey = "GROUP_OFFERING",
                slotKey = "PARTICIPATION_COMMENT",
                modifier = Modifier.daldaroTestTag("group-offering-participant-comment-input"),
                supportingText = IndividualReportLabel.resolve(),
                autoFocus = isCommentExpanded,
                editorLayout = SpeechTextEditorDefaults.compactLayout(
                    horizontalOverhang = 0.dp,
                    minHeight = 0.dp,
                ),
                finalResultTextPipeline = { result ->
                    seniorCareSpeechUiContext.runFinalResultPipeline(result)
                },
            )
        }
    }
}

/**
 * Chooses what AnimatedContent shows for a given loading state: a shimmer placeholder while
 * loading, otherwise the read-only checkbox.
 */
@Composable
private fun AnimatedCheckboxContent(
    isChecked: Boolean,
    isLoading: Boolean,
) {
    if (isLoading) {
        ShimmerContainer {
            ResidentCheckboxIcon()
        }
    } else {
        // Dp.Unspecified drops Material's minimum interactive size. The checkbox then keeps its
        // plain size inside the 45dp row, and the row handles all touches.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            ParticipantCheckbox(checked = isChecked)
        }
    }
}

@Composable
private fun ParticipantCheckbox(checked: Boolean) {
    // With onCheckedChange set to null, the checkbox is display-only, so taps are handled by the
    // surrounding row's clickable. The test tag changes with the checked state so tests can read
    // it.
    Checkbox(
        checked = checked,
        onCheckedChange = null,
        modifier = Modifier.daldaroTestTag(
            "group-offering-participant-checkbox-${if (checked) "checked" else "unchecked"}"
        ),
        colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.daldaroColors.primaryAccent,
            uncheckedColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        ),
    )
}

/**
 * Interactive preview: checkboxes drive each flag so combinations of loading, additional and
 * required states can be tried.
 */
@Composable
@Preview
private fun GroupOfferingParticipantPreview() {
    var isFilling by remember { mutableStateOf(false) }
    // Holds the attendance value the participant row itself toggles through onFillingChange.
    var isAttendanceSlot by remember { mutableStateOf(false) }
    var isAdditional by remember { mutableStateOf(false) }
    var isCommentRequired by remember { mutableStateOf(false) }
    var isFillingRequired by remember { mutableStateOf(false) }
    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column {
                PreviewControls(
                    content = {
                        PreviewControlRow(
                            text = "Is filling",
                            content = {
                                Checkbox(
                                    checked = isFilling,
                                    onCheckedChange = { isFilling = it },
                                )
                            },
                        )
                        PreviewControlRow(
                            text = "Is additional",
                            content = {
                                Checkbox(
                                    checked = isAdditional,
                                    onCheckedChange = { isAdditional = it },
                                )
                            },
                        )
                        Text("Comment required when")
                        PreviewControlRow(
                            text = "Additional",
                            content = {
                                Checkbox(
                                    checked = isCommentRequired,
                                    onCheckedChange = { isCommentRequired = it },
                                )
                            },
                        )
                        PreviewControlRow(
                            text = "Not attending",
                            content = {
                                Checkbox(
                                    checked = isFillingRequired,
                                    onCheckedChange = { isFillingRequired = it },
                                )
                            },
                        )
                    },
                )
                DaldaroSurface(
                    modifier = Modifier.padding(Space.s20),
                    border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
                ) {
                    // The demo is wrapped in the dummy provider so the row's SpeechTextEditor is
                    // shown inside it.
                    DummySpeechTextEditorCompositionLocalProvider {
                        GroupOfferingParticipantDemo(
                            isFilling = isFilling,
                            isAdditional = isAdditional,
                            isCommentRequired = isCommentRequired,
                            isFillingRequired = isFillingRequired,
                            isAttendanceSlot = isAttendanceSlot,
                            onAttendanceSlotChange = { isAttendanceSlot = it },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun GroupOfferingParticipantDemo(
    isFilling: Boolean,
    isAdditional: Boolean,
    isCommentRequired: Boolean,
    isFillingRequired: Boolean,
    isAttendanceSlot: Boolean,
    onAttendanceSlotChange: (Boolean) -> Unit,
) {
    // Fixed sample resident. Its id "1" yields the test tag group-offering-participant-1.
    val resident = Resident(
        id = "1",
        room = null,
        imageFilePath = null,
        salutation = "Herr",
        firstName = "Peter",
        lastName = "Meier",
        gender = Resident.Gender.MALE,
    )
    // The preview's "Is filling" control arrives here as isLoading, while isAttendanceSlot
    // supplies isFilling. comment is always empty and onCommentChange discards input. Editor
    // visibility therefore comes only from the expansion flag and the requirement flags.
    GroupOfferingParticipant(
        resident = resident,
        isFilling = isAttendanceSlot,
        isAdditional = isAdditional,
        comment = "",
        onFillingChange = onAttendanceSlotChange,
        onCommentChange = {},
        isLoading = isFilling,
        isCommentRequired = isCommentRequired,
        isFillingRequired = isFillingRequired,
    )
}

// Loading placeholder in the place of the participant's checkbox
@Composable
private fun ShimmerContainerScope.ResidentCheckboxIcon() {
    // A 20dp shimmer square drawn in the checkbox's place while loading.
    ShimmerBox(Modifier.size(20.dp))
}
