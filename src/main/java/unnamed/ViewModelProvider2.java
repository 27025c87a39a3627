/*
 * Defers one of three calls until invoked as a no-argument function, storing their arguments in
 * shared, loosely typed Object fields. Each constructor sets its own variant and fills first
 * through fifth in its own order, and invoke casts those fields back according to the same
 * variant. Variant 0 forwards to CameraInputButtonKt.h, 1 to GetViewModelKt.a with a Koin Scope,
 * and 2 to ViewModelLazyKt.c with a Fragment.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

public final class ViewModelProvider2 implements Function0 {
    public final int variant;
    public final Function0 function;
    /**
     * Slot meaning depends on the variant. For example, first holds a Context for 0, a KClass for
     * 1 and an extras Function0 for 2.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    /**
     * key is the only String slot, so every branch passes it through without a cast.
     */
    public final String key;
    public final Object third;
    public final Object fifth;

    /**
     * For variant 0, the camera input type goes into fourth and the second launcher into third,
     * matching the casts in invoke case 0.
     */
    public ViewModelProvider2(Function0 function, Context context, ManagedActivityResultLauncher launcher, CameraInputType cameraInputType, String key, ManagedActivityResultLauncher launcher2, MutableState mutableState) {
        this.variant = 0;
        this.function = function;
        this.first = context;
        this.second = launcher;
        this.fourth = cameraInputType;
        this.key = key;
        this.third = launcher2;
        this.fifth = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch must read the slots exactly as its constructor wrote them. Changing the slot
        // of an argument in only one of the two places makes the cast here throw
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                Context context = (Context) this.first;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.second;
                CameraInputType cameraInputType = (CameraInputType) this.fourth;
                ManagedActivityResultLauncher launcher2 = (ManagedActivityResultLauncher) this.third;
                MutableState mutableState = (MutableState) this.fifth;
                return CameraInputButtonKt.h(this.function, context, launcher, cameraInputType, this.key, launcher2, mutableState);
            }
            case 1: {
                KClass kClass = (KClass) this.first;
                Function0 extras = (Function0) this.second;
                Qualifier qualifier = (Qualifier) this.third;
                Scope scope = (Scope) this.fourth;
                Function0 parameters = (Function0) this.fifth;
                // In this branch, function is passed second, between the class and the key, while
                // the other two branches pass it first.
                return GetViewModelKt.a(kClass, this.function, this.key, extras, qualifier, scope, parameters);
            }
            default: {
                Function0 extras = (Function0) this.first;
                Fragment fragment = (Fragment) this.second;
                KClass kClass = (KClass) this.third;
                Qualifier qualifier = (Qualifier) this.fourth;
                Function0 parameters = (Function0) this.fifth;
                return ViewModelLazyKt.c(this.function, extras, fragment, kClass, this.key, qualifier, parameters);
            }
        }
    }

    public ViewModelProvider2(Function0 function, Function0 extras, Fragment fragment, KClass kClass, String key, Qualifier qualifier, Function0 parameters) {
        // For variant 2, extras go into first, the fragment into second and the class into third.
        // invoke's default branch reads them in that order.
        this.variant = 2;
        this.function = function;
        this.first = extras;
        this.second = fragment;
        this.third = kClass;
        this.key = key;
        this.fourth = qualifier;
        this.fifth = parameters;
    }

    public ViewModelProvider2(KClass kClass, Function0 function, String key, Function0 extras, Qualifier qualifier, Scope scope, Function0 parameters) {
        // For variant 1, the class goes into first, extras into second, the qualifier into third
        // and the Scope into fourth, unlike the other two layouts.
        this.variant = 1;
        this.first = kClass;
        this.function = function;
        this.key = key;
        this.second = extras;
        this.third = qualifier;
        this.fourth = scope;
        this.fifth = parameters;
    }
}
