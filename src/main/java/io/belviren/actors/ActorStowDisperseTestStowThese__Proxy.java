/*
 * Turns a stow call on the StowThese protocol into a message. It is queued on the actor's mailbox
 * while the actor runs and recorded as a dead letter once it has stopped.
 */
package io.belviren.actors;

import io.belviren.actors.ActorStowDisperseTest.StowThese;
import io.belviren.common.SerializableConsumer;

public class ActorStowDisperseTestStowThese__Proxy extends ActorProxyBase<ActorStowDisperseTest.StowThese> implements ActorStowDisperseTest.StowThese {
  private static final String stowRepresentation1 = "stow()";

  private final Actor actor;
  private final Mailbox mailbox;

  public ActorStowDisperseTestStowThese__Proxy(final Actor actor, final Mailbox mailbox){
    super(StowThese.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public ActorStowDisperseTestStowThese__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public void stow(){
    if (!actor.isStopped()) {
      final SerializableConsumer<StowThese> consumer =
        stowThese -> stowThese.stow();
      // A preallocated mailbox is sent the actor, protocol, lambda, a null return holder and the
      // label directly, and any other mailbox gets them wrapped in a LocalMessage.
      if (mailbox.isPreallocated()) { mailbox.send(actor, StowThese.class, consumer, null, stowRepresentation1); }
      else {
        mailbox.send(new LocalMessage<StowThese>(actor, StowThese.class, consumer, stowRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, stowRepresentation1));
    }
  }
}
