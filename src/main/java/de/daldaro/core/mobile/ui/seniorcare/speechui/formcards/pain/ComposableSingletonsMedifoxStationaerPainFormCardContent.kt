/*
 * Renders the Medifox stationaer pain form card in two states, so both can be viewed without live
 * data. One chain shows filled values. speechUiContextStationaerPreview supplies the dummy speech
 * UI context, speechTextEditorStationaerPreview adds the dummy editor locals,
 * daldaroSurfaceStationaerPreview adds the surface, and medifoxStationaerPainFormPreview builds
 * the card. A second chain, from speechUiContextWithEditorPreview down to
 * medifoxStationaerErrorPreview, nests the same providers around the retryable error state. In
 * each state the value's data variant matches the validation variant: Values goes with Values and
 * RetryableError with RetryableError.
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

@Composable
@Suppress("ModifierMissing")
internal fun medifoxStationaerPainFormPreview() {
    // Quality, intensity and influence hold the keys "1", "2" and "3", and each key matches the
    // single option key in its slot below.
    val formValue = SeniorCareForm.PainForm.Value.MedifoxStationaer(
        data = SeniorCareForm.PainForm.Value.MedifoxStationaer.Data.Values(
            asr = 7.0,
            isUnsafe = false,
            quality = "1",
            intensity = "2",
            influence = "3",
            comment = "Comment",
        ),
    )
    // All three slots are optional, and each one offers exactly one option.
    val formConfig = SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain(
        qualityDictionarySlotConfig = DictionarySlotConfig.Single(
            options = mapOf("1" to "In Ruhe"),
            isRequired = false,
        ),
        intensityDictionarySlotConfig = DictionarySlotConfig.Single(
            options = mapOf("2" to "Brennend"),
            isRequired = false,
        ),
        influenceDictionarySlotConfig = DictionarySlotConfig.Single(
            options = mapOf("3" to "Leicht"),
            isRequired = false,
        ),
    )
    // The arguments are positional: a NumberValidation with both checks true, followed by three
    // true flags.
    val validation = SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation.Values(
        NumberValidation(true, true),
        true,
        true,
        true,
    )

    // Unlike the Dan card, this call takes no naming config. The final empty lambda ignores
    // whatever the card passes to it.
    MedifoxStationaerPainFormCardContent(
        formValue,
        formConfig,
        validation,
        false,
        {},
    )
}

@Suppress("ModifierMissing")
@Composable
internal fun daldaroSurfaceStationaerPreview() {
    DaldaroSurface {
        medifoxStationaerPainFormPreview()
    }
}

@Suppress("ModifierMissing")
@Composable
internal fun speechTextEditorStationaerPreview() {
    DummySpeechTextEditorCompositionLocalProvider {
        daldaroSurfaceStationaerPreview()
    }
}

@Suppress("ModifierMissing")
@Composable
internal fun speechUiContextStationaerPreview() {
    DummySeniorCareSpeechUiContextCompositionLocalProvider {
        speechTextEditorStationaerPreview()
    }
}

@Composable
@Suppress("ModifierMissing")
internal fun medifoxStationaerErrorPreview() {
    // RetryableError carries no field values, so neither asr nor any of the three slot selections
    // is set.
    val formValue = SeniorCareForm.PainForm.Value.MedifoxStationaer(
        data = SeniorCareForm.PainForm.Value.MedifoxStationaer.Data.RetryableError,
    )
    // Every slot has an empty option map, because the error value holds no key to match.
    val formConfig = SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain(
        qualityDictionarySlotConfig = DictionarySlotConfig.Single(
            options = emptyMap(),
            isRequired = false,
        ),
        intensityDictionarySlotConfig = DictionarySlotConfig.Single(
            options = emptyMap(),
            isRequired = false,
        ),
        influenceDictionarySlotConfig = DictionarySlotConfig.Single(
            options = emptyMap(),
            isRequired = false,
        ),
    )
    // This validation variant pairs with the RetryableError data above.
    val validation = SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation
        .MedifoxStationaerPainValidation.RetryableError

    MedifoxStationaerPainFormCardContent(
        formValue,
        formConfig,
        validation,
        false,
        {},
    )
}

@Suppress("ModifierMissing")
@Composable
internal fun daldaroSurfaceErrorPreview() {
    DaldaroSurface {
        medifoxStationaerErrorPreview()
    }
}

@Suppress("ModifierMissing")
@Composable
internal fun speechTextEditorErrorPreview() {
    DummySpeechTextEditorCompositionLocalProvider {
        daldaroSurfaceErrorPreview()
    }
}

@Suppress("ModifierMissing")
@Composable
internal fun speechUiContextWithEditorPreview() {
    DummySeniorCareSpeechUiContextCompositionLocalProvider {
        speechTextEditorErrorPreview()
    }
}
