package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.RotationProvider;
import androidx.camera.core.UseCase;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.util.Supplier;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.daldaro.core.mobile.DaldaroCoreKt;
import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSessionFactory;
import de.daldaro.core.shared.forms.session.FormSessionContext;
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession;

import io.reactivex.functions.Predicate;
import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import okio.FileSystem;
import okio.Path;

import org.apache.commons.io.function.IOBaseStream;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

/**
 * One object behind many single-method interfaces. target must have the type the called method
 * casts it to, and for switching methods the kind must match as well, or a ClassCastException is
 * thrown.
 */
public final class MultiActionHandler implements Predicate, Interpolator, IOSupplier, IOTriConsumer, IOFunction, SynchronizationGuard.CriticalSection, RotationProvider.Listener, Continuation, OnApplyWindowInsetsListener, Supplier, PersistentHighLevelSpeechSessionFactory, SupportSQLiteOpenHelper.Factory, EventListener.Factory, ScopeCallback, HintUtils.SentryHintFallback, Scope.IWithPropagationContext {
    public final int kind;
    public final Object target;

    public MultiActionHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 21 passes target to HintUtils.a as an ILogger. Every other kind treats target as a
     * SentryNullableConsumer.
     */
    @Override // io.sentry.util.HintUtils.SentryHintFallback
    public void accept(final Object o, final Class clazz) {
        switch (this.kind) {
            default: {
                HintUtils.b((HintUtils.SentryNullableConsumer)this.target, o, clazz);
                break;
            }
            case 21: {
                HintUtils.a((ILogger)this.target, o, clazz);
                break;
            }
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public Object apply(final Object o) {
        return ((IOBaseStream)this.target).onClose((IORunnable)o);
    }

    @Override // de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSessionFactory
    public HighLevelSpeechSession create(final CoroutineScope coroutineScope, final FormSessionContext formSessionContext, final Flow flow, final FileSystem fileSystem, final Path path) {
        return DaldaroCoreKt.h((org.koin.core.scope.Scope)this.target, coroutineScope, formSessionContext, flow, fileSystem, path);
    }

    @Override // org.apache.commons.io.function.IOSupplier, androidx.core.util.Supplier
    public Object get() {
        // Kinds 2, 3 and 5 build an unchecked reader or stream from a builder held in target. Any
        // other kind looks up an Integer id from target in AppServices.klienten.
        switch (this.kind) {
            default: {
                return (Klient) AppServices.klienten.findByExtId((Integer)this.target);
            }
            case 2: {
                return UncheckedBufferedReader.Builder.b((UncheckedBufferedReader.Builder)this.target);
            }
            case 3: {
                return UncheckedFilterInputStream.Builder.b((UncheckedFilterInputStream.Builder)this.target);
            }
            case 5: {
                return UncheckedFilterReader.Builder.b((UncheckedFilterReader.Builder)this.target);
            }
        }
    }

    @Override // androidx.camera.core.RotationProvider.Listener
    public void onRotationChanged(final int n) {
        ((UseCase)this.target).onProviderRotationChanged(n);
    }

    @Override // io.sentry.Scope.IWithPropagationContext
    public void accept(final PropagationContext propagationContext) {
        TracingUtils.b((IScope)this.target, propagationContext);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(final Object o) {
        final SyncResult syncTask = (SyncResult)this.target;
        // allows at most three retries while retrying is enabled
        if (syncTask.cancelRequested) {
            // retryCount only ever rises here. Counts 0, 1 and 2 each pass and raise it, so from 3
            // on every call returns false. With cancelRequested false, nothing is counted.
            final int retryCount = syncTask.retryCount;
            if (retryCount <= 2) {
                syncTask.retryCount = retryCount + 1;
                return true;
            }
        }
        return false;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Kinds 7, 8 and 9 run the event-store cleanup, the metrics load and Uploader.c. Any other
        // kind runs WorkInitializer.a.
        switch (this.kind) {
            default: {
                return WorkInitializer.a((WorkInitializer)this.target);
            }
            case 7: {
                return ((EventStore)this.target).cleanUp();
            }
            case 8: {
                return ((ClientHealthMetricsStore)this.target).loadClientMetrics();
            }
            case 9: {
                return Uploader.c((Uploader)this.target);
            }
        }
    }

    @Override // org.apache.commons.io.function.IOTriConsumer
    public void accept(final Object o, final Object o2, final Object o3) throws IOException {
        UncheckedFilterOutputStream.d((UncheckedFilterOutputStream)this.target, (byte[])o, (Integer)o2, (Integer)o3);
    }

    @Override // io.sentry.ScopeCallback
    public void run(final IScope scope) {
        switch (this.kind) {
            default: {
                TracingUtils.c(scope, (PropagationContext)this.target);
                break;
            }
            case 18: {
                SentryGestureListener.c((SentryGestureListener)this.target, scope);
                break;
            }
            case 19: {
                BufferCaptureStrategy.c((BufferCaptureStrategy)this.target, scope);
                break;
            }
            case 20: {
                SessionCaptureStrategy.d((SessionCaptureStrategy)this.target, scope);
                break;
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(final Task task) {
        return Utils.a((CountDownLatch)this.target, task);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion)null).a((Context)this.target, configuration);
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(final Call call) {
        return _UtilJvmKt.b((EventListener)this.target, call);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(final float n) {
        return Transition.d((String)this.target, n);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final VivaFragment vivaFragment = (VivaFragment)this.target;
        final IntQuadruple safeInsets = WindowInsetsMapper.toSafeInsets(windowInsetsCompat);
        // Padding is cleared so insets reach the layout only through the status bar strip, the
        // webView margins and keyboardFiller, not also as padding on this view.
        view.setPadding(0, 0, 0, 0);
        final ViewGroup.LayoutParams layoutParams = vivaFragment.statusBarBackground.getLayoutParams();
        // The strip is as tall as the top safe inset. For example, a 24 px top inset gives a 24 px
        // background.
        layoutParams.height = safeInsets.second;
        vivaFragment.statusBarBackground.setLayoutParams(layoutParams);
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)vivaFragment.webView.getLayoutParams();
        marginLayoutParams.leftMargin = safeInsets.first;
        marginLayoutParams.rightMargin = safeInsets.third;
        vivaFragment.webView.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
        // In keyboard mode 32 with the keyboard shown, the filler takes the IME bottom inset,
        // otherwise the safe bottom inset. For example, IME 300 with safe bottom 48 gives 300
        // while typing and 48 otherwise.
        final boolean visible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        int n;
        if (vivaFragment.state == 32 && visible) {
            n = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        }
        else {
            n = safeInsets.fourth;
        }
        // The filler stays visible even when its height is 0. requestLayout is needed because only
        // its layout params object is changed.
        vivaFragment.keyboardFiller.setVisibility(0);
        vivaFragment.keyboardFiller.getLayoutParams().height = n;
        vivaFragment.keyboardFiller.requestLayout();
        // The insets are returned unchanged and are not marked consumed.
        return windowInsetsCompat;
    }
}
