/*
 * Opens the remark chooser screen for a client key editor when a segment reports an update,
 * passing along the segment's type, text and length limit.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.klient.KlientSchluesselEdit;
import de.peltevia.vivendimobil5.R;

public final class KlientBemerkungLauncher implements SegmentListener {
    public KlientBemerkungLauncher(KlientSchluesselEdit editor_) {
        editor = editor_;
    }

    public final KlientSchluesselEdit editor;

    @Override
    public final void onUpdate(int type, int maxLength, String value) {
        int headerRes = R.string.kontakt_edit_bemerkung_header;
        KlientSchluesselEdit editor = this.editor;
        String header = editor.getString(headerRes);
        int defaultValue = KlientSchluesselEdit.DEFAULT_VALUE;
        Intent intent = new Intent(editor, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_TEXT", value);
        intent.putExtra("IN_PARAM_HEADER", header);
        // The editor's current read-only flag is copied into the intent at launch, so later
        // changes to it do not reach an already open chooser.
        intent.putExtra("IN_PARAM_READONLY", editor.readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        // Request code 2001 is what lets the editor tell this chooser's result apart from its
        // other results.
        editor.startActivityWithRequestCode(2001, intent);
    }
}
