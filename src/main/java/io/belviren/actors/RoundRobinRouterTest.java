/*
 * Same subscription shape as RandomRouterTest's, but a distinct type, so its proxy is
 * io.belviren.actors.RoundRobinRouterTestSubscriptionProtocol__Proxy; productOf answers through a
 * Completes.
 */
package io.belviren.actors;

import io.belviren.common.Completes;

/**
 * Holds the protocols that the RoundRobinRouterTest* proxies implement.
 */
public class RoundRobinRouterTest {
  public interface SubscriptionProtocol {
    void subscribe(RoundRobinRouterTest.SubscriptionProtocol subscriber);
    Completes<String> getWorkerName();
    void unsubscribe(RoundRobinRouterTest.SubscriptionProtocol subscriber);
  }

  public interface TwoArgSupplierProtocol {
    Completes<Integer> productOf(int i, int i2);
  }
}
