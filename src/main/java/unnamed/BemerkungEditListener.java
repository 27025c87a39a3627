package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

/**
 * Opens ChooseBemerkung to edit one remark field of the wound anamnesis. The three branches build
 * the same intent and differ only in the header string and the request code.
 */
public final class BemerkungEditListener implements SegmentListener {

    public final int variant;
    public final WundAnamneseFragment fragment;

    public BemerkungEditListener(WundAnamneseFragment wundAnamneseFragment, int i) {
        this.variant = i;
        this.fragment = wundAnamneseFragment;
    }

    @Override
    public final void onUpdate(int i, int i2, String str) {
        // Request codes: variant 0 uses 2005, 1 uses 2006, and any other value uses 2004. The code
        // is what tells which field a returned result belongs to, so the three must stay distinct.
        switch (this.variant) {
            case 0:
                WundAnamneseFragment wundAnamneseFragment = this.fragment;
                Intent intent = new Intent(wundAnamneseFragment.requireActivity(), ChooseBemerkung.class);
                // i is sent as the type and i2 as the maximum length, so the order of the callback
                // arguments matters.
                intent.putExtra("IN_PARAM_TYPE", i);
                intent.putExtra("IN_PARAM_TEXT", str);
                intent.putExtra("IN_PARAM_HEADER", wundAnamneseFragment.getString(R.string.wund_edit_sonstige_einschraenkungen));
                intent.putExtra("IN_PARAM_MAX_LENGTH", i2);
                // klientId is read from the view model when the callback fires, not when the
                // listener is built.
                intent.putExtra("IN_PARAM_KLIENT_ID", wundAnamneseFragment.viewModel.selectedIndex);
                // Always opens the editor in writable mode.
                intent.putExtra("IN_PARAM_READONLY", false);
                wundAnamneseFragment.startActivityForCode(2005, intent);
                break;
            case 1:
                WundAnamneseFragment wundAnamneseFragment2 = this.fragment;
                Intent intent2 = new Intent(wundAnamneseFragment2.requireActivity(), ChooseBemerkung.class);
                intent2.putExtra("IN_PARAM_TYPE", i);
                intent2.putExtra("IN_PARAM_TEXT", str);
                intent2.putExtra("IN_PARAM_HEADER", wundAnamneseFragment2.getString(R.string.wund_edit_bemerkung));
                intent2.putExtra("IN_PARAM_MAX_LENGTH", i2);
                intent2.putExtra("IN_PARAM_KLIENT_ID", wundAnamneseFragment2.viewModel.selectedIndex);
                intent2.putExtra("IN_PARAM_READONLY", false);
                wundAnamneseFragment2.startActivityForCode(2006, intent2);
                break;
            default:
                WundAnamneseFragment wundAnamneseFragment3 = this.fragment;
                Intent intent3 = new Intent(wundAnamneseFragment3.requireActivity(), ChooseBemerkung.class);
                intent3.putExtra("IN_PARAM_TYPE", i);
                intent3.putExtra("IN_PARAM_TEXT", str);
                intent3.putExtra("IN_PARAM_HEADER", wundAnamneseFragment3.getString(R.string.wund_edit_sonstige_einflussfaktoren));
                intent3.putExtra("IN_PARAM_MAX_LENGTH", i2);
                intent3.putExtra("IN_PARAM_KLIENT_ID", wundAnamneseFragment3.viewModel.selectedIndex);
                intent3.putExtra("IN_PARAM_READONLY", false);
                wundAnamneseFragment3.startActivityForCode(2004, intent3);
                break;
        }
    }
}
