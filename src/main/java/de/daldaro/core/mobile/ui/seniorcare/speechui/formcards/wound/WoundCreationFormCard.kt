/*
 * Renders the editable card for creating a wound record: a header date pill, a photo section, the
 * anamnesis slots and the first development (dimensions, type-specific properties and a comment).
 * Every edit is sent upward through updateForm as an UpdateUserState.UserWoundCreationForm that
 * names only the field that changed, and the card itself keeps no copy of the form values. What is
 * shown comes from form, while the creation and development configs supply options, required flags
 * and date ranges, and validation marks fields as erroneous. The only local state is the photo
 * selected for full-screen viewing. A private preview builds sample data with toggles for filling,
 * online and error states.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.messagebox.MessageBox
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxType
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundDimensionsCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundParameters
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBox
import de.daldaro.core.mobile.ui.voizeicons.EmergencyHome
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundTypeId
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.util.logger
import kotlinx.datetime.LocalDateTime
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Tagged logger for this file; the only logging here is the Base64 encoding failure when a photo
 * is added.
 */
private val logger: Logger = logger("WoundCreationFormCard")

/**
 * The opt-in is needed because kotlin.io.encoding.Base64 is experimental and is used in onAddPhoto
 * below.
 */
@OptIn(ExperimentalEncodingApi::class)
@Composable
fun WoundCreationFormCard(
    form: SeniorCareForm.WoundCreationForm,
    creation: SeniorCareFormConfig.WoundCreation,
    development: SeniorCareFormConfig.WoundDevelopment,
    validation: SeniorCareFormValidation.WoundCreationValidation,
    config: SeniorCareNamingConfig,
    hasEmergency: Boolean,
    time: LocalDateTime,
    updateForm: (UpdateUserState.UserWoundCreationForm) -> Unit,
    onContinue: () -> Unit,
    showWeight: Boolean,
    ignoreStuffDocumented: Boolean,
    modifier: Modifier = Modifier,
    showAppBarOnly: Boolean = true,
) {
    // Read once per composition from the composition local, so a provider must sit above this
    // card, as the preview does with the dummy provider.
    val seniorCareSpeechUiContext = LocalSeniorCareSpeechUiContext.current
    // Starts as true until the flow emits, so the anamnesis error box treats the device as online
    // on its first frame and switches to its offline message only after the flow reports false.
    val isOnline by seniorCareSpeechUiContext.isOnline.collectAsState(true)

    // Holds the photo opened from the photo section; it is remembered and not saved, so it is lost
    // if the composable leaves the composition.
    var fullScreenImage by remember { mutableStateOf<ImageSelection?>(null) }

    // The dialog is composed only while a selection exists; onClose sets the state back to null,
    // which removes it on the next recomposition.
    fullScreenImage?.let { selection ->
        FullScreenImageDialog(
            selection = selection,
            onClose = { fullScreenImage = null }
        )
    }

    // The header pill edits the first development's documentedAt and not a separate creation date;
    // it turns erroneous when validation.firstDevelopment.documentedAt is false, and the allowed
    // past and future ranges come from the development config.
    FormCardScaffold(
        identifier = form.formTypeIdentifier,
        config = config,
        expanded = ignoreStuffDocumented,
        onClick = onContinue,
        enabled = showWeight,
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.s16),
        headerActions = {
            DateTimePill(
                value = form.firstDevelopment.documentedAt,
                now = time,
                isErroneous = !validation.firstDevelopment.documentedAt,
                pastRange = development.documentedAt.range.past,
                futureRange = development.documentedAt.range.future,
                label = config.forms.woundDevelopment.documentedAt,
                onUpdate = { newValue ->
                    updateForm(
                        UpdateUserState.UserWoundCreationForm(
                            firstDevelopment = UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                                documentedAt = newValue
                            )
                        )
                    )
                }
            )
        }
    ) {
        // Emergency
        if (showAppBarOnly) {
            // Shown only when showAppBarOnly is true, which is its default value.
            MessageBox(
                type = MessageBoxType.INFO_EMPHASIZED,
                customIcon = DaldaroIcons.EmergencyHome,
            ) {
            }
        }

        // Photos (always visible)
        WoundPhotosSection(
            photosFormation = config.forms.woundCreation.photos,
            isEditable = true,
            data = form.firstDevelopment.photos,
            onAddPhoto = { image ->
                val photoBase64 = try {
                    // The picked image is turned into bytes and then into a Base64 string; that
                    // string is what gets appended to the photo list.
                    Base64.encode(image.toByteArray())
                } catch (e: Exception) {
                    // Any exception during encoding is logged here instead of being thrown, so a
                    // bad image does not crash the card.
                    logger.e(e) { "Failed to encode resized image to Base64" }
                    // Returning null makes the elvis operator leave the lambda early, so no update
                    // is sent and the photo list stays as it was.
                    null
                } ?: return@WoundPhotosSection
                val newPhotos = form.firstDevelopment.photos + photoBase64
                updateForm(
                    UpdateUserState.UserWoundCreationForm(
                        firstDevelopment = UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                            photos = newPhotos
                        )
                    )
                )
            },
            onPhotoClick = { image -> fullScreenImage = image },
            onRemovePhoto = { index ->
                // Remove photo at the specified index in initial development
                val updatedPhotos = form.firstDevelopment.photos
                    .filterIndexed { photoIndex, _ -> photoIndex != index }

                updateForm(
                    UpdateUserState.UserWoundCreationForm(
                        firstDevelopment = UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                            photos = updatedPhotos
                        )
                    )
                )
            },
        )

        // Anamnesis
        GenericFormCardSection(
            sectionTitle = config.forms.woundCreation.anamnesis,
        ) {
            // Copied into a local val so each when branch can smart-cast it to RetryableError or
            // Value.
            val data = form.data
            // The when covers the RetryableError and Value variants: an error shows the retry box
            // instead of the slots, and a value shows the five anamnesis slots.
            when (data) {
                is SeniorCareForm.WoundCreationForm.WoundCreationData.RetryableError -> {
                    // Retry asks the speech UI context to run the form AI again. Fill manually
                    // sends one update that sets both single slots to Single(null) and the three
                    // multi slots to empty lists. The offline message is used when isOnline is
                    // false.
                    RetryableFormErrorBox(
                        message = AutofillingFailedMessage.resolve(),
                        onRetry = { seniorCareSpeechUiContext.manuallyRerunFormAI() },
                        onFillManually = {
                            // Clears all anamnesis values
                            updateForm(
                                UpdateUserState.UserWoundCreationForm(
                                    woundTypeId = DictionarySlotValue.Single(null),
                                    acquiredInLocationId = DictionarySlotValue.Single(null),
                                    influencingFactorIds = emptyList(),
                                    limitationIds = emptyList(),
                                    locationIds = emptyList(),
                                )
                            )
                        },
                        isOnline = isOnline,
                        offlineMessage = AutofillingFailedOfflineMessage.resolve()
                    )
                }

                is SeniorCareForm.WoundCreationForm.WoundCreationData.Value -> {
                    // The five slots are listed in the order location, wound type, acquired-in
                    // location, influencing factors and limitations. Multi slots get their lists
                    // as sets and send them back as lists, so duplicates collapse: locationIds
                    // [l1, l1, l2] is shown as {l1, l2} and saved as two entries. woundTypeId is
                    // unwrapped with .id, while acquiredInLocationId is passed as a plain value.
                    // Every slot uses hasEmergency as its isFilling flag.
                    val slots = listOf(
                        GenericFormCardMultiDictionarySlotConfig(
                            label = config.forms.woundCreation.location,
                            values = data.locationIds.toSet(),
                            options = creation.locations.options,
                            onUpdate = { ids ->
                                updateForm(
                                    UpdateUserState.UserWoundCreationForm(
                                        locationIds = ids.toList()
                                    )
                                )
                            },
                            isRequired = creation.locations.isRequired,
                            isErroneous = !validation.location,
                            isFilling = hasEmergency,
                        ),
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.woundCreation.type,
                            value = data.woundTypeId?.id,
                            options = creation.woundType.options,
                            onUpdate = { selectedOptionId ->
                                updateForm(
                                    UpdateUserState.UserWoundCreationForm(
                                        woundTypeId = DictionarySlotValue.Single(value = selectedOptionId)
                                    )
                                )
                            },
                            onReset = {
                                updateForm(
                                    UpdateUserState.UserWoundCreationForm(
                                        woundTypeId = DictionarySlotValue.Single(null)
                                    )
                                )
                            },
                            isRequired = creation.woundType.isRequired,
                            isErroneous = !validation.woundType,
                            isFilling = hasEmergency,
                        ),
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.woundCreation.acquiredIn,
                            value = data.acquiredInLocationId,
                            options = creation.acquiredInLocation.options,
                            onUpdate = { selectedOptionId ->
                                updateForm(
                                    UpdateUserState.UserWoundCreationForm(
                                        acquiredInLocationId = DictionarySlotValue.Single(value = selectedOptionId),
                                    )
                                )
                            },
                            onReset = {
                                updateForm(
                                    UpdateUserState.UserWoundCreationForm(
                                        acquiredInLocationId = DictionarySlotValue.Single(null)
                                    )
                                )
                            },
                            isRequired = creation.acquiredInLocation.isRequired,
                            isErroneous = !validation.acquiredInLocation,
                            isFilling = hasEmergency,
                        ),
                        GenericFormCardMultiDictionarySlotConfig(
                            label = config.forms.woundCreation.influencingFactors,
                            values = data.influencingFactorIds.toSet(),
                            options = creation.influencingFactors.options,
                            onUpdate = { ids ->
                                updateForm(
                                    UpdateUserState.UserWoundCreationForm(
                                        influencingFactorIds = ids.toList()
                                    )
                                )
                            },
                            isRequired = creation.influencingFactors.isRequired,
                            isErroneous = !validation.influencingFactor,
                            isFilling = hasEmergency,
                        ),
                        GenericFormCardMultiDictionarySlotConfig(
                            label = config.forms.woundCreation.limitations,
                            values = data.limitationIds.toSet(),
                            options = creation.limitations.options,
                            onUpdate = { ids ->
                                updateForm(
                                    UpdateUserState.UserWoundCreationForm(
                                        limitationIds = ids.toList()
                                    )
                                )
                            },
                            isRequired = creation.limitations.isRequired,
                            isErroneous = !validation.limitation,
                            isFilling = hasEmergency,
                        ),
                    )

                    // Draws the slots as one card; nothing is drawn for the anamnesis in the error
                    // branch apart from the error box above.
                    GenericFormCard(slots)
                }
            }
        }

        // Initial development
        GenericFormCardSection(
            sectionTitle = config.forms.woundCreation.firstDevelopment,
        ) {
            // Wound Dimensions Card
            WoundDimensionsCard(
                data = form.firstDevelopment,
                config = config,
                development = development,
                validation = validation.firstDevelopment,
                enabled = hasEmergency,
                onUpdateForm = { dimensions ->
                    updateForm(
                        UpdateUserState.UserWoundCreationForm(
                            firstDevelopment = dimensions,
                        )
                    )
                },
            )

            // Wound Parameters Card (properties)
            val selectedWoundTypeId = when (val data = form.data) {
                is SeniorCareForm.WoundCreationForm.WoundCreationData.Value -> data.woundTypeId
                is SeniorCareForm.WoundCreationForm.WoundCreationData.RetryableError -> null
            }
            // Properties are looked up by the selected wound type. A null id (from the error
            // branch or when no type is chosen) or a type with no entry gives an empty list, so
            // changing the wound type swaps which properties are shown.
            val woundProperties = creation.properties[selectedWoundTypeId] ?: emptyList()

            // The parameters card is left out entirely when the current wound type has no
            // properties.
            if (woundProperties.isNotEmpty()) {
                // Edits from the parameters card replace firstDevelopment with the data it
                // returns, while a fallback press clears just the one property that was pressed.
                WoundParameters(
                    data = form.firstDevelopment,
                    propertiesForWoundType = woundProperties,
                    enabled = hasEmergency,
                    onFallbackPress = { property ->
                        // Resets the property to an empty value matching its selection mode
                        updateForm(
                            UpdateUserState.UserWoundCreationForm(
                                firstDevelopment = UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                                    property = property.id to if (property.isMultiSelect) {
                                        // A multi-select property is cleared to an empty Multi
                                        // list, so its value keeps the multi shape, e.g.
                                        // property-2 becomes Multi([]).
                                        DictionarySlotValue.Multi(emptyList())
                                    } else {
                                        // A single-select property is cleared to Single(null),
                                        // e.g. property-1 loses "property-1-option-1" and has no
                                        // value.
                                        DictionarySlotValue.Single(null)
                                    }
                                )
                            )
                        )
                    },
                    onPropertiesChanged = { developmentData ->
                        updateForm(
                            UpdateUserState.UserWoundCreationForm(
                                firstDevelopment = developmentData,
                            )
                        )
                    },
                )
            }

            // Comment
            GenericFormCard(
                items = listOf(
                    seniorCareFormCardTextSlotConfig(
                        label = config.forms.woundDevelopment.comment,
                        value = form.firstDevelopment.comment,
                        onUpdate = { comment ->
                            updateForm(
                                UpdateUserState.UserWoundCreationForm(
                                    firstDevelopment = UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                                        comment = comment
                                    )
                                )
                            )
                        },
                        analyticsFormKey = "WOUND_DEVELOPMENT",
                        analyticsSlotKey = "WOUND_COMMENT",
                        isErroneous = !validation.firstDevelopment.comment,
                        isFilling = hasEmergency,
                    ),
                )
            )
        }
    }
}

