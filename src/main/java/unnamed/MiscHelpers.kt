// Some helpers below call library-internal functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.foundation.internal.throwIllegalArgumentExceptionForNullCheck
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import com.google.crypto.tink.internal.ProtoKeySerialization
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_resident
import de.daldaro.core.mobile.ui.uitext.toUiText
import io.intercom.android.sdk.ui.theme.IntercomTheme
import java.io.PrintWriter
import kotlin.KotlinNothingValueException
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.minify
import net.zetetic.database.sqlcipher.SQLiteDatabase
import okio.Path

/**
 * Stateless helpers: the PathBuilder and StringBuilder ones change the builder they are given, so
 * each result depends on what the caller added before.
 */
object MiscHelpers {
    /**
     * Alternates absolute vertical steps with relative horizontal ones. From (0, 0) with x=4, v=2,
     * y=1 and v1=3, it visits (0, 4), (2, 4), (2, 1) and (5, 1).
     */
    fun appendVerticalHorizontalSteps(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float) {
        builder.verticalLineTo(x)
        builder.horizontalLineToRelative(v)
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(v1)
    }

    /**
     * Returns the builder's full node list after closing, not only the nodes added here.
     */
    fun buildTriangleNodes(builder: PathBuilder, x: Float, v: Float, y: Float): List<PathNode> {
        builder.lineTo(x, v)
        builder.horizontalLineTo(y)
        builder.close()
        return builder.nodes
    }

    fun appendRelativeVerticalSteps(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float) {
        builder.verticalLineToRelative(x)
        builder.horizontalLineTo(v)
        builder.verticalLineTo(y)
        builder.horizontalLineTo(v1)
    }

    /**
     * The first segment is relative to the current point; the second ends at absolute (y, v1).
     */
    fun appendRelativeLineAndClose(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float) {
        builder.lineToRelative(x, v)
        builder.lineTo(y, v1)
        builder.close()
    }

    /**
     * Computes y times (x - v) plus v1 in Int arithmetic: x=5, v=2, y=4 and v1=1 give 13.
     */
    @JvmStatic fun computeIndex(x: Int, v: Int, y: Int, v1: Int): Int {
        return y * (x - v) + v1
    }

    /**
     * action runs with x before the sum is taken, and the returned v + y does not depend on it.
     */
    fun invokeAndAdd(x: Int, v: Int, y: Int, action: (Int) -> Unit): Int {
        action(x)
        return v + y
    }

    @Composable
    fun getBaseColor(intercomTheme: IntercomTheme): Color {
        return intercomTheme.colors.base.base
    }

    /**
     * The table is created from the builder's current text before the handler is made, so if
     * createTable throws, no handler is returned.
     */
    fun executeSqlAndWrap(builder: StringBuilder, catalogDatabase: CatalogDatabase, sqLiteDatabase: SQLiteDatabase, x: String, v: String): TaskHandler {
        catalogDatabase.createTable(sqLiteDatabase, x, builder.toString())
        return TaskHandler(7).apply {
            this.addIdColumn()
            this.addIntegerColumn(v)
        }
    }

