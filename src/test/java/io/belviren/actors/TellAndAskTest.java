/*
 * Exercises the two ways of calling an actor through its proxy. Tells return nothing and must be
 * processed in sending order. Asks return a Completes, Future or CompletableFuture that is filled
 * by the actor's answer. Every wait is bounded, so a lost message fails the test instead of
 * hanging it.
 */
package io.belviren.actors;

import io.belviren.actors.plugin.mailbox.agronampscarrayqueue.ManyToOneConcurrentArrayQueueDispatcher;
import io.belviren.common.Completes;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TellAndAskTest {
  private final Stage stage = new Stage("tell-and-ask");

  @Test
  void tellsArriveInOrderWithTheirArguments() throws InterruptedException {
    // Written on the actor's thread and read by the test, hence a thread-safe list. The latch
    // counts one per tell.
    final List<String> told = new CopyOnWriteArrayList<>();
    final CountDownLatch done = new CountDownLatch(3);
    final DispatcherTest.TellSomething actor = stage.actorFor(DispatcherTest.TellSomething.class, new Definition(TellSomethingActor.class, told, done), new ManyToOneConcurrentArrayQueueDispatcher(16));

    actor.tellMeSomething("a", 1);
    actor.tellMeSomething("b", 2);
    actor.tellMeSomething("c", 3);

    assertTrue(done.await(5, TimeUnit.SECONDS));
    // Matching a1, b2, c3 checks both the order and that each string arrived paired with its int
    // argument.
    assertEquals(List.of("a1", "b2", "c3"), told);
  }

  @Test
  void askThroughCompletesIsFilledByTheAnswer() {
    final AnswerEventuallyTest.AnswerGiver actor = stage.actorFor(AnswerEventuallyTest.AnswerGiver.class, new Definition(AnswerGiverActor.class), new ManyToOneConcurrentArrayQueueDispatcher(16));

    final Completes<Integer> answer = actor.calculate("40", 2);

    // The actor answers parseInt("40") + 2, so 42 shows both argument values travelled with the
    // ask.
    assertEquals(42, answer.await(5000));
  }

  @Test
  void askThroughFutureIsCompletedByTheAnswer() throws Exception {
    final FutureActorProtocolTest.UsesFuture actor = stage.actorFor(FutureActorProtocolTest.UsesFuture.class, new Definition(UsesFutureActor.class), new ManyToOneConcurrentArrayQueueDispatcher(16));

    final Future<FutureActorProtocolTest.Hello> future = actor.getHelloFromFuture();
    final CompletableFuture<FutureActorProtocolTest.Hello> completableFuture = actor.getHelloFromCompletableFuture();

    // Each ask carries its own greeting, so the two answers cannot be mistaken for one another.
    assertEquals("from Future", future.get(5, TimeUnit.SECONDS).greeting());
    assertEquals("from CompletableFuture", completableFuture.get(5, TimeUnit.SECONDS).greeting());
  }

  @Test
  void aCompletesThatNobodyAnswersTimesOut() {
    final SchedulerTest.FinalCountQuery actor = stage.actorFor(SchedulerTest.FinalCountQuery.class, new Definition(SilentActor.class), new ManyToOneConcurrentArrayQueueDispatcher(16));

    // SilentActor returns null instead of calling answer, so the Completes the caller got from the
    // proxy is never filled. The short await then ends in a CompletionException wrapping a
    // TimeoutException.
    final CompletionException e = assertThrows(CompletionException.class, () -> actor.queryCount().await(100));

    assertInstanceOf(TimeoutException.class, e.getCause());
  }

  static class TellSomethingActor extends Actor implements DispatcherTest.TellSomething {
    private final List<String> told;
    private final CountDownLatch done;

    TellSomethingActor(final List<String> told, final CountDownLatch done) {
      this.told = told;
      this.done = done;
    }

    @Override
    public void tellMeSomething(final String something, final int value) {
      told.add(something + value);
      // Counted down after the add, so the latch reaching zero means all three strings are already
      // in the list.
      done.countDown();
    }
  }

  static class AnswerGiverActor extends Actor implements AnswerEventuallyTest.AnswerGiver {
    @Override
    public Completes<Integer> calculate(final String text, final int number) {
      return answer(Integer.parseInt(text) + number);
    }
  }

  static class UsesFutureActor extends Actor implements FutureActorProtocolTest.UsesFuture {
    @Override
    public Future<FutureActorProtocolTest.Hello> getHelloFromFuture() {
      return answer(new FutureActorProtocolTest.Hello("from Future"));
    }

    @Override
    public CompletableFuture<FutureActorProtocolTest.Hello> getHelloFromCompletableFuture() {
      return answer(new FutureActorProtocolTest.Hello("from CompletableFuture"));
    }
  }

  static class SilentActor extends Actor implements SchedulerTest.FinalCountQuery {
    @Override
    public Completes<Integer> queryCount() {
      return null;
    }
  }
}
