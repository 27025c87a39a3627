/*
 * Opens ChooseBemerkung whenever a segment update arrives, passing the type, the current text, a
 * header string, the fragment's read-only flag and the maximum length as extras. The owning
 * ErnaehrungEditDetailsFragment gets the result back under a fixed request code.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

public final class RemarkChooserCallback implements SegmentListener {

    public final ErnaehrungEditDetailsFragment owner;

    public RemarkChooserCallback(ErnaehrungEditDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdate(int type, int maxLength, String value) {
        int headerResId = R.string.ernaehrung_edit_bemerkung_header;
        String header = owner.getString(headerResId);
        // The intent is built from the fragment's edit activity because an Intent needs a Context,
        // which a fragment is not.
        Intent intent = new Intent(owner.getEditActivity(), ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_TEXT", value);
        intent.putExtra("IN_PARAM_HEADER", header);
        intent.putExtra("IN_PARAM_READONLY", owner.readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        // Request code for the remark chooser result
        owner.startActivityForCode(1401, intent);
    }
}
