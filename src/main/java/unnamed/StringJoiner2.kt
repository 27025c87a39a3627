/*
 * Collects standalone helpers, most of which append one fixed run of commands to a PathBuilder,
 * plus a few arithmetic, string, Compose and error helpers. The path helpers chain calls on the
 * builder passed in, so their commands land after any already there. The ones returning a List
 * hand back the builder's whole node list, not only the nodes they added. The newPath helpers
 * create a fresh builder that starts with moveTo and return it for further chaining. Each helper
 * mixes absolute and relative commands in a fixed order, so swapped arguments change the shape
 * without any error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("StringJoiner2")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.savedstate.keyOrValueNotFoundError

import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig

import kotlinx.datetime.LocalDateTime

import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Ref
import kotlin.sequences.Sequence

/**
 * Closing ends the subpath and the new one starts at (p2, p3), so the final vertical line ends at
 * y = p3 + p4.
 */
fun closeAndReposition(builder: PathBuilder, p1: Float, p2: Float, p3: Float, p4: Float) {
    builder.verticalLineTo(p1)
    builder.close()
    builder.moveTo(p2, p3)
    builder.verticalLineToRelative(p4)
}

/**
 * Every step is relative: starting at (0, 0), p1 = 3, p2 = 4, p3 = -3 ends at (0, 4).
 */
fun stepRelativeZigzag(builder: PathBuilder, p1: Float, p2: Float, p3: Float) {
    builder.horizontalLineToRelative(p1)
    builder.verticalLineToRelative(p2)
    builder.horizontalLineToRelative(p3)
}

/**
 * The first two steps are absolute and the last two relative to the point reached: (5, 2, 1, 3)
 * ends at (6, 5) from any start.
 */
fun stairStep(builder: PathBuilder, p1: Float, p2: Float, p3: Float, p4: Float) {
    builder.horizontalLineTo(p1)
    builder.verticalLineTo(p2)
    builder.horizontalLineToRelative(p3)
    builder.verticalLineToRelative(p4)
}

fun verticalStepRelative(builder: PathBuilder, p1: Float, p2: Float, p3: Float) {
    builder.verticalLineToRelative(p1)
    builder.horizontalLineToRelative(p2)
    builder.verticalLineToRelative(p3)
}

/**
 * Integer division truncates toward zero: (10 + 6 - 3) / 4 = 13 / 4 = 3. A fourth of 0 throws
 * ArithmeticException.
 */
fun scaleIndex(first: Int, second: Int, third: Int, fourth: Int): Int = (first + second - third) / fourth

/**
 * Int arithmetic wraps on overflow without error, and the result follows LocalDateTime's hashCode.
 */
fun hashTimeScaled(time: LocalDateTime, i: Int, i1: Int): Int = (time.hashCode() + i) * i1

fun newPathStartingAt(p1: Float, p2: Float, p3: Float, p4: Float, p5: Float): PathBuilder {
    val none = PathBuilder()
    val matrix = none.moveTo(p1, p2).lineToRelative(p3, p4).horizontalLineToRelative(p5)
    return matrix
}

/**
 * Must run inside an open replace group. It ends that group, opens one keyed by i that the caller
 * must later end, and then reads the remembered slot at the new position.
 */
fun rememberReplaceValue(composer: Composer, i: Int): Any? {
    composer.endReplaceGroup()
    composer.startReplaceGroup(i)
    return composer.rememberedValue()
}

fun concat(a: String, b: String): String = a + b

/**
 * The list is appended through its toString: x= with [1, 2] and ; gives x=[1, 2];.
 */
fun joinWithList(a: String, list: List<*>, c: String): String = StringBuilder(a).append(list).append(c).toString()

fun sequenceIterator(sequence: Sequence<Any?>, function: (Any?) -> Any?): Iterator<Any?> = sequence.iterator()

/**
 * The returned list holds every node in the builder, including ones added before this call.
 */
fun closedPathNodes(builder: PathBuilder, p1: Float, p2: Float, p3: Float): List<*> {
    val close = builder.horizontalLineToRelative(p1).lineTo(p2, p3).close()
    val nodes = close.nodes
    return nodes
}

fun reflectiveCurveNodes(builder: PathBuilder, p1: Float, p2: Float, p3: Float, p4: Float): List<*> {
    val reflectiveCurveTo = builder.reflectiveCurveTo(p1, p2, p3, p4)
    val close = reflectiveCurveTo.close()
    val nodes = close.nodes
    return nodes
}

