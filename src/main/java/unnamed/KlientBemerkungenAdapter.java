/*
 * Shows a client's remarks as a list of header and remark rows. rebuildItems fills the adapter
 * from the activity's client, producing one header row and one remark row for each remark type
 * that has text and an enabled export option. initViewHolder and bindItem then wire and fill each
 * row according to which of the two layouts it uses.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.bemerkung.KlientBemerkungen;
import de.peltevia.vivendimobil5.R;

public final class KlientBemerkungenAdapter extends BaseListAdapter implements SelectableListAdapter {
    /**
     * The activity whose client supplies the remark text and types in rebuildItems.
     */
    public final KlientBemerkungen bemerkungen;

    @Override
    public final void initViewHolder(View v, ListItemHolder vh, int layout) {
        // Remark rows keep both the root and the title view; header rows set only the title, so
        // rootView stays unset for them.
        if (layout == R.layout.klient_bemerkungen_item) {
            vh.rootView = v.findViewById(R.id.listitem);
            vh.titleText = (TextView) v.findViewById(R.id.text1);
        } else {
            if (layout == R.layout.klient_bemerkungen_item_section) {
                vh.titleText = (TextView) v.findViewById(R.id.text1);
            }
        }
    }

    @Override
    public final void bindItem(Object oitem, ListItemHolder vh, int layout, int position, View view) {
        // Items are BemerkungDraft objects; a null item leaves the holder's views untouched.
        BemerkungDraft item = (BemerkungDraft) oitem;
        if (item != null) {
            if (layout == R.layout.klient_bemerkungen_item) {
                KlientBemerkung kb = item.bemerkung;
                // A remark row whose draft has no remark falls through to the header check, which
                // does not match its layout, so nothing is set.
                if (kb != null) {
                    vh.titleText.setText(kb.getBemerkungByTyp(item.type));
                    // Long remark text is capped at four lines.
                    vh.titleText.setMaxLines(4);
                    applySelectionStyle(position, -1, 0, view);
                    return;
                }
            }
            if (layout == R.layout.klient_bemerkungen_item_section) {
                vh.titleText.setText(item.text);
            }
        }
    }

    @Override
    public final boolean isSectionType(int v) {
        // Reports no layout as a section type, even though header rows exist.
        return false;
    }

    public KlientBemerkungenAdapter(KlientBemerkungen listActivity, KlientBemerkungen activity, int layout) {
        super(activity, layout);
        this.bemerkungen = listActivity;
    }

    public final void rebuildItems() {
        // Clearing items and layouts first means calling this again replaces the list instead of
        // appending to it.
        clearItems();
        layoutIds.clear();
        // The header layout is added before the remark layout; the addItem calls below use 0 for
        // headers and 1 for remarks, matching this order.
        addLayout(R.layout.klient_bemerkungen_item_section);
        addLayout(R.layout.klient_bemerkungen_item);
        for (KlientBemerkung.BemerkungType type : KlientBemerkung.BemerkungType.values()) {
            int defaultIndex = KlientBemerkungen.DEFAULT_INDEX;
            MyActivityUIHelper helper = this.bemerkungen;
            // A type gets rows only when the client's text for it is non-empty and
            // katalogFilter.isOptionEnabled reports its export option, with false passed as the
            // second argument.
            if (helper.klient.getBemerkung(type).length() > 0 && AppServices.katalogFilter.isOptionEnabled(type.ExportOption, false)) {
                String title = type.toString();
                // section header for this type
                BemerkungDraft bd = new BemerkungDraft();
                bd.type = KlientBemerkung.BemerkungType.Diagnose;
                bd.text = title;
                addItem(0, bd, false, false);
                // The remark row carries the type, which bindItem uses to pick the text through
                // getBemerkungByTyp.
                BemerkungDraft bd2 = new BemerkungDraft();
                KlientBemerkung firstBemerkung = helper.klient.getFirstBemerkung();
                bd2.bemerkung = firstBemerkung;
                bd2.type = type;
                addItem(1, bd2, false, false);
            }
        }
    }
}
