/*
 * Edits one nutrition-protocol item (ErnaehrungProtokollArtikel): onCreate builds it from intent
 * extras or loads it by id, initContent copies it into the controls, and the read-only fields show
 * its nutrient values scaled by the consumed percentage. Choosing an article or a unit comes back
 * through handleActivityResult, which updates the item and redraws the values; changes to the
 * consumed rate arrive through onSelected. onConfirm copies the amount and consumed rate from the
 * pickers into the item, saves it and returns it in the result intent. protocolItem is the state
 * all these methods share, and updateNutritionValues reads it without a null check, so onCreate
 * must set it before its final redraw.
 */
package de.peltevia.vivendimobil.gui.ernaehrung;


import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.ErnaehrungEnum;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.data.classes.WaWiArtikel;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelRatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.AppServices;
import unnamed.ErnaehrungEditClickListener;
import unnamed.IndexListener;
import unnamed.TextFormatUtils;

public class ErnaehrungEditArtikelEdit extends BaseActivity implements IndexListener
{

    /**
     * The item being edited; onCreate creates or loads it, and initContent replaces it only when
     * it is null.
     */
    public ErnaehrungProtokollArtikel protocolItem = null;
    public LabelSpinner articleSpinner = null;
    public LabelNumberPicker amountPicker = null;
    public LabelRatePicker consumedPicker = null;
    public LabelSpinner unitSpinner = null;

    /**
     * Fraction consumed, set in onSelected as the rate index divided by 100 (e.g. 50 gives 0.5);
     * it starts at 1, so values first show in full.
     */
    public float scaleFactor = 1f;
    /**
     * Extra factor applied to every shown nutrient value; nothing in this class changes it, so it
     * stays 1.
     */
    public int multiplier  = 1;

    /**
     * Display-only fields for the scaled nutrient values; onCreate disables them and only
     * updateNutritionValues writes them.
     */
    public LabelTextPicker fluidPicker, caloriesPicker, proteinPicker, fatPicker, carbohydratePicker, breadUnitsPicker, cholesterolPicker, fiberPicker;


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentLayout(R.layout.klient_ernaehrung_edit_artikel_edit);
        setTitleOnly(getString(R.string.klient_ernaehrung_artikel));

        articleSpinner = findViewById(R.id.artikel);
        articleSpinner.updateHint();
        // Id -1 with empty text means no article is chosen until initContent or a chooser result
        // sets one.
        articleSpinner.setSelectedValue(-1, "");
        // handleActivityResult compares the request code against this data type, so 7 identifies
        // the article chooser's result.
        articleSpinner.setDataType(7);
        articleSpinner.setOnShowChooseListActivity(new ErnaehrungEditClickListener(this, 0));

        amountPicker = (LabelNumberPicker)findViewById(R.id.anzahl);
        amountPicker.setValue(1);
        // Keeps the count at one or more.
        amountPicker.minValue = 1;
        amountPicker.setOnNumberChangedListener(new ErnaehrungEditClickListener(this, 1));

        consumedPicker = (LabelRatePicker)findViewById(R.id.verzehrt);
        consumedPicker.setRateType(SkalaTyp.Ernaehrung);
        consumedPicker.setBewertungType(-1);
        // Rate changes are delivered to this activity's onSelected, which rescales the nutrient
        // values.
        consumedPicker.setOnNumberChangedListener(this);
        consumedPicker.setNullableValue(100);

        unitSpinner = findViewById(R.id.einheit);
        unitSpinner.setText("");
        // Data type 5 is the request code that handleActivityResult matches for the unit chooser.
        unitSpinner.setDataType(5);
        unitSpinner.setOnShowChooseListActivity(new ErnaehrungEditClickListener(this, 2));

        fluidPicker = (LabelTextPicker)findViewById(R.id.artikel_nw_fluessigkeit);
        fluidPicker.setEnabled(false);

