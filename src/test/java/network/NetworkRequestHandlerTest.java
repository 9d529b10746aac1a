/*
 * Checks NetworkRequestHandler against a fake Downloader whose response the test swaps between
 * loads. The handler must accept only http and https URIs and pass the request URI on to the
 * downloader unchanged. A cached response must come back as DISK and a network response as
 * NETWORK, and only the network load may count in NetworkStats. An empty cached body must be
 * closed and rejected with EmptyResponseException, and a null response must give a null result.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestHandlerTest {

    /**
     * Returns whatever response the test last set and records the URI it was asked for, so the
     * test can check with assertSame that the handler forwards the request's own Uri object.
     */
    static final class ServedDownloader implements Downloader {
        Response response;
        Uri asked;
        @Override
        public Response load(Uri uri, int networkPolicy) {
            asked = uri;
            return response;
        }
    }

    /**
     * Close only sets a flag, so the test can see whether the handler closed a body it rejected;
     * the size gives the number of readable zero bytes.
     */
    static final class Body extends ByteArrayInputStream {
        boolean closed;
        Body(int size) {
            super(new byte[size]);
        }
        @Override
        public void close() {
            closed = true;
        }
    }

    static Request request(String url) {
        return new Request(Uri.parse(url), 0);
    }

    @Test
    public void handlesHttpLoadsThroughDownloaderAndRefusesEmptyCachedBody() throws Exception {
        ServedDownloader downloader = new ServedDownloader();
        NetworkStats stats = new NetworkStats();
        NetworkRequestHandler handler = new NetworkRequestHandler(downloader, stats);
        assertTrue(handler.canHandle(request("http://example.com/a.png")));
        assertTrue(handler.canHandle(request("https://example.com/a.png")));
        assertFalse(handler.canHandle(request("file:///sdcard/a.png")));
        assertFalse(handler.canHandle(request("content://media/a.png")));

        Request image = request("https://example.com/a.png");
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The second argument picks the source the handler reports: true is expected to give DISK
        // here, and false gives NETWORK further down.
        downloader.response = new Downloader.Response(bitmap, true, 0);
        RequestHandler.Result result = handler.load(image, 0);
        assertSame(image.uri, downloader.asked);
        assertSame(bitmap, result.getBitmap());
        assertEquals(ImageLoader.LoadedFrom.DISK, result.getLoadedFrom());

        Body body = new Body(5);
        downloader.response = new Downloader.Response(body, false, 5);
        result = handler.load(image, 0);
        assertSame(body, result.getInputStream());
        assertEquals(ImageLoader.LoadedFrom.NETWORK, result.getLoadedFrom());
        // One network load of 5 bytes gives a count of 1 and a total of 5. The cached load that
        // follows must leave the count at 1.
        assertEquals(1, stats.getDownloadCount());
        assertEquals(5, stats.getTotalDownloadSize());
        downloader.response = new Downloader.Response(new Body(3), true, 3);
        assertEquals(ImageLoader.LoadedFrom.DISK, handler.load(image, 0).getLoadedFrom());
        assertEquals(1, stats.getDownloadCount());

        // A zero-length cached body must be closed before the exception is thrown, and it must not
        // be counted as a download either.
        Body empty = new Body(0);
        downloader.response = new Downloader.Response(empty, true, 0);
        try {
            handler.load(image, 0);
            fail("an empty cached body was accepted");
        } catch (NetworkRequestHandler.EmptyResponseException expected) {
            assertTrue(empty.closed);
        }
        assertEquals(1, stats.getDownloadCount());
        // A downloader that yields no response makes load return null rather than throw.
        downloader.response = null;
        assertNull(handler.load(image, 0));
    }
}
