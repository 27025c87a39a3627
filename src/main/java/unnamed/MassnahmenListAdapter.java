/*
 * Fills a sectioned list with a client's plan: Grundbotschaften from Besonderes records, plus
 * planning measures and medication prescriptions that PlanungZeitFactory expands into PeriodItem
 * rows. loadData and loadVerordnungen re-register the layouts, gather and deduplicate entries, add
 * the rows and then call updateDisplayTexts, which sets styledText and styledLabel before bindItem
 * reads them. The first argument of addItem indexes the layouts in their addLayout order: 0 is a
 * section header, 1 a measure or medication row, and 2 a Grundbotschaft row. buildDisplayTexts
 * supplies the text array that both binding and search use, and moveItem reorders rows that share
 * a typeFlag by rewriting tertiarySort.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AnsichtUmbenennungType;
import de.peltevia.vivendimobil.data.classes.Besonderes;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for displaying the planned measures, medications and Grundbotschaften of a client.
 *
 */
public final class MassnahmenListAdapter extends BaseListAdapter implements SelectableListAdapter, HighlightSearchHelper {
	/**
	 * When true, addRows sorts with PeriodItem(1) instead of PeriodItem(2), the first row column
	 * is hidden and section subtitles are shown. The value is also passed to every
	 * PlanungZeitFactory.
	 */
	public boolean expanded = true;
	/**
	 * A value of 0 hides the detail text and leaves index 1 of buildDisplayTexts null. Any other
	 * value caps the number of detail lines.
	 */
	public int maxLines = 3;
	/**
	 * Holds the entry type codes that may be shown, and a 1 anywhere in it allows every type. An
	 * empty list lets every measure through in loadData, but hasFilter then returns false, so no
	 * medications are loaded.
	 */
	public List<Integer> allowedTypes = new MyArrayList<>();
	public boolean showBeobachten = false; // visibility of the "beoachtete" button
	public boolean showMedicationFlags = false; // visibility of the medication flags
	/**
	 * The All code turns location filtering off. Any other code keeps only measures and
	 * medications whose hasEinnahmeOrt accepts it.
	 */
	public Integer ortFilter = FilterLocationOption.All.code;

	public MassnahmenListAdapter(SearchableListFragment searchableListFragment, int layoutId) {
		super(searchableListFragment, layoutId);
		showBeobachten = AppContext.planningMeasuresModule.isFlagSet(); // shown only if module "planungsmassnahmen" is active
		showMedicationFlags = showBeobachten && AppContext.medicationPrescriptionModule.isFlagSet(); // shown only if all modules "planungsmassnahmen" and "medication_prescription" are active
	}

	/**
	 * Keeps one entry per key, built from the typeFlag plus the start time from
	 * TextFormatUtils.formatTimeOnly (the typeFlag alone when startDate is null). For a repeated
	 * key the later entry replaces the earlier one. The result follows HashMap value order, so
	 * callers sort it afterwards.
	 */
	public static MyArrayList<PeriodItem> dedupeByKey(List<PeriodItem> entries) {
		MyArrayList<PeriodItem> result = new MyArrayList<>();
		Map<String, PeriodItem> unique = new HashMap<>();
		for (PeriodItem entry : entries) {
			String key = PathAndStringHelpers.appendIntString(new StringBuilder(), "", entry.typeFlag);
			if (entry.startDate != null)
				key = key.concat(TextFormatUtils.formatTimeOnly(entry.startDate, false));
			unique.put(key, entry);
		}
		result.addAll(unique.values());
		return result;
	}

	/**
	 * Type 1 acts as a wildcard. With [2, 3], hasFilter(3) is true and hasFilter(4) is false; with
	 * [1], every type passes.
	 */
	public final boolean hasFilter(int type) {
		return allowedTypes.contains(type) || allowedTypes.contains(1);
	}

