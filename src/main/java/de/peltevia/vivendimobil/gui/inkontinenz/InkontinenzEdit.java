/*
 * Lets the user create, edit or view one incontinence record (Inkontinenz) for a client: a company
 * and an article picked through ChooseList, a quantity, a date and time, and an optional linked
 * Pflegebericht opened in BerichtEdit. initContent takes the record from the intent id or from
 * saved state, or builds a new one that takes over the article of the client's first entry after
 * sorting. It then calls loadFirmaSelection and updateArtikelSelection to settle the two spinners.
 * The company spinner doubles as a Vorlage switch: ids -98 and -99 make getSelectedVorlagen and
 * getArtikelList work from the client's Vorlagen instead of a company. onSaveInstanceState and
 * onConfirm copy the controls back into the record in the same order before serializing or saving
 * it.
 */
package de.peltevia.vivendimobil.gui.inkontinenz;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.InkontinenzArtikel;
import de.peltevia.vivendimobil.data.classes.InkontinenzFirma;
import de.peltevia.vivendimobil.data.classes.InkontinenzVorlage;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.BankAccountRepository;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.SyncType;
import unnamed.ViewClickDispatcher;

public class InkontinenzEdit extends BaseActivity
{
    /**
     * Zero, used as the fallback for int extras and as the index of the first list element; a
     * returned Bericht index not above it is treated as no Bericht.
     */
    public static final int DEFAULT_INDEX = 0;

    public LabelSpinner firmaSpinner;
    public LabelSpinner artikelSpinner;
    public LabelNumberPicker anzahlPicker;

    public LabelDatePicker datumPicker;
    public LabelTimePicker uhrzeitPicker;

    public LabelButton pflegeberichtButton;

    /**
     * The record being edited; null until initContent fills it, and onSaveInstanceState only
     * writes control values into it when it is set.
     */
    public Inkontinenz inkontinenz = null;
    /**
     * Client id from IN_PARAM_KLIENT_ID; stays null without that extra, and then
     * loadFirmaSelection skips the Vorlage query.
     */
    public Integer klientIndex = null;

    /**
     * All Vorlagen of the client valid on the picked date, replaced on each loadFirmaSelection
     * call; used when the company spinner holds -99, and its emptiness decides whether the two
     * Vorlage choices are offered.
     */
    public ArrayList vorlagenList = new MyArrayList<>();
    /**
     * Subset of vorlagenList whose ZeitraumPd equals the period found for the picked time; used
     * when the company spinner holds -98.
     */
    public List filteredVorlagen = new MyArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Titlebar
        this.onAttachedLayout(R.layout.klient_inkontinenz_edit);
        this.updateKlientTitle(this.getString(R.string.klient_inkontinenz_edit_new), false);
        if (!this.readOnly)
        {
            this.setBottomButtons(R.string.cancel, R.string.apply);
        }

        // Init Controls
        this.firmaSpinner = this.findViewById(R.id.inkontinenz_edit_firma);
        // The data type set here comes back as the request code of the ChooseList launch in
        // onChildAction, which is how handleActivityResult tells the two spinners apart.
        this.firmaSpinner.setDataType(56);
        this.firmaSpinner.setOnShowChooseListActivity(this);
        this.firmaSpinner.updateHint();

        this.artikelSpinner = this.findViewById(R.id.inkontinenz_edit_artikel);
        this.artikelSpinner.setDataType(57);
        this.artikelSpinner.setOnShowChooseListActivity(this);
        this.artikelSpinner.updateHint();

        this.datumPicker = this.findViewById(R.id.inkontinenz_edit_datum);
        PositiveButtonClickDispatcher dateListener = new PositiveButtonClickDispatcher(this, 9);
        this.datumPicker.datePickerListener = this;
        this.datumPicker.positiveButtonListener = dateListener;
        this.uhrzeitPicker = this.findViewById(R.id.inkontinenz_edit_uhrzeit);
        ViewClickDispatcher timeListener = new ViewClickDispatcher(this, 9);
        this.uhrzeitPicker.timeListener = this;
        this.uhrzeitPicker.clickListener = timeListener;

