/*
 * Two string IDs as int literals and two aliases, error and retry, taken from the R class.
 */
package app.ids;

/**
 * Holds resource IDs.
 */
public final class StringIds {

  public static final int firstId = 0x7f1302a8;
  public static final int secondId = 0x7f1302ad;

  public static final int genericError = com.gartara.driver.R.string.genericError;
  public static final int retry = com.gartara.driver.R.string.retry;
}
