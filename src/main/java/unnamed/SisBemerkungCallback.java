/*
 * Reacts to a segment update for one SIS question. In read-only mode it only shows a long toast.
 * Otherwise it opens ChooseHtmlBemerkung with the current text, the question header and the
 * client's name, under the config's externalId as the code.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SISDetail;
import de.peltevia.vivendimobil.data.classes.SISKonfig;
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil5.R;

public final class SisBemerkungCallback implements SegmentListener
{
    public final SisRiskFragment fragment;
    public final SISDetail sisDetail;
    public final SISKonfig sisKonfig;

    public SisBemerkungCallback( SisRiskFragment fragment,
                                 SISDetail sisDetail,
                                 SISKonfig sisKonfig )
    {
        this.fragment = fragment;
        this.sisDetail = sisDetail;
        this.sisKonfig = sisKonfig;
    }

    @Override
    public final void onUpdate( int type,
                                int size,
                                String content )
    {
        if( fragment.readOnly )
        {
            ( (BaseActivity)fragment.getActivity() ).showToast( Toast.LENGTH_LONG,
                                                                  fragment.getString( R.string.sis_lesemodus ) );
        }
        else
        {
            String s = "";
            // The client is looked up by fragment.klientIndex; if no client is found, both name
            // extras carry an empty string.
            Person p = AppServices.contactFilter.findByExtId( fragment.klientIndex );

            if( p != null )
                s = p.toVornameName();

            Intent i = new Intent( (BaseActivity)fragment.getActivity(), ChooseHtmlBemerkung.class );
            i.putExtra( "IN_PARAM_TEXT", sisDetail.sInhalt );
            i.putExtra( "IN_PARAM_TYPE", type );
            i.putExtra( "IN_PARAM_REPLACE_P", s );
            i.putExtra( "IN_PARAM_KLIENT", s );
            i.putExtra( "IN_PARAM_HEADER", sisKonfig.sFrage );
            // This is false here, because the read-only case takes the toast branch instead.
            i.putExtra( "IN_PARAM_READONLY", fragment.readOnly );
            i.putExtra( "IN_PARAM_MAX_LENGTH", size );
            i.putExtra( "IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material_SIS );
            // sisKonfig.externalId is passed as the code along with the intent, and type and size
            // reach the editor as IN_PARAM_TYPE and IN_PARAM_MAX_LENGTH.
            fragment.startActivityForCode( sisKonfig.externalId, i );
        }
    }
}
