/*
 * Drives the goal page of a session editor. It lists one client's plan goals and keeps each
 * client's goal selections in the shared SitzungEditController singleton. When the view is ready,
 * onViewReady loads all goals for the session date and reconciles the controller's ziele map with
 * the client list. It then calls restoreListState, which picks the client, filters allZiele into
 * the adapter and refreshes the summed duration. createItemList reports clients still lacking
 * goals, and copyElementsToSession writes one client's selection back into a session object.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungEasyplanElement;
import de.peltevia.vivendimobil.data.classes.SitzungEpDauer;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.base.controls.ChipsFilterBar;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.FilterBarController;
import unnamed.AppServices;
import unnamed.SitzungEditController;
import unnamed.SitzungZielAdapter;
import unnamed.SelectableListFragment;
import unnamed.PflichtFeld;

public class SitzungEditZiele extends SelectableListFragment
{
	/**
	 * Created lazily by the first restoreListState and reused afterwards; its items and
	 * selectedIds are cleared and refilled on every restore.
	 */
	public SitzungZielAdapter adapter = null;

	/**
	 * The client whose goals are shown. restoreListState sets it, and updateTotalDuration uses it
	 * as the key into the controller's ziele map, so it must be set before that method runs.
	 */
	public Integer klientId = null;

	@Override
	public View onCreateView(
			LayoutInflater inflater
			, ViewGroup container
			, Bundle savedInstanceState)
	{
		inflateRootView(
				inflater
				, container
				, savedInstanceState
				, R.layout.sitzung_edit_ziele);

		String emptyText=getString(R.string.empty_sitzung_ziele);
		View emptyTextView = rootView.findViewById(R.id.empty_text);
		if(emptyTextView instanceof TextView)
		{
			((TextView)emptyTextView).setText(emptyText);
		}

		// Looked up once per view creation; createItemList reads its Pflichtfeld and Bezeichnung,
		// so a null result turns off the required-goal check.
		this.goalField = AppServices.layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungEasyplanZiele, null);

		// The parameter at position 0 picks the duration mode; without one the field keeps its
		// default FreieEingabe, so the session-time bar is still added.
		EigenschaftZuordParam param = AppServices.eigenschaftZuordDao.findParamByPosition(
						EigenschaftZuord.EigenschaftType.ME_EPZiele_In_Sitzung, 0);
		if(param != null)
		{
			durationMode = SitzungEpDauer.getById(param.IntValue);
		}
		if(durationMode != SitzungEpDauer.KeineDauer)
		{
			ViewGroup contentView = (LinearLayout) rootView.findViewById(R.id.content_view);
			if (contentView != null)
			{
				LayoutInflater layoutInflater = this.getLayoutInflater();
				View bottomSheet = layoutInflater.inflate(R.layout.bottom_bar_sitzungszeit, null, false);
				contentView.addView(bottomSheet);
			}

		}

		return rootView;
	}

	public LayoutFeld goalField;

	@Override
	public MyArrayList createItemList()
	{
		MyArrayList itemsNeedingInput = new MyArrayList();

		// Only a Pflichtfeld value of 2 starts the check; any other value, or a missing field,
		// returns an empty list.
		if (goalField != null && goalField.Pflichtfeld == 2)
		{
			ArrayList<Integer> keys = new ArrayList<>();
			Map<Integer, List<EasyplanDomainElement>> allZiele = SitzungEditController
					.getInstance().allZiele;
			Map<Integer, List<SitzungEasyplanElement>> ziele = SitzungEditController
					.getInstance().ziele;
			for (Map.Entry<Integer, List<EasyplanDomainElement>> entry : allZiele.entrySet())
			{
				// A client with no goals available cannot pick one, so it is not reported as
				// missing.
				if (entry.getValue().isEmpty())
				{
					continue;
				}
				List<SitzungEasyplanElement> selectedZiele = ziele.get(entry.getKey());
				if (selectedZiele == null || selectedZiele.isEmpty())
				{
					keys.add(entry.getKey());
				}
			}
			if (!keys.isEmpty())
			{
				StringBuilder msgBuilder = new StringBuilder();
				// The field's own label is used, and the generic resource text only when that
				// label is empty.
				if (goalField.Bezeichnung.isEmpty())
				{
					msgBuilder.append(getString(R.string.sitzung_edit_ziele));
				} else
				{
					msgBuilder.append(goalField.Bezeichnung);
				}
				// With one client the label alone forms the message; with several, the names of
				// clients lacking goals follow one per line, e.g. "<label>: A\nB\n" for clients A
				// and B. Keys without a client entry are skipped.
				if (SitzungEditController.getInstance().klienten.size() == 1)
				{
					PflichtFeld strObj = new PflichtFeld(msgBuilder.toString()
							, 2);
					itemsNeedingInput.addWithoutNull(strObj);
				} else
				{
					msgBuilder.append(": ");
					for (Integer key : keys)
					{
						StringValue klient = SitzungEditController.getInstance().klienten
								.get(key);
						if (klient == null)
						{
							continue;
						}
						msgBuilder.append(klient.Text)
						.append("\n");
					}
					PflichtFeld strObj = new PflichtFeld(msgBuilder.toString()
							, 2);
					itemsNeedingInput.addWithoutNull(strObj);
				}
			}
		}

		return itemsNeedingInput;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The hosting activity is cast to BaseActivity, so the fragment must live in one;
		// setupFilterBar runs only after the activity and chips bar are assigned.
		BaseActivity vivendiActivity = (BaseActivity) getActivity();
		FilterBarController filterBarController = new FilterBarController();
		filterBarController.activity = vivendiActivity;
		if (getView() != null)
		{
			filterBarController.chipsFilterBar = (ChipsFilterBar) getView().findViewById(R.id.chipsfilterbar);
		}
		vivendiActivity.filterBarController = filterBarController;
		filterBarController.setupFilterBar();
		((AppBarLayout) view.findViewById(R.id.filter_bar_sitzung_ziele)).setVisibility(View.VISIBLE);
	}

	public SitzungEpDauer durationMode = SitzungEpDauer.FreieEingabe;

	@Override
	public void onViewReady()
	{
		if (!isAdded())
		{
			// If this fragment is not yet added to the fragment manager
			// (for whatever reason), return immediately so this fragment
			// is stopped from doing any further work.
			return;
		}

		// Both the session and the client list must be loaded; otherwise neither the goals nor the
		// list are refreshed.
		if (SitzungEditController.getInstance().sitzung != null
				&& SitzungEditController.getInstance().klienten != null)
		{
			// Goals are loaded for the session date first, because restoreListState reads allZiele
			// for the chosen client.
			SitzungEditController.getInstance()
					.loadAllZiele(SitzungEditController.getInstance().sitzung.Datum);
			SitzungEditController controller = SitzungEditController.getInstance();
			if (controller.klienten.size() >= 1)
			{
				// Set up mapping of client ID to goal items list
				for (int index = 0; index < controller.klienten.size(); index++)
				{
					StringValue item = controller.klienten.valueAt(index);

					if (controller.ziele.containsKey(item.externalId))
					{
						// For a client with ModFlag 3 that already has an entry, each element with
						// externalId >= 0 is marked ModFlag 3 and saved. The client's entry is
						// then removed, and elements with a null or negative id are dropped
						// unsaved.
						if (item.ModFlag == 3)
						{
							List<SitzungEasyplanElement> savedElements = controller.ziele
									.get(item.externalId);
							for (SitzungEasyplanElement element : savedElements)
							{
								if (element.externalId != null && element.externalId >= 0)
								{
									element.ModFlag = 3;
									AppServices.sitzungEasyplanElementService.saveRecord(element, true);
								}
							}

							controller.ziele.remove(item.externalId);
						}
					} else
					{
						// A client without an entry is seeded once, from the group session with
						// the matching KlientId. If there are no group sessions, the edited
						// session's own elements are used when it has an externalId. Existing
						// entries are never overwritten, so repeated calls keep the user's edits.
						if (item.ModFlag != 3)
						{
							Integer clientId = item.externalId;
							List<Sitzung> sitzungen = controller.getGruppenSitzungen();
							if (clientId != null)
							{
								if (sitzungen != null && !sitzungen.isEmpty())
								{
									for (Sitzung sitzung : sitzungen)
									{
										if (clientId.equals(sitzung.KlientId))
										{

											ArrayList<SitzungEasyplanElement> sitzungZiele = new ArrayList<>(
													sitzung.EasyplanElemente);
											controller.ziele
													.put(clientId, sitzungZiele);
											break;
										}
									}
								} else if (controller.sitzung.externalId != null
										&& controller.sitzung.EasyplanElemente != null)
								{
									ArrayList<SitzungEasyplanElement> sitzungZiele = new ArrayList<>(
											controller.sitzung.EasyplanElemente);
									controller.ziele.put(clientId, sitzungZiele);
								}
							}
						}
					}
				}
			}
			this.restoreListState();
		}
	}

	@Override
	public void restoreListState()
	{
		if (SitzungEditController.getInstance().sitzung != null)
		{
			if (this.adapter == null)
			{
				adapter = new SitzungZielAdapter(this
						, getContext()
						, R.layout.sitzung_edit_ziele_item);
				this.getListView()
						.setAdapter(adapter);
				this.getListView().setOnScrollListener(this);
			}
			// Clearing both collections before refilling keeps repeated restores from duplicating
			// rows.
			adapter.items.clear();
			adapter.selectedIds.clear();
			SitzungEditZiele editor = this;
			if (SitzungEditController.getInstance().sitzung.isGruppenSitzung())
			{
				// In a group session the pending client is shown if one is set, otherwise the
				// first client.
				editor.klientId = SitzungEditController.getInstance().pendingId;
				if (editor.klientId == null)
				{
					editor.klientId = SitzungEditController.getInstance().klienten.valueAt(0).externalId;
				}
			} else
			{
				// Single session: use the first client
				editor.klientId = SitzungEditController.getInstance().klienten.valueAt(0).externalId;
			}

			// Guarantees a list for the chosen client, so the filter below and updateTotalDuration
			// can iterate it without a null check.
			SitzungEditController.getInstance().ziele.computeIfAbsent(editor.klientId
					, k -> new ArrayList<>());
			for (EasyplanDomainElement planElement : SitzungEditController.getInstance().allZiele
					.get(editor.klientId))
			{
				// savedList acts as a type filter: when it is empty or contains 0 every Typ
				// passes, otherwise only the listed types do.
				if (SitzungEditController.getInstance().savedList.isEmpty()
						|| SitzungEditController.getInstance().savedList.contains(0)
						|| SitzungEditController.getInstance().savedList.contains(planElement.Typ))
				{
					boolean include = true;
					// A released goal is hidden when a history element with the same
					// ParentElementId was added earlier in this loop, so the result depends on the
					// order of allZiele. Otherwise the goal shows only if the session date falls
					// within DatumFreigabe to DatumBeendet.
					if (planElement.Status == EasyplanDomainElement.STATUS_Freigegeben)
					{
						Zeitraum masterHistoryZeitraum = new Zeitraum(
								planElement.DatumFreigabe
								, planElement.DatumBeendet);
						for (EasyplanDomainElement listElement : (MyArrayList<EasyplanDomainElement>) adapter.items)
						{
							if (listElement.Status == EasyplanDomainElement.STATUS_FreigabeHistorie
									&& listElement.ParentElementId == planElement.ParentElementId)
							{
								include = false;
								break;
							}
						}
						if (include)
						{
							// No history element with same ParentElementId found in current list,
							// falling back to freigegeben-beendet check
							include = masterHistoryZeitraum
									.includesDay(
										SitzungEditController.getInstance()
												.sitzung.Datum);
						}
					} else
					{
						// Ended goals pass the same date-range check without the history lookup.
						if (planElement.Status == EasyplanDomainElement.STATUS_Beendet)
						{
							Zeitraum masterZeitraum = new Zeitraum(
									planElement.DatumFreigabe
									, planElement.DatumBeendet);
							include = masterZeitraum
									.includesDay(
											SitzungEditController.getInstance().sitzung.Datum);
						} else
						{
							// Any other status is shown only if the client already selected it,
							// matched by getExtId against ElementId.
							include = false;
							List<SitzungEasyplanElement> selectedElements = SitzungEditController
									.getInstance().ziele.get(editor.klientId);
							if (selectedElements != null)
							{
								for (SitzungEasyplanElement selectedElement : selectedElements)
								{
									if (planElement.getExtId().equals(selectedElement.ElementId))
									{
										include = true;
										break;
									}
								}
							}
						}
					}
					if (include)
					{
						// Only top-level elements (ParentElementId 0) are preselected; child
						// elements are listed but not marked.
						if (planElement.ParentElementId == 0)
						{
							adapter.selectedIds.add(planElement.externalId);
						}
						adapter.items.add(planElement);
					}
				}
			}
			// The adapter is notified once after all rows are added, and the total is then
			// recomputed from the client's selections.
			adapter.commitNewItem();
			this.updateTotalDuration();
		}
	}

	public void copyElementsToSession(Sitzung sitzung)
	{
		// Copy the goals into the session object
		if (sitzung != null && sitzung.KlientId != null
				&& SitzungEditController.getInstance().ziele != null)
		{
			// The session's list is replaced, not merged; when the client has no entry, the
			// session keeps its elements.
			List<SitzungEasyplanElement> elements = SitzungEditController.getInstance().ziele
					.get(sitzung.KlientId);
			if (elements != null)
			{
				sitzung.EasyplanElemente.clear();
				sitzung.EasyplanElemente.addAll(elements);
			}
		}
	}

	public void updateTotalDuration()
	{
		int elapsedMinutes = 0;
		List<SitzungEasyplanElement> ziele = SitzungEditController.getInstance().ziele
				.get(klientId);
		// Example: elements of 15, 30 and 20 minutes, where the 20-minute one has ModFlag 3, give
		// a total of 45.
		for (SitzungEasyplanElement element : ziele)
		{
			if (element.ModFlag != 3)
			{
				elapsedMinutes += element.Dauer;
			}
		}
		this.setFieldText(R.id.sitzung_liste_lbl_gesamtzeit
				, getString(R.string.sitzung_liste_gesamtzeit_ziel));
		this.setFieldText(R.id.sitzung_liste_gesamtzeit, String.valueOf(elapsedMinutes));
	}
}
