package de.peltevia.vivendimobil.assist;

/**
 * Thrown by the import of {@code assistservices/GetBenutzerId} when the Assist user has no
 * Vivendi user on this device; the message is shown to the user as it is.
 */
public class AssistNoVivendiUserException extends Exception {
    public AssistNoVivendiUserException(String message) {
        super(message);
    }
}
