/*
 * An assessment record for a resident: answer values and details, plus creation, change and
 * closing stamps with signatures and invalid or impractical flags. tickLastChangeData stamps every
 * change, and setClosed, setImpractical and setInvalid call it before setting their own marker.
 * getSurveyState derives the displayed state from those markers in fixed priority. compareTo
 * orders surveys newest first by creation time.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;
import unnamed.AppServices;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.FilterDefaults;
import unnamed.PathAndStringHelpers;
import unnamed.TextFormatUtils;

public class Survey extends ObjectDB implements Serializable
{
  private static final long serialVersionUID = -502829686691812475L;
  public int ResidentId;
  public int AssessmentId;
  public Integer SetId;

  /**
   * Values and Details start as empty lists, so getDetail can loop without a null check.
   */
  public List<SurveyValue> Values = new ArrayList<>();
  public List<SurveyDetail> Details = new ArrayList<>();

  public MyDateTime CreatedDateTime;
  public MyDateTime LastChangeDateTime;
  public MyDateTime ClosedDateTime;
  public MyDateTime SystemDateTime;

  public String CreatedSignature;
  public String LastChangeSignature;
  public String ClosedSignature;

  public boolean IsImpractical;
  public boolean IsInvalid;

  public int MitarbeiterId;

  public String Description;
  public String Result;
  public String ShortDescription;

  /**
   * Other ObjectDB types fall back to the base ordering. A survey without a creation time sorts
   * before dated ones, and two undated surveys compare equal. Dated surveys are ordered newest
   * first: the date comparison is multiplied by -1, so a later CreatedDateTime yields a negative
   * value.
   */
  @Override
  public int compareTo(@NonNull ObjectDB o)
  {
    if (!(o instanceof Survey))
      return super.compareTo(o);

    Survey es = (Survey) o;
    if (this.CreatedDateTime == null)
      return es.CreatedDateTime == null ? 0 : -1;

    if (es.CreatedDateTime == null)
      return 1;

    return MyDateTime.compareDate(this.CreatedDateTime, es.CreatedDateTime) * -1;
  }

  /**
   * The icon comes from the derived state, so it changes as soon as any flag or closing stamp
   * changes.
   */
  public int getStateImage()
  {
    return getSurveyState().getIconId();
  }

  public String getLatestSignature()
  {
    return LastChangeSignature;
  }

  public String getLatestDateTime()
  {
    if (LastChangeDateTime == null)
      return "";
    return TextFormatUtils.formatDateTime(LastChangeDateTime, true, true, false, false);
  }

  /**
   * Records the signature, the current time and the employee id from the active filter. Every
   * status setter below goes through this method, so the last-change data always reflects the
   * latest action.
   */
  public void tickLastChangeData(String signature)
  {
    this.LastChangeSignature = signature;
    this.LastChangeDateTime = MyDateTime.getCurrentDateTime();
    MitarbeiterId = AppServices.Filter.getMitarbeiterId();
  }

  public String getCreateDateTime()
  {
    if (CreatedDateTime == null)
      return "";
    return TextFormatUtils.formatDate(CreatedDateTime);
  }

  /**
   * The closing time is taken in a separate call after the last-change stamp, so the two
   * timestamps can differ slightly.
   */
  public void setClosed(String signature)
  {
    tickLastChangeData(signature);
    ClosedSignature = signature;
    ClosedDateTime = MyDateTime.getCurrentDateTime();
  }

  public void setImpractical(String signature)
  {
    tickLastChangeData(signature);
    IsImpractical = true;
  }

  public void setInvalid(String signature)
  {
    tickLastChangeData(signature);
    IsInvalid = true;
  }


  /**
   * Values, Details, SetId and MitarbeiterId are not part of the comparison.
   */
  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof Survey))
      return false;
    Survey ed = (Survey) o;
    return super.equals(o) && isFieldEqual(ResidentId, ed.ResidentId)
        && isFieldEqual(AssessmentId, ed.AssessmentId)
        && isFieldEqual(CreatedDateTime, ed.CreatedDateTime)
        && isFieldEqual(LastChangeDateTime, ed.LastChangeDateTime)
        && isFieldEqual(ClosedDateTime, ed.ClosedDateTime)
        && isFieldEqual(SystemDateTime, ed.SystemDateTime)
        && isFieldEqual(CreatedSignature, ed.CreatedSignature)
        && isFieldEqual(LastChangeSignature, ed.LastChangeSignature)
        && isFieldEqual(ClosedSignature, ed.ClosedSignature)
        && isFieldEqual(IsImpractical, ed.IsImpractical)
        && isFieldEqual(IsInvalid, ed.IsInvalid)
        && isFieldEqual(Description, ed.Description)
        && isFieldEqual(Result, ed.Result)
        && isFieldEqual(ShortDescription, ed.ShortDescription);
  }

  /**
   * Matches each detail's numeric Type against type.getId() and returns the first hit, or null
   * when no detail of that type exists.
   */
  public SurveyDetail getDetail(SurveyDetailType type)
  {
    for (SurveyDetail e :Details){
      if (e.Type==type.getId()){
        return e;
      }
    }
    return null;
  }

  /**
   * The checks run in priority order: invalid beats impractical, which beats closed. Closed
   * requires both a closing time and a non-empty closing signature. A date without a signature
   * still counts as Open.
   */
  public SurveyState getSurveyState()
  {
    if (IsInvalid)
      return SurveyState.Invalid;

    if (IsImpractical)
      return SurveyState.Impractical;

    if (ClosedDateTime != null && !TextUtils.isEmpty(ClosedSignature))
      return SurveyState.Closed;

    return SurveyState.Open;
  }

  @NonNull
  @Override
  public String toString()
  {
    // Produces text of the form "Survey -> id:[externalId], klient: [ResidentId]".
    return PathAndStringHelpers.appendIntString(new StringBuilder("Survey -> id:[").append(externalId).append("], klient: ["), "]", ResidentId);
  }
}
