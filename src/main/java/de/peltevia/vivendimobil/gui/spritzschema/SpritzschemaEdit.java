/*
 * Lets the user choose the injection spot for the Einsatz whose id arrives in the intent, and
 * stores schema and spot in that Einsatz's Spritzschema addon. onCreate loads the Einsatz with its
 * addons, shows the schema from the addon, loads that schema's spots into stringValues, and
 * collects up to five recorded entries for the same schema from the client's Einsätze into
 * itemAdapter. selectStelle reads both stringValues and itemAdapter, so both must be filled before
 * it runs. Chooser results replace the schema or the spot, and onConfirm writes both ids and texts
 * into the addon and saves the Einsatz and then the addon.
 */
package de.peltevia.vivendimobil.gui.spritzschema;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.SpritzschemaItemModel;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.EinsatzManager;
import unnamed.MobileEntityDao;
import unnamed.SortComparator;
import unnamed.SpritzschemaListAdapter;
import unnamed.TextFormatUtils;

/*
 * Kl.-Funktion Medikation-Spritzschema hinzufügen/ändern
 */
public class SpritzschemaEdit extends BaseActivity
{
    // ###################################################################################

    // aktuell geladener Einsatz
    public Einsatz einsatz      = null;

    // bearbeiteter od. neu anzulegender Zusatz des Einsatzes
    public EinsatzZusatz spritzschemaZusatz = null;

    // Auswahl des Spritzschemas
    public LabelSpinner    schemaSpinner;

    // Auswahl des Spritzstelle
    public LabelSpinner    stelleSpinner;

    /**
     * Spots (StringValue entries) of the currently selected schema. They are reloaded whenever the
     * schema changes, handed to the spot chooser as its data, and searched by selectStelle.
     */
    public ArrayList stringValues = new ArrayList();

    // ###################################################################################

    // zuletzt erfasste Spritzschema-Einträge zum gewählten Schema
    public SpritzschemaListAdapter itemAdapter;

