package unnamed;

import android.util.SparseArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortArt;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortEigenschaft;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortMoeglichkeit;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtDefinition;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtStruktur;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwortMoeglichkeit;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.gui.protokoll.ProtokollSectionTree;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Controller für eine Instanz eines ausgefüllten Protokolls.
 */
public final class ProtokollController {

    /**
     * Listener, der über Änderungen am Protkoll informiert wird.
     */
    public ForwardingCallback listener;

    /**
     * Kind-Knoten je Eltern-Id, jeweils mit ihren Strukturen
     */
    public SparseArray<SparseArray<List<ProtStruktur>>> childrenByParent;

    public boolean changed;

    /**
     * Knotenlisten je Navigations-Id, Schlüssel in Navigationsreihenfolge
     */
    public SparseArray<List<ProtNode>> nodeOrder;

    /**
     * Knoten-Daten jeweils für den aktuellen Knoten jeweils bereits geladen
     */
    public HashMap<Integer, ProtNode> nodesById;

    /**
     * Antwort-Daten für jeweils den aktuellen Knoten
     */
    public SparseArray<ProtAntwort> answersById;

    public ArrayList pending;

    /**
     * Schlüssel des aktuellen Knoten (Element)
     */
    public Integer currentNodeId;

    public ProtDefinition definition;

    public ProtZuordnung assignment;

    /**
     * Antworten nach Node-Id geordnet
     */
    public SparseArray<ProtZuordAntwort> assignedAnswers;

    public boolean locked = false;

    public static ProtokollController instance;

    /**
     * Creates the shared instance on the first call, with empty collections, no current node, no
     * definition or assignment, unlocked and without a listener. Later calls return that same
     * object while the static field is set, so all callers share one protocol state.
     */
    public static ProtokollController getInstance() {
        if (instance == null) {
            ProtokollController controller = new ProtokollController();
            controller.changed = false;
            controller.pending = new ArrayList<>();
            controller.childrenByParent = new SparseArray<>(); // children by parent
            controller.nodeOrder = new SparseArray<>();
            controller.nodesById = new HashMap<>();
            controller.answersById = new SparseArray<>();
            controller.currentNodeId = null;
            controller.definition = null;
            controller.assignment = null;
            controller.assignedAnswers = new SparseArray<>();
            controller.locked = false;
            controller.listener = null;
            instance = controller;
        }
        return instance;
    }

    /**
     * Auswahloptionen der Antwort zu einem Knoten oder leere Liste, wenn Knoten oder Antwort fehlen
     */
    public final MyArrayList<ParcelableDbObject> getOptions(Integer nodeId) {
        // Only nodes of the navigation group loaded by setCurrentNode are in nodesById. For any
        // other id the result is an empty list.
        final ProtNode node = nodesById.get(nodeId);
        final MyArrayList<ParcelableDbObject> options = new MyArrayList<>();
        if (node != null) {
            final ProtAntwort answer = this.getAnswer(node.AntwortId);
            if (answer != null) {
                if (ProtAntwortArt.JaNein.equals(answer.Art)) {
                    if (!(answer.isPflichtfeld() || answer.isAuflistung())) {
                        // The blank entry has id -1 and is only offered for yes/no answers that
                        // are neither mandatory nor a list. Yes is always id 1 and no is always id
                        // 0.
                        options.add(new ParcelableDbObject(-1, "")); // empty option at the beginning if neither "Pflichtfeld" nor "Auflistung"
                    }
                    options.add(new ParcelableDbObject(1, Global.context.getString(R.string.yes)));
                    options.add(new ParcelableDbObject(0, Global.context.getString(R.string.no)));
                } else if (ProtAntwortArt.Bewertung.equals(answer.Art)) {
                    for (ProtAntwortEigenschaft eigenschaft : answer.Label) {
                        options.add(new ParcelableDbObject(eigenschaft.IntegerWert, eigenschaft.StringWert));
                    }
                } else {
                    // Options keep the order they were loaded in. setCurrentNode queries them
                    // ordered by AntwortId and Reihenfolge.
                    for (ProtAntwortMoeglichkeit moeglichkeit : answer.Antwortmoeglichkeiten) {
                        options.add(new ParcelableDbObject(moeglichkeit.externalId, moeglichkeit.Label));
                    }
                }
                // Every option carries its node id so a later selection can be routed back to the
                // right node.
                for (ParcelableDbObject option : options) {
                    option.setExtId(nodeId);
                }
            }
        }
        return options;
    }

