/*
 * Feeds a selectable list in which items are grouped under header rows. submitItems registers two
 * layouts and adds a header before each run of items that share a code. initViewHolder looks up a
 * row's views and bindItem fills them; both choose their branch by comparing i with a layout
 * resource id. isSectionType treats type 0, the type submitItems gives headers, as a section. The
 * row layout, list type, read-only flag and checkbox listener all come from the ChooseCheckList
 * kept in chooseList.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public final class CheckListAdapter extends BaseListAdapter implements SelectableListAdapter {
    /**
     * Supplies the row layout, listType, readOnly and the checked-change listener used while
     * building and binding rows.
     */
    public final ChooseCheckList chooseList;

    @Override
    public final boolean isSectionType(int i) {
        return i == 0;
    }

    @Override
    public final Filter getFilter() {
        return new SearchFilter(this, 1);
    }

    @Override
    public final void initViewHolder(View view, ListItemHolder viewHolder, int i) {
        ChooseCheckList chooseList = this.chooseList;
        if (i == chooseList.layoutResId) {
            viewHolder.rootView = view.findViewById(R.id.listitem);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.icon1);
            viewHolder.thumbnailView = (ImageView) view.findViewById(R.id.icon2);
            viewHolder.titleText = (TextView) view.findViewById(R.id.text1);
            viewHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            viewHolder.detailText = (TextView) view.findViewById(R.id.text3);
            viewHolder.checkBox = (MyCheckBox) view.findViewById(R.id.checkbox);
            // Keeping the checkbox unfocusable lets the list row itself still take focus and
            // clicks.
            viewHolder.checkBox.setFocusable(false);
            // In read-only mode no listener is attached, so toggling the box reports nothing to
            // chooseList.
            if (!chooseList.readOnly) {
                viewHolder.checkBox.setOnCheckedChangeListener(chooseList.actionListener);
            }
        } else if (i == R.layout.uebergabebuch_section_item) {
            viewHolder.titleText = (TextView) view.findViewById(R.id.text1);
        }
    }

    @Override
    public final void bindItem(Object item, ListItemHolder viewHolder, int i, int position, View view) {
        ParcelableDbObject parcelableDbObject = (ParcelableDbObject) item;
        ChooseCheckList chooseList = this.chooseList;
        if (i == chooseList.layoutResId) {
            if (viewHolder != null && parcelableDbObject != null) {
                viewHolder.titleText.setText(parcelableDbObject.name);
                int listType = chooseList.listType;
                // Only list types 15, 16, 22 and 26 show description and notes; other list types
                // leave the subtitle and detail views untouched.
                if (listType == 15 || listType == 16 || listType == 22 || listType == 26) {
                    if (!TextUtils.isEmpty(parcelableDbObject.description)) {
                        viewHolder.subtitleText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.subtitleText.setVisibility(View.GONE);
                    }
                    viewHolder.subtitleText.setText(parcelableDbObject.description);
                    // text3 may be absent from the row layout, in which case findViewById returned
                    // null and the notes are skipped.
                    if (viewHolder.detailText != null) {
                        if (!TextUtils.isEmpty(parcelableDbObject.notes)) {
                            viewHolder.detailText.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.detailText.setVisibility(View.GONE);
                        }
                        viewHolder.detailText.setText(parcelableDbObject.notes);
                    }
                }
                // Tags the checkbox with the item's externalId, so code holding only the checkbox
                // can identify the item.
                viewHolder.checkBox.setTag(parcelableDbObject.externalId);
                // Sets the box from the item's selected flag on every bind, because rows are
                // reused for other items.
                viewHolder.checkBox.updateChecked(parcelableDbObject.selected, false);
            }
        } else if (i == R.layout.uebergabebuch_section_item) {
            // Header rows show the group code of the item that opened the group.
            viewHolder.titleText.setText(parcelableDbObject.code);
        }
    }

    /**
     * The first argument is kept as chooseList for layout and behaviour; the second goes, with i,
     * only to the base class.
     */
    public CheckListAdapter(ChooseCheckList chooseCheckList, ChooseCheckList chooseCheckList2, int i) {
        super(chooseCheckList2, i);
        this.chooseList = chooseCheckList;
    }

    public final void submitItems(List<ParcelableDbObject> list) {
        // Rebuilds the layout list and the items from scratch on every call, so previous contents
        // are discarded rather than merged.
        this.layoutIds.clear();
        addLayout(R.layout.uebergabebuch_section_item);
        addLayout(this.chooseList.layoutResId);
        clearItems();
        String lastCode = null;
        // A section header is inserted whenever the group code changes
        for (ParcelableDbObject next : list) {
            // The input must be grouped by code. For example, codes A, A, B, A produce headers A,
            // B, A. A null code resets lastCode, so the next item always gets a new header.
            if (lastCode == null || !lastCode.equals(next.code)) {
                // The header reuses the group's first item as its data; bindItem reads only its
                // code.
                addItem(0, next, false, false);
                lastCode = next.code;
            }
            // Every input item becomes exactly one row, whether or not a header was added before
            // it.
            addItem(1, next, false, false);
        }
    }
}
