/*
 * Probes the PackageManager for the scanner package and, when it is found, returns an explicit
 * Intent for its component. Otherwise it shows a yes/no dialog on the calling activity and returns
 * null, so callers must check for null before starting anything.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil5.R;

/**
 * Klasse zum Starten des PDF-Scanners
 */
public abstract class PdfScannerLauncher {

    /**
     * Liefert den <code>Intent</code> zum Starten des PDF-Scanners, oder <code>null</code>,
     * wenn dieser nicht installiert ist
     *
     * @param baseActivity aufrufende <code>Activity</code>
     */
    public static Intent launchPdfScanner(final BaseActivity baseActivity) {
        final PackageManager pm = baseActivity.getPackageManager();
        Intent intent;
        try {
            // Presence is tested only through the NameNotFoundException this call throws, and the
            // returned package info is discarded.
            pm.getPackageInfo("de.peltevia.vivendi.pdfscanner.v1", 0);

            intent = new Intent();
            intent.setAction("de.peltevia.vivendi.pdfscanner.v1.PdfScanner");
            // Setting the class name makes the intent explicit. This method only builds it and
            // leaves starting it to the caller.
            intent.setClassName("de.peltevia.vivendi.pdfscanner.v1", "de.peltevia.vivendi.pdfscanner.v1.PdfScanner");

        } catch (final PackageManager.NameNotFoundException e) {
            // PDF-Scanner App nicht vorhanden
            new AlertDialog.Builder(baseActivity)
                .setTitle(baseActivity.getString(R.string.pdf_scanner_nicht_installiert_titel))
                .setMessage(baseActivity.getString(R.string.pdf_scanner_nicht_installiert_inhalt))
                .setPositiveButton(baseActivity.getString(R.string.yes), new ConfigDialogClickListener(baseActivity, 2))
                .setNegativeButton(baseActivity.getString(R.string.no), new EinsatzDialogListener(1)).show();

            intent = null;
        }

        return intent;
    }

}
