/*
 * Renders a wound-development form card and the full-screen image viewer it opens. The card shows
 * a header built from the wound's latest image, type name and locations, followed by a photo
 * section, a dimensions section, a properties section when the wound has properties, and comment
 * and documented-at slots. Every edit is wrapped in a UserWoundDevelopmentForm keyed by the wound
 * id and passed to onUpdateForm, so the card keeps no form data of its own. The only local state
 * is which image is shown full screen, shared by the header thumbnail and the photo section. A
 * preview with toggles for the filling, online and properties-error cases closes the file.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.camera_button_label
import de.daldaro.core.mobile.generated.resources.gallery_button_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_wounds_auto_filling_failed
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_wounds_auto_filling_failed_offline
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_wounds_no_region_selected
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundDimensionsCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundParameters
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserWoundDevelopmentForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * String resources wrapped as Resource values at top level; NoRegionSelectedText is resolved
 * during composition as the header subtitle fallback.
 */
val CameraButtonLabel: Resource =
  Res.string.camera_button_label.toUiText()

val GalleryButtonLabel: Resource =
  Res.string.gallery_button_label.toUiText()

val NoRegionSelectedText: Resource =
  Res.string.speech_ui_formcard_wounds_no_region_selected.toUiText()

val AutofillingFailedMessage: Resource =
  Res.string.speech_ui_formcard_wounds_auto_filling_failed.toUiText()

val AutofillingFailedOfflineMessage: Resource =
  Res.string.speech_ui_formcard_wounds_auto_filling_failed_offline.toUiText()

