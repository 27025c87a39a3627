/*
 * Edits one vaccination of a client with its date, doctor, remark and two child lists, vaccination
 * types and vaccines. initContent loads the record from the repository or from the stored draft.
 * onPause and bind write the draft back. The type and vaccine editors started by openArtEditor and
 * openImpfstoffEditor change it and return under request codes 1002 and 1003, after which the
 * draft is reread and the lists redrawn. onConfirm requires at least one type, saves the
 * vaccination and then each child linked by its externalId, and drops the draft on both apply and
 * cancel.
 */
package de.peltevia.vivendimobil.gui.impfung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.ImpfungKlientArt;
import de.peltevia.vivendimobil.data.classes.ImpfungKlientImpfstoff;
import de.peltevia.vivendimobil.data.classes.KlientImpfung;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.ImpfungEditCallbacks;
import unnamed.ImpfungEditSpeedDialListener;
import unnamed.ImpfungListAdapter;
import unnamed.ImpfungArtenAdapter;
import unnamed.ImpfungSpeedDialListener;
import unnamed.AppContext;
import unnamed.PathUtils2;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.BaseDao;
import unnamed.ViewBinder;

/**
 * Editor for one vaccination of a client. The vaccination is kept as a draft under "SAVED_IMPFUNG"
 * so the type and vaccine sub-editors (ImpfungEditArten, ImpfungEditImpfstoffe) can read it,
 * change it and write it back. It is written to the database only in onConfirm().
 */
public class ImpfungEdit extends BaseActivity implements ViewBinder {

    public static final int defaultCode = 0;

    public LinearLayout impfstoffeContainer;
    public LinearLayout artenContainer;

    public SpeedDialView addImpfstoffDial;
    public SpeedDialView addArtenDial;

    public LabelDatePicker datePicker;
    public LabelSpinner doctorSpinner;
    public LabelTextPicker otherDoctorPicker;
    public BemerkungView remarkView;

    public ImpfungArtenAdapter artenAdapter;
    public ImpfungListAdapter impfstoffeAdapter;

    /**
     * Working copies of the two child lists, filled in initContent from the loaded record.
     * copyFromViews puts these same objects into impfung, and refreshLists redraws from them, not
     * from impfung.
     */
    public final MyArrayList<ImpfungKlientArt> artenList = new MyArrayList<>();
    public final MyArrayList<ImpfungKlientImpfstoff> impfstoffeList = new MyArrayList<>();

    /**
     * The record being edited; null until restoreState or initContent sets it, and refreshLists
     * does nothing while it is null.
     */
    public KlientImpfung impfung;

