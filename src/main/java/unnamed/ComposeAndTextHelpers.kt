/*
 * Static helpers, each wrapping a short fixed call sequence: drawing on Compose vector
 * PathBuilders, running a composable lambda and then reading trace state, building strings, and
 * creating Firebase field descriptors, Ably exceptions and Kotlin property references. The helpers
 * share no state. The path helpers mutate the caller's builder, so where each call starts drawing
 * depends on where the previous call left the pen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import android.util.SparseIntArray

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import io.ably.lib.types.AblyException
import io.ably.lib.types.ErrorInfo

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

object ComposeAndTextHelpers {

    /**
     * Runs block first and then returns whether a composition trace is in progress, so the result
     * reflects the tracing state after the block ran.
     */
    @JvmStatic fun invokeAndCheckTrace(composer: Composer, changed: Int, block: Function2<Composer, Int, Unit>) = run { block.invoke(composer, changed); isTraceInProgress() }
    /**
     * lineTo is absolute and the next two calls are relative: lineTo(2, 3) with dx2 = 4 and dy2 =
     * 5 leaves the pen at (6, 8).
     */
    @JvmStatic fun appendLineSegments(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.apply { lineTo(dx1, dy1); horizontalLineToRelative(dx2); verticalLineToRelative(dy2) } }
    @JvmStatic fun closeAndMoveTo(builder: PathBuilder, horizontal: Float, vertical: Float, moveX: Float, moveY: Float) { builder.apply { horizontalLineToRelative(horizontal); verticalLineToRelative(vertical); close(); moveTo(moveX, moveY) } }
    /**
     * dx1 and dx2 are used as vertical offsets, dy1 as a horizontal offset and x as an absolute x.
     * Close then draws back to the start of the current subpath.
     */
    @JvmStatic fun appendClosedZigzag(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, x: Float) { builder.apply { verticalLineToRelative(dx1); horizontalLineToRelative(dy1); verticalLineToRelative(dx2); horizontalLineTo(x); close() } }
    @JvmStatic fun resetCachedXAndGetLength(selection: BaseTextPreparedSelection<*>) = selection.state.run { resetCachedX(); selection.text.length }
    /**
     * vWidth is an absolute y and vHeight a relative x: from (1, 2) with 10 and 3, the path ends
     * at (4, 10).
     */
    @JvmStatic fun buildVerticalPath(startX: Float, startY: Float, vWidth: Float, vHeight: Float) = PathBuilder().apply { moveTo(startX, startY); verticalLineTo(vWidth); horizontalLineToRelative(vHeight) }
    @JvmStatic fun buildStepPath(x: Float, y: Float, cx: Float, cy: Float, oy: Float) = PathBuilder().apply { moveTo(x, y); verticalLineToRelative(cx); horizontalLineTo(cy); verticalLineToRelative(oy) }
    /**
     * The value goes into the properties argument, but the method returns info's own properties.
     * These are the same object only when the caller passes info.properties.
     */
    @JvmStatic fun addInspectorProperty(value: Float, properties: ValueElementSequence, name: String, info: InspectorInfo) = info.apply { properties[name] = value }.properties
    @JvmStatic fun withProtobufTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor = builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
    /**
     * ErrorInfo takes message, statusCode and code in that order.
     */
    @JvmStatic fun createAblyException(statusCode: Int, code: Int, message: String?): AblyException = AblyException.fromErrorInfo(ErrorInfo(message, statusCode, code))
    /**
     * SparseIntArray returns 0 for a missing key, so a missing key and a stored 0 look the same.
     */
    @JvmStatic fun lookupSparseValue(key: Int, array: SparseIntArray): Int = array[key]
    /**
     * Appends to the caller's builder and returns its whole content, not just the appended part.
     * The same holds for the similar helpers below.
     */
    @JvmStatic fun appendLongAndChar(suffix: Char, value: Long, builder: StringBuilder) = builder.append(value).append(suffix).toString()
    @JvmStatic fun concatWithBuilder(prefix: String, builder: StringBuilder) = StringBuilder(prefix).append(builder).toString()
    @JvmStatic fun appendListAndString(suffix: String, list: List<*>, builder: StringBuilder) = builder.append(list).append(suffix).toString()
    @JvmStatic fun concatBoolean(prefix: String, value: Boolean, suffix: String) = StringBuilder(prefix).append(value).append(suffix).toString()
    @JvmStatic fun appendIntegerAndString(builder: StringBuilder, value: Int?, suffix: String) = builder.append(value).append(suffix).toString()
    @JvmStatic fun appendFloatAndString(builder: StringBuilder, suffix: String, value: Float) = builder.append(value).append(suffix).toString()
    @JvmStatic fun appendObjectAndString(builder: StringBuilder, suffix: String, value: Any?) = builder.append(value).append(suffix).toString()
    @JvmStatic fun appendMapAndString(builder: StringBuilder, suffix: String, map: Map<*, *>) = builder.append(map).append(suffix).toString()
    /**
     * Returns the builder, not a string. The capacity only sizes the first buffer, and the builder
     * grows if the content is longer.
     */
    @JvmStatic fun newBuilderWithCapacity(capacity: Int, content: String) = StringBuilder(capacity).append(content)
    /**
     * The returned list holds every node in the builder, including nodes added before this call.
     */
    @JvmStatic fun buildClosedNodes(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float) = builder.apply { lineToRelative(dx1, dy1); horizontalLineToRelative(dx2); close() }.nodes
    @JvmStatic fun buildClosedZigzagNodes(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, x: Float) = builder.apply { horizontalLineToRelative(dx1); verticalLineTo(dy1); horizontalLineToRelative(dx2); verticalLineTo(x); close() }.nodes
    /**
     * content!! throws on null before either updater runs. Whatever happens after that, the method
     * returns the companion's SetModifier.
     */
    @JvmStatic fun applyNodeUpdates(companion: ComposeUiNode.Companion, nodeBuilder: Composer, content: Int?, nodeStack: Composer): Function2<*, *, *> = Updater<ComposeUiNode>(nodeBuilder).set(content!!, companion.SetCompositeKeyHash).also { Updater<ComposeUiNode>(nodeStack).reconcile(companion.ApplyOnDeactivatedNodeAssertion) }.run { companion.SetModifier }
    @JvmStatic fun createMutableProperty(namespace: Class<*>, methodName: String, signature: String, variant: Int): KMutableProperty1<*, *> = Reflection.mutableProperty1(MutablePropertyReference1Impl(namespace, methodName, signature, variant))
    @JvmStatic fun addConcatenated(value: Int, suffix: String, target: ArrayList<String>) { target.add(value.toString() + suffix) }
    @JvmStatic fun appendMixedSegments(builder: PathBuilder, dy1: Float, x: Float, dx1: Float, y: Float) { builder.apply { verticalLineToRelative(dy1); horizontalLineTo(x); lineToRelative(dx1, y) } }
    /**
     * Adds the builder's whole content to the list: a builder holding "a" with value 1 and suffix
     * "x" adds "a1x".
     */
    @JvmStatic fun appendAndAddToList(builder: StringBuilder, value: Int, suffix: String, target: ArrayList<String>) { builder.append(value).append(suffix).let { target.add(builder.toString()) } }
    @JvmStatic fun invokeEndNodeAndCheckTrace(composer: Composer, changed: Int, block: Function2<Composer, Int, Unit>) = run { block.invoke(composer, changed); composer.endNode(); isTraceInProgress() }
    /**
     * From (0, 0) with hWidth 5, vHeight 8 and extraH 2, the pen ends at (7, 8), because vHeight
     * is absolute.
     */
    @JvmStatic fun buildHorizontalVerticalPath(startX: Float, startY: Float, hWidth: Float, vHeight: Float, extraH: Float) = PathBuilder().apply { moveTo(startX, startY); horizontalLineToRelative(hWidth); verticalLineTo(vHeight); horizontalLineToRelative(extraH) }
    @JvmStatic fun appendRelativeSegments(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, y: Float) { builder.apply { lineToRelative(dx1, dy1); horizontalLineToRelative(dx2); verticalLineTo(y) } }
}
