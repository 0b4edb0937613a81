/*
 * Routes do3() calls onto the actor's mailbox. A running actor gets the call queued, either as raw
 * parts for a preallocated mailbox or as a new LocalMessage. A stopped actor gets a dead letter
 * named "do3()" instead.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class ProtocolsTestP3__Proxy extends ActorProxyBase<ProtocolsTest.P3> implements ProtocolsTest.P3 {
  private static final String do3Representation1 = "do3()";

  private final Actor actor;
  private final Mailbox mailbox;

  public ProtocolsTestP3__Proxy(final Actor actor, final Mailbox mailbox){
    super(ProtocolsTest.P3.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Actor and mailbox are null after this constructor, so calling do3 on the result throws
   * NullPointerException.
   */
  public ProtocolsTestP3__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }


  @Override
  public void do3() {
    if (!actor.isStopped()) {
    final SerializableConsumer<ProtocolsTest.P3> consumer = (actor) -> actor.do3();
    if (mailbox.isPreallocated()) { mailbox.send(actor, ProtocolsTest.P3.class, consumer, null, do3Representation1); }
    else { mailbox.send(new LocalMessage<ProtocolsTest.P3>(actor, ProtocolsTest.P3.class, consumer, do3Representation1)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, do3Representation1));
  }
  }
}
