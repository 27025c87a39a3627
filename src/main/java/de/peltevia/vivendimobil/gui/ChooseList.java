/*
 * Shows a single-choice list and hands the picked entry back to the caller as an activity result
 * holding an id, a display text and an external id. onCreate reads the launching Intent: the list
 * type, the preselected id, the edit-text mode, the optional int and bool parameters, and
 * optionally a prepared item array, either parcelled or left in the app state store.
 * restoreListState then fills a ChooseListAdapter from that prepared list, from a GlobalInit
 * catalogue for types 10000 and up, or from one branch per numeric list type. It also works out
 * which row to preselect. onSingleItemClick turns the clicked object into id and text; it either
 * finishes at once or, in edit-text mode, waits for the right bottom button. The public fields
 * carry state between these methods, so onCreate must fill them before restoreListState builds the
 * list.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AdminGeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.CRMKontaktBezugArt;
import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.DeviceInfo;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.DienstplanTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzItemSyncStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.ErnaehrungEnum;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.FixierungProtokollType;
import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordVorgangTyp;
import de.peltevia.vivendimobil.data.classes.ImmunisierungTypEnum;
import de.peltevia.vivendimobil.data.classes.Impfung;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;
import de.peltevia.vivendimobil.data.classes.KlientGruppe;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.LeistungStandards;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogLevel;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungKnz;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeMode;
import de.peltevia.vivendimobil.data.classes.SchluesselDepot;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.VerordnungFeiertag;
import de.peltevia.vivendimobil.data.classes.VerordnungStatus;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.ZahlungsModalitaet;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoGlobalInit;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoGlobalInitWithTime;
import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AccessRights;
import unnamed.DispatchPredicate;
import unnamed.VectorPathOps;
import unnamed.AppHelper;
import unnamed.AppStateStore;
import unnamed.ChooseListAdapter;
import unnamed.GlobalInitNameProvider;
import unnamed.ProtokollController;
import unnamed.EntityDao;
import unnamed.SwitchTextWatcher;
import unnamed.SwipeRefreshListFragment;
import unnamed.AppHelpers;
import unnamed.AccessRightChecker;
import unnamed.TextFormatUtils;
import unnamed.AppServices;
import unnamed.AppContext;
import unnamed.PictureSyncTask;
import unnamed.SyncDao;

/**
 * Uses the Intent, the activity result and finish from its base class, so each instance serves one
 * selection request and closes itself when done.
 */
public class ChooseList extends SwipeRefreshListFragment
{
   /**
    * Fallback id: used when no preselected id is passed, when a clicked object has no known type,
    * and as the externalId of the blank "no depot" and "no modality" entries of types 50 and 70.
    */
   public static final int DEFAULT_ID = 0;

   /**
    * Chooses the branch in restoreListState. When the Intent carries no type this stays 1, and no
    * branch handles 1, so without a prepared list no adapter is built.
    */
   public int listType = 1;
   /**
    * Holds the id to preselect when the screen opens. In edit-text mode it is overwritten with the
    * id of the last clicked row, and that id is what the right bottom button returns.
    */
   public int selectedId = DEFAULT_ID;
   /**
    * -1 means no row is marked. ArrayAdapter.getPosition also yields -1 when the looked-up object
    * is null or not in the list. Branches that skip preselection leave the value from the previous
    * call.
    */
   public int selectedPosition = -1;
   /**
    * Row layout handed to ChooseListAdapter. restoreListState resets it to the plain text layout
    * on every call before a branch may pick another.
    */
   public int layoutResId = 0;
   public boolean editTextEnabled = false;
   /**
    * Stays null when the Intent has no int parameter. This lets types 74, 77 and 79 build no list
    * at all, where a default 0 would be mistaken for a real key.
    */
   public Integer intParam = null;
   /**
    * Only read by type 84, where true lists the measures of a report and false those of a client.
    */
   public boolean boolParam = false;
   /**
    * Prepared items. When this is non-null at the start of restoreListState it wins over listType.
    * Branches that assign it leave it set, so a later restoreListState call shows that same list
    * through the prepared-list path with the default or passed layout.
    */
   public MyArrayList dataList = null;

   @Override
   public final DialogWhenLargeMode getDialogMode(){
      return DialogWhenLargeMode.Dialog;
   }

