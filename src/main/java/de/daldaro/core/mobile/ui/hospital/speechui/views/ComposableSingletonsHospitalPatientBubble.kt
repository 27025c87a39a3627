/*
 * Draws the inner content of the patient bubble, picking a layout from the
 * HospitalPatientBubbleState it receives. animatedBubbleContent is the entry point. A known
 * patient gets a room badge and patient details inside BubbleContent. An unknown patient gets a
 * dashed placeholder square and a select-patient label. Loading shows a shimmering box. The row
 * helpers are RowScope extensions, so the lambda that BubbleContent takes must supply a RowScope
 * receiver for them to be callable there.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.patient.PatientDetails
import de.daldaro.core.mobile.ui.components.patient.RoomNumber
import de.daldaro.core.mobile.ui.components.shimmer.shimmer
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.utils.dashedBorder

@Composable
private fun RowScope.knownPatientRow(patient: HospitalPatientBubbleState.KnownPatient) {
    // The room badge is emitted only when the patient has a non-null room, and toBedIcon derives
    // its icon from the bed location. With no room, the row starts directly with the details.
    patient.patient.room?.let { room ->
        RoomNumber(
            roomNumber = room,
            bedIcon = toBedIcon(patient.patient.bedLocation),
        )
    }
    getAnnotatedName(patient.patient)
    // Id, names and salutation are passed as separate values. The plain Modifier adds no size or
    // layout constraints, so the details keep their own default sizing.
    PatientDetails(
        id = patient.patient.id,
        firstName = patient.patient.firstName,
        lastName = patient.patient.lastName,
        salutation = patient.patient.salutation,
        modifier = Modifier,
    )
}

/**
 * Renders the bubble content for the given [HospitalPatientBubbleState].
 */
@Composable
internal fun AnimatedContentScope.animatedBubbleContent(state: HospitalPatientBubbleState) {
    // Each state gets its own layout. The AnimatedContentScope receiver means this runs as
    // AnimatedContent content, which transitions between layouts when the state changes. The
    // loading branch uses DefaultBubbleHeight and a fixed 200 dp width rather than any patient
    // data.
    when (state) {
        is HospitalPatientBubbleState.KnownPatient ->
            BubbleContent {
                knownPatientRow(state)
            }
        is HospitalPatientBubbleState.UnknownPatient ->
            BubbleContent {
                selectPatientPrompt()
            }
        is HospitalPatientBubbleState.Loading ->
            Box(
                modifier =
                    Modifier
                        .height(DefaultBubbleHeight)
                        .width(200.dp)
                        .shimmer(),
            )
    }
}

@Composable
internal fun RowScope.selectPatientPrompt() {
    // Empty rounded square of size Space.S40 with the surface-container background and a dashed
    // error-colored border. The border uses a 1.5 dp stroke, 3 dp dashes and 6 dp gaps, and shares
    // the Size.S8 corner shape with the background so the two outlines line up.
    Spacer(
        modifier =
            Modifier
                .size(Space.S40)
                .background(MaterialTheme.daldaroColors.surfaceContainer, RoundedCornerShape(Size.S8))
                .dashedBorder(
                    color = MaterialTheme.daldaroColors.error,
                    shape = RoundedCornerShape(Size.S8),
                    strokeWidth = 1.5.dp,
                    dashLength = 3.dp,
                    gapLength = 6.dp,
                    cap = StrokeCap.Square,
                ),
    )
    // SelectPatientLabel is resolved during composition and shown in the low-emphasis color beside
    // the placeholder square.
    BodyMedium(
        text = SelectPatientLabel.resolve(),
        color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    )
}