	/**
	 * Shows only the given prescriptions under a single section. Rows are added directly instead
	 * of through addRows, and no Grundbotschaft layout is registered.
	 */
	public final void loadVerordnungen(int filterId, MyArrayList verordnungIds) {
		// The layouts are registered in this order so that index 0 is the section layout and index
		// 1 the row layout used by addItem below.
		layoutIds.clear();
		addLayout(R.layout.massnahmen_list_section_item);
		addLayout(R.layout.massnahmen_list_item);
		clearItems();
		MyDateTime currentDate = MyDateTime.getCurrentDateTime();
		MyArrayList<PeriodItem> entries = new MyArrayList<>();
		for (MedikamentVerordnung verordnung : (ArrayList<MedikamentVerordnung>) AppServices.valueFilter.getByIds(verordnungIds)) {
			{
				MyDateTime bisDatum = verordnung.BisDatum;
				// A prescription with a BisDatum is skipped unless currentDate.after(BisDatum) is
				// true. A prescription without one is always expanded.
				if (!MyDateTime.isNullOrEmpty(bisDatum) && !currentDate.after(bisDatum))
					continue;
				// Each prescription gets a fresh factory starting at id 0, and deduplication runs
				// per prescription only.
				entries.addAll(dedupeByKey(new PlanungZeitFactory(expanded, 0).expandZeitraum(verordnung, false, Integer.valueOf(filterId))));
			}
		}
		// Uses the comparator that addRows applies when not expanded, because addRows is not
		// called here.
		Collections.sort(entries, new PeriodItem(2));

		// all entries are shown below one common section
		boolean sectionAdded = false;
		// The single section copies typeFlag, primarySort and details from the first sorted entry.
		// If no entry is left, neither the section nor any row is added.
		for (PeriodItem entry : entries) {
			if (!sectionAdded) {
				PeriodItem newSection = new PeriodItem();
				newSection.typeFlag = entry.typeFlag;
				newSection.primarySort = entry.primarySort;
				newSection.tertiarySort = -999;
				newSection.details = entry.details;
				newSection.entryType = 3;
				addItem(0, newSection, false, false);
				sectionAdded = true;
			}
			addItem(1, entry, false, false);
		}
		// This must run after the rows are added, because it works over the current items.
		updateDisplayTexts();
	}

