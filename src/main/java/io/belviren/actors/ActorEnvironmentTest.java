/*
 * Stage resolves StopTester's proxy as io.belviren.actors.ActorEnvironmentTestStopTester__Proxy,
 * with the nesting '$' dropped.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the ActorEnvironmentTest* proxies implement.
 */
public class ActorEnvironmentTest {
  public interface StopTester {
    boolean isStopped();
    void conclude();
    void stop();
  }
}
