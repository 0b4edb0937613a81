/*
 * This CountTaker resolves to
 * io.belviren.actors.plugin.mailbox.agronampscarrayqueue.ManyToOneConcurrentArrayQueueDispatcherTestCountTaker__Proxy.
 */
package io.belviren.actors.plugin.mailbox.agronampscarrayqueue;

/**
 * Holds the protocols that the ManyToOneConcurrentArrayQueueDispatcherTest* proxies implement.
 */
public class ManyToOneConcurrentArrayQueueDispatcherTest {
  public interface CountTaker {
    void take(int count);
  }
}
