/*
 * A serializable question and answer pair tied to a SIS configuration id, set once by the
 * constructor. No serialVersionUID is declared, so the JVM computes one.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class SISAssistSummary implements Serializable {

    public int SisKonfigId;
    public String Question;
    public String Response;

    public SISAssistSummary(int konfigId, String question, String response) {
        this.SisKonfigId = konfigId;
        this.Question = question;
        this.Response = response;
    }

}
