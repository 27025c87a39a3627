/*
 * Opens the remark chooser activity when a segment is updated on the wound edit screen, prefilled
 * with the segment's type, text and length limit. The kind picks which of two header strings is
 * shown and which request code, 1006 or 1007, the result comes back under, so the screen can tell
 * the two remark fields apart. Nothing happens while the screen has no wound loaded.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.wunddoku.WundEdit;
import de.peltevia.vivendimobil5.R;

public final class ChooseBemerkungLauncher implements SegmentListener {
    public final int kind;
    public final WundEdit wundEdit;

    public ChooseBemerkungLauncher(WundEdit wundEdit, int i) {
        this.kind = i;
        this.wundEdit = wundEdit;
    }

    @Override
    public final void onUpdate(int type, int maxLength, String text) {
        WundEdit wundEdit = this.wundEdit;
        switch (this.kind) {
            case 0:
                // With no wound loaded the update is dropped silently, so no chooser opens and no
                // result is awaited.
                if (wundEdit.wunde != null) {
                    String header = wundEdit.getString(R.string.wund_edit_sonstige_einflussfaktoren);
                    Intent intent = new Intent(wundEdit, ChooseBemerkung.class);
                    intent.putExtra("IN_PARAM_TYPE", type);
                    intent.putExtra("IN_PARAM_TEXT", text);
                    intent.putExtra("IN_PARAM_HEADER", header);
                    intent.putExtra("IN_PARAM_READONLY", wundEdit.readOnly);
                    intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
                    wundEdit.startActivityWithRequestCode(1006, intent);
                    return;
                }
                return;
            // Any kind other than 0 takes this branch, which differs only in its header string and
            // in request code 1007.
            default:
                if (wundEdit.wunde != null) {
                    String header = wundEdit.getString(R.string.wund_edit_sonstige_einschraenkungen);
                    Intent intent = new Intent(wundEdit, ChooseBemerkung.class);
                    intent.putExtra("IN_PARAM_TYPE", type);
                    intent.putExtra("IN_PARAM_TEXT", text);
                    intent.putExtra("IN_PARAM_HEADER", header);
                    intent.putExtra("IN_PARAM_READONLY", wundEdit.readOnly);
                    intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
                    wundEdit.startActivityWithRequestCode(1007, intent);
                    return;
                }
                return;
        }
    }
}
