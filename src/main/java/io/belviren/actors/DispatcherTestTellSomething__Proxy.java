/*
 * Forwards tellMeSomething calls, which carry a string and an int, to an actor as mailbox
 * messages, and records a dead letter instead once the actor is stopped.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class DispatcherTestTellSomething__Proxy extends ActorProxyBase<DispatcherTest.TellSomething> implements DispatcherTest.TellSomething {
  /**
   * Describes the messages and dead letters for this method, with the parameter types in
   * declaration order.
   */
  private static final String tellMeSomethingRepresentation1 = "tellMeSomething(java.lang.String, int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public DispatcherTestTellSomething__Proxy(final Actor actor, final Mailbox mailbox){
    super(DispatcherTest.TellSomething.class,io.belviren.actors.Definition.SerializationProxy.from(actor.definition()),actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public DispatcherTestTellSomething__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public void tellMeSomething(String something, int value){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<DispatcherTest.TellSomething> consumer = (actor) -> actor.tellMeSomething(ActorProxyBase.thunk(this, (Actor) actor, something), ActorProxyBase.thunk(this, (Actor) actor, value));
      if (mailbox.isPreallocated()) {
        // The return holder is null since nothing is returned.
        mailbox.send(actor, DispatcherTest.TellSomething.class, consumer, null, tellMeSomethingRepresentation1);
      } else {
        mailbox.send(new LocalMessage<DispatcherTest.TellSomething>(actor, DispatcherTest.TellSomething.class, consumer, tellMeSomethingRepresentation1));
      }
    } else {
      // No message is queued for a stopped actor.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, tellMeSomethingRepresentation1));
    }
  }
}
