/*
 * Renders the Dan pain form card from a fixed value, config and validation, so it can be viewed
 * without live data. The four functions form a chain. speechUiContextPreview provides the dummy
 * speech UI context, speechTextEditorPreview adds the dummy speech text editor locals,
 * daldaroSurfacePreview wraps the content in DaldaroSurface, and danPainFormCardPreview builds the
 * card. Entering the chain at a lower function renders the card without the providers above that
 * point.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

@Composable
@Suppress("ModifierMissing")
internal fun danPainFormCardPreview() {
    // The level is set here, and the validation below marks it in range and present, so the
    // two agree.
    val formValue = SeniorCareForm.PainForm.Value.Dan(
        level = 5.0,
        bodyRegions = emptyList(),
        comment = "Comment",
        isAtRest = true,
        isInMotion = false,
    )
    // The body region keys "1" and "2" are required, but the value lists no body regions.
    val formConfig = SeniorCareFormConfig.Pain.Config.DanPain(
        bodyRegions = DictionarySlotConfig.Multi(
            options = mapOf("1" to "Head", "2" to "Neck"),
            isRequired = true,
        ),
    )
    // Every check in this validation is set to true, so the card receives no failed field.
    val validation = SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.DanPainValidation(
        level = NumberValidation(isInRange = true, isPresentIfRequired = true),
        bodyRegions = true,
        isAtRestOrInMotionSelected = true,
    )

    // The arguments are positional: value, config, validation, the default naming config and a
    // false flag. The empty trailing lambda ignores whatever the card passes to it.
    DanPainFormCardContent(
        formValue,
        formConfig,
        validation,
        SeniorCareNamingConfig.Default,
        false,
    ) {}
}

@Suppress("ModifierMissing")
@Composable
internal fun daldaroSurfacePreview() {
    DaldaroSurface {
        danPainFormCardPreview()
    }
}

@Suppress("ModifierMissing")
@Composable
internal fun speechTextEditorPreview() {
    DummySpeechTextEditorCompositionLocalProvider {
        daldaroSurfacePreview()
    }
}

@Suppress("ModifierMissing")
@Composable
internal fun speechUiContextPreview() {
    DummySeniorCareSpeechUiContextCompositionLocalProvider {
        speechTextEditorPreview()
    }
}
