package unnamed;

import java.io.Serializable;

/**
 * A required or recommended form field that is still empty, as a control reports it
 * (LabelTextInput.getPflichtFeld): its label, its level (LayoutFeld.Pflichtfeld: 1 recommended,
 * 2 required) and the page of the form it is on.
 */
public class PflichtFeldInfo implements Serializable {
    public final String label;
    public final int pflichtfeld;
    public final int position;

    public PflichtFeldInfo(String label, int pflichtfeld, int position) {
        this.label = label;
        this.pflichtfeld = pflichtfeld;
        this.position = position;
    }

    public boolean isRequired() {
        return pflichtfeld == 2;
    }
}
