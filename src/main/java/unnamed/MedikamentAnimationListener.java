/*
 * Collapses one group of the KlientMedikamente list once a set of animations has finished, and
 * keeps that group's header at the same pixel offset. counts is one array shared by every listener
 * of the set, so each end adds one, and only the call that reaches groupCount collapses the group.
 * With groupCount 3, the third end does it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ExpandableListView;

import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;

public final class MedikamentAnimationListener extends AnimatorListenerAdapter
{
    public final KlientMedikamente medikamente;
    public final int[] counts;
    public final int groupCount;
    public final int groupPosition;

    public MedikamentAnimationListener( KlientMedikamente medikamente,
                                        int[] counts,
                                        int groupCount,
                                        int groupPosition )
    {
        this.medikamente = medikamente;
        this.counts = counts;
        this.groupCount = groupCount;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onAnimationEnd( Animator animation )
    {
        ++counts[0];
        if( counts[0] >= groupCount )
        {
            ExpandableListView listView = medikamente.getListView();
            int flp = listView.getFlatListPosition( ExpandableListView.getPackedPositionForGroup( groupPosition ) );
            int firstVisible = medikamente.getListView().getFirstVisiblePosition();
            // The header's child index is its flat position minus the first visible position. If
            // the header is off screen, the view is null, top stays -1, and no repositioning
            // happens after the collapse.
            View vu = medikamente.getListView().getChildAt( flp - firstVisible );
            int top = -1;
            if( vu != null )
                top = vu.getTop();

            medikamente.getListView().collapseGroup( groupPosition );
            if( top >= 0 )
                medikamente.getListView().setSelectionFromTop( flp, top );
        }

    }
}
