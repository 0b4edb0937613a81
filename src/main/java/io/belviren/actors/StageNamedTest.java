/*
 * Query and result protocols; stageNamed is handed a StageNameQueryResult, whose call passes back
 * a Stage and a name.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the StageNamedTest* proxies implement.
 */
public class StageNamedTest {
  public interface StageNameQueryResult {
    void stageWithNameResult(Stage stage, String name);
  }

  public interface StageNameQuery {
    void stageNamed(String name, StageNamedTest.StageNameQueryResult result);
  }
}
