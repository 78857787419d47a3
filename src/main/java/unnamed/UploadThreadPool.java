package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads for the block uploads of one task: one per block, at most three.
 */
public class UploadThreadPool {
    private static final UploadThreadPool INSTANCE = new UploadThreadPool();
    private static final int MAX_THREADS = 3;

    public static UploadThreadPool getInstance() {
        return INSTANCE;
    }

    public ExecutorService newExecutor(int blocks) {
        return Executors.newFixedThreadPool(Math.max(1, Math.min(blocks, MAX_THREADS)));
    }
}
