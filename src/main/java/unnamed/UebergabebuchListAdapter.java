package unnamed;

import android.text.SpannableString;
import android.view.View;
import android.widget.Filter;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtSource;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.UserReadState;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.gui.bericht.Uebergabebuch;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Adapter für die Pflegeberichte-Liste.
 */
public final class UebergabebuchListAdapter extends BaseListAdapter implements SelectableListAdapter {
	/**
	 * Supplies groupByEnabled, zeitraum, sourceFilter and kennzeichenFilter, which control both
	 * grouping and filtering.
	 */
	public final Uebergabebuch uebergabebuch;
	public HashSet klientFilter = null;
	public ArrayList tourIds = new ArrayList();
	public int typeFilter = 0;
	public List categoryIds = new ArrayList();
	public int maxLines = 3;
	/**
	 * True, wenn nicht nach Touren gefiltert werden muss.
	 */
	public boolean alleTouren = true;
	/**
	 * True, wenn kein Klient oder der Eintrag 0 (=alle) ausgewählt ist; dann wird nicht nach Klienten gefiltert.
	 */
	public boolean alleKlienten = true;

	@Override
	public final boolean isSectionType(int type) {
		// Typ 0 sind die Ueberschriften
		return type == 0;
	}

	@Override
	public final CharSequence[] getSearchTerms(Object item) {
		Pflegebericht bericht = (Pflegebericht) item;
		return this.buildTexts(bericht);
	}

	@Override
	public final Filter getFilter() {
		return delegatingFilter;
	}
	
	/**
	 * The first Uebergabebuch is kept for its settings; the second one goes only to the base
	 * class.
	 */
	public UebergabebuchListAdapter(Uebergabebuch uebergabebuch, Uebergabebuch listFragment, int displayFields) {
		super(listFragment, displayFields);
		this.uebergabebuch = uebergabebuch;
	}

	/**
	 * Header rows are type 0 and entries are type 1. Grouping only compares each entry with the
	 * one before it, so without the sort the same group would get several headers.
	 */
	@Override
	public final void addRows(List items, boolean selectable) {
		// Ergebnisse gruppieren und sortieren
		if (uebergabebuch.groupByEnabled) {
			// Nach Datum gruppieren
			items.sort(new Pflegebericht(1));
			MyDateTime lastSortDate = null;
			for (Object item : items) {
				Pflegebericht bericht = (Pflegebericht) item;
				// Ueberschrift vor dem ersten Eintrag und bei jedem Datumswechsel erzeugen
				if (lastSortDate == null || !lastSortDate.equalsDate(bericht.Datum)) {
					addItem(0, bericht, false, selectable);
					lastSortDate = bericht.Datum;
				}
				addItem(1, bericht, false, selectable);
			}
		} else {
			// Nach SortText gruppieren, zuerst die Berichte ohne Klient, dann die mit Klient
			items.sort(new Pflegebericht(2));
			// An empty value means no header has been written yet.
			String lastSortText = "";
			for (Object item : items) {
				Pflegebericht bericht = (Pflegebericht) item;
				// The list is walked twice, so entries without a client always come before entries
				// with one, whatever the sort order.
				if (bericht.KlientId != null) continue;	// Nur Berichte ohne Klient
				// Ueberschrift vor dem ersten Eintrag und bei Gruppen-Wechsel erzeugen
				if (lastSortText.isEmpty() || !lastSortText.equalsIgnoreCase(bericht.SortText)) {
					addItem(0, bericht, false, selectable);
					lastSortText = bericht.SortText;
				}
				addItem(1, bericht, false, selectable);
			}
			// lastSortText carries over from the first pass. If the last group without a client
			// and the first group with one match case-insensitively, no header separates them.
			for (Object value : items) {
				Pflegebericht bericht = (Pflegebericht) value;
				if (bericht.KlientId == null) continue; // Nur Berichte mit Klient
				// Ueberschrift vor dem ersten Eintrag und bei Gruppen-Wechsel erzeugen
				if (lastSortText.isEmpty() || !lastSortText.equalsIgnoreCase(bericht.SortText)) {
					addItem(0, bericht, false, selectable);
					lastSortText = bericht.SortText;
				}
				addItem(1, bericht, false, selectable);
			}
		}
	}

