/*
 * Captures a receiver, eleven arguments and two int values so that a composable call can later be
 * replayed as a Function2 taking a Composer and an Integer. On invoke, selector 0 forwards
 * everything to ComposableLambdaImpl.r with a ComposableLambdaImpl receiver. Every other selector
 * forwards to HomeScreenKt.c with a HomeViewModel receiver and each argument cast to Function0 or
 * Function1. All captured values are final, so repeated invocations reuse the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.intercom.android.sdk.m5.home.HomeViewModel;
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDispatcher2 implements Function2 {
    public final int variant;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Object eleventh;
    /**
     * Both ints are passed through untouched, after the eleven objects and before the Composer.
     */
    public final int changed;
    public final int changed1;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = this.variant;
        Object target = this.receiver;
        switch (i) {
            case 0:
                // Arguments go through as plain Objects, so their types are not checked here.
                return ComposableLambdaImpl.r((ComposableLambdaImpl) target, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.changed, this.changed1, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                // The casts run at invoke time, so a wrongly typed capture surfaces as
                // ClassCastException only when the lambda is called. A null flagsArg throws
                // NullPointerException on unboxing.
                return HomeScreenKt.c((HomeViewModel) target, (Function0) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function1) this.seventh, (Function0) this.eighth, (Function1) this.ninth, (Function0) this.tenth, (Function1) this.eleventh, this.changed, this.changed1, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }

    public ComposableLambdaDispatcher2(Object receiver, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, int changed, int changed1, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
