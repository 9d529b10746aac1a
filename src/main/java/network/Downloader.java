/*
 * Interface for loading a URI under an integer network policy. The result is a Response holding
 * either a stream or a decoded bitmap, together with a cached flag and a content length. Each
 * constructor sets the other payload field to null, so callers find the payload by checking which
 * getter returns a non-null value.
 */
package network;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface Downloader {

    Response load(Uri uri, int networkPolicy) throws IOException;

    class Response {
        final InputStream stream;
        final Bitmap bitmap;
        final boolean cached;
        final long contentLength;

        public Response(InputStream stream, boolean cached, long contentLength) {
            this.stream = stream;
            this.bitmap = null;
            this.cached = cached;
            this.contentLength = contentLength;
        }

        public Response(Bitmap bitmap, boolean cached, long contentLength) {
            this.stream = null;
            this.bitmap = bitmap;
            this.cached = cached;
            this.contentLength = contentLength;
        }

        public InputStream getInputStream() {
            return stream;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public long getContentLength() {
            return contentLength;
        }
    }
}
