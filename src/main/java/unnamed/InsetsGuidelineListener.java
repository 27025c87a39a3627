/*
 * Repositions two ConstraintLayout guidelines each time window insets are applied. The bottom one
 * follows the navigation bar, and the start one is placed relative to the horizontal middle of the
 * screen.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsGuidelineListener implements OnApplyWindowInsetsListener {
    public final SpeechAssistantFragment fragment;
    public final Guideline bottomGuideline;
    public final float bottomOffset;
    public final Guideline startGuideline;
    public final int startOffset;
    public final int startMargin;

    public InsetsGuidelineListener(SpeechAssistantFragment speechAssistantFragment, Guideline guideline, float offset, Guideline guideline2, int startOffset, int startMargin) {
        this.fragment = speechAssistantFragment;
        this.bottomGuideline = guideline;
        this.bottomOffset = offset;
        this.startGuideline = guideline2;
        this.startOffset = startOffset;
        this.startMargin = startMargin;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        SpeechAssistantFragment speechAssistantFragment = this.fragment;
        Guideline guideline = this.bottomGuideline;
        float offset = this.bottomOffset;
        Guideline guideline2 = this.startGuideline;
        int startOffset = this.startOffset;
        int startMargin = this.startMargin;
        // Keep the bottom guideline above the navigation bar
        guideline.setGuidelineEnd(((int) offset) + windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
        // The width is read on every pass, so a rotation is picked up; e.g. 1080/2 - 100 - 16
        // places the guideline 424 px from the start.
        guideline2.setGuidelineBegin(((speechAssistantFragment.getResources().getDisplayMetrics().widthPixels / 2) - startOffset) - startMargin);
        // Nothing is consumed here; the same insets object is handed back.
        return windowInsets;
    }
}
