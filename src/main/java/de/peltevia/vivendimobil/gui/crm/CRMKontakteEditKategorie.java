/*
 * Shows and edits the date and time, contact type, group, category, status and assignee of one CRM
 * contact as a form fragment. onCreateView inflates the layout, wires each picker and spinner to
 * this fragment and fills in defaults: the current date and time, the default group and the
 * default category. onViewReady then overwrites these from the contact, which is read from the
 * shared hash filter when none was set. Choosing from a list starts in onChildAction, which opens
 * ChooseList, and returns through onChildResult, which writes the choice into the matching spinner
 * and marks the activity modified. Changing the group resets the category, because the categories
 * offered depend on the group.
 */
package de.peltevia.vivendimobil.gui.crm;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.CallbackHandler;
import unnamed.FilterDefaults;
import unnamed.AppContext;

/**
 * Kategorie für CRM-Kontakt
 */
public class CRMKontakteEditKategorie extends BaseFormFragment {
    /**
     * Form controls stay null until onCreateView looks them up in the inflated layout. The other
     * methods dereference them without checks, so they must run after it.
     */
    public LabelDatePicker datePicker = null;
    public LabelTimePicker timePicker = null;
    public LabelSpinner contactTypeSpinner = null;
    public LabelSpinner statusSpinner = null;
    public LabelSpinner groupSpinner = null;
    public LabelSpinner categorySpinner = null;
    public LabelSpinner assigneeSpinner = null;

    /**
     * Ordinal of the chosen CRMKontakt.eStatus. It is set only when a status comes back from the
     * chooser.
     */
    public Integer selectedStatus = null;
    /**
     * External id of the assigned staff member. It stays null when the contact has none or the
     * lookup finds no match, and in that case onViewReady hides the assignee control.
     */
    public Integer assigneeId = null;
    /**
     * Contact being edited. When it is still null in onViewReady, it is read from the shared hash
     * filter under "SAVED_CRM_KONTAKT".
     */
    public CRMKontakt contact = null;

    /**
     * Create a list of mandatory fields
     *
     * @return the mandatory fields
     */
    @Override
    public final MyArrayList createItemList() {
        // The required-field entries of date, time, contact type, group, category and status are
        // collected in that order through addWithoutNull. The assignee control is never part of
        // this list.
        MyArrayList list = new MyArrayList<>();

        list.addWithoutNull(this.datePicker.getPflichtFeld());
        list.addWithoutNull(this.timePicker.getPflichtFeld());
        list.addWithoutNull(this.contactTypeSpinner.getPflichtFeld());
        list.addWithoutNull(this.groupSpinner.getPflichtFeld());
        list.addWithoutNull(this.categorySpinner.getPflichtFeld());
        list.addWithoutNull(this.statusSpinner.getPflichtFeld());

        return list;
    }

