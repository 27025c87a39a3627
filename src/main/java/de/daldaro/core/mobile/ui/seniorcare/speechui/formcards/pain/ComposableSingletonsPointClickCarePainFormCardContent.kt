/*
 * Renders the PointClickCare pain form card with a fixed value of 5.0 and a passing number
 * validation, and it takes no form config. The providers nest from the outside in.
 * speechUiContextPointClickPreview wraps speechTextEditorPointClickPreview, which wraps
 * daldaroSurfacePointClickPreview, which calls pointClickCarePreview. The functions are declared
 * out of that order, which Kotlin allows for top-level functions.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

@Composable
@Suppress("ModifierMissing")
internal fun pointClickCarePreview() {
    // NumberValidation(true, true) sets both of its checks to true, and the empty trailing lambda
    // ignores whatever the card passes to it.
    PointClickCarePainFormCardContent(
        SeniorCareForm.PainForm.Value.PointClickCare(5.0),
        SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.PointClickCarePainValidation(NumberValidation(true, true)),
        SeniorCareNamingConfig.Default,
        false,
    ) {}
}

@Suppress("ModifierMissing")
@Composable
internal fun speechUiContextPointClickPreview() {
    DummySeniorCareSpeechUiContextCompositionLocalProvider {
        speechTextEditorPointClickPreview()
    }
}

@Suppress("ModifierMissing")
@Composable
internal fun daldaroSurfacePointClickPreview() {
    DaldaroSurface {
        pointClickCarePreview()
    }
}

@Suppress("ModifierMissing")
@Composable
internal fun speechTextEditorPointClickPreview() {
    DummySpeechTextEditorCompositionLocalProvider {
        daldaroSurfacePointClickPreview()
    }
}
