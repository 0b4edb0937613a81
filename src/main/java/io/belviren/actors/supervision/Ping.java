/*
 * A top-level protocol, so Stage finds its proxy as io.belviren.actors.supervision.Ping__Proxy.
 */
package io.belviren.actors.supervision;

public interface Ping {
  void ping();
}
