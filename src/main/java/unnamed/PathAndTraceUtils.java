/*
 * Static helpers with no shared state, in three groups: command sequences for a Compose
 * PathBuilder, string building and formatting, and small helpers for tracing, logging, unsigned
 * arithmetic and collection sizing. The path helpers either append to a given builder or create a
 * new one. Those returning List return builder.getNodes() after the last command, while those
 * returning PathBuilder or void leave the path open. Relative commands start from the point the
 * previous command left, and close returns to the start of the current subpath.
 */
package unnamed;

import android.os.Trace;

import androidx.camera.camera2.pipe.core.Debug;
import androidx.camera.camera2.pipe.core.DurationNs;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.util.ListUtilsKt;

import com.google.android.gms.measurement.internal.zzfy;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.KotlinNothingValueException;
import kotlin.UInt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.compose.resources.LanguageQualifier;

public abstract class PathAndTraceUtils
{
    /**
     * Passes the message through the call chain zzay, zzk, zza on the given logger; logWarn uses
     * zzd in place of zzk.
     */
    public static void logInfo( zzfy logger,
                                String message )
    {
        logger.zzay().zzk().zza( message );
    }

    /**
     * Draws a line to the absolute point (v1, x), then a horizontal line to the absolute
     * x-coordinate y, then moves y1 vertically from there and closes. Starting from (0,0) with 4,
     * 4, 8, 2, the points are (4,4), (8,4), (8,6), then back to (0,0).
     */
    public static List closedPathAbsolute( PathBuilder builder,
                                           float v1,
                                           float x,
                                           float y,
                                           float y1 )
    {
        builder.lineTo( v1, x );
        builder.horizontalLineTo( y );
        builder.verticalLineToRelative( y1 );
        builder.close();
        return builder.getNodes();
    }

    /**
     * Draws the same shape as closedPathAbsolute, except that the horizontal step is relative;
     * nothing is returned, so the caller reads the nodes later.
     */
    public static void closedPathRelative( PathBuilder builder,
                                           float x1,
                                           float y1,
                                           float dx,
                                           float dy )
    {
        builder.lineTo( x1, y1 );
        builder.horizontalLineToRelative( dx );
        builder.verticalLineToRelative( dy );
        builder.close();
    }

    /**
     * Leaves the path open after three relative steps; starting from (1,1) with 2, 0, 3, 4, the
     * path ends at (6,5).
     */
    public static void relativePathTrace( PathBuilder builder,
                                          float dxLine,
                                          float dyLine,
                                          float dx,
                                          float dy )
    {
        builder.lineToRelative( dxLine, dyLine );
        builder.horizontalLineToRelative( dx );
        builder.verticalLineToRelative( dy );
    }

    /**
     * Adds value to the range's inclusive end, so 0..9 with 3 gives 12; the int sum wraps on
     * overflow.
     */
    public static int addRangeEnd( int value,
                                   IntRange range )
    {
        return range.getEndInclusive().intValue() + value;
    }

    /**
     * Turns the list's size into a hash-map capacity with mapCapacity, then raises the result to
     * at least minCapacity.
     */
    public static int coerceCapacity( List list,
                                      int maxSize,
                                      int minCapacity )
    {
        return RangesKt.coerceAtLeast( MapsKt.mapCapacity( CollectionsKt.collectionSizeOrDefault(
                list, maxSize ) ), minCapacity );
    }

    /**
     * Works on the raw 32-bit value, so the sum wraps modulo 2^32: UInt.MAX_VALUE plus 1 gives 0.
     */
    public static int addUnsigned( UInt value,
                                   int i )
    {
        return UInt.constructor_impl( value.unbox_impl() + i );
    }

    /**
     * Ends the most recently begun Trace section on this thread. It returns now minus startTimeNs
     * as a raw DurationNs value, using the debug object's system time source, so startTimeNs must
     * come from that same source.
     */
    public static long endTraceElapsed( Debug debug,
                                        long startTimeNs )
    {
        Trace.endSection();
        return DurationNs.constructor_impl( debug.getSystemTimeSource$camera_camera2_pipe().now_vQl9yQU()
                                                    - startTimeNs );
    }

    /**
     * The relative move starts a new subpath, so a later close returns to the moved point, not to
     * (startX, startY).
     */
    public static PathBuilder startPathWithRelativeMove( float startX,
                                                         float startY,
                                                         float lineDx,
                                                         float moveDx,
                                                         float moveDy )
    {
        PathBuilder builder = new PathBuilder();
        builder.moveTo( startX, startY );
        builder.horizontalLineToRelative( lineDx );
        builder.moveToRelative( moveDx, moveDy );
        return builder;
    }

    /**
     * s1 seeds the StringBuilder, so a null s1 throws NullPointerException, while a null s2 or s3
     * is appended as the text null.
     */
    public static String concat3( String s1,
                                  String s2,
                                  String s3 )
    {
        return new StringBuilder( s1 ).append( s2 ).append( s3 ).toString().toString();
    }

    /**
     * The builder is changed in place, and the returned string holds all of its content, including
     * text added before this call; for true and "x", the tail is "truex".
     */
    public static String appendBoolAndText( StringBuilder builder,
                                            boolean b,
                                            String text )
    {
        builder.append( b );
        builder.append( text );
        return builder.toString();
    }

