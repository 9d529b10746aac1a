/*
 * Owns the app's SQLite database. A nested SQLiteOpenHelper creates six tables from the statements
 * held by the table objects, and the package-private methods insert, update, delete and read rows
 * through one shared SQLiteDatabase handle. open must be called before any other method, since
 * every operation uses the database field it sets. Reads share one pattern: query with a sort
 * order, return an empty list if the cursor has no rows, look up column indexes once, then build
 * one model object per row. Small key/value settings are kept in separate string and integer
 * tables.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import app.model.DrawItem;
import app.model.PrizeBond;
import app.model.PrizeResult;
import app.model.Question;

class PrizeBondDatabase {

    private final Context context;
    private String logTag = "easyprizebondcheckerbd";
    /**
     * Set by open and null before it; all queries and writes go through this one handle.
     */
    private SQLiteDatabase database;
    private DatabaseHelper helper;

    private PrizeBondTable prizeBondTable = new PrizeBondTable();
    private DrawTable drawTable = new DrawTable();
    private DrawPrizeTable drawPrizeTable = new DrawPrizeTable();
    private QuestionTable questionTable = new QuestionTable();
    private StringKeyTable stringKeyTable = new StringKeyTable();
    private IntegerKeyTable integerKeyTable = new IntegerKeyTable();

    PrizeBondDatabase(Context context) {
        this.context = context;
    }

    //region class DataBaseHelper

    private class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Version 2 is compared with the version stored in the file: a new file triggers
            // onCreate, and an older stored version triggers onUpgrade.
            super(context, PrizeBondDatabase.getDatabaseName(), null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(prizeBondTable.createTableSql);
            db.execSQL(drawTable.createTableSql);
            db.execSQL(drawPrizeTable.createTableSql);
            db.execSQL(questionTable.createTableSql);
            db.execSQL(stringKeyTable.createTableSql);
            db.execSQL(integerKeyTable.createTableSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (String table : new String[]{prizeBondTable.tableName, drawTable.tableName, drawPrizeTable.tableName,
                    questionTable.tableName, stringKeyTable.tableName, integerKeyTable.tableName}) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            onCreate(db);
        }
    }
    //endregion

    void resetQuestionTable() {
        // Dropping and recreating empties the table and also resets its schema to the current
        // CREATE statement.
        database.execSQL("DROP TABLE IF EXISTS " + questionTable.tableName);
        database.execSQL(questionTable.createTableSql);
    }

    /**
     * Returns true after calling insert, and false when a bond with the same series and number is
     * already stored or an exception is thrown; the id is left for the table to assign.
     */
    boolean addPrizeBond(PrizeBond input) {
        try {
            if (!prizeBondExists(input.getSeries(), input.getNumber())) {
                database.insert(prizeBondTable.tableName, null, prizeBondTable.toContentValues(input));

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e(logTag, "addPrizeBond: ", e);
            return false;
        }
    }

    /**
     * Matches on id only and returns true whenever no exception is thrown, including when no row
     * had that id.
     */
    boolean deletePrizeBond(PrizeBond input) {
        try {
            database.delete(prizeBondTable.tableName, prizeBondTable.idColumn + " = " + input.getId(), null);
            return true;
        } catch (Exception e) {
            Log.e(logTag, "deletePrizeBond: ", e);
            return false;
        }
    }

    /**
     * Each question is inserted as a separate statement and this only appends, so the repository
     * resets the table before calling it.
     */
    void saveQuestions(ArrayList<Question> questions) {
        for (Question q : questions) {
            database.insert(questionTable.tableName, null, questionTable.toContentValues(q));
        }
    }

    /**
     * Getting the writable database creates or upgrades the file through the helper as needed, and
     * the handle is kept for all later calls; SQLException propagates to the caller.
     */
    void open() throws SQLException {
        helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    void resetDrawTable() {
        database.execSQL("DROP TABLE IF EXISTS " + drawTable.tableName);
        database.execSQL(drawTable.createTableSql);
    }

    void resetPrizeBondTable() {
        database.execSQL("DROP TABLE IF EXISTS " + prizeBondTable.tableName);
        database.execSQL(prizeBondTable.createTableSql);
    }

    /**
     * Checks for a row with both the given series and number, passed as bound arguments. On a
     * cursor with zero rows isAfterLast is already true, which is read as absent. Any exception
     * during the query also yields false, so addPrizeBond would go on to insert.
     */
    public boolean prizeBondExists(String series, String number) {

        String[] columns = new String[]{prizeBondTable.idColumn};

        Cursor cursor;

        try {
            cursor = database.query(
                    prizeBondTable.tableName, columns, prizeBondTable.seriesColumn + " =?  and " + prizeBondTable.numberColumn + " =? ", new String[]{series, number}, null, null, null);
            if (cursor.isAfterLast()) {
                cursor.close();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        cursor.close();

        return true;
    }

    /**
     * Questions come back in ascending id order, with the integer id turned into a String for the
     * Question model.
     */
    ArrayList<Question> getQuestions() {
        String[] columns = questionTable.getColumns();

        String sort = questionTable.idColumn + " ASC";

        Cursor cursor = database.query(questionTable.tableName, columns, null, null, null, null, sort);

        ArrayList<Question> allRows = new ArrayList<>();

        if (cursor.isAfterLast()) {
            cursor.close();
            return allRows;
        }
        int idIndex = cursor.getColumnIndex(questionTable.idColumn);
        int questionIndex = cursor.getColumnIndex(questionTable.questionColumn);

        int answerIndex = cursor.getColumnIndex(questionTable.answerColumn);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Question row = new Question(String.valueOf(cursor.getInt(idIndex)), cursor.getString(questionIndex), cursor.getString(answerIndex));
            allRows.add(row);
        }

        cursor.close();

        return allRows;
    }

    /**
     * With sortByDate the newest dates come first, ordered by year, then month, then day, all
     * descending. Otherwise rows sort by series then number ascending; both are TEXT columns, so
     * the order is by characters, e.g. number "10" sorts before "9".
     */
    ArrayList<PrizeBond> getPrizeBonds(boolean sortByDate) {
        String[] columns = prizeBondTable.getColumns();

        String sort;

        if (sortByDate) {
            sort = prizeBondTable.yearColumn + " DESC, " + prizeBondTable.monthColumn + " DESC , " + prizeBondTable.dayColumn + " DESC";

        } else {
            sort = prizeBondTable.seriesColumn + " ASC, " + prizeBondTable.numberColumn + " ASC";
        }

        Cursor cursor = database.query(prizeBondTable.tableName, columns, null, null, null, null, sort);

        ArrayList<PrizeBond> allRows = new ArrayList<>();

        if (cursor.isAfterLast()) {
            cursor.close();
            return allRows;
        }
        int idIndex = cursor.getColumnIndex(prizeBondTable.idColumn);
        int seriesIndex = cursor.getColumnIndex(prizeBondTable.seriesColumn);

        int numberIndex = cursor.getColumnIndex(prizeBondTable.numberColumn);
        int noteIndex = cursor.getColumnIndex(prizeBondTable.noteColumn);
        int dayIndex = cursor.getColumnIndex(prizeBondTable.dayColumn);
        int monthIndex = cursor.getColumnIndex(prizeBondTable.monthColumn);
        int yearIndex = cursor.getColumnIndex(prizeBondTable.yearColumn);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            PrizeBond row = new PrizeBond(cursor.getInt(idIndex), cursor.getString(seriesIndex), cursor.getString(numberIndex), cursor.getString(noteIndex), cursor.getInt(dayIndex), cursor.getInt(monthIndex), cursor.getInt(yearIndex));
            allRows.add(row);
        }

        cursor.close();

        return allRows;
    }

    /**
     * Rewrites every non-id column of the row that has the bond's id; returns true whenever no
     * exception is thrown, even if no row matched.
     */
    boolean updatePrizeBond(PrizeBond input) {

        try {
            database.update(prizeBondTable.tableName, prizeBondTable.toContentValues(input), prizeBondTable.idColumn + " = " + input.getId(), null);
            return true;
        } catch (Exception e) {
            Log.e(logTag, "updatePrizeBond: ", e);
            return false;
        }
    }

    /**
     * CONFLICT_REPLACE deletes any existing row that violates a constraint of the string table and
     * inserts the new one, so saving an existing key overwrites its value when the table
     * constrains the key.
     */
    void saveString(String key, String value) {
        database.insertWithOnConflict(stringKeyTable.tableName, null, stringKeyTable.toContentValues(key, value), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Draws are returned with the highest draw number first, and the integer draw number is turned
     * into a String for DrawItem.
     */
    ArrayList<DrawItem> getDraws() {
        String[] columns = drawTable.getColumns();

        String sort = drawTable.drawNoColumn + " DESC";

        Cursor cursor = database.query(drawTable.tableName, columns, null, null, null, null, sort);

        ArrayList<DrawItem> allRows = new ArrayList<>();

        if (cursor.isAfterLast()) {
            cursor.close();
            return allRows;
        }
        int drawNoIndex = cursor.getColumnIndex(drawTable.drawNoColumn);
        int dateIndex = cursor.getColumnIndex(drawTable.dateColumn);

        int detailsIndex = cursor.getColumnIndex(drawTable.detailsColumn);
        int acceptedSeriesIndex = cursor.getColumnIndex(drawTable.acceptedSeriesColumn);
        int resultUpdateNoIndex = cursor.getColumnIndex(drawTable.resultUpdateNoColumn);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            DrawItem row = new DrawItem(String.valueOf(cursor.getInt(drawNoIndex)), cursor.getString(dateIndex), cursor.getString(detailsIndex), cursor.getString(acceptedSeriesIndex), cursor.getString(resultUpdateNoIndex));
            allRows.add(row);
        }

        cursor.close();

        return allRows;
    }

    /**
     * Appends one row per draw; the repository drops and recreates the table before calling it, so
     * a save replaces all draws.
     */
    void saveDraws(ArrayList<DrawItem> draws) {
        for (DrawItem p : draws) {
            database.insert(drawTable.tableName, null, drawTable.toContentValues(p));
        }
    }

    /**
     * Removes all prize rows of one draw; a failure is only logged, so the caller cannot tell that
     * it happened.
     */
    void deleteDrawPrizes(int drawNo) {
        try {
            database.delete(drawPrizeTable.tableName, drawPrizeTable.drawNoColumn + " = " + drawNo, null);
        } catch (Exception e) {
            Log.e(logTag, "deleteDrawPrizes: ", e);
        }
    }

    /**
     * Each row is written with the id the PrizeResult carries, since the draw prize mapping
     * includes the id column.
     */
    void saveDrawPrizes(ArrayList<PrizeResult> prizes) {
        for (PrizeResult p : prizes) {
            database.insert(drawPrizeTable.tableName, null, drawPrizeTable.toContentValues(p));
        }
    }

    /**
     * Reads the prizes of one draw ordered by prize number ascending; drawNo is an int, so it is
     * concatenated into the WHERE clause rather than bound.
     */
    ArrayList<PrizeResult> getDrawPrizes(int drawNo) {
        String[] columns = drawPrizeTable.getColumns();

        String sort = drawPrizeTable.prizeNoColumn + " ASC";

        Cursor cursor = database.query(drawPrizeTable.tableName, columns, drawPrizeTable.drawNoColumn + " = " + drawNo, null, null, null, sort);

        ArrayList<PrizeResult> allRows = new ArrayList<>();

        if (cursor.isAfterLast()) {
            cursor.close();
            return allRows;
        }
        int idIndex = cursor.getColumnIndex(drawPrizeTable.idColumn);
        int drawNoIndex = cursor.getColumnIndex(drawPrizeTable.drawNoColumn);

        int prizeNoIndex = cursor.getColumnIndex(drawPrizeTable.prizeNoColumn);
        int prizeIndex = cursor.getColumnIndex(drawPrizeTable.prizeColumn);
        int prizeBondNumbersIndex = cursor.getColumnIndex(drawPrizeTable.prizeBondNumbersColumn);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            PrizeResult row = new PrizeResult(cursor.getInt(idIndex), cursor.getInt(drawNoIndex), cursor.getInt(prizeNoIndex), cursor.getInt(prizeIndex), cursor.getString(prizeBondNumbersIndex));
            allRows.add(row);
        }

        cursor.close();

        return allRows;
    }

    /**
     * Same replace-on-conflict write as saveString, against the integer table.
     */
    void saveInt(String key, int value) {
        database.insertWithOnConflict(integerKeyTable.tableName, null, integerKeyTable.toContentValues(key, value), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns the value of the first row whose key matches, or defaultValue when none does; a
     * stored NULL comes back as null, not as the default.
     */
    String getString(String key, String defaultValue) {

        Cursor cursor = database.query(stringKeyTable.tableName, stringKeyTable.getColumns(), stringKeyTable.keyColumn + " =? ", new String[]{key}, null, null, null);

        if (cursor.isAfterLast()) {
            cursor.close();
            return defaultValue;
        }

        int valueIndex = cursor.getColumnIndex(stringKeyTable.valueColumn);

        cursor.moveToFirst();

        String value = cursor.getString(valueIndex);

        cursor.close();

        return value;
    }

    /**
     * Works like getString on the integer table; the extra trailing null argument is the row
     * limit, which leaves the query unlimited.
     */
    int getInt(String key, int defaultValue) {

        Cursor cursor = database.query(integerKeyTable.tableName, integerKeyTable.getColumns(), integerKeyTable.keyColumn + " =? ", new String[]{key}, null, null, null, null);

        if (cursor.isAfterLast()) {
            cursor.close();
            return defaultValue;
        }

        int valueIndex = cursor.getColumnIndex(integerKeyTable.valueColumn);

        cursor.moveToFirst();

        int value = cursor.getInt(valueIndex);

        cursor.close();

        return value;
    }

    /**
     * Both the helper and the repository's getDatabasePath use this name, so it must stay the same
     * for existing data to be found.
     */
    static String getDatabaseName() {
        return "DataBase_easy_velnera";
    }
}
