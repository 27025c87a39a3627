/*
 * Shows a tappable patient bubble with one of three looks: a spinner, the selected patient's bed
 * icon and full name, or a plain bed icon with a select-patient prompt. toPatientBubbleState turns
 * the form AI's output into a HospitalPatientBubbleState, and HospitalPatientBubble cross-fades
 * between these states. BubbleContent sets the height and padding for every state. A tap passes
 * the known patient's id upward, or null when no patient is known. The preview lets each of the
 * three states be switched on by hand.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_select_patient
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRadioGroup
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.BedDouble
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleF
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleFL
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleFR
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleM
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleT
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleTL
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleTR
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.Patient

// Minimum height of the bubble content.
internal val DefaultBubbleHeight = 58.dp

@Composable
fun HospitalPatientBubble(
    state: HospitalPatientBubbleState,
    modifier: Modifier = Modifier,
    elevation: Dp = 3.dp,
    onSelectPatient: (String?) -> Unit = {}
) {
    // Loading and UnknownPatient both report null, so the callback alone cannot tell a pending
    // lookup from a missing selection.
    DaldaroSurface(
        onClick = {
            if (state is HospitalPatientBubbleState.KnownPatient) {
                // state is a parameter, so the is-check smart-casts it and gives direct access to
                // patient.id.
                onSelectPatient(state.patient.id)
            } else {
                onSelectPatient(null)
            }
        },
        modifier = modifier,
        shape = RoundedCornerShape(Space.s12),
        shadowElevation = elevation
    ) {
        // The content lambda reads targetState, not state. While fading out, the old content keeps
        // drawing the state it had and does not jump to the new one.
        AnimatedContent(
            targetState = state,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            }
        ) { targetState ->
            BubbleContent {
                // Each branch emits children straight into the RowScope of BubbleContent, so the
                // icon and text sit side by side, spaced 10dp apart.
                when (targetState) {
                    is HospitalPatientBubbleState.Loading -> CircularProgressIndicator(
                        modifier = Modifier.size(Space.s16)
                    )
                    is HospitalPatientBubbleState.KnownPatient -> {
                        // The icon comes from the patient's bed location through toBedIcon, so a
                        // null or unmatched location still shows the plain bed.
                        Icon(
                            imageVector = targetState.patient.bedLocation.toBedIcon(),
                            contentDescription = null
                        )
                        // weight(1f) gives the name all the width left after the icon and spacing,
                        // and this modifier only exists inside RowScope.
                        Text(
                            text = targetState.patient.fullName,
                            modifier = Modifier.weight(1f)
                        )
                    }
                    is HospitalPatientBubbleState.UnknownPatient -> {
                        Icon(
                            imageVector = DaldaroIcons.BedDouble,
                            contentDescription = null
                        )
                        // The prompt text comes from the shared SelectPatientLabel, resolved again
                        // each time this branch is composed.
                        Text(
                            text = SelectPatientLabel.resolve(),
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps every bubble state in the same row. The height never drops below DefaultBubbleHeight, and
 * the end padding (s16) is larger than the start padding (s8).
 */
@Composable
internal fun BubbleContent(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The caller's modifier comes first, so its size or offset applies outside the minimum height
    // and padding added here.
    Row(
        modifier = modifier
            .heightIn(min = DefaultBubbleHeight)
            .padding(
                start = Space.s8,
                top = Space.s8,
                end = Space.s16,
                bottom = Space.s8
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

// Previews ------------------------------------------------------------
@Preview
@Composable
private fun PatientBubblePreview() {
    val knownPatient = PatientPreviewProvider.maxMustermann
    // remember keeps the chosen state across recompositions, and the buttons below write to it,
    // which drives the bubble's cross-fade.
    var state by remember {
        mutableStateOf<HospitalPatientBubbleState>(
            HospitalPatientBubbleState.KnownPatient(knownPatient)
        )
    }

    AppTheme {
        DaldaroSurface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.daldaroMeaninglessColors.white
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PreviewControls {
                    PreviewControlRadioGroup(text = "State") {
                        // Each button is disabled while its state is already active, so the three
                        // buttons act as a radio group.
                        Button(
                            onClick = { state = HospitalPatientBubbleState.Loading },
                            text = "Loading",
                            disabled = state is HospitalPatientBubbleState.Loading,
                            contentPadding = PaddingValues(horizontal = Space.s12)
                        )
                        Button(
                            onClick = { state = HospitalPatientBubbleState.UnknownPatient },
                            text = "Not set",
                            disabled = state is HospitalPatientBubbleState.UnknownPatient,
                            contentPadding = PaddingValues(horizontal = Space.s12)
                        )
                        // A new KnownPatient is built from the same patient on each tap, but the
                        // button is disabled while any KnownPatient is shown.
                        Button(
                            onClick = { state = HospitalPatientBubbleState.KnownPatient(knownPatient) },
                            text = "Set",
                            disabled = state is HospitalPatientBubbleState.KnownPatient,
                            contentPadding = PaddingValues(horizontal = Space.s12)
                        )
                    }
                }

                Box(
                    modifier = Modifier.padding(Space.s20),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Uses the default elevation and a no-op select callback, so tapping the
                    // bubble in the preview does nothing.
                    HospitalPatientBubble(state = state)
                }
            }
        }
    }
}

/**
 * A null location, and any location without a branch here, gets the same plain bed icon as
 * Unknown. BedLocation is not sealed, so this when needs an else branch.
 */
fun Patient.BedLocation?.toBedIcon(): ImageVector =
    when (this) {
        Patient.BedLocation.Window -> DaldaroIcons.BedDoubleF
        Patient.BedLocation.WindowLeft -> DaldaroIcons.BedDoubleFL
        Patient.BedLocation.WindowRight -> DaldaroIcons.BedDoubleFR
        Patient.BedLocation.Door -> DaldaroIcons.BedDoubleT
        Patient.BedLocation.DoorLeft -> DaldaroIcons.BedDoubleTL
        Patient.BedLocation.DoorRight -> DaldaroIcons.BedDoubleTR
        Patient.BedLocation.Middle -> DaldaroIcons.BedDoubleM
        Patient.BedLocation.Unknown, null -> DaldaroIcons.BedDouble
        else -> DaldaroIcons.BedDouble
    }

/**
 * isDirty takes priority over any selection and always yields Loading. Otherwise the selected id
 * is looked up among patients. For example, with isDirty false, selectedPatientId "p1" and no
 * patient with id "p1", the result is UnknownPatient. A null id also gives UnknownPatient. With
 * duplicate ids, firstOrNull picks the first match.
 */
fun HospitalFormAI.OutputState.toPatientBubbleState(): HospitalPatientBubbleState =
    when {
        isDirty -> HospitalPatientBubbleState.Loading
        else -> selectedPatientId
            ?.let { id -> patients.firstOrNull { it.id == id } }
            ?.let { HospitalPatientBubbleState.KnownPatient(it) }
            ?: HospitalPatientBubbleState.UnknownPatient
    }

/**
 * Built once when the file is first loaded, and shared by every bubble that shows the
 * unknown-patient prompt.
 */
internal val SelectPatientLabel: Resource = Res.string.speech_ui_select_patient.toUiText()
