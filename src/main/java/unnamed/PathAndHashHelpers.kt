/*
 * Collects small stateless helpers. Most are extensions that append fixed sequences of absolute
 * and relative line commands to a Compose PathBuilder, some closing the subpath. The rest cover
 * hash mixing, string building and a few Compose and coroutine utilities. The path helpers start
 * from the builder's current point, so their result depends on the commands issued before them.
 * Those that return nodes return every node on the builder, not only the ones they added.
 */
@file:JvmName("PathAndHashHelpers")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.InlineMarker
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.coroutines.sync.Mutex

/**
 * After the line to (x, y), the vertical step is relative and the horizontal one is absolute. For
 * example, (1, 1), 2, 5 ends at (5, 3).
 */
fun PathBuilder.lineAndVertical(x: Float, y: Float, vertical: Float, horizontal: Float) {
    lineTo(x, y)
    verticalLineToRelative(vertical)
    horizontalLineTo(horizontal)
}

fun PathBuilder.verticalHorizontalVertical(
    vertical1: Float,
    horizontal: Float,
    vertical2: Float,
    horizontalRelative: Float,
) {
    verticalLineToRelative(vertical1)
    horizontalLineTo(horizontal)
    verticalLineTo(vertical2)
    horizontalLineToRelative(horizontalRelative)
}

fun PathBuilder.lineToHorizontalRelativeVertical(
    x: Float,
    y: Float,
    horizontalRelative: Float,
    vertical: Float,
) {
    lineTo(x, y)
    horizontalLineToRelative(horizontalRelative)
    verticalLineTo(vertical)
}

/**
 * Int arithmetic wraps on overflow. For example, 5L.hashCode() is 5, so hashMix(3, 31) gives (5 +
 * 3) * 31 = 248.
 */
fun Long.hashMix(seedA: Int, multiplier: Int): Int = (hashCode() + seedA) * multiplier

fun Instant.hashMix(seedA: Int, multiplier: Int): Int = (hashCode() + seedA) * multiplier

// Reaches Compose-internal placement members.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun Placeable.PlacementScope.placeWithMotionOffset(position: Placeable, offset: Placeable, selfOffset: IntOffset): IntOffset {
    // Handles the motion frame-of-reference placement for position first. The result then adds the
    // offset component-wise, so (10, 20) plus (3, -4) gives (13, 16).
    position.handleMotionFrameOfReferencePlacement()
    return selfOffset + offset.apparentToRealOffset
}

/**
 * Starting with a move gives the following horizontal and vertical commands a defined current
 * point.
 */
fun startedLineWithVertical(x: Float, y: Float, horizontal: Float, vertical: Float): PathBuilder = PathBuilder().apply {
    moveTo(x, y)
    horizontalLineTo(horizontal)
    verticalLineToRelative(vertical)
}

fun plusInt(index: Int, prefix: String, suffix: String?): String = prefix + index + suffix

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun RecyclerView.appendExceptionLabel(builder: StringBuilder): String {
    builder.append(exceptionLabel())
    return builder.toString()
}

/**
 * The returned string is the whole builder content, including anything appended before this call.
 */
fun appendClassName(clazz: Class<*>, builder: StringBuilder, state: String?): String {
    builder.append(clazz.name)
    builder.append(state)
    return builder.toString()
}

fun plusValue(value: Any?, prefix: String): String = prefix + value

fun plusValue(value: Any?, prefix: String, suffix: String?): String = prefix + value + suffix

fun plusValue(prefix: String, value: Long, suffix: String?): String = prefix + value + suffix

fun StringBuilder.appendValue(value: Any?, type: Char): String {
    append(value)
    append(type)
    return toString()
}

fun String?.prependToNewBuilder(builder: StringBuilder): StringBuilder {
    builder.append(this)
    return StringBuilder()
}

fun newListNode(source: List<*>): ArrayList<Any?> = ArrayList()

