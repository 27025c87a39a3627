/*
 * Assigns a property (Eigenschaft) with validity dates and a list of positional parameters. The
 * nested enum maps raw Type codes to known property kinds. getType converts the stored Type
 * through the enum and returns null for any code the enum does not list, so callers must check for
 * null. getParamByPosition scans Params for the given Position.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.List;

public class EigenschaftZuord extends ObjectDB {
	private static final long serialVersionUID = 8733403422241612754L;

	public int iEigenschaft;
	public int Zaehler;
	public String Bezeichnung;
	public MyDateTime FromDateTime;
	public MyDateTime ToDateTime;
	public Integer iMandant;
	public int ExcludeType;

    public int Type;
	public List<EigenschaftZuordParam> Params;

	public enum EigenschaftType {
        ME_PflegeStatusMinutengenau (4062),

		ME_ProgrammKonfiguration (4065),

        ME_FLSBudgetGrenze (4125),

        ME_Mitarbeiter_in_Sitzungen (4180),

        ME_SitzungErfassungGesperrt (4188),

        ME_SitzungUeberschneidung (4203),

        ME_StrukturModellVerwenden (4239),

        ME_AktuellesKategorieInSitzungen (4251),

        ME_EineLZProSitzung (4265),

        ME_DokumentEMailBodyText(4287),

        ME_EPZiele_In_Sitzung(4306),

        ME_ArbeitszeitAusSitzungen(4318),

        ME_Sign_LN_JeTraegerart (4325);

        public int value;

        EigenschaftType(int value) {
            this.value = value;
        }

        /**
         * Scans the values in order, so 4188 gives ME_SitzungErfassungGesperrt and 4000 gives
         * null.
         */
        public static EigenschaftType getTypeByValue(int value){
            for ( EigenschaftType type:EigenschaftType.values()) {
                if(type .value== value)
                    return type;
			}
            //falls es keinen Type gefunden hat
            return null;
        }
	}
    
    public EigenschaftZuordParam getParamByPosition(int position){
        // A null Params list is treated as empty; with duplicate positions the first match wins,
        // and no match gives null.
        if(Params != null){
            for(EigenschaftZuordParam param : Params){
                if(param.Position == position){
                    return param;
                }
            }
        }
        return null;
    }

    public EigenschaftType getType(){
        return EigenschaftType.getTypeByValue(Type);
    }
	
	public EigenschaftZuord(){
		super();
	}
}
