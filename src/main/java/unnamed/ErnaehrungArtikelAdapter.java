/*
 * Builds list rows for ErnaehrungProtokollArtikel items, each showing the Bezeichnung, the Anzahl
 * with its Einheit and the Verzehrt value, and reuses inflated rows through a holder kept in the
 * view tag. The activity and readOnly fields must be set before the first getView call, because
 * inflation uses the activity's inflater and the read-only styling or detail button is fixed when
 * a row is first inflated.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

public final class ErnaehrungArtikelAdapter extends DaoListAdapter
{
	public BaseActivity activity;
	public boolean readOnly;
	public ErnaehrungArtikelFragment adapterListener;

	public ErnaehrungArtikelAdapter (Context context, int dataListKind)
	{
		super(context, dataListKind);
	}

	@Override public View getView (final int position, View convertView, final ViewGroup parent)
	{
		View returnView = convertView;
		ListItemHolder vh;
		// Only a new view is set up here; recycled rows keep the styling and listeners from their
		// inflation, so a later change to readOnly affects only newly inflated rows.
		if (convertView == null)
		{
			vh = new ListItemHolder();
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int resourceID = R.layout.klient_ernaehrung_edit_card_artikel_liste_item;
			returnView = vi.inflate(resourceID, null);
			vh.titleText = (TextView) returnView.findViewById(R.id.bezeichnung);
			vh.subtitleText = (TextView) returnView.findViewById(R.id.anzahl);
			vh.detailText = (TextView) returnView.findViewById(R.id.verzehrt);
			if (readOnly)
			{
				ViewUtils2.applyReadOnlyStyle(vh.titleText);
				ViewUtils2.applyReadOnlyStyle(vh.subtitleText);
				ViewUtils2.applyReadOnlyStyle(vh.detailText);
			}
			else
			{
				bindDetailButton(returnView, vh);
			}
			returnView.setClickable(true);
			returnView.setOnClickListener(new ClickHandler(this, 7));
			returnView.setTag(vh);
		}
		else
			vh = (ListItemHolder) returnView.getTag();

		ErnaehrungProtokollArtikel artikel = (ErnaehrungProtokollArtikel) this.getItem(position);
		if (artikel != null)
		{
			if (vh.overflowIcon != null)
				vh.overflowIcon.setTag(artikel);

			// An empty Bezeichnung clears the text so a recycled row does not keep the previous
			// article's name.
			if (!TextUtils.isEmpty(artikel.Bezeichnung))
				vh.titleText.setText(artikel.Bezeichnung);
			else
				vh.titleText.setText("");
			// Example: Anzahl 2 with Einheit "Stk" gives "2 Stk"; an empty Einheit leaves "2".
			String subTitle = "";
			if (!TextUtils.isEmpty(artikel.Anzahl + ""))
				subTitle = artikel.Anzahl + "";
			if (!TextUtils.isEmpty(artikel.Einheit))
				subTitle = subTitle + " " + artikel.Einheit;

			vh.subtitleText.setText(subTitle);

			String detail = "";
			if (!TextUtils.isEmpty(artikel.Verzehrt + ""))
				detail += "%" + artikel.Verzehrt;
			vh.detailText.setText(detail);
		}
		applySelectionStyle(position, -1, 0, returnView);

		return returnView;
	}
}
