/*
 * Lists the fuel log entries of one vehicle, chosen through a single-chip filter, and offers a
 * speed-dial action to add an entry. mFahrzeugId is the shared state. initContent falls back to
 * the current vehicle from app state, and onFilterResult replaces it with the filter's choice.
 * restoreListState queries entries whose fahrzeug_id matches it, and onSpeedDialDetached hands it
 * to TankbuchEdit. Adding and editing open TankbuchEdit with request codes 1001 and 1002. An OK
 * result from either reselects the returned entry and reloads the list.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Tankbuch;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.FilterTree;
import unnamed.MultiPurposeHandler;
import unnamed.PathAndRequestHelpers;
import unnamed.SearchableListFragment;
import unnamed.TankbuchListAdapter;

public class TankbuchListe extends SearchableListFragment
{
    // Layout -------------------------------------------------------------------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_list);

        // Titelleiste
        setTitleOnly(getString(R.string.mainfrm_tanken));

        setEmptyText(R.string.empty_tankbuch);

        // Restores saved state right after the layout and title are set.
        restoreState(savedInstanceState);
    }

    // Vererbt  -----------------------------------------------------------------------------------

    @Override
    public final int getFilterBarLayout()
    {
        return R.layout.filterbar_chips_single;
    }

    @Override
    public final FilterTree createFilterConfig()
    {
        // The vehicle filter is preset with the current vehicle id as its context.
        AssessmentAnswerTask task = new AssessmentAnswerTask(0,0, getString(R.string.filter_view_choose_fahrzeug), true);
        task.context = mFahrzeugId;

        MultiPurposeHandler handler = new MultiPurposeHandler(12);

        FilterTree tree = new FilterTree();
        tree.addFilter(task, handler, this);

        return tree;
    }

    @Override
    public final void initContent()
    {
        getListView().setOnItemClickListener(this);

        // A vehicle chosen earlier is kept; only the initial -1, or another value at or below 0,
        // falls back to the current vehicle in app state.
        if(mFahrzeugId <= 0)
        {
            ObjectDB fahrzeug = AppServices.appState.getCurrentFahrzeug(false);

            if(fahrzeug != null)
                mFahrzeugId = fahrzeug.externalId;
        }

        super.initContent();
    }

    public int mFahrzeugId = -1;

    @Override
    public final void onFilterResult(int requestCode, MyArrayList elements)
    {
        // Resets to -1 first, so an empty selection leaves no vehicle; otherwise the first
        // selected element becomes the id.
        mFahrzeugId = -1;

        if(elements.size() > 0)
        {
            mFahrzeugId = (Integer) elements.get(0);
        }
    }

    @Override
    public final String getEmptyFilterText()
    {
        return getString(R.string.filter_view_tankbuch_kein_fahrzeug);
    }

    @Override
    public final boolean clearSelectionOnClick()
    {
        return false;
    }

    @Override
    public final boolean isFilterExpanded()
    {
        return true;
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id)
    {
        // The tapped row is selected before the editor opens.
        selectPosition(position, false);

        ObjectDB elementId = (Tankbuch)getListView().getItemAtPosition(position);

        if (elementId != null)
        {
            Intent intent = new Intent(this, TankbuchEdit.class);

            intent.putExtra("IN_PARAM_TANKBUCH_INDEX", elementId.externalId);
            // Read-only state is decided per entry and passed to the editor, which then disables
            // its controls.
            intent.putExtra("IN_PARAM_READONLY", AppContext.unrestrictedModule.isReadOnly(elementId));


            startActivityWithRequestCode(1002, intent);
        }
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // Both the add code (1001) and the edit code (1002) carry the saved entry's id under
            // "OUT_PARAM_TANKBUCH_INDEX".
            if(requestCode == 1001 || requestCode == 1002)
            {
                int id = data.getIntExtra("OUT_PARAM_TANKBUCH_INDEX", 0);

                // The activated position is set from the returned id before the reload, so the
                // edited or new row is highlighted.
                activatedPosition = tankbuchAdapter.positionOfId(id);

                restoreListState();
            }
        }

        onActivityResult(requestCode, resultCode, data);
    }

    // adding is always offered (without a vehicle it warns)
    @Override
    public final boolean supportsSpeedDial()
    {
        return true;
    }

    @Override
    public final void onSpeedDialDetached()
    {
        // With no vehicle (id at or below 0, including the initial -1), the user gets a warning
        // instead of the editor.
        if (mFahrzeugId <= 0)
        {
            showToast(Toast.LENGTH_SHORT, getString(R.string.warning_no_fahrzeug));
        }
        else {

            Intent intent = new Intent(this, TankbuchEdit.class);

            intent.putExtra("IN_PARAM_FAHRZEUG_INDEX", mFahrzeugId);

            startActivityWithRequestCode(1001, intent);
        }
    }


    @Override
    public final void restoreListState()
    {
        // Adapter
        if (tankbuchAdapter == null)
            setListAdapter(tankbuchAdapter = new TankbuchListAdapter(this, this, R.layout.tankbuch_list_item));

        // Daten
        tankbuchAdapter.items.clear();
        // The vehicle id is placed in args by addNumberedEntry, whose return value sizes the array
        // filled by toArray; that array supplies the value for the fahrzeug_id placeholder.
        ArrayList args = new ArrayList<>();
        tankbuchAdapter.items.addAll(AppServices.tankbuchRepository.queryRaw("fahrzeug_id=?", (String[]) args.toArray(new String[PathAndRequestHelpers.addNumberedEntry(mFahrzeugId, "", args)])));
        // The rows are replaced on every restore, so a changed filter or a saved entry shows up at
        // once.
        tankbuchAdapter.commitNewItem();

        super.restoreListState();
    }

    // Adapter ------------------------------------------------------------------------------------

    public TankbuchListAdapter tankbuchAdapter = null;
}
