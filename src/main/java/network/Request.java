/*
 * Immutable pair of a URI and the integer network policy used when loading it.
 */
package network;

import android.net.Uri;

public final class Request {
    public final Uri uri;
    public final int networkPolicy;

    public Request(Uri uri, int networkPolicy) {
        this.uri = uri;
        this.networkPolicy = networkPolicy;
    }
}
