/*
 * One void call, whose proxy is io.belviren.actors.StageTestRingDing__Proxy.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the StageTest* proxies implement.
 */
public class StageTest {
  public interface RingDing {
    void ringDing();
  }
}
