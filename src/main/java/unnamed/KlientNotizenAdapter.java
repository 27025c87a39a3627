/*
 * Lists the task entries (NachrichtTyp AUFGABE) of one Klient for the current Benutzer, grouped
 * under section header rows. loadTasks is the entry point: it resolves the Klient, resets the
 * adapter, queries the Benutzer's task folder, attaches each entry's Bezug list and passes the
 * result to addRows. addRows sorts the entries and interleaves header rows with entry rows.
 * buildTexts produces the strings that bindItem shows and getSearchTerms offers for filtering, so
 * display and search use the same text.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Filter;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.NachrichtVivendi;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class KlientNotizenAdapter extends BaseListAdapter {
    /**
     * Local id of the Klient, set by loadTasks, or -1 when the external id has no local match.
     * addRows uses it for sorting and for the Klient header.
     */
    public int klientId;
    /**
     * Line limit for the content text, set by loadTasks and applied in bindItem.
     */
    public int maxLines;

    public KlientNotizenAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public final CharSequence[] getSearchTerms(Object item) {
        // Search matches the section label at index 0 as well as the header, date and content
        // strings bindItem shows.
        return buildTexts((NachrichtAufgabe) item);
    }

    @Override
    public final Filter getFilter() {
        return delegatingFilter;
    }

    /**
     * A header is emitted only when section rises, so headers depend on the sort ordering entries
     * by section from 1 to 4. An entry whose tests point to a section below the current one gets
     * no header and takes the current lastSectionStr. Example: sorted entries A (Bezug matched by
     * the predicate), B (Bezug, none matched), C (Erledigt) and D (empty Bezug) yield header, A,
     * header, B, header, C, header, D.
     */
    @Override
    public final void addRows(List list, boolean withSelect) {
        // sort entries relative to the klient
        list.sort(new NachrichtAufgabe(this.klientId));

        CharSequence lastSectionStr = "";
        // highest section started so far: 1 klient, 2 offen, 3 abgezeichnet, 4 eigene
        int section = 0;

        // row type 0 is a section header, row type 1 an entry
        for (NachrichtAufgabe datum : (List<NachrichtAufgabe>) list) {
            // Checked first, so an entry with an empty Bezug goes to the eigene section even when
            // it is Erledigt.
            if (section < 4 && datum.Bezug.isEmpty()) {
                lastSectionStr = getContext().getString(R.string.klient_notizen_sektion_meine);
                datum.sectionString = SpannableString.valueOf(lastSectionStr);
                this.addItem(0, datum, false, withSelect);
                section = 4;
            } else if (section < 3 && datum.Erledigt) {
                lastSectionStr = getContext().getString(R.string.klient_notizen_sektion_abgezechnet);
                datum.sectionString = SpannableString.valueOf(lastSectionStr);
                this.addItem(0, datum, false, withSelect);
                section = 3;
            } else if (section < 2 && datum.Bezug.stream().noneMatch(new PredicateSwitch(this, 13))) {
                lastSectionStr = getContext().getString(R.string.klient_notizen_sektion_offen);
                datum.sectionString = SpannableString.valueOf(lastSectionStr);
                this.addItem(0, datum, false, withSelect);
                section = 2;
            } else if (section < 1) {
                IconTextBuilder text = new IconTextBuilder(getContext());
                text.append(getContext().getString(R.string.klient_notizen_sektion_klient));
                text.append(" ");
                // Looked up with klientId exactly as loadTasks stored it. The name is appended in
                // bold after the section label.
                Klient klient = AppServices.contactFilter.findByExtId(this.klientId);
                text.appendBold(klient.toNameVorname());
                SpannableString spannedValue = SpannableString.valueOf(text);
                lastSectionStr = spannedValue;
                datum.sectionString = spannedValue;
                this.addItem(0, datum, false, withSelect);
                section = 1;
            }
            // The header row added just above holds this same datum object, so both rows read this
            // value. It carries the same text whenever a header was just added.
            datum.sectionString = SpannableString.valueOf(lastSectionStr);
            this.addItem(1, datum, false, withSelect);
        }
    }


    @Override
    public final void initViewHolder(View view, ListItemHolder v, int type) {
        // Views are looked up per layout id. A type that matches neither layout leaves the
        // holder's fields unset.
        switch (type) {
            case R.layout.klient_notizen_item:
                v.titleText = view.findViewById(R.id.text1);
                v.subtitleText = view.findViewById(R.id.text2);
                v.valueText = view.findViewById(R.id.text4);
                v.checkBox = view.findViewById(R.id.check);
                break;
            case R.layout.klient_notizen_section_item:
                v.titleText = view.findViewById(R.id.text1);
                break;
        }
    }

    @Override
    public final void bindItem(Object item, ListItemHolder v, int type, int position, View div) {
        NachrichtAufgabe entry = (NachrichtAufgabe) item;
        if (entry == null) {
            return;
        }
        // Section rows show only the label. Entry rows show buildTexts indices 1, 2 and 4.
        if (type == R.layout.klient_notizen_section_item) {
            v.titleText.setText(entry.sectionString);
        } else {
            CharSequence[] texts = buildTexts(entry);
            v.titleText.setText(texts[1]);
            v.subtitleText.setText(texts[2]);
            v.valueText.setMaxLines(maxLines);
            v.valueText.setText(texts[4]);

            // the checkbox itself is not announced
            v.checkBox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            v.checkBox.updateChecked(entry.Erledigt, false);
            // A new TaskHandler is set on every bind, so a recycled checkbox acts on the entry now
            // shown and not on the one it was first bound to.
            v.checkBox.setOnCheckedChangeListener(new TaskHandler(3, entry, this));
        }

        // Runs for both row types, after the texts are set, with the adapter's current query.
        bindTextViews(v, lastQuery, entry);
    }

    /**
     * Fills index 0 with the section label, 1 with the Klient names, 2 with the formatted date and
     * 4 with the content.
     */
    public final CharSequence[] buildTexts(NachrichtAufgabe entry) {
        CharSequence[] texts = new CharSequence[5];
        texts[0] = entry.sectionString;

        // header
        ArrayList<String> klienten = new ArrayList<>();
        // Deduplicates by iPflegebed while keeping first-seen order, and skips Klienten that are
        // not found. Example: Bezug ids 5, 5 and 9, with 9 unknown, give only the name for 5.
        Set<Integer> done = new LinkedHashSet<>();
        for (NachrichtVivendi nv : entry.Bezug) {
            if (done.add(nv.iPflegebed)) {
                Klient k = AppServices.contactFilter.findByExtId(nv.iPflegebed);
                if (k != null) {
                    klienten.add(k.toNameVorname());
                }
            }
        }
        // Falls back to the meine header when no Bezug resolved to a Klient, which includes an
        // empty Bezug.
        if (!klienten.isEmpty()) {
            texts[1] = String.join("; ", klienten);
        }
        else {
            texts[1] = getContext().getString(R.string.klient_notiz_header_meine);
        }

        // datum
        MyDateTimeSeconds datum = entry.Datum;
        // Three separate current-time objects are needed because addDays changes the object it is
        // called on and its result is not reassigned.
        MyDateTime today = MyDateTime.getCurrentDateTime();
        MyDateTime yesterday = MyDateTime.getCurrentDateTime();
        yesterday.addDays(-1);
        MyDateTime oneWeekBack = MyDateTime.getCurrentDateTime();
        oneWeekBack.addDays(-6);
        if (today.equalsDate(datum)) {
            // today: short time
            String shortTime = TextFormatUtils.formatTime(datum);
            texts[2] = Global.appContext.getString(R.string.format_heute) + " " + shortTime;
        }
        else if (datum.equalsDate(yesterday)) {
            // yesterday: short time
            String shortTime = TextFormatUtils.formatTime(datum);
            texts[2] = Global.appContext.getString(R.string.format_gestern) + " " + shortTime;
        }
        else if (datum.beforeEqual(oneWeekBack)) {
            // six days back or earlier: weekday and time
            SimpleDateFormat f = new SimpleDateFormat("EEE HH:mm");
            texts[2] = datum.toFormat(f);
        }
        else {
            // otherwise: day, month and time
            SimpleDateFormat f = new SimpleDateFormat("dd.MM. HH:mm");
            // An empty date yields an empty string in this branch.
            texts[2] = MyDateTime.isNullOrEmpty(datum) ? "" : datum.toFormat(f);
        }

        // main text
        texts[4] = entry.Inhalt;

        return texts;
    }

    /**
     * Does nothing while the tasks module flag is off, leaving the previous rows in place.
     * Otherwise it rebuilds the list from scratch.
     */
    public final void loadTasks(int externalId, int maxLines) {
        if (!AppContext.tasksModule.isFlagSet())
        {
            return;
        }
        this.maxLines = maxLines;

        KlientRepository klientTable = AppServices.contactFilter;
        Integer localId = klientTable.getLocalId(externalId);
        // Becomes -1 when getLocalId finds no local row, and that value then flows into sorting
        // and the Klient header.
        this.klientId = localId != null ? localId : -1;

        // reset list and view types
        items.clear();
        // Registered in the order section, then item, matching row types 0 and 1 as used in
        // addRows.
        this.addLayout(R.layout.klient_notizen_section_item);
        this.addLayout(R.layout.klient_notizen_item);
        this.clearItems();

        // current benutzer
        ObjectDB benutzer = AppServices.hashFilter.getCurrentBenutzer();

        // Without a current Benutzer the adapter stays empty after the reset above.
        if (benutzer == null) {
            return;
        }

        AufgabeDao messageFilter = AppServices.logFilter;
        int benutzerId = benutzer.externalId;
        ArrayList<String> bindArgs = new ArrayList<>();
        NachrichtOrdnerDao diaryFilter = AppServices.diaryFilter;
        NachrichtOrdner.NachrichtTyp typ = NachrichtOrdner.NachrichtTyp.AUFGABE;
        ArrayList<NachrichtAufgabe> list;
        // With no task folder for this Benutzer the list is empty, and addRows then adds no rows.
        if (!diaryFilter.existsByBenutzerAndTyp(benutzerId, typ)) {
            list = new ArrayList<>();
        } else {
            // all aufgaben in the benutzer's task folder
            bindArgs.add(String.valueOf(diaryFilter.findByBenutzerAndTyp(benutzerId, typ).externalId));
            // The folder's external id is the only bind argument, filling the ordner_id
            // placeholder.
            list = messageFilter.queryRaw("ordner_id=?", bindArgs.toArray(new String[0]));

            // filter the list against the klient id array
            SparseIntArray permittedPflegebed = klientTable.dao.getIdMap(true);
            list.removeIf(new PflegebedFilter(permittedPflegebed, 0));
            // Bezug is loaded only for entries that survived the filter, and both addRows and
            // buildTexts read it.
            for (NachrichtAufgabe entry : list) {
                entry.Bezug = AppServices.dateRangeNinth.findByNachricht(entry.externalId);
            }
        }

        this.addRows(list, false);
    }
}
