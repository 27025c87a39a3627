/*
 * Binds the rows of a ChooseCheckList screen: each row shows an item's name, for some list types
 * its description and notes as well, and a checkbox carrying the item's externalId and selection.
 * The owner's listType decides both which filter searching uses and which rows get the extra
 * lines. The owner also supplies the row layout, the read-only flag and the shared checkbox
 * listener.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

public final class ChooseCheckListAdapter extends DaoListAdapter {
    public final ChooseCheckList owner;

    /**
     * The first argument becomes owner and is read on every bind; only the second goes to the
     * superclass.
     */
    public ChooseCheckListAdapter(ChooseCheckList context, ChooseCheckList activityContext, int textViewResourceId) {
        super(activityContext, textViewResourceId);
        this.owner = context;
    }

    @Override
    public Filter getFilter() {
        // List types 4, 10, 11 and 22 get prefixFilter; every other type, for example 15, gets
        // containsFilter.
        return (this.owner.listType == 4 || this.owner.listType == 22 || this.owner.listType == 11 || this.owner.listType == 10) ? this.prefixFilter : this.containsFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseCheckList context = this.owner;
        View view = convertView;
        // A holder with its child views is built only when no recycled row arrives, and it is kept
        // as the view's tag so reused rows skip the lookups.
        if (view == null) {
            ListItemHolder holder = new ListItemHolder();
            View itemView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(context.layoutResId, (ViewGroup) null);
            holder.rootView = itemView;
            holder.titleText = (TextView) itemView.findViewById(R.id.text1);
            holder.subtitleText = (TextView) itemView.findViewById(R.id.text2);
            holder.detailText = (TextView) itemView.findViewById(R.id.text3);
            holder.checkBox = (MyCheckBox) itemView.findViewById(R.id.checkbox);
            // A focusable child inside a list row takes focus from the row, so the row's own click
            // would not fire.
            holder.checkBox.setFocusable(false);
            // In read-only mode the checkbox gets no listener, so toggling it reaches no handler.
            if (!context.readOnly) {
                holder.checkBox.setOnCheckedChangeListener(context.actionListener);
            }
            itemView.setTag(holder);
            view = itemView;
        }
        ListItemHolder tag = (ListItemHolder) view.getTag();
        ParcelableDbObject parcelableDbObject = (ParcelableDbObject) getItem(position);
        // Replaced on every bind because a recycled row may now show a different item.
        tag.rootView.setAccessibilityDelegate(new SelectionAccessibilityDelegate(this, parcelableDbObject));
        if (parcelableDbObject != null) {
            tag.titleText.setText(parcelableDbObject.name);
            // Only types 15, 16, 22 and 26 show the second and third lines, while other types
            // update just the title, so type 22 both filters by prefix and shows details.
            if (context.listType == 15 || context.listType == 16 || context.listType == 22 || context.listType == 26) {
                boolean empty = TextUtils.isEmpty(parcelableDbObject.description);
                View subtitleView = tag.subtitleText;
                if (!empty) {
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
                tag.subtitleText.setText(parcelableDbObject.description);
                if (tag.detailText != null) {
                    boolean notesEmpty = TextUtils.isEmpty(parcelableDbObject.notes);
                    View detailView = tag.detailText;
                    if (!notesEmpty) {
                        detailView.setVisibility(View.VISIBLE);
                        IconTextBuilder iconTextBuilder = new IconTextBuilder();
                        iconTextBuilder.appendIcon(R.id.icon_telefon);
                        iconTextBuilder.append(" ");
                        iconTextBuilder.append(parcelableDbObject.notes);
                        tag.detailText.setText(SpannableString.valueOf(iconTextBuilder));
                    } else {
                        detailView.setVisibility(View.GONE);
                    }
                }
            }
            // The tag is rewritten on each bind, so the checkbox handed to the shared listener
            // holds the externalId of the item now shown.
            tag.checkBox.setTag(parcelableDbObject.externalId);
            tag.checkBox.updateChecked(parcelableDbObject.selected, false);
        }
        return view;
    }
}
