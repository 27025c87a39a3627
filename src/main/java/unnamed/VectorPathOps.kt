/*
 * Gathers stateless helpers, most of which append short runs of segments to a caller's
 * PathBuilder. Absolute commands mix with relative ones measured from the current point, so each
 * call continues where the previous command ended. The rest map small codes to numbers or labels,
 * do float arithmetic, build strings, resolve a Koin instance, or write into a Composer, and all
 * state stays in the objects passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object VectorPathOps {
    /**
     * The relative move starts a new subpath between the two lines. Example: from (0,0) with 4, 1,
     * 2, 3, the pen goes to (4,0), then (5,2), and ends at (8,2).
     */
    @JvmStatic
    fun appendHLineMoveH(
        builder: PathBuilder,
        dx1: Float,
        dx2: Float,
        dy2: Float,
        dx3: Float,
    ): Unit {
        builder.horizontalLineToRelative(dx1)
        builder.moveToRelative(dx2, dy2)
        builder.horizontalLineToRelative(dx3)
    }

    /**
     * Only y1 is absolute; dx2, dx3 and dy3 are offsets from wherever the previous command left
     * the pen.
     */
    @JvmStatic
    fun appendVLineHLine(
        builder: PathBuilder,
        y1: Float,
        dx2: Float,
        dx3: Float,
        dy3: Float,
    ): Unit {
        builder.verticalLineTo(y1)
        builder.horizontalLineToRelative(dx2)
        builder.lineToRelative(dx3, dy3)
    }

    @JvmStatic
    fun appendLineVLineH(
        builder: PathBuilder,
        dx1: Float,
        dy1: Float,
        y2: Float,
        x3: Float,
    ): Unit {
        builder.lineToRelative(dx1, dy1)
        builder.verticalLineTo(y2)
        builder.horizontalLineTo(x3)
    }

    /**
     * close returns the pen to the subpath start before moveTo opens a new subpath at (x2, y2), so
     * the line to y3 belongs to the new subpath.
     */
    @JvmStatic
    fun appendVLineCloseMoveV(
        builder: PathBuilder,
        y1: Float,
        x2: Float,
        y2: Float,
        y3: Float,
    ): Unit {
        builder.verticalLineTo(y1)
        builder.close()
        builder.moveTo(x2, y2)
        builder.verticalLineTo(y3)
    }

    @JvmStatic
    fun appendVLineCloseRel(
        builder: PathBuilder,
        dy1: Float,
        dx2: Float,
        dy2: Float,
        y3: Float,
    ): Unit {
        builder.verticalLineToRelative(dy1)
        builder.lineToRelative(dx2, dy2)
        builder.verticalLineTo(y3)
        builder.close()
    }

    @JvmStatic
    fun appendCloseMoveVH(
        builder: PathBuilder,
        x1: Float,
        y1: Float,
        y2: Float,
        x3: Float,
    ): Unit {
        builder.close()
        builder.moveTo(x1, y1)
        builder.verticalLineTo(y2)
        builder.horizontalLineTo(x3)
    }

    /**
     * Holds exactly the codes that mapOrdinalToCode and sideLabel accept.
     */
    @JvmStatic
    fun createIntArray(): IntArray = intArrayOf(1, 2, 3, 4, 5)

    // Maps the codes 1..5 to their numeric value; 1 means "no limit".
    @JvmStatic
    fun mapOrdinalToCode(x: Int): Int = when (x) {
        // Example: 4 gives 3, and 0 or 6 throws NullPointerException instead of returning.
        1 -> {
            Int.MAX_VALUE
        }
        2 -> {
            1
        }
        3 -> {
            2
        }
        4 -> {
            3
        }
        5 -> {
            4
        }
        else -> throw NullPointerException()
    }

    /**
     * Accepts the same five codes; for example, 3 gives "links", and anything outside 1 to 5
     * throws NullPointerException.
     */
    @JvmStatic
    fun sideLabel(side: Int): String = when (side) {
        1 -> {
            "keine Angabe"
        }
        2 -> {
            "beidseitig"
        }
        3 -> {
            "links"
        }
        4 -> {
            "rechts"
        }
        5 -> {
            "unbestimmt"
        }
        else -> throw NullPointerException()
    }

    /**
     * Example: a=2, b=3, c=10, d=2 gives (10-6)/2 = 2. Float division never throws, so d=0 yields
     * infinity, or NaN when c equals a*b.
     */
    @JvmStatic
    fun computeQuotient(
        a: Float,
        b: Float,
        c: Float,
        d: Float,
    ): Float = (c - a * b) / d

    /**
     * Always builds a new FocusRequester and writes it into the current remembered slot, without
     * reading what the slot held.
     */
    @JvmStatic
    fun rememberFocusRequester(composer: Composer): FocusRequester {
        val value = FocusRequester()
        composer.updateRememberedValue(value)
        return value
    }

    /**
     * Starts with an absolute move, so the result ignores any earlier pen position. Example:
     * (0,0), 10, 5, 2 draws to (10,0), then (10,5), then (2,5).
     */
    @JvmStatic
    fun buildPathSegments(
        x1: Float,
        y1: Float,
        x2: Float,
        dy3: Float,
        x4: Float,
    ): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x1, y1)
        builder.horizontalLineTo(x2)
        builder.verticalLineToRelative(dy3)
        builder.horizontalLineTo(x4)
        return builder
    }

    /**
     * Opening and at once closing a group keyed by index keeps the composer's group sequence at
     * this position the same on each recomposition. The returned value comes from the transition.
     */
    @JvmStatic
    fun rememberTransitionState(
        composer: Composer,
        index: Int,
        transition: Transition<*>,
    ): Any? {
        composer.startReplaceGroup(index)
        composer.endReplaceGroup()
        return transition.currentState
    }

    /**
     * Resolves by the Kotlin class of javaClass and the optional qualifier, with extra passed as
     * the parameters supplier. Koin throws if no definition matches.
     */
    @JvmStatic
    fun getKoinInstance(
        scope: Scope,
        parameters: ParametersHolder,
        javaClass: Class<*>,
        qualifier: Qualifier?,
        extra: Function0<ParametersHolder>?,
    ): Any? = scope.get<Any>(
        javaClass.kotlin,
        qualifier,
        extra,
    )

    /**
     * Returns the whole builder text, not just the message; a null message is appended as the text
     * "null".
     */
    @JvmStatic
    fun appendExceptionMessage(
        exception: Exception,
        sb: StringBuilder,
    ): String {
        sb.append(exception.message)
        return sb.toString()
    }

    /**
     * Uses the list's toString, so "n=" with listOf(1, 2) gives "n=[1, 2]", and a null list gives
     * "n=null".
     */
    @JvmStatic
    fun concatWithList(
        a: String,
        b: List<*>?,
    ): String = (a + b)

    /**
     * The first four arguments are only checked for null, and the returned builder holds fifth
     * alone.
     */
    @JvmStatic
    fun startBuilderFourth(
        first: CharSequence,
        second: CharSequence,
        third: CharSequence,
        fourth: CharSequence,
        fifth: CharSequence,
    ): StringBuilder {
        java.util.Objects.requireNonNull(first)
        java.util.Objects.requireNonNull(second)
        java.util.Objects.requireNonNull(third)
        java.util.Objects.requireNonNull(fourth)
        val builder = StringBuilder()
        builder.append(fifth)
        return builder
    }

    @JvmStatic
    fun newStringBuilder(text: String): StringBuilder {
        val builder = StringBuilder()
        builder.append(text)
        return builder
    }

    @JvmStatic
    fun concatFiveStrings(
        a: String,
        b: String,
        c: String,
        d: String,
        e: String,
    ): StringBuilder {
        val builder = StringBuilder()
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        builder.append(e)
        return builder
    }

    /**
     * builder.nodes lists every node in the builder, including those appended before this call.
     */
    @JvmStatic
    fun closedNodesHV(
        builder: PathBuilder,
        dx1: Float,
        dy2: Float,
        x3: Float,
    ): List<PathNode?> {
        builder.horizontalLineToRelative(dx1)
        builder.verticalLineToRelative(dy2)
        builder.horizontalLineTo(x3)
        builder.close()
        return builder.nodes
    }

    @JvmStatic
    fun closedNodesLineH(
        builder: PathBuilder,
        dx1: Float,
        x2: Float,
        y2: Float,
        dx3: Float,
    ): List<PathNode?> {
        builder.horizontalLineToRelative(dx1)
        builder.lineTo(x2, y2)
        builder.horizontalLineToRelative(dx3)
        builder.close()
        return builder.nodes
    }

    /**
     * Example: "size=", 3, ", index=", 1 produces "size=3, index=1".
     */
    @JvmStatic
    fun appendLabeledValues(
        mapSizeKey: Int,
        index: Int,
        label1: String,
        label2: String,
        sb: StringBuilder,
    ): Unit {
        sb.append(label1)
        sb.append(mapSizeKey)
        sb.append(label2)
        sb.append(index)
    }

    /**
     * Restores the canvas to its last saved state before resetting the size. Example:
     * 0x43C8000043480000 gives width 400f and height 200f.
     */
    @JvmStatic
    fun restoreCanvasSize(
        prefix: Int,
        label: DrawContext,
        size: Long,
        dismissTimeout: Int,
    ): Unit {
        label.canvas.restore()
        // The size arrives packed: width bits in the high half, height bits in the low half.
        label.size = Size(
            Float.fromBits((size ushr 32).toInt()),
            Float.fromBits((size and 0xFFFFFFFFL).toInt()),
        )
    }

    @JvmStatic
    fun appendHVH(
        builder: PathBuilder,
        dx1: Float,
        y1: Float,
        x2: Float,
    ): Unit {
        builder.horizontalLineToRelative(dx1)
        builder.verticalLineTo(y1)
        builder.horizontalLineTo(x2)
    }

    @JvmStatic
    fun appendHLineLine(
        builder: PathBuilder,
        x1: Float,
        dx2: Float,
        dy2: Float,
        dx3: Float,
    ): Unit {
        builder.horizontalLineTo(x1)
        builder.lineToRelative(dx2, dy2)
        builder.horizontalLineToRelative(dx3)
    }

    /**
     * Each Updater.set applies its setter only when inserting or when the value differs from the
     * remembered one, so repeating equal values leaves the node untouched.
     */
    @JvmStatic
    fun applyNodeState(
        companion: ComposeUiNode.Companion,
        label: Composer,
        type: MeasurePolicy,
        size: Composer,
        value: CompositionLocalMap,
    ): Unit {
        Updater<ComposeUiNode>(label).set(type, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(size).set(value, companion.SetResolvedCompositionLocals)
    }

    @JvmStatic
    fun requireNonNullSequences(first: CharSequence, second: CharSequence, third: CharSequence): Unit {
        java.util.Objects.requireNonNull(first)
        java.util.Objects.requireNonNull(second)
        java.util.Objects.requireNonNull(third)
    }

    /**
     * Maps min to offset. Example: value 5, min 2, scale 10, offset 1 gives 31.
     */
    @JvmStatic
    fun scaleAndOffset(
        value: Float,
        min: Float,
        scale: Float,
        offset: Float,
    ): Float = (value - min) * scale + offset

    /**
     * The reflective curve mirrors the previous curve's second control point about the current
     * point. After a non-curve command, the current point serves as the first control point.
     */
    @JvmStatic
    fun appendCurveClose(
        builder: PathBuilder,
        dx1: Float,
        dy1: Float,
        dx2: Float,
        dy2: Float,
    ): List<PathNode?>? {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
        builder.close()
        return builder.nodes
    }

    @JvmStatic
    fun appendVHV(
        builder: PathBuilder,
        y1: Float,
        x2: Float,
        y2: Float,
    ): Unit {
        builder.verticalLineTo(y1)
        builder.horizontalLineTo(x2)
        builder.verticalLineTo(y2)
    }

    @JvmStatic
    fun appendVLineLineH(
        builder: PathBuilder,
        dy1: Float,
        x2: Float,
        y2: Float,
        dx3: Float,
    ): Unit {
        builder.verticalLineToRelative(dy1)
        builder.lineTo(x2, y2)
        builder.horizontalLineToRelative(dx3)
    }

    @JvmStatic
    fun appendVLineRelClose(
        builder: PathBuilder,
        dy1: Float,
        dx2: Float,
        dy2: Float,
    ): Unit {
        builder.verticalLineToRelative(dy1)
        builder.lineToRelative(dx2, dy2)
        builder.close()
    }
}
