/*
 * ProxyAsArgumentTest passes a Ping proxy to Pong.pong, and Pong's actor then calls ping on that
 * proxy.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the UUIDAddressTest* proxies implement.
 */
public class UUIDAddressTest {
  public interface Ping {
    void ping();
    boolean isStopped();
    void conclude();
    void stop();
  }

  public interface Pong {
    void pong(UUIDAddressTest.Ping ping);
    boolean isStopped();
    void conclude();
    void stop();
  }
}
