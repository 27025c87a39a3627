package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

/**
 * Both callback interfaces act on the same fragment.
 */
public final class RemarkDialogListener implements ChildActionListener, SegmentListener {
    public final int mode;
    public final WundVerlaufEintragFragment fragment;

    public RemarkDialogListener(WundVerlaufEintragFragment wundVerlaufEintragFragment, int i) {
        this.mode = i;
        this.fragment = wundVerlaufEintragFragment;
    }

    /**
     * The click arguments are ignored, so every text change of the size fields goes to saveFieldsToViewModel.
     */
    @Override
    public void onChildAction(int i, View view, int i2) {
        this.fragment.saveFieldsToViewModel();
    }

    /**
     * remarkType becomes the remark type, maxLength the maximum length and text the initial text for
     * ChooseBemerkung. The screen always opens editable.
     */
    @Override
    public void onUpdate(int remarkType, int maxLength, String text) {
        WundVerlaufEintragFragment wundVerlaufEintragFragment = this.fragment;
        Intent intent = new Intent(wundVerlaufEintragFragment.requireActivity(), ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", remarkType);
        intent.putExtra("IN_PARAM_TEXT", text);
        intent.putExtra("IN_PARAM_HEADER", wundVerlaufEintragFragment.getString(R.string.wunddaten_bemerkung));
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        intent.putExtra("IN_PARAM_KLIENT_ID", wundVerlaufEintragFragment.viewModel.selectedIndex);
        intent.putExtra("IN_PARAM_READONLY", false);
        // The result comes back to the fragment under request code -1001.
        wundVerlaufEintragFragment.startActivityForCode(-1001, intent);
    }
}
