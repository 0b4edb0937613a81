/*
 * Forwards the three FailureControl calls to an actor as mailbox messages, each following the same
 * steps. All three share the actor and mailbox fields set by the two-argument constructor. Each
 * method checks whether the actor is stopped, builds a consumer that replays its call, and sends
 * it either as separate arguments to a preallocated mailbox or as a new LocalMessage. A stopped
 * actor gets a dead letter labelled with the method's signature instead.
 */
package io.belviren.actors.supervision;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class FailureControl__Proxy extends ActorProxyBase<FailureControl> implements FailureControl {
  /**
   * One label per method, so messages and dead letters show which of the three calls they carry.
   */
  private static final String afterFailureCountRepresentation = "afterFailureCount(int)";
  private static final String afterFailureRepresentation = "afterFailure()";
  private static final String failNowRepresentation = "failNow()";

  private final Actor actor;
  private final Mailbox mailbox;

  /**
   * Needs a non-null actor, since its definition and address are read for the base class.
   */
  public FailureControl__Proxy(final Actor actor, final Mailbox mailbox){
    super(FailureControl.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null; any of the three methods would then throw NullPointerException
   * at the stopped check.
   */
  public FailureControl__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void afterFailureCount(final int count) {
    if (!actor.isStopped()) {

      // Only this method has an argument: count is boxed and passed through thunk, so
      // afterFailureCount(2) replays with the wrapped 2.
      SerializableConsumer<FailureControl> consumer =
          (FailureControl actor) -> actor.afterFailureCount(thunk(this, (Actor) actor, Integer.valueOf(count)));

      if (mailbox.isPreallocated()) { mailbox.send(actor, FailureControl.class, consumer, null, afterFailureCountRepresentation); }
      else { mailbox.send(new LocalMessage<FailureControl>(actor, FailureControl.class, consumer, afterFailureCountRepresentation)); }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, afterFailureCountRepresentation));
    }
  }

  @Override
  public void afterFailure() {
    if (!actor.isStopped()) {

      // No arguments, so the consumer just calls afterFailure on the receiver.
      SerializableConsumer<FailureControl> consumer =
          (FailureControl actor) -> actor.afterFailure();

      if (mailbox.isPreallocated()) { mailbox.send(actor, FailureControl.class, consumer, null, afterFailureRepresentation); }
      else { mailbox.send(new LocalMessage<FailureControl>(actor, FailureControl.class, consumer, afterFailureRepresentation)); }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, afterFailureRepresentation));
    }
  }

  @Override
  public void failNow() {
    if (!actor.isStopped()) {

      // Like afterFailure, nothing is captured; the consumer calls failNow when the mailbox
      // delivers it.
      SerializableConsumer<FailureControl> consumer =
          (FailureControl actor) -> actor.failNow();

      if (mailbox.isPreallocated()) { mailbox.send(actor, FailureControl.class, consumer, null, failNowRepresentation); }
      else { mailbox.send(new LocalMessage<FailureControl>(actor, FailureControl.class, consumer, failNowRepresentation)); }
    } else {
      // failNow's dead letter uses its own label, so a dropped call is reported as failNow() and
      // not as another method.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, failNowRepresentation));
    }
  }
}
