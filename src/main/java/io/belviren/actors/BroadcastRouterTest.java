/*
 * One void protocol taking three ints, whose proxy is
 * io.belviren.actors.BroadcastRouterTestThreeArgConsumerProtocol__Proxy.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the BroadcastRouterTest* proxies implement.
 */
public class BroadcastRouterTest {
  public interface ThreeArgConsumerProtocol {
    void doSomeMath(int first, int second, int third);
  }
}
