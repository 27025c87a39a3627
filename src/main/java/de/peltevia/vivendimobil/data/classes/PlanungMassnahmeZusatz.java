/*
 * Additional data for a planned measure, linked to the measure, to one of its time slots or to a
 * medication prescription. It carries a Type code plus generic integer and text slots, and fields
 * for amount, liquid amount and food form. The copy constructor duplicates every field declared
 * here. The IZusatzInterface getters expose the type, the first two text values and the first two
 * integer values to shared code.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class PlanungMassnahmeZusatz extends ObjectDB implements IZusatzInterface {

    private static final long serialVersionUID = 5517427049770550206L;

    @SerializedName("MeasureId")
    public Integer PlanungMassnahmeId = null;

    @SerializedName("PlanningTimeId")
    public Integer PlanungMassnahmeZeitId = null;

    @SerializedName("MedicationPrescriptionId")
    public Integer MedikamentVerordnungId = null;

    @SerializedName("Type")
    public int Type = 0;

    @SerializedName("AdditionValue1")
    public Integer IntValue1 = null;

    @SerializedName("AdditionValue2")
    public Integer IntValue2 = null;

    @SerializedName("AdditionValue3")
    public Integer IntValue3 = null;

    @SerializedName("AdditionString1")
    public String AdditionString1 = null;

    @SerializedName("AdditionString2")
    public String AdditionString2 = null;

    /**
     * This field's JSON key is "AdditionText3", which does not follow the "AdditionString" pattern
     * of the two fields above. Renaming either side breaks the mapping for this value.
     */
    @SerializedName("AdditionText3")
    public String AdditionString3 = null;

    @SerializedName("Amount")
    public String Menge = null;

    @SerializedName("Text1")
    public String StringValue1 = null;

    @SerializedName("Text2")
    public String StringValue2 = null;

    @SerializedName("Text3")
    public String StringValue3 = null;

    @SerializedName("Text4")
    public String StringValue4 = null;

    @SerializedName("Text5")
    public String StringValue5 = null;

    @SerializedName("AmountLiquids")
    public String MengeFluessigkeit = null;

    @SerializedName("FoodForm")
    public String Kostform = null;

    public PlanungMassnahmeZusatz() {
    }

    /**
     * Copies field references one by one. Fields inherited from ObjectDB keep their defaults in
     * the copy. Any field added to this class must also be copied here, or the copy silently drops
     * it.
     */
    public PlanungMassnahmeZusatz(PlanungMassnahmeZusatz origin) {
        this.PlanungMassnahmeId = origin.PlanungMassnahmeId;
        this.PlanungMassnahmeZeitId = origin.PlanungMassnahmeZeitId;
        this.MedikamentVerordnungId = origin.MedikamentVerordnungId;
        this.Type =origin.Type;

        this.IntValue1 = origin.IntValue1;
        this.IntValue2 = origin.IntValue2;
        this.IntValue3 = origin.IntValue3;
        this.AdditionString1 = origin.AdditionString1;
        this.AdditionString2 = origin.AdditionString2;
        this.AdditionString3 = origin.AdditionString3;

        this.Menge = origin.Menge;
        this.StringValue1 = origin.StringValue1;
        this.StringValue2 = origin.StringValue2;
        this.StringValue3 = origin.StringValue3;
        this.StringValue4 = origin.StringValue4;
        this.StringValue5 = origin.StringValue5;
        this.MengeFluessigkeit = origin.MengeFluessigkeit;
        this.Kostform = origin.Kostform;
    }

    /**
     * Only Type, StringValue1/2 and IntValue1/2 are reachable through the interface. All other
     * slots are read through the public fields.
     */
    @Override
    public int getType() {
        return Type;
    }

    @Override
    public String getStringValue1() {
        return StringValue1;
    }

    @Override
    public String getStringValue2() {
        return StringValue2;
    }

    @Override
    public Integer getIntValue1() {
        return IntValue1;
    }

    @Override
    public Integer getIntValue2() {
        return IntValue2;
    }

}
