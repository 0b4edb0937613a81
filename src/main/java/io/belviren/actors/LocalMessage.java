/*
 * Bundles the target actor, its protocol, a consumer that makes the call, the optional Returns and
 * a text form that dead letters report. A queued mailbox holds one of these until its thread calls
 * deliver. The ring buffer instead keeps empty instances and refills them through set, so each
 * slot object is reused for many calls.
 */
package io.belviren.actors;

import java.util.function.Consumer;

/**
 * A call on an actor's protocol, to be delivered to the actor by its mailbox.
 */
public class LocalMessage<T> {
  private Actor actor;
  private Class<T> protocol;
  private Consumer<T> consumer;
  private Returns<?> returns;
  private String representation;

  public LocalMessage(final Actor actor, final Class<T> protocol, final Consumer<T> consumer, final Returns<?> returns, final String representation) {
    set(actor, protocol, consumer, returns, representation);
  }

  /**
   * For a void call: with no Returns, Actor.answer has nothing to fill.
   */
  public LocalMessage(final Actor actor, final Class<T> protocol, final Consumer<T> consumer, final String representation) {
    this(actor, protocol, consumer, null, representation);
  }

  /**
   * An empty message, for a preallocated mailbox to set again and again.
   */
  public LocalMessage() {
  }

  public void set(final Actor actor, final Class<T> protocol, final Consumer<T> consumer, final Returns<?> returns, final String representation) {
    this.actor = actor;
    this.protocol = protocol;
    this.consumer = consumer;
    this.returns = returns;
    this.representation = representation;
  }

  public Actor actor() {
    return actor;
  }

  /**
   * Applies the call to the actor, with its Returns in place for the actor's answer; once the
   * actor has stopped, the message goes to dead letters instead.
   */
  public void deliver() {
    if (actor.isStopped()) {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, representation));
      return;
    }
    // Set on every delivery, null included, so answer cannot pick up an earlier call's Returns; it
    // must come before the call, which reads it through answer.
    actor.returns = returns;
    consumer.accept(protocol.cast(actor));
  }
}
