/*
 * Shows short-lived "+N" labels that rise and fade where points were earned. addScore queues a
 * label. Each paint drops the faded labels, then draws the rest and advances them one frame. Both
 * lock the list, so they may run on different threads, but only after init has created it.
 */
package com.prirevio.easytetris;

import android.graphics.Paint;

import com.prirevio.util.CommonUtil;
import com.prirevio.util.OffsetCanvas;

import java.util.ArrayList;
import java.util.List;

public class Score {

    private List<AddScore> scoreList;

    class AddScore {
        int x;
        int y;
        String score;
        int alpha;

        int count;

        AddScore(int x, int y, int score) {
            this.score = "+ " + score;

            this.x = x - 20;
            this.y = y;

            this.alpha = 255;
            this.count = 20;
        }

        void paint(OffsetCanvas canvas) {
            Paint paint = CommonUtil.getPaint();
            paint.setARGB(alpha, 0, 255, 0);
            paint.setTextSize(20);
            paint.setFakeBoldText(true);
            canvas.drawText(score, x, y, paint);

            // A label rises 2 pixels per frame and stays fully opaque for 21 frames while count
            // runs from 20 to -1. It then loses 20 alpha per frame, so it is drawn at 255 down to
            // 15 over 13 more frames. Alpha then reaches -5 and the next paint removes the label,
            // 34 frames in all.
            y -= 2;
            if (count < 0) {
                alpha -= 20;
            }
            else {
                count--;
            }
        }

        int getAlpha() {
            return alpha;
        }
    }

    public void addScore(int x, int y, int score) {
        synchronized (scoreList) {
            scoreList.add(new AddScore(x, y, score));
        }
    }

    public void init() {
        scoreList = new ArrayList<AddScore>();
    }

    public void paint(com.prirevio.util.OffsetCanvas canvas) {

        synchronized (scoreList) {
            List<AddScore> olist = new ArrayList<AddScore>();
            for (AddScore as : scoreList) {
                if (as.getAlpha() > 0) {
                    olist.add(as);
                }
            }

            scoreList.retainAll(olist);

            if (scoreList.size() != 0) {
                for (AddScore as : scoreList) {
                    as.paint(canvas);
                }
            }
        }
    }
}
