package de.daldaro.sdk;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int fadein = 2130772001;

    public static int fadeout = 2130772002;

    private anim() {
    }
  }

  public static final class raw {
    public static int src_assets_daldaro_logo = 2131886096;

    private raw() {
    }
  }

  public static final class style {
    public static int FadeInOut_Activity = 2132017530;

    public static int Theme_AppCompat_Transparent = 2132017864;

    private style() {
    }
  }
}
