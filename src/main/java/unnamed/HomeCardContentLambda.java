/*
 * Serves two unrelated composables through one Function2. Each constructor fixes the variant and
 * stores its arguments in shared untyped slots, and invoke casts them back to the types that
 * variant's target expects. The first constructor prepares a NavigationItemKt call with a text
 * style, colors and inner content. The second prepares a SearchBrowseCardKt call with help-center
 * data, a list and a metric tracker. Because the slots are typed Object, matching each constructor
 * to its branch is the only thing that keeps the casts valid.
 */
package unnamed;

import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import io.intercom.android.sdk.m5.components.SearchBrowseCardKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.metrics.MetricTracker;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HomeCardContentLambda implements Function2 {
    public final int variant;
    /**
     * Holds a TextStyle in variant 0 and HomeHelpCenterData in variant 1.
     */
    public final Object firstValue;
    /**
     * Holds NavigationItemColors in variant 0 and a List in variant 1.
     */
    public final Object secondValue;
    /**
     * Holds the inner Function2 content in variant 0 and a MetricTracker in variant 1.
     */
    public final Object thirdValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;

    public HomeCardContentLambda(boolean firstFlag, TextStyle textStyle, NavigationItemColors colors, boolean secondFlag, Function2 content, int changed) {
        // Setting variant 0 here ties this constructor to the NavigationItemKt branch and its
        // casts.
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.firstValue = textStyle;
        this.secondValue = colors;
        this.thirdValue = content;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                return NavigationItemKt.f(this.firstFlag, (TextStyle) this.firstValue, (NavigationItemColors) this.secondValue, this.secondFlag, (Function2) this.thirdValue, this.changed, (Composer) composer, ((Number) changedFlags).intValue());
            default:
                return SearchBrowseCardKt.b((HomeCards.HomeHelpCenterData) this.firstValue, this.firstFlag, (List) this.secondValue, this.secondFlag, (MetricTracker) this.thirdValue, this.changed, (Composer) composer, ((Number) changedFlags).intValue());
        }
    }

    public HomeCardContentLambda(HomeCards.HomeHelpCenterData helpCenterData, boolean firstFlag, List items, boolean secondFlag, MetricTracker metricTracker, int changed) {
        // Variant 1 routes to the default branch, where the SearchBrowseCardKt casts apply.
        this.variant = 1;
        this.firstValue = helpCenterData;
        this.firstFlag = firstFlag;
        this.secondValue = items;
        this.secondFlag = secondFlag;
        this.thirdValue = metricTracker;
        this.changed = changed;
    }
}