        this.anzahlPicker = this.findViewById(R.id.inkontinenz_edit_anzahl_picker);
        this.anzahlPicker.setOnNumberChangedListener(this.controlChangeListener);
        // Starts at one; initContent later overwrites it with the stored quantity of the record.
        this.anzahlPicker.setValue(1);
        this.pflegeberichtButton = this.findViewById(R.id.pflegebericht_card_button);
        this.pflegeberichtButton.setOnClickListener(this.clickListener);

        this.setContainerState(R.id.inkontinenz_edit_card_inkontinenz, false);
        this.setContainerState(R.id.klient_card_pflegebericht, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle b)
    {
        super.onSaveInstanceState(b);

        // Copies the current control values into the record before it is serialized, so a restore
        // in initContent shows the edited values rather than the loaded ones; the steps mirror the
        // save path in onConfirm, except that setModified is not called.
        if (this.inkontinenz != null)
        {
            this.inkontinenz.KlientId = this.klientIndex;
            // -1 is the spinner's empty id (set by updateArtikelSelection and loadFirmaSelection)
            // and is stored as null.
            this.inkontinenz.ArtikelId = this.artikelSpinner.getSelectedId() == -1 ? null : this.artikelSpinner.getSelectedId();
            this.inkontinenz.Datum = this.datumPicker.getDate();
            // The date part comes from datumPicker and its time of day is then set from
            // uhrzeitPicker, so this line must follow the previous one.
            this.inkontinenz.Datum.setTime(this.uhrzeitPicker.getTime());
            this.inkontinenz.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
            this.inkontinenz.Hdz = AppServices.currentUser.getHandzeichen();
            this.inkontinenz.setMenge(this.anzahlPicker.getValue());

            // Zeitraum is only overwritten when a period is found for the record's date; otherwise
            // the earlier value stays.
            ObjectDB current = AppServices.flagFilter.findLatestInitAt(this.inkontinenz.Datum);
            if (current != null)
            {
                this.inkontinenz.Zeitraum = current.externalId;
            }
        }

        // Stored even when the record is null; initContent reads this key back when savedState is
        // set.
        b.putSerializable("SAVED_INKONTINENZ", this.inkontinenz);
    }

