/*
 * Captures an Intercom InboxViewModel, three Function0 actions, one Function1 and two ints. When
 * invoked with a Compose Composer and a boxed int, it forwards all of them unchanged to
 * InboxScreenKt.f for variant 0, or to InboxScreenKt.d for any other variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InboxScreenLambda implements Function2 {
    public final int variant;
    public final InboxViewModel viewModel;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 itemAction;
    /**
     * changed and defaults are fixed at construction and passed ahead of the composer, separate
     * from the int that arrives with each call.
     */
    public final int changed;
    public final int defaults;

    public InboxScreenLambda(InboxViewModel inboxViewModel, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 itemAction, int changed, int defaults, int variant) {
        this.variant = variant;
        this.viewModel = inboxViewModel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.itemAction = itemAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                // Copying fields into locals has no effect on the result; both branches pass the
                // same values in the same order.
                InboxViewModel inboxViewModel = this.viewModel;
                Function0 firstAction = this.firstAction;
                Function0 secondAction = this.secondAction;
                Function0 thirdAction = this.thirdAction;
                Function1 itemAction = this.itemAction;
                return InboxScreenKt.f(inboxViewModel, firstAction, secondAction, thirdAction, itemAction, this.changed, this.defaults, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                // The second argument is unboxed only inside each branch, so a null value throws
                // NullPointerException whichever branch runs.
                return InboxScreenKt.d(this.viewModel, this.firstAction, this.secondAction, this.thirdAction, this.itemAction, this.changed, this.defaults, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