    /**
     * On recreation the draft stored by onPause is read back instead of reloading from the
     * repository, so unsaved edits are kept.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        impfung = AppServices.hashFilter.getTypedValue("SAVED_IMPFUNG", KlientImpfung.class);
        final String subTitle = getString(R.string.impfungen);
        setTitleAndSubtitleText(klient.toNameVorname(), subTitle);
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void initContent() {
        if (klient != null) {
            final String subTitle = getString(R.string.impfungen);
            setTitleAndSubtitleText(klient.toNameVorname(), subTitle);

            // A fresh start loads by the id extra, which is -1 when the extra is missing; a
            // recreation uses the stored draft so unsaved edits are not lost.
            if (savedState == null) {
                final int extraId = getIntent().getIntExtra("IN_PARAM_IMPFUNG_ID", -1);
                impfung = AppServices.klientImpfungRepo.getKlientImpfungWithDetails(extraId);
            } else {
                impfung = AppServices.hashFilter.getTypedValue("SAVED_IMPFUNG", KlientImpfung.class);
            }

            // When no record is found, for example when opened without an id, a blank one is
            // created, bound to the client by its externalId and dated from getTagesBeginn of the
            // current time.
            if (impfung == null) {
                impfung = new KlientImpfung();
                impfung.Systemzeit = MyDateTime.getCurrentDateTime();
                impfung.Datum = MyDateTime.getTagesBeginn(impfung.Systemzeit);
                impfung.KlientId = klient.externalId;
                impfung.ModFlag = 2;
            }

            datePicker.setDate(impfung.Datum);
            remarkView.setText(impfung.Bemerkung);
            // ArztId null means the doctor is not a contact: the spinner shows the other-doctor
            // entry with id -1 and the free-text name is shown. A known id shows the contact's
            // name and hides the text field. If that contact is not found, neither control is
            // changed here.
            if (impfung.ArztId != null) {
                final Person contact = AppServices.kontaktFilter.findContactByPersonId(impfung.KlientId, impfung.ArztId);
                if (contact != null) {
                    doctorSpinner.setSelectedValue(impfung.ArztId, contact.toNameVorname());
                    otherDoctorPicker.setText("");
                    otherDoctorPicker.setVisibility(View.GONE);
                }
            } else {
                doctorSpinner.setSelectedValue(-1, getString(R.string.impfung_sonstiger_arzt));
                otherDoctorPicker.setVisibility(View.VISIBLE);
                otherDoctorPicker.setText(impfung.ArztName);
            }

            // Children are appended to the editor's lists, which are not cleared first.
            final MyArrayList<ImpfungKlientImpfstoff> impfstoffList = impfung.ImpfungStoffe;
            impfstoffeList.addAll(impfstoffList);

            final MyArrayList<ImpfungKlientArt> artenList = impfung.ImpfungArten;
            this.artenList.addAll(artenList);

            // Publishes the loaded or new record as the draft the sub-editors read.
            AppServices.hashFilter.setValue("SAVED_IMPFUNG", impfung);

            refreshLists();
        }

        // Fields are editable only when the screen is not read-only and the vaccinations module
        // allows editing. This runs even when no client was found.
        final boolean enabled = AppContext.vaccinationsModule.canEdit();

        datePicker.setEnabled(!readOnly && enabled);
        doctorSpinner.setEnabled(!readOnly && enabled);
        otherDoctorPicker.setEnabled(!readOnly && enabled);
        remarkView.setEnabled(!readOnly && enabled);
        impfstoffeContainer.setEnabled(!readOnly && enabled);
        artenContainer.setEnabled(!readOnly && enabled);
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, but every result, cancelled ones included, is still
        // passed to onActivityResult at the end.
        if(resultCode == Activity.RESULT_OK) {
            // 1000 carries the chosen doctor. A real id hides and clears the free-text name; -1,
            // the other-doctor entry, shows it. For example, choosing id 12 leaves ArztName empty
            // on the next copyFromViews.
            if (requestCode == 1000) {
                final int doctorId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                final String doctorText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                doctorSpinner.setSelectedValue(doctorId, doctorText);
                if(doctorId != -1){
                    otherDoctorPicker.setVisibility(View.GONE);
                    otherDoctorPicker.setText("");
                }
                else{
                    otherDoctorPicker.setVisibility(View.VISIBLE);
                }
            }else if(requestCode == 1001){
                final String newText = data.getStringExtra("IN_PARAM_TEXT");
                remarkView.setText(newText);
            }else if(requestCode == 1002 || requestCode == 1003){

                impfung = AppServices.hashFilter.getTypedValue("SAVED_IMPFUNG", KlientImpfung.class);

                refreshLists();
            }
        }

        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates each adapter once, with this activity as actionListener. It then replaces the
     * adapter items with the editor's lists and switches each card between its list and its empty
     * placeholder.
     */
    public final void refreshLists(){
        if (impfung != null) {

            if (artenAdapter == null) {
                artenAdapter = new ImpfungArtenAdapter(this, this, R.layout.klient_impfung_edit, artenContainer);
                artenAdapter.actionListener = this;
            }

            if (impfstoffeAdapter == null) {
                impfstoffeAdapter = new ImpfungListAdapter(this, this, R.layout.klient_impfung_edit, impfstoffeContainer);
                impfstoffeAdapter.actionListener = this;
            }

            // Clearing before addAll replaces the whole content, so removed entries disappear.
            artenAdapter.items.clear();
            artenAdapter.items.addAll(artenList);
            artenAdapter.commitNewItem();
            impfstoffeAdapter.items.clear();
            impfstoffeAdapter.items.addAll(impfstoffeList);
            impfstoffeAdapter.commitNewItem();

            // A count of zero shows the placeholder and hides the list. onConfirm uses this same
            // adapter count to demand at least one type.
            if (artenAdapter.getCount() <= 0) {
                setViewVisibility(R.id.empty_impfarten, View.VISIBLE);
                setViewVisibility(R.id.impfungen_edit_list, View.GONE);
            } else {
                setViewVisibility(R.id.empty_impfarten, View.GONE);
                setViewVisibility(R.id.impfungen_edit_list, View.VISIBLE);
            }

            if (impfstoffeAdapter.getCount() <= 0) {
                setViewVisibility(R.id.empty_impfstoffe, View.VISIBLE);
                setViewVisibility(R.id.impfstoffe_edit_list, View.GONE);
            } else {
                setViewVisibility(R.id.empty_impfstoffe, View.GONE);
                setViewVisibility(R.id.impfstoffe_edit_list, View.VISIBLE);
            }
        }
    }

