/*
 * Lists one client's Verordnung records (Auftrag, Verordnung, Periodische Leistung, Angebot) and
 * starts AuftragEdit to create or open them. restoreListState rebuilds the adapter from storage,
 * either for every type or only for the type chosen in artFilter, and attaches each record's
 * Leistungen. artFilter comes from a user setting in loadFilterSettings, is changed through
 * onFilterResult and is written back by saveFilterSettings. New records are started from the speed
 * dial or menu with request code 1002, and opened records use 1001. After a successful return,
 * handleActivityResult reloads the list and selects the record whose id the editor sent back.
 */
package de.peltevia.vivendimobil.gui.angebote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.FilterTree;
import unnamed.KlientAuftragListAdapter;
import unnamed.AppContext;
import unnamed.PrescriptionRules;
import unnamed.SearchableListFragment;
import unnamed.SyncItemState;
import unnamed.TinkDispatcher;
import unnamed.ViewUtils2;

public class KlientAuftraege  extends SearchableListFragment
{
    /**
     * Stands for "no type restriction"; restoreListState treats any value other than 1 to 4 the
     * same way.
     */
    public static final int NO_ART_FILTER = 0;
    /**
     * Created the first time restoreListState runs with a klient; removeObject and
     * handleActivityResult use it without a null check, so they rely on that call having happened
     * first.
     */
    public KlientAuftragListAdapter auftragAdapter = null;

    /**
     * Values 1 to 4 select Auftrag, Verordnung, PeriodischeLeistung and Angebot in
     * restoreListState; any other value shows all types.
     */
    public int artFilter = NO_ART_FILTER;

    @Override
    public final boolean isSearchable()
    {
        // Search is offered only while the prescription module's flag is set.
        return AppContext.prescriptionModule.isFlagSet();
    }

    @Override
    public final void onResumeList()
    {
        updateKlientTitle(getString(R.string.klient_angebot), true);
        // Registers this fragment as the item click handler and sets up long clicks before the
        // base class resumes the list.
        this.getListView().setOnItemClickListener(this);
        this.setupLongClickListener();
        super.onResumeList();
    }

