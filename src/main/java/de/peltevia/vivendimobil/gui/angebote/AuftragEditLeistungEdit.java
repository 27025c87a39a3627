/*
 * Lets the user edit one service line (VerordLeist) of an offer, order or prescription: which
 * service, the period, the date range, the counts, the selected Einsätze and weekdays, the
 * duration, the employee and a remark. onCreate reads the kind and status from the intent and
 * wires the controls. initContent loads or creates the VerordLeist, fills the selection lists and
 * calls populateFields and updateVisibility. Picker sub-activities report back through
 * handleActivityResult. onConfirm writes the controls back into the VerordLeist (applyPeriodValues
 * plus the bit encoders) and returns it in the result intent, and getPflichtFelder checks the
 * count rules for each period.
 */
package de.peltevia.vivendimobil.gui.angebote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.VerordnungStatus;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.PflichtFeld;
import unnamed.RunnableDialogClickListener;
import unnamed.SegmentListener;
import unnamed.AuftragLeistungEditListener;
import unnamed.ListItemClickHandler;
import unnamed.AuftragLeistungAdapter;
import unnamed.WochentagArrayAdapter;
import unnamed.VerordnungContext;
import unnamed.UiActionRunnable;
import unnamed.TextFormatUtils;
import unnamed.AppServices;

/**
 * Acts as the SegmentListener for its own controls, so picker requests reach onChildAction and
 * remark edits reach onUpdate.
 */
public class AuftragEditLeistungEdit extends BaseActivity implements SegmentListener {


    public LabelSpinner leistungSpinner;

    public LabelDatePicker fromDatePicker;
    public LabelSpinner periodSpinner;
    public LabelDatePicker toDatePicker;
    public LabelNumberPicker countPicker;
    public LabelNumberPicker everyXPeriodsPicker;

    public LabelNumberPicker perOperationPicker;

    public LabelSwitch approvedSwitch = null;


    public LabelNumberPicker durationPicker;
    public LabelSpinner employeeSpinner;
    public BemerkungView remarkView = null;

    public ListView operationsList;
    public ListView weekdayList;

    /**
     * Selected Einsätze as StringValue entries whose externalId holds the Einsatz id, with an
     * empty label; both the adapter clicks and the bit encoding read it.
     */
    public MyArrayList selectedEinsaetze = new MyArrayList<>();
    /**
     * Selected weekdays as StringValue entries whose externalId is a weekday index from 0 to 6,
     * matching the bits read from VerordLeist.Wochentage in initContent.
     */
    public MyArrayList selectedWeekdays = new MyArrayList<>();
    /**
     * The five period options, in spinner order, that onChildAction sends to ChooseList.
     */
    public final MyArrayList periodChoices = new MyArrayList<>();

    public AuftragLeistungAdapter operationAdapter = null;
    public WochentagArrayAdapter weekdayAdapter = null;


    public VerordLeist verordLeist = null;

    public VerordnungArt artType = VerordnungArt.Angebot;
    public VerordnungStatus status = VerordnungStatus.WieVerordnet;

    public VerordnungContext verordnungHelper = null;

    /**
     * Indices passed in by the caller; when more than one is present, the service spinner is
     * locked and shows a shared placeholder, and the indices are sent back unchanged from
     * onConfirm.
     */
    public ArrayList selectedIndices = null;
    /**
     * Read at the end of onCreate; isReadOnly uses it to lock synced entries whose period is not
     * active.
     */
    public boolean isSynced = false;

    public final AuftragLeistungEditListener primaryListener = new AuftragLeistungEditListener(this, 0);
    public final AuftragLeistungEditListener secondaryListener = new AuftragLeistungEditListener(this, 1);


    public static final int DEFAULT_REQUEST_CODE = 0;



    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentLayout(R.layout.angebot_leist_edit);

        // An absent extra falls back to Angebot, and an absent status falls back to WieVerordnet.
        artType = VerordnungArt.getByValue(getIntent().getIntExtra("IN_PARAM_VERORDNUNG_ART", VerordnungArt.Angebot.Id));

        status = VerordnungStatus.getByValue(getIntent().getIntExtra("IN_PARAM_VERORDNUNG_STATUS", VerordnungStatus.WieVerordnet.Id));

      selectedIndices = getIntent().getParcelableArrayListExtra("IN_PARAM_SELECTED_INDIZES");

        VerordnungContext context = new VerordnungContext();
        context.context = null;
        context.verordnung = null;
        context.art = VerordnungArt.Auftrag;
        context.context = this;
        Verordnung verordnung = new Verordnung();
        context.verordnung = verordnung;
        verordnung.Genehmigt = status.Id;
        verordnung.VerordnungsArt = artType.Id;
        // The helper's art ends up taken from artType's Id through the new Verordnung, so the
        // earlier Auftrag assignment does not last.
        context.art = VerordnungArt.getByValue(verordnung.VerordnungsArt);
        verordnungHelper = context;
        setTitleOnly(artType.toString());

        operationsList = (ListView) this.findViewById(R.id.angebot_leist_edit_einsaetze);
        weekdayList = (ListView) this.findViewById(R.id.angebot_edit_leist_wochentag);

