/*
 * Three no-argument void calls, reached through
 * io.belviren.actors.CharactersTestThreeBehaviors__Proxy.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the CharactersTest* proxies implement.
 */
public class CharactersTest {
  public interface ThreeBehaviors {
    void two();
    void one();
    void three();
  }
}
