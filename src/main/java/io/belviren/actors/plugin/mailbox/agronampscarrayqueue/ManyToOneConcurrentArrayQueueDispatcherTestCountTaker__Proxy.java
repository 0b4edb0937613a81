/*
 * Turns each take call on the CountTaker protocol into a mailbox message for the bound actor, so
 * the call runs later on the actor's side. The two-argument constructor fixes the actor and
 * mailbox. Take then checks that the actor is still running, builds a serializable consumer that
 * replays the call, and hands it to the mailbox, or else records a dead letter.
 */
package io.belviren.actors.plugin.mailbox.agronampscarrayqueue;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class ManyToOneConcurrentArrayQueueDispatcherTestCountTaker__Proxy extends ActorProxyBase<ManyToOneConcurrentArrayQueueDispatcherTest.CountTaker> implements ManyToOneConcurrentArrayQueueDispatcherTest.CountTaker {
  /**
   * Signature text that labels the message, both for a normal send and for a dead letter.
   */
  private static final String takeRepresentation = "take(int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public ManyToOneConcurrentArrayQueueDispatcherTestCountTaker__Proxy(final Actor actor, final Mailbox mailbox){
    super(ManyToOneConcurrentArrayQueueDispatcherTest.CountTaker.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public ManyToOneConcurrentArrayQueueDispatcherTestCountTaker__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void take(final int count) {
    // A stopped actor gets no message at all; control jumps to the dead-letter branch.
    if (!actor.isStopped()) {

      // For take(5) the consumer captures 5, boxes it with Integer.valueOf and passes it through
      // thunk before calling take on the receiver. Inside the lambda, actor names the receiving
      // instance and shadows the field, while this is still the proxy.
      SerializableConsumer<ManyToOneConcurrentArrayQueueDispatcherTest.CountTaker> consumer =
          (ManyToOneConcurrentArrayQueueDispatcherTest.CountTaker actor) -> actor.take(thunk(this, (Actor) actor, Integer.valueOf(count)));

      if (mailbox.isPreallocated()) { mailbox.send(actor, ManyToOneConcurrentArrayQueueDispatcherTest.CountTaker.class, consumer, null, takeRepresentation); }
      else { mailbox.send(new LocalMessage<ManyToOneConcurrentArrayQueueDispatcherTest.CountTaker>(actor, ManyToOneConcurrentArrayQueueDispatcherTest.CountTaker.class, consumer, takeRepresentation)); }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, takeRepresentation));
    }
  }
}
