/*
 * Forwards take calls on this test's CountTaker protocol to an actor by enqueueing a replayable
 * consumer in its mailbox rather than calling the actor directly. The constructor binds the actor
 * and mailbox. Each call first checks whether the actor is stopped and sends either a message or a
 * dead-letter report.
 */
package io.belviren.actors.plugin.mailbox.agronampscarrayqueue;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class ManyToOneConcurrentArrayQueueMailboxActorTestCountTaker__Proxy extends ActorProxyBase<ManyToOneConcurrentArrayQueueMailboxActorTest.CountTaker> implements ManyToOneConcurrentArrayQueueMailboxActorTest.CountTaker {
  private static final String takeRepresentation = "take(int)";

  private final Actor actor;
  private final Mailbox mailbox;

  /**
   * Reads actor.definition() and actor.address() for the base class, so actor must be non-null
   * here.
   */
  public ManyToOneConcurrentArrayQueueMailboxActorTestCountTaker__Proxy(final Actor actor, final Mailbox mailbox){
    super(ManyToOneConcurrentArrayQueueMailboxActorTest.CountTaker.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Both fields stay null, so take dereferences a null actor and throws NullPointerException
   * unless the proxy was built with the other constructor.
   */
  public ManyToOneConcurrentArrayQueueMailboxActorTestCountTaker__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void take(final int count) {
    if (!actor.isStopped()) {

      SerializableConsumer<ManyToOneConcurrentArrayQueueMailboxActorTest.CountTaker> consumer =
          (ManyToOneConcurrentArrayQueueMailboxActorTest.CountTaker actor) -> actor.take(thunk(this, (Actor) actor, Integer.valueOf(count)));

      // A preallocated mailbox receives the actor, protocol class, consumer, a null fourth
      // argument and the label as separate arguments. Any other mailbox gets them wrapped in a new
      // LocalMessage.
      if (mailbox.isPreallocated()) { mailbox.send(actor, ManyToOneConcurrentArrayQueueMailboxActorTest.CountTaker.class, consumer, null, takeRepresentation); }
      else { mailbox.send(new LocalMessage<ManyToOneConcurrentArrayQueueMailboxActorTest.CountTaker>(actor, ManyToOneConcurrentArrayQueueMailboxActorTest.CountTaker.class, consumer, takeRepresentation)); }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, takeRepresentation));
    }
  }
}
