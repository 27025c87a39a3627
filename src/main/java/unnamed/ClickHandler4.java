/*
 * Dialog button listener that runs one of five actions picked by variant, with owner as the screen
 * or helper that acts and item as the data it acts on. The pressed button index is never read, so
 * every button given this listener runs the same action. Variants 0 to 3 expect fixed owner and
 * item types, and any other value falls through to the voice input permission request. A type that
 * does not match the casts shows only as a ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.view.ActionMode;
import androidx.core.app.ActivityCompat;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.data.classes.Spracherkennung;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.KlientKontakte;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeList;
import de.peltevia.vivendimobil.gui.wunddoku.KlientWunden;
import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;

import java.util.ArrayList;

public final class ClickHandler4 implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object item;

    /**
     * The variant comes last, after owner and item, and all three stay fixed for the life of the
     * listener.
     */
    public ClickHandler4(Object owner, Object item, int i) {
        this.variant = i;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.variant;
        Object obj = this.item;
        Object obj2 = this.owner;
        switch (i2) {
            case 0:
                // Passes the contact to removeObject, then ends the contextual action mode if one
                // is open; with no action mode the click ends after the removal.
                KlientKontakte klientKontakte = (KlientKontakte) obj2;
                klientKontakte.removeObject((Kontakt) obj);
                ActionMode actionMode = klientKontakte.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            case 1:
                KlientWunden klientWunden = (KlientWunden) obj2;
                // item must be the wound list the dialog was built from, and selectedPosition an
                // index inside it, or get throws IndexOutOfBoundsException.
                int wundeId = ((Wunde) ((ArrayList) obj).get(klientWunden.selectedPosition)).externalId;
                Intent intent = new Intent(klientWunden, WundeStepperActivity.class);
                intent.putExtra("IN_PARAM_KLIENT_ID", klientWunden.klient.externalId);
                intent.putExtra("IN_PARAM_WUNDE_ID", wundeId);
                klientWunden.startActivityWithRequestCode(1005, intent);
                return;
            case 2:
                // The list is refreshed only when deleteElement reports true.
                if (AppServices.myListFilter.deleteElement(((PlanungMassnahme) obj).EP_Element.externalId)) {
                    ((PlanungMassnahmeList) obj2).refreshList();
                    return;
                }
                return;
            case 3:
                ReportDatei reportDatei = (ReportDatei) obj;
                Dateiablage.showDocument(reportDatei.DateiInhalt, reportDatei.Dateiname, (PlanungMassnahmeList) obj2);
                return;
            default:
                // item must be an Activity, since the Context cast is followed by an Activity
                // cast. When every permission is already granted nothing happens. Otherwise, for
                // the Google recognition type, the pending flag is set before the request goes
                // out, so it is in place when the asynchronous permission result arrives; the
                // request uses code 124.
                VoiceInputHelper voiceInputHelper = (VoiceInputHelper) obj2;
                Activity activity = (Activity) ((Context) obj);
                String[] permissions = voiceInputHelper.permissions;
                if (!PermissionUtil.hasPermissions(activity, permissions)) {
                    if (voiceInputHelper.getSpeechRecognitionType() == Spracherkennung.Google) {
                        voiceInputHelper.languagePackInstallPending = true;
                    }
                    ActivityCompat.requestPermissions(activity, permissions, 124);
                    return;
                }
                return;
        }
    }
}
