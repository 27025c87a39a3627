package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModal
import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModal
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.filling.CorrectionMetadata
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime
import unnamed.FormCardFunctionDispatcher
import unnamed.FormCardLambda4
import unnamed.ComposableFactoryFunction
import unnamed.RsaSsaPssDispatcher

/**
 * This must be assigned before the category modal opens, because reading an unassigned lateinit
 * property throws.
 */
private lateinit var CategoryModalTitle: Resource

@Composable
fun CareReportFormCard(
    formData: SeniorCareForm.CareReportForm,
    currentLocalDate: LocalDateTime,
    sharedConfig: SeniorCareFormConfig.CareReport,
    onUpdate: (UpdateUserState.UserCareReportForm) -> Unit,
    onClose: () -> Unit,
    showClosePopUp: Boolean,
    namingConfig: SeniorCareNamingConfig,
    formValidation: SeniorCareFormValidation.CareReportValidation,
    readOnly: Boolean,
    isSaved: Boolean,
    modifier: Modifier = Modifier,
    title: String? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onDismiss: (() -> Unit)? = null,
    disabled: Boolean = false
) {
    // These states survive recomposition but reset once the card leaves composition.
    val showCategoryModal = remember { mutableStateOf(false) }
    val isInputFieldFocused = remember { mutableStateOf(false) }
    val showEditTextDialog = remember { mutableStateOf(false) }
    val speechUiContext = LocalSeniorCareSpeechUiContext.current
    // The device counts as online until the flow first emits.
    val isOnline = speechUiContext.isOnline().collectAsState(initial = true)
    val coroutineScope = rememberCoroutineScope()
    // A Single slot holding null gives listOf(null), and the filter turns it into an empty list.
    // So an unset category yields no ids.
    val modalIds = when (val value = formData.categories.value) {
        is DictionarySlotValue.Single -> listOf(value.value)
        is DictionarySlotValue.Multi -> value.values
    }.filterNotNull()
    // Every selected id must exist in the configured category options; if one is missing, this
    // card stops here and renders nothing for this composition.
    val selectedCategories = modalIds.map { id ->
        sharedConfig.categories.options[id] ?: run {
            RsaSsaPssDispatcher.throwIllegalState("Category not found: $id")
            return
        }
    }
    val selectedCategoryTexts = modalIds
    // During a retryable error the fallback text is shown, and the loading view below is displayed
    // on top of it.
    val formValue = when (val value = formData.text) {
        is SeniorCareForm.CareReportForm.TextSlot.Result -> value.value
        is SeniorCareForm.CareReportForm.TextSlot.RetryableError -> value.fallbackValue
    }
    val errorMessageState = remember {
        mutableStateOf<String?>(null)
    }
    val showLoadingView = when (formData.text) {
        is SeniorCareForm.CareReportForm.TextSlot.Result -> false
        is SeniorCareForm.CareReportForm.TextSlot.RetryableError -> true
    }
    // Only a Result carries metadata. While the slot is a RetryableError this is null and the
    // inclusive speech panel stays hidden.
    val correctionMetadata =
        (formData.text as? SeniorCareForm.CareReportForm.TextSlot.Result)?.metadata as? CorrectionMetadata
    val showInclusiveSpeechPanel = remember { mutableStateOf(false) }
    val capturedInclusiveSpeechMetadata = remember { mutableStateOf<CorrectionMetadata?>(null) }
    // Keyed on both the metadata and the displayed text, so editing the text back to the original
    // or to blank re-runs this check and hides the panel.
    LaunchedEffect(correctionMetadata, formValue) {
        // Show the panel only when inclusive speech was actually applied, the current text is
        // non-empty, and the text differs from the original.
        if (correctionMetadata != null &&
            correctionMetadata.inclusiveSpeechCorrected &&
            formValue.isNotBlank() &&
            formValue != correctionMetadata.originalText
        ) {
            // Track that the inclusive speech suggestion panel was shown
            if (careReportFormCardLambda18(capturedInclusiveSpeechMetadata) != correctionMetadata) {
                // The metadata is recorded before logging so later re-runs with the same metadata
                // do not log the event again; analytics fire once per distinct correction.
                careReportFormCardLambda19(capturedInclusiveSpeechMetadata, correctionMetadata)
                speechUiContext.logUserAnalytics("INCLUSIVE_SPEECH_SUGGESTION_SHOWN")
            }
            careReportFormCardLambda16(showInclusiveSpeechPanel, true)
        } else {
            careReportFormCardLambda16(showInclusiveSpeechPanel, false)
        }
    }
    // The error view container appears whenever the shown text no longer matches the recognized
    // speech text.
    val showErrorViewContainer = speechUiContext.speechText != formValue
    if (showCategoryModal.value) {
        // The picker follows the config shape. Single receives the first selected id, or null if
        // none is selected. Multi receives the ids as a set, so duplicates collapse.
        when (sharedConfig.categories) {
            is DictionarySlotConfig.Single ->
                SingleSelectPickerModal(
                    CategoryModalTitle.resolve(),
                    ComposableFactoryFunction(showCategoryModal, 16),
                    sharedConfig.categories.options,
                    selectedCategoryTexts.firstOrNull(),
                    FormCardFunctionDispatcher(onUpdate, 24)
                )

            is DictionarySlotConfig.Multi ->
                MultiSelectPickerModal(
                    CategoryModalTitle.resolve(),
                    ComposableFactoryFunction(showCategoryModal, 17),
                    sharedConfig.categories.options,
                    selectedCategoryTexts.toSet(),
                    FormCardFunctionDispatcher(onUpdate, 25)
                )
        }
    }
    FormCardScaffold(
        showClosePopUp,
        onClose,
        SeniorCareFormTypeIdentifier.CARE_REPORT,
        namingConfig,
        isSaved,
        modifier,
        {
            FormCardLambda4(
                sharedConfig,
                isSaved,
                formData,
                namingConfig,
                formValidation,
                currentLocalDate,
                onUpdate,
                4
            ).invoke(this, currentComposer, 0)
        },
        title,
        Arrangement.spacedBy(Space.s12),
        {
            careReportFormCardLambda26(
                sharedConfig,
                isSaved,
                formData,
                currentLocalDate,
                namingConfig,
                selectedCategoryTexts,
                onUpdate,
                readOnly,
                disabled,
                selectedCategories,
                onDismiss,
                contentPadding,
                showInclusiveSpeechPanel,
                formValue,
                speechUiContext,
                showEditTextDialog,
                isInputFieldFocused,
                showErrorViewContainer,
                showLoadingView,
                errorMessageState,
                coroutineScope,
                isOnline,
                capturedInclusiveSpeechMetadata,
                showCategoryModal,
                this,
                currentComposer,
                0,
            )
        },
    )
}
