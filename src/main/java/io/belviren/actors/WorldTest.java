/*
 * One void call, mapped to io.belviren.actors.WorldTestSimple__Proxy, distinct from
 * LocalMessageTestSimple__Proxy.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the WorldTest* proxies implement.
 */
public class WorldTest {
  public interface Simple {
    void simpleSay();
  }
}
