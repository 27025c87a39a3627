/*
 * Defers one of fifteen Context-taking static calls behind a Function0, so the call runs only when
 * invoke() is called, not when the object is built. The constructor binds a Context and an index.
 * invoke() passes that same Context to the function the index selects and returns its result
 * as-is. Nothing is cached, so each invoke repeats the call. The instance keeps a strong reference
 * to the Context for as long as it lives.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;

import coil.decode.ImageSources;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import io.intercom.android.sdk.api.DeDuperStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.api.ShutdownStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.api.WrapperPrefsStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.identity.AppConfigStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.identity.AppIdentityStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.identity.DeviceIdentityStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.identity.PushTokenStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.identity.UserIdentityStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;

import kotlin.jvm.functions.Function0;

public final class ContextIndexedProvider implements Function0 {
    /**
     * Fixed at construction. Indexes 0 to 13 select explicit cases, and every other value,
     * including 14, negatives and larger numbers, selects the default target.
     */
    public final int caseIndex;
    /**
     * Handed to the selected function unchanged on each invoke, with no null check. Whatever
     * Context is passed, whether an Activity or an application context, stays reachable through
     * this instance.
     */
    public final Context context;

    @Override
    public final Object invoke() {
        // Several targets share a class but differ in function: 2 and 3, 7 and 8, 9 and 10. The
        // index is the only thing that tells them apart, so renumbering cases changes which call
        // an existing instance makes.
        switch (this.caseIndex) {
            case 0:
                Context context = this.context;
                return AppConfigStore$Companion$createSharedPrefsMigration$1.a(context);
            case 1:
                Context context2 = this.context;
                return AppIdentityStore$Companion$createSharedPrefsMigration$1.a(context2);
            case 2:
                Context context3 = this.context;
                return BrowseAllHelpTopicsComponentKt.c(context3);
            case 3:
                Context context4 = this.context;
                return BrowseAllHelpTopicsComponentKt.e(context4);
            case 4:
                Context context5 = this.context;
                return CameraX.b(context5);
            case 5:
                Context context6 = this.context;
                return DeDuperStore$Companion$createSharedPrefsMigration$1.a(context6);
            case 6:
                Context context7 = this.context;
                return DeviceIdentityStore$Companion$createSharedPrefsMigration$1.a(context7);
            case 7:
                Context context8 = this.context;
                return FirebaseSessionsComponent.MainModule.Companion.b(context8);
            case 8:
                Context context9 = this.context;
                return FirebaseSessionsComponent.MainModule.Companion.d(context9);
            case 9:
                Context context10 = this.context;
                return ImageSources.a(context10);
            case 10:
                Context context11 = this.context;
                return ImageSources.b(context11);
            case 11:
                Context context12 = this.context;
                return PushTokenStore$Companion$createSharedPrefsMigration$1.a(context12);
            case 12:
                Context context13 = this.context;
                return ShutdownStore$Companion$createSharedPrefsMigration$1.a(context13);
            case 13:
                Context context14 = this.context;
                return UserIdentityStore$Companion$createSharedPrefsMigration$1.a(context14);
            // The default covers index 14 and any unexpected index, so a wrong index calls this
            // function instead of raising an error.
            default:
                Context context15 = this.context;
                return WrapperPrefsStore$Companion$createSharedPrefsMigration$1.a(context15);
        }
    }

    public ContextIndexedProvider(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }
}
