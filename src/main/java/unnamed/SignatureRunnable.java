/*
 * Defers opening a signature view for a client in a session-edit fragment until it is known that
 * the hosting screen can still take it. Both kinds run the same checks and differ only in the
 * final call: kind 0 opens the sign details, and any other kind opens the sign editor with true as
 * its third argument.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEdit;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditUnterschrift;

public final class SignatureRunnable implements Runnable {
    public final int kind;
    public final SitzungEditUnterschrift fragment;
    public final Klient klient;
    public final Sign sign;

    public SignatureRunnable(SitzungEditUnterschrift sitzungEditUnterschrift, Klient klient, Sign sign, int i) {
        this.kind = i;
        this.fragment = sitzungEditUnterschrift;
        this.klient = klient;
        this.sign = sign;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = null;
        Klient klient;
        Sign sign;
        SitzungEditUnterschrift sitzungEditUnterschrift;
        switch (this.kind) {
            case 0:
                klient = this.klient;
                sign = this.sign;
                sitzungEditUnterschrift = this.fragment;
                // The client's externalId is read before any check, so a null klient fails even
                // when the screen is already gone.
                final int intValue = klient.externalId;
                // A detached fragment, or one hosted by another activity, leaves baseActivity
                // null, which stops the run below.
                if (sitzungEditUnterschrift.getActivity() instanceof SitzungEdit) {
                    baseActivity = (SitzungEdit) sitzungEditUnterschrift.getActivity();
                }
                // reloadSitzung() is evaluated last, so it runs only once the fragment has a
                // sitzungEdit and the activity is an active SitzungEdit; if it returns false,
                // nothing is opened.
                if (sitzungEditUnterschrift.sitzungEdit != null && baseActivity != null && baseActivity.isUiActive() && sitzungEditUnterschrift.sitzungEdit.reloadSitzung()) {
                    sitzungEditUnterschrift.openSignDetails(intValue, sign);
                    return;
                }
                return;
            default:
                klient = this.klient;
                sign = this.sign;
                sitzungEditUnterschrift = this.fragment;
                final int intValue2 = klient.externalId;
                if (sitzungEditUnterschrift.getActivity() instanceof SitzungEdit) {
                    baseActivity = (SitzungEdit) sitzungEditUnterschrift.getActivity();
                }
                if (sitzungEditUnterschrift.sitzungEdit != null && baseActivity != null && baseActivity.isUiActive() && sitzungEditUnterschrift.sitzungEdit.reloadSitzung()) {
                    sitzungEditUnterschrift.openSignEdit(intValue2, sign, true);
                    return;
                }
                return;
        }
    }
}