	/**
	 * Rebuilds the list for patientId from three sources in a fixed order: Grundbotschaften, then
	 * measures, then medications. Medications are grouped before all entries go through addRows.
	 */
	public final void loadData(int patientId) {
		layoutIds.clear();
		AppServices.myListFilter.buildThemenfeldList(patientId); // the client's Themenfelder, which PlanungZeitFactory looks up
		// The registration order gives layout index 0 to sections, 1 to rows and 2 to
		// Grundbotschaften, which matches the addItem calls in addRows.
		addLayout(R.layout.massnahmen_list_section_item);
		addLayout(R.layout.massnahmen_list_item);
		addLayout(R.layout.massnahmen_list_grundbotschaft);
		clearItems();

		MyArrayList<PeriodItem> allEntries = new MyArrayList<>();
		// Numbers the Grundbotschaften 1, 2, 3 and so on as their externalIds. The final count
		// becomes the start value of every PlanungZeitFactory below, and those loops never advance
		// it.
		int currentEntryId = 0;

		// Add Grundbotschaften
		ArrayList<Besonderes> dataB1 = AppServices.besonderesDao.findByKlient(patientId);
		final String title = AnsichtUmbenennungType.BesonderesWuensche.getName();
		for (Besonderes b : dataB1) {
			// Records with ModFlag 3 and records that do not include today are skipped.
			if (b.ModFlag != 3 && b.includesDay(MyDateTime.getCurrentDateTime())) {
				GlobalInit nameB = DaoHolderMain.globalInitBesonderesartDao.findById(b.Typ);
				if (nameB != null && nameB.getInitCont2AtPos(0).equals("1")) { // only show types flagged for display in the plan
					PeriodItem e1 = new PeriodItem();
					currentEntryId++;
					e1.externalId = currentEntryId;
					e1.text = nameB.toString();
					e1.note = b.Eintrag;
					e1.label = title;
					e1.comment = title;
					e1.specialId = b.externalId;
					e1.entryType = 2;
					e1.periodType = VerordnungPeriode.Taeglich.Id;
					// typeFlag -1 together with entryType 2 marks a Grundbotschaft. addRows puts
					// these under their own section, and containsMatch never filters them out.
					e1.typeFlag = -1;
					if (expanded)
						e1.details = title;
					else
						e1.details = title;
					allEntries.add(e1);
				}
			}
		}

		// Add Massnahmenplanung, Einsatzplanung, Klienten_Maßnahmeplanung
		ArrayList<PlanungMassnahme> dataTmp = PlanungMassnahmeCache.filterByStandard(AppServices.planungMassnahmeDao.getMassnahmenForKlient(patientId));
		MyDateTime currentDate = MyDateTime.getCurrentDateTime();
		for (PlanungMassnahme a : dataTmp) {
			// skip if ort filter set and measure not containing the selected ort!
			if (ortFilter.intValue() != FilterLocationOption.All.code && !a.hasEinnahmeOrt(ortFilter))
				continue;

			// skip massnahme based on date to bis
			if (!MyDateTime.isNullOrEmpty(a.BisDatum) && !currentDate.after(a.BisDatum))
				continue;

			// Skip if filter is not right
			if (allowedTypes.size() > 0 && !allowedTypes.contains(1)) {
				// This is reached only when allowedTypes is non-empty and has no 1. Group offers
				// need 4, Verordnung measures need 5 and all other types need 2, so with [2] only
				// the other types remain.
				if (a.PlanungsTyp == PlanungMassnahmeTyp.Gruppenangebot.Id && !hasFilter(4))
					continue;
				if (a.PlanungsTyp == PlanungMassnahmeTyp.Verordnung.Id && !hasFilter(5))
					continue;
				if (a.PlanungsTyp != PlanungMassnahmeTyp.Gruppenangebot.Id && a.PlanungsTyp != PlanungMassnahmeTyp.Verordnung.Id && !hasFilter(2))
					continue;
			}


			// fetch a list of zeitraeume for each term (einsatz, maßnahme)
			ArrayList zrList = new MyArrayList<>();
			// Without a KomplexId the factory gets an empty list. Otherwise it gets what
			// findByKomplexAndZiel returns for the same complex, goal, client and group.
			if (a.KomplexId != null)
				zrList = AppServices.planungMassnahmeDao.findByKomplexAndZiel(a.KomplexId, a.PlanungZielId
					, a.KlientId, a.PlanungMassnahmeGruppeId);

			MyArrayList<PeriodItem> dedupedTemp = dedupeByKey(new PlanungZeitFactory(expanded, currentEntryId).expandZeitraum(a, zrList));
			allEntries.addAll(dedupedTemp);
		}

		// add verordnungen
		MyArrayList<MedikamentVerordnung> medikationen = new MyArrayList<>();

		// Medications are loaded only when type 3 or the wildcard 1 is allowed.
		if (hasFilter(3))
			medikationen.addAll(AppServices.valueFilter.getVerordnungen(patientId, true, true));
		MyArrayList<PeriodItem> planungsZeiten = new MyArrayList<>();
		for (MedikamentVerordnung a : medikationen) {
			// check if medikation is active
			if (!MyDateTime.isNullOrEmpty(a.BisDatum) && !currentDate.after(a.BisDatum))
				continue;
			// skip if ort filter set and medication not containing the selected ort
			if (ortFilter.intValue() != FilterLocationOption.All.code && !a.hasEinnahmeOrt(ortFilter))
				continue;
			MyArrayList<PeriodItem> dedupedTemp = dedupeByKey(new PlanungZeitFactory(expanded, currentEntryId).expandZeitraum(a, false, null));
			planungsZeiten.addAll(dedupedTemp);
		}

		// Group the medication entries by section and time:
		// a group with several entries is shown as one combined entry
		HashMap<String, MyArrayList<PeriodItem>> hm = new HashMap<>();
		MyArrayList<PeriodItem> medicationEntries = new MyArrayList<>();
		// Only entryType 4 rows continue, and any other row from this expansion is dropped. A row
		// with typeFlag -1 is listed alone. The rest are keyed by typeFlag, then ';' and the
		// formatted start time, or by typeFlag alone when startDate is null or empty.
		for (PeriodItem a : planungsZeiten) {
			if (a.entryType != 4)
				continue; // skip if not medication

			if (a.typeFlag == -1)
				medicationEntries.add(a); // add entries without group directly to list
			else {
				String key = PathAndStringHelpers.appendIntString(new StringBuilder(), "", a.typeFlag);
				if (!MyDateTime.isNullOrEmpty(a.startDate))
					key = PathAndStringHelpers.newBuilderStrings(key, ";").append(TextFormatUtils.formatTimeOnly(a.startDate, false)).toString();

				MyArrayList<PeriodItem> templist = hm.get(key);
				if (templist == null) {
					templist = new MyArrayList<>();
					hm.put(key, templist);
				}
				templist.add(a);
			}
		}
		// HashMap order here is arbitrary, which is fine because addRows sorts every entry
		// afterwards.
		for (String sectionKey : hm.keySet()) {
			MyArrayList<PeriodItem> forKey = hm.get(sectionKey);
			// Two prescriptions with the same typeFlag and time share a key and become one
			// combined row. A key holding only one prescription keeps that prescription's own row.
			if (forKey.size() < 2) {
				//if only one entry then no submenu needed
				medicationEntries.add(forKey.get(0));
			} else {
				// The combined row copies the first member and clears its note. specialId -1 ties
				// it to no single prescription, and tertiarySort comes from the stored sort for
				// this client and key, or 0 if there is none.
				PeriodItem mpe = new PeriodItem();
				mpe.copyFrom(forKey.get(0));
				mpe.note = "";
				mpe.specialId = -1;
				PlanungMassnahmeSort sort = AppServices.massnahmeSortDao.findMedikamentSort(patientId, sectionKey);
				if (sort != null)
					mpe.tertiarySort = sort.Reihenfolge;
				else
					mpe.tertiarySort = 0;
				StringBuilder textBuilder = new StringBuilder().append(getContext().getString(R.string.medikation)).append(" ");
				mpe.text = ShapeAndTextUtils.appendStringResource(getContext(), R.string.medikation_mehrere, textBuilder);
				for (PeriodItem forKey1 : forKey) {
					MedikamentVerordnung sub = (MedikamentVerordnung) AppServices.valueFilter.findByExtId(forKey1.specialId);
					if (sub != null && sub.Beobachten)
						mpe.watch = true; // entry is watched if any sub element is watched
					// The member ids collected in items are turned into texts from index 7 on by
					// buildDisplayTexts, and they are also the search terms.
					mpe.items.add(forKey1.specialId);
				}
				medicationEntries.add(mpe);
			}
		}
		allEntries.addAll(medicationEntries);
		// addRows sorts the entries and inserts section headers. updateDisplayTexts must follow so
		// that the rows get their description and label.
		addRows(allEntries, false);
		updateDisplayTexts();
	}

