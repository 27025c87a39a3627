/*
 * Collects the notices shown before a tour or a working day and spreads them over up to five tabs.
 * onCreate reads the intent extras and fills hinweisItems through fillHinweise, or through
 * fillHinweiseForDay for the employee's current day. It then gives each non-empty category the
 * next tab position. itemsForTab and createTabFragment later use those positions to pick items by
 * their Type. The static hinweisZeitraum is rewritten by every fill and is reused for the
 * prescription tab title, so the fill must run before the tabs are built.
 */
package de.peltevia.vivendimobil.gui.bericht;

import android.os.Bundle;
import unnamed.AppServices;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.HinweisItem;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.TourBemerkung;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.FilterDefaults;
import unnamed.HinweisListFragment;
import unnamed.AppContext;
import unnamed.PrescriptionRules;
import unnamed.CategoryFilter;
import unnamed.SelectionArgs;
import unnamed.PathAndStringHelpers;
import unnamed.FormTabPagerAdapter;
import unnamed.TextFormatUtils;
import unnamed.ViewHelper;

public class HinweisListe extends BaseActivity
{
    public SlidingTabLayout slidingTabs;
    public ViewPager viewPager;
    public FormTabPagerAdapter tabAdapter;

	/**
	 * Read from IN_PARAM_TOUR in onCreate; -1 when the extra is absent.
	 */
	public int tourId = -1;
	public int mitarbeiterId = 0;
	public MyDateTime day = new MyDateTime();
	
	/**
	 * Final list filled in place by fillHinweise, which clears it first, and later split per tab
	 * by itemsForTab.
	 */
	public final MyArrayList hinweisItems = new MyArrayList();
	
	/**
	 * Shared by all instances; each fillHinweise call overwrites it with the expiry period for its
	 * day, and onCreate prints it in the prescription tab title.
	 */
	public static Zeitraum hinweisZeitraum = new Zeitraum(MyDateTime.getCurrentDateTime(), MyDateTime.getCurrentDateTime());
	
