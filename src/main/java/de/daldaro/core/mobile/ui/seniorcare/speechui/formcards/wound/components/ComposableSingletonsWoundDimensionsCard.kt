/*
 * Shows WoundDimensionsCard in a design-time preview with a fixed sample wound record and fake
 * config. The record is both the card's content and the receiver of validate, so the validation
 * result passed in belongs to exactly the data shown.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime

@Preview(showBackground = true)
@Composable
private fun previewWoundDimensionsCard() {
    // A fixed timestamp keeps the preview identical on every render; it serves as the record's
    // date and as validate's time argument.
    val previewDate = LocalDateTime(2025, 11, 17, 14, 30)
    // Properties are in the RetryableError state, not a Value map, so the card is previewed with
    // that state.
    val woundData = SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData(
        emptyList(),
        10.0,
        5.0,
        2.0,
        50.0,
        "",
        previewDate,
        SeniorCareForm.WoundDevelopmentForm.Properties.RetryableError,
    )

    DaldaroSurface(color = MaterialTheme.daldaroColors.surface) {
        WoundDimensionsCard(
            woundData,
            SeniorCareNamingConfig.Default,
            FakeSeniorCareFormConfig.woundDevelopment,
            woundData.validate(
                FakeSeniorCareFormConfig.full,
                "resident-1",
                previewDate,
                emptyList(),
            ),
            false,
            { _ -> }, // no-op for preview
            Modifier.padding(Space.s16),
        )
    }
}
