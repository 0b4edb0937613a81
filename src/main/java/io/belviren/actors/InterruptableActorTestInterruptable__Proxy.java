/*
 * Forwards the four Interruptable protocol methods to an actor as mailbox messages, recording a
 * dead letter instead when the actor is stopped. Every method follows one path: check the actor's
 * stopped state, build a serializable consumer that repeats the call on the receiving protocol
 * instance, then send it through the mailbox's preallocated send or wrap it in a new LocalMessage.
 * All four methods share the actor and mailbox fields set by the constructor. isStopped is the
 * only method that returns a value to the caller.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class InterruptableActorTestInterruptable__Proxy extends ActorProxyBase<InterruptableActorTest.Interruptable> implements InterruptableActorTest.Interruptable {
  /**
   * Each string names one method's signature and labels both its sent message and any dead letter.
   */
  private static final String doThisOrThatRepresentation1 = "doThisOrThat()";
  private static final String isStoppedRepresentation2 = "isStopped()";
  private static final String concludeRepresentation3 = "conclude()";
  private static final String stopRepresentation4 = "stop()";

  private final Actor actor;
  private final Mailbox mailbox;

  public InterruptableActorTestInterruptable__Proxy(final Actor actor, final Mailbox mailbox){
    super(InterruptableActorTest.Interruptable.class,io.belviren.actors.Definition.SerializationProxy.from(actor.definition()),actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null, while every method dereferences actor first.
   */
  public InterruptableActorTestInterruptable__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public void doThisOrThat(){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<InterruptableActorTest.Interruptable> consumer = (actor) -> actor.doThisOrThat();
      if (mailbox.isPreallocated()) {
        // The return holder is null because doThisOrThat returns nothing.
        mailbox.send(actor, InterruptableActorTest.Interruptable.class, consumer, null, doThisOrThatRepresentation1);
      } else {
        mailbox.send(new LocalMessage<InterruptableActorTest.Interruptable>(actor, InterruptableActorTest.Interruptable.class, consumer, doThisOrThatRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, doThisOrThatRepresentation1));
    }
  }

  /**
   * The queued isStopped runs inside the actor later; the caller gets the actor's stopped state now.
   */
  public boolean isStopped(){
    // The check before sending and the check at return are separate reads, so they may disagree if
    // the actor stops between them.
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<InterruptableActorTest.Interruptable> consumer = (actor) -> actor.isStopped();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, InterruptableActorTest.Interruptable.class, consumer, null, isStoppedRepresentation2);
      } else {
        mailbox.send(new LocalMessage<InterruptableActorTest.Interruptable>(actor, InterruptableActorTest.Interruptable.class, consumer, isStoppedRepresentation2));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, isStoppedRepresentation2));
    }
    return actor.isStopped();
  }

  public void conclude(){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<InterruptableActorTest.Interruptable> consumer = (actor) -> actor.conclude();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, InterruptableActorTest.Interruptable.class, consumer, null, concludeRepresentation3);
      } else {
        mailbox.send(new LocalMessage<InterruptableActorTest.Interruptable>(actor, InterruptableActorTest.Interruptable.class, consumer, concludeRepresentation3));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, concludeRepresentation3));
    }
  }

  public void stop(){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<InterruptableActorTest.Interruptable> consumer = (actor) -> actor.stop();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, InterruptableActorTest.Interruptable.class, consumer, null, stopRepresentation4);
      } else {
        mailbox.send(new LocalMessage<InterruptableActorTest.Interruptable>(actor, InterruptableActorTest.Interruptable.class, consumer, stopRepresentation4));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, stopRepresentation4));
    }
  }
}
