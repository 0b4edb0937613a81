/*
 * Carries the four Pong calls to an actor as mailbox messages, each guarded by the same stop
 * check. Running actors receive a consumer that replays the call on the receiving actor, while
 * stopped ones only produce a dead letter labelled with the method signature. pong(ping) is the
 * only call with an argument, and it passes the Ping reference along inside the message.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

@SuppressWarnings("unchecked")
public class UUIDAddressTestPong__Proxy extends ActorProxyBase<UUIDAddressTest.Pong> implements UUIDAddressTest.Pong {
  /**
   * Label includes the parameter type, so messages and dead letters show the full signature.
   */
  private static final String pongRepresentation1 = "pong(io.belviren.actors.UUIDAddressTest.Ping)";
  private static final String isStoppedRepresentation2 = "isStopped()";
  private static final String concludeRepresentation3 = "conclude()";
  private static final String stopRepresentation4 = "stop()";

  private final Actor actor;
  private final Mailbox mailbox;

  public UUIDAddressTestPong__Proxy(final Actor actor, final Mailbox mailbox){
    super(UUIDAddressTest.Pong.class, Definition.SerializationProxy.from(actor.definition()), actor.address());

    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * With actor and mailbox null, every method on an instance built this way throws
   * NullPointerException at its stop check.
   */
  public UUIDAddressTestPong__Proxy() {
    super();

    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void pong(final UUIDAddressTest.Ping ping) {
    if (!actor.isStopped()) {
      // The lambda parameter actor hides the field, so the cast and thunk refer to the actor
      // running the message; ping is captured when pong is called.
      final SerializableConsumer<UUIDAddressTest.Pong> consumer = (UUIDAddressTest.Pong actor) -> actor.pong(thunk(this, (Actor) actor, ping));
      // Both branches send the same consumer and label; only the packaging of the message differs.
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, UUIDAddressTest.Pong.class, consumer, null, pongRepresentation1);
      } else {
        mailbox.send(new LocalMessage<UUIDAddressTest.Pong>(actor, UUIDAddressTest.Pong.class, consumer, pongRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, pongRepresentation1));
    }
  }

  @Override
  public boolean isStopped() {
    if (!actor.isStopped()) {
      final SerializableConsumer<UUIDAddressTest.Pong> consumer = (UUIDAddressTest.Pong actor) -> actor.isStopped();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, UUIDAddressTest.Pong.class, consumer, null, isStoppedRepresentation2);
      } else {
        mailbox.send(new LocalMessage<UUIDAddressTest.Pong>(actor, UUIDAddressTest.Pong.class, consumer, isStoppedRepresentation2));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, isStoppedRepresentation2));
    }
    // Returns the actor's state as read now, not a reply from the message queued above, which
    // carries no return handle.
    return actor.isStopped();
  }

  @Override
  public void conclude() {
    if (!actor.isStopped()) {
      final SerializableConsumer<UUIDAddressTest.Pong> consumer = (UUIDAddressTest.Pong actor) -> actor.conclude();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, UUIDAddressTest.Pong.class, consumer, null, concludeRepresentation3);
      } else {
        mailbox.send(new LocalMessage<UUIDAddressTest.Pong>(actor, UUIDAddressTest.Pong.class, consumer, concludeRepresentation3));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, concludeRepresentation3));
    }
  }

  @Override
  public void stop() {
    if (!actor.isStopped()) {
      final SerializableConsumer<UUIDAddressTest.Pong> consumer = (UUIDAddressTest.Pong actor) -> actor.stop();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, UUIDAddressTest.Pong.class, consumer, null, stopRepresentation4);
      } else {
        mailbox.send(new LocalMessage<UUIDAddressTest.Pong>(actor, UUIDAddressTest.Pong.class, consumer, stopRepresentation4));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, stopRepresentation4));
    }
  }
}
