/*
 * Runs one of four background jobs, chosen by kind, against a target object. Kind 0 and the
 * default branch fetch a stored file by id and, if it is a PDF, write it under the documents path
 * and open it in a viewer. Kinds 1 and 2 count the warnings hygieneWarningService.allWarnings
 * returns for each client id in a list. doInBackground does this work off the UI thread, and
 * onPostExecute then refreshes the adapter on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzItemEdit;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEditMassnahme;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;

public final class ViewDataLoadTask extends AsyncTask {
    // selects which task variant runs
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind: EinsatzItemEdit for 0, KlientListAdapter for 1,
     * KlientChooserAdapter for 2 and PlanungMassnahmeEditMassnahme for any other value; a mismatch
     * throws ClassCastException.
     */
    public ViewDataLoadTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds the path as documents path plus name and throws IOException unless its canonical form
     * lies inside the base directory. With base /docs/ and name a.pdf, the path /docs/a.pdf
     * passes; the name ../a.pdf canonicalizes to /a.pdf and is rejected. A base without a trailing
     * separator, such as /docs/pre_, acts as a file prefix, so its parent /docs/ is the directory
     * checked.
     */
    private static String documentPath(String name) throws IOException {
        String base = AppHelpers.getDocumentsPath();
        String path = base + name;
        File dir;
        if (base.isEmpty()) {
            dir = new File(".");
        } else if (base.endsWith("/") || base.endsWith(File.separator)) {
            dir = new File(base);
        } else {
            dir = new File(base).getAbsoluteFile().getParentFile();
        }
        String dirPath = dir.getCanonicalPath();
        // The trailing separator stops a sibling such as /docs2/ from matching the prefix /docs.
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        if (!new File(path).getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return path;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (this.kind) {
            case 0:
                ArrayList[] params = (ArrayList[]) objArr;
                MobileEntityDao mobileEntityDao = AppServices.dateiablageHelper;
                // Only the first element of the first list is read, and an empty list throws
                // IndexOutOfBoundsException.
                Integer dateiId = (Integer) params[0].get(0);
                // fails early if the shared dao is not set
                mobileEntityDao.getClass();
                Dateiablage dateiablage = MobileEntityDao.findDateiablage(dateiId);
                EinsatzItemEdit einsatzItemEdit = (EinsatzItemEdit) this.target;
                int unsetValue = EinsatzItemEdit.UNSET_VALUE;
                // When the record is missing or not a PDF, nothing is written or opened, and the
                // task still returns null.
                if (dateiablage != null && dateiablage.isDocumentPDF()) {
                    try {
                        // Writing and opening share one try, so a rejected name or a failed write
                        // skips the viewer and only prints the stack trace.
                        String filePath = documentPath(dateiablage.DateiName);
                        FileUtils.writeByteArrayToFile(new File(filePath), dateiablage.File);
                        AppFileUtils.openFileWithViewer(einsatzItemEdit, new File(filePath), 6645, null, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            case 1:
                ArrayList[] klientParams = (ArrayList[]) objArr;
                HashMap map = new HashMap();
                Iterator it = klientParams[0].iterator();
                while (it.hasNext()) {
                    Integer klientId = (Integer) it.next();
                    int alarmCount = AppServices.hygieneWarningService.allWarnings(klientId).size();
                    // Each count goes both into the returned map and straight into the adapter's
                    // countCache, from this background thread.
                    map.put(klientId, Integer.valueOf(alarmCount));
                    ((KlientListAdapter) this.target).countCache.put(klientId, Integer.valueOf(alarmCount));
                }
                return map;
            case 2:
                ArrayList[] chooserParams = (ArrayList[]) objArr;
                HashMap chooserMap = new HashMap();
                Iterator chooserIterator = chooserParams[0].iterator();
                while (chooserIterator.hasNext()) {
                    Integer chooserKlientId = (Integer) chooserIterator.next();
                    int chooserAlarmCount = AppServices.hygieneWarningService.allWarnings(chooserKlientId).size();
                    // The count is also written into the adapter's current alarmCounts, which
                    // onPostExecute later replaces with the returned map.
                    chooserMap.put(chooserKlientId, Integer.valueOf(chooserAlarmCount));
                    ((KlientChooserAdapter) this.target).alarmCounts.put(chooserKlientId, Integer.valueOf(chooserAlarmCount));
                }
                return chooserMap;
            default:
                ArrayList[] massnahmeParams = (ArrayList[]) objArr;
                MobileEntityDao massnahmeDao = AppServices.dateiablageHelper;
                Integer massnahmeDateiId = (Integer) massnahmeParams[0].get(0);
                // fails early if the shared dao is not set
                massnahmeDao.getClass();
                Dateiablage massnahmeDatei = MobileEntityDao.findDateiablage(massnahmeDateiId);
                PlanungMassnahmeEditMassnahme planungMassnahmeEditMassnahme = (PlanungMassnahmeEditMassnahme) this.target;
                if (massnahmeDatei != null && massnahmeDatei.isDocumentPDF()) {
                    try {
                        // The path is stored in tempFilePath before writing, so it stays set even
                        // if the write then fails.
                        planungMassnahmeEditMassnahme.tempFilePath = documentPath(massnahmeDatei.DateiName);
                        FileUtils.writeByteArrayToFile(new File(planungMassnahmeEditMassnahme.tempFilePath), massnahmeDatei.File);
                        AppFileUtils.openFileWithViewer((BaseActivity) planungMassnahmeEditMassnahme.getActivity(), new File(planungMassnahmeEditMassnahme.tempFilePath), 6645, null, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                Void pdfResult = (Void) obj;
                return;
            case 1:
                HashMap map = (HashMap) obj;
                KlientListAdapter klientListAdapter = (KlientListAdapter) owner;
                // Clearing showAlarm and calling notifyDataSetChanged rebinds every row with the
                // counts already placed in countCache.
                klientListAdapter.showAlarm = false;
                klientListAdapter.notifyDataSetChanged();
                return;
            case 2:
                HashMap chooserMap = (HashMap) obj;
                KlientChooserAdapter klientChooserAdapter = (KlientChooserAdapter) owner;
                klientChooserAdapter.alarmCounts = chooserMap;
                // The range covers all displayed clients and passes payload 100, so RecyclerView
                // rebinds rows with that payload rather than as a full change.
                klientChooserAdapter.notifyItemRangeChanged(0, klientChooserAdapter.displayedKlienten.size(), 100);
                return;
            default:
                Void massnahmeResult = (Void) obj;
                return;
        }
    }
}
