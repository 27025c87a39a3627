/*
 * Static helpers, most of which append short runs of commands to a Compose PathBuilder so vector
 * icons can be built in a few calls. The create methods start a path with moveTo, the append
 * methods extend it, and the finish methods end it and return its node list. A caller is expected
 * to use them in that order on one builder. The file also has helpers for one-based constants
 * backed by VALUES, string assembly, reading the current app config and storing a converted date
 * in the composer's slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import io.intercom.android.sdk.Injector;

import java.util.ArrayList;
import java.util.List;

import kotlin.time.Instant;

import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public abstract class IdArgFiller {
    /**
     * One-based constants in order; copyOfSequence copies a prefix of this array, and toOrdinal
     * maps each entry to its position (1 to 0, 6 to 5).
     */
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6};

    /**
     * Mixes relative and absolute moves: from (2,2) with dx=3, dy=4, x=1, dy2=-1, the pen visits
     * (5,2), (5,6), (1,6) and ends at (1,5).
     */
    public static final void appendStepRightDown(PathBuilder pathBuilder, float dx, float dy, float x, float dy2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /** Converts a one-based constant to its zero-based ordinal; zero is not a valid constant. */
    public static final int toOrdinal(int i) {
        int n;
        // Example: 3 gives 2, and 1 gives 0; an input of 0 instead reaches throw null, which
        // throws NullPointerException.
        if (i != 0) {
            n = i - 1;
        } else {
            throw null;
        }
        return n;
    }

    /**
     * Closes the current subpath first, so the move to (x,y) starts a new subpath rather than
     * drawing a line to it.
     */
    public static final void appendCloseMoveDown(PathBuilder pathBuilder, float x, float y, float dy, float x2) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
    }

    public static final void appendDownRightUp(PathBuilder pathBuilder, float dy, float x, float dy2, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Ends with close, so the pen returns to the subpath's starting point after the four relative
     * segments.
     */
    public static final void appendDownRightUpClose(PathBuilder pathBuilder, float dy, float dx, float dy2, float dx2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
    }

    /** Compares two one-based constants; zero is not a valid constant. */
    public static final boolean matches(int value, int other) {
        // Only value is checked: value 0 throws NullPointerException, while other may be 0 and
        // simply yields false.
        if (value == 0) {
            throw null;
        }
        return value == other;
    }

    /** Returns the first {@code count} entries of {@link #VALUES}. */
    public static int[] copyOfSequence(int count) {
        // count must lie in 0 to 6. A negative count makes the allocation throw
        // NegativeArraySizeException, and a count above 6 makes arraycopy throw
        // IndexOutOfBoundsException. Example: 3 gives {1, 2, 3}, and 0 gives an empty array.
        int[] result = new int[count];
        System.arraycopy(VALUES, 0, result, 0, count);
        return result;
    }

    public static final int computeScaledOffset(int index, int i, int count, int start) {
        // Integer division truncates toward zero and count 0 throws ArithmeticException. Example:
        // (10 - 1) / 4 + 2 = 4, while (1 - 10) / 4 + 2 = -2 + 2 = 0.
        return (index - i) / count + start;
    }

    public static final PathBuilder createPathStartingHorizontal(float x, float y, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    public static final PathBuilder createPathMoveRelative(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        // The second move is relative to (x,y), so the path effectively starts at (x+dx, y+dy).
        pathBuilder.moveToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * The vertical step goes to absolute y2, while the following horizontal and vertical steps are
     * relative.
     */
    public static final PathBuilder createPathVerticalHorizontal(float x, float y, float y2, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    public static Object currentAppConfig() {
        // Looks the config up through the injector on every call and keeps no copy, so callers see
        // the provider's current value each time.
        return Injector.get().getAppConfigProvider().get();
    }

    public static StringBuilder concat(String first, String second, String third) {
        // Returns the builder rather than a String so callers can keep appending. A null first
        // argument throws NullPointerException, while a null second or third argument is appended
        // as the text "null".
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Closing after the last segment completes the shape; the returned node list is what the
     * icon's vector path is built from.
     */
    public static List finishHorizontalByClose(PathBuilder pathBuilder, float dx) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List finishMoveByLineBy(PathBuilder pathBuilder, float dx, float dy, float dx2, float dy2) {
        pathBuilder.moveToRelative(dx, dy);
        pathBuilder.lineToRelative(dx2, dy2);
        return pathBuilder.getNodes();
    }

    /** Converts the instant to the system time zone and stores the result in the composer's slot. */
    public static LocalDateTime rememberLocalDateTime(TimeZone.Companion companion, Instant instant, Composer composer) {
        // The zone is read at each call via currentSystemDefault, so a changed device zone affects
        // the next conversion. The value is written to the composer's slot unconditionally; when a
        // fresh value is needed is up to the caller.
        LocalDateTime time = TimeZoneKt.toLocalDateTime(instant, companion.currentSystemDefault());
        composer.updateRememberedValue(time);
        return time;
    }

    public static void appendHorizontalByVerticalToHorizontalBy(PathBuilder pathBuilder, float dx, float y, float dx2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    public static void appendHorizontalToVerticalByHorizontalByVerticalTo(PathBuilder pathBuilder, float x, float dy, float dx, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
    }

    public static void addConcatenated(Integer number, String suffix, ArrayList list) {
        // Uses string concatenation, so 5 with "px" adds "5px", and a null number adds the text
        // "null" followed by the suffix.
        list.add(number + suffix);
    }

    /**
     * Appends in argument order; the four-string overload further down differs only by one more
     * append.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static PathBuilder createPathStartingVertical(float x, float y, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    /**
     * The final lineTo uses absolute coordinates, so the diagonal ends at (x3,y3) regardless of
     * y2.
     */
    public static PathBuilder createPathVerticalToLine(float x, float y, float y2, float x3, float y3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.lineTo(x3, y3);
        return pathBuilder;
    }

    /**
     * Two relative steps, then an absolute lineTo and a close, so a shape can end on a fixed point
     * before closing back to its start.
     */
    public static List finishVerticalByHorizontalByLineToClose(PathBuilder pathBuilder, float dy, float dx, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Like appendCloseMoveDown but the new subpath starts with a horizontal step instead of a
     * vertical one.
     */
    public static void appendCloseMoveRight(PathBuilder pathBuilder, float x, float y, float dx) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void appendLineToVerticalByHorizontalBy(PathBuilder pathBuilder, float x, float y, float dy, float dx) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Relative horizontal steps alternate with absolute vertical targets, so the y values are
     * positions on the canvas, not offsets.
     */
    public static void appendHorizontalByVerticalToHorizontalByVerticalTo(PathBuilder pathBuilder, float dx, float y, float dx2, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y2);
    }

    public static void appendHorizontalToVerticalByHorizontalToVerticalBy(PathBuilder pathBuilder, float x, float dy, float x2, float dy2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * All four steps are relative before closing, tracing a rectangle-like outline when dx2 = -dx
     * and dy2 = -dy.
     */
    public static List finishHorizontalByVerticalByHorizontalByVerticalByClose(PathBuilder pathBuilder, float dx, float dy, float dx2, float dy2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void appendHorizontalByVerticalByHorizontalByVerticalBy(PathBuilder pathBuilder, float dx, float dy, float dx2, float dy2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void appendHorizontalByVerticalByHorizontalByVerticalTo(PathBuilder pathBuilder, float dx, float dy, float dx2, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * The horizontal line to x finishes the current subpath before it is closed, and then a new
     * subpath starts at (moveX, moveY) with a vertical line to absolute y.
     */
    public static void appendHorizontalToCloseMoveVerticalTo(PathBuilder pathBuilder, float x, float moveX, float moveY, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * All four targets are absolute, so the result does not depend on where the pen was before,
     * apart from the first segment's start.
     */
    public static void appendHorizontalToVerticalToHorizontalToVerticalTo(PathBuilder pathBuilder, float x, float y, float x2, float y2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y2);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

}
