/*
 * A one-argument callback bound to a HandsfreeManagerImpl. Selector 0 casts its argument to
 * Boolean and any other selector casts it to Status, then each forwards to a different static
 * method of the manager; an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManagerImpl;
import de.daldaro.core.shared.speech.Status;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HandsfreeCallbackFunction implements Function1 {
    public final /* synthetic */ int selector;
    public final HandsfreeManagerImpl manager;

    public /* synthetic */ HandsfreeCallbackFunction(HandsfreeManagerImpl handsfreeManagerImpl, int i) {
        this.selector = i;
        this.manager = handsfreeManagerImpl;
    }

    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return HandsfreeManagerImpl.c(this.manager, (Boolean) obj);
            default:
                return HandsfreeManagerImpl.b(this.manager, (Status) obj);
        }
    }
}
