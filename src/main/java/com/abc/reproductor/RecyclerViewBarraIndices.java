/*
 * A RecyclerView that draws a section index strip along its right edge and lets the user drag on
 * it to jump between sections. Setting an adapter that implements SectionIndexer stores and
 * observes its section labels, and draw splits the strip height evenly among them. Touches inside
 * the strip are taken from the list, turned into a section index by sectionForY, and
 * scrollToSection sends the layout manager to that section's position. While a section is
 * selected, a rounded bubble showing its label is drawn left of the strip. trackRect is created
 * only in onSizeChanged, so touch and draw code need a size pass first.
 */
package com.abc.reproductor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BubbleHideRunnable;
import unnamed.SectionDataObserver;

public class RecyclerViewBarraIndices extends RecyclerView{
/**
 * Strip bounds: the full view height, barWidth wide, flush with the right edge.
 */
public RectF trackRect;
public float barWidth;
public float itemHeight;
public float textBaseline;
public float textCenterX;
public Paint backgroundPaint;
public Paint bubbleTextPaint;
public GradientDrawable bubbleDrawable;
public int bubbleSize;
public Paint indexPaint;
public float scaledDensity;
public final Typeface typeface = Typeface.SANS_SERIF;
public SectionIndexer sectionIndexer = null;
public String[] sections = null;
/**
 * -1 means no selection. It is set while dragging and cleared on release, and it drives both the
 * enlarged label and the bubble.
 */
public int selectedIndex = -1;
public boolean dragging = false;
public int bubbleCenterY;
public boolean indexEnabled = true;
public final boolean bubbleEnabled = true;
public BubbleHideRunnable hideBubbleTask = null;
private RecyclerView.Adapter observedAdapter = null;
private SectionDataObserver sectionObserver = null;

// Constructor
public RecyclerViewBarraIndices(Context context, AttributeSet attrs, int defStyleAttr){
	super(context, attrs, defStyleAttr);
	init(context);
}

public RecyclerViewBarraIndices(Context context, AttributeSet attrs){
	super(context, attrs);
	init(context);
}

/**
 * Only the left edge, top and bottom are tested, so any x at or right of the strip's left edge
 * counts.
 */
public final boolean isTouchInside(float x, float y){
	return x >= trackRect.left
		&& y >= trackRect.top
		&& y <= (trackRect.top + trackRect.height());
}

@Override
public final void draw(Canvas canvas){
	super.draw(canvas);
	if(indexEnabled){

		// Dibujar los índices
		canvas.drawRect(trackRect, backgroundPaint);
		if(sections != null && sections.length > 0){
			// Each label gets an equal slot. For example, a 1000 px strip with 25 sections gives
			// 40 px slots. The baseline centres the ascent-to-descent height in the first slot,
			// and label i is offset by itemHeight*i.
			itemHeight = trackRect.height()/sections.length;
			textBaseline = trackRect.top + (itemHeight - (indexPaint.descent() - indexPaint.ascent()))/2 - indexPaint.ascent();
			textCenterX = trackRect.left + barWidth/2;
			for(int i = 0; i < sections.length; ++i){
				// The selected label is bold and 1.2 times the paint's current size. The others
				// use the smallest of strip width, slot height and 14 sp.
				if(selectedIndex > -1 && i == selectedIndex){
					indexPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
					indexPaint.setTextSize(indexPaint.getTextSize() * 1.2f);
				}else{
					indexPaint.setTypeface(typeface);
					indexPaint.setTextSize(Math.min(Math.min(trackRect.width(), itemHeight), 14f * scaledDensity));
				}
				canvas.drawText(sections[i], textCenterX - indexPaint.measureText(sections[i])/2, textBaseline + itemHeight*i, indexPaint);
			}

			// No bubble is drawn for an empty label.
			if(bubbleEnabled && selectedIndex >= 0 && !sections[selectedIndex].equals("")){
				// Lógica de dibujo de la burbuja
				
				int bubbleTop = Math.max(
					0,
					(int)(itemHeight*(selectedIndex + 0.5) - bubbleSize/2)
				);
				// The top is clamped to 0. For example, with itemHeight 40, selectedIndex 0 and
				// bubbleSize 516, 20 - 258 is negative, so bubbleTop is 0 and bubbleCenterY is
				// 258.
				bubbleCenterY = (int)(bubbleTop + bubbleSize/2f);//borde inferior de la burbuja, a la altura del centro del índice seleccionado

				// The bubble is half a bubble wide and spans from its top down to bubbleCenterY,
				// ending at the strip's left edge.
				bubbleDrawable.setBounds(
					(int)(trackRect.left - bubbleSize/2f),
					bubbleTop,
					(int)trackRect.left,
					bubbleCenterY
				);
				bubbleDrawable.draw(canvas);

				// Because bubbleTextPaint is centre-aligned, x is the label's centre, a quarter
				// bubble left of the strip.
				canvas.drawText(
					sections[selectedIndex],
					(int)(trackRect.left - bubbleSize/4f),
					bubbleCenterY - (bubbleSize/2f + bubbleTextPaint.ascent())/2,
					bubbleTextPaint
				);

				// Any task queued by an earlier draw is removed, so only the newest one stays
				// queued and it fires 500 ms after the latest draw.
				if(hideBubbleTask != null)
					removeCallbacks(hideBubbleTask);

				postDelayed(hideBubbleTask = new BubbleHideRunnable(this), 500);
			}
		}
	}
}

@Override
public final boolean onInterceptTouchEvent(MotionEvent e){
	// Claiming strip touches here keeps the list from treating them as scroll gestures and sends
	// them to onTouchEvent.
	if(isTouchInside(e.getX(), e.getY())){
		return true;
	}else
		return super.onInterceptTouchEvent(e);
}

@Override
public final void onSizeChanged(int w, int h, int oldw, int oldh){
	super.onSizeChanged(w, h, oldw, oldh);
	trackRect = new RectF((float)w - barWidth, 0f, (float)w, (float)h);
}

@Override
public final boolean onTouchEvent(MotionEvent e){
	switch(e.getAction()){
		case MotionEvent.ACTION_DOWN:
			// A drag starts only on a press inside the strip while the index is enabled.
			if(indexEnabled && isTouchInside(e.getX(), e.getY())){
				dragging = true;
				selectedIndex = sectionForY(e.getY());
				scrollToSection();
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Once a drag has started, moves are consumed even outside the strip; only moves
			// inside change the selection.
			if(dragging){
				if(isTouchInside(e.getX(), e.getY())){
					selectedIndex = sectionForY(e.getY());
					scrollToSection();
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release or cancel clears the selection, so later draws show no bubble.
			if(dragging){
				dragging = false;
				selectedIndex = -1;
			}
			break;
	}
	return super.onTouchEvent(e);
}

public final void scrollToSection(){
	// Any exception, such as no indexer yet, is swallowed, and the touch then does not scroll.
	try{
		int position = sectionIndexer.getPositionForSection(selectedIndex);
		RecyclerView.LayoutManager layoutManager = getLayoutManager();
		// LinearLayoutManager puts the section's item at the top with offset 0; other managers
		// only bring it into view.
		if(layoutManager instanceof LinearLayoutManager){
			((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(position, 0);
		}else if(layoutManager != null){
			layoutManager.scrollToPosition(position);
		}
	}catch(Exception e){
	}
}

public final void init(Context context){
	final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
	final float density = metrics.density;
	scaledDensity = metrics.scaledDensity;

	// The order matters, because the colours below are read by index 0 to 4.
	final int[] attrs = new int[]{
		androidx.appcompat.R.attr.colorPrimaryDark,
		androidx.appcompat.R.attr.colorAccent,
		android.R.attr.windowBackground,
		androidx.appcompat.R.attr.colorControlNormal,
		androidx.appcompat.R.attr.colorButtonNormal
	};

	// Resolved against Global's selected theme, not the context's own.
	TypedArray typedArray = context
		.getTheme()
		.obtainStyledAttributes(Global.themeResources[Global.themeIndex], attrs);

	// The strip takes the end padding's width, so it sits in the padding area.
	barWidth = this.getPaddingEnd();
	bubbleSize = (int)(172f*density);

	// ----- Background del track ----- //
	backgroundPaint = new Paint();
	backgroundPaint.setColor(typedArray.getColor(0, 0xFF000000));
	backgroundPaint.setAntiAlias(true);

	// ----- Burbuja ----- //
	bubbleDrawable = new GradientDrawable();
	bubbleDrawable.setShape(GradientDrawable.RECTANGLE);
	// Pairs of x and y radii per corner; the bottom-right corner, next to the strip and the
	// selected label's centre, is tighter at 20%.
	bubbleDrawable.setCornerRadii(new float[]{ 
		bubbleSize, bubbleSize,//parte superior izquierda
		bubbleSize, bubbleSize,//parte superior derecha
		bubbleSize*0.2f, bubbleSize*0.2f,//parte inferior derecha
		bubbleSize, bubbleSize//parte inferior izquierda
	});
	bubbleDrawable.setGradientCenter(0.5f, 0.5f);
	bubbleDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
	bubbleDrawable.setGradientRadius(bubbleSize);
	bubbleDrawable.setColors(new int[]{
		typedArray.getColor(2, 0xFFFFFFFF),
		typedArray.getColor(4, 0xFFFFFFFF)
	});
	bubbleDrawable.setStroke((int)(2f*density), typedArray.getColor(3, 0xFF000000));

	// ----- Texto dentro de la burbuja ----- //
	bubbleTextPaint = new Paint();
	bubbleTextPaint.setColor(typedArray.getColor(1, 0xFF000000));
	bubbleTextPaint.setAntiAlias(true);
	bubbleTextPaint.setTextSize(42f*scaledDensity);
	bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
	bubbleTextPaint.setTypeface(typeface);

	// ----- Letras del track ----- //
	indexPaint = new Paint();
	indexPaint.setColor(typedArray.getColor(1, 0xFF000000));
	indexPaint.setAntiAlias(true);

	// Recycled only after every colour has been read.
	typedArray.recycle();
}

@Override
public void setAdapter(RecyclerView.Adapter adapter){
	// The old observer is detached first so the previous adapter no longer notifies this view.
	if(observedAdapter != null && sectionObserver != null){
		observedAdapter.unregisterAdapterDataObserver(sectionObserver);
	}
	observedAdapter = null;
	sectionObserver = null;
	super.setAdapter(adapter);
	// Only SectionIndexer adapters get an observer and supply labels; getSections is cast to
	// String[].
	if(adapter instanceof SectionIndexer){
		sectionObserver = new SectionDataObserver(this);
		adapter.registerAdapterDataObserver(sectionObserver);
		observedAdapter = adapter;
		sectionIndexer = (SectionIndexer)adapter;
		sections = (String[])sectionIndexer.getSections();
		invalidate();
	}
}

public final int sectionForY(float y){
	// No labels or y above the strip gives 0, and y at or below the bottom gives the last index.
	// Otherwise y is divided by the slot height; for example, top 0, height 1000, 25 sections and
	// y 430 give 430/40 = 10.
	if(sections == null || sections.length == 0 || y < trackRect.top)
		return 0;
	if(y >= trackRect.top + trackRect.height())
		return sections.length - 1;
	return (int)((y - trackRect.top)/(trackRect.height()/sections.length));//devuelve la posición del índice pulsado
}
}
