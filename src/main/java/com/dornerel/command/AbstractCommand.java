/*
 * Base class for commands. Each constructor adds the new instance to a class-wide list, gives it
 * an id from a shared counter and stores a group label that toString prints. Subclasses supply
 * execute and undo.
 */
package com.dornerel.command;

import java.util.LinkedList;
import java.util.List;

import com.dornerel.bluray.PlayerConstants;

/**
 * <p>Title: Command Design Pattern</p>
 */
public abstract class AbstractCommand
    implements PlayerConstants, CommandEventListener {

  protected static int instanceCount = 0;
  protected String commandId = "cmd" + instanceCount;
  protected String cmdTypeId = "";
  private static List commandList = new LinkedList();

  public AbstractCommand(String cmdGroupId) {
    commandList.add(this);
    // The counter is read before it is incremented, so the first command gets cmd0 and the second
    // gets cmd1.
    commandId = "cmd"+instanceCount;
    instanceCount++;
    cmdTypeId = cmdGroupId;
  }

  public String getCommandId() {
    return commandId;
  }

  public String toString() {
    return ( "\n     ># CMD #< cmdTypeId: "+cmdTypeId);
  }

  abstract public void execute();
  abstract public void undo();
}
