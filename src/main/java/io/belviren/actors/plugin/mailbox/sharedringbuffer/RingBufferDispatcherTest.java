/*
 * CountTaker resolves to RingBufferDispatcherTestCountTaker__Proxy in the sharedringbuffer
 * package.
 */
package io.belviren.actors.plugin.mailbox.sharedringbuffer;

/**
 * Holds the protocols that the RingBufferDispatcherTest* proxies implement.
 */
public class RingBufferDispatcherTest {
  public interface CountTaker {
    void take(int count);
  }
}
