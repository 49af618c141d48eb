/*
 * Holds string resource ids rather than text: every field is an R.string id, named exactly as its
 * resource, to be resolved through a Context or Resources before display, so renaming a resource
 * breaks this class at compile time.
 */
package app.di6;

/**
 * Android resource identifiers.
 */
public final class DefaultValues {
    public static final int amountInfo = com.gartara.driver.R.string.amountInfo;
    public static final int dailyDepositNote = com.gartara.driver.R.string.dailyDepositNote;
    public static final int dailyDepositSubtitle = com.gartara.driver.R.string.dailyDepositSubtitle;
    public static final int dailyDepositTitle = com.gartara.driver.R.string.dailyDepositTitle;
    /**
     * The daily, regular and target title and description pairs share their prefixes with
     * Drawables.dailyColor, regularColor and targetColor.
     */
    public static final int dailyDescription = com.gartara.driver.R.string.dailyDescription;
    public static final int dailyTitle = com.gartara.driver.R.string.dailyTitle;
    /**
     * errorMessage and genericError are two separate resources with distinct ids; changing the
     * text of one does not change the other.
     */
    public static final int errorMessage = com.gartara.driver.R.string.errorMessage;
    /**
     * Title and subtitle ids come in pairs for the failed and pending cases, and opening balance
     * has its own subtitle, message and detail ids.
     */
    public static final int failedSubtitle = com.gartara.driver.R.string.failedSubtitle;
    public static final int failedTitle = com.gartara.driver.R.string.failedTitle;
    public static final int genericError = com.gartara.driver.R.string.genericError;
    public static final int openingBalanceDetail = com.gartara.driver.R.string.openingBalanceDetail;
    public static final int openingBalanceMessage = com.gartara.driver.R.string.openingBalanceMessage;
    public static final int openingBalanceSubtitle = com.gartara.driver.R.string.openingBalanceSubtitle;
    public static final int pendingSubtitle = com.gartara.driver.R.string.pendingSubtitle;
    public static final int pendingTitle = com.gartara.driver.R.string.pendingTitle;
    public static final int regularDescription = com.gartara.driver.R.string.regularDescription;
    public static final int regularTitle = com.gartara.driver.R.string.regularTitle;
    public static final int resumeDeductionContent = com.gartara.driver.R.string.resumeDeductionContent;
    public static final int resumeDeductionTitle = com.gartara.driver.R.string.resumeDeductionTitle;
    public static final int retry = com.gartara.driver.R.string.retry;
    /**
     * These three keep snake_case names because the fields copy their resource names unchanged.
     */
    public static final int savings_list_title = com.gartara.driver.R.string.savings_list_title;
    public static final int savings_screen_title = com.gartara.driver.R.string.savings_screen_title;
    public static final int subtitleA = com.gartara.driver.R.string.subtitleA;
    public static final int subtitleB = com.gartara.driver.R.string.subtitleB;
    public static final int subtitleFormat = com.gartara.driver.R.string.subtitleFormat;
    public static final int targetDescription = com.gartara.driver.R.string.targetDescription;
    public static final int targetTitle = com.gartara.driver.R.string.targetTitle;
    public static final int toolbar_title = com.gartara.driver.R.string.toolbar_title;
    public static final int totalSavingsFormat = com.gartara.driver.R.string.totalSavingsFormat;
}