        leistungSpinner = (LabelSpinner) this.findViewById(R.id.angebot_leist_edit_leistung);
        leistungSpinner.setRequiredField();
        leistungSpinner.setDataType(6);
        leistungSpinner.setOnShowChooseListActivity(this);

        // Each entry stores the period's display text and its Id, which is the value
        // periodSpinner.getSelectedId returns after a choice.
        periodChoices.add(new StringValue(VerordnungPeriode.Einmalig.toString(), VerordnungPeriode.Einmalig.Id));
        periodChoices.add(new StringValue(VerordnungPeriode.Taeglich.toString(), VerordnungPeriode.Taeglich.Id));
        periodChoices.add(new StringValue(VerordnungPeriode.Woechentlich.toString(), VerordnungPeriode.Woechentlich.Id));
        periodChoices.add(new StringValue(VerordnungPeriode.Monatlich.toString(), VerordnungPeriode.Monatlich.Id));
        periodChoices.add(new StringValue(VerordnungPeriode.NachBedarf.toString(), VerordnungPeriode.NachBedarf.Id));


        periodSpinner = (LabelSpinner)this.findViewById(R.id.angebot_leist_edit_periode);
        periodSpinner.setRequiredField();
        // This data type is also the request code: onChildAction launches ChooseList with request
        // code 1001, and handleActivityResult matches the result against periodSpinner.dataType.
        periodSpinner.setDataType(1001);
        periodSpinner.setSelectedValue(VerordnungPeriode.Taeglich.Id, VerordnungPeriode.Taeglich.toString());
        periodSpinner.setOnShowChooseListActivity(this);


        fromDatePicker = (LabelDatePicker) this.findViewById(R.id.angebot_leist_edit_datum_vom);
        fromDatePicker.setOnShowDatePickerListener(this);
        fromDatePicker.setDate(MyDateTime.getCurrentDateTime());

        toDatePicker = (LabelDatePicker) this.findViewById(R.id.angebot_leist_edit_datum_bis);
        toDatePicker.setOnShowDatePickerListener(this);
        toDatePicker.setDate(MyDateTime.getCurrentDateTime());


        countPicker = (LabelNumberPicker) this.findViewById(R.id.angebot_leist_edit_anzahl);
        countPicker.setRequiredField();
        countPicker.setValue(1);
        countPicker.setOnNumberChangedListener(controlChangeListener);



        everyXPeriodsPicker = (LabelNumberPicker) this.findViewById(R.id.angebot_leist_edit_alle);
        everyXPeriodsPicker.setRequiredField();
        everyXPeriodsPicker.setValue(1);
        everyXPeriodsPicker.setOnNumberChangedListener(controlChangeListener);



        approvedSwitch = (LabelSwitch) this.findViewById(R.id.angebot_leist_edit_genehmigt);


        approvedSwitch.setOnCheckedChangeListener(new AuftragLeistungEditListener(this,2));



        remarkView = (BemerkungView) this.findViewById(R.id.angebot_leist_edit_bemerkung);
        remarkView.setRemark(0, 4, this.getString(R.string.bemerkung_eingabe));
        remarkView.setMaxLength(254);
        remarkView.setOnShowBemerkungActivity(this);


        durationPicker = (LabelNumberPicker) this.findViewById(R.id.angebot_leist_edit_dauer);
        durationPicker.setOnNumberChangedListener(controlChangeListener);


        perOperationPicker = (LabelNumberPicker) this.findViewById(R.id.angebot_leist_edit_anzahl_je_einsatz);
        perOperationPicker.setRequiredField();
        perOperationPicker.setValue(1);

        perOperationPicker.setOnNumberChangedListener(new AuftragLeistungEditListener(this,3));

        employeeSpinner  = (LabelSpinner)this.findViewById(R.id.angebot_leist_edit_mitarbeiter);
        employeeSpinner.setDataType(59);
        employeeSpinner.setOnShowChooseListActivity(this);
        employeeSpinner.setSelectedNullable(null, AppServices.mitarbeiterFilter.noneEntry.toString());


        setContainerState(R.id.angebot_leist_edit_card_leistung, false);
        setContainerState(R.id.angebot_leist_edit_card_einsatz, false);
        setContainerState(R.id.angebot_leist_edit_card_planung, false);
        setContainerState(R.id.angebot_leist_edit_card_bemerkung, false);

        // Every kind except Angebot hides the Einsatz card.
        if (artType != VerordnungArt.Angebot) {
            setViewVisibility(R.id.angebot_leist_edit_card_einsatz, View.GONE);
        }

        // The approval switch is made visible only for Verordnung; applyPeriodValues reads it only
        // for that kind.
        if (artType == VerordnungArt.Verordnung) {
            approvedSwitch.setVisibility(View.VISIBLE);
        }


        isSynced = getIntent().getBooleanExtra("IN_PARAM_IS_SYNCED", false);
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The keys "1001" and "1002" must match those read back in restoreState.
        outState.putSerializable("1001", selectedEinsaetze);
        outState.putSerializable("1002", selectedWeekdays);

