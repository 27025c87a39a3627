/*
 * Edits one protocol assignment for a client. onCreate loads the client, the protocol definition
 * and either a stored assignment with its answers or a fresh one, and it groups the definition's
 * structure by page and section in the ProtokollController singleton. onResumeList hands that
 * shared state to the question and section-tree fragments, and the bottom buttons then step
 * through nodes or save. onConfirm checks required questions, writes the assignment and its
 * answers locally, returns its id and clears the singleton. Across recreation, the assignment is
 * parked under "SAVED_PROTOKOLL_ZUORDNUNG" in onSaveInstanceState and read back in restoreState.
 */
package de.peltevia.vivendimobil.gui.protokoll;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortEigenschaftArt;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtDefinition;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtStruktur;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.DrawerActivity;
import unnamed.EntityDao;
import unnamed.MultiActionListener;
import unnamed.ProtokollController;
import unnamed.BaseDao;
import unnamed.TextFormatUtils;

public class ProtokollEdit extends DrawerActivity
{
	public Klient klient = null;
	public ProtokollEditQuestion questionFragment = null;
	public ProtokollSectionTree sectionTree = null;
	/**
	 * Given to the section tree as its listener in onResumeList.
	 */
	public final MultiActionListener actionListener = new MultiActionListener(this, 11);

	public final boolean usesBottomBar() {
		return true;
	}

	public final void onReload() {}

	@Override
	public final boolean isReadOnly() {
		// Read-only unless the controller holds an assignment that is still new, so stored
		// assignments open for viewing only.
		ObjectDB existing = ProtokollController.getInstance().assignment;
		return existing == null || !existing.isNew();
	}
	
	@Override
	public final void onResumeList() {
		String subtitle = "";
		ProtokollController state = ProtokollController.getInstance();

		// The definition appears as the subtitle only while the controller is marked changed,
		// which onCreate sets.
		if (state.changed)
			subtitle = state.definition.toString();

		setTitleAndSubtitleText(klient.toNameVorname(), subtitle);

		questionFragment = (ProtokollEditQuestion) getSupportFragmentManager().findFragmentById(R.id.protokoll_edit_question);
		sectionTree = (ProtokollSectionTree) getSupportFragmentManager().findFragmentById(R.id.protokoll_edit_tree);

		// Both fragments are looked up on every resume. The question fragment receives the tree so
		// it can refresh it, and each fragment then redraws from the controller.
		if (questionFragment != null) {
			questionFragment.sectionTree = sectionTree;
			questionFragment.onViewReady();
		}

		if (sectionTree != null){
			sectionTree.listener = actionListener;
			sectionTree.onViewReady();
		}

		setModified(false);
		super.onResumeList();
	}

