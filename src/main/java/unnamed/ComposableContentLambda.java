/*
 * Stores the arguments for a call into either DeviceRegistrationScreenKt or OnboardingComponentKt
 * and replays them when invoked with a Composer and an int. The constructor used sets kind and
 * fills shared fields typed as Object or Function, so one class can carry both argument lists.
 * invoke casts each field back to the type that constructor accepted before forwarding it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationState;
import de.daldaro.sdk.api.seniorcare.components.OnboardingComponentKt;
import de.daldaro.sdk.seniorcare.onboarding.Lesson;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    /**
     * A DeviceRegistrationState when kind is 0, a Lesson when kind is 1.
     */
    public final Object subject;
    /**
     * A List when kind is 0, a Function1 when kind is 1.
     */
    public final Object secondArg;
    /**
     * A Modifier when kind is 0, a Function1 when kind is 1.
     */
    public final Object thirdArg;
    /**
     * A Function2 when kind is 0, a Function1 when kind is 1.
     */
    public final Function callback;
    public final int intArg;
    public final int secondIntArg;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts depend on the pairing made by the constructor. Kind 0 passes the three ints
        // after the callback, while kind 1 places intArg and secondIntArg directly after the
        // lesson and flags after the three callbacks.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                return DeviceRegistrationScreenKt.h((DeviceRegistrationState) this.subject, (List) this.secondArg, (Modifier) this.thirdArg, (Function2) this.callback, this.intArg, this.secondIntArg, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return OnboardingComponentKt.g((Lesson) this.subject, this.intArg, this.secondIntArg, (Function1) this.secondArg, (Function1) this.thirdArg, (Function1) this.callback, this.flags, composer2, intValue2);
        }
    }

    public ComposableContentLambda(DeviceRegistrationState deviceRegistrationState, List list, Modifier modifier, Function2 function2, int i, int i2, int i3) {
        this.kind = 0;
        this.subject = deviceRegistrationState;
        this.secondArg = list;
        this.thirdArg = modifier;
        this.callback = function2;
        this.intArg = i;
        this.secondIntArg = i2;
        this.flags = i3;
    }

    /**
     * The three callbacks go into secondArg, thirdArg and callback in parameter order, and invoke
     * passes them on in that same order.
     */
    public ComposableContentLambda(Lesson lesson, int i, int i2, Function1 function1, Function1 function12, Function1 function13, int i3) {
        this.kind = 1;
        this.subject = lesson;
        this.intArg = i;
        this.secondIntArg = i2;
        this.secondArg = function1;
        this.thirdArg = function12;
        this.callback = function13;
        this.flags = i3;
    }
}
