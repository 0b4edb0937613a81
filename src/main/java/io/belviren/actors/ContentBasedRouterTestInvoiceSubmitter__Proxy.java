/*
 * Forwards submitInvoice calls to an actor as mailbox messages. While the actor is running, the
 * call becomes a serializable consumer sent through the preallocated send or a LocalMessage. Once
 * it is stopped, a dead letter is recorded and nothing is sent.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class ContentBasedRouterTestInvoiceSubmitter__Proxy extends ActorProxyBase<ContentBasedRouterTest.InvoiceSubmitter> implements ContentBasedRouterTest.InvoiceSubmitter {
  private static final String submitInvoiceRepresentation1 = "submitInvoice(io.belviren.actors.ContentBasedRouterTest.Invoice)";

  private final Actor actor;
  private final Mailbox mailbox;

  public ContentBasedRouterTestInvoiceSubmitter__Proxy(final Actor actor, final Mailbox mailbox){
    // The base class keeps the protocol class, a serializable form of the actor's definition and
    // the actor's address.
    super(ContentBasedRouterTest.InvoiceSubmitter.class,io.belviren.actors.Definition.SerializationProxy.from(actor.definition()),actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public ContentBasedRouterTestInvoiceSubmitter__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public void submitInvoice(ContentBasedRouterTest.Invoice invoice){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<ContentBasedRouterTest.InvoiceSubmitter> consumer = (actor) -> actor.submitInvoice(ActorProxyBase.thunk(this, (Actor) actor, invoice));
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, ContentBasedRouterTest.InvoiceSubmitter.class, consumer, null, submitInvoiceRepresentation1);
      } else {
        mailbox.send(new LocalMessage<ContentBasedRouterTest.InvoiceSubmitter>(actor, ContentBasedRouterTest.InvoiceSubmitter.class, consumer, submitInvoiceRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, submitInvoiceRepresentation1));
    }
  }
}
