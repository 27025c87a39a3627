/*
 * Renders an editable card for one wound development entry: a header with the wound's latest image
 * and its type and location text, a photo section, four measurement slots, optional wound-property
 * slots, and a comment plus documentation-time slot. Every edit goes out through updateForm as an
 * UpdateUserState.UserWoundDevelopmentForm carrying the wound id, so the card keeps no copy of the
 * form itself. Its only local state is which image, if any, is shown in the full-screen dialog.
 * Photos travel as Base64 strings: picked images are resized, encoded and appended, and the
 * carousel decodes them back to bytes for display. A preview composable builds a sample form with
 * toggles for the filling, online and property-error states.
 */
@file:OptIn(ExperimentalEncodingApi::class, ExperimentalTime::class)

package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.size.SizeResolver
import de.daldaro.core.mobile.imageHandling.SharedImage
import de.daldaro.core.mobile.imageHandling.rememberCameraImagePicker
import de.daldaro.core.mobile.imageHandling.rememberGalleryImagePicker
import de.daldaro.core.mobile.imageHandling.rememberImageResizer
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareNumberValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareRange
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBox
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.util.OSPermission
import de.daldaro.core.mobile.util.OSPermissionStatus
import de.daldaro.core.mobile.util.rememberPermissionManager
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.WoundConfig
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import de.daldaro.textprocessing.de.UnitDE
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Stateless with respect to the form: every slot reads its value from form and reports changes
 * through updateForm. The parent must pass a new form back for an edit to appear on screen.
 */
