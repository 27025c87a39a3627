/*
 * Shows a non-searchable list of medication prescriptions for a client, limited by the
 * prescription ids and period id passed in the intent. onCreate reads those extras.
 * restoreListState creates the MassnahmenListAdapter or reloads it with them and reselects the
 * last opened item. Tapping an item opens MedikamentEdit under request code 5001, and the result
 * either rebuilds the menu or reloads the list. The preview line count is loaded from and saved to
 * a user setting and is changed through the options menu. bind shows a per-item popup menu whose
 * watch and edit actions are handled in onContextAction.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Menu;
import android.view.View;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.AppHelpers;
import unnamed.ContextMenuBuilder;
import unnamed.FilterDefaults;
import unnamed.IconTextBuilder;
import unnamed.MassnahmenListAdapter;
import unnamed.PeriodItem;
import unnamed.SearchableListFragment;
import unnamed.SyncResult;
import unnamed.ViewBinder;

public class PlanungMassnahmeMedikamentList extends SearchableListFragment implements ViewBinder
{
    /**
     * Holds the item last opened through editItemAt; restoreListState uses it to find and reselect
     * that row after a reload.
     */
    public PeriodItem selectedItem = null;
    public MassnahmenListAdapter adapter = null;
    /**
     * Number of preview lines chosen in the menu: 0, 1, 2, 3, or 999 for the "alle" entry.
     */
    public int previewLines = 3;
    /**
     * Stays null when the extra is absent or holds no list; it is passed to the adapter as is.
     */
    public MyArrayList verordnungIds;
    /**
     * Keeps the int default 0 when the extra is absent.
     */
    public int zeitraumId;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.planung_massnahme_list);
        setTitleAndSubtitleText(getString(R.string.klient_massnahmen_planung), "");

        AppHelpers.logUserAction("MassmahmenplanMedikamenteVerdichtet");

        if (getIntent().hasExtra("IN_PARAM_MEDI_VERORDNUNGEN"))
        {
            ArrayList list =  getIntent().getParcelableArrayListExtra("IN_PARAM_MEDI_VERORDNUNGEN");
            if(list != null)
            {
                verordnungIds = new MyArrayList();
                for (Object id : list)
                {
                    // Each element is cast to Integer, so a list holding anything else throws
                    // ClassCastException here.
                    verordnungIds.add((Integer) id);
                }
            }
        }

        if (getIntent().hasExtra("IN_PARAM_ZEITRAUM_ID"))
        {
            zeitraumId = getIntent().getIntExtra("IN_PARAM_ZEITRAUM_ID", 0);
        }

        setRefreshEnabled(false);

        setEmptyText(R.string.empty_planung_massnahme);
    }

    @Override
    public final boolean needsRefresh(SyncResult dataModel)
    {
        // Always asks for a refresh, whatever the sync result.
        return true;
    }

    @Override
    public final void updateKlientTitle(String title, boolean update)
    {
        // The base class is always called with update set to true, regardless of the argument.
        super.updateKlientTitle(title, true);

        // set the headerText
        IconTextBuilder headerText = new IconTextBuilder();
        headerText.append(klient.toNameVorname());
        // On tablets, the header shows name and risk markers, and the passed title becomes the
        // subtitle. On phones, the risk markers become the subtitle and the title string is not
        // shown.
        if (isTablet())
        {
            headerText.append(klient.toRisikoMerkmale(getBaseContext()));
            headerText.appendIcon(R.id.icon_choose_klient);
            setTitleAndSubtitle(SpannableString.valueOf(headerText), new SpannableString(title));
        }
        else
        {
            headerText.appendIcon(R.id.icon_choose_klient);
            setTitleAndSubtitle(SpannableString.valueOf(headerText), SpannableString.valueOf(klient.toRisikoMerkmale(getBaseContext())));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.massnahmen_liste_menu, menu);

        // The report, sort and evaluation entries are hidden before the base class processes the
        // menu.
        menu.findItem(R.id.massnahmen_list_report).setVisible(false);

        menu.findItem(R.id.klient_massnahme_sort).setVisible(false);
        menu.findItem(R.id.evaluation_option_menu).setVisible(false);

        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onItemsCleared(SpeedDialView speedDialView)
    {
    }

    @Override
    public final void onResumeList()
    {
        updateKlientTitle(getString(R.string.klient_massnahmen_planung), true);

        // Routes row clicks to this fragment so that they reach onSingleItemClick.
        getListView().setOnItemClickListener(this);
        ((PinnedSectionListView) getListView()).setShadowVisible(false);

        super.onResumeList();
    }

    @Override
    public final boolean handleMenuItem(int menuItemId)
    {
        if (menuItemId == R.id.buttonAdd)
        {
            // The add item is consumed without opening anything.
            return true;
        }
        else if (menuItemId == R.id.massnahmen_list_line_gone)
        {
            // Each preview option stores its line count and reloads the list through
            // restoreListState.
            previewLines = 0;
            restoreListState();
            return true;
        }
        else if (menuItemId == R.id.massnahmen_list_line_1)
        {
            previewLines = 1;
            restoreListState();
            return true;
        }
        else if (menuItemId == R.id.massnahmen_list_line_2)
        {
            previewLines = 2;
            restoreListState();
            return true;
        }
        else if (menuItemId == R.id.massnahmen_list_line_3)
        {
            previewLines = 3;
            restoreListState();
            return true;
        }
        else if (menuItemId == R.id.massnahmen_list_line_alle)
        {
            previewLines = 999;
            restoreListState();
            return true;
        }

        return super.handleMenuItem(menuItemId);
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // After a successful edit only the menu is rebuilt; after a cancel the list is
            // reloaded. Both cases are then forwarded to onActivityResult.
            invalidateOptionsMenu();
        }
        else if(resultCode == RESULT_CANCELED)
        {
            restoreListState();
        }
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void restoreListState()
    {
        // The adapter is created once, with this fragment as its action listener; later calls only
        // reload the prescriptions for the same period and ids.
        if (adapter == null)
        {
            adapter = new MassnahmenListAdapter(this, R.layout.massnahmen_list_item);
            adapter.loadVerordnungen(zeitraumId, verordnungIds);
            adapter.actionListener = this;
            setListAdapter(adapter);
        }
        else
        {
            adapter.loadVerordnungen(zeitraumId, verordnungIds);
        }

        adapter.notifyDataSetChanged();

        if (selectedItem != null)
        {
            // If the selected item is no longer in the list, position 1 is used instead. That
            // position is then selected again.
            activatedPosition = adapter.getPosition(selectedItem);
            // If the selected item is missing after the reload, getPosition returns -1, and
            // position 1 is used instead.
            if (activatedPosition == -1)
            {
                activatedPosition = 1;
            }
            selectPosition(activatedPosition, false);
        }

        super.restoreListState();
    }

    public final void editItemAt(int position)
    {
        // selectedItem is cleared first, so a position at or beyond the adapter count opens
        // nothing.
        selectedItem = null;
        if (adapter.getCount() > position)
        {
            selectedItem = (PeriodItem) getListView().getItemAtPosition(position);
            activatedPosition = position;
        }
        if (selectedItem != null)
        {
            MedikamentVerordnung verordnung = AppServices.valueFilter.findById(selectedItem.specialId);
            Intent intent = new Intent(this, MedikamentEdit.class);
            intent.putExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", selectedItem.specialId);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            // The edit screen is read-only whenever the medication module reports the prescription
            // as not editable.
            intent.putExtra("IN_PARAM_READONLY", AppContext.medicationPrescriptionModule.isNotEditable(verordnung));
            startActivityWithRequestCode(5001, intent);
        }
    }

    @Override
    public final boolean isSearchable()
    {
        return false;
    }

    @Override
    public final void updateTitle()
    {
        super.updateTitle();
        if (actionMode != null)
        {
            actionMode.setTitle(getString(R.string.massnahmen_list_sortierung));
        }
    }

    @Override
    public final int getContextMenuId()
    {
        return R.menu.massnahmen_liste_context_menu;
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id)
    {
        this.selectPosition(position, false);

        editItemAt(position);
    }

    @Override
    public final void onContextAction(int menuId, Object dataModel)
    {
        if (menuId == R.id.massnahmen_liste_context_menu_beobachten)
        {
            PeriodItem item = (PeriodItem) dataModel;
            if (item != null)
            {
                // Toggles the watch flag on the row, stores it for the prescription, and reloads
                // the list so that the change appears.
                item.watch = !item.watch;
                AppServices.valueFilter.markBeobachten((MedikamentVerordnung) item.plan, item.watch);

                restoreListState();
            }
        }
    	else if (menuId == R.id.medikamente_liste_context_menu_bearbeiten)
        {
            MedikamentEdit.openEditMedikament((MedikamentVerordnung) ((PeriodItem) dataModel).plan, this, 5001);
    	}
    }

    @Override
    public final void loadFilterSettings(boolean reload)
    {
        // Defaults to 3 preview lines when no setting is stored.
        previewLines = AppServices.UserSettingsWriter.getIntSetting(3, UserSetting.UserSettingType.MassnahmenVorschauZeilen);
    }

    @Override
    public final void saveFilterSettings()
    {
        AppServices.UserSettingsWriter.saveIntSetting(previewLines, UserSetting.UserSettingType.MassnahmenVorschauZeilen);
    }

    @Override
    public final void bind(View view, Object dataModel)
    {
        PeriodItem item = (PeriodItem) dataModel;
        if (item != null)
        {
            // The popup entries are supplied by the medication module for this prescription; the
            // chosen entry is handed back with the same item as its data model.
            ContextMenuBuilder menuBuilder = new ContextMenuBuilder(this, dataModel);
            MedikamentVerordnung verordnung = (MedikamentVerordnung)item.plan;
            AppContext.medicationPrescriptionModule.addContextMenuItems(verordnung, menuBuilder, true);
            menuBuilder.showPopup(view);
        }
    }
}