	/**
	 * These start as distinct negative keys that itemsForTab matches on; onCreate replaces each
	 * with its tab position when the tab has items. Example: if only report and remark items
	 * exist, tabBerichtId becomes 0 and tabBemerkungId becomes 1, while the others keep -1, -3 and
	 * -4.
	 */
	public int tabPflegeId = -1;
	public int tabBerichtId = -2;
	public int tabVerordnungId = -3;
	public int tabBewilligungId = -4;
	public int tabBemerkungId = -5;

	
	/**
	 * Builds the notice list and returns true if it holds at least one item. Client notices are
	 * appended first, and birthday items are then inserted at the front one by one. Tour items are
	 * also inserted at the front, and expiring approvals are appended last.
	 */
	public static boolean fillHinweise(int tourId, MyDateTime day, MyArrayList<Einsatz> einsaetze, MyArrayList<Sitzung> sitzungen, MyArrayList hinweisItems, BaseActivity activity)
	{
		hinweisItems.clear();
		MyArrayList listGeburtstag = new MyArrayList();
	
		boolean assessmentModuleActive = AppContext.assessmentsModule.isFlagSet();
	
		Tour tour = (Tour) AppServices.tourListFilter.dao.findById(tourId);
		
		// Set before the client loop because the expiring-prescription query below uses it.
		hinweisZeitraum = PrescriptionRules.buildExpiryPeriod(day);
		
		// Liste mit Klienten der Einsätze und Sitzungen ermitteln
		MyArrayList<Klient> listKlienten = new MyArrayList();
		
		// Hilfsmenge (damit jeder Klient nur einmal enthalten ist)
		Set<Integer> ids = new LinkedHashSet();
		
		// A LinkedHashSet keeps the first-seen client order and drops duplicates, so a client in
		// several assignments or sessions gets one set of notices.
		for(Einsatz e : einsaetze)
		{
			// Assignments with a positive AufgabeId add no client at all.
			if(e.AufgabeId>0)
				continue;
			
			if(e.isGruppenEinsatz())
			{
				// Stationärer Gruppeneinsatz: nur der Klient des Einsatzes
				if(e.isStationaerEinsatz())
				{
					ids.add(e.KlientId);
				}
				else //Es gibt Klienten!
				{
					ids.addAll(e.KlientenIndizes);	
				}
			}
			else
				ids.add(e.KlientId);
		}
	
		// Sitzungen (Einsatzbericht) Liste hinzufügen
		if(!sitzungen.isEmpty())
		{
			for(Sitzung s : sitzungen)
			{
				if(s.isGruppenSitzung())
				{
					// Dem Gruppeneinsatz ->Die Klienten der Gruppensitzung zufügen
					for(Object gs : AppServices.assessmentFilter.findByGruppenzaehler(s.Gruppenzaehler))
						ids.add(((Sitzung) gs).KlientId);
				}
				else
					ids.add(s.KlientId);
			}
		}
	
		// Klienten ermitteln
		for(Integer i : ids)
		{
			Klient klient = AppServices.contactFilter.findByExtId(i);
			// Ids without a matching client record are skipped silently.
			if(klient!=null)
				listKlienten.add(klient);
		}
		
	
		// Nun die Liste um die Hinweise der einzelnen Klienten erweitern.
		for(Klient k : listKlienten)
		{
			int hasBirthday = k.hasBirthday(day);
			
			String bemerkung = k.getBemerkung(KlientBemerkung.BemerkungType.Einsatzplan);
			
			String keys = k.getKeys(day, true, false, false, false);
			
			// An item is only created when keys, remark or birthday give something to show;
			// birthday items are kept apart so they can be moved to the top later.
			if(TextUtils.isEmpty(keys)==false || TextUtils.isEmpty(bemerkung)==false || hasBirthday > 0)
			{
				if(hasBirthday > 0)
					listGeburtstag.add(new HinweisItem(keys, bemerkung, hasBirthday, k, activity, day));
				else
					hinweisItems.add(new HinweisItem(keys, bemerkung, hasBirthday, k, activity, day));
			}

			// Assessment-Hinweise des Klienten
			if(assessmentModuleActive)
			{				
				MyArrayList listAnswers = new MyArrayList();
					
				// Due evaluations are looked up per client only while the assessment module flag
				// is set; the answers form one item per client.
				listAnswers.addAll(AppServices.evaluierungRepository.getEvaluierungenDue(day, k.externalId.intValue()));
					
				if(listAnswers.size()>0)
					hinweisItems.add(new HinweisItem(listAnswers, k));
			}	
			
			// Schichtberichte des Klienten einlesen...
			ArrayList berichte = new ArrayList();
			// A null range means reports are not limited by date.
			Zeitraum schichtZeitraum = CategoryFilter.importantReportsRange(day);
			for(Object o : AppServices.gruppenFilter.findByKlientNotDeleted(k.externalId))
			{
				Pflegebericht bericht = (Pflegebericht) o;
				// Only reports whose Wichtig bit mask contains SCHICHT are taken. They are sorted
				// by their natural order before being appended.
				if((bericht.Wichtig & Pflegebericht.SCHICHT) != 0
						&& (schichtZeitraum == null || schichtZeitraum.includesDay(bericht.Datum)))
					berichte.add(bericht);
			}
			Collections.sort(berichte);
			for(Object bericht : berichte)
					hinweisItems.add(new HinweisItem((Pflegebericht) bericht, k));
			
			// Auslaufende Verordnungen
			if(AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisAuslaufendeVerordnungen, false))
			{
				ArrayList aktiveVo = AppServices.verordnungFilter.getVerordnungenInZeitraum(k.externalId, hinweisZeitraum);
				if(aktiveVo.size()>0)
					hinweisItems.add(new HinweisItem(k, aktiveVo, activity));
			}
		}
		
		// Geburtstags Hinweise am Anfang....
		for(Object o : listGeburtstag)
			hinweisItems.add(0, o);
		
		
		
