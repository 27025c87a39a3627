package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.camera.camera2.impl.UseCaseThreads
import androidx.camera.camera2.pipe.config.ThreadConfigModule
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.RequestWithCallback
import androidx.camera.core.imagecapture.TakePictureManagerImpl
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.SurfaceProcessorWithExecutor
import androidx.camera.video.VideoCapture
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.CodecParameters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.TransactionExecutor
import androidx.window.area.RearDisplaySessionImpl
import androidx.window.area.WindowAreaControllerImpl
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.posthog.android.replay.internal.Throttler
import de.peltevia.vivendimobil.data.classes.ExportData
import de.peltevia.vivendimobil.data.classes.ObjectDB
import de.peltevia.vivendimobil.data.classes.viva.VivaManager
import io.sentry.ILogger
import io.sentry.android.core.anr.AnrProfileManager
import io.sentry.android.core.anr.AnrProfilingIntegration
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.util.ReplayExecutorService
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * A single Runnable that picks its call by kind. Target and argument are cast per kind, so a pair
 * that does not match its kind fails with ClassCastException only when run() executes.
 */
class DispatchRunnable(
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
                // anything is exported or the callback runs.
                val repository = AppContainer.exportRepository!!
                val data = ExportData(db)
                repository.export(data.Type, db.objectId)
                val writer = data.Type.writer()
                // ModFlag is set to 3 before write(), so the written record carries it. Without a
                // writer, the object is left unchanged.
                if (writer != null) {
                    db.ModFlag = 3
                    writer.write(db)
                }
                // The callback runs whether or not a writer exists, but not when export or write
                // throws.
                runnable.run()
                return
            }

            1 -> {
                SurfaceProcessorWithExecutor.b(
                    target as SurfaceProcessorWithExecutor,
                    argument as SurfaceRequest,
                )
                return
            }

            2 -> {
                SurfaceProcessorWithExecutor.a(
                    target as SurfaceProcessorWithExecutor,
                    argument as SurfaceOutput,
                )
                return
            }

            3 -> {
                TakePictureManagerImpl.a(
                    target as TakePictureManagerImpl,
                    argument as RequestWithCallback,
                )
                return
            }

            4 -> {
                TakePictureRequest.c(
                    target as TakePictureRequest,
                    argument as ImageProxy,
                )
                return
            }

            5 -> {
                TakePictureRequest.d(
                    target as TakePictureRequest,
                    argument as Bitmap,
                )
                return
            }

            6 -> {
                TakePictureRequest.b(
                    target as TakePictureRequest,
                    argument as ImageCapture.OutputFileResults,
                )
                return
            }

            7 -> {
                TakePictureRequest.a(
                    target as TakePictureRequest,
                    argument as ImageCaptureException,
                )
                return
            }

            8 -> {
                ThreadConfigModule.e(
                    target as Ref.ObjectRef<*>,
                    argument as Ref.ObjectRef<*>,
                )
                return
            }

            9 -> {
                // For this kind, target must be the CountDownLatch and argument the Runnable. Kind
                // 12 and the fallback use the same reversed layout.
                Threads.a(
                    argument as Runnable,
                    target as CountDownLatch,
                )
                return
            }

            10 -> {
                Throttler.a(
                    target as Throttler,
                    argument as Runnable,
                )
                return
            }

            11 -> {
                TimeLimiter.a(
                    target as TimeLimiter,
                    argument as StartStopToken,
                )
                return
            }

            12 -> {
                TransactionExecutor.a(
                    argument as Runnable,
                    target as TransactionExecutor,
                )
                return
            }

            13 -> {
                TrustedWebActivityServiceConnectionPool.a(
                    target as TrustedWebActivityServiceConnectionPool,
                    argument as Uri,
                )
                return
            }

            14 -> {
                UseCaseThreads.a(
                    target as UseCaseThreads,
                    argument as Runnable,
                )
                return
            }

            15 -> {
                UserMetadata.b(
                    target as UserMetadata,
                    argument as List<*>,
                )
                return
            }

            16 -> {
                Util.b(
                    target as SettableFuture<*>,
                    argument as ListenableFuture<*>,
                )
                return
            }

            17 -> {
                VideoCapture.d(
                    target as VideoCapture<*>,
                    argument as DeferrableSurface,
                )
                return
            }

            18 -> {
                VideoRendererEventListener.EventDispatcher.i(
                    target as VideoRendererEventListener.EventDispatcher,
                    argument as String,
                )
                return
            }

            19 -> {
                VideoRendererEventListener.EventDispatcher.f(
                    target as VideoRendererEventListener.EventDispatcher,
                    argument as VideoSize,
                )
                return
            }

            20 -> {
                VideoRendererEventListener.EventDispatcher.b(
                    target as VideoRendererEventListener.EventDispatcher,
                    argument as Exception,
                )
                return
            }

            21 -> {
                VideoRendererEventListener.EventDispatcher.k(
                    target as VideoRendererEventListener.EventDispatcher,
                    argument as CodecParameters,
                )
                return
            }

            22 -> {
                ViewTransition.a(
                    target as ViewTransition,
                    argument as Array<View>,
                )
                return
            }

            23 -> {
                VivaManager.runForOwner(
                    target as VivaManager,
                    argument as LifecycleOwner,
                )
                return
            }

            24 -> {
                VivaManager.runForFragment(
                    target as VivaManager,
                    argument as VivaFragment,
                )
                return
            }

            25 -> {
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a(
                    target as WindowAreaControllerImpl.RearDisplaySessionConsumer,
                    argument as RearDisplaySessionImpl,
                )
                return
            }

            26 -> {
                AnrProfilingIntegration.c(
                    target as AnrProfilingIntegration,
                    argument as AnrProfileManager,
                )
                return
            }

            27 -> {
                SentryFrameMetricsCollector.a(
                    target as SentryFrameMetricsCollector,
                    argument as ILogger,
                )
                return
            }

            28 -> {
                // Here target is the File and argument the strategy, the reverse of most kinds.
                BufferCaptureStrategy.b(
                    target as File,
                    argument as BufferCaptureStrategy,
                )
                return
            }

            else -> {
                // Every kind not matched above, including negative values and anything past 28,
                // lands here. An unknown kind therefore runs as a replay-executor task with the
                // Runnable in argument.
                ReplayExecutorService.b(
                    argument as Runnable,
                    target as ReplayExecutorService,
                )
                return
            }
        }
    }
}
