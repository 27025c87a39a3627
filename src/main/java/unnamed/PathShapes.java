/*
 * Static helpers that shorten vector path drawing in Compose. The start methods create a
 * PathBuilder, move to a first point and add segments. The draw, stroke and close methods append a
 * fixed sequence of segments to a builder the caller owns. The Nodes methods return a builder's
 * node list. Relative commands take offsets from the current point and absolute ones take
 * coordinates, so the order of calls decides where each segment ends. Two methods are outside path
 * drawing: one appends a key's class to a StringBuilder, and the other ends two Composer nodes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.crypto.tink.Key;

import java.util.List;

public abstract class PathShapes {
    /**
     * Starting at (0,0), with f=10, f2=5, f3=20 and f4=2, the path goes to (0,10), (5,10), (5,20)
     * and then (2,20). Only the second step is relative.
     */
    public static void strokeVerticalHorizontal(PathBuilder first, float f, float f2, float f3, float f4) {
        first.verticalLineTo(f);
        first.horizontalLineToRelative(f2);
        first.verticalLineTo(f3);
        first.horizontalLineTo(f4);
    }

    /**
     * Closing first ends the current subpath, so the move starts a new one at (f, f2) and the line
     * is an offset from there. For example, (4,4) with offset (2,-1) ends at (6,3).
     */
    public static void closeAndLineTo(PathBuilder first, float f, float f2, float f3, float f4) {
        first.close();
        first.moveTo(f, f2);
        first.lineToRelative(f3, f4);
    }

    public static void drawVerticalDiagonal(PathBuilder first, float f, float f2, float f3, float f4) {
        first.verticalLineTo(f);
        first.lineToRelative(f2, f3);
        first.verticalLineToRelative(f4);
    }

    /**
     * Unlike drawVerticalDiagonal, the first vertical step here is relative and the last is
     * absolute. From (1,1), with f=2, f2=3, f3=1 and f4=0, the path reaches (1,3), (4,4) and then
     * (4,0).
     */
    public static void drawRelativeVerticalDiagonal(PathBuilder first, float f, float f2, float f3, float f4) {
        first.verticalLineToRelative(f);
        first.lineToRelative(f2, f3);
        first.verticalLineTo(f4);
    }

    public static PathBuilder startHorizontalPath(float f, float f2, float f3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        return pathBuilder;
    }

    public static PathBuilder startLinePath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        return pathBuilder;
    }

    /**
     * The trailing move repositions without drawing. From moveTo(0,0), with f3=5, f4=2 and f5=-5,
     * the path draws to (0,5) and then sits at (2,0).
     */
    public static PathBuilder startVerticalMovePath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.moveToRelative(f4, f5);
        return pathBuilder;
    }

    /**
     * Appends the key's runtime class rather than any key data. The caller's builder is modified,
     * and its whole text, including earlier content, is returned.
     */
    public static String keyClassName(Key key, StringBuilder first) {
        first.append(key.getClass());
        return first.toString();
    }

    /**
     * The builder is discarded and only its nodes are returned, so nothing can be appended to this
     * path afterwards.
     */
    public static List linePathNodes(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        return pathBuilder.getNodes();
    }

    /**
     * Closes back to the subpath's start after the vertical step. The returned list holds every
     * node in the builder, not only the three added here.
     */
    public static List closedPathNodes(PathBuilder first, float f, float f2) {
        first.horizontalLineToRelative(f);
        first.verticalLineTo(f2);
        first.close();
        return first.getNodes();
    }

    /**
     * The current point is the first corner and the two lineTo points are the other two. close
     * then draws the third side.
     */
    public static List closedTrianglePathNodes(PathBuilder first, float f, float f2, float f3, float f4) {
        first.lineTo(f, f2);
        first.lineTo(f3, f4);
        first.close();
        return first.getNodes();
    }

    public static void drawHorizontalStep(PathBuilder first, float f, float f2, float f3) {
        first.horizontalLineTo(f);
        first.verticalLineToRelative(f2);
        first.horizontalLineToRelative(f3);
    }

    public static void drawStepZigzag(PathBuilder first, float f, float f2, float f3, float f4) {
        first.horizontalLineToRelative(f);
        first.verticalLineTo(f2);
        first.horizontalLineTo(f3);
        first.verticalLineToRelative(f4);
    }

    /**
     * Ends two Composer nodes in a row, so two nodes must be open when it is called. It then
     * returns whether ComposerKt reports a trace in progress.
     */
    public static boolean endNodesAndCheckTrace(Composer first) {
        first.endNode();
        first.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static PathBuilder startRelativeLinePath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        return pathBuilder;
    }

    /**
     * From (0,0), with f3=4, f4=6 and f5=2, the path draws to (4,0), (4,6) and then (6,6).
     */
    public static PathBuilder startStepPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.horizontalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * Same as closedPathNodes, except that the horizontal step is absolute.
     */
    public static List closedAbsoluteStepNodes(PathBuilder first, float f, float f2) {
        first.horizontalLineTo(f);
        first.verticalLineTo(f2);
        first.close();
        return first.getNodes();
    }

    public static void drawRelativeStep(PathBuilder first, float f, float f2, float f3) {
        first.horizontalLineToRelative(f);
        first.verticalLineToRelative(f2);
        first.horizontalLineTo(f3);
    }

    public static void drawAlternatingStep(PathBuilder first, float f, float f2, float f3, float f4) {
        first.horizontalLineToRelative(f);
        first.verticalLineTo(f2);
        first.horizontalLineToRelative(f3);
        first.verticalLineToRelative(f4);
    }

    public static void drawMoveStep(PathBuilder first, float f, float f2, float f3, float f4) {
        first.moveTo(f, f2);
        first.horizontalLineTo(f3);
        first.verticalLineToRelative(f4);
    }

    /**
     * The vertical line finishes the old subpath before close. The horizontal line after moveTo
     * begins the next subpath.
     */
    public static void closeAndMoveHorizontal(PathBuilder first, float f, float f2, float f3, float f4) {
        first.verticalLineTo(f);
        first.close();
        first.moveTo(f2, f3);
        first.horizontalLineTo(f4);
    }

    public static void drawRelativeMoveStep(PathBuilder first, float f, float f2, float f3, float f4) {
        first.moveTo(f, f2);
        first.horizontalLineToRelative(f3);
        first.verticalLineToRelative(f4);
    }

    public static void closeAndMoveRelativeHorizontal(PathBuilder first, float f, float f2, float f3, float f4) {
        first.verticalLineTo(f);
        first.close();
        first.moveTo(f2, f3);
        first.horizontalLineToRelative(f4);
    }

    /**
     * All three steps are relative, so the shape is the same wherever (f, f2) places it. For
     * example, from (1,1) with f3=3, f4=3 and f5=-3, the path reaches (4,1), (4,4) and then (1,4).
     */
    public static PathBuilder startRelativeStepPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineToRelative(f5);
        return pathBuilder;
    }

    public static void drawClosedRelativeStep(PathBuilder first, float f, float f2, float f3) {
        first.verticalLineToRelative(f);
        first.horizontalLineToRelative(f2);
        first.verticalLineTo(f3);
        first.close();
    }

    public static void closeAndMoveStep(PathBuilder first, float f, float f2, float f3, float f4) {
        first.close();
        first.moveTo(f, f2);
        first.horizontalLineToRelative(f3);
        first.verticalLineTo(f4);
    }

    public static void drawClosedVerticalStep(PathBuilder first, float f, float f2, float f3) {
        first.verticalLineTo(f);
        first.horizontalLineTo(f2);
        first.verticalLineTo(f3);
        first.close();
    }

    public static void drawVerticalStaircase(PathBuilder first, float f, float f2, float f3, float f4) {
        first.verticalLineToRelative(f);
        first.horizontalLineTo(f2);
        first.verticalLineToRelative(f3);
        first.horizontalLineTo(f4);
    }

    public static void drawRelativeStaircase(PathBuilder first, float f, float f2, float f3, float f4) {
        first.verticalLineToRelative(f);
        first.horizontalLineToRelative(f2);
        first.verticalLineTo(f3);
        first.horizontalLineToRelative(f4);
    }

    /**
     * From (0,0), with f=3, f2=2, f3=1 and f4=1, the path reaches (3,0), (3,2) and then (4,3).
     */
    public static void drawStepDiagonal(PathBuilder first, float f, float f2, float f3, float f4) {
        first.horizontalLineTo(f);
        first.verticalLineToRelative(f2);
        first.lineToRelative(f3, f4);
    }
}
