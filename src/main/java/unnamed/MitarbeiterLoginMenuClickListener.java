/*
 * Handles the login screen's menu items. Kind 0 starts SSO login, kind 1 opens a ChooseList of the
 * login methods the current user may use, and every other kind opens ConfigurationAssist.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil5.R;

public final class MitarbeiterLoginMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final MitarbeiterLogin login;

    public MitarbeiterLoginMenuClickListener(final MitarbeiterLogin login, final int kind) {
        this.kind = kind;
        this.login = login;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        boolean b = false;
        switch (this.kind) {
            default: {
                this.login.startActivity(new Intent(this.login, ConfigurationAssist.class));
                return true;
            }
            case 1: {
                final MitarbeiterLogin login = this.login;
                final MyArrayList myArrayList = new MyArrayList();
                // Without a current user nothing opens, and false is returned so the click stays
                // unconsumed.
                if (login.currentUser == null) {
                    break;
                }
                // Each option carries its id, 0 for PIN and 1 for password; if neither is allowed,
                // the chooser still opens with an empty list.
                if (MitarbeiterLogin.isPinLoginAllowed(login.currentUser)) {
                    myArrayList.add(new StringValue(login.getString(R.string.login_PIN), 0));
                }
                if (MitarbeiterLogin.isPasswordLoginAllowed(login.currentUser)) {
                    myArrayList.add(new StringValue(login.getString(R.string.login_viv_pwd), 1));
                }
                final Intent intent = new Intent(login, ChooseList.class);
                // The same 1999 goes into the intent and is the request code.
                intent.putExtra("CHOOSE_LIST_TYPE", 1999);
                // The current loginType id is passed as the preselected entry.
                intent.putExtra("IN_SELECTED_ELEMENT_INT", login.loginType.id);
                intent.putExtra("IN_PARAM_DATA_ARRAY", myArrayList);
                login.startActivityWithRequestCode(1999, intent);
                return true;
            }
            case 0: {
                this.login.startSsoLogin();
                return true;
            }
        }
        return b;
    }
}