    @Override
    public final void removeObject(ObjectDB objectDB) {
        // A null object is ignored; any other object is cast to Verordnung, so only records from
        // this list may be passed in.
        if (objectDB != null) {
            PrescriptionRules prescriptionRules = AppContext.prescriptionModule;
            Verordnung ver = (Verordnung)objectDB;
            // Removal only happens when canCreateOffer allows it for this record; otherwise both
            // storage and the list stay unchanged.
            if (prescriptionRules.canCreateOffer(ver)) {
                // The record is not deleted here; it is saved with ModFlag 3, and only the adapter
                // entry is dropped.
                ver.ModFlag = 3;
                AppServices.jkFilterMain.saveRecord(ver, true);
                this.auftragAdapter.remove(ver);
                // Without this notification the removed row would stay visible until the next
                // reload.
                this.auftragAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel still reloads the list,
        // but keeps the previous activated position.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // 1002 comes from handleMenuItem, where a new record is created; the editor
                    // returns its id, and a missing extra yields 0.
                    case 1002:
                        this.restoreListState();
                        this.activatedPosition = this.auftragAdapter.positionOfId(data.getIntExtra("IN_PARAM_AUFTRAG_ID", 0));
                        this.selectPosition(this.activatedPosition, true);
                        break;
                    case 1001:
                        // 1001 comes from onSingleItemClick. Here the position is looked up in the
                        // list as it is after the reload.
                        this.restoreListState();
                        this.activatedPosition = this.auftragAdapter.positionOfId(data.getIntExtra("IN_PARAM_AUFTRAG_ID", 0));
                        this.selectPosition(this.activatedPosition, true);
                        break;
                }
                break;
            case RESULT_CANCELED:
                this.restoreListState();
        }
        // Every result, including codes not matched above, is also passed on to onActivityResult
        // after the list handling.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void loadFilterSettings(boolean force)
    {
        // A missing setting shows all types.
        artFilter = AppServices.userSettingsWriter.getIntSetting(NO_ART_FILTER,
                        UserSetting.UserSettingType.KlientAuftraegeVerordnungArt);
    }

    @Override
    public final void saveFilterSettings()
    {
        // Writes to the same setting type that loadFilterSettings reads, so the chosen type
        // survives a restart of the screen.
        AppServices.userSettingsWriter.saveIntSetting(artFilter,
                UserSetting.UserSettingType.KlientAuftraegeVerordnungArt);
    }

    // the Auftrag item is always offered (the others need prescription access)
    @Override
    public final boolean supportsSpeedDial()
    {
        return true;
    }

    @Override
    public final void onItemsCleared(SpeedDialView speedDialView)
    {
        // canView gates the Verordnung and Angebot items, and hasActiveGroupPrescription gates
        // Periodische Leistung.
        PrescriptionRules prescriptionRules = AppContext.prescriptionModule;

        if (prescriptionRules.canView())
        {
            // The Verordnung item only appears when at least one Verordnungsart entry exists.
            if (DaoHolderMain.globalInitVerordnungsArtDao.findAll().size() > 0)
            {
                addActionItem(speedDialView, R.id.klient_auftrag_verordnung,
                        VerordnungArt.Verordnung.toString(),
                        ViewUtils2.createBadgeDrawable(this, VerordnungArt.Verordnung.getColorId(), VerordnungArt.Verordnung.getKuerzel()),
                        this.getResources().getColor(R.color.white));
            }
        }

        // Items are added in this order: Verordnung, Auftrag, Angebot, Periodische Leistung, each
        // shown with a badge in its type colour and short name.
        addActionItem(speedDialView, R.id.klient_auftrag_auftrag, VerordnungArt.Auftrag.toString(),
                ViewUtils2.createBadgeDrawable(this, VerordnungArt.Auftrag.getColorId(), VerordnungArt.Auftrag.getKuerzel()),
                this.getResources().getColor(R.color.white));

        if (prescriptionRules.canView())
        {
            addActionItem(speedDialView, R.id.klient_auftrag_angebot, VerordnungArt.Angebot.toString(),
                    ViewUtils2.createBadgeDrawable(this, VerordnungArt.Angebot.getColorId(), VerordnungArt.Angebot.getKuerzel()),
                    this.getResources().getColor(R.color.white));
        }
        if (prescriptionRules.hasActiveGroupPrescription())
        {
            addActionItem(speedDialView, R.id.klient_auftrag_periodische_leistung, VerordnungArt.PeriodischeLeistung.toString(),
                    ViewUtils2.createBadgeDrawable(this, VerordnungArt.PeriodischeLeistung.getColorId(), VerordnungArt.PeriodischeLeistung.getKuerzel()),
                    this.getResources().getColor(R.color.white));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The list layout must be attached before the title and filters are set up on it.
        this.onAttachedLayout(R.layout.base_list);
        this.setTitleAndSubtitleText(getString(R.string.klient_angebot), "");
        initFilters();
    }

    @Override
    public final void refreshView()
    {
        this.refreshList(true);
    }

    @Override
    public final void restoreListState()
    {
        // Without a klient nothing is loaded, but the base class restoreListState below still
        // runs.
        if (klient != null)
        {
            if (this.auftragAdapter == null)
            {
                int listItem = R.layout.klient_auftrag_list_item;
                this.auftragAdapter = new KlientAuftragListAdapter(this, this, listItem);
                // The row filter is set before the adapter is attached to the list.
                this.auftragAdapter.rowFilter = AppContext.prescriptionModule;
                this.setListAdapter(this.auftragAdapter);
            }
            DaoListAdapter adapter = this.auftragAdapter;
            int klientId = klient.externalId;

            // Filterwert auf die Verordnungsart abbilden, ohne Treffer alle Arten
            VerordnungArt art;
            switch (artFilter)
            {
                case 1:
                    art = VerordnungArt.Auftrag;
                    break;
                case 2:
                    art = VerordnungArt.Verordnung;
                    break;
                case 3:
                    art = VerordnungArt.PeriodischeLeistung;
                    break;
                case 4:
                    art = VerordnungArt.Angebot;
                    break;
                default:
                    art = null;
                    break;
            }

            // Items are cleared and refilled on every call, so the list always reflects what
            // storage returns now.
            adapter.items.clear();
            // Example: artFilter 3 queries getVerordnungenByArt(klientId, PeriodischeLeistung),
            // while artFilter 0 or 7 falls through to getEntitiesForKlient(klientId) for all
            // types.
            for (Verordnung verordnung : art == null ? (java.util.List<Verordnung>) AppServices.jkFilterMain.getEntitiesForKlient(klientId)
                    : AppServices.jkFilterMain.getVerordnungenByArt(klientId, art))
            {
                (verordnung.Leistungen = new MyArrayList<>()).addAll(AppServices.verordLeistHandler.getLeistungenForVerordnung(verordnung.externalId));
                adapter.items.add(verordnung);
            }
            // Committed once, after all records and their Leistungen are in place.
            adapter.commitNewItem();
        }

        super.restoreListState();
    }

    @Override
    public final int getFilterBarLayout() {return R.layout.filterbar_chips_single;}

    @Override
    public final boolean handleMenuItem(int itemId)
    {
        // Each of the four speed-dial ids opens AuftragEdit with the klient id and the type id but
        // no record id, under request code 1002; any other id goes to the base class.
        if (itemId == R.id.klient_auftrag_angebot)
        {
            Intent detailIntent = new Intent(this, AuftragEdit.class);
            detailIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            detailIntent.putExtra("IN_PARAM_AUFTRAG_ART", VerordnungArt.Angebot.Id);
            this.startActivityWithRequestCode(1002, detailIntent);
            return true;
        }
        else if (itemId == R.id.klient_auftrag_verordnung)
        {
            Intent detailIntent = new Intent(this, AuftragEdit.class);
            detailIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            detailIntent.putExtra("IN_PARAM_AUFTRAG_ART", VerordnungArt.Verordnung.Id);
            this.startActivityWithRequestCode(1002, detailIntent);
            return true;
        }
        else if (itemId ==  R.id.klient_auftrag_auftrag)
        {
            Intent detailIntent = new Intent(this, AuftragEdit.class);
            detailIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            detailIntent.putExtra("IN_PARAM_AUFTRAG_ART", VerordnungArt.Auftrag.Id);
            this.startActivityWithRequestCode(1002, detailIntent);
            return true;
        }
        else if (itemId ==  R.id.klient_auftrag_periodische_leistung)
        {
            Intent detailIntent = new Intent(this, AuftragEdit.class);
            detailIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            detailIntent.putExtra("IN_PARAM_AUFTRAG_ART", VerordnungArt.PeriodischeLeistung.Id);
            this.startActivityWithRequestCode(1002, detailIntent);
            return true;
        }
        return super.handleMenuItem(itemId);
    }

    @Override
    public final boolean isEditable()
    {
        return AppContext.prescriptionModule.canView();
    }

    @Override
    public final FilterTree createFilterConfig()
    {
        FilterTree tree = new FilterTree();

        // The single group-by filter starts checked, and its context carries the current artFilter
        // value.
        AssessmentAnswerTask groupByFilter = new AssessmentAnswerTask(0, 0, this.getString(R.string.filter_view_group_by), true);
        ((SyncItemState) groupByFilter.payload).checked = true;
        groupByFilter.context = artFilter;
        tree.addFilter(groupByFilter, new TinkDispatcher(21), this);

        return tree;
    }

    @Override
    public final void onFilterResult(int filterId, MyArrayList values) {
        // Reset to 0 first, so an empty result shows all types; otherwise the first value is used,
        // e.g. [4] selects Angebot, and it must be an Integer.
        artFilter = 0;

        if (values.size() > 0)
        {
            artFilter = (Integer) values.get(0);
        }
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id)
    {
        this.selectPosition(position, false);
        Verordnung x = (Verordnung) this.getListView().getItemAtPosition(position);

        if (x != null)
        {
            Intent detailIntent = new Intent(this, AuftragEdit.class);
            detailIntent.putExtra("IN_PARAM_AUFTRAG_ID", x.externalId);
            detailIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            // The editor opens read-only under the same canView check that isEditable uses.
            detailIntent.putExtra("IN_PARAM_READONLY", !AppContext.prescriptionModule.canView());
            // The type id is derived from the stored VerordnungsArt value through getByValue.
            detailIntent.putExtra("IN_PARAM_AUFTRAG_ART", VerordnungArt.getByValue(x.VerordnungsArt).Id);

            // 1001 lets handleActivityResult reselect this record after the reload.
            this.startActivityWithRequestCode(1001, detailIntent);
        }
    }
}
