/*
 * Handles a tap on the main action of a speed-dial button tied to one client's signature in a
 * SitzungEditUnterschrift screen. It first picks the session: either the controller's current
 * Sitzung, or the group session whose KlientId matches the client. For a new signature it checks
 * isSignatureEditable and shows a toast on refusal. Then, for new and nachholenId actions, a
 * signature with no SVG while a session is open brings up a save dialog. Otherwise the fragment
 * opens the detail or edit view. Every path returns false.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditUnterschrift;
import de.peltevia.vivendimobil5.R;

import java.util.Iterator;
import java.util.List;

/**
 * Main-action handler for one client's signature. An $action of 0 starts a new signature, and
 * fragment.nachholenId and fragment.aktuellePeriodeId edit or view it.
 */
public final class SignatureSpeedDialListener implements SpeedDialView.OnChangeListener {
    /**
     * A value matching none of 0, nachholenId or aktuellePeriodeId makes the tap do nothing.
     */
    public final int $action;
    public final Klient $client;
    public final Sign $sign;
    public final SignatureExpandableAdapter adapter;

    public SignatureSpeedDialListener(SignatureExpandableAdapter signatureExpandableAdapter, int i, Klient klient, Sign sign) {
        this.adapter = signatureExpandableAdapter;
        this.$action = i;
        this.$client = klient;
        this.$sign = sign;
    }

    /**
     * Opening or closing the dial needs no handling here.
     */
    @Override
    public final void onToggleChanged(boolean open) {
    }

    @Override
    public final boolean onMainActionSelected() {
        SitzungEditUnterschrift fragment = this.adapter.owner;
        Sitzung session = SitzungEditController.getInstance().sitzung;
        List sessions = SitzungEditController.getInstance().getGruppenSitzungen();
        Klient client = this.$client;
        // Use the client's own session if there is one
        if (sessions != null) {
            Iterator iterator = sessions.iterator();
            while (iterator.hasNext()) {
                Sitzung candidate = (Sitzung) iterator.next();
                // The first match wins. If none matches, session stays the controller's Sitzung,
                // which may itself be null. A candidate with a null KlientId throws here.
                if (candidate.KlientId.equals(client.externalId)) {
                    session = candidate;
                    break;
                }
            }
        }
        int action = this.$action;
        // Only a new signature is checked with isSignatureEditable. Edit and view go ahead without this check.
        if (action == 0) {
            if (!SessionAccessFilter.isSignatureEditable(session, null)) {
                Toast.makeText(Global.appContext, R.string.toast_sitzung_edit_unterschrift, Toast.LENGTH_LONG).show();
                return false;
            }
        }
        Sign sign = this.$sign;
        // Action 0 is tested before nachholenId, so if nachholenId were also 0, this branch
        // would win.
        if (action == 0) {
            // The null test reads the controller's Sitzung, not the group session chosen above.
            // The dialog's cancel button gets a listener with no runnable.
            if (SitzungEditController.getInstance().sitzung != null && !sign.hasUnterschriftSVG()) {
                Context context = fragment.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.sitzung_edit_unterschrift_save_title);
                builder.setMessage(R.string.sitzung_edit_unterschrift_save_msg);
                int save = R.string.save;
                // Mode 0 here versus 1 in the nachholenId branch is the only difference between
                // the two save dialogs.
                SignatureRunnable saveAction = new SignatureRunnable(fragment, client, sign, 0);
                builder.setPositiveButton(save, new DialogClickListener(saveAction, 0));
                builder.setNeutralButton(R.string.cancel, new DialogClickListener(null, 1));
                builder.create().show();
                return false;
            }
            // When no dialog is needed, a new signature opens the detail view rather than the
            // editor.
            fragment.openSignDetails(client.externalId, sign);
            return false;
        }
        if (action == fragment.nachholenId) {
            if (SitzungEditController.getInstance().sitzung != null && !sign.hasUnterschriftSVG()) {
                Context context = fragment.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.sitzung_edit_unterschrift_save_title);
                builder.setMessage(R.string.sitzung_edit_unterschrift_save_msg);
                int save = R.string.save;
                SignatureRunnable saveAction = new SignatureRunnable(fragment, client, sign, 1);
                builder.setPositiveButton(save, new DialogClickListener(saveAction, 0));
                builder.setNeutralButton(R.string.cancel, new DialogClickListener(null, 1));
                builder.create().show();
                return false;
            }
            // The true flag separates this from the aktuellePeriodeId path, which opens the same
            // editor with false.
            fragment.openSignEdit(client.externalId, sign, true);
            return false;
        }
        if (action == fragment.aktuellePeriodeId) {
            fragment.openSignEdit(client.externalId, sign, false);
        }
        return false;
    }
}
