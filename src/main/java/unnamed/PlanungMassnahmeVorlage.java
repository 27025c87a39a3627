package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

/**
 * One measure template offered by ChooseMassnahmeTemplate: a standard of a prescribed Leistung in
 * one time slot (Zeitraeume holds that slot's bit), with the prescription's rhythm and dates. A
 * group row holds only LeistungId and VerordnungExtId. The chosen templates come back as a
 * Parcelable list and PlanungMassnahme(PlanungMassnahmeVorlage, klientId) builds the new measure.
 */
public final class PlanungMassnahmeVorlage extends ObjectDB implements Parcelable {
    public static final Parcelable.Creator<PlanungMassnahmeVorlage> CREATOR = new Parcelable.Creator<PlanungMassnahmeVorlage>() {
        @Override
        public PlanungMassnahmeVorlage createFromParcel(Parcel parcel) {
            return new PlanungMassnahmeVorlage(parcel);
        }

        @Override
        public PlanungMassnahmeVorlage[] newArray(int size) {
            return new PlanungMassnahmeVorlage[size];
        }
    };

    public Integer LeistungId = null;
    public Integer StandardId = null;
    public Integer VerordnungExtId = null;
    public int Zeitraeume = 0;
    public int AlleXPerioden = 0;
    public int Anzahl = 1;
    public int Periode = 0;
    public int Wochentage = 0;
    public int Dauer = 0;
    public MyDateTime AbDatum = new MyDateTime();
    public MyDateTime BisDatum = new MyDateTime();
    public String Beschreibung = "";
    public MyDateTime Uhrzeit = null;

    public PlanungMassnahmeVorlage() {
    }

    private PlanungMassnahmeVorlage(Parcel parcel) {
        externalId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        LeistungId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        StandardId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        VerordnungExtId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        Zeitraeume = parcel.readInt();
        AlleXPerioden = parcel.readInt();
        Anzahl = parcel.readInt();
        Periode = parcel.readInt();
        Wochentage = parcel.readInt();
        Dauer = parcel.readInt();
        AbDatum = (MyDateTime) parcel.readSerializable();
        BisDatum = (MyDateTime) parcel.readSerializable();
        Beschreibung = parcel.readString();
        Uhrzeit = (MyDateTime) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(externalId);
        parcel.writeValue(LeistungId);
        parcel.writeValue(StandardId);
        parcel.writeValue(VerordnungExtId);
        parcel.writeInt(Zeitraeume);
        parcel.writeInt(AlleXPerioden);
        parcel.writeInt(Anzahl);
        parcel.writeInt(Periode);
        parcel.writeInt(Wochentage);
        parcel.writeInt(Dauer);
        parcel.writeSerializable(AbDatum);
        parcel.writeSerializable(BisDatum);
        parcel.writeString(Beschreibung);
        parcel.writeSerializable(Uhrzeit);
    }
}
