/*
 * Survey lifecycle states with numeric ids, localized names and icons. Survey.getSurveyState picks
 * one of them, and getAllowedTransitions lists the states a user may choose next as StringValue
 * entries.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public enum SurveyState {
  Open(1, R.string.assessment_state_open, R.id.icon_empty),
  Closed(2, R.string.assessment_state_close, R.id.icon_lock),
  Impractical(3, R.string.assessment_state_exit, R.id.icon_forbidden),
  Invalid(4, R.string.assessment_state_invalid, R.id.icon_deleted);

  /**
   * Names are loaded from resources during enum initialization, which needs Global.appContext to
   * be ready. A non-positive resource id leaves Name as "".
   */
  private SurveyState(int id, int name, int icon) {
    this.Id = id;
    if (name > 0)
      Name = Global.appContext.getResources().getString(name);
    IconId = icon;
  }

  public int getIconId() {
    return IconId;
  }

  private int IconId = 0;
  private int Id;

  public int getId() {
    return Id;
  }

  /**
   * An unknown id falls back to Open instead of returning null, so getById(99) gives Open.
   */
  public static SurveyState getById(int id) {
    for (SurveyState a : values())
      if (a.Id == id)
        return a;
    return Open;
  }

  /**
   * Each list starts with the current state. Open may move to Closed or Impractical, Closed and
   * Impractical may move only to Invalid, and Invalid has no further step. The (String, int)
   * StringValue constructor is chosen, so both Value and externalId hold the state id.
   */
  public ArrayList<StringValue> getAllowedTransitions() {
    ArrayList<StringValue> ret = new ArrayList<>();
    switch (this) {
      case Open:
        ret.add(new StringValue(Open.Name, Open.getId()));
        ret.add(new StringValue(Closed.Name, Closed.getId()));
        ret.add(new StringValue(Impractical.Name, Impractical.getId()));
        break;
      case Closed:
        ret.add(new StringValue(Closed.Name, Closed.getId()));
        ret.add(new StringValue(Invalid.Name, Invalid.getId()));
        break;
      case Impractical:
        ret.add(new StringValue(Impractical.Name, Impractical.getId()));
        ret.add(new StringValue(Invalid.Name, Invalid.getId()));
        break;
      case Invalid:
        ret.add(new StringValue(Invalid.Name, Invalid.getId()));
        break;

    }
    return ret;
  }

  /**
   * Instance field initializers run before the constructor body whatever their textual position,
   * so the constructor's assignment overrides this empty default.
   */
  private String Name = "";

  public String toString() {
    return Name;
  }
}
