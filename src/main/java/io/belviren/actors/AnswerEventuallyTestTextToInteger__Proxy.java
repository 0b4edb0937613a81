/*
 * Asks a TextToInteger actor to convert a string, returning a Completes of Integer that is filled
 * in after the queued call runs. The caller's string is captured in a serializable lambda, the
 * Completes rides along in Returns.value, and the mailbox type decides whether the parts are sent
 * separately or in a LocalMessage. For a stopped actor, nothing is queued and the method returns
 * null.
 */
package io.belviren.actors;

import io.belviren.actors.AnswerEventuallyTest.TextToInteger;
import io.belviren.common.Completes;
import io.belviren.common.SerializableConsumer;

public class AnswerEventuallyTestTextToInteger__Proxy extends ActorProxyBase<AnswerEventuallyTest.TextToInteger> implements AnswerEventuallyTest.TextToInteger {
  private static final String convertFromRepresentation1 = "convertFrom(java.lang.String)";

  private final Actor actor;
  private final Mailbox mailbox;

  public AnswerEventuallyTestTextToInteger__Proxy(final Actor actor, final Mailbox mailbox){
    super(TextToInteger.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
    this.actor = actor;
    this.mailbox = mailbox;
  }

  public AnswerEventuallyTestTextToInteger__Proxy(){
    this.actor = null;
    this.mailbox = null;
  }

  public Completes<java.lang.Integer> convertFrom(final java.lang.String s){
    if (!actor.isStopped()) {
      final SerializableConsumer<TextToInteger> consumer =
        textToInteger -> textToInteger.convertFrom(thunk(this, (Actor) textToInteger, s));
      final Completes<java.lang.Integer> completes = Completes.using(actor.scheduler());
      // Returns.value(completes) is the return holder here, where void methods pass null or omit
      // it.
      if (mailbox.isPreallocated()) { mailbox.send(actor, TextToInteger.class, consumer, Returns.value(completes), convertFromRepresentation1); }
      else {
        mailbox.send(new LocalMessage<TextToInteger>(actor, TextToInteger.class, consumer, Returns.value(completes), convertFromRepresentation1));
      }
      return completes;
    } else {
      actor.deadLetters().failedDelivery(new DeadLetter(actor, convertFromRepresentation1));
      // A dead letter is recorded first, and then null is returned instead of a Completes.
      return null;
    }
  }
}
