/*
 * Stage finds ChildCreatingStoppable's proxy as
 * io.belviren.actors.ActorStopTestChildCreatingStoppable__Proxy, after dropping the nesting '$'.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the ActorStopTest* proxies implement.
 */
public class ActorStopTest {
  public interface ChildCreatingStoppable {
    void createChildren();
    boolean isStopped();
    void stop();
  }
}
