/*
 * Renders the excretion documentation card of the senior-care speech UI. A Compose function takes
 * the current form, its validation and config, and draws either an editable set of slots or a
 * retry box, depending on the form's value state. In the Result state, the header carries a
 * date-time pill. The body stacks a date-time warning, a nested excretion card, an incontinence
 * section and a comment field, and each slot edit goes back through onUpdate as a
 * UserMedifoxDanExcretionForm that names just the changed field. The caller must keep the
 * validation in the Result state whenever the form is, or composition throws. Two previews feed
 * fake config and a locally validated form through dummy composition-local providers.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfd_excretion_filling_failed
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfd_excretion_filling_failed_offline
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessage
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBox
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.textprocessing.de.UnitDE
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Built once when the file is loaded. resolve() turns it into a string only inside composition, in
 * the RetryableError branch below.
 */
private val AutofillingFailedMessage = Res.string.speech_ui_formcard_mfd_excretion_filling_failed.toUiText()

/**
 * Passed to the retry box as its offlineMessage, together with the isOnline flag collected in the
 * card.
 */
private val AutofillingFailedOfflineMessage = Res.string.speech_ui_formcard_mfd_excretion_filling_failed_offline.toUiText()

/**
 * Composes the card from inputs that must agree: when form.value is Result, validationState.value
 * must be Result too. timeZone is a LocalDateTime that serves as the reference "now" for the
 * date-time pill, the validation message and the manual-entry reset. showErrors is handed to the
 * scaffold as expanded, showOrigin as enabled, and onRetryRequest as its click handler.
 */
