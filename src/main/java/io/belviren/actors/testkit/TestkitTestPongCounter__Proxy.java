/*
 * Turns each pong() call into a message queued on the target actor's mailbox, so the actor runs
 * pong() later in its own turn. Once the actor has stopped, the call is recorded with dead letters
 * as a failed delivery rather than queued. How the message is built depends on the mailbox's kind.
 */
package io.belviren.actors.testkit;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class TestkitTestPongCounter__Proxy extends ActorProxyBase<TestkitTest.PongCounter> implements TestkitTest.PongCounter {
	/**
	 * Identifies the call in queued messages and in any dead letter.
	 */
	private static final String pongRepresentation = "pong()";
	private final Actor actor;
	private final Mailbox mailbox;

	public TestkitTestPongCounter__Proxy(final Actor actor, final Mailbox mailbox){
		super(TestkitTest.PongCounter.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
		this.actor = actor;
		this.mailbox = mailbox;
	}
	public TestkitTestPongCounter__Proxy(){
		this.actor = null;
		this.mailbox = null;
	}
	@Override
	public void pong() {
		if (!actor.isStopped()) {
			// The lambda's parameter shadows the actor field and is the PongCounter receiving the
			// call.
			SerializableConsumer<TestkitTest.PongCounter> consumer = (actor) -> actor.pong();
			// A preallocated mailbox is given the parts directly; any other mailbox receives them
			// wrapped in a new LocalMessage.
			if (mailbox.isPreallocated()) { mailbox.send(actor, TestkitTest.PongCounter.class, consumer, null, pongRepresentation); }
			else { mailbox.send(new LocalMessage<TestkitTest.PongCounter>(actor, TestkitTest.PongCounter.class, consumer, pongRepresentation)); }
		} else {
			actor.deadLetters().failedDelivery(new DeadLetter(actor, pongRepresentation));
		}
	}
}
