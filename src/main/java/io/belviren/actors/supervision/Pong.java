/*
 * Top-level, so no '$' is dropped: its proxy is io.belviren.actors.supervision.Pong__Proxy.
 */
package io.belviren.actors.supervision;

public interface Pong {
  void pong();
}
