/*
 * Five one-call protocols; P1 resolves to io.belviren.actors.ProtocolsTestP1__Proxy, which
 * StageProxyLookupTest checks the created proxy against.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the ProtocolsTest* proxies implement.
 */
public class ProtocolsTest {
  public interface P1 {
    void do1();
  }

  public interface P2 {
    void do2();
  }

  public interface P3 {
    void do3();
  }

  public interface P4 {
    void do4();
  }

  public interface P5 {
    void do5();
  }
}
