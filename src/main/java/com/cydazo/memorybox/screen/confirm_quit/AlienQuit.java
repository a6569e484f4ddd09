/*
 * Draws the quit-confirmation picture: a sad alien, a quit caption beside it and a quit header
 * above, all scaled, rotated and tinted together. The constructor sizes the actor from the height
 * left after the advertising area and the button row, and centres it vertically in that height.
 * draw then places each texture relative to that box. Entering a state runs the show animation and
 * leaving runs the hide animation.
 */
package com.cydazo.memorybox.screen.confirm_quit;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHide;
import com.cydazo.memorybox.screen.common.animation.AnimationShow;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

final class AlienQuit extends GameActor
{
    private final AnimationShow m_hShow;
    private final AnimationHide m_hHide;
    private final TextureRegion m_hAlienTexture;
    private final TextureRegion m_hCaptionTexture;
    private final TextureRegion m_hHeaderTexture;
    private final float m_fSpacing;

    public AlienQuit(final RootActor hRoot)
    {
        super(hRoot);

        m_hShow = new AnimationShow(this, null);
        m_hHide = new AnimationHide(this, null);
        m_hAlienTexture = m_hTextureService.getRegion("ALIEN_SAD");
        m_hCaptionTexture = m_hTextureService.getRegion("CAPTION_QUIT");
        m_hHeaderTexture = m_hTextureService.getRegion("HEADER_QUIT");

        final float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.DEFAULT_BUTTON_HEIGHT;
        // The height left after the alien and the header is split into three; one share is added
        // as a gap in the actor's height below.
        m_fSpacing = (fMaxHeight - Dimens.ALIEN_SAD_HEIGHT - Dimens.HEADER_QUIT_HEIGHT) / 3;

        this.width = Dimens.ALIEN_SAD_WIDTH;
        // For a spacing of 30 the height is 429, and y becomes 150 + fMaxHeight/2 - 214.5, which
        // centres the box on the free band.
        this.height = 399 + m_fSpacing;
        this.originX = this.width / 2f;
        this.originY = this.height / 2f;
        // Centres the box horizontally around x 240.
        this.x = 240f - this.width / 2;
        this.y = 150f + fMaxHeight / 2 - this.height / 2;
    }

    @Override
    protected void draw(final SpriteBatch batch)
    {
        if(shouldDraw())
        {
            // The actor colour tints every texture, so changing the actor's colour affects all
            // three.
            batch.setColor(this.color);

            batch.draw(m_hAlienTexture, this.x, this.y, this.originX, this.originY, Dimens.ALIEN_SAD_WIDTH, Dimens.ALIEN_SAD_HEIGHT, this.scaleX, this.scaleY, this.rotation);

            // The caption follows the actor, offset from the alien's position.
            final float fCaptionX = this.x + 212;
            final float fCaptionY = this.y + Dimens.ALIEN_SAD_HEIGHT - 105;
            batch.draw(m_hCaptionTexture, fCaptionX, fCaptionY, this.originX, this.originY, Dimens.CAPTION_QUIT_WIDTH, Dimens.CAPTION_QUIT_HEIGHT, this.scaleX, this.scaleY, this.rotation);

            // The header sits flush with the top of the box; its x is fixed at 47 and does not
            // follow this.x. Each texture reuses the actor's origin, measured from its own corner.
            final float fHeaderY = this.y + this.height - Dimens.HEADER_QUIT_HEIGHT;
            batch.draw(m_hHeaderTexture, 47, fHeaderY, this.originX, this.originY, Dimens.HEADER_QUIT_WIDTH, Dimens.HEADER_QUIT_HEIGHT, this.scaleX, this.scaleY, this.rotation);

            // Resetting to white keeps the tint from carrying over to actors drawn later with the
            // same batch.
            batch.setColor(Color.WHITE);
        }
    }

    @Override
    public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent)
    {
        super.onEnter(hPrevious, hCurrent, hEvent);
        m_hShow.run();
    }

    @Override
    public void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent)
    {
        super.onExit(hNext, hCurrent, hEvent);
        m_hHide.run();
    }
}
