/*
 * Forwards tellWhatITellYou calls to an actor through its mailbox, or records a dead letter when
 * the actor is stopped. While the actor is running, the call is wrapped in a serializable consumer
 * and sent through the preallocated send or a new LocalMessage.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

public class DispatcherTestTellAll__Proxy extends ActorProxyBase<DispatcherTest.TellAll> implements DispatcherTest.TellAll {
  private static final String tellWhatITellYouRepresentation1 = "tellWhatITellYou(int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public DispatcherTestTellAll__Proxy(final Actor actor, final Mailbox mailbox){
    super(DispatcherTest.TellAll.class,io.belviren.actors.Definition.SerializationProxy.from(actor.definition()),actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public DispatcherTestTellAll__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public void tellWhatITellYou(int tell){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<DispatcherTest.TellAll> consumer = (actor) -> actor.tellWhatITellYou(ActorProxyBase.thunk(this, (Actor) actor, tell));
      if (mailbox.isPreallocated()) {
        // The return holder is null because the method returns nothing.
        mailbox.send(actor, DispatcherTest.TellAll.class, consumer, null, tellWhatITellYouRepresentation1);
      } else {
        mailbox.send(new LocalMessage<DispatcherTest.TellAll>(actor, DispatcherTest.TellAll.class, consumer, tellWhatITellYouRepresentation1));
      }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, tellWhatITellYouRepresentation1));
    }
  }
}
