package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import principal.GameScreen;
import principal.GameState;
import principal.Kinematics;
import principal.Pace;

public final class GamePlayScreen extends BaseScreen {
    public static Player player;
    private static Vector enemies;
    private Vector balloons;
    private FireEffect fireEffect;
    private Image cloudsImage;
    private Furnace furnace;
    private Arrow cannon;
    private NitroEffect flag;
    private MenuButton menuButton;
    private ScoreDisplay hud;
    private BalloonGroup balloonGroup;
    private long elapsed;
    public static Pace timeCounter;
    public static Kinematics effects;

    public GamePlayScreen(LoadingScreen loading) {
        GameState.pausable = true;
        loading.advance();
        GameState.reset();
        elapsed = 0L;

        loading.advance();
        try {
            cloudsImage = Image.createImage("/fase-nuvens.png");
        } catch (Exception e) {
        }

        loading.advance();
        enemies = new Vector(2);
        enemies.addElement(new Duck(true));
        enemies.addElement(new Duck(false));

        loading.advance();
        balloons = new Vector(20);
        for (int i = 0; i < 20; i++) {
            if (i % 2 == 0) {
                balloons.addElement(new Cloud(0));
            } else {
                balloons.addElement(new Cloud(1));
            }
        }

        loading.advance();
        player = new Player();

        loading.advance();
        furnace = new Furnace();

        loading.advance();
        cannon = new Arrow();

        loading.advance();
        flag = new NitroEffect();

        loading.advance();
        menuButton = new MenuButton();

        loading.advance();
        hud = new ScoreDisplay();

        loading.advance();
        balloonGroup = new BalloonGroup();

        loading.advance();
        effects = new Kinematics();

        loading.advance();
        timeCounter = new Pace();

        loading.advance();
        fireEffect = new FireEffect();

        loading.advance();
        GameScreen.instance.input = this;

        loading.dispose();
    }

    public final void keyPressed(int keyCode) {
        int action = GameScreen.instance.getGameAction(keyCode);
        if (!GameState.starting && !GameState.gameOver && !GameState.flying
                && (!GameState.hitDuckLeft || !GameState.hitDuckRight)) {
            if (Canvas.RIGHT == action) {
                if (!GameState.launchHeld) {
                    player.state = 1;
                }
                player.rightHeld = true;
            }
            if (Canvas.LEFT == action) {
                if (!GameState.launchHeld) {
                    player.state = 1;
                }
                player.leftHeld = true;
            }
            if (!GameState.hitCannon && Canvas.FIRE == action && GameState.nitro > 0) {
                GameState.flying = true;
                player.state = 3;
            }
        }
        if (GameState.gameOver && elapsed > 1200L && Canvas.FIRE == action) {
            final LoadingScreen loadingScreen = new LoadingScreen(7, GameScreen.instance.graphics);
            GameScreen.instance.input = loadingScreen;
            dispose();
            new MenuScreen(loadingScreen);
        }
    }

    public final void keyReleased(int keyCode) {
        int key = GameScreen.instance.getGameAction(keyCode);
        if (!GameState.starting && !GameState.gameOver && !GameState.flying) {
            if (Canvas.RIGHT == key) {
                player.rightHeld = false;
            }
            if (Canvas.LEFT == key) {
                player.leftHeld = false;
            }
        }
    }

