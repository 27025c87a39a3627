/*
 * Edits one Lagerung entry of the current klient: storage value, aid, date and time, a remark, and
 * an optional finger-test result with body parts. onCreate wires the controls, and initContent
 * then fills them from an Einsatz taken from saved state, loaded by the id in the intent, or
 * created ad hoc. saveEinsatz copies control values back into that Einsatz, its first Lagerung
 * add-on and an optional Pflegebericht. onConfirm then either persists everything or rolls back
 * the report, depending on resultCode. The chooser activities started from onViewClicked and
 * onChildAction report back through onFlowResult, and einsatz and reportId are the state shared by
 * all these steps and kept across recreation.
 */
package de.peltevia.vivendimobil.gui.bewegungsplan;

import unnamed.DateLimit;
import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BewegungsplanFingertest;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtSource;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelItemContainer;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.ChooseKoerperstellen;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppHelper;
import unnamed.BaseActivity;
import unnamed.BemerkungPickerCallback;
import unnamed.CallbackHandler;
import unnamed.ComponentAdapter;
import unnamed.EinsatzManager;
import unnamed.EntryComparator;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.PflegeberichtDao;
import unnamed.SyncType;
import unnamed.PflichtFeld;
import unnamed.TextFormatUtils;
import unnamed.BewegungsplanListAdapter;

public class BewegungsplanEdit extends BaseActivity {

    public static final int defaultValue = 0;

    /**
     * local data
     */
    public Einsatz einsatz = null;
    /**
     * Id of the Pflegebericht holding the remark, or null. saveEinsatz sets it once a non-empty
     * remark is stored, so later saves reuse that report instead of creating another. onConfirm
     * deletes that report on cancel unless the Einsatz is already durchgefuehrt.
     */
    public Integer reportId = null;

