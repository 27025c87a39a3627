/*
 * Lets the user pick description values for the categories of one wound type and returns those
 * picks to the caller. onCreate reads the wound type from the intent. initContent copies the
 * incoming picks into checkedValues, and buildItemViews turns the categories into controls and
 * shows the stored picks in them. onChildAction opens ChooseList for a single-choice category,
 * using the category id as the request code, and onActivityResultReceived merges the returned
 * choice into checkedValues. onConfirm hands checkedValues back, while onSaveInstanceState and
 * restoreInstanceState carry it across recreation under the same key.
 */
package de.peltevia.vivendimobil.gui.wunddoku;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelableDbObject;
import unnamed.ClickHandler3;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.MixedCallbackAdapter;
import unnamed.MultiChoiceValue;
import unnamed.WunddatenTooltipClickListener;

/**
 * Lets the user pick description values for one wound type. There is one control per category
 * under wunddartId: a spinner for single choice, a check list for multiple choice. checkedValues
 * holds the picks of all categories as ParcelableDbObject entries, each tied to its category by
 * linkedId.
 */
public class WunddatenBeschreibung extends BaseActivity {
    /**
     * Fallback wound type used when the intent has no IN_PARAM_WUNDART_ID extra.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Wound type whose categories are shown. buildItemViews uses it both to filter categories and
     * to test each WUNDART_BESCHREIBUNG_PFLICHT detail's Num1 when marking a category as required.
     */
    public int wunddartId;
    public ArrayList checkedValues;
    /**
     * Rebuilt on every buildItemViews call and read again by onActivityResultReceived and
     * getPflichtFelder, so the controls it references must belong to the current layout.
     */
    public final MyArrayList<MultiChoiceValue> itemList;

    public WunddatenBeschreibung() {
        wunddartId = DEFAULT_INDEX;
        checkedValues = null;
        itemList = new MyArrayList<>();
    }

