/*
 * Runs the main play scene. It builds every scene object while ticking a loading screen, routes
 * keys into the player's state and held flags, advances all objects on each update, and checks the
 * player's hit box against pickups and ducks. Player, enemies, pace and kinematics are static so
 * the flame effects can read them, which means the player must exist before those effects are
 * built. Update has three modes driven by GameState flags: the intro climb, normal play and the
 * game-over exit.
 */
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
    private Vector clouds;
    private FireEffect fireEffect;
    private Image cloudsImage;
    private Furnace furnace;
    private Arrow arrow;
    private NitroEffect nitro;
    private MenuButton menuButton;
    private ScoreDisplay hud;
    private BalloonGroup balloonGroup;
    /**
     * Milliseconds spent in the intro or since game over. It is held at zero during play, so both
     * 1200 ms delays before the START and GAMEOVER text start fresh.
     */
    private long elapsed;
    public static Pace pace;
    public static Kinematics kinematics;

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
        clouds = new Vector(20);
        // Twenty clouds, built with constructor arguments alternating 0 and 1.
        for (int i = 0; i < 20; i++) {
            if (i % 2 == 0) {
                clouds.addElement(new Cloud(0));
            } else {
                clouds.addElement(new Cloud(1));
            }
        }

        loading.advance();
        // The player is built before the furnace and flame effects because their constructors read
        // its position.
        player = new Player();

        loading.advance();
        furnace = new Furnace();

        loading.advance();
        arrow = new Arrow();

        loading.advance();
        nitro = new NitroEffect();

        loading.advance();
        menuButton = new MenuButton();

        loading.advance();
        hud = new ScoreDisplay();

        loading.advance();
        balloonGroup = new BalloonGroup();

        loading.advance();
        kinematics = new Kinematics();

        loading.advance();
        pace = new Pace();

        loading.advance();
        fireEffect = new FireEffect();

        loading.advance();
        // This screen is installed only after all fifteen progress steps, and then the loading
        // screen is freed.
        GameScreen.instance.screen = this;

        loading.dispose();
    }

    public final void keyPressed(int keyCode) {
        int action = GameScreen.instance.getGameAction(keyCode);
        // Steering and boost input is ignored during the intro, after game over, while flying, and
        // once both ducks have been hit.
        if (!GameState.starting && !GameState.gameOver && !GameState.flying
                && (!GameState.hitDuckLeft || !GameState.hitDuckRight)) {
            if (Canvas.RIGHT == action) {
                // While a launch is held, the held flag is still set but the player's state is
                // left alone.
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
            // A boost needs at least one nitro and no pending arrow hit; it switches the player to
            // state 3.
            if (!GameState.hitArrow && Canvas.FIRE == action && GameState.nitro > 0) {
                GameState.flying = true;
                player.state = 3;
            }
        }
        // After game over, fire returns to the menu once 1200 ms have passed. The loading screen
        // is installed before this screen is disposed.
        if (GameState.gameOver && elapsed > 1200L && Canvas.FIRE == action) {
            final LoadingScreen loadingScreen = new LoadingScreen(7, GameScreen.instance.graphics);
            GameScreen.instance.screen = loadingScreen;
            dispose();
            new MenuScreen(loadingScreen);
        }
    }

    public final void keyReleased(int keyCode) {
        int key = GameScreen.instance.getGameAction(keyCode);
        // Releases are ignored while flying, so a key let go during a boost still reads as held
        // when the player's boost animation ends.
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
        // Draw order sets depth: background, balloons, clouds other than variant 8, ducks,
        // pickups, flame, player, then variant-8 clouds in front of the player, with the overlays
        // on top.
        for (i = 0; i < clouds.size(); i++) {
            if (8 != (((Cloud) clouds.elementAt(i)).variant)) {
                ((Cloud) clouds.elementAt(i)).draw(graphics);
            }
        }
        for (i = 0; i < enemies.size(); i++) {
            ((Duck) enemies.elementAt(i)).draw(graphics);
        }
        arrow.draw(graphics);
        nitro.draw(graphics);
        // Only one flame shows: the boost flame while flying, the furnace otherwise.
        if (GameState.flying) {
            fireEffect.paint(graphics);
        } else {
            furnace.paint(graphics);
        }
        player.paint(graphics);
        for (i = 0; i < clouds.size(); i++) {
            if (8 == (((Cloud) clouds.elementAt(i)).variant)) {
                ((Cloud) clouds.elementAt(i)).draw(graphics);
            }
        }
        nitro.drawStock(graphics);
        menuButton.paint(graphics);
        hud.draw(graphics);
        if (GameState.starting && elapsed > 1200L) {
            // The text is centred on x = 120, half the 240-pixel screen width.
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
            for (int i = 0; i < clouds.size(); i++) {
                ((Cloud) clouds.elementAt(i)).update(ms);
            }
            // In the intro the player climbs 2 pixels per update from y = 400. At 172 the next
            // step lands on 170, and the following update ends the intro and pins y to 170.
            if (player.y > 171) {
                player.y -= 2;
            } else {
                GameState.starting = false;
                player.y = 170;
            }
            player.update(ms);
            hud.updateDigits();
            pace.update(ms);
            kinematics.step(ms);
            return;
        }
        if (GameState.gameOver) {
            elapsed += ms;
            // After game over, flyAway moves the player up and then back down, and itself switches
            // to the menu; the rest of the scene keeps scrolling meanwhile.
            player.flyAway();
            player.update(ms);
            pace.update(ms);
            kinematics.step(ms);
            balloonGroup.update(ms);
            for (int i = 0; i < enemies.size(); i++) {
                ((Duck) enemies.elementAt(i)).update(ms);
            }
            for (int i = 0; i < clouds.size(); i++) {
                ((Cloud) clouds.elementAt(i)).update(ms);
            }
        } else {
            // A speed at or below zero ends the game, but the rest of this update still runs in
            // play mode.
            if (GameState.kmh <= 0) {
                GameState.kmh = 0;
                GameState.gameOver = true;
            }
            elapsed = 0L;
            pace.update(ms);
            kinematics.step(ms);
            balloonGroup.update(ms);
            for (int i = 0; i < enemies.size(); i++) {
                ((Duck) enemies.elementAt(i)).update(ms);
            }
            for (int i = 0; i < clouds.size(); i++) {
                ((Cloud) clouds.elementAt(i)).update(ms);
            }
            arrow.update(ms);
            arrow.advanceFrame(ms);
            nitro.update(ms);
            nitro.advanceFrame(ms);
            furnace.update(ms);
            fireEffect.reposition();
            fireEffect.update(ms);
            // Steering moves the player 6 pixels per update, with right taking priority. Starting
            // from x = 96, the player stops at 192 on the right and 0 on the left.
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
            // The player's box is 18 by 25 pixels. Each pickup is tested as a 32 by 32 box at its
            // own position.
            if (Collision.overlaps(px1, py1, px2, py2, nitro.posX, nitro.posY, nitro.posX + 32, nitro.posY + 32)) {
                // The nitro stock caps at 3, and the pickup is still consumed when the stock is
                // full.
                if (GameState.nitro < 3) {
                    GameState.nitro += 1;
                }
                // Setting y to 360 moves the pickup below the 320-pixel screen, out of the
                // player's reach.
                nitro.posY = 360;
            }
            if (Collision.overlaps(px1, py1, px2, py2, arrow.posX, arrow.posY, arrow.posX + 32, arrow.posY + 32)) {
                // During a boost the arrow is only removed. Otherwise it starts the launch (state
                // 2), whose animation later clears launchHeld.
                if (!GameState.flying) {
                    GameState.hitArrow = true;
                    GameState.launchHeld = true;
                    player.state = 2;
                }
                arrow.posY = 360;
            }
            for (int i = 0; i < enemies.size(); i++) {
                final Duck d = (Duck) enemies.elementAt(i);
                // Only ducks in state 0 can be hit; setting state 1 keeps the same duck from
                // counting twice.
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
        // Frees every object and nulls the static references, so nothing may read player, pace or
        // kinematics after this.
        for (int i = 0; i < enemies.size(); i++) {
            ((Duck) enemies.elementAt(i)).dispose();
        }
        enemies = null;
        for (int i = 0; i < clouds.size(); i++) {
            ((Cloud) clouds.elementAt(i)).dispose();
        }
        clouds = null;
        player.dispose();
        player = null;
        furnace.dispose();
        furnace = null;
        arrow.dispose();
        arrow = null;
        nitro.dispose();
        nitro = null;
        menuButton.dispose();
        menuButton = null;
        hud.dispose();
        hud = null;
        balloonGroup.dispose();
        balloonGroup = null;
        System.gc();
        kinematics = null;
        System.gc();
        pace = null;
        fireEffect.dispose();
        fireEffect = null;
        System.gc();
    }
}
