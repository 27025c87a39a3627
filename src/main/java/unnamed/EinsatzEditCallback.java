/*
 * Reacts to a selection index from EinsatzEdit according to kind. Both branches attach a deviation
 * report addition to the current Einsatz when the rule setting asks for it or the Einsatz is
 * stationary. That happens only if the Einsatz already has an externalId; otherwise no report is
 * added.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;
import de.peltevia.vivendimobil5.R;

/**
 * Callback for a selection made in EinsatzEdit.
 */
public final class EinsatzEditCallback implements IntCallback {
	public final int kind;
	public final EinsatzEdit edit;

	public EinsatzEditCallback(EinsatzEdit einsatzEdit, int kind) {
		this.kind = kind;
		edit = einsatzEdit;
	}

	@Override
	public final void onSelected(int position) {
		int defaultValue;
		switch (kind) {
			case 0:
				defaultValue = EinsatzEdit.DEFAULT_ID;
				if (EinsatzRules.isBerichtZusatzOnDeviation() || edit.getCurrentEinsatz().isStationaerEinsatz()) {
					if (edit.getCurrentEinsatz().externalId != null) {
						MobileEntityDao.addReportZusatz(edit.getCurrentEinsatz(), null, edit.getString(R.string.einsatz_addons_bericht_abweichung));
					}
				}
				// Kind 0 marks the screen changed; other kinds extend the end.
				edit.setModified(true);
				break;
			default:
				defaultValue = EinsatzEdit.DEFAULT_ID;
				// Here position is taken as the number of minutes added to the end time, and the
				// end is extended before the report check runs.
				edit.addMinutesToEnd(position);
				if (EinsatzRules.isBerichtZusatzOnDeviation() || edit.getCurrentEinsatz().isStationaerEinsatz()) {
					// add a deviation report to the saved Einsatz
					if (edit.getCurrentEinsatz().externalId != null) {
						MobileEntityDao.addReportZusatz(edit.getCurrentEinsatz(), null, edit.getString(R.string.einsatz_addons_bericht_abweichung));
					}
				}
				break;
		}
	}
}
