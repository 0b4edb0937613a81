/*
 * Actor already supplies isStopped, conclude and stop, so an implementing actor writes only
 * doThisOrThat.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the InterruptableActorTest* proxies implement.
 */
public class InterruptableActorTest {
  public interface Interruptable {
    void doThisOrThat();
    boolean isStopped();
    void conclude();
    void stop();
  }
}
