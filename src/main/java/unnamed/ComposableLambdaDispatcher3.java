/*
 * Adapts a fixed set of static composable functions to one two-argument Kotlin function type,
 * choosing the target by an integer set once at construction. Each call to invoke switches on that
 * integer, casts the two untyped arguments to the types the chosen target expects and returns the
 * target's result. Variants 2 and 3 take a List and a Map, and every other variant takes a
 * Composer and an Integer. Instances share no state and store nothing but the final variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.auth.userselector.ComposableSingletons$UserSelectorContentKt;
import de.daldaro.core.mobile.auth.userselector.ComposableSingletons$UserSelectorListItemKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.ComposableSingletons$UpdateProcessesContentKt;
import de.daldaro.core.mobile.ui.components.pills.ComposableSingletons$UserNamePillPreviewKt;
import de.daldaro.core.mobile.ui.components.userinitials.ComposableSingletons$UserInitialsKt;
import de.daldaro.core.mobile.ui.components.userinitials.ComposableSingletons$UserInitialsPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.userprofile.views.ComposableSingletons$UserProfileHeadsetRowKt;
import de.daldaro.core.mobile.userprofile.views.ComposableSingletons$UserProfileHelpRowKt;
import de.daldaro.core.mobile.userprofile.views.ComposableSingletons$UserProfileTitleBarKt;
import de.daldaro.sdk.userprofile.ui.ComposableSingletons$UserProfileErrorScreenKt;
import de.daldaro.sdk.userprofile.ui.ComposableSingletons$UserProfileLoadingContentKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * The raw Function2 type lets callers pass and receive only Object, so the only check that the
 * caller's arguments match the chosen variant is the casts inside invoke.
 */
public final class ComposableLambdaDispatcher3 implements Function2 {
    // Selects which composable lambda this instance forwards to.
    public final int variant;

    /**
     * Any int is accepted here, and values outside 0 to 28 are not rejected but reach the default
     * branch when invoke runs.
     */
    public ComposableLambdaDispatcher3(int i) {
        this.variant = i;
    }

    /**
     * The target's result is returned unchanged, with no conversion.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The switch runs on every call, but since variant is final the same instance always
        // reaches the same target, for example variant 4 always forwards to renderContentPreview.
        // If obj or obj2 has the wrong runtime type for the chosen case, the cast throws
        // ClassCastException before the target is called, while a null argument passes the cast.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$UnmatchedMeasureSelectionModalKt.measureSelectionModalPreview((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$UnmatchedMeasureSelectionModalKt.emptyMeasureSelectionModalPreview((Composer) obj, (Integer) obj2);
            case 2:
                // Unlike the Composer cases, this pair casts its arguments to List and Map, so the
                // caller must pass those types in that order.
                return ComposableSingletons$UnmatchedMeasureSelectionModalKt.ignoreMeasureSelectionPreview((List) obj, (Map) obj2);
            case 3:
                return ComposableSingletons$UnmatchedMeasureSelectionModalKt.ignoreMeasureSelection((List) obj, (Map) obj2);
            case 4:
                return ComposableSingletons$UpdateProcessesContentKt.renderContentPreview((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$UpdateProcessesContentKt.renderDaldaroSurfacePreview((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$UpdateProcessesContentKt.renderTopBarPreview((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$UpdateProcessesContentKt.renderTopBarSurface((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$UserInitialsKt.userInitialsSample((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$UserInitialsKt.surfaceUserInitialsSample((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$UserInitialsPreviewKt.previewUserInitials((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$UserNamePillPreviewKt.previewUserNamePill((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$UserProfileErrorScreenKt.renderEmptyContent((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$UserProfileErrorScreenKt.renderErrorPreview((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$UserProfileHeadsetRowKt.previewHeadsetRowDefault((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$UserProfileHeadsetRowKt.previewHeadsetRowSelected((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$UserProfileHeadsetRowKt.previewHeadsetRowDisabled((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$UserProfileHeadsetRowKt.previewHeadsetRowEnabled((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$UserProfileHelpRowKt.previewHelpRow((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$UserProfileHelpRowKt.previewHelpRowAlternate((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$UserProfileLoadingContentKt.renderLoadingContentPreview((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$UserProfileLoadingContentKt.renderSurfacePreview((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$UserProfileTitleBarKt.previewTitleBar((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$UserSelectorContentKt.previewSectionHeader((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$UserSelectorContentKt.previewContentWithSections((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$UserSelectorContentKt.previewContentWithUsers((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$UserSelectorContentKt.previewCloseIcon((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$UserSelectorContentKt.previewSearchPlaceholder((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$UserSelectorContentKt.previewMagnifierIcon((Composer) obj, (Integer) obj2);
            // Variant 29 lands here, and so does any other unmatched value such as -1 or 100, all
            // forwarding to the same list-item preview target.
            default:
                return ComposableSingletons$UserSelectorListItemKt.previewSelectedNotRegisteredSurface((Composer) obj, (Integer) obj2);
        }
    }
}
