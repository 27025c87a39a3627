/*
 * Time-based modes, each with its own Id and an OptionId. Both lookups fall back to AlleAnteilig
 * when nothing matches. toString indexes the zeitbasiertmode string array at Id - 1, so the array
 * order must follow Id 1 to 4; e.g. EinzelnStoppen reads element 1.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum EinsatzZeitbasiertMode
{
   AlleAnteilig(1, 46),
   EinzelnStoppen(2, 44),
   AbweichungZeitbasierte(3, 45),
   AbweichungModulbasierte(4, 64),
   ;

   int OptionId;
   public int Id;

   EinsatzZeitbasiertMode(int id, int optionId)
   {
      Id = id;
      OptionId = optionId;
   }
   
   public static EinsatzZeitbasiertMode getById(int id)
   {
      for (EinsatzZeitbasiertMode mode : EinsatzZeitbasiertMode.values())
         if(mode.Id==id)
            return mode;
      
      return AlleAnteilig;
   }
   
   public static EinsatzZeitbasiertMode getByOptionId(int optionId)
   {
      for (EinsatzZeitbasiertMode mode : EinsatzZeitbasiertMode.values())
         if(mode.OptionId==optionId)
            return mode;

      return AlleAnteilig;
   }

   @Override
   public String toString()
   {
      return Global.appContext.getResources().getStringArray(R.array.zeitbasiertmode)[Id - 1];
   }
}
