/*
 * Gathers small static helpers that shorten repeated call sequences. Most append a fixed run of
 * commands to a Compose vector PathBuilder, mixing absolute and relative moves. The rest build
 * strings, fill maps, register Koin factories, wrap tensors or call Compose and Intercom APIs. The
 * methods share no state and use only their arguments; those that take a PathBuilder change it in
 * place, so the order of calls on one builder decides the shape.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.media3.common.util.Log;
import androidx.sqlite.SQLite;

import de.daldaro.modelinput.BatchEncoding;
import de.daldaro.pytorch_lite_multiplatform.IValue;
import de.daldaro.pytorch_lite_multiplatform.PLMScope;
import de.daldaro.pytorch_lite_multiplatform.Tensor;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.ui.theme.IntercomTheme;

import java.util.HashMap;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

public abstract class PathBuilders {
    /**
     * Draws a relative line by (f, f2), then a vertical line by f3 from where that ended, then
     * closes to the subpath start; from (0,0) with (4, 0, 3) the pen goes to (4,0), then (4,3),
     * then back to (0,0).
     */
    public static void relativeLineVerticalClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
    }

    public static void moveVerticalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static void relativeLineVerticalAbsoluteClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * The two vertical moves go to absolute y values and the horizontal move between them is
     * relative; from (2,0) with (5, 3, 1) the pen goes to (2,5), then (5,5), then (5,1).
     */
    public static void verticalHorizontalVertical(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
    }

    /**
     * Adds the function's hash to i and multiplies the sum by i2, one step of a running hash; i =
     * 3, hash 4 and i2 = 31 give 217, and overflow wraps in int arithmetic.
     */
    public static int hashCombine(int i, int i2, Function1 function1) {
        return (i + function1.hashCode()) * i2;
    }

    public static long mutedTextColor(IntercomTheme intercomTheme, Composer composer, int i) {
        // The getter returns a Color, a Kotlin value class, so its JVM name is mangled and Java
        // reaches it by that name; the Color comes back as its long value.
        Object text = intercomTheme.getColors(composer, i).getText();
        // A failed lookup or call is rethrown unchecked as IllegalStateException, and a null
        // result would fail when unboxed to the long return.
        try {
            return (Long) text.getClass().getMethod("getMuted-0d7_KjU").invoke(text);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PathBuilder startPath(float f, float f2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        return pathBuilder;
    }

    /**
     * Starts a new path at (f, f2) and closes a four-sided outline built from relative moves;
     * rectanglePath(0, 0, 10, 5, -10) visits (10,0), (10,5) and (0,5), then closes to the origin,
     * giving a 10 by 5 rectangle.
     */
    public static PathBuilder rectanglePath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineToRelative(f5);
        pathBuilder.close();
        return pathBuilder;
    }

    public static ValueElementSequence setPropertyAndGetProperties(boolean value, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, value);
        return inspectorInfo.getProperties();
    }

    public static IValue tensorValueFromBlob(BatchEncoding batchEncoding, Tensor.Companion companion, long[] values, PLMScope scope, IValue.Companion companion2) {
        return companion2.from(companion.fromBlob(values, batchEncoding.getShape(), scope));
    }

    public static Block imageBlock() {
        // library case: intercom-sdk 17.4.7 (BubbleMessageRowKt holds no image block)
        throw new IllegalStateException("unreachable: library case");
    }

    /**
     * Counts from the end, so i = 1 returns the last element; i = 0 asks for index size and throws
     * IndexOutOfBoundsException, as does any i larger than the size.
     */
    public static Object itemFromEnd(int i, List list) {
        return list.get(list.size() - i);
    }

    /**
     * The returned string holds anything the builder already contained, followed by the color text
     * and then c.
     */
    public static String colorToStringWithChar(char c, long color, StringBuilder sb) {
        // Color's static toString takes the long of the value class under a mangled JVM name.
        try {
            sb.append(Color.class.getMethod("toString-impl", long.class).invoke(null, color));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        sb.append(c);
        return sb.toString();
    }

    /**
     * A null num becomes the text null in front of str rather than throwing.
     */
    public static String concatIntegerString(Integer num, String str) {
        return num + str;
    }

    /**
     * Interleaves three literals with the two flags; ("a=", ",b=", ";", true, false) yields
     * a=true,b=false;
     */
    public static String buildBooleanString(String str, String str2, String str3, boolean firstFlag, boolean secondFlag) {
        return new StringBuilder(str).append(firstFlag).append(str2).append(secondFlag).append(str3).toString();
    }

    /**
     * Traces the same outline as rectanglePath except that the last horizontal move is absolute,
     * so (0, 0, 10, 5, 0) closes the same 10 by 5 rectangle; only the node list is returned.
     */
    public static List createPathNodes(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineTo(f5);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List appendLineNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The return value lets a caller put throw in front of the call so the compiler sees the path
     * end there; it is built only if the SQLite call returns.
     */
    public static KotlinNothingValueException throwSqliteException(int errorCode, String message) {
        SQLite.throwSQLiteException(errorCode, message);
        return new KotlinNothingValueException();
    }

    public static KotlinNothingValueException composeRuntimeException(String message) {
        ComposerKt.composeRuntimeError(message);
        return new KotlinNothingValueException();
    }

    /**
     * A Koin factory makes a new instance for each request, while createSingleFactory below keeps
     * one instance; both are indexed under the definition's primary type before being returned.
     */
    public static FactoryInstanceFactory createFactoryFactory(BeanDefinition beanDefinition, org.koin.core.module.Module module) {
        FactoryInstanceFactory factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factoryInstanceFactory);
        return factoryInstanceFactory;
    }

    public static SingleInstanceFactory createSingleFactory(BeanDefinition beanDefinition, org.koin.core.module.Module module) {
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(singleInstanceFactory);
        return singleInstanceFactory;
    }

    public static void putTwoEntries(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
    }

    public static void relativeLineHorizontalClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
    }

    public static void horizontalVerticalSequence(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
    }

    /**
     * The message is str followed by str2, and tag is the log tag.
     */
    public static void logWarning(String str, String str2, String tag) {
        Log.w(tag, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Calling getClass() on null throws NullPointerException, so the four strings are checked in
     * order and the first null stops the rest.
     */
    public static void requireNonNullStrings(String str, String str2, String str3, String str4) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
    }

    public static void putIntegerAndInt(HashMap hashMap, String str, Integer num, int i, String str2) {
        hashMap.put(str, num);
        hashMap.put(str2, i);
    }

    /**
     * Closes the current replace group and opens a new one under key i, so it must be called while
     * a replace group is open; it returns true when the view model is a different instance from
     * the one recorded at this position in the previous composition.
     */
    public static boolean replaceGroupChangedInstance(Composer composer, int i, ConversationViewModel conversationViewModel) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(i);
        return composer.changedInstance(conversationViewModel);
    }

    public static void horizontalVerticalRelative(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
    }

    public static void relativeHorizontalLineClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.close();
    }
}
