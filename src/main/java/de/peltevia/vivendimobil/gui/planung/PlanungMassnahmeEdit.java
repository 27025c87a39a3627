/*
 * Edits one planning measure of a client across tabs in a ViewPager, each tab a form fragment. The
 * measure is shared with the tabs through AppServices.hashFilter under SAVED_PLANUNG_MASSNAHME.
 * onCreate clears that entry on a fresh start. initContent loads or builds the measure and stores
 * it, the tabs read it from there, and onPause writes the collected form state back. onConfirm
 * reloads it, pulls every tab's values through collectFormData, and validates. It then saves the
 * measure in place or as a successor, clears the stored entries and finishes with the result.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSetOption;
import de.peltevia.vivendimobil.data.classes.EasyplanThemenfeld;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LeistungStandards;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeMode;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppStateStore;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.FilterDefaults;
import unnamed.LeistungRepository;
import unnamed.MobileEntityDao;
import unnamed.AppContext;
import unnamed.PlanungMassnahmeBerichtFragment;
import unnamed.PlanungMassnahmeEvaluationFragment;
import unnamed.PlanungMassnahmeStore;
import unnamed.DateLimit;
import unnamed.SwipeRefreshListFragment;
import unnamed.FormTabPagerAdapter;

public class PlanungMassnahmeEdit extends BaseActivity
{
	public Klient klient =null;
	public PlanungMassnahme massnahme =null;
	/**
	 * Set by initFragments from the pager adapter; each stays null while its tab does not exist.
	 */
	public PlanungMassnahmeEditMassnahme massnahmeFragment =null;
	public PlanungMassnahmeEditBeschreibung beschreibungFragment =null;
	public PlanungMassnahmeEditZeitplan zeitplanFragment =null;
	public PlanungMassnahmeEvaluationFragment evaluierungFragment =null;
	public static final int IN_RESULT_CODE =5001;
	public static final String IN_PARAM_KLIENT_INDEX ="IN_PARAM_KLIENT_INDEX";
	public static final String IN_PARAM_PLANUNG_MASSNAHME_INDEX ="IN_PARAM_PLANUNG_MASSNAHME_INDEX";
	public static final String IN_PARAM_READONLY ="IN_PARAM_READONLY";
	public static final String IN_PARAM_MIT_ZEITRAUM ="IN_PARAM_MIT_ZEITRAUM";
	/**
	 * Store key under which this activity and its tab fragments share the measure being edited.
	 */
	public static final String SAVED_PLANUNG_MASSNAHME ="SAVED_PLANUNG_MASSNAHME";
	public static final String IN_FRAGMENT_ID ="IN_FRAGMENT_ID";
	public static final String IN_FRAGMENT_TEXT ="IN_FRAGMENT_TEXT";

	public FormTabPagerAdapter pagerAdapter =null;
	public ViewPager viewPager = null;
	public SlidingTabLayout slidingTabs = null;

	/**
	 * The initial values match no real tab position; onCreate reassigns them in tab order, and
	 * without a time plan tab zeitplanPage keeps 12, so no tab is ever mapped to it.
	 */
	public int massnahmePage =10;
	public int beschreibungPage =11;
	public int zeitplanPage =12;
	public int evaluierungPage =13;
	public int berichtPage =14;

	/**
	 * Launches the editor only when the row loads. It passes the measure's externalId, which
	 * initContent uses to reload it, plus flags for editability and for whether a time plan tab is
	 * offered.
	 */
	public static void openEditor(SwipeRefreshListFragment activity, Integer rowID, Integer klientId)
	{
		PlanungMassnahme massnahme= AppServices.treeSecond.loadMassnahme(rowID);
		if (massnahme != null)
		{
			final Intent intent = new Intent(activity, PlanungMassnahmeEdit.class);
			intent.putExtra(IN_PARAM_KLIENT_INDEX, klientId);
			intent.putExtra(IN_PARAM_PLANUNG_MASSNAHME_INDEX, massnahme.externalId);
			intent.putExtra(IN_PARAM_READONLY, AppContext.planningMeasuresModule.isEditable(massnahme));
			intent.putExtra(IN_PARAM_MIT_ZEITRAUM, massnahme.canHaveZeitplan());
			activity.startActivityWithRequestCode(IN_RESULT_CODE, intent);
		}
	}

	/**
	 * After recreation the measure comes from the store, which onPause filled with the collected
	 * form state.
	 */
	@Override
	public final void restoreState(Bundle savedState)
	  {
	    super.restoreState(savedState);
		massnahme =AppServices.hashFilter.getTypedValue(SAVED_PLANUNG_MASSNAHME, PlanungMassnahme.class);
	  }
	
	@Override
	public final DialogWhenLargeMode getDialogMode()
	{
		return DialogWhenLargeMode.Activity;
	}

	@Override
	public final void initContent()
	{
		// The client index defaults to 0; when no client is found nothing is built and only the
		// progress indicator is hidden.
		int klientIndex =getIntent().getIntExtra(IN_PARAM_KLIENT_INDEX, 0);
		klient =AppServices.contactFilter.findByExtId(klientIndex);

		if (klient != null)
		{
			if (savedState == null)
			{
				int massnahmeIndex =getIntent().getIntExtra(IN_PARAM_PLANUNG_MASSNAHME_INDEX, 0);
				massnahme =AppServices.treeSecond.loadMassnahme(massnahmeIndex);
				// No stored measure for the index means a new one. It starts as daily, count 1,
				// from the current date, with Easyplan type and modification flag 2.
				if (massnahme == null)
				{
					massnahme =new PlanungMassnahme();
					massnahme.ModFlag =2;
					massnahme.KlientId =klient.externalId;
					massnahme.Periode =VerordnungPeriode.Taeglich.Id;
					massnahme.Anzahl=1;
					massnahme.AbDatum.setDate(MyDateTime.getCurrentDateTime());
					massnahme.Hdz=AppServices.hashFilter.getHandzeichen();
					massnahme.PlanungsTyp =PlanungMassnahmeTyp.Easyplan.Id;
					EasyplanKonfigSetOption option =AppServices.textSearchEighteenth.getKonfigSetOption(MobileEntityDao.getKonfigSetId(klient.externalId), EasyplanKonfigSetOption.STANDARD_OHNE_BEZUG);
						// The configured standard is applied only when the option exists and its
						// Num1 is 1; otherwise the measure starts without a standard.
						massnahme.setStandard(option != null && option.Num1.intValue() == 1 ? option.Num2 : null, true);
						// The domain element must exist before setPlanungsMode reads its
						// ParentElementId.
						if (massnahme.EP_Element == null)
							massnahme.EP_Element =new EasyplanDomainElement(klient.externalId);
						massnahme.setPlanungsMode(massnahme.getStandardId(), massnahme.EP_Element.ParentElementId);

					// With a time plan the new measure gets one schedule entry for the earliest
					// time slot after sorting; with no slots defined, no entry is added.
					if (getIntent().getBooleanExtra(IN_PARAM_MIT_ZEITRAUM, true))
					{
						GlobalInitWithTime ersterZeitraum =null;
						ArrayList zeitraeume =(ArrayList) AppServices.flagFilter.getAllRecords();
						Collections.sort(zeitraeume);
						if (zeitraeume.size() > 0)
							ersterZeitraum =(GlobalInitWithTime)zeitraeume.get(0);
						if (ersterZeitraum != null)
						{
							PlanungMassnahmeZeit zeit =new PlanungMassnahmeZeit();
							zeit.ModFlag =2;
							zeit.AnzahlJeZeitraum =1;
							// Each time slot is one bit selected by its id, e.g. slot id 2 sets
							// bit value 4.
							zeit.Zeitraeume |=1 << ersterZeitraum.externalId.intValue();
							massnahme.Zeiten.add(zeit);
						}
					}
					else
					{
						// Without a time plan the single entry has no weekdays or slots, and
						// Periode is set to -1.
						PlanungMassnahmeZeit zeit =new PlanungMassnahmeZeit();
						massnahme.Periode =-1;
						zeit.ModFlag =2;
						zeit.AnzahlJeZeitraum =1;
						zeit.Wochentage =0;
						zeit.Zeitraeume =0;
						massnahme.Zeiten.add(zeit);
					}
				}
				String name =getString(R.string.massnahmen_planung_edit);
				setTitleAndSubtitleText(klient.toNameVorname(), name);

				// Stored before pagerAdapter.refreshAll so that tab fragments reading the store
				// find this measure.
				AppServices.hashFilter.setValue(SAVED_PLANUNG_MASSNAHME, massnahme);

				if (massnahme != null)
				{
					massnahme =massnahme;
					AppServices.hashFilter.setValue(SAVED_PLANUNG_MASSNAHME, massnahme);
				}

				pagerAdapter.refreshAll();
			}
		}
		hideProgress();
		super.initContent();
	}

	/**
	 * Looks fragments up by the page positions assigned in onCreate; the bericht fragment is
	 * fetched but not kept.
	 */
	public final void initFragments()
	{
		massnahmeFragment	=pagerAdapter.getFragmentAs(massnahmePage, PlanungMassnahmeEditMassnahme.class);
	    beschreibungFragment	=pagerAdapter.getFragmentAs(beschreibungPage, PlanungMassnahmeEditBeschreibung.class);
	    zeitplanFragment	=pagerAdapter.getFragmentAs(zeitplanPage, PlanungMassnahmeEditZeitplan.class);
	    evaluierungFragment	=pagerAdapter.getFragmentAs(evaluierungPage, PlanungMassnahmeEvaluationFragment.class);
	    PlanungMassnahmeBerichtFragment verordnungBerichtFragment =pagerAdapter.getFragmentAs(berichtPage, PlanungMassnahmeBerichtFragment.class);
	}

	/**
	 * Copies each tab's control values into massnahme. Every block runs only when its fragment and
	 * the measure exist, so tabs not yet created are skipped. Called from onPause and onConfirm.
	 */
	public final void collectFormData()
	{
		initFragments();
		if (massnahmeFragment != null && massnahme != null)
		{
	        massnahme.setStandard(massnahmeFragment.massnahmeSpinner.getSelectedId(), false);
			massnahme.AbDatum.setDate(massnahmeFragment.startDatePicker.getDate());
			massnahme.BisDatum.setDate(massnahmeFragment.endDatePicker.getDate());
			massnahme.ErbringerId=massnahmeFragment.erbringerSpinner.getSelectedId();
			massnahme.DatumLetzteMod=massnahme.Systemzeit=MyDateTimeSeconds.getCurrentDateTime();
			massnahme.HdzLetzteMod=AppServices.hashFilter.getHandzeichen();
			// Clears the three scheduling mode bits and then ORs in the spinner's id, so only the
			// selected mode remains while other KennzMass bits are kept.
			massnahme.KennzMass &= ~PlanungMassnahmeMode.NichtTerminieren.id;
			massnahme.KennzMass &= ~PlanungMassnahmeMode.TerminierenOhneNachweis.id;
			massnahme.KennzMass &= ~PlanungMassnahmeMode.Terminieren.id;
			massnahme.KennzMass |=massnahmeFragment.planungModeSpinner.getSelectedId();
			// The mandatory report entry flag survives only in Terminieren mode.
			if (massnahme.getPlanungMode() != PlanungMassnahmeMode.Terminieren)
				massnahme.KennzMass &= ~PlanungMassnahmeMode.PflichteintragImBericht.id;
			if (massnahme.EP_Element != null)
			{
				massnahme.EP_Element.ParentElementId=massnahmeFragment.themenfeldSpinner.getSelectedId();
				massnahme.EP_Element.setParentElement(AppServices.myListFilter.findThemenfeld(massnahme.EP_Element.ParentElementId));
				// The domain element takes the same modification time and initials as the measure.
				massnahme.EP_Element.DatumLetzteMod=new MyDateTime(massnahme.DatumLetzteMod);
				massnahme.EP_Element.HdzLetzteMod=massnahme.HdzLetzteMod;
				massnahme.EP_Element.setModified();
			}
		}

		if (beschreibungFragment != null && massnahme != null)
		{
			// The short text is copied only when it is individual, matching the picker, which the
			// description tab enables only in that case.
			if (beschreibungFragment.massnahme.KurztextIndividuell)
				massnahme.Kurztext =beschreibungFragment.kurztextPicker.getText();
			massnahme.Beschreibung =beschreibungFragment.bemerkungView.getText();
		}

		if (zeitplanFragment != null && massnahme != null)
		{
			int mask =0;
			// A read-only time plan tab leaves Periode, Anzahl and the schedule entry untouched.
			if (!zeitplanFragment.isReadOnly())
			{
				// Spinner ids map as 0 once, 1 daily, 2 to 5 weekly, 6 as needed; 6 is tested
				// before the >=2 branch, otherwise it would be treated as weekly.
				if (zeitplanFragment.periodeSpinner.getSelectedId()==0) //einmalig
				{
					massnahme.Periode =VerordnungPeriode.Einmalig.Id;
					massnahme.Anzahl =1;
					massnahme.AlleXPerioden =1;
					zeitplanFragment.zeitplan.AnzahlJeZeitraum =1;
					zeitplanFragment.zeitplan.Wochentage =0;
					zeitplanFragment.zeitplan.Zeitraeume =zeitplanFragment.getSelectedZeitraeumeMask();
				}
				else if (zeitplanFragment.periodeSpinner.getSelectedId()==1) //täglich
				{
					massnahme.Periode =VerordnungPeriode.Taeglich.Id;
					// Daily count equals the number of selected time slots, e.g. three slots give
					// Anzahl 3; 0x7f sets all seven weekday bits.
					massnahme.Anzahl=zeitplanFragment.selectedZeitraeume.size();
					massnahme.AlleXPerioden =1;
					zeitplanFragment.zeitplan.Zeitraeume =zeitplanFragment.getSelectedZeitraeumeMask();
					zeitplanFragment.zeitplan.AnzahlJeZeitraum =1;
					zeitplanFragment.zeitplan.Wochentage =0x7f;
				}
				else if (zeitplanFragment.periodeSpinner.getSelectedId()==6) //nach Bedarf
				{
					massnahme.Periode =VerordnungPeriode.NachBedarf.Id;
					// As-needed measures count 0 unless the switch is on, in which case the
					// picker's value is used.
					massnahme.Anzahl=0;
					if (zeitplanFragment.ohneZeitSwitch.getChecked())
			        	massnahme.Anzahl =zeitplanFragment.ohneZeitAnzahlPicker.getValue();
					zeitplanFragment.zeitplan.AnzahlJeZeitraum =1;
					zeitplanFragment.zeitplan.Wochentage =0;
					zeitplanFragment.zeitplan.Zeitraeume =0;
				}
				else if (zeitplanFragment.periodeSpinner.getSelectedId() >=2) //wöchentlich
				{
					massnahme.Periode =VerordnungPeriode.Woechentlich.Id;
					massnahme.Anzahl=1;
					massnahme.AlleXPerioden =1;
					zeitplanFragment.zeitplan.AnzahlJeZeitraum =1;
					zeitplanFragment.zeitplan.Zeitraeume =zeitplanFragment.getSelectedZeitraeumeMask();
					// Each selected weekday sets the bit at its id, e.g. ids 0 and 2 give mask 5.
					for (StringValue tag : (List<StringValue>) zeitplanFragment.selectedWochentage)
						mask |=1 << tag.externalId.intValue();
					zeitplanFragment.zeitplan.Wochentage =mask;

					int anzahlZeitraeume =zeitplanFragment.selectedZeitraeume.size();
					// Count is slots times weekdays, e.g. 2 slots on 3 days give 6.
					massnahme.Anzahl=anzahlZeitraeume * zeitplanFragment.selectedWochentage.size();
					// Ids 3, 4 and 5 repeat every 2, 3 and 4 weeks; id 2 keeps every week.
					if (zeitplanFragment.periodeSpinner.getSelectedId()==3) //alle 2 Wochen
						massnahme.AlleXPerioden =2;
					else if (zeitplanFragment.periodeSpinner.getSelectedId()==4) //alle 3 Wochen
						massnahme.AlleXPerioden =3;
					else if (zeitplanFragment.periodeSpinner.getSelectedId()==5) //alle 4 Wochen
						massnahme.AlleXPerioden =4;
					// When no weekday is selected, every day of the week is set.
					if (zeitplanFragment.zeitplan.Wochentage == 0)
						zeitplanFragment.zeitplan.Wochentage =0x7f;
				}
				zeitplanFragment.zeitplan.setModified();
			}
		}

		if (evaluierungFragment != null && massnahme != null && evaluierungFragment.massnahme.EP_Element != null)
		{
			// The evaluation date is written to the element of the fragment's own measure
			// instance.
			evaluierungFragment.massnahme.EP_Element.NaechsteEvaluierung=new MyDateTime(evaluierungFragment.datePicker.getDate());
			evaluierungFragment.massnahme.EP_Element.setModified();
		}
	}

	/**
	 * Returns false to keep the editor open after a validation error. Otherwise it always clears
	 * the shared entries, finishes with resultCode and returns true.
	 */
	@Override
	public final boolean onConfirm()
	{
		Intent data =new Intent();
		// Cancel or read-only mode skips saving but still clears the store and finishes.
		if (resultCode == RESULT_OK && !readOnly)
		{
			massnahme =AppServices.hashFilter.getTypedValue(SAVED_PLANUNG_MASSNAHME, PlanungMassnahme.class);
			if (massnahme != null)
			{
				collectFormData();
				
				if (!MyDateTime.isNullOrEmpty(evaluierungFragment.datePicker.getDate()) && MyDateTime.getCurrentDateTime().before(evaluierungFragment.datePicker.getDate()))
				{
					showToast(Toast.LENGTH_SHORT, getString(R.string.evaluierung_edit_change_next_date_error));
					return false;
				}

				// Clears an earlier error before the required-standard check runs again.
				massnahmeFragment.massnahmeSpinner.setErrorText("");
				if (massnahmeFragment.massnahmeSpinner.isRequiredField() && massnahme.getStandardId() == null)
				{
					massnahmeFragment.massnahmeSpinner.setErrorFromResource(R.string.warn_massnahmen_planung_no_massnahme);
					return false;
				}

				// A theme field is required; a missing element or ParentElementId 0 blocks saving.
				if (massnahme.EP_Element == null || massnahme.EP_Element.ParentElementId == 0)
				{
					massnahmeFragment.themenfeldSpinner.setErrorFromResource(R.string.warn_massnahmen_planung_no_themenfeld);
					return false;
				}

				// The sync status is copied from the chosen standard when one is found.
				LeistungStandards standards =LeistungRepository.findStandard(massnahme.getStandardId());
				if (standards != null)
					massnahme.SyncMassnahmeStatus =standards.SyncMassnahmeStatus;

				massnahme.setModified();

				if (massnahme != null && massnahme.EP_Element != null)
				{
					// An existing measure whose element is not in progress is compared with its
					// stored version. A successor is created when no stored version exists, or
					// when its start date has not passed and either the stored version has an end
					// date or the edited one has none. Otherwise it is saved in place.
					if (!massnahme.isNew() && massnahme.EP_Element.Status != EasyplanDomainElement.STATUS_InBearbeitung)
					{
						PlanungMassnahme gespeichert =AppServices.treeSecond.loadMassnahme(massnahme.externalId);
						if (gespeichert == null || !MyDateTime.getCurrentDateTime().after(gespeichert.AbDatum)
								&& (!MyDateTime.isNullOrEmpty(gespeichert.BisDatum) || MyDateTime.isNullOrEmpty(massnahme.BisDatum)))
							massnahme =AppServices.treeSecond.createSuccessor(massnahme, massnahme.EP_Element.NaechsteEvaluierung);
						else
							AppServices.treeSecond.saveKomplex(massnahme, null);
					}
					else
						AppServices.treeSecond.saveKomplex(massnahme, null);
				}
				else
					massnahme =AppServices.treeSecond.createSuccessor(massnahme, massnahme.EP_Element.NaechsteEvaluierung);

				// Measures are synced only while service sync is enabled.
				if (DateLimit.isLeistungSyncEnabled())
					PlanungMassnahmeStore.sync(massnahme);

				if (massnahme != null)
				{
					// Returns the externalId of the saved measure or of its successor, and drops
					// the client's cached entry.
					data.putExtra(IN_PARAM_PLANUNG_MASSNAHME_INDEX, massnahme.externalId);
					AppContext.optionChipModule.removeFromCache(massnahme.KlientId);
				}
			}
		}

		// Runs on every path that finishes, so a later open starts without a leftover measure.
		AppStateStore store =AppServices.hashFilter;
		store.removeValue(SAVED_PLANUNG_MASSNAHME);
		store.removeValue("IS_SAVED_KLIENT_ID");

		finishWithResult(resultCode, data);
		return true;
	}

	/**
	 * Maps a position to the matching page field and passes id and title as arguments; an unknown
	 * position yields null.
	 */
	@Override
	public final BaseFormFragment createTabFragment(int pos, String titel, Bundle inParms)
	{
		if (pos == massnahmePage)
		{
			PlanungMassnahmeEditMassnahme fragment =new PlanungMassnahmeEditMassnahme();
			Bundle b =new Bundle();
			b.putInt(IN_FRAGMENT_ID, pos);
			b.putString(IN_FRAGMENT_TEXT, titel);
			fragment.setArguments(b);

			return fragment;
		}
		else if (pos == beschreibungPage)
		{
			PlanungMassnahmeEditBeschreibung fragment =new PlanungMassnahmeEditBeschreibung();
			Bundle b =new Bundle();
			b.putInt(IN_FRAGMENT_ID, pos);
			b.putString(IN_FRAGMENT_TEXT, titel);
			fragment.setArguments(b);

			return fragment;
		}
		else if (pos == zeitplanPage)
		{
			PlanungMassnahmeEditZeitplan fragment =new PlanungMassnahmeEditZeitplan();
			Bundle b =new Bundle();
			b.putInt(IN_FRAGMENT_ID, pos);
			b.putString(IN_FRAGMENT_TEXT, titel);
			fragment.setArguments(b);

			return fragment;
		}
		else if (pos == evaluierungPage)
		{
			PlanungMassnahmeEvaluationFragment fragment =new PlanungMassnahmeEvaluationFragment();
			Bundle b =new Bundle();
			b.putInt(IN_FRAGMENT_ID, pos);
			b.putString(IN_FRAGMENT_TEXT, titel);
			fragment.setArguments(b);

			return fragment;
		}
		else if (pos == berichtPage)
		{
			PlanungMassnahmeBerichtFragment fragment =new PlanungMassnahmeBerichtFragment();
			Bundle b =new Bundle();
			b.putInt(IN_FRAGMENT_ID, pos);
			b.putString(IN_FRAGMENT_TEXT, titel);
			fragment.setArguments(b);

			return fragment;
		}
		return null;
	}

	@Override
	public final void onCreate(Bundle savedState)
	{
		// A fresh start drops any measure left in the store; a recreated activity keeps it for
		// restoreState.
		if (savedState == null)
			AppServices.hashFilter.removeValue(SAVED_PLANUNG_MASSNAHME);

		super.onCreate(savedState);

		setContentLayout(R.layout.planung_massnahme_edit);
		setTitleOnly(getString(R.string.massnahmen_planung_edit));

		if (!readOnly)
			setBottomButtons(R.string.cancel, R.string.apply);

		viewPager = (ViewPager)super.findViewById(R.id.viewpager);

		if (viewPager != null)
		{
			// Tabs are added in order measure, description, optional time plan, report,
			// evaluation, and each page field takes its real position; e.g. without a time plan,
			// report is 2 and evaluation 3.
			pagerAdapter = new FormTabPagerAdapter(R.id.viewpager, this, false);
			massnahmePage=0;
			pagerAdapter.instantiateFragment(massnahmePage,-1, getString(R.string.massnahmen_planung_edit_massnahme), null);
			beschreibungPage=1;
			pagerAdapter.instantiateFragment(beschreibungPage,-1, getString(R.string.massnahmen_planung_edit_beschreibung), null);
			int i =2;
			if (getIntent().getBooleanExtra(IN_PARAM_MIT_ZEITRAUM, true))
			{
				zeitplanPage=i;
				pagerAdapter.instantiateFragment(i,-1, getString(R.string.massnahmen_planung_edit_zeitplan), null);
				i +=1;
			}
			berichtPage=i;
			pagerAdapter.instantiateFragment(i,-1, getString(R.string.massnahmen_planung_edit_bericht), null);
			i +=1;
			evaluierungPage=i;
			pagerAdapter.instantiateFragment(i,-1, getString(R.string.massnahmen_planung_edit_evaluierung), null);
			viewPager.setAdapter(pagerAdapter);
			// Keeps all tab fragments alive when off screen, so collectFormData can read every
			// tab's controls.
			viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size() - 1);
			viewPager.addOnPageChangeListener(pagerAdapter);

			slidingTabs = (SlidingTabLayout)findViewById(R.id.sliding_tabs);
			slidingTabs.setViewPager(viewPager);
			// The tab strip is hidden when only one tab exists.
			slidingTabs.setVisibility(pagerAdapter.fragments.size() == 1 ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public final void onPause()
	{
		// Saves the current form state into the store before the activity may be destroyed.
		collectFormData();
		AppServices.hashFilter.setValue(SAVED_PLANUNG_MASSNAHME, massnahme);

		super.onPause();
	}

	/**
	 * Collects the required-field entries of the measure and description tabs, and those of the
	 * time plan tab when it is offered.
	 */
	@Override
	public final List getPflichtFelder()
	{
		initFragments();

		MyArrayList list = new MyArrayList();

		list.addAll(massnahmeFragment.createItemList());
		list.addAll(beschreibungFragment.createItemList());

		initFragments();
		if (getIntent().getBooleanExtra(IN_PARAM_MIT_ZEITRAUM, true))
		list.addAll(zeitplanFragment.createItemList());

		return list;
	}

}
