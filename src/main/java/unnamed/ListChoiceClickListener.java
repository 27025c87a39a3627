package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.wunddoku.KlientWunden;
import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;

import java.util.ArrayList;

/**
 * OK button of the wound choice dialog: opens the wound chosen in the list (the screen's
 * selectedPosition) in the wound wizard, when it may be edited. The result comes back under
 * request code 1005.
 */
public final class ListChoiceClickListener implements DialogInterface.OnClickListener {
    public final KlientWunden screen;
    public final ArrayList<Wunde> wunden;
    public final int kind;

    public ListChoiceClickListener(KlientWunden screen, ArrayList<Wunde> wunden, int kind) {
        this.screen = screen;
        this.wunden = wunden;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int position = screen.selectedPosition;
        if (position < 0 || position >= wunden.size())
            return;
        Wunde wunde = wunden.get(position);
        if (AppContext.woundRecordModule.canEdit(wunde)) {
            Intent intent = new Intent(screen, WundeStepperActivity.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", screen.klient.externalId);
            intent.putExtra("IN_PARAM_WUNDE_ID", wunde.externalId);
            screen.startActivityWithRequestCode(1005, intent);
        }
    }
}
