/*
 * Builds checklist rows for a list. getView reuses a recycled CheckListItemView or inflates a new
 * one, keeps its title and checkbox views in a ListItemHolder tag, then shows the item's name and
 * ticks the box when selectedIds holds the item's externalId. Callers set readOnly, singleSelect
 * and selectedIds on the adapter, and selectedIds must be non-null before any non-null item is
 * bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import de.peltevia.vivendimobil.gui.base.controls.CheckListItemView;
import de.peltevia.vivendimobil5.R;

import java.util.HashSet;
import java.util.List;

public final class ChecklistAdapter extends ArrayAdapter {
    public boolean readOnly;
    public boolean singleSelect;
    public TaggedDispatchAdapter owner;
    public HashSet selectedIds;

    public ChecklistAdapter(Context context, int i, List list) {
        super(context, i, list);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // readOnly decides whether a click listener is attached only when a row is first inflated,
        // so recycled rows keep the listener they got then, while setEnabled below follows the
        // current value.
        boolean z = this.readOnly;
        CheckListItemView checkListItemView = (CheckListItemView) view;
        if (checkListItemView == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            CheckListItemView checkListItemView2 = (CheckListItemView) ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.protokoll_question_select_item, (ViewGroup) null);
            listItemHolder.titleText = (TextView) checkListItemView2.findViewById(R.id.text1);
            listItemHolder.rootView = checkListItemView2.findViewById(R.id.mymaterialcheckbox);
            checkListItemView2.setFocusable(false);
            if (!z) {
                checkListItemView2.setClickable(true);
                checkListItemView2.setOnClickListener(new ClickHandler(this, 2));
            }
            checkListItemView2.setTag(listItemHolder);
            checkListItemView = checkListItemView2;
        }
        // singleSelect true gives type 0, and false gives type 1.
        checkListItemView.setType(!this.singleSelect ? 1 : 0);
        checkListItemView.setEnabled(!z);
        ListItemHolder listItemHolder2 = (ListItemHolder) checkListItemView.getTag();
        ParcelableDbObject parcelableDbObject = (ParcelableDbObject) getItem(i);
        // A null item leaves the recycled row's old text and check state in place.
        if (parcelableDbObject != null) {
            listItemHolder2.titleText.setText(parcelableDbObject.name);
            listItemHolder2.rootView.setTag(parcelableDbObject.externalId);
            boolean contains = this.selectedIds.contains(parcelableDbObject.externalId);
            CompoundButton checkBox = checkListItemView.getCheckBox();
            if (checkBox != null) {
                checkBox.setChecked(contains);
                // Skips the check animation, so a recycled row shows its new state at once instead
                // of animating from the previous item's state.
                checkBox.jumpDrawablesToCurrentState();
            }
        }
        return checkListItemView;
    }
}
