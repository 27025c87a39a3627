/*
 * Builds and binds a filtered list of PeriodItem entries, each wrapping a plan that is either a
 * PlanungMassnahme or a MedikamentVerordnung. rebuildItems filters the input in three steps:
 * isWithinLimit, the employee access check and the release status. Along the way it collects the
 * ids of count-limited measures and queues one sync request per adapter for them. It then
 * precomputes each kept item's styled text and, depending on the mode, adds a count line
 * (applyAnzahlInfo) or dose and next-dose lines (applyMedikationInfo). bindItem only copies those
 * precomputed spans into the row views, so rebuildItems must run before the rows are bound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentNachBedarfValues;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungInterface;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungItemFreigabe;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.ChooseBedarf;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class BedarfListAdapter extends BaseListAdapter {
    /**
     * Fixed at 8 by the constructor. bindItem uses it as the detail text's line cap and hides that
     * text when it is 0. rebuildItems asks for a multi-line description unless it is 1.
     */
    public final int maxLines;
    public final ChooseBedarf owner;
    /**
     * Becomes true once a sync request has been queued, so later rebuilds do not queue another. It
     * stays false while the owner has no klient, which lets a later rebuild try again.
     */
    public boolean syncRequested;
    /**
     * Ext ids of measures with an execution limit, refilled on each rebuild by isWithinLimit and
     * sent with the sync request.
     */
    public final MyArrayList ids;
    public final ChooseBedarf parentChooser;

    /**
     * The second chooser goes to the base class and serves as the Context for formatting. The
     * first supplies klient, activated position and strings, and receives the sync request.
     */
    public BedarfListAdapter(ChooseBedarf chooseBedarf, ChooseBedarf chooseBedarf2, int i) {
        super(chooseBedarf2, i);
        this.maxLines = 8;
        this.syncRequested = false;
        this.ids = new MyArrayList();
        this.parentChooser = chooseBedarf2;
        this.owner = chooseBedarf;
    }

    /**
     * Only entries of type 5 whose plan is a Verordnung-type PlanungMassnahme with a positive
     * Anzahl are limited; every other entry passes. For a limited entry the ext id is added before
     * the check, so it is collected even when the entry is rejected. Example: Anzahl 3 with 3
     * recorded executions returns false, while 2 executions return true.
     */
    public static boolean isWithinLimit(PeriodItem medicationPlanEntry, ArrayList arrayList) {
        PlanungInterface planungInterface = medicationPlanEntry.plan;
        if (planungInterface instanceof PlanungMassnahme) {
            PlanungMassnahme planungMassnahme = (PlanungMassnahme) planungInterface;
            if (medicationPlanEntry.entryType == 5 && planungMassnahme.PlanungsTyp == PlanungMassnahmeTyp.Verordnung.Id && planungMassnahme.Anzahl > 0) {
                arrayList.add(planungMassnahme.getExtId());
                if (AppServices.treeSecond.getExecutionCount(planungMassnahme.externalId) >= planungMassnahme.Anzahl) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void initViewHolder(View view, ListItemHolder listItemViewHolder, int i) {
        // Caches the row's views in the holder so bindItem can fill them without lookups on every
        // bind.
        listItemViewHolder.rootView = view.findViewById(R.id.listitem);
        listItemViewHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
        listItemViewHolder.detailText = (TextView) view.findViewById(R.id.text3);
        listItemViewHolder.labelText = (TextView) view.findViewById(R.id.text5);
        listItemViewHolder.statusText = (TextView) view.findViewById(R.id.text6);
        listItemViewHolder.hintText = (TextView) view.findViewById(R.id.text7);
        listItemViewHolder.contentLayout = (LinearLayout) view.findViewById(R.id.container);
    }

    public final void rebuildItems(int i, MyArrayList myArrayList, int mode) {
        boolean shown;
        // Layouts are registered from scratch on each rebuild: the section item first, then the
        // list item.
        layoutIds.clear();
        AppServices.myListFilter.buildThemenfeldList(i);
        addLayout(R.layout.massnahmen_list_section_item);
        addLayout(R.layout.bedarf_massnahmen_list_item);
        // Items and collected ids are both cleared, so a rebuild never keeps entries from a
        // previous input.
        clearItems();
        ArrayList arrayList = this.ids;
        arrayList.clear();
        Iterator it = ((ArrayList) myArrayList).iterator();
        while (it.hasNext()) {
            PeriodItem medicationPlanEntry = (PeriodItem) it.next();
            // isWithinLimit runs first, so a limited measure's id is collected even when the
            // access check then drops the entry.
            if (isWithinLimit(medicationPlanEntry, arrayList) && AppContext.employeeModule.canAccessStandard(medicationPlanEntry, i)) {
                PlanungInterface planungInterface = medicationPlanEntry.plan;
                if (planungInterface instanceof PlanungMassnahme) {
                    shown = DateLimit.isFreigegebenMassnahme((PlanungMassnahme) planungInterface);
                } else if (planungInterface instanceof MedikamentVerordnung) {
                    // A medication order is shown unless its release status is KeineFreigabe or
                    // FreigabeAbgelehnt; any other status counts as released.
                    int statusFreigabe = ((MedikamentVerordnung) planungInterface).StatusFreigabe;
                    shown = (statusFreigabe == PlanungItemFreigabe.KeineFreigabe.Id || statusFreigabe == PlanungItemFreigabe.FreigabeAbgelehnt.Id) ? false : true;
                } else {
                    // Plans of any other type, and a null plan, are never listed.
                    shown = false;
                }
                if (shown) {
                    addItem(1, medicationPlanEntry, false, false);
                }
            }
        }
        if (!this.syncRequested) {
            int i4 = ChooseBedarf.UNSET_VALUE;
            ChooseBedarf chooseBedarf = this.owner;
            ObjectDB objectDB = chooseBedarf.klient;
            // Without a klient nothing is queued and syncRequested stays false.
            if (objectDB != null) {
                SyncLogTrigger syncLogTrigger = SyncLogTrigger.AD_HOC_GET;
                Integer extId = objectDB.getExtId();
                // The job carries the client's ext id and every collected limit id, including
                // those of entries that were filtered out.
                Integer[] numArr = (Integer[]) arrayList.toArray(new Integer[arrayList.size()]);
                SyncLogJob syncLogJob = new SyncLogJob(syncLogTrigger, 0);
                syncLogJob.contactId = extId;
                syncLogJob.contactIds = numArr;
                chooseBedarf.queueSyncRequest(syncLogJob, false);
                this.syncRequested = true;
            }
        }
        // Decorations are computed once here for the kept items only, so bindItem does no lookups
        // of its own.
        Iterator it2 = this.items.iterator();
        while (it2.hasNext()) {
            PeriodItem medicationPlanEntry2 = (PeriodItem) it2.next();
            // maxLines is always 8 here, so the multi-line description is always requested.
            medicationPlanEntry2.styledText = medicationPlanEntry2.buildDescription(this.maxLines != 1);
            medicationPlanEntry2.styledLabel = medicationPlanEntry2.buildPeriodLabel();
            Context context = this.parentChooser;
            // Mode 2 adds medication info and needs a klient; modes 1 and 3 add count info. Any
            // other mode sets neither styledExtra nor styledSchedule in this pass.
            if (mode == 2) {
                int i5 = ChooseBedarf.UNSET_VALUE;
                if (this.owner.klient != null) {
                    applyMedikationInfo(medicationPlanEntry2, this.owner.klient.externalId, context);
                }
            } else if (mode == 1 || mode == 3) {
                applyAnzahlInfo(medicationPlanEntry2, context);
            }
        }
    }

    @Override
    public final void bindItem(Object obj, ListItemHolder listItemViewHolder, int i, int position, View view) {
        PeriodItem medicationPlanEntry = (PeriodItem) obj;
        // A null item leaves the recycled row exactly as it was.
        if (medicationPlanEntry != null) {
            listItemViewHolder.subtitleText.setText(medicationPlanEntry.buildPeriodText(getContext()));
            listItemViewHolder.detailText.setText(medicationPlanEntry.styledText);
            // The optional lines and their container are hidden first, so a recycled row does not
            // keep the previous item's extras. Each line is shown again only when its text is
            // non-empty, and the container appears if either line is.
            listItemViewHolder.contentLayout.setVisibility(View.GONE);
            listItemViewHolder.labelText.setVisibility(View.GONE);
            listItemViewHolder.statusText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(medicationPlanEntry.styledExtra)) {
                listItemViewHolder.labelText.setText(medicationPlanEntry.styledExtra);
                listItemViewHolder.labelText.setVisibility(View.VISIBLE);
                listItemViewHolder.contentLayout.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(medicationPlanEntry.styledSchedule)) {
                listItemViewHolder.statusText.setText(medicationPlanEntry.styledSchedule);
                listItemViewHolder.statusText.setVisibility(View.VISIBLE);
                listItemViewHolder.contentLayout.setVisibility(View.VISIBLE);
            }
            int maxLines = this.maxLines;
            // A maxLines of 0, or an empty description, hides the detail text entirely.
            if (maxLines == 0 || TextUtils.isEmpty(medicationPlanEntry.styledText)) {
                listItemViewHolder.detailText.setVisibility(View.GONE);
            } else {
                listItemViewHolder.detailText.setVisibility(View.VISIBLE);
                listItemViewHolder.detailText.setMaxLines(maxLines);
            }
            int i4 = ChooseBedarf.UNSET_VALUE;
            PlanungInterface planungInterface = medicationPlanEntry.plan;
            // An item counts as not synced only when its plan is an ObjectDB that reports isNew.
            boolean notSynced = planungInterface instanceof ObjectDB && ((ObjectDB) planungInterface).isNew();
            ChooseBedarf chooseBedarf = this.owner;
            // Entries not yet synced are dimmed to half opacity and get a warning in opaque red.
            // The else branch restores both for recycled views.
            if (notSynced) {
                listItemViewHolder.rootView.setAlpha(0.5f);
                IconTextBuilder iconTextBuilder = new IconTextBuilder();
                iconTextBuilder.appendColored(Color.RED, chooseBedarf.getString(R.string.warning_verordnung_nicht_synchronisiert));
                listItemViewHolder.hintText.setVisibility(View.VISIBLE);
                listItemViewHolder.hintText.setText(iconTextBuilder);
            } else {
                listItemViewHolder.rootView.setAlpha(1.0f);
                listItemViewHolder.hintText.setVisibility(View.GONE);
                listItemViewHolder.hintText.setText("");
            }
            // Styles the row according to whether its position matches the owner's activated
            // position.
            applySelectionStyle(position, chooseBedarf.activatedPosition, 0, view);
        }
    }

    /**
     * For a Verordnung-type measure with a positive Anzahl, sets styledExtra to the count string
     * formatted from Anzahl and the recorded execution count; for example, Anzahl 5 with 2
     * executions formats 5 and 2. Any other measure still gets styledExtra overwritten, with an
     * empty span. A null plan leaves it untouched.
     */
    public static void applyAnzahlInfo(PeriodItem medicationPlanEntry, Context context) {
        // The cast assumes the plan is a PlanungMassnahme.
        PlanungMassnahme planungMassnahme = (PlanungMassnahme) medicationPlanEntry.plan;
        if (planungMassnahme == null) {
            return;
        }
        IconTextBuilder iconTextBuilder = new IconTextBuilder();
        if (planungMassnahme.PlanungsTyp == PlanungMassnahmeTyp.Verordnung.Id && planungMassnahme.Anzahl > 0) {
            iconTextBuilder.append(context.getString(R.string.info_behandlungspflege_anzahl, Integer.valueOf(planungMassnahme.Anzahl), Integer.valueOf(AppServices.treeSecond.getExecutionCount(planungMassnahme.externalId))));
        }
        medicationPlanEntry.styledExtra = SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * Fills styledExtra with the amount given so far, colored against Menge24. When single doses
     * need a pause, it also fills styledSchedule with the next allowed time. A null plan returns
     * without changes.
     */
    public static void applyMedikationInfo(PeriodItem medicationPlanEntry, Integer klientId, Context context) {
        MedikamentVerordnung medikamentVerordnung = (MedikamentVerordnung) medicationPlanEntry.plan;
        if (medikamentVerordnung == null) {
            return;
        }
        MedikamentNachBedarfValues medikamentNachBedarfValues = new MedikamentNachBedarfValues(medikamentVerordnung);
        // The summed amount is stored in hundredths, so a sum of 150 becomes 1.5.
        double sumMedikamentAnzahl = EinsatzManager.sumMedikamentAnzahl(MyDateTime.getCurrentDateTime(), klientId, medikamentVerordnung.getExtId()) / 100.0d;
        MedikamentFormatterBase medikamentVerordnungFormatter = new PlanungZeitFactory(medikamentVerordnung).getMedikamentVerordnungFormatter(context);
        // Start offset of the color span: the label's length plus one for the space that joinArray
        // puts after it.
        int length = context.getString(R.string.info_medikation_verabreicht).length() + 1;
        // With nothing given yet, no amount line is built and styledExtra keeps whatever it held.
        if (sumMedikamentAnzahl > 0.0d) {
            IconTextBuilder iconTextBuilder = new IconTextBuilder();
            iconTextBuilder.appendDrawable(ViewUtils2.getIconDrawable(R.id.icon_medikation_24, context));
            iconTextBuilder.append(TextFormatUtils.joinArray(" ", new String[]{context.getString(R.string.info_medikation_verabreicht), Double.toString(sumMedikamentAnzahl), medikamentVerordnungFormatter.toEinheitString()}));
            int color = ContextCompat.getColor(context, R.color.material_Green);
            double d = medikamentNachBedarfValues.Menge24;
            // Green by default. With a positive Menge24, an equal amount turns orange and a larger
            // one turns the medi_btm color; for example, Menge24 2.0 with 2.0 given is orange and
            // 2.5 is medi_btm. A Menge24 of 0 or less keeps green.
            if (d > 0.0d) {
                if (sumMedikamentAnzahl == d) {
                    color = ContextCompat.getColor(context, R.color.material_Orange);
                } else if (sumMedikamentAnzahl > d) {
                    color = ContextCompat.getColor(context, R.color.medi_btm);
                }
            }
            iconTextBuilder.setSpan(new ForegroundColorSpan(color), length, iconTextBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            medicationPlanEntry.styledExtra = SpannableString.valueOf(iconTextBuilder);
        }
        if (medikamentNachBedarfValues.PauseEinzelgaben) {
            int i = medikamentNachBedarfValues.PauseStunden;
            if (i > 0) {
                IconTextBuilder iconTextBuilder2 = new IconTextBuilder();
                iconTextBuilder2.appendDrawable(ViewUtils2.getIconDrawable(R.id.icon_hnr_einsetzbar, context));
                MyDateTime lastDurchfuehrungTime = EinsatzManager.getLastDurchfuehrungTime(null, klientId, EinsatzItemTyp.Medikament, medikamentVerordnung.getExtId());
                // The next time is shown only when a last administration exists and fewer minutes
                // than PauseStunden have passed since it. The last time is then moved forward by
                // that value: with a value of 240 and a dose 100 minutes ago, the next time is 240
                // minutes after that dose.
                if (!MyDateTime.isNullOrEmpty(lastDurchfuehrungTime) && new Zeitraum(lastDurchfuehrungTime, MyDateTime.getCurrentDateTime()).getDauerMinuten() < i) {
                    // addMinutes changes the fetched time object in place before it is formatted.
                    lastDurchfuehrungTime.addMinutes(i);
                    iconTextBuilder2.append(context.getString(R.string.info_medikation_naechste_gabe, " ", TextFormatUtils.formatTodayAt(lastDurchfuehrungTime)));
                    medicationPlanEntry.styledSchedule = SpannableString.valueOf(iconTextBuilder2);
                }
            }
        }
        if (TextUtils.isEmpty(medikamentVerordnung.Massnahme)) {
            return;
        }
        new IconTextBuilder();
    }
}
