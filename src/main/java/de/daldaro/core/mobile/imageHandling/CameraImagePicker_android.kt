package de.daldaro.core.mobile.imageHandling

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import java.io.File

/**
 * Creates a remembered [CameraImagePicker] that allows taking an image from the camera
 *
 * @param onCancel A callback invoked if the picking was canceled by the user
 * @param onResult A callback to process the result of the picked from the camera
 */
@Composable
fun rememberCameraImagePicker(
    onCancel: () -> Unit = { Unit },
    onResult: (SharedImage) -> Unit,
): CameraImagePicker {
  val context = LocalContext.current
  // Holds the temp file between launch and result. It is saved so it survives recomposition and
  // activity recreation.
  val file = rememberSaveable { mutableStateOf<File?>(null) }
  val launcher =
      rememberLauncherForActivityResult(
          ActivityResultContracts.TakePicture(),
          remember(onCancel, onResult) { { success: Boolean -> onPickerResult(onCancel, onResult, file, success) } },
      )
  return remember {
    AndroidCameraImagePicker({ launchCamera(context, launcher, file) })
  }
}

private fun onPickerResult(
    onCancel: () -> Unit,
    onResult: (SharedImage) -> Unit,
    file: MutableState<File?>,
    success: Boolean,
) {
  val currentFile = file.value
  // No pending file means there is nothing to read, so this is reported as a cancel.
  if (currentFile == null) {
    onCancel()
    return
  }
  if (success) {
    try {
      val bytes = currentFile.readBytes()
      onResult(SharedImage(bytes))
    } catch (e: Exception) {
      e.printStackTrace()
      onCancel()
    }
  } else {
    onCancel()
  }
  // The temp file is removed on every outcome after reading. The state is reset so a stale file is
  // never reused.
  try {
    currentFile.delete()
  } catch (e: Exception) {
    e.printStackTrace()
  } finally {
    file.value = null
  }
}

private fun launchCamera(
    context: Context,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    file: MutableState<File?>,
) {
  val (newFile, newUri) = ImageFileProvider.createTempFile(context)
  // Stored before launching so the result callback can find the file the camera wrote.
  file.value = newFile
  launcher.launch(newUri)
}
