/*
 * Turns a protocol, a Definition and a Mailbox into a working actor. actorFor first resolves the
 * proxy class from the protocol's name, then builds the actor by reflection. It gives the actor a
 * fresh UUID address along with the stage's shared DeadLetters and Scheduler, and last constructs
 * the proxy with the actor and the mailbox. A protocol with no proxy fails before any actor is
 * made.
 */
package io.belviren.actors;

import io.belviren.common.Scheduler;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.UUID;

/**
 * Creates actors, each behind the generated proxy of its protocol, and gives them their
 * environment: an address, the stage's dead letters and its scheduler.
 */
public class Stage {
  private final String name;
  private final DeadLetters deadLetters = new DeadLetters();
  private final Scheduler scheduler = new Scheduler();

  public Stage(final String name) {
    this.name = name;
  }

  public String name() {
    return name;
  }

  /**
   * Creates the actor that the definition names, and returns the proxy of the protocol, bound to
   * the actor and the mailbox.
   */
  public <T> T actorFor(final Class<T> protocol, final Definition definition, final Mailbox mailbox) {
    final Constructor<?> proxyConstructor = proxyConstructorFor(protocol);
    final Actor actor = instantiate(definition);
    actor.environment(new Address(UUID.randomUUID()), definition, deadLetters, scheduler);
    try {
      return protocol.cast(proxyConstructor.newInstance(actor, mailbox));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create the proxy for " + protocol.getName(), e);
    }
  }

  /**
   * The proxy is named after the protocol's binary name with '$' removed, plus "__Proxy".
   */
  private static Constructor<?> proxyConstructorFor(final Class<?> protocol) {
    // For io.belviren.actors.ProtocolsTest$P1 this yields
    // io.belviren.actors.ProtocolsTestP1__Proxy; for java.lang.Runnable it yields
    // java.lang.Runnable__Proxy, which is not found.
    final String proxyName = protocol.getName().replace("$", "") + "__Proxy";
    try {
      // The proxy needs a public constructor taking (Actor, Mailbox); initialize is true, so its
      // static setup runs now.
      return Class.forName(proxyName, true, protocol.getClassLoader()).getConstructor(Actor.class, Mailbox.class);
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      throw new IllegalArgumentException("No proxy for protocol " + protocol.getName(), e);
    }
  }

  private static Actor instantiate(final Definition definition) {
    for (final Constructor<?> constructor : definition.type().getDeclaredConstructors()) {
      // Only the count is checked here, so Definition(Scale.class, stopped) tries every
      // one-argument constructor.
      if (constructor.getParameterCount() != definition.parameters().length) {
        continue;
      }
      constructor.setAccessible(true);
      try {
        // A wrong argument type raises IllegalArgumentException, which is caught so the next
        // constructor is tried; an exception thrown by the constructor itself ends the search.
        return (Actor) constructor.newInstance(definition.parameters());
      } catch (IllegalArgumentException e) {
        // the parameters do not fit this constructor; try the next
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("Cannot create " + definition.type().getName(), e);
      }
    }
    throw new IllegalArgumentException("No constructor of " + definition.type().getName() + " takes " + Arrays.toString(definition.parameters()));
  }
}