    // Formular befuellen
    @Override
    public final void initContent()
    {
        // Without the extra klientIndex stays null, which leaves a new record's KlientId null and
        // skips the Vorlage query.
        if (this.getIntent().hasExtra("IN_PARAM_KLIENT_ID"))
        {
            this.klientIndex = this.getIntent().getIntExtra("IN_PARAM_KLIENT_ID", DEFAULT_INDEX);
        }
        if (this.klientIndex != null)
        {
            this.updateKlientTitle(this.getString(R.string.klient_inkontinenz_edit_new), false);
        }

        // Fetch inkontinenz unless restored from savedInstance
        if (this.savedState == null)
        {
            // With an id the record is loaded together with its article; isNew() selects the edit
            // title, any other record gets the plain title.
            if (this.getIntent().hasExtra("IN_PARAM_INKONTINENZ_ID"))
            {
                this.inkontinenz = AppServices.booleanFourteenth.getInkontinenzWithArtikel(this.getIntent().getIntExtra("IN_PARAM_INKONTINENZ_ID", DEFAULT_INDEX));
                if (this.inkontinenz.isNew())
                {
                    this.updateKlientTitle(this.getString(R.string.klient_inkontinenz_edit), false);
                }
                else
                {
                    this.updateKlientTitle(this.getString(R.string.klient_inkontinenz), false);
                }
            }
            // Reached when no id extra was passed; the new record gets ModFlag 2, the client id
            // and the current date and time.
            if (this.inkontinenz == null)
            {
                this.inkontinenz = new Inkontinenz();
                this.inkontinenz.ModFlag = 2;
                this.inkontinenz.KlientId = this.klientIndex;
                this.inkontinenz.Datum = new MyDateTime(MyDateTime.getCurrentDateTime());

                // Lade letzte Dokumentation
                Inkontinenz last = null;
                BankAccountRepository dao = AppServices.booleanFourteenth;
                // The client's entries are sorted by their natural order and the element at index
                // 0 is the one whose article is taken over.
                if (dao.getEntriesForKlient(this.klientIndex).size() > 0)
                {
                    List entries = dao.getEntriesForKlient(this.klientIndex);
                    if (entries.size() > 0)
                    {
                        Collections.sort(entries);
                        last = (Inkontinenz) entries.get(DEFAULT_INDEX);
                    }
                }

                // Lade Default Artikel aus letztem uebernommen
                if (last != null && last.ArtikelId != null && this.vorlagenList.isEmpty())
                {
                    // The article is looked up by its external id so both spinners can show the
                    // product name and the company name.
                    this.inkontinenz.ArtikelId = last.ArtikelId;
                    this.inkontinenz.Artikel = (InkontinenzArtikel) AppServices.booleanFifteenth.findByExtId(this.inkontinenz.ArtikelId);

                    this.artikelSpinner.setSelectedValue(this.inkontinenz.Artikel.externalId, this.inkontinenz.Artikel.Produktname);
                    this.firmaSpinner.setSelectedValue(this.inkontinenz.Artikel.Firma.externalId, this.inkontinenz.Artikel.Firma.Name);
                }
            }
        }
        else
        {
            // Restore from savedInstance
            this.inkontinenz = (Inkontinenz) this.savedState.getSerializable("SAVED_INKONTINENZ");
        }

        if (this.inkontinenz != null)
        {
            // Restores both spinners from the record's article; the company spinner takes the
            // article's Firma.
            if (this.inkontinenz.Artikel != null)
            {
                this.artikelSpinner.setSelectedValue(this.inkontinenz.Artikel.externalId, this.inkontinenz.Artikel.Produktname);
                this.firmaSpinner.setSelectedValue(this.inkontinenz.Artikel.Firma.externalId, this.inkontinenz.Artikel.Firma.Name);
            }
            this.anzahlPicker.setValue(this.inkontinenz.getMenge());
            this.datumPicker.setDate(this.inkontinenz.Datum);
            this.uhrzeitPicker.setTime(this.inkontinenz.Datum);
            this.pflegeberichtButton.setText(this.getString(this.inkontinenz.BerichtId != null ? R.string.lbl_pflegebericht_anzeigen : R.string.lbl_pflegebericht_neu));
            Pflegebericht bericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(this.inkontinenz.BerichtId);
            // The Bericht card is shown whenever the form is editable; in read-only mode only when
            // the record has a BerichtId that still resolves to a stored Pflegebericht.
            if (!this.readOnly || (this.inkontinenz.BerichtId != null && bericht != null))
            {
                this.setViewVisibility(R.id.klient_card_pflegebericht, View.VISIBLE);
            }
            else
            {
                this.setViewVisibility(R.id.klient_card_pflegebericht, View.GONE);
            }

            // Only a freshly loaded record is marked unmodified, since filling the controls above
            // is not a user change; after a restore the modified state is not reset here.
            if (this.savedState == null)
            {
                this.setModified(false);
            }
        }
        // selectDefault is true when no real company is selected (any id not above 0, such as -1,
        // -98 or -99), so loadFirmaSelection may replace it; example: a restored -99 with Vorlagen
        // for the day becomes -98.
        this.loadFirmaSelection(this.firmaSpinner.getSelectedId() <= 0);
        // Still no real company, for example because no company exists and -1 was set, yet the day
        // has Vorlagen: the period Vorlage choice is selected instead.
        if (this.firmaSpinner.getSelectedId() <= 0 && this.vorlagenList.size() > 0)
        {
            this.firmaSpinner.setSelectedValue(-98, this.getString(R.string.klient_inkontinenz_firma_vorlage_zeitraum)); // Spezialfall Firma
        }
        // updateArtikelSelection then takes the first entry of getArtikelList, if there is one.
        if (this.artikelSpinner.getSelectedId() <= 0)
        {
            this.updateArtikelSelection();
        }

        // Read-only mode disables all inputs; the Bericht button stays enabled so a linked Bericht
        // can still be opened, with BerichtEdit receiving the read-only flag.
        this.firmaSpinner.setEnabled(!this.readOnly);
        this.artikelSpinner.setEnabled(!this.readOnly);
        this.datumPicker.setEnabled(!this.readOnly);
        this.uhrzeitPicker.setEnabled(!this.readOnly);
        this.anzahlPicker.setEnabled(!this.readOnly);

        super.initContent();
    }

