/*
 * Makes the game's activity. It sets up a full-screen window with no title and stores itself in
 * Global.CONTEXT before the sound setup and the StateMgr view are created. It shows a spinner
 * while a score is being submitted, and the kept-score callback from ScoreloopManagerSingleton
 * dismisses that spinner.
 */
package com.prirevio.easytetris;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.prirevio.util.Global;
import com.prirevio.util.SoundUtil;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class Main extends Activity {

	private StateMgr stateMgr;
	private ProgressDialog progress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Global.CONTEXT = this;
		SoundUtil.init();
		ScoreloopManagerSingleton.get().setOnScoreKept(new Runnable() {
			public void run() {
				// progress stays null until showProgress has run once.
				if (progress != null) {
					progress.dismiss();
				}
			}
		});

		stateMgr = new StateMgr(this);
		setContentView(stateMgr);
	}

	public void showProgress() {
		progress = ProgressDialog.show(this, "", "Submitting score...", true);
	}
}
