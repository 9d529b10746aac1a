/*
 * Describes an SQLite key-value table with text keys and text values. It also builds one
 * ContentValues row from a key and its value.
 */
package app.database;

import android.content.ContentValues;

public class StringKeyTable {

    final String tableName = "string_key_table";
    final String keyColumn = "key";
    final String valueColumn = "value";

    /**
     * Because the key is the primary key, the table holds one value per key.
     */
    final String createTableSql = "CREATE TABLE " + tableName + " ( " + keyColumn + " TEXT PRIMARY KEY, " +
            valueColumn + " TEXT )";

    private final String[] columns = {keyColumn, valueColumn};

    ContentValues toContentValues(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(keyColumn, key);
        values.put(valueColumn, value);
        return values;
    }

    String[] getColumns() {
        return columns;
    }
}
