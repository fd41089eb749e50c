/*
 * Shows loading progress as a red bar rising behind an image. Each advance call counts one step
 * toward the total and repaints at once on the Graphics captured at construction. That lets
 * loading code show progress between resource loads without waiting for the normal paint cycle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import principal.GameScreen;
import principal.GameState;

public final class LoadingScreen extends BaseScreen {

	private int total;
	private int atual;
	private Image loading;
	private int x;
	private int y;
	private Graphics g;


	public LoadingScreen(int numeroResources, Graphics graphics) {
		GameState.pausable = false;
		total = numeroResources;
		atual = 0;
		g = graphics;

		try {
			loading = Image.createImage("/loading.png");
		} catch (Exception e) {}

		// Places the image 30 pixels in from the bottom-right corner of a 240x320 screen.
		x = (240 - loading.getWidth() - 30);
		y = (320 - loading.getHeight() - 30);

		GameScreen.instance.screen = this;
	}

	public final void dispose() {
		loading = null;
		g = null;
		System.gc();
	}

	public final void paint(Graphics g) {

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, 240, 320);
		g.setColor(0, 0, 0);

		g.drawString("www.studio.example", 0, 20, Graphics.TOP | Graphics.LEFT);
		int t = loading.getHeight();
		// Each step fills a whole number of pixels. With an image 100 tall and a total of 7, a
		// step is 14, so three advances fill 42 pixels. If the total exceeds the height, a step is
		// 0.
		int c = (t/total);
		int filled = (c*atual);
		g.setColor(255,26,26);
		
		// The bar is drawn before the image so the image sits over it. The bar grows upward from
		// the image's bottom, 10 pixels in and 46 wide.
		g.fillRect(x+10,y+loading.getHeight()-filled,46,filled);
		g.drawImage(loading, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public final void keyPressed(int keyCode) {

	}

	public final void update(long tick) {

	}

	public final void keyReleased(int keyCode) {

	}

	public final void advance() {
		atual++;
		
		this.paint(g);
	}

}
