/*
 * Shows the nodes of the current protokoll as an expandable tree and lets the user switch the
 * displayed hierarchy through a filter spinner. onCreateView wires the spinner, the empty view and
 * the child-click listener. Whenever ProtokollController reports a change, onViewReady reloads the
 * tree from the controller's current node. A spinner result in onChildResult moves the controller
 * to the chosen node, refreshes the owning ProtokollEdit's question fragment and reloads the tree.
 * selectChild keeps selectedChildId in step with the list selection and passes a found child's
 * externalId to listener.
 */
package de.peltevia.vivendimobil.gui.protokoll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.ExpandableChildClickListener;
import unnamed.ForwardingCallback;
import unnamed.MultiActionListener;
import unnamed.ProtokollController;
import unnamed.ProtokollTreeAdapter;
import unnamed.UiActionRunnable;

public class ProtokollSectionTree extends BaseFormFragment
{
    /**
     * Created lazily on the first onViewReady that sees a change, so it stays null until then,
     * although onChildResult and selectChild dereference it.
     */
    public ProtokollTreeAdapter adapter = null;
    public LabelSpinner filterSpinner = null;
    /**
     * externalId of the selected child node, or -1 when nothing is selected.
     */
    public int selectedChildId = -1;
    /**
     * Holds a node id (the controller's currentNodeId or a chosen hierarchy), not a list position.
     */
    public int selectedGroup = -1;
    public MultiActionListener listener = null;

    public final ExpandableListView getListView()
    {
        return rootView.findViewById(android.R.id.list);
    }

    @Override
    public final void onViewReady()
    {
        // When the controller reports no change the whole reload is skipped, so the adapter and
        // spinner keep their current state.
        if (!ProtokollController.getInstance().changed) return;

        final ProtokollController protokollController = ProtokollController.getInstance();
        ProtNode item = protokollController.nodesById.get(protokollController.currentNodeId);

        selectedGroup = ProtokollController.getInstance().currentNodeId;

        // item comes from nodesById without a null check, so currentNodeId must be a key in that
        // map.
        filterSpinner.setSelectedValue(item.externalId, item.Bezeichnung);

        if (adapter == null)
        {
            adapter = new ProtokollTreeAdapter(this, (BaseActivity) getActivity());
            getListView().setAdapter(adapter);
        }

        adapter.loadNodes(selectedGroup);

        ProtokollController.getInstance().listener = new ForwardingCallback(this, 10);

        // Alle groups expanden
        for (int i = 1; i <= adapter.groups.size(); i++)
        {
            // i runs from 1 to size, and i - 1 gives positions 0 to size-1; with three groups this
            // expands 0, 1 and 2.
            getListView().expandGroup(i - 1);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        inflateRootView(inflater, container, savedInstanceState, R.layout.assessment_section_tree);

        filterSpinner = rootView.findViewById(R.id.partial_filter);
        // onChildResult compares requestCode with filterSpinner.dataType to recognise the
        // spinner's choose-list result.
        filterSpinner.setDataType(89);
        filterSpinner.setOnShowChooseListActivity(this);

        getListView().setEmptyView(rootView.findViewById(android.R.id.empty));
        getListView().postDelayed(new UiActionRunnable(this, 24), 100);
        getListView().setOnChildClickListener(new ExpandableChildClickListener(this, 3));

        return rootView;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == filterSpinner.dataType)
        {
            // A missing extra yields 0, which is then handled like any other hierarchy id.
            int indHierarchy = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

            filterSpinner.setSelectedValue(indHierarchy, text);

            // Choosing the hierarchy already shown only refreshes the spinner text.
            if (selectedGroup != indHierarchy)
            {
                selectedGroup = indHierarchy;
                // The controller is moved first, so the question fragment's onViewReady and the
                // reloaded tree both see the new node.
                ProtokollController.getInstance().setCurrentNode(selectedGroup, true);
                ((ProtokollEdit) getActivity()).questionFragment.onViewReady();
                adapter.loadNodes(selectedGroup);
                // Passing -1 clears the selection: selectedChildId becomes -1 and listener is not
                // notified.
                selectChild(0, -1);
            }
        }
    }

    /**
     * Example: selectChild(2, 1) with three children in group 2 sets selectedChildId to the second
     * child's externalId, expands and selects it, redraws, and passes that id to listener.
     */
    public final void selectChild(int groupPosition, int childPosition)
    {
        ObjectDB child = null;

        // A negative childPosition or an empty group list leaves child null and takes the deselect
        // branch.
        if (childPosition >= 0 && adapter.groups.size() > 0)
        {
            final int childrenCount = adapter.getChildrenCount(groupPosition);
            if (childrenCount > 0)
            {
                child = (ProtNode) adapter.getChild(groupPosition, childPosition);
            }
        }

        if (child != null)
        {
            selectedChildId = child.externalId;

            if (groupPosition >= 0)
            {
                getListView().expandGroup(groupPosition);
                getListView().setSelectedChild(groupPosition, childPosition, true);
            }

            adapter.notifyDataSetChanged();
        }
        else
        {
            selectedChildId = -1;

            // Even without a child the group is expanded; for the selectChild(0, -1) call from
            // onChildResult this opens the first group of the reloaded tree.
            if (groupPosition >= 0)
            {
                getListView().expandGroup(groupPosition);
                getListView().setSelectedChild(groupPosition, childPosition, true);
            }

            adapter.notifyDataSetChanged();
        }

        if (listener != null)
        {
            // For -1 no child is found, so the listener is not called.
            final ProtNode selected = (ProtNode) child;
            if (selected != null)
            {
                listener.onChildAction(0, rootView, selected.externalId);
            }
        }
    }
}
