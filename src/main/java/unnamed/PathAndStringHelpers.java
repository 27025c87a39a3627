/*
 * Static helpers of three kinds. Some append fixed sequences of absolute and relative line
 * segments to a Compose PathBuilder, some of them starting a new path with moveTo or returning its
 * node list. Some are small integer and hash combiners, and the rest join strings and lists
 * through StringBuilder. The class is abstract and holds no state, so every member is used
 * statically and each call depends only on its arguments. Three methods throw
 * UnsupportedOperationException on every call.
 */
package unnamed;

import android.animation.FloatEvaluator;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.ULong;

public abstract class PathAndStringHelpers {

    /**
     * Calling getClass on each argument throws NullPointerException at the first null, checked
     * from s to s4.
     */
    public static void requireNonNull(String s, String s1, String s2, String s3, String s4) {
        s.getClass();
        s1.getClass();
        s2.getClass();
        s3.getClass();
        s4.getClass();
    }

    /**
     * From the current point, draws a line to (x1, y1), goes vertically to y and horizontally to
     * x, then closes back to the subpath start. Note the y-before-x order of the last two
     * parameters.
     */
    public static void addLineVerticalHorizontalClose(PathBuilder builder, float x1, float y1, float y, float x) {
        builder.lineTo(x1, y1);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.close();
    }

    /**
     * Every move is relative: down by p1, then by (p2, p3), then down by p4.
     */
    public static void addRelativeVerticalLines(PathBuilder builder, float p1, float p2, float p3, float p4) {
        builder.verticalLineToRelative(p1);
        builder.lineToRelative(p2, p3);
        builder.verticalLineToRelative(p4);
    }

