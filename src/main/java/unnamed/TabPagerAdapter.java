/*
 * Serves fragments to a view pager from one of two backing lists, chosen by the constructor used.
 * The one-argument constructor starts an empty ArrayList of stepper pages (case 0), and the
 * two-argument constructor wraps a supplied Vector of fragments (case 1). Every method branches on
 * that case id, and only the Vector mode reads item ids and titles from each fragment's arguments.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Vector;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Declared as AbstractList and cast in each branch; the cast matches the list type that the
     * constructor chose for the case id.
     */
    public final AbstractList fragments;
    public final int caseId;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // Case 0 owns its own empty list, so pages must be added to fragments after construction.
        this.caseId = 0;
        this.fragments = new ArrayList();
    }

    @Override 
    public final int getCount() {
        switch (this.caseId) {
            case 0:
                return ((ArrayList) this.fragments).size();
            default:
                return ((Vector) this.fragments).size();
        }
    }

    @Override  
    public final Fragment getItem(int position) {
        switch (this.caseId) {
            case 0:
                return (AbstractStepperPage) ((ArrayList) this.fragments).get(position);
            default:
                return (Fragment) ((Vector) this.fragments).get(position);
        }
    }

    @Override  
    public long getItemId(int position) {
        switch (this.caseId) {
            case 1:
                // The item id comes from the fragment's IN_FRAGMENT_ID int argument, so each
                // fragment needs an arguments bundle; if the key is missing, the id is 0.
                return ((Fragment) ((Vector) this.fragments).get(position)).getArguments().getInt("IN_FRAGMENT_ID");
            default:
                return super.getItemId(position);
        }
    }

    @Override 
    public CharSequence getPageTitle(int position) {
        switch (this.caseId) {
            case 1:
                // If IN_FRAGMENT_TEXT is missing, the title is an empty string rather than null.
                return ((Fragment) ((Vector) this.fragments).get(position)).getArguments().getString("IN_FRAGMENT_TEXT", "");
            default:
                return super.getPageTitle(position);
        }
    }

    public TabPagerAdapter(FragmentManager fragmentManager, Vector vector) {
        super(fragmentManager);
        // Case 1 uses the caller's Vector directly, so later changes to that Vector show up in the
        // pager.
        this.caseId = 1;
        this.fragments = vector;
    }
}
