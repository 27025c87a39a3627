/*
 * Back-press handler for a BaseActivity whose behaviour is fixed by the mode given at
 * construction. Mode 0 closes any open speech UI of the activity's speech assistant. Any other
 * mode resets the owner's backState and hands the press to its handleBack.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUI;
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewAction;

import java.lang.reflect.Field;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseActivity owner;
    public final int mode;

    public BackPressCallback(BaseActivity baseActivity, int i) {
        // Enabled only when the mode is 1; callbacks of other modes start disabled, and the
        // AndroidX dispatcher passes no back presses to a disabled callback.
        super(i == 1);
        this.mode = i;
        this.owner = baseActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0:
                BaseActivity baseActivity = this.owner;
                DaldaroSpeechAssistant assistant = baseActivity.sharedHelper;
                // With no assistant, or no speech button UI, the press reaches this callback and
                // nothing happens.
                if (assistant != null) {
                    SeniorCareSpeechButtonUI seniorCareSpeechButtonUI = assistant.getSpeechButtonUi();
                    if (seniorCareSpeechButtonUI == null) {
                        seniorCareSpeechButtonUI = null;
                    }
                    if (seniorCareSpeechButtonUI != null) {
                        // the UI context is private, so it is read via reflection to close any open speech UI
                        try {
                            Field declaredField = SeniorCareSpeechButtonUI.class.getDeclaredField("context");
                            // Without setAccessible the read throws IllegalAccessException; that
                            // and any other failure, such as a missing field or a context of
                            // another type, is swallowed, leaving the speech UI as it was.
                            declaredField.setAccessible(true);
                            Object obj = declaredField.get(seniorCareSpeechButtonUI);
                            ((SeniorCareSpeechButtonUiContext) obj).internalDispatch$vivendimobil(SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI.INSTANCE);
                        } catch (Exception unused) {
                        }
                    }
                }
                return;
            default:
                // backState is cleared before handleBack runs, so handleBack sees the reset state.
                this.owner.backState = 0;
                this.owner.handleBack();
                return;
        }
    }
}
