/*
 * Hosts a tabbed editor for one Verordnung (offer, order or prescription) of a client and saves or
 * discards it when the user confirms. onCreate works out each tab's position from the type and
 * read-only mode, then reuses or creates the fragments and hands them to a ViewPager. initContent,
 * or restoreState after recreation, loads the client and the Verordnung and binds every fragment
 * through refreshFragments. The Verordnung being edited is also kept in AppServices.hashFilter
 * under "ANGEBOT_EDIT_SAVED_ANGEBOT", written by onPause, saveAngebotState and initContent, read
 * back by restoreState and cleared by onConfirm. onConfirm copies the fragments' fields into the
 * record and saves it, relinking attached documents, or on cancel deletes documents attached
 * during this edit.
 */
package de.peltevia.vivendimobil.gui.angebote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.VerordnungFeiertag;
import de.peltevia.vivendimobil.data.classes.VerordnungStatus;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.AngebotCalcFragment;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.AuftragPageChangeListener;
import unnamed.BaseActivity;
import unnamed.DocumentAttachments;
import unnamed.PrescriptionEditFragment;
import unnamed.PflichtFeld;
import unnamed.SyncType;
import unnamed.MobileEntityDao;
import unnamed.FormTabPagerAdapter;
import unnamed.VerordnungApprovalFragment;
import unnamed.VerordnungDocumentsTab;
import unnamed.VerordnungEditFragment;
import unnamed.AppContext;

public class AuftragEdit extends BaseActivity
{
  /**
   * Placeholder tab positions; onCreate overwrites the ones that apply to the current type and
   * mode before any fragment is looked up.
   */
  public int angebotTabId = 10;
  public int zeitraumTabId = 11;
  public int genehmigungTabId = 12;
  public int leistungTabId = 13;
  public int angebotModulTabId = 14;
  public int dateiablageTabId = 15;
  public int defaultTabId = 10;

  public ViewPager viewPager = null;

  public SlidingTabLayout slidingTabs = null;

  /**
   * Shared record that every tab edits; the fragments receive this reference through
   * refreshFragments.
   */
  public Verordnung verordnung = null;
  public PrescriptionEditFragment angebotFragment = null;
  public VerordnungEditFragment zeitraumFragment = null;
  public AuftragEditLeistung leistungFragment = null;
  public VerordnungApprovalFragment genehmigungFragment = null;
  public AngebotCalcFragment angebotModulFragment = null;
  public VerordnungDocumentsTab dateiablageFragment = null;
  /**
   * Replaced in onCreate by the type from the intent extra "IN_PARAM_AUFTRAG_ART", with Angebot as
   * the fallback.
   */
  public VerordnungArt art = VerordnungArt.Angebot;
  public Klient klient = null;

  /**
   * Snapshot of the document ids linked when editing began, filled once by rememberDokumentIds and
   * compared against on cancel.
   */
  public MyArrayList dokumentIds = null;

  @Override
  public final String getFabDescription()
  {
    return getString(R.string.access_add_auftrag);
  }

