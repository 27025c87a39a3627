package unnamed

import android.content.res.TypedArray
import android.graphics.Canvas
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.camera.camera2.pipe.CameraMetadata
import androidx.camera.camera2.pipe.RequestMetadata
import androidx.camera.camera2.pipe.compat.CameraCaptureSessionWrapper
import androidx.camera.camera2.pipe.media.ImageWriterWrapper
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * Small shared helpers for building vector paths, building strings and releasing resources.
 */
object VectorPathHelpers {

    /** Add a line-to followed by vertical-to and horizontal-to line segments. */
    fun addLineVerticalHorizontal(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        // The vertical segment keeps x and the horizontal one keeps z, so with x=1, y=2, z=5, w=3
        // the path ends at (3, 5).
        builder.lineTo(x, y)
        builder.verticalLineTo(z)
        builder.horizontalLineTo(w)
    }

    /** Add a line-to followed by a horizontal-relative line and a close-path segment. */
    fun addLineHorizontalClose(builder: PathBuilder, x: Float, y: Float, z: Float) {
        // The relative step is measured from (x, y), so the edge ends at (x + z, y), and close()
        // then draws back to the subpath's start.
        builder.lineTo(x, y)
        builder.horizontalLineToRelative(z)
        builder.close()
    }

    /** Add a line-to, a vertical-to line and a relative horizontal offset. */
    fun addLineVerticalRelativeHorizontal(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        // Only the last step is relative. With x=1, y=2, z=5, w=3 the path ends at (4, 5).
        builder.lineTo(x, y)
        builder.verticalLineTo(z)
        builder.horizontalLineToRelative(w)
    }

    /** Add a horizontal-relative line, a vertical-to line, a line-to segment and a close-path segment. */
    fun addHorizontalVerticalLineClose(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        // The first two steps depend on the current point before the call; only the lineTo
        // endpoint is fixed.
        builder.horizontalLineToRelative(x)
        builder.verticalLineTo(y)
        builder.lineTo(z, w)
        builder.close()
    }

    /** Add a vertical-relative line followed by a horizontal-relative line and two absolute line segments, then close. */
    fun addVerticalHorizontalLoopClose(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        // With the current point at (0, 0) and x=2, y=3, z=6, w=1, the points are (0,2), (3,2),
        // (3,6) and then (1,6) before closing.
        builder.verticalLineToRelative(x)
        builder.horizontalLineToRelative(y)
        builder.verticalLineTo(z)
        builder.horizontalLineTo(w)
        builder.close()
    }

    /**
     * Add a vertical-relative line, a relative line and a vertical-to line, close the path,
     * then return the path as a list of path nodes. */
    fun buildVerticalDiagonalNodes(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float): List<PathNode> {
        // nodes also holds every segment added to this builder before the call, not just these
        // four.
        builder.verticalLineToRelative(x)
        builder.lineToRelative(y, z)
        builder.verticalLineTo(w)
        builder.close()
        return builder.nodes
    }

    /** Add a horizontal-relative line followed by a diagonal-relative line and a horizontal-to segment, then close. */
    fun addHorizontalDiagonalClose(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        builder.horizontalLineToRelative(x)
        builder.lineToRelative(y, z)
        builder.horizontalLineTo(w)
        builder.close()
    }

    /**
     * Return a hash code incorporating a list and two integers: `(list.hashCode() + a) * b`.
     */
    fun combineListHash(list: List<*>, a: Int, b: Int): Int {
        // Int arithmetic wraps on overflow. An empty list hashes to 1, so a=0 and b=31 give 31.
        return (list.hashCode() + a) * b
    }

    /** Create a path builder that first moves to (x,y), then does vertical-to (z), horizontal-relative (w) and vertical-to (v). */
    fun createMovedPath(x: Float, y: Float, z: Float, w: Float, v: Float): PathBuilder {
        // A fresh builder is made on each call, and the caller adds further segments to it.
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.verticalLineTo(z)
        builder.horizontalLineToRelative(w)
        builder.verticalLineTo(v)
        return builder
    }

    /** Return the request listener at the given index. */
    fun getRequestListener(metadata: RequestMetadata, index: Int): Any? {
        // No bounds check is done here, so index must be valid for the request's listeners.
        return metadata.request.listeners[index]
    }

