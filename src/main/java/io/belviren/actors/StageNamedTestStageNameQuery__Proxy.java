/*
 * Forwards stageNamed(name, result) to an actor through its mailbox, so the actor handles it from
 * its own queue. Both arguments, including the result callback, are captured in a consumer. A
 * running actor gets the message queued; a stopped one gets a dead letter instead.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

@SuppressWarnings("unchecked")
public class StageNamedTestStageNameQuery__Proxy extends ActorProxyBase<StageNamedTest.StageNameQuery> implements StageNamedTest.StageNameQuery {
  /**
   * Signature label carried by the message and by any dead letter.
   */
  private static final String stageNamedRepresentation1 = "stageNamed(java.lang.String, io.belviren.actors.StageNamedTest.StageNameQueryResult)";

  private final Actor actor;
  private final Mailbox mailbox;

  public StageNamedTestStageNameQuery__Proxy(final Actor actor, final Mailbox mailbox){
    super(StageNamedTest.StageNameQuery.class, Definition.SerializationProxy.from(actor.definition()), actor.address());

    this.actor = actor;
    this.mailbox = mailbox;
  }

  /**
   * Leaves actor and mailbox null, so calling stageNamed on such an instance throws
   * NullPointerException at the stop check.
   */
  public StageNamedTestStageNameQuery__Proxy() {
    super();

    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void stageNamed(final String name, final StageNamedTest.StageNameQueryResult result) {
    if (!actor.isStopped()) {
      final SerializableConsumer<StageNamedTest.StageNameQuery> consumer = (StageNamedTest.StageNameQuery actor) -> actor.stageNamed(thunk(this, (Actor) actor, name), thunk(this, (Actor) actor, result));
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, StageNamedTest.StageNameQuery.class, consumer, null, stageNamedRepresentation1);
      } else {
        mailbox.send(new LocalMessage<StageNamedTest.StageNameQuery>(actor, StageNamedTest.StageNameQuery.class, consumer, stageNamedRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, stageNamedRepresentation1));
    }
  }
}