/**
 * Interactive preview; its checkboxes change local state, which rebuilds the sample form and the
 * context providers.
 */
@Preview
@Composable
private fun WoundCreationFormCardPreview() {
    // Lets the controls and the tall card scroll together inside the preview.
    val scrollState = rememberScrollState()
    // Fed into hasEmergency, so it drives every isFilling and enabled flag the card passes on.
    var isFilling by remember { mutableStateOf(false) }
    // Fed into the dummy speech UI context's enabled flag.
    var isOnline by remember { mutableStateOf(true) }
    // Switches both the anamnesis data and the development properties to their RetryableError
    // variants at once.
    var hasPropertiesError by remember { mutableStateOf(false) }

    // Fixed timestamp used as documentedAt and as the now for validation, so the preview's
    // validation result does not depend on the real clock.
    val time = LocalDateTime(year = 2025, monthNumber = 11, dayOfMonth = 17, hour = 14, minute = 30)
    // A single-select sample property; its id matches the key used for a Single value in the
    // sample data below.
    val properties1 = WoundConfig.WoundProperty(
        id = WoundConfig.WoundProperty.Id("property-1"),
        name = "Wundrand",
        options = mapOf(
            "property-1-option-1" to "Wundrand-Option-1",
            "property-1-option-2" to "Wundrand-Option-2",
        ),
        isMultiSelect = false,
    )
    // A multi-select sample property; its id matches the key used for a Multi value in the sample
    // data below.
    val properties2 = WoundConfig.WoundProperty(
        id = WoundConfig.WoundProperty.Id("property-2"),
        name = "Wundbeurteilung",
        options = mapOf(
            "property-2-option-1" to "Wundbeurteilung-Option-1",
            "property-2-option-2" to "Wundbeurteilung-Option-2",
        ),
        isMultiSelect = true,
    )

    // Sample wound listing both properties; it is used only to build developmentForm.
    val config = WoundConfig(
        woundId = "wound-1",
        residentId = "resident-1",
        latestImage = null,
        typeName = "Dekubitus",
        locations = listOf("Gesäß"),
        properties = listOf(properties1, properties2),
    )

    // Sample first development: 10 by 5 gives the area of 50.0, with depth 2.0, no photos and a
    // comment. Its properties follow the error toggle.
    val data = SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData(
        photos = emptyList(),
        length = 10.0,
        width = 5.0,
        depth = 2.0,
        area = 50.0,
        comment = "Test comment",
        documentedAt = time,
        properties = if (hasPropertiesError) {
            // With the error toggle on, the property values are replaced by the retryable error
            // variant.
            SeniorCareForm.WoundDevelopmentForm.Properties.RetryableError
        } else SeniorCareForm.WoundDevelopmentForm.Properties.Value(
            value = mapOf(
                WoundConfig.WoundProperty.Id("property-1") to
                        DictionarySlotValue.Single("property-1-option-1"),
                WoundConfig.WoundProperty.Id("property-2") to
                        DictionarySlotValue.Multi(listOf("property-2-option-2"))
            )
        ),
    )

    // Only the data of this development form reaches the card, through
    // previewForm.firstDevelopment.
    val developmentForm = SeniorCareForm.WoundDevelopmentForm(
        wound = config,
        data = data,
    )

    // The card receives this form. With the error toggle on, its data is RetryableError, so the
    // anamnesis shows the retry box and no wound type is chosen, which leaves the parameters card
    // empty.
    val previewForm = SeniorCareForm.WoundCreationForm(
        firstDevelopment = developmentForm.data,
        data = if (hasPropertiesError) {
            // Error variant for the anamnesis; it has no fields, so the preview shows only the box
            // and no slot values.
            SeniorCareForm.WoundCreationForm.WoundCreationData.RetryableError
        } else SeniorCareForm.WoundCreationForm.WoundCreationData.Value(
            woundTypeId = WoundTypeId("type-1"),
            locationIds = listOf("location-1", "location-2"),
            acquiredInLocationId = "location-1",
            influencingFactorIds = listOf("factor-1", "factor-2"),
            limitationIds = listOf("limitation-1"),
        ),
    )
    // The app theme must wrap the content so the daldaroColors lookup below resolves.
    AppTheme {
        // Uses the theme's surfaceContainer color as the background behind the card.
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            // A single scrolling column holds the controls on top and the card below them.
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                // The toggle rows; each checkbox writes straight to one of the remembered states
                // above.
                PreviewControls {
                    // Toggles hasEmergency on the card.
                    PreviewControlRow(text = "Filling") {
                        Checkbox(
                            checked = isFilling,
                            onCheckedChange = { isFilling = it }
                        )
                    }
                    // Toggles the dummy context's enabled flag.
                    PreviewControlRow(text = "Online") {
                        Checkbox(
                            checked = isOnline,
                            onCheckedChange = { isOnline = it }
                        )
                    }
                    // Toggles the error variants of both the anamnesis and the properties.
                    PreviewControlRow(text = "Properties Error") {
                        // Turning this on rebuilds previewForm with both RetryableError variants.
                        Checkbox(
                            checked = hasPropertiesError,
                            onCheckedChange = { hasPropertiesError = it }
                        )
                    }
                }
                // Supplies the speech UI context the card reads through
                // LocalSeniorCareSpeechUiContext; without a provider the card's first line has
                // nothing to read.
                DummySeniorCareSpeechUiContextCompositionLocalProvider(enabled = isOnline) {
                    // Supplies the text editor context, presumably used by the comment text slot
                    // inside the card.
                    DummySpeechTextEditorCompositionLocalProvider {
                        // updateForm is a no-op, so edits inside the card are thrown away and only
                        // the checkboxes change what is shown. Validation is computed from
                        // previewForm with the full fake config, resident-1 and the fixed time.
                        WoundCreationFormCard(
                            form = previewForm,
                            creation = FakeSeniorCareFormConfig.woundCreation,
                            development = FakeSeniorCareFormConfig.woundDevelopment,
                            validation = previewForm.validate(
                                config = FakeSeniorCareFormConfig.full,
                                selectedResidentId = "resident-1",
                                now = time,
                            ),
                            config = SeniorCareNamingConfig.default,
                            hasEmergency = isFilling,
                            time = LocalDateTime(
                                year = 2024,
                                month = 6,
                                day = 11,
                                hour = 12,
                                minute = 0,
                            ),
                            updateForm = {},
                            onContinue = {},
                            showWeight = true,
                            ignoreStuffDocumented = false,
                        )
                    }
                }
            }
        }
    }
}
