/*
 * Shows the child nodes of the controller's current node as a question list, and enables
 * ProtokollEdit's back and forward buttons only where a neighbouring node exists. Answers returned
 * by child activities under request codes 1001, 90 and 1003 are written into the shared
 * ProtokollController, and the list is then redrawn. onViewReady must have run once with the
 * controller marked changed before onChildResult, because that call is what assigns state.
 */
package de.peltevia.vivendimobil.gui.protokoll;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.ParcelableDbObject;
import unnamed.ProtokollController;
import unnamed.ProtokollQuestionAdapter;

public class ProtokollEditQuestion extends BaseFormFragment {
	public ProtokollController state = null;
	public ProtokollSectionTree sectionTree = null;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public ProtokollQuestionAdapter questionAdapter;

	@Override
	public final boolean isReadOnly() {
		// Same rule as ProtokollEdit.isReadOnly: only a new assignment can be edited.
		ObjectDB existing = ProtokollController.getInstance().assignment;
		return existing == null || !existing.isNew();
	}

	@Override
	public final void onViewReady() {
		// Does nothing before onCreateView has inflated the view, or while the controller is not
		// marked changed.
		if (rootView == null)
			return;

		if (!ProtokollController.getInstance().changed)
			return;

		state = ProtokollController.getInstance();

		if (questionAdapter != null) {
			// The node list is refilled in place, so the adapter keeps the list instance it was
			// given in onCreateView.
			ArrayList nodes = state.getChildNodes(state.currentNodeId);

			questionAdapter.nodes.clear();
			questionAdapter.nodes.addAll(nodes);
			questionAdapter.notifyDataSetChanged();
		}

		if (sectionTree != null) {
			sectionTree.onViewReady();
		}

		ProtokollEdit activityRef = (ProtokollEdit) getActivity();
		// A button is enabled only when stepping that way gives an id different from the current
		// one. At the first node, back is off; at the last node, forward is off.
		boolean prevNodeAvailable = !state.currentNodeId
				.equals(state.getAdjacentNodeId(false));
		boolean nextNodeAvailable = !state.currentNodeId
				.equals(state.getAdjacentNodeId(true));

		activityRef.setButtonText(R.id.bottombar_button_left, activityRef.getString(R.string.back));
		activityRef.setButtonText(R.id.bottombar_button_right, activityRef.getString(R.string.forward));


		MaterialButton prevButton = activityRef.findViewById(R.id.bottombar_button_left);
		MaterialButton nextButton = activityRef.findViewById(R.id.bottombar_button_right);

		if (nextButton != null)
			nextButton.setEnabled(nextNodeAvailable);

		if (prevButton != null)
			prevButton.setEnabled(prevNodeAvailable);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		inflateRootView(inflater, container, savedInstanceState, R.layout.protokoll_edit_questions);

		recyclerView = rootView.findViewById(R.id.recyclerview_questions);
		layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		// The read-only flag is fixed when the view is created and passed on to the adapter.
		boolean readOnly = isReadOnly();
		ProtokollQuestionAdapter adapter = new ProtokollQuestionAdapter();
		adapter.nodes = new MyArrayList<>();
		adapter.editor = this;
		adapter.readOnly = readOnly;
		questionAdapter = adapter;
		recyclerView.setAdapter(adapter);

		return rootView;
	}

	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != BaseActivity.RESULT_OK)
			return;

		// For a text answer, a new answer with the returned text replaces any earlier one for that
		// node, and the section tree refreshes if a listener is set.
		if (requestCode == 1001) {
			String inputValue = data.getStringExtra("IN_PARAM_TEXT");
			int nodeId =
					data.getIntExtra("IN_PARAM_REF_ID", -1);
			ProtNode node = state.nodesById.get(nodeId);
			ProtZuordAntwort antwort = new ProtZuordAntwort();
			antwort.NodeId = node.externalId;
			antwort.StringWert = inputValue;
			state.assignedAnswers.put(antwort.NodeId, antwort);
			if (state.listener != null)
				((ProtokollSectionTree) state.listener.target).adapter.notifyDataSetChanged();
		} else if (requestCode == 90) {
			// For a numeric answer, the selected value defaults to 0 when the extra is absent.
			int inputValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			int nodeId = data.getIntExtra(
					"OUT_PARAM_SELECTED_ELEMENT_EXT_ID", 0);
			state.setNumericAnswer(state.nodesById.get(nodeId), inputValue);
		} else if (requestCode == 1003) {
			ArrayList inputValues = data
					.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
			ArrayList<Integer> idList = new ArrayList<>();
			// Only ParcelableDbObject entries contribute their external ids; any other entries are
			// ignored.
			for (int i = 0; i < inputValues.size(); i++) {
				if (inputValues.get(i) instanceof ParcelableDbObject) {
					idList.add(((ParcelableDbObject) inputValues.get(i)).externalId);
				}
			}
			int nodeId = data.getIntExtra("OUT_PARAM_REF_ID", 0);
			state.setMultipleChoiceAnswer(state.nodesById.get(nodeId), idList);
		}

		// The list is redrawn for each OK result, even for an unrecognised request code.
		questionAdapter.notifyDataSetChanged();
	}
}
