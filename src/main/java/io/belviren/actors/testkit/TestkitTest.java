/*
 * Two single-call protocols, with proxies TestkitTestPingCounter__Proxy and
 * TestkitTestPongCounter__Proxy in this package.
 */
package io.belviren.actors.testkit;

/**
 * Holds the protocols that the TestkitTest* proxies implement.
 */
public class TestkitTest {
  public interface PingCounter {
    void ping();
  }

  public interface PongCounter {
    void pong();
  }
}