  @Override
  public final DialogWhenLargeMode getDialogMode()
  {
    return DialogWhenLargeMode.Activity;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentLayout(R.layout.auftrag_edit);

    // Marked before the first tab is bound, because initContent relies on the content layout
    // already being set.
    this.contentInitialized = true;

    setTitleOnly(getString(R.string.angebot_edit));

    this.art = VerordnungArt.getByValue(getIntent().getIntExtra("IN_PARAM_AUFTRAG_ART", VerordnungArt.Angebot.Id));

    if (!readOnly)
    {
      setBottomButtons(R.string.cancel, R.string.apply);
    }

    // Positions are numbered densely in the order fragments are added below, so each id matches
    // its adapter page. Example: a Verordnung not read-only gives angebot 0, zeitraum 1,
    // genehmigung 2, leistung 3, angebotModul 4, dateiablage 5; an Angebot in read-only mode gives
    // 0, 1, leistung 2, dateiablage 3.
    angebotTabId = 0;
    defaultTabId = angebotTabId;

    zeitraumTabId = 1;
    int nextTabId = zeitraumTabId + 1;

    if (this.art == VerordnungArt.Verordnung)
    {
      genehmigungTabId = nextTabId;
      nextTabId++;
    }

    leistungTabId = nextTabId;

    nextTabId++;

    if (!readOnly)
    {
      angebotModulTabId = nextTabId;

      nextTabId++;
    }

    // Assigned even when the file storage module is off; the fragment itself is added only when
    // that flag is set.
    dateiablageTabId = nextTabId;

    viewPager = (ViewPager) super.findViewById(R.id.viewpager);
    if (viewPager != null)
    {
      Vector<Fragment> fragmentList = new Vector<Fragment>();

      // After recreation the FragmentManager has already restored the fragments under their
      // switcher tags, so looking them up by position reuses them instead of stacking duplicates;
      // a new instance is built only when none exists.
      angebotFragment = (PrescriptionEditFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, angebotTabId));
      if (angebotFragment == null)
      {
        angebotFragment = new PrescriptionEditFragment();
        Bundle args = new Bundle();
        args.putInt("IN_FRAGMENT_ID", angebotTabId);
        args.putString("IN_FRAGMENT_TEXT", this.art.toString());
        angebotFragment.setArguments(args);
      }
      fragmentList.add(angebotFragment);

      zeitraumFragment = (VerordnungEditFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, zeitraumTabId));
      if (zeitraumFragment == null)
      {
        zeitraumFragment = new VerordnungEditFragment();
        Bundle args = new Bundle();
        args.putInt("IN_FRAGMENT_ID", zeitraumTabId);
        args.putString("IN_FRAGMENT_TEXT", getString(R.string.auftrag_edit_zeitraum));
        zeitraumFragment.setArguments(args);
      }
      fragmentList.add(zeitraumFragment);

