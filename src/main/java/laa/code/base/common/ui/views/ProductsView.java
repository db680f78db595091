package laa.code.base.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ange.apps.tutorials.origy.R;

import app.catalog.ClickRouter;
import app.ui.interaction.ViewClickListener;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;

import model.PromoSpec;

/**
 * A strip of the maker's apps and a "more" button. A click on an app reports (this view, its
 * PromoSpec); "more" reports (this view, null).
 */
public final class ProductsView extends ConstraintLayout {
    public static final int DEFAULT_MODE = 0;
    public List products = Collections.emptyList();
    public Function2 listener;
    private final ImageView[] tiles;

    public ProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_products, this, true);
        tiles = new ImageView[] {findViewById(R.id.productView1), findViewById(R.id.productView2), findViewById(R.id.productView3), findViewById(R.id.productView4)};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setOnClickListener(new ViewClickListener(this, i, 1));
        }
        findViewById(R.id.moreButton).setOnClickListener(new ClickRouter(7, this));
    }

    /** Shows the first apps of products, one a tile; tiles beyond them are hidden. */
    public void setProducts(List products) {
        this.products = products;
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setVisibility(i < products.size() ? View.VISIBLE : View.GONE);
            if (i < products.size()) {
                com.bumptech.glide.c_2.H(tiles[i], ((PromoSpec) products.get(i)).imageUrl(), tiles[i].getLayoutParams().width, null, 0, 12);
            }
        }
    }

    public void setClickListener(Function2 listener) {
        this.listener = listener;
    }
}
