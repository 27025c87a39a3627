/*
 * Lists notes, stored as NachrichtAufgabe tasks, for one client. When the intent has
 * IN_PARAM_ALLGEMEINE_NOTIZEN, klient is cleared and -1 is used as the client id. The adapter
 * loads tasks by client id and listFilter, and menu entries change the filter and reload. New
 * notes (request 2001) and edits of a tapped row (request 2002) go through ChooseBemerkung, and
 * their results are saved through AppServices.logFilter as an AufgabeDao before the list reloads.
 * Pull to refresh syncs the current user's task folder. The speech-assistant observer is added in
 * onCreate and removed in onDestroy.
 */
package de.peltevia.vivendimobil.gui.notiz;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.sync.classes.SyncMode;
import de.peltevia.vivendimobil5.R;

import unnamed.AufgabeDao;
import unnamed.FilterDefaults;
import unnamed.FolderSyncRequest;
import unnamed.KlientNotizenAdapter;
import unnamed.AppContext;
import unnamed.NachrichtOrdnerDao;
import unnamed.SpeechAssistantResultObserver;
import unnamed.SwipeRefreshListFragment;

public class KlientNotizen extends SwipeRefreshListFragment {
	public static final int DEFAULT_VALUE = 0;
	public KlientNotizenAdapter notesAdapter = null;
	/**
	 * Passed to loadTasks; the menu sets it to 0, 1, 2, 3 or 999, and it starts at 3.
	 */
	public int listFilter = 3;

	public final SpeechAssistantResultObserver syncObserver = new SpeechAssistantResultObserver(this, 10);

