/*
 * Adapts a stored two-argument function into a one-argument function. invoke casts its argument to
 * the type the chosen static helper expects and passes it on together with the stored Function2.
 * The kind is fixed at construction, so one class serves seven call sites: kinds 0 to 5 each have
 * their own case, and every other value, negative ones included, goes to the animation helper.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.lazy.LazyListCacheWindowScope;
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;

import app.cash.sqldelight.async.coroutines.DriverExtensionsKt;
import app.cash.sqldelight.db.SqlCursor;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.ktor.client.plugins.observer.ResponseObserverConfig;
import io.ktor.client.plugins.observer.ResponseObserverKt;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Ruft je nach {@code kind} die zugehörige Bibliotheksfunktion mit {@code action} und dem Argument auf.
 */
public final class CallbackDispatcher implements Function1 {
    public final int kind;
    public final Function2 action;

    public CallbackDispatcher(int kind, Function2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Function2 action = this.action;
        // Each case casts the argument to its own type, so a mismatch fails with
        // ClassCastException before the helper runs; for example, kind 2 given a Boolean fails
        // when cast to SqlCursor.
        switch (kind) {
            case 0: return AsyncPagedListDiffer.b(action, (AsyncPagedListDiffer.PagedListListener) p);
            case 1: return ConversationScreenKt.k(action, (Boolean) p);
            case 2: return DriverExtensionsKt.a(action, (SqlCursor) p);
            case 3: return LazyListCacheWindowScope.a(action, (LazyListPrefetchResultScope) p);
            case 4: return PagedList.c(action, (WeakReference) p);
            case 5: return ResponseObserverKt.b(action, (ResponseObserverConfig) p);
            default: return SuspendAnimationKt.h(action, (AnimationScope) p);
        }
    }
}