        super.onSaveInstanceState(outState);

    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {

        super.restoreState(savedInstanceState);
        // The lists are replaced from the bundle, and the adapters are then told to redraw; both
        // adapters must already exist, or the notify calls throw.
        selectedEinsaetze = (MyArrayList)savedInstanceState.getSerializable("1001");
        selectedWeekdays = (MyArrayList)savedInstanceState.getSerializable("1002");

        operationAdapter.notifyDataSetChanged();
        weekdayAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean isReadOnly() {
        // An explicit read-only flag wins; otherwise only a synced, existing entry can become
        // read-only.
        if (readOnly) {
            return readOnly;
        }
        else if (verordLeist != null && isSynced) {
            // synced entries whose period is not active can't be edited
            boolean isOk = verordnungHelper.resolvePeriode(verordLeist).isActive();
            // Each call also switches the "period not supported" hint, so every isReadOnly call in
            // initContent refreshes that view.
            setViewVisibility(R.id.angebot_leist_edit_periode_no_support,isOk ? View.GONE : View.VISIBLE);
            return !isOk;
        }
        return readOnly;
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Activity;
    }



    @Override
    public final void initContent() {
        // With no entry in the intent, a new one is built from the defaults: one per period, every
        // period, daily, with no dates.
        verordLeist = (VerordLeist)getIntent().getSerializableExtra("IN_PARAM_VERORD_LEIST");
        if (verordLeist == null) {
            verordLeist = new VerordLeist();
            verordLeist.Anzahl = 1;
            verordLeist.AlleXPerioden = 1;
            verordLeist.Periode = VerordnungPeriode.Taeglich.Id;
            verordLeist.AbDatum = null;
            verordLeist.BisDatum = null;
            // A template is copied into the new entry, but its external id is cleared so it saves
            // as a new record, and Dauer is set to -1 so the service's default duration is looked
            // up again below.
            if (getIntent().hasExtra("IN_PARAM_VERORD_LEIST_TEMPLATE")) {
                VerordLeist leist = (VerordLeist)getIntent().getSerializableExtra("IN_PARAM_VERORD_LEIST_TEMPLATE");
                if (leist != null) {
                    verordLeist.copy(leist);
                    verordLeist.externalId = null;
                    verordLeist.setExtIdNull();

                    verordLeist.ModFlag = 2;
                    verordLeist.Dauer =-1;
                }
            }
            // The service id always comes from the intent for new entries, even after a template
            // copy, and the -1 duration lookup further down uses this id.
            verordLeist.LeistungId = getIntent().getIntExtra("IN_PARAM_LEIST_ID", 0);
            if (!isReadOnly()) {
                setBottomButtons(R.string.cancel, R.string.add);
            }
        }
        else {

            if (!isReadOnly()) {
                setBottomButtons(R.string.cancel, R.string.change);
            }
        }

        // Ids that the owner DAO does not find are skipped silently, so the selection can be
        // shorter than EinsatzIds.
        for (Integer id : verordLeist.EinsatzIds) {
            GlobalInit init = (GlobalInit) AppServices.ownerFilter.dao.findById(id);

            if (init != null) {
                selectedEinsaetze.add(new StringValue("", init.externalId));
            }
        }

        // Bits 0 to 6 of Wochentage become weekday indices; for example, Wochentage 5 (bits 0 and
        // 2) selects indices 0 and 2.
        for (int i =0;i<7;++i) {
            if (TextFormatUtils.isBitSet(verordLeist.Wochentage,i)) {
                selectedWeekdays.add(new StringValue("", i));
            }
        }
        // When no bit is set, indices 0 to 4 are preselected, which encodeWeekdayBits later turns
        // back into mask 31.
        if (selectedWeekdays.size() == 0) {
            selectedWeekdays.add(new StringValue("", 0));
            selectedWeekdays.add(new StringValue("", 1));
            selectedWeekdays.add(new StringValue("", 2));
            selectedWeekdays.add(new StringValue("", 3));
            selectedWeekdays.add(new StringValue("", 4));

        }


        // Dauer -1 means "use the service's own time value", so it is resolved here before
        // populateFields shows it; onConfirm writes -1 back when the picked value equals that
        // default.
        if( verordLeist.Dauer == -1 ) {

            Leistung l = AppServices.LeistungRepository.findByExtId(verordLeist.LeistungId);
            verordLeist.Dauer = l.Zeitwert;
        }


        // The Einsatz list shows every entry this DAO returns, and the selection state lives
        // separately in selectedEinsaetze.
        ArrayList list = DaoHolderMain.globalInitWithTimeEinsatzzeitDao.findAll();


        operationAdapter = new AuftragLeistungAdapter(this, this, R.layout.angebot_leist_edit_item, list);
        operationsList.setAdapter(operationAdapter);
        operationsList.setOnItemClickListener(new ListItemClickHandler(this,0));


        weekdayAdapter = new WochentagArrayAdapter(this, this, R.layout.angebot_leist_edit_item, WochentagEnum.getValues());
        weekdayList.setAdapter(weekdayAdapter);
        weekdayList.setOnItemClickListener(new ListItemClickHandler(this,1));


        // Each ListView is sized to the height of all its rows, using the item layout and the
        // adapter count.
        setListHeight(operationsList, R.layout.angebot_leist_edit_item, operationAdapter.getCount());

        setListHeight(weekdayList, R.layout.angebot_leist_edit_item, weekdayAdapter.getCount());

        // The fields are filled before super.initContent and updateVisibility, so the visibility
        // rules see the entry's stored period.
        populateFields();

        super.initContent();

        updateVisibility();

        leistungSpinner.setEnabled(!isReadOnly());
        // With a multi-selection, the service spinner stays disabled even when editing is allowed.
        if (selectedIndices != null && selectedIndices.size() > 1) {
            leistungSpinner.setEnabled(false);
        }

        fromDatePicker.setEnabled(!isReadOnly());
        toDatePicker.setEnabled(!isReadOnly());
        periodSpinner.setEnabled(!isReadOnly());
        countPicker.setEnabled(!isReadOnly());
        everyXPeriodsPicker.setEnabled(!isReadOnly());
        operationsList.setClickable(!isReadOnly());
        weekdayList.setClickable(!isReadOnly());
        perOperationPicker.setEnabled(!isReadOnly());


        durationPicker.setEnabled(!isReadOnly());
        employeeSpinner.setEnabled(!isReadOnly());

    }


    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK)
        {
            // Request 1003 comes from the service picker started in onChildAction; a new service
            // resets the duration picker to that service's Zeitwert.
            if (requestCode == 1003) {

                int leistungId = data.getIntExtra("OUT_PARAM_SELECTED_INDEX", 0);
                Leistung leistung = AppServices.LeistungRepository.findByExtId(leistungId);
                leistungSpinner.setSelectedValue(leistungId, leistung.Bezeichnung);
                // Marks the model's duration as the default again, although onConfirm reads the
                // final value from durationPicker.
                verordLeist.Dauer = -1;
                durationPicker.setValue(leistung.Zeitwert);
            }
            else if (requestCode == periodSpinner.dataType.intValue()) {

                // The period chooser returns both the Id and the display text; updateVisibility
                // then shows the controls for the new period.
                int periodeId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String name =  data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                periodSpinner.setSelectedValue(periodeId, name);

                updateVisibility();
            }
            else if (requestCode == 1004) {
                // Request 1004 is the remark editor started in onUpdate, and the edited text comes
                // back under the same key it was sent with.
                String extra = data.getStringExtra("IN_PARAM_TEXT");
                remarkView.setText(extra);

            }
            else if (requestCode == employeeSpinner.dataType.intValue()) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                employeeSpinner.setSelectedValue(id, text);
            }

