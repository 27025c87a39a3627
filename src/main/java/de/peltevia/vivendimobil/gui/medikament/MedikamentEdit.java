/*
 * Edits one medication prescription of a client across tab fragments in a ViewPager. onCreate
 * creates the tabs through FormTabPagerAdapter, which builds each one via createTabFragment. It
 * loads the prescription from the DAO, or from a working copy kept in AppServices.hashFilter under
 * "MEDIKAMENT_EDIT_SAVED_MEDIKAMENT". initContent then resolves the client and, on a fresh start,
 * creates a new long-term prescription or a dosage-change copy. saveFormData pulls every tab's
 * inputs back into the shared verordnung; refreshView, onPause and getPflichtFelder call it.
 * onConfirm writes the prescription through the DAO only for an OK result in an editable form.
 */
package de.peltevia.vivendimobil.gui.medikament;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungAenderung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungKnz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.FilterDefaults;
import unnamed.KlientMedikamentDetailFragment;
import unnamed.MedikamentEditAnwendungFragment;
import unnamed.MedikamentEditFragment;
import unnamed.MedikamentEditLogistikFragment;
import unnamed.MedikamentVerordnungDao;
import unnamed.MedikamentVerordnungEditFragment;
import unnamed.MedikamentZeitplanFragment;
import unnamed.AppContext;
import unnamed.PathUtils2;
import unnamed.PflegeConfigHelper;
import unnamed.SearchableListFragment;
import unnamed.FormTabPagerAdapter;

/**
 * The tab id defaults (10 to 15) are overwritten with 0 to 4 in onCreate before tabs are created;
 * tabIdZusatz keeps 15 unless the medication has pictures, so it never matches keys 0 to 4 in
 * createTabFragment.
 */
public class MedikamentEdit extends BaseActivity
{
    /**
     * Set in initContent from the IN_PARAM_KLIENT_ID extra via contactFilter.findByExtId; while it
     * is null, initContent builds no prescription.
     */
    public Klient klient = null;
    /**
     * Working copy edited by all tabs; it is mirrored into hashFilter under
     * "MEDIKAMENT_EDIT_SAVED_MEDIKAMENT" so it survives the activity being recreated.
     */
    public MedikamentVerordnung verordnung = null;

    /**
     * Null when the layout has no R.id.viewpager; the adapter is then built with true as its third
     * argument and the tab setup in onCreate is skipped.
     */
    public ViewPager viewPager;

    public FormTabPagerAdapter pagerAdapter;

    public int tabIdMain = 10;
    public int tabIdVerordnet = 11;
    public int tabIdDosierung = 12;
    public int tabIdBehandlung = 13;
    public int tabIdApotheke = 14;
    public int tabIdZusatz = 15;

    @Override
    public final void restoreState(Bundle savedInstanceState)
    {
        super.restoreState(savedInstanceState);

        // Reads back the copy that onPause or refreshView stored; the title uses the client's
        // name, so this block needs klient to be set.
        this.verordnung = AppServices.hashFilter.getTypedValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", MedikamentVerordnung.class);
        if (this.verordnung != null)
        {
            String name = this.verordnung.toString();
            setTitleAndSubtitleText(this.klient.toNameVorname(), name);
        }
    }

    /**
     * Passes no prescription id, so onCreate looks up id 0; if nothing is found there or in
     * hashFilter, initContent creates a new long-term prescription. The form is read-only when the
     * module does not allow creating.
     */
    public static void openNewMedikament(int klientId, KlientMedikamente parentActivity)
    {
        Intent intent = new Intent(parentActivity, MedikamentEdit.class);
        intent.putExtra("IN_PARAM_KLIENT_ID", klientId);
        intent.putExtra("IN_PARAM_READONLY", !AppContext.medicationPrescriptionModule.canCreate());
        intent.putExtra("IN_PARAM_CHANGE_MEDIKAMENT", true);
        parentActivity.startActivityWithRequestCode(5002, intent);
    }

