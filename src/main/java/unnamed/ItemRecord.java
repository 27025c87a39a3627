/*
 * Holds a mutable row of label, status, sort order, priority, category and description; both value
 * constructors set every field and differ only in how priority is chosen.
 */
package unnamed;

public final class ItemRecord {
    public String description;
    public String label;
    public int priority;
    public TaskCallbackHandler category;
    public int sortOrder;
    public int statusId;

    public ItemRecord() {
    }

    public ItemRecord(String label, int statusId, int sortOrder, TaskCallbackHandler category, String description) {
        this.label = label;
        this.statusId = statusId;
        this.sortOrder = sortOrder;
        // Without a given priority it becomes -1, while the no-argument constructor leaves the
        // Java default of 0.
        priority = -1;
        this.category = category;
        this.description = description;
    }

    public ItemRecord(String label, int statusId, int sortOrder, int priority, TaskCallbackHandler category, String description) {
        this.label = label;
        this.statusId = statusId;
        this.sortOrder = sortOrder;
        this.priority = priority;
        this.category = category;
        this.description = description;
    }
}
