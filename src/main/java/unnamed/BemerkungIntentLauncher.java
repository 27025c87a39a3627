/*
 * Responds to a segment update by starting ChooseBemerkung from the KlientPflegeverlaufEdit
 * activity, packing the update's values and the activity's state into intent extras.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.klient.KlientPflegeverlaufEdit;
import de.peltevia.vivendimobil5.R;

/**
 * Opens ChooseBemerkung for a remark. type is the type, maxLength the maximum length and text the current
 * text.
 */
public final class BemerkungIntentLauncher implements SegmentListener {
    public final KlientPflegeverlaufEdit activity;

    public BemerkungIntentLauncher(KlientPflegeverlaufEdit klientPflegeverlaufEdit) {
        this.activity = klientPflegeverlaufEdit;
    }

    @Override // unnamed.SegmentListener
    public final void onUpdate(int type, int maxLength, String text) {
        KlientPflegeverlaufEdit klientPflegeverlaufEdit = this.activity;
        // The header is looked up from resources on each call rather than captured when the
        // listener is built.
        String string = klientPflegeverlaufEdit.getString(R.string.kontakt_edit_bemerkung_header);
        int i3 = KlientPflegeverlaufEdit.DEFAULT_INDEX;
        Intent intent = new Intent(klientPflegeverlaufEdit, ChooseBemerkung.class);
        // Extra keys are plain strings, so whatever reads these extras must use exactly the same
        // key strings.
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_TEXT", text);
        intent.putExtra("IN_PARAM_HEADER", string);
        // readOnly is copied into the intent at launch, so a later change to the activity's flag
        // does not reach a chooser that is already open.
        intent.putExtra("IN_PARAM_READONLY", klientPflegeverlaufEdit.readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        klientPflegeverlaufEdit.startActivityWithRequestCode(2001, intent);
    }
}