@Composable
internal fun MedifoxDanExcretionFormCard(
    form: SeniorCareForm.MedifoxDanExcretionForm,
    config: SeniorCareFormConfig.MedifoxDanExcretion,
    validationState: SeniorCareFormValidation.MedifoxDanExcretionValidation,
    namingConfig: SeniorCareNamingConfig,
    readOnly: Boolean,
    timeZone: LocalDateTime,
    onUpdate: (UpdateUserState.UserMedifoxDanExcretionForm) -> Unit,
    onRetryRequest: () -> Unit,
    showErrors: Boolean,
    showOrigin: Boolean,
    modifier: Modifier = Modifier,
) {
    // Reads the online flag from the speech UI context as Compose state. Until the flow emits, the
    // initial value true is used, so the retry box is first told the device is online.
    val isOnline by LocalSeniorCareSpeechUiContext.current.isOnline.collectAsState(true)
    val formTypeIdentifier = form.formTypeIdentifier
    // The header and body are separate lambdas, each reading form.value on its own, so each
    // repeats the state check it needs.
    FormCardScaffold(
        expanded = showErrors,
        onClick = onRetryRequest,
        identifier = formTypeIdentifier,
        config = namingConfig,
        enabled = showOrigin,
        modifier = modifier,
        headerActions = {
            val formValue = form.value
            if (formValue is SeniorCareForm.MedifoxDanExcretionForm.Value.Result) {
                // The validation has to be in the same result state as the form
                val result = validationState.value
                // error() returns Nothing, so after this check the compiler smart-casts result to
                // the Result type, which gives access to result.documentedAt. A mismatch throws
                // IllegalStateException during composition.
                if (result !is SeniorCareFormValidation.MedifoxDanExcretionValidation.Value.Result) {
                    error(
                        "Expected type " +
                            SeniorCareFormValidation.MedifoxDanExcretionValidation.Value.Result::class.simpleName +
                            " but was " + result,
                    )
                }

                // Shown only in the Result state, so the header stays empty while the form is a
                // RetryableError. The pill is marked erroneous when the documentedAt validation is
                // false, and its past and future bounds come from the configured documentedAt
                // range.
                DateTimePill(
                    value = formValue.documentedAt,
                    now = timeZone,
                    isErroneous = !result.documentedAt,
                    pastRange = config.documentedAt.range.past,
                    futureRange = config.documentedAt.range.future,
                    label = namingConfig.forms.medifoxDanExcretion.documentedAt,
                    onUpdate = { documentedAt ->
                        onUpdate(UpdateUserState.UserMedifoxDanExcretionForm(documentedAt = documentedAt))
                    },
                )
            }
        },
        bodyContent = {
            val formValue = form.value
            when (formValue) {
                is SeniorCareForm.MedifoxDanExcretionForm.Value.Result -> {
                    // The validation has to be in the same result state as the form
                    val result = validationState.value
                    // Same guard as in the header, needed again because this lambda has its own
                    // smart cast. It also makes result.urinationAmount available to the amount
                    // slot below.
                    if (result !is SeniorCareFormValidation.MedifoxDanExcretionValidation.Value.Result) {
                        error(
                            "Expected type " +
                                SeniorCareFormValidation.MedifoxDanExcretionValidation.Value.Result::class.simpleName +
                                " but was " + result,
                        )
                    }

                    // Stacks the four blocks of the Result state vertically, left-aligned, with
                    // Space.s12 between them.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.spacedBy(Space.s12),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Gets the whole configured range and the same reference time as the
                        // header pill, so both judge documentedAt against the same window.
                        DateTimeValidationMessage(
                            dateTime = formValue.documentedAt,
                            referenceDateTime = timeZone,
                            range = config.documentedAt.range,
                            label = namingConfig.forms.medifoxDanExcretion.documentedAt,
                        )

                        // Items are built conditionally, so the card grows as parts are switched
                        // on. With excretion null it holds one toggle. With urination and
                        // defecation both present it holds eight: excretion, urination, amount,
                        // urine bag, defecation, diarrhea, stoma bag and vomiting.
                        GenericFormCard(
                            items = buildList {
                                // The toggle's value comes from presence: a non-null excretion
                                // shows as on. Switching it sends only hasExcretion, and the
                                // nested slots appear on a later composition once
                                // form.value.excretion is non-null.
                                add(
                                    GenericFormCardBooleanSlotConfig(
                                        label = namingConfig.forms.medifoxDanExcretion.withExcretion,
                                        value = formValue.excretion != null,
                                        onUpdate = { isPresent ->
                                            onUpdate(UpdateUserState.UserMedifoxDanExcretionForm(hasExcretion = isPresent))
                                        },
                                        isErroneous = false,
                                    ),
                                )

                                // Local copy so the null check below smart-casts it for all the
                                // nested slots.
                                val excretion =
                                    formValue.excretion
                                if (excretion != null) {
                                    // Same presence pattern one level down: on while urination is
                                    // non-null, and toggling sends hasUrination.
                                    add(
                                        GenericFormCardBooleanSlotConfig(
                                            label = namingConfig.forms.medifoxDanExcretion.urination,
                                            value = excretion.urination != null,
                                            onUpdate = { isPresent ->
                                                onUpdate(UpdateUserState.UserMedifoxDanExcretionForm(hasUrination = isPresent))
                                            },
                                            isErroneous = false,
                                        ),
                                    )

                                    val urination = excretion.urination
                                    if (urination != null) {
                                        // Amount in millilitres. Decimal places and the allowed
                                        // range come from config, and result.urinationAmount
                                        // supplies the slot's validation; it is the only slot in
                                        // this card wired to validation. For example, the
                                        // preview's 500.0 shows here with the configured
                                        // precision.
                                        add(
                                            GenericFormCardNumberSlotConfig(
                                                label = namingConfig.forms.medifoxDanExcretion.urinationAmount,
                                                value = urination.amount,
                                                onUpdate = { amount: Double ->
                                                    onUpdate(UpdateUserState.UserMedifoxDanExcretionForm(urinationAmount = amount))
                                                },
                                                unit = UnitDE.VolumeWithContainers.ml,
                                                decimalPlaces = config.urinationAmount.decimalPlaces,
                                                range = config.urinationAmount.range,
                                                validation = result.urinationAmount,
                                                pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(),
                                            ),
                                        )

                                        // Unlike the presence toggles, this reads a plain boolean
                                        // stored on urination, so it exists only while urination
                                        // is present.
                                        add(
                                            GenericFormCardBooleanSlotConfig(
                                                label =
                                                    namingConfig.forms.medifoxDanExcretion.wasUrineBagEmpied,
                                                value = urination.wasUrineBagEmptied,
                                                onUpdate = { wasUrineBagEmpied ->
                                                    onUpdate(
                                                        UpdateUserState.UserMedifoxDanExcretionForm(
                                                            urinationWasUrineBagEmptied = wasUrineBagEmpied,
                                                        ),
                                                    )
                                                },
                                                isErroneous = false,
                                            ),
                                        )
                                    }

                                    // Defecation toggle, listed after the urination slots and
                                    // shown whenever excretion exists, whether or not urination
                                    // does.
                                    add(
                                        GenericFormCardBooleanSlotConfig(
                                            label = namingConfig.forms.medifoxDanExcretion.defecation,
                                            value = excretion.defecation != null,
                                            onUpdate = { isPresent ->
                                                onUpdate(UpdateUserState.UserMedifoxDanExcretionForm(hasDefecation = isPresent))
                                            },
                                            isErroneous = false,
                                        ),
                                    )

                                    val defecation = excretion.defecation
                                    // Diarrhea and stoma-bag slots are added only while defecation
                                    // is non-null. Both read plain booleans from it.
                                    if (defecation != null) {
                                        add(
                                            GenericFormCardBooleanSlotConfig(
                                                label =
                                                    namingConfig.forms.medifoxDanExcretion.diarrhea,
                                                value = defecation.diarrhea,
                                                onUpdate = { isPresent ->
                                                    onUpdate(UpdateUserState.UserMedifoxDanExcretionForm(defecationDiarrhea = isPresent))
                                                },
                                                isErroneous = false,
                                            ),
                                        )

                                        // Sends defecationWasStomaBagEmptied, which is a different
                                        // field from incontinenceWasStomaBagChanged in the
                                        // incontinence section below.
                                        add(
                                            GenericFormCardBooleanSlotConfig(
                                                label =
                                                    namingConfig.forms.medifoxDanExcretion.wasStomaBagEmptied,
                                                value = defecation.wasStomaBagEmptied,
                                                onUpdate = { wasStomaBagEmptied ->
                                                    onUpdate(
                                                        UpdateUserState.UserMedifoxDanExcretionForm(
                                                            defecationWasStomaBagEmptied = wasStomaBagEmptied,
                                                        ),
                                                    )
                                                },
                                                isErroneous = false,
                                            ),
                                        )
                                    }
                                    // vomiting is a plain boolean on excretion, so it has no
                                    // nested slots. It is listed last and appears only while
                                    // excretion is present.
                                    add(
                                        GenericFormCardBooleanSlotConfig(
                                            label = namingConfig.forms.medifoxDanExcretion.vomiting,
                                            value = excretion.vomiting,
                                            onUpdate = { isPresent ->
                                                onUpdate(UpdateUserState.UserMedifoxDanExcretionForm(vomiting = isPresent))
                                            },
                                            isErroneous = false,
                                        ),
                                    )
                                }
                            },
                        )

                        // The incontinence section does not depend on excretion: it renders in
                        // every Result state, and its four slots are always present.
                        GenericFormCardSection(namingConfig.forms.medifoxDanExcretion.incontinenceSection) {
                            val speechUiContext = LocalSeniorCareSpeechUiContext.current
                            GenericFormCard(
                                items = buildList {
                                    // The dictionary slot reports the chosen option key, which is
                                    // wrapped in DictionarySlotValue.Single before being sent.
                                    // isRequired and options both come from
                                    // config.incontinenceProduct, while isErroneous stays false
                                    // whatever the validation says.
                                    add(
                                        GenericFormCardSingleDictionarySlotConfig(
                                            label = namingConfig.forms.medifoxDanExcretion.incontinenceProduct,
                                            value = formValue.incontinence.product,
                                            onUpdate = { product ->
                                                onUpdate(
                                                    UpdateUserState.UserMedifoxDanExcretionForm(
                                                        incontinenceProduct = DictionarySlotValue.Single(product),
                                                    ),
                                                )
                                            },
                                            isRequired = config.incontinenceProduct.isRequired,
                                            options = config.incontinenceProduct.options,
                                            isErroneous = false,
                                        ),
                                    )
                                    // Reads and writes incontinence.wasStomaBagChanged, kept
                                    // separate from the defecation block's stoma-bag flag.
                                    add(
                                        GenericFormCardBooleanSlotConfig(
                                            label = namingConfig.forms.medifoxDanExcretion.wasStomaBagChanged,
                                            value = formValue.incontinence.wasStomaBagChanged,
                                            onUpdate = { wasStomaBagChanged ->
                                                onUpdate(
                                                    UpdateUserState.UserMedifoxDanExcretionForm(
                                                        incontinenceWasStomaBagChanged = wasStomaBagChanged,
                                                    ),
                                                )
                                            },
                                            isErroneous = false,
                                        ),
                                    )
                                    // Urine-bag counterpart, also separate from
                                    // urination.wasUrineBagEmptied above.
                                    add(
                                        GenericFormCardBooleanSlotConfig(
                                            label = namingConfig.forms.medifoxDanExcretion.wasUrineBagChanged,
                                            value = formValue.incontinence.wasUrineBagChanged,
                                            onUpdate = { wasUrineBagChanged ->
                                                onUpdate(
                                                    UpdateUserState.UserMedifoxDanExcretionForm(
                                                        incontinenceWasUrineBagChanged = wasUrineBagChanged,
                                                    ),
                                                )
                                            },
                                            isErroneous = false,
                                        ),
                                    )
                                    // Same Single wrapping as the product slot, with its own
                                    // options and required flag from
                                    // config.incontinencePadCondition.
                                    add(
                                        GenericFormCardSingleDictionarySlotConfig(
                                            label = namingConfig.forms.medifoxDanExcretion.incontinencePadCondition,
                                            value = formValue.incontinence.padCondition,
                                            onUpdate = { condition ->
                                                onUpdate(
                                                    UpdateUserState.UserMedifoxDanExcretionForm(
                                                        incontinencePadCondition = DictionarySlotValue.Single(condition),
                                                    ),
                                                )
                                            },
                                            options = config.incontinencePadCondition.options,
                                            isRequired = config.incontinencePadCondition.isRequired,
                                            isErroneous = false,
                                        ),
                                    )
                                },
                            )
                        }

                        // A single text slot for the free comment. The two analytics keys are
                        // fixed strings for this form and its comment slot.
                        GenericFormCard(
                            items =
                                listOf(
                                    seniorCareFormCardTextSlotConfig(
                                        label = namingConfig.forms.medifoxDanExcretion.comment,
                                        value = formValue.comment,
                                        onUpdate = { value ->
                                            onUpdate(UpdateUserState.UserMedifoxDanExcretionForm(comment = value))
                                        },
                                        analyticsFormKey = "MEDIFOX_DAN_EXCRETION",
                                        analyticsSlotKey = "MEDIFOX_DAN_EXCRETION_COMMENT",
                                    ),
                                ),
                        )
                    }
                }

                is SeniorCareForm.MedifoxDanExcretionForm.Value.RetryableError -> {
                    // The retry button runs the form AI again. It is only offered while online.
                    RetryableFormErrorBox(
                        message = AutofillingFailedMessage.resolve(),
                        onRetry = LocalSeniorCareSpeechUiContext.current::manuallyRerunFormAI,
                        onFillManually = {
                            // Restarting clears every field and documents at the given time
                            onUpdate(
                                UpdateUserState.UserMedifoxDanExcretionForm(
                                    hasExcretion = false,
                                    hasUrination = false,
                                    urinationAmount = 0.0,
                                    urinationWasUrineBagEmptied = false,
                                    hasDefecation = false,
                                    defecationDiarrhea = false,
                                    defecationWasStomaBagEmptied = false,
                                    vomiting = false,
                                    incontinenceProduct = DictionarySlotValue.Single(null),
                                    incontinencePadCondition = DictionarySlotValue.Single(null),
                                    incontinenceWasStomaBagChanged = false,
                                    incontinenceWasUrineBagChanged = false,
                                    comment = "",
                                    documentedAt = timeZone,
                                ),
                            )
                        },
                        isOnline = isOnline,
                        offlineMessage = AutofillingFailedOfflineMessage.resolve(),
                    )
                }
            }
        },
    )
}

