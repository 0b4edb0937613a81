/*
 * Turns each pong call into a message for the bound actor: if it is running, a consumer that calls
 * pong is sent through its mailbox; if it has stopped, a dead letter labelled "pong()" is
 * reported.
 */
package io.belviren.actors.supervision;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class Pong__Proxy extends ActorProxyBase<Pong> implements Pong {
  private static final String pongRepresentation = "pong()";

  private final Actor actor;
  private final Mailbox mailbox;

  /**
   * Binds the proxy to one actor and mailbox and gives the base class the protocol, a
   * serialization proxy of the definition and the address.
   */
  public Pong__Proxy(final Actor actor, final Mailbox mailbox){
    super(Pong.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public Pong__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void pong() {
    if (!actor.isStopped()) {

      // pong has no arguments, so nothing is captured and thunk is not used.
      SerializableConsumer<Pong> consumer =
          (Pong actor) -> actor.pong();

      if (mailbox.isPreallocated()) { mailbox.send(actor, Pong.class, consumer, null, pongRepresentation); }
      else { mailbox.send(new LocalMessage<Pong>(actor, Pong.class, consumer, pongRepresentation)); }
    } else {
      // Only a stopped actor reaches here; the call is dropped and reported under its label.
      actor.deadLetters().failedDelivery(new DeadLetter(actor, pongRepresentation));
    }
  }
}
