/*
 * Describes an SQLite table of draws keyed by draw number. It holds the table and column names and
 * the CREATE TABLE statement, and builds a ContentValues row from a DrawItem with keys that match
 * those columns.
 */
package app.database;

import android.content.ContentValues;

import app.model.DrawItem;

public class DrawTable {

    final String tableName = "draw_list_table";
    final String drawNoColumn = "draw_no";
    final String dateColumn = "date";
    final String detailsColumn = "details";
    final String acceptedSeriesColumn = "accepted_series";
    final String resultUpdateNoColumn = "result_update_no";

    /**
     * SQLite rejects a row that has no date or no details, because both are NOT NULL. Accepted
     * series and result update number may be null.
     */
    final String createTableSql = "CREATE TABLE " + tableName + " ( " + drawNoColumn + " INTEGER PRIMARY KEY, " +
            dateColumn + " TEXT NOT NULL, " +
            detailsColumn + " TEXT NOT NULL, " +
            acceptedSeriesColumn + " TEXT, " +
            resultUpdateNoColumn + " TEXT  )";

    private final String[] columns = {drawNoColumn, dateColumn, detailsColumn, acceptedSeriesColumn, resultUpdateNoColumn};

    ContentValues toContentValues(DrawItem input) {
        ContentValues values = new ContentValues();
        values.put(drawNoColumn, input.getDrawNo());
        values.put(dateColumn, input.getDate());
        values.put(detailsColumn, input.getDetails());
        values.put(acceptedSeriesColumn, input.getAcceptedSeries());
        values.put(resultUpdateNoColumn, input.getResultUpdateNo());
        return values;
    }

    /**
     * Returns the shared array itself, so a caller that changes it changes the column list for
     * every later caller.
     */
    public String[] getColumns() {
        return columns;
    }
}
