/*
 * Shows and edits the details of the ErnaehrungProtokoll that the host ErnaehrungEdit activity
 * holds, along with that activity's Einsatz and EinsatzZusatz. onCreateView binds the controls and
 * wires their listeners. onViewReady then sets which controls are enabled and visible and fills
 * them from the activity's state; it runs after view-state restore and again after a Vorgabe is
 * chosen. Choice lists open ChooseErnaehrung, using the spinner's data type as the request code,
 * and onChildResult routes each answer back to the matching spinner. Moving the consumed-amount
 * slider, handled in onSelected, changes the Artikel and the nutrient display on the Artikel tab.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.ErnaehrungEnum;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokoll;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgaben;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.KostformVerw;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelRatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil.gui.ernaehrung.ChooseErnaehrung;
import de.peltevia.vivendimobil.gui.ernaehrung.ErnaehrungEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every field below is assigned in onCreateView, so the other methods assume the view has been
 * created.
 */
public class ErnaehrungEditDetailsFragment extends BaseFormFragment
        implements IndexListener {


    public LabelDatePicker datumPicker;
    public LabelSpinner vorgabenSpinner;
    public LabelSpinner zeitraumSpinner;

    public LabelTimePicker uhrzeitAbPicker;
    public LabelTimePicker uhrzeitBisPicker;

    public LabelTextPicker namePicker;

    public LabelTextPicker mengePicker;
    public LabelSpinner mengeEinheitSpinner;
    public LabelTextPicker beschreibungPicker;

    public LabelSpinner formSpinner;
    public LabelSpinner artSpinner;

    public LabelTextPicker mengeFluessigPicker;
    public LabelSpinner kostformSpinner;
    /**
     * Slider for the consumed amount in percent; changes reach onSelected through
     * setOnNumberChangedListener(this).
     */
    public LabelRatePicker mengeVerzehrtPicker;

    public BemerkungView bemerkungView;
    public LabelButton pflegeberichtButton;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateRootView has to run first because every findViewById call below reads rootView.
        inflateRootView(inflater, container, savedInstanceState, R.layout.klient_ernaehrung_edit_details);

        datumPicker = (LabelDatePicker) rootView.findViewById(R.id.ernaehrung_edit_datum);
        // This is only the starting date; onViewReady replaces it with EinsatzDatum when the
        // protokoll has one.
        datumPicker.setDate(MyDateTime.getCurrentDateTime());
        datumPicker.datePickerListener = this;
        datumPicker.positiveButtonListener = new PositiveButtonClickDispatcher(this, 4);

        namePicker = (LabelTextPicker) rootView.findViewById(R.id.ernaehrung_edit_name);
        namePicker.setText("");

        beschreibungPicker = (LabelTextPicker) rootView.findViewById(R.id.ernaehrung_edit_beschreibung);
        beschreibungPicker.setText("");

        formSpinner = (LabelSpinner) rootView.findViewById(R.id.ernaehrung_edit_form);
        // These data types double as request codes, since onChildResult compares the returned
        // request code with each spinner's dataType, so the values must stay distinct from one
        // another and from 1401 and 1402.
        formSpinner.setDataType(3);
        formSpinner.setOnShowChooseListActivity(this);

        artSpinner = (LabelSpinner) rootView.findViewById(R.id.ernaehrung_edit_art);
        artSpinner.setDataType(2);
        artSpinner.setOnShowChooseListActivity(this);

        kostformSpinner = (LabelSpinner) rootView.findViewById(R.id.ernaehrung_edit_kostform);
        kostformSpinner.setDataType(4);
        kostformSpinner.setOnShowChooseListActivity(this);

        vorgabenSpinner = (LabelSpinner) rootView.findViewById(R.id.ernaehrung_edit_vorgaben);
        // Type 1 is also the literal that onChildResult checks to run the Vorgabe reset-and-fill
        // branch, so changing it here would disconnect that branch.
        vorgabenSpinner.setDataType(1);
        vorgabenSpinner.setOnShowChooseListActivity(this);

        zeitraumSpinner = (LabelSpinner) rootView.findViewById(R.id.ernaehrung_edit_zeitraum);
        zeitraumSpinner.setDataType(6);
        zeitraumSpinner.setOnShowChooseListActivity(this);

        uhrzeitAbPicker = (LabelTimePicker) rootView.findViewById(R.id.ernaehrung_edit_uhrzeit_ab);
        // Allowing "none" lets a time stay empty, and buildDateTime then stores null for that end
        // of the range.
        uhrzeitAbPicker.setNoneEnabled(true);
        uhrzeitAbPicker.timeListener = this;
        uhrzeitAbPicker.clickListener = new ViewClickDispatcher(this, 5);

        uhrzeitBisPicker = (LabelTimePicker) rootView.findViewById(R.id.ernaehrung_edit_uhrzeit_bis);
        uhrzeitBisPicker.setNoneEnabled(true);
        uhrzeitBisPicker.setOnShowTimePickerListener(this);

        mengePicker = (LabelTextPicker) rootView.findViewById(R.id.ernaehrung_edit_menge);
        mengePicker.setText("");
        // Number-only input, so mengePicker.getNumber() in saveDetailsToProtokoll reads a numeric
        // value.
        mengePicker.applyInputType(InputType.TYPE_CLASS_NUMBER, 9, true);

        mengeEinheitSpinner = (LabelSpinner) rootView.findViewById(R.id.ernaehrung_edit_menge_einheit);
        mengeEinheitSpinner.setDataType(5);
        mengeEinheitSpinner.setOnShowChooseListActivity(this);

        mengeFluessigPicker = (LabelTextPicker) rootView.findViewById(R.id.ernaehrung_edit_menge_fluessig);
        mengeFluessigPicker.setText("");
        mengeFluessigPicker.applyInputType(InputType.TYPE_CLASS_NUMBER, 9, true);

        mengeVerzehrtPicker = (LabelRatePicker) rootView.findViewById(R.id.ernaehrung_edit_menge_verzehrt);
        mengeVerzehrtPicker.setRateType(SkalaTyp.Ernaehrung);
        mengeVerzehrtPicker.setBewertungType(-1);
        // 100 is only the starting value before a protokoll is loaded; onViewReady sets the real
        // value.
        mengeVerzehrtPicker.setNullableValue(100);
        mengeVerzehrtPicker.setOnNumberChangedListener(this);

        bemerkungView = (BemerkungView) rootView.findViewById(R.id.bemerkung_view);
        bemerkungView.configure(0, 2, getString(R.string.ernaehrung_edit_bemerkung_header), getString(R.string.kommentar_eingabe));
        bemerkungView.setText("");
        // Remarks are capped at 2000 characters.
        bemerkungView.setMaxLength(2000);
        bemerkungView.setOnShowBemerkungActivity(new RemarkChooserCallback(this));

        pflegeberichtButton = (LabelButton) rootView.findViewById(R.id.pflegebericht_card_button);
        pflegeberichtButton.setOnClickListener(backClickListener);

        setContainerMode(R.id.ernaehrung_edit_card_mahlzeit, false);
        setContainerMode(R.id.ernaehrung_edit_card_menge, false);
        setContainerMode(R.id.base_card_bemerkung, false);

        // When the activity was started for a given Einsatz, the remark card stays hidden, and
        // onViewReady also leaves the Pflegebericht button's visibility untouched.
        if (getEditActivity().getIntent().hasExtra("IN_PARAM_EINSATZ_ID"))
            setViewVisibility(R.id.base_card_bemerkung, View.GONE);

        return rootView;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewReady runs after the widgets restore their own state, so values from the protokoll
        // overwrite whatever was restored.
        onViewReady();
    }

    @Override
    public final void onViewReady() {

        // onViewReady is also called from onChildResult, and getActivity is only usable while the
        // fragment is attached.
        if (!isAdded())
            return;

        readOnly = getEditActivity().readOnly;

        // An Einsatz with no externalId counts as a new one; only in that case are date, times and
        // Zeitraum editable and shown, and the Vorgaben spinner shown.
        boolean addEinsatz = (getEditActivity().einsatz != null && getEditActivity().einsatz.externalId == null);

        datumPicker.setEnabled(!readOnly && addEinsatz);
        uhrzeitAbPicker.setEnabled(!readOnly && addEinsatz);
        uhrzeitBisPicker.setEnabled(!readOnly && addEinsatz);
        zeitraumSpinner.setEnabled(!readOnly && addEinsatz);

        mengeVerzehrtPicker.setEnabled(!readOnly);
        namePicker.setEnabled(!readOnly);
        mengePicker.setEnabled(!readOnly);
        mengeEinheitSpinner.setEnabled(!readOnly);
        mengeFluessigPicker.setEnabled(!readOnly);
        beschreibungPicker.setEnabled(!readOnly);
        formSpinner.setEnabled(!readOnly);
        artSpinner.setEnabled(!readOnly);
        kostformSpinner.setEnabled(!readOnly);
        vorgabenSpinner.setEnabled(!readOnly);
        bemerkungView.setEnabled(!readOnly);

        zeitraumSpinner.setVisibility(addEinsatz ? View.VISIBLE : View.GONE);
        uhrzeitAbPicker.setVisibility(addEinsatz ? View.VISIBLE : View.GONE);
        uhrzeitBisPicker.setVisibility(addEinsatz ? View.VISIBLE : View.GONE);
        datumPicker.setVisibility(addEinsatz ? View.VISIBLE : View.GONE);
        vorgabenSpinner.setVisibility(addEinsatz ? View.VISIBLE : View.GONE);

        // The enabled and visibility rules above apply even when nothing can be filled in; the
        // data below needs an Einsatz, its Zusatz and a protokoll.
        if (getEditActivity().einsatz == null)
            return;

        Einsatz einsatz = getEditActivity().einsatz;
        EinsatzZusatz einsatzZusatz = getEditActivity().zusatz;

        if (!isAdded() || einsatzZusatz == null || getEditActivity().protokoll == null)
            return;

        ErnaehrungProtokoll p = getEditActivity().protokoll;

        // The Zeitraum shown is the latest entry in effect at the current time, not one stored in
        // the protokoll.
        GlobalInitWithTime zeitraum = AppServices.flagFilter.findLatestInitAt(MyDateTime.getCurrentDateTime());

        if (p.EinsatzDatum != null)
            datumPicker.setDate(p.EinsatzDatum);

        // Counts the Artikel that are not header Artikel; for example 3 Artikel with one header
        // give 2.
        int countArtikel = 0;
        if (getEditActivity().protokoll != null
                && getEditActivity().protokoll.Artikel != null) {
            MyArrayList<ErnaehrungProtokollArtikel> filteredArtikel = new MyArrayList<>();
            filteredArtikel.addAll(getEditActivity().protokoll.Artikel);

            countArtikel = filteredArtikel.size();
            for (ErnaehrungProtokollArtikel artikel : filteredArtikel) {
                if (artikel.isHeaderArtikel())
                    countArtikel--;
            }
        }

        // with Artikel the average of their Verzehrt values is shown, otherwise the stored value
        if (countArtikel > 0) {
            int summe = 0;
            int count = 0;
            int result = 0;
            // Averages over the Artikel whose Reihenfolge is not -1. For example Verzehrt 50, 75
            // and 100 give 225 / 3 = 75; 50 and 75 give 62.5, which rounds to 63.
            for (ErnaehrungProtokollArtikel artikel : p.Artikel) {
                if (artikel.Reihenfolge == -1)
                    continue;

                count++;
                summe += artikel.Verzehrt;
            }

            // When the sum is 0 the result stays 0; a non-zero sum implies count > 0, so the
            // division cannot be by zero.
            if (summe != 0)
                result = Math.round(summe / (float) count);

            // The slider snaps in steps of 5 with ticks only when the value is a multiple of 5, so
            // 75 keeps step 5 while 63 falls back to step 1 and can still be shown exactly.
            boolean isValidStep = result % 5 == 0;

            mengeVerzehrtPicker.setSliderStepSize(isValidStep ? 5f : 1f);
            mengeVerzehrtPicker.setTicksVisible(isValidStep);

            mengeVerzehrtPicker.setNullableValue(result);
            // The average can only be edited when protokoll.isVerzehrtIdentisch() holds and the
            // entry is not an existing one opened read-only.
            mengeVerzehrtPicker.setEnabled(!(!getEditActivity().isNew && readOnly) && p.isVerzehrtIdentisch());
            mengeVerzehrtPicker.setLabelText(((BaseActivity) getActivity()).getString(R.string.klient_ernaehrung_menge_verzehrt_durchschnitt));
        } else {
            // A new protokoll starts at 100 percent, while an existing one shows its stored
            // VerzehrtDurchschnitt.
            int value = 100;
            if (!getEditActivity().isNew)
                value = p.VerzehrtDurchschnitt;

            boolean isValidStep = value % 5 == 0;

            mengeVerzehrtPicker.setSliderStepSize(isValidStep ? 5f : 1f);
            mengeVerzehrtPicker.setTicksVisible(isValidStep);

            mengeVerzehrtPicker.setNullableValue(value);
            mengeVerzehrtPicker.setEnabled(!(!getEditActivity().isNew && readOnly));
        }

        if (!TextUtils.isEmpty(p.Bezeichnung))
            namePicker.setText(p.Bezeichnung);

        if (zeitraum != null)
            zeitraumSpinner.setSelectedValue(zeitraum.externalId, zeitraum.InitCont);

        // A missing start or end time falls back to a fresh MyDateTime instead of keeping the
        // picker's earlier value.
        if (p.ZeitraumAb != null)
            uhrzeitAbPicker.setTime(p.ZeitraumAb);
        else
            uhrzeitAbPicker.setTime(new MyDateTime());

        if (p.ZeitraumBis != null)
            uhrzeitBisPicker.setTime(p.ZeitraumBis);
        else
            uhrzeitBisPicker.setTime(new MyDateTime());

        // Menge is turned into text by concatenation, so a Menge of 0 shows as "0", not as an
        // empty field.
        mengePicker.setText(p.Menge + "");

        String einheit = p.Einheit;

        LabelSpinner spinner1 = mengeEinheitSpinner;

        // The unit is stored as text and mapped to an ErnaehrungEnum; an unknown or empty unit
        // leaves the spinner as it was.
        if (!TextUtils.isEmpty(einheit)) {
            ErnaehrungEnum ernaehrungEnum1 = ErnaehrungEnum.getErnaehrungEnum(einheit);

            if (ernaehrungEnum1 != null)
                spinner1.setSelectedValue(ernaehrungEnum1.Id, ernaehrungEnum1.getStringValue());
        }

        selectMatchingInit(p.Form, formSpinner, DaoHolderMain.globalInitErnaehrungFormDao.findAll());

        // The Kostform comes from the Zusatz, not the protokoll, and the hint is rebuilt only
        // after the spinner holds that value, because updateKostformHint reads the spinner's
        // selection.
        selectMatchingInit(einsatzZusatz.Kostform, kostformSpinner, DaoHolderMain.globalInitErnaehrungKostformDao.findAll());
        updateKostformHint();

        if (!TextUtils.isEmpty(p.Beschreibung))
            beschreibungPicker.setText(p.Beschreibung);

        // A new Einsatz with no known MahlzeitArt defaults to ART_MAHLZEIT; an existing one with
        // no known MahlzeitArt keeps the spinner's current selection.
        ErnaehrungEnum ernaehrungEnum = ErnaehrungEnum.getErnaehrungEnum(p.MahlzeitArt);

        if (ernaehrungEnum != null)
            artSpinner.setSelectedValue(ernaehrungEnum.Id, ernaehrungEnum.getStringValue());
        else if (einsatz.isNew())
            artSpinner.setSelectedValue(ErnaehrungEnum.ART_MAHLZEIT.Id, ErnaehrungEnum.ART_MAHLZEIT.getStringValue());

        // The remark shown is the first non-empty Bemerkung of the Einsatz item that matches the
        // Zusatz's EinsatzItemId.
        if (einsatzZusatz.EinsatzItemId != null) {
            for (EinsatzItem ei : einsatz.Items) {
                if (ei.externalId.equals(einsatzZusatz.EinsatzItemId)
                        && !TextUtils.isEmpty(ei.Bemerkung)) {
                    bemerkungView.setText(ei.Bemerkung);
                    break;
                }
            }
        }

        Integer berichtId = getEditActivity().berichtId;
        // The label reads "show" when a Pflegebericht is linked and "new" otherwise; onChildResult
        // repeats this after BerichtEdit returns.
        pflegeberichtButton.setText(getString(berichtId != null ? R.string.lbl_pflegebericht_anzeigen : R.string.lbl_pflegebericht_neu));

        if (getEditActivity().getIntent().hasExtra("IN_PARAM_EINSATZ_ID"))
            return;

        Pflegebericht berichtIndex = (Pflegebericht) AppServices.gruppenFilter.dao.findById(berichtId);
        // In read-only mode the button is hidden when no bericht is linked or the linked one
        // cannot be found, because there is nothing to open.
        if (readOnly && (berichtId == null || berichtIndex == null))
            pflegeberichtButton.setVisibility(View.GONE);
        else
            pflegeberichtButton.setVisibility(View.VISIBLE);
    }

    /**
     * Selects the entry whose InitCont equals the given text. The loop does not break, so with
     * duplicates the last match wins, and with no match the spinner is left unchanged.
     */
    public static void selectMatchingInit(String erButtonInit, LabelSpinner spinner1, ArrayList globalInits) {
        for (GlobalInit g : (ArrayList<GlobalInit>) globalInits) {
            if (g.InitCont != null && g.InitCont.equals(erButtonInit))
                spinner1.setSelectedValue(g.externalId, erButtonInit);
        }
    }


    /**
     * Lists the Kostform names valid for this klient now. If a Kostform is selected and valid ones
     * exist, the list becomes error text when the selection is not among them; otherwise it
     * becomes the placeholder. For example, with valid A and B and C selected, the error reads
     * "label: A, B".
     */
    public final void updateKostformHint() {
        String kostformInit = kostformSpinner.getSelectedData();

        int klientId = getEditActivity().klient.externalId;
        HashMap<String, Integer> list = new HashMap<>();
        MyArrayList<KostformVerw> gueltigeKostformen = new MyArrayList<>();
        MyDateTime now = MyDateTime.getCurrentDateTime();
        // The klient id is passed as a string argument for the "KlientId =?" query.
        String[] args = new String[]{PathAndStringHelpers.concatIntString(klientId, "")};

        // only Kostformen valid at the current time
        for (KostformVerw verw : (ArrayList<KostformVerw>) AppServices.kostformVerwDao.queryRaw("KlientId =?", args)) {
            if (new Zeitraum(verw.AbDatum, verw.BisDatum).includesDateTime(now))
                gueltigeKostformen.add(verw);
        }

        for (KostformVerw verw : gueltigeKostformen) {
            // TypId is resolved to its GlobalInit entry; ids with no entry are skipped.
            GlobalInit init = DaoHolderMain.globalInitErnaehrungKostformDao.findById(verw.TypId);
            if (init != null)
                list.put(init.InitCont, init.externalId);
        }

        // The names come from HashMap keys, so duplicates collapse into one and their order in the
        // joined text is not defined.
        ArrayList<String> hintInits = new MyArrayList<>();

        for (String key : list.keySet())
            hintInits.add(key);

        String output = getString(R.string.klient_ernaehrung_kostformverw) + ": " + TextFormatUtils.joinStrings(", ", hintInits);
        if (!TextUtils.isEmpty(kostformInit) && list.keySet().size() > 0) {
            boolean containsFormAsHint = list.containsKey(kostformInit);
            if (!containsFormAsHint)
                kostformSpinner.setErrorText(output);
        } else {
            kostformSpinner.setPlaceholder(output);
        }
    }


    /**
     * Copies the editable fields back into the activity's protokoll; empty texts are stored as ""
     * and a missing Art as -1.
     */
    public final void saveDetailsToProtokoll() {
        ErnaehrungEnum ernaehrungEnum = ErnaehrungEnum.getErnaehrungEnum(artSpinner.getSelectedData());

        getEditActivity().protokoll.ZeitraumAb = buildDateTime(uhrzeitAbPicker);
        getEditActivity().protokoll.ZeitraumBis = buildDateTime(uhrzeitBisPicker);
        // The unit is saved from the spinner's display text, which is also what onViewReady maps
        // back through ErnaehrungEnum.
        getEditActivity().protokoll.Einheit = TextUtils.isEmpty(mengeEinheitSpinner.getText()) ? "" : mengeEinheitSpinner.getText();
        getEditActivity().protokoll.Form = TextUtils.isEmpty(formSpinner.getSelectedData()) ? "" : formSpinner.getSelectedData();
        getEditActivity().protokoll.MahlzeitArt = ernaehrungEnum == null ? -1 : ernaehrungEnum.Id;
        getEditActivity().protokoll.Bezeichnung = TextUtils.isEmpty(namePicker.getText()) ? "" : namePicker.getText();
        getEditActivity().protokoll.Beschreibung = TextUtils.isEmpty(beschreibungPicker.getText()) ? "" : beschreibungPicker.getText();
        getEditActivity().protokoll.VerzehrtDurchschnitt = mengeVerzehrtPicker.getValue();
        getEditActivity().protokoll.Menge = mengePicker.getNumber();
    }

    /**
     * Returns the current date at the picker's hour and minute, so 07:30 becomes today at 07:30.
     * It returns null when the time is empty or the entry is not new, so saving an existing
     * protokoll clears ZeitraumAb and ZeitraumBis.
     */
    public final MyDateTime buildDateTime(LabelTimePicker timePicker) {

        if (timePicker.getTime().isTimeEmpty()
                || !getEditActivity().isNew)
            return null;

        int hour = timePicker.getTime().Hour;
        int minutes = timePicker.getTime().Minute;

        MyDateTime result = MyDateTime.getCurrentDateTime();

        result.setTime(hour, minutes);

        return result;
    }


    /**
     * Opens BerichtEdit for this klient and the linked bericht, which may be null; request code
     * 1402 is handled in onChildResult.
     */
    @Override
    public final void onMenuItemSelected(int itemId) {
        if (itemId == R.id.pflegebericht_card_button) {
            Intent intent = new Intent(getEditActivity(), BerichtEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", getEditActivity().klient.externalId);
            intent.putExtra("IN_PARAM_BERICHT_INDEX", getEditActivity().berichtId);
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            startActivityForCode(1402, intent);
        }
    }


    /**
     * The request code is passed both as the list type and as the request code, which lets
     * onChildResult match it to a spinner's dataType.
     */
    @Override
    public final void onChildAction(int requestCode, View sender, int which) {
        Intent intent = new Intent(getEditActivity(), ChooseErnaehrung.class);
        intent.putExtra("CHOOSE_LIST_TYPE", requestCode);
        intent.putExtra("IN_PARAM_EDIT_TEXT", false);

        startActivityForCode(requestCode, intent);
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // The picker flag is reset for every result, including a cancelled one.
        getHostActivity().setPickerShown(false);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1401 && bemerkungView != null) {
                String text1 = data.getStringExtra("IN_PARAM_TEXT");
                // The texts are compared exactly, so a change only in letter case is applied too.
                boolean unchanged = bemerkungView.getText() != null
                        && text1 != null
                        && text1.compareTo(bemerkungView.getText()) == 0;
                if (!unchanged)
                    bemerkungView.setText(text1);
            } else if (requestCode == 1402) {
                // Only a positive index replaces berichtId; a missing extra reads as 0 and keeps
                // the current link.
                int berichtIndex = data.getIntExtra("OUT_PARAM_BERICHT_INDEX", 0);
                if (berichtIndex > 0)
                    getEditActivity().berichtId = berichtIndex;
                int stringId = getEditActivity().berichtId != null
                        ? R.string.lbl_pflegebericht_anzeigen : R.string.lbl_pflegebericht_neu;
                pflegeberichtButton.setText(getString(stringId));
            } else {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                LabelSpinner spinner = null;
                // The first spinner whose data type equals the request code receives the
                // selection; an unmatched code selects nothing.
                if (requestCode == zeitraumSpinner.dataType)
                    spinner = zeitraumSpinner;
                else if (requestCode == mengeEinheitSpinner.dataType)
                    spinner = mengeEinheitSpinner;
                else if (requestCode == formSpinner.dataType)
                    spinner = formSpinner;
                else if (requestCode == artSpinner.dataType)
                    spinner = artSpinner;
                else if (requestCode == kostformSpinner.dataType)
                    spinner = kostformSpinner;
                else if (requestCode == vorgabenSpinner.dataType)
                    spinner = vorgabenSpinner;

                if (spinner != null) {
                    spinner.setSelectedValue(id, text);

                    // A new Kostform choice changes whether it is among the valid ones, so the
                    // hint is rebuilt.
                    if (requestCode == kostformSpinner.dataType)
                        updateKostformHint();
                }

                // new Vorgabe chosen: reset all fields and fill them from the Vorgabe
                if (requestCode == 1) {
                    namePicker.setText("");
                    zeitraumSpinner.setSelectedValue(-1, "");
                    uhrzeitAbPicker.setTime(new MyDateTime());
                    uhrzeitBisPicker.setTime(new MyDateTime());
                    mengePicker.setText("");
                    mengeEinheitSpinner.setText("");
                    beschreibungPicker.setText("");
                    formSpinner.setSelectedValue(-1, "");
                    artSpinner.setSelectedValue(-1, "");
                    mengeFluessigPicker.setText("");
                    kostformSpinner.setSelectedValue(-1, "");

                    // The Kostform and protokoll are cleared before onViewReady so that it refills
                    // the controls from an empty protokoll. The Vorgaben spinner is not reset, so
                    // the chosen Vorgabe survives for the lookup below.
                    getEditActivity().zusatz.Kostform = "";
                    getEditActivity().protokoll = ErnaehrungProtokoll.getEmptyProtokoll(getEditActivity().einsatz.Datum);

                    onViewReady();

                    if (!TextUtils.isEmpty(vorgabenSpinner.getSelectedData())) {
                        ErnaehrungVorgaben vorgaben = (ErnaehrungVorgaben) AppServices.ernaehrungVorgabenDao.dao.findById(vorgabenSpinner.getSelectedId());
                        if (vorgaben != null) {

                            // auto fill values

                            if (!TextUtils.isEmpty(vorgaben.Zeitraum)) {
                                String zeitraumText = vorgaben.Zeitraum;
                                GlobalInitWithTime selectedZeitraum = null;
                                // The Vorgabe stores its Zeitraum as text, so the first entry with
                                // the same InitCont supplies the id.
                                ArrayList<GlobalInitWithTime> zeitraumList = (ArrayList<GlobalInitWithTime>) AppServices.flagFilter.getAllRecords();
                                for (GlobalInitWithTime zeitraumInit : zeitraumList) {
                                    if (zeitraumInit.InitCont != null && zeitraumInit.InitCont.equals(zeitraumText)) {
                                        selectedZeitraum = zeitraumInit;
                                        break;
                                    }
                                }
                                if (selectedZeitraum != null)
                                    zeitraumSpinner.setSelectedValue(selectedZeitraum.externalId, vorgaben.Zeitraum);
                            }

                            if (vorgaben.UhrzeitAb != null)
                                uhrzeitAbPicker.setTime(vorgaben.UhrzeitAb);

                            if (vorgaben.UhrzeitBis != null)
                                uhrzeitBisPicker.setTime(vorgaben.UhrzeitBis);

                            if (!TextUtils.isEmpty(vorgaben.Menge))
                                mengePicker.setText(vorgaben.Menge);

                            if (!TextUtils.isEmpty(vorgaben.MengeEinheit)) {
                                ErnaehrungEnum ernaehrungEnum1 = ErnaehrungEnum.getErnaehrungEnum(vorgaben.MengeEinheit);
                                if (ernaehrungEnum1 != null)
                                    mengeEinheitSpinner.setSelectedValue(ernaehrungEnum1.Id, ernaehrungEnum1.getStringValue());
                            }

                            if (!TextUtils.isEmpty(vorgaben.Bezeichnung))
                                namePicker.setText(vorgaben.Bezeichnung);

                            if (!TextUtils.isEmpty(vorgaben.Was))
                                beschreibungPicker.setText(vorgaben.Was);

                            if (!TextUtils.isEmpty(vorgaben.Form)) {
                                for (GlobalInit formInit : (ArrayList<GlobalInit>) DaoHolderMain.globalInitErnaehrungFormDao.findAll()) {
                                    if (formInit.InitCont != null && formInit.InitCont.equals(vorgaben.Form)) {
                                        formSpinner.setSelectedValue(formInit.externalId, formInit.InitCont);
                                        break;
                                    }
                                }
                            }

                            // A Wozu of -1 or less means the Vorgabe sets no meal type.
                            if (vorgaben.Wozu > -1) {
                                ErnaehrungEnum ernaehrungEnum1 = ErnaehrungEnum.getErnaehrungEnum(vorgaben.Wozu);
                                if (ernaehrungEnum1 != null)
                                    artSpinner.setSelectedValue(ernaehrungEnum1.Id, ernaehrungEnum1.getStringValue());
                            }

                            if (!TextUtils.isEmpty(vorgaben.MengeFluessig))
                                mengeFluessigPicker.setText(vorgaben.MengeFluessig);

                            // The Kostform spinner is filled before updateKostformHint, because
                            // the hint depends on the current selection.
                            if (!TextUtils.isEmpty(vorgaben.Kostform)) {
                                for (GlobalInit kostformInit : (ArrayList<GlobalInit>) DaoHolderMain.globalInitErnaehrungKostformDao.findAll()) {
                                    if (kostformInit.InitCont != null && kostformInit.InitCont.equals(vorgaben.Kostform)) {
                                        kostformSpinner.setSelectedValue(kostformInit.externalId, kostformInit.InitCont);
                                        break;
                                    }
                                }
                                updateKostformHint();
                            }

                            // Writes the filled-in values into the new empty protokoll so they are
                            // kept without further input.
                            saveDetailsToProtokoll();
                        }
                    }
                }
            }

            // Any OK result counts as a change to the entry.
            getEditActivity().setModified(true);
        }

        // Every result, cancelled ones too, is also forwarded to the host activity.
        getEditActivity().onActivityResultReceived(requestCode, resultCode, data);
    }

    @Override
    public final void onSelected(int value) {

        getEditActivity().setModified(true);

        ErnaehrungArtikelFragment artikelFragment = getEditActivity()
                .pagerAdapter.getFragmentAs(getEditActivity().artikelTabIndex, ErnaehrungArtikelFragment.class);

        // Nothing more is done when the Artikel tab fragment does not exist yet or is not
        // attached.
        if (artikelFragment == null || !artikelFragment.isAdded())
            return;

        // alle verzehrt anpassen
        if (artikelFragment.getEditActivity() != null
                && artikelFragment.getEditActivity().protokoll != null
                && artikelFragment.getEditActivity().protokoll.isVerzehrtIdentisch()
                && artikelFragment.getEditActivity().protokoll.Artikel != null) {

            ErnaehrungProtokoll pp = artikelFragment.getEditActivity().protokoll;

            // Every Artikel gets the same value and is saved right away.
            for (ErnaehrungProtokollArtikel protokollArtikel : pp.Artikel) {

                protokollArtikel.Verzehrt = value;
                AppServices.ernaehrungArtikelDao.saveRecord(protokollArtikel, true);
            }

            artikelFragment.artikelAdapter.notifyDataSetChanged();
        }

        // Shows the header Artikel's nutrients scaled by the percentage, cast to int, which
        // truncates. At 50 percent, 600 Kalorien become 300 and 15 Fett becomes 7.
        ErnaehrungProtokollArtikel artikel = artikelFragment.findHeaderArtikel();
        if (artikel != null) {
            double prozent = value / 100.0;

            ErnaehrungProtokollArtikel artikel2 = new ErnaehrungProtokollArtikel();
            // Each field is the header value times the percentage plus the new object's initial
            // value for that field.
            artikel2.MengeFluessig = (int) (artikel.MengeFluessig * prozent + artikel2.MengeFluessig);
            artikel2.Kalorien = (int) (artikel.Kalorien * prozent + artikel2.Kalorien);
            artikel2.Protein = (int) (artikel.Protein * prozent + artikel2.Protein);
            artikel2.Fett = (int) (artikel.Fett * prozent + artikel2.Fett);
            artikel2.Kohlenhydrate = (int) (artikel.Kohlenhydrate * prozent + artikel2.Kohlenhydrate);
            artikel2.Broteinheiten = (int) (artikel.Broteinheiten * prozent + artikel2.Broteinheiten);
            artikel2.Cholesterin = (int) (artikel.Cholesterin * prozent + artikel2.Cholesterin);
            artikel2.Ballaststoffe = (int) (artikel.Ballaststoffe * prozent + artikel2.Ballaststoffe);

            artikelFragment.showNaehrwerte(artikel2);
        }
    }

    /**
     * Throws ClassCastException when the host is not an ErnaehrungEdit, and returns null while
     * detached, which is why the methods above check isAdded first.
     */
    public final ErnaehrungEdit getEditActivity() {
        return (ErnaehrungEdit) (BaseActivity) getActivity();
    }
}
