/*
 * Wraps one measured Placeable so it can be handed to layout code as a placement block. Invoke
 * receives a Placeable.PlacementScope and passes it, with the stored Placeable, to one of
 * twenty-six static helpers. The kind chosen at construction selects the helper. The helpers come
 * from text, image painter, app bar, badge, slider, floating button, sheet and tooltip code. The
 * Placeable is captured once, so every run of the block places the same measured child.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsProviderModifierNode;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifierNode;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.ClockFaceSizeModifier;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.ui.layout.Placeable;

import coil.compose.ContentPainterNode;

import coil3.compose.ConstraintsSizeResolver;
import coil3.compose.internal.AbstractContentPainterNode;

import com.skydoves.flexible.core.FlexibleSheetSizeKt;

import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;

import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;

import kotlin.jvm.functions.Function1;

public final class DispatchingPlacementFunction1 implements Function1 {
    public final int kind;
    /**
     * Measured child captured before placement. Every branch passes it as the first argument, and
     * nothing replaces it.
     */
    public final Placeable placeable;

    public DispatchingPlacementFunction1(int i, Placeable placeable) {
        this.kind = i;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts obj to Placeable.PlacementScope, so any other argument type throws
        // ClassCastException whatever the kind.
        switch (this.kind) {
            case 0:
                return AbstractContentPainterNode.a(this.placeable, (Placeable.PlacementScope) obj);
            case 1:
                return AppBarKt.c(this.placeable, (Placeable.PlacementScope) obj);
            case 2:
                return BadgeKt.e(this.placeable, (Placeable.PlacementScope) obj);
            case 3:
                return BasicTextFieldKt.v(this.placeable, (Placeable.PlacementScope) obj);
            case 4:
                return ChatFullNotificationKt.h(this.placeable, (Placeable.PlacementScope) obj);
            case 5:
                // Several cases, such as 5, 6, 7, 8, 11, 12 and 24, copy the placeable into a
                // local before the call. They pass the same object the other branches pass
                // directly.
                Placeable clockFacePlaceable = this.placeable;
                return ClockFaceSizeModifier.a(clockFacePlaceable, (Placeable.PlacementScope) obj);
            case 6:
                Placeable resolverPlaceable = this.placeable;
                return ConstraintsSizeResolver.a(resolverPlaceable, (Placeable.PlacementScope) obj);
            case 7:
                Placeable legacyResolverPlaceable = this.placeable;
                // Kinds 6 and 7 call classes both named ConstraintsSizeResolver, one from coil3
                // and one from coil. The coil one is fully qualified so both can be referenced
                // here.
                return coil.compose.ConstraintsSizeResolver.a(legacyResolverPlaceable, (Placeable.PlacementScope) obj);
            case 8:
                Placeable painterPlaceable = this.placeable;
                return ContentPainterNode.a(painterPlaceable, (Placeable.PlacementScope) obj);
            case 9:
                return DragHandleKt.c(this.placeable, (Placeable.PlacementScope) obj);
            case 10:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.h(this.placeable, (Placeable.PlacementScope) obj);
            case 11:
                Placeable fabPlaceable = this.placeable;
                return FabVisibleNode.a(fabPlaceable, (Placeable.PlacementScope) obj);
            case 12:
                Placeable sheetPlaceable = this.placeable;
                return FlexibleSheetSizeKt.b(sheetPlaceable, (Placeable.PlacementScope) obj);
            case 13:
                return FloatingActionButtonKt.l(this.placeable, (Placeable.PlacementScope) obj);
            case 14:
                return FloatingActionButtonMenuKt.e(this.placeable, (Placeable.PlacementScope) obj);
            case 15:
                return FloatingButtonMenuKt.h(this.placeable, (Placeable.PlacementScope) obj);
            case 16:
                return LazyLayoutBeyondBoundsProviderModifierNode.a(this.placeable, (Placeable.PlacementScope) obj);
            case 17:
                // Kinds 17 and 18 both go to SliderDefaults but call different methods.
                return SliderDefaults.s(this.placeable, (Placeable.PlacementScope) obj);
            case 18:
                return SliderDefaults.n(this.placeable, (Placeable.PlacementScope) obj);
            case 19:
                return TextAnnotatedStringNode.b(this.placeable, (Placeable.PlacementScope) obj);
            case 20:
                return TextFieldImplKt.m(this.placeable, (Placeable.PlacementScope) obj);
            case 21:
                return TextFieldSizeKt.c(this.placeable, (Placeable.PlacementScope) obj);
            case 22:
                return TextFieldTextLayoutModifierNode.a(this.placeable, (Placeable.PlacementScope) obj);
            case 23:
                return TextStringSimpleNode.c(this.placeable, (Placeable.PlacementScope) obj);
            case 24:
                Placeable togglePlaceable = this.placeable;
                return ToggleFloatingActionButtonDefaults.d(togglePlaceable, (Placeable.PlacementScope) obj);
            // Kind 25 and every value outside 0 through 24, such as -1, reach the tooltip helper.
            default:
                return TooltipKt.k(this.placeable, (Placeable.PlacementScope) obj);
        }
    }
}
