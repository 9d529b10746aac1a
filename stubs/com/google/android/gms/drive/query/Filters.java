// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
package com.google.android.gms.drive.query;

public class Filters {

    public static Filter eq(String field, String value) {
        return new Filter(field, value);
    }
}
