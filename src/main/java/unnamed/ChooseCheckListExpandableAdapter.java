/*
 * Supplies the row views for an expandable checklist screen. Group headers show an object's code;
 * children show its name, for some list types its description, and a check box bound to its
 * selection. Views are inflated once and then recycled through a holder kept in the view tag, so
 * each later call only rebinds data. The check box change listener is attached only at inflation,
 * and only when the screen is editable.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

public final class ChooseCheckListExpandableAdapter extends GroupedExpandableAdapter {
    /**
     * The owning screen supplies the inflater, the child layout, the list type, the read-only flag
     * and the change listener.
     */
    public final ChooseCheckList list;

    public ChooseCheckListExpandableAdapter(ChooseCheckList list, ChooseCheckList chooseCheckList) {
        // The second argument goes to the base adapter, which holds the groups and children read
        // below.
        super(chooseCheckList);
        this.list = list;
        Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChooseCheckList chooseCheckList = list;
        ListItemHolder holder;
        if (convertView == null) {
            holder = new ListItemHolder();
            // Children use the layout chosen by the screen, whereas groups use a fixed layout.
            convertView = ((LayoutInflater) chooseCheckList.getSystemService("layout_inflater")).inflate(chooseCheckList.layoutResId, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon1);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.icon2);
            holder.titleText = (TextView) convertView.findViewById(R.id.text1);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.text2);
            holder.detailText = (TextView) convertView.findViewById(R.id.text3);
            holder.checkBox = (MyCheckBox) convertView.findViewById(R.id.checkbox);
            // A focusable check box inside an expandable list row would take focus away from the
            // row, so the row could no longer receive its own clicks.
            holder.checkBox.setFocusable(false);
            // This runs only for freshly inflated views, so a recycled view keeps the listener, or
            // lack of one, that it was created with.
            if (!chooseCheckList.readOnly) {
                holder.checkBox.setOnCheckedChangeListener(chooseCheckList.actionListener);
            }
            convertView.setTag(holder);
        }
        // The holder is read back for both new and recycled views, so the binding below runs the
        // same way in either case.
        holder = (ListItemHolder) convertView.getTag();
        ParcelableDbObject parcelableDbObject = (ParcelableDbObject) getChild(groupPosition, childPosition);
        // A null child skips binding, and the view keeps whatever it showed before.
        if (parcelableDbObject != null) {
            holder.titleText.setText(parcelableDbObject.name);
            int listType = chooseCheckList.listType;
            // Only list types 15, 16 and 22 touch the subtitle, which is hidden when the
            // description is empty; other types leave it in its inflated state.
            if (listType == 15 || listType == 16 || listType == 22) {
                if (TextUtils.isEmpty(parcelableDbObject.description)) {
                    holder.subtitleText.setVisibility(View.GONE);
                } else {
                    holder.subtitleText.setVisibility(View.VISIBLE);
                }
                holder.subtitleText.setText(parcelableDbObject.description);
                if (TextUtils.isEmpty(parcelableDbObject.description)) {
                    holder.subtitleText.setVisibility(View.GONE);
                } else {
                    holder.subtitleText.setVisibility(View.VISIBLE);
                }
                holder.subtitleText.setText(parcelableDbObject.description);
            }
            // The box is retagged on every bind, because a recycled box would otherwise still
            // carry the previous row's external id.
            holder.checkBox.setTag(parcelableDbObject.externalId);
            holder.checkBox.updateChecked(parcelableDbObject.selected, false);
        }
        return convertView;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        if (convertView == null) {
            holder = new ListItemHolder();
            convertView = ((LayoutInflater) list.getSystemService("layout_inflater")).inflate(R.layout.search_expandable_group_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(holder);
        }
        holder = (ListItemHolder) convertView.getTag();
        // Groups are read straight from the base adapter's groups list by position.
        ParcelableDbObject parcelableDbObject = (ParcelableDbObject) groups.get(groupPosition);
        if (parcelableDbObject != null) {
            holder.titleText.setText(parcelableDbObject.code);
        }
        return convertView;
    }
}
