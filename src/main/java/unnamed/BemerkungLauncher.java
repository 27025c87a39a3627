/*
 * Opens the remark chooser screen for the balance editing screen whenever a segment reports an
 * update. onUpdate copies into the Intent extras the segment's type, text and maximum length, a
 * localized header, the editor's read-only flag and the client's external id. It then starts the
 * chooser through the editor with a fixed request code, so the editor can pick out the result when
 * it comes back.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.bilanzierung.BilanzierungEdit;
import de.peltevia.vivendimobil5.R;

public final class BemerkungLauncher implements SegmentListener {
    public final BilanzierungEdit edit;

    public BemerkungLauncher(BilanzierungEdit bilanzierungEdit) {
        this.edit = bilanzierungEdit;
    }

    @Override
    public final void onUpdate(int type, int maxLength, String text) {
        BilanzierungEdit bilanzierungEdit = this.edit;
        String string = bilanzierungEdit.getString(R.string.bilanzierung_edit_bemerkung_header);
        int defaultValue = BilanzierungEdit.DEFAULT_VALUE;
        Intent intent = new Intent(bilanzierungEdit, (Class<?>) ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_TEXT", text);
        intent.putExtra("IN_PARAM_HEADER", string);
        intent.putExtra("IN_PARAM_READONLY", bilanzierungEdit.readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        intent.putExtra("IN_PARAM_KLIENT_ID", bilanzierungEdit.klient.externalId);
        bilanzierungEdit.startActivityWithRequestCode(1201, intent);
    }
}
