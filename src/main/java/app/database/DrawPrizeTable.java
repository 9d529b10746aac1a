/*
 * Describes the SQLite table that stores prize rows per draw: its column names, the CREATE
 * statement run by the database helper, and the mapping from a PrizeResult into ContentValues for
 * inserts. Unlike the prize bond table, the id column has no AUTOINCREMENT and is written from the
 * model, so each row keeps the id the caller supplies.
 */
package app.database;

import android.content.ContentValues;

import app.model.PrizeResult;

public class DrawPrizeTable {

    final String tableName = "draw_prize_list_table";
    final String idColumn = "id";
    final String drawNoColumn = "draw_no";
    final String prizeNoColumn = "prize_no";
    final String prizeColumn = "prize";
    final String prizeBondNumbersColumn = "prize_bond_numbers";

    final String createTableSql = "CREATE TABLE " + tableName + " ( " + idColumn + " INTEGER PRIMARY KEY, " +
            drawNoColumn + " INTEGER, " +
            prizeNoColumn + " INTEGER, " +
            prizeColumn + " INTEGER, " +
            prizeBondNumbersColumn + " TEXT  )";

    private final String[] columns = {idColumn, drawNoColumn, prizeNoColumn, prizeColumn, prizeBondNumbersColumn};

    ContentValues toContentValues(PrizeResult input) {
        ContentValues values = new ContentValues();
        values.put(idColumn, input.getId());
        values.put(drawNoColumn, input.getDrawNo());
        values.put(prizeNoColumn, input.getPrizeNo());
        values.put(prizeColumn, input.getPrize());
        values.put(prizeBondNumbersColumn, input.getPrizeBondNumbers());
        return values;
    }

    public String[] getColumns() {
        return columns;
    }
}
