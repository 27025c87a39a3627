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

import io.prilazo.lib.http.Http;
import io.prilazo.lib.http.HttpScheduler;
import io.prilazo.lib.network.OkHttpUtils;
import io.prilazo.lib.rest.MessageEditsMixin;
import io.prilazo.lib.types.AblyException;
import io.prilazo.lib.types.Callback;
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

/**
 * One adapter for many callback interfaces. Each callback casts first and second to the types it
 * needs, so an instance only works through the interface it was built for, and other entry points
 * throw ClassCastException. variant matters only in attachCompleter and the no-argument execute.
 */
public final class TaggedDispatchAdapter implements IOTriFunction, CallbackToFutureAdapter.Resolver, Consumer, Http.Execute, NavigationView.OnNavigationItemSelectedListener, Authenticator, PrimitiveWrapper.PrimitiveFactory, HighLevelSpeechSessionFactory, SentryOptions.BeforeSendCallback, IOSupplier, SlotTableEditor.VisitSlotsInRememberOrderCallback, LinkInteractionListener, TextRangeScopeMeasurePolicy, SynchronizationGuard.CriticalSection, ActivityResultCallback, Scope.IWithTransaction, ScopeCallback {
    public final int variant;
    public final Object first;
    public final Object second;

    public TaggedDispatchAdapter(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * For the media Consumer, first is the EventDispatcher, second is the MediaLoadData, and the
     * argument is the listener being notified.
     */
    @Override
    public final void accept(Object listener) {
        MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.first, (MediaLoadData) this.second, (MediaSourceEventListener) listener);
    }

    /**
     * first must be an IOTriFunction and second an IOFunction. The three arguments are passed on
     * as given.
     */
    @Override
    public final Object apply(Object t, Object u, Object v) throws IOException {
        return IOTriFunction.o((IOTriFunction) this.first, (IOFunction) this.second, t, u, v);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int variant = this.variant;
        Object argument = this.second;
        Object owner = this.first;
        // Variants 1, 8, 13 and 19 each pick their own target. Any other value goes to WorkerKt.c,
        // with first as the Executor and second as the Function0.
        switch (variant) {
            case 1:
                return InternalImageProcessor.a((InternalImageProcessor) owner, (ImageProcessor.Request) argument, completer);
            case 8:
                return RxWorker.b((RxWorker) owner, (Single) argument, completer);
            case 13:
                return SurfaceRequest.g((SurfaceRequest) owner, (AtomicReference) argument, completer);
            case 19:
                return VideoCapture.g((VideoCapture) owner, (SessionConfig.Builder) argument, completer);
            default:
                return WorkerKt.c((Executor) owner, (Function0) argument, completer);
        }
    }

    /**
     * Both fields must be Strings for this OkHttp authenticator.
     */
    @Override
    public final Request authenticate(Route route, Response response) {
        return OkHttpUtils.a((String) this.first, (String) this.second, route, response);
    }

    /**
     * first is the DaldaroCore and second is the SeniorCareSpeechManagerImpl.
     */
    @Override
    public final HighLevelSpeechSession create(CoroutineScope coroutineScope, FormSessionContext formSessionContext, Flow flow) {
        return SeniorCareSpeechManagerImpl.a((DaldaroCore) this.first, (SeniorCareSpeechManagerImpl) this.second, coroutineScope, formSessionContext, flow);
    }

    @Override
    public final Object execute() {
        int variant = this.variant;
        Object argument = this.second;
        // first is always an Uploader here. Variant 16 expects an Iterable in second, and every
        // other value expects a HashMap.
        Uploader uploader = (Uploader) this.first;
        switch (variant) {
            case 16:
                return Uploader.e(uploader, (Iterable) argument);
            default:
                return Uploader.h(uploader, (HashMap) argument);
        }
    }

    /**
     * first is a SizeFileFilter, and second is the Path it is applied to.
     */
    @Override
    public final Object get() throws IOException {
        return SizeFileFilter.a((SizeFileFilter) this.first, (Path) this.second);
    }

    /**
     * first is the TextLinkScope, and second is the annotated range to measure.
     */
    @Override
    public final TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        return TextLinkScope.k((TextLinkScope) this.first, (AnnotatedString.Range) this.second, textRangeLayoutMeasureScope);
    }

    /**
     * first is the CoroutineScope and second is the ProcessWithCallback. The result must be a
     * kotlin.Result.
     */
    @Override
    public final void onActivityResult(Object result) {
        UserAuthenticationManagerAndroid.a((CoroutineScope) this.first, (ProcessWithCallback) this.second, (kotlin.Result) result);
    }

    /**
     * first is the Function1, and second is the Set passed along with the clicked link.
     */
    @Override
    public final void onClick(LinkAnnotation linkAnnotation) {
        TextBlockKt.h((Function1) this.first, (Set) this.second, linkAnnotation);
    }

    /**
     * first is the NavController and second is the NavigationView.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.a((NavController) this.first, (NavigationView) this.second, menuItem);
    }

    /**
     * Here second holds the ITransaction. In accept(ITransaction) it holds the IScope instead, so
     * the two Sentry callbacks need differently built instances.
     */
    @Override
    public final void run(IScope iScope) {
        SentryGestureListener listener = (SentryGestureListener) this.first;
        SentryGestureListener.a(iScope, (ITransaction) this.second, listener);
    }

    /**
     * first is the SlotTableEditor and second is the RememberManager.
     */
    @Override
    public final boolean visit(int slotIndex, int groupIndex, Object slot) {
        return SlotTableEditorKt.a((SlotTableEditor) this.first, (RememberManager) this.second, slotIndex, groupIndex, slot);
    }

    /**
     * first is the PrimitiveRegistry and second is the PrimitiveWrapper.
     */
    @Override
    public final Object create(KeysetHandleInterface.Entry entry) throws GeneralSecurityException {
        return PrimitiveRegistry.a((PrimitiveRegistry) this.first, (PrimitiveWrapper) this.second, entry);
    }

    /**
     * This is reached through Scope.IWithTransaction. Calls through the media Consumer go to
     * accept(Object), whatever the argument's type.
     */
    @Override
    public final void accept(ITransaction iTransaction) {
        SentryGestureListener listener = (SentryGestureListener) this.first;
        SentryGestureListener.d((IScope) this.second, iTransaction, listener);
    }

    /**
     * first is the Sentry wrapper, and second is the Function1 handed to it.
     */
    @Override
    public final SentryEvent execute(SentryEvent sentryEvent, Hint hint) {
        Sentry sentry = (Sentry) this.first;
        Function1 callback = (Function1) this.second;
        return Sentry_androidKt.a(sentry, callback, sentryEvent, hint);
    }

    /**
     * first is the MessageEditsMixin and second is a String.
     */
    @Override
    public final void execute(HttpScheduler httpScheduler, Callback callback) throws AblyException {
        MessageEditsMixin.b((MessageEditsMixin) this.first, (String) this.second, httpScheduler, callback);
    }
}