	/**
	 * viewType is the layout id. Section rows set only titleText, so the other holder fields stay
	 * unset for them. Both icons are set once here; bindItem only toggles their visibility.
	 */
	@Override
	public final void initViewHolder(View row, ListItemHolder holder, int viewType) {
		if (viewType == R.layout.uebergabebuch_item) {
			holder.rootView = row.findViewById(R.id.listitem);
			holder.iconView = row.findViewById(R.id.icon1);
			holder.thumbnailView = row.findViewById(R.id.icon2);
			holder.titleText = row.findViewById(R.id.text1);
			holder.subtitleText = row.findViewById(R.id.text2);
			holder.detailText = row.findViewById(R.id.text3);
			holder.valueText = row.findViewById(R.id.text4);
			// Icons laden
			holder.iconView.setImageDrawable(ViewUtils2.getTintedIcon(R.id.icon_notfallblatt, R.color.material_end_icon, getContext()));
			holder.thumbnailView.setImageDrawable(ViewUtils2.getTintedIcon(R.id.icon_schichtuebergabe, R.color.material_end_icon, getContext()));
		} else if (viewType == R.layout.uebergabebuch_section_item) {
			holder.titleText = row.findViewById(R.id.text1);
		}
	}

	@Override
	public final void bindItem(final Object item, ListItemHolder holder, int viewType, int position, View sectionRow) {
		Pflegebericht bericht = (Pflegebericht) item;
		if (bericht == null) return;
		if (viewType == R.layout.uebergabebuch_item) {
			// texts[1] to texts[4] are used here; texts[0] is used only by formatItemText callers.
			CharSequence[] texts = this.buildTexts(bericht);
			holder.titleText.setText(texts[1]);
			// Falls 00:00 enthalten ist, dieses ausblenden
			boolean hideTime = texts[2].toString().contains("00:00");
			holder.subtitleText.setVisibility(hideTime ? View.GONE : View.VISIBLE);
			holder.subtitleText.setText(texts[2]);

			// Detailzeilen ausblenden oder auf maxLines begrenzen
			if (maxLines == 0) {
				holder.detailText.setVisibility(View.GONE);
			} else {
				holder.detailText.setVisibility(View.VISIBLE);
				holder.detailText.setMaxLines(maxLines);
			}

			holder.detailText.setText(texts[3]);
			holder.valueText.setText(texts[4]);
			// Icons ein- oder ausblenden, je nach gesetztem Flag
			holder.thumbnailView.setVisibility((bericht.Wichtig & Pflegebericht.SCHICHT) == 0 ?  View.GONE : View.VISIBLE);
			holder.iconView.setVisibility((bericht.Wichtig & Pflegebericht.NOTFALLBLATT) == 0 ?  View.GONE : View.VISIBLE);
		} else if (viewType == R.layout.uebergabebuch_section_item) {
			if (uebergabebuch.groupByEnabled) {
				holder.titleText.setText(TextFormatUtils.formatRelativeDay(bericht.Datum)); /* Ueberschrift bei nach Datum gruppierten Berichten */
			} else {
				holder.titleText.setText(bericht.getOwnerString());			/* Ueberschrift ohne Datumsgruppierung */
			}
		}
		// Listeners are bound for header rows as well as entry rows.
		bindTextViews(holder, lastQuery, bericht);
	}

	/**
	 * Index 0 is the group header, 1 the bold title with the unread dot, 2 the time or period, 3
	 * the detail (null when maxLines is 0), and 4 HDZ in brackets. Whichever of date and owner is
	 * the header, the title shows the other.
	 */
	public final CharSequence[] buildTexts(Pflegebericht bericht) {
		CharSequence[] texts = new CharSequence[5];

		IconTextBuilder text = new IconTextBuilder();
		text.appendUnreadDot(bericht);
		if (uebergabebuch.groupByEnabled) {
			text.appendBold(bericht.getOwnerString());
			texts[0] = TextFormatUtils.formatRelativeDay(bericht.Datum);
		} else {
			text.appendBold(TextFormatUtils.formatRelativeDay(bericht.Datum));
			texts[0] = bericht.getOwnerString();
		}
		texts[1] = SpannableString.valueOf(text);

		// Uhrzeit oder, ohne Uhrzeit, den Zeitraum in die subtitle-Zeile schreiben
		IconTextBuilder stundenIcon = new IconTextBuilder();
		// A set time takes priority over the period. With no time and ZeitraumPD -1, texts[2] is
		// an empty string.
		if (!bericht.Datum.isTimeEmpty()) {
			// Uhrzeit anzeigen
			stundenIcon.append(TextFormatUtils.formatTimeWithUnit(bericht.Datum));
		} else if (bericht.ZeitraumPD != -1) {
			// Zeitraum anzeigen
			stundenIcon.append(AppServices.flagFilter.dao.describeById(Integer.valueOf(bericht.ZeitraumPD)));
		}
		texts[2] = stundenIcon.toString();

		if (maxLines != 0) {
			CharSequence detailContent = bericht.getEintragWithDetail(getContext());
			texts[3] = detailContent;
		}
		// Feld HDZ in Klammern
		texts[4] = PathAndStringHelpers.concatThreeStrings("(", bericht.HDZ, ")");
		return texts;
	}

