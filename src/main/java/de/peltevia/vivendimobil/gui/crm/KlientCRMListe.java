/*
 * Lists the CRM contacts of the current client, filtered by status class and group, and opens the
 * contact editor for new or tapped entries. restoreListState is the central path: it reads the
 * client's contacts from the DAO and attaches their contact types. It then drops contacts whose
 * deletion is queued for export, that fail the access check or group filter, or that fall outside
 * the status filter, and sorts and shows the rest. When the result is empty and no refresh is
 * running, it starts a background sync through requestSync. The filter bar from createFilterConfig
 * reports back through onFilterResult into statusFilter and groupFilter, and editor results with
 * request codes 3001 and 3002 reload the list.
 */
package de.peltevia.vivendimobil.gui.crm;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AccessRightChecker;
import unnamed.AccessRights;
import unnamed.AssessmentAnswerTask;
import unnamed.ClientCrmListAdapter;
import unnamed.FilterDefaults;
import unnamed.TinkDispatcher;
import unnamed.FilterTree;
import unnamed.AppContext;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncItemState;
import unnamed.SyncLogJob;
import unnamed.SyncResult;
import unnamed.SyncType;
import de.peltevia.vivendimobil.data.classes.ExportData;

/**
 * Klienten CRM list; each row shows a CRM contact
 */
public class KlientCRMListe extends SwipeRefreshListFragment {
    public static final int FILTER_NONE = 0;

    public ClientCrmListAdapter listAdapter = null;

    /**
     * Number of preview lines per row, handed to the adapter as maxPreviewLines. The default is 3;
     * handleMenuItem sets 0 to hide the preview and 999 to show all lines.
     */
    public int pageSize = 3;
    /**
     * Status class to show: 0 is open or in progress, 1 is done, and 2 shows all (see
     * restoreListState).
     */
    public int statusFilter = 0;
    /**
     * Group id whose valid categories a contact's category must be among. A value of 0 means no
     * group restriction.
     */
    public int groupFilter = 0;

    @Override
    public final void requestSync(boolean isUserInstigated) {
        // A user's pull-to-refresh and an automatic fetch are logged with different triggers.
        SyncLogTrigger reason = isUserInstigated ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;

        // The job carries the client id and a one-element array holding the client's external id
        // as resolved by the client DAO.
        Integer[] ids = new Integer[1];
        Integer klientId = klient.externalId;
        SyncLogJob job = new SyncLogJob(reason, 1);
        job.contactId = klientId;
        ids[0] = AppServices.klientDao.toExtIdOrNull(klientId);
        job.contactIds = ids;
        startSync(job);
    }

    @Override
    public final boolean needsRefresh(SyncResult state) {
        // A null state never triggers a refresh. Otherwise either the base rule or any positive
        // result code does.
        return state != null && (super.needsRefresh(state) || (state.getResultCode() > 0));
    }

    @Override
    public final void onResumeList() {
        updateKlientTitle(getString(R.string.klient_crmkontakte), true);
        getItemListView().setOnItemClickListener(this);
        super.onResumeList();
    }

