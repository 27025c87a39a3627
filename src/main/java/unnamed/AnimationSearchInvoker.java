/*
 * Adapts AnimationSearch to a one-argument Kotlin function. Each instance keeps a search object
 * and a selector, both fixed at construction. Every invoke forwards its argument plus that search
 * object to one static AnimationSearch helper chosen by the selector, and returns that helper's
 * result. The selector must match the type of argument callers will pass, because every branch
 * except case 0 casts the argument.
 */
package unnamed;

import androidx.compose.animation.core.DecayAnimation;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.ui.tooling.animation.AnimationSearch;
import androidx.compose.ui.tooling.animation.search.AnimateXAsStateSearchInfo;
import androidx.compose.ui.tooling.animation.search.AnimatedContentSearchInfo;
import androidx.compose.ui.tooling.animation.search.AnimatedVisibilitySearchInfo;
import androidx.compose.ui.tooling.animation.search.InfiniteTransitionSearchInfo;
import androidx.compose.ui.tooling.animation.search.TransitionSearchInfo;

import kotlin.jvm.functions.Function1;

public final class AnimationSearchInvoker implements Function1 {
    public final int selector;
    public final AnimationSearch search;

    public AnimationSearchInvoker(AnimationSearch animationSearch, int i) {
        this.selector = i;
        this.search = animationSearch;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        AnimationSearch animationSearch = this.search;
        // Case 0 passes the argument uncast, while cases 1–6 cast it to the named type and throw
        // ClassCastException on a mismatch. Any selector other than 0–6, negatives included, falls
        // to the default branch, which expects an InfiniteTransitionSearchInfo.
        switch (i) {
            case 0:
                return AnimationSearch.a(animationSearch, obj);
            case 1:
                return AnimationSearch.d(animationSearch, (TargetBasedAnimation) obj);
            case 2:
                return AnimationSearch.f(animationSearch, (DecayAnimation) obj);
            case 3:
                return AnimationSearch.j(animationSearch, (TransitionSearchInfo) obj);
            case 4:
                return AnimationSearch.e(animationSearch, (AnimatedContentSearchInfo) obj);
            case 5:
                return AnimationSearch.g(animationSearch, (AnimatedVisibilitySearchInfo) obj);
            case 6:
                return AnimationSearch.c(animationSearch, (AnimateXAsStateSearchInfo) obj);
            default:
                return AnimationSearch.i(animationSearch, (InfiniteTransitionSearchInfo) obj);
        }
    }
}
