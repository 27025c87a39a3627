/*
 * Builds a fixed incontinence form, its validation and its config, then renders
 * IncontinenceFormCard from them. Two wrappers add dummy composition-local providers: the
 * outermost supplies the hospital speech UI context and the inner one the speech text editor.
 * Because of this nesting, the card composes with both locals available.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig

@Composable
fun incontinenceFormCardPreview() {
    val formData = HospitalForm.IncontinenceForm(
        product = "product-option-1",
        comment = "Comment"
    )

    val validationData = HospitalFormValidation.IncontinenceValidation(
        comment = true,
        product = true,
        isPatientSelected = true,
    )

    // The only option key matches the product stored in formData, so the stored value is one of
    // the configured options.
    val formConfig = HospitalFormConfig.Incontinence(
        product = DictionarySlotConfig.Single(
            options = mapOf("product-option-1" to "Produkt #1"),
            isRequired = false,
        ),
        isCommentEnabled = true
    )

    // The arguments are positional, so their order must follow IncontinenceFormCard's parameter
    // list.
    IncontinenceFormCard(
        formData,
        validationData,
        formConfig,
        { _ -> },
        { },
        true,
        HospitalNamingConfig.default,
        false,
        false,
    )
}

@Composable
fun speechTextEditorPreview() {
    DummySpeechTextEditorCompositionLocalProvider {
        incontinenceFormCardPreview()
    }
}

@Composable
fun speechUiContextPreview() {
    DummyHospitalSpeechUiContextCompositionLocalProvider {
        speechTextEditorPreview()
    }
}
