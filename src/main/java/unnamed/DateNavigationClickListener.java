/*
 * Routes a click to the fragment's onClickPrevDate or onClickNextDate, chosen by the variant that
 * is fixed when the listener is built.
 */
package unnamed;

import android.view.View;

public final class DateNavigationClickListener implements View.OnClickListener
{
    public final MenuePlanWeekFragment handler;
    public final int variant;

    public DateNavigationClickListener(MenuePlanWeekFragment handler, int i) {
        this.variant = i;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        MenuePlanWeekFragment handler = this.handler;
        // Variant 0 calls onClickPrevDate, and every other value, not only 1, calls
        // onClickNextDate.
        switch (i) {
            case 0:
                handler.onClickPrevDate(view);
                return;
            default:
                handler.onClickNextDate(view);
                return;
        }
    }
}
