/*
 * Click handler for an edit screen holding one record, with two behaviours chosen by kind. Both
 * recompute the duration, may append a deviation note to the record's report, and mark the screen
 * as modified. Kind 0 also derives an end time from the begin time first, when needed.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;
import de.peltevia.vivendimobil5.R;

public final class EinsatzEditClickListener implements View.OnClickListener {
	public final int kind;
	public final EinsatzEdit editor;

	public EinsatzEditClickListener(EinsatzEdit editor, int kind) {
		this.kind = kind;
		this.editor = editor;
	}

	@Override
	public final void onClick(View view) {
		EinsatzEdit editor = this.editor;
		switch(this.kind) {
			case 0: {
				// The end time is recalculated only when it is unset or isStationaerEinsatz holds.
				// It becomes the begin time plus getGesamtDauerLeistungen(false) minutes: for
				// example, a begin of 08:00 and a total of 45 gives 08:45.
				if (MyDateTime.isNullOrEmpty(editor.endTimePicker.getTime()) || editor.getCurrentEinsatz().isStationaerEinsatz()) {
					MyDateTime time = editor.beginTimePicker.getTime();
					time.addMinutes(editor.getCurrentEinsatz().getGesamtDauerLeistungen(false));
					editor.endTimePicker.setTime(time);
				}

				// Runs after any end-time change above, so the duration reflects the new end time.
				editor.updateDauer();
				// A note is added only when the record has a non-null externalId and either
				// isBerichtZusatzOnDeviation or isStationaerEinsatz holds. The note's text comes
				// from a string resource.
				if (!(EinsatzRules.isBerichtZusatzOnDeviation() || editor.getCurrentEinsatz().isStationaerEinsatz()) || editor.getCurrentEinsatz().externalId == null) {
					break;
				}

				Einsatz einsatz = editor.getCurrentEinsatz();
				String text = editor.getString(R.string.einsatz_addons_bericht_abweichung);
				MobileEntityDao.addReportZusatz(einsatz, null, text);
				break;
			}
			default: {
				editor.updateDauer();
				// Same condition as in kind 0, but without touching the end time first.
				if (!(EinsatzRules.isBerichtZusatzOnDeviation() || editor.getCurrentEinsatz().isStationaerEinsatz()) || editor.getCurrentEinsatz().externalId == null) {
					break;
				}

				Einsatz einsatz = editor.getCurrentEinsatz();
				String text = editor.getString(R.string.einsatz_addons_bericht_abweichung);
				MobileEntityDao.addReportZusatz(einsatz, null, text);
				break;
			}
		}
		// Reached from both branches, including the early breaks, so the screen is flagged
		// modified even when no note is added.
		editor.setModified(true);
	}
}
