/*
 * Binds HygieneWarnwert rows for the KlientHygieneMeldung screen, reusing inflated rows through a
 * holder kept in the view tag. For each item it fetches descriptions for the category and art ids
 * from the shared DAOs and joins them into a title. It then writes the item Text with its
 * formatted Letztmalig date, the WarnTyp rendering of IstTage, and a Tage line. Finally it styles
 * the row using the screen's activatedPosition, which is read again on every bind.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.HygieneWarnwert;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.hygiene.KlientHygieneMeldung;
import de.peltevia.vivendimobil5.R;

public final class HygieneWarnwertListAdapter extends DaoListAdapter
{
    public final KlientHygieneMeldung meldungScreen;

    /**
     * context goes to the superclass. meldungScreen is kept for the inflater, string resources and
     * activatedPosition.
     */
    public HygieneWarnwertListAdapter(KlientHygieneMeldung meldungScreen, KlientHygieneMeldung context,
                                      int flags)
    {
        super(context, flags);

        this.meldungScreen = meldungScreen;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        KlientHygieneMeldung meldungScreen = this.meldungScreen;

        // Only a fresh row is inflated and has its four TextViews looked up. Recycled rows reuse
        // the holder stored in the tag, so each view resolves its ids once.
        if (view == null)
        {
            ListItemHolder holder = new ListItemHolder();

            LayoutInflater inflater = (LayoutInflater)meldungScreen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.klient_hygiene_meldung_item, null);

            holder.titleText = (TextView)view.findViewById(R.id.typ_art_title);
            holder.subtitleText = (TextView)view.findViewById(R.id.text);
            holder.detailText = (TextView)view.findViewById(R.id.warnwert_ist_value);
            holder.valueText = (TextView)view.findViewById(R.id.warnwert_value);

            view.setTag(holder);
        }

        ListItemHolder holder = (ListItemHolder)view.getTag();
        HygieneWarnwert item = (HygieneWarnwert)getItem(position);

        if (item != null)
        {
            String kategorie = DaoHolderMain.globalInitHygieneTypDao.describeById(item.HygieneKategorieId);
            String art = DaoHolderMain.globalInitHygieneArtDao.describeById(item.HygieneArtId);

            SpannableStringBuilder title = new IconTextBuilder(getContext());
            title.append(kategorie);

            // The separator appears only when both parts are non-empty. For example, kategorie "A"
            // with art "B" gives "A - B", while with an empty art it gives "A".
            if (!TextUtils.isEmpty(kategorie) && !TextUtils.isEmpty(art))
                title.append(" - ");

            title.append(art);

            holder.titleText.setText(title.toString());

            // A line break separates the item Text from the formatted date, so the subtitle spans
            // two lines.
            String text = item.Text + "\n" + meldungScreen.getString(R.string.hygiene_meldeblatt_letztmalig, TextFormatUtils.formatDateOrToday(item.Letztmalig));

            holder.subtitleText.setText(text);

            String dauer = item.WarnTyp.toString(item.IstTage);
            holder.detailText.setText(dauer);

            String warnwert;

            // IsIndividuell only selects the string resource. Both resources are formatted with
            // the same Tage value.
            if (item.IsIndividuell)
                warnwert = meldungScreen.getString(R.string.hygiene_meldeblatt_warnwert_tage_individuell, item.Tage);
            else
                warnwert = meldungScreen.getString(R.string.hygiene_meldeblatt_warnwert_tage, item.Tage);

            holder.valueText.setText(warnwert);
        }

        // Runs on every bind, even when getItem returns null, using the screen's current
        // activatedPosition.
        applySelectionStyle(position, meldungScreen.activatedPosition, 0, view);
        return view;
    }
}
