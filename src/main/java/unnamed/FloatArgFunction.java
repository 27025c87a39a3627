/*
 * Holds a float and a selector index as a Kotlin Function1, so one class can stand in for several
 * one-argument lambdas. Each lambda passes the stored float and the call's argument to a different
 * Compose or window helper, and invoke returns that helper's result.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.window.embedding.SplitAttributes;

import kotlin.jvm.functions.Function1;

public final class FloatArgFunction implements Function1 {
   public final int index;
   /**
    * Set once in the constructor and passed unchanged to whichever helper the index selects.
    */
   public final float value;

   public FloatArgFunction(float value, int index) {
      this.index = index;
      this.value = value;
   }

   @Override
   public final Object invoke(Object o) {
      int index = this.index;
      float value = this.value;
      Object result = null;
      // The argument is cast to the type the chosen helper expects, and a mismatch throws
      // ClassCastException. Index 4 expects a boxed Float, while 1, 3 and 5 expect a
      // GraphicsLayerScope. Any index above 5 or below 0 takes the default branch.
      switch(index) {
      case 0:
         result = FabVisibleNode.d(value, (ContentDrawScope)o);
         return result;
      case 1:
         result = NavigationItemKt.i(value, (GraphicsLayerScope)o);
         return result;
      case 2:
         result = PaddingKt.d(value, (InspectorInfo)o);
         return result;
      case 3:
         result = SheetDefaultsKt.g(value, (GraphicsLayerScope)o);
         return result;
      case 4:
         result = SplitAttributes.SplitType.Companion.a(value, (Float)o);
         return result;
      case 5:
         result = SurfaceKt.c(value, (GraphicsLayerScope)o);
         return result;
      default:
         result = WideNavigationRailKt.m(value, (DraggableAnchorsConfig)o);
         return result;
      }
   }
}
