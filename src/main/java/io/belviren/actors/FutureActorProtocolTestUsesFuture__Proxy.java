/*
 * Forwards two future-returning methods to an actor as mailbox messages and gives the caller a
 * future for the reply. Each method creates a CompletableFuture, attaches it to the message
 * through Returns.value, sends the message through the preallocated send or a new LocalMessage,
 * and returns the future without waiting. When the actor is stopped, a dead letter is recorded and
 * null is returned instead of a future.
 */
package io.belviren.actors;

import io.belviren.common.SerializableConsumer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class FutureActorProtocolTestUsesFuture__Proxy extends ActorProxyBase<FutureActorProtocolTest.UsesFuture> implements FutureActorProtocolTest.UsesFuture {
  private static final String getHelloFromFutureRepresentation1 = "getHelloFromFuture()";
  private static final String getHelloFromCompletableFutureRepresentation2 = "getHelloFromCompletableFuture()";

  private final Actor actor;
  private final Mailbox mailbox;

  public FutureActorProtocolTestUsesFuture__Proxy(final Actor actor, final Mailbox mailbox){
    super(FutureActorProtocolTest.UsesFuture.class,io.belviren.actors.Definition.SerializationProxy.from(actor.definition()),actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public FutureActorProtocolTestUsesFuture__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public Future<FutureActorProtocolTest.Hello> getHelloFromFuture(){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<FutureActorProtocolTest.UsesFuture> consumer = (actor) -> actor.getHelloFromFuture();
      // A fresh future is made for each call, so separate calls never share a reply holder.
      final CompletableFuture<FutureActorProtocolTest.Hello> future = new CompletableFuture<>();
      if (mailbox.isPreallocated()) {
        // Unlike the void methods, the return holder here wraps the future instead of being null.
        mailbox.send(actor, FutureActorProtocolTest.UsesFuture.class, consumer, io.belviren.actors.Returns.value(future), getHelloFromFutureRepresentation1);
      } else {
        mailbox.send(new LocalMessage<FutureActorProtocolTest.UsesFuture>(actor, FutureActorProtocolTest.UsesFuture.class, consumer, io.belviren.actors.Returns.value(future), getHelloFromFutureRepresentation1));
      }
      // The future is returned right after the send, before the actor has necessarily run the
      // method.
      return future;
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, getHelloFromFutureRepresentation1));
      // Callers must check for null, since a stopped actor yields no future.
      return null;
    }
  }

  public CompletableFuture<FutureActorProtocolTest.Hello> getHelloFromCompletableFuture(){
    if (!actor.isStopped()) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      final SerializableConsumer<FutureActorProtocolTest.UsesFuture> consumer = (actor) -> actor.getHelloFromCompletableFuture();
      final CompletableFuture<FutureActorProtocolTest.Hello> future = new CompletableFuture<>();
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, FutureActorProtocolTest.UsesFuture.class, consumer, io.belviren.actors.Returns.value(future), getHelloFromCompletableFutureRepresentation2);
      } else {
        mailbox.send(new LocalMessage<FutureActorProtocolTest.UsesFuture>(actor, FutureActorProtocolTest.UsesFuture.class, consumer, io.belviren.actors.Returns.value(future), getHelloFromCompletableFutureRepresentation2));
      }
      // The declared type is CompletableFuture here, so callers can chain on the result directly.
      return future;
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, getHelloFromCompletableFutureRepresentation2));
      return null;
    }
  }
}
