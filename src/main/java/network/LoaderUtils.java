/*
 * Closes a stream and discards any IOException. A null stream is not allowed, because close is
 * called on it directly.
 */
package network;

import java.io.IOException;
import java.io.InputStream;

public final class LoaderUtils {

    public static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
            // closing is best effort
        }
    }
}
