/*
 * Checks what happens to calls made to an actor after it stops. Each such call is reported as a
 * dead letter through the java.util.logging logger named after DeadLetters, and a handler copies
 * those messages into a queue the tests read. The tests send calls after stop(), check isStopped()
 * from the caller's side, and have actors stop themselves inside an ask.
 */
package io.belviren.actors;

import io.belviren.actors.plugin.mailbox.agronampscarrayqueue.ManyToOneConcurrentArrayQueueDispatcher;
import io.belviren.common.Completes;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StopAndDeadLettersTest {
  /**
   * Held in a static field because the logging framework keeps loggers only weakly. Without this
   * reference the logger and its added handler could be collected, and dead letters would go
   * unseen.
   */
  private static final Logger deadLettersLogger = Logger.getLogger(DeadLetters.class.getName());

  private final Stage stage = new Stage("stop");
  private final BlockingQueue<String> deadLetters = new LinkedBlockingQueue<>();
  private final Handler handler = new Handler() {
    @Override
    public void publish(final LogRecord record) {
      deadLetters.add(record.getMessage());
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
  };

  /**
   * JUnit builds a new instance for each test. So each test adds its own handler, and
   * removeHandler takes it off again, keeping one test's dead letters out of another's queue.
   */
  StopAndDeadLettersTest() {
    deadLettersLogger.addHandler(handler);
  }

  @AfterEach
  void removeHandler() {
    deadLettersLogger.removeHandler(handler);
  }

  @Test
  void everyCallAfterTheStopIsADeadLetter() throws InterruptedException {
    // Keeps doNothing(1) blocked on the actor until released, so stop() and doNothing(2) are both
    // sent while the actor is still busy.
    final CountDownLatch goAhead = new CountDownLatch(1);
    final DeadLettersTest.Nothing nothing = stage.actorFor(DeadLettersTest.Nothing.class, new Definition(NothingActor.class, goAhead), new ManyToOneConcurrentArrayQueueDispatcher(16));

    nothing.doNothing(1);
    nothing.stop();
    nothing.doNothing(2);
    goAhead.countDown();
    // Exactly one dead letter is expected before the loop below: the one for doNothing(2). It may
    // appear only after the actor is released, so this poll waits.
    assertDeadLetter("doNothing(int)", NothingActor.class, deadLetters.poll(5, TimeUnit.SECONDS));

    nothing.doNothing(3);
    assertTrue(nothing.isStopped());
    nothing.conclude();
    nothing.stop();
    // These polls do not wait, so each of the four calls is expected to have logged its dead
    // letter before returning, in call order. isStopped() still answers true while also being
    // reported.
    for (final String representation : List.of("doNothing(int)", "isStopped()", "conclude()", "stop()")) {
      assertDeadLetter(representation, NothingActor.class, deadLetters.poll());
    }
  }

  @Test
  void theProxyAnswersIsStoppedWithTheActorsState() throws InterruptedException {
    final CountDownLatch stopped = new CountDownLatch(1);
    final LocalMessageTest.Simple simple = stage.actorFor(LocalMessageTest.Simple.class, new Definition(SimpleActor.class, stopped), new ManyToOneConcurrentArrayQueueDispatcher(16));
    assertFalse(simple.isStopped());
    simple.stop();
    assertTrue(stopped.await(5, TimeUnit.SECONDS));
    assertTrue(simple.isStopped());
  }

  @Test
  void callsThatReturnAValueGiveNullAfterTheStop() throws Exception {
    final CompletesActorProtocolTest.UsesCompletes usesCompletes = stage.actorFor(CompletesActorProtocolTest.UsesCompletes.class, new Definition(StopsOnAnswerCompletesActor.class), new ManyToOneConcurrentArrayQueueDispatcher(16));
    final FutureActorProtocolTest.UsesFuture usesFuture = stage.actorFor(FutureActorProtocolTest.UsesFuture.class, new Definition(StopsOnAnswerFutureActor.class), new ManyToOneConcurrentArrayQueueDispatcher(16));
    assertEquals(1, usesCompletes.getOne().await(5000));
    assertEquals("last", usesFuture.getHelloFromFuture().get(5, TimeUnit.SECONDS).greeting());

    // After the self-stop these asks return null instead of a result object, and their dead
    // letters arrive in call order.
    assertNull(usesCompletes.getHello());
    assertNull(usesFuture.getHelloFromCompletableFuture());
    assertDeadLetter("getHello()", StopsOnAnswerCompletesActor.class, deadLetters.poll());
    assertDeadLetter("getHelloFromCompletableFuture()", StopsOnAnswerFutureActor.class, deadLetters.poll());
  }

  /**
   * For doNothing(int) sent to NothingActor, the message must begin "Dead letter doNothing(int) to
   * io.belviren.actors.StopAndDeadLettersTest$NothingActor at Address", since getName gives nested
   * classes with $. A null message means the poll found nothing.
   */
  private static void assertDeadLetter(final String representation, final Class<? extends Actor> actorType, final String message) {
    assertNotNull(message, "no dead letter for " + representation);
    assertTrue(message.startsWith("Dead letter " + representation + " to " + actorType.getName() + " at Address"), message);
  }

  static class NothingActor extends Actor implements DeadLettersTest.Nothing {
    private final CountDownLatch goAhead;

    NothingActor(final CountDownLatch goAhead) {
      this.goAhead = goAhead;
    }

    @Override
    public void doNothing(final int ignored) {
      try {
        // Blocks the actor's thread until the test counts down; an interrupt restores the
        // interrupt flag and ends the call.
        goAhead.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  static class SimpleActor extends Actor implements LocalMessageTest.Simple {
    private final CountDownLatch stopped;

    SimpleActor(final CountDownLatch stopped) {
      this.stopped = stopped;
    }

    @Override
    public void simple() {
    }

    @Override
    public void simple2(final int weight) {
    }

    @Override
    public void stop() {
      super.stop();
      // Counted down after super.stop(), so when the test's await returns the stop has been
      // applied.
      stopped.countDown();
    }
  }

  static class StopsOnAnswerCompletesActor extends Actor implements CompletesActorProtocolTest.UsesCompletes {
    @Override
    public Completes<CompletesActorProtocolTest.Hello> getHello() {
      return answer(new CompletesActorProtocolTest.Hello());
    }

    @Override
    public Completes<Integer> getOne() {
      // Stops before answering, yet the test expects 1 to reach the caller; only later asks become
      // dead letters.
      stop();
      return answer(1);
    }

    @Override
    public void completesNotSupportedForVoidReturnType() {
    }
  }

  static class StopsOnAnswerFutureActor extends Actor implements FutureActorProtocolTest.UsesFuture {
    @Override
    public Future<FutureActorProtocolTest.Hello> getHelloFromFuture() {
      stop();
      return answer(new FutureActorProtocolTest.Hello("last"));
    }

    @Override
    public CompletableFuture<FutureActorProtocolTest.Hello> getHelloFromCompletableFuture() {
      return answer(new FutureActorProtocolTest.Hello("too late"));
    }
  }
}
