package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUI;

/**
 * Keeps the speech button clear of the navigation bar by deriving its bottom padding from the
 * current insets.
 */
public final class BottomInsetsListener implements OnApplyWindowInsetsListener {
    public final float extraBottomPadding;
    public final BaseActivity resourceOwner;
    public final SeniorCareSpeechButtonUI buttonUI;

    public BottomInsetsListener(float f, BaseActivity baseActivity, SeniorCareSpeechButtonUI seniorCareSpeechButtonUI) {
        this.extraBottomPadding = f;
        this.resourceOwner = baseActivity;
        this.buttonUI = seniorCareSpeechButtonUI;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        float navigationBarBottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        // Pixels to dp
        float paddingDp = (this.extraBottomPadding + navigationBarBottom) / this.resourceOwner.getResources().getDisplayMetrics().density;
        // The setter takes a Dp, a Kotlin value class, so its JVM name is mangled and Java reaches
        // it by that name; the Dp is passed as its float value.
        Object manager = this.buttonUI.getSeniorCareButtonUIManager();
        try {
            manager.getClass().getMethod("setSpeechButtonBottomPadding-0680j_4", float.class).invoke(manager, paddingDp);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Returned unconsumed, so child views still receive the insets.
        return windowInsets;
    }
}
