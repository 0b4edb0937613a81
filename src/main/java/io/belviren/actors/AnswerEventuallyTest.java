/*
 * Two protocols that answer through Completes; Example's Calculator implements AnswerGiver, whose
 * proxy Stage loads as io.belviren.actors.AnswerEventuallyTestAnswerGiver__Proxy.
 */
package io.belviren.actors;

import io.belviren.common.Completes;

/**
 * Holds the protocols that the AnswerEventuallyTest* proxies implement.
 */
public class AnswerEventuallyTest {
  public interface AnswerGiver {
    Completes<Integer> calculate(String text, int number);
  }

  public interface TextToInteger {
    Completes<Integer> convertFrom(String s);
  }
}
