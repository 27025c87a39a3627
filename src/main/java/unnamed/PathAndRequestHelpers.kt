/*
 * Gathers more PathBuilder command sequences, Ktor request helpers, string and integer formatting
 * helpers, and a commit of the shared database transaction. The request helpers set fields on
 * target first and then build an HttpStatement from request and client. The executing variants
 * suspend until execute returns its response.
 */
@file:JvmName("PathAndRequestHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Bundle
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import androidx.savedstate.SavedStateReader
import io.intercom.android.sdk.blocks.lib.models.Block
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.takeFrom
import kotlin.jvm.internal.InlineMarker

/**
 * Close returns the current point to the start of the subpath, so the following move begins a new
 * subpath at absolute (x, y).
 */
fun PathBuilder.lineRelativeCloseAndMove(dx: Float, dy: Float, x: Float, y: Float) {
    lineToRelative(dx, dy)
    close()
    moveTo(x, y)
}

fun PathBuilder.twoRelativeLinesClosed(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
    lineToRelative(dx1, dy1)
    lineToRelative(dx2, dy2)
    close()
}

fun PathBuilder.horizontalLineVerticalRelative(horizontal: Float, dx: Float, dy: Float, vertical: Float) {
    horizontalLineToRelative(horizontal)
    lineToRelative(dx, dy)
    verticalLineToRelative(vertical)
}

fun PathBuilder.horizontalRelativeLineToVertical(horizontal: Float, x: Float, y: Float, vertical: Float) {
    horizontalLineToRelative(horizontal)
    lineTo(x, y)
    verticalLineTo(vertical)
}

/**
 * For example, multiplyAdd(2, 3, 4, 5) = 2 * 3 + 4 + 5 = 15; Int overflow wraps.
 */
fun multiplyAdd(factor: Int, multiplier: Int, addend: Int, offset: Int): Int = factor * multiplier + addend + offset

/**
 * Adds the number followed by suffix, writing a null suffix as the text null (3 and null give
 * 3null), and returns the list's new size.
 */
fun addNumberedEntry(number: Int, suffix: String?, list: ArrayList<String>): Int {
    list.add("$number$suffix")
    return list.size
}

// Reads Compose-internal node bookkeeping.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
fun headAggregateChildKindSet(node: LayoutNode): Int = node.nodes.head.aggregateChildKindSet

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun savedStateReaderFor(bundle: Bundle, key: String, source: Bundle): SavedStateReader = SavedStateReader(source)

fun newPathWithVerticalHorizontal(x: Float, y: Float, vertical: Float, horizontal: Float): PathBuilder =
    PathBuilder().apply {
        moveTo(x, y)
        verticalLineToRelative(vertical)
        horizontalLineToRelative(horizontal)
    }

fun textBlockBuilder(text: String?): Block.Builder = Block.Builder().withText(text)

/**
 * Sets the method on target before the statement is created from request; mark runs after the
 * statement exists but before it is returned.
 */
fun statementWithMethod(
    target: HttpRequestBuilder,
    method: HttpMethod,
    request: HttpRequestBuilder,
    client: HttpClient,
    marker: Int,
): HttpStatement {
    target.method = method
    val statement = HttpStatement(request, client)
    InlineMarker.mark(marker)
    return statement
}

suspend fun executeRequest(client: HttpClient, request: HttpRequestBuilder): HttpResponse =
    HttpStatement(request, client).execute()

suspend fun executeRequestMarked(
    request: HttpRequestBuilder,
    client: HttpClient,
    startMarker: Int,
    endMarker: Int,
): HttpResponse {
    val statement = HttpStatement(request, client)
    InlineMarker.mark(startMarker)
    val response = statement.execute()
    InlineMarker.mark(endMarker)
    return response
}

suspend fun executeWithMethod(
    target: HttpRequestBuilder,
    method: HttpMethod,
    request: HttpRequestBuilder,
    client: HttpClient,
): HttpResponse {
    target.method = method
    return HttpStatement(request, client).execute()
}

fun plusFloat(prefix: String, value: Float): String = prefix + value

/**
 * The pattern is compiled on every call. In replacement, a dollar sign refers to a group, so a
 * literal dollar needs escaping.
 */
fun regexReplace(pattern: String, input: String, replacement: String): String = Regex(pattern).replace(input, replacement)

fun PathBuilder.verticalToAndClose(vertical: Float): List<PathNode> {
    verticalLineTo(vertical)
    close()
    return nodes
}

fun PathBuilder.verticalRelativeLineClosed(vertical: Float, dx: Float, dy: Float): List<PathNode> {
    verticalLineToRelative(vertical)
    lineToRelative(dx, dy)
    close()
    return nodes
}

fun PathBuilder.verticalHorizontalStepClosed(
    vertical: Float,
    horizontalRelative: Float,
    verticalRelative: Float,
    horizontal: Float,
): List<PathNode> {
    verticalLineTo(vertical)
    horizontalLineToRelative(horizontalRelative)
    verticalLineToRelative(verticalRelative)
    horizontalLineTo(horizontal)
    close()
    return nodes
}

fun commitTransaction() {
    // setTransactionSuccessful must come before endTransaction, because ending a transaction
    // without that mark rolls it back. Both calls need a transaction already begun on this
    // database.
    VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful()
    VivendimobilDatabase.getInstance().getDatabase().endTransaction()
}

fun PathBuilder.horizontalVerticalHorizontalClosed(horizontal1: Float, verticalRelative: Float, horizontal2: Float) {
    horizontalLineTo(horizontal1)
    verticalLineToRelative(verticalRelative)
    horizontalLineTo(horizontal2)
    close()
}

fun PathBuilder.horizontalLineRelativeHorizontal(horizontal1: Float, dx: Float, dy: Float, horizontal2: Float) {
    horizontalLineTo(horizontal1)
    lineToRelative(dx, dy)
    horizontalLineTo(horizontal2)
}

/**
 * The block runs after the method and URL are set, so it can override either. takeFrom copies the
 * parts of url into target's URL builder.
 */
fun prepareRequest(
    target: HttpRequestBuilder,
    method: HttpMethod,
    url: Url,
    block: (HttpRequestBuilder) -> Unit,
    request: HttpRequestBuilder,
) {
    target.method = method
    target.url.takeFrom(url)
    block(request)
}

/**
 * The builder is never cleared, so repeated calls collect growing strings. Starting empty, (1,
 * "a") then (2, "b") adds 1a and then 1a2b.
 */
fun appendNumberAndCollect(builder: StringBuilder, number: Int?, suffix: String?, list: ArrayList<String>) {
    builder.append(number)
    builder.append(suffix)
    list.add(builder.toString())
}

/**
 * The string form of Dp ends in .dp, so 4f with suffix ; appends 4.0.dp; to the builder.
 */
fun appendDp(builder: StringBuilder, suffix: String?, value: Float) {
    builder.append(Dp(value).toString())
    builder.append(suffix)
}

/**
 * Multiplies before the truncating division. For example, (7, 3, 2, 1) gives 21 / 2 = 10, plus 1
 * is 11. A zero divisor throws ArithmeticException.
 */
fun multiplyDivideAdd(factor: Int, multiplier: Int, divisor: Int, offset: Int): Int = factor * multiplier / divisor + offset

fun PathBuilder.verticalStepClosedNodes(vertical1: Float, horizontal: Float, vertical2: Float): List<PathNode> {
    verticalLineTo(vertical1)
    horizontalLineTo(horizontal)
    verticalLineTo(vertical2)
    close()
    return nodes
}

fun PathBuilder.horizontalVerticalHorizontal(horizontal1: Float, vertical: Float, horizontal2: Float) {
    horizontalLineTo(horizontal1)
    verticalLineTo(vertical)
    horizontalLineTo(horizontal2)
}

/**
 * Closes the current subpath first, then starts a new one at (x, y), whose vertical line runs to
 * the absolute y given by vertical.
 */
fun PathBuilder.closeMoveVerticalHorizontalRelative(x: Float, y: Float, vertical: Float, horizontal: Float) {
    close()
    moveTo(x, y)
    verticalLineTo(vertical)
    horizontalLineToRelative(horizontal)
}
