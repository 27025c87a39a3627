/*
 * Edits one contact record (Kontakt) in an Android activity: a contact passed in whole, one looked
 * up by external id, or a new one. onCreate finds and configures every control, binds each to its
 * layout field, and hides cards according to module rights and the two intent flags for
 * Mitarbeiter and Bezugsmitarbeiter. initContent then loads the contact, fills the controls and
 * sets which ones are enabled. The Beziehung, Funktion and Merkmale pickers and the text dialogs
 * start child activities, whose request codes come back through onActivityResultReceived.
 * onConfirm copies the controls into the contact, saves it when it was loaded by id, and returns
 * it in the result intent.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppHelper;
import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.KontaktEditHinweisListener;
import unnamed.KontaktRemarkListener;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.ResourceFilterOptions;
import unnamed.TextFormatUtils;

/**
 * All controls are public fields that onCreate assigns from R.layout.kontakt_edit, and every later
 * method reads them, so none of those methods may run before onCreate. The one field that can stay
 * null afterwards is geburtsdatumPicker, which is never looked up for Mitarbeiter.
 */
public class KontaktEdit extends BaseActivity {
    /**
     * Assigned only in the non-Mitarbeiter branch of onCreate, so it is null when isMitarbeiter is
     * true. initContent and onConfirm therefore touch it only behind a !isMitarbeiter check.
     */
    public LabelDatePicker geburtsdatumPicker;

    /**
     * A Beziehung id counts as chosen only when it is greater than this. At 0 or below, the
     * Merkmale filter loop is skipped and the check list opens empty. The Funktion filter loops
     * are skipped the same way.
     */
    public static final int NO_SELECTION = 0;

    public LabelSpinner anredeSpinner;
    public LabelTextPicker titelPicker;

    public LabelSpinner beziehungSpinner;

    public LabelSpinner funktionSpinner;

    /**
     * Its filterId doubles as the request code for the Merkmale check list. On confirm, its
     * checked ids become bit positions in Kontakt.Merkmale.
     */
    public CheckedItemsView merkmaleView;
    public LabelTextPicker aktenzeichenPicker;
    public LabelTextPicker amtsgerichtPicker;
    public LabelTextPicker ueberpruefungPicker;

    public LabelTextPicker vornamePicker;
    public LabelTextPicker namePicker;
    public LabelTextPicker strassePicker;
    public LabelTextPicker plzPicker;
    public LabelTextPicker ortPicker;
    public LabelTextPicker telefonPicker;
    public LabelTextPicker telefon2Picker;
    public LabelTextPicker faxPicker;
    public LabelTextPicker mobilPicker;
    public LabelTextPicker emailPicker;

    public LabelTextPicker strasse2Picker;
    public LabelTextPicker plz2Picker;
    public LabelTextPicker ort2Picker;
    public LabelTextPicker telefon3Picker;
    public LabelTextPicker telefon4Picker;
    public LabelTextPicker fax2Picker;
    public LabelTextPicker mobil2Picker;
    public LabelTextPicker email2Picker;

    /**
     * Assigned in onCreate. beschlossenPicker and the two Zuordnung dates are enabled by the
     * contact assignment right, not by the contact right.
     */
    public LabelDatePicker beschlossenPicker = null;
    public LabelDatePicker abDatumPicker = null;
    public LabelDatePicker bisDatumPicker = null;

    /**
     * Each of the four Hausnotruf switches maps to one bit of Kontakt.Hausnotruf and to one label
     * in R.array.hausnotruf, through the same Kontakt.HNR constant.
     */
    public LabelSwitch schluesselSwitch;
    public LabelSwitch einsetzbarSwitch;
    public LabelSwitch infoSwitch;
    public LabelSwitch notrufSwitch;

    /**
     * Results arriving with code 2001 replace the Bemerkung text, and code 2002 replaces the
     * Hinweis text. onConfirm stores empty text from either view as null.
     */
    public BemerkungView bemerkungView;
    public BemerkungView hinweisView;

    public LabelSpinner geschlechtSpinner;

    /**
     * Each info button calls openInfoDialog with its own request code: 3000 to 3003 for the first
     * address and 3004 to 3007 for the second. The info texts are kept directly in
     * kontakt.Adresse1 and kontakt.Adresse2, not in any control.
     */
    public MyImageButton btnTelefonInfo;
    public MyImageButton btnTelefon2Info;
    public MyImageButton btnMobilInfo;
    public MyImageButton btnFaxInfo;
    public MyImageButton btnTelefon3Info;
    public MyImageButton btnTelefon4Info;
    public MyImageButton btnFax2Info;
    public MyImageButton btnMobil2Info;

    /**
     * Set in initContent. It is null only when a lookup by IN_PARAM_KONTAKT_ID finds nothing; then
     * the form stays unfilled and the basic and address fields are disabled.
     */
    public Kontakt kontakt = null;
    /**
     * Both flags are read from the launching intent in onCreate and default to false when the
     * extras are absent. They steer card visibility, required fields, the Beziehung list source
     * and which controls are enabled.
     */
    public boolean isMitarbeiter = false;
    public boolean isAddBezugsmitarbeiter = false;

    @Override
    public final String getFabDescription() {
        return getString(R.string.access_add_contact);
    }

