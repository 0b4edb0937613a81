/*
 * Turns each ping() call into a message on the target actor's mailbox, so the actor runs ping()
 * later in its own turn. If the actor has already stopped, the call goes to dead letters as a
 * failed delivery instead. The mailbox's kind decides how the message is built.
 */
package io.belviren.actors.testkit;

import io.belviren.actors.Actor;
import io.belviren.actors.ActorProxyBase;
import io.belviren.actors.DeadLetter;
import io.belviren.actors.Definition;
import io.belviren.actors.LocalMessage;
import io.belviren.actors.Mailbox;
import io.belviren.common.SerializableConsumer;

public class TestkitTestPingCounter__Proxy extends ActorProxyBase<TestkitTest.PingCounter> implements TestkitTest.PingCounter {
	/**
	 * Names the call in queued messages and in any dead letter.
	 */
	private static final String pingRepresentation = "ping()";
	private final Actor actor;
	private final Mailbox mailbox;

	public TestkitTestPingCounter__Proxy(final Actor actor, final Mailbox mailbox){
		super(TestkitTest.PingCounter.class, Definition.SerializationProxy.from(actor.definition()), actor.address());
		this.actor = actor;
		this.mailbox = mailbox;
	}
	public TestkitTestPingCounter__Proxy(){
		this.actor = null;
		this.mailbox = null;
	}
	@Override
	public void ping() {
		if (!actor.isStopped()) {
			// The lambda's parameter shadows the actor field and is the PingCounter that receives the
			// call.
			SerializableConsumer<TestkitTest.PingCounter> consumer = (actor) -> actor.ping();
			// A preallocated mailbox takes the actor, protocol, consumer and text as separate
			// arguments; any other mailbox gets them wrapped in a new LocalMessage first.
			if (mailbox.isPreallocated()) { mailbox.send(actor, TestkitTest.PingCounter.class, consumer, null, pingRepresentation); }
			else { mailbox.send(new LocalMessage<TestkitTest.PingCounter>(actor, TestkitTest.PingCounter.class, consumer, pingRepresentation)); }
		} else {
			actor.deadLetters().failedDelivery(new DeadLetter(actor, pingRepresentation));
		}
	}
}
