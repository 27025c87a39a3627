/*
 * A navigation menu entry with action id, text, icon, tab name, button number and position, plus a
 * comparator whose mode is chosen at construction. The action id doubles as externalId, and
 * getGroupId splits entries into two groups by action.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil5.R;

import java.util.Comparator;

public class NavigationMenuItem extends ObjectDB implements Comparator<NavigationMenuItem> {
    private static final long serialVersionUID = 6364968964533437824L;
    public static final int SORT_POSITION = 1;
    public static final int SORT_BUTTON = 2;
    public static final int SHORTCUT1 = 21;
    public static final int SHORTCUT2 = 22;
    public static final int SHORTCUT3 = 23;
    public static final int SHORTCUT4 = 24;

    public NavigationMenuItem(int actionId, String text, int icon, int position, int buttonNr, String detail, String descr) {
        ActionId = actionId;
        Text = text;
        Icon = icon;
        ButtonNumber = buttonNr;
        Position = position;
        externalId = actionId;
        // TabName is filled from detail, while Detail keeps its empty default.
        TabName = detail;
        ContentDescription = descr;
    }

    public NavigationMenuItem() {
    }

    public NavigationMenuItem(int sort) {
        iSortType = sort;
    }

    public String Text;
    public String Detail = "";
    public int Icon;
    public int ActionId;
    public int ButtonNumber = 0;
    public String TabName = "";
    public int Position = 0;
    public String ContentDescription = "";
    /**
     * Sort mode for compare; the no-argument and seven-argument constructors keep SORT_POSITION.
     */
    private int iSortType = SORT_POSITION;

    @Override
    public int compare(NavigationMenuItem o1, NavigationMenuItem o2) {
        // SORT_POSITION sorts by Position ascending. Any other mode sorts by TabName ignoring case
        // and then by ButtonNumber, e.g. tab "a" with button 2 comes before tab "B" with button 1.
        if (iSortType == SORT_POSITION) {
            if (o1.Position > o2.Position)
                return 1;
            else if (o1.Position < o2.Position)
                return -1;
            else
                return 0;
        } else {
            int i = o1.TabName.compareToIgnoreCase(o2.TabName);
            if (i == 0) {
                if (o1.ButtonNumber > o2.ButtonNumber)
                    return 1;
                else if (o1.ButtonNumber < o2.ButtonNumber)
                    return -1;
                else
                    return 0;
            } else
                return i;
        }
    }

    /**
     * The options, sync options, outbox, info and NFC actions form group 1; every other action is
     * group 0.
     */
    public int getGroupId() {
        if ((ActionId == R.id.mainfrm_action_options) || (ActionId == R.id.mainfrm_action_options_sync) || (ActionId == R.id.mainfrm_action_outbox) || (ActionId == R.id.mainfrm_action_info) || (ActionId == R.id.mainfrm_action_nfc))
            return 1;
        else
            return 0;
    }
}
