/*
 * Two void protocols; Stage maps TellAll to io.belviren.actors.DispatcherTestTellAll__Proxy, and
 * TellSomething likewise.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the DispatcherTest* proxies implement.
 */
public class DispatcherTest {
  public interface TellAll {
    void tellWhatITellYou(int tell);
  }

  public interface TellSomething {
    void tellMeSomething(String something, int value);
  }
}
