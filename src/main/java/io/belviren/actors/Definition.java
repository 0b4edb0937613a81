/*
 * Stage.instantiate picks the type's constructor by the number of parameters; SerializationProxy
 * keeps only the type's name and drops the parameters.
 */
package io.belviren.actors;

import java.io.Serializable;

/**
 * Which Actor class a Stage creates, and the arguments for its constructor.
 */
public record Definition(Class<? extends Actor> type, Object... parameters) {

  /**
   * A Serializable record of a Definition: the actor class's name.
   */
  public record SerializationProxy(String actorClassName) implements Serializable {
    public static SerializationProxy from(final Definition definition) {
      return new SerializationProxy(definition.type().getName());
    }
  }
}
