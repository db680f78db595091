/*
 * Click callback for the products view: a null PromoSpec opens the products screen through the
 * activity, and a non-null one opens the store page for its package name. Only the spec decides
 * the outcome; the view must merely be non-null.
 */
package app.catalog;

import android.view.View;

import ange.apps.tutorials.origy.AppActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import model.PromoSpec;

public final class ProductSelectionHandler extends Lambda implements Function2 {
  public final AppActivity activity;

  public ProductSelectionHandler(AppActivity appActivity) {
    super(2);
    this.activity = appActivity;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    View view = (View) first;
    PromoSpec promoSpec = (PromoSpec) second;
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
    AppActivity appActivity = this.activity;
    if (promoSpec == null) {
      appActivity.registerCallback(com.bumptech.glide.c_2.U(new ProductsFragment()));
    } else {
      appActivity.openStorePage(promoSpec.packageName);
    }
    return Unit.INSTANCE;
  }
}
