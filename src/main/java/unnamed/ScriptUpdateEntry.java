/*
 * Holds one database script update for display: a message built from a localized template and the
 * database name, the script name, a mutable progress value and the EncryptedDbHelper linked to it.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil5.R;

public final class ScriptUpdateEntry {
    public final String message;
    public int progress;
    public final String scriptName;
    public final EncryptedDbHelper listener;

    public ScriptUpdateEntry(DatabaseScriptPicker datePicker, String dbName, String scriptName, int progress, EncryptedDbHelper listener) {
        // dbName fills the template's format argument.
        this.message = String.format(datePicker.getString(R.string.database_script_update), dbName);
        this.scriptName = scriptName;
        this.progress = progress;
        this.listener = listener;
    }
}
