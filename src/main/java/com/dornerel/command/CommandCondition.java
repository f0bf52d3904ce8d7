package com.dornerel.command;

/**
 * <p>Title: Command Design Pattern</p>
 *
 */
public interface CommandCondition {
  /**
   * Availability takes no argument; support is checked per button id.
   */
  public abstract boolean isAvailable();
  public abstract boolean supports(String poButtonId);
}
