package unnamed

import androidx.lifecycle.LifecycleOwner
import de.peltevia.vivendimobil.data.classes.ExportData
import de.peltevia.vivendimobil.data.classes.ObjectDB
import de.peltevia.vivendimobil.data.classes.viva.VivaManager

/**
 * A single Runnable that picks its call by kind. Target and argument are cast per kind, so a pair
 * that does not match its kind fails with ClassCastException only when run() executes.
 */
class DispatchRunnable3(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : Runnable {
    /**
     * This constructor puts the Runnable into argument, with the parameters reordered. Kind still
     * decides how target and argument are cast.
     */
    constructor(target: Any?, kind: Int, runnable: Runnable) : this(target, runnable, kind)

    override fun run(): Unit {
        // Each branch returns right after its single call, so no branch falls through into
        // another.
        when (kind) {
            0 -> {
                val db = target as ObjectDB
                val runnable = argument as Runnable
                // The !! throws NullPointerException when no export repository is set, before
                // the queued export entry is removed or the callback runs.
                val repository = AppServices.leistungFilter!!
                val data = ExportData(db)
                repository.deleteByTypeAndKey(data.Type, db.externalId)
                val writer = data.Type.repository
                // ModFlag is set to 3 before saveRecord(), so the record is deleted locally, and
                // nothing is queued for export. Without a writer, the object is left unchanged.
                if (writer != null) {
                    db.ModFlag = 3
                    writer.saveRecord(db, false)
                }
                // The callback runs whether or not a writer exists, but not when the removal or
                // saveRecord throws.
                runnable.run()
                return
            }

            1 -> {
                // library case: androidx.camera.core.processing (SurfaceProcessorWithExecutor)
                throw IllegalStateException("unreachable: library case")
            }

            2 -> {
                // library case: androidx.camera.core.processing (SurfaceProcessorWithExecutor)
                throw IllegalStateException("unreachable: library case")
            }

            3 -> {
                // library case: androidx.camera.core.imagecapture (TakePictureManagerImpl)
                throw IllegalStateException("unreachable: library case")
            }

            4 -> {
                // library case: androidx.camera.core.imagecapture (TakePictureRequest)
                throw IllegalStateException("unreachable: library case")
            }

            5 -> {
                // library case: androidx.camera.core.imagecapture (TakePictureRequest)
                throw IllegalStateException("unreachable: library case")
            }

            6 -> {
                // library case: androidx.camera.core.imagecapture (TakePictureRequest)
                throw IllegalStateException("unreachable: library case")
            }

            7 -> {
                // library case: androidx.camera.core.imagecapture (TakePictureRequest)
                throw IllegalStateException("unreachable: library case")
            }

            8 -> {
                // library case: androidx.camera.camera2.pipe.config (ThreadConfigModule)
                throw IllegalStateException("unreachable: library case")
            }

            9 -> {
                // library case: androidx.camera.core.impl.utils (Threads)
                throw IllegalStateException("unreachable: library case")
            }

            10 -> {
                // library case: com.posthog.android.replay.internal (Throttler)
                throw IllegalStateException("unreachable: library case")
            }

            11 -> {
                // library case: androidx.work.impl.background.greedy (TimeLimiter)
                throw IllegalStateException("unreachable: library case")
            }

            12 -> {
                // library case: androidx.room (TransactionExecutor)
                throw IllegalStateException("unreachable: library case")
            }

            13 -> {
                // library case: androidx.browser.trusted (TrustedWebActivityServiceConnectionPool)
                throw IllegalStateException("unreachable: library case")
            }

            14 -> {
                // library case: androidx.camera.camera2.impl (UseCaseThreads)
                throw IllegalStateException("unreachable: library case")
            }

            15 -> {
                // library case: com.google.firebase.crashlytics.internal.metadata (UserMetadata)
                throw IllegalStateException("unreachable: library case")
            }

            16 -> {
                // library case: androidx.media3.common.util (Util)
                throw IllegalStateException("unreachable: library case")
            }

            17 -> {
                // library case: androidx.camera.video (VideoCapture)
                throw IllegalStateException("unreachable: library case")
            }

            18 -> {
                // library case: androidx.media3.exoplayer.video (VideoRendererEventListener.EventDispatcher)
                throw IllegalStateException("unreachable: library case")
            }

            19 -> {
                // library case: androidx.media3.exoplayer.video (VideoRendererEventListener.EventDispatcher)
                throw IllegalStateException("unreachable: library case")
            }

            20 -> {
                // library case: androidx.media3.exoplayer.video (VideoRendererEventListener.EventDispatcher)
                throw IllegalStateException("unreachable: library case")
            }

            21 -> {
                // library case: androidx.media3.exoplayer.video (VideoRendererEventListener.EventDispatcher)
                throw IllegalStateException("unreachable: library case")
            }

            22 -> {
                // library case: androidx.constraintlayout.motion.widget (ViewTransition)
                throw IllegalStateException("unreachable: library case")
            }

            23 -> {
                VivaManager.stopSpeechToTextOnMain(
                    target as VivaManager,
                    argument as LifecycleOwner,
                )
                return
            }

            24 -> {
                VivaManager.observeFragment(
                    target as VivaManager,
                    argument as VivaFragment,
                )
                return
            }

            25 -> {
                // library case: androidx.window.area (WindowAreaControllerImpl.RearDisplaySessionConsumer)
                throw IllegalStateException("unreachable: library case")
            }

            26 -> {
                // library case: io.sentry.android.core.anr (AnrProfilingIntegration)
                throw IllegalStateException("unreachable: library case")
            }

            27 -> {
                // library case: io.sentry.android.core.internal.util (SentryFrameMetricsCollector)
                throw IllegalStateException("unreachable: library case")
            }

            28 -> {
                // library case: io.sentry.android.replay.capture (BufferCaptureStrategy)
                throw IllegalStateException("unreachable: library case")
            }

            else -> {
                // library case: io.sentry.android.replay.util (ReplayExecutorService)
                throw IllegalStateException("unreachable: library case")
            }
        }
    }
}