    /**
     * Antwort für Antwort-Id
     */
    public final ProtAntwort getAnswer(Integer answerId) {
        if (answerId == null) {
            return null;
        }
        return answersById.get(answerId);
    }

    /**
     * Benachbarte Id in Navigationsreihenfolge (vor oder zurück) oder die aktuelle Id, falls es in dieser Richtung keine gibt.
     */
    public final Integer getAdjacentNodeId(boolean forward) {
        // currentNodeId must be set before this is called. A null value fails when it is unboxed
        // for indexOfKey.
        final Integer nodeId = this.currentNodeId;
        final SparseArray<List<ProtNode>> nodeOrder = this.nodeOrder;
        // SparseArray keeps its keys sorted ascending, so navigation order is ascending group id.
        // If the current id is not a key, indexOfKey is negative. Moving back then returns the
        // current id. Moving forward returns the first key only when the id sorts before all keys.
        final int index = nodeOrder.indexOfKey(nodeId) + (forward ? 1 : -1);
        return (0 <= index && index < nodeOrder.size()) ? nodeOrder.keyAt(index) : nodeId;
    }

    /**
     * Knoteninformation für direkte Kinder zu einer Eltern-Id oder leere Liste, wenn Parent nicht gefunden
     */
    public final ArrayList<ProtNode> getChildNodes(Integer parentId) {
        final HashMap<Integer, ProtNode> nodesById = this.nodesById;
        final ArrayList<ProtNode> children = new ArrayList<>();
        // An unknown parent yields an empty SparseArray, so the result is empty rather than null.
        final SparseArray<List<ProtStruktur>> siblings = this.childrenByParent.get(parentId, new SparseArray<>());
        for (int i = 0; i < siblings.size(); i++) {
            Integer childId = siblings.keyAt(i);
            // This adds null for any id that is not in nodesById, because only the current group's
            // nodes are loaded there.
            children.add(nodesById.get(childId));
            List<ProtStruktur> parents = siblings.get(childId, new ArrayList<>());
            for (ProtStruktur parent : parents) {
                // Structure entries that point back to the child itself are skipped so the child
                // is not added twice.
                if (!childId.equals(parent.NodeId)) {
                    children.add(nodesById.get(parent.NodeId));
                }
            }
        }
        return children;
    }

    /**
     * Liste aller Knotenids mit Kindern
     */
    public final ArrayList<Integer> getParentIds() {
        final SparseArray<SparseArray<List<ProtStruktur>>> childrenByParent = this.childrenByParent;
        final ArrayList<Integer> parentIds = new ArrayList<>();
        for (int i = 0; i < childrenByParent.size(); i++) {
            parentIds.add(childrenByParent.keyAt(i));
        }
        return new ArrayList<>(parentIds);
    }

    /**
     * Read saved answers into assignedAnswers
     */
    public final void indexAssignments() {
        final SparseArray<ProtZuordAntwort> assignedAnswers = this.assignedAnswers;
        // assignment must be set. If two answers share a NodeId, the later one wins. Existing
        // entries for other nodes are not removed first.
        for (ProtZuordAntwort assignment : this.assignment.Antworten) {
            assignedAnswers.put(assignment.NodeId, assignment);
        }
    }

    /**
     * Copy assigned answers back into the assignment
     */
    public final void saveAssignments() {
        final SparseArray<ProtZuordAntwort> assignedAnswers = this.assignedAnswers;
        // The saved list is replaced completely. Its order is ascending NodeId, because valueAt
        // follows the sorted keys.
        this.assignment.Antworten.clear();
        for (int i = 0; i < assignedAnswers.size(); i++) {
            this.assignment.Antworten.add(assignedAnswers.valueAt(i));
        }
    }

