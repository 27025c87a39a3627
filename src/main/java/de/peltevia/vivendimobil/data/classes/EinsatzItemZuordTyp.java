/*
 * Assignment kinds whose ids are powers of two, held in EinsatzItem.ZuordnungTyp as a long.
 * getById matches one exact value only, so an id that combines several bits, such as 0x3, yields
 * UNDEFINIERT.
 */
package de.peltevia.vivendimobil.data.classes;

public enum EinsatzItemZuordTyp
{
   UNDEFINIERT(0x0),
   
   LAGERUNG(0x1),
   INKONTINENZ(0x2),
   BILANZIERUNG(0x4),
   MEDIKATION(0x8),
   VITALWERT(0x10),
   HYGIENE(0x20),
   FIXIERUNG(0x40),
   ERNAEHRUNG(0x80),
   ZEITSTEMPEL(0x100),
   WUNDE(0x200),
   ASSESSMENT(0x400),
   HTML_FORM(0x800),
   AUSLOESER(0x1000),
   FOLGE(0x2000),
   FORM(0x4000),
   SCHMERZ(0x8000),
   
   BEREICHSBERICHT(0x10000),
   INFOSAMMLUNG(0x20000),
   BIOGRAPHIE(0x40000),
   
   INFUSION(0x20000000),
   VERORDNUNG_PROTOKOLL(0x40000000),
   
   PFLEGEVISITE(0x80000000),
      
   ;

   public long Id;

   EinsatzItemZuordTyp(long id)
   {
      this.Id = id;
   }

   public static EinsatzItemZuordTyp getById(long id)
   {
      for (EinsatzItemZuordTyp typ : EinsatzItemZuordTyp.values())
         if(typ.Id==id)
            return typ;

      return UNDEFINIERT;
   }
}
