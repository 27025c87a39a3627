/*
 * Sends locally stored records of one sync type to the server. loadData logs the request under a
 * fresh id, gets a list of post Observables from buildPostTasks and runs them one after another
 * with concat on an IO thread, passing each response through ImportMapper to a
 * SyncCompletionObserver on the main thread. createObservable sends whatever pendingPostData holds
 * when it is called, so buildPostTasks sets that field before each call. In training mode nothing
 * is sent: only resultCount is set, and values read from the repository are deleted.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SyncLog;
import de.peltevia.vivendimobil.sync.VivendiRequestException;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public final class PostDataSyncTask extends SyncResult {
	public final MyDateTime filterTime;
	public boolean singleSend = false;
	public final SyncType syncType;
	/**
	 * Body for the next createObservable call; set by the Serializable constructor or per batch in
	 * buildPostTasks.
	 */
	public Object pendingPostData;
	/**
	 * In this class only the training-mode branches of buildPostTasks assign it; getResultCode
	 * returns it.
	 */
	public int resultCount = 0;
	public VivendiRequestException lastError = null;

	public PostDataSyncTask(SyncLogTrigger trigger, SyncType syncType, boolean fresh) {
		super(trigger);
		started = true;
		this.syncType = syncType;
		pendingPostData = null;

		if (fresh) {
			SyncSettingsHelper helper = AppContext.syncSettingsModule;
			helper.getClass();
			helper.getClass();
			int sendSyncMode = SyncSettingsHelper.getSendSyncMode();
			MyDateTime filterTime = MyDateTime.getCurrentDateTime();
			// getSendSyncMode is used as a minute count: with 15, filterTime is 15 minutes before
			// now, and it is passed to the repository when the data is built.
			filterTime.addMinutes(sendSyncMode * -1);
			this.filterTime = filterTime;
		} else {
			this.filterTime = null;
		}
	}

	/**
	 * Posts the given data as-is in one request, with no repository lookup and no filterTime.
	 */
	public PostDataSyncTask(SyncLogTrigger trigger, SyncType syncType, Serializable postData) {
		super(trigger);
		started = true;
		this.syncType = syncType;
		this.pendingPostData = postData;
		this.filterTime = null;
	}

	@Override
	public final SyncType createMetadata() {
		return this.syncType;
	}

	@Override
	public final void loadData() {
		// Log code 1 is written under the new requestId before the tasks are built and code 3
		// after, both with the same id.
		SyncDao.writeSyncLog(this, 1, this.requestId = UUID.randomUUID().toString(), null);
		setStatus(SyncState.SEND_DATA);

		SyncCompletionObserver observer = new SyncCompletionObserver(this);

		try {
			AppServices.settingsFilter.logMessage("Initialisiere Daten-Post");

			ArrayList<Observable> tasks = this.buildPostTasks();

			SyncDao.writeSyncLog(this, 3, this.requestId, null);

			// concat subscribes to each task only after the previous one completes, so requests go
			// out strictly in list order; an empty list simply completes.
			Observable.concat((Iterable) tasks)
					.map(new ImportMapper(this, 2))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(observer);
		} catch (IllegalArgumentException ex) {
			// An IllegalArgumentException while building tasks goes to the same observer, so a
			// build failure reaches the same onError path as a failed request.
			observer.onError(ex);
		}
	}

	public final ArrayList<Observable> buildPostTasks() {
		ArrayList<Observable> result = new ArrayList<>();

		AppContext.mobileDevicesModule.getClass();
		boolean isSchulungsModus = PflegeConfigHelper.isSchulungsmodus();

		// Data handed to the constructor yields one request, or none in training mode, where
		// resultCount becomes 1.
		if (this.pendingPostData != null) {
			if (isSchulungsModus) {
				this.resultCount = 1;
			} else {
				result.add(createObservable());
			}
		} else {
			Data values;
			boolean sendIndividually;
			boolean singleValue;

			final SyncType syncType = this.syncType;
			BaseDao repository = syncType.getRepository();
			Object postData = null;
			values = null;
			if (repository != null) {
				Data data = repository.buildSyncData(syncType, this.filterTime);
				postData = data;
				values = data;
			}

			// A missing repository, missing Values or an empty array all skip sending and fall to
			// the recording branch at the end.
			if (postData != null && values.Values != null && values.Values.length != 0) {
				// Training mode counts the values and deletes each by sync type and externalId
				// instead of posting.
				if (isSchulungsModus) {
					this.resultCount = values.Values.length;
					for (final ObjectDB value : values.Values) {
						AppServices.leistungFilter.deleteByTypeAndKey(syncType, value.externalId);
					}
				} else {
					// these sync types post only the first value instead of the whole data object
					switch (syncType.ordinal()) {
						// Cases test enum ordinals, so inserting or reordering SyncType constants
						// changes which types match here and in the next switch. Every ordinal
						// listed here also appears in the one-by-one group below.
						case 16:
						case 24:
						case 27:
						case 54:
						case 106:
						case 109:
						case 118:
						case 47:
						case 48:
						case 111:
						case 112:
							singleValue = true;
							break;
						default:
							singleValue = false;
							break;
					}

					// decides whether the values are posted one request at a time
					switch (syncType.ordinal()) {
						// These types are always sent together, whatever singleSend says; unlisted
						// types follow singleSend.
						case 4:
						case 14:
						case 25:
						case 28:
						case 69:
						case 97:
						case 98:
						case 99:
						case 100:
						case 108:
							sendIndividually = false;
							break;
						case 16:
						case 23:
						case 24:
						case 27:
						case 47:
						case 48:
						case 54:
						case 57:
						case 90:
						case 106:
						case 109:
						case 111:
						case 112:
						case 118:
							sendIndividually = true;
							break;
						default:
							sendIndividually = this.singleSend;
							break;
					}

					if (sendIndividually) {
						AppServices.settingsFilter.logMessage("SyncType ist Einzelversand");
						final List<ObjectDB> listData;
						List<ObjectDB> values2 = Arrays.asList(values.Values);
						// A mutable copy, since each batch is removed from it once it is queued.
						listData = new LinkedList<>(values2);

						ObjectDB[] vals;
						// Each pass removes its batch and resets ix: the first removal drops ix
						// from 0 to -1 and later removals leave it there, so ix++ returns it to 0
						// and the loop runs until listData is empty. If a pass finds no batch,
						// nothing is removed and ix advances instead.
						for (int ix = 0; ix < listData.size(); ix++) {
							switch (syncType.ordinal()) {
								case 30: {
									AppServices.einsatzDao.getClass();
									vals = null;
									if (!listData.isEmpty()) {
										// an ad-hoc group offer is sent together with all assignments of the same group
										List<ObjectDB> group = new ArrayList<>();
										Einsatz groupStart = null;
										// Scans in list order. Example: [A ad-hoc with
										// GruppierungsId 5, B not ad-hoc, C ad-hoc with
										// RefGruppenAngebotId 5] gives batch [A, C]; B is skipped
										// and sent alone in a later pass. An Einsatz without items
										// is added and ends the scan even after a group has
										// started.
										for (ObjectDB entry : listData) {
											if (!(entry instanceof Einsatz)) {
												continue;
											}
											Einsatz einsatz = (Einsatz) entry;
											List items = einsatz.getItems();
											EinsatzItem item = items.isEmpty() ? null : (EinsatzItem) items.get(0);
											if (item == null || !item.isAdhocGruppenangebot() && groupStart == null) {
												group.add(einsatz);
												break;
											}
											if (item.isAdhocGruppenangebot() && groupStart == null) {
												group.add(einsatz);
												groupStart = einsatz;
												continue;
											}
											if (item.isAdhocGruppenangebot() && groupStart != null
													&& item.RefGruppenAngebotId.intValue() == groupStart.GruppierungsId) {
												group.add(einsatz);
											}
										}
										if (!group.isEmpty()) {
											vals = group.toArray(new ObjectDB[group.size()]);
										}
									}
									break;
								}
								case 79: {
									AppServices.sitzungDao.getClass();
									vals = null;
									if (!listData.isEmpty()) {
										// a group session is sent together with all sessions of the same group counter
										List<ObjectDB> group = new ArrayList<>();
										Sitzung groupStart = null;
										// Same scan for sessions: the first non-group session is
										// sent alone; otherwise the first group session is joined
										// by later group sessions with an equal Gruppenzaehler.
										for (ObjectDB entry : listData) {
											if (!(entry instanceof Sitzung)) {
												continue;
											}
											Sitzung sitzung = (Sitzung) entry;
											if (!sitzung.isGruppenSitzung() && groupStart == null) {
												group.add(sitzung);
												break;
											}
											if (sitzung.isGruppenSitzung() && groupStart == null) {
												group.add(sitzung);
												groupStart = sitzung;
												continue;
											}
											if (sitzung.isGruppenSitzung() && groupStart != null
													&& sitzung.Gruppenzaehler.equals(groupStart.Gruppenzaehler)) {
												group.add(sitzung);
											}
										}
										if (!group.isEmpty()) {
											vals = group.toArray(new ObjectDB[group.size()]);
										}
									}
									break;
								}
								default: {
									// All other types send one record per request, the head of the
									// list.
									vals = (!listData.isEmpty()) ? new ObjectDB[]{listData.get(0)} : null;
									break;
								}
							}

							if (vals != null) {
								for (ObjectDB val : vals) {
									listData.remove(val);
									if (ix >= 0) {
										ix--;
									}
								}

							}

							Data postDataSingle = new Data();
							postDataSingle.Values = vals;
							// Single-value types post the record itself rather than a Data
							// wrapper; vals is never null for them, because they take the default
							// branch inside a non-empty list.
							this.pendingPostData = singleValue ? postDataSingle.Values[0] : postDataSingle;

							if (this.pendingPostData != null) {
								AppServices.settingsFilter.logMessage("PostData-Einzelversand: " + this.pendingPostData.toString());
							}

							// createObservable builds the request from the current
							// pendingPostData, so clearing the field afterwards leaves the built
							// task with its own batch.
							result.add(this.createObservable());
							this.pendingPostData = null;
							AppServices.settingsFilter.logMessage("PostData wurde genullt.");
						}
					} else {
						this.pendingPostData = singleValue ? values.Values[0] : postData;
						result.add(this.createObservable());
					}

					try {
						String debugText = "Setup Post-Daten für SyncType \"" + syncType.getName() + "\"\n\nPostData: ";
						// After the one-by-one path the field has been cleared, so the log shows
						// the null text; the task list is logged either way.
						if (this.pendingPostData != null) {
							debugText += pendingPostData.toString();
						} else {
							debugText += "PostData ist null";
						}

						debugText += "\nSyncTasks:\n";

						for (Observable t : result) {
							debugText += "\t" + t.toString() + "\n";
						}

						debugText += "\n\n";
						AppServices.settingsFilter.logSync(SyncLog.SyncDirection.Senden, this.syncType, ExportData.SyncState.EXPORT, -1, debugText);
					} catch (OutOfMemoryError err) {
						System.gc();
						err.printStackTrace();
						AppServices.settingsFilter.logMessage("logCompletion OOM");
					}
				}
			} else {
				// Each empty case is recorded as a throwable naming the sync type; no task is
				// added, so the returned list is empty.
				if (postData == null) {
					AppHelpers.recordThrowable(new Exception("Post ohne Daten - postData null - " + syncType.name()));
				} else if (values.Values == null) {
					AppHelpers.recordThrowable(new Exception("Post ohne Daten - postData.Values null - " + syncType.name()));
				}
				if (postData != null && values.Values != null && values.Values.length == 0) {
					AppServices.settingsFilter.logMessage("Quelle: " + this.trigger.toString() + "Post ohne Daten - Values length = 0 (" + syncType.name() + ")");
					AppHelpers.recordThrowable(new Exception("Quelle: " + this.trigger.toString() + " - Post ohne Daten - Values length = 0 - " + syncType.name()));
				}
			}
		}
		return result;
	}

	/**
	 * Writes each result's value, success flag, state, error type and both ids, then recurses into
	 * its Details with isDetailSection true, where every element is a PostElementResultDetail and
	 * its Type is printed as well. A null array appends Keine. The same builder is returned, also
	 * after an OutOfMemoryError.
	 */
	public static StringBuilder appendResultDetails(PostElementResult[] details, boolean isDetailSection, StringBuilder resultStr) {
		try {
			resultStr.append(isDetailSection ? "\nPostResultElementDetails:" : "\nPostResult-Elements:");
			if (details != null) {
				for (final PostElementResult detail : details) {
					if (isDetailSection) {
						PostElementResultDetail d2 = (PostElementResultDetail) detail;
						resultStr.append("\t Detail-Typ=").append(d2.Type).append("; ");
					}

					resultStr.append("\tValue=").append((detail.Value != null) ? detail.Value : "null")
							.append("; isSuccess=").append(detail.isSuccess())
							.append("; State=").append(detail.State)
							.append("; ErrorType=").append(detail.ErrorType)
							.append("; ext_id=").append(detail.ExternalId)
							.append("; srv_id=").append(detail.ServerId);

					if (detail.Details != null && detail.Details.size() > 0) {
						resultStr.append("\n --->PostResultDetails Below:\n");
						PostElementResultDetail[] details2 = detail.Details.toArray(new PostElementResultDetail[0]);
						StringBuilder detailStr = new StringBuilder();
						appendResultDetails(details2, true, detailStr);
						resultStr.append(detailStr);
					}
				}
				return resultStr;
			}
			resultStr.append(" Keine");
		} catch (OutOfMemoryError e) {
			System.gc();
			e.printStackTrace();
		}
		return resultStr;
	}

	@Override
	public final Observable createObservable() {
		// The client is built once and kept in the static secondaryRetrofit, so the timeout read
		// here applies to every later post until that field is reset.
		if (ApiClientFactory.secondaryRetrofit == null) {
			AppContext.syncSettingsModule.getClass();

			//------------ TIMEOUT ANPASSEN - START -----------------
			UserPreferenceStore userPrefs = Global.userPrefs;
			Context context = Global.context;
			userPrefs.getClass();
			// A stored 0 means unset and falls back to
			// Sync_VerbindungsTimeout, then to 30 if that is 0 too.
			int httpTimeout = context.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).getInt("NG_SyncTimeOut", 0);
			if (httpTimeout == 0) {
				httpTimeout = AppServices.deviceConfigs.getNum1(DeviceConfig.Sync_VerbindungsTimeout, 30);
			}
			//------------ TIMEOUT ANPASSEN - ENDE -----------------

			ApiClientFactory.secondaryRetrofit = ApiClientFactory.buildRetrofit(ApiClientFactory.createHttpClient(false, null, (httpTimeout != 0) ? httpTimeout : 30));
		}

		// Posts to the sync type's reference with pendingPostData as it stands at this moment.
		return ApiClientFactory.secondaryRetrofit.create(SyncApi.class).postResult(this.syncType.reference, this.pendingPostData);
	}

	@Override
	public final int getResultCode() {
		return this.resultCount;
	}

	@Override
	public final SyncImportHandler createResult() {
		String syncTypName = this.syncType.getName();
		AppServices.settingsFilter.logMessage(syncTypName + ": DatabaseTask wird erstellt.");
		// Logs the sync type name, then hands result handling to a new SyncResultCallback for this
		// task.
		return new SyncResultCallback(this, 0);
	}
}
