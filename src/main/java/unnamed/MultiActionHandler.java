/*
 * Implements many single-method callback interfaces in one class, with target holding the object
 * each behavior acts on and kind choosing among branches. Only accept with a class, get, execute
 * and run read kind; the other methods use target directly. A caller must therefore create an
 * instance whose target has the type the invoked method casts it to. The app-facing paths are a
 * retry predicate over a SyncResult, the window-insets layout of a VivaFragment, a client lookup
 * by external id, a stream close hook, and event-store and metrics work inside a synchronization
 * guard.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.RotationProvider;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.util.Supplier;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSessionFactory;
import de.daldaro.core.shared.forms.session.FormSessionContext;
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession;

import io.reactivex.functions.Predicate;
import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.util.HintUtils;

import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import okhttp3.Call;
import okhttp3.EventListener;

import okio.FileSystem;
import okio.Path;

import org.apache.commons.io.function.IOBaseStream;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;

public final class MultiActionHandler implements Predicate, Interpolator, IOSupplier, IOTriConsumer, IOFunction, SynchronizationGuard.CriticalSection, RotationProvider.Listener, Continuation, OnApplyWindowInsetsListener, Supplier, PersistentHighLevelSpeechSessionFactory, SupportSQLiteOpenHelper.Factory, EventListener.Factory, ScopeCallback, HintUtils.SentryHintFallback, Scope.IWithPropagationContext {
    /**
     * Set once at construction; apply, test and onApplyWindowInsets ignore it.
     */
    public final int kind;
    /**
     * Its expected type depends on the entry point: an IOBaseStream for apply, an Integer for
     * get's default branch, a SyncResult for test, an EventStore or ClientHealthMetricsStore for
     * execute kinds 7 and 8, and a VivaFragment for onApplyWindowInsets.
     */
    public final Object target;

    public MultiActionHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.sentry.util.HintUtils.SentryHintFallback
    public void accept(final Object o, final Class clazz) {
        switch (this.kind) {
            default: {
                // library case: io.sentry.util (HintUtils)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 21: {
                // library case: io.sentry.util (HintUtils)
                throw new UnsupportedOperationException("unreachable: library case");
            }
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public Object apply(final Object o) throws java.io.IOException {
        // Registers o as a close action on the stream held in target and returns the result of
        // onClose.
        return ((IOBaseStream)this.target).onClose((IORunnable)o);
    }

    @Override // de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSessionFactory
    public HighLevelSpeechSession create(final CoroutineScope coroutineScope, final FormSessionContext formSessionContext, final Flow flow, final FileSystem fileSystem, final Path path) {
        // library case: de.daldaro.core.mobile (DaldaroCoreKt)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // org.apache.commons.io.function.IOSupplier, androidx.core.util.Supplier
    public Object get() {
        // Kinds 2, 3 and 5 build an unchecked reader or stream from a builder held in target. Any
        // other kind looks up an Integer id from target in AppServices.klienten.
        switch (this.kind) {
            default: {
                // Unboxing target fails with NullPointerException when it is null; otherwise the
                // result is whatever findByExtId returns for that id.
                return AppServices.klienten.findByExtId((Integer)this.target);
            }
            case 2: {
                // library case: org.apache.commons.io.input (UncheckedBufferedReader)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 3: {
                // library case: org.apache.commons.io.input (UncheckedFilterInputStream)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 5: {
                // library case: org.apache.commons.io.input (UncheckedFilterReader)
                throw new UnsupportedOperationException("unreachable: library case");
            }
        }
    }

    @Override // androidx.camera.core.RotationProvider.Listener
    public void onRotationChanged(final int n) {
        // library case: androidx.camera.core (UseCase)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // io.sentry.Scope.IWithPropagationContext
    public void accept(final PropagationContext propagationContext) {
        // library case: io.sentry.util (TracingUtils)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(final Object o) {
        // o is ignored; the answer depends only on the SyncResult in target, and a passing call
        // changes that shared object's retryCount.
        final SyncResult syncTask = (SyncResult)this.target;
        // allows at most three retries while retrying is enabled
        if (!syncTask.cancelRequested) {
            // retryCount only ever rises here. Counts 0, 1 and 2 each pass and raise it, so from 3
            // on every call returns false. With cancelRequested true, nothing is counted.
            final int retryCount = syncTask.retryCount;
            if (retryCount <= 2) {
                syncTask.retryCount = retryCount + 1;
                return true;
            }
        }
        // The same false covers two cases: cancellation was requested, or the retries are used up.
        return false;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        switch (this.kind) {
            default: {
                // library case: com.google.android.datatransport.runtime.scheduling.jobscheduling (WorkInitializer)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 7: {
                // Runs the event store's cleanUp inside the guard's critical section and returns
                // its result.
                return ((EventStore)this.target).cleanUp();
            }
            case 8: {
                // Loads client metrics from the store in target under the same guard and returns
                // them.
                return ((ClientHealthMetricsStore)this.target).loadClientMetrics();
            }
            case 9: {
                // library case: com.google.android.datatransport.runtime.scheduling.jobscheduling (Uploader)
                throw new UnsupportedOperationException("unreachable: library case");
            }
        }
    }

    @Override // org.apache.commons.io.function.IOTriConsumer
    public void accept(final Object o, final Object o2, final Object o3) throws IOException {
        // library case: org.apache.commons.io.output (UncheckedFilterOutputStream)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // io.sentry.ScopeCallback
    public void run(final IScope scope) {
        switch (this.kind) {
            default: {
                // library case: io.sentry.util (TracingUtils)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 18: {
                // library case: io.sentry.android.core.internal.gestures (SentryGestureListener)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 19: {
                // library case: io.sentry.android.replay.capture (BufferCaptureStrategy)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 20: {
                // library case: io.sentry.android.replay.capture (SessionCaptureStrategy)
                throw new UnsupportedOperationException("unreachable: library case");
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(final Task task) {
        // library case: com.google.firebase.crashlytics.internal.common (Utils)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        // library case: androidx.work.impl (WorkDatabase)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(final Call call) {
        // library case: okhttp3 (EventListener)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(final float n) {
        // library case: androidx.constraintlayout.core.state (Transition)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Lays out the fragment around the system bars and keyboard, then returns the same insets
     * object, so nothing is consumed here.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final VivaFragment vivaFragment = (VivaFragment)this.target;
        // Of the four values, second sets the status-bar height, first and third set the web
        // view's left and right margins, and fourth is the default filler height.
        final IntQuadruple safeInsets = WindowInsetsMapper.toSafeInsets(windowInsetsCompat);
        // The insets are applied through the child views below, not as padding on this view.
        view.setPadding(0, 0, 0, 0);
        final ViewGroup.LayoutParams layoutParams = vivaFragment.statusBarBackground.getLayoutParams();
        layoutParams.height = safeInsets.second;
        // setLayoutParams is called again so the changed height reaches the view and triggers a
        // new layout.
        vivaFragment.statusBarBackground.setLayoutParams(layoutParams);
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)vivaFragment.webView.getLayoutParams();
        marginLayoutParams.leftMargin = safeInsets.first;
        marginLayoutParams.rightMargin = safeInsets.third;
        vivaFragment.webView.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
        final boolean visible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        int n;
        // The keyboard height replaces the bottom safe inset only while state is 32 and the IME is
        // visible. For example, with an IME bottom inset of 900 px and fourth at 48, the filler is
        // 900 px in that state and 48 px otherwise.
        if (vivaFragment.state == 32 && visible) {
            n = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        }
        else {
            n = safeInsets.fourth;
        }
        // The filler is made visible in every case, so its height alone decides how much space it
        // takes.
        vivaFragment.keyboardFiller.setVisibility(View.VISIBLE);
        vivaFragment.keyboardFiller.getLayoutParams().height = n;
        // requestLayout is needed because the height was changed on the existing LayoutParams
        // object without calling setLayoutParams.
        vivaFragment.keyboardFiller.requestLayout();
        return windowInsetsCompat;
    }
}
