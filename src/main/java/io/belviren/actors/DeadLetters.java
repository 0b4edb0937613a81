/*
 * Logs each undelivered call at INFO, naming the actor's class and its Address; Stage makes one
 * instance and hands it to every actor it creates.
 */
package io.belviren.actors;

import java.util.logging.Logger;

/**
 * A stage's record of the calls that could not be delivered.
 */
public class DeadLetters {
  private static final Logger logger = Logger.getLogger(DeadLetters.class.getName());

  public void failedDelivery(final DeadLetter deadLetter) {
    final Actor actor = deadLetter.actor();
    logger.info("Dead letter " + deadLetter.representation() + " to " + actor.getClass().getName() + " at " + actor.address());
  }
}
