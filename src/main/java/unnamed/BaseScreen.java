/*
 * Defines the contract for each screen: a timed update, painting to a Graphics, key press and
 * release handlers, and dispose.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen {
    public abstract void update(long ms);

    public abstract void paint(Graphics graphics);

    public abstract void keyPressed(int keyCode);

    public abstract void keyReleased(int keyCode);

    public abstract void dispose();
}
