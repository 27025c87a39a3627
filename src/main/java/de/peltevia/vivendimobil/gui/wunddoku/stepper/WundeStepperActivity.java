/*
 * Runs a multi-step wound documentation editor for one client: a wound, and one dated record of
 * that wound with measurements, details and photos. onCreate takes the client, wound and record
 * ids from the launching intent or from saved state. It seeds a shared WoundPhotoViewModel once,
 * with a QuestionAnswerSet for the wound and a LeistungsDatum for the record, and then builds and
 * registers the step pages that read and edit that shared state. getPflichtFelder and
 * showStepError collect required-field lists from the anamnesis, body-location and progress-entry
 * pages. When the activity closes with RESULT_OK and is not read-only, onClose compares the view
 * model state with the stored Wunde and Wunddaten, saves them in that order, and finishes with a
 * result intent.
 */
package de.peltevia.vivendimobil.gui.wunddoku.stepper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.WunddatenDetail;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.data.classes.WundeDetail;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.AbstractStepperPage;
import unnamed.AccessRights;
import unnamed.AnalysisStepFragment;
import unnamed.BaseFormFragment;
import unnamed.AppServices;
import unnamed.DispatchingObserver;
import unnamed.LeistungsDatum;
import unnamed.AppContext;
import unnamed.ObjectTransformFunction;
import unnamed.PathAndStringHelpers;
import unnamed.PhotoDownloadCallback;
import unnamed.QuestionAnswerSet;
import unnamed.StepperActivity;
import unnamed.PathUtils2;
import unnamed.PflichtFeld;
import unnamed.AppHelper;
import unnamed.WoundBodyLocationStep;
import unnamed.WoundPhotoSyncTask;
import unnamed.WoundPhotoViewModel;
import unnamed.WundAnamneseFragment;
import unnamed.WundFotoStepFragment;
import unnamed.WundVerlaufEintragFragment;

public class WundeStepperActivity extends StepperActivity
{
    public static final int
            DEFAULT_INDEX = 0;
    /**
     * Client id from IN_PARAM_KLIENT_ID or saved state; 0 means none given. A value above 0 is
     * published under CURRENT_KLIENTEN_AKTE and becomes viewModel.selectedIndex, which onClose
     * writes into Wunde.KlientId.
     */
    public        int
            klientId = 0;
    /**
     * Wound id from the intent or saved state; 0 means a new wound. A value above 0 loads the
     * stored Wunde, can hide the anamnesis page, and triggers step marking and delayed
     * revalidation. It is also the value returned as OUT_PARAM_WUNDE_INDEX.
     */
    public        int
            wundeId = 0;
    /**
     * Wound record id; 0 starts a new record dated now, optionally prefilled from the wound's
     * latest record. A value above 0 loads that record and its photos.
     */
    public        int
            wunddatenId = 0;
    /**
     * Read only from the intent extra, which is still present after recreation. It is passed to
     * every page, turns off skip-ahead, makes back cancel, and keeps onClose from saving.
     */
    public        boolean
            readOnly = false;
    
    /**
     * Shared with the step pages. It is obtained through ViewModelProvider, so it outlives
     * configuration changes; its two LiveData objects hold the wound answers and the record being
     * edited.
     */
    public WoundPhotoViewModel
            viewModel;
    
    
    /**
     * Walks all pages in stepper order and appends the outstanding required fields of the
     * anamnesis, body-location and progress-entry pages. Photo and analysis pages add nothing. An
     * empty result means no page reports a missing field.
     */
    @Override
    public final List getPflichtFelder()
    {
        MyArrayList<PflichtFeld>
                returnCollection = new MyArrayList<>();

        ArrayList<AbstractStepperPage>
                stepArrayList = new ArrayList<>();

        // The page count comes from state.items cast to ArrayList, while each page is fetched
        // through state.getItem, so indices match the order in which addPage was called.
        for (int i = 0; i < ((ArrayList) state.items).size(); i++)
        {
            stepArrayList.add(state.getItem(i));
        }

        for (AbstractStepperPage page : stepArrayList)
        {
            if (page instanceof WundAnamneseFragment)
            {
                WundAnamneseFragment
                        anamnesePage = (WundAnamneseFragment) page;
                List<PflichtFeld>
                        anamneseValidators = anamnesePage.createItemList();
    
                returnCollection.addAll(anamneseValidators);
            }
            else if (page instanceof WoundBodyLocationStep)
            {
                WoundBodyLocationStep
                        woundBodyLocationStep = (WoundBodyLocationStep) page;
                List<PflichtFeld>
                        bodyLocationValidators = woundBodyLocationStep.createItemList();
    
                returnCollection.addAll(bodyLocationValidators);
            }
            else if (page instanceof WundVerlaufEintragFragment)
            {
                WundVerlaufEintragFragment
                        verlaufEintragFragment = (WundVerlaufEintragFragment) page;
                List<PflichtFeld>
                        verlaufEintragValidators = verlaufEintragFragment.createItemList();
    
                returnCollection.addAll(verlaufEintragValidators);
            }
        }
        
        return returnCollection;
    }
    