    /** Concatenate [text], [string] and [ch]. */
    fun concatWithChar(text: String, ch: Char, string: String?): String {
        // The optional string is appended before ch, whatever the parameter order. A null string
        // adds the text "null".
        return StringBuilder(text)
            .append(string)
            .append(ch)
            .toString()
    }

    /** Concatenate [text], [long] and [ch]. */
    fun concatLongChar(text: String, long: Long, ch: Char): String = StringBuilder(text)
        .append(long)
        .append(ch)
        .toString()

    /** Concatenate four strings. */
    fun concatStrings(text: String, first: String?, second: String?, third: String?): String =
        StringBuilder(text)
            .append(first)
            .append(second)
            .append(third)
            .toString()

    /** Append a Map to a StringBuilder, then a Char. */
    fun appendMapChar(builder: StringBuilder, map: Map<*, *>?, ch: Char): String {
        // The builder is changed in place, and the result includes anything it already held. A
        // null map appends "null".
        builder.append(map)
        builder.append(ch)
        return builder.toString()
    }

    /** Start a StringBuilder with [text], then append [first], [separator], [second] and [suffix]. */
    fun buildIntPairText(text: String, first: Int, second: Int, separator: String?, suffix: String?): StringBuilder =
        StringBuilder(text)
            .append(first)
            .append(separator)
            .append(second)
            .append(suffix)

    /** Put a new empty list into [map] under [key] and return it. */
    fun putNewListForKey(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        // Any value already under key is replaced. The returned list is the same instance that is
        // stored, so adding to it also updates the map.
        val result = ArrayList<Any?>()
        map[key] = result
        return result
    }

    /** Add a relative line followed by a close-path and return the path as a list of path nodes. */
    fun closeRelativeLineNodes(builder: PathBuilder, x: Float, y: Float): List<PathNode> {
        builder.lineToRelative(x, y)
        builder.close()
        return builder.nodes
    }

    /** Add a vertical-relative line followed by a horizontal-relative line, a vertical-relative line, and a horizontal-to line,
     * then close the path, and return the path as a list of path nodes. */
    fun closeRelativeZigzagNodes(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float): List<PathNode> {
        builder.verticalLineToRelative(x)
        builder.horizontalLineToRelative(y)
        builder.verticalLineToRelative(z)
        builder.horizontalLineTo(w)
        builder.close()
        return builder.nodes
    }

    /**
     * saveCount should be a count returned by an earlier save on this same canvas. Every save
     * above it is undone.
     */
    fun restoreCanvasToCount(canvas: Canvas, saveCount: Int) {
        canvas.restoreToCount(saveCount)
    }

