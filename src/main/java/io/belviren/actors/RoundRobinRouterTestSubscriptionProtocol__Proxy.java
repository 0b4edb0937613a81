/*
 * Proxies the round-robin test's subscription protocol by queuing each call as a message for the
 * actor. A running actor has the call wrapped in a consumer and sent. A preallocated mailbox
 * receives the parts directly, and any other mailbox receives a new LocalMessage. A stopped actor
 * gets a dead letter under the method's signature text, and nothing is queued. getWorkerName
 * returns a Completes immediately so the worker name can arrive after the actor processes the
 * message.
 */
package io.belviren.actors;

import io.belviren.common.Completes;
import io.belviren.common.SerializableConsumer;

public class RoundRobinRouterTestSubscriptionProtocol__Proxy extends ActorProxyBase<RoundRobinRouterTest.SubscriptionProtocol> implements RoundRobinRouterTest.SubscriptionProtocol {
  /**
   * Method signature texts used to name each queued message and each dead letter.
   */
  private static final String subscribeRepresentation1 = "subscribe(io.belviren.actors.RoundRobinRouterTest.SubscriptionProtocol)";
  private static final String getWorkerNameRepresentation2 = "getWorkerName()";
  private static final String unsubscribeRepresentation3 = "unsubscribe(io.belviren.actors.RoundRobinRouterTest.SubscriptionProtocol)";

  private final Actor actor;
  private final Mailbox mailbox;

  public RoundRobinRouterTestSubscriptionProtocol__Proxy(final Actor actor, final Mailbox mailbox){
    super(RoundRobinRouterTest.SubscriptionProtocol.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null; every method here reads actor first, so none can be called on
   * such an instance.
   */
  public RoundRobinRouterTestSubscriptionProtocol__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }


  @Override
  public void subscribe(final RoundRobinRouterTest.SubscriptionProtocol subscriber) {
    if (!actor.isStopped()) {
    // ActorProxyBase.thunk receives this proxy, the receiving actor and the subscriber, and its
    // result is what subscribe is given.
    final SerializableConsumer<RoundRobinRouterTest.SubscriptionProtocol> consumer =  (actor) -> actor.subscribe(ActorProxyBase.thunk(this, (Actor) actor, subscriber));
    if (mailbox.isPreallocated()) { mailbox.send(actor, RoundRobinRouterTest.SubscriptionProtocol.class, consumer, null, subscribeRepresentation1); }
    else { mailbox.send(new LocalMessage<RoundRobinRouterTest.SubscriptionProtocol>(actor, RoundRobinRouterTest.SubscriptionProtocol.class, consumer, subscribeRepresentation1)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, subscribeRepresentation1));
  }
  }

  @Override
  public Completes<String> getWorkerName() {
    if (!actor.isStopped()) {
    final SerializableConsumer<RoundRobinRouterTest.SubscriptionProtocol> consumer = (actor) -> actor.getWorkerName();
    // A fresh Completes on the actor's scheduler is attached to the message through Returns.value
    // and returned to the caller at once, before the actor has run getWorkerName.
    final Completes<String> completesTo = Completes.using(actor.scheduler());
    if (mailbox.isPreallocated()) { mailbox.send(actor, RoundRobinRouterTest.SubscriptionProtocol.class, consumer, Returns.value(completesTo), getWorkerNameRepresentation2); }
    else { mailbox.send(new LocalMessage<RoundRobinRouterTest.SubscriptionProtocol>(actor, RoundRobinRouterTest.SubscriptionProtocol.class, consumer, Returns.value(completesTo), getWorkerNameRepresentation2)); }
    return completesTo;
  }
else {
    // A stopped actor gets no queued call; the failed delivery is recorded, and execution falls
    // through to return null.
    actor.deadLetters().failedDelivery(new DeadLetter(actor, getWorkerNameRepresentation2));
  }
    // Callers of getWorkerName receive null only in the stopped case and must check for it before
    // using the result.
    return null;
  }

  @Override
  public void unsubscribe(final RoundRobinRouterTest.SubscriptionProtocol subscriber) {
    if (!actor.isStopped()) {
    final SerializableConsumer<RoundRobinRouterTest.SubscriptionProtocol> consumer =  (actor) -> actor.unsubscribe(ActorProxyBase.thunk(this, (Actor) actor, subscriber));
    if (mailbox.isPreallocated()) { mailbox.send(actor, RoundRobinRouterTest.SubscriptionProtocol.class, consumer, null, unsubscribeRepresentation3); }
    else { mailbox.send(new LocalMessage<RoundRobinRouterTest.SubscriptionProtocol>(actor, RoundRobinRouterTest.SubscriptionProtocol.class, consumer, unsubscribeRepresentation3)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, unsubscribeRepresentation3));
  }
  }
}
