/*
 * Forwards doSomeMath calls with three ints to an actor's mailbox, so the work runs later on the
 * actor rather than in the caller. The ints are captured in a serializable lambda that calls the
 * same method on the receiver. Because the method is void, no return holder is sent. A stopped
 * actor gets a dead letter instead.
 */
package io.belviren.actors;

import io.belviren.actors.BroadcastRouterTest.ThreeArgConsumerProtocol;
import io.belviren.common.SerializableConsumer;

public class BroadcastRouterTestThreeArgConsumerProtocol__Proxy extends ActorProxyBase<BroadcastRouterTest.ThreeArgConsumerProtocol> implements BroadcastRouterTest.ThreeArgConsumerProtocol {
  private static final String doSomeMathRepresentation1 = "doSomeMath(int, int, int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public BroadcastRouterTestThreeArgConsumerProtocol__Proxy(final Actor actor, final Mailbox mailbox){
    super(ThreeArgConsumerProtocol.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public BroadcastRouterTestThreeArgConsumerProtocol__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public void doSomeMath(final int first, final int second, final int third){
    if (!actor.isStopped()) {
      // All three ints go through thunk, in order, with this proxy and the receiver cast to Actor,
      // so the lambda fails if the receiver is not an Actor.
      final SerializableConsumer<ThreeArgConsumerProtocol> consumer =
        threeArgConsumerProtocol -> threeArgConsumerProtocol.doSomeMath(thunk(this, (Actor) threeArgConsumerProtocol, first), thunk(this, (Actor) threeArgConsumerProtocol, second), thunk(this, (Actor) threeArgConsumerProtocol, third));
      if (mailbox.isPreallocated()) { mailbox.send(actor, ThreeArgConsumerProtocol.class, consumer, null, doSomeMathRepresentation1); }
      else {
        mailbox.send(new LocalMessage<ThreeArgConsumerProtocol>(actor, ThreeArgConsumerProtocol.class, consumer, doSomeMathRepresentation1));
      }
    } else {
      // After stop, only the label is recorded, and the three argument values are not kept in the
      // dead letter.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, doSomeMathRepresentation1));
    }
  }
}
