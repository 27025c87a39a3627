/*
 * Shows a back-camera preview and reports the raw text of QR codes found in its frames through
 * onBarcode. The camera controller, the QR-only ML Kit client and the analyzer wrapping that
 * client are each created once and kept across recompositions. Effects attach the analyzer, bind
 * the controller to the current lifecycle owner and, when the composable leaves composition,
 * detach, unbind and close the client in that order.
 */
package de.daldaro.core.mobile.deviceregistration.scanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode

@Composable
public fun Scanner(
    onBarcode: (String) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    val controller =
        remember {
            LifecycleCameraController(context).apply {
                setEnabledUseCases(
                    CameraController.IMAGE_ANALYSIS,
                )
                imageCaptureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            }
        }

    val scanner =
        remember {
            val options =
                BarcodeScannerOptions
                    .Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build()

            BarcodeScanning.getClient(options)
        }

    val analyzer =
        remember {
            // Takes the first code whose raw value is neither null nor blank and passes it on only
            // if it also has a bounding box. A null result or a frame without such a code calls
            // nothing. Every analyzed frame that holds a code calls onBarcode again, so the same
            // value can arrive many times.
            fun handleResult(result: MlKitAnalyzer.Result?) {
                val qrCode =
                    result
                        ?.getValue(scanner)
                        ?.firstOrNull { !it.rawValue.isNullOrBlank() }

                val value = qrCode?.rawValue
                val boundingBox = qrCode?.boundingBox

                if (value != null && boundingBox != null) {
                    onBarcode(value)
                }
            }

            MlKitAnalyzer(
                listOf(scanner),
                CameraController.COORDINATE_SYSTEM_VIEW_REFERENCED,
                ContextCompat.getMainExecutor(context),
            ) { result -> handleResult(result) }
        }

    // Keyed on controller and analyzer, which are both remembered, so the analyzer is attached
    // once and receives frames on the main thread.
    LaunchedEffect(controller, analyzer) {
        controller.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(context),
            analyzer,
        )
    }

    // Binding again when the owner changes lets the camera start and stop with the new lifecycle.
    LaunchedEffect(owner) {
        controller.bindToLifecycle(owner)
    }

    // Clearing the analyzer and unbinding the camera come first, so frame delivery stops before
    // the barcode client is closed.
    DisposableEffect(controller, scanner) {
        onDispose {
            controller.clearImageAnalysisAnalyzer()
            controller.unbind()
            scanner.close()
        }
    }

    AndroidView(
        modifier = modifier,
        factory = {
            PreviewView(context).apply {
                this.controller = controller
                scaleType = PreviewView.ScaleType.FILL_CENTER
                implementationMode = PreviewView.ImplementationMode.PERFORMANCE
            }
        },
    )
}
