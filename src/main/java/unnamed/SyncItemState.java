/*
 * Holds the mutable, Serializable state of one item: label, position, level and many display
 * flags, plus child states in itemMap keyed by Integer, so states nest into a tree.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.io.Serializable;
import java.util.HashMap;

/**
 * No field is transient, so whatever sits in items and itemMap must be serializable when this
 * object is written.
 */
public final class SyncItemState implements Serializable {
   public Integer formId;
   public boolean expanded;
   public String label;
   public int level;
   public String description;
   public int position;
   public boolean checked;
   public MyArrayList<ParcelableDbObject> items;
   public HashMap<Integer, SyncItemState> itemMap;
   public Integer parentId;
   public boolean enabled;
   public boolean visible;
   public boolean synced;
   public boolean loaded;
   public boolean dirty;
   public boolean selectable;
   public Integer count;
   public int sortOrder;
   public boolean required;
   public boolean pinned;
   public boolean archived;
   public boolean editable;

   /**
    * Counts itemMap entries, not items; itemMap must be non-null, and an empty map gives false.
    */
   public final boolean hasItems() {
      return this.itemMap.size() > 0;
   }

   @Override
   public final String toString() {
      // Returns label as is, so a null label yields null.
      return this.label;
   }

   public int maxValue;
   public boolean multiSelect, readOnly, showTitle, collapsed, answered, showNumber, showDivider, allowComment;
   public boolean showClear;
   public int selectionMode;
   public boolean showSearch;
   public boolean showTree, showAll, resetOnLabelClick;
   public boolean Collapsable;
   // j-gui-de: whether the filter shows its current selection (EinsatzPlanungListe tours)
   public boolean showSelection;
}
