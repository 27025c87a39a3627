/*
 * Packs five captured values and a kind into a Runnable, so a call into one of seven library
 * routines can run later wherever a Runnable is accepted. run casts each slot to the type that
 * routine expects and forwards the values. There are two constructors because some call sites hold
 * a String that must land in the third slot while the second slot is listed after it. Both
 * constructors end with the same field layout. Each run makes exactly one call and returns; the
 * fields are final, so the object itself never changes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import com.posthog.PostHogOnFeatureFlags;
import com.posthog.internal.PostHogFeatureFlags;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.overlay.OverlayPresenter;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.sentry.ILogger;
import io.sentry.android.core.ViewHierarchyEventProcessor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class LibraryCallRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        // Fields are copied into locals once. The casts below throw ClassCastException when a slot
        // holds a non-null value of a type other than the one its kind expects.
        int i = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                BasicText_androidKt.b((TextStyle) first, (LayoutDirection) second, (String) third, (Density) fourth, (FontFamily.Resolver) fifth);
                return;
            case 1:
                CompletableResultCode.a((CompletableResultCode) first, (AtomicBoolean) second, (AtomicReference) third, (AtomicInteger) fourth, (CompletableResultCode) fifth);
                return;
            case 2:
                ImageCapture.c((ImageCapture) first, (ImageCapture.OutputFileOptions) second, (ImageCapture.OutputFileOptions) third, (Executor) fourth, (ImageCapture.OnImageSavedCallback) fifth);
                return;
            // Kinds 3, 4 and 5 pass third before second: the String in third becomes the routine's
            // second argument, and the value in second follows it.
            case 3:
                OperationKt.b((Tracer) first, (String) third, (Function0) second, (MutableLiveData) fourth, (CallbackToFutureAdapter.Completer) fifth);
                return;
            case 4:
                OverlayPresenter.d((OverlayPresenter) first, (String) third, (List) second, (Intercom.Visibility) fourth, (Activity) fifth);
                return;
            case 5:
                PostHogFeatureFlags.a((PostHogFeatureFlags) first, (String) third, (String) second, (Map) fourth, (PostHogOnFeatureFlags) fifth);
                return;
            // Every kind other than 0 to 5 lands here, so an unknown kind runs this call with
            // whatever the slots hold and fails on the casts if their types differ.
            default:
                ViewHierarchyEventProcessor.a((AtomicReference) first, (View) second, (List) third, (CountDownLatch) fourth, (ILogger) fifth);
                return;
        }
    }

    /**
     * Stores text in the third slot and secondArg in the second, the layout kinds 3 to 5 read. For
     * example, new LibraryCallRunnable(p, "s", list, vis, act, 4) calls OverlayPresenter.d(p, "s",
     * list, vis, act).
     */
    public LibraryCallRunnable(Object firstArg, String text, Object secondArg, Object fourthArg, Object fifthArg, int i) {
        this.kind = i;
        this.first = firstArg;
        this.third = text;
        this.second = secondArg;
        this.fourth = fourthArg;
        this.fifth = fifthArg;
    }

    /**
     * Stores the arguments in positional order, for kinds whose routine takes the slots in
     * sequence.
     */
    public LibraryCallRunnable(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int i) {
        this.kind = i;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.fourth = fourthArg;
        this.fifth = fifthArg;
    }
}
