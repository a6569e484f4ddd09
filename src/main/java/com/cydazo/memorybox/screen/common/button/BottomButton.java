/*
 * Base for the buttons along the bottom of a screen: the constructor loads the texture, places the
 * button above the advertising area and starts it at scale zero, and draw renders that texture
 * with the actor's current scale and rotation. A touch inside the button calls onPress, which
 * raises the button through the root actor, runs the press animation and plays a click; subclasses
 * extend onPress with their own action. Entering a game state runs the show animation and leaving
 * runs the hide animation, unless enableLifecycle(false) has switched that off.
 */
package com.cydazo.memorybox.screen.common.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHideButton;
import com.cydazo.memorybox.screen.common.animation.AnimationPressButton;
import com.cydazo.memorybox.screen.common.animation.AnimationShowButton;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

public abstract class BottomButton extends GameActor
{
    private final AnimationPressButton m_hPress;
    private final AnimationShowButton m_hShow;
    private final AnimationHideButton m_hHide;
    /**
     * When false, onEnter and onExit no longer call show or hide, so the owner must call them
     * itself.
     */
    private boolean m_bLifecycleEnabled;
    private final TextureRegion m_hTexture;

    public BottomButton(final RootActor hRoot, final String sTexture, final float fX, final float fY, final float fWidth, final float fHeight)
    {
        super(hRoot);

        m_hPress = new AnimationPressButton(this, null);
        m_hShow = new AnimationShowButton(this, null);
        m_hHide = new AnimationHideButton(this, null);
        m_bLifecycleEnabled = true;
        m_hTexture = m_hTextureService.getRegion(sTexture);

        this.width = fWidth;
        this.height = fHeight;
        // The origin is the centre, so scaling and rotation pivot there; a width of 120 gives
        // originX 60.
        this.originX = this.width / 2f;
        this.originY = this.height / 2f;
        this.x = fX;
        // Buttons sit inside the bottom element area
        this.y = Dimens.ADVERTISING_HEIGHT + fY;
        // At zero scale nothing is visible until an animation changes the scale.
        this.scaleX = 0f;
        this.scaleY = 0f;

        m_hShow.setShort(true);
    }

    @Override
    protected void draw(final SpriteBatch batch)
    {
        if(shouldDraw())
        {
            batch.draw(m_hTexture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        }
    }

    @Override
    protected boolean touchDown(final float x, final float y)
    {
        // Returning false leaves a touch that misses the button for other actors.
        if(!isHit(x, y)) return false;

        onPress();
        return true;
    }

    @Override
    protected void onPress()
    {
        if(m_hRootActor != null) m_hRootActor.toTop(this);

        m_hPress.run();
        m_hSoundService.play("click");
    }

    public void show()
    {
        // Clearing first stops a running hide from acting against the new show.
        clearActions();
        m_hShow.run();
    }

    public void hide()
    {
        clearActions();
        m_hHide.run();
    }

    @Override
    public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent)
    {
        super.onEnter(hPrevious, hCurrent, hEvent);
        if(m_bLifecycleEnabled) show();
    }

    @Override
    public void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent)
    {
        super.onExit(hNext, hCurrent, hEvent);
        if(m_bLifecycleEnabled) hide();
    }

    public void enableLifecycle(final boolean bEnabled)
    {
        // Disabling also drops any show or hide already under way.
        if(!bEnabled) clearActions();
        m_bLifecycleEnabled = bEnabled;
    }

}
