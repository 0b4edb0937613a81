/*
 * Turns each call on the Simple protocol into a message queued on the target actor's mailbox, so
 * the protocol method later runs on the actor rather than on the caller's thread. Every method
 * follows the same order. It checks whether the actor is stopped. If not, it wraps the call in a
 * consumer and sends it. If the actor is stopped, it reports a dead letter carrying the method's
 * text form and queues nothing.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class LocalMessageTestSimple__Proxy extends ActorProxyBase<LocalMessageTest.Simple> implements LocalMessageTest.Simple {
  /**
   * Signature text for each protocol method, attached to queued messages and to dead letters so
   * the call can be named without running the consumer.
   */
  private static final String simpleRepresentation1 = "simple()";
  private static final String simple2Representation2 = "simple2(int)";
  private static final String isStoppedRepresentation3 = "isStopped()";
  private static final String concludeRepresentation4 = "conclude()";
  private static final String stopRepresentation5 = "stop()";

  private final Actor actor;
  private final Mailbox mailbox;

  /**
   * Hands the protocol type, a serialization form of the actor's definition and the actor's
   * address to the base class; actor must not be null, since its definition and address are read
   * here.
   */
  public LocalMessageTestSimple__Proxy(final Actor actor, final Mailbox mailbox){
    super(LocalMessageTest.Simple.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null, so any protocol method called on an instance built this way
   * throws NullPointerException at its first isStopped check.
   */
  public LocalMessageTestSimple__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }


  @Override
  public void simple() {
    if (!actor.isStopped()) {
    final SerializableConsumer<LocalMessageTest.Simple> consumer = (actor) -> actor.simple();
    // A preallocated mailbox takes the parts directly, with null in the return slot because simple
    // returns nothing; otherwise a LocalMessage is built and sent.
    if (mailbox.isPreallocated()) { mailbox.send(actor, LocalMessageTest.Simple.class, consumer, null, simpleRepresentation1); }
    else { mailbox.send(new LocalMessage<LocalMessageTest.Simple>(actor, LocalMessageTest.Simple.class, consumer, simpleRepresentation1)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, simpleRepresentation1));
  }
  }

  @Override
  public void simple2(int weight) {
    if (!actor.isStopped()) {
    // The weight argument is passed through ActorProxyBase.thunk, together with this proxy and the
    // receiving actor, before it reaches simple2.
    final SerializableConsumer<LocalMessageTest.Simple> consumer =  (actor) -> actor.simple2(ActorProxyBase.thunk(this, (Actor) actor, weight));
    if (mailbox.isPreallocated()) { mailbox.send(actor, LocalMessageTest.Simple.class, consumer, null, simple2Representation2); }
    else { mailbox.send(new LocalMessage<LocalMessageTest.Simple>(actor, LocalMessageTest.Simple.class, consumer, simple2Representation2)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, simple2Representation2));
  }
  }

  @Override
  public boolean isStopped() {
    if (!actor.isStopped()) {
    final SerializableConsumer<LocalMessageTest.Simple> consumer = (actor) -> actor.isStopped();
    if (mailbox.isPreallocated()) { mailbox.send(actor, LocalMessageTest.Simple.class, consumer, null, isStoppedRepresentation3); }
    else { mailbox.send(new LocalMessage<LocalMessageTest.Simple>(actor, LocalMessageTest.Simple.class, consumer, isStoppedRepresentation3)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, isStoppedRepresentation3));
  }
    // The value is read straight from the actor at return time, not from the queued isStopped
    // call.
    return actor.isStopped();
  }

  @Override
  public void conclude() {
    if (!actor.isStopped()) {
    final SerializableConsumer<LocalMessageTest.Simple> consumer = (actor) -> actor.conclude();
    if (mailbox.isPreallocated()) { mailbox.send(actor, LocalMessageTest.Simple.class, consumer, null, concludeRepresentation4); }
    else { mailbox.send(new LocalMessage<LocalMessageTest.Simple>(actor, LocalMessageTest.Simple.class, consumer, concludeRepresentation4)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, concludeRepresentation4));
  }
  }

  @Override
  public void stop() {
    if (!actor.isStopped()) {
    final SerializableConsumer<LocalMessageTest.Simple> consumer = (actor) -> actor.stop();
    if (mailbox.isPreallocated()) { mailbox.send(actor, LocalMessageTest.Simple.class, consumer, null, stopRepresentation5); }
    else { mailbox.send(new LocalMessage<LocalMessageTest.Simple>(actor, LocalMessageTest.Simple.class, consumer, stopRepresentation5)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, stopRepresentation5));
  }
  }
}
