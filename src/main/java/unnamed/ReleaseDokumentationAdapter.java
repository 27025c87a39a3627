/*
 * Turns ReleaseDokumentation records into a list with sections. addRows sorts the input and adds a
 * section row (view type 0) whenever versionsnr changes, then an item row (type 1) for each entry
 * that filterMode keeps. initViewHolder looks up the text views for the entry and section layouts,
 * and bindItem fills them. Section rows show the version with its formatted date, and entry rows
 * show category, number and HTML description. getFilter hands this adapter to a SearchFilter.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import de.peltevia.vivendimobil.sync.classes.ReleaseDokumentation;
import de.peltevia.vivendimobil5.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ReleaseDokumentationAdapter extends BaseListAdapter implements SelectableListAdapter {
    public ArrayList itemList = new ArrayList();
    /**
     * Read by addRows while rows are added, so it must be set before addRows is called.
     */
    public int filterMode;

    public ReleaseDokumentationAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public final boolean isSectionType(int viewType) {
        // Type 0 is the type addRows gives to version section rows.
        return viewType == 0;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return new SearchFilter(this, 7);
    }

    // Mode 0 lists all entries, 1 only requirements, 2 only support tickets; each new version gets a section row.
    @Override
    public final void addRows(List list, boolean reset) {
        String lastVersionsnr = null;
        // Sorts the caller's list in place by the entries' natural ordering.
        Collections.sort(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ReleaseDokumentation releaseDokumentation = (ReleaseDokumentation) iterator.next();
            if (this.filterMode == 0) {
                // lastVersionsnr follows only entries that were added, so a header appears when
                // the version differs from the last kept entry; sorted versions 5.1, 5.1, 5.2 in
                // mode 0 give header, item, item, header, item. Equal versions that are not
                // adjacent after sorting get a second header.
                if (lastVersionsnr == null || !lastVersionsnr.equals(releaseDokumentation.versionsnr)) {
                    addItem(0, releaseDokumentation, false, false);
                    lastVersionsnr = releaseDokumentation.versionsnr;
                }
                addItem(1, releaseDokumentation, false, false);
            }
            if (this.filterMode == 1) {
                // Entries where anforderungsnr and supportnr are both nonzero or both zero appear
                // only in mode 0; a filterMode outside 0 to 2 adds no rows.
                if (releaseDokumentation.anforderungsnr != 0 && releaseDokumentation.supportnr == 0) {
                    if (lastVersionsnr == null || !lastVersionsnr.equals(releaseDokumentation.versionsnr)) {
                        addItem(0, releaseDokumentation, false, false);
                        lastVersionsnr = releaseDokumentation.versionsnr;
                    }
                    addItem(1, releaseDokumentation, false, false);
                }
            }
            if (this.filterMode == 2 && releaseDokumentation.supportnr != 0 && releaseDokumentation.anforderungsnr == 0) {
                if (lastVersionsnr == null || !lastVersionsnr.equals(releaseDokumentation.versionsnr)) {
                    addItem(0, releaseDokumentation, false, false);
                    lastVersionsnr = releaseDokumentation.versionsnr;
                }
                addItem(1, releaseDokumentation, false, false);
            }
        }
    }

    @Override
    public final void initViewHolder(View view, ListItemHolder holder, int layoutId) {
        if (layoutId == R.layout.release_dokumentaion_liste_item) {
            holder.rootView = view.findViewById(R.id.listitem);
            holder.text1 = (TextView) view.findViewById(R.id.text1);
            holder.text2 = (TextView) view.findViewById(R.id.text2);
            holder.text3 = (TextView) view.findViewById(R.id.text3);
            return;
        }
        if (layoutId == R.layout.uebergabebuch_section_item) {
            holder.text1 = (TextView) view.findViewById(R.id.text1);
        }
    }

    @Override
    public final void bindItem(Object item, ListItemHolder listItemHolder, int layoutId, int position, View view) {
        ReleaseDokumentation releaseDokumentation = (ReleaseDokumentation) item;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            // Parsed for both layouts; on a parse error the stack trace is printed and the raw
            // versionsdatum string is shown instead.
            date = simpleDateFormat.parse(releaseDokumentation.versionsdatum);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String format = date != null ? TextFormatUtils.getDateFormat().format(date) : releaseDokumentation.versionsdatum;
        if (layoutId == R.layout.release_dokumentaion_liste_item) {
            if (listItemHolder != null) {
                int anforderungsnr = releaseDokumentation.anforderungsnr;
                int supportnr = releaseDokumentation.supportnr;
                TextView textView = listItemHolder.text1;
                String kategorie = releaseDokumentation.kategorie;
                // A nonzero anforderungsnr takes precedence and is shown as "A " plus the number;
                // otherwise supportnr is shown with "# ", so supportnr 42 gives "# 42".
                if (anforderungsnr != 0) {
                    textView.setText(kategorie);
                    listItemHolder.text2.setText("A " + anforderungsnr);
                    listItemHolder.text3.setText(Html.fromHtml(releaseDokumentation.beschreibung));
                    return;
                }
                textView.setText(kategorie);
                listItemHolder.text2.setText("# " + supportnr);
                listItemHolder.text3.setText(Html.fromHtml(releaseDokumentation.beschreibung));
                return;
            }
            return;
        }
        if (layoutId == R.layout.uebergabebuch_section_item) {
            // Section rows join versionsnr and the date text with " : ".
            listItemHolder.text1.setText(releaseDokumentation.versionsnr + " : " + format);
        }
    }
}
