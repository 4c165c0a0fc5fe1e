// Stand-in for the Cast SDK's TextTrackStyle (not served): how the Cast receiver draws text tracks (captions).
package com.google.android.gms.cast;

public final class TextTrackStyle {
    private float fontScale = 1.0f;
    private int foregroundColor;
    private int backgroundColor;
    private int edgeType;
    private int edgeColor;
    private int windowType;
    private int fontGenericFamily;
    private int fontStyle;

    public TextTrackStyle() {
    }

    public float getFontScale() {
        return this.fontScale;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    public int getForegroundColor() {
        return this.foregroundColor;
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getEdgeType() {
        return this.edgeType;
    }

    public void setEdgeType(int edgeType) {
        this.edgeType = edgeType;
    }

    public int getEdgeColor() {
        return this.edgeColor;
    }

    public void setEdgeColor(int edgeColor) {
        this.edgeColor = edgeColor;
    }

    public int getWindowType() {
        return this.windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public int getFontGenericFamily() {
        return this.fontGenericFamily;
    }

    public void setFontGenericFamily(int fontGenericFamily) {
        this.fontGenericFamily = fontGenericFamily;
    }

    public int getFontStyle() {
        return this.fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }
}
