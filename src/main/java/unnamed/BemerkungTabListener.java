/*
 * Forwards tab selection on a Material TabLayout to a ChooseBemerkung screen by calling its
 * selectTab with the newly selected tab's position. Reselect and unselect events are ignored.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;

public final class BemerkungTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * The screen that receives every selection. It is set once in the constructor and never
     * replaced.
     */
    public final ChooseBemerkung owner;

    public BemerkungTabListener(ChooseBemerkung chooseBemerkung) {
        this.owner = chooseBemerkung;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // getPosition is the tab's zero-based index, so selecting the third tab calls
        // selectTab(2).
        this.owner.selectTab(tab.getPosition());
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
