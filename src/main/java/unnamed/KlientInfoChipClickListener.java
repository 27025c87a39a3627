package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungen;
import de.peltevia.vivendimobil.gui.hygiene.KlientHygiene;
import de.peltevia.vivendimobil.gui.sitzung.KlientBewilligungen;

/**
 * Opens the client screen an info chip tells of: kind 0 the hygiene list (hygiene warnings), 1 the
 * evaluations, 2 the approvals (Bewilligungen). The chip's contextId is the client, made the
 * current client file before the screen starts; a chip without one does nothing.
 */
public final class KlientInfoChipClickListener implements View.OnClickListener {
    public final KlientInfoChip chip;
    public final int kind;

    public KlientInfoChipClickListener(KlientInfoChip chip, int kind) {
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Integer klientId = this.chip.contextId;
        if (klientId == null) {
            return;
        }
        BaseActivity activity = (BaseActivity) this.chip.getContext();
        Class<?> screen;
        switch (this.kind) {
            case 0:
                screen = KlientHygiene.class;
                break;
            case 1:
                screen = KlientEvaluierungen.class;
                break;
            default:
                screen = KlientBewilligungen.class;
                break;
        }
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientId);
        activity.startActivity(new Intent(activity, screen));
    }
}