	@Override
	public final void restoreState(Bundle savedInstanceState)
	{
		super.restoreState(savedInstanceState);
		ProtokollController state = ProtokollController.getInstance();
		// The assignment parked in onSaveInstanceState replaces the controller's one, and
		// indexAssignments runs again, as it does after loading in onCreate.
		state.assignment = AppServices.hashFilter.getTypedValue("SAVED_PROTOKOLL_ZUORDNUNG",
				ProtZuordnung.class);
		state.indexAssignments();
		questionFragment.onViewReady();
		if (sectionTree.adapter != null)
			sectionTree.adapter.notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final boolean onConfirm() {
		// Everything up to setActivityResult runs only for RESULT_OK; any other result code just
		// clears the controller and the parked assignment.
		if (resultCode == DrawerActivity.RESULT_OK) {
			ProtokollController state = ProtokollController.getInstance();
			List<Integer> questionNodeIds = new ArrayList<>();
			// Only question nodes of the loaded structure take part in the required-field check.
			for (ProtStruktur protStruktur : (ArrayList<ProtStruktur>) state.pending)
				if (protStruktur.isQuestion())
					questionNodeIds.add(protStruktur.NodeId);

			AbstractGenericDao KatalogDao = DaoHolderKatalog.protNode;
			// Builds a map keyed by AntwortId with the question node _id as value, covering the
			// questions collected above.
			SparseIntArray questionAntwortIdMap = KatalogDao.queryIdMap("_id IN (" + TextFormatUtils.joinIntegerList(",", questionNodeIds) + ")", new String[] {"AntwortId", "_id"}, null);

			// keys are the answer ids, values the question node ids
			ArrayList<Integer> answerIds = new ArrayList<>();
			for (int i = 0; i < questionAntwortIdMap.size(); i++)
				answerIds.add(Integer.valueOf(questionAntwortIdMap.keyAt(i)));

			List<Integer> requiredAnswers = new ArrayList<>();
			AbstractGenericDao ProtDao = DaoHolderKatalog.protAntwortEigenschaft;
			// Of those answer ids, keeps the ones whose Pflichtfeld property has IntegerWert 1.
			List<Integer> antwortIds = ProtDao.queryIds("AntwortId", "AntwortId" +
							" IN (" + TextFormatUtils.joinIntegerList(",", answerIds) + ") AND " +
							"Eigenschaft=" + ProtAntwortEigenschaftArt.Pflichtfeld.Id +
							" AND IntegerWert= 1",
					null);

			for (Integer antwortId : antwortIds) {
				// Maps each required answer id back to its node. Ids absent from the map give -1
				// and are skipped by the check below.
				Integer korrespondierendeNodeId = questionAntwortIdMap.get(antwortId, -1);

				if (korrespondierendeNodeId > 0) {
					requiredAnswers.add(korrespondierendeNodeId);
				}
			}

			Integer answerNodeId = null;
			// Example: question nodes 12 and 15 have answer ids 40 and 41. If only 41 is required
			// and the controller holds no answer for node 15, answerNodeId becomes 15,
			// state.locked is set and saving stops.
			for (Integer requiredNodeId: requiredAnswers) {
				if (state.assignedAnswers.get(requiredNodeId) == null) {
					answerNodeId = requiredNodeId;
					state.locked = true;
					break;
				}
			}

			if (answerNodeId != null) {
				Toast.makeText(this, R.string.warning_protokoll_required_questions, Toast.LENGTH_LONG).show();
				questionFragment.onViewReady();
				// Returning false keeps the activity open, because the middle button only finishes
				// on true, and it leaves the controller in place.
				return false;
			}
			// The answers are saved into the assignment before it is written.
			state.saveAssignments();
			
			BaseDao repository = AppServices.enumTwentySeventh;

			ProtZuordnung zuordnung = state.assignment;
			// When clearStaleId returns true the assignment is inserted; otherwise it is updated,
			// unless ModFlag is 3.
			if (repository.clearStaleId(zuordnung))
				repository.insertLocal(zuordnung);
			else {
				if (zuordnung.ModFlag != 3)
					repository.updateLocal(zuordnung);
			}

			// With ModFlag 3, the assignment and its stored answers are deleted locally instead.
			if (zuordnung.ModFlag == 3) {
				repository.deleteLocal(zuordnung);
				EntityDao.deleteAssignmentAnswers(zuordnung.externalId);
			}

			// Otherwise the stored answers are removed before the current list is written, so
			// answers dropped in the editor don't remain.
			if (zuordnung.ModFlag != 3 &&
					zuordnung.Antworten != null) {
				EntityDao.deleteAssignmentAnswers(zuordnung.externalId);
				EntityDao.saveAssignmentAnswers(zuordnung);
			}

			repository.groupAndExport(zuordnung, true);

			int resultProtokollId = state.assignment.externalId;

			AppHelpers.logUserAction("Zusatz-Protokoll");

			Intent resultData = new Intent();
			// The assignment's external id goes back to the caller as OUT_PARAM_ID.
			resultData.putExtra("OUT_PARAM_ID", resultProtokollId);
			setActivityResult(resultCode, resultData);
		}

		// Both the shared controller and the parked copy are discarded whenever the edit ends
		// here, whether saved or cancelled.
		ProtokollController.instance = null;
		AppServices.hashFilter.removeValue("SAVED_PROTOKOLL_ZUORDNUNG");
		return true;
	}

	@Override
	public void onClickBottomButtonLeft(View v) {
		if (questionFragment == null)
			return;

		ProtokollController state = questionFragment.state;
		// When the adjacent id equals the current one, there is no earlier node and nothing moves;
		// the fragment redraws either way.
		Integer previousNodeId = state.getAdjacentNodeId(false);
		if (!state.currentNodeId.equals(previousNodeId)) {
			state.setCurrentNode(previousNodeId, true);
		}

		questionFragment.onViewReady();
	}

	public void onClickBottomButtonMiddle(View v) {
		// the save button confirms, as the apply buttons do
		resultCode = RESULT_OK;
		// finish only runs when validation and saving succeeded.
		if (onConfirm()) {
			finish();
		}
	}

	@Override
	public void onClickBottomButtonRight(View v) {
		if (questionFragment == null)
			return;

		((BaseActivity) questionFragment.getActivity()).refreshControls();
		ProtokollController state = questionFragment.state;
		// This mirrors the back button: an adjacent id equal to the current one means the last
		// node is reached.
		Integer nextNodeId = state.getAdjacentNodeId(true);
		if (!state.currentNodeId.equals(nextNodeId)) {
			state.setCurrentNode(nextNodeId, true);
		}

		questionFragment.onViewReady();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));

		ProtokollController state = ProtokollController.getInstance();
		// Missing extras default to 0.
		Integer definitionId = getIntent().getIntExtra("IN_PARAM_DEFINITION_ID", 0);
		Integer zuordnungId = getIntent().getIntExtra("IN_PARAM_ZUORD_ID", 0);
		Integer terminId = getIntent().getIntExtra("IN_PARAM_TERMIN_ID", 0);
		Integer klientId = klient.externalId;

		// These are the controller's own maps, so the grouping below fills shared state.
		SparseArray<List<Integer>> orderedQuestions = (SparseArray) state.nodeOrder;
		SparseArray<SparseArray<List<ProtStruktur>>> moegliche = state.childrenByParent;

