package app.catalog;

import android.view.View;

import ange.apps.tutorials.origy.AppActivity;

import checks.NullChecks;

import content.PromoSpec;

import functions.PairFunction;

import lambdas.ArityFunction;

import types.VoidResult;

public final class ProductSelectionHandler extends ArityFunction implements PairFunction {
  public final AppActivity activity;

  public ProductSelectionHandler(AppActivity appActivity) {
    super(2);
    this.activity = appActivity;
  }

  /**
   * first must be a View and second a PromoSpec or null. Null opens the products screen; a promo
   * opens its store page by storeId.
   */
  @Override
  public final Object invoke(Object first, Object second) {
    View view = (View) first;
    PromoSpec promoSpec = (PromoSpec) second;
    NullChecks.checkParameter(view, "<anonymous parameter 0>");
    AppActivity appActivity = this.activity;
    if (promoSpec == null) {
      appActivity.registerCallback(com.bumptech.glide.c_2.U(new ProductsFragment()));
    } else {
      appActivity.openStorePage(promoSpec.storeId);
    }
    return VoidResult.INSTANCE;
  }
}
