/*
 * Listens for the DownloadManager completion broadcast of one specific update and acts only when
 * the broadcast's download id matches that update. Mode 6 of the task unzips the downloaded
 * archive into the update directory and then refreshes a ReleaseDokumentationList. Every other
 * mode checks the download's status and byte count, then opens the file with a viewer. After
 * handling its matching download, the receiver unregisters itself, so it reacts to one completion
 * only.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.gui.ReleaseDokumentationList;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil5.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final VivendiUpdate update;
    public final TaskHandler task;

    public DownloadCompleteReceiver(VivendiUpdate update, TaskHandler payload) {
        this.update = update;
        this.task = payload;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String releaseVersion;
        String updatePath;
        // A broadcast without the extra yields -1, which is ignored unless DownloadManagerID also
        // holds -1.
        long intExtra = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        VivendiUpdate nextAction = this.update;
        if (nextAction.DownloadManagerID == intExtra) {
            TaskHandler handler = this.task;
            switch (handler.mode) {
                case 6:
                    // In this mode extra holds the list and payload the update. The default branch
                    // uses them the other way round.
                    ReleaseDokumentationList list = (ReleaseDokumentationList) handler.extra;
                    String filePath = AppHelpers.getUpdateDirPath();
                    releaseVersion = ((VivendiUpdate) handler.payload).FileName;
                    try {
                        // Built by plain string concatenation of the directory path and the file
                        // name.
                        updatePath = filePath + releaseVersion;
                        try (ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(updatePath)))) {
                        // A single 1024-byte buffer serves every entry in the archive.
                        byte[] bArr = new byte[1024];
                        while (true) {
                            ZipEntry nextEntry = zipInputStream.getNextEntry();
                            if (nextEntry == null) {
                                break;
                            }
                            // Entries whose canonical target path does not start with the update
                            // directory are skipped. For example, a name like "../x" resolves
                            // outside the directory and is not written.
                            if (new File(filePath, nextEntry.getName()).getCanonicalPath().startsWith(filePath)) {
                                String name = nextEntry.getName();
                                if (nextEntry.isDirectory()) {
                                    new File(filePath + name).mkdirs();
                                } else {
                                    File file = new File(filePath + name);
                                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                    while (true) {
                                        // Returns -1 at the end of the current entry, not the end
                                        // of the whole archive.
                                        int read = zipInputStream.read(bArr);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(bArr, 0, read);
                                    }
                                    }
                                }
                            }
                            // Closing the entry moves the stream ready for the next getNextEntry
                            // call.
                            zipInputStream.closeEntry();
                        }
                        }
                    } catch (IOException e) {
                        // An IOException stops the extraction partway. The list below is still
                        // restored and its refresh indicator cleared.
                        e.printStackTrace();
                    }
                    list.restoreListState();
                    list.setRefreshing(false);
                    break;
                default:
                    Activity activity = (Activity) handler.payload;
                    VivendiUpdate vivendiUpdate = (VivendiUpdate) handler.extra;
                    DownloadManager.Query filterById = new DownloadManager.Query();
                    filterById.setFilterById(vivendiUpdate.DownloadManagerID);
                    Cursor query = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(filterById);
                    // A missing or empty cursor skips the status check, but the receiver still
                    // unregisters below.
                    if (query != null && query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("status");
                        long bytesSoFar = query.getLong(query.getColumnIndex("bytes_so_far"));
                        // Any other status than STATUS_SUCCESSFUL leaves
                        // everything unchanged.
                        if (DownloadManager.STATUS_SUCCESSFUL == query.getInt(columnIndex)) {
                            try {
                                File file2 = new File(vivendiUpdate.DestionationUrl.replaceFirst("file://", ""));
                                // The download counts as complete only if the byte count matches
                                // Size exactly. For example, with Size 1000 and 998 bytes so far,
                                // the UPDATE_DOWNLOAD flag is removed and nothing is opened.
                                if (vivendiUpdate.Size == bytesSoFar) {
                                    vivendiUpdate.DestionationUrl = query.getString(query.getColumnIndex("local_uri"));
                                    vivendiUpdate.State = VivendiUpdate.DOWLOAD_END;
                                    AppFileUtils.openFileWithViewer(activity, file2, -1, null, true);
                                } else {
                                    AppHelpers.logUserAction("Update geloescht - UnvollstaendigInstall");
                                    AppServices.hashFilter.removeValue("UPDATE_DOWNLOAD");
                                }
                            } catch (Exception exc) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        activity);
                                builder.setTitle(R.string.failed_to_install_apk_title);
                                builder.setMessage(R.string.failed_to_install_apk_msg);
                                builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(null, 0));
                                builder.create().show();
                                AppHelpers.recordThrowable(exc);
                            }
                        }
                    }
                    if (query != null) {
                        query.close();
                    }
                    break;
            }
            // Unregisters through the application context. The receiver must therefore have been
            // registered there, or unregisterReceiver throws IllegalArgumentException.
            context.getApplicationContext().unregisterReceiver(this);
        }
    }
}
