/*
 * Feeds a sectioned list of one client's evaluations in two modes: mode 1 shows due evaluations
 * grouped under status headers, and mode 2 shows completed evaluations grouped under type headers,
 * built from stored evaluations and from Easyplan domain elements. setMode reloads rows for the
 * chosen mode, then addRows inserts a header item before each group and one row item per
 * evaluation. buildRowTexts turns one evaluation into a six-slot text array whose slot meanings
 * depend on the mode. bindItem copies those slots into the row's views, and getSearchTerms returns
 * the same array for filtering. All of these read the mode field, which setMode sets before
 * reloading.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainModel;
import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.EvaluierungStatus;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungen;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EvaluierungListAdapter
        extends BaseListAdapter
        implements SelectableListAdapter {
    /**
     * Supplies the client whose externalId keys every query in setMode, and the localized strings
     * used by buildRowTexts.
     */
    public final KlientEvaluierungen screen;
    // 1: planned evaluations grouped by status, 2: completed evaluations grouped by type
    public int mode;
    /**
     * Evaluations loaded by the latest setMode call; the whole list is replaced on each call, and
     * addRows sorts it in place.
     */
    public ArrayList<Evaluierung> rows;

    /**
     * activity is kept as screen and context goes to the superclass; this constructor registers no
     * layouts or rows, which setMode does.
     */
    public EvaluierungListAdapter(KlientEvaluierungen activity, KlientEvaluierungen context, int viewResourceId) {
        super(context, viewResourceId);
        this.mode = 1;
        this.rows = new ArrayList<>();
        this.screen = activity;
    }

    /**
     * View type 0 marks section headers; addRows passes 0 for headers and 1 for evaluation rows.
     */
    @Override
    public final boolean isSectionType(int viewTypeId) {
        if (viewTypeId == 0)
            return true;
        return false;
    }

    /**
     * The layout id, not the 0/1 item type, selects which views are looked up: headers need only
     * text1, while evaluation rows bind six texts plus the menu button on R.id.detail.
     */
    @Override
    public final void initViewHolder(View view, ListItemHolder tag, int viewTypeId) {
        if (viewTypeId == R.layout.klient_evaluierungen_section_item) {
            tag.titleText = (TextView) view.findViewById(R.id.text1);
            return;
        } else if (viewTypeId == R.layout.klient_evaluierungen_item) {
            tag.titleText = (TextView) view.findViewById(R.id.text1);
            tag.subtitleText = (TextView) view.findViewById(R.id.text2);
            tag.detailText = (TextView) view.findViewById(R.id.text3);
            tag.valueText = (TextView) view.findViewById(R.id.text4);
            tag.labelText = (TextView) view.findViewById(R.id.text5);
            tag.statusText = (TextView) view.findViewById(R.id.text6);
            this.bindMenuButton(view, tag, R.id.detail);
        }
    }

    /**
     * Texts come from buildRowTexts, and the slot-to-view mapping differs by mode: mode 1 sends
     * slot 1 to subtitle, 3 to value, 2 to label and 4 to detail; mode 2 sends 1 to subtitle, 3 to
     * detail, 2 to value, 4 to label and 5 to status. A header shows slot 0 of the evaluation it
     * was added with, which is the first of its group.
     */
    @Override
    public final void bindItem(Object obj, ListItemHolder holder, int viewType, int position, View convertView) {
        Evaluierung anEvaluierung = (Evaluierung) obj;
        if (anEvaluierung != null) {
            ListItemHolder viewHolder = holder;
            if (this.mode == 1) {
                CharSequence[] arrCharSeq = buildRowTexts(anEvaluierung);
                if (viewType == R.layout.klient_evaluierungen_section_item) {
                    viewHolder.titleText.setText(arrCharSeq[0]);
                } else if (viewType == R.layout.klient_evaluierungen_item) {
                    // The evaluation is stored as the menu button's tag, and the button is hidden
                    // when canViewEvaluation rejects the type.
                    viewHolder.overflowIcon.setTag(anEvaluierung);
                    if (AppContext.evaluationsModule.canViewEvaluation(anEvaluierung.EvalType)) {
                        viewHolder.overflowIcon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.overflowIcon.setVisibility(View.GONE);
                    }
                    viewHolder.statusText.setVisibility(View.GONE);
                    // Pending rows get a red title and no detail, because buildRowTexts leaves
                    // slot 4 (planned days) null for them; both branches set background and
                    // visibility so a reused view keeps no state from a previous row.
                    if (anEvaluierung.getStatus() == EvaluierungStatus.Ausstehend) {
                        viewHolder.titleText.setBackgroundColor(getContext().getResources().getColor(R.color.material_Red));
                        viewHolder.detailText.setVisibility(View.GONE);
                    } else {
                        viewHolder.titleText.setBackgroundColor(getContext().getResources().getColor(R.color.full_transparent));
                        viewHolder.detailText.setVisibility(View.VISIBLE);
                        viewHolder.detailText.setText(arrCharSeq[4]);
                    }
                    viewHolder.subtitleText.setText(arrCharSeq[1]);
                    viewHolder.valueText.setText(arrCharSeq[3]);
                    viewHolder.labelText.setText(arrCharSeq[2]);
                    // Slot 2 holds the domain element's text only for Easyplan-based evaluations,
                    // so the label is hidden otherwise.
                    if (anEvaluierung.isEasyPlanDomainElement())
                        viewHolder.labelText.setVisibility(View.VISIBLE);
                    else
                        viewHolder.labelText.setVisibility(View.GONE);
                }
            } else {
                CharSequence[] arrCharSeq = buildRowTexts(anEvaluierung);
                if (viewType == R.layout.klient_evaluierungen_section_item) {
                    viewHolder.titleText.setText(arrCharSeq[0]);
                } else if (viewType == R.layout.klient_evaluierungen_item) {
                    // Mode 2 resets every view that mode 1 may have changed, including the red
                    // background and hidden views, since row views can be reused.
                    viewHolder.overflowIcon.setVisibility(View.GONE);
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.labelText.setVisibility(View.VISIBLE);
                    viewHolder.detailText.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setBackgroundColor(getContext().getResources().getColor(R.color.full_transparent));
                    viewHolder.subtitleText.setText(arrCharSeq[1]);
                    viewHolder.detailText.setText(arrCharSeq[3]);
                    viewHolder.valueText.setText(arrCharSeq[2]);
                    viewHolder.labelText.setText(arrCharSeq[4]);
                    viewHolder.statusText.setText(arrCharSeq[5]);
                }
            }
        }
        // Runs for headers and rows alike, with the last search query.
        bindTextViews(holder, lastQuery, anEvaluierung);
    }

    /**
     * Search runs over the same texts that are displayed, so a filter hit matches visible content.
     */
    @Override
    public final CharSequence[] getSearchTerms(Object data) {
        Evaluierung anEvaluierung = (Evaluierung) data;
        return buildRowTexts(anEvaluierung);
    }

    /**
     * Group headers depend on adjacency: a header (type 0) is added whenever the key differs from
     * the previous item's, so statuses Ausstehend, Ausstehend, Geplant yield header, row, row,
     * header, row. setMode passes rows itself, so the in-place sort of rows also orders data here.
     */
    @Override
    public final void addRows(List<?> data, boolean refresh) {
        Evaluierung anEvaluierung;
        if (this.mode == 1) {
            this.rows.sort(new Evaluierung(1));
            // Unbekannt here, and Alle below, act as the "no previous group" marker, so the first
            // item always gets a header.
            EvaluierungStatus prevStatus = EvaluierungStatus.Unbekannt;
            Iterator<?> it = data.iterator();
            while (it.hasNext()) {
                Evaluierung anEvaluierung2 = (Evaluierung) it.next();
                EvaluierungStatus curStatus = anEvaluierung2.getStatus();
                if (prevStatus == EvaluierungStatus.Unbekannt || prevStatus != curStatus) {
                    prevStatus = curStatus;
                    addItem(0, anEvaluierung2, false, refresh);
                }
                addItem(1, anEvaluierung2, false, refresh);
            }
            return;
        }

        if (this.mode == 2) {
            rows.sort(new Evaluierung(3));
            EvaluierungTyp prevType = EvaluierungTyp.Alle;
            Iterator<?> it2 = data.iterator();
            while (it2.hasNext()) {
                anEvaluierung = (Evaluierung) it2.next();
                if (prevType == EvaluierungTyp.Alle || prevType != anEvaluierung.EvalType) {
                    prevType = anEvaluierung.EvalType;
                    addItem(0, anEvaluierung, true, refresh);
                }
                addItem(1, anEvaluierung, true, refresh);
            }
        }
    }

    @Override
    public final Filter getFilter() {
        return delegatingFilter;
    }

    /**
     * Clears the layout list and re-registers both layouts, then clears items before reloading, so
     * switching modes leaves no stale headers. Mode 1 takes due evaluations from the service. Mode
     * 2 merges stored evaluations that have an EvaluiertAm date with evaluations built from
     * Easyplan domain elements, keeping only types that canViewEvaluation allows.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        layoutIds.clear();
        addLayout(R.layout.klient_evaluierungen_section_item);
        addLayout(R.layout.klient_evaluierungen_item);
        clearItems();
        if (this.mode == 1) {
            this.rows = AppServices.booleanTwentyFifth.collectDueEvaluierungen(null, this.screen.klient.externalId);
        } else if (this.mode == 2) {
            int klientId = this.screen.klient.externalId;
            ArrayList<Evaluierung> overdue = AppServices.booleanTwentyFifth.getEvaluierungenDue(null, klientId);
            MyArrayList<Evaluierung> entries = new MyArrayList<>();
            for (Evaluierung anEvaluierung2 : overdue) {
                if (!MyDateTime.isNullOrEmpty(anEvaluierung2.EvaluiertAm)) {
                    if (AppContext.evaluationsModule.canViewEvaluation(anEvaluierung2.EvalType)) {
                        // ReferenceId is set to the evaluation's own id; the entries built below
                        // carry the domain element's id there instead.
                        anEvaluierung2.ReferenceId = anEvaluierung2.externalId;
                        entries.add(anEvaluierung2);
                    }
                }
            }
            ArrayList<EasyplanDomainElement> elements = new MyArrayList<>();
            List<EasyplanDomainModel> models = AppServices.easyplanDomainModelRepo.getByKlient(klientId);
            Iterator<EasyplanDomainModel> it = models.iterator();
            while (it.hasNext()) {
                EasyplanDomainModel ctx = it.next();
                StringBuilder sql = new StringBuilder();
                ArrayList<String> args = new ArrayList<>();
                // Element types 5, 1 and 4 are queried; the loop below maps 1 to Domain, 4 to Ziel
                // and the rest to EinzelneMassnahme.
                Integer[] domainTypes = {5, 1, 4};
                sql.append("Typ IN(");
                sql.append(TextFormatUtils.joinIntegers(", ", domainTypes)).append(") ");
                sql.append("AND ModelId =? ");
                // A model without an externalId binds an empty string as the ModelId argument.
                args.add(ctx.externalId != null ? ctx.externalId.toString() : "");
                // With a positive month limit, only elements evaluated since the cutoff are
                // selected: a limit of 6 gives a cutoff of now minus 6 months; 0 or less drops the
                // date condition.
                int maxMonats = AppServices.katalogFilter.getNum1(DeviceConfig.Evaluierungen, 0);
                if (maxMonats > 0) {
                    MyDateTime dueDate = MyDateTime.getCurrentDateTime();
                    dueDate.addMonths(maxMonats * -1);
                    sql.append(" AND DatumEvaluierung >=? ");
                    args.add(DaoHelper.formatDateTime(dueDate, false));
                }
                List<EasyplanDomainElement> selected = AppServices.myListFilter.queryRaw(sql.toString(), args.toArray(new String[args.size()]));
                Iterator<EasyplanDomainElement> it2 = selected.iterator();
                while (it2.hasNext()) {
                    EasyplanDomainElement anDomainElement = it2.next();
                    // Elements without an evaluation date are skipped, as stored evaluations
                    // without EvaluiertAm are above.
                    if (!MyDateTime.isNullOrEmpty(anDomainElement.DatumEvaluierung)) {
                        elements.add(anDomainElement);
                    }
                }
            }
            Iterator<EasyplanDomainElement> it3 = elements.iterator();
            while (it3.hasNext()) {
                EasyplanDomainElement anDomainElement = it3.next();
                // Each element becomes an in-memory Evaluierung whose ReferenceId points back at
                // the element, so buildRowTexts can look it up for its title.
                Evaluierung anEvaluierung3 = new Evaluierung();
                if (anDomainElement.Typ == 1) {
                    anEvaluierung3.EvalType = EvaluierungTyp.Domain;
                } else if (anDomainElement.Typ == 4) {
                    anEvaluierung3.EvalType = EvaluierungTyp.Ziel;
                } else {
                    anEvaluierung3.EvalType = EvaluierungTyp.EinzelneMassnahme;
                }
                anEvaluierung3.ReferenceId = anDomainElement.externalId;
                anEvaluierung3.KlientId = klientId;
                anEvaluierung3.EvaluiertAm = new MyDateTime(anDomainElement.DatumEvaluierung);
                anEvaluierung3.EvalTendenz = anDomainElement.EvaluierungTendenz;
                anEvaluierung3.EvaluiertVon = anDomainElement.HdzEvaluierung;
                anEvaluierung3.EvaluierungsText = anDomainElement.EvaluierungText;
                if (AppContext.evaluationsModule.canViewEvaluation(anEvaluierung3.EvalType)) {
                    entries.add(anEvaluierung3);
                }
            }
            this.rows = entries;
        }
        // For a mode other than 1 or 2, rows keeps its previous content and addRows adds nothing.
        addRows(this.rows, false);
    }

    /**
     * Always returns six slots; unused slots stay null. Mode 1: 0 status section title, 1 next
     * evaluation date, 2 domain element text, 3 type name, 4 planned-in-days text. Mode 2: 0 type
     * name, 1 evaluation date, 2 bold title, 3 time, 4 body text with tendency, 5 evaluator in
     * parentheses. Easyplan-based entries cost one DAO lookup per call.
     */
    public final CharSequence[] buildRowTexts(Evaluierung anEvaluierung) {
        CharSequence[] result = new CharSequence[6];
        if (this.mode == 1) {
            IconTextBuilder sectionTitle = new IconTextBuilder();
            if (anEvaluierung.getStatus() == EvaluierungStatus.Ausstehend) {
                // Statuses other than these three leave the section title empty.
                sectionTitle.appendColored(ContextCompat.getColor(Global.appContext, R.color.material_Red), this.screen.getString(R.string.klient_evaluierungen_pending));
            } else if (anEvaluierung.getStatus() == EvaluierungStatus.Aktuell7Tage) {
                sectionTitle.append(this.screen.getString(R.string.klient_evaluierungen_next7days));
            } else if (anEvaluierung.getStatus() == EvaluierungStatus.Geplant) {
                sectionTitle.append(this.screen.getString(R.string.klient_evaluierungen_later));
            }
            result[0] = SpannableString.valueOf(sectionTitle);
            if (anEvaluierung.getStatus() != EvaluierungStatus.Ausstehend)
                result[4] = this.screen.getString(R.string.klient_evaluierungen_planned_days, String.valueOf(anEvaluierung.getPlannedInDays()));
            result[1] = TextFormatUtils.formatDate(anEvaluierung.NaechsteEvaluierung);
            result[3] = anEvaluierung.EvalType.toString();
            // If the referenced element is missing, the label becomes an empty string instead of
            // null.
            if (anEvaluierung.isEasyPlanDomainElement()) {
                EasyplanDomainElement anDomainElement = (EasyplanDomainElement) AppServices.myListFilter.dao.findById(anEvaluierung.ReferenceId);
                result[2] = anDomainElement != null ? anDomainElement.getString() : "";
                return result;
            }
            return result;
        }

        result[0] = anEvaluierung.EvalType.toString();
        result[1] = TextFormatUtils.formatDateOrToday(anEvaluierung.EvaluiertAm);
        result[3] = TextFormatUtils.formatTimeWithUnit(anEvaluierung.EvaluiertAm);
        // For example, evaluator "X" becomes "(X)".
        result[5] = PathAndStringHelpers.concatThreeStrings("(", anEvaluierung.EvaluiertVon, ")");
        IconTextBuilder content = new IconTextBuilder();
        if (anEvaluierung.isEasyPlanDomainElement()) {
            EasyplanDomainElement anDomainElement = (EasyplanDomainElement) AppServices.myListFilter.dao.findById(anEvaluierung.ReferenceId);
            // Falls back to the type name when the referenced element can't be found.
            String title = anDomainElement != null ? anDomainElement.getString() : anEvaluierung.EvalType.toString();
            content.appendBold(title);
            result[2] = SpannableString.valueOf(content);
            IconTextBuilder bodyText2 = new IconTextBuilder();
            bodyText2.append(anEvaluierung.EvaluierungsText);
            // A tendency line is appended only if the EvalTendenz id resolves to a record;
            // otherwise the body is just the evaluation text.
            GlobalInit tendenz = DaoHolderMain.globalInitEvaluierungTendenzDao.findById(anEvaluierung.EvalTendenz);
            if (tendenz != null) {
                bodyText2.append("\n");
                int tendenzColor = ViewUtils2.toColor(tendenz);
                // A single space with a background colour forms a colour swatch before the
                // tendency name.
                bodyText2.append(" ", new BackgroundColorSpan(tendenzColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                bodyText2.append(" ");
                bodyText2.append(tendenz.toString());
            }
            result[4] = SpannableString.valueOf(bodyText2);
            return result;
        }
        content.appendBold(anEvaluierung.EvalType.toString());
        result[2] = SpannableString.valueOf(content);
        result[4] = anEvaluierung.EvaluierungsText;
        return result;
    }
}
