/*
 * Kinds of Einsatz with ids 0 to 9. getById falls back to Ambulant, not Unbekannt, for an id
 * outside that range.
 */
package de.peltevia.vivendimobil.data.classes;

public enum EinsatzTyp
{
   Unbekannt(0),
   Ambulant(1),
   Pflegevisite(2),
   Sitzung(3),
   Gruppe(4),
   Stationaer(5),
   Sonderaufgabe(6),
   StationaerBericht(7),
   StationaerAdhokMassnahme(8),
   Bereichmassnahme(9),
   ;

   public int Id;

   EinsatzTyp(int id)
   {
      Id = id;
   }
   
   public static EinsatzTyp getById(int id)
   {
      for (EinsatzTyp typ : EinsatzTyp.values())
         if(typ.Id==id)
            return typ;
      
      return Ambulant;
   }
}
