/*
 * Turns a segment update into a remark edit on a KontaktEdit screen. onUpdate passes its two ints
 * and its text to KontaktEdit.startBemerkungEdit, together with the fixed value 2002 and the
 * hinweis header string as the title.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.KontaktEdit;
import de.peltevia.vivendimobil5.R;

public final class KontaktEditHinweisListener implements SegmentListener {
    public final KontaktEdit kontaktEdit;

    public KontaktEditHinweisListener(KontaktEdit kontaktEdit) {
        this.kontaktEdit = kontaktEdit;
    }

    @Override
    public final void onUpdate(int i, int i2, String str) {
        int hinweisHeader = R.string.kontakt_edit_hinweis_header;
        KontaktEdit kontaktEdit = this.kontaktEdit;
        KontaktEdit.startBemerkungEdit(kontaktEdit, i, str, 2002, i2, kontaktEdit.getString(hinweisHeader));
    }
}
