/*
 * Turns each ping call into a message for the bound actor: if the actor is running, a consumer
 * that calls ping goes to its mailbox; if it has stopped, a dead letter labelled "ping()" is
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

public class Ping__Proxy extends ActorProxyBase<Ping> implements Ping {
  private static final String pingRepresentation = "ping()";

  private final Actor actor;
  private final Mailbox mailbox;

  public Ping__Proxy(final Actor actor, final Mailbox mailbox){
    super(Ping.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public Ping__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public void ping() {
    // The stopped check decides between delivery and a dead letter; with a no-argument constructor
    // the actor is null and this line throws.
    if (!actor.isStopped()) {

      SerializableConsumer<Ping> consumer =
          (Ping actor) -> actor.ping();

      // A preallocated mailbox takes the parts as separate arguments with null in fourth place;
      // any other mailbox gets a new LocalMessage.
      if (mailbox.isPreallocated()) { mailbox.send(actor, Ping.class, consumer, null, pingRepresentation); }
      else { mailbox.send(new LocalMessage<Ping>(actor, Ping.class, consumer, pingRepresentation)); }
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, pingRepresentation));
    }
  }
}
