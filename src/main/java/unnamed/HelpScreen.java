/*
 * Shows the scrolling "ajuda" text over a cloud background. The constructor advances the passed
 * loading screen twice, makes itself the current screen, and then disposes the loader. Pressing
 * FIRE returns to the menu through a new 7-step loading screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import principal.GameScreen;
import principal.GameState;

public final class HelpScreen extends TextScroller {

	private Image fundo;

	public HelpScreen(LoadingScreen loading) {
		super("ajuda");

		GameState.pausable = false;
		loading.advance();
		try {
			fundo = Image.createImage("/fase-nuvens.png");
		} catch (Exception e) {}
		loading.advance();
		GameScreen.instance.screen = this;
		loading.dispose();
	}

	public final void dispose() {
		fundo = null;
		super.dispose();
		System.gc();
	}

	public final void paint(Graphics g) {
		g.drawImage(fundo, 0, 0, Graphics.TOP | Graphics.LEFT);
		super.paint(g);
	}

	/**
	 * The base class handles the up/down scroll keys first.
	 */
	public final void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		if (keyCode == Canvas.KEY_STAR) {}
		else {
			int action = GameScreen.instance.getGameAction(keyCode);
			// The menu is built before this screen disposes, because MenuScreen's constructor
			// installs itself as the current screen.
			if (action == Canvas.FIRE) {
				LoadingScreen loading = new LoadingScreen(7,
						GameScreen.instance.graphics);
				GameScreen.instance.screen = loading;
				new MenuScreen(loading);
				dispose();
			}
		}

	}
}
