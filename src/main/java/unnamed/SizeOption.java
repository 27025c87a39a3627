/*
 * Two fixed size choices, each with an integer code, a length in centimetres and a display label.
 */
package unnamed;

public enum SizeOption {
    Size5cm(0,5.0f,"5 cm"),
    Size10cm(1,10.0f,"10 cm");

    public final int code;
    public final String label;
    public final float lengthCm;

    /**
     * Parameters come in the order (code, length, label), unlike the field order; Size10cm gets
     * code 1, length 10.0 and label "10 cm".
     */
    SizeOption(int code, float lengthCm, String label){
        this.code = code;
        this.label = label;
        this.lengthCm = lengthCm;
    }
}
