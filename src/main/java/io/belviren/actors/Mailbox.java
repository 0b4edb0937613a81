/*
 * LocalMessage.deliver does the delivering; each of the two shown dispatchers accepts only one
 * send form and throws UnsupportedOperationException on the other.
 */
package io.belviren.actors;

import java.util.function.Consumer;

/**
 * Where a proxy sends an actor's messages, to be delivered in order on the mailbox's own thread.
 */
public interface Mailbox {
  /**
   * A preallocated mailbox is sent the parts of a message, and fills one of its own messages with
   * them; any other is sent a new LocalMessage.
   */
  boolean isPreallocated();

  void send(LocalMessage<?> message);

  <T> void send(Actor actor, Class<T> protocol, Consumer<T> consumer, Returns<?> returns, String representation);
}