    /**
     * Display these fields as read-only
     *
     * @return ReadOnly Mode
     */
    @Override
    public final boolean isReadOnly() {
        // The read-only state comes from the hosting activity, which must be a BaseActivity or the
        // cast throws a ClassCastException.
        return ((BaseActivity) getActivity()).isReadOnly();
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        setHasOptionsMenu(false);

        // The do/while(false) block lets a non-OK result break out early, so a cancelled chooser
        // does not mark the activity modified.
        do {
            if (resultCode != Activity.RESULT_OK) {
                break;
            }

            // The request code is the data type of the spinner that opened the chooser. It tells
            // which control the returned id and text belong to.
            if (requestCode == this.contactTypeSpinner.dataType.intValue()) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String newValueStr = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                this.contactTypeSpinner.setSelectedValue(id, newValueStr);
            } else if (requestCode == this.groupSpinner.dataType.intValue()) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String newValueStr = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                this.groupSpinner.setSelectedValue(id, newValueStr);
                // A new group makes the chosen category stale, so the category goes back to the
                // default entry.
                resetCategory();
            } else if (requestCode == this.categorySpinner.dataType.intValue()) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String newValueStr = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                this.categorySpinner.setSelectedValue(id, newValueStr);
            } else if (requestCode == 1001) {
                // The returned id is used as an eStatus ordinal, and the enum constant's name
                // becomes the label; for example, id 0 shows the name of the first constant. An id
                // outside the enum's range throws an ArrayIndexOutOfBoundsException.
                selectedStatus = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                statusSpinner.setSelectedValue(selectedStatus, CRMKontakt.eStatus.values()[selectedStatus].name());
            }

            ((BaseActivity) getActivity()).setModified(true);
        } while (false);
    }

    @Override
    public final void onViewReady() {
        // When the fragment is not attached to an activity, nothing is filled in.
        if (!isAdded()) {
            return;
        }
        if (contact == null) {
            contact = AppServices.hashFilter.getTypedValue("SAVED_CRM_KONTAKT", CRMKontakt.class);
        }
        if (contact != null) {
            datePicker.setDate(contact.Datum);
            timePicker.setTime(contact.Datum);

            contactTypeSpinner.setSelectedValue(contact.KontaktArt, DaoHolderMain.globalInitCrmKontaktartenDao.describeById(contact.KontaktArt));
            statusSpinner.setSelectedValue(contact.Status, CRMKontakt.eStatus.values()[contact.Status].name());
            // A Kategorie of 0 means no category, so both category and group get their defaults.
            // Otherwise the category is shown by its DAO description and the group is derived from
            // the category via findGlobalInit. If no group is found, the group control keeps the
            // value set in onCreateView.
            if (contact.Kategorie == 0) {
                resetCategory();
                if (groupSpinner != null) {
                    GlobalInit defaultEntry = AppServices.groupListFilter.globalInit;
                    groupSpinner.setSelectedValue(defaultEntry.externalId, defaultEntry.toString());
                }
            } else {
                categorySpinner.setSelectedValue(contact.Kategorie, DaoHolderMain.globalInitCrmKategorienDao.describeById(contact.Kategorie));

                ObjectDB resultEntry = AppServices.groupListFilter.findGlobalInit(contact.Kategorie);

                if (resultEntry != null) {
                    groupSpinner.setSelectedValue(resultEntry.externalId, DaoHolderMain.globalInitCrmKategorienGruppenDao.describeById(resultEntry.externalId));
                }
            }

            // The Sachbearbeiter id is looked up among the staff members. A match puts the
            // member's name text into the control and stores its external id.
            if (contact.Sachbearbeiter != null) {
                Mitarbeiter mitarbeiter = AppServices.mitarbeiterFilter.findById(contact.Sachbearbeiter);
                if (mitarbeiter != null) {
                    assigneeSpinner.setText(mitarbeiter.toNameVorname());
                    assigneeId = mitarbeiter.getExtId();
                }
            }
            // assigneeId is a field, so an id stored by an earlier call keeps the control visible.
            if (assigneeId == null) {
                assigneeSpinner.setVisibility(View.GONE);
            }

            // In read-only mode the editable fields are disabled. Status follows the CRM module's
            // edit right instead, and the assignee is always display-only.
            boolean isIncomplete = isReadOnly();

            datePicker.setEnabled(!isIncomplete);
            timePicker.setEnabled(!isIncomplete);
            contactTypeSpinner.setEnabled(!isIncomplete);
            groupSpinner.setEnabled(!isIncomplete);
            categorySpinner.setEnabled(!isIncomplete);
            statusSpinner.setEnabled(AppContext.crmModule.canEdit());
            assigneeSpinner.setEnabled(false);
        }
        setHasOptionsMenu(false);
    }

    /**
     * Reset category to default value
     */
    public final void resetCategory() {
        if (categorySpinner != null) {
            // The default is the entry currently selected in the category filter. The same entry
            // is also the first one offered in the category chooser.
            GlobalInit defaultEntry = AppServices.globalInitCrmKategorienFilter.selected;
            categorySpinner.setSelectedValue(defaultEntry.externalId, defaultEntry.toString());
        }
    }

    @Override
    public final void onChildAction(int id, View view, int data) {
        // Only the category chooser is built here; every other action goes to the base class.
        if (id == GlobalInit.GlobalInitType.CRM_KATEGORIEN.getId()) {
            // The list always starts with the default category, followed by the categories valid
            // for the selected group. With a group id of 0, only the default entry is offered.
            MyArrayList<StringValue> entry = new MyArrayList<StringValue>();
            GlobalInit defaultEntry = AppServices.globalInitCrmKategorienFilter.selected;
            entry.add(new StringValue(defaultEntry.toString(), defaultEntry.externalId));
            if (groupSpinner.getSelectedId() != 0) {
                ArrayList<GlobalInit> init = (ArrayList<GlobalInit>) AppServices.globalInitCrmKategorienFilter.findValidByBereich(groupSpinner.getSelectedId());

                for (GlobalInit kategorie : init) {
                    entry.add(new StringValue(kategorie.toString(), kategorie.externalId));
                }
            }

            Intent intent = new Intent((BaseActivity) getActivity(), ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", id);
            intent.putExtra("IN_SELECTED_ELEMENT_INT", data);
            intent.putExtra("IN_PARAM_DATA_ARRAY", entry);
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            intent.putExtra("CHOOSE_LIST_TYPE", 1000);

            // The action id serves as the request code, so onChildResult receives it back as
            // requestCode.
            startActivityForCode(id, intent);
        } else {
            super.onChildAction(id, view, data);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstancedState) {
        // The group default must be set before resetCategory runs. All values set here are
        // provisional until onViewReady loads the contact.
        inflateRootView(inflater, container, savedInstancedState, R.layout.crm_kategorie);

        // Datum
        this.datePicker = (LabelDatePicker) this.rootView.findViewById(R.id.crm_kategorie_datum);
        this.datePicker.setDate(MyDateTime.getCurrentDateTime());
        this.datePicker.setOnShowDatePickerListener(this);
        this.datePicker.setRequiredField();

        // Von (Zeitpunkt)
        this.timePicker = (LabelTimePicker) this.rootView.findViewById(R.id.crm_kategorie_von);
        this.timePicker.setTime(MyDateTime.getCurrentDateTime());
        this.timePicker.setOnShowTimePickerListener(this);
        this.timePicker.setRequiredField();

        // KontaktArt
        this.contactTypeSpinner = (LabelSpinner) this.rootView.findViewById(R.id.crm_kategorie_kontaktart);
        this.contactTypeSpinner.setDataType(GlobalInit.GlobalInitType.CRM_KONTAKTARTEN);
        this.contactTypeSpinner.setOnShowChooseListActivity(this);
        this.contactTypeSpinner.setRequiredField();
        // Gruppe
        this.groupSpinner = (LabelSpinner) this.rootView.findViewById(R.id.crm_kategorie_gruppe);
        this.groupSpinner.setDataType(GlobalInit.GlobalInitType.CRM_KATEGORIEN_GRUPPEN);
        this.groupSpinner.setOnShowChooseListActivity(this);
        // When no contact is set yet, the group starts at the default entry from the group filter.
        if (contact == null) {
            if (groupSpinner != null) {
                GlobalInit defaultEntry = AppServices.groupListFilter.globalInit;
                groupSpinner.setSelectedValue(defaultEntry.externalId, defaultEntry.toString());
            }
        }
        // Kategorie
        this.categorySpinner = (LabelSpinner) this.rootView.findViewById(R.id.crm_kategorie_kategorie);
        this.categorySpinner.setDataType(GlobalInit.GlobalInitType.CRM_KATEGORIEN);
        this.categorySpinner.setOnShowChooseListActivity(this);
        resetCategory();
        // Status
        this.statusSpinner = (LabelSpinner) this.rootView.findViewById(R.id.crm_kategorie_status);
        // Status is not a GlobalInit list. It uses data type 1000 and its own callback handler.
        this.statusSpinner.setDataType(1000);
        this.statusSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 13));
        // Sachbearbeiter
        this.assigneeSpinner = (LabelSpinner) this.rootView.findViewById(R.id.crm_kategorie_sachbearbeiter);
        setContainerMode(R.id.einsatz_crm_kontakte_kategorie_card1, false);

        return rootView;
    }
}
