/*
 * Exercises Stage.actorFor's proxy lookup for a nested protocol, a top-level protocol and a
 * protocol that has no proxy. The nested case also sends do1 and waits for P1Actor to count down
 * its latch, which shows that the created proxy reaches its actor.
 */
package io.belviren.actors;

import io.belviren.actors.plugin.mailbox.agronampscarrayqueue.ManyToOneConcurrentArrayQueueDispatcher;
import io.belviren.actors.supervision.Ping;
import io.belviren.actors.supervision.Ping__Proxy;
import org.junit.jupiter.api.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StageProxyLookupTest {
  private final Stage stage = new Stage("lookup");

  @Test
  void createsTheActorBehindTheProxyOfANestedProtocol() throws InterruptedException {
    final CountDownLatch done = new CountDownLatch(1);
    final ProtocolsTest.P1 p1 = stage.actorFor(ProtocolsTest.P1.class, new Definition(P1Actor.class, done), new ManyToOneConcurrentArrayQueueDispatcher(16));

    // ProtocolsTest$P1 loses its '$', giving ProtocolsTestP1__Proxy.
    assertInstanceOf(ProtocolsTestP1__Proxy.class, p1);
    p1.do1();
    assertTrue(done.await(5, TimeUnit.SECONDS));
  }

  @Test
  void findsTheProxyOfATopLevelProtocol() {
    final Ping ping = stage.actorFor(Ping.class, new Definition(PingActor.class), new ManyToOneConcurrentArrayQueueDispatcher(16));

    // A top-level protocol's name has no '$', so only __Proxy is appended.
    assertInstanceOf(Ping__Proxy.class, ping);
  }

  @Test
  void refusesAProtocolThatHasNoProxy() {
    // The lookup runs before the actor is built, so the exception comes from proxyConstructorFor
    // even though PingActor does not implement Runnable.
    final IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> stage.actorFor(Runnable.class, new Definition(PingActor.class), new ManyToOneConcurrentArrayQueueDispatcher(16)));

    assertEquals("No proxy for protocol java.lang.Runnable", e.getMessage());
  }

  static class P1Actor extends Actor implements ProtocolsTest.P1 {
    private final CountDownLatch done;

    P1Actor(final CountDownLatch done) {
      this.done = done;
    }

    @Override
    public void do1() {
      done.countDown();
    }
  }

  /**
   * Its ping is empty, since this test checks only the proxy's class.
   */
  static class PingActor extends Actor implements Ping {
    @Override
    public void ping() {
    }
  }
}
