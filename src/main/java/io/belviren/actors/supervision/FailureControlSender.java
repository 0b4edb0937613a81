/*
 * sendUsing takes a FailureControl, which may be another actor's proxy, and a count.
 */
package io.belviren.actors.supervision;

public interface FailureControlSender {
  void sendUsing(FailureControl failureControl, int count);
}
