/*
 * Consumer, supplier and subscription protocols; cubeOf and getWorkerName return Completes, which
 * an actor fills through Actor.answer, while remember, subscribe and unsubscribe are void and
 * their messages carry no Returns.
 */
package io.belviren.actors;

import io.belviren.common.Completes;

/**
 * Holds the protocols that the RandomRouterTest* proxies implement.
 */
public class RandomRouterTest {
  public interface OneArgConsumerProtocol {
    void remember(int i);
  }

  public interface OneArgSupplierProtocol {
    Completes<Integer> cubeOf(int i);
  }

  public interface SubscriptionProtocol {
    void subscribe(RandomRouterTest.SubscriptionProtocol subscriber);
    Completes<String> getWorkerName();
    void unsubscribe(RandomRouterTest.SubscriptionProtocol subscriber);
  }
}
