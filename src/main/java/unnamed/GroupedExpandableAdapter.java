/*
 * Base for expandable lists built from an ordered list of groups and a map from each group object
 * to its list of children. Positions are turned into objects by first looking up the group and
 * then its child list. The same positions serve as ids. Subclasses build the rows, and
 * bindMenuButton wires an optional overflow button to a shared click handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class GroupedExpandableAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public final MyArrayList groups;
    /**
     * Keys are group objects, so equal groups share one children list.
     */
    public final LinkedHashMap childrenByGroup;
    public ViewBinder menuListener = null;

    public GroupedExpandableAdapter(Context context) {
        LinkedHashMap hashMap = new LinkedHashMap();
        groups = new MyArrayList();
        childrenByGroup = hashMap;
        new LinkedHashMap();
        this.context = context;
        new LinkedHashMap();
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Ids are plain positions, so they stay stable only while groups and children keep their
        // order.
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        Object group = groups.get(groupPosition);
        // Requires a list for the group; a group with no entry fails here, even though
        // getChildrenCount reports 0 for it.
        List children = (List) childrenByGroup.get(group);
        return children.get(childPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        MyArrayList groups2 = groups;
        // Positions past the end and groups with no children list both count as 0 children.
        if (groupPosition < groups2.size()) {
            Object group = groups2.get(groupPosition);
            List children = (List) childrenByGroup.get(group);
            if (children != null) {
                return children.size();
            }
            return 0;
        }
        return 0;
    }

    public final void bindMenuButton(View view, ListItemHolder holder) {
        holder.overflowIcon = (AppCompatImageView) view.findViewById(R.id.detail);
        // Without a listener, the icon keeps the visibility set in the layout and gets no click
        // handler.
        if (menuListener != null) {
            holder.overflowIcon.setVisibility(View.VISIBLE);
            holder.overflowIcon.setImageResource(R.drawable.vc_dots_vertical);
            holder.overflowIcon.setOnClickListener(new ClickHandler(this, 8));
        }
    }
}