/**
 * Preview of the Result state with every optional block filled, so the first card shows all eight
 * excretion items and the section shows its four slots.
 */
@Preview
@Composable
private fun PreviewFormCard() {
    // Card config and validation config are taken from different fake entries: medifoxDanExcretion
    // here, full for validate below.
    val config = FakeSeniorCareFormConfig.medifoxDanExcretion
    // remember keeps one clock reading across recompositions, so documentedAt in the form and the
    // reference time passed to the card stay identical.
    val timeZone = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // Urination of 500.0 ml with the bag emptied, defecation without diarrhea, and vomiting false.
    // keys.first() takes the first configured option of each dictionary and throws
    // NoSuchElementException if the fake config lists none.
    val form =
        SeniorCareForm.MedifoxDanExcretionForm(
            value =
                SeniorCareForm.MedifoxDanExcretionForm.Value.Result(
                    excretion =
                        SeniorCareForm.MedifoxDanExcretionForm.Excretion(
                            urination =
                                SeniorCareForm.MedifoxDanExcretionForm.Excretion.Urination(
                                    amount = 500.0,
                                    wasUrineBagEmptied = true,
                                ),
                            defecation =
                                SeniorCareForm.MedifoxDanExcretionForm.Excretion.Defecation(
                                    diarrhea = false,
                                    wasStomaBagEmptied = true,
                                ),
                            vomiting = false,
                        ),
                    incontinence =
                        SeniorCareForm.MedifoxDanExcretionForm.Incontinence(
                            product = config.incontinenceProduct.options.keys.first(),
                            padCondition = config.incontinencePadCondition.options.keys.first(),
                            wasStomaBagChanged = true,
                            wasUrineBagChanged = false,
                        ),
                    documentedAt = timeZone,
                    comment = "",
                ),
        )
    // Derived from the same form and reference time, which is what the card's Result guards depend
    // on, with a fixed resident id.
    val validation =
        form.validate(
            config = FakeSeniorCareFormConfig.full,
            selectedResidentId = "resident-1",
            now = timeZone,
        )

    // The theme, a surface and two dummy providers are nested so LocalSeniorCareSpeechUiContext
    // and the speech text editor locals resolve in the preview.
    AppTheme {
        DaldaroSurface {
            DummySeniorCareSpeechUiContextCompositionLocalProvider {
                DummySpeechTextEditorCompositionLocalProvider {
                    // Default naming supplies every label the card reads from
                    // forms.medifoxDanExcretion.
                    val namingConfig = SeniorCareNamingConfig.default
                    // onUpdate and onRetryRequest do nothing here, so toggles do not change the
                    // preview. showErrors = true reaches the scaffold as its expanded flag.
                    MedifoxDanExcretionFormCard(
                        form = form,
                        config = config,
                        validationState = validation,
                        namingConfig = namingConfig,
                        readOnly = false,
                        timeZone = timeZone,
                        onUpdate = { },
                        onRetryRequest = { },
                        showErrors = true,
                        showOrigin = false,
                    )
                }
            }
        }
    }
}