            // Any accepted result marks the form modified, even for a request code no branch
            // handles.
            setModified(true);
        }

        // Passed on for every result code, including cancelled ones.
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides all optional controls first, then shows the ones the selected period uses. The two
     * lists are not reset first, so each period branch sets them itself; an Id matching no branch
     * leaves them as they were.
     */
    public final void updateVisibility() {


        fromDatePicker.setVisibility(View.GONE);
        toDatePicker.setVisibility(View.GONE);


        everyXPeriodsPicker.setVisibility(View.GONE);
        countPicker.setVisibility(View.GONE);

        durationPicker.setVisibility(View.GONE);

        perOperationPicker.setVisibility(View.GONE);

        employeeSpinner.setVisibility(View.GONE);

        if (periodSpinner.getSelectedId() == VerordnungPeriode.Einmalig.Id ) {
            fromDatePicker.setVisibility(View.VISIBLE);

            // A one-off period has no end date, so the end date is cleared here, and onConfirm
            // then stores whatever the hidden picker returns.
            toDatePicker.setDate(null);


            operationsList.setVisibility(View.VISIBLE);
            weekdayList.setVisibility(View.GONE);

            perOperationPicker.setVisibility(View.VISIBLE);


            durationPicker.setVisibility(View.VISIBLE);
            employeeSpinner.setVisibility(View.VISIBLE);

        }
        else if (periodSpinner.getSelectedId() == VerordnungPeriode.Taeglich.Id ) {
            fromDatePicker.setVisibility(View.VISIBLE);
            toDatePicker.setVisibility(View.VISIBLE);


            operationsList.setVisibility(View.VISIBLE);
            weekdayList.setVisibility(View.GONE);

            everyXPeriodsPicker.setVisibility(View.VISIBLE);
            countPicker.setVisibility(View.VISIBLE);

            perOperationPicker.setVisibility(View.VISIBLE);


            durationPicker.setVisibility(View.VISIBLE);
            employeeSpinner.setVisibility(View.VISIBLE);

        }
        else if (periodSpinner.getSelectedId() == VerordnungPeriode.Woechentlich.Id ) {
            fromDatePicker.setVisibility(View.VISIBLE);
            toDatePicker.setVisibility(View.VISIBLE);


            operationsList.setVisibility(View.VISIBLE);
            weekdayList.setVisibility(View.VISIBLE);

            everyXPeriodsPicker.setVisibility(View.VISIBLE);
            countPicker.setVisibility(View.VISIBLE);

            perOperationPicker.setVisibility(View.VISIBLE);


            durationPicker.setVisibility(View.VISIBLE);
            employeeSpinner.setVisibility(View.VISIBLE);

        }
        else if (periodSpinner.getSelectedId() == VerordnungPeriode.Monatlich.Id ) {
            fromDatePicker.setVisibility(View.VISIBLE);
            toDatePicker.setVisibility(View.VISIBLE);


            operationsList.setVisibility(View.VISIBLE);

            everyXPeriodsPicker.setVisibility(View.VISIBLE);
            countPicker.setVisibility(View.VISIBLE);

            perOperationPicker.setVisibility(View.VISIBLE);

            // Monthly entries show the weekday list except for PeriodischeLeistung, and onConfirm
            // stores all seven days for that kind in any case.
            if (artType != VerordnungArt.PeriodischeLeistung) {
                weekdayList.setVisibility(View.VISIBLE);
            }
            else {
                weekdayList.setVisibility(View.GONE);
            }
            durationPicker.setVisibility(View.VISIBLE);
            employeeSpinner.setVisibility(View.VISIBLE);
        }
        else if (periodSpinner.getSelectedId() == VerordnungPeriode.NachBedarf.Id ) {
            fromDatePicker.setVisibility(View.VISIBLE);
            toDatePicker.setVisibility(View.VISIBLE);


            operationsList.setVisibility(View.VISIBLE);
            weekdayList.setVisibility(View.GONE);



            perOperationPicker.setVisibility(View.VISIBLE);


            durationPicker.setVisibility(View.VISIBLE);
            employeeSpinner.setVisibility(View.VISIBLE);

            countPicker.setVisibility(View.VISIBLE);

        }

        // The Einsatz header includes the current period's display text.
        String text = getString(R.string.angebot_leistungen_edit_zeitraum_header, periodSpinner.getSelectedData());
        setTextById(R.id.angebot_leist_edit_einsaetze_header, text);

    }






    /**
     * Opens the remark editor with request code 1004 and passes the read-only state, so the editor
     * can refuse changes; the type and max length come from the control that asked.
     */
    @Override
    public final void onUpdate(int type, int val, String text) {
        String header = getString(R.string.choose_bemerkung_header);

        Intent intent = new Intent(this, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_TEXT", text);
        intent.putExtra("IN_PARAM_HEADER", header);
        intent.putExtra("IN_PARAM_READONLY", isReadOnly());
        intent.putExtra("IN_PARAM_MAX_LENGTH", val);
        startActivityWithRequestCode(1004, intent);
    }

    @Override
    public final void onFinishRequested() {
        // Only an accepted finish on an existing entry of any kind other than Angebot asks for
        // confirmation; everything else finishes straight away.
        if (resultCode == RESULT_OK) {
            // changing an existing, non-offer entry needs a confirmation
            if (verordLeist != null && !verordLeist.isNew() && artType != VerordnungArt.Angebot) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.warning_auftrag_edit_leist_titel);
                builder.setMessage(R.string.warning_auftrag_edit_leist_msg);
                builder.setNeutralButton(R.string.no, new RunnableDialogClickListener(null, 1));
                UiActionRunnable confirmAction = new UiActionRunnable(this, 2);
                builder.setPositiveButton(R.string.yes, new RunnableDialogClickListener(confirmAction, 0));
                builder.create().show();
                return;
            }
        }
        // After the dialog is shown, the method returns early, so the finish is left to the
        // dialog's buttons.
        super.onFinishRequested();
    }

    /**
     * Writes the period, count and every-X values into the ordered fields (Periode, Anzahl,
     * AlleXPerioden), the approved fields (Gen...), or both, depending on kind and status.
     */
    public final void applyPeriodValues() {

        // For Verordnung, the approved values start at zero and are filled only where the status
        // allows.
        if (artType == VerordnungArt.Verordnung) {
            verordLeist.GenPeriode = 0;
            verordLeist.GenAnzahl = 0;
            verordLeist.GenAlleXPerioden = 0;

            // WieVerordnet copies the same picked values into both sets; for example, daily, 2
            // times, every 1 period gives Periode=GenPeriode, Anzahl=GenAnzahl=2 and
            // AlleXPerioden=GenAlleXPerioden=1.
            if (status == VerordnungStatus.WieVerordnet) {

                verordLeist.Periode = periodSpinner.getSelectedId();
                verordLeist.Anzahl = countPicker.getValue();
                verordLeist.AlleXPerioden = everyXPeriodsPicker.getValue();

                verordLeist.GenPeriode = verordLeist.Periode;
                verordLeist.GenAnzahl = verordLeist.Anzahl;
                verordLeist.GenAlleXPerioden = verordLeist.AlleXPerioden;

            }
            else if (status == VerordnungStatus.MitAenderung) {
                //Genehmigt
                if (approvedSwitch.getChecked()) {
                    // With the switch on, only the approved set changes, and the ordered set keeps
                    // its earlier values; with it off, the approved set stays at zero.
                    verordLeist.GenPeriode = periodSpinner.getSelectedId();
                    verordLeist.GenAnzahl = countPicker.getValue();
                    verordLeist.GenAlleXPerioden = everyXPeriodsPicker.getValue();
                }
                else {
                    //Not genehmigt
                    verordLeist.Periode = periodSpinner.getSelectedId();
                    verordLeist.Anzahl = countPicker.getValue();
                    verordLeist.AlleXPerioden = everyXPeriodsPicker.getValue();
                }
            }
            else {
                // Any other status writes only the ordered set, and the approved set stays zero.
                verordLeist.Periode = periodSpinner.getSelectedId();
                verordLeist.Anzahl = countPicker.getValue();
                verordLeist.AlleXPerioden = everyXPeriodsPicker.getValue();
            }

        } else {
            // Kinds other than Verordnung never carry approved values.
            verordLeist.GenPeriode  =0;
            verordLeist.GenAnzahl  =0;
            verordLeist.GenAlleXPerioden  =0;

            verordLeist.Periode = periodSpinner.getSelectedId();
            verordLeist.Anzahl = countPicker.getValue();
            verordLeist.AlleXPerioden = everyXPeriodsPicker.getValue();

        }
    }

    /**
     * Builds a bit mask with one bit per selected Einsatz id; for example, ids 0, 2 and 5 give 1 +
     * 4 + 32 = 37.
     */
    public final int encodeEinsatzBits() {
        int einsatzFlag = 0;
        for (Object val : selectedEinsaetze) {
            StringValue strVal = (StringValue) val;
            // A single id of 31 or more makes the whole mask 0, while collectEinsatzIds still
            // returns every id.
            if (strVal.externalId >= 31) {
                //Bitfeld fasst nur 31 Einsätze
                return 0;
            }
            int shiftVal = 1 << strVal.externalId;
            einsatzFlag |=  (shiftVal);

        }
        return einsatzFlag;
    }

    /**
     * Lists the selected Einsatz ids in selection order, without the 31-bit limit of the mask.
     */
    public final ArrayList collectEinsatzIds() {
        ArrayList colIds = new ArrayList();

        for (Object obj : selectedEinsaetze) {
            StringValue strValue = (StringValue) obj;
            colIds.add(strValue.externalId);
        }
        return colIds;
    }


    /**
     * Builds the weekday mask the same way; the default indices 0 to 4 give 31, and all seven days
     * give 127.
     */
    public final int encodeWeekdayBits() {
        int einsatzFlag = 0;
        for (Object val : selectedWeekdays) {
            StringValue strVal = (StringValue) val;

            int shiftVal = 1 << strVal.externalId;
            einsatzFlag |=  (shiftVal);

        }
        return einsatzFlag;
    }

    /**
     * Writes the edited values into verordLeist and finishes with it as the result. Returns false,
     * without finishing, when the date check fails; any non-OK result finishes with an empty
     * intent.
     */
    @Override
    public final boolean onConfirm() {
        Intent returnIntent = new Intent();
        if (resultCode == RESULT_OK && verordLeist != null) {

            int leistungId = leistungSpinner.getSelectedId();


            // Each period branch calls applyPeriodValues first and then sets Einsaetze, EinsatzIds
            // and Wochentage in its own way.
            if (periodSpinner.getSelectedId() == VerordnungPeriode.Einmalig.Id) {
                applyPeriodValues();
                verordLeist.AbDatum = new MyDateTime(fromDatePicker.getDate());
                verordLeist.BisDatum = new MyDateTime(toDatePicker.getDate());
                verordLeist.Wochentage = 0;


                verordLeist.Einsaetze = encodeEinsatzBits();
                verordLeist.EinsatzIds = collectEinsatzIds();
            }
            else if (periodSpinner.getSelectedId() == VerordnungPeriode.Taeglich.Id) {
                applyPeriodValues();
                verordLeist.Einsaetze = encodeEinsatzBits();
                verordLeist.EinsatzIds = collectEinsatzIds();
                // all seven weekdays
                verordLeist.Wochentage = 127;
            }
            else if (periodSpinner.getSelectedId() == VerordnungPeriode.Woechentlich.Id) {
                applyPeriodValues();
                verordLeist.Einsaetze = encodeEinsatzBits();
                verordLeist.EinsatzIds = collectEinsatzIds();
                verordLeist.Wochentage = encodeWeekdayBits();

                // Weekly entries derive their count from the selection, overriding the count
                // picker; for example, 5 weekdays × 2 Einsätze gives Anzahl 10.
                int nrEinEins = selectedEinsaetze.size();
                int woTags = selectedWeekdays.size();
                verordLeist.Anzahl = woTags * nrEinEins;

                // An empty weekday selection is stored as every day.
                if (verordLeist.Wochentage == 0) {
                    verordLeist.Wochentage = 127;
                }

            }

            else if (periodSpinner.getSelectedId() == VerordnungPeriode.Monatlich.Id) {
                applyPeriodValues();
                verordLeist.Einsaetze = encodeEinsatzBits();
                verordLeist.EinsatzIds = collectEinsatzIds();
                verordLeist.Wochentage = encodeWeekdayBits();
                // PeriodischeLeistung always stores every day, because its weekday list is hidden.
                if (verordLeist.Wochentage == 0 || artType == VerordnungArt.PeriodischeLeistung) {
                    verordLeist.Wochentage = 127;
                }


            }
            else if (periodSpinner.getSelectedId() == VerordnungPeriode.NachBedarf.Id) {
                applyPeriodValues();
                verordLeist.Einsaetze = encodeEinsatzBits();
                verordLeist.EinsatzIds = collectEinsatzIds();
                // As-needed entries carry no weekdays.
                verordLeist.Wochentage = 0;
            }



            // These fields are taken from the controls for every period.
            verordLeist.LeistungId =  leistungId;
            verordLeist.Dauer= durationPicker.getValue();
            verordLeist.Bemerkung =  remarkView.getText();

            verordLeist.AnzahlJeEinsatz = perOperationPicker.getValue();

            Integer mitarbeiterId = employeeSpinner.getNullableValue();
            verordLeist.MitarbeiterId= mitarbeiterId;

            // The stored duration becomes -1 when it equals the service's Zeitwert, so initContent
            // later shows the current default instead of a fixed copy; for example, Zeitwert 30
            // with a picked 30 stores -1, while a picked 45 stores 45.
            Leistung leist = AppServices.LeistungRepository.findByExtId(verordLeist.LeistungId);
            // -1 marks the default duration of the Leistung
            if (leist.Zeitwert == verordLeist.Dauer) {
                verordLeist.Dauer = -1;
            }

            verordLeist.setModified();


            // The entry is placed in the intent before the dates below are reassigned, so what the
            // caller receives depends on whether putExtra copies it at this point.
            returnIntent.putExtra("IN_PARAM_VERORD_LEIST", verordLeist);



            // The caller gets its multi-selection indices back, so it can apply this entry to each
            // of them.
            if (selectedIndices != null && selectedIndices.size() > 1) {
                    returnIntent.putExtra("OUT_PARAM_SELECTED_INDIZES", selectedIndices);

            }

            // The dates are set again from the pickers, replacing the MyDateTime copies made in
            // the one-off branch.
            verordLeist.AbDatum = fromDatePicker.getDate();
            verordLeist.BisDatum = toDatePicker.getDate();

            // When this date check triggers, a short warning appears and the activity stays open
            // with the entry already changed.
            if (verordLeist.BisDatum.after(verordLeist.AbDatum) && !verordLeist.BisDatum.isDateEmpty()) {
                String msg = getString(R.string.warnung_zeitraum);

                showToast(Toast.LENGTH_SHORT, msg);
                return false;
            }
        }

        // Also reached for non-OK results, which finish with an empty intent.
        finishWithResult(resultCode,returnIntent);
        return true;
    }


   /**
    * Collects the required-field errors of the four main controls, and then the count rules for
    * the selected period; an empty list means no rule failed.
    */
   @Override
   public final List getPflichtFelder() {

         MyArrayList errors = new MyArrayList<>();
         errors.addWithoutNull(leistungSpinner.getPflichtFeld());
         errors.addWithoutNull(periodSpinner.getPflichtFeld());
         errors.addWithoutNull(countPicker.getPflichtFeld());
         errors.addWithoutNull(everyXPeriodsPicker.getPflichtFeld());


       // The count read here is the picker value, before onConfirm rewrites it for weekly entries.
       int freqTyp = periodSpinner.getSelectedId();
       int anz =  countPicker.getValue();

       int anzEins = 0;

       // Every period needs at least one Einsatz.
       if (selectedEinsaetze.size() == 0) {
           errors.add(new PflichtFeld(getString(R.string.warn_auftrag_no_einsatz), 2, 0));
       }

       // Daily needs a count of at least the number of Einsätze; for example, a count of 1 with 2
       // Einsätze adds an error.
       if (freqTyp == VerordnungPeriode.Taeglich.Id) {
           anzEins = selectedEinsaetze.size();
           if (anz < anzEins) {

               errors.add(new PflichtFeld(getString(R.string.warn_auftrag_tomuch_einsatz), 2, 0));
           }
       }
       else if ((freqTyp == VerordnungPeriode.Woechentlich.Id)) {

           anzEins = selectedEinsaetze.size();

           // Weekly needs at least one weekday and a count of at least weekdays × Einsätze; for
           // example, 5 × 2 needs a count of 10 or more.
           if (selectedWeekdays.size() == 0) {
               errors.add(new PflichtFeld(getString(R.string.warn_auftrag_no_wochentag), 2, 0));
           }
           else {

               int nrEinEins = selectedEinsaetze.size();
               int woTags = selectedWeekdays.size();
               anzEins =woTags * nrEinEins;

               if (anz < anzEins) {
                   errors.add(new PflichtFeld(getString(R.string.warn_auftrag_tomuch_einsatz), 2, 0));
               }
           }
       }
       else if (freqTyp == VerordnungPeriode.Monatlich.Id) {
           // Monthly allows at most one Einsatz, whatever the count.
           if (selectedEinsaetze.size() > 1) {
               errors.add(new PflichtFeld(getString(R.string.warn_auftrag_one_einsatz), 2, 0));
           }
       }
       else if (freqTyp == VerordnungPeriode.NachBedarf.Id) {

           // As-needed uses the same rule as daily, and one-off has no extra rule here.
           anzEins = selectedEinsaetze.size();
           if (anz < anzEins) {

               errors.add(new PflichtFeld(getString(R.string.warn_auftrag_tomuch_einsatz), 2, 0));
           }
       }

       return errors;

    }




    /**
     * Copies verordLeist into the controls; it relies on the service, period and selection lists
     * already being set up by initContent.
     */
    public final void populateFields() {
        if (verordLeist != null) {

            durationPicker.setValue(0);

            Leistung leist = AppServices.LeistungRepository.findByExtId(verordLeist.LeistungId);


            durationPicker.setValue(verordLeist.Dauer);

            // With several lines selected, the spinner shows a shared placeholder with id 0
            // instead of the entry's service.
            boolean multiSelection = selectedIndices != null && selectedIndices.size() > 1;
            if (multiSelection) {
                leistungSpinner.setSelectedValue(0, getString(R.string.auftrag_edit_mehrere_leistung));
            } else {
                leistungSpinner.setSelectedValue(leist.externalId, leist.Bezeichnung);
            }


            // The period comes from the helper, not straight from verordLeist.Periode.
            VerordnungPeriode period = verordnungHelper.resolvePeriode(verordLeist);

            periodSpinner.setSelectedValue(period.Id, period.toString());

            int anz = 0;
            // Valid Verordnung lines show the approved values, and all other lines show the
            // ordered ones; applyPeriodValues writes them back into the fields that match the
            // status.
            if (verordnungHelper.isVerordnungArt() && verordnungHelper.isLeistungValid(verordLeist)) {
                anz = verordLeist.GenAnzahl;
            }
            else {
                anz = verordLeist.Anzahl;
            }
            countPicker.setValue(anz);

             anz = 0;
            if (verordnungHelper.isVerordnungArt() && verordnungHelper.isLeistungValid(verordLeist)) {
                anz = verordLeist.GenAlleXPerioden;
            }
            else {
                anz = verordLeist.AlleXPerioden;
            }
            everyXPeriodsPicker.setValue(anz);


            perOperationPicker.setValue(verordLeist.AnzahlJeEinsatz);


            Integer mitarbeiterId = verordLeist.MitarbeiterId;

            String text = AppServices.mitarbeiterFilter.getName(mitarbeiterId);
            employeeSpinner.setSelectedNullable(verordLeist.MitarbeiterId, text);

            // The switch can be changed only in MitAenderung status, and it starts out reflecting
            // whether the helper sees the line as valid.
            approvedSwitch.setEnabled(status == VerordnungStatus.MitAenderung);
            approvedSwitch.setCheckedInternal(verordnungHelper.isLeistungValid(verordLeist), false);

            remarkView.setText(verordLeist.Bemerkung);

            fromDatePicker.setDate(verordLeist.AbDatum);
            toDatePicker.setDate(verordLeist.BisDatum);

            // Called again after the period is set, so the controls match the stored period.
            updateVisibility();

        }
    }





    /**
     * Handles picker requests from the child controls: the period spinner and the service spinner
     * are handled here, and every other type goes to the base class.
     */
    @Override
    public final void onChildAction(int type, View src, int current) {
        // Type 1001 doubles as the request code, so handleActivityResult matches the result
        // through periodSpinner.dataType.
        if (type == 1001) {

            Intent intent = new Intent(this, ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", type);
            intent.putExtra("IN_SELECTED_ELEMENT_INT", current);
            intent.putExtra("IN_PARAM_DATA_ARRAY", periodChoices);
            // This second put replaces the list type set above with the same value 1001.
            intent.putExtra("CHOOSE_LIST_TYPE", 1001);
            startActivityWithRequestCode(type, intent);
            return;
        }
        // The service picker gets the start date and a mode taken from the kind, and returns under
        // request code 1003.
        if (type == 6) {
            Intent intent = new Intent(this, ChooseLeistung.class);
            intent.putExtra("IN_PARAM_LEISTUNG_INDEX", 0);
            intent.putExtra("IN_PARAM_MODE", artType.getLeistChooseMode());
            intent.putExtra("IN_PARAM_DATE", fromDatePicker.getDate());
            startActivityWithRequestCode(1003, intent);
            return;
        }
        // Other control types, such as the employee spinner's, are handled by the base activity.
        super.onChildAction(type, src, current);
    }






    /**
     * Toggles one weekday index or Einsatz id in the matching selection list: an entry found for
     * objId is removed, otherwise a new one is added. Returns true only when something was added.
     */
    public static boolean toggleSelection(AuftragEditLeistungEdit activ, int objId, boolean isWeekday) {
        boolean result = false;

        if (isWeekday) {
            StringValue strVal = (StringValue)activ.selectedWeekdays.find(objId);
            if (strVal != null) {
                activ.selectedWeekdays.remove(strVal);
            }
            else {
                strVal = new StringValue("", objId);
                activ.selectedWeekdays.add(strVal);
                result = true;
            }
        }
        else {


            StringValue strVal = (StringValue)activ.selectedEinsaetze.find(objId);
            if (strVal != null) {
                activ.selectedEinsaetze.remove(strVal);
            }
            else {
                strVal = new StringValue("", objId);
                activ.selectedEinsaetze.add(strVal);
                result = true;
            }
        }

        // Every toggle marks the form modified, whether it adds or removes.
        activ.setModified(true);
        return result;
    }
}
