/*
 * Carries the four Ping calls to an actor as mailbox messages. Each method follows one shape:
 * check whether the actor is stopped, wrap the call in a consumer that invokes the same method on
 * the receiving actor, and send it through the mailbox, or else record a dead letter under the
 * method's label. None of the messages carry a return handle, so isStopped() answers from the
 * actor's state at call time, not from the queued message.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

@SuppressWarnings("unchecked")
public class UUIDAddressTestPing__Proxy extends ActorProxyBase<UUIDAddressTest.Ping> implements UUIDAddressTest.Ping {
  /**
   * One label per method, used on both the queued message and any dead letter.
   */
  private static final String pingRepresentation1 = "ping()";
  private static final String isStoppedRepresentation2 = "isStopped()";
  private static final String concludeRepresentation3 = "conclude()";
  private static final String stopRepresentation4 = "stop()";

  private final Actor actor;
  private final Mailbox mailbox;

  public UUIDAddressTestPing__Proxy(final Actor actor, final Mailbox mailbox){
    super(UUIDAddressTest.Ping.class, Definition.SerializationProxy.from(actor.definition()), actor.address());

    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null, so any method called on such an instance throws
   * NullPointerException at the first actor.isStopped().
   */
  public UUIDAddressTestPing__Proxy() {
    super();

    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void ping() {
    if (!actor.isStopped()) {
      final SerializableConsumer<UUIDAddressTest.Ping> consumer = (UUIDAddressTest.Ping actor) -> actor.ping();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, UUIDAddressTest.Ping.class, consumer, null, pingRepresentation1);
      } else {
        mailbox.send(new LocalMessage<UUIDAddressTest.Ping>(actor, UUIDAddressTest.Ping.class, consumer, pingRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, pingRepresentation1));
    }
  }

  @Override
  public boolean isStopped() {
    if (!actor.isStopped()) {
      final SerializableConsumer<UUIDAddressTest.Ping> consumer = (UUIDAddressTest.Ping actor) -> actor.isStopped();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, UUIDAddressTest.Ping.class, consumer, null, isStoppedRepresentation2);
      } else {
        mailbox.send(new LocalMessage<UUIDAddressTest.Ping>(actor, UUIDAddressTest.Ping.class, consumer, isStoppedRepresentation2));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, isStoppedRepresentation2));
    }
    // Read directly after sending. If the actor was running, a message was still queued, but the
    // value returned is whatever actor.isStopped() gives now, for example false while the queued
    // isStopped() has yet to run.
    return actor.isStopped();
  }

  @Override
  public void conclude() {
    if (!actor.isStopped()) {
      final SerializableConsumer<UUIDAddressTest.Ping> consumer = (UUIDAddressTest.Ping actor) -> actor.conclude();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, UUIDAddressTest.Ping.class, consumer, null, concludeRepresentation3);
      } else {
        mailbox.send(new LocalMessage<UUIDAddressTest.Ping>(actor, UUIDAddressTest.Ping.class, consumer, concludeRepresentation3));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, concludeRepresentation3));
    }
  }

  @Override
  public void stop() {
    if (!actor.isStopped()) {
      final SerializableConsumer<UUIDAddressTest.Ping> consumer = (UUIDAddressTest.Ping actor) -> actor.stop();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, UUIDAddressTest.Ping.class, consumer, null, stopRepresentation4);
      } else {
        mailbox.send(new LocalMessage<UUIDAddressTest.Ping>(actor, UUIDAddressTest.Ping.class, consumer, stopRepresentation4));
      }
    } else {
      // Stopping an already stopped actor sends nothing and only leaves a dead letter for stop().
      actor.deadLetters().failedDelivery(new DeadLetter(actor, stopRepresentation4));
    }
  }
}
