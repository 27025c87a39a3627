@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Size
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors
import kotlin.collections.collectionSizeOrDefault
import kotlin.collections.mapCapacity
import kotlin.ranges.coerceAtLeast

/**
 * This object is stateless. Every helper works only on its arguments and on the builders passed
 * in.
 */
object VectorPathUtils {

    /** Add a relative line-to segment, then horizontal-to and vertical-to segments. */
    fun addRelativeLineHorizontalVertical(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        builder.lineToRelative(x, y)
        builder.horizontalLineTo(z)
        builder.verticalLineTo(w)
    }

    /** Add a line-to segment, then relative vertical and horizontal line segments, then close. */
    fun addLineVerticalRelativeClose(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        builder.lineTo(x, y)
        builder.verticalLineToRelative(z)
        builder.horizontalLineToRelative(w)
        builder.close()
    }

    /** Add a vertical-relative line, then close the path, then move-to, then vertical-relative line to end. */
    fun addVerticalCloseMove(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        builder.verticalLineToRelative(x)
        builder.close()
        // close() ends the first subpath and moveTo starts a new one. The final step is measured
        // from (y, z), so it ends at (y, z + w).
        builder.moveTo(y, z)
        builder.verticalLineToRelative(w)
    }

    /** Solve for a coefficient: (c − a·b) / d. */
    fun solveLinearDouble(a: Double, b: Double, c: Double, d: Double): Double {
        // With a=2, b=3, c=10 and d=2 the result is 2.0. A d of 0 gives Infinity or NaN rather
        // than an exception.
        return (c - a * b) / d
    }

    /** Compute (value − rangeMinDiv) / rangeInvDiv + offset. */
    fun normalizeFloat(value: Float, rangeMinDiv: Float, rangeInvDiv: Float, offset: Float): Float {
        // With value=5, rangeMinDiv=1, rangeInvDiv=2 and offset=0.5 the result is 2.5. A divisor
        // of 0 gives Infinity or NaN.
        return (value - rangeMinDiv) / rangeInvDiv + offset
    }

    /** Hash combine: (hashCode(value) + seed) * multiplier. */
    fun combineBooleanHash(seed: Int, multiplier: Int, value: Boolean): Int {
        // Boolean hash codes are 1231 for true and 1237 for false, so seed 0 with multiplier 31
        // gives 38161 for true. Overflow wraps.
        return (value.hashCode() + seed) * multiplier
    }

    /** Get length of a CharSequence. */
    fun lengthOfSequence(seq: CharSequence, direction: (Char) -> Any): Int {
        // direction is never invoked.
        return seq.length  // direction is only null-checked
    }

    /** Map capacity for the collection's size (or [divisor] when the size is unknown), at least [minCapacity]. */
    fun mapCapacityAtLeast(collection: Iterable<*>, divisor: Int, minCapacity: Int): Int {
        // The file-level suppression lets this call reach the library's internal helpers. A
        // collection's own size is used, and divisor stands in for the size of any other Iterable.
        // For example, a 12-element list gives 17, which is then raised to minCapacity if that is
        // higher.
        return mapCapacity(collection.collectionSizeOrDefault(divisor)).coerceAtLeast(minCapacity)
    }

    // ── Vector graphics path builders ──

    /** Create a path builder, moveTo (x,y), lineTo relative (z,w), verticalLine relative (v). */
    fun createRelativeLinePath(x: Float, y: Float, z: Float, w: Float, v: Float): PathBuilder {
        val pb = PathBuilder()
        pb.moveTo(x, y)
        pb.lineToRelative(z, w)
        pb.verticalLineToRelative(v)
        return pb
    }

    /** Survey UI colors for a customization built from the given colors. */
    internal fun createSurveyUiColors(primaryColor: String, secondaryColor: String): SurveyUiColors {
        // A new customization is built on every call.
        val surveyCustomization = SurveyCustomization(primaryColor, secondaryColor)
        return surveyCustomization.toSurveyUiColors()
    }

    // ── Invocation indirections ──

    /** Map a CharSequence char at index via a lambda. */
    fun mapCharAt(seq: CharSequence, index: Int, direction: (Char) -> Any?): Any? {
        // index must lie in 0 until seq.length. The lambda receives only that one char.
        return direction(seq[index])
    }

    /** Append an Int to a StringBuilder, then a Char. */
    fun appendIntChar(builder: StringBuilder, value: Int, ch: Char): String {
        builder.append(value)
        builder.append(ch)
        return builder.toString()
    }

    /** Append a Boolean then a String. */
    fun appendBooleanString(builder: StringBuilder, flag: Boolean?, str: String?): String {
        // A null flag appends the text "null".
        builder.append(flag)
        builder.append(str)
        return builder.toString()
    }

    /** Append a List to a StringBuilder, then a Char. */
    fun appendListChar(builder: StringBuilder, list: List<*>?, ch: Char): String {
        // A null list appends "null", otherwise the list's toString is added, for example "[1,
        // 2]".
        builder.append(list)
        builder.append(ch)
        return builder.toString()
    }