    /**
     * Opens ChooseBemerkung to edit a text field. Read-only here follows the contact assignment
     * right, not the activity's readOnly flag as in openInfoDialog. len caps the text length, and
     * the edited text returns to activity under requestCode.
     */
    public static void startBemerkungEdit(KontaktEdit activity, int type, String text, int requestCode, int len, String header) {

        Intent myIntent = new Intent(activity, ChooseBemerkung.class);
        myIntent.putExtra("IN_PARAM_TYPE", type);
        myIntent.putExtra("IN_PARAM_TEXT", text);
        myIntent.putExtra("IN_PARAM_HEADER", header);
        myIntent.putExtra("IN_PARAM_READONLY", !AppContext.contactAssignmentModule.canEdit());
        myIntent.putExtra("IN_PARAM_MAX_LENGTH", len);
        activity.startActivityWithRequestCode(requestCode, myIntent);
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before any findViewById below, because every control is looked up in this
        // layout.
        setContentLayout(R.layout.kontakt_edit);

        // Starts with the new-contact title. initContent switches to the edit title only when a
        // contact is found by id.
        setTitleOnly(getString(R.string.kontakt_edit_new));
        setBottomButtons(R.string.cancel, R.string.apply);

        // Anrede

        titelPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_titel);
        // Each text picker reports edits to controlChangeListener and gets its input class and
        // maximum length through applyInputType. Titel and Vorname allow 50 characters.
        titelPicker.setOnTextChangedListener(controlChangeListener);
        titelPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);

        bindLayoutField(titelPicker, LayoutFeldType.KontaktAnrede, null);

        vornamePicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_vorname);
        vornamePicker.setOnTextChangedListener(controlChangeListener);
        vornamePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);

        bindLayoutField(vornamePicker, LayoutFeldType.KontaktVorname, null);

        namePicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_name);
        // Name is the only field marked required in every mode, which matches getPflichtFelder
        // always including namePicker. It allows 70 characters, like street and town.
        namePicker.setRequiredField();
        namePicker.setOnTextChangedListener(controlChangeListener);
        namePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);

        bindLayoutField(namePicker, LayoutFeldType.KontaktName, null);

        geschlechtSpinner = ((LabelSpinner) findViewById(R.id.kontakt_edit_geschlecht));
        geschlechtSpinner.setDataType(71);
        geschlechtSpinner.setOnShowChooseListActivity(this);
        // Gender starts at Neutral. A later Anrede choice overwrites it through
        // geschlechtFilter.getGender in onActivityResultReceived.
        geschlechtSpinner.setSelectedValue(GeschlechtEnum.Neutral.Id, GeschlechtEnum.Neutral.toString());

        // Adresse

        strassePicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_strasse);
        strassePicker.setOnTextChangedListener(controlChangeListener);
        strassePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);

        // Address fields are bound with bindLayoutFieldIfEnabled and a DeviceConfig option: KtAdr1
        // for the first address and KtAdr2 for the second. Name fields use bindLayoutField without
        // any option.
        bindLayoutFieldIfEnabled(strassePicker, LayoutFeldType.KontaktAdresseStrasse, DeviceConfig.KtAdr1);

        ortPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_ort);
        ortPicker.setOnTextChangedListener(controlChangeListener);
        ortPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);

        bindLayoutFieldIfEnabled(ortPicker, LayoutFeldType.KontaktAdresseOrt, DeviceConfig.KtAdr1);

        plzPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_plz);
        plzPicker.setOnTextChangedListener(controlChangeListener);
        // Postal codes take only the number input class and at most 5 characters, here and for the
        // second address.
        plzPicker.applyInputType(InputType.TYPE_CLASS_NUMBER, 5, false);

        bindLayoutFieldIfEnabled(plzPicker, LayoutFeldType.KontaktAdressePlz, DeviceConfig.KtAdr1);

        // Adresse 2

        strasse2Picker = (LabelTextPicker) findViewById(R.id.kontakt_edit_strasse2);
        strasse2Picker.setOnTextChangedListener(controlChangeListener);
        strasse2Picker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);

        bindLayoutFieldIfEnabled(strasse2Picker, LayoutFeldType.KontaktAdresse2Strasse, DeviceConfig.KtAdr2);

        ort2Picker = (LabelTextPicker) findViewById(R.id.kontakt_edit_ort2);
        ort2Picker.setOnTextChangedListener(controlChangeListener);
        ort2Picker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);

        bindLayoutFieldIfEnabled(ort2Picker, LayoutFeldType.KontaktAdresse2Ort, DeviceConfig.KtAdr2);

        plz2Picker = (LabelTextPicker) findViewById(R.id.kontakt_edit_plz2);
        plz2Picker.setOnTextChangedListener(controlChangeListener);
        plz2Picker.applyInputType(InputType.TYPE_CLASS_NUMBER, 5, false);

        bindLayoutFieldIfEnabled(plz2Picker, LayoutFeldType.KontaktAdresse2Plz, DeviceConfig.KtAdr2);

        anredeSpinner = ((LabelSpinner) findViewById(R.id.kontakt_edit_anrede));
        // onActivityResultReceived recognises this spinner's returning chooser by comparing the
        // request code with its dataType.
        anredeSpinner.setDataType(GlobalInit.GlobalInitType.ANREDE);
        anredeSpinner.setOnShowChooseListActivity(this);

        bindLayoutField(anredeSpinner, LayoutFeldType.KontaktAnrede, null);

        // Beziehung
        beziehungSpinner = ((LabelSpinner) findViewById(R.id.kontakt_edit_beziehung));
        beziehungSpinner.setDataType(GlobalInit.GlobalInitType.BEZIEHUNG);
        beziehungSpinner.setOnShowChooseListActivity(this);

        bindLayoutField(beziehungSpinner, LayoutFeldType.KontaktBeziehung, null);

        // Funktion
        funktionSpinner = ((LabelSpinner) findViewById(R.id.kontakt_edit_funktion));
        // Its choice list is built in onChildAction from the chosen Beziehung and gender, so both
        // should be set before this spinner is opened.
        funktionSpinner.setDataType(GlobalInit.GlobalInitType.PERSONEN_FUNKTIONEN);
        funktionSpinner.setOnShowChooseListActivity(this);

        bindLayoutField(funktionSpinner, LayoutFeldType.KontaktFunktion, null);

        // Telefon

        telefonPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_telefon);
        // Phone, second phone, fax and mobile numbers use the phone input class with 40
        // characters. E-mail fields use plain text with 255.
        telefonPicker.applyInputType(InputType.TYPE_CLASS_PHONE, 40, true);
        telefonPicker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(telefonPicker, LayoutFeldType.KontaktAdresseTel1, DeviceConfig.KtAdr1Tel1);

        btnTelefonInfo = (MyImageButton) findViewById(R.id.kontakt_edit_telefon_info);
        btnTelefonInfo.setOnClickListener(clickListener);

        // Each info button has its own DeviceConfig option, separate from the option of the number
        // it belongs to.
        bindLayoutFieldIfEnabled(btnTelefonInfo, LayoutFeldType.KontaktAdresseTel1Info, DeviceConfig.KtAdr1Tel1Info);

        telefon2Picker = (LabelTextPicker) findViewById(R.id.kontakt_edit_telefon2);
        telefon2Picker.applyInputType(InputType.TYPE_CLASS_PHONE, 40, true);
        telefon2Picker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(telefon2Picker, LayoutFeldType.KontaktAdresseTel2, DeviceConfig.KtAdr1Tel2);

        btnTelefon2Info = (MyImageButton) findViewById(R.id.kontakt_edit_telefon2_info);
        btnTelefon2Info.setOnClickListener(clickListener);

        bindLayoutFieldIfEnabled(btnTelefon2Info, LayoutFeldType.KontaktAdresseTel2Info, DeviceConfig.KtAdr1Tel2Info);

        faxPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_fax);
        faxPicker.applyInputType(InputType.TYPE_CLASS_PHONE, 40, true);
        faxPicker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(faxPicker, LayoutFeldType.KontaktAdresseFax, DeviceConfig.KtAdr1Fax);

        btnFaxInfo = (MyImageButton) findViewById(R.id.kontakt_edit_fax_info);
        btnFaxInfo.setOnClickListener(clickListener);

        bindLayoutFieldIfEnabled(btnFaxInfo, LayoutFeldType.KontaktAdresseFaxInfo, DeviceConfig.KtAdr1FaxInfo);

        mobilPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_mobilphone);
        mobilPicker.applyInputType(InputType.TYPE_CLASS_PHONE, 40, true);
        mobilPicker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(mobilPicker, LayoutFeldType.KontaktAdresseMobil, DeviceConfig.KtAdr1Mobil);

        btnMobilInfo = (MyImageButton) findViewById(R.id.kontakt_edit_mobil_info);
        btnMobilInfo.setOnClickListener(clickListener);

        bindLayoutFieldIfEnabled(btnMobilInfo, LayoutFeldType.KontaktAdresseMobilInfo, DeviceConfig.KtAdr1MobilInfo);

        emailPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_email);
        emailPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 255, true);
        emailPicker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(emailPicker, LayoutFeldType.KontaktAdresseEmail, DeviceConfig.KtAdr1Email);

        // Telefon Adresse 2
        telefon3Picker = (LabelTextPicker) findViewById(R.id.kontakt_edit_telefon3);
        telefon3Picker.applyInputType(InputType.TYPE_CLASS_PHONE, 40, true);
        telefon3Picker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(telefon3Picker, LayoutFeldType.KontaktAdresse2Tel1, DeviceConfig.KtAdr2Tel1);

        btnTelefon3Info = (MyImageButton) findViewById(R.id.kontakt_edit_telefon3_info);
        btnTelefon3Info.setOnClickListener(clickListener);

        bindLayoutFieldIfEnabled(btnTelefon3Info, LayoutFeldType.KontaktAdresse2Tel1Info, DeviceConfig.KtAdr2Tel1Info);

        telefon4Picker = (LabelTextPicker) findViewById(R.id.kontakt_edit_telefon4);
        telefon4Picker.applyInputType(InputType.TYPE_CLASS_PHONE, 40, true);
        telefon4Picker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(telefon4Picker, LayoutFeldType.KontaktAdresse2Tel2, DeviceConfig.KtAdr2Tel2);

        btnTelefon4Info = (MyImageButton) findViewById(R.id.kontakt_edit_telefon4_info);
        btnTelefon4Info.setOnClickListener(clickListener);

        bindLayoutFieldIfEnabled(btnTelefon4Info, LayoutFeldType.KontaktAdresse2Tel2Info, DeviceConfig.KtAdr2Tel2Info);

        fax2Picker = (LabelTextPicker) findViewById(R.id.kontakt_edit_fax2);
        fax2Picker.applyInputType(InputType.TYPE_CLASS_PHONE, 40, true);
        fax2Picker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(fax2Picker, LayoutFeldType.KontaktAdresse2Fax, DeviceConfig.KtAdr2Fax);

        btnFax2Info = (MyImageButton) findViewById(R.id.kontakt_edit_fax2_info);
        btnFax2Info.setOnClickListener(clickListener);

        bindLayoutFieldIfEnabled(btnFax2Info, LayoutFeldType.KontaktAdresse2FaxInfo, DeviceConfig.KtAdr2FaxInfo);

        mobil2Picker = (LabelTextPicker) findViewById(R.id.kontakt_edit_mobilphone2);
        mobil2Picker.applyInputType(InputType.TYPE_CLASS_PHONE, 40, true);
        mobil2Picker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(mobil2Picker, LayoutFeldType.KontaktAdresse2Mobil, DeviceConfig.KtAdr2Mobil);

        btnMobil2Info = (MyImageButton) findViewById(R.id.kontakt_edit_mobil2_info);
        btnMobil2Info.setOnClickListener(clickListener);

        bindLayoutFieldIfEnabled(btnMobil2Info, LayoutFeldType.KontaktAdresse2MobilInfo, DeviceConfig.KtAdr2MobilInfo);

        email2Picker = (LabelTextPicker) findViewById(R.id.kontakt_edit_email2);
        email2Picker.applyInputType(InputType.TYPE_CLASS_TEXT, 255, true);
        email2Picker.setOnTextChangedListener(controlChangeListener);

        bindLayoutFieldIfEnabled(email2Picker, LayoutFeldType.KontaktAdresse2Email, DeviceConfig.KtAdr2Email);

        abDatumPicker = (LabelDatePicker) findViewById(R.id.kontakt_edit_abdatum);
        // This activity is the date dialog listener for every date picker.
        abDatumPicker.setOnShowDatePickerListener(this);

        bindLayoutField(abDatumPicker, LayoutFeldType.KontaktBeginnZuordnung, null);
        bisDatumPicker = (LabelDatePicker) findViewById(R.id.kontakt_edit_bisdatum);
        bisDatumPicker.setOnShowDatePickerListener(this);

        bindLayoutField(bisDatumPicker, LayoutFeldType.KontaktEndeZuordnung, null);

        aktenzeichenPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_sonstiges_aktenzeichen);
        aktenzeichenPicker.setOnTextChangedListener(controlChangeListener);
        aktenzeichenPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);
        bindLayoutField(aktenzeichenPicker, LayoutFeldType.KontaktAktenzeichen, null);

        amtsgerichtPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_sonstiges_amtsgericht);
        amtsgerichtPicker.setOnTextChangedListener(controlChangeListener);
        amtsgerichtPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);
        bindLayoutField(amtsgerichtPicker, LayoutFeldType.KontaktAmtsgericht, null);

        ueberpruefungPicker = (LabelTextPicker) findViewById(R.id.kontakt_edit_sonstiges_ueberpruefung);
        ueberpruefungPicker.setOnTextChangedListener(controlChangeListener);
        ueberpruefungPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);
        bindLayoutField(ueberpruefungPicker, LayoutFeldType.KontaktUeberpruefung, null);

        beschlossenPicker = (LabelDatePicker) findViewById(R.id.kontakt_edit_sonstiges_beschlossen_am);
        beschlossenPicker.setOnShowDatePickerListener(this);
        bindLayoutField(beschlossenPicker, LayoutFeldType.KontaktBeschluss, null);

        // These labels are indexed directly by the Kontakt.HNR constants, so the array order must
        // match them and each constant must be a valid index.
        String[] hausnotruf_items = getResources().getStringArray(R.array.hausnotruf);

        schluesselSwitch = (LabelSwitch) findViewById(R.id.kontakt_edit_check_schluessel);
        schluesselSwitch.setOnCheckedChangeListener(controlChangeListener);
        schluesselSwitch.setLabelText(hausnotruf_items[Kontakt.HNRSchluessel]);
        schluesselSwitch.setTextViewIcon(R.id.icon_hnr_schluessel);
        bindLayoutField(schluesselSwitch, LayoutFeldType.KontaktHNRSchluessel, null);

        einsetzbarSwitch = (LabelSwitch) findViewById(R.id.kontakt_edit_check_einsetzbar);
        einsetzbarSwitch.setOnCheckedChangeListener(controlChangeListener);
        einsetzbarSwitch.setLabelText(hausnotruf_items[Kontakt.HNREinsetzbar]);
        einsetzbarSwitch.setTextViewIcon(R.id.icon_hnr_einsetzbar);
        bindLayoutField(einsetzbarSwitch, LayoutFeldType.KontaktHNREinsetzbar, null);

        infoSwitch = (LabelSwitch) findViewById(R.id.kontakt_edit_check_info);
        infoSwitch.setOnCheckedChangeListener(controlChangeListener);
        infoSwitch.setLabelText(hausnotruf_items[Kontakt.HNRInfo]);
        infoSwitch.setTextViewIcon(R.id.icon_hnr_informieren);
        bindLayoutField(infoSwitch, LayoutFeldType.KontaktHNRInfo, null);

        notrufSwitch = (LabelSwitch) findViewById(R.id.kontakt_edit_check_notruf);
        notrufSwitch.setOnCheckedChangeListener(controlChangeListener);
        notrufSwitch.setLabelText(hausnotruf_items[Kontakt.HNRNotruf]);
        notrufSwitch.setTextViewIcon(R.id.icon_hnr_notrufzentrale);
        bindLayoutField(notrufSwitch, LayoutFeldType.KontaktHNRNotruf, null);

        merkmaleView = (CheckedItemsView) findViewById(R.id.kontakt_edit_merkmale);
        // The check list is restricted to the PERSONEN_MERKMALE type. Clicks go to onViewClicked,
        // which builds the list filtered by the chosen Beziehung.
        merkmaleView.setFilter(GlobalInit.GlobalInitType.PERSONEN_MERKMALE.getId(), "");
        merkmaleView.updatePlaceholder(getString(R.string.kontakt_edit_merkmale), "");
        merkmaleView.setOnClickListener(clickListener);
        merkmaleView.setBindItemListener(new ResourceFilterOptions(22));
        bindLayoutField(merkmaleView, LayoutFeldType.KontaktMerkmale, null);

        bemerkungView = (BemerkungView) findViewById(R.id.kontakt_edit_bemerkung);
        bemerkungView.configure(0, 2, getString(R.string.kontakt_edit_bemerkung_header), getString(R.string.kommentar_eingabe));
        bemerkungView.setText("");
        // Both text views start empty. A tap is handed to KontaktRemarkListener here, and to
        // KontaktEditHinweisListener for the Hinweis view; each listener receives this activity.
        bemerkungView.setOnShowBemerkungActivity(new KontaktRemarkListener(this));
        bindLayoutField(bemerkungView, LayoutFeldType.KontaktBemerkung, null);

        hinweisView = (BemerkungView) findViewById(R.id.kontakt_edit_hinweis);
        hinweisView.configure(0, 2, getString(R.string.kontakt_edit_hinweis_header), getString(R.string.bemerkung_eingabe));
        hinweisView.setText("");
        hinweisView.setOnShowBemerkungActivity(new KontaktEditHinweisListener(this));
        bindLayoutField(hinweisView, LayoutFeldType.KontaktHinweis, null);

        // Missing extras read as false, which gives the ordinary contact mode.
        isMitarbeiter = getIntent().getBooleanExtra("IN_PARAM_IS_MITARBEITER", false);
        isAddBezugsmitarbeiter = getIntent().getBooleanExtra("IN_PARAM_IS_ADD_BEZUGSMITARBERITER", false);

        // The address and number cards need contact view rights and stay hidden when adding a
        // Bezugsmitarbeiter. setContainerState is skipped for them in that mode as well.
        boolean visible = AppContext.contactsModule.canView() && !isAddBezugsmitarbeiter;

        // Hidden cards are set to GONE, not just invisible, so they take no layout space.
        setViewVisibility(R.id.kontakt_edit_card_adresse, visible ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.kontakt_edit_card_adresse2, visible ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.kontakt_edit_card_number, visible ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.kontakt_edit_card_number2, visible ? View.VISIBLE : View.GONE);
        // The assignment-related cards follow the assignment view right alone, independent of the
        // Bezugsmitarbeiter flag.
        visible = AppContext.contactAssignmentModule.canView();
        setViewVisibility(R.id.kontakt_edit_card_zuordnung, visible ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.kontakt_edit_card_bemerkung, visible ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.kontakt_edit_card_hinweis, visible ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.kontakt_edit_card_merkmale, visible ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.kontakt_edit_card_sonstiges, visible ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.kontakt_edit_card_hausnotruf, visible ? View.VISIBLE : View.GONE);
        // The Hausnotruf card needs both the assignment view right and the emergency call module
        // flag; without the flag it ends up GONE after all.
        if (visible) {
            if (!AppContext.emergencyCallModule.isFlagSet()) {
                setViewVisibility(R.id.kontakt_edit_card_hausnotruf, View.GONE);
            }
        }

        if (isMitarbeiter) {
            // Mitarbeiter get no birth date row, and geburtsdatumPicker is not looked up on this
            // path.
            setViewVisibility(R.id.kontakt_edit_geburtsdatum, View.GONE);
            if (isAddBezugsmitarbeiter) {
                beziehungSpinner.setRequiredField();
                // When exactly one candidate Beziehung comes back, it is preselected so the
                // required field is already filled. With zero or several candidates the user must
                // choose. initContent later copies this preselection into the contact.
                ArrayList<GlobalInit> beziehung = AppServices.beziehungFilter.queryDeactivatedTaxNumbers();
                if (beziehung.size() == 1) {
                    GlobalInit init = beziehung.get(0);
                    beziehungSpinner.setSelectedValue(init.externalId, init.toString());
                }
                // Hinweis is hidden while adding a Bezugsmitarbeiter but shown for other
                // Mitarbeiter and for ordinary contacts.
                setViewVisibility(R.id.kontakt_edit_hinweis, View.GONE);
            } else {
                // Mitarbeiter Adresse
                bindLayoutFieldIfEnabled(strassePicker, LayoutFeldType.KontaktAdresseStrasse, DeviceConfig.MitAdr1);
                // The first address and its numbers are bound again, this time against the MitAdr
                // options. The info buttons and the second address are not bound again here.
                bindLayoutFieldIfEnabled(plzPicker, LayoutFeldType.KontaktAdressePlz, DeviceConfig.MitAdr1);
                bindLayoutFieldIfEnabled(ortPicker, LayoutFeldType.KontaktAdresseOrt, DeviceConfig.MitAdr1);

                bindLayoutFieldIfEnabled(telefonPicker, LayoutFeldType.KontaktAdresseTel1, DeviceConfig.MitAdr1Tel1);
                bindLayoutFieldIfEnabled(faxPicker, LayoutFeldType.KontaktAdresseFax, DeviceConfig.MitAdr1Fax);
                bindLayoutFieldIfEnabled(telefon2Picker, LayoutFeldType.KontaktAdresseTel2, DeviceConfig.MitAdr1Tel2);
                bindLayoutFieldIfEnabled(mobilPicker, LayoutFeldType.KontaktAdresseMobil, DeviceConfig.MitAdr1Mobil);
                bindLayoutFieldIfEnabled(emailPicker, LayoutFeldType.KontaktAdresseEmail, DeviceConfig.MitAdr1Email);
                setViewVisibility(R.id.kontakt_edit_hinweis, View.VISIBLE);
            }
        } else {
            setViewVisibility(R.id.kontakt_edit_geburtsdatum, View.VISIBLE);
            setViewVisibility(R.id.kontakt_edit_hinweis, View.VISIBLE);
            geburtsdatumPicker = (LabelDatePicker) findViewById(R.id.kontakt_edit_geburtsdatum);
            // Only when the KtGeburtDatum option is on does the picker get a default date and a
            // date dialog listener. The default moves only the year back by 40, keeping today's
            // month and day.
            if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.KtGeburtDatum, false)) {
                MyDateTime dateTime = MyDateTime.getCurrentDateTime();
                dateTime.Year -= 40;
                geburtsdatumPicker.setDate(dateTime);
                geburtsdatumPicker.setOnShowDatePickerListener(this);
            }
            bindLayoutFieldIfEnabled(geburtsdatumPicker, LayoutFeldType.PersonGeburtstag, DeviceConfig.KtGeburtDatum);
        }

        // The person and Zuordnung cards receive false, and the text, Merkmale, Hausnotruf and
        // Sonstiges cards receive true.
        setContainerState(R.id.kontakt_edit_card_zuordnung, false);
        setContainerState(R.id.kontakt_edit_card_person, false);

        if (!isAddBezugsmitarbeiter) {
            setContainerState(R.id.kontakt_edit_card_adresse, false);
            setContainerState(R.id.kontakt_edit_card_adresse2, false);
            setContainerState(R.id.kontakt_edit_card_number, false);
            setContainerState(R.id.kontakt_edit_card_number2, false);
        }
        setContainerState(R.id.kontakt_edit_card_bemerkung, true);
        setContainerState(R.id.kontakt_edit_card_hinweis, true);
        setContainerState(R.id.kontakt_edit_card_merkmale, true);
        setContainerState(R.id.kontakt_edit_card_hausnotruf, true);
        setContainerState(R.id.kontakt_edit_card_sonstiges, true);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {

        restoreState(savedInstanceState);
    }

    @Override
    public final void onViewClicked(int id) {

        // Merkmale zur Auswahl anbieten, gefiltert nach der gewählten Beziehung
        if (id == R.id.kontakt_edit_merkmale) {
            Intent myIntent = new Intent(this, ChooseCheckList.class);
            MyArrayList<ParcelableDbObject> elements = new MyArrayList<>();
            // Id of the selected Beziehung. At NO_SELECTION or below, the filter loop is skipped
            // and the check list opens with no entries.
            int extIdBeziehung = beziehungSpinner.getSelectedId();
            ArrayList<GlobalInit> merkmale = AppServices.dateRangeEighteenth.dao.findAll();
            ArrayList<GlobalInit> filtered = new ArrayList<>();
            if (extIdBeziehung > NO_SELECTION) {
                // Keeps valid items that have no Details for any Beziehung. Items with Details are
                // kept only when one detail's Num1 equals the Beziehung id. Example: with
                // Beziehung 7, details with Num1 3 and 7 keep the item, while a single detail with
                // Num1 3 drops it.
                for (GlobalInit item : merkmale) {
                    if (item != null && item.isValid()) {
                        //Prüfung Detailtyp
                        if (item.Details == null || item.Details.isEmpty())
                            filtered.add(item);
                        else {
                            boolean isInDetail = false;
                            for (GlobalInitDetail detail : item.Details) {
                                if (detail.Num1 == extIdBeziehung) {
                                    isInDetail = true;
                                    break;
                                }
                            }
                            if (isInDetail)
                                filtered.add(item);
                        }
                    }
                }
            }
            // Each kept record becomes an externalId plus display text, so the ids that come back
            // match the ids merkmaleView holds.
            for (GlobalInit obj : filtered) {
                elements.add(new ParcelableDbObject(obj.externalId, obj.toString()));
            }
            myIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
            myIntent.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", elements);
            // The already checked ids go along so the list opens with them ticked, and the
            // activity's readOnly flag is passed on.
            myIntent.putExtra("IN_PARAM_CHECKED_ELEMENTS", merkmaleView.getCheckedItemsInteger());
            myIntent.putExtra("IN_PARAM_READONLY", readOnly);
            // filterId is the request code. onActivityResultReceived matches the returning check
            // list by the same value.
            startActivityWithRequestCode(merkmaleView.filterId, myIntent);
        } else if (id == R.id.kontakt_edit_telefon_info)
            openInfoDialog(3000, kontakt.Adresse1.Telefon1Info);
        else if (id == R.id.kontakt_edit_telefon2_info)
            openInfoDialog(3001, kontakt.Adresse1.Telefon2Info);
        else if (id == R.id.kontakt_edit_mobil_info)
            openInfoDialog(3002, kontakt.Adresse1.MobilInfo);
        else if (id == R.id.kontakt_edit_fax_info)
            openInfoDialog(3003, kontakt.Adresse1.FaxInfo);
        else if (id == R.id.kontakt_edit_telefon3_info)
            openInfoDialog(3004, kontakt.Adresse2.Telefon1Info);
        else if (id == R.id.kontakt_edit_telefon4_info)
            openInfoDialog(3005, kontakt.Adresse2.Telefon2Info);
        else if (id == R.id.kontakt_edit_mobil2_info)
            openInfoDialog(3006, kontakt.Adresse2.MobilInfo);
        else if (id == R.id.kontakt_edit_fax2_info)
            openInfoDialog(3007, kontakt.Adresse2.FaxInfo);
    }

    @Override
    public final void onActivityResultReceived(int resultCode, int resultId, Intent data) {

        // Progress is hidden first for every result, including cancelled ones.
        hideProgress();

        if (resultId == RESULT_OK) {

            if (resultCode == anredeSpinner.dataType.intValue()) {

                // Falls back to id 0 when the chooser returns no id.
                int idx = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String bez = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                anredeSpinner.setSelectedValue(idx, bez);

                // Choosing an Anrede also sets the gender. geschlechtFilter.getGender maps the
                // Anrede text to a GeschlechtEnum, which overwrites any gender chosen before.
                GeschlechtEnum geschlechtEnum = AppServices.geschlechtFilter.getGender(bez);

                geschlechtSpinner.setSelectedValue(geschlechtEnum.Id, geschlechtEnum.toString());

            }
            else if (resultCode == beziehungSpinner.dataType.intValue()) {

                int idx = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String bez = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                // The Funktion list in onChildAction is filtered by this Beziehung, so the old
                // Funktion may no longer be valid. It is cleared to id 0 and empty text.
                beziehungSpinner.setSelectedValue(idx, bez);

                // Bei neuer Beziehung alte Funktion löschen
                funktionSpinner.setSelectedValue(0, "");
            }
            else if (resultCode == funktionSpinner.dataType.intValue()) {

                int idx = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String bez = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                funktionSpinner.setSelectedValue(idx, bez);
            }
            else if (resultCode == geschlechtSpinner.dataType.intValue()) {

                int idx = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String bez = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                // A gender chosen directly stays until the next Anrede choice replaces it.
                geschlechtSpinner.setSelectedValue(idx, bez);
            }
            // Das Ersetzen erfolgt hier wenn wir vom Activity ChooseBemerkung zurückkehren
            else if (resultCode == 2001 && bemerkungView != null) {
                // The edited text is read from IN_PARAM_TEXT, the same key used to send it.
                String text = data.getStringExtra("IN_PARAM_TEXT");
                bemerkungView.setText(text);
            }
            else if (resultCode == 2002 && hinweisView != null) {
                String text = data.getStringExtra("IN_PARAM_TEXT");
                hinweisView.setText(text);
            }
            else if (resultCode == merkmaleView.filterId.intValue()) {
                // The returned list replaces the whole checked set, so unticked items drop out.
                ArrayList<ParcelableDbObject> data_item = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                merkmaleView.setCheckedItems(data_item);
            }
            else if (resultCode == 3000)
                kontakt.Adresse1.Telefon1Info = data.getStringExtra("IN_PARAM_TEXT");
            else if (resultCode == 3001)
                kontakt.Adresse1.Telefon2Info = data.getStringExtra("IN_PARAM_TEXT");
            else if (resultCode == 3002)
                kontakt.Adresse1.MobilInfo = data.getStringExtra("IN_PARAM_TEXT");
            else if (resultCode == 3003)
                kontakt.Adresse1.FaxInfo = data.getStringExtra("IN_PARAM_TEXT");
            else if (resultCode == 3004)
                kontakt.Adresse2.Telefon1Info = data.getStringExtra("IN_PARAM_TEXT");
            else if (resultCode == 3005)
                kontakt.Adresse2.Telefon2Info = data.getStringExtra("IN_PARAM_TEXT");
            else if (resultCode == 3006)
                kontakt.Adresse2.MobilInfo = data.getStringExtra("IN_PARAM_TEXT");
            else if (resultCode == 3007)
                kontakt.Adresse2.FaxInfo = data.getStringExtra("IN_PARAM_TEXT");
            // Any RESULT_OK result marks the form modified, even one whose code no branch matched.
            setModified(true);
        }
        // Every result, OK or not, is passed on to onActivityResult as well.
        onActivityResult(resultCode, resultId, data);
    }

    @Override
    public final void onChildAction(final int resultCode, View view, final int selevent) {

        if (resultCode == GlobalInit.GlobalInitType.PERSONEN_FUNKTIONEN.getId()) {
            MyArrayList<StringValue> items = new MyArrayList<>();
            final int extIdBeziehung = beziehungSpinner.getSelectedId();
            // The Beziehung record is looked up by the selected id. When none is found, no
            // Funktion list opens at all.
            GlobalInit beziehungStamm = (GlobalInit) AppServices.beziehungFilter.dao.findById(extIdBeziehung);
            final GeschlechtEnum aktGeschlecht = GeschlechtEnum.getById(geschlechtSpinner.getSelectedId());
            if (beziehungStamm != null) {
                // freier Datentyp = 0
                final int gruppe = AppHelper.parseIntOr(0, beziehungStamm.getInitCont2AtPos(0));
                ArrayList<GlobalInit> objects;
                // Groups 101 and 106 list Fachrichtungen. Every other group, 0 included, lists
                // Funktionen.
                if (gruppe != 101 && gruppe != 106) {
                    objects = DaoHolderMain.globalInitPersonenFunktionenDao.findAll();
                    ArrayList<GlobalInit> filtered = new ArrayList<>();
                    if (extIdBeziehung > NO_SELECTION) {
                        for (GlobalInit item : objects) {
                            if (item != null && item.isValid()) {
                                //Prüfung Detailtyp
                                if (item.Details != null && !item.Details.isEmpty()) {
                                    boolean isInDetail = false;
                                    // Only PERSONEN details count. An item with Details is kept
                                    // when some PERSONEN detail has Num1 equal to the Beziehung
                                    // id. It is skipped when no detail matches, including when its
                                    // non-empty Details hold no PERSONEN entry.
                                    for (GlobalInitDetail detail : item.getDetailList(GlobalInitDetail.GlobalInitDetailType.PERSONEN)) {
                                        if (detail.Num1 == extIdBeziehung) {
                                            isInDetail = true;
                                            break;
                                        }
                                    }
                                    if (!isInDetail)
                                        continue;
                                }
                                if (item.isValid()) {
                                    // With no known current gender (null or Unbekannt), every item
                                    // passes. Otherwise the item's gender, parsed from InitCont2
                                    // with 0 on failure, must equal the current one or be Neutral
                                    // or Unbekannt, and a Neutral current gender lets every item
                                    // through. Example: current gender A and an item of gender B
                                    // drop it; an item marked Neutral stays.
                                    if (aktGeschlecht != null && aktGeschlecht != GeschlechtEnum.Unbekannt) {
                                        int geschlecht = AppHelper.parseIntOrZero(item.InitCont2);
                                        if (aktGeschlecht.Id == geschlecht || GeschlechtEnum.Neutral.Id == geschlecht || GeschlechtEnum.Unbekannt.Id == geschlecht
                                                || GeschlechtEnum.Neutral.Id == aktGeschlecht.Id || GeschlechtEnum.Unbekannt.Id == aktGeschlecht.Id) {
                                            filtered.add(item);
                                        }
                                    }
                                    else
                                        filtered.add(item);
                                }
                            }
                        }
                    }
                    objects = filtered;
                } else {
                    objects = DaoHolderMain.globalInitPersonenFachrichtungenDao.findAll();
                    ArrayList<GlobalInit> filtered = new ArrayList<>();
                    if (extIdBeziehung > NO_SELECTION) {
                        for (GlobalInit item : objects) {
                            if (item != null && item.isValid()) {
                                //Prüfung Detailtyp
                                if (item.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.PERSONEN) != extIdBeziehung
                                        && item.Details != null && !item.Details.isEmpty())
                                    continue;
                                if (item.isValid()) {
                                    if (aktGeschlecht != null && aktGeschlecht != GeschlechtEnum.Unbekannt) {
                                        int geschlecht = AppHelper.parseIntOrZero(item.InitCont2);
                                        // Unlike the Funktionen branch, a Neutral current gender
                                        // does not widen the match here. The item's gender must
                                        // still equal it or be Neutral or Unbekannt.
                                        if (aktGeschlecht.Id == geschlecht || GeschlechtEnum.Neutral.Id == geschlecht || GeschlechtEnum.Unbekannt.Id == geschlecht) {
                                            filtered.add(item);
                                        }
                                    }
                                    else
                                        filtered.add(item);
                                }
                            }
                        }
                    }
                    objects = filtered;
                }
                // Entries keep the order findAll returns; unlike the Beziehung list, they are not
                // sorted.
                for (GlobalInit obj : objects) {
                    items.add(new StringValue(obj.toString(), obj.externalId));
                }
                Intent myIntent = new Intent(this, ChooseList.class);
                myIntent.putExtra("CHOOSE_LIST_TYPE", resultCode);
                myIntent.putExtra("IN_SELECTED_ELEMENT_INT", selevent);
                myIntent.putExtra("IN_PARAM_DATA_ARRAY", items);
                myIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
                startActivityWithRequestCode(resultCode, myIntent);
            }
        }
        else if (resultCode == GlobalInit.GlobalInitType.BEZIEHUNG.getId()) {
            MyArrayList<StringValue> items = new MyArrayList<>();
            // When adding a Bezugsmitarbeiter, the choice is limited to the same
            // queryDeactivatedTaxNumbers list that onCreate used for its preselection. Otherwise
            // every Beziehung is offered except records whose first InitCont2 entry is the string
            // 119.
            if (isAddBezugsmitarbeiter) {
                ArrayList<GlobalInit> objects = AppServices.beziehungFilter.queryDeactivatedTaxNumbers();
                for (GlobalInit obj : objects) {
                    items.add(new StringValue(obj.toString(), obj.externalId));
                }
            } else {
                ArrayList<GlobalInit> objects = DaoHolderMain.globalInitBeziehungDao.findAll();
                for (GlobalInit obj : objects) {
                    if (!obj.getInitCont2AtPos(0).equals("119"))
                        items.add(new StringValue(obj.toString(), obj.externalId));
                }
            }
            // Sorted by the natural order of StringValue before the list opens.
            Collections.sort(items);
            Intent myIntent = new Intent(this, ChooseList.class);
            myIntent.putExtra("CHOOSE_LIST_TYPE", resultCode);
            myIntent.putExtra("IN_SELECTED_ELEMENT_INT", selevent);
            myIntent.putExtra("IN_PARAM_DATA_ARRAY", items);
            myIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
            startActivityWithRequestCode(resultCode, myIntent);
        }
        else super.onChildAction(resultCode, view, selevent);
    }

    @Override
    public final void initContent() {

        if (getIntent().hasExtra("IN_PARAM_KONTAKT")) {
            // A whole Kontakt passed as a Serializable extra takes precedence over an id and is
            // used without a database lookup.
            kontakt = (Kontakt) getIntent().getSerializableExtra("IN_PARAM_KONTAKT");
        }
        else if (getIntent().hasExtra("IN_PARAM_KONTAKT_ID")) {
            // existierender Kontakt
            kontakt = AppServices.kontaktFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KONTAKT_ID", 0));
            // Only a successful lookup switches to the edit title. A failed lookup leaves kontakt
            // null and the new-contact title.
            if (kontakt != null)
                setTitleOnly(getString(R.string.kontakt_edit));
        }
        else {
            kontakt = new Kontakt();
            // With neither extra, a fresh Kontakt is created and its ModFlag is set to 2.
            kontakt.ModFlag = 2;
        }

        // für Bezugsmitarbeiter die gewählte Beziehung einsetzen
        if (kontakt != null && isAddBezugsmitarbeiter && beziehungSpinner.hasSelection()) {
            // The Beziehung preselected in onCreate overrides whatever Beziehung a passed contact
            // carried, and the fill below then shows it in the spinner.
            kontakt.Beziehung = beziehungSpinner.getSelectedId();
        }

        // Everything up to setModified(false) runs only when a contact was passed, found or
        // created.
        if (kontakt != null) {

            vornamePicker.setText(kontakt.Vorname);
            namePicker.setText(kontakt.Name);

            // Geburtsdatum nur bei bestehendem Kontakt und nicht für Mitarbeiter einsetzen
            if (kontakt.externalId != null && !isMitarbeiter) {
                // Contacts without an externalId keep the default date from onCreate. For
                // Mitarbeiter the picker does not exist.
                geburtsdatumPicker.setDate(kontakt.Geburtsdatum);
            }

            titelPicker.setText(kontakt.Titel);

            // Kontakt Adresse
            strassePicker.setText(kontakt.Adresse1.Strasse);
            plzPicker.setText(kontakt.Adresse1.PLZ);
            ortPicker.setText(kontakt.Adresse1.Ort);

            telefonPicker.setText(kontakt.Adresse1.Telefon);
            telefon2Picker.setText(kontakt.Adresse1.Telefon2);
            faxPicker.setText(kontakt.Adresse1.Fax);
            mobilPicker.setText(kontakt.Adresse1.Mobil);
            emailPicker.setText(kontakt.Adresse1.Email);

            // Adresse 2
            strasse2Picker.setText(kontakt.Adresse2.Strasse);
            plz2Picker.setText(kontakt.Adresse2.PLZ);
            ort2Picker.setText(kontakt.Adresse2.Ort);

            telefon3Picker.setText(kontakt.Adresse2.Telefon);
            telefon4Picker.setText(kontakt.Adresse2.Telefon2);
            fax2Picker.setText(kontakt.Adresse2.Fax);
            mobil2Picker.setText(kontakt.Adresse2.Mobil);
            email2Picker.setText(kontakt.Adresse2.Email);

            abDatumPicker.setDate(kontakt.AbDatum);
            bisDatumPicker.setDate(kontakt.BisDatum);

            bemerkungView.setText(kontakt.Bemerkung);
            hinweisView.setText(kontakt.Hinweis);

            String value = AppServices.beziehungFilter.describeRecord(kontakt.Beziehung);
            beziehungSpinner.setSelectedValue(kontakt.Beziehung, value);
            // Funktion and Anrede are restored by text only, with id -1, and onConfirm reads them
            // back as text through getSelectedData. Beziehung keeps its real id, shown with the
            // text from describeRecord.
            funktionSpinner.setSelectedValue(-1, kontakt.Funktion);

            anredeSpinner.setSelectedValue(-1, kontakt.Anrede);
            aktenzeichenPicker.setText(kontakt.Aktenzeichen);
            amtsgerichtPicker.setText(kontakt.Amtsgericht);
            ueberpruefungPicker.setText(kontakt.Ueberpruefung);
            beschlossenPicker.setDate(kontakt.BeschlossenAm);
            // kontakt.Geschlecht must not be null here, because its Id and text are read directly.
            geschlechtSpinner.setSelectedValue(kontakt.Geschlecht.Id, kontakt.Geschlecht.toString());

            MyArrayList<ParcelableDbObject> elements = new MyArrayList<>();
            // Merkmale is a bitmask. decodeBitmask turns it into the GlobalInit records that
            // become the checked items, the reverse of the bit building in onConfirm.
            ArrayList<GlobalInit> objects = AppServices.dateRangeEighteenth.decodeBitmask(kontakt.Merkmale);
            for (GlobalInit obj : objects) {
                elements.add(new ParcelableDbObject(obj.externalId, obj.toString()));
            }
            merkmaleView.setCheckedItems(elements);
            // Each switch shows the Hausnotruf bit at the position of its Kontakt constant, the
            // same position onConfirm writes.
            schluesselSwitch.setChecked(TextFormatUtils.isBitSet(kontakt.Hausnotruf, Kontakt.HNRSchluessel));
            einsetzbarSwitch.setChecked(TextFormatUtils.isBitSet(kontakt.Hausnotruf, Kontakt.HNREinsetzbar));
            infoSwitch.setChecked(TextFormatUtils.isBitSet(kontakt.Hausnotruf, Kontakt.HNRInfo));
            notrufSwitch.setChecked(TextFormatUtils.isBitSet(kontakt.Hausnotruf, Kontakt.HNRNotruf));
            // Reset after filling, so the loaded values themselves do not count as user changes.
            setModified(false);
        }

        // Stammdaten nur bearbeitbar, wenn Kontakte editierbar sind und der Kontakt kein VIP ist
        boolean readOnly = this.readOnly;
        // canEdit is false when kontakt is null or marked VIP, which disables the basic and
        // address fields. Assignment fields depend only on readOnly and canEditAssignment, so they
        // can stay enabled in that case.
        boolean canEdit = AppContext.contactsModule.canEdit() && kontakt != null && !kontakt.VIP;
        boolean canEditAssignment = AppContext.contactAssignmentModule.canEdit();
        // For Mitarbeiter, the name block, the first address and its numbers are disabled. The
        // second address's fields stay editable under canEdit, but every info button is disabled.
        anredeSpinner.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        titelPicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        vornamePicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        namePicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        if (!isMitarbeiter) {
            // geburtsdatumPicker exists only for non-Mitarbeiter, hence the guard.
            geburtsdatumPicker.setEnabled(!readOnly && canEdit);
        }
        strassePicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        plzPicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        ortPicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        telefonPicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        btnTelefonInfo.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        telefon2Picker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        btnTelefon2Info.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        emailPicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        faxPicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        btnFaxInfo.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        mobilPicker.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        btnMobilInfo.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        strasse2Picker.setEnabled(!readOnly && canEdit);
        plz2Picker.setEnabled(!readOnly && canEdit);
        ort2Picker.setEnabled(!readOnly && canEdit);
        telefon3Picker.setEnabled(!readOnly && canEdit);
        btnTelefon3Info.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        telefon4Picker.setEnabled(!readOnly && canEdit);
        btnTelefon4Info.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        fax2Picker.setEnabled(!readOnly && canEdit);
        btnFax2Info.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        mobil2Picker.setEnabled(!readOnly && canEdit);
        btnMobil2Info.setEnabled(!readOnly && canEdit && !isMitarbeiter);
        email2Picker.setEnabled(!readOnly && canEdit);
        // Gender follows the contact right but, unlike the name fields, stays editable for
        // Mitarbeiter.
        geschlechtSpinner.setEnabled(!readOnly && canEdit);
        beziehungSpinner.setEnabled(!readOnly && canEditAssignment);
        funktionSpinner.setEnabled(!readOnly && canEditAssignment);
        merkmaleView.setEnabled(!readOnly && canEditAssignment);
        aktenzeichenPicker.setEnabled(!readOnly && canEditAssignment);
        amtsgerichtPicker.setEnabled(!readOnly && canEditAssignment);
        ueberpruefungPicker.setEnabled(!readOnly && canEditAssignment);
        beschlossenPicker.setEnabled(!readOnly && canEditAssignment);
        schluesselSwitch.setEnabled(!readOnly && canEditAssignment);
        einsetzbarSwitch.setEnabled(!readOnly && canEditAssignment);
        infoSwitch.setEnabled(!readOnly && canEditAssignment);
        notrufSwitch.setEnabled(!readOnly && canEditAssignment);
        bemerkungView.setEnabled(!readOnly && canEditAssignment);
        hinweisView.setEnabled(!readOnly && canEditAssignment);
        abDatumPicker.setEnabled(!readOnly && canEditAssignment);
        bisDatumPicker.setEnabled(!readOnly && canEditAssignment);
        hideProgress();
    }

    @Override
    public final boolean onConfirm() {

        Intent myIntent = new Intent();

        if (resultCode == RESULT_OK) {

            // pObj and kontakt are the same object, seen once as Person, so writes through either
            // name land in one record.
            Person pObj = kontakt;
            if (pObj != null) {
                pObj.Name = namePicker.getText();
                if (!isMitarbeiter)
                    kontakt.Geburtsdatum = geburtsdatumPicker.getDate();
                kontakt.Vorname = vornamePicker.getText();
                pObj.Anrede = anredeSpinner.getSelectedData();
                pObj.Titel = titelPicker.getText();
                // Beziehung is stored as an id, while Anrede and Funktion are stored as the
                // display text from getSelectedData.
                pObj.Beziehung = beziehungSpinner.getSelectedId();
                pObj.Funktion = funktionSpinner.getSelectedData();

                // Adresse
                pObj.Adresse1.Strasse = strassePicker.getText();
                kontakt.Adresse1.PLZ = plzPicker.getText();
                kontakt.Adresse1.Ort = ortPicker.getText();
                kontakt.Adresse1.Telefon = telefonPicker.getText();
                kontakt.Adresse1.Telefon2 = telefon2Picker.getText();
                kontakt.Adresse1.Fax = faxPicker.getText();
                kontakt.Adresse1.Mobil = mobilPicker.getText();
                kontakt.Adresse1.Email = emailPicker.getText();
                kontakt.Adresse2.Strasse = strasse2Picker.getText();
                kontakt.Adresse2.PLZ = plz2Picker.getText();
                kontakt.Adresse2.Ort = ort2Picker.getText();
                kontakt.Adresse2.Telefon = telefon3Picker.getText();
                kontakt.Adresse2.Telefon2 = telefon4Picker.getText();
                kontakt.Adresse2.Fax = fax2Picker.getText();
                kontakt.Adresse2.Mobil = mobil2Picker.getText();
                kontakt.Adresse2.Email = email2Picker.getText();

                // Empty text is stored as null rather than as an empty string.
                kontakt.Bemerkung = TextUtils.isEmpty(bemerkungView.getText()) ? null : bemerkungView.getText();
                kontakt.Hinweis = TextUtils.isEmpty(hinweisView.getText()) ? null : hinweisView.getText();

                kontakt.AbDatum = (abDatumPicker.getDate());
                kontakt.BisDatum = (bisDatumPicker.getDate());

                // Merkmale
                kontakt.Merkmale = 0L;
                if (merkmaleView != null) {
                    for (Integer id : merkmaleView.getCheckedItemsInteger()) {
                        kontakt.Merkmale |= 1L << id;
                    }
                }

                // Hausnotruf
                kontakt.Hausnotruf = 0;
                if (schluesselSwitch.getChecked())
                    kontakt.Hausnotruf |= 1 << Kontakt.HNRSchluessel;
                if (einsetzbarSwitch.getChecked())
                    kontakt.Hausnotruf |= 1 << Kontakt.HNREinsetzbar;
                if (infoSwitch.getChecked())
                    kontakt.Hausnotruf |= 1 << Kontakt.HNRInfo;
                if (notrufSwitch.getChecked())
                    kontakt.Hausnotruf |= 1 << Kontakt.HNRNotruf;

                // Sonstiges
                kontakt.Aktenzeichen = aktenzeichenPicker.getText();
                kontakt.Amtsgericht = amtsgerichtPicker.getText();
                kontakt.Ueberpruefung = ueberpruefungPicker.getText();
                kontakt.BeschlossenAm = beschlossenPicker.getDate();
                pObj.Geschlecht = GeschlechtEnum.getById(geschlechtSpinner.getSelectedId());
                // Marks the contact itself as modified, whether or not it is saved below.
                kontakt.setModified();
                if (getIntent().hasExtra("IN_PARAM_KONTAKT_ID"))
                    AppServices.kontaktFilter.saveRecord(kontakt, true);
                myIntent.putExtra("IN_PARAM_KONTAKT", kontakt);
            }
        }
        // Finishes with the inherited resultCode on every path, so a non-OK result returns an
        // intent without a contact.
        finishWithResult(resultCode, myIntent);
        return true;
    }

    @Override
    public final List getPflichtFelder() {

        MyArrayList fieldList = new MyArrayList<>();
        fieldList.addWithoutNull(namePicker.getPflichtFeld());
        if (isAddBezugsmitarbeiter) {
            fieldList.addWithoutNull(beziehungSpinner.getPflichtFeld());
        }
        return fieldList;
    }

    /**
     * Opens ChooseBemerkung for one info text and uses flag as the request code, so
     * onActivityResultReceived writes the result into the matching kontakt field. The pairs
     * 3000/3004, 3001/3005, 3002/3006 and 3003/3007 share the phone, second phone, mobile and fax
     * labels for the two addresses; any other flag leaves the label empty. Text is capped at 100
     * characters, and read-only follows the activity's readOnly flag.
     */
    public final void openInfoDialog(Integer flag, String db_object) {

        String key = "";
        if (flag == 3000 || flag == 3004)
            key = getString(R.string.klient_edit_telefon);
        else if (flag == 3001 || flag == 3005)
            key = getString(R.string.klient_edit_telefon2);
        else if (flag == 3002 || flag == 3006)
            key = getString(R.string.klient_edit_mobil);
        else if (flag == 3003 || flag == 3007)
            key = getString(R.string.klient_edit_Fax);

        // The chosen label is put into the info_header format. Example: flag 3006 uses the mobile
        // label, the same one as 3002.
        String header = String.format(getString(R.string.info_header), key);

        Intent myIntent = new Intent(this, ChooseBemerkung.class);
        myIntent.putExtra("IN_PARAM_TEXT", db_object);
        myIntent.putExtra("IN_PARAM_HEADER", header);
        myIntent.putExtra("IN_PARAM_READONLY", readOnly);
        myIntent.putExtra("IN_PARAM_MAX_LENGTH", 100);
        startActivityWithRequestCode(flag, myIntent);

    }
}
