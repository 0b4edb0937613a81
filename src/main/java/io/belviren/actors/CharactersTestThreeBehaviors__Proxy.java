/*
 * Wraps an actor behind the ThreeBehaviors protocol so that calls to two, one and three become
 * queued messages instead of direct calls. Each method reads the actor's stopped state at call
 * time. If the actor is live, a lambda repeating the call is sent through its mailbox, either as
 * separate parts for a preallocated mailbox or inside a LocalMessage. If it has stopped, the label
 * goes to dead letters.
 */
package io.belviren.actors;

import io.belviren.actors.CharactersTest.ThreeBehaviors;
import io.belviren.common.SerializableConsumer;

public class CharactersTestThreeBehaviors__Proxy extends ActorProxyBase<CharactersTest.ThreeBehaviors> implements CharactersTest.ThreeBehaviors {
  /**
   * The numbered suffixes follow the order in which the methods are declared here (two, one,
   * three), not the numbers in the method names.
   */
  private static final String twoRepresentation1 = "two()";
  private static final String oneRepresentation2 = "one()";
  private static final String threeRepresentation3 = "three()";

  private final Actor actor;
  private final Mailbox mailbox;

  public CharactersTestThreeBehaviors__Proxy(final Actor actor, final Mailbox mailbox){
    super(ThreeBehaviors.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public CharactersTestThreeBehaviors__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  /**
   * Returns once the message is handed to the mailbox, so whatever two does on the actor happens
   * later.
   */
  public void two(){
    if (!actor.isStopped()) {
      final SerializableConsumer<ThreeBehaviors> consumer =
        threeBehaviors -> threeBehaviors.two();
      // A null return holder is sent, because two returns nothing to the caller.
      if (mailbox.isPreallocated()) { mailbox.send(actor, ThreeBehaviors.class, consumer, null, twoRepresentation1); }
      else {
        mailbox.send(new LocalMessage<ThreeBehaviors>(actor, ThreeBehaviors.class, consumer, twoRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, twoRepresentation1));
    }
  }

  /**
   * Follows the same queue-or-dead-letter path as two, under its own label.
   */
  public void one(){
    if (!actor.isStopped()) {
      final SerializableConsumer<ThreeBehaviors> consumer =
        threeBehaviors -> threeBehaviors.one();
      if (mailbox.isPreallocated()) { mailbox.send(actor, ThreeBehaviors.class, consumer, null, oneRepresentation2); }
      else {
        mailbox.send(new LocalMessage<ThreeBehaviors>(actor, ThreeBehaviors.class, consumer, oneRepresentation2));
      }
    } else {
      // If the actor stopped before this call, one is never queued.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, oneRepresentation2));
    }
  }

  /**
   * Follows the same path again, and the three methods share no state beyond the actor and
   * mailbox.
   */
  public void three(){
    if (!actor.isStopped()) {
      final SerializableConsumer<ThreeBehaviors> consumer =
        threeBehaviors -> threeBehaviors.three();
      if (mailbox.isPreallocated()) { mailbox.send(actor, ThreeBehaviors.class, consumer, null, threeRepresentation3); }
      else {
        mailbox.send(new LocalMessage<ThreeBehaviors>(actor, ThreeBehaviors.class, consumer, threeRepresentation3));
      }
    } else {
      // The stopped-actor branch records only the label, since the method takes no arguments.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, threeRepresentation3));
    }
  }
}