    /**
     * Arrays.copyOf trims args to length or pads it with nulls, so with three args and length 2
     * only the first two reach the format. The formatted text is appended, and the whole builder
     * content is returned.
     */
    public static String appendFormatted( Object[] args,
                                          int length,
                                          Locale locale,
                                          String format,
                                          StringBuilder builder )
    {
        Object[] copy = Arrays.copyOf( args, length );
        builder.append( String.format( locale, format, copy ) );
        return builder.toString();
    }

    /**
     * Booleans are written as true or false, so "a=", ", b=", ")" with true and false give
     * "a=true, b=false)". The builder is returned for further appends.
     */
    public static StringBuilder buildMixedString( String prefix,
                                                  String separator,
                                                  String suffix,
                                                  boolean flag1,
                                                  boolean flag2 )
    {
        return new StringBuilder( prefix ).append( flag1 ).append( separator ).append( flag2 ).append(
                suffix );
    }

    public static List verticalStartPath( float startX,
                                          float startY,
                                          float deltaY )
    {
        PathBuilder builder = new PathBuilder();
        builder.moveTo( startX, startY );
        builder.verticalLineToRelative( deltaY );
        return builder.getNodes();
    }

    public static List horizontalClosePath( PathBuilder builder,
                                            float xEnd )
    {
        builder.horizontalLineTo( xEnd );
        builder.close();
        return builder.getNodes();
    }

    public static List verticalHorizontalClosedPath( PathBuilder builder,
                                                     float dY,
                                                     float dX )
    {
        builder.verticalLineToRelative( dY );
        builder.horizontalLineToRelative( dX );
        builder.close();
        return builder.getNodes();
    }

    public static List relativeLineHorizontalClosed( PathBuilder builder,
                                                     float v1,
                                                     float x,
                                                     float y )
    {
        builder.lineToRelative( v1, x );
        builder.horizontalLineTo( y );
        builder.close();
        return builder.getNodes();
    }

    public static List fourStepClosedPath( PathBuilder builder,
                                           float v1,
                                           float x,
                                           float y,
                                           float y1 )
    {
        builder.horizontalLineToRelative( v1 );
        builder.lineToRelative( x, y );
        builder.horizontalLineTo( y1 );
        builder.close();
        return builder.getNodes();
    }

    public static Set languageQualifierSet( String lang )
    {
        return SetsKt.setOf( new LanguageQualifier( lang ) );
    }

    /**
     * The return type lets callers write throw before the call, so the compiler treats that path
     * as ending; the new exception is only built if the helper returns without throwing.
     */
    public static KotlinNothingValueException throwNullCheck( String exceptionMessage )
    {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck( exceptionMessage );
        return new KotlinNothingValueException();
    }

    public static KotlinNothingValueException throwNoSuchElement( String message )
    {
        ListUtilsKt.throwNoSuchElementException( message );
        return new KotlinNothingValueException();
    }

    /**
     * The moveTo after close begins a new subpath at (x, y), so the commands that follow do not
     * continue the closed shape.
     */
    public static void horizontalCloseMove( PathBuilder builder,
                                            float v1,
                                            float x,
                                            float y )
    {
        builder.horizontalLineTo( v1 );
        builder.close();
        builder.moveTo( x, y );
    }

    /**
     * Closes the current subpath first, then starts a new one at (v1, x) and draws a line to (y,
     * y1).
     */
    public static void closeMoveLine( PathBuilder builder,
                                      float v1,
                                      float x,
                                      float y,
                                      float y1 )
    {
        builder.close();
        builder.moveTo( v1, x );
        builder.lineTo( y, y1 );
    }

    public static void logWarn( zzfy logger,
                                String message )
    {
        logger.zzay().zzd().zza( message );
    }

    /**
     * Runs the row content with the row scope, the composer and i as its changed flags, then ends
     * the node the caller opened, and reports whether composition tracing is on.
     */
    public static boolean endNodeAndCheckTrace( int i,
                                                Function3 content,
                                                RowScopeInstance scope,
                                                Composer composer )
    {
        content.invoke( scope, composer, Integer.valueOf( i ) );
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Closes the replaceable group first and then the enclosing node, the reverse of the order in
     * which they were opened.
     */
    public static boolean endReplaceGroupAndCheckTrace( Composer composer )
    {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static PathBuilder startPathHorizontalRelative( float v1,
                                                           float x,
                                                           float y,
                                                           float y1,
                                                           float y2 )
    {
        PathBuilder builder = new PathBuilder();
        builder.moveTo( v1, x );
        builder.horizontalLineTo( y );
        builder.lineToRelative( y1, y2 );
        return builder;
    }

    public static List horizontalVerticalClosedPath( PathBuilder builder,
                                                     float dX,
                                                     float dY )
    {
        builder.horizontalLineToRelative( dX );
        builder.verticalLineToRelative( dY );
        builder.close();
        return builder.getNodes();
    }

    /**
     * Draws one relative line, then an absolute line to (y, endX), then closes; starting from
     * (0,0) with 2, 2, 5, 0, the points are (2,2), (5,0), then back to (0,0).
     */
    public static List relativeLineAbsoluteClosed( PathBuilder builder,
                                                   float v1,
                                                   float x,
                                                   float y,
                                                   float endX )
    {
        builder.lineToRelative( v1, x );
        builder.lineTo( y, endX );
        builder.close();
        return builder.getNodes();
    }

    public static void verticalLineRelativeSequence( PathBuilder builder,
                                                     float v1,
                                                     float x,
                                                     float y,
                                                     float y1 )
    {
        builder.verticalLineToRelative( v1 );
        builder.lineToRelative( x, y );
        builder.horizontalLineToRelative( y1 );
    }
}
