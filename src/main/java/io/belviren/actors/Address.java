package io.belviren.actors;

import java.util.UUID;

/**
 * An actor's address, unique per actor.
 */
public record Address(UUID id) {
}