    /**
     * Storage values for the klient from getLagerungValues. The index of a stored value serves as
     * the spinner id, so a value missing from the list gets id -1 but keeps its text. The same
     * list is handed to ChooseList as the choice data.
     */
    public ArrayList<String> storageItems = new ArrayList<>();
    /**
     * Created only for a new Einsatz, to show up to three earlier Lagerung entries of the klient.
     */
    public BewegungsplanListAdapter listAdapter;
    /**
     * gui stuff
     */
    public LabelSpinner storageSpinner;
    public LabelSpinner aidSpinner;
    public LabelSpinner fingertestSpinner;
    public LabelDatePicker datePicker;
    public LabelTimePicker timePicker;
    public BemerkungView remarkView;
    public CheckedItemsView bodyPartsView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_bewegungsplan_edit);
        updateKlientTitle(getString(R.string.klient_bewegungsplan_edit_new), false);

        // Cancel and apply buttons are set only in editable mode; a read-only screen gets none
        // from here.
        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        storageSpinner = (LabelSpinner) findViewById(R.id.bewegungsplan_edit_lagerung);
        // 53 is the action onChildAction handles and the request code onFlowResult matches for
        // the storage choice.
        storageSpinner.setDataType(53);
        storageSpinner.setOnShowChooseListActivity(this);
        storageSpinner.setRequiredField();
        aidSpinner = (LabelSpinner) findViewById(R.id.bewegungsplan_edit_hilfsmittel);
        // Actions other than 53 fall through to super.onChildAction. The result is matched in
        // onFlowResult by comparing the request code with aidSpinner.dataType.
        aidSpinner.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_LAGERUNG);
        aidSpinner.setOnShowChooseListActivity(this);

        datePicker = (LabelDatePicker) findViewById(R.id.bewegungsplan_edit_datum);
        datePicker.setOnShowDatePickerListener(this);
        timePicker = (LabelTimePicker) findViewById(R.id.bewegungsplan_edit_uhrzeit);
        timePicker.setOnShowTimePickerListener(this);

        remarkView = (BemerkungView) findViewById(R.id.bemerkung_view);
        remarkView.configure(0, 2, getString(R.string.bewegungsplan_edit_bemerkung_header), getString(R.string.kommentar_eingabe));
        remarkView.setText("");
        // The remark is limited to 2000 characters; saveEinsatz stores it in a Pflegebericht
        // rather than through the hidden report button below.
        remarkView.setMaxLength(2000);
        remarkView.setOnShowBemerkungActivity(new BemerkungPickerCallback(this));
        LabelButton pflegeberichtButton = (LabelButton)findViewById(R.id.pflegebericht_card_button);
        pflegeberichtButton.setVisibility(View.GONE);

        fingertestSpinner = (LabelSpinner) findViewById(R.id.bewegungsplan_edit_fingertest_ergebnis);
        // onFlowResult compares the request code with this data type to recognise the finger-test
        // result. The spinner starts at None, which keeps the body-part control hidden.
        fingertestSpinner.setDataType(1000);
        fingertestSpinner.setSelectedValue(BewegungsplanFingertest.None.Id, BewegungsplanFingertest.None.toString());
        fingertestSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 12));

        bodyPartsView = (CheckedItemsView) findViewById(R.id.bewegungsplan_edit_fingertest_koerperstellen);
        // Body parts are selected through ChooseKoerperstellen, which onViewClicked launches when
        // this view is clicked.
        bodyPartsView.setFilter(-1, getString(R.string.bewegungsplan_edit_fingertest_koeperstelle));
        bodyPartsView.updatePlaceholder(getString(R.string.bewegungsplan_fingertest_choose_koerperstelle), "");
        bodyPartsView.setOnClickListener(clickListener);
        bodyPartsView.setBindItemListener(new ComponentAdapter(11));

        setContainerState(R.id.bewegungsplan_edit_card_lagerung, false);
        setContainerState(R.id.bewegungsplan_edit_card_fingertest, false);

        // hide the divider of the last entries card
        setContainerState(R.id.bewegungsplan_edit_card_letzte_angaben, false);
        View letzteAngabenItem = findViewById(R.id.bewegungsplan_edit_card_letzte_angaben);
        if (letzteAngabenItem != null)
            ((LabelItemContainer)letzteAngabenItem).dividerView.setVisibility(View.GONE);

        setContainerState(R.id.base_card_bemerkung, false);

        // switch off fingertest if not available
        if (!DateLimit.hasValidGlobalInit())
            setViewVisibility(R.id.bewegungsplan_edit_card_fingertest, View.GONE);

        // if an existing Einsatz is passed, remove the bemerkungs-Field
        if (getIntent().hasExtra("IN_PARAM_EINSATZ_ID")) setViewVisibility(R.id.base_card_bemerkung, View.GONE);
    }

    @Override
    public final void onSaveInstanceState(Bundle outstate) {
        // saveEinsatz runs first so the serialized Einsatz holds what the controls show now. It
        // may also create the remark report, which is why reportId is written after it; that way
        // the restored screen reuses the same report.
        super.onSaveInstanceState(outstate);
        saveEinsatz();
        outstate.putSerializable("SAVED_EINSATZ", einsatz);
        outstate.putSerializable("SAVED_BERICHT_ID", reportId);
    }

    @Override
    public final void initContent() {
        // Restored state wins over the intent, so edits made before recreation are not replaced by
        // a fresh load from the database.
        if (savedState != null) {
            einsatz = (Einsatz) savedState.getSerializable("SAVED_EINSATZ");
            reportId = (Integer) savedState.getSerializable("SAVED_BERICHT_ID");
        } else {
            if (getIntent().hasExtra("IN_PARAM_EINSATZ_ID")) {
                // The Einsatz is loaded with its items and details; the int extra defaults to 0
                // when the id cannot be read as an int.
                einsatz = AppServices.kostentraegerFilter.getEinsatzWithItemsDetail(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));
                AppServices.textSearchFifth.addAddOnsRecursive(einsatz, false);
                if (einsatz != null) {
                    final ArrayList<EinsatzItem> list = einsatz.getItems();
                    Iterator<EinsatzItem> einsatzItemIterator = list.iterator();
                    while (einsatzItemIterator.hasNext()) {
                        final List<EinsatzZusatz> zusatzList = einsatzItemIterator.next().Zusaetze;
                        for (EinsatzZusatz zusatz : zusatzList) {
                            // For every item, each Lagerung add-on gets RefId copied from its own
                            // externalId; onConfirm later sets RefId to the Einsatz id after
                            // saving.
                            if (zusatz.Typ == EinsatzZusatzTyp.Lagerung.typeId) {
                                zusatz.RefId = zusatz.externalId;
                            }
                        }
                    }
                }
            }

            if (einsatz != null) {
                // A loaded Einsatz replaces the "new" title set in onCreate.
                updateKlientTitle(getString(R.string.klient_bewegungsplan), false);
            } else {
                final MyDateTime dateTime = MyDateTime.getCurrentDateTime();
                String timeString = getIntent().getStringExtra("IN_PARAM_DATE");
                // The optional IN_PARAM_DATE extra supplies the day, but the next line always puts
                // the current clock time on it. For example, a screen opened at 14:30 with a given
                // day gets that day at 14:30.
                if (timeString != null) dateTime.parse(timeString);
                dateTime.setTime(MyDateTime.getCurrentDateTime());
                einsatz = AppServices.textSearchSixth.createAdhocEinsatz(klient.externalId, dateTime, EinsatzZusatzTyp.Lagerung);
            }
        }

        if (einsatz != null) {
            // Without a readable Lagerung add-on, none of the controls are filled and they keep
            // their onCreate defaults.
            EinsatzZusatz zusatz = einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Lagerung.typeId).getFirst();
            if (zusatz != null) {
                storageItems = AppServices.treeSecond.getLagerungValues(klient.externalId);
                if (!TextUtils.isEmpty(zusatz.StringValue1)) {
                    final String string = zusatz.StringValue1;
                    storageSpinner.setSelectedValue(storageItems.indexOf(string), string);
                } else
                    storageSpinner.setSelectedValue(-1, "");
                GlobalInit aid = null;
                // The aid is stored as its content text and looked up again by that text; an
                // unknown or empty text clears the aid spinner.
                if (!TextUtils.isEmpty(zusatz.StringValue2))
                    aid = DaoHolderMain.globalInitHilfsmittelLagerungDao.findByContent(zusatz.StringValue2);
                if (aid != null)
                    aidSpinner.setSelectedValue(aid.externalId, aid.InitCont);
                else
                    aidSpinner.setSelectedValue(-1, "");

                datePicker.setDate(einsatz.Datum);
                timePicker.setTime(AppServices.flagFilter.getEinsatzStartTime(einsatz));
                remarkView.setText(einsatz.Items.getFirst().Bemerkung);
                final Integer fingertestIdInt = zusatz.IntValue1;
                // A null IntValue1 means no finger test was stored, so the card keeps the
                // visibility set in onCreate. Otherwise StringValue4 holds comma-separated
                // body-part ids, e.g. "3,7" becomes [3, 7].
                if (fingertestIdInt != null) {
                    final BewegungsplanFingertest ergebnis = BewegungsplanFingertest.getById(fingertestIdInt);
                    setViewVisibility(R.id.bewegungsplan_edit_card_fingertest, View.VISIBLE);
                    fingertestSpinner.setSelectedValue(ergebnis.Id, ergebnis.toString());
                    final List<Integer> values = AppHelper.parseIntList(zusatz.StringValue4, ",");
                    bodyPartsView.setCheckedItems(new ArrayList<>(values));
                }
                // Runs in every case, so body parts stay hidden whenever the selected result is at
                // or below KeineRoetung.
                updateBodyPartsVisibility();

                // Only when no Einsatz id was passed, which matches the remark card hidden in
                // onCreate. In read-only mode the remark shows only if a report with reportId
                // exists.
                if (!getIntent().hasExtra("IN_PARAM_EINSATZ_ID")) {
                    PflegeberichtDao pflegeberichtDao = AppServices.gruppenFilter;
                    Pflegebericht pflegebericht = (Pflegebericht) pflegeberichtDao.dao.findById(reportId);
                    if (readOnly && (reportId == null || pflegebericht == null))
                        remarkView.setVisibility(View.GONE);
                    else
                        remarkView.setVisibility(View.VISIBLE);
                }
            }
        }

        final LabelItemContainer letzteAngaben = (LabelItemContainer) findViewById(R.id.bewegungsplan_edit_card_letzte_angaben);
        // The history card appears only for an Einsatz that isNew() reports as new. The found
        // Lagerung entries are sorted with EntryComparator(0), and at most the first three are
        // shown, fewer if the klient has fewer.
        if (einsatz != null && einsatz.isNew()) {
            final LabelHeader header = (LabelHeader) findViewById(R.id.beweungsplan_edit_angaben_header);
            header.setText(getString(R.string.klient_bewegungsplan_edit_new));
            letzteAngaben.setVisibility(View.VISIBLE);
            setEmptyText(getString(R.string.bewegungsplan_edit_empty_list));
            listAdapter = new BewegungsplanListAdapter(this, this, R.layout.klient_bewegungsplan_edit_item, (LinearLayout)findViewById(android.R.id.list));
            // show the last three Lagerung entries of the klient
            listAdapter.items.clear();
            final ArrayList list = EinsatzManager.findEinsaetzeByZusatzTyp(null, klient.externalId, EinsatzZusatzTyp.Lagerung, true);
            Collections.sort(list, new EntryComparator(0));
            for (int i = 0; i < 3 && i < list.size(); i++) {
                listAdapter.items.add((Einsatz) list.get(i));
            }
            listAdapter.commitNewItem();
            // Either the empty text or the list is shown, never both.
            if (listAdapter.getCount() <= 0) {
                setViewVisibility(android.R.id.empty, View.VISIBLE);
                setViewVisibility(android.R.id.list, View.GONE);
            } else {
                setViewVisibility(android.R.id.empty, View.GONE);
                setViewVisibility(android.R.id.list, View.VISIBLE);
            }
        } else {
            letzteAngaben.setVisibility(View.GONE);
        }

        // The date is editable only while the Einsatz has no externalId. The time is also editable
        // for a saved Einsatz, as long as it is not an ad-hoc stationary one.
        final boolean isNew = einsatz != null && einsatz.externalId == null;
        final boolean isForward = einsatz != null && (einsatz.externalId == null || !einsatz.isAdhokStationaerEinsatz());

        storageSpinner.setEnabled(!readOnly);
        aidSpinner.setEnabled(!readOnly);

        datePicker.setEnabled(!readOnly && isNew);
        timePicker.setEnabled(!readOnly && isForward);

        remarkView.setEnabled(!readOnly);
        bodyPartsView.setEnabled(!readOnly);
        fingertestSpinner.setEnabled(!readOnly);

        super.initContent();
        // Filling the controls programmatically must not count as a user change, so the modified
        // flag is cleared after the base initialisation.
        setModified(false);
    }

    /**
     * Copies control values into einsatz without persisting it; it is called from
     * onSaveInstanceState and onConfirm. The date and time pickers form one moment, and AbDatum
     * and BisDatum are both set to it, so the range has zero length.
     */
    public final void saveEinsatz() {
        if (einsatz != null) {
            einsatz.Datum = datePicker.getDate();
            einsatz.Datum.setTime(timePicker.getTime());
            einsatz.AbDatum.setDateTime(einsatz.Datum);
            einsatz.BisDatum.setDateTime(einsatz.Datum);
            einsatz.MitUhrzeit = true;

            // Runs for request code 2001 or when the Einsatz comes from an ambulant one. In
            // editable mode it also assigns the klient, sort time and time slot, and marks the
            // first item as DURCHGEFUEHRT.
            if (getIntent().getIntExtra("requestCode", -1) == 2001
                    || getIntent().getBooleanExtra("AUS_AMBULANT_EINSATZ", false)) {

                if (!readOnly) {
                    einsatz.KlientId = klient.externalId;
                    einsatz.SortTime.setDateTime(einsatz.Datum);
                    einsatz.ZeitraumNG = AppServices.ownerFilter.findTimeSlot(einsatz.Datum).externalId;
                    einsatz.ZeitraumPD = AppServices.flagFilter.getEinsatzRangeNumber(einsatz.ZeitraumNG);
                    einsatz.Items.getFirst().Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                    einsatz.setHDZ();
                    einsatz.setModified();
                }
            }

            EinsatzZusatz zusatz = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.Lagerung).getFirst();
            // fill data in zusatz
            zusatz.Typ = EinsatzZusatzTyp.Lagerung.typeId;
            // An empty selection is stored as null rather than as an empty string.
            zusatz.StringValue1 = TextUtils.isEmpty(storageSpinner.getSelectedData()) ? null : storageSpinner.getSelectedData();
            zusatz.StringValue2 = TextUtils.isEmpty(aidSpinner.getSelectedData()) ? null : aidSpinner.getSelectedData();

            // Finger-test fields are written only when the global init is valid, which is the same
            // condition that shows the card in onCreate.
            if (DateLimit.hasValidGlobalInit()) {
                final int fingertestId = fingertestSpinner.valueType;
                zusatz.IntValue1 = fingertestId;
                zusatz.IntValue2 = 1;
                final List<Integer> values = bodyPartsView.getCheckedItemsInteger();
                // Checked ids are stored comma-separated, e.g. [3, 7] gives "3,7", which
                // initContent parses back. Names are joined with "; ", e.g. "A; B".
                zusatz.StringValue4 = TextFormatUtils.joinIntegerList(",", values);
                final StringBuilder bodyPartNames = new StringBuilder();
                for (ParcelableDbObject o : bodyPartsView.getCheckedItems()) {
                    if (bodyPartNames.length() > 0) bodyPartNames.append("; ");
                    bodyPartNames.append(o.name);
                }
                zusatz.AdditionText1 = bodyPartNames.toString();
            }

            // An empty remark writes no report and leaves any existing one unchanged. Otherwise
            // the report found by reportId is updated, or a new one is created for the Einsatz.
            // Its id and text are then copied into the Einsatz and its first item.
            if (!TextUtils.isEmpty(remarkView.getText())) {
                PflegeberichtDao pflegeberichtDao = AppServices.gruppenFilter;
                Pflegebericht pflegebericht = reportId != null ? (Pflegebericht) pflegeberichtDao.dao.findById(reportId) : null;
                if (pflegebericht == null)
                    pflegebericht = pflegeberichtDao.newPflegebericht(einsatz.KlientId, einsatz.TourId, einsatz);
                pflegebericht.Eintrag = remarkView.getText();
                pflegebericht.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
                pflegebericht.Source = PflegeberichtSource.KlientMassnahme.Id;
                pflegeberichtDao.saveWithReferences(pflegebericht, false);
                reportId = pflegebericht.externalId;
                einsatz.Bericht = pflegebericht;
                einsatz.BerichtId = einsatz.Bericht.externalId;
                einsatz.Bemerkung = einsatz.Bericht.Eintrag;
                einsatz.Items.getFirst().Bemerkung = einsatz.Bericht.Eintrag;
            }
        }
    }

    @Override
    public final boolean onConfirm() {
        final Intent result = new Intent();

        if (resultCode == Activity.RESULT_OK && !readOnly && einsatz != null) {
            saveEinsatz();

            einsatz.setModified();
            if (getIntent().getIntExtra("requestCode", -1) == 2001
                    || getIntent().getBooleanExtra("AUS_AMBULANT_EINSATZ", false)) {
                einsatz.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
            }
            EinsatzManager Xdao = AppServices.kostentraegerFilter;
            Xdao.saveEinsatzWithSplit(einsatz, true);
            // save zusatz separately and set its reference to the saved Einsatz
            EinsatzZusatz zusatz = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.Lagerung).getFirst();
            if (zusatz != null) {
                zusatz.setModified();
                AppServices.textSearchSixth.saveRecord(zusatz, false);
                zusatz.RefId = einsatz.externalId;
                AppServices.textSearchSixth.updateLocal(zusatz);

                result.putExtra("OUT_PARAM_ID", einsatz.externalId);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel, a report created while editing, for example by onSaveInstanceState, is
            // deleted together with its Bericht sync entry. This is skipped if the Einsatz is
            // already durchgefuehrt.
            if (reportId != null && einsatz != null && !einsatz.isDurchgefuehrt()) {
                DaoHolderMain.pflegeberichtDao.deleteById(reportId);
                AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Bericht, reportId);
            }

            if (!readOnly
                    && getIntent().getIntExtra("requestCode", -1) == 2001
                    && einsatz.externalId != null) {
                // For request code 2001 and an already saved Einsatz, resetVorbelegung is applied
                // and the Einsatz is saved again.
                einsatz.resetVorbelegung();
                EinsatzManager Xdao = AppServices.kostentraegerFilter;
                Xdao.saveEinsatzWithSplit(einsatz, false);
            }
        }

        finishWithResult(resultCode, result);
        return true;
    }

    @Override
    public final List getPflichtFelder() {
        final MyArrayList res = new MyArrayList<>();

        res.addWithoutNull(storageSpinner.getPflichtFeld());
        res.addWithoutNull(aidSpinner.getPflichtFeld());
        res.addWithoutNull(datePicker.getPflichtFeld());
        res.addWithoutNull(timePicker.getPflichtFeld());
        res.addWithoutNull(remarkView.getPflichtFeld());

        // Builds the same moment saveEinsatz stores. When currentDate.afterTime(date) holds, both
        // pickers show the warning_bericht_date_zukunft message and an entry with the date label
        // is added.
        final MyDateTime date = datePicker.getDate();
        date.setTime(timePicker.getTime());
        MyDateTime currentDate = MyDateTime.getCurrentDateTime();
        if (currentDate.afterTime(date)) {
            res.add(new PflichtFeld(datePicker.getLabelText(), 2, 0));
            datePicker.setErrorFromResource(R.string.warning_bericht_date_zukunft);
            timePicker.setErrorFromResource(R.string.warning_bericht_date_zukunft);
        }

        // check valid fingertest init
        if (DateLimit.hasValidGlobalInit()) {
            final int fingertestId = fingertestSpinner.valueType;
            // Any result above KeineRoetung needs at least one body part, the same threshold
            // updateBodyPartsVisibility and onFlowResult use.
            if (fingertestId > BewegungsplanFingertest.KeineRoetung.Id && bodyPartsView.getCheckedItemsInteger().size() == 0) {
                res.add(new PflichtFeld(bodyPartsView.getLabelText(), 2, 0));
                bodyPartsView.setErrorFromResource(R.string.warnung_fingertest_koeperstellen);
            }
        }

        return res;
    }

    @Override
    public final void onFlowResult(int requestCode, int resultCode, Intent data) {
        setModified(false);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == storageSpinner.dataType) {
                final int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                final String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                // Choosing a different storage value clears the aid; choosing the same id again
                // leaves both spinners unchanged.
                if (id != storageSpinner.getSelectedId()) {
                    storageSpinner.setSelectedValue(id, text);
                    aidSpinner.setSelectedValue(-1, "");
                }
            } else if (requestCode == aidSpinner.dataType) {
                final int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                final String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                aidSpinner.setSelectedValue(id, text);
            } else if (requestCode == 1301 && remarkView != null) {
                final String newText = data.getStringExtra("IN_PARAM_TEXT");
                // The remark is replaced only when the text differs, or when there was none.
                if (remarkView.getText() == null || newText.compareTo(remarkView.getText()) != 0)
                    remarkView.setText(newText);
            } else if (requestCode == 1303) {
                // Result of ChooseKoerperstellen, started by onViewClicked with request code 1303.
                final ArrayList res = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                bodyPartsView.setCheckedItems(res);
            }

            // This is a separate if, not part of the chain above; data type 1000 matches none of
            // the other branches.
            if (requestCode == fingertestSpinner.dataType) {
                final int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                final String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                if (id != fingertestSpinner.getSelectedId()) {
                    fingertestSpinner.setSelectedValue(id, text);
                    updateBodyPartsVisibility();
                    // reset value for body parts
                    if (id <= BewegungsplanFingertest.KeineRoetung.Id)
                        bodyPartsView.setCheckedItems(new MyArrayList<>());
                }
            }

            updateMenu(true);
        }

        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A result above KeineRoetung makes body parts visible and required. Otherwise they are hidden
     * and reset, so getPflichtFelder does not flag them.
     */
    public final void updateBodyPartsVisibility() {
        final int fingertestId = fingertestSpinner.valueType;
        if (fingertestId > BewegungsplanFingertest.KeineRoetung.Id) {
            bodyPartsView.setRequiredField();
            bodyPartsView.setVisibility(View.VISIBLE);
        } else {
            bodyPartsView.resetLayoutField();
            bodyPartsView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewClicked(int viewId) {
        // In read-only mode a click does nothing. Otherwise ChooseKoerperstellen opens with the
        // current ids, and readOnly is always false in this branch.
        if (viewId == R.id.bewegungsplan_edit_fingertest_koerperstellen && !readOnly) {
            final Intent intent = new Intent(this, ChooseKoerperstellen.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 3);
            intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", bodyPartsView.getCheckedItemsInteger());
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
            startActivityWithRequestCode(1303, intent);
        }
    }

    @Override
    public final void onChildAction(int action, View view, int id) {
        // Opens ChooseList with the klient's storage values and the current selection id; the
        // result comes back to onFlowResult with request code 53.
        if (action == 53) {
            final Intent intent = new Intent(this, ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", action);
            intent.putExtra("IN_SELECTED_ELEMENT_INT", id);
            intent.putExtra("IN_PARAM_DATA_ARRAY", storageItems);
            startActivityWithRequestCode(action, intent);
        } else
            super.onChildAction(action, view, id);
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Dialog;
    }
}
