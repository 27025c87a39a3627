/*
 * Activity that edits one CRM contact for a client across three tabs: category, content and
 * contact types. The contact is kept under the key SAVED_CRM_KONTAKT, written through
 * AppServices.hashFilter and read or removed through AppServices.stateStore. The tab fragments
 * load it from there as well. onCreate clears that key on a fresh start and builds the pager.
 * initContent loads the client and the contact from the intent, or creates a new contact. onPause
 * and onApply copy the form values back and store the contact again. onConfirm saves it to the
 * repository, returns its id and removes the stored copy.
 */
package de.peltevia.vivendimobil.gui.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.data.classes.CRMKontaktTyp;
import de.peltevia.vivendimobil.data.classes.CRMKontaktTypEnum;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.AppStateStore;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.CrmContactTypeFragment;
import unnamed.FormTabPagerAdapter;

public class CRMKontakteEdit extends BaseActivity {
	/**
	 * Tab positions for the content and person pages; the category page is position 0.
	 */
	public final int inhaltPageIndex = 1, personPageIndex = 2;

	public CRMKontakt kontakt = null;
    public FormTabPagerAdapter pagerAdapter = null;
    public ViewPager viewPager = null;
	
	public CRMKontakteEdit() {
	}
	
    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }

	@Override
	public final void restoreState(Bundle savedInstanceState) {
		super.restoreState(savedInstanceState);
		// On recreation the contact comes back from the state store instead of the repository.
		kontakt = AppServices.stateStore.getTypedValue("SAVED_CRM_KONTAKT", CRMKontakt.class);
		
		if (klient != null) {
			// Dynamischen Seitenname erzeugen
			String tit = getString(R.string.crm_kontakte);
			setTitleAndSubtitleText(klient.toNameVorname(), tit);
		}
	}

	/**
	 * Copies widget values from the category and content fragments into the contact. Each fragment
	 * is skipped when the adapter yields none or no contact exists. The date and the time pickers
	 * are combined into one MyDateTime.
	 */
	public final void saveFormValues() {
		CRMKontakteEditKategorie fragKat = pagerAdapter.getFragmentAs(0, CRMKontakteEditKategorie.class);
		if(fragKat != null && kontakt != null){
			MyDateTime dat = new MyDateTime();
			dat.setDate(fragKat.datePicker.getDate());
			dat.setTime(fragKat.timePicker.getTime());
			
			kontakt.Kategorie = fragKat.categorySpinner.getSelectedId();
			kontakt.KontaktArt = fragKat.contactTypeSpinner.getSelectedId();
			kontakt.Gruppe = fragKat.groupSpinner.getSelectedId();
			kontakt.Datum.setDateTime(dat);
			kontakt.Status = fragKat.statusSpinner.getSelectedId();
			// A null assignee keeps the existing Sachbearbeiter.
			if (fragKat.assigneeId != null)
				kontakt.Sachbearbeiter = fragKat.assigneeId;
		}
		
		CRMKontakteEditInhalt fragInh = pagerAdapter.getFragmentAs(inhaltPageIndex, CRMKontakteEditInhalt.class);
		if(fragInh != null && kontakt != null){
			// Writes into the content fragment's own kontakt reference, which that fragment loads
			// from the state store.
			fragInh.kontakt.Betreff = fragInh.betreffView.getText();
			fragInh.kontakt.Mitteilung = fragInh.inhaltView.getText();
		}
	}

	@Override
	public final void onPause() {
		// Form values are stored before the activity pauses, so restoreState and the fragments can
		// pick up unsaved edits.
		saveFormValues();
		AppServices.hashFilter.setValue("SAVED_CRM_KONTAKT", kontakt);
		super.onPause();
	}

	@Override
	public final void initContent() {
		final Intent in = getIntent();
		// Both ids default to 0 when the extras are missing.
		final int klientId = in.getIntExtra("IN_PARAM_KLIENT_ID", 0);
		final int adrZhId = in.getIntExtra("IN_PARAM_HNR_DEVICE_ZUORD_ID", 0);
		
		klient = AppServices.klientRepository.findByExtId(klientId);
		// Runs only on a first start with a known client; after recreation restoreState has
		// already supplied the contact.
		if(klient != null && savedState == null){
			kontakt = (CRMKontakt) AppServices.crmKontaktRepository.dao.findById(adrZhId);

            // Dem vorhandenen Kontakt seine Typen zuweisen
            if (kontakt != null)
                kontakt.KontaktTypen = AppServices.kontaktTypRepository.findByKontaktId(adrZhId);

            if(kontakt == null){
				// Neuen Kontakt anlegen
				kontakt = new CRMKontakt();
				// New contact: tied to the client and stamped with the current time, initials and
				// employee id.
				kontakt.KlientId = klient.externalId;
				kontakt.ModFlag = 2;
				kontakt.Datum = MyDateTime.getCurrentDateTime();
                AppStateStore hf = AppServices.stateStore;
                kontakt.HDZ = hf.getHandzeichen();
				kontakt.KontaktId = hf.getMitarbeiterId();
                Person ma = hf.getCurrentMitarbeiter();
				// When a current employee is known, they are added as a contact-type entry of kind
				// Mitarbeiter.
				if (ma != null) {
					CRMKontaktTyp kt = new CRMKontaktTyp();
					kt.ModFlag = 2;
                    kt.KontaktTyp = CRMKontaktTypEnum.Mitarbeiter.Id;
					kt.PersonId = ma.PersonId;
					kt.HDZ = hf.getHandzeichen();
					kt.Datum = MyDateTime.getCurrentDateTime();
					kontakt.KontaktTypen.add(kt);
				}
			}else{
				kontakt.KlientId = klient.externalId;
			}
			
			// readOnly is changed only when the extra is present; otherwise the inherited value
			// stays.
			if(in.hasExtra("IN_PARAM_READONLY")) readOnly = in.getBooleanExtra("IN_PARAM_READONLY", false);
			
			if(kontakt != null){
				AppServices.hashFilter.setValue("SAVED_CRM_KONTAKT", kontakt);
				// Dynamischen Seitenname erzeugen
				String tit = getString(R.string.mainfrm_CRM);
				setTitleAndSubtitleText(klient.toNameVorname(), tit);
			}
			
			// Refreshes every tab so it shows the loaded or new contact.
			pagerAdapter.refreshAll();
		}
		
		super.initContent();
	}

	@Override
	public final boolean onConfirm() {
		Intent data = new Intent();
		// Saves only on an OK result, with CRM edit rights and a contact. Otherwise the returned
		// intent carries no contact id.
		if(resultCode == Activity.RESULT_OK && AppContext.crmModule.canEdit() && kontakt != null){
			saveFormValues();
			kontakt.DatumGeaendert = MyDateTime.getCurrentDateTime();
			kontakt.KontaktId = AppServices.stateStore.getMitarbeiterId();
			kontakt.HDZGeaendert = AppServices.stateStore.getHandzeichen();
			kontakt.setModified();
			AppServices.crmKontaktRepository.saveRecord(kontakt, true);

			data.putExtra("OUT_PARAM_CRM_KONTAKT_ID", kontakt.externalId);
		}

        // The stored copy is dropped whether or not anything was saved.
        AppServices.stateStore.removeValue("SAVED_CRM_KONTAKT");
		finishWithResult(resultCode, data);
        return true;
	}

	@Override
	public final BaseFormFragment createTabFragment(int fragmentId, String fragmentText, Bundle in)
	{
		// Only the person page receives the caller's bundle, merged after its own id and text.
		if (in == null) in = new Bundle();

        if (fragmentId == 0) {
			CRMKontakteEditKategorie fragKa = new CRMKontakteEditKategorie();
			Bundle data = new Bundle();
			data.putInt("IN_FRAGMENT_ID", fragmentId);
			data.putString("IN_FRAGMENT_TEXT", fragmentText);
			fragKa.setArguments(data);
			return fragKa;
		} else if (fragmentId == inhaltPageIndex) {
			CRMKontakteEditInhalt fragInhalt = new CRMKontakteEditInhalt();
			Bundle data = new Bundle();
			data.putInt("IN_FRAGMENT_ID", fragmentId);
			data.putString("IN_FRAGMENT_TEXT", fragmentText);
			fragInhalt.setArguments(data);
			return fragInhalt;
        } else if (fragmentId == personPageIndex) {
            CrmContactTypeFragment contactTypeFragment = new CrmContactTypeFragment();
            Bundle data = new Bundle();
            data.putInt("IN_FRAGMENT_ID", fragmentId);
            data.putString("IN_FRAGMENT_TEXT", fragmentText);
            data.putAll(in);
            contactTypeFragment.setArguments(data);
            return contactTypeFragment;
        }

        // Unknown fragment ids get no fragment.
        return null;
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// A fresh start drops any contact left in the store by an earlier edit before the base
		// class starts up.
		if(savedInstanceState == null)
		    // Temporäre PersistData zurücksetzen, wenn neu gestartet
			AppServices.stateStore.removeValue("SAVED_CRM_KONTAKT");
		
		super.onCreate(savedInstanceState);
		
		setContentLayout(R.layout.crm_kontakt_edit);

		setTitleAndSubtitleText(getString(R.string.crm_kontakte), "");
        // Cancel and apply buttons appear only with CRM edit rights.
        if(AppContext.crmModule.canEdit())
            setBottomButtons(R.string.cancel, R.string.apply);
		
		viewPager = (ViewPager) super.findViewById(R.id.viewpager);

		// The adapter is told whether the layout has no ViewPager; the three tabs are registered
		// either way.
		pagerAdapter = new FormTabPagerAdapter(R.id.viewpager, this, viewPager == null);
		pagerAdapter.instantiateFragment(0, R.id.crm_kategorie, this.getString(R.string.crm_kategorie), null);

		pagerAdapter.instantiateFragment(inhaltPageIndex, R.id.crm_inhalt, getString(R.string.inhalt), null);

		pagerAdapter.instantiateFragment(personPageIndex, R.id.crm_person, getString(R.string.crm_person), null);

		if (viewPager != null) {
			viewPager.setAdapter(pagerAdapter);
			// Keeps all pages alive off screen, e.g. 3 fragments give a limit of 2, so
			// saveFormValues can reach every fragment.
			viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size() - 1);
			// Give the SlidingTabLayout the ViewPager.
			SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
			slidingTabLayout.setViewPager(viewPager);
		}
	}

	@Override
	public final List getPflichtFelder() {
		// Required fields are gathered from all tab fragments.
		MyArrayList retVal = new MyArrayList<>();
		retVal.addAll(pagerAdapter.collectAll());
		return retVal;
	}

	/**
	 * Copies the form values back, stores the contact and refreshes all tabs so they show the same
	 * data.
	 */
	public final void onApply() {
		saveFormValues();
		AppServices.hashFilter.setValue("SAVED_CRM_KONTAKT", kontakt);
		pagerAdapter.refreshAll();
	}
}