    /**
     * The current page exists only after initViews has created the pager adapter. Before that, the
     * result is forwarded without a recheck.
     */
    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // trigger a recheck of the current page
        AbstractStepperPage currentPage = pagerAdapter != null ? state.getItem(state.index) : null;
        if (currentPage != null)
        {
            // Revalidating the page before onActivityResult runs lets the page's required-field
            // state reflect data returned by the launched activity.
            currentPage.onCompleteStep();
        }
        
        // forward to onActivityResult
        onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * In read-only mode back cancels, so onClose skips every save step. Otherwise it behaves as a
     * tap on the right bottom button, with no view passed.
     */
    @Override
    public final void handleBack()
    {
        if (readOnly)
        {
            resultCode = RESULT_CANCELED;
            onClose();
        }
        else
            onClickBottomButtonRight(null);
    }
    
    /**
     * Checks only the page at state.index, using the same three page types as getPflichtFelder.
     * Any other page type gets an empty list and falls through to the base behaviour.
     */
    @Override
    public final void showStepError()
    {
        AbstractStepperPage
                currentPage = state.getItem(state.index);
    
        List<PflichtFeld>
                validators;
    
        if (currentPage instanceof WundAnamneseFragment)
        {
            WundAnamneseFragment
                    anamnesePage = (WundAnamneseFragment) currentPage;
            List<PflichtFeld>
                    anamneseValidators = anamnesePage.createItemList();
        
            validators = anamneseValidators;
        }
        else if (currentPage instanceof WoundBodyLocationStep)
        {
            WoundBodyLocationStep
                    woundBodyLocationStep = (WoundBodyLocationStep) currentPage;
            List<PflichtFeld>
                    bodyLocationValidators = woundBodyLocationStep.createItemList();
        
            validators = bodyLocationValidators;
        }
        else if (currentPage instanceof WundVerlaufEintragFragment)
        {
            WundVerlaufEintragFragment
                    verlaufEintragFragment = (WundVerlaufEintragFragment) currentPage;
            List<PflichtFeld>
                    verlaufEintragValidators = verlaufEintragFragment.createItemList();
    
            validators = verlaufEintragValidators;
        }
        else
        {
            validators = new ArrayList<>();
        }
    
        if (validators.isEmpty())
        {
            // everything seems valid
            super.showStepError();
        }
        else
        {
            // put all field names in a list
            String
                    fieldNames = "";
        
            // Each pass builds a new string from the text so far, the field label and a line break
            // through PathAndStringHelpers, so every missing field ends up on its own line.
            for (PflichtFeld validator : validators)
            {
                fieldNames = PathAndStringHelpers.appendTwoStrings(PathAndStringHelpers.newBuilder(fieldNames), validator.label, "\n");
            }
        
            AlertDialog.Builder
                    builder = new AlertDialog.Builder(this);
    
            builder.setTitle(R.string.activity_edit_missing_fields);
            // The localized format string receives the joined field labels as its single argument.
            builder.setMessage(String.format
                    (
                            Locale.getDefault(),
                            this.getString(R.string.activity_edit_muss_felder),
                            fieldNames
                    ));
        
            PathUtils2.showConfirmDialog(null, builder, R.string.ok);
        }
    }
    
