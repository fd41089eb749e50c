package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import principal.GameCanvas;
import principal.GameState;

public final class HelpScreen extends TextScroller {

	private Image fundo;

	public HelpScreen(LoadingScreen loading) {
		super("ajuda");

		GameState.active = false;
		loading.advance();
		try {
			fundo = Image.createImage("/fase-nuvens.png");
		} catch (Exception e) {}
		loading.advance();
		GameCanvas.instance.input = this;
		loading.release();
	}

	public final void release() {
		fundo = null;
		super.release();
		System.gc();
	}

	public final void paint(Graphics g) {
		g.drawImage(fundo, 0, 0, Graphics.TOP | Graphics.LEFT);
		super.paint(g);
	}

	public final void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		if (keyCode == Canvas.KEY_STAR) {}
		else {
			int action = ((Canvas)GameCanvas.instance).getGameAction(keyCode);
			if (action == Canvas.FIRE) {
				LoadingScreen loading = new LoadingScreen(7,
						GameCanvas.instance.graphics);
				GameCanvas.instance.input = loading;
				MenuScreen menu = new MenuScreen(loading);
				release();
			}
		}

	}
}
