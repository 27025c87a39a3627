/*
 * Handles a click on a menu item in a ChooseHtmlBemerkung activity, with the stored id choosing
 * the action. Ids 0 and 1 paste the activity's klientName or docName into its editor and mark the
 * activity modified. Any other id opens ChooseList with the bausteinItems for a result under
 * request code 1001.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil.gui.ChooseList;

public final class BemerkungMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int id;
    public final ChooseHtmlBemerkung activity;

    /**
     * One instance is built per menu item. The id fixes which branch runs on each click, and the
     * activity is the one whose fields are read and changed.
     */
    public BemerkungMenuClickListener(ChooseHtmlBemerkung chooseHtmlBemerkung, int i) {
        this.id = i;
        this.activity = chooseHtmlBemerkung;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.id;
        ChooseHtmlBemerkung chooseHtmlBemerkung = this.activity;
        switch (i) {
            case 0:
                String klientName = chooseHtmlBemerkung.klientName;
                chooseHtmlBemerkung.editor.pasteText(klientName);
                // Marks the activity modified after the paste, because the editor content changed
                // through code and not through typing.
                chooseHtmlBemerkung.setModified(true);
                return false;
            case 1:
                String docName = chooseHtmlBemerkung.docName;
                chooseHtmlBemerkung.editor.pasteText(docName);
                chooseHtmlBemerkung.setModified(true);
                return false;
            default:
                int i2 = ChooseHtmlBemerkung.DEFAULT_VALUE;
                // open the list picker with the available text snippets
                Intent intent = new Intent(chooseHtmlBemerkung, ChooseList.class);
                // The list type 1000 goes in the CHOOSE_LIST_TYPE extra and the snippet items in
                // IN_PARAM_DATA_ARRAY. Request code 1001 identifies this launch when its result
                // comes back to the activity.
                intent.putExtra("CHOOSE_LIST_TYPE", 1000);
                intent.putExtra("IN_PARAM_DATA_ARRAY", chooseHtmlBemerkung.bausteinItems);
                chooseHtmlBemerkung.startActivityWithRequestCode(1001, intent);
                // Under the Android menu contract, returning false leaves the click unconsumed,
                // and every branch here does that.
                return false;
        }
    }
}
