/*
 * Makes take calls on the CountTaker protocol asynchronous by packaging each call as a consumer
 * and sending it through the actor's mailbox. The proxy holds the actor and mailbox given at
 * construction. Take reports a dead letter instead if the actor has already stopped.
 */
package io.belviren.actors.plugin.mailbox.sharedringbuffer;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class RingBufferDispatcherTestCountTaker__Proxy extends ActorProxyBase<RingBufferDispatcherTest.CountTaker> implements RingBufferDispatcherTest.CountTaker {
  private static final String takeRepresentation = "take(int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public RingBufferDispatcherTestCountTaker__Proxy(final Actor actor, final Mailbox mailbox){
    super(RingBufferDispatcherTest.CountTaker.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public RingBufferDispatcherTestCountTaker__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void take(final int count) {
    // Guard order matters: the stopped check comes first, so no message reaches a stopped actor's
    // mailbox.
    if (!actor.isStopped()) {

      SerializableConsumer<RingBufferDispatcherTest.CountTaker> consumer =
          (RingBufferDispatcherTest.CountTaker actor) -> actor.take(thunk(this, (Actor) actor, Integer.valueOf(count)));

      // The branch only picks the send form: separate arguments for a preallocated mailbox, a new
      // LocalMessage otherwise. In both cases the same consumer and label go out.
      if (mailbox.isPreallocated()) { mailbox.send(actor, RingBufferDispatcherTest.CountTaker.class, consumer, null, takeRepresentation); }
      else { mailbox.send(new LocalMessage<RingBufferDispatcherTest.CountTaker>(actor, RingBufferDispatcherTest.CountTaker.class, consumer, takeRepresentation)); }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, takeRepresentation));
    }
  }
}
