package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.common.util.Log;

import de.daldaro.core.mobile.ui.uitext.UiText;

import java.util.List;

import okio.Path;

/**
 * Short static helpers that emit fixed sequences of PathBuilder commands, plus a few that assemble
 * strings or a hash from given parts. A path helper extends a caller's builder and returns
 * nothing, returns the builder, or ends with getNodes to hand back the node list. The ones that
 * create a new PathBuilder begin with moveTo, so the first segment has a start point. Methods
 * ending in To take absolute coordinates, those ending in ToRelative take offsets from the current
 * point, and each helper keeps the argument order of the calls it makes.
 */
public abstract class PathAndTextHelpers {

    /**
     * Closes the current subpath before moving, so the new start opens a separate subpath; for
     * example n=1, n2=1, n3=4, n4=-2 reach (5,1) and then (5,-1).
     */
    public static void closeMoveHorizontalVerticalRelative(final PathBuilder pathBuilder, final float n, final float n2, final float n3, final float n4) {
        pathBuilder.close();
        pathBuilder.moveTo(n, n2);
        pathBuilder.horizontalLineToRelative(n3);
        pathBuilder.verticalLineToRelative(n4);
    }

    /**
     * The middle step is relative, but the outer two are absolute x values: n=10, n2=3, n3=2 from
     * (0,0) go to (10,0), (10,3) and then (2,3).
     */
    public static void horizontalVerticalRelativeHorizontal(final PathBuilder pathBuilder, final float n, final float n2, final float n3) {
        pathBuilder.horizontalLineTo(n);
        pathBuilder.verticalLineToRelative(n2);
        pathBuilder.horizontalLineTo(n3);
    }

    public static void absoluteLinePairClose(final PathBuilder pathBuilder, final float n, final float n2, final float n3, final float n4) {
        pathBuilder.lineTo(n, n2);
        pathBuilder.lineTo(n3, n4);
        pathBuilder.close();
    }

    /**
     * All four steps are offsets: from (0,0), the values 2, 3, -2, 1 give (0,2), (3,2), (3,0) and
     * (4,0).
     */
    public static void zigzagRelative(final PathBuilder pathBuilder, final float v, final float v1, final float v2, final float v3) {
        pathBuilder.verticalLineToRelative(v);
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineToRelative(v3);
    }

    /**
     * Adds n to the text's hashCode and multiplies by n2 in int arithmetic, so large values wrap;
     * hash 10, n 3 and n2 31 give 403.
     */
    public static int combineHash(final UiText uiText, final int n, final int n2) {
        return (uiText.hashCode() + n) * n2;
    }

    /**
     * Starts a fresh builder and returns it open for more commands: the arguments 1, 2, 5, 3, -4
     * give (1,2), (5,2), (5,5) and (1,5).
     */
    public static PathBuilder createPathSegments(final float n, final float n2, final float n3, final float n4, final float n5) {
        final PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(n, n2);
        pathBuilder.horizontalLineTo(n3);
        pathBuilder.verticalLineToRelative(n4);
        pathBuilder.horizontalLineToRelative(n5);
        return pathBuilder;
    }

