/*
 * Routes a menu item click to the SignDetails screen: index 0 calls onClickClearSign, and any
 * other index calls onClickBottomButtonRight, each with a null argument.
 */
package unnamed;

import android.view.MenuItem;

import de.peltevia.vivendimobil.gui.SignDetails;

public final class SignMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int caseIndex;
    public final SignDetails signDetails;

    public SignMenuClickListener(SignDetails signDetails, int i) {
        this.caseIndex = i;
        this.signDetails = signDetails;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.caseIndex) {
            case 0:
                this.signDetails.onClickClearSign(null);
                // Returning false reports the click as not consumed, so Android may still run its
                // own handling for the item.
                return false;
            default:
                this.signDetails.onClickBottomButtonRight(null);
                return false;
        }
    }
}