	@Override
	public final Filter getFilter() {
		return delegatingFilter;
	}

	@Override
	public final void initViewHolder(View v, ListItemHolder holder, int viewType) {
		// Only the row layout gets the icon, value, label, status and hint views and the detail
		// listener. The other two layouts bind only their title and subtitle.
		if (viewType == R.layout.massnahmen_list_item) {
			holder.rootView = v.findViewById(R.id.listitem);
			holder.iconView = (ImageView) v.findViewById(R.id.icon1);
			holder.titleText = (TextView) v.findViewById(R.id.text1);
			holder.subtitleText = (TextView) v.findViewById(R.id.text2);
			holder.detailText = (TextView) v.findViewById(R.id.text3);
			holder.valueText = (TextView) v.findViewById(R.id.text4);
			holder.labelText = (TextView) v.findViewById(R.id.text5);
			holder.statusText = (TextView) v.findViewById(R.id.text6);
			holder.hintText = (TextView) v.findViewById(R.id.text7);

			bindMenuButton(v, holder, R.id.detail); // set click listener on the detail view
		} else if (viewType == R.layout.massnahmen_list_section_item) {
			holder.titleText = (TextView) v.findViewById(R.id.text1);
			holder.subtitleText = (TextView) v.findViewById(R.id.text2);
		} else if (viewType == R.layout.massnahmen_list_grundbotschaft) {
			holder.rootView = v.findViewById(R.id.listitem);
			holder.titleText = (TextView) v.findViewById(R.id.text1);
			holder.subtitleText = (TextView) v.findViewById(R.id.text2);
		}
	}

