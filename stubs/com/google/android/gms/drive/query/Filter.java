// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

public class Filter {

    private final String field;
    private final String value;

    Filter(String field, String value) {
        this.field = field;
        this.value = value;
    }

    boolean matches(Metadata metadata) {
        // Any field but title never matches in this stub, unlike the real API.
        return field.equals(SearchableField.TITLE) && value.equals(metadata.getTitle());
    }
}