		state.definition = DaoHolderKatalog.protDefinition.findById(definitionId);
		ProtZuordnung zuordnung = (ProtZuordnung) AppServices.enumTwentySeventh.dao.findById(zuordnungId);

		// For a stored assignment, its answers are loaded by ZuordId, and each one gets its chosen
		// options by AntwortZuordId before being appended.
		if (zuordnung != null) {
			List<ProtZuordAntwort> antworten = zuordnung.Antworten;
			ArrayList<ProtZuordAntwort> zuordAntworten = DaoHolderMain.protZuordAntwortDao.findList("ZuordId=?", null, new String[] {String.valueOf(zuordnungId)});

			for (ProtZuordAntwort antwort: zuordAntworten)
				antwort.Moeglichkeiten.addAll(DaoHolderMain.protZuordAntwortMoeglichkeitDao.findList("AntwortZuordId=?", null, new String[] {String.valueOf(antwort.externalId)}));

			antworten.addAll(zuordAntworten);
		}

		state.assignment = zuordnung;
		// Without a stored assignment, a new one is built for this definition, client and
		// appointment, with ModFlag 2.
		if (state.assignment == null) {
			state.assignment = new ProtZuordnung();
			state.assignment.ProtDefinitionId = state.definition.externalId;
			state.assignment.KlientId = klientId;
			state.assignment.TerminPbId = terminId;
			// recorded now by the current user (the client's protocol list reads Datum)
			state.assignment.Datum = MyDateTime.getCurrentDateTime();
			state.assignment.Uhrzeit = MyDateTime.getCurrentDateTime();
			state.assignment.Hdz = AppServices.hashFilter.getHandzeichen();
			state.assignment.ModFlag = 2;
		}
		state.indexAssignments();

		Integer rootId = state.definition.RootNodeId;
		// The structure is loaded ordered by ParentId, then Reihenfolge, and this order fixes the
		// order of the page lists and section lists built below.
		state.pending = DaoHolderKatalog.protStruktur.findList("RootId=?", "ParentId, Reihenfolge", new String[] {
				String.valueOf(rootId)
		});

		// group the structure by page and section; the first node without a section becomes the start node
		for (ProtStruktur protStruktur : (ArrayList<ProtStruktur>) state.pending) {
			// Nodes without a page are skipped entirely.
			if (protStruktur.getPage() != null) {
				SparseArray<List<ProtStruktur>> seiteData = moegliche.get(protStruktur.getPage(), new SparseArray<List<ProtStruktur>>());
				moegliche.put(protStruktur.getPage(), seiteData);
				List<Integer> seitePages = orderedQuestions.get(protStruktur.getPage(), new ArrayList<Integer>());
				if (!seitePages.contains(protStruktur.NodeId)) {
					seitePages.add(protStruktur.NodeId);
					orderedQuestions.put(protStruktur.getPage(), seitePages);
				}

				// Example: node 100 on page 3 without a section and node 101 on page 3 in section
				// 100 give nodeOrder[3] = [100, 101], childrenByParent[3][100] = [101] and a start
				// node of 100.
				if (protStruktur.getSection() == null) {
					if (state.currentNodeId == null) {
						state.currentNodeId = protStruktur.NodeId;
					}
					continue;
				}
				List<ProtStruktur> seitenData = seiteData.get(protStruktur.getSection(), new ArrayList<ProtStruktur>());
				if (!seitenData.contains(protStruktur)) {
					seitenData.add(protStruktur);
					seiteData.put(protStruktur.getSection(), seitenData);
				}
			}
		}

		// Activates the start node found above. Setting changed to true lets
		// ProtokollEditQuestion.onViewReady proceed on its first call.
		state.setCurrentNode(state.currentNodeId, false);
		state.changed = true;

		setContentLayout(R.layout.protokoll_edit);
		setBottomButtons(R.string.back, R.string.next);

		MaterialButton saveButton = findViewById(R.id.bottombar_button_middle);
		saveButton.setText(getString(R.string.save));
		// Saving is offered only for assignments that are not read-only.
		saveButton.setEnabled(!isReadOnly());
		saveButton.setOnClickListener(new ClickHandler(this, 21));
	}
	
	@Override
	public final void onStart() {
		boolean fixDrawerLayout = isDrawerAllowed();

		// The drawer layout is looked up before super.onStart, and the toggle is set up only when
		// the drawer is allowed.
		drawerLayout = findViewById(R.id.drawer_layout);
		if(fixDrawerLayout) {
			setupDrawerToggle();
		}
		super.onStart();
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		ProtokollController state = ProtokollController.getInstance();
		// The answers are saved into the assignment first, as in onConfirm, so the parked copy
		// that restoreState reads includes them.
		state.saveAssignments();
		AppServices.hashFilter.setValue("SAVED_PROTOKOLL_ZUORDNUNG",
				state.assignment
		);
		super.onSaveInstanceState(outState);
	}
}