    /**
     * Saving happens in two stages, because the record needs the wound's externalId as its
     * WundeId. Whatever the outcome, the activity finishes with the current resultCode and true is
     * returned.
     */
    @Override
    public final boolean onClose()
    {
        // Any other result than RESULT_OK closes without saving but still returns the
        // result intent.
        if (resultCode == RESULT_OK)
        {
            // no need to act if item is read-only
            if (readOnly == false)
            {
                // Saving runs only while hasChanges is false. onCreate sets it to the value of
                // readOnly, so a read-only launch starts with it true.
                if (viewModel.hasChanges == false)
                {
                    QuestionAnswerSet
                            wound = viewModel.photosLiveData.getValue();
                    LeistungsDatum
                            woundRecord = viewModel.woundLiveData.getValue();
                    
                    // depending on associated view, null-values are possible, so catch them here
                    if (wound != null && woundRecord != null)
                    {
                        // This Handzeichen is stored in Hdz on whichever of the two objects is
                        // actually modified below.
                        String
                                hdz = AppServices.hashFilter.getHandzeichen();
                        
                        // ==========================================================================================================
                        // Wunde data
                        // ==========================================================================================================
                        
                        boolean
                                isNew = viewModel.woundId == null;
                        
                        // A stored id that no longer loads is treated like a new wound, with
                        // ModFlag 2 and isNew set to true.
                        Wunde
                                currentWound = isNew ? null : AppServices.wundeFilter.loadWundeWithDetails(viewModel.woundId);
                        
                        if (currentWound == null)
                        {
                            currentWound = new Wunde();
                            currentWound.ModFlag = 2;
                            isNew = true;
                        }
                        
                        // convert internal storage indices
                        {
                            // Unset answers become 0, false or an empty string, so they compare
                            // equal to stored defaults. onCreate maps a stored Wundart of 0 to
                            // null, and here null maps back to 0, so an untouched field does not
                            // count as a change.
                            int
                                    wundart = wound.lowerBound != null ? wound.lowerBound : 0,
                                    erworben = wound.stepCount != null ? wound.stepCount : 0;
                            // The view model lists are copied into new ArrayLists, so the Wunde
                            // does not hold the page's live list objects.
                            ArrayList<Integer>
                                    koerperstellen = new ArrayList<>(wound.choices);
                            ArrayList<WundeDetail>
                                    einflussfaktoren = new ArrayList<>(wound.options),
                                    einschraenkungen = new ArrayList<>(wound.extras);
                            boolean
                                    chronisch = wound.mandatory != null ? wound.mandatory : false,
                                    rezidiv = wound.sliderEnabled != null ? wound.sliderEnabled : false;
                            String
                                    bemerkung = wound.text != null ? wound.text : "";
                            MyDateTime
                                    abDatum = wound.timestamp;
                            
                            // save data if something changed
                            if (isNew ||
                                    !Objects.equals(currentWound.KlientId, viewModel.selectedIndex) ||
                                    currentWound.Wundart != wundart ||
                                    currentWound.Erworben != erworben ||
                                    !Objects.equals(currentWound.Koerperstellen, koerperstellen) ||
                                    !Objects.equals(currentWound.Einflussfaktoren, einflussfaktoren) ||
                                    !Objects.equals(currentWound.Einschraenkungen, einschraenkungen) ||
                                    !Objects.equals(currentWound.Chronisch, chronisch) ||
                                    !Objects.equals(currentWound.Rezidiv, rezidiv) ||
                                    !Objects.equals(currentWound.Bemerkung, bemerkung) ||
                                    (abDatum != null && !abDatum.equals(currentWound.AbDatum)))
                            {
                                currentWound.KlientId = viewModel.selectedIndex;
                                currentWound.Wundart = wundart;
                                currentWound.Erworben = erworben;
                                currentWound.Koerperstellen = koerperstellen;
                                currentWound.Einflussfaktoren = einflussfaktoren;
                                currentWound.Einschraenkungen = einschraenkungen;
                                currentWound.Chronisch = chronisch;
                                currentWound.Rezidiv = rezidiv;
                                currentWound.Bemerkung = bemerkung;
                                currentWound.Hdz = hdz;
    
                                // The date is copied into the existing AbDatum object through
                                // setDate, not replaced by a new object.
                                if (abDatum != null)
                                    currentWound.AbDatum.setDate(abDatum);
                                
                                // mark as modified
                                currentWound.setModified();
                                
                                // The code below reads currentWound.externalId straight after this
                                // call and links the record to it.
                                AppServices.wundeFilter.saveWunde(currentWound, true);
                            }
                        }
                        
                        // remember the id of the saved object
                        viewModel.woundId = currentWound.externalId;
                        
                        
                        // ==========================================================================================================
                        // Wunddaten
                        // ==========================================================================================================
                        
                        isNew = viewModel.excludedId == null;
                        Wunddaten
                                currentDetail = isNew ? null : AppServices.wunddatenFilter.loadWunddatenWithDetails(viewModel.excludedId);
                        
                        if (currentDetail == null)
                        {
                            currentDetail = new Wunddaten();
                            // Only new records take the measurement unit from the current wound
                            // options; existing records keep their stored unit.
                            currentDetail.Einheit = AppContext.woundOptionsModule.options.getUnit();
                            currentDetail.ModFlag = 2;
                            isNew = true;
                        }
                        
                        String
                                breite = woundRecord.woundWidth != null ? woundRecord.woundWidth : "",
                                laenge = woundRecord.woundLength != null ? woundRecord.woundLength : "",
                                flaeche = woundRecord.woundSize != null ? woundRecord.woundSize : "",
                                tiefe = woundRecord.depth != null ? woundRecord.depth : "",
                                bemerkung = woundRecord.remark != null ? woundRecord.remark : "";
                        MyDateTime
                                datum = woundRecord.date;
                        ArrayList<WunddatenDetail>
                                beschreibung = new ArrayList<>(woundRecord.details);
                        
                        // changed is computed before any field is overwritten. Width, length,
                        // area, depth, description and WundeId are then always assigned, but
                        // remark, Hdz, date and the modified flag only when something differed.
                        // Example: width "2" becoming "3" sets changed, so all of them are
                        // updated.
                        boolean
                                changed = isNew ||
                                !Objects.equals(currentDetail.Breite, breite) ||
                                !Objects.equals(currentDetail.Laenge, laenge) ||
                                !Objects.equals(currentDetail.Flaeche, flaeche) ||
                                !Objects.equals(currentDetail.Tiefe, tiefe) ||
                                !Objects.equals(currentDetail.Bemerkung, bemerkung) ||
                                !Objects.equals(currentDetail.Beschreibung, beschreibung) ||
                                (datum != null && !datum.equals(currentDetail.Datum));
                        
                        // This is set on every save, so a record of a wound created in the same
                        // pass receives that wound's new id.
                        currentDetail.WundeId = currentWound.externalId;
                        currentDetail.Breite = breite;
                        currentDetail.Laenge = laenge;
                        currentDetail.Flaeche = flaeche;
                        currentDetail.Tiefe = tiefe;
                        currentDetail.Beschreibung = beschreibung;
                        if (changed)
                        {
                            currentDetail.Bemerkung = bemerkung;
                            currentDetail.Hdz = hdz;
    
                            if (datum != null)
                                currentDetail.Datum.setDate(datum);
                            
                            // mark as modified
                            currentDetail.setModified();
                        }
                        
                        // associate all photos with this object before saving
                        ArrayList<WundFoto>
                                photoList = new ArrayList<>(woundRecord.photos);
                        // photoList is the same object assigned to WundFotos, so adding the
                        // deleted photos to it afterwards still reaches the saved record.
                        currentDetail.WundFotos = photoList;
    
                        // removed saved photos (ModFlag 3) are saved with it, so their deletion is exported
                        photoList.addAll(woundRecord.deletedPhotos);
    
                        // The record is saved whenever this branch is reached, even when changed
                        // is false, so photo additions and deletions are still written.
                        AppServices.wunddatenFilter.saveWunddaten(currentDetail, true);
    
                        // remember the id of the saved object
                        viewModel.excludedId = currentDetail.externalId;
                    }
                }
            }
        }
    
        Intent intent = new Intent();
        // This returns the wundeId field read at launch, so a new wound launched without an id
        // returns 0 here even though viewModel.woundId now holds the saved id.
        intent.putExtra("OUT_PARAM_WUNDE_INDEX", wundeId);
        finishWithResult(resultCode, intent);
        
        return true;
    }
    
