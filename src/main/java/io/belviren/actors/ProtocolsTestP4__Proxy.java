/*
 * Queues each do4() call for the actor instead of running it on the caller's thread. The stopped
 * check comes first: a stopped actor yields a dead letter under "do4()", and only a running one
 * has the consumer sent to its mailbox.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class ProtocolsTestP4__Proxy extends ActorProxyBase<ProtocolsTest.P4> implements ProtocolsTest.P4 {
  private static final String do4Representation1 = "do4()";

  private final Actor actor;
  private final Mailbox mailbox;

  public ProtocolsTestP4__Proxy(final Actor actor, final Mailbox mailbox){
    super(ProtocolsTest.P4.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null; do4 dereferences actor immediately and cannot run on this
   * instance.
   */
  public ProtocolsTestP4__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }


  @Override
  public void do4() {
    if (!actor.isStopped()) {
    final SerializableConsumer<ProtocolsTest.P4> consumer = (actor) -> actor.do4();
    if (mailbox.isPreallocated()) { mailbox.send(actor, ProtocolsTest.P4.class, consumer, null, do4Representation1); }
    else { mailbox.send(new LocalMessage<ProtocolsTest.P4>(actor, ProtocolsTest.P4.class, consumer, do4Representation1)); }
  }
else {
    actor.deadLetters().failedDelivery(new DeadLetter(actor, do4Representation1));
  }
  }
}