@OptIn(ExperimentalEncodingApi::class)
@Composable
fun WoundDevelopmentFormCard(
  woundDevelopmentFormData: SeniorCareForm.WoundDevelopmentForm,
  formsConfig: SeniorCareFormConfig.WoundDevelopment,
  formValidation: SeniorCareFormValidation.WoundDevelopmentValidation,
  seniorCareNamingConfig: SeniorCareNamingConfig,
  isOnline: Boolean,
  recordingStartTime: LocalDateTime,
  onUpdateForm: (UserWoundDevelopmentForm) -> Unit,
  setDirty: () -> Unit,
  userDataOverwriteWarningVisible: Boolean,
  showHighlighting: Boolean,
  modifier: Modifier = Modifier,
) {
  // Holds the image currently shown full screen; null means no dialog. Both the header thumbnail
  // and the photo section write to it, and the dialog's close callback resets it.
  val fullScreenState = remember { mutableStateOf<ImageSelection?>(null) }
  val selection = fullScreenState.value
  if (selection != null) {
    // Declared before the scaffold but shown as a separate dialog window; closing sets the state
    // back to null, which removes this call on the next recomposition.
    FullScreenImageDialog(selection = selection) { fullScreenState.value = null }
  }

  FormCardScaffold(
    userDataOverwriteWarningVisible,
    setDirty,
    woundDevelopmentFormData.formTypeIdentifier,
    seniorCareNamingConfig,
    showHighlighting,
    modifier,
    verticalArrangement = Arrangement.spacedBy(Space.s12),
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(Space.s16),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The thumbnail and its click target appear only when the wound has a latest image;
      // otherwise the row holds just the title column.
      woundDevelopmentFormData.wound.latestImage?.let { imageUrl ->
        // Data URIs are decoded to raw bytes, anything else is loaded as URI
        val model =
          remember(imageUrl) {
            // Keyed on imageUrl so the Base64 decode runs once per URL and not on every
            // recomposition; for "data:image/png;base64,<payload>" only the payload after the
            // marker is decoded.
            if (imageUrl.startsWith("data:image/")) {
              // Base64.decode throws IllegalArgumentException when the text after the marker is
              // not valid Base64.
              kotlin.io.encoding.Base64.decode(imageUrl.substringAfter("base64,"))
            } else {
              imageUrl
            }
          }
        val shape = MaterialTheme.shapes.small

        // The model's runtime type picks the dialog source: a String opens the original URL as
        // ImageSelection.Uri, while decoded bytes open as ImageSelection.Raw so the data URI is
        // not decoded again.
        DaldaroSurface(
          onClick = {
            when (model) {
              is String -> fullScreenState.value = ImageSelection.Uri(imageUrl)
              is ByteArray -> fullScreenState.value = ImageSelection.Raw(model)
            }
          },
          shape = shape,
        ) {
          // Fixed at 80 dp regardless of incoming constraints, with Crop filling the square so
          // images with any aspect ratio get the same thumbnail footprint.
          AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier.requiredSize(80.dp),
            contentScale = ContentScale.Crop,
          )
        }
      }

      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Title is the type name followed by the locations in parentheses, e.g. typeName
        // "Dekubitus" with locations ["Gesäß"] gives "Dekubitus (Gesäß)"; an empty location list
        // leaves just the type name.
        Text(
          buildString {
            append(woundDevelopmentFormData.wound.typeName)
            woundDevelopmentFormData.wound.locations
              .takeIf { it.isNotEmpty() }
              ?.let { locs ->
                append(" (")
                append(locs.joinToString(", "))
                append(')')
              }
          },
          style = MaterialTheme.meaninglessTypography.defaultBold,
        )
        // Subtitle repeats the comma-joined locations; when the joined string is blank, from an
        // empty list or blank entries only, it falls back to the no-region text.
        BodySmallLowerEmphasis(
          woundDevelopmentFormData.wound.locations
            .joinToString(", ")
            .takeIf { it.isNotBlank() }
            ?: NoRegionSelectedText.resolve()
        )
      }
    }
    // Photo callbacks send the whole resulting photo list, not a delta, so the receiver replaces
    // the stored list.
    WoundPhotosSection(
      seniorCareNamingConfig.forms.woundDevelopment.photos,
      false,
      woundDevelopmentFormData.data.photos,
      onAddPhoto = { image ->
        onUpdateForm(
          UserWoundDevelopmentForm(
            woundId = woundDevelopmentFormData.wound.woundId,
            data =
              UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                photos = woundDevelopmentFormData.data.photos + Base64.encode(image.toByteArray())
              ),
          )
        )
      },
      onPhotoClick = { clicked -> fullScreenState.value = clicked },
      onRemovePhoto = { index ->
        onUpdateForm(
          UserWoundDevelopmentForm(
            woundId = woundDevelopmentFormData.wound.woundId,
            data =
              UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                photos =
                  woundDevelopmentFormData.data.photos.filterIndexed { i, _ -> i != index }
              ),
          )
        )
      },
    )
    GenericFormCardSection(
      sectionTitle = seniorCareNamingConfig.forms.woundDevelopment.dimensions,
    ) {
      // The dimensions card hands back a complete data object, which is forwarded unchanged
      // together with the wound id.
      WoundDimensionsCard(
        woundDevelopmentFormData.data,
        seniorCareNamingConfig,
        formsConfig,
        formValidation,
        isOnline,
        {
          onUpdateForm(
            UserWoundDevelopmentForm(woundId = woundDevelopmentFormData.wound.woundId, data = it)
          )
        },
      )
    }
    // The properties section is skipped entirely when the wound defines no properties, so
    // WoundParameters never receives an empty property list.
    if (woundDevelopmentFormData.wound.properties.isNotEmpty()) {
      GenericFormCardSection(
        sectionTitle = seniorCareNamingConfig.forms.woundDevelopment.properties,
      ) {
        WoundParameters(
          woundDevelopmentFormData.data,
          woundDevelopmentFormData.wound.properties,
          isOnline,
          onFallbackPress = { property ->
            val previousValue =
              woundDevelopmentFormData.wound.previousValues?.propertyValues?.get(property.id)

            onUpdateForm(
              UserWoundDevelopmentForm(
                woundId = woundDevelopmentFormData.wound.woundId,
                data =
                  UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                    property =
                      property.id to
                        if (property.isMultiSelect) {
                          // A previous value of the wrong kind makes require throw
                          // IllegalArgumentException, so a multi-select property is never sent a
                          // Single value.
                          if (previousValue != null) {
                            require(previousValue is DictionarySlotValue.Multi) {
                              "Previous value for multi-select property must be Multi"
                            }
                            previousValue
                          } else {
                            // No previous value for a multi-select property yields an empty
                            // selection list.
                            DictionarySlotValue.Multi(emptyList())
                          }
                        } else {
                          if (previousValue != null) {
                            require(previousValue is DictionarySlotValue.Single) {
                              "Previous value for single-select property must be Single"
                            }
                            previousValue
                          } else {
                            // No previous value for a single-select property yields a Single with
                            // no option chosen.
                            DictionarySlotValue.Single(null)
                          }
                        },
                  ),
              )
            )
          },
          onPropertiesChanged = { data ->
            onUpdateForm(
              UserWoundDevelopmentForm(woundId = woundDevelopmentFormData.wound.woundId, data = data)
            )
          },
        )
      }
    }
    // The comment and documented-at fields render through the generic slot card; each slot marks
    // itself erroneous when its validation flag is false.
    val slots =
      listOf<GenericFormCardSlotConfig>(
        seniorCareFormCardTextSlotConfig(
          seniorCareNamingConfig.forms.woundDevelopment.comment,
          woundDevelopmentFormData.data.comment,
          { newValue ->
            onUpdateForm(
              UserWoundDevelopmentForm(
                woundId = woundDevelopmentFormData.wound.woundId,
                data =
                  UserWoundDevelopmentForm.UserWoundDevelopmentFormData(comment = newValue),
              )
            )
          },
          "WOUND_DEVELOPMENT",
          "WOUND_COMMENT",
          !formValidation.comment,
          isOnline,
        ),
        GenericFormCardDateTimeSlotConfig(
          label = seniorCareNamingConfig.forms.woundDevelopment.documentedAt,
          value = woundDevelopmentFormData.data.documentedAt,
          onUpdate = { time ->
            onUpdateForm(
              UserWoundDevelopmentForm(
                woundId = woundDevelopmentFormData.wound.woundId,
                data =
                  UserWoundDevelopmentForm.UserWoundDevelopmentFormData(documentedAt = time),
              )
            )
          },
          range = formsConfig.documentedAt.range,
          isErroneous = !formValidation.documentedAt,
          isFilling = isOnline,
          now = recordingStartTime,
        ),
      )

    // Slots render in list order, so the comment appears above the documented-at field.
    GenericFormCard(items = slots)
  }
}

