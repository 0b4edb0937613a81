/*
 * queryCount answers through Completes, so a caller reads it with Completes.await.
 */
package io.belviren.actors;

import io.belviren.common.Completes;

/**
 * Holds the protocols that the SchedulerTest* proxies implement.
 */
public class SchedulerTest {
  public interface FinalCountQuery {
    Completes<Integer> queryCount();
  }
}
