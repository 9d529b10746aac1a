/*
 * Describes an SQLite key-value table with text keys and integer values. It also builds a single
 * ContentValues row from one key and one value.
 */
package app.database;

import android.content.ContentValues;

public class IntegerKeyTable {

    final String tableName = "integer_key_table";
    final String keyColumn = "key";
    final String valueColumn = "value";

    /**
     * Because the key is the primary key, each key appears at most once.
     */
    final String createTableSql = "CREATE TABLE " + tableName + " ( " + keyColumn + " TEXT PRIMARY KEY, " +
            valueColumn + " INTEGER )";

    final String[] columns = {keyColumn, valueColumn};

    ContentValues toContentValues(String key, int value) {
        ContentValues values = new ContentValues();
        values.put(keyColumn, key);
        values.put(valueColumn, value);
        return values;
    }

    String[] getColumns() {
        return columns;
    }
}