    /**
     * A null medikament opens nothing. The form opens read-only when the module reports the
     * prescription as not editable, and the caller's request code is passed through.
     */
    public static void openEditMedikament(MedikamentVerordnung medikament, SearchableListFragment parentFragment, int requestCode)
    {
        if (medikament != null)
        {
            Intent intent = new Intent(parentFragment, MedikamentEdit.class);
            intent.putExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", medikament.externalId);
            intent.putExtra("IN_PARAM_KLIENT_ID", medikament.KlientId);
            intent.putExtra("IN_PARAM_READONLY", AppContext.medicationPrescriptionModule.isNotEditable(medikament));
            parentFragment.startActivityWithRequestCode(requestCode, intent);
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final ContextHelp getContextHelp()
    {
        // Adds the Medikamente and MedikamenteBestellen help tags to the base context help.
        return super.getContextHelp().setTags(ContextHelpTag.Medikamente, ContextHelpTag.MedikamenteBestellen);
    }

    @Override
    public final void refreshView()
    {
        // Tab inputs are saved into verordnung and stored before refreshAll, so refilling the tabs
        // does not drop unsaved edits. false leaves ApplikationsFormId untouched.
        saveFormData(false);
        AppServices.hashFilter.setValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", this.verordnung);

        this.pagerAdapter.refreshAll();
    }

    /**
     * A tab changed the prescription (its hostActivity.perform()): the tabs are filled again.
     */
    @Override
    public final void perform()
    {
        refreshView();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void initContent()
    {
        // 0 when the extra is missing.
        int klientId = this.getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
        this.klient = AppServices.contactFilter.findByExtId(klientId);
        // Only on a fresh start; after recreation verordnung already comes from the stored working
        // copy.
        if (this.klient != null && this.savedState == null)
        {
            if (this.verordnung == null)
            {
                // No prescription was loaded, so a new long-term prescription is created for the
                // client's externalId.
                this.verordnung = MedikamentVerordnungDao.createDauerVerordnung(this.klient.externalId);
            }
            else if (this.getIntent().getBooleanExtra("IN_PARAM_CHANGE_DOSIERUNG", false))
            {
                // A dosage change edits a copy of the loaded prescription, not the original; the
                // original is ended later in onConfirm.
                MedikamentVerordnung neueVerordnung = AppServices.valueFilter.copyVerordnung(this.verordnung.externalId);

                // The copy starts at the date from getMinBisDatum. Its end is cleared, then taken
                // from the nested Verordnung's BisDatum when that is set.
                MyDateTime minDate = MedikamentVerordnungDao.getMinBisDatum(neueVerordnung);

                neueVerordnung.AbDatum.setDate(minDate);

                neueVerordnung.BisDatum = new MyDateTime();
                if (!MyDateTime.isNullOrEmpty(neueVerordnung.Verordnung.BisDatum))
                {
                    neueVerordnung.BisDatum.setDateTime(neueVerordnung.Verordnung.BisDatum);
                }

                // Both change types are marked as a new dosage; onConfirm's branch, however,
                // depends on the intent extra, not on these fields.
                neueVerordnung.AenderungType = MedikamentVerordnungAenderung.NeueDosierung.Id;
                neueVerordnung.AktionAenderungType = MedikamentVerordnungAenderung.NeueDosierung.Id;

                this.verordnung = neueVerordnung;
            }
            // Stored before the tabs are refilled so later reads of the key see the prescription
            // built above.
            AppServices.hashFilter.setValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", this.verordnung);

            if (this.verordnung != null)
            {
                AppServices.hashFilter.setValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", this.verordnung);
                String name = this.verordnung.toString();
                setTitleAndSubtitleText(this.klient.toNameVorname(), name);
            }

            // Refills the tabs from the new or copied prescription.
            this.pagerAdapter.refreshAll();
        }

        super.initContent();
    }

    /**
     * Copies inputs from each tab into verordnung; a tab whose fragment getFragmentAs does not
     * return is skipped. withApplikationsform is true only from getPflichtFelder.
     */
    public final void saveFormData(boolean withApplikationsform)
    {
        MedikamentEditFragment editFragment = this.pagerAdapter.getFragmentAs(this.tabIdMain, MedikamentEditFragment.class);
        if (editFragment != null)
        {
            // The name field's tag holds the chosen medication id as an Integer; a null tag keeps
            // the current MedikamentId.
            if (this.verordnung != null) if (editFragment.nameText.getTag() != null) this.verordnung.MedikamentId = (Integer)editFragment.nameText.getTag();
        }

        MedikamentZeitplanFragment zeitplanFragment = this.pagerAdapter.getFragmentAs(this.tabIdDosierung, MedikamentZeitplanFragment.class);
        if (zeitplanFragment != null)
        {
            if (this.verordnung != null)
            {
                // AbDatum is updated in place, while BisDatum gets a new object built from the
                // schedule's end.
                Zeitraum zeitraum = zeitplanFragment.getZeitraum();
                this.verordnung.AbDatum.setDateTime(zeitraum.AbDatum);
                this.verordnung.BisDatum = new MyDateTime(zeitraum.BisDatum);
                // The type follows the period: NachBedarf gives BedarfsMedikation, every other
                // period gives DauerMedikation, overwriting any earlier type such as
                // ScannedMedikation.
                if (this.verordnung.Periode == VerordnungPeriode.NachBedarf.Id)
                {
                    this.verordnung.Type = MedikamentTyp.BedarfsMedikation.Id;
                }
                else
                {
                    this.verordnung.Type = MedikamentTyp.DauerMedikation.Id;
                }

                // The nested Verordnung keeps its start date unless it is new; its end date is
                // always reset to the prescription's BisDatum.
                if (this.verordnung.Verordnung.isNew())
                {
                    this.verordnung.Verordnung.AbDatum = new MyDateTime();
                    this.verordnung.Verordnung.AbDatum.setDate(this.verordnung.AbDatum);
                }
                this.verordnung.Verordnung.BisDatum = new MyDateTime();
                this.verordnung.Verordnung.BisDatum.setDate(this.verordnung.BisDatum);
                this.verordnung.Verordnung.setModified();
            }
        }

        MedikamentVerordnungEditFragment verordnungFragment = this.pagerAdapter.getFragmentAs(this.tabIdVerordnet, MedikamentVerordnungEditFragment.class);
        if (verordnungFragment != null)
        {
            if (this.verordnung != null)
            {
                if (this.verordnung.Verordnung != null)
                {
                    // These values are written through the fragment's own medikamentVerordnung
                    // reference, while the null checks above look at this.verordnung.
                    verordnungFragment.medikamentVerordnung.Verordnung.VerordnetAm  = new MyDateTime(verordnungFragment.verordnetAmPicker.getDate());
                    // getNullableValue lets the doctor and the follow-up ordering ids be null.
                    verordnungFragment.medikamentVerordnung.Verordnung.ArztId       = verordnungFragment.durchSpinner.getNullableValue();
                    verordnungFragment.medikamentVerordnung.Verordnung.BestellenBeiId  = verordnungFragment.folgeDurchSpinner.getNullableValue();
                    verordnungFragment.medikamentVerordnung.Verordnung.Grund        = verordnungFragment.grundView.getText();
                    verordnungFragment.medikamentVerordnung.Verordnung.Bemerkung    = verordnungFragment.bemerkungView.getText();
                    verordnungFragment.medikamentVerordnung.VorgelesenUndGenehmigt   = verordnungFragment.vorgelesenCheckBox.getChecked();
                    verordnungFragment.medikamentVerordnung.Verordnung.setModified();
                }
            }
        }

        MedikamentEditAnwendungFragment behandlungFragment = this.pagerAdapter.getFragmentAs(this.tabIdBehandlung, MedikamentEditAnwendungFragment.class);
        if (behandlungFragment != null)
        {
            if (this.verordnung != null)
            {
                this.verordnung.EinnahmeZeitpunkt    = behandlungFragment.zeitpunktSpinner.valueType;
                // The application form is only taken over when getPflichtFelder saves with true.
                // refresh and onPause pass false.
                if (withApplikationsform) this.verordnung.ApplikationsFormId = behandlungFragment.applikationSpinner.getNullableValue();
                this.verordnung.Massnahme = behandlungFragment.indikationView.getText();

                // In medication-only mode a checked box stores the chosen Behandlungspflege id
                // with true and an unchecked box clears it with null and false; otherwise the id
                // is always null and only the flag follows the box.
                if (PflegeConfigHelper.usesMedikamentOnly())
                {
                    if (behandlungFragment.verabreichtCheckBox.getChecked())
                    {
                        this.verordnung.setBehandlungspflege(behandlungFragment.behandlungspflegeSpinner.getSelectedId(), true);
                    }
                    else
                    {
                        this.verordnung.setBehandlungspflege(null, false);
                    }
                }
                else
                {
                    this.verordnung.setBehandlungspflege(null, behandlungFragment.verabreichtCheckBox.getChecked());
                }
            }
        }

        MedikamentEditLogistikFragment logistikFragment = this.pagerAdapter.getFragmentAs(this.tabIdApotheke, MedikamentEditLogistikFragment.class);
        if (logistikFragment != null)
        {
            if (this.verordnung != null)
            {
                this.verordnung.ApothekeId     = logistikFragment.apothekeSpinner.getNullableValue();
                // The spinner's id replaces the Stellweise bits (NichtGestellt, SeparatGestellt) in
                // Attribute; the other bits are kept.
                this.verordnung.Attribute        = (this.verordnung.Attribute & ~(MedikamentVerordnungKnz.NichtGestellt.getId() | MedikamentVerordnungKnz.SeparatGestellt.getId())) | logistikFragment.stellweiseSpinner.getSelectedId();
                // Selection id 0 sets the Blistern bit; every other selection clears it.
                if (logistikFragment.mitOhneBestandSpinner.getSelectedId() == 0)
                {
                    this.verordnung.Attribute |= MedikamentVerordnungKnz.Blistern.getId();
                }
                else
                {
                    this.verordnung.Attribute &= ~MedikamentVerordnungKnz.Blistern.getId();
                }

                // The stock mode is read from the logistics tab's own verordnung. Without stock
                // management the threshold is forced to -1.
                if (!logistikFragment.verordnung.OhneBestandsverwaltung)
                {
                    // Quantities are stored in hundredths as int: 2.5 becomes 250, and 1.234
                    // becomes 123 because intValue drops the remainder. An empty threshold picker
                    // stores -1.
                    this.verordnung.BestandUnter = logistikFragment.bestandUnterPicker.getValue() != null ? BigDecimal.valueOf(logistikFragment.bestandUnterPicker.getValue()).movePointRight(2).intValue() : -1 ;
                    // The stock account and starting stock are taken only for a new prescription;
                    // an existing one keeps its values.
                    if (logistikFragment.verordnung.isNew())
                    {
                        if (logistikFragment.bestandKonto != null) this.verordnung.BestandskontoId = logistikFragment.bestandKonto.externalId;
                        this.verordnung.Bestand = BigDecimal.valueOf(logistikFragment.bestandPicker.getValue()).movePointRight(2).intValue();
                    }
                }
                else
                {
                    this.verordnung.BestandUnter = -1;
                }
            }
        }
    }

    @Override
    public final boolean onConfirm()
    {
        Intent intent = new Intent();

        // The prescription is marked as read before the result code is checked.
        AppServices.colorFilter.markItemAsRead(this.verordnung);

        // Data is only written on RESULT_OK in an editable form. markItemAsRead above runs in
        // every case, including cancel.
        if (this.resultCode == RESULT_OK && !this.readOnly)
        {
            MedikamentEditFragment editFragment = this.pagerAdapter.getFragmentAs(this.tabIdMain, MedikamentEditFragment.class);
            // When the main tab's medication has ext id -1, an error dialog is shown and the
            // activity finishes without saving, returning false; the working copy stays in
            // hashFilter on this path.
            if ((editFragment != null && editFragment.medikament.getExtId() != null) && editFragment.medikament.getExtId() == -1)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.klient_medikament_group_medikamente);
                builder.setMessage(R.string.medikament_edit_new_medikament_error);
                PathUtils2.showConfirmDialog(null, builder, R.string.ok);
                finishWithResult(this.resultCode, intent);
                return false;
            }
            else
            {
                if (this.verordnung != null)
                {
                    // Stamps the current user's Handzeichen and logs the action before saving.
                    this.verordnung.HDZ = AppServices.hashFilter.getHandzeichen();
                    this.verordnung.setModified();
                    AppHelpers.logUserAction("Medikament");
                    // A scanned medication is saved as a long-term one.
                    if (this.verordnung.Type == MedikamentTyp.ScannedMedikation.Id) this.verordnung.Type = MedikamentTyp.DauerMedikation.Id;
                    // hasExtra means the key's presence alone picks this branch, whereas onCreate
                    // and initContent read its boolean value.
                    if (this.getIntent().hasExtra("IN_PARAM_CHANGE_DOSIERUNG"))
                    {
                        // the previous prescription ends one minute before the new dosage starts
                        MedikamentVerordnungDao dao = AppServices.valueFilter;
                        // The predecessor is the prescription opened through
                        // IN_PARAM_MEDIKAMENT_VERORDNUNG_ID, with 0 when that extra is missing.
                        MedikamentVerordnung vorgaenger = dao.findById(this.getIntent().getIntExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", 0));
                        vorgaenger.BisDatum = new MyDateTime(this.verordnung.AbDatum);
                        // Example: a new dosage starting at 08:00 ends the predecessor at 07:59.
                        vorgaenger.BisDatum.addMinutes(-1);
                        vorgaenger.Beobachten = false;
                        dao.saveRecord(vorgaenger, false);

                        // Links the new record to the predecessor: who acted, when, the
                        // predecessor's id and new end. It is saved, then exported as an action.
                        this.verordnung.AktionHDZ = this.verordnung.HDZ = AppServices.hashFilter.getHandzeichen();
                        this.verordnung.AktionDatum = new MyDateTime(MyDateTime.getCurrentDateTime());
                        this.verordnung.AktionVorgaenerBisDatum = new MyDateTime(vorgaenger.BisDatum);
                        this.verordnung.AktionVorgaengerId = vorgaenger.getExtId();
                        this.verordnung.AktionAenderungType = MedikamentVerordnungAenderung.NeueDosierung.Id;
                        dao.saveRecord(this.verordnung, false);
                        dao.exportAktion(this.verordnung);
                    }
                    else
                    {
                        // The normal edit path saves with true, the dosage-change path with false.
                        AppServices.valueFilter.saveRecord(this.verordnung, true);
                    }
                }
            }
        }

        // Clears the working copy so a later fresh start cannot reuse it.
        AppServices.hashFilter.removeValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT");
        finishWithResult(this.resultCode, intent);
        return true;
    }

    @Override
    public final void onPause()
    {
        // Keeps unsaved tab inputs in the working copy while the activity is in the background;
        // the application form is not taken over here.
        saveFormData(false);
        AppServices.hashFilter.setValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", this.verordnung);

        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        if (savedInstanceState == null)
        {
            // A fresh start drops any working copy left by an earlier edit before the base class
            // runs.
            AppServices.hashFilter.removeValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT");
        }

        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.medikament_edit);

        setTitleOnly(this.getString(R.string.medikament_edit_tab1));

        this.viewPager = super.findViewById(R.id.viewpager);

        this.pagerAdapter = new FormTabPagerAdapter(R.id.viewpager, this, this.viewPager == null);

        // Tab keys become 0 to 4 in this order: main, prescribed, dosage, treatment, pharmacy.
        this.tabIdMain = 0;
        this.pagerAdapter.instantiateFragment(this.tabIdMain, -1, this.getString(R.string.medikament_edit_tab1), null);

        this.tabIdVerordnet = 1;
        this.pagerAdapter.instantiateFragment(this.tabIdVerordnet, -1, this.getString(R.string.medikament_edit_tab2), null);

        this.tabIdDosierung = 2;
        this.pagerAdapter.instantiateFragment(this.tabIdDosierung, -1, this.getString(R.string.medikament_edit_tab3), null);

        this.tabIdBehandlung = 3;
        this.pagerAdapter.instantiateFragment(this.tabIdBehandlung, -1, this.getString(R.string.medikament_edit_tab4), null);

        this.tabIdApotheke = 4;
        this.pagerAdapter.instantiateFragment(this.tabIdApotheke, -1, this.getString(R.string.medikament_edit_tab5), null);

        // A fresh start loads the record by the id extra (0 when absent); a recreated activity
        // uses the stored working copy.
        if (this.savedState == null)
            this.verordnung = AppServices.valueFilter.findById(this.getIntent().getIntExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", 0));
        else
            this.verordnung = AppServices.hashFilter.getTypedValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", MedikamentVerordnung.class);

        if (this.verordnung != null)
        {
            // The picture tab gets key 5 only when MedikamentId is non-null and non-zero and
            // findBilderByMedikament returns a non-empty list.
            if (this.verordnung.MedikamentId != null)
            {
                if (!this.verordnung.MedikamentId.equals(0))
                {
                    ArrayList bilder = AppServices.dateRangeTwentyFirst.findBilderByMedikament(this.verordnung.MedikamentId);
                    if (bilder != null && !bilder.isEmpty()) {
                        this.tabIdZusatz = 5;
                        this.pagerAdapter.instantiateFragment(this.tabIdZusatz, -1, this.getString(R.string.medikament_edit_tab6), null);
                    }
                }
            }
            else
            {
                // With no MedikamentId, the loaded record is replaced by whatever hashFilter holds
                // under the key.
                this.verordnung = AppServices.hashFilter.getTypedValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", MedikamentVerordnung.class);
            }
        }
        else
        {
            this.verordnung = AppServices.hashFilter.getTypedValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", MedikamentVerordnung.class);
        }

        if (this.viewPager != null)
        {
            this.viewPager.setAdapter(this.pagerAdapter);
            // Keeps every tab's fragment in the ViewPager while it is off screen, so saveFormData
            // can read tabs that are not shown: five tabs give a limit of 4, six give 5.
            this.viewPager.setOffscreenPageLimit(this.pagerAdapter.fragments.size() - 1);
            SlidingTabLayout slidingTabLayout = this.findViewById(R.id.sliding_tabs);
            slidingTabLayout.setViewPager(this.viewPager);
        }

        // A read-only form sets no bottom buttons here. A dosage change gets its own confirm label
        // and opens on the dosage tab.
        if (!this.readOnly)
        {
            if (this.getIntent().getBooleanExtra("IN_PARAM_CHANGE_DOSIERUNG", false))
            {
                setBottomButtons(R.string.cancel, R.string.medikament_edit_change_dosierung);
                if (this.viewPager != null) this.viewPager.setCurrentItem(this.tabIdDosierung, true);
            }
            else
            {
                setBottomButtons(R.string.cancel, R.string.apply);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final BaseFormFragment createTabFragment(int key, String title, Bundle savedInstanceState)
    {
        // Maps a tab key to its fragment; each fragment receives its key and title as arguments,
        // and an unmatched key returns null.
        BaseFormFragment result = null;
        Bundle bundle;

        if (key == this.tabIdMain)
        {
            result = new MedikamentEditFragment();
            bundle = new Bundle();
            bundle.putInt("IN_FRAGMENT_ID", key);
            bundle.putString("IN_FRAGMENT_TEXT", title);
            result.setArguments(bundle);
        }
        else if (key == this.tabIdVerordnet)
        {
            result = new MedikamentVerordnungEditFragment();
            bundle = new Bundle();
            bundle.putInt("IN_FRAGMENT_ID", key);
            bundle.putString("IN_FRAGMENT_TEXT", title);
            result.setArguments(bundle);
        }
        else if (key == this.tabIdDosierung)
        {
            result = new MedikamentZeitplanFragment();
            bundle = new Bundle();
            bundle.putInt("IN_FRAGMENT_ID", key);
            bundle.putString("IN_FRAGMENT_TEXT", title);
            result.setArguments(bundle);
        }
        else if (key == this.tabIdZusatz)
        {
            result = new KlientMedikamentDetailFragment();
            bundle = new Bundle();
            bundle.putInt("IN_FRAGMENT_ID", key);
            bundle.putString("IN_FRAGMENT_TEXT", title);
            result.setArguments(bundle);
        }
        else if (key == this.tabIdApotheke)
        {
            result = new MedikamentEditLogistikFragment();
            bundle = new Bundle();
            bundle.putInt("IN_FRAGMENT_ID", key);
            bundle.putString("IN_FRAGMENT_TEXT", title);
            result.setArguments(bundle);
        }
        else if (key == this.tabIdBehandlung)
        {
            result = new MedikamentEditAnwendungFragment();
            bundle = new Bundle();
            bundle.putInt("IN_FRAGMENT_ID", key);
            bundle.putString("IN_FRAGMENT_TEXT", title);
            result.setArguments(bundle);
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    public final List getPflichtFelder()
    {
        // true also takes over the application form before the fragments are collected.
        saveFormData(true);

        // Returns every fragment that the adapter collects, in a MyArrayList.
        List<BaseFormFragment> fragments = new MyArrayList<>();
        fragments.addAll(this.pagerAdapter.collectAll());

        return fragments;
    }
}