    @Override
    public final void removeObject(ObjectDB object) {
        if (object instanceof CRMKontakt) {
            CRMKontakt massnahme = (CRMKontakt) object;

            // ModFlag 3 marks the contact deleted locally, and the export entry with state 3
            // queues the deletion for the next sync. restoreListState hides contacts that have
            // such an entry.
            massnahme.ModFlag = 3;
            FilterDefaults.crmKontaktDao.saveCrmKontakt(massnahme, true);

            AppServices.leistungFilter.enqueueExport(new ExportData(massnahme.externalId, SyncType.CRMKontakt, 3));
            // Update UI
            listAdapter.remove(massnahme);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityResultReceived(int id, int resultCode, Intent data) {
        // Any progress indicator is hidden first, and the result is also passed on to
        // onActivityResult.
        hideProgress();

        onActivityResult(id, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Code 3002 comes back from editing an existing contact and 3001 from creating one.
            // Both reload the list and select the row whose id equals Global.resetCount.
            if (id == 3002) {
                restoreListState();

                selectPosition(listAdapter.positionOfId(Global.resetCount), true);
            } else if (id == 3001) {
                restoreListState();

                selectPosition(listAdapter.positionOfId(Global.resetCount), true);
            }
        }
    }

    @Override
    public final void loadFilterSettings(boolean askIfNew) {
        // Only the preview line count is persisted, with 3 as the default. statusFilter and
        // groupFilter start at 0 in each new instance.
        pageSize = AppServices.UserSettingsWriter.getIntSetting(3,
                UserSetting.UserSettingType.UebergabeBuchVorschauLines);
    }

    @Override
    public final void saveFilterSettings() {
        AppServices.UserSettingsWriter.saveIntSetting(pageSize,
                UserSetting.UserSettingType.UebergabeBuchVorschauLines);
    }

    @Override
    public final void onCreate(Bundle savedInstancedState) {
        super.onCreate(savedInstancedState);

        setContentLayout(R.layout.base_pull_to_refresh);

        // The speed dial is shown only when the CRM module grants the create right.
        if (AppContext.crmModule.canCreate()) {
            setViewVisibility(getSpeedDialId(), View.VISIBLE);
        } else {
            setViewVisibility(getSpeedDialId(), View.GONE);
        }
        initKlientList();
        setEmptyText(R.string.empty_crm_kontakte);
        setupLongClickListener();

        initContent();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.uebergabebuch_liste_menu, menu);

        // The evaluation entry of the inflated menu is hidden here, and returning true keeps the
        // menu shown.
        menu.findItem(R.id.evaluation_option_menu).setVisible(false);

        super.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
    public final void onSpeedDialDetached() {
        // A new contact opens the editor editable and without a contact id; its 3001 result
        // reloads the list.
        Intent intent = new Intent(KlientCRMListe.this, CRMKontakteEdit.class);

        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        intent.putExtra("IN_PARAM_READONLY", false);

        startActivityWithRequestCode(3001, intent);
    }

    @Override
    public final void restoreListState() {
        if (null != klient) {
            // The adapter is created once and then reused. Every call clears and refills its
            // items.
            if (null == listAdapter) {
                listAdapter = new ClientCrmListAdapter(KlientCRMListe.this, KlientCRMListe.this, R.layout.klient_crm_item);

                setListAdapter(listAdapter);
            }
            listAdapter.maxPreviewLines = pageSize;
            listAdapter.notifyDataSetChanged();

            DaoListAdapter adapter = listAdapter;
            int klientId = klient.externalId;
            int group = groupFilter;
            int status = statusFilter;
            adapter.items.clear();

            ArrayList args = new ArrayList<>();
            args.add("" + klientId);
            // Contacts are queried by client id, passed as a string parameter.
            ArrayList kontakte = FilterDefaults.crmKontaktDao.queryRaw("KlientId=?",
                    (String[]) args.toArray(new String[args.size()]));
            for (CRMKontakt kontakt : (ArrayList<CRMKontakt>) kontakte) {
                // Contact types are attached before filtering, so every loaded contact gets them,
                // including those skipped later.
                kontakt.KontaktTypen = AppServices.kontaktTypRepository.findByKontaktId(kontakt.getExtId());
            }

            MyArrayList categories = new MyArrayList<>();
            // These are the categories valid for the group filter. They are consulted only when
            // groupFilter is not 0.
            categories.addAll(AppServices.globalInitCrmKategorienFilter.findValidByBereich(group));

            for (CRMKontakt kontakt : (ArrayList<CRMKontakt>) kontakte) {
                // A contact whose deletion is queued (removeObject) stays stored until the sync,
                // but is no longer listed
                ExportData export = AppServices.leistungFilter.findByTypeAndKey(SyncType.CRMKontakt, kontakt.externalId);
                if (export != null && export.ExportModState == 3) {
                    continue;
                }
                // Access check on the contact's group and the group filter
                if (!AccessRightChecker.isAccessPermitted(AccessRights.getRights(BenutzerRecht.ActionEnum.CrmGruppenPflegebed),
                        AppServices.groupListFilter.findGlobalInit(kontakt.Kategorie))
                        || group != 0 && categories.find(kontakt.Kategorie) == null) {
                    // A contact is skipped when the CrmGruppenPflegebed right does not permit the
                    // group found for its category. It is also skipped when a group filter is set
                    // and its category is not among that group's valid categories.
                    continue;
                }
                // Status filter 2 shows all contacts
                if (status != 2) {
                    // Status classes: offen and Bearbeitung count as 0, erledigt as 1, and every
                    // other status as 2. For example, with statusFilter 1 an erledigt contact
                    // (class 1) is kept and an offen one (class 0) is skipped. With filter 2 this
                    // whole block is bypassed.
                    int statusClass = 0;
                    int kontaktStatus = kontakt.Status;
                    if (kontaktStatus != CRMKontakt.eStatus.offen.ordinal() && kontaktStatus != CRMKontakt.eStatus.Bearbeitung.ordinal()) {
                        statusClass = kontaktStatus == CRMKontakt.eStatus.erledigt.ordinal() ? 1 : 2;
                    }
                    if (statusClass != status) {
                        continue;
                    }
                }
                adapter.items.add(kontakt);
            }
            // Collections.sort needs CRMKontakt to be Comparable; its natural order decides the
            // row order.
            Collections.sort(adapter.items);
            adapter.commitNewItem();
            adapter.notifyDataSetChanged();

            // An empty list with no refresh running triggers a sync that is not user-instigated,
            // with progress shown until a result arrives.
            if (listAdapter.getCount() == 0 && !isAnyRefreshing()) {
                showProgress();
                requestSync(false);
            }
        }
        super.restoreListState();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_single;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean handleMenuItem(int action) {
        // The add action is consumed without doing anything here. Each line option sets pageSize
        // and rebuilds the list so the adapter gets the new maxPreviewLines; the value is
        // persisted only through saveFilterSettings.
        if (action == R.id.buttonAdd) {
            return true;
        } else if (action == R.id.massnahmen_list_line_gone) {
            pageSize = 0;
            restoreListState();

            return true;
        } else if (action == R.id.massnahmen_list_line_1) {
            pageSize = 1;
            restoreListState();

            return true;
        } else if (action == R.id.massnahmen_list_line_2) {
            pageSize = 2;
            restoreListState();

            return true;
        } else if (action == R.id.massnahmen_list_line_3) {
            pageSize = 3;
            restoreListState();

            return true;
        } else if (action == R.id.massnahmen_list_line_alle) {
            pageSize = 999;
            restoreListState();

            return true;
        }

        return super.handleMenuItem(action);
    }

    /**
     * Create filter bar
     */
    @Override
    public final FilterTree createFilterConfig() {
        FilterTree filterTree = new FilterTree();
        TinkDispatcher factory = null;

        // Filter ids 0 (status) and 1 (group) are the filterType values that onFilterResult
        // switches on. Each entry's context carries the current selection.
        AssessmentAnswerTask statusEntry = new AssessmentAnswerTask(0, 0,
                getString(R.string.filter_view_nach_status), true);

        ((SyncItemState) statusEntry.payload).level = 2;
        statusEntry.context = statusFilter;

        factory = new TinkDispatcher(23);
        filterTree.addFilter(statusEntry, factory, this);

        // Mit Gruppe filtern
        AssessmentAnswerTask groupEntry = new AssessmentAnswerTask(1, 0,
                getString(R.string.filter_view_gruppe), true);

        groupEntry.context = groupFilter;
        factory = new TinkDispatcher(24);
        filterTree.addFilter(groupEntry, factory, this);

        return filterTree;
    }

    @Override
    public final boolean supportsSpeedDial() {
        // Speed dial support follows the edit right, while its visibility in onCreate follows the
        // create right.
        return AppContext.crmModule.canEdit();
    }

    @Override
    public final void onFilterResult(int filterType, MyArrayList result) {
        // An empty result resets the filter to 0; otherwise the first element, an Integer, becomes
        // the filter value. Other filter types are ignored.
        switch (filterType) {
            case 0:
                statusFilter = 0;
                if (result.size() > 0) {
                    statusFilter = (Integer) result.get(0);
                }
                break;
            case 1:
                groupFilter = 0;
                if (result.size() > 0) {
                    groupFilter = (Integer) result.get(0);
                }
                break;
        }
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        // The row is selected first. The editor then opens only for a non-null item while a client
        // is set, with read-only decided per contact by the CRM module, and its 3002 result
        // reloads the list.
        selectPosition(position, false);

        CRMKontakt contact = (CRMKontakt) getItemListView().getItemAtPosition(position);

        if (contact != null) {
            if (null != klient) {
                Intent intent = new Intent(KlientCRMListe.this, CRMKontakteEdit.class);

                intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
                intent.putExtra("IN_PARAM_HNR_DEVICE_ZUORD_ID", contact.externalId);
                intent.putExtra("IN_PARAM_STATUS", contact.Status);
                intent.putExtra("IN_PARAM_READONLY", AppContext.crmModule.isReadOnly(contact));

                startActivityWithRequestCode(3002, intent);
            }
        }
    }
}
