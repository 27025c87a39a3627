/*
 * List screen of release notes read from a JSON file whose path comes from the intent, with a
 * spinner filter and a menu reload. restoreListState builds a fresh adapter, parses the file with
 * Gson, keeps only entries of one module and adds them as rows using the spinner's filter mode. On
 * that load, if the list is empty or its first item's version number differs from a fixed string,
 * it starts a download through UpdateDownloadHelper. downloadDocumentation clears autoUpdate
 * first, so the automatic download happens at most once per instance. Picking a different filter
 * in the choose list rebuilds the list.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.sync.classes.ReleaseDokumentation;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil.sync.json.GsonAdapters;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppHelpers;
import unnamed.MultiActionListener;
import unnamed.ReleaseDokumentationAdapter;
import unnamed.SearchableListFragment;
import unnamed.TaskHandler;
import unnamed.UpdateDownloadHelper;

/**
 * Activity for showing the release documentation of Vivendi Mobil, with a filter and a reload
 * from the server.
 */
public class ReleaseDokumentationList extends SearchableListFragment
{
	public ReleaseDokumentationAdapter adapter = null;
	public LabelSpinner filterSpinner = null;
	/**
	 * Entries with ids 0, 1 and 2 back the filter choices; id 0 is also the start value that
	 * initContent gives the spinner.
	 */
	public final MyArrayList filterItems = new MyArrayList<StringValue>();

	/**
	 * Cleared by downloadDocumentation, so later list rebuilds do not start another automatic
	 * download.
	 */
	public boolean autoUpdate = true;

	@Override
	public final boolean hasSwipeLayout()
	{
		return false;
	}

	public final void downloadDocumentation()
	{
		// Cleared even when there is no connection, so the automatic check is not retried.
		autoUpdate = false;

		// Without a connection no download starts and the refresh indicator is not turned on.
		if (MyActivityUIHelper.checkConnection(this, true))
		{
			setRefreshing(true);

			VivendiUpdate update = new VivendiUpdate();
			update.DownloadUrl = "https://downloads.example/releasedoku/releasedoku.json";
			update.FileName = "releasedoku.json";
			// The destination is a file URI in the update directory under the same file name.
			update.DestionationUrl = "file://" + AppHelpers.getUpdateDirPath() + update.FileName;
			update.UpdateName = getString(R.string.release_doku);

			// The download runs asynchronously, and the TaskHandler receives both the update and
			// this activity.
			UpdateDownloadHelper.startUpdateDownload(this, update, new TaskHandler(6, update, this));
		}
	}

	@Override
	public final void initContent()
	{
		filterSpinner = (LabelSpinner)findViewById(R.id.filter_spinner);
		// The data type 1000 is how onActivityResultReceived recognises this spinner's result.
		filterSpinner.setDataType(1000);
		filterSpinner.setLabelText("Filter");
		filterSpinner.setOnShowChooseListActivity(new MultiActionListener(this, 15));
		// Starts on id 0, matching the first filter item.
		filterSpinner.setSelectedValue(0, "Alle");

		restoreListState();
	}

