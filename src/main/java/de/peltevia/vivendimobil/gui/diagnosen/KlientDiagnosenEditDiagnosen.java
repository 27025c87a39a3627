/*
 * Edits the core data of a diagnosis: type, catalog, code and text, plus a form and a checked set
 * of details for types that pass isGlobalInitOfType4. onViewReady loads the diagnosis from the
 * service locator and fills the controls. updateCardVisibility then picks which cards and fields
 * show, based on the diagnosis type and the current selections. onChildResult takes results from
 * the choose lists, the code search (1005), the text editor (1007) and the detail checklist
 * (1003). After a type or detail change it writes the controls back through writeToDiagnosis and
 * asks the parent activity to repopulate its forms. createItemList adds code checks on top of each
 * control's required-field entry.
 */
package de.peltevia.vivendimobil.gui.diagnosen;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.DiagnosenDetail;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.SegmentListener;
import unnamed.EditActivityInterface;
import unnamed.FilterDefaults;
import unnamed.TinkDispatcher;
import unnamed.ParcelableDbObject;
import unnamed.PflichtFeld;
import unnamed.TextFormatUtils;
import unnamed.UiActionRunnable;

public class KlientDiagnosenEditDiagnosen extends BaseFormFragment implements SegmentListener {

    public LabelSpinner typeSpinner = null;
    public LabelSpinner catalogSpinner = null;
    public LabelSpinner formSpinner;
    public LabelTextPicker codePicker = null;
    public BemerkungView remarkView = null;
    public CheckedItemsView detailsView;

