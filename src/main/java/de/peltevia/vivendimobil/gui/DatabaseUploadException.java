/*
 * Checked exception holding a message and a public recoverable flag, false unless set.
 */
package de.peltevia.vivendimobil.gui;

public class DatabaseUploadException extends Exception {
    public boolean recoverable;

    public DatabaseUploadException(String msg)
    {
        super(msg);
    }
}
