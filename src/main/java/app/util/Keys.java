/*
 * Holds string constants used as keys, plus one public mutable static counter that any code can
 * read or change, starting at zero.
 */
package app.util;

public class Keys {
    public static int counter;

    public static final String checkPasswordOnRunningKey = "checkPasswordOnRunningKey";
    public static final String browserUrlKey = "browserUrlKey";
    public static final String browserTitleKey = "browserTitleKey";
    public static final String isShowAdKey = "isShowAdKey";
    public static final String isShowAdStopedKey = "isShowAdStopedKey";
    public static final String totalWinKey = "totalWinKey";
}
