/*
 * Drives a Stage end to end: Stage.actorFor builds each actor behind its protocol's proxy with a
 * mailbox of its own, and main then only calls the proxies. Scale gets a ring buffer of 16 slots
 * and is told two weights and then a query, which its mailbox thread delivers in the order they
 * were sent. Calculator and Greeter get queued mailboxes of capacity 64 and answer through
 * Actor.answer, filling the Completes or CompletableFuture that the caller holds. Last, main stops
 * Scale, waits on the latch that its stop counts down, and calls it once more.
 */
import io.belviren.actors.Actor;
import io.belviren.actors.AnswerEventuallyTest;
import io.belviren.actors.Definition;
import io.belviren.actors.FutureActorProtocolTest;
import io.belviren.actors.LocalMessageTest;
import io.belviren.actors.Stage;
import io.belviren.actors.plugin.mailbox.agronampscarrayqueue.ManyToOneConcurrentArrayQueueDispatcher;
import io.belviren.actors.plugin.mailbox.sharedringbuffer.RingBufferDispatcher;
import io.belviren.common.Completes;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Tells one actor a few calls through the ring buffer mailbox, asks two actors for a value through
 * the queued mailbox, then calls the first actor once it has stopped.
 */
public class Example {
  public static void main(final String[] args) throws Exception {
    final Stage stage = new Stage("example");

    final CountDownLatch stopped = new CountDownLatch(1);
    // The latch is Scale's constructor argument; Stage picks Scale(CountDownLatch) because it is
    // the constructor with one parameter.
    final LocalMessageTest.Simple scale = stage.actorFor(LocalMessageTest.Simple.class, new Definition(Scale.class, stopped), new RingBufferDispatcher(16));
    scale.simple2(3);
    scale.simple2(5);
    // Delivered after both simple2 calls on the ring's single thread, so it prints total weight 3
    // + 5 = 8.
    scale.simple();

    final AnswerEventuallyTest.AnswerGiver calculator = stage.actorFor(AnswerEventuallyTest.AnswerGiver.class, new Definition(Calculator.class), new ManyToOneConcurrentArrayQueueDispatcher(64));
    final FutureActorProtocolTest.UsesFuture greeter = stage.actorFor(FutureActorProtocolTest.UsesFuture.class, new Definition(Greeter.class), new ManyToOneConcurrentArrayQueueDispatcher(64));
    // Calculator parses "40" and adds 2, so the Completes is filled with 42.
    final Completes<Integer> sum = calculator.calculate("40", 2);
    final CompletableFuture<FutureActorProtocolTest.Hello> hello = greeter.getHelloFromCompletableFuture();
    System.out.println("Answer through Completes: " + sum.await(1000));
    // hello.get gives up after one second with a TimeoutException.
    System.out.println("Answer through CompletableFuture: " + hello.get(1, TimeUnit.SECONDS).greeting());

    scale.stop();
    // Waits up to one second for Scale.stop, which runs on the mailbox thread, to count the latch
    // down.
    stopped.await(1, TimeUnit.SECONDS);
    System.out.println("Calling the stopped actor:");
    scale.simple2(13);
  }

  public static class Scale extends Actor implements LocalMessageTest.Simple {
    private final CountDownLatch stopped;
    private int total;

    public Scale(final CountDownLatch stopped) {
      this.stopped = stopped;
    }

    @Override
    public void simple() {
      System.out.println("Told simple() on " + Thread.currentThread().getName() + ": total weight " + total);
    }

    @Override
    public void simple2(final int weight) {
      total += weight;
      System.out.println("Told simple2(" + weight + ") on " + Thread.currentThread().getName());
    }

    @Override
    public void stop() {
      super.stop();
      stopped.countDown();
    }
  }

  public static class Calculator extends Actor implements AnswerEventuallyTest.AnswerGiver {
    @Override
    public Completes<Integer> calculate(final String text, final int number) {
      // A text that is not a decimal integer makes parseInt throw before answer is reached, so the
      // caller's Completes is never filled and await ends in its timeout.
      return answer(Integer.parseInt(text) + number);
    }
  }

  public static class Greeter extends Actor implements FutureActorProtocolTest.UsesFuture {
    @Override
    public Future<FutureActorProtocolTest.Hello> getHelloFromFuture() {
      return answer(new FutureActorProtocolTest.Hello("Hello from a Future"));
    }

    @Override
    public CompletableFuture<FutureActorProtocolTest.Hello> getHelloFromCompletableFuture() {
      return answer(new FutureActorProtocolTest.Hello("Hello from a CompletableFuture"));
    }
  }
}
