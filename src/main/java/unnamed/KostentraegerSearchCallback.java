/*
 * Callback for a Kostentraeger search started from SearchChooseCheckList. On success it stores the
 * response on the screen and in the shared AppServices.hashFilter store. It then either opens the
 * details screen with the first hit or shows a toast naming the searched IK number. The parent
 * onSuccess runs afterwards in every case.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.SucheKostentraeger;
import de.peltevia.vivendimobil.gui.SearchChooseCheckList;
import de.peltevia.vivendimobil.sync.classes.GenericResponse;
import de.peltevia.vivendimobil.sync.classes.SucheKostentraegerResponse;
import de.peltevia.vivendimobil5.R;

public final class KostentraegerSearchCallback extends AbstractResponseCallback {
	public final SearchChooseCheckList searchList;
	public final String versNummer;
	public final String iKNummer;

	public KostentraegerSearchCallback(SearchChooseCheckList searchList, String versNummer, String iKNummer) {
		super(searchList);
		this.searchList = searchList;
        this.versNummer = versNummer;
        this.iKNummer = iKNummer;
	}

	@Override
	public final void onSuccess(SyncResult result) {
		// Results of any other type skip the handling and go straight to the parent.
		if (result instanceof SearchSyncRequest) {
			GenericResponse response = (GenericResponse) ((SearchSyncRequest) result).storedObject;
			this.searchList.searchResponse = response;
			AppStateStore wertFilter = AppServices.hashFilter;
			int requestCode = SearchChooseCheckList.DEFAULT_INDEX;
			wertFilter.setValue("SearchChooseCheckList", response);
			// The stored response must be a SucheKostentraegerResponse; any other GenericResponse
			// subtype throws ClassCastException here.
			SucheKostentraeger[] entries = ((SucheKostentraegerResponse) this.searchList.searchResponse).Entries;
			if (entries.length > 0) {
				// Only the first entry is used. The versNummer given at construction is written
				// into it before it is stored under the result key for the details screen.
				SucheKostentraeger entry = entries[0];
				entry.VersNummer = this.versNummer;
				wertFilter.setValue("KOSTENTRAEGER_SUCHE_RESULT", entry);
				this.searchList.startKostentraegerDetails();
			}
			else {
				// The string resource is a format pattern that receives the IK number as its
				// argument.
				Toast.makeText(this.searchList, String.format(this.searchList.getString(R.string.ocr_feedback_iknummer_not_found), this.iKNummer), Toast.LENGTH_LONG).show();
			}
		}
		super.onSuccess(result);
	}
}
