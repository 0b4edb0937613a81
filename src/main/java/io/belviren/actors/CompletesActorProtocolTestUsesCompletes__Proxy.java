/*
 * Exposes the UsesCompletes protocol for an actor, queuing each call on its mailbox. getHello and
 * getOne each return a Completes, built on the actor's scheduler and sent in Returns.value with
 * the message, so the caller can wait for the actor's answer.
 * completesNotSupportedForVoidReturnType is void, so it sends no return holder. For a stopped
 * actor, every method records a dead letter, and the two value-returning ones return null in place
 * of a Completes.
 */
package io.belviren.actors;

import io.belviren.actors.CompletesActorProtocolTest.UsesCompletes;
import io.belviren.common.Completes;
import io.belviren.common.SerializableConsumer;

public class CompletesActorProtocolTestUsesCompletes__Proxy extends ActorProxyBase<CompletesActorProtocolTest.UsesCompletes> implements CompletesActorProtocolTest.UsesCompletes {
  private static final String getHelloRepresentation1 = "getHello()";
  private static final String getOneRepresentation2 = "getOne()";
  private static final String completesNotSupportedForVoidReturnTypeRepresentation3 = "completesNotSupportedForVoidReturnType()";

  private final Actor actor;
  private final Mailbox mailbox;

  public CompletesActorProtocolTestUsesCompletes__Proxy(final Actor actor, final Mailbox mailbox){
    super(UsesCompletes.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public CompletesActorProtocolTestUsesCompletes__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public Completes<CompletesActorProtocolTest.Hello> getHello(){
    if (!actor.isStopped()) {
      final SerializableConsumer<UsesCompletes> consumer =
        usesCompletes -> usesCompletes.getHello();
      // Created before the send so that the same instance can both be handed back to the caller
      // and travel inside the message.
      final Completes<CompletesActorProtocolTest.Hello> completes = Completes.using(actor.scheduler());
      if (mailbox.isPreallocated()) { mailbox.send(actor, UsesCompletes.class, consumer, Returns.value(completes), getHelloRepresentation1); }
      else {
        mailbox.send(new LocalMessage<UsesCompletes>(actor, UsesCompletes.class, consumer, Returns.value(completes), getHelloRepresentation1));
      }
      // The caller gets the Completes at once, before the actor has run getHello.
      return completes;
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, getHelloRepresentation1));
      // Null, not a Completes, marks a call refused because the actor had stopped.
      return null;
    }
  }

  public Completes<java.lang.Integer> getOne(){
    if (!actor.isStopped()) {
      final SerializableConsumer<UsesCompletes> consumer =
        usesCompletes -> usesCompletes.getOne();
      // Uses the same pattern as getHello, with an Integer result instead of a Hello.
      final Completes<java.lang.Integer> completes = Completes.using(actor.scheduler());
      if (mailbox.isPreallocated()) { mailbox.send(actor, UsesCompletes.class, consumer, Returns.value(completes), getOneRepresentation2); }
      else {
        mailbox.send(new LocalMessage<UsesCompletes>(actor, UsesCompletes.class, consumer, Returns.value(completes), getOneRepresentation2));
      }
      return completes;
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, getOneRepresentation2));
      return null;
    }
  }

  /**
   * Despite its name, this method is queued like the other void methods, with a null return holder
   * in the preallocated branch and none in the LocalMessage.
   */
  public void completesNotSupportedForVoidReturnType(){
    if (!actor.isStopped()) {
      final SerializableConsumer<UsesCompletes> consumer =
        usesCompletes -> usesCompletes.completesNotSupportedForVoidReturnType();
      if (mailbox.isPreallocated()) { mailbox.send(actor, UsesCompletes.class, consumer, null, completesNotSupportedForVoidReturnTypeRepresentation3); }
      else {
        mailbox.send(new LocalMessage<UsesCompletes>(actor, UsesCompletes.class, consumer, completesNotSupportedForVoidReturnTypeRepresentation3));
      }
    } else {
      // Like the value-returning methods, this records a dead letter once the actor has stopped,
      // but there is nothing to return.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, completesNotSupportedForVoidReturnTypeRepresentation3));
    }
  }
}
