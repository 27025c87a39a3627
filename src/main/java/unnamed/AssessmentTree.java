/*
 * Builds an in-memory tree of the assessments stored under one root id and indexes it for lookup.
 * The constructor loads the flat list and links children to parents. It then records each node's
 * nearest catalog and partial ancestors and, when a set is given, which items and groups the set
 * contains. Finally registerAssessment walks the tree from the root, numbering kept catalogs and
 * groups in visiting order.
 */
package unnamed;

import android.util.SparseArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentLevel;
import de.peltevia.vivendimobil.data.classes.AssessmentSet;
import de.peltevia.vivendimobil.data.classes.AssessmentSetItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AssessmentTree {

    public int rootId = 0;

    /**
     * Linked assessments keyed by externalId.
     */
    public final SparseArray assessmentsById;

    /**
     * Next catalog slot; kept catalogs take 0, 1, 2 in visit order and are stored in
     * catalogPositions under that slot.
     */
    public int catalogCount = 0;
    public final SparseArray catalogPositions;
    /**
     * Kept groups listed per externalId of the enclosing catalog, or under key 0 for groups
     * outside any catalog.
     */
    public final SparseArray groupsByCatalog;

    /**
     * Next group position; each kept group takes it as its Position and as its key in
     * groupsByPosition.
     */
    public int nextPosition = 0;
    public final SparseArray groupsByPosition;


    /**
     * Nearest Catalog and Partial ancestors per externalId; nodes without such an ancestor have no
     * entry.
     */
    public final SparseArray catalogByItem;
    public final SparseArray partialByItem;

    /**
     * Set item assessments keyed by AssessmentId, plus the groups the set contains; with a set,
     * registerAssessment keeps only groups found here.
     */
    public final SparseArray setItemsById;

    public final ArrayList partials;
    public final ArrayList groups;

    public boolean isSpecialRoot;

    /**
     * True only when a setId was given and the set was found.
     */
    public boolean hasItemSet;

    public AssessmentTree(final int rootId, final Integer setId) {
        this.assessmentsById = new SparseArray();
        this.catalogPositions = new SparseArray();
        this.groupsByCatalog = new SparseArray();
        this.groupsByPosition = new SparseArray();
        this.catalogByItem = new SparseArray();
        this.partialByItem = new SparseArray();
        this.setItemsById = new SparseArray();
        this.partials = new ArrayList();
        this.groups = new ArrayList();

        this.isSpecialRoot = false;
        this.hasItemSet = false;

        this.rootId = rootId;
        Assessment assessmentRoot = null;

        MyArrayList<Assessment> myAssessments = new MyArrayList<>();

        ArrayList selectionArgs = new ArrayList();
        IdArgFiller.addConcatenated(rootId, "", selectionArgs);
        myAssessments.addAll(AppServices.assessments.dao.findList("rootId=?", "parentId",
                (String[]) selectionArgs.toArray(new String[selectionArgs.size()])));

        AssessmentSet assessmentSet = null;

        if (setId != null) {
            assessmentSet = (AssessmentSet) AppServices.assessmentSets.findByExtId(setId);
            hasItemSet = assessmentSet != null;
            if (hasItemSet) {
                for (AssessmentSetItem item : assessmentSet.Items) {
                    item.Assessment = myAssessments.find(item.AssessmentId);
                    setItemsById.put(item.AssessmentId, item.Assessment);
                }
            }
        }

        Assessment lastWithId = null;
        Assessment curParent = null;

        // First pass links each node to its parent; if several have no ParentId, the last in list
        // order becomes root.
        for (Assessment assessment : myAssessments) {
            curParent = null;
            if (assessment.ParentId == null) {
                assessmentRoot = assessment;
                isSpecialRoot = AppServices.choiceThirteenth.isCxStandard(assessment.externalId);
            } else {
                // Consecutive siblings reuse the previous parent; otherwise the linked map is
                // tried, then myAssessments.find, which also covers parents not yet linked.
                if (lastWithId == null || !lastWithId.externalId.equals(assessment.ParentId)) {
                    lastWithId = (Assessment) this.assessmentsById.get(assessment.ParentId);

                    if (lastWithId == null) {
                        lastWithId = myAssessments.find(assessment.ParentId);
                    }
                }
                curParent = lastWithId;
            }

            if (curParent != null) {
                // questions are only kept below groups; any other question is left out entirely
                if (assessment.getLevel() == AssessmentLevel.Question
                        && curParent.getLevel() != AssessmentLevel.ConditionalGroup
                        && curParent.getLevel() != AssessmentLevel.Group) {
                    // Skipped questions never enter assessmentsById, so getAssessment and
                    // collectQuestions cannot return them.
                    continue;
                }
                curParent.Children.add(assessment);
                assessment.ParentItem = curParent;
            }

            this.assessmentsById.put(assessment.externalId, assessment);
        }

        // Second pass covers every loaded node, dropped questions included; its ancestor lookups
        // rely on the map the first pass built.
        for (Assessment assessment : myAssessments) {
            if (assessment.getLevel() == AssessmentLevel.Partial) {
                this.partials.add(assessment);
            }

            curParent = findAncestorAtLevel(assessment, AssessmentLevel.Catalog);
            if (curParent != null) {
                this.catalogByItem.put(assessment.externalId, curParent);
            }

            Assessment ancestorAssessment = findAncestorAtLevel(assessment, AssessmentLevel.Partial);
            if (ancestorAssessment != null) {
                this.partialByItem.put(assessment.externalId, ancestorAssessment);
            }

            // Marks contained groups so registerAssessment keeps them.
            if (this.hasItemSet
                    && (assessment.getLevel() == AssessmentLevel.Group || assessment.getLevel() == AssessmentLevel.ConditionalGroup)
                    && assessmentSet.containsNode(assessment.externalId)) {

                this.setItemsById.put(assessment.externalId, assessment);
            }
        }

        Collections.sort(this.partials, new Assessment(2));
        Collections.sort(this.groups, new Assessment(2));

        // The walk starts with catalog id 0; without a parentless node nothing is numbered.
        if (assessmentRoot != null) {
            registerAssessment(assessmentRoot, 0);
        }
    }

    /**
     * Returns the node's own Children list, not a copy; a null node or list gives a new empty
     * list.
     */
    public static ArrayList childrenOf(Assessment assessment) {
        if (assessment == null) {
            return new ArrayList();
        }
        return assessment.Children != null ? assessment.Children : new ArrayList();
    }

    /**
     * SparseArray keeps keys sorted, so questions come back in ascending externalId order.
     */
    public final ArrayList collectQuestions() {
        ArrayList questions = new ArrayList();
        for (int i = 0; i < this.assessmentsById.size(); i++) {
            Assessment assessment = (Assessment) this.assessmentsById.get(this.assessmentsById.keyAt(i));
            if (assessment.getLevel() == AssessmentLevel.Question) {
                questions.add(assessment);
            }
        }
        return questions;
    }

    public final Assessment getAssessment(int assessmentId) {
        return (Assessment) this.assessmentsById.get(assessmentId);
    }

    /**
     * Starts at the parent, never tests the node itself, and never returns a node lacking
     * ParentId, so the top node cannot match. Example: question, group, catalog, root with target
     * Catalog returns the catalog; with target Root the walk reaches the root and returns null. A
     * missing parent or a null target also gives null.
     */
    public final Assessment findAncestorAtLevel(Assessment assessment, AssessmentLevel targetLevel) {
        if (assessment.ParentId != null && targetLevel != null) {
            Assessment current = (Assessment) this.assessmentsById.get(assessment.ParentId);

            if (current == null || current.ParentId == null) {
                return null;
            }
            while (current.getLevel() != targetLevel) {
                current = (Assessment) this.assessmentsById.get(current.ParentId);
                if (current == null || current.ParentId == null) {
                    return null;
                }
            }
            return current;
        }
        return null;
    }

    /**
     * Depth-first walk; parentId carries the externalId of the nearest kept catalog, or 0.
     * Disabled non-Root nodes are skipped with their whole subtree. Example: if the sorted order
     * is catalog A (id 10) with g1 and g2, then catalog B (id 20) with g3, the result is
     * catalogPositions {0: A, 1: B}, positions 0, 1, 2 and groupsByCatalog {10: [g1, g2], 20:
     * [g3]}. The counters are fields, so repeat calls keep counting.
     */
    public final void registerAssessment(Assessment assessment, int parentId) {
        int catalogId = parentId;
        if (assessment != null && (assessment.getLevel() == AssessmentLevel.Root || !assessment.IsDisabled)) {
            AssessmentLevel levelType = assessment.getLevel();
            if (levelType == AssessmentLevel.Catalog) {
                SparseArray sparseArray = this.catalogPositions;
                int i = this.catalogCount;
                this.catalogCount = i + 1;
                sparseArray.put(i, assessment);
                catalogId = assessment.externalId;
            } else if (levelType == AssessmentLevel.Group ||
                    levelType == AssessmentLevel.ConditionalGroup) {
                // these two groups are hidden below a special root
                if (this.isSpecialRoot && (assessment.ShortName.equalsIgnoreCase("18075") || assessment.ShortName.equalsIgnoreCase("18065"))) {
                    // Returning here also drops everything below the hidden group.
                    return;
                }

                // With a set, groups it does not contain are dropped together with their subtree.
                if (this.hasItemSet && this.setItemsById.get(assessment.externalId) == null) {
                    return;
                }

                int i2 = this.nextPosition;
                this.nextPosition = i2 + 1;
                assessment.Position = i2;
                this.groupsByPosition.put(i2, assessment);
                this.groups.add(assessment);

                if (this.groupsByCatalog.get(catalogId) == null) {
                    this.groupsByCatalog.append(catalogId, new ArrayList());
                }
                ((List) this.groupsByCatalog.get(catalogId)).add(assessment);
            }

            // Sorting in place fixes both the numbering order and the stored child order.
            Collections.sort(assessment.Children, new Assessment(2));
            for (Assessment child : assessment.Children) {
                registerAssessment(child, catalogId);
            }
        }
    }
}
