/*
 * Exposes the prize bond database through static methods, so callers need no instance. initialize
 * must run first: it stores the context and opens the single shared PrizeBondDatabase, and every
 * other method, including getPreferences and getDatabasePath, reads those static fields. The save
 * methods for questions, draws and draw prizes replace stored data rather than add to it.
 */
package app.database;

import android.content.Context;

import java.util.ArrayList;

import app.model.DrawItem;
import app.model.PrizeBond;
import app.model.PrizeResult;
import app.model.Question;

public class PrizeBondRepository {

    private static Context context;
    private static PrizeBondDatabase database;
    private static PreferenceStore preferences;

    public static void initialize(Context context) {

        PrizeBondRepository.context = context;

        database = new PrizeBondDatabase(PrizeBondRepository.context);

        database.open();
    }

    public static boolean deletePrizeBond(PrizeBond input) {
        return database.deletePrizeBond(input);
    }

    public static boolean updatePrizeBond(PrizeBond input) {
        return database.updatePrizeBond(input);
    }

    /**
     * Built lazily on the first call and then reused; the context passed in is the one stored by
     * initialize.
     */
    public static PreferenceStore getPreferences() {
        if (preferences == null) {
            preferences = new PreferenceStore(context);
        }

        return preferences;
    }

    public static void resetPrizeBondTable() {
        database.resetPrizeBondTable();
    }

    public static boolean prizeBondExists(String series, String number) {
        return database.prizeBondExists(series, number);
    }

    public static ArrayList<Question> getQuestions() {
        return database.getQuestions();
    }

    public static ArrayList<DrawItem> getDraws() {
        return database.getDraws();
    }

    /**
     * The question table is dropped and recreated before inserting, so the list fully replaces
     * what was stored.
     */
    public static void saveQuestions(ArrayList<Question> questions) {
        database.resetQuestionTable();
        database.saveQuestions(questions);
    }

    public static String getDatabasePath() {
        return context.getDatabasePath(PrizeBondDatabase.getDatabaseName()).getPath();
    }

    /**
     * Only the rows of the first prize's draw number are cleared, so all prizes in the list are
     * expected to share one draw; e.g. a list for draw 95 removes the old draw 95 rows and leaves
     * other draws alone. An empty list deletes and inserts nothing.
     */
    public static void saveDrawPrizes(ArrayList<PrizeResult> prizes) {

        if (prizes.size() > 0) {
            database.deleteDrawPrizes(prizes.get(0).getDrawNo());
        }

        database.saveDrawPrizes(prizes);
    }

    public static boolean addPrizeBond(PrizeBond prizeBond) {
        return database.addPrizeBond(prizeBond);
    }

    public static void saveString(String key, String value) {
        database.saveString(key, value);
    }

    public static ArrayList<PrizeBond> getPrizeBonds(boolean sortByDate) {
        return database.getPrizeBonds(sortByDate);
    }

    public static void saveDraws(ArrayList<DrawItem> draws) {
        database.resetDrawTable();
        database.saveDraws(draws);
    }

    public static void saveInt(String key, int value) {
        database.saveInt(key, value);
    }

    public static ArrayList<PrizeResult> getDrawPrizes(int drawNo) {
        return database.getDrawPrizes(drawNo);
    }

    public static String getString(String key, String defaultValue) {
        return database.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return database.getInt(key, defaultValue);
    }

}
