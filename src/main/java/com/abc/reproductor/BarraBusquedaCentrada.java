/*
 * Draws a seek bar whose filled part grows from the horizontal center toward the thumb, so values
 * below and above half the range fill in opposite directions. The two-argument constructor takes
 * its colors from the selected app theme and sets the bar thickness. onDraw replaces the stock
 * drawing with a track, the centered fill and the thumb.
 */
package com.abc.reproductor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

public class BarraBusquedaCentrada extends SeekBar
{
    public int barThickness;
    public int activeBarThickness;

    public ColorDrawable trackDrawable;
    public ColorDrawable progressDrawable;

    public Rect trackBounds;
    public Rect progressBounds;

    public BarraBusquedaCentrada( Context context )
    {
        super( context );
    }

    public BarraBusquedaCentrada( Context context, @Nullable AttributeSet attrs )
    {
        super( context, attrs );

        progressBounds = new Rect();
        trackBounds = new Rect();

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes( Global.themeResources[ Global.themeIndex ], new int[]{ androidx.appcompat.R.attr.colorAccent, androidx.appcompat.R.attr.colorControlNormal } );

        // The OR forces the control color fully opaque before alpha 76 of 255 makes it faint.
        trackDrawable = new ColorDrawable( styledAttributes.getColor( 1, Color.LTGRAY ) | 0xFF000000 );
        trackDrawable.setAlpha( 76 );

        progressDrawable = new ColorDrawable( styledAttributes.getColor( 0, Color.RED ) );
        styledAttributes.recycle();

        setProgressDrawable( progressDrawable );

        // Two density-independent pixels: 480 dpi gives 2*480/160 = 6 px, and 420 dpi gives
        // 840/160 = 5 after integer division.
        barThickness = 2 * getResources().getDisplayMetrics().densityDpi / 160;
        activeBarThickness = barThickness;
    }

    public BarraBusquedaCentrada( Context context, @Nullable AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
    }

    @Override
    public final synchronized void onDraw( Canvas canvas )
    {
        trackBounds.set( getThumbOffset() * 2, ( getHeight() - barThickness ) / 2, getWidth() - getThumbOffset() * 2, ( getHeight() + barThickness ) / 2 );
        trackDrawable.setBounds( trackBounds );

        // Example: width 500, thumb offset 10, max 100 and progress 75 put the far edge at
        // (500-40)*75/100+20 = 365, so the fill spans x 250 to 365. At exactly max/2 (integer
        // division) the fill is empty.
        if ( getProgress() > getMax() / 2 )
        {
            progressBounds.set( getWidth() / 2, ( getHeight() - activeBarThickness ) / 2, (int) ( ( getWidth() - getThumbOffset() * 4f ) * getProgress() / getMax() + getThumbOffset() * 2 ), ( getHeight() + activeBarThickness ) / 2 );
        }
        else if ( getProgress() < getMax() / 2 )
        {
            progressBounds.set( (int) ( ( getWidth() - getThumbOffset() * 4f ) * getProgress() / getMax() + getThumbOffset() * 2 ), ( getHeight() - activeBarThickness ) / 2, getWidth() / 2, ( getHeight() + activeBarThickness ) / 2 );
        }
        else
        {
            progressBounds.set( 0, 0, 0, 0 );
        }
        progressDrawable.setBounds( progressBounds );

        int saveCount = canvas.save();

        trackDrawable.draw( canvas );
        progressDrawable.draw( canvas );
        // The translation applies only to the thumb; restoreToCount below undoes it.
        canvas.translate( getPaddingLeft() - getThumbOffset(), getPaddingTop() );
        getThumb().draw( canvas );

        canvas.restoreToCount( saveCount );
    }
}
