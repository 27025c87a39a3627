/*
 * Binds a multi-dictionary slot config to a one-argument function that forwards each value to one
 * of two GenericFormCardMultiDictionarySlotKt helpers.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MultiDictionarySlotSelector implements Function1 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final GenericFormCardMultiDictionarySlotConfig config;

   public MultiDictionarySlotSelector(GenericFormCardMultiDictionarySlotConfig config, int kind) {
      this.kind = kind;
      this.config = config;
   }

   @Override
   public final Object invoke(Object value) {
      Object items;
      // Kind 0 casts the value to Set, so any other type throws ClassCastException. Other kinds
      // pass the value to helper d without a cast.
      switch(this.kind) {
      case 0:
         items = GenericFormCardMultiDictionarySlotKt.f(this.config, (Set)value);
         return items;
      default:
         items = GenericFormCardMultiDictionarySlotKt.d(this.config, value);
         return items;
      }
   }
}
