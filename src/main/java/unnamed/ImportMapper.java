/*
 * Maps one RxJava stream element according to kind. It either starts a picker job on the IO
 * scheduler, or runs an import handler and passes the handler along, or records a post result and
 * turns it into the task's result.
 */
package unnamed;

import de.peltevia.vivendimobil.assist.AssistNoVivendiUserException;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.SyncLog;
import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava Function whose target type depends on kind. It is a DatabaseScriptPicker for 0, the value
 * given to SyncImportHandler.process for 1, and a PostDataSyncTask otherwise.
 */
public final class ImportMapper implements Function {
	// Selects which mapping apply performs.
	public final int kind;
	public final Object target;

	public ImportMapper(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override // io.reactivex.functions.Function
	public final Object apply(Object obj) throws AssistNoVivendiUserException {
		int i = this.kind;
		Object obj2 = this.target;
		switch (i) {
			case 0:
				// Observable.create defers the work until subscription, and subscribeOn moves that
				// subscription onto the IO thread pool.
				return Observable.create(new MultiInterfaceDispatcher((DatabaseScriptPicker) obj2, (SyncRequest) obj, 7)).subscribeOn(Schedulers.io());
			case 1:
				((SyncImportHandler) obj).process(obj2);
				// The handler is returned unchanged, so later steps in the chain receive it after
				// process has run.
				return obj;
			default:
				final PostDataSyncTask postDataSyncTask = (PostDataSyncTask) obj2;
				final PostResult postResult = (PostResult) obj;
				// Stored before logging, so the task holds the result even if building the log
				// message fails.
				postDataSyncTask.storedObject = postResult;
				try {
					String str = "Mapping für SyncType \"" + postDataSyncTask.syncType.getName() + postResult.toString() + "\nisSuccess: " + postResult.isSuccess();
					PostElementResult[] postElementResultArr = postResult.Elements;
					StringBuilder sb = new StringBuilder();
					PostDataSyncTask.appendResultDetails(postElementResultArr, false, sb);
					AppServices.settingsFilter.logSync(SyncLog.SyncDirection.Senden, postDataSyncTask.syncType, ExportData.SyncState.EXPORT, postDataSyncTask.resultCount, str + ((Object) sb));
				} catch (OutOfMemoryError e) {
					System.gc();
					e.printStackTrace();
					AppServices.settingsFilter.logMessage("logMapping OOM");
				}
				SyncDao.writeSyncLog(postDataSyncTask, 4, postDataSyncTask.requestId, null);
				SyncDao.writeSyncLog(postDataSyncTask, 5, postDataSyncTask.requestId, null);
				return postDataSyncTask.createResult().handle(postResult);
		}
	}
}
