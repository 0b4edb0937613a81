/*
 * Wraps either a Completes or a future behind one answer method, which Actor.answer calls with the
 * actor's outcome.
 */
package io.belviren.actors;

import io.belviren.common.Completes;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * What a message's answer goes to: the Completes or the future that the caller was handed.
 */
public final class Returns<T> {
  private final Object value;

  private Returns(final Object value) {
    this.value = value;
  }

  public static <T> Returns<T> value(final Completes<T> completes) {
    return new Returns<>(completes);
  }

  /**
   * The future must be a CompletableFuture, so that the answer can complete it.
   */
  public static <T> Returns<T> value(final Future<T> future) {
    return new Returns<>(future);
  }

  @SuppressWarnings("unchecked")
  Object answer(final Object outcome) {
    // Anything that is not a Completes is cast to CompletableFuture, so a plain Future throws
    // ClassCastException here; the wrapped object itself is returned.
    if (value instanceof Completes) {
      ((Completes<Object>) value).with(outcome);
    } else {
      ((CompletableFuture<Object>) value).complete(outcome);
    }
    return value;
  }
}