    /** Append a Boolean then a Char. */
    fun appendBooleanChar(builder: StringBuilder, flag: Boolean, ch: Char): String {
        builder.append(flag)
        builder.append(ch)
        return builder.toString()
    }

    /** Concatenate a prefix String with a Long and a suffix String. */
    fun concatLongSuffix(prefix: String, value: Long, suffix: String?): java.lang.StringBuilder {
        // The builder is returned rather than a String, so callers can keep appending.
        return java.lang.StringBuilder(prefix).append(value).append(suffix)
    }

    // ── Vector graphics nodes / path helpers ──

    /** Vector path helpers: vertical-relative, horizontal-to, vertical-to, close, return path nodes. */
    fun closeVerticalNodes(builder: PathBuilder, x: Float, y: Float, z: Float): List<PathNode> {
        builder.verticalLineToRelative(x)
        builder.horizontalLineTo(y)
        builder.verticalLineTo(z)
        builder.close()
        return builder.nodes
    }

    /** Vector path helpers: horizontal+vertical relative, lineTo, close, return nodes. */
    fun closeMixedNodes(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float): List<PathNode> {
        builder.horizontalLineToRelative(x)
        builder.verticalLineToRelative(y)
        builder.lineTo(z, w)
        builder.close()
        return builder.nodes
    }

    /** Pair a label with a Size. */
    fun pairSizeWithName(width: Int, height: Int, name: String?): Pair<String?, Size> {
        // A null name is kept as-is in the pair.
        return name to Size(width, height)
    }

    /** Add a vertical-to, horizontal-to, vertical-to, horizontal-to zigzag segment. */
    fun addZigzagAbsolute(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        builder.verticalLineTo(x)
        builder.horizontalLineTo(y)
        builder.verticalLineTo(z)
        builder.horizontalLineTo(w)
    }

    // ── Set/collection operations ──

    /** Add 4 strings to a mutable set. */
    fun addAllToSet(set: HashSet<String>, a: String, b: String, c: String, d: String) {
        // Duplicates are ignored, so the set grows by at most four and only by strings that were
        // new.
        set.add(a)
        set.add(b)
        set.add(c)
        set.add(d)
    }

    // ── Numeric helpers ──

    /** Compute (value * a + b) * c. */
    fun computeScaledValue(value: Float, a: Float, b: Float, c: Float): Float {
        // With value=2, a=3, b=1 and c=0.5 the result is 3.5.
        return (value * a + b) * c
    }

    // ── Vector graphics path builders ──

    /** Create a path builder, moveTo (x,y), verticalLineRelative (z), then lineTo relative (w,v). */
    fun createVerticalLinePath(x: Float, y: Float, z: Float, w: Float, v: Float): PathBuilder {
        val pb = PathBuilder()
        pb.moveTo(x, y)
        pb.verticalLineToRelative(z)
        pb.lineToRelative(w, v)
        return pb
    }

    /** Relative diagonal: horizontalLineToRelative(x), lineToRelative(y, z), close(). */
    fun closeRelativeDiagonalNodes(builder: PathBuilder, x: Float, y: Float, z: Float): List<PathNode> {
        builder.horizontalLineToRelative(x)
        builder.lineToRelative(y, z)
        builder.close()
        return builder.nodes
    }

    /** Add a zigzag: horizontal, vertical, horizontalRelative, vertical, close, return nodes. */
    fun closeZigzagNodes(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float): List<PathNode> {
        // The first two steps are absolute, so the rectangle-like outline is anchored at (x, y)
        // whatever the starting point.
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(z)
        builder.verticalLineTo(w)
        builder.close()
        return builder.nodes
    }

    /** Add a relative line, vertical-to, horizontal-to, close. */
    fun addRelativeLineVerticalHorizontalClose(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        builder.lineToRelative(x, y)
        builder.verticalLineTo(z)
        builder.horizontalLineTo(w)
        builder.close()
    }

    /** Create a path: move, then vertical-relative→horizontal-relative→vertical-relative. */
    fun createZigzagPath(x: Float, y: Float, z: Float, w: Float, v: Float): PathBuilder {
        // With x=0, y=0, z=2, w=3, v=-2, the path runs (0,0) → (0,2) → (3,2) → (3,0).
        val pb = PathBuilder()
        pb.moveTo(x, y)
        pb.verticalLineToRelative(z)
        pb.horizontalLineToRelative(w)
        pb.verticalLineToRelative(v)
        return pb
    }

    /** Add: horizontal-relative, line-relative-diagonal, vertical-to. */
    fun addHorizontalDiagonalVertical(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        builder.horizontalLineToRelative(x)
        builder.lineToRelative(y, z)
        builder.verticalLineTo(w)
    }

    /** Add: moveTo, verticalTo, horizontalRelative. */
    fun addMoveVerticalHorizontal(builder: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        // moveTo starts a new subpath, so these segments are not joined to earlier ones.
        builder.moveTo(x, y)
        builder.verticalLineTo(z)
        builder.horizontalLineToRelative(w)
    }
}
