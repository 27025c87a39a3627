/*
 * Renders a finger test form card as a list of generic slots inside a FormCardScaffold: a
 * single-choice result, a multi-choice body region selection and, when the config enables it, a
 * free-text comment. Each slot edit is reported to the caller as an
 * UpdateUserState.UserFingertestForm that carries only the field that changed. The private preview
 * builds a sample form from FakeHospitalFormConfig and validates it. It then renders the card
 * inside nested dummy hospital speech UI context and speech text editor providers.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier

import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
@Preview
private fun FingerTestFormCardPreview() {
    // remember keeps the same timestamp across recompositions, so the validation below is computed
    // against one fixed moment instead of a new clock reading each time.
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // first() throws on an empty options map, so the preview depends on the fake config having at
    // least one body region and at least one result option.
    val bodyRegion =
    FakeHospitalFormConfig.fingertest.bodyRegions.options.keys
        .first()
    val config = FakeHospitalFormConfig
    val result = config.fingertest.resultOptions.options.keys.first()
    val form = HospitalForm.FingertestForm(listOf(bodyRegion), result, "comment")
    // Validation runs against the full fake config for resident-1 at the remembered time, and the
    // card reads its per-field error flags from the result.
    val validation = form.validate(config.full, "resident-1", now)

    AppTheme {
        FingerTestFormCardPreviewContent(
            form = form,
            validation = validation,
        )
    }
}

@Composable
private fun FingerTestFormCardPreviewContent(
    form: HospitalForm.FingertestForm,
    validation: HospitalFormValidation.FingertestFormValidation,
) {
    DummyHospitalSpeechUiContextCompositionLocalProvider {
        FingerTestFormCardPreviewWithEditor(
            form = form,
            validation = validation,
        )
    }
}

@Composable
private fun FingerTestFormCardPreviewWithEditor(
    form: HospitalForm.FingertestForm,
    validation: HospitalFormValidation.FingertestFormValidation,
) {
    DummySpeechTextEditorCompositionLocalProvider {
        FingerTestFormCardPreviewWithConfig(
            form = form,
            validation = validation,
        )
    }
}

@Composable
private fun FingerTestFormCardPreviewWithConfig(
    form: HospitalForm.FingertestForm,
    validation: HospitalFormValidation.FingertestFormValidation,
) {
    // onFormChanged discards every update, so tapping slots in the preview never changes the shown
    // form.
    FingertestFormCard(
        form = form,
        validation = validation,
        fingertest = FakeHospitalFormConfig.fingertest,
        onFormChanged = {
            // ignore this change in preview
        },
        onClose = {},
        isEnabled = true,
        namingConfig = HospitalNamingConfig.default,
        isReadOnly = false,
        isContentEnabled = false,
    )
}

@Composable
fun FingertestFormCard(
    form: HospitalForm.FingertestForm,
    validation: HospitalFormValidation.FingertestFormValidation,
    fingertest: HospitalFormConfig.Fingertest,
    onFormChanged: (UpdateUserState.UserFingertestForm) -> Unit,
    onClose: () -> Unit,
    isEnabled: Boolean,
    namingConfig: HospitalNamingConfig,
    isReadOnly: Boolean,
    isContentEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val formTypeName = form.formTypeIdentifier

    // Closability follows isEnabled, while isContentEnabled is passed through as isSubForm.
    FormCardScaffold(
        isClosable = isEnabled,
        onClose = onClose,
        formTypeIdentifier = formTypeName,
        namingConfig = namingConfig,
        isSubForm = isContentEnabled,
        modifier = modifier,
    ) {
        // The speech UI context is read inside the scaffold's content lambda because it is a
        // composition local; only the comment slot uses it, for its final-result pipeline.
        val speechUiContext = LocalSeniorCareSpeechUiContext.current

        val result = form.result
        // Each validation flag is true when the field is valid, so it is negated to get
        // isErroneous. isReadOnly is passed as isFilling.
        val resultFormSlot =
            GenericFormCardSingleDictionarySlotConfig(
                label = namingConfig.forms.fingerTest.result,
                value = result,
                options = fingertest.resultOptions.options,
                isRequired = fingertest.resultOptions.isRequired,
                isErroneous = !validation.result,
                isFilling = isReadOnly,
                onUpdate = {
                    onResultChanged(result = it, onFormChanged = onFormChanged)
                },
            )

        // toSet drops duplicate regions while keeping first-seen order: a stored list [A, A, B] is
        // shown as {A, B}. An edit is written back through onBodyRegionsChanged as [A, B].
        val selectedBodyRegions = form.bodyRegions.toSet()
        val bodyRegionsFormSlot =
            GenericFormCardMultiDictionarySlotConfig(
                label = namingConfig.forms.fingerTest.bodyRegions,
                values = selectedBodyRegions,
                options = fingertest.bodyRegions.options,
                isRequired = fingertest.bodyRegions.isRequired,
                isErroneous = !validation.bodyRegions,
                isFilling = isReadOnly,
                onUpdate = {
                    onBodyRegionsChanged(onFormChanged, it)
                },
            )

        // The list order (result, body regions, then the optional comment) is the order handed to
        // GenericFormCard.
        val slots =
            buildList {
                add(resultFormSlot)
                add(bodyRegionsFormSlot)
                // The comment slot exists only when the config enables comments; a null stored
                // comment is shown as an empty string.
                if (fingertest.isCommentEnabled) {
                    val comment = form.comment
                    val commentSlot =
                        GenericFormCardTextSlotConfig(
                            label = namingConfig.forms.fingerTest.comment,
                            value = comment ?: "",
                            runFinalResultPipeline = speechUiContext::runFinalResultPipeline,
                            onUpdate = { newComment ->
                                onCommentChanged(newComment, onFormChanged)
                            },
                            analyticsFormKey = "FINGERTEST",
                            analyticsSlotKey = "FINGERTEST_COMMENT",
                            isErroneous = !validation.comment,
                            isFilling = isReadOnly,
                        )
                    add(commentSlot)
                }
            }

        GenericFormCard(
            items = slots,
        )
    }
}

/**
 * Only the comment argument is passed, so every other field of the update takes whatever default
 * UserFingertestForm declares.
 */
private fun onCommentChanged(
    newComment: String,
    onFormChanged: (UpdateUserState.UserFingertestForm) -> Unit,
) {
    val newFormState =
        UpdateUserState.UserFingertestForm(
            comment = newComment,
        )
    onFormChanged(newFormState)
}

/**
 * The selected key is always wrapped in DictionarySlotValue.Single, even when it is null.
 */
private fun onResultChanged(
    result: String?,
    onFormChanged: (UpdateUserState.UserFingertestForm) -> Unit,
) {
    val newFormState =
        UpdateUserState.UserFingertestForm(
            result = DictionarySlotValue.Single(result),
        )
    onFormChanged(newFormState)
}

/**
 * The callback comes first here, unlike the other two helpers; the selected set is turned into a
 * list in the set's iteration order.
 */
private fun onBodyRegionsChanged(
    onFormChanged: (UpdateUserState.UserFingertestForm) -> Unit,
    it: Set<String>,
) {
    val newFormState =
        UpdateUserState.UserFingertestForm(
            bodyRegions = it.toList(),
        )
    onFormChanged(newFormState)
}
