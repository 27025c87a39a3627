/*
 * Special negative area ids, each paired with a localized label that is loaded once when the enum
 * is first used.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum SurveyDetailBereich
{
  Ungueltig(-1, R.string.assessment_bereich_ungueltiger_Bereich),
  OhneBereichsbezug (-2, R.string.assessment_bereich_ohne_bereichsbezug),
  NichtHinterlegt(-3, R.string.assessment_bereich_nicht_hinterlegt);

  /**
   * The string is resolved through Global.appContext during class initialization, so that context
   * must already be set.
   */
  private SurveyDetailBereich(int id, int text)
  {
    this.Id = id;
    this.Name = Global.appContext.getString(text);
  }

  private final int Id;
  private final String Name;

  public int getId()
  {
    return Id;
  }

  public String toString()
  {
    return Name;
  }
}
