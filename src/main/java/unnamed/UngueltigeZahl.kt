/*
 * Holds a field name and its value; label fills the error resource with feld alone, so wert
 * appears only in equals and toString.
 */
package unnamed

import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit
import de.peltevia.vivendimobil5.R

data class UngueltigeZahl(
    val feld: String,
    val wert: String,
) : DokumentLabeler {
    override fun label(edit: SharedDokumentEdit): String =
        edit.getString(R.string.qr_code_error_keine_zahl, feld)
}