    /**
     * Shared with the other diagnosis forms through the service locator and reloaded on every
     * onViewReady; writeToDiagnosis changes this object directly.
     */
    public Diagnosen diagnosis = null;
    /**
     * Set in onActivityCreated only when the host implements EditActivityInterface, so each
     * populateForms call checks it for null.
     */
    public KlientDiagnosenEdit parentEdit = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.diagnosen_edit_diagnose);
        typeSpinner = (LabelSpinner)rootView.findViewById(R.id.diagnosen_edit_art);
        // Type and catalog are marked required here. The code field's required state is switched
        // later by updateCardVisibility depending on the chosen catalog.
        typeSpinner.setRequiredField();
        typeSpinner.setDataType(48);
        typeSpinner.setOnShowChooseListActivity(this);
        typeSpinner.setSelectedValue(-1, "");
        onFieldClick(typeSpinner, LayoutFeldType.DiagnoseArt);

        catalogSpinner = (LabelSpinner)rootView.findViewById(R.id.diagnosen_edit_katalog);
        catalogSpinner.setRequiredField();
        catalogSpinner.setDataType(GlobalInit.GlobalInitType.DIAGNOSEN_KATALOG);
        catalogSpinner.setOnShowChooseListActivity(this);
        onFieldClick(catalogSpinner, LayoutFeldType.DiagnoseKatalog);

        codePicker = (LabelTextPicker)rootView.findViewById(R.id.diagnosen_edit_code);
        codePicker.setOnTextChangedListener(datePickerListener);
        codePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 20, true);
        codePicker.setRequiredField();
        // Tapping the code field's end icon runs a UiActionRunnable bound to this fragment.
        codePicker.setEndIconAction(R.id.icon_diagnoseCodeSearch, new UiActionRunnable(this, 9));
        onFieldClick(codePicker, LayoutFeldType.DiagnoseCode);

        remarkView = (BemerkungView)rootView.findViewById(R.id.diagnose_edit_diagnose);
        remarkView.setRemark(20, 4, this.getString(R.string.diagnose_eingabe));
        remarkView.setMaxLength(2000);
        remarkView.setOnShowBemerkungActivity(this);
        onFieldClick(remarkView, LayoutFeldType.DiagnoseText);

        formSpinner = (LabelSpinner)rootView.findViewById(R.id.diagnosen_edit_form);
        formSpinner.setDataType(GlobalInit.GlobalInitType.ALLERGIE_FORM);
        formSpinner.setOnShowChooseListActivity(this);
        formSpinner.setSelectedValue(-1, "");

        detailsView = (CheckedItemsView)rootView.findViewById(R.id.diagnosen_edit_auspraegung);
        detailsView.updatePlaceholder(getString(R.string.diagnose_edit_choose_auspraegung), "");
        detailsView.setOnClickListener(backClickListener);
        detailsView.setBindItemListener(new TinkDispatcher(25));

        setContainerMode(R.id.diagnosen_edit_card_diagnose, false);
        setContainerMode(R.id.diagnosen_edit_card_code, false);
        setContainerMode(R.id.diagnosen_edit_card_allergie, false);

        onViewReady();
        return rootView;
    }

    @Override
    public final MyArrayList createItemList() {
        MyArrayList items = new MyArrayList();
        items.addWithoutNull(typeSpinner.getPflichtFeld());
        items.addWithoutNull(catalogSpinner.getPflichtFeld());
        items.addWithoutNull(remarkView.getPflichtFeld());
        items.addWithoutNull(formSpinner.getPflichtFeld());
        items.addWithoutNull(detailsView.getPflichtFeld());
        // with a catalog chosen, the code must be given and exist in it
        if (catalogSpinner.getVisibility() == View.VISIBLE) {
            if (catalogSpinner.getSelectedId() != 0) {
                String code = codePicker.getText();
                if (TextUtils.isEmpty(code)) {
                    codePicker.setErrorFromResource(R.string.diagnosen_code_empty);
                    items.add(new PflichtFeld(codePicker.getLabelText(), 2, 0));
                } else {
                    if (AppServices.booleanTenth.findIcdByCode(code) == null) {
                        codePicker.setErrorFromResource(R.string.diagnosen_code_notFound);
                        items.add(new PflichtFeld(codePicker.getLabelText(), 2, 0));
                    }
                }
            }
        }
        return items;
    }

    @Override
    public final void onMenuItemSelected(int menuItemId){
        // The only menu action opens the detail checklist. It passes the checked ids, the
        // read-only state and the chosen form id as list filter. The result comes back to
        // onChildResult under request code 1003.
        switch (menuItemId) {
            case R.id.diagnosen_edit_auspraegung:
        Intent intent = new Intent((BaseActivity) getActivity(), ChooseCheckList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", 18);
        intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", detailsView.getCheckedItemsInteger());
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_FILTERID_LIST", formSpinner.getSelectedId());
        intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 3);
        startActivityForCode(1003, intent);
                break;
        }

    }

    @Override
    public final void onViewReady() {
        if (!isAdded())
            return;

        this.diagnosis = AppServices.serviceLocator.getTypedValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE", Diagnosen.class);
        // The read-only flag also gates how updateCardVisibility enables the text field.
        readOnly = ((BaseActivity) getActivity()).isReadOnly();
        typeSpinner.setEnabled(!readOnly);
        catalogSpinner.setEnabled(!readOnly);
        codePicker.setEnabled(!readOnly);
        remarkView.setEnabled(!readOnly);
        detailsView.setEnabled(!readOnly);
        formSpinner.setEnabled(!readOnly);

        if (diagnosis != null) {
            codePicker.setText(diagnosis.Code);
            remarkView.setText(diagnosis.Diagnose);
            catalogSpinner.setSelectedNullable(diagnosis.KatalogId,
                    AppServices.globalInitDiagnosenKatalogLookup.describeRecord(diagnosis.KatalogId));
            typeSpinner.setSelectedNullable(diagnosis.Typ,
                    AppServices.globalInitDiagnosenArtenHelper.describeRecord(diagnosis.Typ));
            formSpinner.setSelectedNullable(diagnosis.FormId,
                    DaoHolderMain.globalInitAllergieFormDao.describeById(diagnosis.FormId));
            if (diagnosis.DiagnosenDetails != null) {
                MyArrayList details = new MyArrayList();
                for (DiagnosenDetail detail : diagnosis.DiagnosenDetails) {
                    // 3 marks a deleted detail
                    if (detail.ModFlag == 3)
                        continue;
                    // Each kept detail becomes an item holding its value id and the name found for
                    // that id.
                    details.add(new ParcelableDbObject(detail.Value, DaoHolderMain.globalInitAllergieAuspraegungDao.describeById(detail.Value)));
                }
                // If DiagnosenDetails is null, the details view keeps its current items.
                detailsView.setCheckedItems(details);
            }
        }

        // Runs after filling because visibility depends on the loaded type, the catalog selection
        // and the checked details.
        updateCardVisibility();

    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; other results leave the form as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == typeSpinner.dataType) {
                    int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                    String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                    typeSpinner.setSelectedValue(selectedId, selectedText);
                    // For a type that does not pass isGlobalInitOfType4, the catalog is reset to
                    // the default catalog entry.
                    if (!AppServices.globalInitDiagnosenArtenHelper.isGlobalInitOfType4(selectedId)) {
                        GlobalInit g = AppServices.globalInitDiagnosenKatalogLookup.findDefaultInit();
                        catalogSpinner.setSelectedValue(g.externalId, g.InitCont);
                    }
                    // A type change clears the details and the text, then writes into the
                    // diagnosis, so it holds the new Typ before the parent repopulates its forms.
                    detailsView.setCheckedItems(new MyArrayList());
                    remarkView.setText("");
                    writeToDiagnosis(diagnosis);
                    if (parentEdit != null)
                        parentEdit.populateForms(diagnosis);
                } else if (requestCode == catalogSpinner.dataType) {
                    int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                    String selectedText = data
                            .getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                    catalogSpinner.setSelectedValue(selectedId, selectedText);
                    // A code only makes sense within its catalog, so the code and text are
                    // cleared. updateCardVisibility then sets the code field's required state and
                    // the text field's enabled state for the new catalog.
                    codePicker.setText("");
                    remarkView.setText("");
                    updateCardVisibility();
                } else if (requestCode == 1005) {
                    // Rückgabe aus der Codesuche
                    codePicker.setText(data.getStringExtra("OUT_PARAM_SELECTED_ELEMENT_CODE"));
                    remarkView.setText(data.getStringExtra("OUT_PARAM_SELECTED_ELEMENT_DIAGNOSE"));
                } else if (requestCode == 1007) {
                    String bemerkungString = data.getStringExtra("IN_PARAM_TEXT");
                    // The edited text is taken when the current text is empty or differs, a change
                    // in letter case included.
                    if (TextUtils.isEmpty(remarkView.getText())
                            || bemerkungString.compareTo(remarkView.getText()) != 0)
                        remarkView.setText(bemerkungString);
                } else if (requestCode == formSpinner.dataType) {
                    int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                    String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                    formSpinner.setSelectedValue(selectedId, selectedText);
                    detailsView.setCheckedItems(new MyArrayList());
                    remarkView.setText("");
                    updateCardVisibility();
                } else if (requestCode == 1003) {
                    // The checked details replace the current ones. If the text is empty, it is
                    // built from their names, for example checked "A" and "B" give "A, B". The
                    // result is then written back and the parent repopulates.
                    ArrayList details = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                    detailsView.setCheckedItems(details);
                    if (TextUtils.isEmpty(remarkView.getText())) {
                        MyArrayList s = new MyArrayList();
                        for (ParcelableDbObject value : detailsView.getCheckedItems())
                            s.add(value.name);
                        remarkView.setText(TextFormatUtils.joinStrings(", ", s));
                    }
                    updateCardVisibility();
                    writeToDiagnosis(diagnosis);
                    if (parentEdit != null)
                        parentEdit.populateForms(diagnosis);
                }
                break;
        }
    }

    /**
     * Copies the control values into the given diagnosis; a null diagnosis is ignored. For types
     * that pass isGlobalInitOfType4, the catalog id is 0, the code is null and the form comes from
     * its spinner. Other types take the catalog and code, and the form is null.
     */
    public final void writeToDiagnosis(Diagnosen diag) {
        if (diag == null)
            return;
        diag.Typ = typeSpinner.getNullableValue();
        diag.Diagnose = remarkView.getText();
        if (AppServices.globalInitDiagnosenArtenHelper.isGlobalInitOfType4(diag.Typ)) {
            diag.KatalogId = 0;
            diag.Code = null;
            diag.FormId = formSpinner.getNullableValue();
        } else {
            diag.KatalogId = catalogSpinner.getSelectedId();
            diag.Code = codePicker.getText();
            diag.FormId = null;
        }

        // mark all existing details as deleted, then add the checked ones
        for (DiagnosenDetail dd : diag.DiagnosenDetails)
            dd.ModFlag = 3;

        for (ParcelableDbObject value : detailsView.getCheckedItems()) {
            diag.addDetail(value.externalId);
        }
    }

    /**
     * Switches between two layouts by diagnosis type and does nothing without a diagnosis.
     */
    public final void updateCardVisibility() {
        if (diagnosis == null) return;

        // Types that pass isGlobalInitOfType4 show the form and details card and hide the catalog.
        // With no details checked, the code card stays visible but its code container is hidden,
        // leaving only the free-text field. Once details are checked, that whole card is hidden.
        if (AppServices.globalInitDiagnosenArtenHelper.isGlobalInitOfType4(diagnosis.Typ)) {
            setViewVisibility(R.id.diagnosen_edit_card_allergie, View.VISIBLE);
            catalogSpinner.setVisibility(View.GONE);
            if (detailsView.getCheckedItemsInteger().size() == 0) {
                setViewVisibility(R.id.diagnosen_edit_card_code, View.VISIBLE);
                setViewVisibility(R.id.diagnosen_edit_container_code, View.GONE);
                remarkView.setRemark(0, 4, this.getString(R.string.diagnose_eingabe_allergie));
                remarkView.setEnabled(!readOnly);
            } else {
                setViewVisibility(R.id.diagnosen_edit_card_code, View.GONE);
            }
        } else {
            // Other types show the catalog and code and hide the form and details card. When the
            // form is editable, a chosen catalog makes the code required and locks the text, which
            // then comes from the code search. With no catalog (id 0), the code field's required
            // state is reset and the text is free. In read-only mode the enabled states set by
            // onViewReady stay.
            setViewVisibility(R.id.diagnosen_edit_card_allergie, View.GONE);
            setViewVisibility(R.id.diagnosen_edit_container_code, View.VISIBLE);
            setViewVisibility(R.id.diagnosen_edit_card_code, View.VISIBLE);
            catalogSpinner.setVisibility(View.VISIBLE);
            remarkView.setRemark(0, 4, this.getString(R.string.diagnose_eingabe));
            if (!readOnly) {
                if (catalogSpinner.getSelectedId() != 0) {
                    codePicker.setRequiredField();
                    remarkView.setEnabled(false);
                } else {
                    codePicker.resetLayoutField();
                    remarkView.setEnabled(true);
                }
            }
        }
}

    @Override
    public final void onUpdate(int rahmenId, int fieldLength, String bemerkung) {
        if (diagnosis == null)
            return;

        Intent intent = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", rahmenId);
        intent.putExtra("IN_PARAM_TEXT", bemerkung);
        if (AppServices.globalInitDiagnosenArtenHelper.isGlobalInitOfType4(diagnosis.Typ)) {
            intent.putExtra("IN_PARAM_HEADER", getString(R.string.diagnose_eingabe_allergie));
            intent.putExtra("IN_PARAM_READONLY", readOnly);
        } else {
            intent.putExtra("IN_PARAM_READONLY", catalogSpinner.getSelectedId() != 0 || readOnly);
            intent.putExtra("IN_PARAM_HEADER", getString(R.string.diagnose_edit_diagnose));
        }
        intent.putExtra("IN_PARAM_MAX_LENGTH", fieldLength);
        startActivityForCode(1007, intent);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof EditActivityInterface) {
            parentEdit = (KlientDiagnosenEdit) getActivity();
        }
        // Reloads once the activity exists, after parentEdit is set.
        onViewReady();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the framework restores widget state, so the values from the stored diagnosis
        // replace the restored ones.
        onViewReady();
    }
}
