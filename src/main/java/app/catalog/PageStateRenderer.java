package app.catalog;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.github.chrisbanes.photoview.PhotoView;

import model.ContentSpec;

import screens.PageState;

public final class PageStateRenderer {
  public final TutorialPageFragment fragment;

  public PageStateRenderer(TutorialPageFragment tutorialPageFragment) {
    this.fragment = tutorialPageFragment;
  }

  /**
   * Redraws the counter, the image and the navigation buttons from fragment.pageState. pageState
   * and every view used here must already be set.
   */
  public final void render() {
    int initialPage = TutorialPageFragment.INITIAL_PAGE;
    TutorialPageFragment tutorialPageFragment = this.fragment;
    PageState pageState = tutorialPageFragment.pageState;
    Intrinsics.checkNotNull(pageState);
    int position = pageState.position;
    ContentSpec spec = pageState.content;
    TutorialPageFragment.showPageCounter(tutorialPageFragment, position, spec.pageCount());
    PhotoView photoView = tutorialPageFragment.photoView;
    Intrinsics.checkNotNull(photoView);
    com.bumptech.glide.c_2.I(photoView, pageState);
    // A page that cannot be navigated only hides the finish view (GONE). The previous and next
    // buttons are left as they were.
    if (!pageState.navigable) {
      View view = tutorialPageFragment.finishView;
      Intrinsics.checkNotNull(view);
      view.setVisibility(8);
      return;
    }
    int current = pageState.position;
    // First page turns Previous off. Last page turns Next off and shows Finish. A middle page
    // turns both arrows on and hides Finish. A one-page spec takes the first branch, so Finish is
    // shown there too.
    if (current == 0) {
      ImageView imageView = tutorialPageFragment.previousButton;
      Intrinsics.checkNotNull(imageView);
      com.bumptech.glide.c_2.W(imageView, false, true);
      // Back from the last page, Next returns and Finish goes, unless this is the only page.
      com.bumptech.glide.c_2.W(tutorialPageFragment.nextButton, spec.pageCount() > 1, true);
      tutorialPageFragment.finishView.setVisibility(spec.pageCount() > 1 ? 8 : 0);
    } else if (current == spec.pageCount() - 1) {
      ImageView imageView2 = tutorialPageFragment.nextButton;
      Intrinsics.checkNotNull(imageView2);
      com.bumptech.glide.c_2.W(imageView2, false, true);
      View view2 = tutorialPageFragment.finishView;
      Intrinsics.checkNotNull(view2);
      view2.setVisibility(0);
      // On from the first page, Previous returns.
      com.bumptech.glide.c_2.W(tutorialPageFragment.previousButton, true, true);
    } else {
      ImageView imageView3 = tutorialPageFragment.previousButton;
      Intrinsics.checkNotNull(imageView3);
      com.bumptech.glide.c_2.W(imageView3, true, true);
      ImageView imageView4 = tutorialPageFragment.nextButton;
      Intrinsics.checkNotNull(imageView4);
      com.bumptech.glide.c_2.W(imageView4, true, true);
      View view3 = tutorialPageFragment.finishView;
      Intrinsics.checkNotNull(view3);
      view3.setVisibility(8);
    }
  }
}
