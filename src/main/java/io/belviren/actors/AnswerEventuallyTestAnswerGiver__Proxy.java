/*
 * Lets a caller ask an AnswerGiver actor to calculate from a text and a number, returning a
 * Completes at once while the work runs later from the actor's mailbox. The same Completes is
 * wrapped by Returns.value and travels with the message, so the queued call's result can reach it.
 * If the actor has already stopped, the call is recorded as a dead letter and the caller gets null
 * rather than a Completes.
 */
package io.belviren.actors;

import io.belviren.actors.AnswerEventuallyTest.AnswerGiver;
import io.belviren.common.Completes;
import io.belviren.common.SerializableConsumer;

public class AnswerEventuallyTestAnswerGiver__Proxy extends ActorProxyBase<AnswerEventuallyTest.AnswerGiver> implements AnswerEventuallyTest.AnswerGiver {
  private static final String calculateRepresentation1 = "calculate(java.lang.String, int)";

  private final Actor actor;
  private final Mailbox mailbox;

  public AnswerEventuallyTestAnswerGiver__Proxy(final Actor actor, final Mailbox mailbox){
    super(AnswerGiver.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public AnswerEventuallyTestAnswerGiver__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public Completes<java.lang.Integer> calculate(final java.lang.String text, final int number){
    if (!actor.isStopped()) {
      final SerializableConsumer<AnswerGiver> consumer =
        answerGiver -> answerGiver.calculate(thunk(this, (Actor) answerGiver, text), thunk(this, (Actor) answerGiver, number));
      // The Completes is bound to the actor's scheduler and must exist before the send, because it
      // is part of the message.
      final Completes<java.lang.Integer> completes = Completes.using(actor.scheduler());
      if (mailbox.isPreallocated()) { mailbox.send(actor, AnswerGiver.class, consumer, Returns.value(completes), calculateRepresentation1); }
      else {
        mailbox.send(new LocalMessage<AnswerGiver>(actor, AnswerGiver.class, consumer, Returns.value(completes), calculateRepresentation1));
      }
      return completes;
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, calculateRepresentation1));
      // Callers must check for null, since a stopped actor yields no Completes.
      return null;
    }
  }
}
