/*
 * Plays a sequence of bitmap frames on a Canvas and advances one step per paint call while shown.
 * Callers set position, rotation and pivot, call show (and reset to restart), then call paint once
 * per frame. A non-looping run hides itself after its last frame, and loopStep holds the first
 * frame longer on each cycle.
 */
package com.prirevio.myui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prirevio.util.CommonUtil;

public class AnimBitmap {

	private Bitmap[] frames;
	private int fps;
	private int x;
	private int y;
	private boolean show;
	private float rotation = 0f;
	private float rx = 0f;
	private float ry = 0f;
	private boolean loop;
	private int loopStep;
	
	/**
	 * Counts paint calls; the frame drawn is idx / fps % frames.length, so fps is the number of
	 * paint calls per frame.
	 */
	private int idx;
	private int _loopStep;
	
	public AnimBitmap(Bitmap[] frames, int fps, int x, int y, boolean loop, int loopStep) {
		super();
		this.frames = frames;
		this.fps = fps;
		this.x = x;
		this.y = y;
		this.loop = loop;
		this.loopStep = loopStep;
	}
	
	public void paint(Canvas c) {
		if (show) {
			// E.g. fps 2 with 3 frames: idx 0 to 5 draw frames 0,0,1,1,2,2, and at idx 6 the run
			// hides instead of drawing.
			if (idx / fps >= frames.length && !loop) {
				show = false;
				return;
			}
			// The rotation is undone after drawing so that later drawing on the same canvas is not
			// rotated.
			c.rotate(rotation, rx, ry);
			c.drawBitmap(frames[idx / fps % frames.length], x, y, CommonUtil.getPaint());
			c.rotate(-rotation, rx, ry);
			// On frame 0, each idx step waits loopStep extra calls; with fps 2 and loopStep 2,
			// frame 0 stays for 6 calls.
			if (loopStep > 0 && idx / fps % frames.length == 0 && _loopStep < loopStep) {
				_loopStep ++;
			} else {
				idx ++;
				_loopStep = 0;
			}
		}
	}
	
	public void reset() {
		idx = 0;
	}
	
	public void show() {
		this.show = true;
	}
	
	public void hide() {
		this.show = false;
	}
 	
	public Bitmap[] getB() {
		return frames;
	}

	public void setB(Bitmap[] b) {
		this.frames = b;
	}

	public int getFps() {
		return fps;
	}

	public void setFps(int fps) {
		this.fps = fps;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRx() {
		return rx;
	}

	public void setRx(float rx) {
		this.rx = rx;
	}

	public float getRy() {
		return ry;
	}

	public void setRy(float ry) {
		this.ry = ry;
	}

	public boolean isLoop() {
		return loop;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	public int getLoopStep() {
		return loopStep;
	}

	public void setLoopStep(int loopStep) {
		this.loopStep = loopStep;
	}
	
}
