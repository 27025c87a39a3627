/*
 * Renders each service entry of the session being edited as one list row. Session-wide state comes
 * from the SitzungEditController singleton, and lookups come from AppServices. getView reuses or
 * inflates a row, keeps its text views in a ListItemHolder tag, and fills them in order: service
 * name with an optional red not-billable note, approval text, optional prescription line, optional
 * durations and optional count. Rows are filled only while a session is loaded and the item is
 * non-null. Selection styling is applied to every row either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditLeistungen;
import de.peltevia.vivendimobil5.R;

public final class SessionServiceAdapter extends DaoListAdapter {

	public final SitzungEditLeistungen editor;

	public SessionServiceAdapter (SitzungEditLeistungen editor, BaseActivity activity, int simpleListItem1)
	{
		super(activity, simpleListItem1);

		this.editor = editor;
	}

	@Override
	public final boolean accepts(ObjectDB object, int index) {
		return true;
	}

	@Override
	public final View getView (int position, View convertView, ViewGroup parent) {
		View v = convertView;

		Fragment fragment = this.editor;

		// A recycled convertView already carries its holder as its tag, so views are looked up by
		// id only when a new row is inflated.
		if (v == null)
		{
			ListItemHolder holder = new ListItemHolder();

			LayoutInflater vi = (LayoutInflater) ((BaseActivity) fragment.getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflating with a null parent means the root layout params from the XML are not
			// applied to the row.
			v = vi.inflate(R.layout.sitzung_edit_leistungen_item, null);

			holder.titleText = v.findViewById(R.id.tv_sitzung_leistung_item_leistung);
			holder.subtitleText = v.findViewById(R.id.tv_sitzung_leistung_item_bewilligung);
			holder.detailText = v.findViewById(R.id.tv_sitzung_leistung_item_klient);
			holder.valueText = v.findViewById(R.id.tv_sitzung_leistung_item_dauer);
			holder.labelText = v.findViewById(R.id.tv_sitzung_leistung_item_anzahl);
			holder.statusText = v.findViewById(R.id.tv_sitzung_leistung_item_verordnung);

			v.setTag(holder);
		}

		ListItemHolder holder = (ListItemHolder) v.getTag();

		SitzungLeistung l = (SitzungLeistung)this.getItem(position);

		// Without a loaded session or a non-null item, the row keeps whatever texts it showed
		// before, and only the selection style is refreshed.
		if (SitzungEditController.getInstance().sitzung != null && l != null){

			StringValue k = null;

			final Integer klientId = SitzungEditLeistungen.findKlientId(l);
			final SparseArray arr = SitzungEditController.getInstance().klienten;

			// The client is found by a linear search on externalId, and the first match wins. With
			// no match, detailText is cleared.
			if (klientId != null && arr != null) {
				// Liste aller Klienten
				for (int j = 0; j < arr.size(); j++){
					// 1 Klient
					StringValue value = (StringValue) arr.valueAt(j);
					if (klientId.equals(value.externalId)){
						k = value;
						break;
					}
				}
			}

			if (k != null) {
				holder.detailText.setText(k.toString());
			} else {
				holder.detailText.setText("");
			}

			Leistung leistung = AppServices.LeistungRepository.findByExtId(l.LeistungId);

			IconTextBuilder sLeistung = new IconTextBuilder();
			sLeistung.append(leistung.Bezeichnung);

			// In a group session, the not-billable note depends on the matched client's own status
			// from statusByKlient. With no matched client or no status entry, no note is added. A
			// single session uses the session's own Status instead.
			if (SitzungEditController.getInstance().sitzung.isGruppenSitzung()){

				if (k != null){
					if (SitzungEditController.getInstance().statusByKlient.containsKey(k.externalId)){
						int statusAbs = SitzungEditController.getInstance().statusByKlient.get(k.externalId);

						// The note is added only when the status is cancelled and also not
						// billable. A cancelled status that still counts as billable gets no note.
						if (SitzungStatus.isAbgesagt(statusAbs) && !SitzungStatus.isStatusAbrechenbar(statusAbs)){
							sLeistung.appendColored(Color.RED, " " + fragment.getString(R.string.sitzung_status_nicht_abrechenbar));
						}
					}
				}
			}
			else{
				if (SitzungEditController.getInstance().sitzung.isAbgesagt() && !SitzungStatus.isStatusAbrechenbar(SitzungEditController.getInstance().sitzung.Status)){
					sLeistung.appendColored(Color.RED, " " + fragment.getString(R.string.sitzung_status_nicht_abrechenbar));
				}
			}

			holder.titleText.setText(SpannableString.valueOf(sLeistung));

			Bewilligung boe = null;
			// With an approval id, the fallback text is the no-approval-on-device message followed
			// by the id. It is replaced by the period and budget share only when the approval
			// loads.
			if (l.BewilligungId != null) {
				boe = AppServices.choiceSixth.loadBewilligung(l.BewilligungId);

				String strInfo = this.getContext().getString(R.string.sitzung_edit_leistungen_no_bewilligung_device) + " " + l.BewilligungId;

				if (SitzungEditController.getInstance().sitzung != null && boe != null){
					strInfo = this.getContext().getString(R.string.sitzung_edit_leistung_item_bewilligung, TextFormatUtils.formatPeriodWithTime(boe, true, false), boe.getBudgetAufteilungForDateAndLeistung(SitzungEditController.getInstance().sitzung.Datum, l.LeistungId));
				}

				holder.subtitleText.setText(strInfo);
			}
			else {
				holder.subtitleText.setText(this.getContext().getString(R.string.sitzung_edit_leistungen_no_bewilligung));
			}

			// The prescription line starts empty and hidden on every bind, so a recycled row does
			// not keep a previous entry's prescription.
			holder.statusText.setText("");
			holder.statusText.setVisibility(View.GONE);

			if (l.VerordnungId != null){
				Verordnung v1 = (Verordnung) AppServices.jkFilterMain.findByExtId(l.VerordnungId);

				if (v1 != null){
					v1.Leistungen.addAll(AppServices.verordLeistHandler.getLeistungenForVerordnung(v1.externalId));

					SpannableString nr = SpannableString.valueOf(new IconTextBuilder().append(v1.getNummerString()));

					String label = this.getContext().getString(R.string.sitzung_edit_leistung_item_verordnung,
							VerordnungArt.getByValue(v1.VerordnungsArt).toString(),
							TextFormatUtils.formatPeriodWithTime(v1, true, false),
							nr);

					holder.statusText.setText(label);

					holder.statusText.setVisibility(View.VISIBLE);
				}
			}

			// Durations are shown only for entries with a LeistZuordId. Within those, each minutes
			// part appears only when it is greater than zero.
			if (l.LeistZuordId != null){
				// Dauer nur bei zeitbasierter oder fehlender Bewilligung anzeigen
				if (boe == null || boe.isZeitbasiert()){
					String strDauer = "";

					if (l.LzIstDauerMinuten > 0) {
						int iMin = l.LzIstDauerMinuten;
						strDauer =	fragment.getString(R.string.sitzung_edit_leistung_dauer_anteilig, iMin);
					}

					// The rated duration also needs an approval id. For example, actual 30 and
					// rated 45 minutes give the anteilig text for 30, then " / ", then the
					// bewertet text for 45, all after the dauer label.
					if (l.BewilligungId != null && l.FlsDauerMinuten > 0) {
						if (!TextUtils.isEmpty(strDauer)) {
							strDauer = strDauer + " / ";
						}
						strDauer = PathAndStringHelpers.newBuilder(strDauer).append(fragment.getString(R.string.sitzung_edit_leistung_dauer_bewertet, l.FlsDauerMinuten)).toString();
					}
					// If neither minute value qualifies, the whole duration line is hidden rather
					// than showing the label alone.
					if (TextUtils.isEmpty(strDauer)) {
						holder.valueText.setVisibility(View.GONE);
					} else {
						holder.valueText.setText(fragment.getString(R.string.sitzung_edit_leistung_dauer) + " " + strDauer);
						holder.valueText.setVisibility(View.VISIBLE);
					}
				}
				else {
					holder.valueText.setVisibility(View.GONE);
				}
			} else {
				holder.valueText.setVisibility(View.GONE);
			}

			// The count line appears when Anzahl is positive. The number shown comes from
			// getEinheiten with the session's units, is formatted by formatGermanNumber, and is
			// inserted into the einsatz_edit_leist_anzahl format with String.format.
			if (l.Anzahl > 0) {
				String strAnzahl = fragment.getString(R.string.einsatz_edit_leist_anzahl);
				strAnzahl = String.format(strAnzahl, TextFormatUtils.formatGermanNumber(l.getEinheiten(SitzungEditController.getInstance().sitzung.getEinheiten())));

				holder.labelText.setText(strAnzahl);

				holder.labelText.setVisibility(View.VISIBLE);
			} else {
				holder.labelText.setVisibility(View.GONE);
			}
		}

		// These fixed values go to applySelectionStyle after the content branch, so highlighting
		// is refreshed even when the row content was not.
		int selectedColor = -1;
		int color = 0;
		applySelectionStyle(position, selectedColor, color, v);

		return (v);
	}

}