    @Override
    public final void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);

        // Uses the same "CheckedValues" key that onSaveInstanceState writes, then rebuilds the
        // views so the restored picks show up in the controls.
        checkedValues = (ArrayList) savedInstanceState.getSerializable("CheckedValues");
        buildItemViews();
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void initContent() {
        // The extras are copied into a new list, so adds and removes on checkedValues never change
        // the ArrayList read from the intent; a missing extra just leaves the list empty.
        ArrayList items = getIntent().getParcelableArrayListExtra("IN_PARAM_ELEMENTS");
        checkedValues = new MyArrayList();
        if (items != null) {
            for (Object item: items) {
                checkedValues.add(item);
            }
        }

        // When state is being restored, restoreInstanceState builds the views instead, so they are
        // not built twice here.
        if (savedState == null) {
            buildItemViews();
        }

        super.initContent();
    }

    /**
     * Works in three passes: build one MultiChoiceValue per category from the data layer, inflate
     * one control per item and place it in the table, then push matching entries of checkedValues
     * into those controls.
     */
    public final void buildItemViews() {
        itemList.clear();

        for (GlobalInit value : (ArrayList<GlobalInit>) AppServices.categoryFilter.filterByWoundType(wunddartId)) {
            MultiChoiceValue item = new MultiChoiceValue();
            item.externalId = value.externalId;
            item.Text = value.InitCont;
            // Only a detail number of exactly 1 makes the category a check list; any other value,
            // including a missing one, gives a spinner.
            item.allowMultiple = value.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_MULTIPLECHOISE) == 1;
            item.selectedText = value.getDetailStr1(GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_TOOLTIP);
            boolean fieldNecessary = false;
            // The category is required if any of its WUNDART_BESCHREIBUNG_PFLICHT details names
            // the current wound type in Num1; the loop stops at the first match.
            for (GlobalInitDetail detail : value.Details) {
                if (detail.Type == GlobalInitDetail.GlobalInitDetailType.WUNDART_BESCHREIBUNG_PFLICHT &&
                        detail.Num1 == wunddartId) {
                    fieldNecessary = true;
                    break;
                }
            }
            item.showEmpty = fieldNecessary;
            // These options are what stored picks are matched against further down, so a pick
            // whose id is not among them is never shown.
            item.options.addAll(AppServices.globalInitWunddatenelementQueries.findInitsByOrder(item.externalId));

            itemList.add(item);
        }

        TableLayout labelContainer = findViewById(R.id.wunddaten_beschreibung_container);

        TableRow row = new TableRow(this);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params.weight = 1;

        // Converts a 1dp separator width to pixels, for example density 1.5 gives round(1.5) = 2
        // px and density 3.0 gives 3 px.
        int pixels = 1;
        pixels = Math.round(pixels * getResources().getDisplayMetrics().density);
        TableRow.LayoutParams seperator_params = new TableRow.LayoutParams(pixels, TableRow.LayoutParams.MATCH_PARENT);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Clearing first keeps a rebuild, such as the one after restoreInstanceState, from adding
        // a second set of rows.
        labelContainer.removeAllViews();

        // Ids start at 1 and go up once per category, and each id is set on whichever of the two
        // controls is visible.
        int idCount = 1;
        if (itemList.size() > 0) {
            int i = 0;
            for (MultiChoiceValue value : itemList) {
                String headerText = AppServices.categoryFilter.describeRecord(value.externalId);

                View control = layoutInflater.inflate(R.layout.wunddaten_beschreibung_item, null);
                value.spinner = control.findViewById(R.id.labelspinner1);
                value.checkedItems = control.findViewById(R.id.labelchecker1);

                MyImageButton tooltipButton = control.findViewById(R.id.tooltip);
                tooltipButton.setTag(value.externalId);
                // The tag carries the category id for the tooltip listener, and the button is
                // hidden when the category has no tooltip text.
                tooltipButton.setVisibility(value.selectedText.isEmpty() ? View.GONE : View.VISIBLE);
                tooltipButton.setOnClickListener(new WunddatenTooltipClickListener(this));

                if (value.showEmpty) {
                    value.spinner.setRequiredField();
                    value.checkedItems.setRequiredField();
                }

                // Each inflated item holds both a spinner and a check list, and exactly one of
                // them is made visible.
                if (value.allowMultiple) {
                    value.spinner.setVisibility(View.GONE);
                    value.checkedItems.setVisibility(View.VISIBLE);
                    value.checkedItems.setLabelText(headerText);
                    value.checkedItems.setLabelText(headerText);
                    value.checkedItems.filterId = value.externalId;

                    value.checkedItems.setOnClickListener(new ClickHandler3(this, 1));

                    value.checkedItems.setId(idCount);
                    value.checkedItems.setBindItemListener(new MixedCallbackAdapter(15));
                } else {
                    value.checkedItems.setVisibility(View.GONE);
                    value.spinner.setDataType(value.externalId);
                    value.spinner.setLabelText(headerText);
                    value.spinner.setOnShowChooseListActivity(this);

                    // make the label area clickable with the theme's activated background
                    LinearLayout labelItem = value.spinner.findViewById(R.id.label_item);
                    if (labelItem != null) {
                        TypedValue typedValue = new TypedValue();
                        value.spinner.getContext().getTheme().resolveAttribute(R.attr.de_peltevia_activatedBackground, typedValue, true);
                        labelItem.setBackgroundResource(typedValue.resourceId);
                        labelItem.setClickable(true);
                    }

                    value.spinner.setId(idCount);
                }
                idCount++;
                control.setLayoutParams(params);

                // On large screens two controls share a row with a separator between them. The
                // first control leaves 1 child, the second adds the separator and itself to make
                // 3, and the row is flushed. With an odd count, the i == size test flushes a last
                // row holding one control.
                if (isLargeScreen()) {
                    if (row.getChildCount() == 1) {
                        View labelSeperator = layoutInflater.inflate(R.layout.label_seperator_vert, null);
                        row.addView(labelSeperator, seperator_params);
                    }
                    row.addView(control);
                    i++;

                    if (row.getChildCount() == 3 || i == itemList.size()) {
                        labelContainer.addView(row);
                        row = new TableRow(this);
                    }
                } else {
                    // Small screens get one control per row, flushed right away.
                    row.addView(control);

                    labelContainer.addView(row);
                    row = new TableRow(this);
                }

                // Shows the stored picks for this category. A multiple-choice pick gets a new
                // entry in the check list, which is then refreshed, while a single-choice pick
                // sets the spinner text from the matching option. Picks that match no option stay
                // in checkedValues but are not displayed.
                for (ParcelableDbObject item : (ArrayList<ParcelableDbObject>) checkedValues) {
                    if (item.linkedId.equals(value.externalId)) {
                        for (GlobalInit init : (ArrayList<GlobalInit>) value.options) {
                            if (init.externalId.equals(item.externalId)) {
                                if (value.allowMultiple) {
                                    value.checkedItems.checkedItems.add(new ParcelableDbObject(init.externalId, value.externalId));
                                    value.checkedItems.refreshDisplay();
                                } else {
                                    value.spinner.setSelectedValue(init.externalId, init.InitCont);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            for (MultiChoiceValue value : itemList) {
                if (value.externalId.equals(requestCode)) {
                    if (!value.allowMultiple) {
                        // A missing extra reads as 0. The value -1 is the id of the blank first
                        // entry that onChildAction adds.
                        int selectedValue  = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                        String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                        value.spinner.setSelectedValue(selectedValue, selectedText);

                        // Each single-choice category keeps at most one pick, found by linkedId
                        // equal to the spinner's dataType; a new pick is created only when none
                        // exists yet.
                        ParcelableDbObject item = null;
                        for (Object selected : checkedValues) {
                            if (value.spinner.dataType.equals(((ParcelableDbObject) selected).linkedId)) {
                                item = (ParcelableDbObject) selected;
                                break;
                            }
                        }
                        if (item == null) {
                            item = new ParcelableDbObject();
                            checkedValues.add(item);
                        }
                        item.externalId = value.spinner.getSelectedId();
                        item.linkedId = value.spinner.dataType;

                        // Picking the blank entry takes the category's pick out of checkedValues
                        // after it has been updated, which leaves the category empty.
                        if (selectedValue == -1) {
                            checkedValues.remove(item);
                        }
                    } else {
                        // For a check list, every existing pick of this category is removed and
                        // the returned list is added in its place.
                        ArrayList newItems = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                        value.checkedItems.setCheckedItems(newItems);
                        MyArrayList removeList = new MyArrayList();
                        for (Object item : checkedValues) {
                            ParcelableDbObject listItem = (ParcelableDbObject) item;
                            if (value.checkedItems.filterId.equals(listItem.linkedId)) {
                                removeList.add(listItem);
                            }
                        }

                        checkedValues.removeAll(removeList);
                        for (Object item : newItems) {
                            checkedValues.add(item);
                        }
                    }

                    // Any OK result for a matched category marks the screen as modified, even when
                    // the selection did not change.
                    setModified(true);
                }
            }
        }

        // The result is still passed to onActivityResult after the category handling.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onChildAction(int requestCode, View sender, int requestType) {
        ArrayList inItems = new ArrayList();
        String headerText = AppServices.categoryFilter.describeRecord(requestCode);
        inItems.add(new StringValue("", -1));

        for (GlobalInit init : (ArrayList<GlobalInit>) AppServices.globalInitWunddatenelementQueries.getValidInits(requestCode)) {
            inItems.add(new StringValue(init.InitCont, init.externalId));
        }

        Intent intent = new Intent(this, ChooseList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", 1000);
        intent.putExtra("IN_PARAM_DATA_ARRAY", inItems);
        intent.putExtra("IN_PARAM_SUB_TITLE", headerText);

        startActivityWithRequestCode(requestCode, intent);
    }

    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();
        // Picks and the modified flag are returned only for an OK result on an editable screen;
        // otherwise the result intent carries no extras.
        if (resultCode == RESULT_OK) {
            if (!readOnly) {
                intent.putExtra("OUT_PARAM_CHECKED_ELEMENTS", checkedValues);
                intent.putExtra("OUT_PARAM_CHANGES", modified);
            }
        }

        setActivityResult(resultCode, intent);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.wunddaten_beschreibung);

        // Read-only screens get no cancel and apply buttons.
        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        wunddartId = getIntent().getIntExtra("IN_PARAM_WUNDART_ID", DEFAULT_INDEX);
        setTitleOnly(getString(R.string.wunddaten_beschreibung));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stored under the key that restoreInstanceState reads back.
        outState.putSerializable("CheckedValues", checkedValues);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final List getPflichtFelder() {
        MyArrayList fieldList = new MyArrayList<>();
        for (MultiChoiceValue value : itemList) {
            if (value.allowMultiple) {
                fieldList.addWithoutNull(value.checkedItems.getPflichtFeld());
            } else {
                fieldList.addWithoutNull(value.spinner.getPflichtFeld());
            }
        }

        return fieldList;
    }
}
