/*
 * Loads images for http and https URIs through a Downloader and wraps the response as a Result
 * marked as coming from the disk cache or the network. A decoded bitmap is returned directly;
 * otherwise the raw stream is passed on, and a missing response or stream gives null. Network
 * downloads are recorded in NetworkStats, and the retry hooks allow two retries.
 */
package network;

import android.graphics.Bitmap;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

class NetworkRequestHandler extends RequestHandler {

    static class EmptyResponseException extends IOException {
        public EmptyResponseException(String message) {
            super(message);
        }
    }

    private final Downloader downloader;
    private final NetworkStats stats;

    public NetworkRequestHandler(Downloader downloader, NetworkStats stats) {
        this.downloader = downloader;
        this.stats = stats;
    }

    @Override
    public boolean canHandle(Request data) {
        String scheme = data.uri.getScheme();
        return ("http".equals(scheme) || "https".equals(scheme));
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Downloader.Response response = downloader.load(request.uri, request.networkPolicy);
        if (response == null) {
            return null;
        }

        // The response's cached flag alone decides the source: cached responses count as DISK, all
        // others as NETWORK.
        ImageLoader.LoadedFrom loadedFrom = response.cached ? ImageLoader.LoadedFrom.DISK : ImageLoader.LoadedFrom.NETWORK;

        Bitmap bitmap = response.getBitmap();
        if (bitmap != null) {
            return new Result(bitmap, loadedFrom);
        }

        InputStream is = response.getInputStream();
        if (is == null) {
            return null;
        }
        // A cached response with an empty body is treated as an error
        if (loadedFrom == ImageLoader.LoadedFrom.DISK && response.getContentLength() == 0) {
            LoaderUtils.closeQuietly(is);
            throw new EmptyResponseException("Received response with 0 content-length header.");
        }
        // Only network bytes with a positive length are recorded; a length of 0 or below, such as
        // -1, is skipped.
        if (loadedFrom == ImageLoader.LoadedFrom.NETWORK && response.getContentLength() > 0) {
            stats.recordDownload(response.getContentLength());
        }
        return new Result(is, loadedFrom);
    }

    @Override boolean supportsNetwork(boolean retry, NetworkInfo info) {
        // A null NetworkInfo is accepted as well as a connected one, so the request is still
        // attempted when connectivity is unknown.
        return info == null || info.isConnected();
    }

    @Override int getRetryCount() {
        return 2;
    }

    @Override boolean isRetryable() {
        return true;
    }
}
