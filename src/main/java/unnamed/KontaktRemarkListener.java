/*
 * Reacts to a segment update by opening the remark editor of the KontaktEdit screen for the tapped
 * item, titled with the remark header string.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.KontaktEdit;
import de.peltevia.vivendimobil5.R;

public final class KontaktRemarkListener implements SegmentListener {
    public final KontaktEdit editor;

    public KontaktRemarkListener(KontaktEdit editor) {
        this.editor = editor;
    }

    @Override
    public final void onUpdate(int id, int itemPosition, String currentText) {
        int titleRes = R.string.kontakt_edit_bemerkung_header;
        KontaktEdit editor = this.editor;
        // Passes the item's id, position and current text on unchanged.
        KontaktEdit.startBemerkungEdit(editor, id, currentText, 2001, itemPosition, editor.getString(titleRes));
    }
}
