/*
 * Wraps a fixed set of zero-argument static getters behind one Kotlin Function0, so one class can
 * stand in for many getter lambdas. The kind given to the constructor is kept for the object's
 * life, and each invoke() switches on it and returns whatever the chosen getter returns. It takes
 * no arguments and holds no other state. Values 0 to 28 each map to their own getter, among them
 * profile and user-selector rows, tire-data axles, Compose tooling and runtime helpers, a blur
 * handler and serializer lookups. Every other value falls to the default branch.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import de.daldaro.core.mobile.auth.userselector.ComposableSingletons$UserSelectorContentKt;
import de.daldaro.core.mobile.auth.userselector.ComposableSingletons$UserSelectorListItemKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ComposableSingletons$ValidateTireDataAxlesListKt;
import de.daldaro.core.mobile.ui.graphics.ContentBlurHandlerKt;
import de.daldaro.core.mobile.userprofile.views.ComposableSingletons$UserProfileHeadsetRowKt;
import de.daldaro.core.mobile.userprofile.views.ComposableSingletons$UserProfileHelpRowKt;
import de.daldaro.inferenceservice.models.agent.ContentPartV1;
import de.daldaro.modelinference.contextualclassifier.ContextualClassifierNormalizerConfig;
import de.daldaro.modelinference.contextualclassifier.ContextualClassifierPreTokenizerConfig;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonGetter3 implements Function0
{
    // Selects which value this instance produces.
    public final int kind;

    /**
     * Any int is accepted and nothing is range-checked here, so an out-of-range kind only shows up
     * in invoke(), where it reaches the default branch instead of failing.
     */
    public ComposableSingletonGetter3(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ComposableSingletons$UserProfileHeadsetRowKt.noOpClickAction();
            }
            case 1: {
                return ComposableSingletons$UserProfileHeadsetRowKt.noOpToggleAction();
            }
            case 2: {
                return ComposableSingletons$UserProfileHelpRowKt.noOpClickAction();
            }
            case 3: {
                return ComposableSingletons$UserProfileHelpRowKt.noOpOpenAction();
            }
            case 4: {
                return ComposableSingletons$UserSelectorContentKt.noOpClearAction();
            }
            case 5: {
                return ComposableSingletons$UserSelectorContentKt.noOpDismissAction();
            }
            case 6: {
                return ComposableSingletons$UserSelectorContentKt.noOpSelectAction();
            }
            case 7: {
                return ComposableSingletons$UserSelectorContentKt.noOpCloseAction();
            }
            case 8: {
                return ComposableSingletons$UserSelectorListItemKt.noOpSelectionAction();
            }
            case 9: {
                return ComposableSingletons$UserSelectorListItemKt.noOpNotRegisteredAction();
            }
            case 10: {
                return ComposableSingletons$UserSelectorListItemKt.noOpSelectedItemAction();
            }
            case 11: {
                return ComposableSingletons$UserSelectorListItemKt.noOpRegisteredAction();
            }
            case 12: {
                return ComposableSingletons$ValidateTireDataAxlesListKt.ignoreAxlesAction();
            }
            case 13: {
                return ComposeViewAdapter.e();
            }
            case 14: {
                return ComposeViewAdapter.f();
            }
            case 15: {
                return ComposeViewAdapter.a();
            }
            case 16: {
                return CompositionErrorContextKt.a();
            }
            case 17: {
                return ComputedProvidableCompositionLocal.a();
            }
            case 18: {
                return ContentBlurHandlerKt.defaultBlurHandler();
            }
            // Kinds 19 to 22 return childSerializers() of the Audio, File, Image and Video content
            // parts, in that order. Kinds 24 to 27 below return objectSerializer() of two
            // normalizer configs and two pre-tokenizer configs.
            case 19: {
                return ContentPartV1.Audio.childSerializers();
            }
            case 20: {
                return ContentPartV1.File.childSerializers();
            }
            case 21: {
                return ContentPartV1.Image.childSerializers();
            }
            case 22: {
                return ContentPartV1.Video.childSerializers();
            }
            case 23: {
                return ContextMenuAreaKt.a();
            }
            case 24: {
                return ContextualClassifierNormalizerConfig.Lowercase.objectSerializer();
            }
            case 25: {
                return ContextualClassifierNormalizerConfig.Noop.objectSerializer();
            }
            case 26: {
                return ContextualClassifierPreTokenizerConfig.Bert.objectSerializer();
            }
            case 27: {
                return ContextualClassifierPreTokenizerConfig.Daldaro.objectSerializer();
            }
            case 28: {
                return ConversationBottomBarKt.i();
            }
            // Catches every kind not matched above, so 29 and -1 both return
            // ConversationBottomBarKt.e(), as does any other value outside 0 to 28.
            default: {
                return ConversationBottomBarKt.e();
            }
        }
    }
}
