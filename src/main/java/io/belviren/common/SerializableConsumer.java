package io.belviren.common;

import java.io.Serializable;
import java.util.function.Consumer;

/**
 * A Consumer that is also Serializable, so a proxy's message body can be serialized with it.
 */
@FunctionalInterface
public interface SerializableConsumer<T> extends Consumer<T>, Serializable {
}
