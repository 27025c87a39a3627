/*
 * Opens the ChooseBemerkung screen for a result when a remark segment of the wound anamnesis
 * fragment is edited. The variant fixed at construction chooses which of three free-text fields is
 * edited, and so which header text and request code are used. Every branch sends the same extras:
 * the segment type, current text, maximum length, the selected client index from the fragment's
 * view model, and a read-only flag. Only the header and the request code differ.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

public final class BemerkungEditListener implements SegmentListener {

    /**
     * 0 edits the "other restrictions" text, 1 the general remark, and any other value, for
     * example 2 or -1, the "other influencing factors" text.
     */
    public final int variant;
    /**
     * Supplies the activity for the intent, the header strings, the view model, and the call that
     * starts the screen.
     */
    public final WundAnamneseFragment fragment;

    public BemerkungEditListener(WundAnamneseFragment wundAnamneseFragment, int i) {
        this.variant = i;
        this.fragment = wundAnamneseFragment;
    }

    @Override
    public final void onUpdate(int type, int maxLength, String text) {
        switch (this.variant) {
            case 0:
                // requireActivity throws if the fragment is not attached, so this callback must
                // only fire while it is.
                WundAnamneseFragment wundAnamneseFragment = this.fragment;
                Intent intent = new Intent(wundAnamneseFragment.requireActivity(), ChooseBemerkung.class);
                // type is sent as the type and maxLength as the maximum length, so the order of the callback
                // arguments matters.
                intent.putExtra("IN_PARAM_TYPE", type);
                intent.putExtra("IN_PARAM_TEXT", text);
                intent.putExtra("IN_PARAM_HEADER", wundAnamneseFragment.getString(R.string.wund_edit_sonstige_einschraenkungen));
                intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
                // Read at call time, so the client index sent is whichever one is selected when
                // the segment is edited.
                intent.putExtra("IN_PARAM_KLIENT_ID", wundAnamneseFragment.viewModel.selectedIndex);
                // Always false in every branch, so the chooser is always opened for editing.
                intent.putExtra("IN_PARAM_READONLY", false);
                // Request code 2005 is what sets this result apart from the 2006 and 2004 launches
                // below.
                wundAnamneseFragment.startActivityForCode(2005, intent);
                break;
            case 1:
                WundAnamneseFragment wundAnamneseFragment2 = this.fragment;
                Intent bemerkungIntent = new Intent(wundAnamneseFragment2.requireActivity(), ChooseBemerkung.class);
                bemerkungIntent.putExtra("IN_PARAM_TYPE", type);
                bemerkungIntent.putExtra("IN_PARAM_TEXT", text);
                bemerkungIntent.putExtra("IN_PARAM_HEADER", wundAnamneseFragment2.getString(R.string.wund_edit_bemerkung));
                bemerkungIntent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
                bemerkungIntent.putExtra("IN_PARAM_KLIENT_ID", wundAnamneseFragment2.viewModel.selectedIndex);
                bemerkungIntent.putExtra("IN_PARAM_READONLY", false);
                wundAnamneseFragment2.startActivityForCode(2006, bemerkungIntent);
                break;
            // Reached by every variant except 0 and 1; sends request code 2004.
            default:
                WundAnamneseFragment wundAnamneseFragment3 = this.fragment;
                Intent einflussfaktorenIntent = new Intent(wundAnamneseFragment3.requireActivity(), ChooseBemerkung.class);
                einflussfaktorenIntent.putExtra("IN_PARAM_TYPE", type);
                einflussfaktorenIntent.putExtra("IN_PARAM_TEXT", text);
                einflussfaktorenIntent.putExtra("IN_PARAM_HEADER", wundAnamneseFragment3.getString(R.string.wund_edit_sonstige_einflussfaktoren));
                einflussfaktorenIntent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
                einflussfaktorenIntent.putExtra("IN_PARAM_KLIENT_ID", wundAnamneseFragment3.viewModel.selectedIndex);
                einflussfaktorenIntent.putExtra("IN_PARAM_READONLY", false);
                wundAnamneseFragment3.startActivityForCode(2004, einflussfaktorenIntent);
                break;
        }
    }
}
