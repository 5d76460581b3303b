/*
 * A SurfaceView that owns every game screen, the render thread and the input routing. The int
 * state picks which screen paints into the shared back buffer and which one gets touch and key
 * events. changeState never switches at once: it enters STATE_SCENE and hands the target to scene,
 * and the switch ends only when state is called during the transition. surfaceCreated sets the
 * scaled logical screen size, loads key mappings, inits every screen once and then starts the
 * thread; surfaceDestroyed stops it. Each frame the thread paints into the buffer, has scene draw
 * onto the locked surface canvas, then sleeps to fill out WAITING_MS.
 */
package com.prirevio.easytetris;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.prirevio.util.ConfigUtil;
import com.prirevio.util.Global;
import com.prirevio.util.OffsetCanvas;

public class StateMgr extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	private static String TAG = "Blow Things Up->StateMgr ";
	/**
	 * Starts true so the first start() call launches a thread.
	 */
	private boolean stop = true;
	private boolean inited = false;
	/**
	 * Minimum frame period: 50 ms gives at most 20 frames per second.
	 */
	public static final int WAITING_MS = 50;  //50 20fps;  30 30fps
	private FPS fps;
	private boolean showFps;
	
	public static final int STATE_MENU = 1;
	public static final int STATE_TETRIS = 2;
	public static final int STATE_OVER = 3;
	public static final int STATE_PAUSE = 4;
	public static final int STATE_BACKGROUND = 5;
	public static final int STATE_SCENE = 6;
	public static final int STATE_KEYSETTING = 7;
	
	private int state;

	public Menu menu;
	public Scene scene;
	public Background background;
	public Tetris tetris;
	public Pause pause;
	public TetrisDrop tetrisDrop;
	public GameOver gameover;
	public Settings settings;
	
	public Thread myThread;
	private SurfaceHolder mHolder;

	private int preState;
	
	public StateMgr(Context context) {
		super(context);
		setId(999999);
		setFocusable(true);
		setFocusableInTouchMode(true);
		mHolder = getHolder(); // 获得SurfaceHolder对象
		mHolder.addCallback(this);
		fps = new FPS();
		showFps = false;
		
		state = STATE_MENU;
		
		background = new Background();
		scene = new Scene();
		menu = new Menu();
		tetris = new Tetris();
		gameover = new GameOver();
		pause = new Pause();
		tetrisDrop = new TetrisDrop();
		settings = new Settings();
		
		// Published globally so screens such as Settings can call changeState.
		Global.STATE_MGR = this;
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	public void stop() {
		stop = true;
	}

	/**
	 * A new thread is made only while stopped; run exits once myThread points at another thread,
	 * so an older loop still running ends after a restart.
	 */
	public void start() {
		if (stop) {
			stop = false;
			myThread = new Thread(this);
			myThread.start();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!inited) {
			Log.v("surfaceCreated()", "\ufffd\u07f3\ufffd\ufffd\ufffd\ufffd\ufffd\u01f0, init global");
			
			// Example for an 800x480 surface: SCREEN_SCALE = 480/320 = 1.5, SCREEN_HEIGHT = 320,
			// SCREEN_WIDTH = (int)(800/1.5) = 533, SCREEN_OFFSET_X = 50, giving a final width of
			// 483 and a 966x960 buffer.
			Global.SCREEN_WIDTH = Math.max(getWidth(), getHeight());
			Global.SCREEN_HEIGHT = Math.min(getWidth(), getHeight());
			Global.ADAPT_HEIGHT = 320;
			Global.ADAPT_WIDTH = 430;
			Global.SCREEN_SCALE = Global.SCREEN_HEIGHT / (float)Global.ADAPT_HEIGHT;
			Global.SCREEN_HEIGHT = Global.ADAPT_HEIGHT;
			Global.SCREEN_WIDTH = (int)(Global.SCREEN_WIDTH / Global.SCREEN_SCALE);
			Global.SCREEN_OFFSET_X = (int) (50.0 * Global.SCREEN_HEIGHT / Global.ADAPT_HEIGHT);
			Global.SCREEN_WIDTH -= Global.SCREEN_OFFSET_X;
			Global.SCREEN_BUF = Bitmap.createBitmap(Global.SCREEN_WIDTH * 2, Global.SCREEN_HEIGHT * 3, Bitmap.Config.ARGB_8888);
			
			// Each mapping uses its current Global value as the default when nothing is stored.
			Global.LEFT = Integer.parseInt(ConfigUtil.getConfig(Global.LEFT_KEY, Global.LEFT + ""));
			Global.LEFT_UP = Integer.parseInt(ConfigUtil.getConfig(Global.LEFT_UP_KEY, Global.LEFT_UP + ""));
			Global.LEFT_DOWN = Integer.parseInt(ConfigUtil.getConfig(Global.LEFT_DOWN_KEY, Global.LEFT_DOWN + ""));
			Global.RIGHT = Integer.parseInt(ConfigUtil.getConfig(Global.RIGHT_KEY, Global.RIGHT + ""));
			Global.RIGHT_UP = Integer.parseInt(ConfigUtil.getConfig(Global.RIGHT_UP_KEY, Global.RIGHT_UP + ""));
			Global.RIGHT_DOWN = Integer.parseInt(ConfigUtil.getConfig(Global.RIGHT_DOWN_KEY, Global.RIGHT_DOWN + ""));
			Global.HOLD = Integer.parseInt(ConfigUtil.getConfig(Global.HOLD_KEY, Global.HOLD + ""));
			Global.VIR_BUTTON = ConfigUtil.getConfig(Global.VIR_BUTTON_KEY, Global.VIR_BUTTON);

			
			Log.i(TAG, "w:" + getWidth() + ", h:" + getHeight());
			
			background.init();
			menu.init();
			tetris.init();
			gameover.init();
			pause.init();
			tetrisDrop.init();
			settings.init();
			scene.init();//最后init
			inited = true;
		}
		// Runs on every surface creation, not only the first, so the loop stopped by
		// surfaceDestroyed resumes.
		start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		stop();
	}

	public void run() {
		// Waits until the screens are initialised; in practice surfaceCreated sets inited before
		// start, so this loop is normally skipped.
		while(!stop && !inited) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Bitmap buf = Global.SCREEN_BUF;//back buffer
		OffsetCanvas c;
		Canvas c1;
		while (!stop && myThread == Thread.currentThread()) {
			c = new OffsetCanvas(buf);
			long s = System.currentTimeMillis();
			switch(state) {
			case STATE_MENU:
				menu.paint(c);
				break;
			case STATE_TETRIS:
				tetris.paint(c);
				tetrisDrop.paint(c);
				break;
			case STATE_OVER:				
				gameover.paint(c);
				break;	
			case STATE_PAUSE:
				pause.paint(c);
				break;
			case STATE_BACKGROUND:
				background.paint(c);
				break;
			// During a transition every screen paints into the shared buffer each frame, so scene
			// has all of them available while it moves from one screen to the next.
			case STATE_SCENE:
				menu.paint(c);
				//简单场景切换:依次显示
				background.paint(c);
				tetris.paint(c);
				tetrisDrop.paint(c);
				gameover.paint(c);
				pause.paint(c);
				settings.paint(c);
				break;
			case STATE_KEYSETTING:
				settings.paint(c);
				break;
			default:
				break;
			}
			
			//显示FPS
			if (showFps) {
				fps.paint(c);
			}
			
			//scene paint to front buffer
			c1 = mHolder.lockCanvas();
			// lockCanvas can return null when the surface is not ready; that frame is dropped and
			// the loop retries without sleeping.
			if (c1 != null) {
				scene.paint(c1);
				mHolder.unlockCanvasAndPost(c1);
				
				//每次循环至少休息一段时间
				long past = System.currentTimeMillis() - s;
				if (past < WAITING_MS) {
					try {
						Thread.sleep(WAITING_MS - past);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Always returns true, so every key is consumed. Back leaves the current screen for the menu,
	 * ends the process from the menu, and is ignored during a transition.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			switch(state) {
			case STATE_MENU:
				android.os.Process.killProcess(android.os.Process.myPid());  
				break;
			case STATE_PAUSE:
				changeState(STATE_MENU);
				break;
			case STATE_SCENE: //场景切换中不响应
				break;
			case STATE_BACKGROUND:
				changeState(STATE_MENU);
				break;
			case STATE_OVER:
				changeState(STATE_MENU);
				break;
			case STATE_TETRIS:
				tetris.pause();
				changeState(STATE_MENU);
				break;
			case STATE_KEYSETTING:
				settings.reset();
				changeState(STATE_MENU);
				break;
			default:
				android.os.Process.killProcess(android.os.Process.myPid());  
				break;
			}
			break;
		default:
			if (state == STATE_TETRIS) {
				tetris.onKeyDown(keyCode, event);
			}else if (state == STATE_KEYSETTING) {
				settings.onKeyDown(keyCode, event);
			}
			break;
		}
		return true;
	}
	/**
	 * Key-up events go to the same onKeyDown handlers, which tell down from up with getAction.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event){
		if (state == STATE_TETRIS) {
			tetris.onKeyDown(keyCode, event);
		} else if (state == STATE_KEYSETTING) {
			settings.onKeyDown(keyCode, event);
		}
		
		return true;
	}

	// 当程序响应触屏事件时，系统会调用该方法
	public boolean onTouchEvent(MotionEvent event) {
		MotionEvent e = MotionEvent.obtain(
				event.getDownTime(),
			    event.getEventTime(),
			    event.getAction(),
			    event.getY() / Global.SCREEN_SCALE - Global.SCREEN_OFFSET_X,//转换
			    Global.SCREEN_HEIGHT - event.getX() / Global.SCREEN_SCALE, //转换（转屏）
			    event.getPressure(),
			    event.getSize(),
			    event.getMetaState(),
			    event.getXPrecision(),
			    event.getYPrecision(),
			    event.getDeviceId(),
			    event.getEdgeFlags());
		
		switch(state) {
		case STATE_MENU:
			menu.onTouchEvent(e);
			break;
		case STATE_TETRIS:
			tetris.onTouchEvent(e);
			break;
		case STATE_OVER:
			gameover.onTouchEvent(e);
			break;
		case STATE_PAUSE:
			pause.onTouchEvent(e);
			break;
		case STATE_BACKGROUND:
			background.onTouchEvent(e);
			break;
		case STATE_KEYSETTING:
			settings.onTouchEvent(e);
			break;
		}
		return true;
	}

	/**
	 * A request for the current state is ignored; otherwise the target goes to scene and the real
	 * state becomes STATE_SCENE until state is called.
	 */
	public void changeState(int state) {
		if (state == this.state) return;

		//进入场景切换状态
		this.preState = this.state;
		this.state = STATE_SCENE;
		scene.toScene(state);
	}
	
	/**
	 * Takes effect only during a transition; calls at any other time are ignored.
	 */
	public void state(int state) {
		if (this.state == STATE_SCENE) {
			this.state = state;
		}
	}

	public FPS getFps() {
		return fps;
	}

	public void setFps(FPS fps) {
		this.fps = fps;
	}

	public boolean isStoped() {
		return stop;
	}
	
	public int getState(){
		return this.state;
	}

}
