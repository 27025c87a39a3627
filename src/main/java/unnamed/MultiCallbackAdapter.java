/*
 * Implements four callback interfaces over one object and two ints, and each interface method
 * forwards the same fields to a different library function. Each method casts target to the type
 * its own call expects: DefaultSurfaceProcessor for attachCompleter, byte[] for get,
 * AnalyticsListener.EventTime for invoke, and ViewGroup.MarginLayoutParams for
 * onApplyWindowInsets. An instance therefore works only through the interface that matches what
 * target holds; any other method throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;

import java.io.IOException;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class MultiCallbackAdapter implements ListenerSet.Event, CallbackToFutureAdapter.Resolver,
        OnApplyWindowInsetsListener, IOSupplier {
    public final Object target;
    /**
     * first and second keep their order in every forwarded call.
     */
    public final int first;
    public final int second;

    public MultiCallbackAdapter(Object obj, int i, int i2) {
        this.target = obj;
        this.first = i;
        this.second = i2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.e((DefaultSurfaceProcessor) this.target, this.first, this.second, completer);
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public Object get() throws IOException {
        byte[] bArr = (byte[]) this.target;
        return UnsynchronizedByteArrayOutputStream.c(this.first, this.second, bArr);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The listener arrives with each call, so one instance can be dispatched to every listener
        // in the set.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
        int i = this.second;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.P(eventTime, this.first, i, analyticsListener);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return SearchView.b((ViewGroup.MarginLayoutParams) this.target, this.first, this.second, view, insets);
    }
}
