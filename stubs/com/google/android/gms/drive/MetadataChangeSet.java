// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
// Only the title is kept (as the file name); MIME type and star are accepted and not stored.
package com.google.android.gms.drive;

public class MetadataChangeSet {

    final String title;

    MetadataChangeSet(String title) {
        this.title = title;
    }

    public static class Builder {

        private String title;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            return this;
        }

        public Builder setStarred(boolean starred) {
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(title);
        }
    }
}
