/*
 * Turns each queryCount() call into a message for the actor behind this proxy instead of calling
 * it directly. The call builds a consumer that runs queryCount() on the receiving actor, pairs it
 * with a Completes that is handed back to the caller, and queues both in the mailbox. A stopped
 * actor gets a dead letter instead, and the caller gets null.
 */
package io.belviren.actors;

import io.belviren.common.Completes;
import io.belviren.common.SerializableConsumer;

@SuppressWarnings("unchecked")
public class SchedulerTestFinalCountQuery__Proxy extends ActorProxyBase<SchedulerTest.FinalCountQuery> implements SchedulerTest.FinalCountQuery {
  /**
   * Label for this method, used both on queued messages and on dead letters.
   */
  private static final String queryCountRepresentation1 = "queryCount()";

  private final Actor actor;
  private final Mailbox mailbox;

  public SchedulerTestFinalCountQuery__Proxy(final Actor actor, final Mailbox mailbox){
    super(SchedulerTest.FinalCountQuery.class, Definition.SerializationProxy.from(actor.definition()), actor.address());

    this.actor = actor;
    this.mailbox = mailbox;
  }

  public SchedulerTestFinalCountQuery__Proxy() {
    super();

    this.actor = null;
    this.mailbox = null;
  }

  @Override
  public Completes<Integer> queryCount() {
    if (!actor.isStopped()) {
      final SerializableConsumer<SchedulerTest.FinalCountQuery> consumer = (SchedulerTest.FinalCountQuery actor) -> actor.queryCount();
      final Completes<Integer> returnValue = Completes.using(actor.scheduler());
      // A preallocated mailbox takes the parts of the message directly; otherwise a LocalMessage
      // is built around them, with the same return handle.
      if (mailbox.isPreallocated()) {
        mailbox.send(actor, SchedulerTest.FinalCountQuery.class, consumer, Returns.value(returnValue), queryCountRepresentation1);
      } else {
        mailbox.send(new LocalMessage<SchedulerTest.FinalCountQuery>(actor, SchedulerTest.FinalCountQuery.class, consumer, Returns.value(returnValue), queryCountRepresentation1));
      }
      return returnValue;
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, queryCountRepresentation1));
    }
    return null;
  }
}
