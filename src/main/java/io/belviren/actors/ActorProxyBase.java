/*
 * Holds a proxy's protocol class, its address, and its definition as a SerializationProxy, which
 * keeps only the actor class's name and not the constructor arguments.
 */
package io.belviren.actors;

/**
 * The base of the generated proxies: what the proxy stands for, the protocol, the actor's
 * definition and its address.
 */
public abstract class ActorProxyBase<T> {
  private final Class<T> protocol;
  private final Definition.SerializationProxy definition;
  private final Address address;

  public ActorProxyBase(final Class<T> protocol, final Definition.SerializationProxy definition, final Address address) {
    this.protocol = protocol;
    this.definition = definition;
    this.address = address;
  }

  /**
   * Leaves protocol, definition and address all null.
   */
  public ActorProxyBase() {
    this(null, null, null);
  }

  /**
   * Applied to each argument of a call as the message is delivered to the receiving actor. Every
   * actor here is local, so the argument is handed on as it is.
   */
  public static <A> A thunk(final ActorProxyBase<?> proxy, final Actor actor, final A argument) {
    return argument;
  }
}
