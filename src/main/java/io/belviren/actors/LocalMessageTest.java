/*
 * Example's Scale implements Simple, inheriting isStopped and conclude from Actor and overriding
 * stop.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the LocalMessageTest* proxies implement.
 */
public class LocalMessageTest {
  public interface Simple {
    void simple();
    void simple2(int weight);
    boolean isStopped();
    void conclude();
    void stop();
  }
}