   @Override
   public void onClickBottomButtonRight(View v){
      if ( editTextEnabled ) {
         // The keyboard is hidden before finish so it does not stay open over the caller.
         setSoftKeyboardVisible(false);

         final EditText edit = (EditText) findViewById(R.id.edit);

         final Intent returnIntent = new Intent();
         returnIntent.putExtra("OUT_SELECTED_ELEMENT_INT", selectedId);
         returnIntent.putExtra("OUT_SELECTED_ELEMENT_TEXT", edit.getText().toString());
         setActivityResult(Activity.RESULT_OK,returnIntent);
         finish();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState){
      super.onCreate(savedInstanceState);
      // The content layout must be set before any findViewById below, or the edit field would not
      // be found.
      setContentLayout(R.layout.base_pull_to_refresh);

      // An optional subtitle tells the user what is being chosen. The title text itself is the
      // same for every list type.
      if ( getIntent().hasExtra("IN_PARAM_SUB_TITLE") ){
         setTitleAndSubtitleText(getString(R.string.choose_list_title),getIntent().getStringExtra("IN_PARAM_SUB_TITLE"));
      }
      else
         setTitleOnly(getString(R.string.choose_list_title));

      // setupListeners runs before the Intent extras are read into the fields below.
      setupListeners();

      // The three extras below drive restoreListState. A missing type gives 1, and a missing id
      // gives DEFAULT_ID 0, which also matches any entry whose id is 0.
      listType = getIntent().getIntExtra("CHOOSE_LIST_TYPE", 1);
      selectedId = getIntent().getIntExtra("IN_SELECTED_ELEMENT_INT", DEFAULT_ID);
      editTextEnabled = getIntent().getBooleanExtra("IN_PARAM_EDIT_TEXT", false);

      // hasExtra is checked first so that an absent parameter stays null. getIntExtra alone would
      // turn an absent parameter into 0.
      if (getIntent().hasExtra("IN_PARAM_INT_PARAM") ){
         intParam = getIntent().getIntExtra("IN_PARAM_INT_PARAM", 0);
      }
      if (getIntent().hasExtra("IN_PARAM_BOOL_PARAM") ){
         boolParam = getIntent().getBooleanExtra("IN_PARAM_BOOL_PARAM",false);
      }

      // Edit-text mode shows the free-text field, filled with the previously chosen text. It adds
      // cancel and choose buttons, because a row click then only fills the field and does not
      // finish.
      if ( editTextEnabled ) {
         final EditText edit = (EditText) findViewById(R.id.edit);
         edit.setVisibility(View.VISIBLE);
         edit.setHint(R.string.choose_element_or_text);
         edit.setText(getIntent().getStringExtra("IN_PARAM_SELECTED_TEXT"));
         edit.addTextChangedListener(new SwitchTextWatcher(this, 2));

         setBottomButtons(R.string.cancel,R.string.choose);
      }

      // A caller can pass the items themselves instead of a list type. The parcelled extra is
      // tried first.
      ArrayList arrObjectDB = getIntent().getParcelableArrayListExtra("IN_PARAM_DATA_ARRAY");
      // When nothing came parcelled, the array may have been left in the app state store under the
      // same key.
      if (arrObjectDB == null){
         // fall back to the data stored in the application state
         try{
            arrObjectDB = AppServices.stateStore.getTypedValue("IN_PARAM_DATA_ARRAY", ArrayList.class);
         }
         catch (ClassCastException cce){
            // A value of another type there is only recorded; arrObjectDB then stays null and
            // listType decides the list.
            AppHelpers.recordThrowable(cce);
         }
         finally{
            // The stored array is removed in any case, so it is consumed once and cannot leak into
            // a later ChooseList.
            AppServices.stateStore.removeValue("IN_PARAM_DATA_ARRAY");
         }
      }
      // Every element is cast to ObjectDB while it is copied. An element of another type throws
      // here, because this cast is not caught.
      if (arrObjectDB != null) {
         dataList = new MyArrayList<ObjectDB>();
         for ( Object o : arrObjectDB )
            dataList.add((ObjectDB) o);
      }

      // The fragment itself receives row clicks, which end up in onSingleItemClick.
      getItemListView().setOnItemClickListener(this);
   }

   @Override
   public final void onPullToRefresh(boolean isPullToRefresh) {
      // Pull-to-refresh starts a picture sync tagged with the PULL_TO_REFRESH trigger, whatever
      // the isPullToRefresh flag says. The list is not rebuilt here.
      startSync(new PictureSyncTask(SyncLogTrigger.PULL_TO_REFRESH, null, 3));
   }

   @Override
   public final int getFilterBarLayout() {
      return R.layout.filterbar_single_edittext;
   }
   @Override
   public final boolean canGoBack() {
      // Type 1999 blocks back navigation. The extra is read with a default of 0 here, so an Intent
      // without a type never blocks.
      if(getIntent() != null && getIntent().getIntExtra("CHOOSE_LIST_TYPE",0) == 1999){
         return false;
      }
      return super.canGoBack();
   }

   @Override
   public final boolean handleBackPress() {
      // When the base class allows going back, the screen finishes without setting a result. The
      // method always returns false.
      boolean back = super.handleBackPress();
      if (back) {
         finish();
      }
      return false;
   }


   @Override
   public void restoreListState(){

      // The default row layout is kept in listResId so that types 10 and 54 can reset to it
      // explicitly.
      int listResId = R.layout.choose_list_tv;
      layoutResId = listResId;

      ArrayAdapter<?> adapter = null;

      if ( dataList != null ) {
         // A prepared list may choose its row layout through IN_PARAM_LAYOUT. -1 marks the extra
         // as absent.
         layoutResId = getIntent().getIntExtra("IN_PARAM_LAYOUT", -1);
         if(layoutResId == -1){
            layoutResId = R.layout.choose_list_tv;
         }
         adapter = new ChooseListAdapter(this, this, layoutResId,dataList);

         // find looks the id up in the prepared list itself. When nothing matches,
         // selectedPosition is left untouched instead of being set to -1.
         Object selectedObject = dataList.find(selectedId);
         if ( selectedObject != null )
            selectedPosition = ((ArrayAdapter) adapter).getPosition(selectedObject);
      }
      else{
         // list types from 10000 on are GlobalInit catalogues
         if (listType >= 10000){

            // The list type doubles as the catalogue type, so a value of 10000 or more must map to
            // a GlobalInitType.
            GlobalInit.GlobalInitType initType = GlobalInit.GlobalInitType.get(listType);

            // Working-time, shift and period catalogues carry time data and use their own DAO.
            // They keep the default text layout and list every valid entry unfiltered.
            if ( initType==GlobalInit.GlobalInitType.EINSATZZEIT || initType==GlobalInit.GlobalInitType.SCHICHT || initType==GlobalInit.GlobalInitType.ZEITRAUM){
               DaoGlobalInitWithTime daoTime = new DaoGlobalInitWithTime(initType);
               adapter = new ChooseListAdapter(this, this, layoutResId,daoTime.getValid());

               selectedPosition = ((ArrayAdapter) adapter).getPosition(daoTime.findById(selectedId));
            }
            else{
               // Other catalogues start from all valid entries, and the branches below may narrow
               // or replace that set.
               DaoGlobalInit dao = new DaoGlobalInit(initType);
               final ArrayList gis = dao.getValid();
               final ArrayList arrListGI = new MyArrayList<GlobalInit>();

               // Only entries whose InitCont2 value at position 0 is exactly "1" are kept. Any
               // other value, including an empty one, drops the entry.
               if ( initType == GlobalInit.GlobalInitType.BESONDERESART ) {
                  for ( GlobalInit gi : (ArrayList<GlobalInit>) gis ) {
                     if ( gi.getInitCont2AtPos(0).equals("1") )
                        arrListGI.add(gi);
                  }
               }
               else if ( initType == GlobalInit.GlobalInitType.CRM_KATEGORIEN_GRUPPEN ) {
                  // The CRM filter's own entry comes first. After it come groups whose position-1
                  // value, parsed with 0 for non-numbers, has the Klient relation bit set and
                  // which the current rights allow. A non-numeric value parses to 0 and so never
                  // qualifies.
                  arrListGI.add(AppServices.crmGruppenFilter.getGlobalInit());
                  for ( GlobalInit gi : (ArrayList<GlobalInit>) gis ) {
                     if ( TextFormatUtils.isBitSet(AppHelper.parseIntOrZero(gi.getInitCont2AtPos(1)), CRMKontaktBezugArt.Klient.Id) &&
                        AccessRightChecker.isAccessPermitted(AccessRights.getRights(BenutzerRecht.ActionEnum.CrmGruppenPflegebed), gi) )
                        arrListGI.add(gi);
                  }
               }
               else if ( initType == GlobalInit.GlobalInitType.TERMIN_KATEGORIE ) {
                  // For appointment categories the list comes entirely from sessionInitModel: its
                  // own entry first, then its session entries.
                  arrListGI.add(AppServices.sessionInitModel.getGlobalInit());
                  arrListGI.addAll(AppServices.sessionInitModel.getSessionInits());
               }
               else if ( initType == GlobalInit.GlobalInitType.PFLEGESTATUS ) {
                  // For care status the entries come from a dedicated DAO query rather than from
                  // the valid list above.
                  arrListGI.addAll(AppServices.globalInitPflegestatusDao.findPflegeStatus());
               }
               else {
                  arrListGI.addAll(gis);
               }

               adapter = new ChooseListAdapter(this, this, layoutResId,arrListGI);
               // The preselected entry is looked up in the whole catalogue. If the filtering above
               // removed it, getPosition gives -1 and no row is marked.
               Object selectedGlobalInit = dao.findById(selectedId);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(selectedGlobalInit);
            }
         }
         else{
            if(listType == 59){
               // Employees are sorted by person name. The current employee is added afterwards and
               // so always sits at the end, outside the sort order, even if it is already in the
               // list.
               layoutResId = R.layout.choose_list_img_tv2;
               final List employees = AppServices.mitarbeiterRepository.getAllRecords();
               Collections.sort(employees, new PersonComparator() );
               final Mitarbeiter currentMitarbeiter = AppServices.hashFilter.getCurrentMitarbeiter();
               employees.add(currentMitarbeiter);

               adapter = new ChooseListAdapter(this, this, layoutResId, employees);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.mitarbeiterRepository.findById(selectedId));
            }
            else if (listType == 2) {
               // Same employee list as type 59 without the current employee appended, shown with
               // the image layout.
               layoutResId = R.layout.choose_list_img_tv;
               final List employees = AppServices.mitarbeiterRepository.getAllRecords();
               Collections.sort(employees, new PersonComparator() );

               adapter = new ChooseListAdapter(this, this, layoutResId, employees);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.mitarbeiterRepository.findById(selectedId));
            }
            else if (listType == 38) {
               layoutResId = R.layout.choose_list_img_tv;
               // Unlike type 2, the employees come straight from the repository's DAO with findAll
               // rather than from getAllRecords.
               final ArrayList employees = AppServices.mitarbeiterRepository.dao.findAll();
               Collections.sort(employees, new PersonComparator() );

               adapter = new ChooseListAdapter(this, this, layoutResId, employees);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.mitarbeiterRepository.findById(selectedId));
            }
            else if ( listType == 31 ) {
               layoutResId = R.layout.choose_list_tv2;

               final List rufbereitschaften = AppServices.pepDienste.dao.findAll();
               // Call duties are sorted by their own natural ordering, not by a comparator.
               Collections.sort(rufbereitschaften);

               adapter = new ChooseListAdapter(this, this, layoutResId,rufbereitschaften);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.pepDienste.findById(selectedId));
            }
            else if ( listType == 30 ) {
               layoutResId = R.layout.choose_list_img_tv;

               // the chat users but the current one: the partners of a new chat (as ChatBenutzer rows)
               final ArrayList bereiche = AppServices.chatBenutzerDao.findOtherChatUsers();

               adapter = new ChooseListAdapter(this, this, layoutResId,bereiche);

               // The list and the selection both come from chatBenutzerDao; preselection relies on the
               // two objects matching in getPosition.
               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.chatBenutzerDao.findByExtId(selectedId));
            }
            else if ( listType == 4 ) {
               // Each string of the char_filter array becomes an entry whose id is its index. For
               // example, the third string gets id 2, so selectedId 2 preselects it.
               dataList = new MyArrayList<StringValue>();
               String[] spinnerdata = getResources().getStringArray(R.array.char_filter);
               for (int i = 0; i < spinnerdata.length; i++) {
                  dataList.add(new StringValue(spinnerdata[i], i));
               }
               adapter = new ChooseListAdapter(this, this, layoutResId,dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if (listType == 5 || listType == 9) {
               // Types 5 and 9 share one tour query. Tours whose qualification rank the employee
               // module rejects are skipped first. Type 5 then keeps only tours that are not
               // subordinate and type 9 only subordinate ones.
               layoutResId = R.layout.choose_list_tv2;

               final MyArrayList data = new MyArrayList<Tour>();

               for ( Tour tour : (ArrayList<Tour>) AppServices.tourDao.getAllRecords() ) {
                  final boolean qualified;
                  if ( tour == null )
                     qualified = true;
                  else
                     qualified = AppContext.employeeModule.hasQualifikation(tour.QualifikationRang);
                  if( !qualified )
                     continue;
                  if ( listType == 5 ) {
                     if (!tour.Untergeordnet)
                        data.add(tour);
                  }
                  else {
                     if (tour.Untergeordnet)
                        data.add(tour);
                  }
               }
               // Sorting uses the tours' natural ordering and happens after filtering, so only
               // kept tours are ordered.
               Collections.sort(data);
               adapter = new ChooseListAdapter(this, this, layoutResId,data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if ( listType == 6 ) {
               layoutResId = R.layout.choose_list_tv2;

               // Services are filtered by the condition IstGruppe=0, with ParentId passed as the
               // second argument and no bound values. Preselection goes through the external id.
               final List data = AppServices.leistungRepository.dao.findList("IstGruppe=0","ParentId", null);

               adapter = new ChooseListAdapter(this, this, layoutResId,data);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.leistungRepository.findByExtId(selectedId));
            }
            else if ( listType == 39 ) {
               layoutResId = R.layout.choose_list_tv2;

               // The standard catalogue supplies its group tree as one flat list in the order it
               // returns.
               final List data = AppServices.standardCatalog.getGroupTree();

               adapter = new ChooseListAdapter(this, this, layoutResId,data);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.standardCatalog.findByExtId(selectedId));
            }
            else if ( listType == 55 ) {
               layoutResId = R.layout.choose_list_tv2;
               final AppStateStore stateStore = AppServices.stateStore;
               // This type depends on state stored earlier by the caller. A PlanungMassnahme must
               // be saved under SAVED_PLANUNG_MASSNAHME, or getStandardId below fails. The client
               // id comes from IS_SAVED_KLIENT_ID.
               final PlanungMassnahme pm = stateStore.getTypedValue("SAVED_PLANUNG_MASSNAHME", PlanungMassnahme.class);
               final int klientId = stateStore.getIntValue("IS_SAVED_KLIENT_ID");
               final List verknuepfungen = AppServices.verknuepfteDokumenteService.findStandardDokumentVerknuepfungen(pm.getStandardId(),klientId);
               adapter = new ChooseListAdapter(this, this, layoutResId, verknuepfungen);

               // Preselection maps selectedId through findStandardDokumentByDateiablage, so the id
               // is a file-storage id rather than a link id.
               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.verknuepfteDokumenteService.findStandardDokumentByDateiablage(selectedId));
            }
            else if ( listType == 64 ) {
               layoutResId = R.layout.choose_list_tv2;
               final AppStateStore stateStore = AppServices.stateStore;
               // A saved flag decides whether the links come from a service (false) or a standard
               // (true). With no flag stored the list stays empty.
               final Boolean isSavedEinsatzItemStandard = stateStore.getTypedValue("IS_SAVED_EINSATZ_ITEM_STD", Boolean.class);
               final ArrayList verknuepfungen = new MyArrayList<Object>();
               final int klientId = stateStore.getIntValue("IS_SAVED_KLIENT_ID");
               if(isSavedEinsatzItemStandard != null){
                  if (!isSavedEinsatzItemStandard) {//Leistung
                     final Leistung selectedLeistung = stateStore.getTypedValue("SAVED_SELECTED_LEISTUNG", Leistung.class);
                     if (selectedLeistung != null) {
                        // The service's externalId fills the single ? placeholder. Its
                        // LeistungStandards rows are read in reihenfolge order, and the links of
                        // each row's standard are appended in turn.
                        final String[] args = new String[] { selectedLeistung.externalId.toString() };
                        for (final LeistungStandards leistungStandard : (ArrayList<LeistungStandards>) DaoHolderKatalog.leistungStandards.findList("leistungRef=?", "reihenfolge", args)) {
                           verknuepfungen.addAll(AppServices.verknuepfteDokumenteService.findStandardDokumentVerknuepfungen(leistungStandard.StandardId,klientId));
                        }
                     }
                  }
                  else // Standard
                  {
                     final Standard selectedStandard = stateStore.getTypedValue("SAVED_SELECTED_STANDARD", Standard.class);
                     if (selectedStandard != null) {
                        // For a standard only its own links are listed, looked up with its
                        // externalId as an int.
                        verknuepfungen.addAll(AppServices.verknuepfteDokumenteService.findStandardDokumentVerknuepfungen(selectedStandard.externalId.intValue(),klientId));
                     }
                  }
               }

               adapter = new ChooseListAdapter(this, this, layoutResId, verknuepfungen);

               // Whatever selectedId holds, the first link is preselected. An empty list leaves
               // selectedPosition as it was.
               if ( !verknuepfungen.isEmpty() )
                  selectedPosition = ((ArrayAdapter) adapter).getPosition(verknuepfungen.get(0));
            }
            else if ( listType == 63 ) {
               layoutResId = R.layout.choose_list_tv2;
               // All clients with addresses, sorted by person name. The false argument is passed
               // the same way in types 65 and 67.
               final List klients = AppServices.klientRepository.loadAllWithAddresses(false);
               Collections.sort(klients, new PersonComparator() );

               adapter = new ChooseListAdapter(this, this, layoutResId,klients);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.klientRepository.findByExtId(selectedId));
            }
            else if ( listType == 61 ){
               layoutResId = R.layout.choose_list_tv2;
               dataList = new MyArrayList<StringValue>();

               // Which document kinds appear depends on enabled modules, and SONSTIGES is always
               // added last. For example, with prescriptions off and sessions on the list is
               // SITZUNG, SONSTIGES.
               if ( AppContext.prescriptionModule.isFlagSet() ) {
                  dataList.add(new StringValue(KlientDokumentArt.VERORDNUNG.Description,KlientDokumentArt.VERORDNUNG.Id));
                  dataList.add(new StringValue(KlientDokumentArt.AUFTRAG.Description,KlientDokumentArt.AUFTRAG.Id));
               }
               if ( AppContext.sessionsModule.isFlagSet() )
                  dataList.add(new StringValue(KlientDokumentArt.SITZUNG.Description,KlientDokumentArt.SITZUNG.Id));

               dataList.add(new StringValue(KlientDokumentArt.SONSTIGES.Description,KlientDokumentArt.SONSTIGES.Id));

               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 62 ) {
               layoutResId = R.layout.choose_list_tv2;
               // Client and document kind come from the state store, and a client must have been
               // saved there. Only orders whose kind matches are kept: Verordnung for VERORDNUNG,
               // Auftrag for AUFTRAG. Any other kind leaves the list empty.
               final Klient currentSharedDocKlient = AppServices.stateStore.getTypedValue("SAVED_KLIENT_SHARED_DOC", Klient.class);
               final KlientDokumentArt dokArt = AppServices.stateStore.getTypedValue("SAVED_DOKUMENT_ART", KlientDokumentArt.class);
               final List orders = AppServices.verordnungDao.getEntitiesForKlient(currentSharedDocKlient.externalId);
               final ArrayList neededOrders = new MyArrayList<Verordnung>();
               for ( Verordnung vo : (ArrayList<Verordnung>) orders ) {
                  if ( (dokArt == KlientDokumentArt.VERORDNUNG && VerordnungArt.getByValue(vo.VerordnungsArt) == VerordnungArt.Verordnung) ||
                     (dokArt == KlientDokumentArt.AUFTRAG && VerordnungArt.getByValue(vo.VerordnungsArt) == VerordnungArt.Auftrag) )
                     neededOrders.add(vo);
               }

               adapter = new ChooseListAdapter(this, this, layoutResId, neededOrders);

               // The preselected order is looked up among all orders, so one of the wrong kind is
               // not found and gives -1.
               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.verordnungDao.findByExtId(selectedId));
            }
            else if ( listType == 66 ) {
               layoutResId = R.layout.choose_list_tv2;
               final Klient currentSharedDocKlient = AppServices.stateStore.getTypedValue("SAVED_KLIENT_SHARED_DOC", Klient.class);
               // The client's sessions are turned into text entries keyed by the session's
               // externalId, so the returned id is a session id.
               final ArrayList sitzungen = AppServices.sitzungDao.findByKlientAndZeitraum(currentSharedDocKlient.externalId, null);
               dataList = new MyArrayList<StringValue>();
               for ( final Sitzung sitzung : (ArrayList<Sitzung>) sitzungen ) {
                  final StringValue sv = new StringValue(SharedDokumentEdit.getSitzungText(sitzung), sitzung.externalId);
                  dataList.add(sv);
               }

               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 67 ) {
               layoutResId = R.layout.choose_list_tv2;
               // Given a saved session id, the list holds the clients of every session in the same
               // group, found through Gruppenzaehler. Clients that cannot be found are skipped,
               // and an unknown session yields an empty list.
               final Integer sitzungsgruppenzaehler = AppServices.stateStore.getIntValue("TEMP_PARAM_SITZUNG_ID");
               List klients = new MyArrayList<Klient>();
               if(sitzungsgruppenzaehler != null){
                  Sitzung s = AppServices.sitzungDao.findByExtId(sitzungsgruppenzaehler);
                  if(s != null) {
                     final MyArrayList sitzungen = AppServices.sitzungDao.findByGruppenzaehler(s.Gruppenzaehler);
                     for(final Sitzung sitzung: (MyArrayList<Sitzung>) sitzungen){
                        Klient sitzungskontakt = AppServices.klientRepository.findByExtId(sitzung.KlientId);
                        if(sitzungskontakt != null) {
                           klients.add(sitzungskontakt);
                        }
                     }
                  }
               }else{
                  // Without a session id, every client with addresses is offered instead.
                  klients = AppServices.klientRepository.loadAllWithAddresses(false);
               }
               // Sorting applies to both sources, so group members also appear in name order.
               Collections.sort(klients,new PersonComparator());
               adapter = new ChooseListAdapter(this, this, layoutResId, klients);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.klientRepository.findByExtId(selectedId));

            }
            else if ( listType == 65 )
            {
               layoutResId = R.layout.choose_list_tv2;
               // Builds exactly the same client list and preselection as type 63.
               final List klients = AppServices.klientRepository.loadAllWithAddresses(false);
               Collections.sort(klients,new PersonComparator());
               adapter = new ChooseListAdapter(this, this, layoutResId,klients);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.klientRepository.findByExtId(selectedId));
            }
            else if ( listType == 41 ) {
               // only standards valid today
               final MyArrayList data = new MyArrayList<Standard>();
               for ( Standard standard : (ArrayList<Standard>) AppServices.standardCatalog.findAllAssignableStandards() ) {
                  // A standard is kept only when today falls inside its AbDatum to BisDatum
                  // period. One that is not valid today therefore cannot be preselected either.
                  if ( new Zeitraum(standard.AbDatum, standard.BisDatum).includesDay(MyDateTime.getCurrentDateTime()) )
                     data.add(standard);
               }
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if ( listType == 10 ) {
               // Fixed list of four deployment statuses, each keyed by its EinsatzStatus id and
               // labelled from string resources.
               layoutResId = listResId;
               dataList = new MyArrayList<StringValue>();
               dataList.add(new StringValue(getString(R.string.einsatz_status_geplant), EinsatzStatus.GEPLANT.Id));
               dataList.add(new StringValue(getString(R.string.einsatz_status_anfahrt), EinsatzStatus.ANFAHRT.Id));
               dataList.add(new StringValue(getString(R.string.einsatz_status_begonnen), EinsatzStatus.BEGONNEN.Id));
               dataList.add(new StringValue(getString(R.string.einsatz_status_durchgefuehrt), EinsatzStatus.DURCHGEFUEHRT.Id));
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 54 ) {
               layoutResId = listResId;
               dataList = new MyArrayList<StringValue>();
               // Fixed list of three sync statuses labelled by their toString and keyed by their
               // ids.
               dataList.add(new StringValue(EinsatzItemSyncStatus.KeinMassnahmeLeistungSync.toString(), EinsatzItemSyncStatus.KeinMassnahmeLeistungSync.Id));
               dataList.add(new StringValue(EinsatzItemSyncStatus.DURCHGEFUEHRT.toString(), EinsatzItemSyncStatus.DURCHGEFUEHRT.Id));
               dataList.add(new StringValue(EinsatzItemSyncStatus.ABRECHENBAR.toString(), EinsatzItemSyncStatus.ABRECHENBAR.Id));
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 58 ) {
               final MyArrayList data = new MyArrayList<StringValue>();
               // Employees become text entries keyed by externalId and are sorted as StringValues.
               for ( Mitarbeiter mitarbeiter : (ArrayList<Mitarbeiter>) AppServices.mitarbeiterRepository.getAllRecords() ) {
                  data.add(new StringValue(mitarbeiter.toString(), mitarbeiter.externalId));
               }
               Collections.sort(data);
               // The blank entry with id 0 is inserted after sorting, so it always stays first.
               data.add(0, new StringValue("", 0));
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.mitarbeiterRepository.findById(selectedId));
            }
            else if ( listType == 15 ) {

               // Vehicles are shown with the large two-line layout and sorted by their natural
               // ordering.
               layoutResId = R.layout.choose_list_tv2_large;
               final MyArrayList data = new MyArrayList<Object>();
               data.addAll(AppServices.fahrzeugDao.getAllRecords());
               Collections.sort(data);
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.fahrzeugDao.findByExtId(selectedId));
            }
            else if ( listType == 20 )  {
               final MyArrayList data = new MyArrayList <VitalwertArt>();
               // Only vital-value kinds with an externalId from 1 to 999 are offered. For example,
               // kinds with id 0 or 1000 are left out.
               for ( VitalwertArt art : (ArrayList<VitalwertArt>) AppServices.vitalwertArtRepository.getAllRecords() )
                  if ( art.externalId.intValue() > 0 && art.externalId.intValue() < 1000)
                     data.add(art);
               adapter = new ChooseListAdapter(this, this, layoutResId,data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if ( listType == 22 )
            {
               // All DienstplanTyp constants in declaration order. getById returns the matching
               // constant, which getPosition finds. A click returns its id field.
               final ArrayList<DienstplanTyp> data = new ArrayList<DienstplanTyp>(Arrays.asList(DienstplanTyp.values()));

               adapter = new ChooseListAdapter(this, this, layoutResId, data);

               final DienstplanTyp selectedDienstplanTyp = DienstplanTyp.getById(selectedId);

               selectedPosition = ((ArrayAdapter) adapter).getPosition(selectedDienstplanTyp);
            }
            else if ( listType == 28 ) {
               layoutResId = R.layout.choose_list_tv2_vert_large;
               // Service groups in the order the DAO returns them, with the tall two-line layout.
               final List leistungsGruppen = AppServices.leistungGruppeDao.findAll();
               adapter = new ChooseListAdapter(this, this, layoutResId,leistungsGruppen);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.leistungGruppeDao.findById(selectedId));
            }
            else if ( listType == 37 ) {
               final MyArrayList data = new MyArrayList <DeviceInfo>();
               // Only devices that have a push id are listed. No row is preselected, so
               // selectedPosition keeps its current value.
               for ( DeviceInfo info : (ArrayList<DeviceInfo>) AppServices.deviceInfoDao.getAllRecords() )
                  if ( info.HasPushId )
                     data.add(info);
               adapter = new ChooseListAdapter(this, this, layoutResId,data);
            }
            else if ( listType == 42 ){
               final MyArrayList<StringValue> locationValues = new MyArrayList<StringValue>();
               // Only the first three strings of massnahme_ort are used, with ids 0, 1 and 2. The
               // array must hold at least three entries, or indexing fails.
               final String[] spinnerdata = getResources().getStringArray(R.array.massnahme_ort);
               locationValues.add(new StringValue(spinnerdata[0],0));
               locationValues.add(new StringValue(spinnerdata[1],1));
               locationValues.add(new StringValue(spinnerdata[2],2));
               adapter = new ChooseListAdapter(this, this, layoutResId, locationValues);
            }
            else if ( listType == 43 ){
               final MyArrayList<StringValue> holidayValues = new MyArrayList<StringValue>();
               // Fixed holiday rules in this order, without preselection.
               holidayValues.add(new StringValue(VerordnungFeiertag.NachVorgabe.toString(),VerordnungFeiertag.NachVorgabe.Id));
               holidayValues.add(new StringValue(VerordnungFeiertag.WieSonntag.toString(),VerordnungFeiertag.WieSonntag.Id));
               holidayValues.add(new StringValue(VerordnungFeiertag.WieWerktag.toString(),VerordnungFeiertag.WieWerktag.Id));
               adapter = new ChooseListAdapter(this, this, layoutResId, holidayValues);
            }
            else if ( listType == 44 ){
               final MyArrayList<StringValue> orderStatusValues = new MyArrayList<StringValue>();
               // The eight order states in fixed order, labelled by toString and keyed by id,
               // without preselection.
               orderStatusValues.add(new StringValue(VerordnungStatus.Entwurf.toString(),VerordnungStatus.Entwurf.Id));
               orderStatusValues.add(new StringValue(VerordnungStatus.NichtGenehmigt.toString(),VerordnungStatus.NichtGenehmigt.Id));
               orderStatusValues.add(new StringValue(VerordnungStatus.Beantragt.toString(),VerordnungStatus.Beantragt.Id));
               orderStatusValues.add(new StringValue(VerordnungStatus.WieVerordnet.toString(),VerordnungStatus.WieVerordnet.Id));
               orderStatusValues.add(new StringValue(VerordnungStatus.MitAenderung.toString(),VerordnungStatus.MitAenderung.Id));
               orderStatusValues.add(new StringValue(VerordnungStatus.AbgelehntMitWiderspruch.toString(),VerordnungStatus.AbgelehntMitWiderspruch.Id));
               orderStatusValues.add(new StringValue(VerordnungStatus.AbgelehntMitWiderspruchPlanbar.toString(),VerordnungStatus.AbgelehntMitWiderspruchPlanbar.Id));
               orderStatusValues.add(new StringValue(VerordnungStatus.Abgelehnt.toString(),VerordnungStatus.Abgelehnt.Id));
               adapter = new ChooseListAdapter(this, this, layoutResId, orderStatusValues);
            }
            else if( listType == 45) {
               final MyArrayList filtersList = new MyArrayList<Object>();
               // An "all" filter comes first. After it come the valid client feature groups that
               // pass DispatchPredicate(4), collected in stream order.
               filtersList.add(AppServices.klientMerkmalFilter.createAllFilter());
               final Collection klientMerkmalsgruppen = (Collection) DaoHolderMain.globalInitKlientMerkmalgruppeDao.getValid().stream().filter(new DispatchPredicate(4)).collect(Collectors.toList());
               filtersList.addAll(klientMerkmalsgruppen);
               adapter = new ChooseListAdapter(this, this, layoutResId, filtersList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(filtersList.find(selectedId));
            }
            else if ( listType == 46 ) {
               // Only billable areas are offered. Preselection loads the area by selectedId.
               adapter = new ChooseListAdapter(this, this, layoutResId,AppServices.bereichRepository.findAbrechenbar());
               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.bereichRepository.loadBereich(selectedId));
            }
            else if ( listType == 48 ) {
               final MyArrayList filters = new MyArrayList<Object>();
               // Valid diagnosis kinds, copied into a MyArrayList so find can locate the
               // preselected id.
               filters.addAll(AppServices.globalInitDiagnosenArtenHelper.getValidGlobalInits());
               adapter = new ChooseListAdapter(this, this, layoutResId, filters);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(filters.find(selectedId));
            }
            else if (listType == 49) {
               final MyArrayList filter = new MyArrayList<Object>();
               final AbstractCollection noteFilters = new MyArrayList<Object>();
               // GlobalInitNameProvider.globalInit heads the list, followed by every diagnosis
               // status the DAO returns.
               noteFilters.add(GlobalInitNameProvider.globalInit);
               noteFilters.addAll(AppServices.globalInitDiagnosenStatusProvider.dao.findAll());
               filter.addAll(noteFilters);
               adapter = new ChooseListAdapter(this, this, layoutResId, filter);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(filter.find(selectedId));
            }
            else if (listType == 47) {
               final MyArrayList<StringValue> data = new MyArrayList<StringValue>();
               // Each value from createIntArray gives one entry. sideLabel supplies the text and
               // mapOrdinalToCode the id, so the returned id is the mapped code rather than the
               // raw value.
               for(final int value: VectorPathOps.createIntArray()){
                  data.add(new StringValue(VectorPathOps.sideLabel(value),VectorPathOps.mapOrdinalToCode(value)));
               }
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if (listType == 50) {
               final MyArrayList data = new MyArrayList<SchluesselDepot>();
               // A synthetic "no depot" entry with id DEFAULT_ID comes first. selectedId 0
               // therefore preselects it, and choosing it returns 0.
               final SchluesselDepot noDepot = new SchluesselDepot();
               noDepot.externalId = DEFAULT_ID;
               noDepot.Bezeichnung = getString(R.string.klient_schluessel_edit_no_depot);
               data.add(noDepot);
               data.addAll(AppServices.schluesselDepotDao.getAllRecords());
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if (listType == 51) {
               // All alarm plans in DAO order, preselected by id.
               adapter = new ChooseListAdapter(this, this, layoutResId, DaoHolderMain.hnrAlarmplanDao.findAll());
               selectedPosition = ((ArrayAdapter) adapter).getPosition(DaoHolderMain.hnrAlarmplanDao.findById(selectedId));
            }
            else if (listType == 52) {
               final MyArrayList<StringValue> data = new MyArrayList<StringValue>();
               for (HNRDeviceZuordVorgangTyp typ : HNRDeviceZuordVorgangTyp.values()) {
                  // Every assignment type except Alle is offered, so the catch-all value can never
                  // be returned.
                  if (typ != HNRDeviceZuordVorgangTyp.Alle)
                     data.add(new StringValue(typ.toString(), typ.Id));
               }
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if (listType == 53) {
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if (listType == 69) {
               final MyArrayList data = new MyArrayList<Object>();
               // All sync entries returned by SyncDao, preselected by id through find.
               data.addAll(SyncDao.loadAllEntries());
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if (listType == 68) {
               dataList = new MyArrayList<StringValue>();
               // Only the administration modes returned by getStellweisen are listed, each keyed
               // by getId.
               for (MedikamentVerordnungKnz dareichnung : MedikamentVerordnungKnz.getStellweisen()) {
                  dataList.add(new StringValue(dareichnung.toString(),dareichnung.getId()));
               }
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if (listType == 71) {
               dataList = new MyArrayList<StringValue>();
               // Three gender values in fixed order.
               dataList.add(new StringValue(GeschlechtEnum.Neutral.toString(),GeschlechtEnum.Neutral.Id));
               dataList.add(new StringValue(GeschlechtEnum.Weiblich.toString(),GeschlechtEnum.Weiblich.Id));
               dataList.add(new StringValue(GeschlechtEnum.Maennlich.toString(),GeschlechtEnum.Maennlich.Id));
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if (listType == 72) {
               dataList = new MyArrayList<>();
               // Five administrative gender values in fixed order.
               dataList.add(new StringValue(AdminGeschlechtEnum.EqualBio.toString(),AdminGeschlechtEnum.EqualBio.Id));
               dataList.add(new StringValue(AdminGeschlechtEnum.Weiblich.toString(),AdminGeschlechtEnum.Weiblich.Id));
               dataList.add(new StringValue(AdminGeschlechtEnum.Maennlich.toString(),AdminGeschlechtEnum.Maennlich.Id));
               dataList.add(new StringValue(AdminGeschlechtEnum.Divers.toString(),AdminGeschlechtEnum.Divers.Id));
               dataList.add(new StringValue(AdminGeschlechtEnum.OhneAngabeGebRegister.toString(),AdminGeschlechtEnum.OhneAngabeGebRegister.Id));
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if (listType == 70) {
               final MyArrayList filtersList = new MyArrayList<Object>();
               // A nameless modality with id DEFAULT_ID comes first, so it appears as an empty row
               // and returns 0.
               final ZahlungsModalitaet noModalitaet= new ZahlungsModalitaet();
               noModalitaet.externalId = DEFAULT_ID;
               noModalitaet.Bezeichnung = "";
               filtersList.add(noModalitaet);
               filtersList.addAll(AppServices.zahlungsModalitaetDao.getPaymentModalities());
               adapter = new ChooseListAdapter(this, this, layoutResId, filtersList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(filtersList.find(selectedId));
            }
            else if (listType == 73) {
               dataList = new MyArrayList<StringValue>();
               // Three planning modes keyed by their lower-case id field.
               dataList.add(new StringValue(PlanungMassnahmeMode.Terminieren.toString(),PlanungMassnahmeMode.Terminieren.id));
               dataList.add(new StringValue(PlanungMassnahmeMode.TerminierenOhneNachweis.toString(),PlanungMassnahmeMode.TerminierenOhneNachweis.id));
               dataList.add(new StringValue(PlanungMassnahmeMode.NichtTerminieren.toString(),PlanungMassnahmeMode.NichtTerminieren.id));
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if (listType == 74) {
               // intParam is the client. Without it no adapter is built. Without a current
               // Mitarbeiter the list is empty.
               if ( intParam != null ) {
                  layoutResId = R.layout.choose_list_tv2_small;
                  dataList = new MyArrayList<Object>();
                  final ObjectDB currentMitarbeiter = AppServices.stateStore.getCurrentMitarbeiter();
                  if (currentMitarbeiter != null) {
                     // Only entries visible now to the current employee are listed. A current
                     // employee must therefore exist, or the list stays empty.
                     final ArrayList result = AppServices.beratungRepository.findVisibleEntries(intParam, MyDateTime.getCurrentDateTime(), currentMitarbeiter.externalId);
                     dataList.addAll(result);
                  }
                  adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
                  // Preselection looks the entry up through the repository's DAO by selectedId.
                  selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.beratungRepository.dao.findById(selectedId));
               }
               else
                  adapter = null;
            }
            else if (listType == 76) {
               final MyArrayList data = new MyArrayList<StringValue>();
               // An extra first entry with id 0, labelled from sitzung_liste_mitarbeiter, appears
               // only when the screen is editable and the user may read other employees' sessions.
               if( !isReadOnly() && AccessRights.canRead(BenutzerRecht.ActionEnum.SessionsForeign) )
                  data.add(new StringValue(getString(R.string.sitzung_liste_mitarbeiter),0));
               final List employees = AppServices.mitarbeiterRepository.getAllRecords();
               Collections.sort(employees, new PersonComparator() );
               for(Mitarbeiter mitarbeiter: (ArrayList<Mitarbeiter>) employees){
                  // Employees are added in person order with a "Name, Vorname" text and keyed by
                  // externalId.
                  data.add(new StringValue(mitarbeiter.toNameVornameFormatted().toString(), mitarbeiter.externalId));
               }
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.mitarbeiterRepository.findById(selectedId));
            }
            else if ( listType == 77 ) {
               // The int parameter selects which measuring kinds are returned. Without it no
               // adapter is built.
               if ( intParam != null ) {
                  final MyArrayList data = new MyArrayList<VitalwertArt>();
                  data.addAll(AppServices.vitalwertArtRepository.getMessartInits(intParam));
                  adapter = new ChooseListAdapter(this, this, layoutResId, data);
                  selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
               }
               else
                  adapter = null;
            }
            else if( listType == 78 ){
               dataList = new MyArrayList <StringValue>();
               ArrayList list = new ArrayList<>();
               // The last and current groups are added before all stored groups. After sorting
               // their positions follow StringValue ordering, not insertion order.
               list.add(AppServices.klientGruppeDao.lastGruppe);
               list.add(AppServices.klientGruppeDao.currentGruppe);
               list.addAll(AppServices.klientGruppeDao.getAllRecords());

               for ( KlientGruppe group : (ArrayList<KlientGruppe>) list )
                  dataList.add(new StringValue(group.Name, group.externalId));
               Collections.sort(dataList);

               adapter = new ChooseListAdapter(this, this, layoutResId,dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));

            }
            else if ( listType == 79 ){
               // -1 is rejected just like a missing parameter, so a client id is required. The
               // first entry, "other doctor", uses -1 as its id.
               if ( intParam != null && intParam != -1 ) {
                  dataList = new MyArrayList<StringValue>();
                  dataList.add(new StringValue(getString(R.string.impfung_sonstiger_arzt), -1));
                  final ArrayList arztKontakte = AppServices.kontaktDao.getContactsForKlient(intParam);
                  // Contacts are sorted before filtering, and the -1 entry was added before that,
                  // so it stays on top. Only doctors remain, keyed by PersonId rather than by
                  // contact id.
                  Collections.sort(arztKontakte);
                  for ( Kontakt kontakt : (ArrayList<Kontakt>) arztKontakte ) {
                     if ( kontakt.isArzt() )
                        dataList.add(new StringValue(kontakt.toNameVorname(), kontakt.PersonId));
                  }
                  adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
                  selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
               }
               else
                  adapter = null;
            }
            else if ( listType == 80 ){
               dataList = new MyArrayList<StringValue>();
               // Only vaccines flagged IsGueltig are offered.
               for ( Impfung i : (ArrayList<Impfung>) AppServices.impfungDao.getAllRecords() )
                  if ( i.IsGueltig )
                     dataList.add(new StringValue(i.Bezeichnung, i.externalId));
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 81 ){
               dataList = new MyArrayList<StringValue>();
               // Every immunisation type in declaration order.
               for ( ImmunisierungTypEnum t : ImmunisierungTypEnum.values() )
                  dataList.add(new StringValue(t.toString(), t.Id));
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 82 ) {
               layoutResId = R.layout.choose_list_tv2;
               final MyArrayList data = new MyArrayList<Standard>();
               // Assignable standards are filtered by the employee's qualification and then
               // sorted. Unlike type 41, there is no check of the validity period.
               for( Standard standard: (ArrayList<Standard>) AppServices.standardCatalog.findAllAssignableStandards()) {
                  final boolean qualified;
                  if ( standard == null )
                     qualified = true;
                  else
                     qualified = AppContext.employeeModule.hasQualifikation(standard.QualifikationRang);
                  if (!qualified)
                     continue;
                  data.add(standard);
               }
               Collections.sort(data);
               adapter = new ChooseListAdapter(this, this, layoutResId,data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if ( listType == 83 ) {
               layoutResId = R.layout.choose_list_tv;
               dataList = new MyArrayList<StringValue>();
               // Three sync logging levels keyed by their level ids.
               dataList.add(new StringValue(getString(R.string.no_sync_logging), SyncLogLevel.NO_LOGGING.getId()));
               dataList.add(new StringValue(getString(R.string.verbose_sync_logging), SyncLogLevel.VERBOSE.getId()));
               dataList.add(new StringValue(getString(R.string.info_sync_logging), SyncLogLevel.INFO.getId()));
               adapter = new ChooseListAdapter(this, this, layoutResId,dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 84 ) {
               // A placeholder measure with the "empty" text and an individual short text heads
               // the list, so the user can choose none. Its externalId is never set here.
               final PlanungMassnahme noPlanungMassnahme = new PlanungMassnahme();
               noPlanungMassnahme.Kurztext = getString(R.string.bericht_edit_massnahme_empty);
               noPlanungMassnahme.KurztextIndividuell = true;
               dataList = new MyArrayList <ObjectDB>();
               dataList.add(noPlanungMassnahme);
               // boolParam picks the source: true lists the report's measures, false the client's.
               // In both cases intParam must be set, and the true case unboxes it directly.
               final List planungMassnahmenList = boolParam ? AppServices.berichtMassnahmeDao.findByBericht(intParam.intValue()) : AppServices.planungMassnahmeDao.getMassnahmenForKlient(intParam);
               for ( ObjectDB objectDB : (List<ObjectDB>) planungMassnahmenList ) {
                  // Unsaved measures are left out.
                  if ( !objectDB.isNew() ) {
                     dataList.add(objectDB);
                  }
               }
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 85 ) {
               layoutResId = R.layout.choose_list_tv;
               dataList = new MyArrayList<StringValue>();
               // The care-situation type is always offered. The SIS and measure-plan types appear
               // only when their modules are enabled.
               dataList.add(new StringValue(getString(R.string.evaluierung_typ_pflegesituation), EvaluierungTyp.GesamtePflegesituation.Id));
               if (AppContext.sisSurveyModule.isFlagSet()) {
                  dataList.add(new StringValue(getString(R.string.evaluierung_typ_sis), EvaluierungTyp.Sis.Id));
               }
               if (AppContext.planningMeasuresModule.isFlagSet()) {
                  dataList.add(new StringValue(getString(R.string.evaluierung_typ_massnahmenplan), EvaluierungTyp.Massnahmenplan.Id));
               }
               adapter = new ChooseListAdapter(this, this, layoutResId,dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 86 ) {
               dataList = new MyArrayList<StringValue>();
               // Three restraint log types in fixed order.
               dataList.add(new StringValue(FixierungProtokollType.Start.toString(), FixierungProtokollType.Start.getId()));
               dataList.add(new StringValue(FixierungProtokollType.Ende.toString(), FixierungProtokollType.Ende.getId()));
               dataList.add(new StringValue(FixierungProtokollType.Kontrolle.toString(), FixierungProtokollType.Kontrolle.getId()));
               adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 88 ) {
               layoutResId = R.layout.choose_list_tv;
               if (dataList != null) {
                  adapter = new ChooseListAdapter(this, this, layoutResId, dataList);
                  selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
               }
               else
                  adapter = null;
            }
            else if ( listType == 89 && ProtokollController.getInstance().changed ) {
               final MyArrayList data = new MyArrayList<Object>();
               data.addAll(EntityDao.findProtDefinitionsByIds(ProtokollController.getInstance().getParentIds()));
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if ( listType == 90 && ProtokollController.getInstance().changed ) {
               final MyArrayList data = new MyArrayList<Object>();
               // The options depend on intParam and are built under the same change condition as
               // type 89.
               data.addAll(ProtokollController.getInstance().getOptions(intParam));
               adapter = new ChooseListAdapter(this, this, layoutResId, data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(data.find(selectedId));
            }
            else if ( listType == 92 ) {
               dataList = new MyArrayList<StringValue>();
               // Valid administration forms, shown by InitCont and keyed by externalId.
               for ( GlobalInit init : (ArrayList<GlobalInit>) DaoHolderMain.globalInitMedikamentDareichnungDao.getValid() ) {
                  dataList.add(new StringValue(init.InitCont, init.externalId));
               }
               adapter = new ChooseListAdapter(this, this, layoutResId,dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 93 ) {
               dataList = new MyArrayList<StringValue>();
               // Valid medication units, built the same way as type 92.
               for ( GlobalInit init : (ArrayList<GlobalInit>) DaoHolderMain.globalInitMedikamentEinheitDao.getValid() ) {
                  dataList.add(new StringValue(init.InitCont, init.externalId));
               }
               adapter = new ChooseListAdapter(this, this, layoutResId,dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
            else if ( listType == 32 ){
               layoutResId = R.layout.choose_list_tv2;
               // Categories are sorted by natural ordering and preselected by external id.
               final List data = AppServices.kategorieDao.getAllRecords();
               Collections.sort(data);
               adapter = new ChooseListAdapter(this, this, layoutResId,data);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(AppServices.kategorieDao.findByExtId(selectedId));
            }
            else if ( listType == 95 ) {
               dataList = new MyArrayList<StringValue>();
               // Only care states whose InitCont2 value at position 1 is "1" are offered.
               for ( GlobalInit init : (ArrayList<GlobalInit>) DaoHolderMain.globalInitPflegestatusDao.getValid() ) {
                  if (init.getInitCont2AtPos(1).equals("1")) {
                     dataList.add(new StringValue(init.InitCont, init.externalId));
                  }
               }
               adapter = new ChooseListAdapter(this, this, layoutResId,dataList);
               selectedPosition = ((ArrayAdapter) adapter).getPosition(dataList.find(selectedId));
            }
         }
      }

      // Without an adapter the list is left unchanged and nothing is preselected. The base class
      // is still called.
      if ( adapter != null ) {
         setListAdapter(adapter);
         selectPosition(selectedPosition,true);
      }
      super.restoreListState();
   }

   @Override
   public final void onSingleItemClick(final View v,
                                 final int position, final long id){

      selectPosition(position,false);

      // Objects of none of the handled types return DEFAULT_ID, an empty text and a null external
      // id.
      Integer returnId = DEFAULT_ID;

      final Object item = getItemListView().getItemAtPosition(position);

      String text = "";
      Integer extId = null;

      if ( item != null ) {
         // ChatBenutzer is tested before ObjectDB so that the chat user's first-name-last-name
         // text is used instead of toString.
         if ( item instanceof ChatBenutzer ) {
               returnId = ( (ChatBenutzer) item ).externalId;
               text = ( (ChatBenutzer) item ).toVornameName();
               extId = ( (ChatBenutzer) item ).getExtId();
         }
         else if ( item instanceof ObjectDB ) {
               returnId = ( (ObjectDB) item ).externalId;
               text = item.toString();
               extId = ( (ObjectDB) item ).getExtId();
         }
         else if (item instanceof DienstplanTyp){
            returnId = ((DienstplanTyp) item).id;
            text = item.toString();
         }
         else if (item instanceof ErnaehrungEnum){
            returnId = ((ErnaehrungEnum) item).Id;
            text = item.toString();
         }
      }

      // In edit-text mode a click only copies the text into the field and remembers the id. The
      // right bottom button sends both later, and the user may still edit the text.
      if ( editTextEnabled ) {
         setTextById(R.id.edit, text);
         selectedId = returnId;
      }
      else{
         // Otherwise the choice is returned at once with RESULT_OK, and the screen closes.
         final Intent returnIntent = new Intent();
         returnIntent.putExtra("OUT_SELECTED_ELEMENT_INT", returnId);
         returnIntent.putExtra("OUT_SELECTED_ELEMENT_TEXT", text);
         returnIntent.putExtra("OUT_PARAM_SELECTED_ELEMENT_EXT_ID",extId);
         setActivityResult(Activity.RESULT_OK,returnIntent);
         finish();
      }
   }

}
