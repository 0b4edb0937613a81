/*
 * Sends each cubeOf call as a mailbox message and gives the caller an answer to wait on. Every
 * call makes a new Completes on the actor's scheduler. It sends that Completes with the message
 * through Returns.value and returns it at once, before the actor has computed anything. When the
 * actor is stopped, a dead letter is recorded and null is returned, so callers must check for null
 * before using the result.
 */
package io.belviren.actors;

import io.belviren.common.Completes;
import io.belviren.common.SerializableConsumer;

/**
 * GENERATED PROXY class for: io.belviren.actors.RandomRouterTest$OneArgSupplierProtocol
 */
public class RandomRouterTestOneArgSupplierProtocol__Proxy extends ActorProxyBase<io.belviren.actors.RandomRouterTest.OneArgSupplierProtocol> implements io.belviren.actors.RandomRouterTest.OneArgSupplierProtocol {
  /**
   * Label for messages and dead letters, naming the method with its parameter type.
   */
  private static final String cubeOfRepresentation1 = "cubeOf(int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public RandomRouterTestOneArgSupplierProtocol__Proxy(final Actor actor, final Mailbox mailbox){
    super(io.belviren.actors.RandomRouterTest.OneArgSupplierProtocol.class, io.belviren.actors.Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public RandomRouterTestOneArgSupplierProtocol__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public io.belviren.common.Completes<java.lang.Integer> cubeOf(final int i) {
    if (!actor.isStopped()) {
      // The lambda's actor is the instance given at delivery, not the field; thunk wraps the
      // argument against it.
      final SerializableConsumer<io.belviren.actors.RandomRouterTest.OneArgSupplierProtocol> consumer = (actor) -> actor.cubeOf(thunk(this, (Actor) actor, i));
      // A new Completes is made before sending because the message must carry the same object the
      // caller gets back.
      final Completes<java.lang.Integer> returnValue = Completes.using(actor.scheduler());
      // Both branches pass the same consumer, Completes and label; only a mailbox that is not
      // preallocated needs a LocalMessage built.
      if (mailbox.isPreallocated()) { mailbox.send(actor, io.belviren.actors.RandomRouterTest.OneArgSupplierProtocol.class, consumer, Returns.value(returnValue), cubeOfRepresentation1); }
      else { mailbox.send(new LocalMessage<io.belviren.actors.RandomRouterTest.OneArgSupplierProtocol>(actor, io.belviren.actors.RandomRouterTest.OneArgSupplierProtocol.class, consumer, Returns.value(returnValue), cubeOfRepresentation1)); }
      return returnValue;
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, cubeOfRepresentation1));
      // A stopped actor gets no Completes at all, so the result here is null.
      return null;
    }
  }
}
