/*
 * Forwards a segment update from the SitzungEditSitzung screen to startBemerkungActivity, with the
 * integer given at construction deciding which text field is edited.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.sitzung.SitzungEditSitzung;

public final class SitzungResultCallback implements SegmentListener {
    public final int caseId;
    public final SitzungEditSitzung sitzung;

    public SitzungResultCallback(SitzungEditSitzung sitzungEditSitzung, int caseId) {
        this.caseId = caseId;
        this.sitzung = sitzungEditSitzung;
    }

    @Override // unnamed.BemerkungCallback
    public final void onUpdate(int position, int subPosition, String text) {
        // Case 0 uses request code 1007, keeps subPosition and labels the editor with kurzText.
        // Any other value uses 1005, always passes 0 as sub-position and labels with inhaltText.
        switch (this.caseId) {
            case 0:
                SitzungEditSitzung sitzungEditSitzung = this.sitzung;
                sitzungEditSitzung.startBemerkungActivity(position, 1007, subPosition, text, sitzungEditSitzung.kurzText.getLabelText());
                return;
            default:
                SitzungEditSitzung sitzungEditSitzung2 = this.sitzung;
                sitzungEditSitzung2.startBemerkungActivity(position, 1005, 0, text, sitzungEditSitzung2.inhaltText.getLabelText());
                return;
        }
    }
}