        caloriesPicker = (LabelTextPicker)findViewById(R.id.artikel_nw_energie);
        caloriesPicker.setEnabled(false);

        proteinPicker = (LabelTextPicker)findViewById(R.id.artikel_nw_proteine);
        proteinPicker.setEnabled(false);

        fatPicker = (LabelTextPicker)findViewById(R.id.artikel_nw_fett);
        fatPicker.setEnabled(false);

        carbohydratePicker = (LabelTextPicker)findViewById(R.id.artikel_nw_kohlenhydrate);
        carbohydratePicker.setEnabled(false);

        breadUnitsPicker = (LabelTextPicker)findViewById(R.id.artikel_nw_broteinheiten);
        breadUnitsPicker.setEnabled(false);

        cholesterolPicker = (LabelTextPicker)findViewById(R.id.artikel_nw_cholesterin);
        cholesterolPicker.setEnabled(false);

        fiberPicker = (LabelTextPicker)findViewById(R.id.artikel_nw_ballaststoffe);
        fiberPicker.setEnabled(false);


        // In read-only mode no cancel/apply buttons are shown, so onConfirm cannot be reached
        // through them.
        if (!readOnly)
        {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        // 0 means a new item built from the extras below; any other value loads the stored record.
        int data_id = getIntent().getIntExtra("IN_PARAM_ARTIKEL_ZUWEISUNG_ID", 0);
        // -1 means no order was passed, so the item's own Reihenfolge stays.
        int reihenfolge =  getIntent().getIntExtra("IN_PARAM_ARTIKEL_REIHENFOLGE", -1);

        int artikel_id = getIntent().getIntExtra("IN_PARAM_ARTIKEL_ID", 0);
        int artikel_anzahl = getIntent().getIntExtra("IN_PARAM_ARTIKEL_ANZAHL", 0);
        int artikel_verzehrt = getIntent().getIntExtra("IN_PARAM_ARTIKEL_VERZEHRT", 100);
        String artikel_einheit = getIntent().getStringExtra("IN_PARAM_ARTIKEL_EINHEIT");
        String artikel_bezeichnung =  getIntent().getStringExtra("IN_PARAM_ARTIKEL_BEZEICHNUNG");

        if (data_id == 0)
        {
            protocolItem = new ErnaehrungProtokollArtikel();

            // With an article id the empty item is replaced by one built from the article; unit,
            // count and name extras then override it only when non-empty or non-zero.
            if (artikel_id != 0)
            {
                WaWiArtikel artikel = (WaWiArtikel) AppServices.wawiArtikelDao.dao.findById(artikel_id);
                protocolItem = new ErnaehrungProtokollArtikel(artikel);
                protocolItem.ArtikelId = artikel_id;
            }

            if (!TextUtils.isEmpty(artikel_einheit))
            {
                protocolItem.Einheit = artikel_einheit;
            }

            if (artikel_anzahl != 0)
            {
                protocolItem.Anzahl = artikel_anzahl;
            }

            if (!TextUtils.isEmpty(artikel_bezeichnung))
            {
                protocolItem.Bezeichnung = artikel_bezeichnung;
            }

            // Unlike the other extras, the consumed value is always applied, defaulting to 100.
            protocolItem.Verzehrt = artikel_verzehrt;

        }
        else
        {
            // The other article extras are ignored for an existing record; only Reihenfolge below
            // still applies.
            protocolItem = (ErnaehrungProtokollArtikel) AppServices.ernaehrungArtikelDao.dao.findById(data_id);
        }

        if (reihenfolge != -1)
        {
            protocolItem.Reihenfolge = reihenfolge;
        }

        this.setContainerState(R.id.ernaehrung_edit_artikel_card_liste, false);
        this.setContainerState(R.id.ernaehrung_edit_artikel_card_naehrwerte, false);

        // Draws with the current scaleFactor, which is 1 at this point.
        updateNutritionValues();

    }