		// Everything in this block is inserted at index 0. The final head of the list is therefore
		// tour remark, vehicle, then the tour reports in reverse sort order, then the birthdays.
		if(tour!=null)
		{
			// Tourberichte (Schichtberichte ohne Klient) einlesen.... 
			ArrayList berichte = new ArrayList();
			Zeitraum schichtZeitraum = CategoryFilter.importantReportsRange(day);
			ArrayList selectionArgs = new ArrayList();
			for(Object o : AppServices.gruppenFilter.dao.findList("TourId=?", null,
					(String[]) selectionArgs.toArray(new String[SelectionArgs.add(tour.externalId, "", selectionArgs)])))
			{
				Pflegebericht bericht = (Pflegebericht) o;
				// Only reports without a client are taken here, because reports tied to a client
				// were already added in the per-client loop.
				if((bericht.Wichtig & Pflegebericht.SCHICHT) != 0 && bericht.KlientId == null
						&& (schichtZeitraum == null || schichtZeitraum.includesDay(bericht.Datum)))
					berichte.add(bericht);
			}
			Collections.sort(berichte);
			for(Object bericht : berichte)
				hinweisItems.add(0, new HinweisItem((Pflegebericht) bericht, tour));
		
			
			// Fahrzeug
					
			int fahrzeugId = 0;
			
			// Suche im Dienstplan
			ArrayList<Dienst> dienste = AppServices.textSearch.getDiensteForDay(day, 0);
			// The first duty of the day whose iAufgabe equals the tour id supplies the vehicle;
			// with no match fahrzeugId stays 0.
			for(Dienst d : dienste)
			{
				if(d.iAufgabe == tourId)
				{
					fahrzeugId = d.iFahrzeug;
					break;
				}
			}
			
			Fahrzeug fzg = (Fahrzeug) AppServices.fahrzeugFilter.dao.findById(fahrzeugId);
			if(fzg!=null)
				hinweisItems.add(0, new HinweisItem(fzg));
			
			// Tourbemerkung einlesen...
			String s = "";
			if(tour.Bemerkung.length()>0)
				s = tour.Bemerkung;
			
			// zusätzliche Bemerkungen
			TourBemerkung tb;
			if(tour.externalId != null && !MyDateTime.isNullOrEmpty(day))
			{
				// The stored datum is matched as the day's date with a 00:00:00 time part.
				String[] args = {tour.externalId.toString(), DaoHelper.formatDateTime(day, false).concat(" 00:00:00")};
				tb = (TourBemerkung) AppServices.tourBemerkungFilter.dao.findUnique("tour_ref=? AND datum=?", args);
			}
			else
			{
				Log.w("jk2", "Ein Parameter von getByTourAndDatum() ist leer oder null - gebe null zur\u00fcck ");
				tb = null;
			}
			if(tb!=null)
				if(tb.Bemerkung.length()>0)
					s = PathAndStringHelpers.newBuilderStrings(s, "\r\n").append(tb.Bemerkung).toString();
			
			// No remark item is added when both texts are empty.
			if(s.length()>0)
				hinweisItems.add(0, new HinweisItem(s, tour));
	
		}
		
