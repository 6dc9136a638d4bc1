/*
 * Opens one chunk of a pack slice as an InputStream. It asks a ChunkService for a
 * ParcelFileDescriptor and blocks until that task finishes. Each failure path, whether a null
 * descriptor, a failed task or an interrupted wait, is rethrown as ChunkOpenException carrying the
 * session id.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ChunkFileOpener {

    public final ServiceProvider<ChunkService> serviceProvider;

    public ChunkFileOpener(ServiceProvider<ChunkService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Blocks the calling thread until the fetch completes; the returned AutoCloseInputStream
     * closes the descriptor when the stream is closed.
     */
    public final InputStream openChunk(int sessionId, String packName, String sliceId, int chunkNumber) {
        Task<ParcelFileDescriptor> chunkFileDescriptorTask =
                serviceProvider.get().fetchChunk(sessionId, packName, sliceId, chunkNumber);

        try {
            ParcelFileDescriptor descriptor = Tasks.await(chunkFileDescriptorTask);
            if (descriptor == null || descriptor.getFileDescriptor() == null) {
                throw new ChunkOpenException(String.format(
                        "Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s",
                        sessionId, packName, sliceId, chunkNumber), sessionId);
            }
            return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
        } catch (ExecutionException e) {
            throw new ChunkOpenException(
                    String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s",
                            sessionId, packName, sliceId, chunkNumber), e, sessionId);
        } catch (InterruptedException e) {
            throw new ChunkOpenException(
                    "Extractor was interrupted while waiting for chunk file.", e, sessionId);
        }
    }
}