      if (this.art == VerordnungArt.Verordnung)
      {
        genehmigungFragment = (VerordnungApprovalFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, genehmigungTabId));
        if (genehmigungFragment == null)
        {
          genehmigungFragment = new VerordnungApprovalFragment();
          Bundle args = new Bundle();
          args.putInt("IN_FRAGMENT_ID", genehmigungTabId);
          args.putString("IN_FRAGMENT_TEXT", getString(R.string.auftrag_edit_genehmigung));
          genehmigungFragment.setArguments(args);
        }
        fragmentList.add(genehmigungFragment);
      }

      leistungFragment = (AuftragEditLeistung) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, leistungTabId));
      if (leistungFragment == null)
      {
        leistungFragment = new AuftragEditLeistung();
        Bundle args = new Bundle();
        args.putInt("IN_FRAGMENT_ID", leistungTabId);
        args.putString("IN_FRAGMENT_TEXT", getString(R.string.auftrag_edit_leistung));
        leistungFragment.setArguments(args);
      }
      fragmentList.add(leistungFragment);

      if (!readOnly)
      {
        angebotModulFragment = (AngebotCalcFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, angebotModulTabId));
        if (angebotModulFragment == null)
        {
          angebotModulFragment = new AngebotCalcFragment();
          Bundle args = new Bundle();
          args.putInt("IN_FRAGMENT_ID", angebotModulTabId);
          args.putString("IN_FRAGMENT_TEXT", getString(R.string.auftrag_edit_angebot_modul));
          angebotModulFragment.setArguments(args);
        }
        fragmentList.add(angebotModulFragment);
      }

      if (AppContext.fileStorageModule.isFlagSet())
      {
        dateiablageFragment = (VerordnungDocumentsTab) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, dateiablageTabId));
        if (dateiablageFragment == null)
        {
          dateiablageFragment = new VerordnungDocumentsTab();
          Bundle args = new Bundle();
          args.putInt("IN_FRAGMENT_ID", dateiablageTabId);
          args.putString("IN_FRAGMENT_TEXT", getString(R.string.auftrag_edit_dateiablage));
          dateiablageFragment.setArguments(args);
        }
        fragmentList.add(dateiablageFragment);
      }

      FormTabPagerAdapter adapter = new FormTabPagerAdapter(getSupportFragmentManager(), fragmentList);

      viewPager.setAdapter(adapter);

      // Keeps every page alive, so each fragment stays created and its fields can be read back in
      // onPause and onConfirm even when the user never scrolled to it.
      viewPager.setOffscreenPageLimit(fragmentList.size() - 1);

      slidingTabs = findViewById(R.id.sliding_tabs);

      slidingTabs.setViewPager(viewPager);

      slidingTabs.setOnPageChangeListener(new AuftragPageChangeListener(this));

      if (fragmentList.size() == 1)
      {
        slidingTabs.setVisibility(View.GONE);
      }
    }

    // Only a fresh start clears the shared value; on recreation it must survive so restoreState
    // can take the edited record back.
    if (savedInstanceState == null)// Erster Aufruf
    {
      AppServices.hashFilter.removeValue("ANGEBOT_EDIT_SAVED_ANGEBOT");
    }
  }

  @Override
  public final boolean saveAngebotState()
  {
    // The super result is returned unchanged; storing the record here just keeps the shared value
    // current.
    boolean isOK = super.saveAngebotState();

    AppServices.hashFilter.setValue("ANGEBOT_EDIT_SAVED_ANGEBOT", verordnung);

    return isOK;
  }

  @Override
  public final void initContent()
  {
    int klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
    // Lookup by the client's external id from the intent; when no client matches, nothing is
    // loaded or bound here.
    this.klient = AppServices.contactFilter.findByExtId(klientId);
    if (this.klient != null && savedState == null)
    {
      int auftragId = getIntent().getIntExtra("IN_PARAM_AUFTRAG_ID", 0);

      // Loads the record together with its services; the id defaults to 0 when the intent has
      // none, and a null result leads to building a new record.
      this.verordnung = AppServices.verordnungDao.loadVerordnungWithLeistungen(auftragId);
      {
        if (verordnung == null)
        {
          // New record defaults: start date today, no end date, prescribed today and not approved,
          // signed with the current user's initials.
          verordnung = new Verordnung();
          verordnung.KlientId = klient.externalId;
          verordnung.Feiertage = VerordnungFeiertag.NachVorgabe.Id;
          verordnung.HDZ = AppServices.hashFilter.getHandzeichen();
          verordnung.AbDatum = new MyDateTime(MyDateTime.getCurrentDateTime());
          verordnung.BisDatum.setEmpty();
          verordnung.VerordnetAm.setDate(MyDateTime.getCurrentDateTime());
          verordnung.Genehmigt = VerordnungStatus.NichtGenehmigt.Id;
          if (this.art == VerordnungArt.Verordnung)
          {
            // For prescriptions the first configured prescription type is used when any exists;
            // the approval dates all start at today.
            ArrayList<GlobalInit> verordnungsArten = DaoHolderMain.globalInitVerordnungsArtDao.findAll();
            if (verordnungsArten.size() > 0)
            {
              verordnung.VerordnungsArt = verordnungsArten.get(0).externalId;
            }
            verordnung.ArztId = null;
            verordnung.GenehmigtAb = new MyDateTime(MyDateTime.getCurrentDateTime());
            verordnung.GenehmigtAm = new MyDateTime(MyDateTime.getCurrentDateTime());
            verordnung.GenehmigtBis = new MyDateTime(MyDateTime.getCurrentDateTime());
          }
          else
          {
            // Default-Arzt holen
            ArrayList<StringValue> arztIds = AppServices.kontaktFilter.getAerzte(klient.externalId, this.art);
            // The first doctor returned for the client and type becomes the default; an empty list
            // leaves ArztId and ArztName unset.
            if (arztIds.size() > 0)
            {
              verordnung.ArztId = arztIds.get(0).externalId;
              verordnung.ArztName = arztIds.get(0).Text;
            }
            verordnung.VerordnungsArt = this.art.Id;
          }
          // ModFlag 2 is the value the services tab also gives entries it adds, where 3 marks
          // deleted ones.
          verordnung.ModFlag = 2;
        }
      }

      // Angebots-Daten merken
      AppServices.hashFilter.setValue("ANGEBOT_EDIT_SAVED_ANGEBOT", verordnung);

      // Taken before any tab can attach documents, so cancel can tell pre-existing links from new
      // ones.
      rememberDokumentIds();
      refreshFragments();
    }

    // On recreation restoreState has already set the title from the restored record.
    if (savedState == null && this.klient != null)
    {
      setTitleAndSubtitleText(verordnung.getTypeString(), klient.toNameVorname());
    }
    super.initContent();
  }

  @Override
  public final boolean onConfirm()
  {
    Intent extraData = new Intent();
    boolean doFinish = true;

    // Only an apply outside read-only mode writes anything; the fragments push their fields into
    // the shared record first so the save sees the latest input.
    if (resultCode == RESULT_OK && !readOnly)
    {
      if (verordnung != null)
      {
        if (angebotFragment != null)
          angebotFragment.saveFields(verordnung);

        if (zeitraumFragment != null)
          zeitraumFragment.applyToVerordnung(verordnung);

        if (genehmigungFragment != null)
          genehmigungFragment.applyApprovalToVerordnung(verordnung);

        verordnung.HDZ = AppServices.hashFilter.getHandzeichen();
        verordnung.setModified();

        AppServices.verordnungDao.saveRecord(verordnung, true);
        AppHelpers.logUserAction(this.art.toString());

        // The id is read after saveRecord, so a newly created record is expected to carry its id
        // by now.
        Integer verordnungId = verordnung.externalId;
        // A new client has no stored links to move.
        if (klient.isNew() == false)
        {
          // Verknüpfte Dokumente aktualisieren ----------------------------------
          KlientDokumentArt dokumentArt = KlientDokumentArt.getByVerordnungArt(this.art);

          // Passing -1 fetches the links attached before this record had an id, the same key
          // getDokumentVerknuepfungen uses for an unsaved record; each link and its file entry are
          // then pointed at the saved id.
          MyArrayList<KlientDokumentVerknuepfung> verknuepfungen =
            AppServices.dokumentVerknuepfungDao.getDokumentVerknuepfungen(klient.getExtId(), -1, dokumentArt);
          for (KlientDokumentVerknuepfung verknuepfung : verknuepfungen)
          {
            Dateiablage dateiablage = MobileEntityDao.getDateiablageByRef(verknuepfung.DokumentID);
            dateiablage.ZielIndex2 = verordnungId;
            verknuepfung.ZielRefID = verordnungId;

            AppServices.dateiablageDao.saveRecord(dateiablage, true);

            AppServices.dokumentVerknuepfungDao.saveRecord(verknuepfung, false);
          }
        }

        // Returns the record id to the caller through the result intent.
        extraData.putExtra("IN_PARAM_AUFTRAG_ID", verordnung.externalId);
      }
    }
    else if (resultCode == RESULT_CANCELED && !readOnly)
    {
      // For a record that was never saved every linked document belongs to this edit; otherwise
      // only documents still new and absent from the start snapshot are removed. Example: snapshot
      // {5, 7} and a newly attached 9 on a saved record deletes only 9.
      boolean isNewOperation = verordnung.externalId == null;

      MyArrayList<KlientDokumentVerknuepfung> verknuepfungen = getDokumentVerknuepfungen();
      for (KlientDokumentVerknuepfung verknuepfung : verknuepfungen)
      {
        ObjectDB dateiablage = MobileEntityDao.loadDateiablageForExport(verknuepfung.DokumentID);

        if (dateiablage != null &&
            (isNewOperation ||
             (dateiablage.isNew() && !dokumentIds.contains(dateiablage.externalId))))
        {
          AppServices.dokumentVerknuepfungDao.deleteLocal(verknuepfung);
          AppServices.dateiablageDao.deleteLocal(dateiablage);
          SyncType syncType = SyncType.Alle;
          AppServices.leistungFilter.deleteByExportKey(dateiablage.externalId);
        }
      }
    }

    // Cleared on both paths so the next editor start cannot pick up this record.
    AppServices.hashFilter.removeValue("ANGEBOT_EDIT_SAVED_ANGEBOT");

    finishWithResult(resultCode, extraData);

    return doFinish;
  }

  /**
   * Binds the shared record and client into each tab that exists. The approval and document tabs
   * only receive values they do not hold yet, and are refreshed only once their view exists; the
   * others get reset binding through their own methods.
   */
  public final void refreshFragments()
  {
    if (angebotFragment != null)
      angebotFragment.bindPrescription(verordnung, klient, true);

    if (zeitraumFragment != null)
      zeitraumFragment.bind(verordnung, klient, true);

    if (leistungFragment != null)
      leistungFragment.setData(verordnung, klient, true);

    if (genehmigungFragment != null)
    {
      if (genehmigungFragment.verordnung == null)
        genehmigungFragment.verordnung = verordnung;

      if (genehmigungFragment.klient == null)
        genehmigungFragment.klient = klient;

      if (genehmigungFragment.rootView != null)
        genehmigungFragment.onViewReady();
    }

    if (angebotModulFragment != null)
      angebotModulFragment.setData(verordnung, klient, true);

    if (dateiablageFragment != null)
    {
      if (dateiablageFragment.verordnung == null)
        dateiablageFragment.verordnung = verordnung;

      if (dateiablageFragment.klient == null)
        dateiablageFragment.klient = klient;

      if (dateiablageFragment.rootView != null)
        dateiablageFragment.onViewReady();
    }
  }

  /**
   * A new client yields an empty list without querying; otherwise links are selected by client,
   * document type derived from the record type, and record id, with -1 standing for a record not
   * yet saved.
   */
  public final MyArrayList<KlientDokumentVerknuepfung> getDokumentVerknuepfungen()
  {
    MyArrayList<KlientDokumentVerknuepfung> verknuepfungen = null;

    if (klient.isNew())
    {
      verknuepfungen = new MyArrayList<>();
    }
    else
    {
      KlientDokumentArt dokumentArt = KlientDokumentArt.getByVerordnungArt(this.art);

      Integer verordnungId = verordnung.externalId;
      if (verordnungId == null)
      {
        verordnungId = -1;
      }

      verknuepfungen = AppServices.dokumentVerknuepfungDao.getDokumentVerknuepfungen(klient.getExtId(), verordnungId, dokumentArt);
    }

    return verknuepfungen;
  }

  @Override
  public final void handleActivityResult(int requestCode, int resultCode, Intent data)
  {
    setPickerShown(false);
    // Request code 6645 with a successful result attaches the returned documents to this editor;
    // every other result goes to the normal activity result handling.
    if (resultCode == RESULT_OK && requestCode == 6645)
    {
      DocumentAttachments.attachFromIntent(data, this);
    }
    else
    {
      onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void restoreState(Bundle state)
  {
    super.restoreState(state);

    // Both values come from shared state and the intent rather than the Bundle, so the record
    // reflects the last onPause or saveAngebotState.
    verordnung = AppServices.hashFilter.getTypedValue("ANGEBOT_EDIT_SAVED_ANGEBOT", Verordnung.class);
    // Runs before initContent, which loads the client only afterwards.
    klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));

    String caption = verordnung.getTypeString();
    setTitleAndSubtitleText(caption, klient.toNameVorname());

    // The start snapshot of document ids does not survive recreation; take it from the current links.
    rememberDokumentIds();

    refreshFragments();
  }

  /**
   * Fills the snapshot only on its first call; later calls keep the ids captured then.
   */
  private void rememberDokumentIds()
  {
    if (dokumentIds == null)
    {
      dokumentIds = new MyArrayList<>();

      MyArrayList<KlientDokumentVerknuepfung> verknuepfungen = getDokumentVerknuepfungen();
      for (KlientDokumentVerknuepfung verknuepfung : verknuepfungen)
      {
        dokumentIds.add(verknuepfung.DokumentID);
      }
    }
  }

  @Override
  public final void onViewClicked(int itemId)
  {
    // Converts an offer into an order: the type is switched only when it is still Angebot, the
    // first tab is rebound without resetting its fields, and the right bottom button, set to apply
    // in onCreate, is triggered.
    if (itemId == R.id.angebot_edit_angebot_to_auftrag)
    {
      if (verordnung.VerordnungsArt == VerordnungArt.Angebot.Id)
      {
        verordnung.VerordnungsArt = VerordnungArt.Auftrag.Id;

        angebotFragment.bindPrescription(verordnung, klient, false);
        onClickBottomButtonRight(null);
      }
    }
  }

  @Override
  public final List getPflichtFelder()
  {
    // The only mandatory field checked is that the record has at least one service entry.
    MyArrayList<PflichtFeld> warnings = new MyArrayList<>();
    // Validierungen
    if (verordnung.Leistungen.size() == 0)
    {
      warnings.add(new PflichtFeld(getString(R.string.auftrag_edit_leistungen), 2, 0));
    }

    return warnings;
  }

  @Override
  public final void onPause()
  {
    // Pushes unsaved input into the record and stores it, so a recreated activity restores what
    // the user typed.
    if (angebotFragment != null)
      angebotFragment.saveFields(verordnung);

    if (zeitraumFragment != null)
      zeitraumFragment.applyToVerordnung(verordnung);

    if (genehmigungFragment != null)
      genehmigungFragment.applyApprovalToVerordnung(verordnung);

    AppServices.hashFilter.setValue("ANGEBOT_EDIT_SAVED_ANGEBOT", verordnung);

    super.onPause();
  }

  @Override
  public final boolean hasOptionsMenu()
  {
    // This editor contributes no options menu entries.
    return false;
  }
}
