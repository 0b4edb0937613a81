/*
 * Wraps a single-thread ScheduledExecutorService, so scheduled tasks run one at a time on the same
 * thread; Completes.await uses it for timeouts.
 */
package io.belviren.common;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A stage's timer: runs tasks after a delay on one daemon thread.
 */
public class Scheduler {
  private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
    final Thread thread = new Thread(task, "scheduler");
    // Daemon, so pending timeouts never keep the JVM alive.
    thread.setDaemon(true);
    return thread;
  });

  public void scheduleOnce(final Runnable task, final long delayMillis) {
    executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
  }
}