	@Override
	public final void bindItem(Object data, ListItemHolder holder, int viewType, int position, View view) {

		// When data is null, only bindTextViews runs.
		PeriodItem itemToBindA = (PeriodItem) data;
		CharSequence[] texts = null;
		if (itemToBindA != null) {
			// Index use: rows show title 4, subtitle 2, detail 1, value 5 and hint 6. Sections
			// show title 0 and subtitle 3, and Grundbotschaft rows show title 2 and subtitle 1.
			texts = buildDisplayTexts(itemToBindA);

			if (viewType == R.layout.massnahmen_list_item) {
				if (expanded) {
					holder.rootView.findViewById(R.id.massnahmen_list_item_col1).setVisibility(View.GONE);
				} else {
					holder.rootView.findViewById(R.id.massnahmen_list_item_col1).setVisibility(View.VISIBLE);
				}

				holder.titleText.setText(texts[4]);
				holder.subtitleText.setText(texts[2]);
				holder.detailText.setText(texts[1]);
				holder.valueText.setText(texts[5]);
				holder.overflowIcon.setTag(itemToBindA);

				if (holder.iconView != null) {
					// Entry types 1, 4, 5 and 6 each have their own icon. Type 2 and any other
					// value keep the empty icon.
					int largeIcon = R.id.icon_empty;
					switch (itemToBindA.entryType) {
						case 1:
							largeIcon = R.id.icon_massnahmenplanung;
							break;
						case 4:
							largeIcon = R.id.icon_medi;
							break;
						case 5:
							largeIcon = R.id.icon_einsatz;
							break;
						case 6:
							largeIcon = R.id.icon_klienten;
							break;
						case 2:
							largeIcon = R.id.icon_empty;
							break;
					}
					Drawable img = ViewUtils2.getTintedIcon(largeIcon, R.color.material_end_icon, getContext());
					holder.iconView.setImageDrawable(img);
				}

				// Hide detail field when maxLines equal zero or no find detail
				if ((maxLines == 0) || TextUtils.isEmpty(itemToBindA.styledText)) {
					holder.detailText.setVisibility(View.GONE);
				} else {
					holder.detailText.setVisibility(View.VISIBLE);
					holder.detailText.setMaxLines(maxLines);
				}

				//Set Status and Icons
				View statusView = holder.rootView.findViewById(R.id.massnahmen_list_item_row_state);
				View beobachtenView = holder.rootView.findViewById(R.id.massnahmen_list_item_beobachten);

				// Views are recycled, so the value icon and the overflow button are reset on every
				// bind and then set again by entry type.
				ViewUtils2.setCompoundIcon(holder.valueText, 0, 5, getContext());
				holder.overflowIcon.setVisibility(View.INVISIBLE);
				// set beobachten flag for all entries
				boolean beobachtet = itemToBindA.watch;
				// selectedIndex caches the watch state (1 watched, 0 not), so the background is
				// recoloured only when the state differs from what this holder last showed.
				if (holder.selectedIndex != (beobachtet ? 1 : 0)) {
					if (beobachtet)
						beobachtenView.setBackgroundColor(getContext().getResources().getColor(R.color.planung_beobachten));
					else
						beobachtenView.setBackgroundColor(getContext().getResources().getColor(R.color.full_transparent));
					holder.selectedIndex = beobachtet ? 1 : 0;
				}

				// Types 1, 5 and 6 carry a PlanungMassnahme in plan, which is cast here.
				if (itemToBindA.entryType == 1 || itemToBindA.entryType == 5 || itemToBindA.entryType == 6) {
					holder.subtitleText.setVisibility(View.VISIBLE);
					holder.valueText.setVisibility(View.VISIBLE);

					PlanungMassnahme planungMassnahme = (PlanungMassnahme) itemToBindA.plan;
					// A flag-remove icon marks measures that DateLimit does not report as
					// released.
					if (!DateLimit.isFreigegebenMassnahme(planungMassnahme)) {
						ViewUtils2.setCompoundIcon(holder.valueText, R.id.icon_flag_remove, 5, getContext());
					}

					// The status strip stays hidden unless a type 1 or 6 measure has a visible
					// next evaluation date.
					statusView.setVisibility(View.GONE);
					if (itemToBindA.entryType == 1 || itemToBindA.entryType == 6) {
						if (showBeobachten) {
							holder.overflowIcon.setVisibility(View.VISIBLE);
						}

						if (planungMassnahme.EP_Element != null) {
							if (EvaluationPermissions.isMeasureVisible(planungMassnahme)) {
								if (!MyDateTime.isNullOrEmpty(planungMassnahme.EP_Element.NaechsteEvaluierung)) {

									// The alarm and text turn red when now is on or before
									// NaechsteEvaluierung. Otherwise the plain alarm is shown with
									// black text.
									if (MyDateTime.getCurrentDateTime().beforeEqual(planungMassnahme.EP_Element.NaechsteEvaluierung)) {
										ViewUtils2.setCompoundIcon(holder.hintText, R.id.icon_alarm_red, 3, getContext());
										holder.hintText.setTextColor(ContextCompat.getColor(Global.appContext, R.color.material_Red));
									} else {
										ViewUtils2.setCompoundIcon(holder.hintText, R.id.icon_alarm, 3, getContext());
										holder.hintText.setTextColor(Color.BLACK);
									}
									holder.hintText.setText(texts[6]);
									holder.hintText.setVisibility(View.VISIBLE);

									statusView.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				} else if (itemToBindA.entryType == 4) {
					// Medication rows show the overflow button only when both modules are active.
					// plan may be null, so it is checked before the release flag is read.
					if (showMedicationFlags) {
						holder.overflowIcon.setVisibility(View.VISIBLE);
					}
					MedikamentVerordnung medTemp = (MedikamentVerordnung) itemToBindA.plan;
					if (medTemp != null && !medTemp.isFreigegeben()) {
						ViewUtils2.setCompoundIcon(holder.valueText, R.id.icon_flag_remove, 5, getContext());
					}
					holder.subtitleText.setVisibility(View.VISIBLE);
					holder.valueText.setVisibility(View.VISIBLE);
					statusView.setVisibility(View.GONE);
				}
				applySelectionStyle(position, -1, 0, view);
			} else if (viewType == R.layout.massnahmen_list_section_item) {
				holder.titleText.setText(texts[0]);
				// The section label appears only in the expanded view, and never on the
				// Grundbotschaft section that addRows builds from a type 2 entry.
				if (!expanded || itemToBindA.entryType == 2)
					holder.subtitleText.setVisibility(View.GONE);
				else {
					holder.subtitleText.setText(texts[3]);
					holder.subtitleText.setVisibility(View.VISIBLE);
				}
			} else if (viewType == R.layout.massnahmen_list_grundbotschaft) {
				// A Grundbotschaft row shows the period text as its title and the note as its
				// subtitle.
				holder.titleText.setText(texts[2]);
				holder.titleText.setVisibility(View.VISIBLE);
				holder.subtitleText.setText(texts[1]);
				holder.subtitleText.setVisibility(View.VISIBLE);
			}
		}

		// Runs for every view type and for a null item, using the last query for highlighting.
		bindTextViews(holder, lastQuery, itemToBindA);
	}

	@Override
	public final void addRows(List data, boolean postFilterFlag) {
		// Entries with equal details must sort next to each other, because a header is added
		// whenever details changes from the previous row.
		if (expanded)
			data.sort(new PeriodItem(1));
		else
			data.sort(new PeriodItem(2));

		PeriodItem newSection;
		String lastSection = "";
		// The first Grundbotschaft is also added with layout 0 and serves as the shared header.
		// Every Grundbotschaft, including that first one, is then added as a layout 2 row.
		boolean firstGrundbotschaft = false;

		for (Object o : data) {
			PeriodItem entry = (PeriodItem) o;
			if (entry.entryType == 2) {
				
				// Add grundbotschaft
				if (!firstGrundbotschaft) {
					addItem(0, entry, false, postFilterFlag); // add section for Grundbotschaft
					firstGrundbotschaft = true;
				}
				addItem(2, entry, false, postFilterFlag);
			} else {
				// item is a massnahme, so check if a new section needs to be added
				if (lastSection.isEmpty() || !lastSection.equalsIgnoreCase(entry.details)) {
					// need to add section
					newSection = new PeriodItem();
					// Consecutive details "A", "a", "B" give headers only before the first and
					// third rows, because the comparison ignores case. Each header copies
					// typeFlag, primarySort and details from the row that starts it.
					newSection.typeFlag = entry.typeFlag;
					newSection.primarySort = entry.primarySort;
					newSection.tertiarySort = -999; // sections need a tertiary sort of negative 999 to be sorted on top within the section
					newSection.details = entry.details;
					newSection.entryType = 3;
					addItem(0, newSection, false, postFilterFlag);
					lastSection = newSection.details;
				}
				addItem(1, entry, false, postFilterFlag);
			}
		}
	}

	/**
	 * Moves the single selected row by direction places among the non-section rows that share its
	 * typeFlag. It returns false only when the time check refuses the move, and returns true when
	 * no row or several rows are selected.
	 */
	public final boolean moveItem(int direction) {
		if (selection.size() == 1) {
			//if only one is selected
			int selectedIndex = selection.keyAt(0);
			PeriodItem selected = (PeriodItem) getItem(selectedIndex);
			if (selected != null) {

				MyArrayList<PeriodItem> filtereditems = new MyArrayList<>();
				for (PeriodItem item : (MyArrayList<PeriodItem>) items) {
					if (item.entryType != 3) {
						if (item.typeFlag == selected.typeFlag) {
							filtereditems.add(item);
						}
					}
				}
				// localindex is the position within the group. newIndex shifts the full-list
				// position, so the swap in items reaches the group neighbour only when no other
				// row lies between them.
				int localindex = filtereditems.indexOf(selected);

				int newLocalIndex = localindex + direction;
				int newIndex = selectedIndex + direction;

				if (direction < 0) {
					if (newLocalIndex >= 0) {
						MyDateTime selectedTime = filtereditems.get(localindex).startDate;
						MyDateTime switchTime = filtereditems.get(newLocalIndex).startDate;
						// Moving up is refused when both rows have a time and the selected row's
						// time is before the other's. Rows with an empty time can always swap.
						if (!selectedTime.isTimeEmpty() && !switchTime.isTimeEmpty() && selectedTime.beforeTime(switchTime)) {
							// cancel job.
							if (getContext() instanceof BaseActivity) {
								((BaseActivity) getContext()).showToast(Toast.LENGTH_SHORT, getContext().getString(R.string.planung_massnahme_reihenfolge_falsche_uhrzeit));
							}
							return false;
						} else {
							filtereditems.remove(localindex);
							filtereditems.add(newLocalIndex, selected);

							// fix ordering
							// This have to be done to make sure, keys make sense..
							selection.delete(selectedIndex);
							// The selection key moves together with the row, so the same item
							// stays selected.
							selection.put(newIndex, true);
							Collections.swap(items, newIndex, selectedIndex); // swap selected positions to make sure key and index stays the same
						}
					}
				} else {
					if (newLocalIndex < filtereditems.size()) {
						MyDateTime selectedTime = filtereditems.get(localindex).startDate;
						MyDateTime switchTime = filtereditems.get(newLocalIndex).startDate;

						// Moving down is refused when both rows have a time and the selected row's
						// time is after the other's.
						if (!selectedTime.isTimeEmpty() && !switchTime.isTimeEmpty() && selectedTime.afterTime(switchTime)) {
							// cancel job.
							if (getContext() instanceof BaseActivity) {
								((BaseActivity) getContext()).showToast(Toast.LENGTH_SHORT, getContext().getString(R.string.planung_massnahme_reihenfolge_falsche_uhrzeit));
							}
							return false;
						} else {
							filtereditems.remove(localindex);
							filtereditems.add(newLocalIndex, selected);

							// fix ordering
							selection.delete(selectedIndex);
							selection.put(newIndex, true);
							Collections.swap(items, newIndex, selectedIndex); // swap selected positions to make sure key and index stays the same
						}
					}
				}

				// A target outside the group still reaches this renumbering. Moving the third of
				// four rows up gives it tertiarySort 1 and gives the former second row 2, and
				// every row is marked modified.
				int currentIndex = 0;
				for (PeriodItem item : filtereditems) {
					item.tertiarySort = currentIndex++;
					item.setModified();
				}
				// Notifications stay off during clear and addAll and are sent once afterwards.
				setNotifyOnChange(false);
				clear();
				addAll(items);
				notifyDataSetChanged();
			}
		}
		return true;
	}

	@Override
	public final CharSequence[] getSearchTerms(Object data) {
		// The search terms are all display texts, including member medication texts for combined
		// rows.
		return buildDisplayTexts((PeriodItem) data);
	}

	@Override
	public final boolean isSectionType(int type) {
		// Layout index 0 is the section header, which both load methods register first.
		return type == 0;
	}

	@Override
	public final boolean containsMatch(Object item, String constraint) {
		PeriodItem entry = (PeriodItem) item;
		if (entry.entryType == 2) {
			// Grundbotschaften are never filtered out
			return true;
		} else
			return super.containsMatch(entry, constraint);
	}

	@Override
	public final boolean accepts(ObjectDB item, int position) {
		// in expanded view only measures and medications (no Grundbotschaften) clear the selection
		boolean isSectionHeader = expanded && getItemViewType(position) != 0 && ((PeriodItem) item).entryType != 2;
		// The selection is cleared only when expanded, the view type is not 0 and the item is not
		// a Grundbotschaft. That same condition is returned, so a true result always comes with an
		// empty selection.
		if (isSectionHeader)
			selection.clear();
		return isSectionHeader;
	}

	/**
	 * Builds the texts shown for an entry:
	 * index 0 section, 1 description, 2 period, 3 section label, 4 label,
	 * 5 period label, 6 next evaluation; for combined medication entries
	 * the texts of the single medications follow from index 7 on.
	 */
	public final CharSequence[] buildDisplayTexts(PeriodItem itemToBindA) {
		// Any slot not set for a given case stays null.
		CharSequence[] displaytexts = new CharSequence[7];

		if (itemToBindA != null) {
			MyArrayList<Integer> verordnungsids = itemToBindA.items;
			if (itemToBindA.entryType == 3 || itemToBindA.entryType == 2) {
				if (itemToBindA.entryType == 3) {
					displaytexts[0] = itemToBindA.details;

					if (expanded) {
						// Section headers get the index 3 label only in the expanded view, and an
						// empty name gives an empty string.
						String sectionName = AppServices.flagFilter.dao.describeById(itemToBindA.typeFlag);
						if (!TextUtils.isEmpty(sectionName)) {
							displaytexts[3] = getContext().getString(R.string.planung_massnahme_section, sectionName);
						} else {
							displaytexts[3] = "";
						}
					}
				} else {
					displaytexts[0] = itemToBindA.details;
					displaytexts[2] = itemToBindA.buildPeriodText(getContext());
					displaytexts[1] = itemToBindA.note;
				}
			} else {
				displaytexts[0] = itemToBindA.details;

				String sectionName = AppServices.flagFilter.dao.describeById(itemToBindA.typeFlag);
				// For rows, index 3 stays null when the section name is empty.
				if (!TextUtils.isEmpty(sectionName)) {
					displaytexts[3] = getContext().getString(R.string.planung_massnahme_section, sectionName);
				}


				displaytexts[4] = itemToBindA.label;

				// When hidden then does not calculate description
				if (maxLines != 0) {
					displaytexts[1] = itemToBindA.styledText;
				}

				displaytexts[2] = itemToBindA.buildPeriodText(getContext());
				displaytexts[5] = itemToBindA.styledLabel;

				// Index 6 is set only for types 1 and 6 whose evaluation is visible and has a next
				// date.
				if (itemToBindA.entryType == 1 || itemToBindA.entryType == 6) {
					PlanungMassnahme planungMassnahme = (PlanungMassnahme) itemToBindA.plan;
					if (planungMassnahme.EP_Element != null && EvaluationPermissions.isMeasureVisible(planungMassnahme)) {
						if (!MyDateTime.isNullOrEmpty(planungMassnahme.EP_Element.NaechsteEvaluierung)) {
							displaytexts[6] = PathUtils2.concatThree(getContext().getString(R.string.massnahmen_planung_evaluieren), ": ", TextFormatUtils.formatDate(planungMassnahme.EP_Element.NaechsteEvaluierung));
						}
					}
				} else if (itemToBindA.entryType == 4) {
					// The array grows by one slot per member id. With two ids it has 9 slots, with
					// the member texts in slots 7 and 8.
					if (!verordnungsids.isEmpty()) {
						CharSequence[] tempArray = new CharSequence[displaytexts.length + verordnungsids.size()];
						System.arraycopy(displaytexts, 0, tempArray, 0, displaytexts.length);
						// append the texts of all combined medications
						for (int i = 0; i < verordnungsids.size(); i++) {
							MedikamentVerordnung temp = (MedikamentVerordnung) AppServices.valueFilter.findByExtId(verordnungsids.get(i));
							tempArray[i + displaytexts.length] = temp.toString();
						}
						displaytexts = tempArray;
					}
				}
			}
		}
		return displaytexts;
	}

	/**
	 * Fills styledText and styledLabel for every current item. A row with a start time has its
	 * description cut down to the part for that time.
	 */
	public final void updateDisplayTexts() {
		for (PeriodItem e : (MyArrayList<PeriodItem>) items) {
			// build the description and reduce the listed times to the time of this entry
			SpannableString descr = e.buildDescription(maxLines != 1);
			if (e.startDate != null) {
				String s1 = descr.toString();
				// Only the text before the first ': ' and the text between the first and second
				// markers are used. The second piece is split on '; ' into time parts.
				String[] splits = s1.split(": ");
				if (splits.length >= 2) {
					String[] times = splits[1].split("; ");
					// "X: T1 a; T2 b", for a row whose formatted time occurs in "T2 b", becomes
					// "X: T2 b", and the first matching part wins. With fewer than two parts, or
					// with no match, the full description stays, unless the prefix itself contains
					// the time.
					if (times.length >= 2) {
						String newDescr = PathAndStringHelpers.appendTwoStrings(new StringBuilder(), splits[0], ": ");
						for (String t : times) {
							if (t.contains(TextFormatUtils.formatTimeOnly(e.startDate, false))) {
								newDescr = VectorPathOps.newStringBuilder(newDescr).append(t.trim()).toString();
								break;
							}
						}
						if (newDescr.contains(TextFormatUtils.formatTimeOnly(e.startDate, false)))
							descr = new SpannableString(newDescr);
					}
				}
			}
			e.styledText = descr;
			e.styledLabel = e.buildPeriodLabel();
		}
	}
}
