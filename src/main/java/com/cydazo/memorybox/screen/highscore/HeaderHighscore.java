/*
 * Draws the highscore header graphic. It starts fully transparent and runs its show or hide
 * animation on state entry and exit. Its x and y are set by the BodyHighscore constructor, not
 * here.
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

public final class HeaderHighscore extends GameActor
{
   private final TextureRegion m_hTexture = m_hTextureService.getRegion("HEADER_HIGHSCORE");
   private final AnimationShow m_hShow = new AnimationShow(this, null);
   private final AnimationHide m_hHide = new AnimationHide(this, null);


   public HeaderHighscore(RootActor hRoot)
   {
      super(hRoot);

      width = Dimens.HEADER_HIGHSCORE_WIDTH;
      // The draw call uses the same HEADER_HIGHSCORE size.
      height = Dimens.HEADER_HIGHSCORE_HEIGHT;
      // A centre origin makes scale and rotation act around the middle of the graphic.
      originX = width / 2;
      originY = height / 2;

      // Starts with zero alpha, so it draws invisibly until its colour's alpha is raised.
      color.a = 0;
   }

   @Override
   protected void draw(SpriteBatch batch)
   {
      if (shouldDraw())
      {
         batch.setColor(color);
         batch.draw(m_hTexture, x, y, originX, originY, Dimens.HEADER_HIGHSCORE_WIDTH, Dimens.HEADER_HIGHSCORE_HEIGHT, scaleX, scaleY, rotation);
         // Resets the batch tint so later draws are not coloured by this header.
         batch.setColor(Color.WHITE);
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