    /**
     * Switch to the given id and load its nodes and answers
     */
    public final void setCurrentNode(Integer nodeId, boolean refresh) {
        final HashMap<Integer, ProtNode> nodesById = this.nodesById;
        // Only an id that is already current with refresh set to true skips reloading. nodeId must
        // not be null because equals is called on it.
        if (refresh && nodeId.equals(this.currentNodeId)) {
            return;
        }

        this.currentNodeId = nodeId;
        nodesById.clear();
        // While answers are reloading, getAnswer finds nothing, because the old map is cleared
        // here before the new one replaces it.
        this.answersById.clear();

        // extract elements from current sublist
        final ArrayList<Integer> answerIds = new ArrayList<>();
        // An id with no group loads nothing and leaves both maps empty.
        // the group holds the node ids of its page; the nodes come from the catalogue
        final List<ProtNode> currentNodes = EntityDao.findProtDefinitionsByIds(new ArrayList<>(this.nodeOrder.get(this.currentNodeId, new ArrayList<ProtNode>())));

        for (ProtNode node : new ArrayList<>(new ArrayList<>(currentNodes))) {
            nodesById.put(node.externalId, node);
            Integer answerId = node.AntwortId;
            if (answerId != null) {
                answerIds.add(answerId);
            }
        }
        // erst fertig machen, dann IDs an Hauptvariable zuweisen

        // read answers from dao
        final SparseArray<ProtAntwort> answersById = new SparseArray<>();
        // All three queries use the same id list, so attributes and options only ever come from
        // answers of this group.
        final ArrayList<ProtAntwort> answers = DaoHolderKatalog.protAntwort.findList("_id IN (" + TextFormatUtils.joinIntegerList(",", answerIds) + ")", null, null);
        final ArrayList<ProtAntwortEigenschaft> eigenschaften = DaoHolderKatalog.protAntwortEigenschaft.findList("AntwortId IN (" + TextFormatUtils.joinIntegerList(",", answerIds) + ")",
                "AntwortId, Eigenschaft", null);
        final ArrayList<ProtAntwortMoeglichkeit> moeglichkeiten = DaoHolderKatalog.protAntwortMoeglichkeit.findList("AntwortId IN (" + TextFormatUtils.joinIntegerList(",", answerIds) + ")",
                "AntwortId, Reihenfolge", null);
        // Each answer scans every attribute row and every option row, so the cost is answers times
        // rows.
        for (ProtAntwort answer : answers) {
            // add attributes
            for (ProtAntwortEigenschaft eigenschaft : eigenschaften) {
                if (eigenschaft.AntwortId.equals(answer.externalId)) {
                    answer.setEigenschaft(eigenschaft);
                }
            }
            // add possibilities
            for (ProtAntwortMoeglichkeit moeglichkeit : moeglichkeiten) {
                if (moeglichkeit.AntwortId.equals(answer.externalId)) {
                    answer.Antwortmoeglichkeiten.add(moeglichkeit);
                }
            }
            answersById.put(answer.externalId, answer);
        }
        // now fill into final variable
        this.answersById = answersById;
    }

    /**
     * Set an ASSIGNED option into SparseArray
     */
    public final void setNumericAnswer(ProtNode node, int value) {
        final SparseArray<ProtZuordAntwort> answers = this.assignedAnswers;
        ProtAntwort answer = getAnswer(node.AntwortId);
        // The node's answer must be loaded for the current group, otherwise reading answer.Art
        // throws. DropDown is routed to the multiple-choice path, and that path never routes it
        // back here, so the two methods cannot loop.
        if (ProtAntwortArt.DropDown.equals(answer.Art)) {
            // handle drop-down as multiple choice with one answer
            this.setMultipleChoiceAnswer(node, Collections.singletonList(value));
        } else {
            // A value below the minimum removes the stored answer. For example, with mMinValue 0,
            // the blank option's -1 clears the selection.
            if (value < answer.mMinValue) {
                answers.remove(node.externalId);
            } else {
                // put selected value
                ProtZuordAntwort assigned = new ProtZuordAntwort();
                assigned.NodeId = node.externalId;
                assigned.IntegerWert = value;
                answers.put(node.externalId, assigned);
            }
            // The listener's target must be a ProtokollSectionTree, otherwise the cast throws.
            if (this.listener != null) {
                ((ProtokollSectionTree) this.listener.target).adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Put the chosen options into SparseArray
     */
    public final void setMultipleChoiceAnswer(ProtNode node, List<Integer> values) {
        final SparseArray<ProtZuordAntwort> answers = this.assignedAnswers;
        if (node != null && values != null) {
            final ProtAntwort answer = getAnswer(node.AntwortId);
            // Yes/no and rating answers use only the first value, so values must not be empty
            // here.
            if (ProtAntwortArt.JaNein.equals(answer.Art) || ProtAntwortArt.Bewertung.equals(answer.Art)) {
                // handle yes/no and rating as a single value
                this.setNumericAnswer(node, values.get(0));
            } else {
                if (values.isEmpty()) {
                    // remove empty answer
                    answers.remove(node.externalId);
                } else {
                    // put selected options
                    ProtZuordAntwort assigned = new ProtZuordAntwort();
                    assigned.NodeId = node.externalId;
                    for (Integer value : values) {
                        assigned.Moeglichkeiten.add(new ProtZuordAntwortMoeglichkeit(value));
                    }
                    answers.put(node.externalId, assigned);
                }
                if (this.listener != null) {
                    ((ProtokollSectionTree) this.listener.target).adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
