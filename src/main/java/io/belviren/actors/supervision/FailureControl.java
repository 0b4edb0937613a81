/*
 * A protocol of three void calls, one of which takes an int count.
 */
package io.belviren.actors.supervision;

public interface FailureControl {
  void afterFailureCount(int count);
  void afterFailure();
  void failNow();
}
