/*
 * Supplies one ExecutorService and nine TaskExecutor getters by role, such as disk, network, main
 * and serial, so callers choose a pool by purpose.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService getExecutorService();

    TaskExecutor getDiskExecutor();

    TaskExecutor getNetworkExecutor();

    TaskExecutor getMainExecutor();

    TaskExecutor getScheduledExecutor();

    TaskExecutor getBackgroundExecutor();

    TaskExecutor getLightweightExecutor();

    TaskExecutor getCpuExecutor();

    TaskExecutor getNonBlockingExecutor();

    TaskExecutor getSerialExecutor();
}
