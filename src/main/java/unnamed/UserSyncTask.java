/*
 * Replaces the locally stored ChatBenutzer list with a downloaded array. It clears the table and
 * inserts every entry inside one transaction, then logs a completed load with the entry count and
 * reports the items through countItems. A null or empty array does nothing, so the existing table
 * stays untouched and no log is written.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.SyncLog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

public final class UserSyncTask extends SyncImportHandler
{
	@Override
	public final void process(Object object)
	{
		ChatBenutzer[] chatBenutzer = (ChatBenutzer[]) object;
		if(chatBenutzer != null && chatBenutzer.length > 0)
		{
			BaseDao chatBenutzerRepository = AppServices.chatBenutzerDao;
			// Throws NullPointerException here, before any transaction starts, if the repository
			// is null.
			chatBenutzerRepository.getClass();
			// The clear and inserts run inside one transaction committed by PathAndRequestHelpers,
			// so they are written together. The table is cleared through DaoHolderMain while rows
			// are inserted through the AppServices repository.
			VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
			DaoHolderMain.chatBenutzerDao.clearTable();
			for(ChatBenutzer c : chatBenutzer)
				chatBenutzerRepository.insertLocal(c);
			PathAndRequestHelpers.commitTransaction();
			int anzahl = chatBenutzer.length;
			// The logged count is the array length, for example 3 for three users, and the message
			// is empty.
			AppServices.settingsFilter.logSync(SyncLog.SyncDirection.Laden, SyncType.Benutzer, ExportData.SyncState.READY, anzahl, "");
			countItems(chatBenutzer);
		}
	}
}
