/*
 * Turns each call to remember into a message on the actor's mailbox, so the actor's own remember
 * runs when the mailbox delivers that message and not on the caller's thread. The two-argument
 * constructor gives the base the protocol type, a serialization form of the actor's definition and
 * its address. The no-argument constructor leaves actor and mailbox null, and remember reads both,
 * so only the two-argument form can take calls.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

/**
 * GENERATED PROXY class for: io.belviren.actors.RandomRouterTest$OneArgConsumerProtocol
 */
public class RandomRouterTestOneArgConsumerProtocol__Proxy extends ActorProxyBase<io.belviren.actors.RandomRouterTest.OneArgConsumerProtocol> implements io.belviren.actors.RandomRouterTest.OneArgConsumerProtocol {
  /**
   * Label sent with every message and dead letter, naming the method with its parameter type.
   */
  private static final String rememberRepresentation1 = "remember(int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public RandomRouterTestOneArgConsumerProtocol__Proxy(final Actor actor, final Mailbox mailbox){
    super(io.belviren.actors.RandomRouterTest.OneArgConsumerProtocol.class, io.belviren.actors.Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public RandomRouterTestOneArgConsumerProtocol__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void remember(final int i) {
    // A stopped actor is sent no message; the call is logged as a failed delivery instead.
    if (!actor.isStopped()) {
      // The lambda parameter shadows the field: it is the instance the mailbox hands over on
      // delivery, and thunk wraps the argument against it.
      final SerializableConsumer<io.belviren.actors.RandomRouterTest.OneArgConsumerProtocol> consumer = (actor) -> actor.remember(thunk(this, (Actor) actor, i));
      // A preallocated mailbox takes the parts directly, with null in the returns slot because
      // remember returns nothing; otherwise a LocalMessage carries them.
      if (mailbox.isPreallocated()) { mailbox.send(actor, io.belviren.actors.RandomRouterTest.OneArgConsumerProtocol.class, consumer, null, rememberRepresentation1); }
      else { mailbox.send(new LocalMessage<io.belviren.actors.RandomRouterTest.OneArgConsumerProtocol>(actor, io.belviren.actors.RandomRouterTest.OneArgConsumerProtocol.class, consumer, rememberRepresentation1)); }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, rememberRepresentation1));
    }
  }
}
