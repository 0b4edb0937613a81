/*
 * Sends each productOf call with its two int arguments as a mailbox message and returns an answer
 * the caller can wait on. Every call makes a new Completes on the actor's scheduler and attaches
 * it through Returns.value. The caller gets that Completes at once, and it is completed only after
 * the actor handles the message. When the actor is stopped, a dead letter is recorded and null is
 * returned instead.
 */
package io.belviren.actors;

import io.belviren.common.Completes;
import io.belviren.common.SerializableConsumer;

/**
 * GENERATED PROXY class for: io.belviren.actors.RoundRobinRouterTest$TwoArgSupplierProtocol
 */
public class RoundRobinRouterTestTwoArgSupplierProtocol__Proxy extends ActorProxyBase<io.belviren.actors.RoundRobinRouterTest.TwoArgSupplierProtocol> implements io.belviren.actors.RoundRobinRouterTest.TwoArgSupplierProtocol {
  /**
   * Label for messages and dead letters; it names both parameter types in order.
   */
  private static final String productOfRepresentation1 = "productOf(int, int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public RoundRobinRouterTestTwoArgSupplierProtocol__Proxy(final Actor actor, final Mailbox mailbox){
    super(io.belviren.actors.RoundRobinRouterTest.TwoArgSupplierProtocol.class, io.belviren.actors.Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public RoundRobinRouterTestTwoArgSupplierProtocol__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public io.belviren.common.Completes<java.lang.Integer> productOf(final int i, final int i2) {
    if (!actor.isStopped()) {
      // Each argument gets its own thunk call against the delivered instance, keeping the order of
      // i and i2 as received.
      final SerializableConsumer<io.belviren.actors.RoundRobinRouterTest.TwoArgSupplierProtocol> consumer = (actor) -> actor.productOf(thunk(this, (Actor) actor, i), thunk(this, (Actor) actor, i2));
      // The Completes must exist before sending, since the message carries the very object
      // returned below.
      final Completes<java.lang.Integer> returnValue = Completes.using(actor.scheduler());
      // A preallocated mailbox takes the parts directly; otherwise they are wrapped in a
      // LocalMessage with the same Completes and label.
      if (mailbox.isPreallocated()) { mailbox.send(actor, io.belviren.actors.RoundRobinRouterTest.TwoArgSupplierProtocol.class, consumer, Returns.value(returnValue), productOfRepresentation1); }
      else { mailbox.send(new LocalMessage<io.belviren.actors.RoundRobinRouterTest.TwoArgSupplierProtocol>(actor, io.belviren.actors.RoundRobinRouterTest.TwoArgSupplierProtocol.class, consumer, Returns.value(returnValue), productOfRepresentation1)); }
      return returnValue;
    } else {
      // The label lets the dead letter show which call was refused.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, productOfRepresentation1));
      // Callers get null, not a Completes, when the actor has stopped.
      return null;
    }
  }
}
