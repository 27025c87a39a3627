/*
 * Shows a client's Pflegebericht entries in a list. filterItems loads the client's non-deleted
 * reports and drops any outside the selected categories, the module's allowed categories or the
 * chosen measure. It then sorts and commits what remains. getView renders each report into a
 * recycled row from the five text pieces that buildItemSequences produces, and getSearchTerms
 * returns the same pieces.
 */
package unnamed;

import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtBezug;
import de.peltevia.vivendimobil.data.classes.PflegeberichtBezugTyp;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class PflegeberichtListAdapter extends DaoListAdapter {
    /**
     * Line limit for the entry text in labelText; 0 hides that view entirely.
     */
    public int maxLines = 3;
    /**
     * Read once at construction; a selected category list that holds this id turns category
     * filtering off in filterItems.
     */
    public final int categoryId = AppServices.berichtsFilter.globalInit.externalId;
    public boolean showDetail;

    public PflegeberichtListAdapter(int i, BaseActivity baseActivity, boolean showDetail) {
        super(baseActivity, i);
        this.showDetail = true;
        Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
        this.showDetail = showDetail;
    }

    @Override
    public final CharSequence[] getSearchTerms(Object obj) {
        // Search runs on the same five pieces the row shows: date, time, HDZ, entry and
        // categories.
        return buildItemSequences((Pflegebericht) obj);
    }

    @Override
    public final Filter getFilter() {
        return this.delegatingFilter;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        boolean showDetail = this.showDetail;
        // Inflation, view lookups and icon tinting happen only for new rows; recycled rows reuse
        // the holder stored in the view's tag.
        if (view == null) {
            ListItemHolder listItemViewHolder = new ListItemHolder();
            View itemView = ((LayoutInflater) getContext().getSystemService("layout_inflater"))
                    .inflate(R.layout.klient_berichte_item, null);
            listItemViewHolder.iconView = (ImageView) itemView.findViewById(R.id.icon1);
            listItemViewHolder.thumbnailView = (ImageView) itemView.findViewById(R.id.icon2);
            listItemViewHolder.titleText = (TextView) itemView.findViewById(R.id.text1);
            listItemViewHolder.subtitleText = (TextView) itemView.findViewById(R.id.text2);
            listItemViewHolder.detailText = (TextView) itemView.findViewById(R.id.text3);
            listItemViewHolder.valueText = (TextView) itemView.findViewById(R.id.text4);
            listItemViewHolder.labelText = (TextView) itemView.findViewById(R.id.text5);
            listItemViewHolder.statusText = (TextView) itemView.findViewById(R.id.text6);
            // iconView always carries the Notfallblatt icon and thumbnailView the Schichtuebergabe
            // icon; binding later only toggles their visibility.
            listItemViewHolder.iconView.setImageDrawable(ViewUtils2.getTintedIcon(R.id.icon_notfallblatt, R.color.material_end_icon, getContext()));
            listItemViewHolder.thumbnailView.setImageDrawable(ViewUtils2.getTintedIcon(R.id.icon_schichtuebergabe, R.color.material_end_icon, getContext()));
            // The menu button is bound only here, at inflation. A row inflated while showDetail
            // was false has none bound, and the later overflowIcon steps run only when showDetail
            // is true.
            if (showDetail) {
                bindMenuButton(itemView, listItemViewHolder, R.id.detail);
            }
            itemView.setTag(listItemViewHolder);
            view = itemView;
        }
        ListItemHolder listItemViewHolder2 = (ListItemHolder) view.getTag();
        Pflegebericht pflegebericht = (Pflegebericht) getItem(i);
        if (pflegebericht != null) {
            CharSequence[] buildItemSequences = buildItemSequences(pflegebericht);
            if (showDetail) {
                // Replaces any report left on the icon's tag by the row's previous use.
                listItemViewHolder2.overflowIcon.setTag(pflegebericht);
                // INVISIBLE on large screens keeps the icon's space so rows stay aligned; GONE
                // elsewhere frees it. VISIBLE then wins whenever the report has actions.
                if (Global.isLargeScreen()) {
                    listItemViewHolder2.overflowIcon.setVisibility(View.INVISIBLE);
                } else {
                    listItemViewHolder2.overflowIcon.setVisibility(View.GONE);
                }
                if (AppContext.careReportModule.isCancellableClientReport(pflegebericht)) {
                    listItemViewHolder2.overflowIcon.setVisibility(View.VISIBLE);
                }
            }
            int maxLines = this.maxLines;
            // A limit of 0 hides the entry text instead of setting zero lines.
            if (maxLines == 0) {
                listItemViewHolder2.labelText.setVisibility(View.GONE);
            } else {
                listItemViewHolder2.labelText.setVisibility(View.VISIBLE);
                listItemViewHolder2.labelText.setMaxLines(maxLines);
            }
            // Pieces map to views by index rather than view order: 1 to titleText, 0 to valueText,
            // 3 to labelText and 2 to statusText.
            listItemViewHolder2.titleText.setText(buildItemSequences[1]);
            listItemViewHolder2.valueText.setText(buildItemSequences[0]);
            listItemViewHolder2.labelText.setText(buildItemSequences[3]);
            listItemViewHolder2.statusText.setText(buildItemSequences[2]);
            // Hidden first and shown only for a non-empty category string, because a recycled row
            // may still show an earlier report's categories.
            listItemViewHolder2.detailText.setVisibility(View.GONE);
            listItemViewHolder2.detailText.setText(buildItemSequences[4]);
            if (!TextUtils.isEmpty(buildItemSequences[4])) {
                listItemViewHolder2.detailText.setVisibility(View.VISIBLE);
            }
            // Both icons test bits of Wichtig and are reset to INVISIBLE before the test, so
            // recycled rows do not keep an earlier state. Example: Wichtig with only the SCHICHT
            // bit shows the thumbnail and hides the icon.
            listItemViewHolder2.thumbnailView.setVisibility(View.INVISIBLE);
            if ((pflegebericht.Wichtig & Pflegebericht.SCHICHT) != 0) {
                listItemViewHolder2.thumbnailView.setVisibility(View.VISIBLE);
            }
            listItemViewHolder2.iconView.setVisibility(View.INVISIBLE);
            if ((pflegebericht.Wichtig & Pflegebericht.NOTFALLBLATT) != 0) {
                listItemViewHolder2.iconView.setVisibility(View.VISIBLE);
            }
            AppContext.mobileDevicesModule.getClass();
            // In this configuration the subtitle background takes the color of a Schicht entry:
            // first the one whose id equals Typ, else the one findNearestInit picks for Datum from
            // all Schicht entries.
            if (PflegeConfigHelper.usesMedikamentOnly()) {
                TimeSlotFinder timeSlotFinder = AppServices.schichtFilter;
                Integer typ = pflegebericht.Typ;
                GlobalInitWithTime globalInitWithTime = (GlobalInitWithTime) timeSlotFinder.dao.findById(typ);
                if (globalInitWithTime == null) {
                    globalInitWithTime = timeSlotFinder.findNearestInit(pflegebericht.Datum, DaoHolderMain.globalInitWithTimeSchichtDao.findAll());
                }
                View subtitleView = listItemViewHolder2.subtitleText;
                if (globalInitWithTime != null) {
                    subtitleView.setBackgroundColor(ViewUtils2.toColor(globalInitWithTime));
                } else {
                    int transparentColor = R.color.full_transparent;
                    subtitleView.setBackgroundColor(ContextCompat.getColor(Global.appContext, transparentColor));
                }
            }
            // Runs last, with the current query, after every text has been set.
            bindTextViews(listItemViewHolder2, this.lastQuery, pflegebericht);
        }
        return view;
    }

    /**
     * Builds five pieces: 0 is the time or period, 1 the date after the unread dot, 2 the HDZ in
     * parentheses, 3 the entry with detail and 4 the categories.
     */
    public final CharSequence[] buildItemSequences(Pflegebericht pflegebericht) {
        CharSequence[] charSequenceArr = new CharSequence[5];
        IconTextBuilder sl = new IconTextBuilder();
        sl.appendUnreadDot(pflegebericht);
        sl.appendBold(TextFormatUtils.formatDateOrToday(pflegebericht.Datum));
        IconTextBuilder sl2 = new IconTextBuilder();
        if (!pflegebericht.Datum.isTimeEmpty()) {
            sl2.appendBold(TextFormatUtils.formatTimeWithUnit(pflegebericht.Datum));
        } else {
            // A ZeitraumPD of -1 means no period and leaves the time piece empty; any other value
            // is described through the flag filter's dao.
            int i = pflegebericht.ZeitraumPD;
            if (i != -1) {
                sl2.appendBold(AppServices.flagFilter.dao.describeById(i));
            }
        }
        // on large screens in landscape the time is shown next to the date
        if (!Global.isLargeScreen() || Global.appContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            charSequenceArr[0] = SpannableString.valueOf(sl2);
        } else {
            // Piece 0 then stays null, which TextView.setText shows as empty text.
            sl.append(" ");
            sl.append(SpannableString.valueOf(sl2));
        }
        charSequenceArr[1] = SpannableString.valueOf(sl);
        charSequenceArr[3] = pflegebericht.getEintragWithDetail(getContext());
        charSequenceArr[2] = PathAndStringHelpers.concatThreeStrings("(", pflegebericht.HDZ, ")");
        charSequenceArr[4] = pflegebericht.getKategorienString();
        return charSequenceArr;
    }

    /**
     * Rebuilds items for client klientId. An empty category list, or one holding the all-category id,
     * disables category filtering. massnahmeId must not be null; 0 disables the measure filter.
     */
    public final void filterItems(int klientId, ArrayList arrayList, Integer massnahmeId) {
        // The list is rebuilt from scratch on each call, so nothing from an earlier filter
        // survives.
        this.items.clear();
        outer:
        for (Pflegebericht pflegebericht : (ArrayList<Pflegebericht>) AppServices.gruppenFilter.findByKlientNotDeleted(klientId)) {
            // keep only reports that carry at least one of the selected categories
            if (!arrayList.isEmpty() && !arrayList.contains(this.categoryId)) {
                // Walks the selected ids until one is among the report's Kategorien; running out
                // skips to the next report. Example: the selection [4, 7] keeps a report with
                // Kategorien [7] and skips one with [2].
                Iterator it = arrayList.iterator();
                Integer kategorieId;
                do {
                    if (!it.hasNext()) {
                        continue outer;
                    }
                    kategorieId = (Integer) it.next();
                } while (!pflegebericht.Kategorien.contains(kategorieId));
            }
            // Reports that pass the category selection must still be allowed by the care report
            // module.
            if (!AppContext.careReportModule.isCategoryAllowed(pflegebericht)) {
                continue;
            }
            // A report is kept only if one of its measure links has AutoReferenceId2 equal to massnahmeId,
            // or points to a measure whose HistorieId equals massnahmeId.
            if (massnahmeId.intValue() != 0) {
                PflegeberichtDao pflegeberichtDao = AppServices.gruppenFilter;
                int berichtId = pflegebericht.externalId;
                pflegeberichtDao.getClass();
                // The query arguments fill the two placeholders in order: the report id as a
                // string for ReportId, then the entry that appendAndAddToList adds from the
                // Massnahme type id for AutoReferenceType.
                ArrayList arrayList3 = new ArrayList<>();
                arrayList3.add("" + berichtId);
                ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), PflegeberichtBezugTyp.Massnahme.Id, "", arrayList3);
                AbstractGenericDao bezugDao = DaoHolderMain.pflegeberichtBezugDao;
                String[] args = (String[]) arrayList3.toArray(new String[arrayList3.size()]);
                PflegeberichtBezug pflegeberichtBezug = null;
                // Stops at the first matching link; pflegeberichtBezug stays null if none match,
                // and the report is then skipped.
                for (PflegeberichtBezug pflegeberichtBezug2 : (ArrayList<PflegeberichtBezug>) bezugDao.findList("ReportId=? AND AutoReferenceType=?",
                        null, args)) {
                    Integer autoReferenceId2 = pflegeberichtBezug2.AutoReferenceId2;
                    if (autoReferenceId2 == null || !autoReferenceId2.equals(massnahmeId)) {
                        // A link whose measure cannot be found by AutoReferenceId1, or whose
                        // measure has a null HistorieId, is ruled out.
                        PlanungMassnahme planungMassnahme = (PlanungMassnahme) AppServices.treeSecond.findByExtIdString(pflegeberichtBezug2.AutoReferenceId1);
                        if (planungMassnahme == null) {
                            continue;
                        }
                        Integer historieId = planungMassnahme.HistorieId;
                        if (historieId == null || !historieId.equals(massnahmeId)) {
                            continue;
                        }
                    }
                    pflegeberichtBezug = pflegeberichtBezug2;
                    break;
                }
                if (pflegeberichtBezug == null) {
                    continue;
                }
            }
            this.items.add(pflegebericht);
        }
        // Reports are sorted by Pflegebericht's natural order before commitNewItem is called.
        Collections.sort(this.items);
        commitNewItem();
    }
}
