/*
 * Draws the highscore background panel and holds the score, level and time-left captions as
 * children. The constructor sizes the panel, centres it horizontally and places it vertically in
 * the space left by the advertising strip and the bottom button, then places the header along its
 * top edge. The score and time-left captions read this panel's x and y in their own constructors,
 * so they are created only after the position is set. On state entry and exit it runs its show or
 * hide animation.
 */
package com.cydazo.memorybox.screen.highscore;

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

public final class BodyHighscore extends GameActor
{
   private static final int HEADER_SPACING = 30;
   private final TextureRegion m_hTexture = m_hTextureService.getRegion("BG_HIGHSCORE");
   private final AnimationShow m_hShow = new AnimationShow(this, null);
   private final AnimationHide m_hHide = new AnimationHide(this, null);

   private final CaptionScore m_hScoreCaption;

   public BodyHighscore(HeaderHighscore hHeader, RootActor hRoot)
   {
      super(hRoot);

      // Screen height left after the advertising strip and the bottom button, used only to centre
      // the panel vertically.
      final float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.DEFAULT_BUTTON_HEIGHT;
      width = Dimens.BG_HIGHSCORE_WIDTH;
      // The vertical centring and the header placement use this fixed height, while draw paints
      // the texture at Dimens.BG_HIGHSCORE_HEIGHT.
      height = 305;
      originX = width / 2;
      originY = height / 2;

      x = (m_hStage.width() / 2) - (width / 2);
      // Puts the panel's centre at 150 plus half of fMaxHeight.
      y = (150.0F + (fMaxHeight / 2)) - (height / 2);

      hHeader.x = (m_hStage.width() / 2) - (hHeader.width / 2);
      // The header's top edge lines up with the top of this 305-high box.
      hHeader.y = y + height - hHeader.height;

      m_hScoreCaption = new CaptionScore(this, hRoot);

      add(m_hScoreCaption);
      add(new CaptionLevel(this, hRoot));
      add(new CaptionTimeLeft(this, hRoot));
   }

   @Override
   protected void draw(SpriteBatch batch)
   {
      if (shouldDraw())
      {
         batch.setColor(color);
         // The texture is drawn at its own size around the centre origin, so this actor's tint,
         // scale and rotation all apply to it.
         batch.draw(m_hTexture, x, y, originX, originY, Dimens.BG_HIGHSCORE_WIDTH, Dimens.BG_HIGHSCORE_HEIGHT, scaleX, scaleY, rotation);
         // Resets the batch tint so later draws are not coloured by this panel.
         batch.setColor(Color.WHITE);

         // Children are drawn after the background, so the captions appear on top of it.
         super.draw(batch);
      }
   }

   @Override
   protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
   {
      super.onEnter(hPrevious, hCurrent, hEvent);
      show();
   }

   @Override
   protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
   {
      super.onExit(hNext, hCurrent, hEvent);
      hide();
   }

   private void show()
   {
      // Clears any running action first, so a hide still in progress does not run alongside the
      // show.
      this.clearActions();
      m_hShow.run();
   }

   private void hide()
   {
      this.clearActions();
      m_hHide.run();
   }
}