    /**
     * Mixes absolute and relative moves: vertical to p1, horizontal by p2, vertical by p3,
     * horizontal to p4.
     */
    public static void addMixedSegments(PathBuilder builder, float p1, float p2, float p3, float p4) {
        builder.verticalLineTo(p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineToRelative(p3);
        builder.horizontalLineTo(p4);
    }

    /**
     * FloatEvaluator computes start + fraction * (end - start). For example, fraction 0.25 with
     * start 0 and end 8 gives 2.0.
     */
    public static float evaluateFloat(float end, FloatEvaluator evaluator, float fraction, Double start) {
        return evaluator.evaluate(fraction, start, end);
    }

    /**
     * One hash-combining step, (hash + running) * multiplier. With a float hash of 5, running
     * value 3 and multiplier 31, the result is 248. Overflow wraps silently.
     */
    public static int hashDpCombine(float f, int hashValue, int multiplier) {
        int hashCode = Float.hashCode(f);
        Integer valueOf = hashValue;
        return (hashCode + valueOf) * multiplier;
    }

    /**
     * The integer division runs first and truncates: 7, 2, 3, 1 gives 7/2 = 3, then 3*3 + 1 = 10.
     * A b of 0 throws ArithmeticException.
     */
    public static int divideMultiplyAdd(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    /**
     * Same step as the float version, using Long.hashCode, which XORs the high and low 32 bits.
     */
    public static int hashColorCombine(long value, int hashValue, int multiplier) {
        int hashCode = Long.hashCode(value);
        Integer valueOf = hashValue;
        return (hashCode + valueOf) * multiplier;
    }

    /**
     * Plain signed long multiplication that wraps on overflow.
     */
    public static long multiplyULong(long column, long index) {
        return column * index;
    }

    /**
     * Starts a fresh path at (x, y) and adds an absolute vertical line to the y coordinate x1.
     */
    public static PathBuilder newPathVertical(float x, float y, float x1) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(x1);
        return pathBuilder;
    }

    /**
     * Moves to (x, y), then goes horizontally by x1 and vertically to the absolute y coordinate
     * x2.
     */
    public static PathBuilder newPathHorizontalVertical(float x, float y, float x1, float x2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineTo(x2);
        return pathBuilder;
    }

    /**
     * Despite their names, x1 is the start y, x2 is an absolute y target and y is an absolute x
     * target; y1 is a relative vertical offset.
     */
    public static PathBuilder newPathVerticalHorizontal(float x, float x1, float x2, float y, float y1) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, x1);
        pathBuilder.verticalLineTo(x2);
        pathBuilder.horizontalLineTo(y);
        pathBuilder.verticalLineToRelative(y1);
        return pathBuilder;
    }

    public static ValueElementSequence setInspectorProperty(float value, ValueElementSequence valueElements, String name, InspectorInfo inspectorInfo) {
        // library branch (androidx.compose.ui.unit.Dp): calls a member that the library only offers to Kotlin (mangled or internal), which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * A random type-4 UUID in its 36-character dashed form.
     */
    public static String randomUuidString() {
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        return uuid;
    }

    /**
     * The string comes first, then the number: ("n=", 5) gives "n=5".
     */
    public static String concatIntString(int i, String string) {
        return new StringBuilder(string).append(i).toString();
    }

    /**
     * Mutates the caller's builder, appending the number before the string: a builder holding "a"
     * with 2 and "b" returns "a2b".
     */
    public static String appendLongString(long j, String string, StringBuilder builder) {
        builder.append(j);
        builder.append(string);
        return builder.toString();
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * Same order as the long variant: the int first, then the string.
     */
    public static String appendIntString(StringBuilder stringBuilder, String str, int i) {
        stringBuilder.append(i);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String appendTwoStrings(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    /**
     * Gives str + i + str1 as a builder, so the caller can keep appending.
     */
    public static StringBuilder newBuilderIntStrings(int i, String str, String str1) {
        return new StringBuilder(str).append(i).append(str1);
    }

    public static StringBuilder newBuilderStrings(String str, String str1) {
        return new StringBuilder().append(str).append(str1);
    }

    /**
     * Lists are rendered with List.toString, so s = "a=", [1, 2] gives "a=[1, 2]" followed by s1,
     * the second list and s2.
     */
    public static StringBuilder buildListString(String s, String s1, String s2, List list, List list1) {
        return new StringBuilder(s).append(list).append(s1).append(list1).append(s2);
    }

    /**
     * The returned nodes are the move to (x, y) followed by one relative line by (x1, x2).
     */
    public static List newPathNodesRelative(float x, float y, float x1, float x2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(x1, x2);
        return pathBuilder.getNodes();
    }

    /**
     * Closes the subpath before reading the nodes, so the list ends with a close node.
     */
    public static List pathNodesVertical(PathBuilder builder, float x, float y, float y1) {
        builder.lineTo(x, y);
        builder.verticalLineTo(y1);
        builder.close();
        return builder.getNodes();
    }

    public static List pathNodesVerticalHorizontal(PathBuilder builder, float x, float y, float y1, float x1) {
        builder.lineTo(x, y);
        builder.verticalLineToRelative(y1);
        builder.horizontalLineToRelative(x1);
        builder.close();
        return builder.getNodes();
    }

    public static void appendColorString(long value, String string, StringBuilder builder) {
        // library branch (androidx.compose.ui.graphics.Color): calls a member that the library only offers to Kotlin (mangled or internal), which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    public static void restoreCanvasSize(DrawContext context, long size) {
        // library branch (androidx.compose.ui.graphics.drawscope.DrawContext): calls a member that the library only offers to Kotlin (mangled or internal), which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Appends to an existing builder: a move to (x1, y1), a relative horizontal line by x and an
     * absolute vertical line to y.
     */
    public static void pathMoveHorizontalVertical(PathBuilder builder, float x1, float y1, float x, float y) {
        builder.moveTo(x1, y1);
        builder.horizontalLineToRelative(x);
        builder.verticalLineTo(y);
    }

    /**
     * Writes the fully qualified class name, such as "java.lang.String", before the suffix.
     */
    public static void appendClassName(Class clazz, StringBuilder stringBuilder, String string) {
        stringBuilder.append(clazz.getName());
        stringBuilder.append(string);
    }

    public static void requireNonNull(String s, String s1, String s2) {
        s.getClass();
        s1.getClass();
        s2.getClass();
    }

    /**
     * The number and suffix are joined by string concatenation, so a null number is added as
     * "null" plus the suffix. Returns the list size after the add.
     */
    public static int addAndGetSize(Integer number, String suffix, ArrayList list) {
        list.add(number + suffix);
        return list.size();
    }

    /**
     * Appends the text to the builder and hands back a new, empty builder for the next value.
     */
    public static StringBuilder prependAndReset(String text, StringBuilder builder) {
        builder.append(text);
        return new StringBuilder();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder(str);
    }

    /**
     * Concatenation renders a null value as "null".
     */
    public static String concatValue(Object value, String suffix) {
        return value + suffix;
    }

}