    /**
     * Runs after the base refresh so its button text wins. In read-only mode, the continue button
     * on the last page reads as a close action.
     */
    @Override
    public final void refreshSteps()
    {
        super.refreshSteps();
        
        if (readOnly)
        {
            // check if current page index corresponds to last entry
            Button
                    finishButton = findViewById(R.id.continueButton);
            if (finishButton != null)
            {
                // The index test needs the pager adapter to exist. Example: with four pages, only
                // index 3 relabels the button.
                if (pagerAdapter != null && state.index == ((ArrayList) state.items).size() - 1)
                    finishButton.setText(R.string.wund_stepper_readonly_close);
            }
        }
    }
    
    /**
     * Revalidates every attached stepper page, not only the current one, then refreshes the step
     * indicators. onCreate schedules this for existing wounds.
     */
    public final void revalidateAllSteps()
    {
        // trigger validator refresh for all steps
        List<Fragment>
                fragmentList = this.getSupportFragmentManager().getFragments();
        
        for (Fragment fragment : fragmentList)
        {
            if (fragment instanceof AbstractStepperPage)
            {
                ((AbstractStepperPage) fragment).onCompleteStep();
            }
        }
        
        refreshSteps();
    }
    
    
    /*******************************************************************************************************************************
    initial setup
    *******************************************************************************************************************************/
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Intent extras are read first. Saved-state values below override them, while readOnly is
        // taken from the intent only.
        if (getIntent().hasExtra("IN_PARAM_KLIENT_ID"))
            klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
        
