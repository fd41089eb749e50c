/*
 * Runs the main menu. A four-frame menu strip shows the selected entry. Left or right changes the
 * selection and launches a rocket that flies off the right edge, wraps around to the left and
 * stops at a spot chosen by the selection. A smoke animation cycles through four frames every 100
 * time units. FIRE, taken only while the rocket is parked, opens the game, the about screen or the
 * help screen, or exits. The constructor advances its loader seven times, matching the count of 7
 * used by HelpScreen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import principal.GameScreen;
import principal.GameState;
import principal.GoHigh;

public final class MenuScreen extends BaseScreen {
	private Image background;
	private Sprite menuSprite;// Menu
	private int menuX = 48;
	private int menuY = 260;
	private int selected;
	private Sprite onSprite;
	private Sprite offSprite;
	// Rocket
	private Sprite rocketSprite;
	private int rocketX;
	private int rocketY;
	private int rSpeed;
	private int pX;
	// Fumace
	private AnimatedTileMap fumace;
	private int fumaceX;
	private int fumaceY;
	private int flameindex;
	private int t;
	private boolean andar;
	private boolean volta;

	public MenuScreen(LoadingScreen loading) {
		rSpeed = 0;
		// The rocket starts at x 48+75-110 = 13 and y 260+24-25 = 259, and the smoke trails 23
		// pixels to its left.
		this.rocketX = menuX + 75 - 110;
		this.rocketY = menuY + 24 - 25;

		this.fumaceX = rocketX - 23;
		this.fumaceY = rocketY - 2;

		t = 0;

		// Menu
		andar = false;
		volta = false;

		Runtime runtime = Runtime.getRuntime();
		System.out.println("MEM CARREGANDO \nTotal: " + runtime.totalMemory()
				+ " Free: " + runtime.freeMemory() + " (Total - Free): "
				+ (runtime.totalMemory() - runtime.freeMemory()));

		GameState.pausable = false;

		try {
			loading.advance();
			background = Image.createImage("/telainicial.png");// 1
			loading.advance();
			menuSprite = new Sprite(Image.createImage("/menu.png"), 150, 24);// 2
			menuSprite.setPosition(menuX, menuY);
			loading.advance();
			onSprite = new Sprite(Image.createImage("/on.png")); // 3
			onSprite.setPosition((menuX + 66), menuY + 2);
			loading.advance();
			offSprite = new Sprite(Image.createImage("/off.png")); // 4
			offSprite.setPosition((menuX + 104), menuY);
			loading.advance();
			rocketSprite = new Sprite(Image.createImage("/foguete1.png"));// 5
			rocketSprite.setPosition(rocketX, rocketY);

			loading.advance();

			fumace = new AnimatedTileMap("/fumace32x32STRIP4");// 6

		} catch (Exception ex) {}
		loading.advance();

		GameScreen.instance.screen = this;
		loading.dispose();
	}

	public final void dispose() {
		background = null;
		menuSprite = null;
		rocketSprite = null;
		fumace.release();
		fumace = null;
		onSprite = null;
		offSprite = null;
		System.gc();
	}

	public final void paint(Graphics g) {
		g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		if (andar == false) {
			menuSprite.paint(g);
		}

		// Later smoke frames are drawn further left, at offsets of 0, 30, 50 and 60 pixels.
		if (flameindex == 0) {
			fumace.drawTile(g, fumaceX, fumaceY, flameindex, 0);
		}
		if (flameindex == 1) {
			fumace.drawTile(g, fumaceX - 30, fumaceY, flameindex, 0);
		}
		if (flameindex == 2) {
			fumace.drawTile(g, fumaceX - 50, fumaceY, flameindex, 0);
		}
		if (flameindex == 3) {
			fumace.drawTile(g, fumaceX - 60, fumaceY, flameindex, 0);
		}
		rocketSprite.paint(g);

		GameScreen.characters.drawText("Use right/left to navigate", 40, 290, g);
	}

	public final void update(long tick) {
		// Time accumulates until it exceeds 100, then the smoke frame advances and wraps from 3
		// back to 0.
		t += tick;
		if (t > 100) {
			flameindex++;
			t = 0;
			if (flameindex == 4) {
				flameindex = 0;
			}
		}

		if (andar == true) {
			// The rocket's speed is fixed point in 1/1024 pixel. A tick of 50 adds 18000, which
			// moves 17 pixels and carries the remaining 592.
			rSpeed += (tick * 360);
			int cx = rSpeed >> 10;
			this.rocketX += cx;
			this.fumaceX += cx;
			rSpeed -= (cx << 10);
			rocketSprite.setPosition(rocketX, rocketY);
			if (volta == false) {
				// Once the rocket is a full sprite width past the right edge, it reappears just
				// off the left edge.
				if (rocketX > (240 + rocketSprite.getWidth())) {
					volta = true;
					rocketX = -rocketSprite.getWidth();
					this.fumaceX = rocketX - 23;
				}
			}
			else {
				// With the 150-wide menu frame, the parking x is 13 for entries 0 and 1, 38 for
				// entry 2 and 53 for entry 3.
				if (selected == 0) {
					pX = (menuX + (menuSprite.getWidth() / 2) - 110);
				}
				if (selected == 1) {
					pX = (menuX + (menuSprite.getWidth() / 2) - 110);
				}
				if (selected == 2) {
					pX = (menuX + (menuSprite.getWidth() / 2) - 85);
				}
				if (selected == 3) {
					pX = (menuX + (menuSprite.getWidth() / 2) - 70);
				}
				// Parking the rocket clears andar, which unlocks keyboard input again.
				if (rocketX >= pX) {
					rocketX = pX;
					fumaceX = rocketX - 23;
					volta = false;
					andar = false;
				}
			}
		}
	}

	public final void keyPressed(int keyCode) {

		int k = GameScreen.instance.getGameAction(keyCode);

		// Keys are ignored while the rocket flies. The selection wraps within 0 to 3.
		if (andar == false) {
			if (k == Canvas.LEFT) {
				selected--;
				if (selected < 0) {
					selected = 3;
				}
				andar = true;
			}
			if (k == Canvas.RIGHT) {
				selected++;
				if (selected > 3) {
					selected = 0;
				}
				andar = true;
			}
			menuSprite.setFrame(selected);

			// For entries 0 to 2, a 15-step loader is shown first, and this menu is disposed
			// before the next screen is built.
			if (k == Canvas.FIRE) {
				if (selected == 0) {
					LoadingScreen loading = new LoadingScreen(15,
							GameScreen.instance.graphics);
					GameScreen.instance.screen = loading;
					dispose();
					new GamePlayScreen(loading);

				}
				if (selected == 1) {
					LoadingScreen loading = new LoadingScreen(15,
							GameScreen.instance.graphics);
					GameScreen.instance.screen = loading;
					dispose();
					new AboutScreen(loading);
				}
				if (selected == 2) {
					LoadingScreen loading = new LoadingScreen(15,
							GameScreen.instance.graphics);
					GameScreen.instance.screen = loading;
					dispose();
					new HelpScreen(loading);
				}
				if (selected == 3) {
					dispose();
					GoHigh.exitApp();
				}
			}
		}

	}

	public final void keyReleased(int keyCode) {

	}
}
