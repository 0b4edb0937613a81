/*
 * Runs actors on RingBufferDispatcher mailboxes and checks delivery order. Tells from one sender
 * are processed in the order sent, and an ask sent after them is answered only once they have run.
 * Sends from several threads may interleave, but each sender's own order is kept.
 */
package io.belviren.actors.plugin.mailbox.sharedringbuffer;

import io.belviren.actors.Actor;
import io.belviren.actors.Definition;
import io.belviren.actors.RandomRouterTest.SubscriptionProtocol;
import io.belviren.actors.Stage;
import io.belviren.common.Completes;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RingBufferMailboxDeliveryTest {
  private final Stage stage = new Stage("ring-buffer");

  @Test
  void tellsArriveInOrderAndTheAskIsAnswered() {
    final List<SubscriptionProtocol> subscribers = new CopyOnWriteArrayList<>();
    final SubscriptionProtocol worker = stage.actorFor(SubscriptionProtocol.class, new Definition(Worker.class, "worker", subscribers), new RingBufferDispatcher(2));
    // a and b only serve as values to subscribe. Nothing is sent to them, so their own lists stay
    // empty.
    final SubscriptionProtocol a = stage.actorFor(SubscriptionProtocol.class, new Definition(Worker.class, "a", new ArrayList<>()), new RingBufferDispatcher(2));
    final SubscriptionProtocol b = stage.actorFor(SubscriptionProtocol.class, new Definition(Worker.class, "b", new ArrayList<>()), new RingBufferDispatcher(2));

    // Subscribe a, subscribe b, unsubscribe a, subscribe a leaves the list as b then a. That holds
    // only if the tells run in order.
    worker.subscribe(a);
    worker.subscribe(b);
    worker.unsubscribe(a);
    worker.subscribe(a);

    // The ask goes to the same actor after the tells, so once it is answered the subscriber list
    // can be read without waiting further.
    assertEquals("worker", worker.getWorkerName().await(5000));
    assertEquals(List.of(b, a), subscribers);
  }

  @Test
  void sendsFromSeveralThreadsAllArriveInEachSendersOrder() throws InterruptedException {
    final int senders = 4;
    final int sends = 500;
    final List<Integer> taken = new CopyOnWriteArrayList<>();
    // One count per take: 4 senders times 500 sends is 2000, and all of them must be processed.
    final CountDownLatch done = new CountDownLatch(senders * sends);
    final RingBufferDispatcherTest.CountTaker taker = stage.actorFor(RingBufferDispatcherTest.CountTaker.class, new Definition(CountTakerActor.class, taken, done), new RingBufferDispatcher(8));

    final List<Thread> threads = new ArrayList<>();
    for (int sender = 0; sender < senders; sender++) {
      // Each sender gets its own range, for example sender 2 sends 1000 to 1499, so a count
      // identifies its sender.
      final int first = sender * sends;
      threads.add(new Thread(() -> {
        for (int count = first; count < first + sends; count++) {
          taker.take(count);
        }
      }));
    }
    threads.forEach(Thread::start);

    assertTrue(done.await(10, TimeUnit.SECONDS));
    for (int sender = 0; sender < senders; sender++) {
      final int first = sender * sends;
      // Picks one sender's counts out of the interleaved list; they must equal that sender's range
      // in ascending order.
      final List<Integer> fromSender = taken.stream().filter(count -> count >= first && count < first + sends).toList();
      assertEquals(IntStream.range(first, first + sends).boxed().toList(), fromSender);
    }
  }

  static class Worker extends Actor implements SubscriptionProtocol {
    private final String name;
    private final List<SubscriptionProtocol> subscribers;

    Worker(final String name, final List<SubscriptionProtocol> subscribers) {
      this.name = name;
      this.subscribers = subscribers;
    }

    @Override
    public void subscribe(final SubscriptionProtocol subscriber) {
      subscribers.add(subscriber);
    }

    @Override
    public Completes<String> getWorkerName() {
      return answer(name);
    }

    @Override
    public void unsubscribe(final SubscriptionProtocol subscriber) {
      subscribers.remove(subscriber);
    }
  }

  static class CountTakerActor extends Actor implements RingBufferDispatcherTest.CountTaker {
    private final List<Integer> taken;
    private final CountDownLatch done;

    CountTakerActor(final List<Integer> taken, final CountDownLatch done) {
      this.taken = taken;
      this.done = done;
    }

    @Override
    public void take(final int count) {
      // Added before the countDown, so every count is in the list once the latch opens.
      taken.add(count);
      done.countDown();
    }
  }
}