    // Speichern / Loeschen
    @Override
    public final boolean onConfirm()
    {
        // OUT ids
        Intent resultIntent = new Intent();

        // The record is marked read on every confirm, before the result code is looked at, so also
        // on cancel and in read-only mode.
        AppServices.colorFilter.markItemAsRead(this.inkontinenz);

        // Saving needs an OK result and an editable form; an OK in read-only mode stores nothing
        // and returns an intent without id.
        if (this.resultCode == Activity.RESULT_OK && !this.readOnly)
        {
            if (this.inkontinenz != null)
            {
                this.inkontinenz.KlientId = this.klientIndex;
                this.inkontinenz.ArtikelId = this.artikelSpinner.getSelectedId() == -1 ? null : this.artikelSpinner.getSelectedId();
                this.inkontinenz.Datum = this.datumPicker.getDate();
                this.inkontinenz.Datum.setTime(this.uhrzeitPicker.getTime());
                this.inkontinenz.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
                this.inkontinenz.Hdz = AppServices.currentUser.getHandzeichen();
                this.inkontinenz.setMenge(this.anzahlPicker.getValue());
                // setModified and the Zeitraum update happen before the checks below, so a
                // rejected save still leaves these values in the in-memory record.
                this.inkontinenz.setModified();

                // Persistiere auch Zeitraum
                ObjectDB current = AppServices.flagFilter.findLatestInitAt(this.inkontinenz.Datum);
                if (current != null)
                {
                    this.inkontinenz.Zeitraum = current.externalId;
                }

                // Warnung Datum, wenn in der Zukunft
                if (MyDateTime.getCurrentDateTime().afterTime(this.inkontinenz.Datum))
                {
                    // A rejected save returns false before saveRecord and setActivityResult, so
                    // nothing is stored and no result is set.
                    this.showToast(Toast.LENGTH_SHORT, this.getString(R.string.warnung_datum_in_zukunft));
                    return false;
                }

                // Warnung Menge > 99
                if(this.inkontinenz.Menge != null && this.inkontinenz.Menge > 99)
                {
                    // Example: a Menge of 100 is refused with this toast, 99 passes, and a null
                    // Menge is not checked.
                    this.showToast(Toast.LENGTH_SHORT, this.getString(R.string.warnung_menge));
                    return false;
                }

                // Speichern
                AppServices.booleanFourteenth.saveRecord(this.inkontinenz, true);

                // Set Result IDs
                resultIntent.putExtra("OUT_PARAM_ID", this.inkontinenz.externalId);
            }
        }
        // Cancel / Löschen
        else if (this.resultCode == Activity.RESULT_CANCELED)
        {
            // Nur abgebrochene neue Eintraege
            if (this.inkontinenz != null && this.inkontinenz.externalId == null)
            {
                // Entferne ggf. angelegten Bericht
                if (this.inkontinenz.BerichtId != null)
                {
                    // Only a record without externalId counts as unsaved; a Bericht created for it
                    // through BerichtEdit is deleted together with its SyncType.Bericht entry,
                    // while Berichte of stored records are kept.
                    DaoHolderMain.pflegeberichtDao.deleteById(this.inkontinenz.BerichtId);
                    AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Bericht, this.inkontinenz.BerichtId);
                }
            }
        }

