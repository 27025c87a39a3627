/*
 * A chip group for client info chips whose rows are pulled together by a configured spacing. It
 * can look up a chip by its type, and populate replaces all children.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.chip.ChipGroup;

import de.peltevia.vivendimobil.data.classes.KlientInfoChipTyp;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import unnamed.KlientInfoChip;

public class KlientInfoChipGroup extends ChipGroup {

    public KlientInfoChipGroup(Context context, AttributeSet attrs) {

        super(context, attrs);

        float gap_dp = getResources().getDimension(R.dimen.klient_info_chip_spacing);
        // Negated, so the dimension pulls the rows together; the same negative value is used as
        // bottom padding.
        int gap = -Math.round(gap_dp);
        setChipSpacingVertical(gap);
        setPadding(0,0,0, gap);
    }

    /**
     * Scans the direct children in order and returns the first KlientInfoChip whose type equals
     * art, or null.
     */
    public final KlientInfoChip findChip(KlientInfoChipTyp art) {
        for (int idx = 0; idx < getChildCount(); idx++) {
            View child = getChildAt(idx);
            if (child instanceof KlientInfoChip infoChip) {
                if (infoChip.getArt().equals(art)) {
                    return infoChip;
                }
            }
        }
        return null;
    }

    public final void populate(MainFrmDashboard form, boolean richtigerKlient)
    {
        removeAllViews();

        // When the flag is set, a single chip built from the form is added and the group is hidden
        // with INVISIBLE, which keeps its layout space. Otherwise the group stays empty and its
        // visibility is unchanged.
        if (richtigerKlient) {
            var inittialisierungsChip = new KlientInfoChip(form);

            addView(inittialisierungsChip);
            setVisibility(INVISIBLE);
        }
    }

}
