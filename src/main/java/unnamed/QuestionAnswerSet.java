/*
 * Holds the settings of one protocol answer and exposes two of its lists through ItemListSource:
 * options act as the items and extras act as the selection. The setters store the caller's list
 * reference as is, so later changes to that list show through. Fields start as null.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.util.ArrayList;
import java.util.List;

public final class QuestionAnswerSet implements ItemListSource {
    public Boolean mandatory;
    public ArrayList selections;
    public Boolean sliderEnabled;
    public MyDateTime timestamp;
    public String text;
    public Integer precision;
    public Integer stepCount;
    public Integer lowerBound;
    public Integer upperBound;
    public ArrayList choices;
    public ArrayList options;
    public ArrayList extras;

    @Override
    public final List getItems() {
        return this.options;
    }

    @Override
    public final List getSelected() {
        return this.extras;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        this.options = arrayList;
    }

    @Override
    public final void setSelected(ArrayList arrayList) {
        this.extras = arrayList;
    }
}
