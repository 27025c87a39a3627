/*
 * Routes a click to one of three fragment handlers chosen by handlerKind: 0 triggers the menu
 * action matching the clicked view's id, 1 goes back and any other value saves.
 */
package unnamed;

import android.view.View;

public final class FormFragmentClickListener implements View.OnClickListener {
    public final BaseFormFragment fragment;
    public final int handlerKind;

    public FormFragmentClickListener(BaseFormFragment baseFormFragment, int handlerKind) {
        this.handlerKind = handlerKind;
        this.fragment = baseFormFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View arg) {
        int handlerKind = this.handlerKind;
        BaseFormFragment baseFormFragment = this.fragment;
        switch (handlerKind) {
            case 0:
                // A null view is ignored because its id is needed; the back and save handlers get
                // null instead of the view.
                if (arg != null) {
                    baseFormFragment.onMenuItemSelected(arg.getId());
                    return;
                }
                return;
            case 1:
                baseFormFragment.onBackClick(null);
                return;
            default:
                baseFormFragment.onSaveClick(null);
                return;
        }
    }
}
