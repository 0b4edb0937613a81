/*
 * Sends ringDing() to an actor as a mailbox message that takes no arguments and expects no reply.
 * A stopped actor gets a dead letter rather than a message.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

@SuppressWarnings("unchecked")
public class StageTestRingDing__Proxy extends ActorProxyBase<StageTest.RingDing> implements StageTest.RingDing {
  private static final String ringDingRepresentation1 = "ringDing()";

  private final Actor actor;
  private final Mailbox mailbox;

  public StageTestRingDing__Proxy(final Actor actor, final Mailbox mailbox){
    super(StageTest.RingDing.class, Definition.SerializationProxy.from(actor.definition()), actor.address());

    this.actor = actor;
    this.mailbox = mailbox;
  }

  public StageTestRingDing__Proxy() {
    super();

    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void ringDing() {
    if (!actor.isStopped()) {
      final SerializableConsumer<StageTest.RingDing> consumer = (StageTest.RingDing actor) -> actor.ringDing();
      // The preallocated path hands the parts to the mailbox with a null return handle, and the
      // other path wraps them in a LocalMessage built without one.
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, StageTest.RingDing.class, consumer, null, ringDingRepresentation1);
      } else {
        mailbox.send(new LocalMessage<StageTest.RingDing>(actor, StageTest.RingDing.class, consumer, ringDingRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, ringDingRepresentation1));
    }
  }
}
