package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtStruktur;
import de.peltevia.vivendimobil.gui.protokoll.ProtokollSectionTree;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list of group nodes and their child nodes below one parent, built from the structures
 * and nodes held by ProtokollController.
 */
public final class ProtokollTreeAdapter extends GroupedExpandableAdapter {
    public final ProtokollSectionTree sectionTree;

    public ProtokollTreeAdapter(ProtokollSectionTree sectionTree, BaseActivity baseActivity) {
        super(baseActivity);

        this.sectionTree = sectionTree;
    }

    /**
     * Loads the child nodes into the list.
     *
     * @param parentNodeId The parent (= root) node
     */
    public final void loadNodes(int parentNodeId) {
        // Both collections are emptied first so that loading a different parent leaves no groups
        // or children from the previous load.
        super.childrenByGroup.clear();
        super.groups.clear();

        // The keys of the structure for this parent are the group nodes.
        final ProtokollController controller = ProtokollController.getInstance();
        List<ProtNode> parentNodes = new ArrayList<>();
        // A parent with no structure entry gets an empty SparseArray, so no groups are added and
        // the list shows nothing.
        SparseArray structure = controller.childrenByParent.get(parentNodeId, new SparseArray());
        // Groups are added in SparseArray key order, which is ascending node id.
        for (int index = 0; index < structure.size(); index++) {
            parentNodes.add(controller.nodesById.get(Integer.valueOf(structure.keyAt(index))));
        }

        for (ProtNode parentNode : parentNodes) {
            final ProtokollController nodeController = ProtokollController.getInstance();
            final Integer parentId = parentNode.externalId;
            List<ProtNode> children = new ArrayList<>();

            // Every structure entry below the group, except the group itself, is a child.
            SparseArray parentStructure = nodeController.childrenByParent.get(parentNodeId, new SparseArray());
            // A group without a list of its own yields an empty list. That group is still shown,
            // just with no children.
            for (ProtStruktur struktur : (List<ProtStruktur>) parentStructure.get(parentId.intValue(), new ArrayList())) {
                // The group's own id also appears in its list and would otherwise show up as a
                // child of itself.
                if (!parentId.equals(struktur.NodeId)) {
                    children.add(nodeController.nodesById.get(struktur.NodeId));
                }
            }

            // Each group gets its children entry in the same step, so every group has one,
            // possibly an empty list.
            super.groups.add(parentNode);
            super.childrenByGroup.put(parentNode, children);
        }

        // Called only after both collections are complete, so the view never sees a group without
        // its children.
        super.notifyDataSetChanged();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Context context = super.context;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // get the child item on the given position
        ProtNode protNode = (ProtNode) getChild(groupPosition, childPosition);

        // inflate the layout for the child item
        if (convertView == null) {
            // Recycled views keep the icon, text and background of the item they showed before.
            // Every branch below sets all three again.
            convertView = layoutInflater.inflate(R.layout.expandable_child, null);
        }

        final ImageView icon = convertView.findViewById(R.id.icon);

        final ProtokollController controller = ProtokollController.getInstance();
        // The icon is shown as checked whenever any assigned answer is stored under this node's
        // id.
        final Object assignedAnswer = controller.assignedAnswers.get(protNode.externalId.intValue());

        // check if icon should be visible or not
        if (assignedAnswer != null) {
            final Drawable checkedIcon = ViewUtils2.getIconDrawable(R.id.icon_checked, context);
            icon.setImageDrawable(checkedIcon);
        } else {
            final Drawable uncheckedIcon = ViewUtils2.getIconDrawable(R.id.icon_unchecked, context);
            icon.setImageDrawable(uncheckedIcon);
        }

        // set item text
        final TextView itemTextView = convertView.findViewById(R.id.text1);
        itemTextView.setText(protNode.Bezeichnung);

        // Highlight the item the user currently selected.
        if (protNode.externalId.equals(sectionTree.selectedChildId)) {
            convertView.setBackgroundColor(ViewUtils2.getThemeColor(R.attr.de_peltevia_selectedColor, context));
        } else {
            // A value of 0 clears the highlight, which a recycled view may still carry from a
            // previously selected item.
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final Context context = super.context;

        // get the group header protNode data relating to this protNode
        final ProtNode groupNodeData = (ProtNode) super.groups.get(groupPosition);

        // inflate the layout for the group header
        if (convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate only when there is no recycled view. The bold style and text are set on
            // every call either way.
            convertView = layoutInflater.inflate(R.layout.expandable_groupe, null);
        }

        // Initialize the View object to represent the item.
        final TextView itemTextView = convertView.findViewById(R.id.text1);
        itemTextView.setTypeface(null, Typeface.BOLD);
        itemTextView.setText(groupNodeData.Bezeichnung);

        return convertView;
    }
}