    /** Release a camera session wrapper through whichever close or release mechanism its runtime type provides. */
    fun releaseSessionWrapper(wrapper: CameraCaptureSessionWrapper) {
        // Viewed as Any so that the final MediaDrm type can be tested as well
        val resource: Any = wrapper
        // Branches are tested top to bottom, so an object that is also AutoCloseable is closed
        // even if a later branch would match. Any unlisted type throws.
        when (resource) {
            is AutoCloseable -> resource.close()

            is ExecutorService -> {
                // The shared common pool is never shut down, and an executor that has already
                // terminated needs no work.
                if (resource !== ForkJoinPool.commonPool() && !resource.isTerminated) {
                    resource.shutdown()
                    var interrupted = false
                    while (true) {
                        try {
                            // The wait repeats in one-day slices. The loop ends only when
                            // awaitTermination reports termination.
                            if (resource.awaitTermination(1, TimeUnit.DAYS)) break
                        } catch (e: InterruptedException) {
                            // Only the first interrupt escalates to shutdownNow(). Later
                            // interrupts just go back to waiting.
                            if (!interrupted) {
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        // The interrupt status is restored so that callers still see the interrupt
                        // that was swallowed while waiting.
                        Thread.currentThread().interrupt()
                    }
                }
            }

            is TypedArray -> resource.recycle()
            is MediaMetadataRetriever -> resource.release()
            is MediaDrm -> resource.release()
            else -> CloseHelpers.throwIllegalArgument()
        }
    }

    /** Release an image writer wrapper through whichever close or release mechanism its runtime type provides. */
    fun releaseImageWriter(wrapper: ImageWriterWrapper) {
        // Viewed as Any so that the final MediaDrm type can be tested as well
        val resource: Any = wrapper
        // This follows the same branch order and executor shutdown rules as releaseSessionWrapper,
        // and also throws for unlisted types.
        when (resource) {
            is AutoCloseable -> resource.close()

            is ExecutorService -> {
                if (resource !== ForkJoinPool.commonPool() && !resource.isTerminated) {
                    resource.shutdown()
                    var interrupted = false
                    while (true) {
                        try {
                            if (resource.awaitTermination(1, TimeUnit.DAYS)) break
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            is TypedArray -> resource.recycle()

            is MediaMetadataRetriever -> resource.release()

            is MediaDrm -> resource.release()

            else -> CloseHelpers.throwIllegalArgument()
        }
    }

    /** Whether the available capabilities of [metadata] contain [index]; [cameraMetadata] is only null-checked. */
    fun containsCapability(
        cameraMetadata: CameraMetadata,
        companion: CameraMetadata.Companion,
        metadata: CameraMetadata,
        index: Int): Boolean {
        // with(companion) brings the companion's extension members into scope, so
        // availableCapabilities is resolved on metadata.
        return with(companion) { metadata.availableCapabilities }.contains(index)
    }

    /** Whether [id] is the Kotlin class of [javaClass]; [receiverType] is only null-checked. */
    fun isKotlinClassOf(receiverType: KClass<*>, javaClass: Class<*>, id: KClass<*>?): Boolean {
        // A null id always gives false, because javaClass.kotlin is never null.
        return id == javaClass.kotlin
    }

    /** Create a path builder that first moves to (x,y), then does horizontal-to (z) and line-to (w,v). */
    fun createHorizontalLinePath(x: Float, y: Float, z: Float, w: Float, v: Float): PathBuilder {
        // With x=0, y=0, z=4, w=4, v=2, the path runs (0,0) → (4,0) → (4,2).
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.horizontalLineTo(z)
        builder.lineTo(w, v)
        return builder
    }

    /** Add a line-to, a vertical-to line, and close the path. */
    fun addLineVerticalClose(builder: PathBuilder, x: Float, y: Float, z: Float) {
        // The vertical segment keeps x, so the edge ends at (x, z) before closing.
        builder.lineTo(x, y)
        builder.verticalLineTo(z)
        builder.close()
    }

    /** Add a relative line plus vertical-to and horizontal-relative segments. */
    fun addRelativeLineVerticalHorizontal(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        // The relative line is measured from the current point, and the later steps then build on
        // where it ends.
        builder.lineToRelative(x, y)
        builder.verticalLineTo(z)
        builder.horizontalLineToRelative(w)
    }

    /** Add a line-to with horizontal-then-vertical line-to segments. */
    fun addLineHorizontalVertical(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        builder.lineTo(x, y)
        builder.horizontalLineTo(z)
        builder.verticalLineTo(w)
    }

    /** Add a horizontal-to line, vertical-relative line, horizontal-relative line, and vertical-relative line. */
    fun addHorizontalVerticalZigzag(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        // Only the first step is absolute. With x=2, y=1, z=3, w=-1 and the current point at (0,
        // 0), the path ends at (5, 0).
        builder.horizontalLineTo(x)
        builder.verticalLineToRelative(y)
        builder.horizontalLineToRelative(z)
        builder.verticalLineToRelative(w)
    }

    /** Add a vertical-to line, horizontal-relative line, vertical-relative line, and horizontal-relative line. */
    fun addVerticalHorizontalZigzag(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        // Only the first step is absolute. The three relative offsets add up from (current x, x).
        builder.verticalLineTo(x)
        builder.horizontalLineToRelative(y)
        builder.verticalLineToRelative(z)
        builder.horizontalLineToRelative(w)
    }

    /** Add a vertical-relative line, horizontal-relative line, vertical-relative line, and a horizontal-to line. */
    fun addRelativeVerticalHorizontalZigzag(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        // The last step is absolute, so the path ends at x = w whatever the earlier offsets were.
        builder.verticalLineToRelative(x)
        builder.horizontalLineToRelative(y)
        builder.verticalLineToRelative(z)
        builder.horizontalLineTo(w)
    }
}
