package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Holds a platform AccessibilityNodeInfo; NodeProviderWrapper hands out nodeInfo.
 */
public final class NodeInfoWrapper {
  public final AccessibilityNodeInfo nodeInfo;

  public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
    this.nodeInfo = nodeInfo;
  }
}
