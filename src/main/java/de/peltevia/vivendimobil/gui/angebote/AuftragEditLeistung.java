/*
 * Shows and edits the list of services (VerordLeist) of the Verordnung bound through setData,
 * hiding entries marked deleted with ModFlag 3. Adding runs in two steps: the speed dial opens a
 * multi-selection chooser (request 1003), whose pick opens the service editor (1002), and its
 * result adds one entry per chosen service. Tapping a row opens the same editor (1001) and its
 * result replaces that entry. Deleting only sets ModFlag 3, and each change marks the hosting
 * activity modified and rebuilds the list.
 */
package de.peltevia.vivendimobil.gui.angebote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AuftragLeistungListAdapter;
import unnamed.BaseActivity;
import unnamed.SelectableListFragment;
import unnamed.VerordnungContext;
import unnamed.AppContext;

public class AuftragEditLeistung extends SelectableListFragment
{
	@Override
	public final boolean supportsSpeedDial()
	{
		// The speed dial, used to add services, is offered only when the prescription module
		// allows editing.
		return !isReadOnly();
	}
	
	// Eigene Variablen ================================================================
  
  public Verordnung verordnung = null;
  public Klient klient = null;
  public VerordnungArt art = null;

  public AuftragLeistungListAdapter leistungAdapter = null;
  
  
  // Overrides =======================================================================

