/*
 * Example's Greeter implements UsesFuture; Returns.answer can complete only a CompletableFuture,
 * so an answer to getHelloFromFuture needs the handed Future to be one.
 */
package io.belviren.actors;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Holds the protocols that the FutureActorProtocolTest* proxies implement.
 */
public class FutureActorProtocolTest {
  public interface UsesFuture {
    Future<FutureActorProtocolTest.Hello> getHelloFromFuture();
    CompletableFuture<FutureActorProtocolTest.Hello> getHelloFromCompletableFuture();
  }

  public record Hello(String greeting) {
  }
}
