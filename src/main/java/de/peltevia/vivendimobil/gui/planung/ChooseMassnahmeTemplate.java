/*
 * Builds an expandable list of Massnahme templates for the Klient in IN_PARAM_KLIENT_ID: one group
 * per VerordLeist of each Verordnung, and one child per linked Standard and time slot that no
 * existing Massnahme of the Klient covers. restoreListState clears and refills the adapter's
 * groups and children on each call, and onResumeList calls it, so the list is recomputed on every
 * resume. onClose returns checkedElements and the modified flag only when the dialog was accepted
 * while the search view was collapsed.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.LeistungStandards;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import unnamed.IdArgFiller;
import unnamed.AppServices;
import unnamed.CallbackHandler;
import unnamed.PlanungMassnahmeVorlage;
import unnamed.PlanungMassnahmeCache;
import unnamed.SearchableListFragment;
import unnamed.TextFormatUtils;
import unnamed.TimeSlotResolver;
import unnamed.UiActionRunnable;
import unnamed.VoleistExpandableAdapter;

public class ChooseMassnahmeTemplate extends SearchableListFragment
{
	public VoleistExpandableAdapter templateAdapter = null;
	/**
	 * Sent back as OUT_PARAM_CHECKED_ELEMENTS in onClose; restoreListState does not clear it when
	 * it rebuilds the list.
	 */
	public final MyArrayList<PlanungMassnahmeVorlage> checkedElements = new MyArrayList<>();
	public final CallbackHandler refreshTask = new CallbackHandler(this, 15);

	@Override
	public final void onResumeList()
	{
		restoreListState();
	}

	@Override
	public final boolean onClose() {

		Intent data = new Intent();
		if (resultCode == RESULT_OK && !searchState.expanded) // no result while the search view is visible
		{
            data.putExtra("OUT_PARAM_CHECKED_ELEMENTS", checkedElements);
            data.putExtra("OUT_PARAM_CHANGES", modified);
        }
        setActivityResult(resultCode, data);

        return true;
	}

	@Override
	public final AbsListView getListView()
	{
		return (ExpandableListView) this.findViewById(android.R.id.list);
	}

	@Override
	public final void onCreate(Bundle state)
	{
		super.onCreate(state);

		onAttachedLayout(R.layout.choose_massnahme_template);
		setTitleOnly(getString(R.string.choose_massnahmen_template));
		// The empty view is attached to the expandable list, and a UiActionRunnable is posted to
		// the list with a 100 ms delay, so it runs on the UI thread after onCreate has returned.
		setBottomButtons(R.string.cancel, R.string.choose);

		((ExpandableListView) this.findViewById(android.R.id.list)).setEmptyView(this.findViewById(android.R.id.empty));
		((ExpandableListView) this.findViewById(android.R.id.list)).postDelayed(new UiActionRunnable(this, 4), 100L);
	}

	@Override
	public final void restoreListState()
	{
		BaseExpandableListAdapter currentAdapter = this.templateAdapter;
		// The adapter is created and attached only once; later calls reuse it, and the lists
		// cleared below are filled again before notifyDataSetChanged at the end.
		if (currentAdapter == null)
		{
			this.templateAdapter = new VoleistExpandableAdapter(this, this);
			((ExpandableListView) this.findViewById(android.R.id.list)).setAdapter(this.templateAdapter);
		}
		else
			currentAdapter.notifyDataSetChanged();

		VoleistExpandableAdapter adapter = this.templateAdapter;
		int klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
		LinkedHashMap childrenByGroup = adapter.childrenByGroup;
		childrenByGroup.clear();
		AbstractCollection groups = adapter.groups;
		groups.clear();
		// Item ids restart at 1 on each rebuild and keep counting across groups, so each child's
		// externalId is unique within the list.
		adapter.lastItemId = 0;

		for (Verordnung verordnung : (ArrayList<Verordnung>) AppServices.verordnungRepository.getEntitiesForKlient(klientId))
		{
			if (verordnung.VerordnungsArt < 0)
				continue;

			verordnung.Leistungen.clear();
			verordnung.Leistungen.addAll(AppServices.verordLeistRepository.getLeistungenForVerordnung(verordnung.externalId));
			for (VerordLeist leist : verordnung.Leistungen)
			{
				ObjectDB leistungObject = AppServices.leistungRepository.findByExtId(leist.LeistungId);
				// A VerordLeist is used when its BisDatum is empty or is not after the current
				// time.
				if (MyDateTime.isNullOrEmpty(leist.BisDatum) || !leist.BisDatum.after(MyDateTime.getCurrentDateTime()))
				{
					// Two GlobalInit entries, looked up by id, decide whether the remark goes into
					// Beschreibung and whether a time of day is set; a missing or invalid entry
					// turns that option off.
					AbstractGenericCachingDao globalInits = DaoHolderMain.globalInitBereichsabhaengigeOptionenDao;
					GlobalInit bemerkungInit = (GlobalInit) globalInits.findById(28);
					boolean withBemerkung = bemerkungInit != null && bemerkungInit.isValid();
					GlobalInit uhrzeitInit = (GlobalInit) globalInits.findById(23);
					boolean withUhrzeit = uhrzeitInit != null && uhrzeitInit.isValid();

					// The group names the Leistung and the Verordnung; it is shown only if at
					// least one child is produced for it.
					PlanungMassnahmeVorlage group = new PlanungMassnahmeVorlage();
					group.LeistungId = leistungObject.externalId;
					group.VerordnungExtId = verordnung.getExtId();

					String[] leistungArgs = new String[1];
					Integer leistungId = leist.LeistungId;
					AbstractGenericDao leistungStandardsDao = DaoHolderKatalog.leistungStandards;
					leistungArgs[0] = leistungId.toString();
					ArrayList standardsList = leistungStandardsDao.findList("leistungRef=?", "reihenfolge", leistungArgs);
					ArrayList<PlanungMassnahmeVorlage> items = new MyArrayList<>();
					for (LeistungStandards standards : (ArrayList<LeistungStandards>) standardsList)
					{
						if (AppServices.dateiGroupFilter.dao.findById(standards.StandardId) == null)
							continue;

						for (Integer einsatzId : leist.EinsatzIds)
						{
							int slot = TimeSlotResolver.getEinsatzRangeNumber(einsatzId);
							// EinsatzIds that give no slot number (-1) produce no template.
							if (slot == -1)
								continue;

							// look for an existing Massnahme of the Klient covering this time slot
							StringBuilder where = new StringBuilder("COL_KlientId=? AND ");
							ArrayList<String> args = new ArrayList<>();
							IdArgFiller.addConcatenated(verordnung.KlientId, "", args);
							int standardId = standards.StandardId;
							Integer standardKey = standardId;
							Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(standardKey);
							PlanungMassnahme massnahme = null;
							// Complex Standards are matched by KomplexId and others by StandardId,
							// always together with the Klient's id.
							if (standard != null)
							{
								where.append(standard.IstKomplex ? "KomplexId=?" : "StandardId=?");
								IdArgFiller.addConcatenated(standard.externalId, "", args);

								Iterator iterator = AppServices.planungMassnahmeRepository.dao.findList(where.toString(), null,
										args.toArray(new String[args.size()])).iterator();
								search:
								while (iterator.hasNext())
								{
									PlanungMassnahme candidate = (PlanungMassnahme) iterator.next();
									MyDateTime bisDatum = candidate.BisDatum;
									// Candidates whose BisDatum is set and is now or later are
									// passed over; for the rest the Zeiten are loaded, and the
									// first one for which isBitSet reports the slot ends both
									// loops through the labeled break.
									if (bisDatum != null && !bisDatum.isDateEmpty()
											&& candidate.BisDatum.afterEqual(MyDateTime.getCurrentDateTime()))
										continue;

									candidate.Zeiten.addAll(PlanungMassnahmeCache.loadZeiten(candidate.externalId));
									for (PlanungMassnahmeZeit zeit : candidate.Zeiten)
									{
										if (TextFormatUtils.isBitSet(zeit.Zeitraeume, slot))
										{
											massnahme = candidate;
											break search;
										}
									}
								}
							}

							// Only an uncovered slot yields a template, which copies the
							// VerordLeist's scheduling fields and the Verordnung's date range.
							if (massnahme == null)
							{
								adapter.lastItemId++;
								PlanungMassnahmeVorlage item = new PlanungMassnahmeVorlage();
								item.externalId = adapter.lastItemId;
								item.LeistungId = standards.LeistungId;
								item.StandardId = standards.StandardId;
								// The slot is stored as a single bit, so slot 2 gives 1 << 2 = 4.
								item.Zeitraeume = 1 << slot;
								item.AlleXPerioden = leist.AlleXPerioden;
								item.Anzahl = leist.Anzahl;
								item.Periode = leist.Periode;
								item.Wochentage = leist.Wochentage;
								item.Dauer = leist.getDauer();
								item.AbDatum.setDate(verordnung.AbDatum);
								item.BisDatum.setDate(verordnung.BisDatum);
								if (withBemerkung)
								{
									item.Beschreibung = leist.Bemerkung;
								}
								if (withUhrzeit)
								{
									// The mask is the key for the time lookup, so slot 2 reads
									// entry 4; no entry leaves Uhrzeit null.
									Integer zeitraumKey = item.Zeitraeume;
									GlobalInitWithTime time = (GlobalInitWithTime) AppServices.flagFilter.dao.findById(zeitraumKey);
									item.Uhrzeit = time != null ? new MyDateTime(time.Uhrzeit) : null;
								}
								items.add(item);
							}
						}
					}

					if (items.size() > 0)
					{
						groups.add(group);
						// The map stores a copy of the items under the group object, and
						// LinkedHashMap keeps the groups in the same insertion order as the groups
						// list.
						childrenByGroup.put(group, new ArrayList<>(items));
					}
				}
			}
		}
		adapter.notifyDataSetChanged();

		int groupCount = this.templateAdapter.groups.size();
		// Expands every group after the data change; with three groups, indices 0, 1 and 2 are
		// expanded.
		for (int i = 1; i <= groupCount; i++)
			((ExpandableListView) this.findViewById(android.R.id.list)).expandGroup(i - 1);
	}
}
