/*
 * Bundles short fixed call sequences so that callers can issue them in one step. Most methods
 * append Compose PathBuilder commands for vector shapes; the rest do layout arithmetic,
 * StringBuilder joining, Ktor statement creation, map seeding and argument null checks. No state
 * is shared; each method works only on the objects passed in. Path helpers append in the listed
 * order, so each command starts from the point the previous one left. Relative commands offset
 * from that point, while absolute ones ignore it.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;

import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpStatement;
import io.ktor.http.HttpMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.io.Buffer;
import kotlinx.io.Segment;

public abstract class ShapeAndTextUtils {
    /**
     * Example: starting at (2,3) with dx=4 and dy=5, the pen visits (6,3), then (6,8), then draws
     * a straight line to the absolute (x,y).
     */
    public static void pathRelHRelVLine(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.lineTo(x, y);
    }

    /**
     * close ends the current subpath before moveTo starts a new one, so dx is measured from (x,y),
     * not from the closed shape.
     */
    public static void pathRelVCloseMoveRelH(PathBuilder builder, float dy, float x, float y, float dx) {
        builder.verticalLineToRelative(dy);
        builder.close();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
    }

    /**
     * The second relative vertical line starts from (x,y), so dy2 is an offset from that point.
     */
    public static void pathRelVLineRelVClose(PathBuilder builder, float dy, float x, float y, float dy2) {
        builder.verticalLineToRelative(dy);
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy2);
        builder.close();
    }

    /**
     * The relative segment is measured from (x,y); close then joins back to the subpath's start.
     */
    public static void pathLineRelLineClose(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.lineTo(x, y);
        builder.lineToRelative(dx, dy);
        builder.close();
    }

    /**
     * Integer division truncates toward zero. Example: total 100, height 40, divisor 2 gives 30,
     * and a leftover of -5 with divisor 2 gives -2. A divisor of 0 throws ArithmeticException.
     */
    public static int remainingHeightDivided(int total, int divisor, Placeable placeable) {
        return (total - placeable.getHeight()) / divisor;
    }

    public static long writeBackAndGrowLimit(Segment segment, byte[] data, int count, int growBy, Buffer buffer) {
        // library branch (kotlinx.io.Segment): calls a member that the library only offers to Kotlin (mangled or internal), which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Returns a fresh builder so the caller can keep adding. Example: moveTo(1,1), dx=3, dy=2
     * leaves the current point at (4,3).
     */
    public static PathBuilder newPathMoveRelHRelV(float x, float y, float dx, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        return builder;
    }

    /**
     * All coordinates are absolute, so the path ends at (x2, y1) whatever came before.
     */
    public static PathBuilder newPathMoveHVH(float x, float y, float x1, float y1, float x2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineTo(x1);
        builder.verticalLineTo(y1);
        builder.horizontalLineTo(x2);
        return builder;
    }

    /**
     * The method is set on builder, while the statement wraps statementBuilder and httpClient. The
     * statement is only constructed here, not executed.
     */
    public static HttpStatement setMethodAndCreateStatement(HttpRequestBuilder builder, HttpMethod httpMethod, HttpRequestBuilder statementBuilder, HttpClient httpClient) {
        builder.setMethod(httpMethod);
        return new HttpStatement(statementBuilder, httpClient);
    }

    /**
     * i counts from the end: with size 5, i=1 removes index 4 and i=2 removes index 3. i=0 asks
     * for index 5, which is out of range.
     */
    public static Object removeFromEnd(MutableVector mutableVector, int i) {
        return mutableVector.removeAt(mutableVector.getSize() - i);
    }

    /**
     * Returns the whole contents of sb, including anything it held before the resource text.
     */
    public static String appendStringResource(Context context, int i, StringBuilder sb) {
        sb.append(context.getString(i));
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Each getClass call throws NullPointerException on a null argument. The arguments are
     * otherwise unused, and the builder returned is empty.
     */
    public static StringBuilder newBuilderAfterNullChecks(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, Function2 function2) {
        charSequence.getClass();
        charSequence2.getClass();
        charSequence3.getClass();
        charSequence4.getClass();
        function2.getClass();
        return new StringBuilder();
    }

    /**
     * charSequence4 is not checked; a null one is appended as the text "null".
     */
    public static StringBuilder newBuilderWithPrefixAfterNullChecks(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, Function2 function2, CharSequence charSequence4) {
        charSequence.getClass();
        charSequence2.getClass();
        charSequence3.getClass();
        function2.getClass();
        return new StringBuilder().append(charSequence4);
    }

    /**
     * A null String is appended as "null".
     */
    public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * put replaces any list already stored under obj. The returned list is the one in the map, so
     * adding to it fills that entry.
     */
    public static ArrayList putNewList(LinkedHashMap linkedHashMap, Object obj) {
        ArrayList arrayList = new ArrayList();
        linkedHashMap.put(obj, arrayList);
        return arrayList;
    }

    /**
     * Same steps as pathLineRelVClose, but returns the builder's node list.
     */
    public static List pathLineRelVCloseNodes(PathBuilder builder, float f, float f2, float f3) {
        builder.lineTo(f, f2);
        builder.verticalLineToRelative(f3);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The exception object is only built if noImpl returns normally.
     */
    public static KotlinNothingValueException noImplException() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    /**
     * The field id is the key and the text answer the value.
     */
    public static Pair textAnswerPair(String str, InternalGenericHospitalFormConfig.FieldId fieldId) {
        return TuplesKt.to(fieldId, new HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Text(str));
    }

    /**
     * int addition wraps: Integer.MAX_VALUE + 1 passes Integer.MIN_VALUE.
     */
    public static void invokeWithSum(int i, int i2, Function1 function1) {
        function1.invoke(Integer.valueOf(i + i2));
    }

    public static void pathLineRelVClose(PathBuilder builder, float f, float f2, float f3) {
        builder.lineTo(f, f2);
        builder.verticalLineToRelative(f3);
        builder.close();
    }

    /**
     * Absolute horizontal line to x, then a line to (x1,y1), then horizontally to x2 at height y1.
     */
    public static void pathHLineH(PathBuilder builder, float x, float x1, float y1, float x2) {
        builder.horizontalLineTo(x);
        builder.lineTo(x1, y1);
        builder.horizontalLineTo(x2);
    }

    /**
     * Same truncating division as remainingHeightDivided, applied to width.
     */
    public static int remainingWidthDivided(int total, int divisor, Placeable placeable) {
        return (total - placeable.getWidth()) / divisor;
    }

    /**
     * The vertical line is absolute, so the final relative segment starts at (current x + dx, y).
     */
    public static void pathRelHVRelLine(PathBuilder builder, float dx, float y, float dx2, float dy2) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.lineToRelative(dx2, dy2);
    }

    public static void pathRelHRelVRelLine(PathBuilder builder, float dx, float dy, float dx2, float dy2) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.lineToRelative(dx2, dy2);
    }

    /**
     * f and f4 are relative offsets, and (f2,f3) is an absolute point between them.
     */
    public static void pathRelVLineRelV(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.verticalLineToRelative(f);
        builder.lineTo(f2, f3);
        builder.verticalLineToRelative(f4);
    }

    /**
     * Starts a new subpath at (f,f2), then offsets down by f3 and across by f4.
     */
    public static void pathMoveRelVRelH(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.moveTo(f, f2);
        builder.verticalLineToRelative(f3);
        builder.horizontalLineToRelative(f4);
    }

    /**
     * After closing, moveTo starts the next subpath at (f3,f4) without drawing.
     */
    public static void pathVHCloseMove(PathBuilder builder, float y, float x, float f3, float f4) {
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(f3, f4);
    }

    /**
     * Two absolute moves to y and x, then relative offsets from the point (x,y).
     */
    public static void pathVHRelVRelH(PathBuilder builder, float y, float x, float dy, float dx) {
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
    }

    /**
     * Two relative offsets, then absolute moves, so the end point is (x, y) regardless of dy and
     * dx.
     */
    public static void pathRelVRelHVH(PathBuilder builder, float dy, float dx, float y, float x) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
    }
}