	// --------------- basic methods -------------------- //

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.base_pull_to_refresh);

		// check if global (all tasks and all contacts) or just contact specific
		if (getIntent().hasExtra("IN_PARAM_ALLGEMEINE_NOTIZEN")) {
			// With klient null, every later step passes -1 as the client id.
			klient = null;
			setTitle(getString(R.string.notizen));
		} else {
			updateKlientTitle(getString(R.string.notizen), true);
		}

		// view state
		setRefreshEnabled(true);
		setupListeners();

		// go for data!
		onResumeList();

		// Paired with removeObserver in onDestroy.
		Global.speechAssistantManager.addObserver(syncObserver);

	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.klient_notiz_menu, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final void onResumeList () {
		getListView().setOnItemClickListener(this);
		super.onResumeList();

	}

	@Override
	public final void onDestroy() {
		Global.speechAssistantManager.removeObserver(syncObserver);
		super.onDestroy();
	}

	@Override
	public final void onActivityResultReceived (int request, int result, Intent data) {
		if (result == Activity.RESULT_OK) {
			// create new aufgabe for...
			if (request == 2001) {
				String text = data.getStringExtra("IN_PARAM_TEXT");
				// Without a task folder the entered text is not saved.
				if (AppServices.diaryFilter.hasAufgabenOrdner(this)) {
					AufgabeDao aufgabeDao = AppServices.logFilter;
					// General notes carry -1 as their client reference.
					NachrichtAufgabe neueAufgabe = new NachrichtAufgabe(text, klient != null ? klient.externalId : -1);
					aufgabeDao.saveAufgabe(neueAufgabe, true);
					onResumeList();
				}
			}
			// update existing aufgabe for...
			else if (request == 2002) {
				// A missing reference id (-1) skips the save, but the list is still reloaded
				// below.
				int refId = data.getIntExtra("IN_PARAM_REF_ID", -1);

				if (refId != -1) {
					AufgabeDao aufgabeDao = AppServices.logFilter;
					NachrichtAufgabe aufgabe = (NachrichtAufgabe) aufgabeDao.dao.findById(refId);
					if (aufgabe != null) {
						aufgabe.Inhalt = data.getStringExtra("IN_PARAM_TEXT");
						// The task is marked as modified before it is saved.
						aufgabe.setModified();
						aufgabeDao.saveAufgabe(aufgabe, true);
						onResumeList();
					}
				}
				onResumeList();
			} else if (request == 3425) {
				updateKlientTitle(getString(R.string.notizen), true);
				onResumeList();
			}
		}
	}

	// --------------- listener -------------------- //

	@Override
	public final boolean supportsSpeedDial() {
		// The add button is offered only while the tasks module flag is set.
		return AppContext.tasksModule.isFlagSet();
	}

	@Override
	public final String getFabDescription() {
		return getString(R.string.access_add_notiz);
	}

	@Override
	public final void onSpeedDialDetached() {
		// Opens an empty, editable note; the header names the client, or uses the "mine" text for
		// general notes.
		Intent intent = new Intent(this, ChooseBemerkung.class);
		String benutzerText;
		if (klient != null) {
			benutzerText = getString(R.string.klient_notiz_neu_header, klient.toNameVorname());
		} else {
			benutzerText = getString(R.string.klient_notiz_header_meine);
		}
		intent.putExtra("IN_PARAM_TYPE", 0);
		intent.putExtra("IN_PARAM_HEADER", benutzerText);
		intent.putExtra("IN_PARAM_READONLY", false);
		startActivityWithRequestCode(2001, intent);
	}

	@Override
	public final boolean handleMenuItem(int menuItemId) {
		// add note
		if (menuItemId == R.id.buttonAdd) {
			return true;
		}
		// Each entry sets listFilter and reloads through restoreListState.
		if (menuItemId == R.id.massnahmen_list_line_gone) {
			listFilter = 0;
			restoreListState();
			return true;
		} else if (menuItemId == R.id.massnahmen_list_line_1) {
			listFilter = 1;
			restoreListState();
			return true;
		} else if (menuItemId == R.id.massnahmen_list_line_2) {
			listFilter = 2;
			restoreListState();
			return true;
		} else if (menuItemId == R.id.massnahmen_list_line_3) {
			listFilter = 3;
			restoreListState();
			return true;
		} else if (menuItemId == R.id.massnahmen_list_line_alle) {
			listFilter = 999;
			restoreListState();
			return true;
		}
		// default
		return super.handleMenuItem(menuItemId);
	}

	@Override
	public final void onSingleItemClick(View view, int pos, long id) {
		selectPosition(pos, false);
		// Taps past the adapter's count are ignored.
		if (notesAdapter.getCount() > pos) {
			NachrichtAufgabe selectedTask = (NachrichtAufgabe) getListView().getItemAtPosition(pos);
			if (selectedTask != null) {
				Intent intent = new Intent(this, ChooseBemerkung.class);
				intent.putExtra("IN_PARAM_TYPE", 0);
				String benutzerText = "";
				// The header depends on the number of Bezug entries: with exactly one it shows
				// that client's name (or stays empty if the client is not found), with more it
				// uses the "various" text, and with none the "mine" text.
				if (selectedTask.Bezug.size() == 1) {
					Klient actPflegebed = AppServices.contactFilter.findByExtId(selectedTask.Bezug.get(0).iPflegebed);
					if (actPflegebed != null) {
						benutzerText = getString(R.string.klient_notiz_neu_header, actPflegebed.toNameVorname());
					}
				} else {
					if (selectedTask.Bezug.size() > 1) {
						benutzerText = getString(R.string.klient_notiz_header_verschiedene);
					}
					else {
						benutzerText = getString(R.string.klient_notiz_header_meine);
					}
				}
				intent.putExtra("IN_PARAM_HEADER", benutzerText);
				// The editor opens read-only when the tasks module flag is off or the task is
				// done.
				intent.putExtra("IN_PARAM_READONLY", !AppContext.tasksModule.isFlagSet() || selectedTask.Erledigt);
				intent.putExtra("IN_PARAM_REF_ID", selectedTask.externalId);
				intent.putExtra("IN_PARAM_TEXT", selectedTask.Inhalt);

				startActivityWithRequestCode(2002, intent);
			}
		}
	}

	// -------------- event handling ----------------- //

	@Override
	public final void restoreListState() {
		// init task
		if (notesAdapter == null) {
			notesAdapter = new KlientNotizenAdapter(this, R.layout.klient_notizen_item);
			notesAdapter.klientId = 0;
			notesAdapter.maxLines = 3;
			// The adapter is created once; later calls only reload it with the current client id
			// and filter.
			notesAdapter.loadTasks(klient != null ? klient.externalId : -1, listFilter);
			setListAdapter(notesAdapter);
		}
		// task filter changed
		else {
			notesAdapter.loadTasks(klient != null ? klient.externalId : -1, listFilter);
		}
	}

	@Override
	public final void onRefreshRequested(boolean syncdata) {
		NachrichtOrdnerDao ordnerDao = AppServices.diaryFilter;
		if (ordnerDao.hasAufgabenOrdner(this)) {
			// Syncs the current user's folder of type AUFGABE in UPDATE mode, and only when such a
			// folder exists.
			NachrichtOrdner taskFolder = ordnerDao.findByBenutzerAndTyp(AppServices.hashFilter.getCurrentBenutzer().externalId, NachrichtOrdner.NachrichtTyp.AUFGABE);
			startSync(new FolderSyncRequest(SyncLogTrigger.PULL_TO_REFRESH, taskFolder, SyncMode.UPDATE, false));
		}
	}

}
