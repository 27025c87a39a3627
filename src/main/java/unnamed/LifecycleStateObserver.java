/*
 * Lets one class serve as the lifecycle observer for eight different handlers. Each instance pairs
 * a captured target with a variant, and onStateChanged hands the target, the lifecycle owner and
 * the event to that variant's static handler. Handlers return nothing, so all effects happen
 * inside them. Targets range from a Function1 callback and navigation components to paging items,
 * a state flow, a saved-state registry, an ExoPlayer and a compose view.
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.internal.NavControllerImpl;
import androidx.paging.compose.LazyPagingItems;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.m5.preview.ui.PreviewUriKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int variant;
    /**
     * Its expected type is fixed by variant. Because it is cast only when an event arrives, a
     * mismatched pairing stays hidden until the observer is first notified.
     */
    public final Object target;

    public LifecycleStateObserver(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.variant) {
            case 0:
                AccessibilityServiceStateProvider_androidKt.c((Function1) this.target, lifecycleOwner, event);
                return;
            case 1:
                FragmentNavigator.h((FragmentNavigator) this.target, lifecycleOwner, event);
                return;
            case 2:
                InboxScreenKt.b((LazyPagingItems) this.target, lifecycleOwner, event);
                return;
            case 3:
                Lifecycle.a((MutableStateFlow) this.target, lifecycleOwner, event);
                return;
            case 4:
                NavControllerImpl.g((NavControllerImpl) this.target, lifecycleOwner, event);
                return;
            case 5:
                PreviewUriKt.c((ExoPlayer) this.target, lifecycleOwner, event);
                return;
            case 6:
                SavedStateRegistryImpl.a((SavedStateRegistryImpl) this.target, lifecycleOwner, event);
                return;
            // Variant 7 and any other unlisted value treat target as an AbstractComposeView.
            default:
                ViewCompositionStrategy_androidKt.a((AbstractComposeView) this.target, lifecycleOwner, event);
                return;
        }
    }
}
