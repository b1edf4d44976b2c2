/*
 * Bundles what is needed to draw one item: a Canvas, an x/y origin, bounds, a position, the screen
 * orientation and a click delegate. Instances are made only through the factories and filled with
 * chained setters, each of which returns the same object.
 */
package com.zensazo.android.common.ubb.data;

import android.graphics.Canvas;

import com.zensazo.android.common.data.BaseData;

import unnamed.Bounds;
import unnamed.ClickListener;
import unnamed.UbbPosition;

public class RenderableParams extends BaseData {
    private Canvas canvas;
    private float x;
    private float y;
    private Bounds fRect;
    private UbbPosition ubbPosition;
    private boolean isScreenPortrait;
    private ClickListener delegate;

    /**
     * Private so that callers go through newInstance.
     */
    private RenderableParams() {
    }

    public static RenderableParams newInstance() {
        return new RenderableParams();
    }

    /**
     * Copies every field from params into a new object. The canvas, bounds, position and delegate
     * are the same objects as in params, not duplicates, so changing one of them affects both.
     */
    public static RenderableParams newInstance(RenderableParams params) {
        return new RenderableParams()
                .setCanvas(params.getCanvas())
                .setX(params.getX())
                .setY(params.getY())
                .setfRect(params.getfRect())
                .setUbbPosition(params.getUbbPosition())
                .setScreenPortrait(params.isScreenPortrait())
                .setDelegate(params.getDelegate());
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public RenderableParams setCanvas(Canvas canvas) {
        this.canvas = canvas;
        return this;
    }

    public float getX() {
        return x;
    }

    public RenderableParams setX(float x) {
        this.x = x;
        return this;
    }

    public float getY() {
        return y;
    }

    public RenderableParams setY(float y) {
        this.y = y;
        return this;
    }

    public Bounds getfRect() {
        return fRect;
    }

    public RenderableParams setfRect(Bounds fRect) {
        this.fRect = fRect;
        return this;
    }

    public UbbPosition getUbbPosition() {
        return ubbPosition;
    }

    public RenderableParams setUbbPosition(UbbPosition ubbPosition) {
        this.ubbPosition = ubbPosition;
        return this;
    }

    public boolean isScreenPortrait() {
        return isScreenPortrait;
    }

    public RenderableParams setScreenPortrait(boolean screenPortrait) {
        isScreenPortrait = screenPortrait;
        return this;
    }

    public ClickListener getDelegate() {
        return delegate;
    }

    public RenderableParams setDelegate(ClickListener delegate) {
        this.delegate = delegate;
        return this;
    }
}
