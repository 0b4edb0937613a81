/*
 * UsesCompletes mixes two calls that return Completes with a void one, whose message carries no
 * Returns for Actor.answer to fill.
 */
package io.belviren.actors;

import io.belviren.common.Completes;

/**
 * Holds the protocols that the CompletesActorProtocolTest* proxies implement.
 */
public class CompletesActorProtocolTest {
  public interface UsesCompletes {
    Completes<CompletesActorProtocolTest.Hello> getHello();
    Completes<Integer> getOne();
    void completesNotSupportedForVoidReturnType();
  }

  public static class Hello {
  }
}
