/*
 * Stands in for a StopTester actor, turning each call to isStopped, conclude or stop into a
 * message on the actor's mailbox instead of running it on the caller's thread. Each method first
 * checks whether the actor has stopped. A live actor gets a serializable lambda that replays the
 * same call on the receiver, and a stopped one has the call recorded as a dead letter. The methods
 * rely on the actor and mailbox given to the two-argument constructor, since the no-argument
 * constructor leaves both null.
 */
package io.belviren.actors;

import io.belviren.actors.ActorEnvironmentTest.StopTester;
import io.belviren.common.SerializableConsumer;

public class ActorEnvironmentTestStopTester__Proxy extends ActorProxyBase<ActorEnvironmentTest.StopTester> implements ActorEnvironmentTest.StopTester {
  /**
   * Each label names one protocol method and tags both the queued message and any dead letter for
   * that call.
   */
  private static final String isStoppedRepresentation1 = "isStopped()";
  private static final String concludeRepresentation2 = "conclude()";
  private static final String stopRepresentation3 = "stop()";

  private final Actor actor;
  private final Mailbox mailbox;

  public ActorEnvironmentTestStopTester__Proxy(final Actor actor, final Mailbox mailbox){
    // The protocol type, a serialization form of the actor's definition and the actor's address
    // all go to the base class, and all are read from the actor here, so the actor cannot be null.
    super(StopTester.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public ActorEnvironmentTestStopTester__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public boolean isStopped(){
    // The call is queued like the others, but the boolean returned is read straight from
    // actor.isStopped() after the send, not taken from the queued call.
    if (!actor.isStopped()) {
      final SerializableConsumer<StopTester> consumer =
        stopTester -> stopTester.isStopped();
      // A preallocated mailbox takes the message parts separately, with null as the return holder
      // because nothing comes back; otherwise a LocalMessage is built to carry them.
      if (mailbox.isPreallocated()) { mailbox.send(actor, StopTester.class, consumer, null, isStoppedRepresentation1); }
      else {
        mailbox.send(new LocalMessage<StopTester>(actor, StopTester.class, consumer, isStoppedRepresentation1));
      }
    } else {
      // Once the actor has stopped, nothing is queued and the call goes to the dead letters under
      // its label.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, isStoppedRepresentation1));
    }
    return actor.isStopped();
  }

  public void conclude(){
    if (!actor.isStopped()) {
      final SerializableConsumer<StopTester> consumer =
        stopTester -> stopTester.conclude();
      if (mailbox.isPreallocated()) { mailbox.send(actor, StopTester.class, consumer, null, concludeRepresentation2); }
      else {
        mailbox.send(new LocalMessage<StopTester>(actor, StopTester.class, consumer, concludeRepresentation2));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, concludeRepresentation2));
    }
  }

  public void stop(){
    if (!actor.isStopped()) {
      final SerializableConsumer<StopTester> consumer =
        stopTester -> stopTester.stop();
      if (mailbox.isPreallocated()) { mailbox.send(actor, StopTester.class, consumer, null, stopRepresentation3); }
      else {
        mailbox.send(new LocalMessage<StopTester>(actor, StopTester.class, consumer, stopRepresentation3));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, stopRepresentation3));
    }
  }
}
