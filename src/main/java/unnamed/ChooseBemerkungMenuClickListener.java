/*
 * Handles a menu-item click on a ChooseBemerkung screen, choosing its action from a case index
 * fixed at construction. Case 0 opens a list picker filled with the screen's klientSuggestions,
 * case 1 inserts the screen's documentRef text, and any other index opens a picker over the
 * screen's textBlocks. Each picker is started through startActivityWithRequestCode, with 1002 for
 * the suggestion list and 1001 for text blocks. Every branch returns false.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.ChooseList;

import java.util.ArrayList;

public final class ChooseBemerkungMenuClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, opens the
     * text block picker.
     */
    public final int caseIndex;
    public final ChooseBemerkung bemerkung;

    public ChooseBemerkungMenuClickListener(ChooseBemerkung bemerkung, int caseIndex) {
        this.caseIndex = caseIndex;
        this.bemerkung = bemerkung;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (this.caseIndex) {
            case 0: {
                Intent i = new Intent(this.bemerkung, ChooseList.class);
                i.putExtra("CHOOSE_LIST_TYPE", 1000);
                i.putExtra("IN_PARAM_DATA_ARRAY", this.bemerkung.klientSuggestions);
                this.bemerkung.startActivityWithRequestCode(1002, i);

                // Returning false leaves the click unconsumed, so the menu's normal item handling
                // still runs.
                return false;
            }
            case 1:
                this.bemerkung.insertText(this.bemerkung.documentRef);
                return false;
            default:
                // Type 10 opens ChooseCheckList instead of ChooseList, fed with ParcelableDbObject
                // entries built from each text block's externalId and Text, with the select-all
                // option turned off.
                if (this.bemerkung.type == 10) {
                    ArrayList<ParcelableDbObject> items = new ArrayList<>();
                    for (StringValue sv : this.bemerkung.textBlocks) {
                        items.add(new ParcelableDbObject(sv.externalId, sv.Text));
                    }

                    Intent selectIntent = new Intent(this.bemerkung, ChooseCheckList.class);
                    selectIntent.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", items);
                    selectIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
                    selectIntent.putExtra("IN_PARAM_SHOW_SELECT_ALL", false);
                    this.bemerkung.startActivityWithRequestCode(1001, selectIntent);
                } else {
                    Intent selectIntent = new Intent(this.bemerkung, ChooseList.class);
                    selectIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
                    selectIntent.putExtra("IN_PARAM_DATA_ARRAY", this.bemerkung.textBlocks);
                    this.bemerkung.startActivityWithRequestCode(1001, selectIntent);
                }

                return false;
        }
    }
}
