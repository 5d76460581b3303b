/*
 * Animates loose blocks as Box2D bodies pushed at creation and then pulled down by weak gravity. A
 * worker thread, started lazily by paint, steps the world about every 50 ms while paint draws on
 * the caller's thread; both lock bodyList, so stepping, painting and destruction never overlap. A
 * body past twice the screen height is destroyed, and the next step drops it from the list.
 */
package com.prirevio.easytetris;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.prirevio.util.Adaptor;
import com.prirevio.util.CommonUtil;
import com.prirevio.util.Global;
import com.prirevio.util.OffsetCanvas;

import java.util.ArrayList;
import java.util.List;

public class TetrisDrop implements Runnable {

	private List<TBody> bodyList;
	private World world;
	private boolean run = false;

	public void init() {
		bodyList = new ArrayList<TBody>();

		world = new World(new Vector2(0, 0.2f), true);
	}

	public void addBody(int x, int y, int type, int power) {
		synchronized (bodyList) {
			TBody bd = new TBody(x, y, type, power, world, bodyList);
			bodyList.add(bd);
			run = true;
		}
	}

	public void paint(OffsetCanvas c) {
		// A finished or absent thread is replaced here, and only while bodies exist.
		if (bodyList.size() != 0) {
			if (worldThread == null || !worldThread.isAlive()) {
				worldThread = new Thread(this);
				worldThread.start();
			}
			synchronized (bodyList) {

				for (TBody bd : bodyList) {
					bd.paint(c);
				}
			}
		}

	}

	private Thread worldThread;

	@Override
	public void run() {
		while (!Global.STATE_MGR.isStoped()) {
			long s = System.currentTimeMillis();
			synchronized (bodyList) {
				if (bodyList.size() > 0) {
					// Bodies destroyed in paint have a null body; keeping only the rest prunes
					// them before stepping.
					List<TBody> outList = new ArrayList<TetrisDrop.TBody>();
					for (TBody bd : bodyList) {
						if (bd.getBody() != null) {
							outList.add(bd);
						}
					}
					bodyList.retainAll(outList);
					// Each call advances 0.5 s of simulated time per roughly 50 ms of wall time.
					world.step(0.5f, 10, 10);

				}
			}

			// Sleeps out the rest of a 50 ms period: a 20 ms pass sleeps 30 ms, one over 50 ms
			// does not sleep.
			long past = System.currentTimeMillis() - s;
			try {
				if (past < 50) {
					Thread.sleep(50 - past);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	class TBody {
		float w = Adaptor.adaptx(15);
		int x, y;
		int type;

		World world;

		Body body;

		List<TBody> list;

		public TBody(int x, int y, int type, int power, World world,
				List<TBody> list) {
			this.x = x;
			this.y = y;
			this.world = world;
			this.list = list;
			this.type = type;

			FixtureDef fixDef = new FixtureDef();
			PolygonShape poly = new PolygonShape();

			poly.setAsBox(Utils.toWorld(w / 2), Utils.toWorld(w / 2));
			fixDef.friction = 0.8f;
			fixDef.density = 5f;
			fixDef.restitution = 0.1f;
			fixDef.shape = poly;

			BodyDef bd = new BodyDef();
			bd.type = BodyDef.BodyType.DynamicBody;
			bd.position.set(Utils.toWorld(x + w / 2), Utils.toWorld(y + w / 2));
			Body body = world.createBody(bd);
			body.createFixture(fixDef);
			poly.dispose();

			// Vertical force -power pushes up against gravity; horizontal is random(power) -
			// power.
			body.applyForce(new Vector2(CommonUtil.random(power) - power, -power),
					new Vector2(0, 0), true);
			this.body = body;

		}

		public void paint(Canvas c) {
			if (body != null) {

				Vector2 v = Utils.toLocal(body.getPosition());
				// Runs inside paint's lock, so destroying cannot race the world step.
				if (v.y > Global.SCREEN_HEIGHT * 2) {
					destroy();
				} else {

					// Picks column type of the block strip: with w=15 and type 2, source x runs 30
					// to 45.
					Rect src = new Rect((int) (type * w), 0,
							(int) ((type + 1) * w), (int) (w));
					Rect dst = new Rect((int) (v.x - w / 2),
							(int) (v.y - w / 2), (int) (v.x + w / 2),
							(int) (v.y + w / 2));

					// radians to degrees
					int rotation = (int) ((body.getAngle() * Global.DEG) % 360);
					// Rotates about the block's centre in absolute canvas coordinates, then undoes
					// it so later drawing is unrotated.
					c.rotate(rotation, v.x + Tetris.OFFSET_X
							+ Global.SCREEN_OFFSET_X, Tetris.OFFSET_Y
							+ v.y);
					c.drawBitmap(Monitor.blocks, src, dst, CommonUtil.getPaint());
					c.rotate(-rotation, v.x + Tetris.OFFSET_X
							+ Global.SCREEN_OFFSET_X, Tetris.OFFSET_Y
							+ v.y);
				}

			}
		}

		public void destroy() {
			if (body != null) {
				world.destroyBody(body);
				body = null;
			}
		}

		public Body getBody() {
			return body;
		}
	}
}
