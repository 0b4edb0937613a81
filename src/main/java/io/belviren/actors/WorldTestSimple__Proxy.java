/*
 * Turns simpleSay() into a message on the actor's mailbox, so the actor runs it from its queue, or
 * records a dead letter when the actor has stopped.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

@SuppressWarnings("unchecked")
public class WorldTestSimple__Proxy extends ActorProxyBase<WorldTest.Simple> implements WorldTest.Simple {
  private static final String simpleSayRepresentation1 = "simpleSay()";

  private final Actor actor;
  private final Mailbox mailbox;

  public WorldTestSimple__Proxy(final Actor actor, final Mailbox mailbox){
    super(WorldTest.Simple.class, Definition.SerializationProxy.from(actor.definition()), actor.address());

    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null, so simpleSay() on such an instance throws NullPointerException
   * at the stop check.
   */
  public WorldTestSimple__Proxy() {
    super();

    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void simpleSay() {
    if (!actor.isStopped()) {
      final SerializableConsumer<WorldTest.Simple> consumer = (WorldTest.Simple actor) -> actor.simpleSay();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, WorldTest.Simple.class, consumer, null, simpleSayRepresentation1);
      } else {
        mailbox.send(new LocalMessage<WorldTest.Simple>(actor, WorldTest.Simple.class, consumer, simpleSayRepresentation1));
      }
    } else {
      // Nothing is queued here; the label simpleSay() identifies the dropped call.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, simpleSayRepresentation1));
    }
  }
}
