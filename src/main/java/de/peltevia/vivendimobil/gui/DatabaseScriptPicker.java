/*
 * Lets the user pick SQL script files with the system document picker, assigns each to one of five
 * app databases by the end of its file name, and imports them when confirmed. Picked files collect
 * as SyncRequest items in scriptAdapter.items, and bind removes them again. scriptsByName caches
 * one ScriptUpdateEntry per database script so the upgrade logic can find its target version. On
 * confirm the items run one after another through an RxJava chain, and importSqlScript streams
 * each file statement by statement inside a single transaction while reporting progress through
 * the emitter. When the chain completes, onConfirmImport fills empty secure values, switches the
 * sync configuration on and hands over to the inherited bottom-button handling.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil5.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.ImportMapper;
import unnamed.ScriptImportConsumer;
import unnamed.DispatchedAction;
import unnamed.SyncRequest;
import unnamed.MultiInterfaceDispatcher;
import unnamed.ScriptUpdateEntry;
import unnamed.TestScriptPickerAdapter;
import unnamed.CatalogDatabase;
import unnamed.VivendimobilDatabase;
import unnamed.BaseActivity;
import unnamed.UserSettingsDatabase;
import unnamed.DeviceConfigStore;
import unnamed.AppServices;
import unnamed.UserPreferenceStore;
import unnamed.VivendiFotoDatabase;
import unnamed.DateiablageDatabaseHelper;
import unnamed.ViewBinder;

public class DatabaseScriptPicker
  extends BaseActivity
  implements ViewBinder
  {
    public static final int NO_ID = 0;

    /**
     * Names are matched by suffix through matchesScriptName, so a file such as
     * backup_vivendimobil_foto.db.sql or vivendimobil_foto.sql maps to the photo database.
     */
    private final static String SCRIPT_NAME_KATALOG = "vivendimobil_katalog.db.sql";
    private final static String SCRIPT_NAME_DATEIABLAGE = "vivendimobil_dateiablage.db.sql";
    private final static String SCRIPT_NAME_FOTO = "vivendimobil_foto.db.sql";
    private final static String SCRIPT_NAME_USER_SETTINGS = "vivendimobil_user_settings.db.sql";
    private final static String SCRIPT_NAME_MAIN = "vivendimobil.db.sql";

    /**
     * Target schema versions. getScriptItem stores them in each entry, and upgradeDatabase
     * compares an entry's progress against them.
     */
    private final static int SCRIPT_VERSION_KATALOG = 24;
    private final static int SCRIPT_VERSION_DATEIABLAGE = 11;
    private final static int SCRIPT_VERSION_FOTO = 9;
    private final static int SCRIPT_VERSION_USER_SETTINGS = 6;
    private final static int SCRIPT_VERSION_MAIN = 381;

    /**
     * Kept so that onDestroy can stop a running import.
     */
    public Disposable importDisposable;

    public TestScriptPickerAdapter scriptAdapter;
    public LinearLayout scriptList = null;
    /**
     * Filled lazily by getScriptItem under the full script name, with at most one entry per
     * database; bind drops the entry of a removed file.
     */
    public final HashMap<String, ScriptUpdateEntry> scriptsByName = new HashMap<>();

    // ------------------------------------------------------------------------------------------------------------------------
    // -- Override methods ----------------------------------------------------------------------------------------------------
    // ------------------------------------------------------------------------------------------------------------------------

    @Override
    public final boolean isBottomButtonVisible()
      {
      return false;
      }

    @Override
    public final void initViews()
      {
      // The adapter is built once and reused. Setting this activity as its action listener routes
      // item removals to bind.
      if( scriptAdapter == null )
        {
        scriptAdapter = new TestScriptPickerAdapter( this, this, R.layout.test_script_picker_card_list_item, this.scriptList );
        scriptAdapter.actionListener = this;
        }

      View buttonAdd = findViewById( R.id.buttonAdd );
      if( buttonAdd != null )
        {
        buttonAdd.setPadding( 0, 0, 0, 100 );
        }

      setBottomButtons( R.string.cancel, R.string.test_database_script_import_confirm );
      super.initViews();
      }

    @Override
    public final void onCreate( Bundle savedInstanceState )
      {
      super.onCreate( savedInstanceState );

      onAttachedLayout( R.layout.test_database_script_picker );

      this.scriptList = findViewById( R.id.db_script_picker_script_list );
      // The picker card is hidden from the start.
      setViewVisibility( R.id.db_script_picker_card, View.GONE );
      }

    @Override
    public final void onDestroy()
      {
      super.onDestroy();

      // Disposing stops further callbacks from an import that is still running after the screen is
      // gone.
      if( importDisposable != null && !importDisposable.isDisposed() )
        {
        importDisposable.dispose();
        }
      }

    @Override
    public final void onSpeedDialDetached()
      {
      // Opens the system picker for one or more openable documents of any type; the result arrives
      // in handleActivityResult.
      Intent intent = new Intent( Intent.ACTION_OPEN_DOCUMENT );
      intent.putExtra( Intent.EXTRA_ALLOW_MULTIPLE, true );
      intent.addCategory( Intent.CATEGORY_OPENABLE );
      intent.setType( "*/*" );
      try
        {
        startActivityWithRequestCode( 1001, intent );
        }
      catch( ActivityNotFoundException ex )
        {
        // If no app handles the picker, only a toast is shown.
        Toast.makeText( this, this.getString( R.string.dateiablage_warn_no_file_manager ), Toast.LENGTH_SHORT ).show();
        }
      }

    @Override
    public final void handleActivityResult( int requestCode, int resultCode, Intent data )
      {
      if( resultCode == Activity.RESULT_OK )
        {
        // A multi-selection arrives as ClipData, while a single pick may come only through
        // getData, which the else branch handles.
        if( data.getClipData() != null )
          {
          ClipData clipData = data.getClipData();
          for( int i = 0; i < clipData.getItemCount(); i++ )
            {
            Uri fileUri = clipData.getItemAt( i ).getUri();

            final String fileName = getFileName( fileUri );
            // A file name that matches none of the five scripts gets a null database, and the
            // request is still listed.
            scriptAdapter.items.add( new SyncRequest( fileUri, fileName, getDatabaseFor( fileName ) ) );
            scriptAdapter.commitNewItem();
            }

          if( scriptAdapter.items.size() > 0 )
            {
            setViewVisibility( android.R.id.empty, View.GONE );
            }
          }
        else
          {
          // A null URI adds nothing and leaves the empty view as it is.
          Uri fileUri = data.getData();
          if( fileUri != null )
            {
            final String fileName = getFileName( fileUri );
            scriptAdapter.items.add( new SyncRequest( fileUri, fileName, getDatabaseFor( fileName ) ) );
            scriptAdapter.commitNewItem();

            setViewVisibility( android.R.id.empty, View.GONE );
            }
          }
        }

      // Every result is forwarded, whatever its request code.
      onActivityResult( requestCode, resultCode, data );
      }

    @Override
    public void onClickBottomButtonRight( View v )
      {
      // concatMap starts the next file only after the previous file's inner observable completes,
      // so scripts import in list order and never in parallel. Results arrive on the main thread:
      // the first consumer gets each emitted request, the second gets an error, and the action
      // runs once all files are done, with the pressed button passed along.
      importDisposable = Observable.fromIterable( scriptAdapter.items )
                                   .concatMap( new ImportMapper( this, 0 ) )
                                   .observeOn( AndroidSchedulers.mainThread() )
                                   .subscribe(
                                     new ScriptImportConsumer( this, 0 ),
                                     new ScriptImportConsumer( this, 1 ),
                                     new DispatchedAction( this, v, 0 ) );
      }

    @Override
    public final void bind( View view, Object data )
      {
      // Removes every listed request whose name equals the tapped one, so duplicates of a file go
      // together. It also forgets the cached ScriptUpdateEntry, so the entry is rebuilt if the
      // file is added again.
      SyncRequest entry = (SyncRequest)data;
      scriptsByName.remove( entry.name );

      // keep every script except the removed one
      MyArrayList<SyncRequest> remaining = new MyArrayList<>();
      for( SyncRequest item : (MyArrayList<SyncRequest>)scriptAdapter.items )
        {
        if( !item.name.equals( entry.name ) )
          {
          remaining.add( item );
          }
        }
      scriptAdapter.items.clear();
      scriptAdapter.items.addAll( remaining );
      // When the last item goes, the empty view is shown again before the list refreshes.
      if( scriptAdapter.items.size() == 0 )
        {
        scriptAdapter.picker.setViewVisibility( android.R.id.empty, View.VISIBLE );
        }
      scriptAdapter.commitNewItem();
      }


    // ------------------------------------------------------------------------------------------------------------------------
    // -- Local interface -----------------------------------------------------------------------------------------------------
    // ------------------------------------------------------------------------------------------------------------------------

    public final String getFileName( Uri uri )
      {
      String result = null;
      // For content URIs the provider's display name is used. For other schemes, or when the query
      // returns no row, the last path segment is taken, so /docs/vivendimobil.db.sql gives
      // vivendimobil.db.sql.
      if( uri.getScheme().equals( "content" ) )
        {
        Cursor cursor = getContentResolver().query( uri, null, null, null, null );
        if( cursor != null )
          {
          try
            {
            if( cursor.moveToFirst() )
              {
              int columnIndex = cursor.getColumnIndex( OpenableColumns.DISPLAY_NAME );
              result = cursor.getString( columnIndex );
              }
            }
          finally
            {
            cursor.close();
            }
          }
        }
      if( result == null )
        {
        result = uri.getPath();
        int cut = result.lastIndexOf( '/' );
        if( cut != -1 )
          {
          result = result.substring( cut + 1 );
          }
        }
      return result;
      }

    public static boolean matchesScriptName( String fileName, String expectedName )
      {
      // Accepts the full name or the same name without .db. For vivendimobil_katalog.db.sql, names
      // ending in katalog.db.sql and in katalog.sql both match.
      return fileName.endsWith( expectedName ) || fileName.endsWith( expectedName.replace( ".db.sql", ".sql" ) );
      }

    public static SQLiteDatabase getDatabaseFor( String fileName )
      {
      SQLiteDatabase result = null;
      // The checks run in a fixed order and the first match wins; if nothing matches, the result
      // is null.
      if( matchesScriptName( fileName, SCRIPT_NAME_MAIN ) )
        {
        result = VivendimobilDatabase.getInstance().getDatabase();
        }
      else if( matchesScriptName( fileName, SCRIPT_NAME_KATALOG ) )
        {
        result = CatalogDatabase.getInstance().getDatabase();
        }
      else if( matchesScriptName( fileName, SCRIPT_NAME_DATEIABLAGE ) )
        {
        result = DateiablageDatabaseHelper.getInstance().getDatabase();
        }
      else if( matchesScriptName( fileName, SCRIPT_NAME_FOTO ) )
        {
        result = VivendiFotoDatabase.getInstance().getDatabase();
        }
      else if( matchesScriptName( fileName, SCRIPT_NAME_USER_SETTINGS ) )
        {
        result = UserSettingsDatabase.getInstance().getDatabase();
        }

      return result;
      }

    /**
     * Returns the cached entry for the matching database, creating it on first use with its
     * display string, script name, target version and database helper. An unmatched name returns
     * null and creates nothing.
     */
    public final ScriptUpdateEntry getScriptItem( String fileName )
      {
      ScriptUpdateEntry result = null;

      if( matchesScriptName( fileName, SCRIPT_NAME_MAIN ) )
        {
        if( !this.scriptsByName.containsKey( SCRIPT_NAME_MAIN ) )
          {
          this.scriptsByName.put(
            SCRIPT_NAME_MAIN,
            new ScriptUpdateEntry( this,
                this.getString( R.string.database_script_main ),
                SCRIPT_NAME_MAIN,
                SCRIPT_VERSION_MAIN,
                VivendimobilDatabase.getInstance()
              )
          );
          }

        result = this.scriptsByName.get( SCRIPT_NAME_MAIN );
        }
      else if( matchesScriptName( fileName, SCRIPT_NAME_KATALOG ) )
        {
        if( !this.scriptsByName.containsKey( SCRIPT_NAME_KATALOG ) )
          {
          this.scriptsByName.put(
            SCRIPT_NAME_KATALOG,
            new ScriptUpdateEntry( this,
                this.getString( R.string.database_script_katalog ),
                SCRIPT_NAME_KATALOG,
                SCRIPT_VERSION_KATALOG,
                CatalogDatabase.getInstance()
              )
          );
          }

        result = this.scriptsByName.get( SCRIPT_NAME_KATALOG );
        }
      else if( matchesScriptName( fileName, SCRIPT_NAME_DATEIABLAGE ) )
        {
        if( !this.scriptsByName.containsKey( SCRIPT_NAME_DATEIABLAGE ) )
          {
          this.scriptsByName.put(
            SCRIPT_NAME_DATEIABLAGE,
            new ScriptUpdateEntry( this,
                this.getString( R.string.database_script_dateiablage ),
                SCRIPT_NAME_DATEIABLAGE,
                SCRIPT_VERSION_DATEIABLAGE,
                DateiablageDatabaseHelper.getInstance()
              )
          );
          }

        result = this.scriptsByName.get( SCRIPT_NAME_DATEIABLAGE );
        }
      else if( matchesScriptName( fileName, SCRIPT_NAME_FOTO ) )
        {
        if( !this.scriptsByName.containsKey( SCRIPT_NAME_FOTO ) )
          {
          this.scriptsByName.put(
            SCRIPT_NAME_FOTO,
            new ScriptUpdateEntry( this,
                this.getString( R.string.database_script_foto ),
                SCRIPT_NAME_FOTO,
                SCRIPT_VERSION_FOTO,
                VivendiFotoDatabase.getInstance()
              )
          );
          }

        result = this.scriptsByName.get( SCRIPT_NAME_FOTO );
        }
      else if( matchesScriptName( fileName, SCRIPT_NAME_USER_SETTINGS ) )
        {
        if( !this.scriptsByName.containsKey( SCRIPT_NAME_USER_SETTINGS ) )
          {
          this.scriptsByName.put(
            SCRIPT_NAME_USER_SETTINGS,
            new ScriptUpdateEntry( this,
                this.getString( R.string.database_script_user_settings ),
                SCRIPT_NAME_USER_SETTINGS,
                SCRIPT_VERSION_USER_SETTINGS,
                UserSettingsDatabase.getInstance()
              )
          );
          }

        result = this.scriptsByName.get( SCRIPT_NAME_USER_SETTINGS );
        }

      return result;
      }

    public final void upgradeDatabase( String fileName )
      {
      // An unmatched file name yields no entry and no upgrade, and an entry without a listener is
      // skipped as well.
      ScriptUpdateEntry entry = getScriptItem( fileName );
      if( entry != null )
        {
        if( entry.listener != null )
          {
          // Pairs the entry's progress with the target version chosen by its script name, or -1
          // for an unknown name.
          final Pair<Integer, Integer> param = new Pair<>(
            entry.progress,
            entry.scriptName.equals( SCRIPT_NAME_KATALOG ) ? SCRIPT_VERSION_KATALOG
                                                           : entry.scriptName.equals( SCRIPT_NAME_DATEIABLAGE ) ? SCRIPT_VERSION_DATEIABLAGE
                                                                                                                : entry.scriptName.equals( SCRIPT_NAME_FOTO ) ? SCRIPT_VERSION_FOTO
                                                                                                                                                              : entry.scriptName.equals( SCRIPT_NAME_MAIN ) ? SCRIPT_VERSION_MAIN
                                                                                                                                                                                                            : entry.scriptName.equals( SCRIPT_NAME_USER_SETTINGS ) ? SCRIPT_VERSION_USER_SETTINGS
                                                                                                                                                                                                                                                                   : -1
          );
          // An upgrade runs only when progress is below the target, for example progress 20
          // against target 24; an equal or higher value does nothing.
          if( param.first < param.second )
            {
            int oldVersion = param.first;
            int newVersion = param.second;
            // createdTables is reset to a fresh list before any attempt.
            entry.listener.createdTables = new ArrayList<>();
            boolean error = true;
            SQLException failure = null;
            // on failure retry the upgrade starting one version later
            while( error )
              {
              // Each failed attempt moves the start up by one until it reaches the target. For
              // example, progress 20 and target 24 tries from 20, 21, 22 and 23, then gives up
              // with the last error.
              if( oldVersion < newVersion )
                {
                try
                  {
                  entry.listener.onUpgrade( entry.listener.getDatabase(), oldVersion, newVersion );
                  error = false;
                  }
                catch( SQLException e )
                  {
                  e.printStackTrace();
                  failure = e;
                  oldVersion++;
                  }
                }
              else
                {
                // every start failed: the import reports the last error
                throw failure;
                }
              }
            }
          }
        }
      }

    /**
     * Reads the file through its descriptor, and the stream closes with the try block.
     * dispatcher.first must be the emitter and dispatcher.second the request that carries the
     * progress.
     */
    public static void importSqlScript( ParcelFileDescriptor parcelFileDescriptor
      , SQLiteDatabase database, MultiInterfaceDispatcher dispatcher )
      {
      // The whole file runs in one transaction. A failing statement is logged and ends the import,
      // rolling back the whole file. An IOException skips setTransactionSuccessful, so endTransaction
      // rolls everything back before the error is logged.
      try(InputStream stream = new FileInputStream( parcelFileDescriptor.getFileDescriptor() ))
        {
        // getStatSize can be negative when the size is unknown, and the fileSize > 0 check then
        // skips progress reporting.
        long fileSize = parcelFileDescriptor.getStatSize();
        BufferedReader reader = new BufferedReader( new InputStreamReader( stream ) );
        StringBuilder currentStatement = new StringBuilder();
        boolean insideQuotes = false; // für Strings

        long totalChars = 0;
        database.beginTransaction();

        try
          {
          int read;

          while( ( read = reader.read() ) != -1 )
            {
            char ch = (char)read;
            // Each character is kept together with the terminating semicolon. Text after the last
            // semicolon outside quotes is never executed, so each statement must end with one.
            currentStatement.append( ch );
            totalChars++;

            // Start/Ende von Strings tracken
            if( ch == '\'' )
              {
              // Every apostrophe flips the state, so a doubled '' inside a string flips twice and
              // leaves the string open. For example, 'it''s' is closed only by its last
              // apostrophe.
              insideQuotes = !insideQuotes;
              }

            // Statement abschließen nur wenn nicht in String
            if( !insideQuotes && ch == ';' )
              {
              String statement = currentStatement.toString().trim();

              if( !statement.isEmpty() )
                {
                try
                  {
                  database.execSQL( statement );
                  }
                catch( Exception e )
                  {
                  Log.e( "SQL_IMPORT", "Fehler bei Statement:\n" + statement, e );
                  throw e;
                  }
                }

              currentStatement = new StringBuilder();
              }

            // Fortschritt (alle 2%)
            if( fileSize > 0 && totalChars % Math.max( 1, fileSize / 50 ) == 0 )
              {
              int progress = (int)( ( totalChars * 100 ) / fileSize );
              ObservableEmitter<SyncRequest> listener = (ObservableEmitter<SyncRequest>)dispatcher.first;
              SyncRequest pendingRequest = (SyncRequest)dispatcher.second;
              if( !listener.isDisposed() )
                {
                // The percentage is stored in the request's attempts field, and the same request
                // object is emitted again.
                pendingRequest.attempts = progress;
                listener.onNext( pendingRequest );
                }
              }

            }

          // Reached only after the last character has been read without an exception.
          database.setTransactionSuccessful();
          }
        finally
          {
          database.endTransaction();
          }
        }
      catch( IOException e )
        {
        Log.e( "SQL_IMPORT", "Fehler beim Lesen der Datei", e );
        // Wrapped as an unchecked exception so the read failure still reaches the caller.
        throw new RuntimeException( e );
        }
      catch( Exception e )
        {
        throw e;
        }
      }

    public static void onConfirmImport( DatabaseScriptPicker dbPicker, View v )
      {
      // Runs once the whole import chain has completed, and the success message is shown first.
      Toast.makeText( dbPicker, "Alle Skripte erfolgreich importiert!", Toast.LENGTH_LONG ).show();

      // A default is written only while a value is empty, so existing values are kept.
      if( TextUtils.isEmpty( UserPreferenceStore.getSecureValue( "DBPWD" ) ) )
        {
        UserPreferenceStore.putSecureValue( "DBPWD", "1234" );
        }
      if( TextUtils.isEmpty( UserPreferenceStore.getSecureValue( "SyncPWD" ) ) )
        {
        UserPreferenceStore.putSecureValue( "SyncPWD", "1234" );
        }

      DeviceConfigStore deviceConfigStore = AppServices.deviceConfigStore;
      // The sync option's device configuration is activated and saved only when it exists and is
      // not already active.
      DeviceConfig config = deviceConfigStore.getConfig(
                                         DeviceConfigStore.optionTypeForMenuAction( R.id.mainfrm_action_options_sync )
                                       );
      if( config != null )
        {
        if( config.Aktiv != 1 )
          {
          config.Aktiv = 1;
          deviceConfigStore.saveRecord( config, true );
          }
        }

      // The device configuration is applied before the inherited bottom-button handling runs.
      BaseActivity.applyDeviceConfig( dbPicker );

      dbPicker.superOnClickBottomButtonRight( v );
      }

    // gives the static confirmation callback access to the inherited bottom button handling
    private void superOnClickBottomButtonRight( View v )
      {
      super.onClickBottomButtonRight( v );
      }
  }