    @Override
    public final void onViewClicked(int id)
    {
        // Clicking the article field makes this activity the chooser listener, replacing the
        // ErnaehrungEditClickListener set in onCreate.
        if (id == R.id.artikel)
        {
            articleSpinner.setOnShowChooseListActivity(this);
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Dialog;
    }

    /**
     * The index is the consumed percentage: 75 gives scaleFactor 0.75, so an item with 200 kcal
     * shows 150.
     */
    @Override
    public final void onSelected(int index)
    {
        setModified(true);
        scaleFactor = (float)index / 100f;

        if (protocolItem != null)
        {
            // The item is marked modified either way, but values are redrawn only once an article
            // is linked.
            if (protocolItem.ArtikelId != null)
            {
                updateNutritionValues();
            }
        }
    }

    @Override
    public final void initContent()
    {
        if (protocolItem != null)
        {
            // Looks up the linked article so the spinner shows its external id and text.
            WaWiArtikel artikel = (WaWiArtikel) AppServices.wawiArtikelDao.dao.findById(protocolItem.ArtikelId);
            if (artikel != null)
            {
                articleSpinner.setSelectedValue(artikel.externalId, artikel.toString());
            }

            // A count below 1 leaves the picker at its default of 1.
            if (protocolItem.Anzahl >= 1)
            {
                amountPicker.setValue(protocolItem.Anzahl);
            }

            // Only values from 0 to 100 are applied; anything else leaves the default of 100.
            if ((protocolItem.Verzehrt >= 0) && (protocolItem.Verzehrt <= 100))
            {
                consumedPicker.setNullableValue(protocolItem.Verzehrt);
            }

            if (!TextUtils.isEmpty(protocolItem.Einheit))
            {
                String einheit = protocolItem.Einheit;

                if (!TextUtils.isEmpty(einheit))
                {
                    // Maps the stored unit text back to an enum entry; unknown text leaves the
                    // unit spinner empty.
                    ErnaehrungEnum ee = ErnaehrungEnum.getErnaehrungEnum(einheit);
                    if (ee != null)
                    {
                        unitSpinner.setSelectedValue(ee.Id, ee.getStringValue());
                    }
                }
            }
        }
        else
        {
            // Ensures later code, including onConfirm, has an item to write into.
            protocolItem = new ErnaehrungProtokollArtikel();
        }

        super.initContent();
    }

    /**
     * Fluid and calories are shown as rounded whole numbers of raw value × scaleFactor ×
     * multiplier; the other nutrients go through scaleValue and are formatted with pattern #.##,
     * e.g. Protein 1250 at scaleFactor 0.5 shows 6.25.
     */
    public final void updateNutritionValues()
    {
        // Example: MengeFluessig 333 at scaleFactor 0.5 gives 166.5, which Math.round turns into
        // 167.
        fluidPicker.setText(Integer.valueOf(Math.round(protocolItem.MengeFluessig * scaleFactor * multiplier)).toString());
        caloriesPicker.setText(Integer.valueOf(Math.round(protocolItem.Kalorien * scaleFactor * multiplier)).toString());
        proteinPicker.setText(TextFormatUtils.formatNumberPattern(scaleValue(protocolItem.Protein), "#.##"));
        fatPicker.setText(TextFormatUtils.formatNumberPattern(scaleValue(protocolItem.Fett), "#.##"));
        carbohydratePicker.setText(TextFormatUtils.formatNumberPattern(scaleValue(protocolItem.Kohlenhydrate), "#.##"));
        breadUnitsPicker.setText(TextFormatUtils.formatNumberPattern(scaleValue(protocolItem.Broteinheiten), "#.##"));
        cholesterolPicker.setText(TextFormatUtils.formatNumberPattern(scaleValue(protocolItem.Cholesterin), "#.##"));
        fiberPicker.setText(TextFormatUtils.formatNumberPattern(scaleValue(protocolItem.Ballaststoffe), "#.##"));
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // The request code is matched against the spinners' data types (7 for article, 5 for
            // unit).
            if (requestCode == articleSpinner.dataType.intValue())
            {
                // Falls back to 0 if the chooser sent no id, which findById then has to resolve.
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String bezeichnung = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                WaWiArtikel artikel = (WaWiArtikel) AppServices.wawiArtikelDao.dao.findById(id);
                if (artikel != null)
                {
                    // Article units whose value is below EINHEIT_PORTION's Id fall back to
                    // EINHEIT_STUECK; otherwise the article's own unit is used.
                    ErnaehrungEnum einheit = ErnaehrungEnum.EINHEIT_STUECK;
                    if (artikel.Einheiten >= ErnaehrungEnum.EINHEIT_PORTION.Id)
                        einheit = ErnaehrungEnum.getErnaehrungEnum(artikel.Einheiten);

                    articleSpinner.setSelectedValue(id, bezeichnung);
                    unitSpinner.setSelectedValue(einheit.Id, einheit.toString());
                    // Takes the nutrition values from the chosen article while keeping the item's
                    // own record.
                    ErnaehrungProtokollArtikel fromArticle = new ErnaehrungProtokollArtikel(artikel);
                    protocolItem.MengeFluessig = fromArticle.MengeFluessig;
                    protocolItem.Kalorien = fromArticle.Kalorien;
                    protocolItem.Protein = fromArticle.Protein;
                    protocolItem.Fett = fromArticle.Fett;
                    protocolItem.Kohlenhydrate = fromArticle.Kohlenhydrate;
                    protocolItem.Broteinheiten = fromArticle.Broteinheiten;
                    protocolItem.Cholesterin = fromArticle.Cholesterin;
                    protocolItem.Ballaststoffe = fromArticle.Ballaststoffe;
                    // Setting ArtikelId also lets onSelected redraw values from now on.
                    protocolItem.ArtikelId = id;
                    protocolItem.Bezeichnung = bezeichnung;
                    protocolItem.Einheit = einheit.toString();

                    updateNutritionValues();
                }
            }
            else if (requestCode == unitSpinner.dataType.intValue())
            {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String bezeichnung = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                unitSpinner.setSelectedValue(id, bezeichnung);
                // The unit is stored as text, the form initContent maps back through
                // getErnaehrungEnum.
                protocolItem.Einheit = bezeichnung;
            }

            // Any OK result marks the screen modified, even one whose request code matched neither
            // spinner.
            setModified(true);
        }

        // Every result, including canceled ones, is also passed on to onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Treats value as hundredths before scaling: Fett 800 at scaleFactor 1 gives 8.0, at 0.25
     * gives 2.0.
     */
    public final float scaleValue(int value)
    {
        return ((float)value / 100f * scaleFactor * multiplier);
    }

    @Override
    public final boolean onConfirm()
    {
        boolean ok = true;

        Intent returnIntent = new Intent();

        // Only an OK result updates and saves the item; otherwise the caller receives an empty
        // intent with the same result code.
        if (resultCode == Activity.RESULT_OK)
        {
            // Count and consumed rate are copied from the pickers into the item only here, just
            // before saving.
            protocolItem.Anzahl = amountPicker.getValue();
            protocolItem.Verzehrt = consumedPicker.getValue();

            protocolItem.setModified();
            AppServices.ernaehrungArtikelDao.saveRecord(protocolItem, true);

            // The saved item goes back to the caller under this key.
            returnIntent.putExtra("OUT_PARAM_ARTIKEL_ZUWEISUNG_ITEM", protocolItem);
        }

        finishWithResult(resultCode, returnIntent);

        // Always returns true; the item is saved or dropped above.
        return ok;
    }

    @Override
    public final List getPflichtFelder()
    {
        // The article field is the only required field; addWithoutNull skips a null entry.
        MyArrayList required = new MyArrayList();
        required.addWithoutNull(articleSpinner.getPflichtFeld());

        return required;
    }
}
