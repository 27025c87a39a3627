/*
 * Adapter for a list that mixes Sitzung and Einsatz rows. buildItemTexts turns an item into a
 * six-slot text array, which serves both as the row content in getView and as the item's search
 * terms. accepts keeps only Sitzung entries that are editable and unsigned, and Einsatz entries
 * that are new while the careVisitsModule flag is set. On a tablet, extra columns for title and
 * place are filled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class SitzungEinsatzListAdapter extends DaoListAdapter {
    public final SitzungListe sitzungListe;

    /**
     * The first SitzungListe is kept for the tablet check and string lookups, and the second is
     * passed to the base adapter.
     */
    public SitzungEinsatzListAdapter(SitzungListe sitzungList, SitzungListe baseActivity, final int viewId) {
        super(baseActivity, viewId);
        this.sitzungListe = sitzungList;
    }

    @Override
    public final CharSequence[] getSearchTerms(Object item) {
        // Search matches the same texts that are displayed. Some slots are null depending on the
        // item type and device.
        return buildItemTexts((ObjectDB) item);
    }

    @Override
    public final boolean accepts(final ObjectDB item, final int index) {
        if (item instanceof Sitzung) {
            if (!(SessionAccessFilter.canEditSession(((Sitzung) item)) && !((Sitzung) item).hasUnterschrift()))
                return false;
        } else if (item instanceof Einsatz) {
            if (!(AppContext.careVisitsModule.isFlagSet() && item.isNew()))
                return false;
        } else
            return false;
        
        return true;
    }

    @Override
    public final Filter getFilter() {
        return this.delegatingFilter;
    }

    @Override
    public final View getView(int position, View rootView2, ViewGroup root) {
        // A new row is inflated only when there is no recycled view, and the holder is stored as
        // its tag for reuse.
        if (rootView2 == null) {
            ListItemHolder e = new ListItemHolder();
            View rootView = (((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sitzung_liste_item, null));
            e.rootView = rootView.findViewById(R.id.listitem);

            e.titleText = rootView.findViewById(R.id.text1);
            e.subtitleText = rootView.findViewById(R.id.text2);
            e.detailText = rootView.findViewById(R.id.text3);
            e.valueText = rootView.findViewById(R.id.text4);
            e.labelText = rootView.findViewById(R.id.text5);
            
            e.iconView = rootView.findViewById(android.R.id.icon);
            e.thumbnailView = rootView.findViewById(R.id.icon2);
            e.badgeView = rootView.findViewById(R.id.sitzung_liste_signed);

            rootView.setTag(e);
            rootView2 = rootView;
        }

        ListItemHolder e = ((ListItemHolder) rootView2.getTag());

        ObjectDB oitem = (ObjectDB) this.getItem(position);
        // Selection styling is applied first so that its result can be given to the accessibility
        // delegate for this row.
        boolean selected = applySelectionStyle(position, -1, 0, rootView2);
        rootView2.setAccessibilityDelegate(new SessionAccessibilityDelegate(this, oitem, selected));

        if (oitem instanceof Sitzung) {
            Sitzung item = (Sitzung) oitem;
            CharSequence[] text = buildItemTexts(item);

            // Views that are null-checked may be absent from the inflated layout. subtitleText is
            // written without a check here, so it must exist.
            if (e.badgeView != null) {
                if (item.hasUnterschrift()) {
                    e.badgeView.setVisibility(View.VISIBLE);
                } else {
                    e.badgeView.setVisibility(View.GONE);
                }
            }

            if (e.titleText != null) {
                e.titleText.setText(text[0]);
            }

            e.subtitleText.setText(text[1]);

            if (e.detailText != null) {
                e.detailText.setText(text[2]);
            }

            if (e.valueText != null) {
                e.valueText.setText(text[3]);
            }

            if (e.labelText != null) {
                e.labelText.setText(text[4]);
            }

            //set image
            int imageId = R.id.icon_empty;
            // A session where all participants have cancelled shows the cancelled icon even if it
            // was carried out. Otherwise the checked icon appears only for a performed group
            // session, and the empty icon is the fallback.
            if (item.hasAllTeilnehmerAbgesagt()) {
                imageId = R.id.icon_einsatz_abgesagt;
            } else if (item.isGruppenSitzungDurchgefuehrt()) {
                imageId = R.id.icon_checked;
            }

            int chatIconId = R.id.icon_chat;
            if (item.isGruppenSitzung()) {
                chatIconId = R.id.icon_groupchat;
            }

            if (e.thumbnailView != null) {
                e.thumbnailView.setImageDrawable(ViewUtils2.getIconDrawable(chatIconId, this.getContext()));
            }

            ViewUtils2.setIcon(this.getContext(), e.iconView, imageId);
        } else if (oitem instanceof Einsatz) {
            Einsatz item = (Einsatz) oitem;
            CharSequence[] text = buildItemTexts(item);

            // An Einsatz keeps its title in slot 5, not slot 0, and its titleText is used without
            // a null check.
            e.titleText.setText(text[5]);

            if (e.subtitleText != null) {
                e.subtitleText.setText(text[1]);
            }

            //set image
            int imageId = R.id.icon_empty;
            if (item.isDurchgefuehrt()) {
                imageId = R.id.icon_checked;
            }

            int chatIconId = R.id.icon_sonderaufgabe_sitzung;

            if (e.thumbnailView != null) {
                e.thumbnailView.setImageDrawable(ViewUtils2.getIconDrawable(chatIconId, this.getContext()));
            }

            if (e.badgeView != null) {
                e.badgeView.setVisibility(View.GONE);
            }

            ViewUtils2.setIcon(this.getContext(), e.iconView, imageId);
        }

        // Runs last, after the type-specific texts are set, and receives the base class's
        // lastQuery.
        this.bindTextViews(e, super.lastQuery, oitem);

        return rootView2;
    }

    public final CharSequence[] buildItemTexts(final ObjectDB oitem) {
        // A Sitzung fills slots 0, 1 and 4, plus 2 and 3 on a tablet. An Einsatz fills slots 1 and
        // 5, and any other type gets an array of six nulls.
        CharSequence[] result = new CharSequence[6];

        if (oitem instanceof Sitzung) {
            Sitzung item = (Sitzung) oitem;

            StringBuilder sbClient = new StringBuilder();

            // For a group session, every session with the same Gruppenzaehler is listed unless its
            // ModFlag is 3, joined by "; ". For example, two remaining sessions A and B yield "A;
            // B".
            if (item.isGruppenSitzung()) {
                ArrayList<Sitzung> sitzungen = AppServices.assessmentFilter.findByGruppenzaehler(item.Gruppenzaehler);
                for (int i = 0; i < sitzungen.size(); i++) {
                    // ModFlag 3 marks deleted entries
                    if (sitzungen.get(i).ModFlag != 3) {
                        if (sbClient.length() > 0) {
                            sbClient.append("; ");
                        }

                        sbClient.append(sitzungen.get(i).toString());
                    }
                }
            } else {
                sbClient.append(item.toString());
            }

            //column 0 = title.
            result[0] = sbClient.toString();

            MyDateTime dtFrom = new MyDateTime(item.Datum);

            // The start is formatted before addMinutes moves dtFrom by Dauer, so slot 1 reads
            // start then end; for example, a start at 9:00 with Dauer 45 yields a range ending at
            // 9:45.
            final String dtFromStr = TextFormatUtils.formatTimeOnly(dtFrom, false);
            dtFrom.addMinutes(item.Dauer);

            result[1] = dtFromStr + " - " + TextFormatUtils.formatTimeOnly(dtFrom, false);

            final SitzungListe sourceAct = this.sitzungListe;
            // On a phone, slots 2 and 3 stay null.
            if (sourceAct.isTablet()) {
                //2nd column = thema, person/place e.g. hilfeOrt
                result[2] = item.Titel;
                result[3] = DaoHolderMain.consilBausteinSitzungOrtDao.describeById(item.HilfeOrt);
            }

            //session duration.
            result[4] = String.format(sourceAct.getString(R.string.sitzung_list_item_dauer), TextFormatUtils.formatMinutesAsClock(item.Dauer));
            return result;
        }
        if (oitem instanceof Einsatz) {
            Einsatz item = (Einsatz) oitem;

            EinsatzFormatter viewHelper = new EinsatzFormatter(this.getContext(), item);
            result[5] = viewHelper.getTitle(true);

            result[1] = TextFormatUtils.formatPeriodWithTime(item, false, true);
        }

        return result;
    }
}
