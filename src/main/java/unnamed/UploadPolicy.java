/*
 * Decides when buffered items should be uploaded and how many per batch.
 */
package unnamed;

public interface UploadPolicy {
    int getBatchSize();

    boolean shouldUpload(int pendingCount, int storedCount);
}
