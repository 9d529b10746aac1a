/*
 * Base for handlers that report through canHandle whether they can load a Request, and then load
 * it into a Result. By default a handler allows zero retries, is not retryable and declines
 * network use. These methods are package-private, so only subclasses in this package can override
 * them.
 */
package network;

import android.graphics.Bitmap;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

public abstract class RequestHandler {

    /**
     * Holds either a bitmap or a stream, plus where the result was loaded from.
     */
    public static final class Result {
        private final Bitmap bitmap;
        private final InputStream inputStream;
        private final ImageLoader.LoadedFrom loadedFrom;

        public Result(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom) {
            this(bitmap, null, loadedFrom);
        }

        public Result(InputStream inputStream, ImageLoader.LoadedFrom loadedFrom) {
            this(null, inputStream, loadedFrom);
        }

        /**
         * The public constructors go through this one and leave the other payload null, so a
         * Result never holds both a bitmap and a stream.
         */
        private Result(Bitmap bitmap, InputStream inputStream, ImageLoader.LoadedFrom loadedFrom) {
            this.bitmap = bitmap;
            this.inputStream = inputStream;
            this.loadedFrom = loadedFrom;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public InputStream getInputStream() {
            return inputStream;
        }

        public ImageLoader.LoadedFrom getLoadedFrom() {
            return loadedFrom;
        }
    }

    public abstract boolean canHandle(Request data);

    public abstract Result load(Request request, int networkPolicy) throws IOException;

    int getRetryCount() {
        return 0;
    }

    boolean isRetryable() {
        return false;
    }

    boolean supportsNetwork(boolean retry, NetworkInfo info) {
        return false;
    }
}
