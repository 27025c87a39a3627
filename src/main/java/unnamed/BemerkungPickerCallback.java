/*
 * Answers a segment update by opening the ChooseBemerkung screen for one remark. The remark's
 * type, text and maximum length go in as extras, with the activity's read-only flag and the
 * client's external id. The screen starts with request code 1301 so its result returns to the
 * owning BewegungsplanEdit activity.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.bewegungsplan.BewegungsplanEdit;
import de.peltevia.vivendimobil5.R;

public final class BemerkungPickerCallback implements SegmentListener {
    public final BewegungsplanEdit activity;

    public BemerkungPickerCallback(final BewegungsplanEdit activity) {
        this.activity = activity;
    }

    /**
     * n becomes IN_PARAM_TYPE and n2 becomes IN_PARAM_MAX_LENGTH; s is passed on unchanged as the
     * current text.
     */
    @Override
    public final void onUpdate(final int n, final int n2, final String s) {
        final String string = this.activity.getString(R.string.bewegungsplan_edit_bemerkung_header);
        final int defaultValue = BewegungsplanEdit.defaultValue;
        final BewegungsplanEdit activity = this.activity;
        final Intent intent = new Intent(activity, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", n);
        intent.putExtra("IN_PARAM_TEXT", s);
        intent.putExtra("IN_PARAM_HEADER", string);
        intent.putExtra("IN_PARAM_READONLY", activity.readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", n2);
        intent.putExtra("IN_PARAM_KLIENT_ID", activity.klient.externalId);
        activity.startActivityWithRequestCode(1301, intent);
    }
}
