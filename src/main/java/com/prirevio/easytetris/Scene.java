/*
 * Draws the shared off-screen buffer turned a quarter turn and scrolls it between regions, one per
 * game state, so each state change plays as a short slide. toScene sets the target offset. Each
 * later paint draws a frame and moves the image one step, and the last step hands the target state
 * to the global state manager. init must run first to set the base translation and the menu start
 * offset.
 */
package com.prirevio.easytetris;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.prirevio.util.CommonUtil;
import com.prirevio.util.Global;

public class Scene {

    /**
     * Static, so all Scene objects share one base translation, set by init.
     */
    private static int translateX;
    private static int translateY;
    private static int rotate = 90;

    private int curOffsetX = 0;
    private int curOffsetY = 0;

    private int dstOffsetX = 0;
    private int dstOffsetY = 0;

    private boolean isAnimi;

    private static int stepCount = 5;
    private int curStep;

    private int toScene;

    private Matrix matrix = new Matrix();

    public void resetMatrix() {
        matrix.reset();
        matrix.postRotate(rotate);
        matrix.postTranslate(translateX, translateY);
    }

    public void toScene(int to) {
        Log.d("SCENE", "to scene " + to);
        toScene = to;
        isAnimi = true;
        curStep = 0;

        // The 90 degree rotation maps buffer point (OFFSET_X, OFFSET_Y) to (-OFFSET_Y, OFFSET_X),
        // so adding (OFFSET_Y, -OFFSET_X) brings that region to the base translation. Unlisted
        // values keep the old target.
        switch (to) {
        case StateMgr.STATE_MENU:
            dstOffsetX = Menu.OFFSET_Y;
            dstOffsetY = -Menu.OFFSET_X;
            break;
        case StateMgr.STATE_TETRIS:
            dstOffsetX = Tetris.OFFSET_Y;
            dstOffsetY = -Tetris.OFFSET_X;
            break;
        case StateMgr.STATE_OVER:
            dstOffsetX = GameOver.OFFSET_Y;
            dstOffsetY = -GameOver.OFFSET_X;
            break;
        case StateMgr.STATE_PAUSE:
            dstOffsetX = Pause.OFFSET_Y;
            dstOffsetY = -Pause.OFFSET_X;
            break;
        case StateMgr.STATE_BACKGROUND:
            dstOffsetX = Background.OFFSET_Y;
            dstOffsetY = -Background.OFFSET_X;
            break;
        case StateMgr.STATE_KEYSETTING:
            dstOffsetX = Settings.OFFSET_Y;
            dstOffsetY = -Settings.OFFSET_X;
            break;
        }
    }

    public void init() {
        translateX = Global.SCREEN_HEIGHT;
        translateY = Global.SCREEN_OFFSET_X;

        curOffsetX = Menu.OFFSET_Y;
        curOffsetY = -Menu.OFFSET_X;
    }

    public void paint(Canvas canvas) {
        resetMatrix();

        matrix.postTranslate(curOffsetX, curOffsetY);
        matrix.postScale(Global.SCREEN_SCALE, Global.SCREEN_SCALE);

        Paint paint = CommonUtil.getPaint();
        canvas.drawBitmap(Global.SCREEN_BUF, matrix, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, Global.SCREEN_WIDTH, Global.SCREEN_OFFSET_X, paint);

        if (isAnimi) {
            if (curStep < stepCount) {
                if (curStep == stepCount - 1) {
                    curOffsetX = dstOffsetX;
                    curOffsetY = dstOffsetY;
                    isAnimi = false;
                    Global.STATE_MGR.state(toScene);
                }
                else {
                    // Each moving step covers the remaining distance divided by the steps left,
                    // truncated to int. Going from 0 to 400 gives 80, 160, 240 and 320, then the
                    // fifth frame snaps to 400.
                    curOffsetX += (dstOffsetX - curOffsetX) / (double) (stepCount - curStep);
                    curOffsetY += (dstOffsetY - curOffsetY) / (double) (stepCount - curStep);
                    curStep++;
                }
            }
        }
    }
}
