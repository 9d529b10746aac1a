/*
 * Keeps a running count and byte total of recorded downloads. For example, two calls with 100 and
 * 50 give a count of 2 and a total of 150.
 */
package network;

public class NetworkStats {
    private int downloadCount;
    private long totalDownloadSize;

    public void recordDownload(long size) {
        downloadCount++;
        totalDownloadSize += size;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public long getTotalDownloadSize() {
        return totalDownloadSize;
    }
}
