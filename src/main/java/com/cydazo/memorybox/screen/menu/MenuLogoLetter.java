/*
 * One letter of the menu logo: an actor that draws one texture region and slides and fades between
 * an offscreen spot and its slot in the logo. Entering a state runs the show animation, and
 * leaving runs the hide animation. Both animations get their positions from the logo's coordinates
 * once, in the constructor, so moving the logo later does not move them.
 */
package com.cydazo.memorybox.screen.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.screen.menu.animation.AnimationHideLogoLetter;
import com.cydazo.memorybox.screen.menu.animation.AnimationShowLogoLetter;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

final class MenuLogoLetter extends GameActor
{
    private final MenuLogo m_hLogo;
    private final AnimationShowLogoLetter m_hShow = new AnimationShowLogoLetter(this);
    private final AnimationHideLogoLetter m_hHide = new AnimationHideLogoLetter(this);
    private final TextureRegion m_hTexture;

    public MenuLogoLetter(RootActor hRoot, MenuLogo hLogo, String sTextureSuffix, float fPositionX, float fPositionY, float fWidth, float fHeight,
                          float fOffscreenX)
    {
        super(hRoot);

        m_hLogo = hLogo;
        // The region name is LOGO_ plus the suffix, so suffix "A" asks for region LOGO_A.
        m_hTexture = m_hTextureService.getRegion("LOGO_" + sTextureSuffix);

        // Show ends at the letter's slot in the logo. Hide ends back at the offscreen x on the
        // same row, which is also where the letter starts below.
        m_hShow.setPosition(m_hLogo.x + fPositionX, m_hLogo.y + fPositionY);
        m_hHide.setPosition(m_hLogo.x + fOffscreenX, m_hLogo.y + fPositionY);

        this.x = m_hLogo.x + fOffscreenX;
        this.y = m_hLogo.y + fPositionY;
        this.width = fWidth;
        this.height = fHeight;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // Starts fully transparent, so the letter stays invisible until the show fade raises
        // alpha.
        color.a = 0.0f;
    }

    @Override protected void draw(SpriteBatch batch)
    {
        if(shouldDraw())
        {
            // Tinting with the actor colour applies the animated alpha, and resetting to white
            // afterwards keeps later draws in the batch untinted.
            batch.setColor(color);
            batch.draw(m_hTexture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
            batch.setColor(Color.WHITE);
        }
    }

    @Override protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
    {
        super.onEnter(hPrevious, hCurrent, hEvent);

        show();
    }

    @Override protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
    {
        super.onExit(hNext, hCurrent, hEvent);

        hide();
    }

    private void show()
    {
        m_hShow.run();
    }

    private void hide()
    {
        m_hHide.run();
    }

    /**
     * Each animation reads its delay when its setupAction builds the actions, so the letters of
     * one logo can be staggered.
     */
    public void setDelay(float fShowDelay, float fHideDelay)
    {
        m_hShow.setDelay(fShowDelay);
        m_hHide.setDelay(fHideDelay);
    }
}