/**
 * The RuntimeException return type allows throw throwKeyNotFound(s). The
 * KotlinNothingValueException is returned only if keyOrValueNotFoundError comes back without
 * throwing.
 */
fun throwKeyNotFound(s: String): RuntimeException {
    keyOrValueNotFoundError(s)
    return KotlinNothingValueException()
}

fun toModelPair(s: String, s1: String, identifier: ModelTypeIdentifier): Pair<ModelTypeIdentifier, DaldaroModelConfig.Model> = identifier to DaldaroModelConfig.Model(s, s1)

// Rethrows the failure held by a raw result value before creating the reference.
fun newLongRefChecked(o: Any?): Ref.LongRef {
    // Any value that is not a failure, null included, passes, and the new reference starts at 0.
    Result<Any?>(o).throwOnFailure()
    return Ref.LongRef()
}

fun lineHorizontalClose(builder: PathBuilder, p1: Float, p2: Float, p3: Float) {
    builder.lineTo(p1, p2).horizontalLineTo(p3).close()
}

fun closeAndMoveRelative(builder: PathBuilder, p1: Float, p2: Float, p3: Float, p4: Float) {
    builder.horizontalLineToRelative(p1).close().moveTo(p2, p3).verticalLineToRelative(p4)
}

/**
 * The pair's first part is s, not the entry's key, and a repeated s adds another pair instead of
 * replacing one.
 */
fun addEntryPair(entry: Map.Entry<*, *>, s: String, list: ArrayList<Pair<String, Any?>>) {
    list.add(s to entry.value)
}

fun newPathVerticalEnd(p1: Float, p2: Float, p3: Float, p4: Float, p5: Float): PathBuilder {
    val none = PathBuilder()
    val matrix = none.moveTo(p1, p2).lineToRelative(p3, p4).verticalLineTo(p5)
    return matrix
}

fun verticalLineClosedNodes(builder: PathBuilder, p1: Float, p2: Float, p3: Float): List<*> {
    val close = builder.verticalLineTo(p1).lineTo(p2, p3).close()
    val nodes = close.nodes
    return nodes
}

/**
 * From (0, 0), p1 = 4, p2 = 3, p3 = 0, p4 = 0 traces (4, 0), (4, 3), (0, 3), (0, 0) and closes a 4
 * by 3 rectangle.
 */
fun stepRectangleNodes(builder: PathBuilder, p1: Float, p2: Float, p3: Float, p4: Float): List<*> {
    val close = builder.horizontalLineToRelative(p1).verticalLineTo(p2).horizontalLineTo(p3).verticalLineTo(p4).close()
    val nodes = close.nodes
    return nodes
}

fun horizontalLineClose(builder: PathBuilder, p1: Float, p2: Float, p3: Float) {
    builder.horizontalLineTo(p1).lineTo(p2, p3).close()
}

fun horizontalRelativeLineHorizontal(builder: PathBuilder, p1: Float, p2: Float, p3: Float, p4: Float) {
    builder.horizontalLineToRelative(p1).lineTo(p2, p3).horizontalLineTo(p4)
}

fun newPathHorizontalLine(p1: Float, p2: Float, p3: Float, p4: Float, p5: Float): PathBuilder {
    val none = PathBuilder()
    val matrix = none.moveTo(p1, p2).horizontalLineToRelative(p3).lineTo(p4, p5)
    return matrix
}

fun verticalHorizontalRelative(builder: PathBuilder, p1: Float, p2: Float, p3: Float) {
    builder.verticalLineTo(p1).horizontalLineToRelative(p2).verticalLineToRelative(p3)
}

fun stepRelativeCurve(builder: PathBuilder, p1: Float, p2: Float, p3: Float, p4: Float) {
    builder.horizontalLineToRelative(p1).lineToRelative(p2, p3).horizontalLineToRelative(p4)
}

fun verticalRelativeCloseLine(builder: PathBuilder, p1: Float, p2: Float, p3: Float) {
    builder.verticalLineToRelative(p1).lineTo(p2, p3).close()
}

fun verticalRelativeCloseMove(builder: PathBuilder, p1: Float, p2: Float, p3: Float, p4: Float) {
    // The moveTo after close starts a new subpath, so the builder is left at (p3, p4) for the
    // caller's next commands.
    builder.verticalLineToRelative(p1).horizontalLineToRelative(p2).close().moveTo(p3, p4)
}

fun horizontalVerticalClose(builder: PathBuilder, p1: Float, p2: Float, p3: Float) {
    builder.horizontalLineToRelative(p1).verticalLineTo(p2).horizontalLineTo(p3).close()
}
