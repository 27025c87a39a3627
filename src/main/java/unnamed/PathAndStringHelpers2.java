/*
 * Static helpers for string building, for vector PathBuilder segment sequences and for one-line
 * reads on Tink, Kermit, Koin and SQLDelight types. The two path helpers that take no builder
 * start a new PathBuilder at an absolute moveTo point and return it open. The others append to the
 * caller's builder, and those returning List close the subpath and return getNodes.
 * measureAndAccumulate and addSpacer throw UnsupportedOperationException whenever called.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Dp;

import app.cash.sqldelight.db.SqlCursor;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.google.crypto.tink.internal.ProtoParametersSerialization;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.text.MatchResult;

import org.koin.core.qualifier.Qualifier;
import org.koin.ext.KClassExtKt;

public abstract class PathAndStringHelpers2 {
    public static String concatIntString(int left, String right) {
        // Java string concatenation writes the int in decimal, so 5 and "px" give "5px".
        return left + right;
    }

    public static Object getGroupValue(MatchResult.Destructured destructured, int index) {
        // Index 0 of groupValues is the whole match, so 1 is the first capture group; an index
        // past the last group throws IndexOutOfBoundsException.
        return destructured.getMatch().getGroupValues().get(index);
    }

    public static String substringTrimEnd(int endOffset, int startIndex, String source) {
        // endOffset counts characters dropped from the end: "abcdef" with startIndex 1 and
        // endOffset 2 gives substring(1, 4), which is "bcd". If length minus endOffset falls below
        // startIndex, it throws StringIndexOutOfBoundsException.
        return source.substring(startIndex, source.length() - endOffset);
    }

    /**
     * Appends in the order str, str4, str3, str2, which is not the parameter order.
     */
    public static void appendAll(StringBuilder sb, String str, String str4, String str3, String str2) {sb.append(str);sb.append(str4);sb.append(str3);sb.append(str2);}

    public static PathBuilder buildVerticalLinePath(float startX, float startY, float verticalDy, float endX, float endY) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        // The vertical step is relative and the final line is absolute: from start (0,0),
        // verticalDy 4 and end (3,0), the path goes to (0,4) and then to (3,0).
        pb.verticalLineToRelative(verticalDy);
        pb.lineTo(endX, endY);
        return pb;
    }

    public static PathBuilder buildMoveLineHorizontal(float moveX, float moveY, float dx, float dy, float horizontalEnd) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(moveX, moveY);
        // Only the first segment is relative; horizontalEnd is an absolute x at the y reached by
        // dx and dy.
        pb.lineToRelative(dx, dy);
        pb.horizontalLineTo(horizontalEnd);
        return pb;
    }

    public static List buildStepPath(PathBuilder pb, float firstDx, float firstDy, float secondDx, float secondDy) {
        pb.horizontalLineToRelative(firstDx);
        pb.verticalLineToRelative(firstDy);
        // The last two commands are absolute. From a current point of (2,2), with firstDx 4,
        // firstDy 3, secondDx 1 and secondDy 2, the points are (6,2), (6,5), (1,5) and (1,2), then
        // the path closes.
        pb.horizontalLineTo(secondDx);
        pb.verticalLineTo(secondDy);
        pb.close();
        return pb.getNodes();
    }

    public static List buildClosedLine(PathBuilder pb, float x, float y) {
        pb.lineTo(x, y);
        // close draws back to the start of the current subpath, so x, y becomes the last corner.
        pb.close();
        return pb.getNodes();
    }

    public static List buildVerticalHorizontalClose(PathBuilder pb, float verticalY, float horizontalDx) {
        // verticalY is an absolute y, and horizontalDx is a relative step from the x at that
        // point.
        pb.verticalLineTo(verticalY);
        pb.horizontalLineToRelative(horizontalDx);
        pb.close();
        return pb.getNodes();
    }

    public static void addStepClosePath(PathBuilder pb, float firstDx, float firstDy, float secondDx, float secondDy) {
        // Unlike buildStepPath, all four steps here are relative.
        pb.horizontalLineToRelative(firstDx);
        pb.verticalLineToRelative(firstDy);
        pb.horizontalLineToRelative(secondDx);
        pb.verticalLineToRelative(secondDy);
        pb.close();
    }

    public static void addHorizontalCloseAndMove(PathBuilder pb, float horizontalDx, float moveX, float moveY) {
        pb.horizontalLineToRelative(horizontalDx);
        pb.close();
        // The moveTo after close starts a new subpath at an absolute point.
        pb.moveTo(moveX, moveY);
    }

    public static void addLineHorizontalClose(PathBuilder pb, float dx, float dy, float horizontalEnd) {
        pb.lineToRelative(dx, dy);
        pb.horizontalLineTo(horizontalEnd);
        pb.close();
    }

    public static List buildRectanglePath(PathBuilder pb, float firstDx, float firstDy, float secondDx, float secondDy) {
        pb.horizontalLineToRelative(firstDx);
        pb.verticalLineToRelative(firstDy);
        pb.horizontalLineToRelative(secondDx);
        // Only this last command is absolute, so the final side runs to the fixed y secondDy
        // wherever the third step ended.
        pb.verticalLineTo(secondDy);
        pb.close();
        return pb.getNodes();
    }

    public static void addRelativeLineHorizontalVertical(PathBuilder pb, float dx, float dy, float horizontalEnd, float verticalEnd) {
        pb.lineToRelative(dx, dy);
        pb.horizontalLineTo(horizontalEnd);
        pb.verticalLineToRelative(verticalEnd);
    }

    public static boolean typeUrlEquals(ProtoParametersSerialization s, String typeUrl) {
        return s.getKeyTemplate().getTypeUrl().equals(typeUrl);
    }

    public static String appendTypeUrl(ProtoParametersSerialization s, StringBuilder builder) {
        builder.append(s.getKeyTemplate().getTypeUrl());
        // Returns the whole builder content, not just the appended type URL.
        return builder.toString();
    }

    public static int measureAndAccumulate(Measurable measurable, long minWidth, ArrayList measurables, int currentWidth, int preferredPlaceableSize) {
        // library branch (androidx.compose.ui.layout.Measurable): calls a member that the library only offers to Kotlin (mangled or internal), which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    public static int compareMinSeverity(Logger logger, Severity severity) {
        // Enum compareTo compares declaration order, so the result is zero when severity equals
        // the configured minimum, and its sign shows which one is declared first.
        return logger.getConfig().getMinSeverity().compareTo(severity);
    }

    public static void addVerticalHorizontalLine(PathBuilder pb, float verticalDy, float horizontalDx, float dx, float dy) {
        pb.verticalLineToRelative(verticalDy);
        pb.horizontalLineToRelative(horizontalDx);
        pb.lineToRelative(dx, dy);
    }

    public static int resolveEnumValue(int value) {
        // Returns the first element of IdArgFiller.copyOfSequence(2) whose toOrdinal equals value,
        // or 1 when none matches.
        for (int it : IdArgFiller.copyOfSequence(2)) {
            if (IdArgFiller.toOrdinal(it) == value) {
                return it;
            }
        }
        return 1;
    }

    public static void appendFullName(KClass kClass, StringBuilder sb, char q) {
        sb.append(KClassExtKt.getFullName(kClass));
        sb.append(q);
    }

    public static String concatLongString(long l, String q) {
        return l + q;
    }

    public static void addHorizontalVerticalRelativeClose(PathBuilder pb, float dx, float dy, float border, float parcel) {
        pb.horizontalLineToRelative(dx);
        pb.verticalLineToRelative(dy);
        // The third segment is relative, with border and parcel as its dx and dy, and close then
        // supplies the last side.
        pb.lineToRelative(border, parcel);
        pb.close();
    }

    public static void addSpacer(float height, Modifier.Companion modifier, Composer composer, int changed) {
        // library branch (androidx.compose.foundation.layout.SizeKt): calls a member that the library only offers to Kotlin (mangled or internal), which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    public static void throwComposeError(int value, String message) {
        // The message comes first and the number after it, so "Index " and 3 give "Index 3", which
        // is passed to composeImmediateRuntimeError.
        ComposerKt.composeImmediateRuntimeError(new StringBuilder(message).append(value).toString());
    }

    public static String appendQualifier(StringBuilder sb, String parcel, char q, Qualifier qualifier) {
        sb.append(parcel);
        sb.append(q);
        sb.append(qualifier);
        // Appends parcel, the char and then the Qualifier's toString, and returns all of sb.
        return sb.toString();
    }

    public static void addHorizontalVerticalLineClose(PathBuilder pb, float dx, float dy, float border, float parcel) {
        pb.horizontalLineToRelative(dx);
        pb.verticalLineToRelative(dy);
        // Same as addHorizontalVerticalRelativeClose, except that the third segment ends at the
        // absolute point border, parcel.
        pb.lineTo(border, parcel);
        pb.close();
    }

    public static String concat(StringBuilder sb, double d, String id2) {
        // StringBuilder.append(double) uses Double.toString, so 2.0 is written as "2.0", not "2".
        sb.append(d);
        sb.append(id2);
        return sb.toString();
    }

    public static String getCursorString(String flightId, SqlCursor cursor, int index) {
        // Reads the column at index from the cursor's current row; the result is null when that
        // column holds NULL.
        return cursor.getString(index);
    }

    public static void addHorizontalVerticalHorizontalClose(PathBuilder pb, float firstDx, float verticalDy, float secondDx) {
        // Three relative steps, after which close supplies the fourth side back to the subpath
        // start.
        pb.horizontalLineToRelative(firstDx);
        pb.verticalLineToRelative(verticalDy);
        pb.horizontalLineToRelative(secondDx);
        pb.close();
    }
}
