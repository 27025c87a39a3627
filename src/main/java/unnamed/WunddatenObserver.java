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

/**
 * One observer for two LiveData sources of the fragment. Variant 0 receives the selected
 * QuestionAnswerSet; any other variant receives a LeistungsDatum.
 */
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
                    typeId = answerSet.typeId;
                } else {
                    typeId = null;
                }
                Integer currentTypeId = fragment.currentTypeId;
                // rebuild the item views only when the type changed
                if (typeId == null ? currentTypeId != null : !typeId.equals(currentTypeId)) {
                    fragment.currentTypeId = typeId;
                    ArrayList list = fragment.items;
                    // Items and container views are cleared together. The default branch walks
                    // items, so stale entries would get values for rows that are no longer shown.
                    list.clear();
                    fragment.itemContainer.removeAllViews();
                    // A null or non-positive type leaves both the list and the container empty.
                    if (typeId != null && typeId.intValue() > 0) {
                        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
                        // Read once and applied to each new item at the end of its pass, so fresh
                        // rows show the stored data without waiting for the next LeistungsDatum
                        // change.
                        LeistungsDatum value = (LeistungsDatum) fragment.viewModel.woundLiveData.getValue();
                        for (GlobalInit init : (ArrayList<GlobalInit>) AppServices.globalInitService.getChildren(typeId)) {
                            WunddatenItem item = new WunddatenItem();
                            item.dataType = 0;
                            item.multipleChoice = false;
                            item.active = false;
                            item.spinner = null;
                            item.checker = null;
                            item.kiHint = null;
                            item.kiText = null;
                            item.dataType = init.externalId;
                            // Multiple choice only when the detail number is exactly 1; any other
                            // value gives a spinner row.
                            item.multipleChoice = init.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_MULTIPLECHOISE)
                                    == 1;
                            item.active = WundVerlaufEintragFragment.isActive(init, typeId);
                            String label = AppServices.globalInitService.getName(item.dataType);
                            String tooltip = init.getDetailStr1(GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_TOOLTIP);
                            View view = inflater.inflate(R.layout.wunddaten_beschreibung_item, fragment.itemContainer, false);
                            item.spinner = (LabelSpinner) view.findViewById(R.id.labelspinner1);
                            item.checker = (CheckedItemsView) view.findViewById(R.id.labelchecker1);
                            item.kiHint = view.findViewById(R.id.wunddaten_beschreibung_item_ki_hint);
                            item.kiText = (TextView) view.findViewById(R.id.wunddaten_beschreibung_item_ki_text);
                            View tooltipButton = (MyImageButton) view.findViewById(R.id.tooltip);
                            // 8 and 0 are View.GONE and View.VISIBLE. The tooltip button is hidden
                            // when the tooltip text is empty.
                            tooltipButton.setVisibility(tooltip.isEmpty() ? 8 : 0);
                            tooltipButton.setOnClickListener(new ViewClickAction(fragment, item, 7));
                            // Each inflated row holds both controls. Only one is shown and the
                            // other is gone.
                            if (item.multipleChoice) {
                                item.spinner.setVisibility(8);
                                item.checker.setVisibility(0);
                                item.checker.setLabelText(label);
                                item.checker.setData(item.dataType, label);
                                item.checker.setBindItemListener(new BindItemAction(25));
                                item.checker.setOnClickListener(new WunddatenCheckerClickListener(fragment, 0));
                                if (item.active) {
                                    item.checker.markActive();
                                }
                            } else {
                                item.checker.setVisibility(8);
                                item.spinner.setDataType(item.dataType);
                                item.spinner.setLabelText(label);
                                item.spinner.setOnShowChooseListActivity(fragment);
                                if (item.active) {
                                    item.spinner.markActive();
                                }
                            }
                            // Both controls are disabled in read-only mode, including the hidden
                            // one.
                            if (fragment.readOnly) {
                                item.spinner.setEnabled(false);
                                item.checker.setEnabled(false);
                            }
                            fragment.itemContainer.addView(view);
                            list.add(item);
                            WundVerlaufEintragFragment.applyValue(item, value);
                        }
                    }
                }
                return;
            }
            default: {
                // A null LeistungsDatum still reaches bindLeistungsDatum and applyValue for every
                // item.
                LeistungsDatum leistungsDatum = (LeistungsDatum) obj;
                if (leistungsDatum != null) {
                    MyDateTime date = leistungsDatum.date;
                    // A null date leaves the picker showing its previous value.
                    if (date != null) {
                        fragment.datePicker.setDate(date);
                    }
                }
                if (leistungsDatum != null) {
                    String comment = leistungsDatum.remark;
                    // A null comment is compared and shown as empty text.
                    if (comment == null) {
                        comment = "";
                    }
                    if (!comment.equals(fragment.commentText.getText())) {
                        fragment.commentText.setText(comment);
                    }
                }
                fragment.bindLeistungsDatum(leistungsDatum);
                for (WunddatenItem item : (ArrayList<WunddatenItem>) fragment.items) {
                    WundVerlaufEintragFragment.applyValue(item, leistungsDatum);
                }
                return;
            }
        }
    }
}
