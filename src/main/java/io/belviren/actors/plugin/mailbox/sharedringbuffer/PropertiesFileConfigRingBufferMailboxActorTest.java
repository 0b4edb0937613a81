/*
 * One void call, whose proxy is PropertiesFileConfigRingBufferMailboxActorTestOneBehavior__Proxy
 * in this package.
 */
package io.belviren.actors.plugin.mailbox.sharedringbuffer;

/**
 * Holds the protocols that the PropertiesFileConfigRingBufferMailboxActorTest* proxies implement.
 */
public class PropertiesFileConfigRingBufferMailboxActorTest {
  public interface OneBehavior {
    void doSomething();
  }
}
