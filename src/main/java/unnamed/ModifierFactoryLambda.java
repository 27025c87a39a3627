/*
 * Function1 holding two floats that picks one of eight helper calls by kind. Kinds 0 and 1 draw in
 * a ContentDrawScope, kinds 2 to 4 fill inspector info for offset and padding modifiers, and kinds
 * 5 to 7 take a Float for the toggle floating action button defaults. Every kind above 6 runs the
 * last branch.
 */
package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.InspectorInfo;

import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;

import kotlin.jvm.functions.Function1;

public final class ModifierFactoryLambda implements Function1 {
   public final int kind;
   public final float first;
   public final float second;

   public ModifierFactoryLambda(float first, float second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      // The argument must have the type the chosen branch casts to, or a ClassCastException
      // follows. first and second reach every helper in the same order.
      switch(this.kind) {
      case 0:
         return BotAndHumansFacePileKt.c(this.first, this.second, (ContentDrawScope)arg);
      case 1:
         return BotAndHumansFacePileKt.a(this.first, this.second, (ContentDrawScope)arg);
      case 2:
         return OffsetKt.c(this.first, this.second, (InspectorInfo)arg);
      case 3:
         return OffsetKt.a(this.first, this.second, (InspectorInfo)arg);
      case 4:
         return PaddingKt.a(this.first, this.second, (InspectorInfo)arg);
      case 5:
         return ToggleFloatingActionButtonDefaults.c(this.first, this.second, (Float)arg);
      case 6:
         return ToggleFloatingActionButtonDefaults.b(this.first, this.second, (Float)arg);
      default:
         return ToggleFloatingActionButtonDefaults.h(this.first, this.second, (Float)arg);
      }
   }
}
