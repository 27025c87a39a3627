/*
 * Confirm handler for a date picker that refreshes the date filter of the KlientBewegungsplan
 * screen; the selected value passed in is not read.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.bewegungsplan.KlientBewegungsplan;

public final class PositiveButtonClickListener implements MaterialPickerOnPositiveButtonClickListener
{
    public final int mode;
    public final KlientBewegungsplan plan;

    public PositiveButtonClickListener(KlientBewegungsplan plan, int mode)
    {
        this.mode = mode;
        this.plan = plan;
    }

    @Override
    public final void onPositiveButtonClick(Object it)
    {
        // Both branches run the same steps, so the mode does not change the outcome.
        switch (mode)
        {
            case 0:
                int i = KlientBewegungsplan.DEFAULT_INDEX;
                plan.updateDateFilter();
                break;
            default:
                i = KlientBewegungsplan.DEFAULT_INDEX;
                plan.updateDateFilter();
                break;
        }
    }
}
