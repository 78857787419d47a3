/*
 * Shows text containing bracketed tokens such as [smile] in an EditText that can't take focus in
 * touch mode, drawing each AnimatedSpan as a scaled ImageSpan over its character range. setContent
 * stores the handler and text, resets the span list and rebuilds the text through advanceFrames.
 * When a span holds more than one bitmap, startAnimation posts a FrameRunnable that reposts itself
 * every 300 ms, each run moving every span to its next frame.
 */
package com.selnodex.itop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DensityUtils;

public class GifTextView extends EditText{

	private                boolean                  animate;
	private                ArrayList<AnimatedSpan>  frames = null;
	private                Handler                  handler;
	private static final   int     FRAME_DELAY = 300;
	public FrameRunnable          animator;
	private String text;

	@SuppressLint("NewApi")
	public GifTextView( Context context){
		super( context );
		setFocusableInTouchMode(false);
	}

	@SuppressLint("NewApi")
	public GifTextView( Context context, AttributeSet attrs){
		super( context, attrs );
		setFocusableInTouchMode( false );
	}

	@SuppressLint("NewApi")
	public GifTextView( Context context, AttributeSet attrs, int defStyle){
		super( context, attrs, defStyle );
		setFocusableInTouchMode( false );
	}
	/**
	 * 检查字符串是否包含emoticon
	 * @param context 要检查的文本
	 * @return bool
	 */
	private boolean containsEmoticon(String context){
		boolean b = false;
		// setContent and advanceFrames both rely on this side effect, which makes the checked
		// string the view's text.
		this.text = context;
		// Matches '[' followed by one or more non-']' characters and then ']'; the result is true
		// if at least one match exists.
		Pattern p = Pattern.compile( "\\[[^\\]]+\\]" );
		Matcher m = p.matcher(context);
		while( m.find() ) {
			m.group();
			b = true;
		}
		return b;
	}

	/**
	 * 添加图像
	 * @param resId      Bitmap的来源
	 * @param start      开始
	 * @param end        结束
	 */
	private void addFrame( int resId, int start, int end){

		Bitmap bitmap = BitmapFactory.decodeResource( this.getContext().getResources(), resId );
		ImageSpan frameSpan = new ImageSpan( this.getContext(), bitmap );
		AnimatedSpan spans = new AnimatedSpan();

		// With a frameCount of 1 the index stays at 0, so this span never animates.
		spans.index     = 0;
		spans.frameCount= 1;
		spans.start     = start;
		spans.end       = end;
		spans.duration  = 100;
		spans.bitmaps.add( bitmap );
		this.frames.add( spans );
	}

	public void setContent(Handler handler, String context, boolean isAnimate){
		this.handler    = handler;
		this.animate    = isAnimate;
		this.frames     = new ArrayList<AnimatedSpan>();
		if(containsEmoticon(context)) {
			if(advanceFrames(this)) {
				this.startAnimation();
			}
		}else{
			this.setText( text );
		}
	}

	/**
	 * 加载帧
	 * @param view 对象
	 * @return bool
	 */
	public boolean advanceFrames(final GifTextView view){
		boolean                 hasAnimation = false;
		// Null or empty text leaves the view untouched and returns false, which also stops a
		// running FrameRunnable.
		if(view.text != null && !view.text.equals( "" )){
			SpannableString         contents = new SpannableString(""+view.text);
			int over = 0;
			ImageSpan frameSpan;
			for( int i = 0; i < view.frames.size(); i++){
				AnimatedSpan s = view.frames.get( i );
				// over counts the spans that have several bitmaps, and any such span makes the
				// method return true.
				if( s.bitmaps.size() > 1 ) over++;
				Bitmap foo = s.bitmaps.get( s.index );
				// frameCount must be at least 1; with 3 frames the index goes 0, 1, 2, 0.
				s.index =( s.index + 1) % s.frameCount;
				int size = DensityUtils.dp2px(view.getContext(),30.0F);
				if( over==0 ){
					foo = Bitmap.createScaledBitmap( foo, size, size, true );
				} else {
					foo = Bitmap.createScaledBitmap( foo, size, size, true );
				}
				frameSpan = new ImageSpan( view.getContext(), foo );
				// A span that ends past the text stops the loop, so it and every later span are
				// left undrawn.
				if(s.end > contents.length()){
					break;
				}
				contents.setSpan( frameSpan, s.start, s.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
			}
			view.setText( contents );
			if( over!=0 ) hasAnimation = true;
		}
		return hasAnimation;
	}

	public void startAnimation(){

		this.animator = new FrameRunnable( this );
		// handler must already have been set by setContent.
		handler.post( this.animator );
	}

	/**
	 * 定时刷新表情帧的任务
	 */
	public static final class FrameRunnable implements Runnable{

		/**
		 * The weak reference lets the view be collected while a post is pending, and run then just
		 * stops.
		 */
		private final WeakReference<GifTextView> viewRef;

		public FrameRunnable( final GifTextView view){
			this.viewRef = new WeakReference<GifTextView>(view);
		}

		@Override
		public void run(){
			final GifTextView view = this.viewRef.get();
			if( view != null){
				boolean advanced = view.advanceFrames(view);
				// It reschedules only while some span still has several frames.
				if( advanced){
					view.handler.postDelayed( this, FRAME_DELAY);
				}
			}
		}
	}

	/**
	 * 表情图片及其在文本中的位置
	 */
	class AnimatedSpan{

		/**
		 * The frames in order; index is the next one to draw, frameCount is the cycle length, and
		 * start and end give the covered character range.
		 */
		ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
		int duration = 0;
		int index    = 0;
		int frameCount = 0;
		int end = 0;
		int start = 0;

		public AnimatedSpan(){
			super();
		}
	}
}