        // Every path that does not hit a rejected check sets the result, with an empty intent
        // unless a save happened.
        this.setActivityResult(this.resultCode, resultIntent);
        return true;
    }

    @Override
    public final List getPflichtFelder()
    {
        // Collects the required-field entries of the four pickers, skipping controls that report
        // none; the quantity picker is not included.
        MyArrayList result = new MyArrayList();
        result.addWithoutNull(this.firmaSpinner.getPflichtFeld());
        result.addWithoutNull(this.artikelSpinner.getPflichtFeld());
        result.addWithoutNull(this.datumPicker.getPflichtFeld());
        result.addWithoutNull(this.uhrzeitPicker.getPflichtFeld());

        return result;
    }

    @Override
    public final void onViewClicked(int id)
    {
        // Passes the current BerichtId, which is null for a record without Bericht, and the
        // read-only flag; 1202 is the request code matched in handleActivityResult.
        if (id == R.id.pflegebericht_card_button)
        {
            Intent intent = new Intent(this, BerichtEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", this.klientIndex);
            intent.putExtra("IN_PARAM_BERICHT_INDEX", this.inkontinenz.BerichtId);
            intent.putExtra("IN_PARAM_READONLY", this.readOnly);
            this.startActivityWithRequestCode(1202, intent);
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Progress is hidden for every result, including cancels.
        this.hideProgress();

        // Ok
        if (resultCode == Activity.RESULT_OK)
        {
            // The spinner data types double as request codes, since onChildAction starts
            // ChooseList with them.
            if (requestCode == this.firmaSpinner.dataType)
            {
                int selected = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_INDEX);
                String name = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                // A new company can make the selected article unfit, so updateArtikelSelection
                // re-checks it and may clear or replace it.
                this.firmaSpinner.setSelectedValue(selected, name);

                // Update Artikel List
                this.updateArtikelSelection();
            }
            else if (requestCode == this.artikelSpinner.dataType)
            {
                int selected = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_INDEX);
                String name = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                this.artikelSpinner.setSelectedValue(selected, name);
            }
            else if (requestCode == 1202)
            {
                // Only a positive index replaces BerichtId; a missing extra yields 0 and keeps the
                // existing link.
                int berichtIndex = data.getIntExtra("OUT_PARAM_BERICHT_INDEX", DEFAULT_INDEX);
                if (berichtIndex > DEFAULT_INDEX)
                {
                    this.inkontinenz.BerichtId = berichtIndex;
                }

                this.pflegeberichtButton.setText(this.getString(this.inkontinenz.BerichtId != null ? R.string.lbl_pflegebericht_anzeigen : R.string.lbl_pflegebericht_neu));
            }

            // Any OK result marks the form modified, also one with an unknown request code.
            this.setModified(true);
        }

        // Forwarded for every request and result code after the handling above.
        this.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onChildAction(int itemId, View sender, int dataType)
    {
        // 57 and 56 match the data types given to the article and company spinners in onCreate.
        if (itemId == 57)
        {
            this.firmaSpinner.getSelectedId();
            // The choice list offers exactly what getArtikelList returns, so it follows the
            // current company or Vorlage selection.
            MyArrayList selectedData = new MyArrayList();
            MyArrayList<InkontinenzArtikel> artikel = this.getArtikelList();
            for (InkontinenzArtikel drug : artikel)
            {
                selectedData.add(new StringValue(drug.Produktname, drug.externalId));
            }

            Intent intent = new Intent(this, ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 1000);
            intent.putExtra("IN_SELECTED_ELEMENT_INT", this.artikelSpinner.getSelectedId());
            intent.putExtra("IN_PARAM_DATA_ARRAY", selectedData);
            this.startActivityWithRequestCode(this.artikelSpinner.dataType, intent);
        }
        else if (itemId == 56)
        {
            MyArrayList selectedData = new MyArrayList();

            // The two Vorlage entries with ids -98 and -99 are listed before the companies, and
            // only when the client has Vorlagen for the picked date.
            if (this.vorlagenList.size() > 0)
            {
                selectedData.add(new StringValue(this.getString(R.string.klient_inkontinenz_firma_vorlage_zeitraum), -98)); // Spezialfall Firma
                selectedData.add(new StringValue(this.getString(R.string.klient_inkontinenz_firma_vorlage), -99)); // Spezialfall Firma
            }

            List<InkontinenzFirma> firmen = AppServices.booleanSixteenth.getAllRecords();
            for (InkontinenzFirma item : firmen)
            {
                selectedData.add(new StringValue(item.Name, item.externalId));
            }

            Intent intent = new Intent(this, ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 1000);
            intent.putExtra("IN_SELECTED_ELEMENT_INT", this.firmaSpinner.getSelectedId());
            intent.putExtra("IN_PARAM_DATA_ARRAY", selectedData);

            this.startActivityWithRequestCode(this.firmaSpinner.dataType, intent);
        }
        else
        {
            super.onChildAction(itemId, sender, dataType);
        }
    }

    /*
     * Helper
     */

    // Filtere Artikel
    public final MyArrayList<InkontinenzArtikel> getArtikelList()
    {
        // Vorlage gewaehlt: alle Artikel, die in den Vorlagen vorkommen
        // Sonst: aktive Artikel der gewaehlten Firma, sortiert

        ArrayList<InkontinenzArtikel> availableForSelection = new MyArrayList<>();
        // Vorlagen sind je nach Auswahl gefiltert
        List<InkontinenzVorlage> vorlagen = this.getSelectedVorlagen();
        // Anzuzeigende Artikel
        MyArrayList<InkontinenzArtikel> result = new MyArrayList<>();

        // In Vorlage mode all articles are loaded, inactive ones and those of any company
        // included, and the loop below keeps only those that a selected Vorlage refers to.
        if (this.isVorlageSelected())
        {
            availableForSelection.addAll(AppServices.booleanFifteenth.dao.findAll()); // alle Artikel
        }
        else
        {
            // Outside Vorlage mode and without a company id above 0, the result stays empty.
            if (this.firmaSpinner.getSelectedId() > 0)
            {
                int firmaId = this.firmaSpinner.getSelectedId();
                ArrayList<String> args = new ArrayList<>();
                args.add("" + firmaId);
                // Only active articles of the chosen company, sorted by their natural order; the
                // id is bound as a string parameter.
                ArrayList firmaArtikel = AppServices.booleanFifteenth.queryRaw("FirmaId=? AND IsInaktiv = 0",
                        args.toArray(new String[args.size()]));
                Collections.sort(firmaArtikel);
                availableForSelection.addAll(firmaArtikel);
            }
        }

        for (InkontinenzArtikel item : availableForSelection)
        {
            // Example: with -98 and filtered Vorlagen naming articles 5 and 7, only articles 5 and
            // 7 remain, in the order findAll returned them.
            if (this.isVorlageSelected() && vorlagen.stream().noneMatch(x -> Objects.equals(item.externalId, x.ArtikelId)))
            {
                continue;
            }
            result.add(item);
        }

        return result;
    }

    /**
     * -98 yields the period-filtered Vorlagen and -99 all Vorlagen of the day; any other id gets a
     * new empty list, so a plain company never sees Vorlagen.
     */
    public final List getSelectedVorlagen()
    {
        if (this.firmaSpinner.getSelectedId() == -98)
        {
            return this.filteredVorlagen;
        }
        if (this.firmaSpinner.getSelectedId() == -99)
        {
            return this.vorlagenList;
        }

        return new MyArrayList<>();
    }

    public final boolean isVorlageSelected()
    {
        return this.firmaSpinner.getSelectedId() == -98 || this.firmaSpinner.getSelectedId() == -99;
    }

    /**
     * Reloads both Vorlage lists from the current date and time pickers, then, when selectDefault
     * is set, picks a starting company.
     */
    public final void loadFirmaSelection(boolean selectDefault)
    {
        if (this.klientIndex != null)
        {
            // Lade Vorlagen nach Tag
            MyDateTime date = this.datumPicker.getDate();
            ArrayList<String> args = new ArrayList<>();
            args.add("" + this.klientIndex);
            // The same formatted date fills both placeholders, so a Vorlage matches when the date
            // lies within its datum_ab to datum_bis range, a null bound meaning no limit.
            String datum = DaoHelper.formatDateTime(date, true);
            args.add(datum);
            args.add(datum);
            this.vorlagenList = AppServices.inkontinenzVorlageRepo.queryRaw("klient_id=? AND (datum_ab IS NULL OR datum_ab<=?) AND( datum_bis IS NULL OR datum_bis>=?)",
                    args.toArray(new String[args.size()]));
            // Filtere Zeitraum
            GlobalInitWithTime selectedZeitraum = AppServices.flagFilter.findLatestInitAt(this.uhrzeitPicker.getTime());
            // The period is looked up from the time picker; when none is found every Vorlage is
            // filtered out, so -98 then offers no articles.
            this.filteredVorlagen = (List) this.vorlagenList.stream().filter(x -> selectedZeitraum != null && Objects.equals(((InkontinenzVorlage) x).ZeitraumPd, selectedZeitraum.externalId)).collect(Collectors.toList());
        }

        if (selectDefault)
        {
            // A current Vorlage choice becomes -98 when the day has Vorlagen; otherwise the first
            // company record is selected, or -1 with an empty name when there is none.
            if (this.isVorlageSelected() && this.vorlagenList.size() != 0)
            {
                this.firmaSpinner.setSelectedValue(-98, this.getString(R.string.klient_inkontinenz_firma_vorlage_zeitraum)); // Spezialfall Firma
            }
            else
            {
                // Erste Firma auswaehlen
                List items = AppServices.booleanSixteenth.getAllRecords();
                if (items.size() > 0)
                {
                    this.firmaSpinner.setSelectedValue(((InkontinenzFirma) items.get(0)).externalId, ((InkontinenzFirma) items.get(0)).Name);
                }
                else
                {
                    // Keine Firmen vorhanden
                    this.firmaSpinner.setSelectedValue(-1, "");
                }
            }
        }
    }

    /**
     * Keeps the article spinner in line with the company or Vorlage choice: a fitting article is
     * kept, an unfit one cleared, and an empty spinner filled with the first entry of
     * getArtikelList.
     */
    public final void updateArtikelSelection()
    {
        if (this.artikelSpinner.getSelectedId() > 0)
        {
            InkontinenzArtikel selectedArtikel = (InkontinenzArtikel) AppServices.booleanFifteenth.findByExtId(this.artikelSpinner.getSelectedId());

            // Pruefen, ob Artikel zur Auswahl der Vorlage passt
            if (this.isVorlageSelected())
            {
                boolean searchArtikel = false;
                List<InkontinenzVorlage> vorlagen = this.getSelectedVorlagen();
                for (InkontinenzVorlage vorlage : vorlagen)
                {
                    // An article without FirmaId passes as soon as the selected Vorlage list has
                    // any entry; otherwise its id must equal a Vorlage's ArtikelId.
                    if(selectedArtikel.FirmaId == null || Objects.equals(vorlage.ArtikelId, this.artikelSpinner.getSelectedId()))
                    {
                        searchArtikel = true;
                        break;
                    }
                }

                if (!searchArtikel)
                {
                    // In Vorlage mode the article is only cleared here, not replaced with another
                    // one.
                    this.artikelSpinner.setSelectedValue(-1, "");
                }
            }
            else if (!this.isVorlageSelected() && selectedArtikel.FirmaId != null)
            {
                // An article of another company is cleared and the method calls itself once more;
                // with the id now -1 that call takes the else branch. Example: an article of
                // company 3 while company 5 is selected ends as company 5's first active article.
                if (!Objects.equals(selectedArtikel.FirmaId, this.firmaSpinner.getSelectedId()))
                {
                    this.artikelSpinner.setSelectedValue(-1, "");
                    this.updateArtikelSelection();
                }
            }
        }
        else
        {
            // Nothing is chosen when the list is empty, so the spinner keeps its current value.
            ArrayList artikel = this.getArtikelList();
            if (artikel.size() > 0)
            {
                this.artikelSpinner.setSelectedValue(((InkontinenzArtikel) artikel.get(0)).externalId, ((InkontinenzArtikel) artikel.get(0)).Produktname);
            }
        }

    }

    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Dialog;
    }
}
