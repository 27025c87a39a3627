/*
 * Handles the confirm button of a Material date picker for one Evaluierung. It turns the picked
 * instant into a MyDateTime; if that date is not after now, it stores it as the next evaluation
 * date on the linked EasyplanDomainElement or on the Evaluierung itself, then refreshes the client
 * list. A future date is rejected with an alert, and nothing is saved.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungen;
import de.peltevia.vivendimobil5.R;

import java.util.Calendar;

public final class MaterialDateSelectedListener implements MaterialPickerOnPositiveButtonClickListener
{
    public final KlientEvaluierungen klient;
    public final Evaluierung evaluierung;

    public MaterialDateSelectedListener( KlientEvaluierungen klient,
                                         Evaluierung evaluierung )
    {
        this.klient = klient;
        this.evaluierung = evaluierung;
    }

    @Override
    public final void onPositiveButtonClick( Object selection )
    {
        TextFormatUtils.getDateFormat();
        Calendar cal = Calendar.getInstance();
        // The selection is a Long of epoch milliseconds, and it is read through a Calendar in the
        // default time zone.
        cal.setTimeInMillis( ( (Long)selection ).longValue() );
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, hence the +1,
        // so a date picked in March becomes month 3.
        MyDateTime selectedDate = new MyDateTime( cal.get( 1 ), cal.get( 2 ) + 1, cal.get( 5 ) );

        if( MyDateTime.getCurrentDateTime().afterEqual( selectedDate ) )
        {
            if( this.evaluierung.isEasyPlanDomainElement() )
            {
                ThemenfeldSync sync = AppServices.myListFilter;
                Integer externalId = evaluierung.ReferenceId;
                // For domain elements, the date goes on the element found by ReferenceId. If no
                // element is found, nothing is saved, but the list is still refreshed below.
                EasyplanDomainElement el = (EasyplanDomainElement)sync.findByExtId( externalId );
                if( el != null )
                {
                    el.NaechsteEvaluierung = selectedDate;
                    el.setModified();
                    sync.saveElement( el, true );
                }
            }
            else
            {
                evaluierung.NaechsteEvaluierung = selectedDate;
                evaluierung.setModified();
                AppServices.evaluierungRepository.saveRecord( evaluierung, true );
            }

            this.klient.refreshList();
        }
        else
        {
            AlertDialog.Builder b = new AlertDialog.Builder( klient );
            b.setTitle( R.string.klient_evaluierungen_edit_date );
            b.setMessage( R.string.evaluierung_edit_change_next_date_error );
            b.setPositiveButton( R.string.ok, null );
            b.create().show();
        }

    }
}
