/*
 * Shows Sitzung entries as list rows and makes them searchable by the same texts. buildColumns
 * turns one Sitzung into six texts: an icon-prefixed date and time, getDauerOrEinheitString, the
 * name of the Person found for MitarbeiterId, Titel, the KontaktArt description, and Text1.
 * getView binds those columns into a recycled row and hides optional views when their text is
 * empty. getSearchTerms returns the same array, so a search matches what the row displays.
 * maxLines, zero by default, controls whether the sixth column is shown.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.sitzung.KlientSitzungen;
import de.peltevia.vivendimobil5.R;

public final class SitzungListAdapter extends DaoListAdapter
{
    public final KlientSitzungen screen;
    /**
     * 0 hides statusText entirely. A positive value shows column 5 clipped to that many lines. The
     * field is public and not final, so callers change it after construction.
     */
    public int maxLines;

    public SitzungListAdapter(KlientSitzungen screen, KlientSitzungen context,
                              int flags)
    {
        super(context, flags);
        this.maxLines = 0;
        this.screen = screen;
    }

    @Override
    public CharSequence[] getSearchTerms(Object item)
    {
        Sitzung sitzung = (Sitzung)item;

        // Builds the columns fresh on each call, including the icon spans and the Person lookup,
        // so producing search terms costs as much as binding a row.
        CharSequence[] result = buildColumns(sitzung);

        return result;
    }

    @Override
    public Filter getFilter()
    {
        // Returns the inherited delegatingFilter field rather than building a new filter.
        return this.delegatingFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        if (view == null)
        {
            ListItemHolder holder = new ListItemHolder();

            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.klient_sitzungen_item, null);

            holder.rootView = view.findViewById(R.id.listitem);
            holder.titleText = (TextView)view.findViewById(R.id.text1);
            holder.subtitleText = (TextView)view.findViewById(R.id.text2);
            // detailText, labelText and statusText are null-checked before use below, so the
            // layout may omit text3, text5 or text6, for which findViewById returns null.
            holder.detailText = (TextView)view.findViewById(R.id.text3);
            holder.valueText = (TextView)view.findViewById(R.id.text4);
            holder.labelText = (TextView)view.findViewById(R.id.text5);
            holder.statusText = (TextView)view.findViewById(R.id.text6);

            view.setTag(holder);
        }

        ListItemHolder holder = (ListItemHolder)view.getTag();
        Sitzung item = (Sitzung)getItem(position);
        CharSequence[] columns = buildColumns(item);

        holder.titleText.setText(columns[0]);
        holder.subtitleText.setText(columns[1]);
        if (holder.detailText != null)
            holder.detailText.setText(columns[2]);

        // valueText is used without a null check, so text4 must exist. It is set to GONE when
        // Titel is null or empty.
        if (!TextUtils.isEmpty(columns[3]))
        {
            holder.valueText.setText(columns[3]);
            holder.valueText.setVisibility(View.VISIBLE);
        }
        else
            holder.valueText.setVisibility(View.GONE);

        if (holder.labelText != null)
            holder.labelText.setText(columns[4]);

        // Passes -1 in the slot where HygieneWarnwertListAdapter passes its screen's
        // activatedPosition.
        applySelectionStyle(position, -1, 0, view);

        if (holder.statusText != null)
        {
            // For example, maxLines 3 with a non-empty Text1 shows up to three lines, while
            // maxLines 0 hides the view even when Text1 has content.
            if (this.maxLines == 0 || TextUtils.isEmpty(columns[5]))
                holder.statusText.setVisibility(View.GONE);
            else
            {
                holder.statusText.setMaxLines(this.maxLines);
                holder.statusText.setText(columns[5]);
                holder.statusText.setVisibility(View.VISIBLE);
            }
        }

        bindTextViews(holder, lastQuery, item);

        return view;
    }

    public final CharSequence[] buildColumns(Sitzung sitzung)
    {
        CharSequence[] columns = new CharSequence[6];
        IconTextBuilder builder = new IconTextBuilder();

        // Checks cancellation first, so a Sitzung reporting both states gets the cancelled icon.
        // One reporting neither gets the empty icon.
        if (sitzung.isAbgesagt())
            builder.appendIcon(R.id.icon_einsatz_abgesagt);
        else
        if (sitzung.isDurchgefuehrt())
            builder.appendIcon(R.id.icon_checked);
        else
            builder.appendIcon(R.id.icon_empty);

        builder.append(TextFormatUtils.formatDayMonth(sitzung.Datum));
        builder.append(" ");
        builder.append(TextFormatUtils.formatTimeOnly(sitzung.Datum, false));

        // The signed icon is tinted with colorReadOnlyText through the adapter's context and
        // follows the time after a space.
        if (sitzung.hasUnterschrift())
        {
            builder.append(" ");
            builder.appendDrawable(ViewUtils2.getTintedIcon(R.id.icon_signed, R.color.colorReadOnlyText, getContext()));
        }

        // SpannableString.valueOf copies the builder's text together with its icon spans.
        columns[0] = SpannableString.valueOf(builder);
        columns[1] = sitzung.getDauerOrEinheitString();

        // If no Person is found, columns[2] stays null, and getView then passes null to
        // detailText.
        Person mitarbeiter = (Person) AppServices.mitarbeiterFilter.findByExtId(sitzung.MitarbeiterId);

        if (mitarbeiter != null)
            columns[2] = mitarbeiter.Name;

        columns[3] = sitzung.Titel;
        columns[4] = DaoHolderMain.consilBausteinSitzungKontaktArtDao.describeById(sitzung.KontaktArt);
        columns[5] = sitzung.Text1;

        return columns;
    }
}