    fun createPathStartingAt(x: Float, v: Float, y: Float, v1: Float, z: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, v)
        builder.lineTo(y, v1)
        builder.horizontalLineToRelative(z)
        return builder
    }

    /**
     * Counts from the end: x=1 gives the last element, while x=0 or an x above the size throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic fun getFromEnd(list: ArrayList<Any?>, x: Int): Any? {
        return list[list.size - x]
    }

    fun appendTypeUrl(serialization: ProtoKeySerialization, stringBuilder: StringBuilder): String {
        stringBuilder.append(serialization.getTypeUrl())
        return stringBuilder.toString()
    }

    @JvmStatic fun concatFiveStrings(x: String, v: String, y: String, v1: String, z: String): String {
        return x + v + y + v1 + z
    }

    /**
     * Returns the builder's whole content, not just the four parts appended here;
     * appendAllWithTime makes the same appends without returning anything.
     */
    fun appendWithTimestamp(builder: StringBuilder, x: String, v: String, localDateTime: LocalDateTime, y: String): String {
        builder.append(x)
        builder.append(v)
        builder.append(localDateTime)
        builder.append(y)
        return builder.toString()
    }

    /**
     * The element is first turned into JSON text by toString and then minified.
     */
    fun minifyJson(element: JsonElement, x: Int, v: Int, y: Any?): String {
        val json = element.toString()
        // Bit 0 of the mask selects minify's default offset.
        val minified = if ((v and 1) != 0) json.minify() else json.minify(x)
        return minified.toString()
    }

    fun prefixWithPath(path: Path, x: String): String {
        return StringBuilder(x).append(path).toString()
    }

    fun buildStringBuilder(x: String, v: Double?, y: String, v1: String, z: String): StringBuilder {
        return StringBuilder(x).append(v).append(y).append(v1).append(z)
    }

    /**
     * Prints the builder after appending v, then returns a new builder seeded with x. The old
     * builder keeps its text and is not cleared.
     */
    fun printAndReset(stringBuilder: StringBuilder, v: Int, printWriter: PrintWriter, x: String): StringBuilder {
        stringBuilder.append(v)
        printWriter.println(stringBuilder.toString())
        return StringBuilder(x)
    }

    fun iteratorOf(collection: Iterable<*>, x: (Any?) -> Any?): Iterator<*> {
        return collection.iterator()
    }

    fun buildHorizontalTriangleNodes(builder: PathBuilder, x: Float, v: Float, y: Float): List<PathNode> {
        builder.horizontalLineTo(x)
        builder.lineTo(v, y)
        builder.close()
        return builder.nodes
    }

    fun buildQuadNodes(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float): List<PathNode> {
        builder.lineTo(x, v)
        builder.horizontalLineTo(y)
        builder.verticalLineTo(v1)
        builder.close()
        return builder.nodes
    }

    /**
     * The exception object is built only if the null-check helper returns normally; it gives the
     * caller a value of the declared type.
     */
    fun throwNullArgument(paramName: String): KotlinNothingValueException {
        throwIllegalArgumentExceptionForNullCheck(paramName)
        return KotlinNothingValueException()
    }

    @Composable
    fun addSpacer(x: Float, modifier: Modifier.Companion) {
        // Sets only the width, x dp, on the given modifier.
        Spacer(modifier = modifier.width(Dp(x)))
    }

    fun appendHorizontalVerticalSteps(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float) {
        builder.horizontalLineTo(x)
        builder.verticalLineTo(v)
        builder.horizontalLineTo(y)
        builder.verticalLineToRelative(v1)
    }

    /**
     * Appends at the end, so repeated calls add the same message more than once.
     */
    fun addSpeechErrorMessage(res: Res.string, errorMessages: MutableList<Any?>) {
        val uiText = res.speech_ui_error_select_resident.toUiText()
        errorMessages.add(uiText)
    }

    /**
     * The hex digits come before x. A v of 255 gives ff, and a negative v is written in its
     * unsigned 32-bit form, so -1 gives ffffffff.
     */
    fun appendHex(stringBuilder: StringBuilder, x: String, v: Int) {
        stringBuilder.append(Integer.toHexString(v))
        stringBuilder.append(x)
    }

    fun appendAllWithTime(builder: StringBuilder, x: String, v: String, localDateTime: LocalDateTime, y: String) {
        builder.append(x)
        builder.append(v)
        builder.append(localDateTime)
        builder.append(y)
    }

    /**
     * Each list is appended in its toString form.
     */
    fun appendLists(stringBuilder: StringBuilder, list: List<*>, x: String, list2: List<*>, v: String) {
        stringBuilder.append(list)
        stringBuilder.append(x)
        stringBuilder.append(list2)
        stringBuilder.append(v)
    }

    @Composable
    fun getDefaultTextColor(theme: IntercomTheme): Color {
        return theme.colors.text.default
    }

    /**
     * Leaves the path open after the horizontal step so the caller can continue it.
     */
    fun createPathWithHorizontal(startX: Float, startY: Float, x: Float, v: Float, y: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.lineTo(x, v)
        builder.horizontalLineTo(y)
        return builder
    }

    /**
     * All three steps are offsets from the current point, and close then joins back to the subpath
     * start.
     */
    fun buildRelativeNodes(builder: PathBuilder, x: Float, v: Float, y: Float): List<PathNode> {
        builder.verticalLineToRelative(x)
        builder.horizontalLineToRelative(v)
        builder.verticalLineToRelative(y)
        builder.close()
        return builder.nodes
    }
}
