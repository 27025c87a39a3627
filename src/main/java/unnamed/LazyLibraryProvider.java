/*
 * Zero-argument supplier that, by kind, returns one value from a fixed set of static calls: UI
 * component and theme values, serializers for the form-configuration model and for JSON elements,
 * boolean checks and library helpers. It captures nothing but the selector, so each invoke repeats
 * the call.
 */
package unnamed;

import androidx.core.backported.fixes.KnownIssue;
import androidx.core.backported.fixes.KnownIssues;

import coil3.network.ktor3.KtorNetworkFetcher;

import de.daldaro.core.mobile.intercom.IntercomSpace;
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.push.IntercomPushBitmapUtilsKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypographyKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

import org.koin.compose.KoinApplicationKt;

public final class LazyLibraryProvider implements Function0 {
    /**
     * Fixed at construction; each value from 0 to 28 has its own branch and every other value goes
     * to the default.
     */
    public final int kind;

    public LazyLibraryProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IntercomPrimaryButton.b();
            case 1:
                // Boolean results are boxed with Boolean.valueOf because Function0 returns Object;
                // the same applies to kinds 23 to 26.
                return Boolean.valueOf(IntercomPushBitmapUtilsKt.a());
            case 2:
                // Kinds 2 and 6 to 17 return serializers, most of them for the nested form, slot
                // and config types of InternalFormConfig.
                return IntercomSpace.createSerializer();
            case 3:
                return IntercomThemeKt.a();
            case 4:
                return IntercomTopBarKt.b();
            case 5:
                return IntercomTypographyKt.a();
            case 6:
                // Each nested config type gets its own kind, so adding a config variant needs a
                // new case number here and at every place that constructs this class with it.
                return InternalFormConfig.formsSerializer();
            case 7:
                return InternalFormConfig.Form.slotsSerializer();
            case 8:
                return InternalFormConfig.Form.Slot.fillingStrategySerializer();
            case 9:
                return InternalFormConfig.Form.Slot.configSerializer();
            case 10:
                return InternalFormConfig.Form.Slot.Config.createConfigSerializer();
            case 11:
                return InternalFormConfig.Form.Slot.Config.Dictionary.optionsSerializer();
            case 12:
                return InternalFormConfig.Form.Slot.Config.FullText.createSerializer();
            case 13:
                return InternalFormConfig.Form.Slot.Config.HugeDictionary.subsetsSerializer();
            case 14:
                return InternalFormConfig.Form.Slot.Config.IsGroupCareReportManuallyAdded.createSerializer();
            case 15:
                return InternalFormConfig.Form.Slot.Config.MultiDictionary.optionsSerializer();
            case 16:
                return InternalFormConfig.Form.Slot.Config.Note.createSerializer();
            case 17:
                return InternalFormConfig.Form.Slot.Config.Photos.createSerializer();
            case 18:
                // Kinds 18 to 22 each call a different static method of JsonElementSerializer and
                // return the result as is.
                return JsonElementSerializer.d();
            case 19:
                return JsonElementSerializer.b();
            case 20:
                return JsonElementSerializer.c();
            case 21:
                return JsonElementSerializer.f();
            case 22:
                return JsonElementSerializer.e();
            case 23:
                return Boolean.valueOf(KnownIssue.a());
            case 24:
                return Boolean.valueOf(KnownIssues.c());
            case 25:
                return Boolean.valueOf(KnownIssues.a());
            case 26:
                return Boolean.valueOf(KnownIssues.b());
            case 27:
                // Kinds 27 and 28 forward to two static methods of KoinApplicationKt.
                return KoinApplicationKt.b();
            case 28:
                return KoinApplicationKt.d();
            default:
                // Serves kind 29 and every value outside 0 to 28.
                return KtorNetworkFetcher.c();
        }
    }
}
