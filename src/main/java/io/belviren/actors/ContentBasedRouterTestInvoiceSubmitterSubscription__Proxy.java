/*
 * Turns calls on the subscription protocol into messages for an actor's mailbox, so the actor runs
 * subscribe or unsubscribe when the message is processed. Each method first checks whether the
 * actor is stopped. If it is not, the method wraps the call in a serializable consumer and sends
 * it, either through the mailbox's preallocated send or as a new LocalMessage. If it is stopped,
 * the method records a dead letter instead. Both methods share the actor and mailbox given to the
 * constructor.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class ContentBasedRouterTestInvoiceSubmitterSubscription__Proxy extends ActorProxyBase<ContentBasedRouterTest.InvoiceSubmitterSubscription> implements ContentBasedRouterTest.InvoiceSubmitterSubscription {
  /**
   * Each signature string labels the messages sent for its method and any dead letter recorded for
   * it.
   */
  private static final String subscribeRepresentation1 = "subscribe(io.belviren.actors.ContentBasedRouterTest.InvoiceSubmitter)";
  private static final String unsubscribeRepresentation2 = "unsubscribe(io.belviren.actors.ContentBasedRouterTest.InvoiceSubmitter)";

  private final Actor actor;
  private final Mailbox mailbox;

  public ContentBasedRouterTestInvoiceSubmitterSubscription__Proxy(final Actor actor, final Mailbox mailbox){
    super(ContentBasedRouterTest.InvoiceSubmitterSubscription.class,io.belviren.actors.Definition.SerializationProxy.from(actor.definition()),actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null, though both methods dereference them.
   */
  public ContentBasedRouterTestInvoiceSubmitterSubscription__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public void subscribe(ContentBasedRouterTest.InvoiceSubmitter submitter){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<ContentBasedRouterTest.InvoiceSubmitterSubscription> consumer = (actor) -> actor.subscribe(ActorProxyBase.thunk(this, (Actor) actor, submitter));
      if (mailbox.isPreallocated()) {
        // The return holder is null because subscribe returns nothing.
        mailbox.send(actor, ContentBasedRouterTest.InvoiceSubmitterSubscription.class, consumer, null, subscribeRepresentation1);
      } else {
        mailbox.send(new LocalMessage<ContentBasedRouterTest.InvoiceSubmitterSubscription>(actor, ContentBasedRouterTest.InvoiceSubmitterSubscription.class, consumer, subscribeRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, subscribeRepresentation1));
    }
  }

  public void unsubscribe(ContentBasedRouterTest.InvoiceSubmitter submitter){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<ContentBasedRouterTest.InvoiceSubmitterSubscription> consumer = (actor) -> actor.unsubscribe(ActorProxyBase.thunk(this, (Actor) actor, submitter));
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, ContentBasedRouterTest.InvoiceSubmitterSubscription.class, consumer, null, unsubscribeRepresentation2);
      } else {
        mailbox.send(new LocalMessage<ContentBasedRouterTest.InvoiceSubmitterSubscription>(actor, ContentBasedRouterTest.InvoiceSubmitterSubscription.class, consumer, unsubscribeRepresentation2));
      }
    } else {
      // A stopped actor gets no message; only a dead letter is recorded.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, unsubscribeRepresentation2));
    }
  }
}
