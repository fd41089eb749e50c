/*
 * Reads a text resource, splits it into lines at each '#', and scrolls the lines upward from below
 * the screen. Up speeds the scroll, and down reverses it. Once the whole block has passed above
 * the top, the text stops moving and a prompt blinks. Subclasses add a background and exit keys.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import principal.GameScreen;

public class TextScroller extends BaseScreen {
	private String[] text;
	private String stringMenuCarregada = "";
	private InputStream ist;
	private int ch;
	private boolean fimJanela;
	private boolean cima;
	private boolean baixo;
	private int lineCount;
	private int inic = 330;
	private int centerX;
	private int w = 0;
	private int fontSize = 20;
	private int sub = 0;
	private int speed = 0;

	private long t = 0;
	private boolean bliker = false;

	public TextScroller(String fileName) {
		// o caractere inicial e descartado pelo substring(w + 1, ...)
		ch = 0;
		fimJanela = false;
		cima = false;
		baixo = false;

		try {
			ist = getClass().getResourceAsStream("/" + fileName + ".txt");
		} catch (Exception ex) {}
		try {
			// Bytes are appended as chars one at a time until read returns -1.
			while (ch != -1) {
				stringMenuCarregada += (char)ch;
				ch = ist.read();
			}
		} catch (Exception ex) {}
		try {
			ist.close();
		} catch (Exception ex) {}

		int auxText = 0;

		// There is room for 30 lines.
		text = new String[30];

		for (int i = 0; i < stringMenuCarregada.length(); i++) {
			if (stringMenuCarregada.charAt(i) == '#') {
				// Each '#' ends a line that starts after the previous '#'. The content "\0Hi#Yo#"
				// yields "Hi" and "Yo". Text after the last '#' is not shown.
				text[auxText] = stringMenuCarregada.substring(w + 1, i);
				auxText++;
				w = i;
			}
		}
		lineCount = auxText;
		centerX = 110;

	}

	public final void update(long tick) {
		
		if (cima) {
			// The speed is added to a base of 8, giving 24 with up and -24 with down. If both keys
			// are held, down wins.
			speed = 16;
		}
		if (baixo) {
			speed = -32;
		}
		if (cima == false && baixo == false) {
			speed = 0;
		}
		if (fimJanela) {
			t += tick;

			int rate = 2;
			// Bit 1 of t>>8 flips every 512 time units, so the prompt is shown and hidden in
			// 512-unit halves.
			boolean blink = (t >> 8 & rate) == 0;
			if (blink) {
				this.bliker = false;
			}
			else {
				this.bliker = true;
			}
		}
		else {
			// The position is fixed point in 1/256 pixel. With a tick of 40 and speed 0, sub
			// becomes -320, the shift gives -2, inic moves up 2 pixels, and 192 is carried.
			sub = (int)(sub - tick * (8 + speed));

			int intp = sub >> 8;
			inic += intp;
			sub = sub - (intp << 8);
			// Scrolling ends when the bottom of the 20-pixel-per-line block rises above y 0.
			if (inic + (fontSize) * lineCount < 0) {
				fimJanela = true;
			}
		}
	}

	public void dispose() {
		stringMenuCarregada = null;
		for (int i = 0; i < this.text.length; i++) {
			text[i] = null;
		}
		text = null;
		ist = null;
		System.gc();
	}

	public void keyPressed(int keyCode) {
		if (keyCode != Canvas.KEY_STAR) {
			int action = GameScreen.instance.getGameAction(keyCode);

			if (action == Canvas.UP) {
				cima = true;
			}
			if (action == Canvas.DOWN) {
				baixo = true;
			}
		}
	}

	public final void keyReleased(int keyCode) {
		int action = GameScreen.instance.getGameAction(keyCode);

		if (action == Canvas.UP) {
			cima = false;
		}

		if (action == Canvas.DOWN) {
			baixo = false;
		}

	}

	public void paint(Graphics g) {
		for (int i = 0; i < lineCount; i++) {
			// Each line is centred on x 110.
			GameScreen.characters.drawText(text[i], (centerX
					- (GameScreen.characters.measureWidth(text[i]) >> 1)), inic
					+ fontSize * i, g);
		}
		if (fimJanela) {
			if (bliker) {
				GameScreen.characters.drawText("PRESSIONE START", (120 - (GameScreen.characters
						.measureWidth("PRESSIONE START") >> 1)), 150, g);
			}
		}

	}
}
