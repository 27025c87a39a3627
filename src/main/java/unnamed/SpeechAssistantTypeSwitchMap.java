/*
 * Maps each SpeechAssistantType constant's ordinal to a fixed case number: NONE to 1, DALDARO to
 * 2, VIVA to 3. A switch can then use these numbers regardless of the enum's constant order.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

public abstract class SpeechAssistantTypeSwitchMap {
   /**
    * The array is sized from values().length, and any ordinal not set below keeps 0.
    */
   public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$viva$SpeechAssistantType = new int[SpeechAssistantType.values().length];

   static {
      // Each entry is guarded on its own, so a constant missing at run time raises
      // NoSuchFieldError, is skipped, and does not block the others.
      try {
         $SwitchMap$de$connext$vivendimobil$data$classes$viva$SpeechAssistantType[SpeechAssistantType.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$de$connext$vivendimobil$data$classes$viva$SpeechAssistantType[SpeechAssistantType.DALDARO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$de$connext$vivendimobil$data$classes$viva$SpeechAssistantType[SpeechAssistantType.VIVA.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