/**
 * Full-screen viewer for one image; closes on a dismiss request or a tap outside the image.
 */
@Composable
fun FullScreenImageDialog(selection: ImageSelection, onClose: () -> Unit) {
  Dialog(onDismissRequest = onClose) {
    // BoxWithConstraints exposes maxWidth and maxHeight, which the fit calculation below uses as
    // the target area.
    BoxWithConstraints(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      // Tapping the background closes the dialog
      Box(modifier = Modifier.fillMaxSize().pointerInput(onClose) { detectTapGestures { onClose() } })
      // Natural pixel size of the loaded image; it stays null until the first successful load, and
      // until then the image gets no explicit size.
      val imageSize = remember { mutableStateOf<Size?>(null) }

      // SizeResolver.ORIGINAL loads at full resolution, so the reported width and height are the
      // image's own pixel dimensions and not a downscaled size.
      val request =
        ImageRequest.Builder(LocalContext.current)
          .data(selection.toCoilModel())
          .size(SizeResolver.ORIGINAL)
          .build()

      AsyncImage(
        model = request,
        contentDescription = null,
        modifier =
          Modifier.clip(MaterialTheme.shapes.small)
            .then(
              // Once the image size is known, size the image to fit the available space
              imageSize.value?.let {
                // Fit scale is the smaller of the two ratios, e.g. a 4000×3000 px image in a
                // 1000×2000 px area scales by min(0.25, 0.667) = 0.25, giving 1000×750 px, which
                // is then converted to dp.
                val density = LocalDensity.current
                val scaleFactor = ContentScale.Fit.computeScaleFactor(
                  srcSize = it,
                  dstSize = Size(
                    with(density) { maxWidth.toPx() },
                    with(density) { maxHeight.toPx() }
                  )
                )
                // Sizing the node to the fitted image keeps the clip and the tap-absorbing area on
                // the visible pixels instead of the whole screen.
                Modifier.size(
                  with(density) { (it.width * scaleFactor.scaleX).toDp() },
                  with(density) { (it.height * scaleFactor.scaleY).toDp() },
                )
              } ?: Modifier
            )
            .pointerInput(Unit) { detectTapGestures { } },
        onState = { state ->
          if (state is AsyncImagePainter.State.Success) {
            // Recording the size on success triggers a recomposition that applies the fitted size
            // modifier.
            imageSize.value = Size(
              width = state.result.image.width.toFloat(),
              height = state.result.image.height.toFloat(),
            )
          }
        },
        contentScale = ContentScale.Fit,
      )
    }
  }
}