	@Override
	public final void onActivityResultReceived(int dataType, int resultCode, Intent intent)
	{
		// Only an OK result for this spinner's data type is handled here, but every result is
		// still passed on to onActivityResult.
		if (resultCode == RESULT_OK && dataType == filterSpinner.dataType.intValue())
		{
			int selectedFilter = intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String selectedValue = intent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

			// The activated row is cleared before a possible rebuild, so it cannot point into the
			// old list.
			activatedPosition = ListView.INVALID_POSITION;
			// The list is rebuilt only when the id changes; choosing the current filter again
			// keeps it as it is.
			if (filterSpinner.getSelectedId() != selectedFilter)
			{
				filterSpinner.setSelectedValue(selectedFilter, selectedValue);
				restoreListState();
			}
		}
		onActivityResult(dataType, resultCode, intent);
	}	

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.base_pull_to_refresh_pinned_section_list);

		setTitleOnly(getString(R.string.release_doku));
		setRefreshEnabled(false);

		setupListeners();

		filterItems.add(new StringValue("Alle", 0));
		filterItems.add(new StringValue("Anforderungen", 1));
		filterItems.add(new StringValue("Supporte", 2));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.release_dokumentation_list_menu, menu);
		return true;
	}

	@Override
	public final void restoreListState()
	{
		// A new adapter is made on every call, and the 0 set next is overwritten at once by the
		// spinner's current id.
		adapter = new ReleaseDokumentationAdapter(this, R.layout.choose_list_tv);
		adapter.items = new MyArrayList<>();
		adapter.filterMode = 0;
		adapter.filterMode = filterSpinner.getSelectedId();

		// The intent extra is used as the path of the JSON file to read.
		final File source = new File(getIntent().getStringExtra("IN_PARAM_RELEASEDOKUMENTATION_INDEX"));
		// The file is parsed only if it exists; otherwise the rows come from whatever itemList
		// already holds.
		if (source.exists() && adapter.items.size() == 0)
		{
			ArrayList<ReleaseDokumentation> objects = null;
			String path = source.toString();
			Gson gson = new GsonBuilder()
					.registerTypeAdapter(MyDateTime.class, GsonAdapters.dateTimeSerializer)
					.registerTypeAdapter(MyDateTime.class, GsonAdapters.dateTimeDeserializer)
					.registerTypeAdapter(MyDateTimeSeconds.class, GsonAdapters.dateTimeSecondsSerializer)
					.registerTypeAdapter(MyDateTimeSeconds.class, GsonAdapters.dateTimeSecondsDeserializer)
					.create();

			// The three readers are closed by try-with-resources, and any read or parse error is
			// printed and leaves objects null.
			try (InputStream inputStream = new FileInputStream(path);
				Reader reader = new InputStreamReader(inputStream, "ISO-8859-1");	// the file is read as ISO-8859-1
				JsonReader json = new JsonReader(reader))
			{
				// The anonymous TypeToken keeps the generic element type so Gson builds
				// ReleaseDokumentation objects, while MyDateTime fields use the adapters
				// registered above.
				objects = gson.fromJson(json, new TypeToken<ArrayList<ReleaseDokumentation>>() {}.getType());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			if (objects != null)
			{
				// itemList is cleared only after a successful parse, so a failed read keeps the
				// previous entries.
				adapter.itemList.clear();

				// nur Einträge von Vivendi Mobil übernehmen ...
				for (ReleaseDokumentation item : objects)
					if (item.modul.equals("Vivendi Mobil"))
						adapter.itemList.add(item);
			}
		}

		// The section layout is registered before the item layout, and addRows then fills the
		// adapter from itemList.
		adapter.layoutIds.clear();
		adapter.addLayout(R.layout.uebergabebuch_section_item);
		adapter.addLayout(R.layout.release_dokumentaion_liste_item);
		adapter.clearItems();
		adapter.addRows(adapter.itemList, false);
		setListAdapter(adapter);

		// For example, an empty list, or a first item whose versionsnr differs from the fixed
		// string, starts a download, which in turn sets autoUpdate to false.
		if (autoUpdate)
		{
			// Versionsnummer aus den Release Items lesen ...
			String filterVersion = "26.9.2";
			Iterator iterator = adapter.items.iterator();
			boolean newVersion = !iterator.hasNext() || !((ReleaseDokumentation)iterator.next()).versionsnr.equals(filterVersion);

			if (newVersion)
				downloadDocumentation();
		}
	}

	@Override
	public final int getFilterBarLayout()
	{
		return R.layout.filterbar_single_spinner; 
	}

	@Override
	public final boolean handleMenuItem(int id)
	{
		// The reload item downloads whatever the value of autoUpdate.
		if (id == R.id.release_dokumentation_list_reload)
		{
			downloadDocumentation();
			return true;
		}
		return super.handleMenuItem(id);
	}
}
