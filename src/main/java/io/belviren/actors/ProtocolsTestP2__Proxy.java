/*
 * Sends each do2() call to the actor through its mailbox as a consumer to be run later. If the
 * actor has already stopped, the call is recorded as a failed delivery under "do2()" and no
 * message is queued.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class ProtocolsTestP2__Proxy extends ActorProxyBase<ProtocolsTest.P2> implements ProtocolsTest.P2 {
  private static final String do2Representation1 = "do2()";

  private final Actor actor;
  private final Mailbox mailbox;

  public ProtocolsTestP2__Proxy(final Actor actor, final Mailbox mailbox){
    super(ProtocolsTest.P2.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Both fields stay null here, so do2 on such an instance fails with NullPointerException at the
   * isStopped check.
   */
  public ProtocolsTestP2__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }


  @Override
  public void do2() {
    if (!actor.isStopped()) {
    final SerializableConsumer<ProtocolsTest.P2> consumer = (actor) -> actor.do2();
    if (mailbox.isPreallocated()) { mailbox.send(actor, ProtocolsTest.P2.class, consumer, null, do2Representation1); }
    else { mailbox.send(new LocalMessage<ProtocolsTest.P2>(actor, ProtocolsTest.P2.class, consumer, do2Representation1)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, do2Representation1));
  }
  }
}
