// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
// Only the title can be searched.
package com.google.android.gms.drive.query;

public class SearchableField {

    public static final String TITLE = "title";
}