/**
 * Traces a closed outline on a new builder. For example, (2, 2), 4, 3, -4 visits (2, 2), (6, 2),
 * (6, 5) and (2, 5), and close returns to (2, 2).
 */
fun buildRelative(
    x: Float,
    y: Float,
    x1: Float,
    y1: Float,
    dx: Float,
): List<PathNode> = PathBuilder().run {
    moveTo(x, y)
    horizontalLineToRelative(x1)
    verticalLineToRelative(y1)
    horizontalLineToRelative(dx)
    close()
    nodes
}

fun PathBuilder.buildVertical(
    y1: Float,
    x: Float,
    y2: Float,
): List<PathNode> {
    verticalLineTo(y1)
    horizontalLineToRelative(x)
    verticalLineTo(y2)
    close()
    return nodes
}

fun PathBuilder.buildRelativeLine(
    dx1: Float,
    dy1: Float,
    dx2: Float,
    dy2: Float,
): List<PathNode> {
    lineToRelative(dx1, dy1)
    lineToRelative(dx2, dy2)
    return nodes
}

// Unlock inside a finally block, bracketed by the inline finally markers.
fun unlockWithException(startMarker: Int, mutex: Mutex, owner: Any?, endMarker: Int) {
    InlineMarker.finallyStart(startMarker)
    // Mutex.unlock throws IllegalStateException when the mutex is not locked or when owner differs
    // from the owner that locked it.
    mutex.unlock(owner)
    InlineMarker.finallyEnd(endMarker)
}

/**
 * Must run while a node and a replace group are open. The content block runs first, then the node
 * is closed before the group.
 */
fun Composer.endContentWithState(state: Int, block: Function2<Composer, Int, Unit>) {
    block(this, state)
    endNode()
    endReplaceGroup()
}

fun PathBuilder.buildStep(
    vertical: Float,
    horizontal: Float,
    verticalRelative: Float,
    horizontalRelative: Float,
) {
    verticalLineTo(vertical)
    horizontalLineToRelative(horizontal)
    verticalLineToRelative(verticalRelative)
    horizontalLineTo(horizontalRelative)
    close()
}

fun Duration.hashMix(seedA: Int, multiplier: Int): Int = (hashCode() + seedA) * multiplier

/**
 * Returns tail followed by the string form of value; a null value appears as the text null.
 */
fun lineStringWithNewline(value: Any?, tail: String): String = tail + value

fun PathBuilder.buildRelativeBlock(
    horizontal1: Float,
    vertical: Float,
    horizontal2: Float,
): List<PathNode> {
    horizontalLineToRelative(horizontal1)
    verticalLineToRelative(vertical)
    horizontalLineToRelative(horizontal2)
    close()
    return nodes
}

fun PathBuilder.verticalHorizontalVerticalClose(
    horizontal1: Float,
    vertical: Float,
    horizontal2: Float,
    vertical2: Float,
) {
    horizontalLineToRelative(horizontal1)
    verticalLineTo(vertical)
    horizontalLineToRelative(horizontal2)
    verticalLineTo(vertical2)
    close()
}

fun PathBuilder.verticalZigzagClosed(
    horizontalRelative: Float,
    vertical1: Float,
    horizontal: Float,
    vertical2: Float,
) {
    horizontalLineToRelative(horizontalRelative)
    verticalLineTo(vertical1)
    horizontalLineTo(horizontal)
    verticalLineTo(vertical2)
    close()
}

fun PathBuilder.closeAndMoveWithVertical(
    vertical: Float,
    horizontal: Float,
    x: Float,
    y: Float,
) {
    verticalLineToRelative(vertical)
    horizontalLineTo(horizontal)
    close()
    moveTo(x, y)
}

fun PathBuilder.verticalRelativeLineToHorizontal(
    vertical: Float,
    x: Float,
    y: Float,
    horizontal: Float,
) {
    verticalLineToRelative(vertical)
    lineTo(x, y)
    horizontalLineTo(horizontal)
}
