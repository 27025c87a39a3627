/*
 * Fills an AssessmentEntryBuilder with named entries whenever it is notified of a change, and mode
 * chooses the source. In mode 0 it queries the assessments for the current role and form and keeps
 * the enabled ones that the role may read. It then puts a heading entry at position 0 and adds
 * every entry to the builder in list order. Any other mode copies assessments.assessmentChoices
 * unchanged.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.assessment.KlientAssessments;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class AssessmentListProvider implements AssessmentEntryChangedCallback
{
    /**
     * Selects the branch in onChanged: 0 builds the list from the role query, and any other value
     * uses the prepared choices.
     */
    public final int mode;
    public final KlientAssessments assessments;

    public AssessmentListProvider( KlientAssessments assessments,
                                   int mode )
    {
        this.mode = mode;
        this.assessments = assessments;
    }

    @Override
    public final void onChanged( AssessmentEntryBuilder builder )
    {
        switch( mode )
        {
            case 0:
                AssessmentRole role = assessments.assessmentRole;
                MyArrayList list = new MyArrayList();
                // builder.provider.formId narrows the query to the form being built; the result is
                // cast to ArrayList and read through a raw iterator.
                Iterator iterator = ( (ArrayList<Assessment>)AppServices.assessmentListFilter.queryRootsByRole( role,
                                                                                                             builder.provider.formId ) ).iterator();

                while( iterator.hasNext() )
                {
                    Assessment assessment = (Assessment)iterator.next();

                    if( !assessment.IsDisabled && AssessmentRightChecker.hasReadAccess( role, assessment.CategoryId ) )
                        list.add( new StringValue( assessment.Name, assessment.externalId ) );
                }

                // Any non-empty result gets the filter's current assessment prepended, and an
                // empty one gets a localized placeholder with id -1. So two readable assessments
                // yield three entries, and the first is
                // AppServices.assessmentListFilter.assessment.
                if( list.size() == 1 )
                {
                    Assessment assessment = AppServices.assessmentListFilter.assessment;
                    list.add( 0, new StringValue( assessment.Name, assessment.externalId ) );
                }
                else if( list.size() == 0 )
                    list.add( 0, new StringValue( builder.context.getString( R.string.no_assessments ),
                                                  -1 ) );
                else
                {
                    Assessment assessment = AppServices.assessmentListFilter.assessment;
                    list.add( 0, new StringValue( assessment.Name, assessment.externalId ) );
                }

                Iterator entries = list.iterator();

                while( entries.hasNext() )
                {
                    StringValue sv = (StringValue)entries.next();
                    builder.addNamedEntry( sv.externalId, sv.Text );
                }

                break;
            default:
                Iterator choices = assessments.assessmentChoices.iterator();

                while( choices.hasNext() )
                {
                    StringValue sv = (StringValue)choices.next();
                    builder.addNamedEntry( sv.externalId, sv.Text );
                }
        }

    }
}
