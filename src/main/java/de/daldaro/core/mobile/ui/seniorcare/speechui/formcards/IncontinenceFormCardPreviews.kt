package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

@Preview
@Composable
fun speechUiContextPreviewContent() {
    // The card reads both providers, so the speech UI context wraps the editor provider, which
    // wraps the card.
    DummySeniorCareSpeechUiContextCompositionLocalProvider {
        editorPreviewContent()
    }
}

@Composable
private fun editorPreviewContent() {
    DummySpeechTextEditorCompositionLocalProvider {
        incontinenceFormPreviewContent()
    }
}

@Composable
private fun incontinenceFormPreviewContent() {
    // productIdentifier matches the only key in selectedOptionIdentifiers, so the product resolves
    // to the "Produkt #1" label.
    val form = SeniorCareForm.IncontinenceForm(productIdentifier = "product-option-1", comment = "Comment")
    val validation = SeniorCareFormValidation.IncontinenceValidation(canChange = true, canDelete = true, canEdit = true)
    val incontinence = SeniorCareFormConfig.Incontinence(
        product = DictionarySlotConfig.Single(
            selectedOptionIdentifiers = mapOf(
                "product-option-1" to "Produkt #1",
            ),
            isRequired = false,
        ),
        isCommentEnabled = true,
    )
    // Both soft-slot flags are false, so those slots stay hidden even though commentSupported is
    // true. The callbacks are no-ops, so edits and close do nothing here.
    IncontinenceFormCard(
        form = form,
        validation = validation,
        incontinence = incontinence,
        onUpdate = { /* no-op */ },
        onClose = { /* no-op */ },
        canEdit = true,
        namingConfig = SeniorCareNamingConfig.default,
        showProductsSoftSlots = false,
        showCommentSoftSlot = false,
    )
}
