/*
 * Edits one special note (Besonderes) for a client in a dialog. onCreate builds the type spinner,
 * the two date pickers and the remark view. initContent loads the client and, when an id extra is
 * given, the existing entry; otherwise it fills defaults for the preselected type. Results from
 * the type chooser and the remark chooser come back through handleActivityResult, which re-applies
 * type defaults only for new entries. onConfirm copies the controls into the entry, creating one
 * when text is present, and saves it; if the type's mode is positive, it also ends the previously
 * newest entry of that type as of yesterday.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.classes.Besonderes;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.SegmentListener;
import java.util.List;

public class PlanungMassnahmeGrundbotschaftEdit extends BaseActivity implements SegmentListener
{
    public LabelSpinner artSpinner = null;
    public LabelDatePicker vonDatePicker = null;
    public LabelDatePicker bisDatePicker = null;
    public BemerkungView bemerkungView = null;
    /**
     * Shared state between initContent, handleActivityResult and onConfirm: null means a new entry
     * is being edited, and onConfirm creates one only if the remark text is not empty.
     */
    public Besonderes besonderes = null;

    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void initContent()
    {
        super.initContent();

        // The client is matched by the external id in the extra, with 0 if the extra is missing;
        // klient can stay null, which onUpdate checks before opening the remark chooser.
        klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        if (getIntent().hasExtra("IN_PARAM_BESONDERES_ID"))
        {
            // Only looked up when the extra is present. Otherwise besonderes stays null and onConfirm()
            // creates a new entry.
            besonderes = (Besonderes) AppServices.besonderesDao.dao.findById(getIntent().getIntExtra("IN_PARAM_BESONDERES_ID", 0));
        }
        if (besonderes != null)
        {
            bemerkungView.setText(besonderes.Eintrag);
            vonDatePicker.setDate(besonderes.AbDatum);
            bisDatePicker.setDate(besonderes.BisDatum);
            // The type id is resolved to its GlobalInit only to show its label; if none is found,
            // the spinner keeps the type preselected in onCreate.
            GlobalInit init = DaoHolderMain.globalInitBesonderesartDao.findById(besonderes.Typ);
            if (init != null)
            {
                artSpinner.setSelectedValue(init.externalId, init.InitCont);
            }
        }
        else
        {
            // For a new entry, the type preselected in onCreate decides which defaults are filled
            // in.
            applyTypeDefaults(artSpinner.getSelectedId());
        }
        artSpinner.setEnabled(!readOnly);

        // Resets the modified flag so that the values just loaded do not count as user changes.
        setModified(false);
    }

    // latest entry of the given type for the current client
    public final Besonderes findBesonderes(int typ)
    {
        // Returns the entry of this type for the current client with the highest ext_id. Callers
        // treat a null result as meaning there is no earlier entry.
        int klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
        ArrayList<String> args = new ArrayList<>();
        args.add("" + klientId);
        args.add("" + typ);
        String[] selectionArgs = args.toArray(new String[args.size()]);
        return (Besonderes) AppServices.besonderesDao.dao.findUnique("klientId=? AND typ=? order by ext_id desc limit 1", selectionArgs);
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // The type chooser's result is recognised by the spinner's data type value being used
            // as the request code.
            if (requestCode == artSpinner.dataType.intValue())
            {
                int valueId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String valueText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                artSpinner.setSelectedValue(valueId, valueText);
                // Defaults are re-applied only for a new entry, so the text and dates of an
                // existing entry are not overwritten by a type change.
                if (besonderes == null)
                {
                    applyTypeDefaults(valueId);
                }
            }
            else if (requestCode == 2004)
            {
                // The text is trimmed so that whitespace-only input counts as empty in onConfirm().
                String text = data.getStringExtra("IN_PARAM_TEXT").trim();

                bemerkungView.setText(text);

                setModified(true);
            }
        }
    }

    public final void applyTypeDefaults(int typ)
    {
        GlobalInit besonderesartInit = DaoHolderMain.globalInitBesonderesartDao.findById(typ);
        // The mode is read from position 3 of the type's InitCont2 and parsed as an int with
        // fallback 0; a missing GlobalInit also gives 0.
        int modus = (besonderesartInit != null ? AppHelper.parseIntOr(0, besonderesartInit.getInitCont2AtPos(3)) : 0);
        if (modus > 0)
        {
            // With an earlier entry, mode 2 copies its text and sets the start date to now, while
            // mode 1 only sets the date. Without one, text and start date are cleared. Mode 0 or
            // less changes nothing.
            Besonderes old = findBesonderes(typ);
            if (old != null)
            {
                if (modus == 2)
                {
                    bemerkungView.setText(old.Eintrag);
                }
                vonDatePicker.setDate(MyDateTime.getCurrentDateTime());
            }
            else
            {
                bemerkungView.setText("");
                vonDatePicker.setDate(null);
            }
        }
    }

    @Override
    public final void onUpdate(int akt, int scope, String text)
    {
        // The remark chooser is opened only when a client is known; its text returns under request
        // code 2004 in handleActivityResult.
        if (klient != null)
        {
            Intent i = new Intent(this, ChooseBemerkung.class);
                i.putExtra("IN_PARAM_TYPE", akt);
                i.putExtra("IN_PARAM_TEXT", text);
                i.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
                i.putExtra("IN_PARAM_READONLY", readOnly);

            startActivityWithRequestCode(2004, i);
        }
    }

    @Override
    public final boolean onConfirm()
    {
        Intent resultIntent = new Intent();
        // Changes are written only when resultCode is RESULT_OK; the activity finishes with that
        // code in every case.
        if (resultCode == RESULT_OK)
        {
            String text = bemerkungView.getText();
            // If the text is empty, an unsaved entry gets ModFlag 3. A stored entry is instead
            // ended at the start of yesterday.
            if (text.length() == 0) // delete the instance if the user deleted the entry
            {
                if (besonderes != null)
                {
                    if(besonderes.isNew())
                    {
                        besonderes.ModFlag = 3;
                    }
                    else
                    {
                        // bei bereits gespeicherter Besonderes Verordnung immer auf inaktiv setzen
                        if (besonderes != null)
                        {
                            // Example: confirming on the 10th sets BisDatum to the start of the
                            // 9th; if the entry is then not valid, BisDatum falls back to AbDatum.
                            besonderes.BisDatum = MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime());
                            besonderes.BisDatum.addDays(-1);
                            if (!besonderes.isValid())
                            {
                                besonderes.BisDatum = besonderes.AbDatum;
                            }
                            besonderes.setModified();
                        }
                    }
                }
            }
            else
            {
                if (besonderes == null)
                {
                    besonderes = new Besonderes();
                    // A non-empty text with no entry creates a new record flagged with ModFlag 2.
                    besonderes.ModFlag = 2;
                }
            }
            if (besonderes != null)
            {
                // These fields are written for both new and existing entries, including the one
                // just ended for empty text.
                besonderes.KlientId = klient.externalId;
                besonderes.Typ      = artSpinner.getSelectedId();
                besonderes.Eintrag  = text;
                besonderes.Hdz      = AppServices.hashFilter.getHandzeichen();
                besonderes.AbDatum  = MyDateTime.getTagesBeginn(vonDatePicker.getDate());
                // The end date is taken from the picker only when there is text, so the end date
                // set above for an emptied entry is kept.
                if (text.length() > 0)
                {
                    besonderes.BisDatum = MyDateTime.getTagesBeginn(bisDatePicker.getDate());
                }
                besonderes.setModified();

                // For a new entry, this looks up the newest stored entry by ext_id for the client
                // and type, before the current record is saved.
                Besonderes prev = besonderes.isNew() ? findBesonderes(besonderes.Typ) : null;

                AppServices.choiceTwentySecond.saveRecord(besonderes, true);
                GlobalInit globalinitBesonderesart = DaoHolderMain.globalInitBesonderesartDao.findById(besonderes.Typ);
                int modus = (globalinitBesonderesart != null ? AppHelper.parseIntOr(0, globalinitBesonderesart.getInitCont2AtPos(3)) : 0);
                // The older entry is ended only when the type's mode is positive and the current
                // entry was new before saving; it uses the same yesterday rule and AbDatum
                // fallback.
                if (modus > 0 && prev != null)
                {
                    // aelteren Eintrag auf inaktiv setzen
                    prev.BisDatum = MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime());
                    prev.BisDatum.addDays(-1);
                    if (!prev.isValid())
                    {
                        prev.BisDatum = prev.AbDatum;
                    }
                    prev.setModified();

                    AppServices.choiceTwentySecond.saveRecord(prev, true);
                }
            }

            AppHelpers.logUserAction("Massmahmenplan-Grundbotschaft");
        }

        finishWithResult(resultCode, resultIntent);

        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.planung_massnahme_grundbotschaft_edit);

        bemerkungView = (BemerkungView) findViewById(R.id.choose_bemerkung_text);
        bemerkungView.configure(9, 0, getString(R.string.access_add_bemerkung), null);
        bemerkungView.setOnShowBemerkungActivity(this);

        artSpinner = (LabelSpinner) findViewById(R.id.choose_art);
        artSpinner.setDataType(GlobalInit.GlobalInitType.BESONDERESART);
        // The spinner is reset first, then the first type whose InitCont2 position 0 equals "1" is
        // preselected; if there is none, the reset value remains.
        artSpinner.setSelectedValue(-1, "");
        artSpinner.setOnShowChooseListActivity(this);
        for (GlobalInit init : (List<GlobalInit>) DaoHolderMain.globalInitBesonderesartDao.findAll())
        {
            if (init.getInitCont2AtPos(0).equals("1"))
            {
                artSpinner.setSelectedValue(init.externalId, init.InitCont);
                break;
            }
        }

        vonDatePicker = (LabelDatePicker) findViewById(R.id.planung_grundbotschaft_edit_von);
        vonDatePicker.setOnShowDatePickerListener(this);

        bisDatePicker = (LabelDatePicker) findViewById(R.id.planung_grundbotschaft_edit_bis);
        bisDatePicker.setOnShowDatePickerListener(this);

        // Cancel and apply buttons are shown only in edit mode.
        if (!readOnly)
        {
            setBottomButtons(R.string.cancel, R.string.apply_bemerkung);
        }
        setTitle(R.string.access_add_bemerkung);
    }
}
