/*
 * Node provider whose extra-data request adds nothing to the node; it only dereferences the
 * delegate, which throws NullPointerException if the wrapper was built with null.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import compat.NodeProviderDelegate;

public final class ExtraDataNodeProvider extends NodeProviderWrapper {
  public ExtraDataNodeProvider(NodeProviderDelegate nodeProviderDelegate) {
    super(nodeProviderDelegate);
  }

  @Override
  public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle arguments) {
    this.delegate.getClass();
  }
}
