/*
 * Delivers stageWithNameResult(stage, name) to an actor as a queued message rather than a direct
 * call. When the actor is running, the method captures both arguments in a consumer and sends it
 * through the mailbox with no return handle. When the actor is stopped, the call is recorded as a
 * dead letter and nothing is sent.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

@SuppressWarnings("unchecked")
public class StageNamedTestStageNameQueryResult__Proxy extends ActorProxyBase<StageNamedTest.StageNameQueryResult> implements StageNamedTest.StageNameQueryResult {
  private static final String stageWithNameResultRepresentation1 = "stageWithNameResult(io.belviren.actors.Stage, java.lang.String)";

  private final Actor actor;
  private final Mailbox mailbox;

  public StageNamedTestStageNameQueryResult__Proxy(final Actor actor, final Mailbox mailbox){
    super(StageNamedTest.StageNameQueryResult.class, Definition.SerializationProxy.from(actor.definition()), actor.address());

    this.actor = actor;
    this.mailbox = mailbox;
  }

  public StageNamedTestStageNameQueryResult__Proxy() {
    super();

    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void stageWithNameResult(final Stage stage, final String name) {
    if (!actor.isStopped()) {
      // Inside the lambda, actor names the receiving actor and not the field. Each argument passes
      // through thunk with this proxy and that actor when the message runs.
      final SerializableConsumer<StageNamedTest.StageNameQueryResult> consumer = (StageNamedTest.StageNameQueryResult actor) -> actor.stageWithNameResult(thunk(this, (Actor) actor, stage), thunk(this, (Actor) actor, name));
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, StageNamedTest.StageNameQueryResult.class, consumer, null, stageWithNameResultRepresentation1);
      } else {
        mailbox.send(new LocalMessage<StageNamedTest.StageNameQueryResult>(actor, StageNamedTest.StageNameQueryResult.class, consumer, stageWithNameResultRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, stageWithNameResultRepresentation1));
    }
  }
}
