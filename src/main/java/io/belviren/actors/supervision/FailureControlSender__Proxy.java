/*
 * Sends sendUsing calls to an actor through its mailbox, carrying a FailureControl reference and a
 * count. The proxy keeps the actor and mailbox from its constructor. Each call checks whether the
 * actor is stopped, then either enqueues a consumer that replays the call or reports a dead
 * letter.
 */
package io.belviren.actors.supervision;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class FailureControlSender__Proxy extends ActorProxyBase<FailureControlSender> implements FailureControlSender {
  /**
   * Full signature with parameter types, used as the message label and in dead letters.
   */
  private static final String sendUsingRepresentation = "sendUsing(io.belviren.actors.supervision.FailureControl, int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public FailureControlSender__Proxy(final Actor actor, final Mailbox mailbox){
    super(FailureControlSender.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public FailureControlSender__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void sendUsing(final FailureControl failureControl, final int count) {
    if (!actor.isStopped()) {

      // Each argument is passed through thunk separately and in declaration order: failureControl
      // as is, count boxed first. For count 3 the receiver gets the wrapped failureControl, then
      // the wrapped 3.
      SerializableConsumer<FailureControlSender> consumer =
          (FailureControlSender actor) -> actor.sendUsing(thunk(this, (Actor) actor, failureControl), thunk(this, (Actor) actor, Integer.valueOf(count)));

      if (mailbox.isPreallocated()) { mailbox.send(actor, FailureControlSender.class, consumer, null, sendUsingRepresentation); }
      else { mailbox.send(new LocalMessage<FailureControlSender>(actor, FailureControlSender.class, consumer, sendUsingRepresentation)); }
    } else {
      // A stopped actor receives nothing; only the label is recorded, not the arguments.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, sendUsingRepresentation));
    }
  }
}
