/*
 * Opens the ChooseBemerkung remark picker for the EinsatzMove activity whenever a segment reports
 * an update, starting it under request code 1051. It passes the remark type, current text, header,
 * read-only flag and maximum length.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzMove;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class EinsatzMoveRemarkListener implements SegmentListener {

	public final EinsatzMove move;

	public EinsatzMoveRemarkListener(EinsatzMove move) {
		this.move = move;
	}

	@Override
	public final void onUpdate(int remarkType, int maxLength, String remarkText) {
		final EinsatzMove activity = move;
		Intent intent = new Intent(activity, ChooseBemerkung.class)
				.putExtra("IN_PARAM_TYPE", remarkType)
				.putExtra("IN_PARAM_TEXT", remarkText)
				.putExtra("IN_PARAM_HEADER", activity.getString(R.string.einsatz_move_bemerkung_header))
				.putExtra("IN_PARAM_READONLY", activity.readOnly)
				.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
		// pass the client of the first selected assignment that can be moved
		if (activity.selectedIds != null) {
			// Only the first selected assignment that is found and movable supplies
			// IN_PARAM_KLIENT_ID; with no selection or no match, the extra is left out.
			for (Integer einsatzId : activity.selectedIds) {
				Einsatz einsatz = AppServices.kostentraegerFilter.findByExtId(einsatzId);
				if (einsatz != null && AppContext.careVisitsModule.isMovable(einsatz)) {
					intent.putExtra("IN_PARAM_KLIENT_ID", einsatz.KlientId);
					break;
				}
			}
		}
		activity.startActivityWithRequestCode(1051, intent);
	}
}