    // ###################################################################################

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.klient_spritzschema_edit);

        // Titel an Inhalte anpassen + Buttons
        updateKlientTitle(getString(R.string.spritzschema), false);
        // The apply button appears only when the screen is editable, so in read-only mode
        // onConfirm is reached only without changes being stored.
        if (! readOnly)
            setBottomButtons(R.string.cancel, R.string.apply);

        // A missing id extra becomes 0; any lookup that returns null leads to the cancel branch
        // below.
        Einsatz einsatz = AppServices.kostentraegerFilter.getEinsatzWithItemsDetail(
            getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));

        // Notfall handeln: DS muss geladen werden
        if (einsatz == null)
        {
            // The return keeps the rest of onCreate from
            // touching the null Einsatz.
            setActivityResult(RESULT_CANCELED, new Intent());
            showToast(Toast.LENGTH_LONG, getString(R.string.spritzschema_edit_einsatz_not_found));
            finish();
            return;
        }

        // Addons are attached recursively before the Spritzschema addon is read. The field is set
        // only after the null check, so the other methods always see a loaded Einsatz.
        MobileEntityDao.addAddOnsRecursive(einsatz, false);
        this.einsatz = einsatz;

        // The lines below dereference this addon without a check, so an Einsatz opened here is
        // expected to carry a readable Spritzschema addon.
        spritzschemaZusatz = einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Spritzschema.typeId)
            .getFirst();

        // ##########################################################

        schemaSpinner = (LabelSpinner) findViewById(R.id.spritzschema_edit_schema);
        schemaSpinner.setDataType(GlobalInit.GlobalInitType.SPRITZSCHEMA);
        schemaSpinner.setOnShowChooseListActivity(this);
        schemaSpinner.updateHint();
        // IntValue1 holds the schema id; null or 0 leaves the spinner unset. A ready addon shows
        // its stored text StringValue1, otherwise the text is looked up by id.
        if (spritzschemaZusatz.IntValue1 != null && spritzschemaZusatz.IntValue1  > 0)
        {
            if (spritzschemaZusatz.isReady())
                schemaSpinner.setSelectedValue(spritzschemaZusatz.IntValue1, spritzschemaZusatz.StringValue1);
            else
            {
                String schema = DaoHolderMain.globalInitSpritzschemaDao.describeById(spritzschemaZusatz.IntValue1);
                schemaSpinner.setSelectedValue(spritzschemaZusatz.IntValue1, schema);
            }
        }

        // Loaded after the schema is set and before selectStelle runs at the end of onCreate,
        // which searches this list.
        stringValues = AppServices.spritzstelleDao.getStellenForSchema(schemaSpinner.getSelectedId());

        stelleSpinner = (LabelSpinner) findViewById(R.id.spritzschema_edit_stelle);
        stelleSpinner.setDataType(GlobalInit.GlobalInitType.SPRITZSTELLE);
        stelleSpinner.setOnShowChooseListActivity(this);
        stelleSpinner.updateHint();

        boolean readWrite = ! readOnly;

        // The schema stays fixed in this screen; only the spot follows readOnly.
        schemaSpinner.setEnabled(false);
        stelleSpinner.setEnabled(readWrite);

        // zuletzt erfasste Spritzschema-Einträge des Klienten (max. 5)
        //
        itemAdapter = new SpritzschemaListAdapter(this, this, R.layout.klient_spritzschema_edit_item,
            (LinearLayout) findViewById(android.R.id.list));
        SpritzschemaListAdapter adapter = itemAdapter;
        adapter.items.clear();
        EinsatzZusatzTyp typ = EinsatzZusatzTyp.Spritzschema;
        // Einsätze of the current client carrying a Spritzschema addon, sorted with
        // SortComparator(19); the loop keeps this order, so the first matching entries are the
        // ones kept.
        ArrayList einsaetze = EinsatzManager.findEinsaetzeByZusatzTyp(null, klient.externalId, typ, true);
        einsaetze.sort(new SortComparator(19));
        for (Einsatz previous : (ArrayList<Einsatz>) einsaetze)
        {
            // The check runs before each add, so at most five models are collected.
            if (adapter.items.size() >= 5)
                break;
            adapter.getContext();
            new HashMap<>();

            // ersten Spritzschema-Zusatz einer Maßnahme suchen
            EinsatzZusatz zusatz = null;
            // The labelled break leaves both loops at the first Spritzschema addon of the first
            // Maßnahme item; items that are not Maßnahmen are skipped.
            search:
            for (EinsatzItem item : previous.Items)
            {
                if (! item.isMassnahme())
                    continue;
                for (EinsatzZusatz candidate : item.Zusaetze)
                {
                    if (EinsatzZusatzTyp.getById(candidate.Typ).equals(typ))
                    {
                        zusatz = candidate;
                        break search;
                    }
                }
            }
            if (zusatz == null)
                continue;

            // Valid time gives date and time of AbDatum; otherwise a ZeitraumPD other than -1
            // gives the date plus the Zeitraum description; otherwise the text is empty.
            String zeitText = previous.hasValidTime()
                ? TextFormatUtils.formatDateTime(previous.AbDatum, true, true, false, false)
                : previous.ZeitraumPD != -1
                    ? TextFormatUtils.formatDate(previous.AbDatum) + " "
                        + AppServices.zeitraumDao.describeRecord(previous.ZeitraumPD)
                    : "";
            SpritzschemaItemModel model = new SpritzschemaItemModel(zusatz, zeitText);
            // Entries of other schemas are dropped, so the list and selectStelle only see the
            // schema selected now.
            if (model.spritzschemaId.intValue() != adapter.edit.schemaSpinner.getSelectedId())
                continue;
            adapter.items.add(model);
        }
        adapter.commitNewItem();

        // The empty placeholder and the list are shown exclusively of each other.
        if (itemAdapter.getCount()  > 0)
        {
            setViewVisibility(android.R.id.empty, View.GONE);
            setViewVisibility(android.R.id.list, View.VISIBLE);
        }
        else
        {
            setViewVisibility(android.R.id.empty, View.VISIBLE);
            setViewVisibility(android.R.id.list, View.GONE);
        }

        // A stored spot (ready addon, IntValue2 above 0) is restored as is; otherwise selectStelle
        // proposes one from the history.
        if (spritzschemaZusatz.isReady() &&  spritzschemaZusatz.IntValue2 != null && spritzschemaZusatz.IntValue2  > 0)
            stelleSpinner.setSelectedValue(spritzschemaZusatz.IntValue2, spritzschemaZusatz.StringValue2);
        else
            selectStelle(schemaSpinner.getSelectedId());
    }

    @Override
    public final List getPflichtFelder()
    {
        MyArrayList requiredFields = new MyArrayList<>();
        requiredFields.addWithoutNull(schemaSpinner.getPflichtFeld());
        requiredFields.addWithoutNull(stelleSpinner.getPflichtFeld());
        return requiredFields;
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Progress is hidden for every result, including cancelled ones.
        hideProgress();
        if (resultCode == RESULT_OK)
        {
            // Results are told apart by comparing the request code with each spinner's dataType.
            if (requestCode == schemaSpinner.dataType)
            {
                // A missing extra yields 0.
                int selectedId   = data.getIntExtra("OUT_SELECTED_ELEMENT_INT",  0);
                String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                // nur, wenn sich die Auswahl tatsächlich geändert hat
                if (selectedId  != schemaSpinner.getSelectedId())
                {
                    // The spot list is reloaded before selectStelle, which searches it. onCreate
                    // kept only entries of the schema selected then, so another schema normally
                    // finds no entry and the spot is reset.
                    schemaSpinner.setSelectedValue(selectedId, selectedText);
                    stringValues = AppServices.spritzstelleDao.getStellenForSchema(schemaSpinner.getSelectedId());
                    selectStelle(schemaSpinner.getSelectedId());
                }
            }
            else if (requestCode == stelleSpinner.dataType)
            {
                int selectedId   = data.getIntExtra("OUT_SELECTED_ELEMENT_INT",  0);
                String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                // An unchanged spot is left as it is.
                if (selectedId  != stelleSpinner.getSelectedId())
                    stelleSpinner.setSelectedValue(selectedId, selectedText);
            }
        }
    }

    /**
     * Proposes the spot after the one last used for the given schema, which must not be null.
     * Example: the first matching entry used spot 3, so the spot with external id 4 is chosen; if
     * none has id 4, the first spot of stringValues is taken, and with an empty list or schema id
     * 0 the spinner is reset.
     */
    public final void selectStelle(Integer selectedSchemaId)
    {
        if (selectedSchemaId.intValue() <= 0)
        {
            stelleSpinner.setSelectedValue(0, "");  // Spinner zurücksetzen
            return;
        }

        int selectedStelleId = 0;
        // Only the first entry with this schema counts; a null spot there ends the search with 0
        // as well.
        for (Object entry : itemAdapter.items)
        {
            SpritzschemaItemModel testItem = (SpritzschemaItemModel) entry;
            if (testItem.spritzschemaId.equals(selectedSchemaId))
            {
                if (testItem.spritzstelleId != null)
                    selectedStelleId = testItem.spritzstelleId;
                break;
            }
        }

        if (selectedStelleId == 0)
        {
            stelleSpinner.setSelectedValue(0, "");  // Spinner zurücksetzen
            return;
        }

        // auf die folgende Spritzstelle weiterschalten
        int selectedStelleIndex = selectedStelleId + 1;
        // Next means external id one higher, not next position in the list, so a gap in the ids
        // falls through to the first spot.
        for (StringValue value : (ArrayList<StringValue>) stringValues)
        {
            if (value.externalId.intValue() == selectedStelleIndex)
            {
                stelleSpinner.setSelectedValue(value.externalId, value.Text);
                return;
            }
        }

        // sonst mit der ersten Spritzstelle beginnen
        StringValue first = stringValues.isEmpty() ? null : (StringValue) stringValues.get(0);
        // Wrap-around: after the highest spot the list starts again at its first element.
        if (first == null)
            stelleSpinner.setSelectedValue(0, "");  // Spinner zurücksetzen
        else
            stelleSpinner.setSelectedValue(first.externalId, first.Text);
    }

    @Override
    public final void onChildAction(int dataTypeId, View v, int selectedValue)
    {
        Intent dataChooserActivity;

        // Only the spot chooser is opened here, with list type 1000, the current id and
        // stringValues as data; the data type id is the request code that handleActivityResult
        // matches. Other types go to the base class.
        if (dataTypeId == GlobalInit.GlobalInitType.SPRITZSTELLE.getId())
        {
            dataChooserActivity = new Intent(this, ChooseList.class);
            dataChooserActivity.putExtra("CHOOSE_LIST_TYPE", 1000);
            dataChooserActivity.putExtra("IN_SELECTED_ELEMENT_INT", selectedValue);
            dataChooserActivity.putExtra("IN_PARAM_DATA_ARRAY", stringValues);

            startActivityWithRequestCode(dataTypeId, dataChooserActivity);
            return;
        }

        super.onChildAction(dataTypeId, v, selectedValue);
    }

    //###################################################################################

    /**
     * führt das endgültige abspeichern der Werte durch
     */
    @Override
    public final boolean onConfirm()
    {
        Intent returnData = new Intent();
        // Without an OK result or in read-only mode the result is passed on and nothing is saved.
        if (resultCode != RESULT_OK || readOnly)
        {
            setActivityResult(resultCode, returnData);
            return true;
        }

        Einsatz newEinsatz = einsatz;
        if (newEinsatz != null)
        {
            EinsatzZusatzTyp typ = EinsatzZusatzTyp.Spritzschema;
            // Typ is set again so the addon written back is surely a Spritzschema addon.
            EinsatzZusatz addon = newEinsatz.getAddOnsByTyp(typ).getFirst();
            addon.Typ = typ.typeId;

            // StringValue1 and StringValue2 keep the display texts that onCreate shows directly
            // once the addon is ready.
            addon.IntValue1    = (Integer) schemaSpinner.getSelectedId();
            addon.StringValue1 =           schemaSpinner.getSelectedData();

            addon.IntValue2    = (Integer) stelleSpinner.getSelectedId();
            addon.StringValue2 =           stelleSpinner.getSelectedData();

            // The Einsatz is marked modified before saving so its change is stored.
            newEinsatz.setModified();

            //
            // speichern des Einsatzes
            //
            EinsatzManager einsatzManager = AppServices.kostentraegerFilter;
            einsatzManager.saveEinsatzWithSplit(newEinsatz, true);

            // The Zusatz is fetched again after saveEinsatzWithSplit. Its RefId then takes the
            // Einsatz externalId as it stands after that save.
            addon = newEinsatz.getAddOnsByTyp(typ).getFirst();
            // Only when the addon is found again is it saved on its own and the Einsatz id
            // returned as OUT_PARAM_ID.
            if (addon != null)
            {
                addon.setModified();
                addon.RefId = newEinsatz.externalId;

                AppServices.einsatzZusatzDao.saveRecord(addon, false);
                returnData.putExtra("OUT_PARAM_ID", newEinsatz.externalId);
            }
        }

        // Reached on both save paths, so the caller always gets a result; true lets the screen
        // close.
        setActivityResult(resultCode, returnData);
        return true;
    }
}
