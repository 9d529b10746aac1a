/*
 * Holds only the LoadedFrom enum, which records whether a result came from memory, disk or
 * network.
 */
package network;

public final class ImageLoader {

    public enum LoadedFrom {
        MEMORY,
        DISK,
        NETWORK
    }
}
