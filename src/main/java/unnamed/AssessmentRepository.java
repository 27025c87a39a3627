/*
 * Looks up assessment records through the inherited dao. findActiveAssessment maps an input to a
 * history value through the TypedDao held in AppServices, loads the assessments linked to that
 * value's properties, and picks one enabled assessment. The query methods build a where clause
 * together with a String array whose entries match its "?" placeholders in order, and they filter
 * by parent, level, role and category.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentLevel;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class AssessmentRepository extends BaseDao {
    public Assessment assessment;

    @Override
    public final Integer getCurrentId() {
        return 8;
    }

    public AssessmentRepository(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    public final Assessment findActiveAssessment(int i) {
        TypedDao typedDao = AppServices.choiceThirteenth;
        int historyValue = typedDao.getHistoryValue(i);
        // A history value of -1 means there is nothing linked, so the method returns null without
        // querying.
        if (historyValue != -1) {
            List ids = (List) typedDao.findHistoryProperties(historyValue).stream().map(new AttributeKeyFunctionDispatcher(4)).collect(Collectors.toList());
            List<Assessment> findList;
            // An empty or null id list skips the query, which avoids an empty "IN ()" clause. The
            // method then returns null.
            if (ids != null && !ids.isEmpty()) {
                // The ids are joined with commas directly into the where clause, not passed as
                // bound arguments.
                findList = dao.findList("_id IN (" + TextFormatUtils.joinIntegerList(",", ids) + ")", null, null);
            } else {
                findList = new ArrayList<>();
            }
            // Pick the enabled assessment with the highest id
            Assessment assessment = null;
            for (Assessment candidate : findList) {
                // The comparison is on externalId, and on a tie the first candidate found is kept.
                // For example, enabled candidates with externalId 10 and 7 give the one with 10,
                // and disabled or null rows are skipped.
                if (candidate != null && !candidate.IsDisabled && (assessment == null || candidate.externalId.intValue() > assessment.externalId.intValue())) {
                    assessment = candidate;
                }
            }
            if (assessment != null) {
                return assessment;
            }
        }
        return null;
    }

    public final ArrayList queryGroupChildren(Integer num) {
        // The three arguments bind, in order, the parent id, the Group level id and the
        // ConditionalGroup level id.
        ArrayList args = new ArrayList();
        args.add("" + num);
        args.add("" + AssessmentLevel.Group.getId());
        args.add("" + AssessmentLevel.ConditionalGroup.getId());
        return dao.findList("parentId=? AND (level=? OR level=?)", "row", (String[]) args.toArray(new String[args.size()]));
    }

    /**
     * The role is dereferenced unconditionally, so it must not be null here.
     */
    public final ArrayList queryRootsByRole(AssessmentRole assessmentRole, int i) {
        ArrayList args = new ArrayList();
        StringBuilder sb = new StringBuilder("parentId is null");
        sb.append(" AND role =?");
        args.add("" + assessmentRole.getId());
        // The category filter applies only to ASSESSMENT and FORMULAR roles with a non-negative
        // category. For example, FORMULAR with -1 yields "parentId is null AND role =?" with one
        // argument, which covers all categories.
        if ((assessmentRole == AssessmentRole.ASSESSMENT || assessmentRole == AssessmentRole.FORMULAR) && i >= 0) {
            sb.append(" AND categoryId=?");
            args.add("" + i);
        }
        return dao.findList(sb.toString(), null, (String[]) args.toArray(new String[args.size()]));
    }

    public final ArrayList queryRootsByRoleTree(AssessmentRole assessmentRole, int i) {
        ArrayList<String> args = new ArrayList<>();
        StringBuilder sb = new StringBuilder("parentId is null");
        // A null role leaves out the role filter entirely, unlike queryRootsByRole.
        if (assessmentRole != null) {
            // Both the bound role argument and the change to sb come from
            // PathAndStringHelpers.prependAndReset, so that helper decides the final where clause.
            args.add(PathAndStringHelpers.prependAndReset(" AND role =?", sb).append(assessmentRole.getId()).append("").toString());
        }
        if ((assessmentRole == AssessmentRole.ASSESSMENT || assessmentRole == AssessmentRole.FORMULAR) && i >= 0) {
            sb.append(" AND categoryId=?");
            args.add("" + i);
        }
        // Only the rootId column of the matching rows is returned, not whole records.
        return dao.queryIds("rootId", sb.toString(), args.toArray(new String[args.size()]));
    }
}