    public final void paint(Graphics graphics) {
        graphics.drawImage(cloudsImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        balloonGroup.paint(graphics);
        int i;
        for (i = 0; i < balloons.size(); i++) {
            if (8 != (((Cloud) balloons.elementAt(i)).variant)) {
                ((Cloud) balloons.elementAt(i)).draw(graphics);
            }
        }
        for (i = 0; i < enemies.size(); i++) {
            ((Duck) enemies.elementAt(i)).draw(graphics);
        }
        cannon.draw(graphics);
        flag.draw(graphics);
        if (GameState.flying) {
            fireEffect.paint(graphics);
        } else {
            furnace.paint(graphics);
        }
        player.paint(graphics);
        for (i = 0; i < balloons.size(); i++) {
            if (8 == (((Cloud) balloons.elementAt(i)).variant)) {
                ((Cloud) balloons.elementAt(i)).draw(graphics);
            }
        }
        flag.drawLives(graphics);
        menuButton.paint(graphics);
        hud.draw(graphics);
        if (GameState.starting && elapsed > 1200L) {
            int x = 120 - GameScreen.characters.measureWidth("START") / 2;
            GameScreen.characters.drawText("START", x, 150, graphics);
        }
        if (GameState.gameOver && elapsed > 1200L) {
            int x = 120 - GameScreen.characters.measureWidth("GAMEOVER") / 2;
            GameScreen.characters.drawText("GAMEOVER", x, 150, graphics);
        }
    }

    public final void update(long ms) {
        if (GameState.starting) {
            elapsed += ms;
            furnace.update(ms);
            for (int i = 0; i < balloons.size(); i++) {
                ((Cloud) balloons.elementAt(i)).update(ms);
            }
            if (player.y > 171) {
                player.y -= 2;
            } else {
                GameState.starting = false;
                player.y = 170;
            }
            player.update(ms);
            hud.updateDigits();
            timeCounter.update(ms);
            effects.step(ms);
            return;
        }
        if (GameState.gameOver) {
            elapsed += ms;
            player.flyAway();
            player.update(ms);
            timeCounter.update(ms);
            effects.step(ms);
            balloonGroup.update(ms);
            for (int i = 0; i < enemies.size(); i++) {
                ((Duck) enemies.elementAt(i)).update(ms);
            }
            for (int i = 0; i < balloons.size(); i++) {
                ((Cloud) balloons.elementAt(i)).update(ms);
            }
        } else {
            if (GameState.kmh <= 0) {
                GameState.kmh = 0;
                GameState.gameOver = true;
            }
            elapsed = 0L;
            timeCounter.update(ms);
            effects.step(ms);
            balloonGroup.update(ms);
            for (int i = 0; i < enemies.size(); i++) {
                ((Duck) enemies.elementAt(i)).update(ms);
            }
            for (int i = 0; i < balloons.size(); i++) {
                ((Cloud) balloons.elementAt(i)).update(ms);
            }
            cannon.update(ms);
            cannon.advanceFrame(ms);
            flag.update(ms);
            flag.advanceFrame(ms);
            furnace.update(ms);
            fireEffect.reposition();
            fireEffect.update(ms);
            if (player.state == 1 || player.state == 2) {
                if (player.rightHeld) {
                    if (player.x < 190) {
                        player.x += 6;
                    }
                } else if (player.leftHeld) {
                    if (player.x > 1) {
                        player.x -= 6;
                    }
                }
                if (!GameState.launchHeld && !player.rightHeld && !player.leftHeld) {
                    player.state = 0;
                }
            }
            player.update(ms);
            hud.updateDigits();
            // player's hit box
            final int px1 = player.x + 15;
            final int py1 = player.y + 15;
            final int px2 = player.x + 33;
            final int py2 = player.y + 40;
            if (Collision.overlaps(px1, py1, px2, py2, flag.posX, flag.posY, flag.posX + 32, flag.posY + 32)) {
                if (GameState.nitro < 3) {
                    GameState.nitro += 1;
                }
                flag.posY = 360;
            }
            if (Collision.overlaps(px1, py1, px2, py2, cannon.posX, cannon.posY, cannon.posX + 32, cannon.posY + 32)) {
                if (!GameState.flying) {
                    GameState.hitCannon = true;
                    GameState.launchHeld = true;
                    player.state = 2;
                }
                cannon.posY = 360;
            }
            for (int i = 0; i < enemies.size(); i++) {
                final Duck d = (Duck) enemies.elementAt(i);
                if (d.state == 0) {
                    if (d.facingRight) {
                        if (Collision.overlaps(px1, py1, px2, py2, d.posX, d.posY, d.posX + 32, d.posY + 32)) {
                            if (!GameState.flying) {
                                GameState.hitDuckRight = true;
                            }
                            d.state = 1;
                        }
                    } else if (Collision.overlaps(px1, py1, px2, py2, d.posX + 32, d.posY, d.posX + 64, d.posY + 32)) {
                        if (!GameState.flying) {
                            GameState.hitDuckLeft = true;
                        }
                        d.state = 1;
                    }
                }
            }
        }
    }

    public final void dispose() {
        cloudsImage = null;
        for (int i = 0; i < enemies.size(); i++) {
            ((Duck) enemies.elementAt(i)).dispose();
        }
        enemies = null;
        for (int i = 0; i < balloons.size(); i++) {
            ((Cloud) balloons.elementAt(i)).dispose();
        }
        balloons = null;
        player.dispose();
        player = null;
        furnace.dispose();
        furnace = null;
        cannon.dispose();
        cannon = null;
        flag.dispose();
        flag = null;
        menuButton.dispose();
        menuButton = null;
        hud.dispose();
        hud = null;
        balloonGroup.dispose();
        balloonGroup = null;
        System.gc();
        effects = null;
        System.gc();
        timeCounter = null;
        fireEffect.dispose();
        fireEffect = null;
        System.gc();
    }
}
