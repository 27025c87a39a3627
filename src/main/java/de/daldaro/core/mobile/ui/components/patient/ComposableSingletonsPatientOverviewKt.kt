/*
 * Builds one sample patient and renders it through PatientOverview, either on its own or wrapped
 * in DaldaroSurface. The sample has four care overview entries, no cave alerts and no quick infos.
 * Both sample builders pass the same data and arguments to PatientOverview. The click callbacks
 * are no-op lambdas held by remember, so each keeps the same instance across recompositions.
 */
package de.daldaro.core.mobile.ui.components.patient

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.blood_sugar
import de.daldaro.core.mobile.generated.resources.narcotics
import de.daldaro.core.mobile.generated.resources.wound
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pills.careoverview.model.CareOverviewType
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleFR

/**
 * Renders the fixed sample patient with Space.s16 horizontal padding and callbacks that ignore
 * their String argument.
 */
@Composable
internal fun renderPatientOverviewPreviewAlt() {
    // The fluid intake label is a literal string turned into UiText, while the wound, narcotics
    // and blood sugar labels come from generated string resources. Empty caveAlerts and quickInfos
    // lists mean the sample carries no alerts or quick infos.
    val patientState =
        PatientUiData(
            id = "1234567890",
            careOverview =
                listOf(
                    CareOverviewUiData(
                        type = CareOverviewType.FluidIntake,
                        text = "0 / 2500 ml".toUiText(),
                    ),
                    CareOverviewUiData(type = CareOverviewType.Wound, text = Res.string.wound.toUiText()),
                    CareOverviewUiData(type = CareOverviewType.Narcotic, text = Res.string.narcotics.toUiText()),
                    CareOverviewUiData(
                        type = CareOverviewType.BloodSugar,
                        text = Res.string.blood_sugar.toUiText(),
                    ),
                ),
            caveAlerts = emptyList(),
            isFavorite = true,
            firstName = "John",
            lastName = "Doe",
            gender = PatientGender.MALE,
            roomNumber = "114",
            bedIcon = DaldaroIcons.BedDoubleFR,
            salutation = "Hr.",
            quickInfos = emptyList(),
        )

    // The two positional lambdas are remembered separately, so each stays the same object across
    // recompositions instead of being rebuilt on every call.
    PatientOverview(
        patientState,
        remember { { _: String -> } },
        remember { { _: String -> } },
        values = PaddingValues(horizontal = Space.s16),
    )
}

/**
 * Shows the alternate overview preview inside DaldaroSurface instead of on its own.
 */
@Composable
internal fun renderSurfacePreviewAlt() {
    DaldaroSurface {
        renderPatientOverviewPreviewAlt()
    }
}

/**
 * Uses the same patient data, callbacks and padding as renderPatientOverviewPreviewAlt; only the
 * function name differs.
 */
@Composable
internal fun renderPatientOverviewPreview() {
    val patientState =
        PatientUiData(
            id = "1234567890",
            careOverview =
                listOf(
                    CareOverviewUiData(
                        type = CareOverviewType.FluidIntake,
                        text = "0 / 2500 ml".toUiText(),
                    ),
                    CareOverviewUiData(type = CareOverviewType.Wound, text = Res.string.wound.toUiText()),
                    CareOverviewUiData(type = CareOverviewType.Narcotic, text = Res.string.narcotics.toUiText()),
                    CareOverviewUiData(
                        type = CareOverviewType.BloodSugar,
                        text = Res.string.blood_sugar.toUiText(),
                    ),
                ),
            caveAlerts = emptyList(),
            isFavorite = true,
            firstName = "John",
            lastName = "Doe",
            gender = PatientGender.MALE,
            roomNumber = "114",
            bedIcon = DaldaroIcons.BedDoubleFR,
            salutation = "Hr.",
            quickInfos = emptyList(),
        )

    PatientOverview(
        patientState,
        remember { { _: String -> } },
        remember { { _: String -> } },
        values = PaddingValues(horizontal = Space.s16),
    )
}

/**
 * Places renderPatientOverviewPreview inside DaldaroSurface, in the same way as
 * renderSurfacePreviewAlt.
 */
@Composable
internal fun renderSurfacePreview() {
    DaldaroSurface {
        renderPatientOverviewPreview()
    }
}
