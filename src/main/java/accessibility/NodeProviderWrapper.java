/*
 * Adapts the platform AccessibilityNodeProvider to a NodeProviderDelegate. Node creation and focus
 * lookup ask the delegate for a NodeInfoWrapper and unwrap its AccessibilityNodeInfo, returning
 * null when the delegate gives none, while actions pass through unchanged with their result.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import compat.NodeProviderDelegate;

import java.util.List;

public class NodeProviderWrapper extends AccessibilityNodeProvider {
  /**
   * Set once in the constructor and read directly by subclasses such as ExtraDataNodeProvider.
   */
  public final NodeProviderDelegate delegate;

  public NodeProviderWrapper(NodeProviderDelegate nodeProviderDelegate) {
    this.delegate = nodeProviderDelegate;
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
    NodeInfoWrapper node = this.delegate.createNode(virtualViewId);
    if (node == null) {
      return null;
    }
    return node.nodeInfo;
  }

  @Override
  public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
    // Text search is not delegated: the delegate is only dereferenced and every search returns
    // null.
    this.delegate.getClass();
    return null;
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int focus) {
    NodeInfoWrapper node = this.delegate.findFocusedNode(focus);
    if (node == null) {
      return null;
    }
    return node.nodeInfo;
  }

  @Override
  public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
    return this.delegate.performNodeAction(virtualViewId, action, arguments);
  }
}