    /**
     * Moves the view values into the draft, stamped with the current time and the Handzeichen from
     * hashFilter. Spinner id -1 becomes ArztId null, while an id such as 7 stays 7. ArztName is
     * taken from the text field in both cases. The child lists are assigned by reference, so later
     * changes to artenList and impfstoffeList show in impfung too.
     */
    public final void copyFromViews() {
        impfung.Systemzeit = MyDateTime.getCurrentDateTime();
        impfung.Datum = datePicker.getDate();
        impfung.ArztId = doctorSpinner.getSelectedId() != -1 ? doctorSpinner.getSelectedId() : null;
        impfung.ArztName = otherDoctorPicker.getText();
        impfung.Bemerkung = remarkView.getText();
        impfung.Hdz = AppServices.hashFilter.getHandzeichen();
        impfung.ImpfungStoffe = impfstoffeList;
        impfung.ImpfungArten = artenList;
    }

    /**
     * Any resultCode other than RESULT_OK skips validation and saving but still drops the draft.
     * On apply, an empty type list shows a warning and returns false, which keeps the editor open
     * with the draft intact.
     */
    @Override
    public final boolean onConfirm() {
        final Intent result = new Intent();

        if (resultCode == Activity.RESULT_OK) {
            if (artenAdapter.getCount() <= 0) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.ernaehrung_edit_negative_title);
                builder.setMessage(R.string.impfung_warning_message);
                PathUtils2.showConfirmDialog(null, builder, R.string.ok);
                return false;
            }

            // Copying first makes the saved record current. After it, impfung.ImpfungArten and
            // ImpfungStoffe are the editor's own lists, which the loops below walk.
            copyFromViews();
            impfung.setModified();
            // The vaccination is saved before its children, and its externalId is read only
            // afterwards, so each child gets the id the saved record holds.
            AppServices.klientImpfungRepo.saveRecord(impfung, true);

            // link the children to the saved vaccination and store them
            BaseDao dao = AppServices.booleanTwentyThird;
            final Integer impfungId = impfung.externalId;
            for (ImpfungKlientArt art : impfung.ImpfungArten) {
                art.KlientImpfung = impfungId;
                dao.saveRecord(art, false);
            }

