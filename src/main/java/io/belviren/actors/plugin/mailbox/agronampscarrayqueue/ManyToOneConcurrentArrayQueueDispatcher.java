/*
 * Pairs a bounded multi-producer queue with one consumer thread started in the constructor. send
 * may be called from any thread: it spins until offer succeeds, then unparks the consumer. run
 * polls and delivers each message. After delivering a message whose actor has stopped, it drains
 * the rest through deliver, which sends them to dead letters, and returns.
 */
package io.belviren.actors.plugin.mailbox.agronampscarrayqueue;

import io.belviren.actors.Actor;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.actors.Returns;
import org.agrona.concurrent.ManyToOneConcurrentArrayQueue;

import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

/**
 * A queued mailbox on Agrona's ManyToOneConcurrentArrayQueue: any thread may send, and the
 * mailbox's own daemon thread delivers the messages in order. Once its actor has stopped, the
 * messages still queued go to dead letters, and the thread ends.
 */
public class ManyToOneConcurrentArrayQueueDispatcher implements Mailbox, Runnable {
  private final ManyToOneConcurrentArrayQueue<LocalMessage<?>> queue;
  private final Thread thread;

  public ManyToOneConcurrentArrayQueueDispatcher(final int capacity) {
    this.queue = new ManyToOneConcurrentArrayQueue<>(capacity);
    this.thread = new Thread(this, "mailbox-queue");
    // Daemon, so a parked mailbox does not keep the JVM running.
    thread.setDaemon(true);
    thread.start();
  }

  @Override
  public boolean isPreallocated() {
    return false;
  }

  /**
   * Waits while the queue is full.
   */
  @Override
  public void send(final LocalMessage<?> message) {
    while (!queue.offer(message)) {
      Thread.yield();
    }
    // An unpark that comes before the consumer parks is kept as a permit, so the wakeup is not
    // lost.
    LockSupport.unpark(thread);
  }

  @Override
  public <T> void send(final Actor actor, final Class<T> protocol, final Consumer<T> consumer, final Returns<?> returns, final String representation) {
    throw new UnsupportedOperationException("Not a preallocated mailbox: send a LocalMessage");
  }

  @Override
  public void run() {
    while (true) {
      final LocalMessage<?> message = queue.poll();
      if (message == null) {
        LockSupport.park(this);
        continue;
      }
      message.deliver();
      if (message.actor().isStopped()) {
        queue.drain(LocalMessage::deliver);
        return;
      }
    }
  }
}
