/*
 * Maps the animation resource ids of the app's generated R class to Java constants. Each field is
 * read from R.anim when the class is initialized, so it holds the same int the resource system
 * resolves.
 */
package app.res;

/**
 * Android resource identifiers.
 */
public final class AnimRes {
    public static final int activityEnter = com.gartara.driver.R.anim.activity_enter;
    public static final int activityExit = com.gartara.driver.R.anim.activity_exit;
    public static final int enter = com.gartara.driver.R.anim.enter;
    public static final int exit = com.gartara.driver.R.anim.exit;
    /**
     * The replace case has four separate R.anim entries: enter, exit, pop enter and pop exit.
     */
    public static final int replaceEnter = com.gartara.driver.R.anim.replace_enter;
    public static final int replaceExit = com.gartara.driver.R.anim.replace_exit;
    public static final int replacePopEnter = com.gartara.driver.R.anim.replace_pop_enter;
    public static final int replacePopExit = com.gartara.driver.R.anim.replace_pop_exit;
    public static final int slideArrowFirst = com.gartara.driver.R.anim.slide_arrow_first;
    public static final int slideArrowSecond = com.gartara.driver.R.anim.slide_arrow_second;
}
