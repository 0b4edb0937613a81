/*
 * Wraps a CompletableFuture that the answering actor fills through with, while the caller blocks
 * in await. await arms a one-shot timer on the shared Scheduler that fails the future, and
 * whichever completion comes first is the one that stays.
 */
package io.belviren.common;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.TimeoutException;

/**
 * The eventual outcome of a call on an actor, handed to the caller at once and filled by the
 * actor's answer.
 */
public class Completes<T> {
  private final Scheduler scheduler;
  private final CompletableFuture<T> outcome = new CompletableFuture<>();

  private Completes(final Scheduler scheduler) {
    this.scheduler = scheduler;
  }

  public static <T> Completes<T> using(final Scheduler scheduler) {
    return new Completes<>(scheduler);
  }

  /**
   * Fills this with the outcome; only the first outcome, or a timeout before it, counts.
   */
  public void with(final T outcome) {
    this.outcome.complete(outcome);
  }

  /**
   * Waits for the outcome.
   *
   * @throws CompletionException caused by a TimeoutException when no outcome came within the timeout
   */
  public T await(final long timeoutMillis) {
    // Each call arms a new timer; if the outcome has already arrived, the timer later finds the
    // future done and changes nothing.
    scheduler.scheduleOnce(() -> outcome.completeExceptionally(new TimeoutException("No outcome within " + timeoutMillis + " ms")), timeoutMillis);
    return outcome.join();
  }
}
