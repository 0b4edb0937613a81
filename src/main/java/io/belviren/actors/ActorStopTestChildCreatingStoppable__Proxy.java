/*
 * Turns each ChildCreatingStoppable call into a mailbox message for the wrapped actor, or into a
 * dead letter once that actor has stopped. Each method builds a consumer that replays the call on
 * the actor. It then either passes the consumer's parts straight to a preallocated mailbox or
 * wraps them in a new LocalMessage.
 */
package io.belviren.actors;

public class ActorStopTestChildCreatingStoppable__Proxy implements ActorStopTest.ChildCreatingStoppable {
  /**
   * These strings name the call in queued messages and dead letters.
   */
  private static final String createChildrenRepresentation1 = "createChildren()";
  private static final String isStoppedRepresentation2 = "isStopped()";
  private static final String stopRepresentation3 = "stop()";

  private final Actor actor;
  private final Mailbox mailbox;

  public ActorStopTestChildCreatingStoppable__Proxy(final Actor actor, final Mailbox mailbox){
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public void createChildren() {
    if (!actor.isStopped()) {
      final java.util.function.Consumer<ActorStopTest.ChildCreatingStoppable> consumer = (actor) -> actor.createChildren();
      // A preallocated mailbox takes the message parts directly, with the fourth argument passed
      // as null.
      if (this.mailbox.isPreallocated()) { mailbox.send(this.actor, ActorStopTest.ChildCreatingStoppable.class, consumer, null, createChildrenRepresentation1); }
      else { mailbox.send(new LocalMessage<ActorStopTest.ChildCreatingStoppable>(this.actor, ActorStopTest.ChildCreatingStoppable.class, consumer, createChildrenRepresentation1)); }
    } else {
      // Once the actor has stopped, the call is never queued and is only reported as a failed
      // delivery.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, createChildrenRepresentation1));
    }
  }

  public boolean isStopped() {
    if (!actor.isStopped()) {
      final java.util.function.Consumer<ActorStopTest.ChildCreatingStoppable> consumer = (actor) -> actor.isStopped();
      if (this.mailbox.isPreallocated()) { mailbox.send(this.actor, ActorStopTest.ChildCreatingStoppable.class, consumer, null, isStoppedRepresentation2); }
      else { mailbox.send(new LocalMessage<ActorStopTest.ChildCreatingStoppable>(this.actor, ActorStopTest.ChildCreatingStoppable.class, consumer, isStoppedRepresentation2)); }
    } 
    else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, isStoppedRepresentation2));
    }
    // The result is read directly from the actor, so it can be returned before the queued
    // isStopped message runs.
    return actor.isStopped();
  }

  public void stop() {
    if (!actor.isStopped()) {
      final java.util.function.Consumer<ActorStopTest.ChildCreatingStoppable> consumer = (actor) -> actor.stop();
      if (this.mailbox.isPreallocated()) { mailbox.send(this.actor, ActorStopTest.ChildCreatingStoppable.class, consumer, null, stopRepresentation3); }
      else { mailbox.send(new LocalMessage<ActorStopTest.ChildCreatingStoppable>(this.actor, ActorStopTest.ChildCreatingStoppable.class, consumer, stopRepresentation3)); }
    } else {
      // Stopping an already stopped actor yields a dead letter instead of a second stop.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, stopRepresentation3));
    }
  }
}
