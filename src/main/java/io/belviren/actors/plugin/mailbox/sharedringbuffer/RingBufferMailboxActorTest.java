/*
 * Another CountTaker; Stage expects RingBufferMailboxActorTestCountTaker__Proxy beside it in this
 * package.
 */
package io.belviren.actors.plugin.mailbox.sharedringbuffer;

/**
 * Holds the protocols that the RingBufferMailboxActorTest* proxies implement.
 */
public class RingBufferMailboxActorTest {
  public interface CountTaker {
    void take(int count);
  }
}
