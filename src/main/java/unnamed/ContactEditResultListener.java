/*
 * SegmentListener that answers each update by opening the editor of the captured contact screen,
 * forwarding the update's type and text along with two fixed codes.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.crm.CRMKontakteEditInhalt;

public final class ContactEditResultListener implements SegmentListener {
    public final int selector;
    public final CRMKontakteEditInhalt contactEdit;

    public ContactEditResultListener(CRMKontakteEditInhalt cRMKontakteEditInhalt, int i) {
        this.selector = i;
        this.contactEdit = cRMKontakteEditInhalt;
    }

    @Override // SegmentListener
    public final void onUpdate(int type, int i2, String text) {
        // Selector 0 passes 1004 and 255; any other value passes 1005 and 0. The second onUpdate
        // argument, i2, is not used on either path.
        int i3 = this.selector;
        CRMKontakteEditInhalt cRMKontakteEditInhalt = this.contactEdit;
        switch (i3) {
            case 0:
                cRMKontakteEditInhalt.openEditor(type, 1004, 255, text);
                return;
            default:
                cRMKontakteEditInhalt.openEditor(type, 1005, 0, text);
                return;
        }
    }
}
