/*
 * Header pause button. When touched inside its bounds it plays a press animation, sends a pause
 * request event, plays a click sound and records a tracking event. onEnter triggers its show
 * animation and onExit its hide animation. It starts with alpha 0 and draws its texture tinted by
 * the actor color.
 */
package com.cydazo.memorybox.screen.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.animation.AnimationHide;
import com.cydazo.memorybox.screen.common.animation.AnimationPressButton;
import com.cydazo.memorybox.screen.common.animation.AnimationShow;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class TopButtonPause extends GameActor {

    private final AnimationPressButton m_hPress;
    private final AnimationShow m_hShow;
    private final AnimationHide m_hHide;

    private final TextureRegion m_hTexture;

    public TopButtonPause(RootActor hRoot, float fX, float fY) {
        super(hRoot);
        m_hPress = new AnimationPressButton(this, null);
        m_hShow = new AnimationShow(this, null);
        m_hHide = new AnimationHide(this, null);
        // Uses the BTN_BOTTOM_PAUSE region, sized by the top-button dimensions.
        m_hTexture = m_hTextureService.getRegion("BTN_BOTTOM_PAUSE");

        width = Dimens.BTN_TOP_PAUSE_WIDTH;
        height = Dimens.BTN_TOP_PAUSE_HEIGHT;
        originX = width / 2f;
        originY = height / 2f;
        x = fX;
        y = fY;
        color.a = 0f;
    }

    @Override
    protected void onPress() {
        super.onPress();
        m_hPress.run();
        m_hEventService.send(EventFactory.c(Event.REQUEST_PAUSE_GAME, null, 0.0875f));
        m_hSoundService.play("click");
        Tracker.trackEvent("Game", "Click", "Pause");
    }

    @Override
    protected void draw(SpriteBatch batch) {
        if(shouldDraw()) {
            batch.setColor(color);
            batch.draw(m_hTexture,
                    x, y,
                    originX, originY,
                    width, height,
                    scaleX, scaleY,
                    rotation);
            batch.setColor(Color.WHITE);
        }
    }

    @Override
    protected boolean touchDown(float x, float y) {
        // A touch outside the hit area returns false, leaving it unhandled; a hit runs onPress and
        // returns true.
        if(!isHit(x, y)) {
            return false;
        }
        onPress();
        return true;
    }

    public void show() {
        m_hShow.run();
    }

    public void hide() {
        // Clears running actions first so a show or press still in progress does not keep running
        // alongside the hide.
        clearActions();
        m_hHide.run();
    }

    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        // Scale is reset to 1 so any scale left by earlier actions does not carry into the next
        // show.
        scaleX = 1f;
        scaleY = 1f;
        show();
    }

    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        hide();
    }

}
