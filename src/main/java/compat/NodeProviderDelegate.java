package compat;

import android.os.Bundle;

import accessibility.NodeInfoWrapper;

/**
 * Supplies the virtual accessibility nodes of a view. Subclasses override what they support; by
 * default there is no node, no focus and no action is handled.
 */
public abstract class NodeProviderDelegate {
  // The node for virtualViewId, or null.
  public NodeInfoWrapper createNode(int virtualViewId) {
    return null;
  }

  // The node holding the given focus type (input or accessibility focus), or null.
  public NodeInfoWrapper findFocusedNode(int focus) {
    return null;
  }

  // Performs action on the node virtualViewId; true when it was handled.
  public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
    return false;
  }
}
