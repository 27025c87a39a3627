package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ValidateTireDataAxlesListKt;
import de.daldaro.core.mobile.ui.ErrorBannerKt;
import de.daldaro.core.mobile.ui.components.settings.ClickableSettingsRowKt;
import de.daldaro.core.mobile.userprofile.views.UserProfileHeadsetRowKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt;

import kotlin.jvm.functions.Function0;

/**
 * Packages a callback and a MutableState so that a single Function0 can later forward both to one
 * of nine helper functions, picked by kind. The object holds nothing beyond these final fields.
 * Each invoke repeats the same call and returns that function's result unchanged.
 */
public final class ComposeActionSupplier implements Function0 {
    /**
     * Kind values 0 to 7 each select one fixed target; any other value goes to
     * ValidateTireDataAxlesListKt.a.
     */
    public final int kind;
    public final Function0 callback;
    public final MutableState state;

    public ComposeActionSupplier(final Function0 callback, final MutableState state, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch passes the arguments in the same order, callback then state, so a new kind
        // needs only a case here and the matching integer at construction.
        switch (this.kind) {
            default: {
                return ValidateTireDataAxlesListKt.a(this.callback, this.state);
            }
            case 7: {
                return UserProfileHeadsetRowKt.a(this.callback, this.state);
            }
            case 6: {
                return UserProfileHeadsetRowKt.e(this.callback, this.state);
            }
            case 5: {
                return UserProfileHeadsetRowKt.g(this.callback, this.state);
            }
            case 4: {
                return HospitalSpeechButtonUIKt.J(this.callback, this.state);
            }
            case 3: {
                return ErrorBannerKt.g(this.callback, this.state);
            }
            case 2: {
                return ClickableSettingsRowKt.i(this.callback, this.state);
            }
            case 1: {
                return CameraInputButtonKt.b(this.callback, this.state);
            }
            case 0: {
                return AudioPermissionHandlerKt.d(this.callback, this.state);
            }
        }
    }
}