	/**
	 * Lädt die Berichte neu und filtert sie nach Touren, Klienten, Typ, Kategorien, Quelle, Berechtigung und Lesestatus.
	 */
	public final void applyFilters(MyArrayList touren, MyArrayList klienten, int typeFilter, List categoryFilter) {
		// The list is cleared and the view types registered before reset(), so every call rebuilds
		// from scratch.
		items.clear();
		addLayout(R.layout.uebergabebuch_section_item);
		addLayout(R.layout.uebergabebuch_item);
		clearItems();

		// Keeps a reference to the caller's list, not a copy.
		this.tourIds = touren;
		this.typeFilter = typeFilter;
		this.categoryIds = categoryFilter;

		// Nicht nach Touren filtern, wenn ...
		this.alleTouren = !AppServices.deviceConfig.isOptionEnabled(DeviceConfig.Touren, false) ||	// ... die Einstellung nicht gesetzt ist
			this.tourIds.size() == 0 || 									// ... keine Touren ausgewählt sind
			this.tourIds.contains(AppServices.tourListFilter.getCurrentTour().externalId);	// ... die aktuelle Tour enthalten ist

		// wenn kein Klient oder der Eintrag 0 (=alle) ausgewählt ist, nicht nach Klienten filtern
		this.alleKlienten = klienten.contains(0) || klienten.size() == 0;

		// Alle vorhandenen Berichte laden, gefiltert wird unten
		BaseDao berichtRepository = AppServices.pflegeberichtRepository;
		ArrayList alleBerichte = berichtRepository.dao.findAll();

		// Rebuilt on every call, so selections from earlier calls never leak in.
		this.klientFilter = new HashSet();

		// Bei Tourfilter nur die Klienten der gewählten Touren zulassen
		if (!this.alleTouren) {
			klientFilter.addAll(AppServices.kostentraegerFilter.getKlientIdsForTours(MyDateTime.getCurrentDateTime(), this.tourIds));

			HashSet allKlientIds = new HashSet();
			// Klienten aus den Berichten der gewählten Touren im Zeitraum ermitteln
			ArrayList tourArgs = new ArrayList();
			// tourIds is never empty here, because an empty selection sets alleTouren. The ids are
			// inserted into the SQL text; tourArgs stays empty.
			for (Object rec : berichtRepository.queryRaw("TourId IN (" + DaoHelper.joinWithSeparator(this.tourIds, ",") + ")", (String[]) tourArgs.toArray(new String[tourArgs.size()]))) {
				Pflegebericht tourBericht = (Pflegebericht) rec;
				if (uebergabebuch.zeitraum.includesDateTime(tourBericht.Datum)) {
					allKlientIds.add(tourBericht.KlientId);
				}
			}
			klientFilter.addAll(allKlientIds);

			// Ohne zugelassene Klienten eine Fake-Auswahl erzwingen, damit keine Klienten-Berichte durchkommen
			if (klientFilter.size() == 0)
				klientFilter.add(-1);
		}

		if (!this.alleKlienten) {
			// Without a tour filter klientFilter is still empty here, so the selected clients
			// become the whole filter.
			if (klientFilter.size() > 0) {
				// Bereits zugelassene Klienten mit den ausgewählten Klienten schneiden
				klientFilter.retainAll(AppServices.klientGroupFilter.collectKlientIds(klienten, false));
			} else {
				// Den Filter direkt als Ergebnis der Abfrage setzen
				klientFilter = AppServices.klientGroupFilter.collectKlientIds(klienten, false);
			}
		}

		ArrayList<Pflegebericht> filteredObjects = new ArrayList<>();
		boolean onlyUnread = false;
		HashSet readIds = null;
		// Reads already marked read since getReadSince are collected once, before the loop, rather
		// than queried per report.
		if (uebergabebuch.sourceFilter.contains(PflegeberichtSource.NurUngelesen.Id)) {
			onlyUnread = true;
			readIds = new HashSet();
			// Bereits gelesene Berichte des Benutzers ermitteln
			ReadStateManager readStates = AppServices.readStateRepository;
			ReadStateType type = ReadStateType.Bericht;
			ArrayList readArgs = new ArrayList();
			readArgs.add("" + readStates.getCurrentUserId());
			readArgs.add("" + type.ordinal());
			readArgs.add(DaoHelper.formatDateTime(readStates.getReadStateDate(type), false));
			for (Object obj : readStates.queryRaw("UserID=? AND DataType=? AND DataDate>=?", (String[]) readArgs.toArray(new String[readArgs.size()]))) {
				readIds.add(((UserReadState) obj).ExternID);
			}
		}

		for (Object record : alleBerichte) {
			Pflegebericht bericht = (Pflegebericht) record;

			/*
			 * 	Erster Filter: man darf nur Pflegeberichte zu Klienten sehen, die auch geladen sind
			 */
			Integer berichtKlientId = bericht.KlientId;
			// Reports without a client skip this check.
			if (berichtKlientId != null) {
				KlientAccessManager klientCache = AppContext.employeeModule;
				klientCache.loadAccessibleKlients();
				if (!klientCache.klientsById.containsKey(berichtKlientId)) continue;
			}

			// The source must be selected either as a source or as a flag. WichtigSchicht
			// additionally requires the SCHICHT bit.
			if (!(uebergabebuch.sourceFilter.contains(bericht.Source) || uebergabebuch.kennzeichenFilter.contains(bericht.Source))) {
				// Das jeweilige Kennzeichen nicht ausgewählt
				continue;
			} else if (uebergabebuch.sourceFilter.contains(PflegeberichtSource.WichtigSchicht.Id) && (bericht.Wichtig & Pflegebericht.SCHICHT) == 0) {
				// Nur Schicht-Berichte gewünscht, Flag aber nicht gesetzt
				continue;
			}

			if (!categoryIds.isEmpty()) {
				// An empty category list, or one containing 0, disables the category filter.
				if (!categoryIds.contains(0)) {
					// Kategorienfilter aktiv
					boolean categoryContained = false;
					// Checks categoryIds from index 0 to size-1. The report passes if any of them
					// is among its categories.
					for (int i = 1;;) {
						Object categoryId = i == 1 ? categoryIds.get(0) : categoryIds.get(i - 1);
						if (bericht.Kategorien.contains(categoryId)) {
							categoryContained = true;
							break;
						}
						if (i == categoryIds.size()) break;
						++i;
					}
					if (!categoryContained) continue;
				}
			}

			/*
			 * Klientfilter, wenn nach Touren oder Klienten gefiltert wird
			 */
			boolean useKlientFilter = klientFilter != null && (!alleTouren || !alleKlienten);
			// Reports without a client are never removed by the client filter.
			if (bericht.KlientId != null && useKlientFilter) {
				if (!klientFilter.contains(bericht.KlientId)) continue;
			}

			/*
			 * Mit Einsatzmaßnahmen nach Typ filtern, sonst Berichte ohne Klient nach Tour
			 */
			if (PflegeConfigHelper.hasEinsatzMassnahmen()) {
				// typeFilter 0 accepts every type.
				if (this.typeFilter != 0 && this.typeFilter != bericht.Typ) continue;
			} else if (!alleTouren && bericht.KlientId == null && bericht.TourId != null && !tourIds.contains(bericht.TourId)) {
				// Client-less reports with no TourId are kept even when a tour filter is active.
				continue;
			}

			/*
			 * Berechtigung überprüfen
			 */
			if (!AppContext.careReportModule.isCategoryAllowed(bericht)) continue;

			// Eventuellen Filter auf ungelesene Berichte überprüfen
			if (onlyUnread && (!bericht.isUnread(true) || readIds.contains(bericht.getItemExternID()))) continue;

			filteredObjects.add(bericht);
		}

		addRows(filteredObjects, false);
	}

}
