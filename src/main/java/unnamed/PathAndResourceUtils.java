/*
 * Static helpers of three kinds: PathBuilder sequences that append line, move and close commands,
 * small arithmetic and StringBuilder formatters, and routines that release a resource by checking
 * its runtime type. The path helpers never reset the builder, so each continues from its current
 * point and the order of calls decides the shape. The release routines test AutoCloseable,
 * ExecutorService, TypedArray, MediaMetadataRetriever and MediaDrm in that order, so the first
 * match wins, and anything else, null included, reaches RsaSsaPssDispatcher.throwIllegalArgument.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.camera.camera2.pipe.FrameCapture;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;

public abstract class PathAndResourceUtils {
    /**
     * Relative legs start from the current point and absolute ones land on fixed coordinates. From
     * (2,2) with dx=4, dy=4, x=2, y=2 the path visits (6,2), (6,6), (2,6) and (2,2), and close
     * joins the subpath start, giving a 4 by 4 square.
     */
    public static void addRectPath(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.close();
    }
    public static void addStepPath(PathBuilder builder, float dy, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
    }
    /**
     * Draws a horizontal edge dx long and a line to (x, y), then closes back to the subpath start,
     * which forms a triangle when the current point is that start.
     */
    public static void addTrianglePath(PathBuilder builder, float dx, float x, float y) {
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x, y);
        builder.close();
    }
    public static void addClosedStepPath(PathBuilder builder, float dy, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.close();
    }
    /**
     * Shifts v by -scale, multiplies by offset1 and adds offset2: v=5, scale=1, offset1=2,
     * offset2=3 gives (5-1)*2+3 = 11.
     */
    public static double scaleAndOffset(double v, double scale, double offset1, double offset2) {
        return (v - scale) * offset1 + offset2;
    }

    /**
     * Computes (c - a*b) * scale: a=2, b=3, c=10, scale=0.5 gives (10-6)*0.5 = 2.
     */
    public static float computeScaledDifference(float a, float b, float c, float scale) {
        return (c - a * b) * scale;
    }

    /**
     * Adds config to combo, appends newCombo (not combo) to the raw list and returns a newly
     * constructed SurfaceCombination.
     */
    public static SurfaceCombination addCombination(SurfaceCombination combo, SurfaceConfig config, ArrayList list, SurfaceCombination newCombo) {
        combo.addSurfaceConfig(config);
        list.add(newCombo);
        return new SurfaceCombination();
    }

    public static PathBuilder createMovePath(float startX, float startY, float endX, float endY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(endX);
        builder.verticalLineTo(endY);
        return builder;
    }

    /**
     * After the move and an absolute vertical leg to startY2, the last point is offset by (relX,
     * relY): from (1,1) to (1,5), then relX=2, relY=-1 ends at (3,4).
     */
    public static PathBuilder createMoveLinePath(float startX, float startY, float startY2, float relX, float relY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineTo(startY2);
        builder.lineToRelative(relX, relY);
        return builder;
    }

    /**
     * Integer.toHexString prints the value as unsigned lowercase hex, so 255 becomes ff and -1
     * becomes ffffffff. The result is the builder's whole content, not only the new digits.
     */
    public static String appendHexString(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    /**
     * A null prefix throws NullPointerException from the StringBuilder constructor; otherwise
     * prefix "id=" and 42 give "id=42".
     */
    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Order is prefix, num1, mid, num2, suffix: ("r", 3, 4, "x", "") gives "r3x4".
     */
    public static String buildKeyString(String prefix, int num1, int num2, String mid, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(num1);
        sb.append(mid);
        sb.append(num2);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Appending the fragment goes through String.valueOf, so its toString is used and a null
     * fragment becomes the text null.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(fragment);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * y2 is passed to horizontalLineTo, so it acts as an absolute x coordinate; the path is closed
     * before its node list is returned.
     */
    public static List closePathNodes(PathBuilder builder, float y1, float y2) {
        builder.verticalLineTo(y1);
        builder.horizontalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    public static List closeLinePathNodes(PathBuilder builder, float dy, float relX, float relY) {
        builder.verticalLineToRelative(dy);
        builder.lineTo(relX, relY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The exception is only created if SnapshotStateMapKt.unsupported() returns normally, and it
     * is returned rather than thrown, leaving the throw to the caller.
     */
    public static KotlinNothingValueException throwUnsupported() {
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }
    /**
     * Releases by the first matching type; any throwable raised inside, checked or not, leaves
     * unchanged through sneakyThrow.
     */
    public static void closeQuietly(FrameCapture capture) {
        try {
            if (capture instanceof AutoCloseable) {
                capture.close();
                return;
            }
            if (capture instanceof ExecutorService) {
                ExecutorService exec = (ExecutorService) capture;
                // Shutdown has no effect on the common pool, so it is left alone and only other
                // executors are shut down.
                if (exec != ForkJoinPool.commonPool()) {
                    boolean terminated = exec.isTerminated();
                    if (!terminated) {
                        exec.shutdown();
                        boolean interrupted = false;
                        // Waits in one-day slices until termination. The first interrupt escalates
                        // to shutdownNow, later ones are ignored, and the loop keeps waiting
                        // either way.
                        while (!terminated) {
                            try {
                                terminated = exec.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) { exec.shutdownNow(); interrupted = true; }
                            }
                        }
                        // Restores the interrupt status swallowed above, so the calling thread
                        // still sees it.
                        if (interrupted) Thread.currentThread().interrupt();
                    }
                }
                return;
            }
            if (capture instanceof TypedArray) {
                TypedArray ta = (TypedArray) capture;
                ta.recycle();
                return;
            }
            if (capture instanceof MediaMetadataRetriever) {
                MediaMetadataRetriever r = (MediaMetadataRetriever) capture;
                r.release();
                return;
            }
            if ((Object) capture instanceof MediaDrm) {
                MediaDrm d = (MediaDrm) (Object) capture;
                d.release();
                return;
            }
            // Reached for null and for any type not handled above.
            RsaSsaPssDispatcher.throwIllegalArgument();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Draws an absolute vertical leg to x1 and closes that subpath, then starts a new one at (y1,
     * x2), with y1 as the x coordinate.
     */
    public static void closeAndMove(PathBuilder b, float x1, float y1, float x2) {
        b.verticalLineTo(x1);
        b.close();
        b.moveTo(y1, x2);
    }
    public static void addRelativeZigzag(PathBuilder builder, float dx1, float dy1, float dy2, float x) {
        builder.lineToRelative(dx1, dy1);
        builder.verticalLineToRelative(dy2);
        builder.horizontalLineTo(x);
    }

    /**
     * The parameter is already AutoCloseable, so for any non-null argument the first branch runs
     * close; null fails every instanceof test and reaches the final call.
     */
    public static void closeResource(AutoCloseable closeable) {
        try {
            if (closeable instanceof AutoCloseable) {
                closeable.close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService exec = (ExecutorService) closeable;
                if (exec != ForkJoinPool.commonPool()) {
                    boolean terminated = exec.isTerminated();
                    if (!terminated) {
                        exec.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try { terminated = exec.awaitTermination(1, TimeUnit.DAYS); }
                            catch (InterruptedException e) { if (!interrupted) { exec.shutdownNow(); interrupted = true; } }
                        }
                        if (interrupted) Thread.currentThread().interrupt();
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                TypedArray ta = (TypedArray) closeable;
                ta.recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                MediaMetadataRetriever r = (MediaMetadataRetriever) closeable;
                r.release();
                return;
            }
            if (closeable instanceof MediaDrm) {
                MediaDrm d = (MediaDrm) closeable;
                d.release();
                return;
            }
            RsaSsaPssDispatcher.throwIllegalArgument();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Declares IOException, yet any throwable from close or the executor wait is rethrown
     * unchanged through sneakyThrow, including other checked types.
     */
    public static void closeObject(Object obj) throws IOException {
        try {
            if (obj instanceof AutoCloseable) {
                AutoCloseable ac = (AutoCloseable) obj;
                ac.close();
                return;
            }
            if (obj instanceof ExecutorService) {
                ExecutorService exec = (ExecutorService) obj;
                if (exec != ForkJoinPool.commonPool()) {
                    boolean terminated = exec.isTerminated();
                    if (!terminated) {
                        exec.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try { terminated = exec.awaitTermination(1, TimeUnit.DAYS); }
                            catch (InterruptedException e) {
                                if (!interrupted) { exec.shutdownNow(); interrupted = true; }
                            }
                        }
                        if (interrupted) Thread.currentThread().interrupt();
                    }
                }
                return;
            }
            if (obj instanceof TypedArray) {
                TypedArray ta = (TypedArray) obj;
                ta.recycle();
                return;
            }
            if (obj instanceof MediaMetadataRetriever) {
                MediaMetadataRetriever r = (MediaMetadataRetriever) obj;
                r.release();
                return;
            }
            if (obj instanceof MediaDrm) {
                MediaDrm d = (MediaDrm) obj;
                d.release();
                return;
            }
            RsaSsaPssDispatcher.throwIllegalArgument();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Computes (v*a + offset) / divisor: v=2, a=3, offset=4, divisor=5 gives 10/5 = 2. A divisor
     * of 0 yields infinity or NaN under double division, with no exception.
     */
    public static double scaleOffsetDivide(double v, double a, double offset, double divisor) {
        return (v * a + offset) / divisor;
    }

    /**
     * relStep goes to horizontalLineTo, so it is an absolute x: from (1,1), dx=3 and dy=2 reach
     * (4,3), then relStep=0 ends at (0,3) with the path open.
     */
    public static PathBuilder createRelativePath(float startX, float startY, float dx, float dy, float relStep) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(relStep);
        return builder;
    }

    /**
     * From (0,0), dy1=2, dx=3, dy2=0 visits (0,2), (3,2) and (3,0), then closes to (0,0) before
     * returning the node list.
     */
    public static List addNodesPath(PathBuilder builder, float dy1, float dx, float dy2) {
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(dy2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Same type dispatch as closeQuietly but without the catch, so exceptions from close propagate
     * through the declared Exception.
     */
    public static void closeCapture(FrameCapture capture) throws Exception {
        if (capture instanceof AutoCloseable) { capture.close(); return; }
        if (capture instanceof ExecutorService) {
            ExecutorService exec = (ExecutorService) capture;
            if (exec != ForkJoinPool.commonPool()) {
                boolean terminated = exec.isTerminated();
                if (!terminated) {
                    exec.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try { terminated = exec.awaitTermination(1, TimeUnit.DAYS); }
                        catch (InterruptedException e) { if (!interrupted) { exec.shutdownNow(); interrupted = true; } }
                    }
                    if (interrupted) Thread.currentThread().interrupt();
                }
            }
            return;
        }
        if (capture instanceof TypedArray) {
            TypedArray ta = (TypedArray) capture;
            ta.recycle();
            return;
        }
        if (capture instanceof MediaMetadataRetriever) {
            MediaMetadataRetriever r = (MediaMetadataRetriever) capture;
            r.release();
            return;
        }
        if ((Object) capture instanceof MediaDrm) {
            MediaDrm d = (MediaDrm) (Object) capture;
            d.release();
            return;
        }
        RsaSsaPssDispatcher.throwIllegalArgument();
    }
    /**
     * Closes the current subpath first, so the move and the relative vertical leg start a fresh
     * subpath at (v, a) and end at (v, a+b2).
     */
    public static void closeAndMoveRel(PathBuilder b, float v, float a, float b2) {
        b.close(); b.moveTo(v, a); b.verticalLineToRelative(b2);
    }
    /**
     * Two relative legs followed by two absolute ones: from (1,1), dx1=2 and dy1=2 reach (3,3),
     * then dx2=0 and dy2=0 pass (0,3) and end at (0,0), with the path left open.
     */
    public static void addMixedPath(PathBuilder builder, float dx1, float dy1, float dx2, float dy2) {
        builder.horizontalLineToRelative(dx1);
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineTo(dx2);
        builder.verticalLineTo(dy2);
    }
    /**
     * Like addNodesPath but without the close or the node list, so the subpath stays open at the
     * absolute y dy2.
     */
    public static void addZigzagPath(PathBuilder builder, float dy1, float dx, float dy2) {
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(dy2);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
