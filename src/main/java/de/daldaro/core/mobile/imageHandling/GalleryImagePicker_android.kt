/*
 * Builds a remembered gallery picker around two activity launchers, one for a single image and one
 * for several. Launch picks the single launcher only when selectionLimit is exactly 1. Both result
 * callbacks feed handleUris, which reads each chosen URI into a SharedImage through the
 * ContentResolver. It calls onCancel when nothing was chosen or nothing could be read, and
 * onResult otherwise.
 */
package de.daldaro.core.mobile.imageHandling

import android.content.ContentResolver
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberGalleryImagePicker(
    selectionLimit: Int = 1,
    onCancel: () -> Unit = { Unit },
    onResult: (List<SharedImage>) -> Unit,
): GalleryImagePicker {

  val contentResolver = LocalContext.current.contentResolver

  val singleImagePickerLauncher =
      rememberLauncherForActivityResult(
          ActivityResultContracts.PickVisualMedia(),
          remember(onCancel, contentResolver, onResult) {
            { uri: android.net.Uri? ->
              handleSelectedUri(onCancel, onResult, contentResolver, uri)
            }
          },
      )

  val multiImagePicker =
      remember(selectionLimit) {
        // A limit above 1 is passed to the contract. Any other value builds the contract without
        // an explicit limit.
        if (selectionLimit > 1) {
          ActivityResultContracts.PickMultipleVisualMedia(selectionLimit)
        } else {
          ActivityResultContracts.PickMultipleVisualMedia()
        }
      }
  val multiImagePickerLauncher =
      rememberLauncherForActivityResult(
          multiImagePicker,
          remember(onCancel, contentResolver, onResult) {
            { uris: List<android.net.Uri> -> handleSelectedUris(onCancel, onResult, contentResolver, uris) }
          },
      )

  val request =
      remember {
        PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
      }

  // Keyed on the launchers and limit, so launch always dispatches to the current launcher for the
  // current selectionLimit.
  return remember(singleImagePickerLauncher, selectionLimit, multiImagePickerLauncher, request) {
    object : GalleryImagePicker {
      override fun launch() {
        if (selectionLimit == 1) {
          singleImagePickerLauncher.launch(request)
        } else {
          multiImagePickerLauncher.launch(request)
        }
      }
    }
  }
}

private fun handleSelectedUri(
    onCancel: () -> Unit,
    onResult: (List<SharedImage>) -> Unit,
    resolver: ContentResolver,
    uri: android.net.Uri?,
) {
  // A null URI means the user dismissed the picker. It becomes an empty list, which handleUris
  // turns into onCancel.
  handleUris(onCancel, onResult, resolver, listOfNotNull(uri))
}

private fun handleSelectedUris(
    onCancel: () -> Unit,
    onResult: (List<SharedImage>) -> Unit,
    resolver: ContentResolver,
    uris: List<android.net.Uri>,
) {
  handleUris(onCancel, onResult, resolver, uris)
}

private fun handleUris(
    onCancel: () -> Unit,
    onResult: (List<SharedImage>) -> Unit,
    resolver: ContentResolver,
    uris: List<android.net.Uri>,
) {
  // An empty selection counts as cancellation.
  if (uris.isEmpty()) return onCancel()
  val images =
      uris.mapNotNull {
        try {
          // A null stream, or any exception while reading, drops that URI but keeps the others.
          // Three URIs with one unreadable still give onResult two images.
          resolver.openInputStream(it)?.use { inputStream ->
            val inputBytes = inputStream.readBytes()
            SharedImage(inputBytes)
          }
        } catch (e: Exception) {
          e.printStackTrace()
          null
        }
      }
  // onCancel also fires when every selected URI failed to read.
  return if (images.isEmpty()) onCancel() else onResult(images)
}
