/*
 * Keeps the wound-entry fragment's fields in step with two LiveData sources. Variant 0 takes a
 * QuestionAnswerSet and uses its lowerBound as the wound type id; when that id changes, it
 * rebuilds the per-group field views in merkmaleContainer together with the holder list
 * wundGruppenViews. The other variant takes a LeistungsDatum and pushes its date, remark and field
 * values into the views built so far. A rebuild also applies the current woundLiveData value, so
 * the fields end up filled whichever update arrives first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class WunddatenObserver implements Observer {
    public final int variant;
    public final WundVerlaufEintragFragment fragment;

    public WunddatenObserver(WundVerlaufEintragFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int variant = this.variant;
        WundVerlaufEintragFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                QuestionAnswerSet answerSet = (QuestionAnswerSet) obj;
                Integer typeId;
                if (answerSet != null) {
                    // A null answer set counts as no type, the same as a set whose lowerBound is
                    // null.
                    typeId = answerSet.lowerBound;
                } else {
                    typeId = null;
                }
                Integer currentTypeId = fragment.selectedGroupId;
                // rebuild the item views only when the type changed
                if (typeId == null ? currentTypeId != null : !typeId.equals(currentTypeId)) {
                    fragment.selectedGroupId = typeId;
                    ArrayList list = fragment.wundGruppenViews;
                    // Old holders and views are removed before the rebuild so that groups of the
                    // previous type never remain.
                    list.clear();
                    fragment.merkmaleContainer.removeAllViews();
                    // A null, zero or negative id leaves the container empty.
                    if (typeId != null && typeId.intValue() > 0) {
                        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
                        // Read once so that each new field shows data already entered.
                        LeistungsDatum value = fragment.viewModel.woundLiveData.getValue();
                        for (GlobalInit init : (ArrayList<GlobalInit>) AppServices.categoryFilter.filterByWoundType(typeId)) {
                            FieldHolder item = new FieldHolder();
                            item.selectedIndex = 0;
                            item.visible = false;
                            item.enabled = false;
                            item.spinner = null;
                            item.checkedItems = null;
                            item.hintView = null;
                            item.hintText = null;
                            // selectedIndex holds the group's externalId, which selects the label,
                            // the spinner's data type and the checklist's filter id.
                            item.selectedIndex = init.externalId;
                            // A detail number of exactly 1 makes the group a multi-choice
                            // checklist; any other value, such as 0 or 2, gives a spinner.
                            item.visible = init.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_MULTIPLECHOISE)
                                    == 1;
                            // enabled holds the isPflichtGroup result and only decides whether the
                            // field is marked required.
                            item.enabled = WundVerlaufEintragFragment.isPflichtGroup(init, typeId);
                            String label = AppServices.categoryFilter.describeRecord(item.selectedIndex);
                            String tooltip = init.getDetailStr1(GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_TOOLTIP);
                            // Inflated with attachToRoot false so the container's layout params
                            // apply, but the view is added only after it is fully set up.
                            View view = inflater.inflate(R.layout.wunddaten_beschreibung_item, fragment.merkmaleContainer, false);
                            item.spinner = (LabelSpinner) view.findViewById(R.id.labelspinner1);
                            item.checkedItems = (CheckedItemsView) view.findViewById(R.id.labelchecker1);
                            item.hintView = view.findViewById(R.id.wunddaten_beschreibung_item_ki_hint);
                            item.hintText = (TextView) view.findViewById(R.id.wunddaten_beschreibung_item_ki_text);
                            View tooltipButton = (MyImageButton) view.findViewById(R.id.tooltip);
                            // The tooltip button is hidden
                            // when the tooltip text is empty.
                            tooltipButton.setVisibility(tooltip.isEmpty() ? View.GONE : View.VISIBLE);
                            tooltipButton.setOnClickListener(new MultiClickListener(fragment, item, 7));
                            // Both views exist in every row; one of them is hidden depending on
                            // visible.
                            if (item.visible) {
                                item.spinner.setVisibility(View.GONE);
                                item.checkedItems.setVisibility(View.VISIBLE);
                                item.checkedItems.setLabelText(label);
                                item.checkedItems.filterId = item.selectedIndex;
                                item.checkedItems.setBindItemListener(new MixedCallbackAdapter(15));
                                item.checkedItems.setOnClickListener(new WunddatenCheckerClickListener(fragment, 0));
                                if (item.enabled) {
                                    item.checkedItems.setRequiredField();
                                }
                            } else {
                                item.checkedItems.setVisibility(View.GONE);
                                item.spinner.setDataType(item.selectedIndex);
                                item.spinner.setLabelText(label);
                                item.spinner.setOnShowChooseListActivity(fragment);
                                if (item.enabled) {
                                    item.spinner.setRequiredField();
                                }
                            }
                            // Read-only mode disables both views, including the hidden one.
                            if (fragment.readOnly) {
                                item.spinner.setEnabled(false);
                                item.checkedItems.setEnabled(false);
                            }
                            fragment.merkmaleContainer.addView(view);
                            list.add(item);
                            // Fills the new field from the value read before the loop.
                            WundVerlaufEintragFragment.applyDataToField(item, value);
                        }
                    }
                }
                return;
            }
            default: {
                LeistungsDatum leistungsDatum = (LeistungsDatum) obj;
                // A null value skips the date and remark, yet fillFields still runs with null.
                if (leistungsDatum != null) {
                    MyDateTime date = leistungsDatum.date;
                    if (date != null) {
                        fragment.datumPicker.setDate(date);
                    }
                }
                if (leistungsDatum != null) {
                    String comment = leistungsDatum.remark;
                    if (comment == null) {
                        // A null remark counts as empty text, so the view can be cleared rather
                        // than left as it was.
                        comment = "";
                    }
                    if (!comment.equals(fragment.bemerkungView.getText())) {
                        fragment.bemerkungView.setText(comment);
                    }
                }
                fragment.fillFields(leistungsDatum);
                // Only holders built by the last rebuild are filled; when there are none,
                // fillFields is the only effect.
                for (FieldHolder item : fragment.wundGruppenViews) {
                    WundVerlaufEintragFragment.applyDataToField(item, leistungsDatum);
                }
                return;
            }
        }
    }
}