@Composable
private fun WoundDevelopmentFormCardPreview() {
  // Preview-only state: each checkbox below toggles one of these values and recomposes the card
  // with it.
  val scrollState = rememberScrollState()
  val isLoading = remember { mutableStateOf(false) }
  val isOnline = remember { mutableStateOf(true) }
  val propertiesError = remember { mutableStateOf(false) }
  val now = LocalDateTime(2025, 11, 17, 14, 30)
  // Sample wound with one single-select and one multi-select property, so both fallback branches
  // have a matching property.
  val woundConfig =
    WoundConfig(
      woundId = "wound-1",
      residentId = "resident-1",
      latestImage = null,
      typeName = "Dekubitus",
      locations = listOf("Gesäß"),
      properties =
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
      previousValues = null,
    )
  // Sample form data whose properties switch between a loaded value map and the retryable error
  // state.
  val woundDevelopmentForm =
    SeniorCareForm.WoundDevelopmentForm(
      wound = woundConfig,
      data =
        SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData(
          photos = emptyList(),
          length = 10.0,
          width = 5.0,
          depth = 2.0,
          area = 50.0,
          comment = "Test comment",
          documentedAt = now,
          properties =
            if (propertiesError.value) {
              // Selected by the "Properties Error" checkbox to show the card's error state for
              // properties.
              SeniorCareForm.WoundDevelopmentForm.Properties.RetryableError
            } else {
              // Sample values match each property's kind: a Single for the single-select property
              // and a Multi for the multi-select one.
              SeniorCareForm.WoundDevelopmentForm.Properties.Value(
                value =
                  mapOf(
                    WoundConfig.WoundProperty.Id("property-1") to
                      DictionarySlotValue.Single("property-1-option-1"),
                    WoundConfig.WoundProperty.Id("property-2") to
                      DictionarySlotValue.Multi(listOf("property-2-option-2")),
                  )
              )
            },
        ),
    )

  AppTheme {
    DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
      Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        PreviewControls {
          // The "Filling" checkbox drives the card's isOnline argument, while the "Online"
          // checkbox drives the provider's enabled flag.
          PreviewControlRow("Filling") {
            Checkbox(checked = isLoading.value, onCheckedChange = { isLoading.value = it })
          }
          PreviewControlRow("Online") {
            Checkbox(checked = isOnline.value, onCheckedChange = { isOnline.value = it })
          }
          PreviewControlRow("Properties Error") {
            Checkbox(checked = propertiesError.value, onCheckedChange = { propertiesError.value = it })
          }
        }
        // Dummy providers supply the composition locals the card's slots read, with the speech
        // context enabled from the "Online" toggle.
        DummySeniorCareSpeechUiContextCompositionLocalProvider(enabled = isOnline.value) {
          DummySpeechTextEditorCompositionLocalProvider {
            // Validation runs against the full fake config for the same resident and time, so the
            // error flags match the sample data.
            WoundDevelopmentFormCard(
              woundDevelopmentFormData = woundDevelopmentForm,
              formsConfig = FakeSeniorCareFormConfig.woundDevelopment,
              formValidation =
                woundDevelopmentForm.validate(
                  FakeSeniorCareFormConfig.full,
                  "resident-1",
                  now,
                ),
              seniorCareNamingConfig = SeniorCareNamingConfig.default,
              isOnline = isLoading.value,
              recordingStartTime = now,
              onUpdateForm = {},
              setDirty = {},
              userDataOverwriteWarningVisible = true,
              showHighlighting = false,
            )
          }
        }
      }
    }
  }
}
