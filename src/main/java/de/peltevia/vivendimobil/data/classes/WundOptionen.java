/*
 * Wound-documentation settings. Each is looked up by option type from AppServices.tourFilter, and
 * these lookups happen only in the constructor. The getters then answer from the stored Option
 * objects. On/off flags read the enabled field, while the editing horizon and the unit read mode.
 * A missing option, or a null mode, counts as off or as the default value. A new instance is
 * needed to look the options up again.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.OptionRepository;
import unnamed.PathAndStringHelpers;

public class WundOptionen
{
    /**
     * Returned by getEditingHorizon when no horizon is set, and treated as off by
     * isTimedEditingEnabled.
     */
    public static final int VALUE_TIMED_EDITING_DEACTIVATED = -1;

    private Option m_EditingHorizon;
    private Option m_Unit;
    private Option m_EnableEntryWidthLength;
    private Option m_IsWidthAndLengthMandatory;
    private Option m_IsDepthMandatory;
    private Option m_IsAreaMandatory;
    private Option m_IsWoundCommentMandatory;
    private Option m_IsWoundDataCommentMandatory;
    private Option m_EnableCopyFromPrevious;
    private Option m_EnableSchmerzprotokollEntry;
    private Option m_EnableAutoBericht;
    private Option m_EnableMobilPreview;


    /**
     * AppServices.tourFilter must be set before construction, because a null repository throws
     * NullPointerException on the first lookup.
     */
    public WundOptionen()
    {
        OptionRepository tourFilter = AppServices.tourFilter;

        m_EditingHorizon = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_DAYS_CHANGE );
        m_Unit = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_UNIT );
        m_EnableEntryWidthLength = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_WIDTH_LENGTH );
        m_IsWidthAndLengthMandatory = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_REQUIRED_FIELD_WIDTH_LENGTH );
        m_IsDepthMandatory = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_REQUIRED_FIELD_DEPTH );
        m_IsAreaMandatory = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_REQUIRED_FIELD_AREA );
        m_IsWoundCommentMandatory = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_REQUIRED_FIELD_COMMENT );
        m_IsWoundDataCommentMandatory = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_REQUIRED_FIELD_WOUNDDATA_COMMENT );
        m_EnableCopyFromPrevious = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_COPY_FROM_LAST );
        m_EnableSchmerzprotokollEntry = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_SCHMERZPROTOKOLL_ERFASSEN );
        m_EnableAutoBericht = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_AUTOMATISCHER_WUNDBERICHT );
        m_EnableMobilPreview = tourFilter.findOptionByType( Option.OptionType.WUNDDOKU_VORSCHAU_MOBIL );

    }


    /**
     * Unboxes mode when present and otherwise returns -1. A stored mode of -1 therefore looks the
     * same as no option.
     */
    public int getEditingHorizon()
    {
        if( m_EditingHorizon != null && m_EditingHorizon.mode != null )
            return m_EditingHorizon.mode;
        return VALUE_TIMED_EDITING_DEACTIVATED;
    }


    /**
     * Falls back to EINHEIT_CM (1) when the option or its mode is missing.
     */
    public int getUnit()
    {
        if( m_Unit != null && m_Unit.mode != null )
            return m_Unit.mode;
        return Wunddaten.EINHEIT_CM;
    }

    /**
     * Unit 1 gives the cm string resource and 2 the mm resource, while any other code leaves the
     * result "". With squared true, the superscript two U+00B2 is appended, so cm becomes the cm
     * text followed by ².
     */
    public String getUnitAsString( boolean squared )
    {
        String result = "";

        int einheit = getUnit();

        if( einheit == Wunddaten.EINHEIT_CM )
        {
            result = Global.appContext.getString( R.string.cm ) ;
        }
        else if( einheit == Wunddaten.EINHEIT_MM )
        {
            result = Global.appContext.getString( R.string.mm );
        }

        if( squared )
        {
            result = PathAndStringHelpers.concatValue( result, "\u00B2" );
        }

        return result;
    }


    /**
     * Like the other boolean getters, this is true only when the option exists and its enabled
     * field is set.
     */
    public boolean isAreaTechnicalPflichtfeld()
    {
        return m_IsAreaMandatory != null && m_IsAreaMandatory.enabled;
    }


    public boolean isCopyingFromPreviousEnabled()
    {
        return m_EnableCopyFromPrevious != null && m_EnableCopyFromPrevious.enabled;
    }


    public boolean isDepthTechnicalPflichtfeld()
    {
        return m_IsDepthMandatory != null && m_IsDepthMandatory.enabled;
    }


    public boolean isSchmerzprotokollEntryEnabled()
    {
        return m_EnableSchmerzprotokollEntry != null && m_EnableSchmerzprotokollEntry.enabled;
    }


    /**
     * Needs a present mode other than -1, so a mode of 0 counts as enabled. Unlike the other
     * flags, this one ignores enabled.
     */
    public boolean isTimedEditingEnabled()
    {
        return m_EditingHorizon != null && m_EditingHorizon.mode != null && m_EditingHorizon.mode != VALUE_TIMED_EDITING_DEACTIVATED;
    }


    public boolean isWidthAndLengthEntryEnabled()
    {
        return m_EnableEntryWidthLength != null && m_EnableEntryWidthLength.enabled;
    }


    public boolean isWidthAndLengthTechnicalPflichtfeld()
    {
        return m_IsWidthAndLengthMandatory != null && m_IsWidthAndLengthMandatory.enabled;
    }


    public boolean isWoundCommentTechnicalPflichtfeld()
    {
        return m_IsWoundCommentMandatory != null && m_IsWoundCommentMandatory.enabled;
    }

    public boolean isWoundDataCommentTechnicalPflichtfeld()
    {
        return m_IsWoundDataCommentMandatory != null && m_IsWoundDataCommentMandatory.enabled;
    }

}
