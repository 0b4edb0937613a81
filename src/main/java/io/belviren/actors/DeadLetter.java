package io.belviren.actors;

/**
 * A call that could not be delivered because its actor had stopped.
 */
public record DeadLetter(Actor actor, String representation) {
}
