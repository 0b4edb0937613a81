/*
 * Checks that a proxy passed as a call argument still works inside the receiving actor. The test
 * hands the Ping proxy to Pong. Pong's actor, on its own mailbox thread, calls ping on it, and
 * Ping's actor counts down the latch the test waits on.
 */
package io.belviren.actors;

import io.belviren.actors.plugin.mailbox.agronampscarrayqueue.ManyToOneConcurrentArrayQueueDispatcher;
import org.junit.jupiter.api.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertTrue;

class ProxyAsArgumentTest {
  private final Stage stage = new Stage("proxy-as-argument");

  @Test
  void theReceiverCallsTheProxyItWasHanded() throws InterruptedException {
    final CountDownLatch pinged = new CountDownLatch(1);
    final UUIDAddressTest.Ping ping = stage.actorFor(UUIDAddressTest.Ping.class, new Definition(PingActor.class, pinged), new ManyToOneConcurrentArrayQueueDispatcher(16));
    final UUIDAddressTest.Pong pong = stage.actorFor(UUIDAddressTest.Pong.class, new Definition(PongActor.class), new ManyToOneConcurrentArrayQueueDispatcher(16));

    pong.pong(ping);

    // Five seconds bound the wait; a false result means ping never reached PingActor.
    assertTrue(pinged.await(5, TimeUnit.SECONDS));
  }

  static class PingActor extends Actor implements UUIDAddressTest.Ping {
    private final CountDownLatch pinged;

    PingActor(final CountDownLatch pinged) {
      this.pinged = pinged;
    }

    @Override
    public void ping() {
      pinged.countDown();
    }
  }

  static class PongActor extends Actor implements UUIDAddressTest.Pong {
    @Override
    public void pong(final UUIDAddressTest.Ping ping) {
      ping.ping();
    }
  }
}
