/*
 * A single adapter that implements many one-method callback interfaces from OkHttp, CameraX,
 * Compose, media3, WorkManager, datatransport, Tink, Sentry, Ably, commons-io, navigation and the
 * Daldaro SDK. It carries an integer variant tag and two untyped values, first and second, all
 * fixed at construction. Only authenticate does work: it casts both values to String and delegates
 * to OkHttpUtils.buildProxyAuthRequest. Every other callback method throws
 * UnsupportedOperationException whatever the variant. Because several interfaces share method
 * names, the overloads are told apart by their parameter types.
 */
package unnamed;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.video.VideoCapture;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.work.RxWorker;
import androidx.work.WorkerKt;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.navigation.NavigationView;
import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;

import de.daldaro.core.mobile.DaldaroCore;
import de.daldaro.core.mobile.analytics.Sentry;
import de.daldaro.core.mobile.analytics.Sentry_androidKt;
import de.daldaro.core.mobile.auth.user.ProcessWithCallback;
import de.daldaro.core.mobile.auth.user.UserAuthenticationManagerAndroid;
import de.daldaro.core.mobile.speech.session.HighLevelSpeechSessionFactory;
import de.daldaro.core.shared.forms.session.FormSessionContext;
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession;
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl;

import io.ably.lib.http.Http;
import io.ably.lib.http.HttpScheduler;
import io.ably.lib.network.OkHttpUtils;
import io.ably.lib.rest.MessageEditsMixin;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.Callback;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.reactivex.Single;
import io.sentry.Hint;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.SentryEvent;
import io.sentry.SentryOptions;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.io.IOException;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.apache.commons.io.filefilter.SizeFileFilter;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;

public final class TaggedDispatchAdapter implements IOTriFunction, CallbackToFutureAdapter.Resolver, Consumer, Http.Execute, NavigationView.OnNavigationItemSelectedListener, Authenticator, PrimitiveWrapper.PrimitiveFactory, HighLevelSpeechSessionFactory, SentryOptions.BeforeSendCallback, IOSupplier, SlotTableEditor.VisitSlotsInRememberOrderCallback, LinkInteractionListener, TextRangeScopeMeasurePolicy, SynchronizationGuard.CriticalSection, ActivityResultCallback, Scope.IWithTransaction, ScopeCallback {
    /**
     * Tag read only by the switches in attachCompleter and the no-argument execute; no other
     * method consults it.
     */
    public final int variant;
    /**
     * Untyped payloads whose meaning depends on the method called: authenticate treats both as
     * Strings, and the no-argument execute casts first to Uploader.
     */
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, second, variant, unlike the field declarations, which
     * list the variant first.
     */
    public TaggedDispatchAdapter(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * This accept takes an Object and satisfies the media3 Consumer; the accept taking an
     * ITransaction further down satisfies Scope.IWithTransaction.
     */
    @Override
    public final void accept(Object listener) {
        // library: media3 exoplayer (MediaSourceEventListener.EventDispatcher)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Three-argument apply required by IOTriFunction; it declares IOException but throws
     * UnsupportedOperationException for any input.
     */
    @Override
    public final Object apply(Object t, Object u, Object v) throws IOException {
        // library: commons-io (IOTriFunction)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Required by CallbackToFutureAdapter.Resolver. The switch distinguishes variants 1, 8, 13, 19
     * and the rest, and every branch throws UnsupportedOperationException, so no future is
     * resolved through this method.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int variant = this.variant;
        Object argument = this.second;
        Object owner = this.first;
        switch (variant) {
            case 1:
                // library: androidx.camera.core (InternalImageProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library: androidx.work-rxjava (RxWorker)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library: androidx.camera.core (SurfaceRequest)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library: androidx.camera.video (VideoCapture)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: androidx.work (WorkerKt)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    /**
     * Required by OkHttp's Authenticator. first and second are cast to String before the call, so
     * a non-String value throws ClassCastException, while null values pass the cast and reach
     * buildProxyAuthRequest as null. The Request it returns goes straight back to OkHttp, which
     * treats a null result as giving up on authentication.
     */
    @Override
    public final Request authenticate(Route route, Response response) {
        return OkHttpUtils.buildProxyAuthRequest((String) this.first, (String) this.second, route, response);
    }

    /**
     * first is the DaldaroCore and second is the SeniorCareSpeechManagerImpl.
     */
    @Override
    public final HighLevelSpeechSession create(CoroutineScope coroutineScope, FormSessionContext formSessionContext, Flow flow) {
        // library: SDK de.daldaro.sdk.seniorcare (SeniorCareSpeechManagerImpl)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * This no-argument execute satisfies SynchronizationGuard.CriticalSection, and is separate
     * from the two-argument execute overloads for Sentry's BeforeSendCallback and Ably's
     * Http.Execute.
     */
    @Override
    public final Object execute() {
        int variant = this.variant;
        Object argument = this.second;
        // first is cast to Uploader before the switch, so a value of another type fails with
        // ClassCastException instead of the UnsupportedOperationException that both branches throw
        // for variant 16 and the rest.
        Uploader uploader = (Uploader) this.first;
        switch (variant) {
            case 16:
                // library: datatransport-runtime (Uploader)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: datatransport-runtime (Uploader)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    /**
     * get satisfies IOSupplier and throws UnsupportedOperationException on every call.
     */
    @Override
    public final Object get() throws IOException {
        // library: commons-io (SizeFileFilter)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * measure satisfies TextRangeScopeMeasurePolicy; it produces no result and throws instead.
     */
    @Override
    public final TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        // library: compose foundation (TextLinkScope)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * ActivityResultCallback entry; the result object is not inspected before the exception is
     * thrown.
     */
    @Override
    public final void onActivityResult(Object result) {
        // library: SDK de.daldaro.core.mobile.auth.user (UserAuthenticationManagerAndroid)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final void onClick(LinkAnnotation linkAnnotation) {
        // library: io.intercom survey (TextBlockKt)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // library: navigation-ui (NavigationUI)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * run satisfies ScopeCallback, and the ITransaction accept below satisfies
     * Scope.IWithTransaction; both throw UnsupportedOperationException.
     */
    @Override
    public final void run(IScope iScope) {
        // library: sentry-android (SentryGestureListener)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final boolean visit(int slotIndex, int groupIndex, Object slot) {
        // library: compose runtime (SlotTableEditor)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * This create takes a keyset entry and satisfies Tink's PrimitiveWrapper.PrimitiveFactory; the
     * three-argument create above satisfies HighLevelSpeechSessionFactory.
     */
    @Override
    public final Object create(KeysetHandleInterface.Entry entry) throws GeneralSecurityException {
        // library: tink (PrimitiveRegistry)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final void accept(ITransaction iTransaction) {
        // library: sentry-android (SentryGestureListener)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Sentry BeforeSendCallback hook; it returns no event, throwing UnsupportedOperationException
     * for every event and hint.
     */
    @Override
    public final SentryEvent execute(SentryEvent sentryEvent, Hint hint) {
        // library: SDK de.daldaro.core.mobile.analytics (Sentry_androidKt)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Ably Http.Execute entry; it declares AblyException but throws UnsupportedOperationException,
     * so this method never invokes the callback.
     */
    @Override
    public final void execute(HttpScheduler httpScheduler, Callback callback) throws AblyException {
        // library: io.ably rest (MessageEditsMixin)
        throw new UnsupportedOperationException("unreachable: library case");
    }
}
