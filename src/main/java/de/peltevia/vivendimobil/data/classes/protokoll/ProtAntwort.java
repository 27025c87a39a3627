/*
 * Answer definition of a protocol question. Its type, property list and choice list arrive as
 * data. setEigenschaft then folds each ProtAntwortEigenschaft into the flat fields, which the
 * getters and isAuflistung/isSlider read. These fields only reflect properties passed to
 * setEigenschaft, so it must be called for each property before the getters give meaningful
 * results.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.ArrayList;
import java.util.List;

public class ProtAntwort extends ObjectDB {

    public ProtAntwortArt Art = ProtAntwortArt.Unbekannt;
    public List<ProtAntwortEigenschaft> Eigenschaften = new ArrayList<>();
    public List<ProtAntwortMoeglichkeit> Antwortmoeglichkeiten = new ArrayList<>();

    /**
     * Min and max bounds start at 0 with empty texts until a Min or Max property sets them.
     */
    public int mMinValue = 0;
    public String mMinText = "";
    public int mMaxValue = 0;
    public String mMaxText = "";
    public boolean isPflichfeld = false;
    public int mNachkommastellen = 0;
    public ProtAntwortDarstellung mDarstellung = ProtAntwortDarstellung.Standard;
    /**
     * Gathers every BewertungLabel property in the order passed in; passing the same property
     * again adds it again.
     */
    public List<ProtAntwortEigenschaft> Label = new ArrayList<>();

    public ProtAntwortDarstellung getDarstellung() {
        return mDarstellung;
    }

    public int getNachkommastellen() {
        return mNachkommastellen;
    }

    public boolean isAuflistung() {
        return ProtAntwortDarstellung.AlsAuflistung.equals(getDarstellung());
    }

    public boolean isPflichtfeld() {
        return isPflichfeld;
    }

    public boolean isSlider() {
        return ProtAntwortDarstellung.Slider.equals(getDarstellung());
    }

    /**
     * A null property is ignored. A later property of the same kind overwrites an earlier one,
     * except BewertungLabel, which appends. Unbekannt matches no case and changes nothing.
     */
    public void setEigenschaft(ProtAntwortEigenschaft eigenschaft) {
        if (eigenschaft == null)
            return;
        switch (eigenschaft.Eigenschaft) {
            case Min:
                mMinValue = eigenschaft.IntegerWert;
                mMinText = eigenschaft.StringWert;
                break;
            case Max:
                mMaxValue = eigenschaft.IntegerWert;
                mMaxText = eigenschaft.StringWert;
                break;
            case Pflichtfeld:
                // Only the value 1 marks the answer as required; 0 or any other value clears the
                // flag.
                isPflichfeld = (eigenschaft.IntegerWert == 1);
                break;
            case Nachkommastellen:
                mNachkommastellen = eigenschaft.IntegerWert;
                break;
            case Darstellung:
                // An IntegerWert of 2 gives Slider, making isSlider true; an unknown value falls
                // back to Standard.
                mDarstellung = ProtAntwortDarstellung.getById(eigenschaft.IntegerWert);
                break;
            case BewertungLabel:
                Label.add(eigenschaft);
                break;
        }

    }
}
