/*
 * Scroll view that halves the strength of every fading edge the base class computes and reports
 * black as its solid color, which Android uses as the background the edges fade toward.
 */
package at.syrarix.snotinfo.banksearch.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;

/**
 * Custom {@link ScrollView} implementation with weakened fading edges
 * drawn against a black solid color.
 */
public class ShadingScrollView extends ScrollView {

    /**
     * Scales down the strength of the fading edges
     */
    private static final float FADING_EDGE_SCALE = 0.5f;

    
    /**
     * The three constructors mirror the framework ones, so the view can be created in code or
     * inflated from layout XML with attributes and a style.
     */
    public ShadingScrollView(Context context) {
        super(context);
    }

    public ShadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A base strength of 0.8, for example, becomes 0.4; base values lie in 0..1, so results stay
     * within 0..0.5.
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength() * FADING_EDGE_SCALE;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return super.getLeftFadingEdgeStrength() * FADING_EDGE_SCALE;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength() * FADING_EDGE_SCALE;
    }

    /**
     * The color is looked up through the application's resources on every call, not through the
     * view's own context.
     */
    @Override
    public int getSolidColor() {
    	return SvapApplication.getInstance().getResources().getColor(R.color.black);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength() * FADING_EDGE_SCALE;
    }
}
