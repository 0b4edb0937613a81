/*
 * Routes doSomething calls on the OneBehavior protocol into the bound actor's mailbox as messages,
 * so the call is not run on the caller's thread. Construction binds one actor and one mailbox.
 * Each call checks whether the actor has stopped, then either enqueues a consumer that replays
 * doSomething or reports a failed delivery to the actor's dead letters.
 */
package io.belviren.actors.plugin.mailbox.sharedringbuffer;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class PropertiesFileConfigRingBufferMailboxActorTestOneBehavior__Proxy extends ActorProxyBase<PropertiesFileConfigRingBufferMailboxActorTest.OneBehavior> implements PropertiesFileConfigRingBufferMailboxActorTest.OneBehavior {
  /**
   * Label used for the sent message and for the dead letter, so both name the same method.
   */
  private static final String doSomethingRepresentation = "doSomething()";

  private final Actor actor;
  private final Mailbox mailbox;

  public PropertiesFileConfigRingBufferMailboxActorTestOneBehavior__Proxy(final Actor actor, final Mailbox mailbox){
    super(PropertiesFileConfigRingBufferMailboxActorTest.OneBehavior.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public PropertiesFileConfigRingBufferMailboxActorTestOneBehavior__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void doSomething() {
    // Stopped is checked before any consumer is built, so a stopped actor costs only the
    // dead-letter report.
    if (!actor.isStopped()) {

      // doSomething takes no arguments, so nothing is captured or passed through thunk.
      SerializableConsumer<PropertiesFileConfigRingBufferMailboxActorTest.OneBehavior> consumer =
          (PropertiesFileConfigRingBufferMailboxActorTest.OneBehavior actor) -> actor.doSomething();

      if (mailbox.isPreallocated()) { mailbox.send(actor, PropertiesFileConfigRingBufferMailboxActorTest.OneBehavior.class, consumer, null, doSomethingRepresentation); }
      else { mailbox.send(new LocalMessage<PropertiesFileConfigRingBufferMailboxActorTest.OneBehavior>(actor, PropertiesFileConfigRingBufferMailboxActorTest.OneBehavior.class, consumer, doSomethingRepresentation)); }
    } else {
      // The dead letter carries the actor and the signature text, and no arguments.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, doSomethingRepresentation));
    }
  }
}
