/*
 * Each send takes a ticket from sendSequence and maps it onto a fixed ring, so senders never
 * allocate. A slot is ready once published holds its ticket, and delivered tells senders how far
 * the consumer has got, which limits how far ahead they may fill. run walks the tickets in order,
 * so delivery follows ticket order even when senders finish out of order. The size must be
 * positive, since every slot index takes a remainder by it.
 */
package io.belviren.actors.plugin.mailbox.sharedringbuffer;

import io.belviren.actors.Actor;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.actors.Returns;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

/**
 * A preallocated mailbox: a fixed ring of LocalMessage slots, made once and set again for each
 * send. Any thread may send, and the mailbox's own daemon thread delivers the slots in the order
 * that they were sent. Once its actor has stopped, the messages still in the ring go to dead
 * letters, and the thread ends.
 */
public class RingBufferDispatcher implements Mailbox, Runnable {
  private final LocalMessage<?>[] ring;
  /** The sequence number of the send last published in each slot. */
  private final AtomicLongArray published;
  private final AtomicLong sendSequence = new AtomicLong();
  private volatile long delivered;
  private final Thread thread;

  public RingBufferDispatcher(final int size) {
    this.ring = new LocalMessage<?>[size];
    this.published = new AtomicLongArray(size);
    for (int slot = 0; slot < size; slot++) {
      ring[slot] = new LocalMessage<>();
      // -1 matches no ticket, so an empty slot 0 is not mistaken for ticket 0.
      published.set(slot, -1);
    }
    this.thread = new Thread(this, "mailbox-ring-buffer");
    thread.setDaemon(true);
    thread.start();
  }

  @Override
  public boolean isPreallocated() {
    return true;
  }

  @Override
  public void send(final LocalMessage<?> message) {
    throw new UnsupportedOperationException("A preallocated mailbox: send the parts of the message");
  }

  /**
   * Fills the next free slot, waiting while the ring is full.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T> void send(final Actor actor, final Class<T> protocol, final Consumer<T> consumer, final Returns<?> returns, final String representation) {
    final long sequence = sendSequence.getAndIncrement();
    // With 16 slots, ticket 20 waits while delivered is 4 (20 - 4 = 16), because slot 4 still
    // holds ticket 4; once delivered is 5, it goes ahead.
    while (sequence - delivered >= ring.length) {
      Thread.yield();
    }
    final int slot = (int) (sequence % ring.length);
    ((LocalMessage<T>) ring[slot]).set(actor, protocol, consumer, returns, representation);
    // Written after set, so the consumer that reads this ticket also sees the filled message.
    published.set(slot, sequence);
    LockSupport.unpark(thread);
  }

  @Override
  public void run() {
    boolean stopped = false;
    long next = 0;
    while (true) {
      final int slot = (int) (next % ring.length);
      if (published.get(slot) != next) {
        if (stopped) {
          return;
        }
        LockSupport.park(this);
        continue;
      }
      final LocalMessage<?> message = ring[slot];
      message.deliver();
      stopped = message.actor().isStopped();
      // Advanced only after deliver returns, so no sender overwrites a slot while it is still
      // being delivered.
      delivered = ++next;
    }
  }
}