		// Auslaufende Bewilligungen (tourübergreifend)
		if(AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisAuslaufendeBewilligungen, false))
		{
			// Called with null, so the approvals are not limited to the tour; access to each
			// client is checked per approval instead.
			ArrayList bewilligungen = AppServices.bewilligungFilter.findExpiringBewilligungen(null); 
				
			Collections.sort(bewilligungen);
		
			if(bewilligungen.size()>0)
			{
				for(Object bo : bewilligungen)
				{
					Bewilligung b = (Bewilligung) bo;
					
					// Nur Klienten, die für diesen Mitarbeiter angezeigt werden dürfen
					AppContext.employeeModule.loadAccessibleKlients();
					// Approvals for clients outside the accessible set are dropped.
					if(AppContext.employeeModule.accessibleKlients.containsKey(b.KlientId))
					{
						Klient k = AppServices.contactFilter.findByExtId(b.KlientId);
						hinweisItems.add(new HinweisItem(b, k, activity));
					}
				}
			}
		}
			
		 
		
		return hinweisItems.size()>0;
	}
	
	
	/**
	 * Fills the list for today with no tour and no assignments, so clients come only from the
	 * employee's sessions between the start and end of the current day. Expiring approvals are
	 * still added when their option is enabled.
	 */
	public static boolean fillHinweiseForDay(MyArrayList hinweisItems, BaseActivity activity, int mitarbeiterId)
	{
		MyArrayList<Sitzung> sitzungen = new MyArrayList();
		
		// Zeitraum des heutigen Tages
		Zeitraum zeitraum = new Zeitraum();
		MyDateTime day =  MyDateTime.getCurrentDateTime();
		zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(day));
		zeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(day));
	
		// Die Assessment Sitzungen des Mitarbeiters
		sitzungen.addAll(AppServices.assessmentFilter.findByMitarbeiterTourZeitraum(zeitraum, mitarbeiterId, 0, true));
		
		MyArrayList<Einsatz> einsaetze = new MyArrayList();
	
		// Nun die Hinweisliste befüllen...
		return HinweisListe.fillHinweise(-1, MyDateTime.getCurrentDateTime(), einsaetze, sitzungen, hinweisItems, activity);
	}
	
	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode()
	{
		return DialogWhenLargeMode.Dialog;
	}

	/**
	 * Returns the items of one tab, matching tabId against the tab fields. Before onCreate
	 * renumbers them these are the negative keys, afterwards they are positions. Types -1 to -4 go
	 * to the care tab, -5 and -6 to reports, -7 to approvals, -8 to prescriptions and -9 to
	 * remarks. An id that matches no field yields an empty list.
	 */
	public final MyArrayList itemsForTab(int tabId)
	{
		MyArrayList list = new MyArrayList();
		
		if(tabId == tabPflegeId)
		{
			for(Object hinweisItem : hinweisItems)
			{
				if(((HinweisItem)hinweisItem).Type == -1
						|| ((HinweisItem)hinweisItem).Type == -2
						|| ((HinweisItem)hinweisItem).Type == -3
						|| ((HinweisItem)hinweisItem).Type == -4)
				{
					list.add(hinweisItem);
				}
			}				
		}
		else if(tabId == tabBerichtId)
		{
			for(Object hinweisItem : hinweisItems)
			{
				if(((HinweisItem)hinweisItem).Type == -5
					|| ((HinweisItem)hinweisItem).Type == -6)
				{
					list.add(hinweisItem);
				}
			}
		}
		else if(tabId == tabBewilligungId)
		{
			for(Object hinweisItem : hinweisItems)
			{
				if(((HinweisItem)hinweisItem).Type == -7)
					list.add(hinweisItem);
			}
		}
		else if(tabId == tabVerordnungId)
		{
			for(Object hinweisItem : hinweisItems)
			{
				if(((HinweisItem)hinweisItem).Type == -8)
					list.add(hinweisItem);
			}
		}
		else if(tabId == tabBemerkungId)
		{
			for(Object hinweisItem : hinweisItems)
			{
				if(((HinweisItem)hinweisItem).Type == -9)
					list.add(hinweisItem);
			}	
		}
		
		return list;
	}
	

	/**
	 * Gives a fragment only for a position whose tab has items; any other position returns null.
	 */
	@Override
	public final BaseFormFragment createTabFragment(int position, String title, Bundle arguments)
	{
		MyArrayList list = itemsForTab(position);
		
		if(position == tabPflegeId)
		{
			if(list.size()>0)
				return HinweisListFragment.newInstance(position, title, list, day);
		}
		else if(position == tabBerichtId)
		{
			if(list.size()>0)
				return HinweisListFragment.newInstance(position, title, list, day);
		}
		else if(position == tabVerordnungId)
		{
			if(list.size()>0)
				return HinweisListFragment.newInstance(position, title, list, day);
		}
		else if(position == tabBewilligungId)
		{
			if(list.size()>0)
				return HinweisListFragment.newInstance(position, title, list, day);
		}
		else if(position == tabBemerkungId)
		{
			if(list.size()>0)
				return HinweisListFragment.newInstance(position, title, list, day);
		}
		
		return null;
	}
	

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentLayout(R.layout.hinweis_liste);
		setBottomButtons(-1,R.string.ok);
		
		tourId = getIntent().getIntExtra("IN_PARAM_TOUR", -1);
		mitarbeiterId = getIntent().getIntExtra("IN_PARAM_MITARBEITER", 0);
		day = (MyDateTime) getIntent().getSerializableExtra("IN_PARAM_DAY");
		
		// With IN_PARAM_WEITERE_HINWEISE set, the employee-day path is used instead of the tour's
		// assignments for the given day.
		if(!getIntent().getBooleanExtra("IN_PARAM_WEITERE_HINWEISE", false))
		{
			int tourIdTemp = tourId;
			MyDateTime dayTemp = day;
			
			MyArrayList<Einsatz> einsaetzeTemp = new MyArrayList<Einsatz>();
			einsaetzeTemp.addAll(AppServices.kostentraegerFilter.getEinsaetzeForTag(tourIdTemp,dayTemp,false));
			// The assignments are sorted with the Einsatz(1) comparator before filling, which sets
			// the client order through the LinkedHashSet.
			Collections.sort(einsaetzeTemp, new Einsatz(1));
			fillHinweise(tourIdTemp, dayTemp, einsaetzeTemp, new MyArrayList<Sitzung>(), hinweisItems, this);
		}
		else
			fillHinweiseForDay(hinweisItems, this, mitarbeiterId);
		
		// With no notices the OK button handler is invoked, but onCreate still goes on to build
		// the tabs.
		if(hinweisItems.size()<=0)
			onClickBottomButtonRight(null);
		
		// Tablet Layout...
		if(isTablet())
			ViewHelper.applyContentStyle(findViewById(R.id.content_view), null);
		
		viewPager = (ViewPager) super.findViewById(R.id.viewpager);
	
		
		tabAdapter = new FormTabPagerAdapter(R.id.viewpager, this, viewPager==null);
		
		int tabIndexCount = 0;
		// The checks run in the order care, reports, prescriptions, approvals, remarks, and that
		// order sets the tab positions. itemsForTab reads each field before it is reassigned,
		// which is why the old negative key still finds the items.
		if(itemsForTab(tabPflegeId).size()>0)
			tabAdapter.instantiateFragment(tabPflegeId = tabIndexCount++, R.id.hinweisliste_fragment, getString(R.string.hinweis_liste_tab1), null);
		
		if(itemsForTab(tabBerichtId).size()>0)
			tabAdapter.instantiateFragment(tabBerichtId = tabIndexCount++, R.id.hinweisliste_fragment, getString(R.string.hinweis_liste_tab2), null);
		
		if(itemsForTab(tabVerordnungId).size()>0)
			tabAdapter.instantiateFragment(tabVerordnungId = tabIndexCount++, R.id.hinweisliste_fragment, getString(R.string.hinweis_liste_tab4) + " " + TextFormatUtils.formatPeriod(hinweisZeitraum), null);
		
		if(itemsForTab(tabBewilligungId).size()>0)
			tabAdapter.instantiateFragment(tabBewilligungId = tabIndexCount++, R.id.hinweisliste_fragment, getString(R.string.hinweis_liste_tab3), null);
		
		if(itemsForTab(tabBemerkungId).size()>0)
			tabAdapter.instantiateFragment(tabBemerkungId = tabIndexCount++, R.id.hinweisliste_fragment, getString(R.string.hinweis_liste_tab5), null);
		

		if(viewPager!=null)
		{
			slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
			viewPager.setAdapter(tabAdapter);
			// Keeps every tab fragment alive, since the limit covers all pages but the current
			// one.
			viewPager.setOffscreenPageLimit(tabAdapter.fragments.size()-1);
			tabAdapter.notifyDataSetChanged(); // REFRESH!!!!
				
			slidingTabs.setViewPager(viewPager);
			
			// Wenn es nur einen Eintrag gibt, dann die tabs verstecken...
			slidingTabs.setVisibility(tabAdapter.fragments.size()==1 ? View.GONE : View.VISIBLE);
		}
		
		//Wenn es nur einen Eintrag gibt, dann Titel berücksichtigen
		if(tabAdapter!=null && tabAdapter.fragments.size()==1)
		{
			Fragment tabItem = tabAdapter.getItem(0);
			String title = tabItem.getArguments().getString("IN_FRAGMENT_TEXT");
			setTitleAndSubtitleText(getString(R.string.hinweis_liste), title);
		}
		else
			setTitleAndSubtitleText(getString(R.string.hinweis_liste), AppServices.tourListFilter.describeRecord(tourId));
	}
}
