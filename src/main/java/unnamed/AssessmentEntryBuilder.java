/*
 * Builds a list of entries for a sync state. addEntriesForRole gathers the global inits of the
 * chosen role that pass the read-access check, turns each into a ParcelableDbObject with default
 * fields and appends it through addEntry, which stamps the provider's current formId as statusId.
 * addNamedEntry appends one entry for a given id and name in the same shape. Entries are only ever
 * appended.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.GlobalInit;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AssessmentEntryBuilder {
    public final SyncItemState provider;
    public final Context context;
    public final MyArrayList entries;
    public final SortComparator buffer;

    public AssessmentEntryBuilder(Context context, SyncItemState provider) {
        this.entries = new MyArrayList();
        this.buffer = new SortComparator(6);
        this.context = context;
        this.provider = provider;
    }

    public final void addEntriesForRole(AssessmentRole role) {
        // Any role other than ASSESSMENT or FORMULAR leaves this empty, so the call adds nothing.
        AbstractCollection items = new MyArrayList();
        if (role == AssessmentRole.ASSESSMENT) {
            // The assessment group filter supplies the candidates, and each is kept only if
            // reading its externalId is allowed for this role.
            Iterator it = ((ArrayList) AppServices.assessmentGroupFilter.collectInits()).iterator();
            while (it.hasNext()) {
                GlobalInit init = (GlobalInit) it.next();
                if (AssessmentRightChecker.hasReadAccess(role, init.externalId)) {
                    items.add(init);
                }
            }
        } else if (role == AssessmentRole.FORMULAR) {
            // Same filtering as above, but the candidates come from the category filter.
            Iterator it = ((ArrayList) AppServices.assessmentCategoryFilter.collectInits()).iterator();
            while (it.hasNext()) {
                GlobalInit init = (GlobalInit) it.next();
                if (AssessmentRightChecker.hasReadAccess(role, init.externalId)) {
                    items.add(init);
                }
            }
        }
        Iterator it = items.iterator();
        while (it.hasNext()) {
            GlobalInit init = (GlobalInit) it.next();
            int intValue = 0;
            // level (the sort key) is taken from the first init content field. A missing or non-numeric value
            // falls back to 0, so "12" gives 12 and "x" gives 0.
            try {
                intValue = Integer.parseInt(init.getInitCont2AtPos(0));
            } catch (Exception ignored) {
            }
            Integer id = init.externalId;
            // The init's string form serves as both name and tag.
            String name = init.toString();
            ParcelableDbObject entry = new ParcelableDbObject();
            entry.externalId = id;
            entry.selected = false;
            // This null is replaced by the provider's formId when addEntry runs.
            entry.statusId = null;
            entry.name = name;
            entry.tag = name;
            entry.notes = "";
            entry.code = "";
            entry.level = intValue;
            entry.setExtId((Integer) null);
            entry.mode = 0;
            this.addEntry(entry);
        }
    }

    public final void addEntry(ParcelableDbObject entry) {
        // formId is read at add time, so entries added before and after a formId change carry
        // different statusIds.
        entry.statusId = this.provider.formId;
        this.entries.add(entry);
    }

    /**
     * Uses the same defaults as role entries, except level (the sort key) is 0. It adds directly instead of
     * going through addEntry, so it sets formId itself, read at call time.
     */
    public final void addNamedEntry(Integer id, String name) {
        Integer formId = this.provider.formId;
        ParcelableDbObject entry = new ParcelableDbObject();
        entry.externalId = id;
        entry.selected = false;
        entry.statusId = formId;
        entry.name = name;
        entry.tag = name;
        entry.notes = "";
        entry.code = "";
        entry.level = 0;
        entry.setExtId((Integer) null);
        entry.mode = 0;
        this.entries.add(entry);
    }
}
