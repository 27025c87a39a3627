/*
 * Carries one int and a kind, and on invoke passes that int, the received Composer and the unboxed
 * Integer to one of thirty composable functions. Kinds 0 to 28 each select a fixed target. Every
 * other kind, negative ones included, falls to InboxLoadingScreenKt.b in the default branch.
 * Nothing else is captured, so every target gets the same three arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.button.IconButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSpeechUiPatientSelectorKt;
import de.daldaro.core.mobile.ui.voizeicons.ImageKt;
import de.daldaro.sdk.api.hospital.ui.HospitalSpeechButtonUIKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIWrapperKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechUIPreviewKt;
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt;

import io.intercom.android.sdk.m5.inbox.ui.InboxContentScreenItemsKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxEmptyScreenKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxErrorScreenKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxLoadingScreenKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;

import kotlin.jvm.functions.Function2;

public final class ComposableIntLambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * The int to forward comes first and the kind second, the reverse of the field order. Swapping
     * them silently picks a different target and passes the wrong value.
     */
    public ComposableIntLambda(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. Otherwise a ClassCastException or
        // NullPointerException is thrown before the target runs.
        switch (this.kind) {
            // Kinds 0 to 8 go to the hospital speech UI functions: two in
            // HospitalPatientSelectionModalKt, then one each in the settings modal, button, button
            // wrapper, speech UI, preview, patient selector and error box classes.
            case 0:
                return HospitalPatientSelectionModalKt.u(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return HospitalPatientSelectionModalKt.j(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return HospitalSettingsModalKt.b(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return HospitalSpeechButtonUIKt.a(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return HospitalSpeechButtonUIWrapperKt.a(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return HospitalSpeechUIKt.G(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return HospitalSpeechUIPreviewKt.a(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return HospitalSpeechUiPatientSelectorKt.b(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return HospitalSpeechUiUnknownErrorBoxKt.a(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return HygieneFormCardKt.d(this.value, (Composer) obj, ((Integer) obj2).intValue());
            // Cases 9 and 10 call two different HygieneFormCardKt classes from separate packages.
            // Case 10 spells out its package because the other class is the one imported.
            case 10:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.HygieneFormCardKt.d(this.value, (Composer) obj, ((Integer) obj2).intValue());
            // Kinds 11 to 15 reach five different IconButtonKt functions, all with the same
            // captured int.
            case 11:
                return IconButtonKt.c(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return IconButtonKt.e(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return IconButtonKt.l(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return IconButtonKt.b(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return IconButtonKt.f(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ImageKt.a(this.value, (Composer) obj, ((Integer) obj2).intValue());
            // Kinds 17 to 21 go to five InAppNotificationCardKt functions, and kinds 22 to 28 go
            // to the inbox content, empty and error screen functions.
            case 17:
                return InAppNotificationCardKt.g(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return InAppNotificationCardKt.d(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return InAppNotificationCardKt.e(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return InAppNotificationCardKt.c(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return InAppNotificationCardKt.a(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return InboxContentScreenItemsKt.a(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return InboxEmptyScreenKt.c(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return InboxEmptyScreenKt.e(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return InboxEmptyScreenKt.b(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return InboxEmptyScreenKt.d(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return InboxErrorScreenKt.c(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return InboxErrorScreenKt.a(this.value, (Composer) obj, ((Integer) obj2).intValue());
            // Catches every kind outside 0 to 28, so an out-of-range kind calls
            // InboxLoadingScreenKt.b instead of throwing.
            default:
                return InboxLoadingScreenKt.b(this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
