/*
 * Holds the state every actor carries. Stage.actorFor calls environment once, before any message
 * arrives, to set the address, definition, dead letters and scheduler. A mailbox thread then
 * delivers calls through LocalMessage.deliver, which checks isStopped first and sets returns, so
 * answer inside a protocol method fills what the caller was handed. Once stop has run, later
 * deliveries go to dead letters.
 */
package io.belviren.actors;

import io.belviren.common.Scheduler;

/**
 * The base of every actor. An actor implements one protocol, and a Stage creates it and gives it
 * its environment; callers reach it only through the protocol's proxy.
 */
public abstract class Actor {
  private Address address;
  private Definition definition;
  private DeadLetters deadLetters;
  private Scheduler scheduler;
  private volatile boolean stopped;

  /**
   * What the message being delivered returns through, set by LocalMessage; null for a void call.
   */
  Returns<?> returns;

  void environment(final Address address, final Definition definition, final DeadLetters deadLetters, final Scheduler scheduler) {
    this.address = address;
    this.definition = definition;
    this.deadLetters = deadLetters;
    this.scheduler = scheduler;
  }

  public Address address() {
    return address;
  }

  public Definition definition() {
    return definition;
  }

  public DeadLetters deadLetters() {
    return deadLetters;
  }

  public Scheduler scheduler() {
    return scheduler;
  }

  public boolean isStopped() {
    return stopped;
  }

  public void stop() {
    stopped = true;
  }

  public void conclude() {
    stop();
  }

  /**
   * Answers the call being handled: fills the Completes, or completes the future, that the caller
   * was handed. Returns that same Completes or future, so a protocol method can end with
   * {@code return answer(outcome);}.
   */
  @SuppressWarnings("unchecked")
  protected <R> R answer(final Object outcome) {
    // When returns is null, as it is for a void call, this throws NullPointerException.
    return (R) returns.answer(outcome);
  }
}
