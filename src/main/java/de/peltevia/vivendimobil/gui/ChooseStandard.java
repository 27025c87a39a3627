/*
 * Shows the standards catalog as a searchable list narrowed to one group chosen in a spinner, and
 * returns the picked standard to the caller. At start the spinner group comes from the catalog
 * root, then the group saved in the user settings, then the parent of the standard passed in the
 * intent, each later source overriding the earlier. restoreListState rebuilds the list for the
 * current group and keeps only readable standards that match the employee's qualification. A new
 * group picked through the spinner reloads the list and is saved as the new default, and the right
 * bottom button returns the selection and closes.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StandardParameter;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;
import java.util.List;

import unnamed.AccessRights;
import unnamed.AppServices;
import unnamed.AppContext;
import unnamed.SearchableListFragment;
import unnamed.StandardCatalog;
import unnamed.StandardListAdapter;

public class ChooseStandard extends SearchableListFragment
  {
    public static final int NO_ID = 0;
    public StandardListAdapter listAdapter = null;
    /**
     * Read from the intent in onCreate: 2 loads through collectAssignableStandards and any other
     * value through findAssignableStandards, and only 1 adds the property check that hides flagged
     * standards.
     */
    public int chooseListType = 1;

    public LabelSpinner filterSpinner;

    @Override
    public final DialogWhenLargeMode getDialogMode()
      {
      return DialogWhenLargeMode.Dialog;
      }

    @Override
    public final void initContent()
      {
      int selectedID = getIntent().getIntExtra( "IN_PARAM_STANDARD_ID", NO_ID );

      final StandardCatalog standardfilter = AppServices.standardCatalog;
      Standard parentGruppe = (Standard)standardfilter.rootStandard;
      // For example, with root group R, saved group 7 and a preselected standard whose parent is
      // 3, the spinner shows 3. Without that parent it shows 7, and if 7 is not found it shows R.
      int lastParentID = AppServices.userSettingsWriter.getIntSetting( NO_ID, UserSetting.UserSettingType.StandardKatalogLastGruppe );
      if( lastParentID != NO_ID )
        {
        Standard lastGruppe = (Standard)standardfilter.dao.findById( lastParentID );
        if( lastGruppe != null )
          {
          parentGruppe = lastGruppe;
          }
        }

      Standard standard = (Standard)standardfilter.dao.findById( selectedID );

      Standard parentStandard = null;
      // A standard with ParentId NO_ID, or an id that finds nothing, leaves the saved group in
      // place.
      if( standard != null && standard.ParentId != NO_ID )
        {
        parentStandard = (Standard)standardfilter.dao.findById( standard.ParentId );
        }

      if( parentStandard != null )
        {
        parentGruppe = parentStandard;
        }

      if( parentGruppe != null )
        {
        filterSpinner.setSelectedValue( parentGruppe.externalId, parentGruppe.Bezeichnung );
        }

      super.initContent();
      }

    @Override
    public final void handleActivityResult( final int requestCode, int resultCode, final Intent data )
      {
      // The spinner was given data type 41 in onCreate, so only results whose request code equals
      // it are taken as a new group, with the group's id and text in the reply.
      if( resultCode == Activity.RESULT_OK && requestCode == filterSpinner.dataType )
        {
        int newParamId = data.getIntExtra( "OUT_SELECTED_ELEMENT_INT", 0 );
        String newParamText = data.getStringExtra( "OUT_SELECTED_ELEMENT_TEXT" );

        filterSpinner.setSelectedValue( newParamId, newParamText );
        // Resets the activated row to none before the list is rebuilt for the new group.
        activatedPosition = -1;
        restoreListState();

        AppServices.userSettingsWriter.saveIntSetting( newParamId, UserSetting.UserSettingType.StandardKatalogLastGruppe );
        }

      // Every result is passed on to onActivityResult, whether it was handled here or not.
      onActivityResult( requestCode, resultCode, data );
      }

    @Override
    public void onClickBottomButtonRight( final View v )
      {
      // NO_ID means no row is selected, which only shows a warning toast.
      if( getSelectedId() != NO_ID )
        {
        final StandardCatalog standardCatalog = AppServices.standardCatalog;
        // The lookup uses the selected list id, but the caller gets the standard's externalId and
        // its toString text. If the lookup finds nothing, the screen stays open.
        Standard selectStandard = (Standard)standardCatalog.dao.findById( getSelectedId() );

        if( selectStandard != null )
          {
          final Intent intent = new Intent();
          intent.putExtra( "OUT_SELECTED_ELEMENT_INT", selectStandard.externalId );
          intent.putExtra( "OUT_SELECTED_ELEMENT_TEXT", selectStandard.toString() );

          setActivityResult( Activity.RESULT_OK, intent );
          finish();
          }
        }
      else
        {
        showToast( Toast.LENGTH_SHORT, getString( R.string.warning_no_standard ) );
        }
      }

    @Override
    public final void onCreate( Bundle savedInstanceState )
      {
      super.onCreate( savedInstanceState );

      onAttachedLayout( R.layout.base_list );
      initFilters();

      // Mode 1, which is also the default when the extra is absent, shows the cancel and choose
      // buttons; other modes skip this call.
      if( getIntent().getIntExtra( "IN_PARAM_MODE", 1 ) == 1 )
        {
        setBottomButtons( R.string.cancel, R.string.choose );
        }

      chooseListType = getIntent().getIntExtra( "IN_PARAM_CHOOSE_LIST_TYPE", 1 );

      filterSpinner = (LabelSpinner)findViewById( R.id.filter_spinner );
      filterSpinner.setDataType( 41 );
      filterSpinner.setLabelText( "" );
      filterSpinner.setOnShowChooseListActivity( this );

      getListView().setOnItemClickListener( this );

      setTitleOnly( getString( R.string.mainfrm_menu_standard ) );
      }

    @Override
    public final int getFilterBarLayout()
      {
      return R.layout.filterbar_single_spinner;
      }

    @Override
    public final void restoreListState()
      {
      final int fileGroupId = filterSpinner.getSelectedId();
      // The adapter is created on the first reload and reused afterwards, so each reload only
      // clears and refills its items.
      if( listAdapter == null )
        {
        listAdapter = new StandardListAdapter( this, this, R.layout.choose_leistung_item );
        setListAdapter( listAdapter );
        }
      StandardListAdapter itemAdapter = this.listAdapter;
      final int chooseListType = this.chooseListType;
      itemAdapter.items.clear();
      final List<Standard> foundItems;

      if( chooseListType == 2 )
        {
        foundItems = AppServices.standardCatalog.collectAssignableStandards( Integer.valueOf( fileGroupId ), false, null );
        }
      else
        {
        foundItems = AppServices.standardCatalog.findAssignableStandards( Integer.valueOf( fileGroupId ) );
        }

      for( final Standard item : foundItems )
        {
        // Standards with no Berechtigung pass; otherwise the read right for it must be exactly 1.
        if( item.Berechtigung != null
            && AccessRights.getRightsForAction( item.Berechtigung ).Read != 1 )
          {
          continue;
          }

        if( AppContext.employeeModule.hasQualifikation( item.QualifikationRang ) )
          {
          // skip standards whose linked object carries parameter 1 with value 1
          if( chooseListType == 1 )
            {
            final ObjectDB deleted = AppServices.standardCatalog.findStandardEigenschaft( item.externalId, 1508 );

            boolean dontShowItem = false;

            // A standard without that property, or whose parameter is missing or not 1, stays in
            // the list.
            if( deleted != null )
              {
              final StandardParameter parameter = StandardCatalog.findStandardParameter( deleted.externalId, 1 );
              if( parameter != null && parameter.IntValue == 1 )
                {
                dontShowItem = true;
                }
              }
            if( !dontShowItem )
              {
              itemAdapter.items.add( item );
              }
            }
          else
            {
            itemAdapter.items.add( item );
            }
          }
        }

      // Items are sorted by Standard's natural order before the adapter is told to refresh, and
      // only then does the base class restore its list state.
      Collections.sort( itemAdapter.items );
      itemAdapter.commitNewItem();

      super.restoreListState();
      }
    }
