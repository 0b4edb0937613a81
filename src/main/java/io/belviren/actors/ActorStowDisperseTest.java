/*
 * Two void protocols; through Stage.actorFor, StowThese maps to the proxy class
 * io.belviren.actors.ActorStowDisperseTestStowThese__Proxy.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the ActorStowDisperseTest* proxies implement.
 */
public class ActorStowDisperseTest {
  public interface OverrideStowage {
    void crash();
    void override();
  }

  public interface StowThese {
    void stow();
  }
}
