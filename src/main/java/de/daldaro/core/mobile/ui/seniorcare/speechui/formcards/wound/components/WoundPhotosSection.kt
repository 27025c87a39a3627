package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import compose.icons.FeatherIcons
import compose.icons.feathericons.X
import de.daldaro.core.mobile.imageHandling.SharedImage
import de.daldaro.core.mobile.imageHandling.rememberCameraImagePicker
import de.daldaro.core.mobile.imageHandling.rememberGalleryImagePicker
import de.daldaro.core.mobile.imageHandling.rememberImageResizer
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.CameraButtonLabel
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.GalleryButtonLabel
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.ImageSelection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSection
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.util.OSPermission
import de.daldaro.core.mobile.util.OSPermissionStatus
import de.daldaro.core.mobile.util.rememberPermissionManager
import de.daldaro.core.shared.util.logger
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

private val logger = logger("WoundPhotosSection")

/**
 * The wound photos (Base64 strings) as a row of thumbnails, with camera and gallery buttons to add
 * one. A picked image is resized before it reaches [onAddPhoto]. Without [isEditable] the photos
 * are only shown.
 */
@OptIn(ExperimentalEncodingApi::class)
@Composable
fun WoundPhotosSection(
    photosFormation: String,
    isEditable: Boolean,
    data: List<String>,
    onAddPhoto: (SharedImage) -> Unit,
    onPhotoClick: (ImageSelection) -> Unit,
    onRemovePhoto: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    GenericFormCardSection(photosFormation, modifier = modifier) {
        val imageResizer = rememberImageResizer()
        val permissionManager = rememberPermissionManager()

        fun onImagePicked(image: SharedImage) {
            // A picture that cannot be resized is dropped and the photos stay as they are.
            val resizedImage = try {
                imageResizer.resizeImage(image)
            } catch (e: Exception) {
                logger.e(e) { "Failed to resize image" }
                return
            }
            onAddPhoto(resizedImage)
        }

        val cameraImagePicker = rememberCameraImagePicker { image -> onImagePicked(image) }
        val galleryImagePicker = rememberGalleryImagePicker { images ->
            images.firstOrNull()?.let { image -> onImagePicked(image) }
        }
        Column(verticalArrangement = Arrangement.spacedBy(Space.s16)) {
            if (data.isNotEmpty()) {
                val imageHeight = 200.dp
                val imageSizePx = with(LocalDensity.current) { imageHeight.roundToPx() }
                LazyRow(
                    modifier = Modifier.height(imageHeight).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Space.s8),
                ) {
                    itemsIndexed(data) { index, photo ->
                        val imageBytes = remember(photo) { Base64.decode(photo) }
                        Box {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(imageBytes)
                                    .size(imageSizePx)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .clip(MaterialTheme.shapes.small)
                                    .clickable { onPhotoClick(ImageSelection.Raw(imageBytes)) },
                                contentScale = ContentScale.Fit,
                            )
                            if (isEditable) {
                                IconButton(
                                    onClick = { onRemovePhoto(index) },
                                    modifier = Modifier.align(Alignment.TopEnd),
                                    content = { Icon(FeatherIcons.X, "Entfernen") },
                                )
                            }
                        }
                    }
                }
            }
            if (isEditable) {
                Row(horizontalArrangement = Arrangement.spacedBy(Space.s8)) {
                    // Without camera permission the tap only asks for it; the next tap opens the
                    // camera.
                    DaldaroButton(
                        onClick = {
                            val permission = OSPermission.CAMERA
                            if (permissionManager.status(permission) != OSPermissionStatus.GRANTED) {
                                permissionManager.request(permission)
                            } else {
                                cameraImagePicker.launch()
                            }
                        },
                        modifier = Modifier.weight(1f),
                        style = DaldaroButtonStyle.Outline,
                        content = { LabelLarge(CameraButtonLabel.resolve()) },
                    )
                    DaldaroButton(
                        onClick = { galleryImagePicker.launch() },
                        modifier = Modifier.weight(1f),
                        style = DaldaroButtonStyle.Outline,
                        content = { LabelLarge(GalleryButtonLabel.resolve()) },
                    )
                }
            }
        }
    }
}
