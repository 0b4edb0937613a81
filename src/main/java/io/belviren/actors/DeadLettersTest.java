/*
 * Nothing pairs one int-taking call with stop controls; its proxy resolves as
 * io.belviren.actors.DeadLettersTestNothing__Proxy.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the DeadLettersTest* proxies implement.
 */
public class DeadLettersTest {
  public interface Nothing {
    void doNothing(int goAhead);
    boolean isStopped();
    void conclude();
    void stop();
  }
}
