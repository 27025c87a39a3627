/*
 * One click listener for two owners, chosen by kind: kind 0 opens the adapter entry at position in
 * a client-creation step fragment, and any other kind moves a stepper activity to that step. The
 * owner must match the kind, since it is cast accordingly.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object owner;

    public ClickDispatcher(Object obj, int position, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = this.position;
                KlientNeuanlageStepFragment klientNeuanlageStepFragment = (KlientNeuanlageStepFragment) this.owner;
                ArrayList arrayList = klientNeuanlageStepFragment.adapter.items;
                // An out-of-range position, such as -1 or one past the last item, passes null to
                // openEntry instead of throwing.
                klientNeuanlageStepFragment.openEntry((i <= -1 || i >= arrayList.size()) ? null : (KlientEntryItem) arrayList.get(i));
                return;
            default:
                ((StepperActivity) this.owner).goToStep(this.position);
                return;
        }
    }
}