	@Override
	public final boolean isReadOnly()
	{
		// Read-only follows the prescription module's edit right, not the hosting activity's own
		// read-only mode.
		return !AppContext.prescriptionModule.canEdit();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == 1001)
			{
				VerordLeist verordLeist = (VerordLeist) data.getSerializableExtra("IN_PARAM_VERORD_LEIST");
				
				if (verordLeist != null)
				{
					((BaseActivity) getActivity()).setModified(true);
					// Replaces the entry with the same external id by the edited copy returned
					// from the editor.
					verordnung.Leistungen.replaceItem(verordLeist.externalId, verordLeist);
					restoreListState();
				}
			}
			else if (requestCode == 1002)
			{
				VerordLeist verordLeist = (VerordLeist) data.getSerializableExtra("IN_PARAM_VERORD_LEIST");
				
				if (verordLeist != null)
				{
					ArrayList sel = data.getParcelableArrayListExtra("OUT_PARAM_SELECTED_INDIZES");

					// With selected indices, each one produces a copy of the returned entry with
					// that service id, no external id and ModFlag 2, so each is stored as a new
					// record. Example: selection [4, 9] adds two entries with LeistungId 4 and 9,
					// otherwise equal.
					if (sel!= null && sel.size() > 0)
					{
						for (int i = 0; i < sel.size(); i++)
						{
							VerordLeist vl = new VerordLeist();
							vl.copy(verordLeist);
							vl.LeistungId = (Integer) sel.get(i);
							vl.externalId = null;
							vl.ModFlag = 2;
							verordnung.Leistungen.addNew(vl);
						}
					}
					else
					{
						verordnung.Leistungen.addNew(verordLeist);
					}
					((BaseActivity) getActivity()).setModified(true);
					restoreListState();
				}
			}
			else if (requestCode == 1003)
			{
				// 0 is both the default and "nothing chosen", so the editor opens only for a
				// positive index.
				int leistungIndex = data.getIntExtra("OUT_PARAM_SELECTED_INDEX", 0);

				if (leistungIndex > 0)
				{
					Intent editLeistungIntent = new Intent((BaseActivity) getActivity(), AuftragEditLeistungEdit.class);
					editLeistungIntent.putExtra("IN_PARAM_LEIST_ID", klient.externalId);
					editLeistungIntent.putExtra("IN_PARAM_LEIST_ID", leistungIndex);
					editLeistungIntent.putExtra("IN_PARAM_READONLY", isReadOnly());
					editLeistungIntent.putExtra("IN_PARAM_VERORDNUNG_ART", this.art.Id);
					editLeistungIntent.putExtra("IN_PARAM_VERORDNUNG_STATUS", this.verordnung.Genehmigt);
					editLeistungIntent.putExtra("IN_PARAM_SELECTED_INDIZES", data.getParcelableArrayListExtra("OUT_PARAM_SELECTED_INDIZES"));
					editLeistungIntent.putExtra("IN_PARAM_IS_SYNCED", verordnung.getExtId() != null && verordnung.getExtId() > 0);
					
					if (verordnung.Leistungen.size() > 0)
					{
						// The last entry in the list serves as a template for the new service's
						// fields.
						editLeistungIntent.putExtra("IN_PARAM_VERORD_LEIST_TEMPLATE", verordnung.Leistungen.get(verordnung.Leistungen.size() - 1));
					}
					startActivityForCode(1002, editLeistungIntent);
				}
				((BaseActivity) getActivity()).setModified(true);
			}
		}
	}

	@Override
	public final void onViewReady()
	{
		if (this.verordnung != null)
		{
			// Works only once a record is bound; before setData the list stays empty.
			registerForContextMenu(getListView());
			
			restoreListState();
			
			updateViewState();
		}
	}
	
	@Override
	public final void restoreListState()
	{
		if (this.verordnung != null)
		{
			// The adapter is created once and reused; each call then rebuilds its items from the
			// record.
			if (leistungAdapter == null)
			{
				leistungAdapter = new AuftragLeistungListAdapter(this, (BaseActivity) getActivity(), R.layout.auftrag_edit_leistungen_item);
				
				getListView().setAdapter(leistungAdapter);
			}
			
			leistungAdapter.items.clear();

			Context context = leistungAdapter.getContext();

			VerordnungContext verordnungContext = new VerordnungContext();
			verordnungContext.context = context;
			verordnungContext.verordnung = this.verordnung;
			// The type is read from the record each time, so after conversion to an order the rows
			// render for the new type.
			verordnungContext.art = VerordnungArt.getByValue(this.verordnung.VerordnungsArt);
			leistungAdapter.generator = verordnungContext;

			// Gelöschte Leistungen nicht anzeigen
			for (VerordLeist verordLeist : this.verordnung.Leistungen)
			{
				if (verordLeist.ModFlag == 3)
				{
					continue;
				}
				leistungAdapter.items.add(verordLeist);
			}

			leistungAdapter.commitNewItem();
		}
	}

	@Override
	public final void collectCheckedItems(SparseBooleanArray checkedPositions)
	{
		// Walks the checked positions from the end and only marks them deleted; they stay in
		// Leistungen so the save can carry the deletion, and restoreListState hides them.
		for (int i = checkedPositions.size() - 1; i >= 0; i--)
		{
			if (checkedPositions.valueAt(i))
			{
				VerordLeist verordLeist = (VerordLeist) getListView().getItemAtPosition(checkedPositions.keyAt(i));
				if (verordLeist != null)
				{
					verordLeist.ModFlag = 3;
				}
			}
		}
		
		restoreListState();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		inflateRootView(inflater, container, savedInstanceState, R.layout.auftrag_edit_leistungen);

		setContainerMode(R.id.angebot_pos_card_leistungen, false);

		// Does nothing yet if setData has not bound a record; setData binds again once the view
		// exists.
		onViewReady();
		
		readOnly = isReadOnly();

		return rootView;
	}
	
	@Override
	public final void onSpeedDialDetached()
	{
		// Opens the chooser in multi-selection mode, with the mode taken from the type and the
		// record's start date.
		if (klient != null && verordnung != null)
		{
			Intent intent = new Intent((BaseActivity) getActivity(), ChooseLeistung.class);
		
		  intent.putExtra("IN_PARAM_LEISTUNG_INDEX", 0);
		  intent.putExtra("IN_PARAM_MODE", this.art.getLeistChooseMode());
		  intent.putExtra("IN_PARAM_DATE", verordnung.AbDatum);
		  intent.putExtra("IN_PARAM_MULTI_SELECTION", true);
	
		  startActivityForCode(1003, intent);
		}
	}
	
	@Override
  public final void onItemSelected(View view, int pos, long id)
  {
    Object item = getListView().getItemAtPosition(pos);

    VerordLeist verordLeist = (VerordLeist) item;

    if (verordLeist != null)
    {
      Intent intent = new Intent((BaseActivity) getActivity(), AuftragEditLeistungEdit.class);
      // The row's entry goes to the editor, together with whether the record is already synced,
      // that is has a positive external id.
      intent.putExtra("IN_PARAM_VERORD_LEIST", verordLeist);
      intent.putExtra("IN_PARAM_READONLY", isReadOnly());
      intent.putExtra("IN_PARAM_VERORDNUNG_ART", this.verordnung.VerordnungsArt);
      intent.putExtra("IN_PARAM_VERORDNUNG_STATUS", this.verordnung.Genehmigt);
      intent.putExtra("IN_PARAM_IS_SYNCED", verordnung.getExtId() != null && verordnung.getExtId() > 0);
      
      startActivityForCode(1001, intent);
   }
  }

	@Override
	public final boolean isPlainList()
	{
		return false;
	}
	
  // Eigene Funktionen ===============================================================
  

  public final void setData(Verordnung v, Klient k, boolean reset)
  {
    if (verordnung == null)
      this.verordnung = v;

    this.art = VerordnungArt.getByValue(this.verordnung.VerordnungsArt);

    if (klient == null)
      this.klient = k;
    
    if (rootView != null)
    	onViewReady();
  }

	// r2-a: once an order is bound, the add button shows only while the services may be edited
	public final void updateViewState()
	{
		readOnly = isReadOnly();
		// Refreshes the list's visibility and add controls after re-reading the edit right.
		updateVisibility(true, null, (BaseActivity) getActivity());
	}
}
