/*
 * Delivers take calls on this test's CountTaker protocol to an actor as mailbox messages. The
 * constructor stores the actor and mailbox. Each call builds a consumer that replays take with its
 * count, then either sends it or records a dead letter when the actor is stopped.
 */
package io.belviren.actors.plugin.mailbox.sharedringbuffer;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class RingBufferMailboxActorTestCountTaker__Proxy extends ActorProxyBase<RingBufferMailboxActorTest.CountTaker> implements RingBufferMailboxActorTest.CountTaker {
  private static final String takeRepresentation = "take(int)";

  private final Actor actor;
  private final Mailbox mailbox;

  /**
   * Passes the protocol class, a serialization proxy of the actor's definition and the actor's
   * address to the base class.
   */
  public RingBufferMailboxActorTestCountTaker__Proxy(final Actor actor, final Mailbox mailbox){
    super(RingBufferMailboxActorTest.CountTaker.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public RingBufferMailboxActorTestCountTaker__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void take(final int count) {
    if (!actor.isStopped()) {

      // The int is boxed with Integer.valueOf so it can go through thunk. this still refers to the
      // proxy inside the lambda.
      SerializableConsumer<RingBufferMailboxActorTest.CountTaker> consumer =
          (RingBufferMailboxActorTest.CountTaker actor) -> actor.take(thunk(this, (Actor) actor, Integer.valueOf(count)));

      if (mailbox.isPreallocated()) { mailbox.send(actor, RingBufferMailboxActorTest.CountTaker.class, consumer, null, takeRepresentation); }
      else { mailbox.send(new LocalMessage<RingBufferMailboxActorTest.CountTaker>(actor, RingBufferMailboxActorTest.CountTaker.class, consumer, takeRepresentation)); }
    } else {
      // Reached only when the actor is stopped; the call is dropped and reported with its
      // signature text.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, takeRepresentation));
    }
  }
}
