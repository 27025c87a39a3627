/*
 * Routes lifecycle events to one of six library callbacks. Each callback receives a stored target,
 * a stored argument, the LifecycleOwner and the event. The kind given at construction picks the
 * callback and fixes the types the two stored objects must have. For example, kind 3 needs a
 * LifecycleController target and a Job argument, and kind 4 needs a Lifecycle.Event target and a
 * State argument.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.State;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt;

import kotlinx.coroutines.Job;

public final class LifecycleDispatchObserver implements LifecycleEventObserver {
    public final Object argument;
    public final Object target;
    public final int kind;

    /**
     * The first object becomes target and the second becomes argument, and each callback receives
     * them in that order.
     */
    public LifecycleDispatchObserver(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int i = this.kind;
        // The local names are swapped against the constructor: obj here holds argument and obj2
        // holds target.
        Object obj = this.argument;
        Object obj2 = this.target;
        // Kinds 0 to 4 are explicit, and every other value, 5 included, goes to MenuHostHelper.b
        // with a MenuProvider argument. A wrong target or argument type only fails with
        // ClassCastException when an event arrives, not at construction.
        switch (i) {
            case 0:
                ComponentActivity.F((OnBackPressedDispatcher) obj2, (ComponentActivity) obj, lifecycleOwner, event);
                return;
            case 1:
                ConversationDestinationKt.d((ConversationViewModel) obj2, (Context) obj, lifecycleOwner, event);
                return;
            case 2:
                FragmentNavigator.g((FragmentNavigator) obj2, (NavBackStackEntry) obj, lifecycleOwner, event);
                return;
            case 3:
                LifecycleController.a((LifecycleController) obj2, (Job) obj, lifecycleOwner, event);
                return;
            case 4:
                LifecycleEffectKt.c((Lifecycle.Event) obj2, (State) obj, lifecycleOwner, event);
                return;
            default:
                MenuHostHelper.b((MenuHostHelper) obj2, (MenuProvider) obj, lifecycleOwner, event);
                return;
        }
    }
}