    /**
     * Booleans are appended as the words true and false. The returned string includes anything sb
     * already held, and sb itself keeps the appended text.
     */
    public static String appendAndToString(final StringBuilder sb, final boolean b, final String s, final boolean b2, final String s2) {
        sb.append(b);
        sb.append(s);
        sb.append(b2);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Wraps the path's string form between prefix s and suffix s2.
     */
    public static String formatPathString(final Path path, final String s, final String s2) {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(path);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string so callers can keep appending; the int goes in as
     * decimal digits after s3.
     */
    public static StringBuilder buildConcatenation(final String s, final String s2, final String s3, final int i, final String s4) {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(s2);
        sb.append(s3);
        sb.append(i);
        sb.append(s4);
        return sb;
    }

    /**
     * Returns only the node list for a start point and two relative legs; the builder itself is
     * not kept.
     */
    public static List createPathNodes(final float n, final float n2, final float n3, final float n4) {
        final PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(n, n2);
        pathBuilder.horizontalLineToRelative(n3);
        pathBuilder.verticalLineToRelative(n4);
        return pathBuilder.getNodes();
    }

    /**
     * Closing after the vertical leg joins the end back to the subpath's start before the nodes
     * are read.
     */
    public static List closeWithVertical(final PathBuilder pathBuilder, final float n) {
        pathBuilder.verticalLineToRelative(n);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List lineRelativeVerticalAbsoluteClose(final PathBuilder pathBuilder, final float n, final float n2, final float n3) {
        pathBuilder.lineToRelative(n, n2);
        pathBuilder.verticalLineTo(n3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List lineRelativePairClose(final PathBuilder pathBuilder, final float n, final float n2, final float n3, final float n4) {
        pathBuilder.lineToRelative(n, n2);
        pathBuilder.lineToRelative(n3, n4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void appendIntPair(final int i, final int j, final String s, final String s2, final StringBuilder sb) {
        sb.append(i);
        sb.append(s);
        sb.append(j);
        sb.append(s2);
    }

    /**
     * s2 is the log tag and s followed by n is the message, so n 404, s "code " and tag "Net" log
     * "code 404" under Net.
     */
    public static void logWarning(final int n, final String s, final String s2) {
        Log.w(s2, new StringBuilder(s).append(n).toString());
    }

    public static void closeMoveHorizontal(final PathBuilder pathBuilder, final float n, final float b, final float n2) {
        pathBuilder.close();
        pathBuilder.moveTo(n, b);
        pathBuilder.horizontalLineTo(n2);
    }

    /**
     * Mixes modes: the first leg and the diagonal are offsets, and the last leg ends at absolute x
     * n4.
     */
    public static void horizontalLineLineHorizontal(final PathBuilder pathBuilder, final float n, final float n2, final float n3, final float n4) {
        pathBuilder.horizontalLineToRelative(n);
        pathBuilder.lineToRelative(n2, n3);
        pathBuilder.horizontalLineTo(n4);
    }

    public static void appendListAndFlags(final StringBuilder sb, final List list, final String s, final boolean b, final String s2) {
        sb.append(list);
        sb.append(s);
        sb.append(b);
        sb.append(s2);
    }

    public static void appendBoolPair(final StringBuilder sb, final boolean b, final String s, final boolean b2, final String s2) {
        sb.append(b);
        sb.append(s);
        sb.append(b2);
        sb.append(s2);
    }

    public static List createVerticalHorizontalNodes(final float n, final float n2, final float n3, final float n4) {
        final PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(n, n2);
        pathBuilder.verticalLineToRelative(n3);
        pathBuilder.horizontalLineToRelative(n4);
        return pathBuilder.getNodes();
    }

    public static List lineRelativeVerticalRelativeClose(final PathBuilder pathBuilder, final float n, final float n2, final float n3) {
        pathBuilder.lineToRelative(n, n2);
        pathBuilder.verticalLineToRelative(n3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The first point is absolute and the second is an offset from it: (2,2) followed by (3,-1)
     * ends at (5,1) before closing.
     */
    public static List linePairClose(final PathBuilder pathBuilder, final float n, final float n2, final float n3, final float n4) {
        pathBuilder.lineTo(n, n2);
        pathBuilder.lineToRelative(n3, n4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Ends with moveTo, which leaves the builder at (b, n2), ready for the caller's next subpath.
     */
    public static void verticalCloseMove(final PathBuilder pathBuilder, final float n, final float b, final float n2) {
        pathBuilder.verticalLineToRelative(n);
        pathBuilder.close();
        pathBuilder.moveTo(b, n2);
    }

    public static void lineHorizontalVertical(final PathBuilder pathBuilder, final float n, final float n2, final float n3, final float n4) {
        pathBuilder.lineTo(n, n2);
        pathBuilder.horizontalLineTo(n3);
        pathBuilder.verticalLineToRelative(n4);
    }

    public static List lineHorizontalVerticalClose(final PathBuilder pathBuilder, final float n, final float n2, final float n3, final float n4) {
        pathBuilder.lineTo(n, n2);
        pathBuilder.horizontalLineToRelative(n3);
        pathBuilder.verticalLineToRelative(n4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void verticalZigzagClose(final PathBuilder pathBuilder, final float n, final float n2, final float n3) {
        pathBuilder.verticalLineToRelative(n);
        pathBuilder.horizontalLineToRelative(n2);
        pathBuilder.verticalLineToRelative(n3);
        pathBuilder.close();
    }

    public static void horizontalMoveHorizontal(final PathBuilder pathBuilder, final float n, final float b, final float n2, final float n3) {
        pathBuilder.horizontalLineTo(n);
        pathBuilder.moveTo(b, n2);
        pathBuilder.horizontalLineTo(n3);
    }

    public static void verticalHorizontalVertical(final PathBuilder pathBuilder, final float n, final float n2, final float n3) {
        pathBuilder.verticalLineToRelative(n);
        pathBuilder.horizontalLineTo(n2);
        pathBuilder.verticalLineToRelative(n3);
    }

    public static void lineVerticalHorizontalRelative(final PathBuilder pathBuilder, final float n, final float n2, final float n3, final float n4) {
        pathBuilder.lineToRelative(n, n2);
        pathBuilder.verticalLineToRelative(n3);
        pathBuilder.horizontalLineToRelative(n4);
    }

    /**
     * Both sides of the first corner are absolute, vertical to y n and then horizontal to x n2;
     * only the last leg is relative.
     */
    public static void verticalAbsoluteHorizontal(final PathBuilder pathBuilder, final float n, final float n2, final float n3) {
        pathBuilder.verticalLineTo(n);
        pathBuilder.horizontalLineTo(n2);
        pathBuilder.verticalLineToRelative(n3);
    }
}
