/*
 * List-adapter rows for client visits on the nutrition screen. initViewHolder finds the row's text
 * views. bindEinsatz fills them from the nutrition protocol attached to the visit: average
 * consumption, name, description, time period and article names. bindItem is the generic entry
 * point and casts the item to Einsatz before delegating.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokoll;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.gui.ernaehrung.KlientErnaehrung;
import de.peltevia.vivendimobil5.R;

import java.util.HashMap;
import java.util.Iterator;

public final class NutritionListItemAdapter extends EinsatzZusatzListAdapter {
    public NutritionListItemAdapter(KlientErnaehrung klientErnaehrung, int i) {
        super(klientErnaehrung, i);
    }

    @Override
    public final void initViewHolder(View view, ListItemHolder listItemHolder, int i) {
        listItemHolder.rootView = view.findViewById(R.id.listitem);
        // Only the layout whose id equals layoutId gets all five text views; any other layout
        // wires only the title.
        if (i == this.layoutId) {
            listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView) view.findViewById(R.id.text3);
            listItemHolder.valueText = (TextView) view.findViewById(R.id.text4);
            listItemHolder.labelText = (TextView) view.findViewById(R.id.text5);
            return;
        }
        listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
    }

    @Override
    public final void bindEinsatz(Einsatz einsatz, ListItemHolder listItemHolder, int i, int i2, View view) {
        ErnaehrungProtokoll ernaehrungProtokoll;
        // A null visit leaves the row untouched.
        if (einsatz != null) {
            getContext();
            HashMap map = new HashMap();
            IconTextBuilder iconTextBuilder = new IconTextBuilder();
            IconTextBuilder iconTextBuilder2 = new IconTextBuilder();
            Iterator<EinsatzZusatz> it = einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Ernaehrung.typeId).iterator();
            ErnaehrungProtokoll ernaehrungProtokoll2 = null;
            // Only the first nutrition add-on is read; any further ones are ignored.
            if (it.hasNext()) {
                EinsatzZusatz next = it.next();
                // An ext id of 0 skips the first lookup. A 0 id or a failed lookup falls back to
                // the add-on's externalId, and if that also finds nothing the row is cleared
                // below.
                if (next.getExtId().intValue() != 0) {
                    ernaehrungProtokoll = AppServices.textSearchThirtieth.getErnaehrungProtokoll(next.getExtId(), true);
                } else {
                    ernaehrungProtokoll = null;
                }
                if (ernaehrungProtokoll == null) {
                    ernaehrungProtokoll2 = AppServices.textSearchThirtieth.getErnaehrungProtokoll(next.externalId, true);
                } else {
                    ernaehrungProtokoll2 = ernaehrungProtokoll;
                }
            }
            // Without a protocol the texts are cleared so a reused row shows nothing stale.
            if (ernaehrungProtokoll2 != null) {
                // The value column shows the average consumed as a percentage; for example, an
                // average of 75 becomes "75%".
                iconTextBuilder.append((CharSequence) ("" + ernaehrungProtokoll2.VerzehrtDurchschnitt));
                iconTextBuilder.append((CharSequence) "%");
                iconTextBuilder2.appendUnreadDot(einsatz);
                // An empty or null name shows the placeholder name instead, after the unread dot.
                if (TextUtils.isEmpty(ernaehrungProtokoll2.Bezeichnung)) {
                    iconTextBuilder2.append((CharSequence) ErnaehrungProtokoll.EMPTY_ENTRY_PLACEHOLDER_NAME);
                } else {
                    iconTextBuilder2.append((CharSequence) ernaehrungProtokoll2.Bezeichnung);
                }
                listItemHolder.titleText.setText(SpannableString.valueOf(iconTextBuilder2));
                listItemHolder.subtitleText.setText(ernaehrungProtokoll2.Beschreibung);
                BaseDao syncRepository = AppServices.flagFilter;
                Integer zeitraumId = einsatz.ZeitraumPD;
                // The visit's time-period id is looked up in the flagFilter repository; an unknown
                // id gives an empty detail text.
                GlobalInitWithTime globalInitWithTime = (GlobalInitWithTime) syncRepository.dao.findById(zeitraumId);
                TextView textView = listItemHolder.detailText;
                String zeitraumText = "";
                if (globalInitWithTime != null) {
                    zeitraumText = globalInitWithTime.InitCont;
                }
                textView.setText(zeitraumText);
                listItemHolder.valueText.setText(SpannableString.valueOf(iconTextBuilder));
                // labelText is null-checked because findViewById returns null when the row lacks
                // that view, and the article block is skipped when the protocol has no article
                // list.
                if (listItemHolder.labelText != null && ernaehrungProtokoll2.Artikel != null) {
                    IconTextBuilder iconTextBuilder3 = new IconTextBuilder();
                    int i3 = 0;
                    Iterator<ErnaehrungProtokollArtikel> it2 = ernaehrungProtokoll2.Artikel.iterator();
                    while (it2.hasNext()) {
                        ErnaehrungProtokollArtikel next2 = it2.next();
                        // Articles with empty names are skipped, and a newline goes only between
                        // names that were written, so names A, (empty) and C give A, a newline,
                        // then C.
                        if (!TextUtils.isEmpty(next2.Bezeichnung)) {
                            if (i3 > 0) {
                                iconTextBuilder3.append((CharSequence) "\n");
                            }
                            iconTextBuilder3.append((CharSequence) next2.Bezeichnung);
                            i3++;
                        }
                    }
                    listItemHolder.labelText.setText(iconTextBuilder3.toString());
                }
            } else {
                listItemHolder.titleText.setText("");
                listItemHolder.subtitleText.setText("");
                listItemHolder.detailText.setText("");
                listItemHolder.valueText.setText("");
                if (listItemHolder.labelText != null) {
                    listItemHolder.labelText.setText("");
                }
            }
            // Runs whether or not a protocol was found, so the selection style is reapplied to
            // every reused row.
            applySelectionStyle(i2, -1, 0, view);
        }
    }

    @Override
    public final void bindItem(Object obj, ListItemHolder listItemHolder, int i, int i2, View view) {
        bindEinsatz((Einsatz) obj, listItemHolder, i, i2, view);
    }
}
