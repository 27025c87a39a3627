/*
 * A node of a labelled tree with a parent link, depth, expansion flag and child list. findById
 * searches it depth-first, and toString returns the label.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.Iterator;

public final class TreeNode {
    public Integer nodeId;
    public MyArrayList children;
    public boolean expanded;
    public String label;
    public TreeNode parent;
    public int depth;

    /**
     * Checks this node first, then each child subtree in list order. Returns the first match or
     * null; nodeId and children must not be null.
     */
    public final TreeNode findById(int id) {
        if (this.nodeId.intValue() == id) {
            return this;
        }
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            TreeNode find = ((TreeNode) it.next()).findById(id);
            if (find != null) {
                return find;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
