/*
 * Forwards the four Nothing protocol methods to an actor as mailbox messages, recording a dead
 * letter instead when the actor is stopped. Every method checks the actor's stopped state, builds
 * a serializable consumer that repeats the call on the receiving instance, and sends it through
 * the preallocated mailbox send or a new LocalMessage. isStopped is the only method with a result,
 * and that result is read straight from the actor, not from the queued call.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class DeadLettersTestNothing__Proxy extends ActorProxyBase<DeadLettersTest.Nothing> implements DeadLettersTest.Nothing {
  /**
   * Each string names a method and its parameter types and labels both the sent message and any
   * dead letter for that method.
   */
  private static final String doNothingRepresentation1 = "doNothing(int)";
  private static final String isStoppedRepresentation2 = "isStopped()";
  private static final String concludeRepresentation3 = "conclude()";
  private static final String stopRepresentation4 = "stop()";

  private final Actor actor;
  private final Mailbox mailbox;

  public DeadLettersTestNothing__Proxy(final Actor actor, final Mailbox mailbox){
    super(DeadLettersTest.Nothing.class,io.belviren.actors.Definition.SerializationProxy.from(actor.definition()),actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public DeadLettersTestNothing__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public void doNothing(int goAhead){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<DeadLettersTest.Nothing> consumer = (actor) -> actor.doNothing(ActorProxyBase.thunk(this, (Actor) actor, goAhead));
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, DeadLettersTest.Nothing.class, consumer, null, doNothingRepresentation1);
      } else {
        mailbox.send(new LocalMessage<DeadLettersTest.Nothing>(actor, DeadLettersTest.Nothing.class, consumer, doNothingRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, doNothingRepresentation1));
    }
  }

  /**
   * Queues an isStopped call like the other methods. The returned boolean comes from a second
   * direct check after sending, so it can differ from the first check if the actor stops in
   * between.
   */
  public boolean isStopped(){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<DeadLettersTest.Nothing> consumer = (actor) -> actor.isStopped();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, DeadLettersTest.Nothing.class, consumer, null, isStoppedRepresentation2);
      } else {
        mailbox.send(new LocalMessage<DeadLettersTest.Nothing>(actor, DeadLettersTest.Nothing.class, consumer, isStoppedRepresentation2));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, isStoppedRepresentation2));
    }
    return actor.isStopped();
  }

  public void conclude(){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<DeadLettersTest.Nothing> consumer = (actor) -> actor.conclude();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, DeadLettersTest.Nothing.class, consumer, null, concludeRepresentation3);
      } else {
        mailbox.send(new LocalMessage<DeadLettersTest.Nothing>(actor, DeadLettersTest.Nothing.class, consumer, concludeRepresentation3));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, concludeRepresentation3));
    }
  }

  public void stop(){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<DeadLettersTest.Nothing> consumer = (actor) -> actor.stop();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, DeadLettersTest.Nothing.class, consumer, null, stopRepresentation4);
      } else {
        mailbox.send(new LocalMessage<DeadLettersTest.Nothing>(actor, DeadLettersTest.Nothing.class, consumer, stopRepresentation4));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, stopRepresentation4));
    }
  }
}
