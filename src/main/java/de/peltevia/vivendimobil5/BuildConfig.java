package de.peltevia.vivendimobil5;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.peltevia.vivendimobil5";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivendimobil5VoizeNonuance";
  public static final int VERSION_CODE = 26090200;
  public static final String VERSION_NAME = "26.9.2";
  public static final String FLAVOR_customer = "vivendimobil5";
  public static final String FLAVOR_nuance = "nonuance";
  public static final boolean nuanceEnabled = false;
  public static final boolean smsServiceEnabled = true;
  public static final String FLAVOR_daldaro = "daldaro";
  public static final boolean daldaroEnabled = true;
  public static final String daldaroVersion = "0.44.0";
}