@Composable
fun WoundDevelopmentFormCard(
    form: HospitalForm.WoundDevelopmentForm,
    development: HospitalFormConfig.WoundDevelopment,
    validation: HospitalFormValidation.WoundDevelopmentValidation,
    hospitalNamingConfig: HospitalNamingConfig,
    isDirty: Boolean,
    now: LocalDateTime,
    updateForm: (UpdateUserState.UserWoundDevelopmentForm) -> Unit,
    sendForm: () -> Unit,
    forceValidation: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once here so the retry and fallback actions in the properties section can reach the
    // speech UI context from their coroutine blocks.
    val speechUiContext = LocalSeniorCareSpeechUiContext.current
    val scope = rememberCoroutineScope()
    // Starts as true, so until the flow emits, the error box is told the device is online.
    val isOnline by speechUiContext.isOnline.collectAsState(true)
    // Holds the image shown full screen. Both the header thumbnail and the carousel set it, and
    // dismissing the dialog clears it back to null.
    var selectedImage by remember {
        mutableStateOf<ImageSelection?>(null)
    }
    // Composed ahead of the scaffold and only while a selection exists. The Dialog renders in its
    // own window, so its position in this tree does not affect the card's layout.
    selectedImage?.let { selection ->
        FullScreenImageDialog(
            selection = selection,
            onDismiss = { selectedImage = null },
        )
    }
    // Arguments are positional and must follow FormCardScaffold's parameter order. The form type
    // identifier and naming config are passed through unchanged.
    FormCardScaffold(
        forceValidation,
        sendForm,
        form.formTypeIdentifier,
        hospitalNamingConfig,
        enabled,
        modifier,
        verticalArrangement = Arrangement.spacedBy(Space.s12),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.s16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no latest image, the thumbnail is skipped and the row holds only the text
            // column.
            val latestImage = form.wound.latestImage
            if (latestImage != null) {
                // Data URIs are decoded to raw bytes, anything else is loaded as a URI
                val imageModel = remember(latestImage) {
                    if (latestImage.startsWith("data:image/")) {
                        // Keyed on latestImage, so decoding runs once per distinct string rather
                        // than on every recomposition. Only the text after "base64," is passed to
                        // the decoder.
                        Base64.decode(latestImage.substringAfter("base64,"))
                    } else {
                        latestImage
                    }
                }
                // The click handler branches on the runtime type of imageModel. A string stays a
                // URI selection built from the original text, while decoded bytes become a raw
                // selection, so the dialog loads the same model the thumbnail did.
                DaldaroSurface(
                    onClick = {
                        when (imageModel) {
                            is String -> selectedImage = ImageSelection.Uri(latestImage)
                            is ByteArray -> selectedImage = ImageSelection.Raw(imageModel)
                        }
                    },
                    shape = MaterialTheme.shapes.small,
                ) {
                    // The fixed 80 dp square with Crop fills the whole square, trimming whichever
                    // side of the image is longer.
                    AsyncImage(
                        model = imageModel,
                        contentDescription = null,
                        modifier = Modifier.requiredSize(80.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // Shows two text lines under the thumbnail row: a bold title, then the locations in
            // smaller, less emphasised text.
            Column {
                Text(
                    text = buildString {
                        // Builds the title from the type name, adding the locations in parentheses
                        // only when the list is non-empty. For example, "Dekubitus" with ["Gesäß"]
                        // gives "Dekubitus (Gesäß)", and an empty list gives just "Dekubitus".
                        append(form.wound.typeName)
                        form.wound.locations
                            .takeIf { it.isNotEmpty() }
                            ?.joinToString(", ")
                            ?.let { append(" ($it)") }
                    },
                    style = MaterialTheme.meaninglessTypography.defaultBold,
                )
                // Joins the same locations again, but each blank entry is replaced by the fixed
                // German placeholder. An empty list yields an empty line, because joinToString
                // then produces no entries to replace.
                BodySmallLowerEmphasis(
                    form.wound.locations.joinToString(", ") { location ->
                        location.ifEmpty { "kein Ort angegeben" }
                    },
                )
            }
        }
        // Photo section. The resizer and permission manager are remembered inside this section's
        // content, so they live as long as this section stays in the composition.
        GenericFormCardSection(hospitalNamingConfig.forms.woundDevelopment.photos) {
            val imageResizer = rememberImageResizer()
            val permissionManager = rememberPermissionManager()

            // Shared by the camera and gallery pickers. If resizing throws, the stack trace is
            // printed and the function returns early, so a failed image never reaches the form.
            fun onImagePicked(image: SharedImage) {
                val resizedImage = try {
                    imageResizer.resizeImage(image)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Appends the resized image to the end of the existing list as a Base64 string.
                // ImageCarousel decodes with the same Base64 codec, and new photos show last.
                updateForm(
                    UpdateUserState.UserWoundDevelopmentForm(
                        woundId = form.wound.woundId,
                        photos = form.photos + Base64.encode(resizedImage.toByteArray()),
                    ),
                )
            }

            // Hands each captured image straight to onImagePicked.
            val cameraImagePicker = rememberCameraImagePicker { image ->
                onImagePicked(image)
            }
            // The gallery callback receives a list. Only its first image is used, and an empty
            // list changes nothing.
            val galleryImagePicker = rememberGalleryImagePicker { images ->
                images.firstOrNull()?.let { image -> onImagePicked(image) }
            }
            // Stacks the carousel, shown only when photos exist, above the two picker buttons.
            Column {
                // The carousel and the spacer after it appear only when there is at least one
                // photo, so an empty photo list leaves just the buttons.
                if (form.photos.isNotEmpty()) {
                    // Removal filters by position, not by value, so two identical Base64 strings
                    // are removed one at a time. For example, removing index 1 from [a, b, c]
                    // sends [a, c].
                    ImageCarousel(
                        images = form.photos,
                        onRemoveImage = { index ->
                            val woundId = form.wound.woundId
                            updateForm(
                                UpdateUserState.UserWoundDevelopmentForm(
                                    woundId = woundId,
                                    photos = form.photos.filterIndexed { photoIndex, _ -> photoIndex != index },
                                ),
                            )
                        },
                        onImageClick = { selection -> selectedImage = selection },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Part of the non-empty branch, so with no photos the buttons sit directly at
                    // the top of the section.
                    Spacer(Modifier.height(Space.s16))
                }
                // Both buttons take weight 1f and split the row width equally.
                Row(horizontalArrangement = Arrangement.spacedBy(Space.s8)) {
                    // A tap without camera permission only requests it and does not open the
                    // picker. The camera opens on a tap made while the status is already GRANTED.
                    Button(
                        onClick = {
                            val permission = OSPermission.CAMERA
                            if (permissionManager.status(permission) != OSPermissionStatus.GRANTED) {
                                permissionManager.request(permission)
                            } else {
                                cameraImagePicker.launch()
                            }
                        },
                        modifier = Modifier.weight(1f),
                        text = "Kamera",
                        icon = { Icon(Icons.Outlined.PhotoCamera, contentDescription = null) },
                    )
                    // The gallery picker launches without any permission check on this side.
                    Button(
                        onClick = { galleryImagePicker.launch() },
                        modifier = Modifier.weight(1f),
                        text = "Galerie",
                        icon = { Icon(Icons.Outlined.PhotoLibrary, contentDescription = null) },
                    )
                }
            }
        }
        // The four measurement slots share one pattern. Each callback sends the wound id plus only
        // the one changed value, and each slot takes its decimal places, range and validation from
        // the matching config and validation entries. Length and width share widthLengthUnit,
        // depth is fixed to millimetres, and area uses areaUnit.
        GenericFormCardSection(hospitalNamingConfig.forms.woundDevelopment.dimensions) {
            GenericFormCard(
                listOf(
                    GenericFormCardNumberSlotConfig(
                        hospitalNamingConfig.forms.woundDevelopment.length,
                        form.length,
                        { length ->
                            updateForm(
                                UpdateUserState.UserWoundDevelopmentForm(
                                    woundId = form.wound.woundId,
                                    length = length,
                                ),
                            )
                        },
                        development.widthLengthUnit,
                        development.length.decimalPlaces,
                        isDirty,
                        development.length.range.toSeniorCareRange(),
                        validation.length.toSeniorCareNumberValidation(),
                        GenericFormCardNumberSlotConfig.PickerConfig(1, 0),
                    ),
                    GenericFormCardNumberSlotConfig(
                        hospitalNamingConfig.forms.woundDevelopment.width,
                        form.width,
                        { width ->
                            updateForm(
                                UpdateUserState.UserWoundDevelopmentForm(
                                    woundId = form.wound.woundId,
                                    width = width,
                                ),
                            )
                        },
                        development.widthLengthUnit,
                        development.width.decimalPlaces,
                        isDirty,
                        development.width.range.toSeniorCareRange(),
                        validation.width.toSeniorCareNumberValidation(),
                        GenericFormCardNumberSlotConfig.PickerConfig(1, 0),
                    ),
                    GenericFormCardNumberSlotConfig(
                        hospitalNamingConfig.forms.woundDevelopment.depth,
                        form.depth,
                        { depth ->
                            updateForm(
                                UpdateUserState.UserWoundDevelopmentForm(
                                    woundId = form.wound.woundId,
                                    depth = depth,
                                ),
                            )
                        },
                        UnitDE.Distance.mm,
                        development.depth.decimalPlaces,
                        isDirty,
                        development.depth.range.toSeniorCareRange(),
                        validation.depth.toSeniorCareNumberValidation(),
                        GenericFormCardNumberSlotConfig.PickerConfig(1, 0),
                    ),
                    GenericFormCardNumberSlotConfig(
                        hospitalNamingConfig.forms.woundDevelopment.area,
                        form.area,
                        { area ->
                            updateForm(
                                UpdateUserState.UserWoundDevelopmentForm(
                                    woundId = form.wound.woundId,
                                    area = area,
                                ),
                            )
                        },
                        development.areaUnit,
                        development.area.decimalPlaces,
                        isDirty,
                        development.area.range.toSeniorCareRange(),
                        validation.area.toSeniorCareNumberValidation(),
                        GenericFormCardNumberSlotConfig.PickerConfig(1, 0),
                    ),
                ),
            )
        }
        // The properties section is composed only when the wound's configuration defines at least
        // one property. An empty property list hides the section whatever form.properties holds.
        if (form.wound.properties.isNotEmpty()) {
            GenericFormCardSection(hospitalNamingConfig.forms.woundDevelopment.properties) {
                // RetryableError is matched as a single value, while Value is matched by type and
                // carries the id-to-value map.
                when (val properties = form.properties) {
                    HospitalForm.WoundDevelopmentForm.Properties.RetryableError -> {
                        // The error box gets two actions, a retry and a fallback, plus the online
                        // flag and a message for when the device is offline.
                        RetryableFormErrorBox(
                            "Wundeigenschaften konnten nicht automatisch ausgefüllt werden.",
                            {
                                // The retry builds a RetryFormAiAction from the context and
                                // invokes it straight away. It runs in the composition's coroutine
                                // scope under a fixed label through launchUserAction.
                                scope.launchUserAction("wound-properties-prediction-user-manual-retry") {
                                    RetryFormAiAction(speechUiContext)()
                                }
                            },
                            {
                                // The fallback passes the current form and updateForm to the
                                // context, which fills the properties by its own means.
                                scope.launchUserAction("wound-properties-prediction-user-manual-fallback") {
                                    speechUiContext.addWoundPropertyFallbacks(form, updateForm)
                                }
                            },
                            isOnline,
                            offlineMessage = "Wundeigenschaften können nur online automatisch ausgefüllt werden.",
                        )
                    }
                    is HospitalForm.WoundDevelopmentForm.Properties.Value -> {
                        // Each entry in the value map becomes one slot, in the map's iteration
                        // order. Its id must exist in the wound's property list, or error throws
                        // an IllegalStateException while the card composes.
                        GenericFormCard(
                            properties.value.map { (id, value) ->
                                val property = form.wound.properties.find { it.id == id }
                                    ?: error("Wound property with id $id not found")
                                // isMultiSelect decides which kind of slot is built, and the
                                // stored value must match that kind or error throws. In the
                                // preview, property-2 is multi-select and holds a Multi value, so
                                // it gets a multi slot.
                                if (property.isMultiSelect) {
                                    if (value !is DictionarySlotValue.Multi) {
                                        error(
                                            "Expected type ${DictionarySlotValue.Multi::class.simpleName} but was $value",
                                        )
                                    }
                                    // Values become a Set for the slot, so duplicates collapse.
                                    // Selections come back as a set and are turned into a list, so
                                    // the stored order follows the set's iteration order.
                                    GenericFormCardMultiDictionarySlotConfig(
                                        property.name,
                                        value.values.toSet(),
                                        { selected ->
                                            updateForm(
                                                UpdateUserState.UserWoundDevelopmentForm(
                                                    woundId = form.wound.woundId,
                                                    property = id to DictionarySlotValue.Multi(selected.toList()),
                                                ),
                                            )
                                        },
                                        property.options,
                                        isRequired = false,
                                        isErroneous = false,
                                        isFilling = isDirty,
                                    )
                                } else {
                                    if (value !is DictionarySlotValue.Single) {
                                        error(
                                            "Expected type ${DictionarySlotValue.Single::class.simpleName} but was $value",
                                        )
                                    }
                                    // A single-select update sends only this property's id paired
                                    // with the new Single value.
                                    GenericFormCardSingleDictionarySlotConfig(
                                        property.name,
                                        value.value,
                                        { selected ->
                                            updateForm(
                                                UpdateUserState.UserWoundDevelopmentForm(
                                                    woundId = form.wound.woundId,
                                                    property = id to DictionarySlotValue.Single(selected),
                                                ),
                                            )
                                        },
                                        options = property.options,
                                        isErroneous = false,
                                        isFilling = isDirty,
                                        isRequired = false,
                                    )
                                }
                            },
                        )
                    }
                }
            }
        }
        // Reads the same composition local as speechUiContext, here inside the scaffold content.
        // It supplies the final-result pipeline reference for the comment slot.
        val localSpeechUiContext = LocalSeniorCareSpeechUiContext.current
        // Holds the free-text comment and the documentation time. Each slot is given the negation
        // of its validation flag, so a false flag marks that slot, while the fixed string
        // identifiers go to the text slot as given.
        GenericFormCard(
            listOf(
                GenericFormCardTextSlotConfig(
                    hospitalNamingConfig.forms.woundDevelopment.comment,
                    form.comment,
                    { comment ->
                        updateForm(
                            UpdateUserState.UserWoundDevelopmentForm(
                                woundId = form.wound.woundId,
                                comment = comment,
                            ),
                        )
                    },
                    "WOUND_DEVELOPMENT",
                    "WOUND_COMMENT",
                    !validation.comment,
                    isDirty,
                    runFinalResultPipeline = localSpeechUiContext.finalResultPipelineReference(),
                ),
                GenericFormCardDateTimeSlotConfig(
                    hospitalNamingConfig.forms.woundDevelopment.documentedAt,
                    form.documentedAt,
                    { documentedAt ->
                        updateForm(
                            UpdateUserState.UserWoundDevelopmentForm(
                                woundId = form.wound.woundId,
                                documentedAt = documentedAt,
                            ),
                        )
                    },
                    development.documentedAt.range.toSeniorCareDateTimeRange(),
                    !validation.documentedAt,
                    isDirty,
                    now,
                    true,
                ),
            ),
        )
    }
}

/**
 * Shows one image as large as the dialog allows, and closes when the user taps outside the image.
 */
@Composable
private fun FullScreenImageDialog(
    selection: ImageSelection,
    onDismiss: () -> Unit,
) {
    // Closes when the dialog requests dismissal or when the full-size background Box detects a
    // tap.
    Dialog(onDismissRequest = onDismiss) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Tapping the background closes the dialog
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(onDismiss) { detectTapGestures { onDismiss() } },
            )
            // Stays null until the image has loaded. Until then no size modifier is applied, and
            // the image is laid out at Coil's default size.
            var imageSize by remember { mutableStateOf<Size?>(null) }
            // SizeResolver.ORIGINAL asks Coil to load the image at its full pixel size, so the
            // size captured on success is the source image's size.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(selection.toCoilModel())
                .size(SizeResolver.ORIGINAL)
                .build()
            // Once the image size is known, size the image to fit the dialog bounds
            val sizeModifier = imageSize?.let { size ->
                val density = LocalDensity.current
                // Fit gives the largest uniform scale at which the whole image still fits the
                // constraints, and it scales up as well as down. For example, 2000x1000 px in
                // 1000x1500 px bounds gives scale 0.5, or 1000x500 px, while 400x300 px gives
                // scale 2.5, or 1000x750 px.
                val scaleFactor = ContentScale.Fit.computeScaleFactor(
                    size,
                    Size(
                        with(density) { maxWidth.toPx() },
                        with(density) { maxHeight.toPx() },
                    ),
                )
                // The scaled pixel size is converted back to dp, because Modifier.size takes dp.
                with(density) {
                    Modifier.size(
                        (scaleFactor.scaleX * size.width).toDp(),
                        (scaleFactor.scaleY * size.height).toDp(),
                    )
                }
            }
            // The empty tap detector on the image consumes taps, so tapping the picture itself
            // does not reach the background handler and the dialog stays open.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .then(sizeModifier ?: Modifier)
                    .pointerInput(Unit) { detectTapGestures { } },
                onState = { state ->
                    if (state is AsyncImagePainter.State.Success) {
                        // The loaded image's pixel width and height are stored, which recomposes
                        // the dialog and applies the computed size modifier.
                        val image = state.result.image
                        imageSize = Size(image.width.toFloat(), image.height.toFloat())
                    }
                },
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Lays the photos out in a horizontal row of fixed height. Each photo can be opened full screen or
 * removed by its position in the list.
 */
@Composable
private fun ImageCarousel(
    images: List<String>,
    onRemoveImage: (Int) -> Unit,
    onImageClick: (ImageSelection) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row height is fixed at 200 dp, and each image fills that height and scales with Fit.
    val imageHeight = 200.dp
    // The same height in pixels is the decode size for Coil, so each image is decoded at about the
    // displayed size and not at full resolution.
    val imageSizePx = with(LocalDensity.current) { imageHeight.roundToPx() }
    LazyRow(
        modifier =
            modifier
                .height(imageHeight)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Space.s8),
    ) {
        // Items have no explicit keys, so index is the position in the current list, which is
        // exactly what onRemoveImage filters by.
        itemsIndexed(images) { index, image ->
            val imageBytes = remember(image) { Base64.decode(image) }
            // Wraps each image in a Box so the remove button can be placed on top of it.
            Box {
                // A click opens the already decoded bytes as a raw selection in the full-screen
                // dialog.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageBytes)
                        .size(imageSizePx)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .clip(MaterialTheme.shapes.small)
                        .clickable { onImageClick(ImageSelection.Raw(imageBytes)) },
                    contentScale = ContentScale.Fit,
                )
                // The remove button is aligned to the top-end corner inside the Box, so it
                // overlaps the image.
                IconButton(
                    onClick = { onRemoveImage(index) },
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Interactive preview that builds a sample form, with checkboxes that switch the filling state,
 * the online flag and the property error.
 */
@Composable
private fun WoundDevelopmentFormCardPreview() {
    val scrollState = rememberScrollState()
    // instant is kept in remembered state, and now is derived from it in the system time zone and
    // recomputed only when instant changes.
    var instant by remember { mutableStateOf(Clock.System.now()) }
    var isFilling by remember { mutableStateOf(false) }
    var isOnline by remember { mutableStateOf(true) }
    var hasPropertiesError by remember { mutableStateOf(false) }
    val now = remember(instant) { instant.toLocalDateTime(TimeZone.currentSystemDefault()) }
    // The sample wound has two properties. The first is single-select and the second is
    // multi-select, so both slot kinds appear.
    val woundConfig =
        WoundConfig(
            "wound-1",
            "resident-1",
            null,
            "Dekubitus",
            listOf("Gesäß"),
            listOf(
                WoundConfig.WoundProperty(
                    WoundConfig.WoundProperty.Id("property-1"),
                    "Wundrand",
                    mapOf(
                        "property-1-option-1" to "Wundrand-Option-1",
                        "property-1-option-2" to "Wundrand-Option-2",
                    ),
                    false,
                ),
                WoundConfig.WoundProperty(
                    WoundConfig.WoundProperty.Id("property-2"),
                    "Wundbeurteilung",
                    mapOf(
                        "property-2-option-1" to "Wundbeurteilung-Option-1",
                        "property-2-option-2" to "Wundbeurteilung-Option-2",
                    ),
                    true,
                ),
            ),
            null,
        )
    // Switches between the retryable error state and a value map whose entry kinds match each
    // property's select mode. The matching kinds are needed because the card throws on a mismatch.
    val properties =
        if (hasPropertiesError) {
            HospitalForm.WoundDevelopmentForm.Properties.RetryableError
        } else {
            HospitalForm.WoundDevelopmentForm.Properties.Value(
                mapOf(
                    WoundConfig.WoundProperty.Id("property-1") to DictionarySlotValue.Single("property-1-option-1"),
                    WoundConfig.WoundProperty.Id("property-2") to
                        DictionarySlotValue.Multi(listOf("property-2-option-2")),
                ),
            )
        }
    // The sample form starts with no photos, so the carousel stays hidden until a photo is added.
    val developmentForm =
        HospitalForm.WoundDevelopmentForm(
            woundConfig,
            emptyList(),
            10.0,
            5.0,
            2.0,
            50.0,
            "Test comment",
            now,
            properties,
        )
    // Wraps the preview in the app theme and a surface-coloured background.
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            // The column scrolls vertically, and the preview checkboxes sit above the card.
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                // Each checkbox row flips one of the three remembered flags, which recomposes the
                // card.
                PreviewControls {
                    PreviewControlRow("Filling") {
                        Checkbox(checked = isFilling, onCheckedChange = { isFilling = it })
                    }
                    PreviewControlRow("Online") {
                        Checkbox(checked = isOnline, onCheckedChange = { isOnline = it })
                    }
                    PreviewControlRow("Properties Error") {
                        Checkbox(checked = hasPropertiesError, onCheckedChange = { hasPropertiesError = it })
                    }
                }
                // The online checkbox value is passed to the context provider, which the card
                // reads back as isOnline.
                DummyHospitalSpeechUiContextCompositionLocalProvider(isOnline) {
                    DummySpeechTextEditorCompositionLocalProvider {
                        val formConfig = FakeHospitalFormConfig
                        // Validation is computed from the sample form against the full fake
                        // config. Both callbacks are no-ops, so edits do not change the preview,
                        // and the last two arguments set forceValidation to true and enabled to
                        // false.
                        WoundDevelopmentFormCard(
                            developmentForm,
                            formConfig.woundDevelopment,
                            developmentForm.validate(formConfig.full, "resident-1", now),
                            HospitalNamingConfig.default,
                            isFilling,
                            now,
                            {},
                            {},
                            true,
                            false,
                        )
                    }
                }
            }
        }
    }
}
