/*
 * One class implements several unrelated library and app callback interfaces and picks its
 * behaviour per call from the int variant fixed at construction. invoke and handle switch on that
 * variant, the cache key and buffer methods hand off to library defaults, and the remaining
 * interface methods always throw UnsupportedOperationException. The static helpers build a message
 * and throw it, so none of them return normally; the EOF ones go through sneakyThrow to raise the
 * checked EOFException without a throws clause.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.muxer.ByteBufferAllocator;
import androidx.room.support.AutoCloser;

import com.google.common.io.BaseEncoding;
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModel;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.gui.bewegungsplan.BewegungsplanEdit;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import kotlin.KotlinNothingValueException;

import org.apache.commons.io.output.AbstractByteArrayOutputStream;

public final class ComponentAdapter implements ListenerSet.Event, AutoCloser.Watch, EventHandler,
        BundledChunkExtractor.ManifestFormatMerger,
        ByteBufferAllocator, CacheKeyFactory {
    /**
     * Chooses the branch taken in invoke and handle; it is final, so one instance keeps one
     * behaviour for its whole life.
     */
    public final int variant;

    public ComponentAdapter(int i) {
        this.variant = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int i = this.variant;
        // Variant 0 and 1 expect an AudioOutput.Listener, and every other value, including 10,
        // expects an AudioOutputProvider.Listener, so passing the wrong listener type for the
        // variant fails with a ClassCastException.
        switch (i) {
            case 0:
                ((AudioOutput.Listener) obj).onOffloadDataRequest();
                return;
            case 1:
                ((AudioOutput.Listener) obj).onOffloadPresentationEnded();
                return;
            default:
                ((AudioOutputProvider.Listener) obj).onFormatSupportChanged();
                return;
        }
    }

    @Override // androidx.media3.exoplayer.source.chunk.BundledChunkExtractor.ManifestFormatMerger
    public Format merge(Format format, Format format2) {
        // library: media3 exoplayer (BundledChunkExtractor)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        // Delegating to the library default gives the same keys as a cache with no custom factory.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override // androidx.media3.muxer.ByteBufferAllocator
    public ByteBuffer allocate(int i) {
        // A direct buffer lives outside the Java heap and starts with position 0 and limit i; a
        // negative i makes allocateDirect throw IllegalArgumentException.
        return ByteBuffer.allocateDirect(i);
    }

    // com.patrykandpatrick.vico.multiplatform.cartesian.AutoScrollCondition
    public boolean shouldScroll(CartesianChartModel cartesianChartModel, CartesianChartModel other) {
        int i = this.variant;
        if (i == 4) {
            // library: vico multiplatform (AutoScrollCondition)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        // library: vico multiplatform (AutoScrollCondition)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    // org.apache.commons.io.output.AbstractByteArrayOutputStream.InputStreamConstructor
    public InputStream construct(byte[] bArr, int offset, int length) {
        // The stream reads length bytes of bArr starting at offset, and later writes to bArr show
        // through.
        return new ByteArrayInputStream(bArr, offset, length);
    }

    @Override // androidx.room.support.AutoCloser.Watch
    public long getMillis() {
        // library: room (AutoCloser)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // unnamed.EventHandler
    public void handle(final ParcelableDbObject pdbo) {
        // Only variant 10 goes through the name repository; every other variant looks up a
        // GlobalInit by the record's externalId.
        switch (this.variant) {
            default:
                // value unused; the read only touches BewegungsplanEdit
                int initState = BewegungsplanEdit.defaultValue;
                BaseDao v = AppServices.globalInitRepository;
                Integer id = pdbo.externalId;
                GlobalInit globalInit = (GlobalInit) v.dao.findById(id);
                // The name is overwritten only when a record is found and its text is non-empty,
                // otherwise pdbo.name keeps whatever it held before.
                if (globalInit != null && !TextUtils.isEmpty(globalInit.toString())) {
                    pdbo.name = globalInit.toString();
                    return;
                }
                return;
            case 10:
                // Unlike the default branch, this assigns the result with no check, so an empty or
                // null description replaces the old name.
                pdbo.name = AppServices.nameRepository.describeRecord(pdbo.externalId);
                return;
        }
    }

    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }

    public static void throwInvalidWeight(float weight, Object message) {
        // The message follows the weight with no separator, so weight 1.5 and message " for x"
        // give "invalid weight 1.5 for x".
        throw new IllegalArgumentException("invalid weight " + weight + message);
    }

    public static void throwDecodingException(int i, String str) throws BaseEncoding.DecodingException {
        // library: guava (BaseEncoding)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    public static void throwIllegalArgument(int i, String prefix, Object obj, Object obj2) {
        // Parts join in the order prefix, i, obj, obj2, so "index ", 3, " of ", 5 gives "index 3
        // of 5".
        throw new IllegalArgumentException(prefix + i + obj + obj2);
    }

    public static void throwIllegalArgumentWithChar(int ch, String prefix, Object first, Object second, Object third) {
        // ch is cast to char, so it is appended as a character, not as digits, after the three
        // objects.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append((char) ch).toString());
    }

    /**
     * The literal "\\n" puts a backslash and an n in the message, so limit 5 and content "ab" give
     * "\n not found: limit=5 content=ab…".
     */
    public static void throwNewlineNotFound(long limit, Object content) {
        // throws the checked EOFException without declaring it
        throw sneakyThrow(new EOFException("\\n not found: limit=" + limit + " content=" + content + '…'));
    }

    public static void throwAlreadyAttached(Fragment fragment, String message) {
        throw new IllegalStateException(message + fragment.toString() + " is already attached to a FragmentManager.");
    }

    public static void throwAssertionError(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwIllegalArgumentRange(Object middle, int start, int end, String prefix) {
        // Builds prefix, start, middle, end and a closing parenthesis, so "range (", 2, ", ", 7
        // gives "range (2, 7)".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(start).append(middle).append(end).append(')').toString());
    }

    public static void throwNumberFormat(Object value, String prefix) {
        throw new NumberFormatException(prefix + value);
    }

    public static void throwEof(String message) {
        throw sneakyThrow(new EOFException(message));
    }

    public static void throwIllegalStateRange(String message, float value, Object separator, float limit) {
        // Same layout as throwIllegalArgumentRange but with float bounds, so "(", 0.5, "..", 1.0
        // gives "(0.5..1.0)".
        throw new IllegalStateException(new StringBuilder(message).append(value).append(separator).append(limit).append(')').toString());
    }

    public static void throwIllegalState(String message, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalStateFormat(String format, Object[] args) {
        // If args do not match the format, String.format throws an IllegalFormatException, which
        // then escapes in place of the IllegalStateException.
        throw new IllegalStateException(String.format(format, args));
    }

    public static void throwIllegalArgumentCause(Throwable cause) {
        // With only a cause, the new exception's message is the cause's toString.
        throw new IllegalArgumentException(cause);
    }

    public static void throwEof() {
        throw sneakyThrow(new EOFException());
    }

    public static void throwIllegalArgumentWithInt(int i, String prefix) {
        throw new IllegalArgumentException(prefix + i);
    }

    public static void throwIllegalArgumentWithObject(Object obj, String prefix) {
        throw new IllegalArgumentException(prefix + obj);
    }

    // rethrows a checked exception without the compiler requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException and the cast is erased, so the original
        // checked exception passes through unchanged; the RuntimeException return type only lets
        // callers write throw sneakyThrow(...) so the compiler treats the call as ending the
        // method.
        throw (T) thrown;
    }
}