            dao = AppServices.booleanTwentyFourth;
            final Integer impfungId1 = impfung.externalId;
            for (ImpfungKlientImpfstoff impfstoff : impfung.ImpfungStoffe) {
                impfstoff.KlientImpfung = impfungId1;
                dao.saveRecord(impfstoff, false);
            }
        }
        // Dropped whether the edit was applied or cancelled.
        AppServices.hashFilter.removeValue("SAVED_IMPFUNG");

        finishWithResult(resultCode, result);
        return true;
    }

    /**
     * Builds the views and listeners. A fresh start removes any draft before super.onCreate runs,
     * while a recreation keeps it for restoreState and initContent. The client comes from
     * IN_PARAM_KLIENT_ID, which is 0 when the extra is missing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            AppServices.hashFilter.removeValue("SAVED_IMPFUNG");
        }
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_impfung_edit);

        final int idKlient = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
        klient = AppServices.contactFilter.findByExtId(idKlient);

        datePicker = findViewById(R.id.klient_impfung_edit_datum);
        // Initial date only; initContent sets the record's date.
        datePicker.setDate(MyDateTime.getCurrentDateTime());
        final PositiveButtonClickDispatcher dateListener = new PositiveButtonClickDispatcher(this, 8);
        datePicker.datePickerListener = this;
        datePicker.positiveButtonListener = dateListener;
        bindLayoutField(datePicker, LayoutFeldType.ImpfungDatum, null);

        doctorSpinner = findViewById(R.id.klient_impfung_edit_arzt);
        doctorSpinner.setDataType(79);
        doctorSpinner.setOnShowChooseListActivity(new ImpfungEditCallbacks(this));
        bindLayoutField(doctorSpinner, LayoutFeldType.ImpfungArzt, null);

        otherDoctorPicker = findViewById(R.id.klient_impfung_edit_azrt_sonstige);
        bindLayoutField(otherDoctorPicker, LayoutFeldType.ImpfungArztTextfeld, null);

        remarkView = findViewById(R.id.klient_impfung_edit_bemerkung);
        remarkView.configure(0, 255, getString(R.string.impfung_bemerkung_header), getString(R.string.impfung_bemerkung_eingabe));
        remarkView.setOnShowBemerkungActivity(new ImpfungEditCallbacks(this));
        bindLayoutField(remarkView, LayoutFeldType.ImpfungBemerkung, null);

        artenContainer = findViewById(R.id.impfungen_edit_list);
        impfstoffeContainer = findViewById(R.id.impfstoffe_edit_list);

        addArtenDial = findViewById(R.id.buttonAddImpfung);
        addArtenDial.getMainFab().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(Global.appContext,R.color.colorFloatingActionIconTint)));
        addArtenDial.setOnChangeListener(new ImpfungEditSpeedDialListener(this));

        addImpfstoffDial = findViewById(R.id.buttonAddImpfstoff);
        addImpfstoffDial.getMainFab().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(Global.appContext,R.color.colorFloatingActionIconTint)));
        addImpfstoffDial.setOnChangeListener(new ImpfungSpeedDialListener(this));

        // Read-only mode hides both add buttons and sets up no cancel and apply buttons.
        if(readOnly) {
            addArtenDial.setVisibility(View.GONE);
            addImpfstoffDial.setVisibility(View.GONE);
        } else {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        LabelHeader header = findViewById(R.id.impfung_header);
        bindLayoutField(header, LayoutFeldType.ImpfungImpfarten, null);

        header = findViewById(R.id.impfstoff_header);
        bindLayoutField(header, LayoutFeldType.ImpfungImpfstoffe, null);

        setContainerState(R.id.klient_impfung_edit_allgemein_card, false);
        setContainerState(R.id.klient_impfung_edit_impfungen_card, false);
        setContainerState(R.id.klient_impfung_edit_impfstoffe_card, false);
    }

    /**
     * Stores the current view values as the draft on every pause, including when a chooser or
     * sub-editor starts on top. The sub-editor then reads and extends up-to-date data, and a
     * recreation can restore it.
     */
    @Override
    public final void onPause() {
        copyFromViews();
        AppServices.hashFilter.setValue("SAVED_IMPFUNG", impfung);
        super.onPause();
    }

    /**
     * An ImpfungKlientArt or ImpfungKlientImpfstoff is removed from its list and the draft stored
     * again. Any other object only triggers a redraw.
     */
    @Override
    public final void bind(View view, Object clickListener) {
        if (clickListener instanceof ImpfungKlientArt) {
            final ImpfungKlientArt klientArt = (ImpfungKlientArt) clickListener;
            artenList.remove(klientArt);
            copyFromViews();
            AppServices.hashFilter.setValue("SAVED_IMPFUNG", impfung);
        }
        else if(clickListener instanceof ImpfungKlientImpfstoff){
            final ImpfungKlientImpfstoff impfstoffe = (ImpfungKlientImpfstoff) clickListener;

            impfstoffeList.remove(impfstoffe);
            copyFromViews();
            AppServices.hashFilter.setValue("SAVED_IMPFUNG", impfung);
        }
        refreshLists();
    }

    /**
     * Starts the type editor under request code 1002 with the read-only flag and client id. A
     * non-null position passes that adapter item's externalId as IN_PARAM_IMPFUNG_ID; a null
     * position or a missing item opens a new entry. Nothing happens before refreshLists has
     * created the adapter.
     */
    public static void openArtEditor(ImpfungEdit act, Integer position){

        if(act.artenAdapter != null) {
            Intent intent = new Intent(act, ImpfungEditArten.class);
            intent.putExtra("IN_PARAM_READONLY", act.readOnly);
            intent.putExtra("IN_PARAM_KLIENT_ID", act.klient.externalId);

            if (position != null)
            {
                final ImpfungKlientArt klientArt = (ImpfungKlientArt) act.artenAdapter.getItem(position);
                if (klientArt != null) {
                    intent.putExtra("IN_PARAM_IMPFUNG_ID", klientArt.externalId);
                }
            }

            act.startActivityWithRequestCode(1002, intent);
        }
    }

    /**
     * Works like openArtEditor for vaccines, under request code 1003, passing the vaccine's
     * externalId.
     */
    public static void openImpfstoffEditor(ImpfungEdit act, Integer position){

        if(act.impfstoffeAdapter != null) {
            Intent intent = new Intent(act, ImpfungEditImpfstoffe.class);
            intent.putExtra("IN_PARAM_READONLY", act.readOnly);
            intent.putExtra("IN_PARAM_KLIENT_ID", act.klient.externalId);

            if (position != null)
            {
                final ImpfungKlientImpfstoff klientImpfstoff = (ImpfungKlientImpfstoff) act.impfstoffeAdapter.getItem(position);
                if(klientImpfstoff != null) {
                    intent.putExtra("IN_PARAM_IMPFUNG_ID", klientImpfstoff.externalId);
                }
            }

            act.startActivityWithRequestCode(1003, intent);
        }
    }
}
