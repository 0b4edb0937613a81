/*
 * A CountTaker separate from the dispatcher test's, with its own proxy name.
 */
package io.belviren.actors.plugin.mailbox.agronampscarrayqueue;

/**
 * Holds the protocols that the ManyToOneConcurrentArrayQueueMailboxActorTest* proxies implement.
 */
public class ManyToOneConcurrentArrayQueueMailboxActorTest {
  public interface CountTaker {
    void take(int count);
  }
}
