/*
 * Delivers do5() calls to the actor by placing a consumer on its mailbox. When the actor is
 * stopped, the call is reported to dead letters as "do5()" instead, and no message is queued.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class ProtocolsTestP5__Proxy extends ActorProxyBase<ProtocolsTest.P5> implements ProtocolsTest.P5 {
  private static final String do5Representation1 = "do5()";

  private final Actor actor;
  private final Mailbox mailbox;

  public ProtocolsTestP5__Proxy(final Actor actor, final Mailbox mailbox){
    super(ProtocolsTest.P5.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * With both fields null, do5 on an instance made here throws NullPointerException at its first
   * line.
   */
  public ProtocolsTestP5__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }


  @Override
  public void do5() {
    if (!actor.isStopped()) {
    final SerializableConsumer<ProtocolsTest.P5> consumer = (actor) -> actor.do5();
    if (mailbox.isPreallocated()) { mailbox.send(actor, ProtocolsTest.P5.class, consumer, null, do5Representation1); }
    else { mailbox.send(new LocalMessage<ProtocolsTest.P5>(actor, ProtocolsTest.P5.class, consumer, do5Representation1)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, do5Representation1));
  }
  }
}
