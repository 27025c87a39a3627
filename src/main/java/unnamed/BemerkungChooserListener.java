/*
 * Opens the ChooseBemerkung screen from a HygieneEdit activity when a segment reports an update.
 * It passes the measure id, current text, a header, the read-only flag, the maximum length and the
 * client's external id as intent extras.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.hygiene.HygieneEdit;
import de.peltevia.vivendimobil5.R;

public final class BemerkungChooserListener implements SegmentListener {
	public final HygieneEdit hygieneEdit;

	public BemerkungChooserListener(HygieneEdit hygieneEdit) {
		this.hygieneEdit = hygieneEdit;
	}

	@Override
	public final void onUpdate(int planungsMassnahmeId, int planungsMassnahmeMaxSize, String text) {
		String header = hygieneEdit.getString(R.string.hygiene_edit_bemerkung_header);

		Intent targetActivity = new Intent(hygieneEdit, ChooseBemerkung.class);
		targetActivity.putExtra("IN_PARAM_TYPE", planungsMassnahmeId);
		targetActivity.putExtra("IN_PARAM_TEXT", text);
		targetActivity.putExtra("IN_PARAM_HEADER", header);
		targetActivity.putExtra("IN_PARAM_READONLY", hygieneEdit.readOnly);
		targetActivity.putExtra("IN_PARAM_MAX_LENGTH", planungsMassnahmeMaxSize);
		targetActivity.putExtra("IN_PARAM_KLIENT_ID", hygieneEdit.klient.externalId);
		// Request code 1201 is sent with the intent so this remark request can be told apart from
		// others this activity starts.
		hygieneEdit.startActivityWithRequestCode(1201, targetActivity);
	}
}
