/*
 * Gives callers an OverrideStowage view of an actor, so that crash and override calls are queued
 * on its mailbox as serializable lambdas and run later against the receiver. Both methods follow
 * the same path. While the actor is running, the message is handed to the mailbox, and after it
 * stops, the call is reported as a dead letter.
 */
package io.belviren.actors;

import io.belviren.actors.ActorStowDisperseTest.OverrideStowage;
import io.belviren.common.SerializableConsumer;

public class ActorStowDisperseTestOverrideStowage__Proxy extends ActorProxyBase<ActorStowDisperseTest.OverrideStowage> implements ActorStowDisperseTest.OverrideStowage {
  private static final String crashRepresentation1 = "crash()";
  private static final String overrideRepresentation2 = "override()";

  private final Actor actor;
  private final Mailbox mailbox;

  public ActorStowDisperseTestOverrideStowage__Proxy(final Actor actor, final Mailbox mailbox){
    // The actor's definition and address are passed to the base class through
    // Definition.SerializationProxy.from, so the actor must be non-null here.
    super(OverrideStowage.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public ActorStowDisperseTestOverrideStowage__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public void crash(){
    if (!actor.isStopped()) {
      final SerializableConsumer<OverrideStowage> consumer =
        overrideStowage -> overrideStowage.crash();
      // Neither method returns anything, so the preallocated send passes null where a return
      // holder would go, and the LocalMessage is built without one.
      if (mailbox.isPreallocated()) { mailbox.send(actor, OverrideStowage.class, consumer, null, crashRepresentation1); }
      else {
        mailbox.send(new LocalMessage<OverrideStowage>(actor, OverrideStowage.class, consumer, crashRepresentation1));
      }
    } else {
      // The label identifies which method was refused once the actor had stopped.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, crashRepresentation1));
    }
  }

  public void override(){
    if (!actor.isStopped()) {
      final SerializableConsumer<OverrideStowage> consumer =
        overrideStowage -> overrideStowage.override();
      if (mailbox.isPreallocated()) { mailbox.send(actor, OverrideStowage.class, consumer, null, overrideRepresentation2); }
      else {
        mailbox.send(new LocalMessage<OverrideStowage>(actor, OverrideStowage.class, consumer, overrideRepresentation2));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, overrideRepresentation2));
    }
  }
}
