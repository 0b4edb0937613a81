/*
 * Forwards each do1() call to the actor as a queued message. While the actor is running, the call
 * is wrapped in a consumer and sent through its mailbox. Once the actor is stopped, a dead letter
 * named "do1()" is reported instead and nothing is queued.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class ProtocolsTestP1__Proxy extends ActorProxyBase<ProtocolsTest.P1> implements ProtocolsTest.P1 {
  private static final String do1Representation1 = "do1()";

  private final Actor actor;
  private final Mailbox mailbox;

  public ProtocolsTestP1__Proxy(final Actor actor, final Mailbox mailbox){
    super(ProtocolsTest.P1.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null; do1 reads actor first, so it must not be called on an instance
   * built this way.
   */
  public ProtocolsTestP1__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }


  @Override
  public void do1() {
    if (!actor.isStopped()) {
    final SerializableConsumer<ProtocolsTest.P1> consumer = (actor) -> actor.do1();
    if (mailbox.isPreallocated()) { mailbox.send(actor, ProtocolsTest.P1.class, consumer, null, do1Representation1); }
    else { mailbox.send(new LocalMessage<ProtocolsTest.P1>(actor, ProtocolsTest.P1.class, consumer, do1Representation1)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, do1Representation1));
  }
  }
}
