/*
 * Describes the SQLite table of the user's prize bonds, giving the column names, the CREATE
 * statement and the mapping from a PrizeBond into ContentValues; the database class uses these for
 * inserts, updates and queries on the table.
 */
package app.database;

import android.content.ContentValues;

import app.model.PrizeBond;

public class PrizeBondTable {

    final String tableName = "prize_bond_table";
    final String idColumn = "id";
    final String seriesColumn = "series";
    final String numberColumn = "number";
    final String noteColumn = "note";
    final String dayColumn = "day";
    final String monthColumn = "month";
    final String yearColumn = "year";

    final String createTableSql = "CREATE TABLE " + tableName + " ( " + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            seriesColumn + " TEXT NOT NULL, " + numberColumn + " TEXT NOT NULL, " + noteColumn + " TEXT, " +
            dayColumn + " INTEGER, " + monthColumn + " INTEGER, " + yearColumn + " INTEGER  )";

    private final String[] columns = {idColumn, seriesColumn, numberColumn, noteColumn, dayColumn, monthColumn, yearColumn};

    /**
     * The id is left out, so an insert lets AUTOINCREMENT pick a new id and an update keeps the
     * row's existing id; the model's label is stored in the note column.
     */
    ContentValues toContentValues(PrizeBond input) {
        ContentValues values = new ContentValues();
        values.put(seriesColumn, input.getSeries());
        values.put(numberColumn, input.getNumber());
        values.put(noteColumn, input.getLabel());
        values.put(dayColumn, input.getDay());
        values.put(monthColumn, input.getMonth());
        values.put(yearColumn, input.getYear());
        return values;
    }

    String[] getColumns() {
        return columns;
    }
}
