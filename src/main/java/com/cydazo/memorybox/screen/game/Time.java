/*
 * Header actor that draws a countdown bar in three layers: a background strip, a fill strip whose
 * width is the share of time left, and a border on top. On entry with a TYPE_GAME_READY event it
 * sets the maximum time from the game mode and starts full. After that, each TYPE_GAME_TIME event
 * gives the time left and recomputes the fill share and color. The listener for those events is
 * registered in onEnter and removed in onExit. The fill color is blended in HSV with Android's
 * color utilities and converted to libGDX's 0 to 1 channels.
 */
package com.cydazo.memorybox.screen.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.helper.Constants;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.GameHelper;
import com.cydazo.memorybox.screen.common.animation.AnimationHide;
import com.cydazo.memorybox.screen.common.animation.AnimationShow;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class Time extends GameActor {

    private final LevelService m_hLevelService;
    private final AnimationShow m_hShow;
    private final AnimationHide m_hHide;

    /**
     * m_fTimeLeftFactor is m_fTimeLeft / m_fMaxTime: the filled share of the bar and the weight of
     * the color blend. For example, 25 of 100 gives 0.25.
     */
    private float m_fTimeLeft;
    private float m_fTimeLeftFactor;
    private float m_fMaxTime;

    private final Color m_hTimeColor;
    /**
     * HSV scratch triple that updateTimeColor overwrites on each update instead of allocating a
     * new array.
     */
    private final float[] m_arrTimeColor;

    private final TextureRegion m_hBorderTexture;
    private final TextureRegion m_hPixelTexture;

    private final Rectangle m_recTimeBG;

    private final EventService.EventListener m_hOnTimeChanged;

    public Time(RootActor hRoot, final float fX, final float fY) {
        super(hRoot);
        m_hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
        m_hShow = new AnimationShow(this, null);
        m_hHide = new AnimationHide(this, null);
        m_hTimeColor = new Color();
        m_arrTimeColor = new float[3];
        m_hBorderTexture = m_hTextureService.getRegion("TIME_BORDER");
        m_hPixelTexture = m_hTextureService.getRegion("PIXEL");
        // Inner area of the border that the bar fills: offset 4,6 from the actor's position and
        // 314 by 32 in size.
        m_recTimeBG = new Rectangle(4f, 6f, 314f, 32f);
        m_hOnTimeChanged = new EventService.EventListener() {
            @Override
            public void onEvent(Event hEvent) {
                // The event data must be an Integer; it is unboxed and widened to float.
                m_fTimeLeft = (Integer) hEvent.getData();
                // Relies on m_fMaxTime having been set by onEnter for the current game.
                m_fTimeLeftFactor = m_fTimeLeft / m_fMaxTime;
                updateTimeColor();
            }
        };

        m_bTouchable = false;
        width = Dimens.HEADER_TIME_WIDTH;
        height = Dimens.HEADER_TIME_HEIGHT;
        originX = width / 2f;
        originY = height / 2f;
        x = fX;
        y = fY;
        // Starts fully transparent; draw copies this alpha to every layer.
        color.a = 0f;

    }

    @Override
    protected void draw(SpriteBatch batch) {
        if(shouldDraw()) {
            batch.setColor(color);
            // Background strip, pivoting on its own center.
            batch.draw(m_hPixelTexture,
                    x + m_recTimeBG.x, y + m_recTimeBG.y,
                    m_recTimeBG.width / 2f, m_recTimeBG.height / 2f,
                    m_recTimeBG.width, m_recTimeBG.height,
                    scaleX, scaleY, rotation);
            // The bar color keeps its own RGB but takes the actor's current alpha, so alpha
            // changes reach it too.
            m_hTimeColor.a = color.a;
            batch.setColor(m_hTimeColor);
            // The fill strip keeps the full strip's center as its pivot while only its width
            // shrinks. For example, factor 0.25 gives 78.5 of 314, starting at the same x.
            batch.draw(m_hPixelTexture,
                    x + m_recTimeBG.x,
                    y + m_recTimeBG.y,
                    m_recTimeBG.width / 2f,
                    m_recTimeBG.height / 2f,
                    m_fTimeLeftFactor * m_recTimeBG.width,
                    m_recTimeBG.height,
                    scaleX, scaleY, rotation);
            batch.setColor(color);
            batch.draw(m_hBorderTexture,
                       x, y, originX, originY,
                       width, height,
                       scaleX, scaleY,
                       rotation);
            // Restores white so later draws in the batch are not tinted.
            batch.setColor(Color.WHITE);
        }
    }

    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        // Registered on every entry and matched by the removal in onExit.
        m_hEventService.addListener(Event.TYPE_GAME_TIME, m_hOnTimeChanged);
        m_hShow.run();

        // Only an entry via the game-ready event resets the bar; entries via other events keep the
        // previous time and color.
        if(hEvent.getType() == Event.TYPE_GAME_READY) {
            m_hTimeColor.set(Constants.COLOR_WARM_GREEN);
            Game hGame = ((GameService) ServiceLocator.l(Service.TYPE_GAME)).getGame();
            // Mode 2 uses a fixed maximum of 100 and mode 0 the level's value from GameHelper. Any
            // other mode throws.
            switch(hGame.getGameMode()) {
                case 2: {
                    m_fMaxTime = 100f;
                    m_fTimeLeft = m_fMaxTime;
                    m_fTimeLeftFactor = 1f;
                    break;
                }
                case 0: {
                    m_fMaxTime = GameHelper.getMaxTime(m_hLevelService.getCurrentLevel());
                    m_fTimeLeft = m_fMaxTime;
                    m_fTimeLeftFactor = 1f;
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Unexpected game mode");
                }
            }
            updateTimeColor();
        }
    }

    private void updateTimeColor() {
        // Each HSV channel is ARR_COLOR_WARM_RED plus the factor times ARR_COLOR_WARM_DIFF. Factor
        // 0 gives the red triple, and factor 1 gives red plus the full difference.
        m_arrTimeColor[0] = Constants.ARR_COLOR_WARM_RED[0] + (Constants.ARR_COLOR_WARM_DIFF[0] * m_fTimeLeftFactor);
        m_arrTimeColor[1] = Constants.ARR_COLOR_WARM_RED[1] + (Constants.ARR_COLOR_WARM_DIFF[1] * m_fTimeLeftFactor);
        m_arrTimeColor[2] = Constants.ARR_COLOR_WARM_RED[2] + (Constants.ARR_COLOR_WARM_DIFF[2] * m_fTimeLeftFactor);
        // HSVToColor returns a packed ARGB int. Each color channel is extracted and divided by 255
        // for libGDX, and alpha is left for draw to set.
        final int iCurrentColor = android.graphics.Color.HSVToColor(m_arrTimeColor);
        m_hTimeColor.r = android.graphics.Color.red(iCurrentColor) / 255f;
        m_hTimeColor.g = android.graphics.Color.green(iCurrentColor) / 255f;
        m_hTimeColor.b = android.graphics.Color.blue(iCurrentColor) / 255f;
    }

    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        m_hEventService.removeListener(Event.TYPE_GAME_TIME, m_hOnTimeChanged);
        m_hHide.run();
    }
}