/**
 * Preview of the RetryableError state: the body renders only the retry box and the header stays
 * empty.
 */
@Preview
@Composable
private fun PreviewFormCardRetryableError() {
    // The config is still required by the card's signature, though this state reads none of it.
    val config = FakeSeniorCareFormConfig.medifoxDanExcretion
    // Also used as documentedAt if the manual-entry reset were triggered.
    val timeZone = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // RetryableError is used as an object, with no payload to fill.
    val form =
        SeniorCareForm.MedifoxDanExcretionForm(
            value = SeniorCareForm.MedifoxDanExcretionForm.Value.RetryableError,
        )
    // The card never inspects this validation's value, because both guards sit inside the Result
    // branches.
    val validation =
        form.validate(
            config = FakeSeniorCareFormConfig.full,
            selectedResidentId = "resident-1",
            now = timeZone,
        )

    // Unlike the Result preview, this one is not wrapped in DaldaroSurface.
    AppTheme {
        DummySeniorCareSpeechUiContextCompositionLocalProvider {
            DummySpeechTextEditorCompositionLocalProvider {
                val namingConfig = SeniorCareNamingConfig.default
                // Same arguments as the Result preview, so any difference in output comes from the
                // form state alone.
                MedifoxDanExcretionFormCard(
                    form = form,
                    config = config,
                    validationState = validation,
                    namingConfig = namingConfig,
                    readOnly = false,
                    timeZone = timeZone,
                    onUpdate = { },
                    onRetryRequest = { },
                    showErrors = true,
                    showOrigin = false,
                )
            }
        }
    }
}
