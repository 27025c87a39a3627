/*
 * A display value with up to three text fields and two integer slots, keyed by the inherited
 * externalId, for pick lists and state choices. Each constructor fills a different subset: the
 * (text, int) forms copy the number into both Value and externalId, while the (text, Integer)
 * forms set only externalId. equals compares the inherited state and all five fields, and toString
 * shows only Text.
 */
package de.peltevia.vivendimobil.data.classes;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class StringValue extends Zeitraum implements Serializable {
    private static final long serialVersionUID = 6623804236005649569L;
    public String Text;
    /**
     * Text2 and Text3 start empty rather than null, so constructors that leave them unset still
     * compare equal in equals.
     */
    public String Text2="";
    public String Text3="";

    public int Value=0;
    public int Value2=0;

    /**
     * @param text    Text
     */
    public StringValue(@NonNull String text) {
        Text = text;
        externalId=0;
    }


    /**
     * @param text    Text
     * @param id     Id
     */
    public StringValue(@NonNull String text, Integer id) {
        this.Text = text;
        externalId = id;
    }

    /**
     * @param text    Text
     * @param id     Id
     */
    public StringValue(@NonNull String text, Integer id, int value2) {
        this.Text = text;
        externalId = id;
        this.Value2=value2;
    }

    /**
     * externalId also receives the value, so new StringValue("Offen", 1) gives Value 1 and
     * externalId 1.
     */
    public StringValue(@NonNull String text, int value) {
        this.Text = text;
        Value = value;
        externalId=value;
    }

    public StringValue(@NonNull String text, int value, int value2) {
        this.Text = text;
        Value = value;
        Value2=value2;
        externalId=value;
    }

    public StringValue(int id, @NonNull String text, String text2) {
        this.Text = text;
        this.Text2 = text2;
        externalId = id;
    }

    public StringValue(int id, @NonNull String text, String text2, String text3) {
        this.Text = text;
        this.Text2 = text2;
        this.Text3 = text3;
        externalId = id;
    }

    /**
     * Only Text is set here, so externalId keeps whatever default Zeitraum gives it.
     */
    public StringValue() {
        Text = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Fields inherited from Zeitraum must match before the local fields are compared.
        if (!super.equals(o)) return false;

        StringValue that = (StringValue) o;

        if (Value != that.Value) return false;
        if (Value2 != that.Value2) return false;
        if (Text != null ? !Text.equals(that.Text) : that.Text != null) return false;
        if (Text2 != null ? !Text2.equals(that.Text2) : that.Text2 != null) return false;
        return Text3 != null ? Text3.equals(that.Text3) : that.Text3 == null;

    }

    @NonNull
    @Override
    public String toString() {
        return Text;
    }
}