        if (getIntent().hasExtra("IN_PARAM_WUNDE_ID"))
            wundeId = getIntent().getIntExtra("IN_PARAM_WUNDE_ID", 0);
        
        if (getIntent().hasExtra("IN_PARAM_WUNDDATEN_ID"))
            wunddatenId = getIntent().getIntExtra("IN_PARAM_WUNDDATEN_ID", 0);
        
        readOnly = getIntent().getBooleanExtra("IN_PARAM_READONLY", false);
        
        if (savedInstanceState != null)
        {
            if (savedInstanceState.containsKey("IN_PARAM_KLIENT_ID"))
                klientId = savedInstanceState.getInt("IN_PARAM_KLIENT_ID");
            
            if (savedInstanceState.containsKey("IN_PARAM_WUNDE_ID"))
                wundeId = savedInstanceState.getInt("IN_PARAM_WUNDE_ID");
            
            if (savedInstanceState.containsKey("IN_PARAM_WUNDDATEN_ID"))
                wunddatenId = savedInstanceState.getInt("IN_PARAM_WUNDDATEN_ID");
        }
        
        // The client id is published in the hash filter before any page is created.
        if (klientId > 0)
            AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientId);
        
        // set up view model
        viewModel = new ViewModelProvider(this).get(WoundPhotoViewModel.class);
        
        // Ids of 0 or below become null, which the view model and onClose treat as "create new".
        Integer
                selectedWundeId = wundeId > 0 ? wundeId : null,
                selectedWunddatenId = wunddatenId > 0 ? wunddatenId : null;
        MutableLiveData
                photosLiveData = viewModel.photosLiveData;
        
        // the view model gets initialized only once with all relevant parameters
        if (!viewModel.initialized)
        {
            viewModel.initialized = true;
            viewModel.selectedIndex = klientId;
            viewModel.woundId = selectedWundeId;
            viewModel.excludedId = selectedWunddatenId;
            viewModel.hasChanges = readOnly;
            // editingExisting is true exactly when a record id above 0 was supplied.
            viewModel.editingExisting = selectedWunddatenId != null;
            
            // Every answer starts as null or an empty list, so a new wound shows unanswered fields
            // instead of zeros.
            QuestionAnswerSet
                    wound = new QuestionAnswerSet();
            wound.lowerBound = null;
            wound.upperBound = null;
            wound.stepCount = null;
            wound.precision = null;
            wound.choices = new ArrayList<>();
            wound.selections = new ArrayList<>();
            wound.timestamp = null;
            wound.mandatory = null;
            wound.sliderEnabled = null;
            wound.text = null;
            wound.options = new ArrayList<>();
            wound.extras = new ArrayList<>();
            
            if (selectedWundeId == null)
            {
                // A new wound takes the current date and time as its start date.
                wound.timestamp = MyDateTime.getCurrentDateTime();
            }
            else
            {
                Wunde
                        wunde = AppServices.wundeFilter.loadWundeWithDetails(selectedWundeId);
                if (wunde != null)
                {
                    int
                            wundart = wunde.Wundart;
                    // Stored values of 0 become null, so the page shows these fields as unset.
                    wound.lowerBound = wundart > 0 ? Integer.valueOf(wundart) : null;
                    int
                            erworben = wunde.Erworben;
                    wound.stepCount = erworben > 0 ? Integer.valueOf(erworben) : null;
                    wound.choices = new ArrayList<>(wunde.Koerperstellen);
                    wound.timestamp = wunde.AbDatum;
                    wound.mandatory = wunde.Chronisch;
                    wound.sliderEnabled = wunde.Rezidiv;
                    wound.text = wunde.Bemerkung;
                    wound.options = new ArrayList<>(wunde.Einflussfaktoren);
                    wound.extras = new ArrayList<>(wunde.Einschraenkungen);
                }
            }
            photosLiveData.setValue(wound);
            
            MutableLiveData
                    woundLiveData = viewModel.woundLiveData;
            LeistungsDatum
                    woundRecord = new LeistungsDatum();
            woundRecord.woundWidth = null;
            woundRecord.woundLength = null;
            woundRecord.woundSize = null;
            woundRecord.depth = null;
            woundRecord.breiteKi = null;
            woundRecord.laengeKi = null;
            woundRecord.measurementChanges = 0;
            woundRecord.date = null;
            woundRecord.remark = null;
            woundRecord.details = new ArrayList<>();
            woundRecord.photos = new ArrayList<>();
            woundRecord.deletedPhotos = new ArrayList<>();
            woundRecord.detailValues = new HashMap<>();
            
            // A new record is dated now. With the copy option enabled, and only for an existing
            // wound, it also takes values from that wound's latest record.
            if (selectedWunddatenId == null)
            {
                woundRecord.date = MyDateTime.getCurrentDateTime();
                
                // optionally take over the values of the previous record of this wound
                if (AppContext.woundOptionsModule.options.isCopyingFromPreviousEnabled())
                {
                    Integer
                            previousWoundId = viewModel.woundId;
                    if (previousWoundId != null)
                    {
                        Wunddaten
                                previous = AppServices.wunddatenFilter.findLatestWunddaten(previousWoundId);
                        if (previous != null)
                        {
                            // Only the four measurements are copied. Date, remark and photos of
                            // the previous record are not copied.
                            woundRecord.woundWidth = previous.Breite;
                            woundRecord.woundLength = previous.Laenge;
                            woundRecord.woundSize = previous.Flaeche;
                            woundRecord.depth = previous.Tiefe;
                            
                            // Builds a per-group flag map from the categories of the current wound
                            // type, with type 0 when none is set. Collectors.toMap throws if two
                            // categories produce the same key.
                            Map
                                    groupFlags = (Map) AppServices.categoryFilter.filterByWoundType(
                                            photosLiveData.getValue() != null && ((QuestionAnswerSet) photosLiveData.getValue()).lowerBound != null
                                                    ? ((QuestionAnswerSet) photosLiveData.getValue()).lowerBound.intValue() : 0).stream()
                                    .collect(Collectors.toMap(new ObjectTransformFunction(27), new ObjectTransformFunction(26)));
                            List
                                    details = AppServices.wunddatenDetailFilter.getWunddatenRefList(previous.externalId);
                            ArrayList
                                    copiedDetails = new ArrayList<>();
                            
                            // A detail is copied only when its group maps to Boolean true. A
                            // missing group or false skips it.
                            for (WunddatenDetail detail : (List<WunddatenDetail>) details)
                            {
                                Boolean
                                        copyGroup = (Boolean) groupFlags.get(detail.GruppeId);
                                if (copyGroup != null && copyGroup)
                                {
                                    ObjectDB
                                            copy = detail.clone();
                                    // Clearing both id forms makes each clone save as a new
                                    // detail, instead of pointing at the previous record's rows.
                                    copy.externalId = null;
                                    copy.setExtIdNull();
                                    copiedDetails.add(copy);
                                }
                            }
                            woundRecord.details = copiedDetails;
                        }
                    }
                }
            }
            else
            {
                // If the record cannot be loaded, the empty defaults set above stay in place.
                Wunddaten
                        wunddaten = AppServices.wunddatenFilter.loadWunddatenWithDetails(selectedWunddatenId);
                if (wunddaten != null)
                {
                    woundRecord.woundWidth = wunddaten.Breite;
                    woundRecord.woundLength = wunddaten.Laenge;
                    woundRecord.woundSize = wunddaten.Flaeche;
                    woundRecord.depth = wunddaten.Tiefe;
                    woundRecord.date = wunddaten.Datum;
                    woundRecord.remark = wunddaten.Bemerkung;
                    woundRecord.details = new ArrayList<>(wunddaten.Beschreibung);
                    woundRecord.photos = new ArrayList<>(wunddaten.WundFotos);
                    
                    // mark photos that were created by the wound analysis
                    for (WundFoto foto : woundRecord.photos)
                    {
                        if (foto != null)
                        {
                            String
                                    checksum = foto.BildPruefSumme;
                            // A photo counts as coming from the wound analysis when its non-empty
                            // checksum is among AppHelper's known checksums. A null or empty
                            // checksum gives false.
                            foto.isFromWoundAnalysis = checksum != null && !checksum.isEmpty() ? AppHelper.getPhotoChecksums().contains(checksum) : false;
                        }
                    }
                    
                    if (woundRecord.photos != null)
                    {
                        // collect photos whose picture data is not available locally
                        ArrayList
                                missingPictureIds = new ArrayList<>();
                        // A photo with an ext id is queued unless it has a WundFotoId and
                        // non-empty picture bytes. Example: WundFotoId 5 with a 0-byte picture is
                        // queued, and a null WundFotoId is queued even if bytes exist.
                        for (WundFoto foto : woundRecord.photos)
                        {
                            if (foto != null && foto.getExtId() != null)
                            {
                                if (foto.WundFotoId != null)
                                {
                                    byte[]
                                            picture = foto.Picture;
                                    if (picture != null && picture.length != 0)
                                        continue;
                                }
                                missingPictureIds.add(foto.getExtId());
                            }
                        }
                        
                        if (!missingPictureIds.isEmpty())
                        {
                            // Downloads the queued pictures by ext id. The callback gets the view
                            // model, the record id and the same woundRecord instance that is
                            // published below.
                            new WoundPhotoSyncTask(SyncLogTrigger.AD_HOC_GET, (Integer[]) missingPictureIds.toArray(new Integer[0]))
                                    .resumeWith(new PhotoDownloadCallback(viewModel, selectedWunddatenId, woundRecord));
                        }
                    }
                }
            }
            // Only the first initialization publishes the record. Later recreations keep the
            // retained value.
            woundLiveData.setValue(woundRecord);
        }
        
        // These flags are set before super.onCreate runs.
        this.allowSkipAhead = !readOnly;
        this.showPrevButton = true;
        
        this.setTitle(R.string.wund_stepper_title);
        super.onCreate(savedInstanceState);
        
        ArrayList<AbstractStepperPage>
                fragmentList = new ArrayList<>();
        
        String
                optional = this.getString(R.string.stepper_optional);
        
        // Page order is: photos, analysis, body location, anamnesis, progress entry. The analysis
        // page additionally needs read access to AutomatischeWundanalyse and the wound record
        // module flag.
        if (AppContext.woundPicturesModule.isFlagSet())
        {
            String
                    foto_title = this.getString(R.string.wund_stepper_foto_title);
            Fragment
                    car1Fragment = new WundFotoStepFragment();
            Bundle
                    car1Bundle = new Bundle();
    
            car1Bundle.putString("IN_PARAM_STEP_NAME", foto_title);
            car1Bundle.putString("IN_PARAM_STEP_OPTIONAL", optional);
            car1Fragment.setArguments(car1Bundle);
            fragmentList.add((AbstractStepperPage) car1Fragment);
            
            if (AccessRights.canRead(BenutzerRecht.ActionEnum.AutomatischeWundanalyse) && AppContext.woundRecordModule.isFlagSet())
            {
                String
                        ki_title = this.getString(R.string.wund_stepper_ki_title);
                Fragment
                        car2Fragment = new AnalysisStepFragment();
                Bundle
                        car2Bundle = new Bundle();
        
                car2Bundle.putString("IN_PARAM_STEP_NAME", ki_title);
                car2Bundle.putString("IN_PARAM_STEP_OPTIONAL", optional);
                car2Fragment.setArguments(car2Bundle);
                fragmentList.add((AbstractStepperPage) car2Fragment);
            }
        }
        
        {
            // The body-location page is always added and carries no optional label.
            String
                    koerperstelle_title = this.getString(R.string.wund_stepper_koerperstelle_title);
            Fragment
                    bodyFragment = new WoundBodyLocationStep();
            Bundle
                    bodyBundle = new Bundle();
    
            bodyBundle.putString("IN_PARAM_STEP_NAME", koerperstelle_title);
            bodyFragment.setArguments(bodyBundle);
            fragmentList.add((AbstractStepperPage) bodyFragment);
        }
        
        boolean
                hideAnamnese = false;
        
        // The anamnesis page is hidden only when editing an existing wound that the wound record
        // module reports as blocked. Read-only and new wounds always show it.
        if (!readOnly && wundeId > 0)
        {
            hideAnamnese = AppContext.woundRecordModule.isWundeBlocked(AppServices.wundeFilter.loadWundeWithDetails(wundeId));
        }
        
        if (!hideAnamnese)
        {
            String
                    foto_title = this.getString(R.string.wund_stepper_anamnese_title);
            Fragment
                    car3Fragment = new WundAnamneseFragment();
            Bundle
                    car3Bundle = new Bundle();
    
            car3Bundle.putString("IN_PARAM_STEP_NAME", foto_title);
            car3Fragment.setArguments(car3Bundle);
            fragmentList.add((AbstractStepperPage) car3Fragment);
        }
        
        {
            String
                    bemerkung_title = this.getString(R.string.wund_stepper_verlauf_title);
            Fragment
                    car4Fragment = new WundVerlaufEintragFragment();
            Bundle
                    car4Bundle = new Bundle();
            
            car4Bundle.putString("IN_PARAM_STEP_NAME", bemerkung_title);
            car4Fragment.setArguments(car4Bundle);
            fragmentList.add((AbstractStepperPage) car4Fragment);
        }
        
        for (AbstractStepperPage fragment : fragmentList)
        {
            // The existing arguments bundle is reused, so the step name and optional label set
            // above are kept.
            Bundle
                    bundle = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
            
            bundle.putBoolean("IN_PARAM_READONLY", readOnly);
            
            fragment.setArguments(bundle);
        }
        
        for (AbstractStepperPage f : fragmentList)
        {
            // Pages are added in list order, which fixes the step indices used by state.getItem.
            this.addPage(f);
        }
        
        initViews(R.layout.style_horizontal_tabs);
        
        // keep all other pages alive
        viewPager.setOffscreenPageLimit(Math.max(1, ((ArrayList) state.items).size() - 1));
        
        // For an existing wound, revalidation is posted to run 150 ms later on the main thread,
        // after onCreate has returned, not during it.
        if (wundeId > 0)
        {
            markCompletedSteps();
            new Handler().postDelayed(()->this.revalidateAllSteps(), 150);
        }
        
        Person
                person = AppServices.contactFilter.findByExtId(klientId);
        
        // If the client is not found, the title stays wund_stepper_title and no subtitle is set.
        if (person != null)
        {
            String
                    wundTitle = this.getString(R.string.klient_wunde);
            setTitleAndSubtitleText(person.toNameVorname(), wundTitle);
        }
        
        // Each LiveData gets its own DispatchingObserver bound to this activity, told apart by
        // index 0 and 1.
        viewModel.photosLiveData.observe(this, new DispatchingObserver(this,0));
        viewModel.woundLiveData.observe(this, new DispatchingObserver(this, 1));
    }

    @Override
    public final void onResume()
    {
        // Unlike revalidateAllSteps, this recheck does not call refreshSteps afterwards.
        super.onResume();
        
        // trigger a recheck of any form validators whenever we return from the background
        List<Fragment>
                fragmentList = this.getSupportFragmentManager().getFragments();
    
        for (Fragment fragment : fragmentList)
        {
            if (fragment instanceof AbstractStepperPage)
            {
                ((AbstractStepperPage) fragment).onCompleteStep();
            }
        }
    }
    
    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // Only the three ids are saved here. The edited content lives in the retained view model,
        // and readOnly is read again from the intent.
        super.onSaveInstanceState(outState);
        outState.putInt("IN_PARAM_KLIENT_ID", klientId);
        outState.putInt("IN_PARAM_WUNDE_ID", wundeId);
        outState.putInt("IN_PARAM_WUNDDATEN_ID", wunddatenId);
    }
}
