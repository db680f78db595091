package laa.code.base.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import ange.apps.tutorials.origy.R;

import app.ui.interaction.RatingClickListener;

import kotlin.jvm.functions.Function2;

import widgets.StateSwitcher;

/**
 * The rating prompt: "do you like the app?", then the rating or the feedback question. The answer
 * reports (this view, its RatingAction).
 */
public final class RatingView extends ConstraintLayout {
    public int state;
    public Function2 listener;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_rating, this, true);
        StateSwitcher switcher = findViewById(R.id.stateSwitcher);
        findViewById(R.id.positiveButton).setOnClickListener(new RatingClickListener(this, switcher, 0));
        findViewById(R.id.negativeButton).setOnClickListener(new RatingClickListener(this, switcher, 1));
    }

    public void setClickListener(Function2 listener) {
        this.listener = listener;
    }
}
