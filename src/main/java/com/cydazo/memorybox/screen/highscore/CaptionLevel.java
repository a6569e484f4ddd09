/*
 * Draws the "Level N" heading, centred across a 480-wide band in the top strip of the highscore
 * panel. The text and its vertical position are rebuilt on every state entry from the level
 * service's current index. The RGB comes from this caption's brown colour and the alpha from the
 * body, so the heading fades with the panel.
 */
package com.cydazo.memorybox.screen.highscore;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydazo.memorybox.helper.Constants;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class CaptionLevel extends GameActor
{
   private static final String BASE_CAPTION = "Level ";
   private static final int DRAW_AREA_HEIGHT = 53;

   private final LevelService m_hLevelService = (LevelService)ServiceLocator.l(Service.TYPE_LEVEL);
   private final BitmapFont m_hFont = m_hTextureService.getFont("font_default");
   private final BodyHighscore m_hBody;

   private String m_sCaption;

   public CaptionLevel(BodyHighscore hBody, RootActor hRoot)
   {
      super(hRoot);
      m_hBody = hBody;
      color.set(Constants.COLOR_BROWN);
   }

   @Override
   protected void draw(SpriteBatch batch)
   {
      if (shouldDraw())
      {
         // Only the alpha is taken from the body, so the text keeps its brown colour while
         // following the panel's fade.
         m_hFont.setColor(color.r, color.g, color.b, m_hBody.color.a);
         // x is 0 and the wrap width is 480 with CENTER alignment, so the text is centred within
         // the band from 0 to 480.
         m_hFont.drawWrapped(batch, m_sCaption, x, y, 480.0F, BitmapFont.HAlignment.CENTER);
         m_hFont.setColor(Color.WHITE);
      }
   }

   @Override
   protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
   {
      super.onEnter(hPrevious, hCurrent, hEvent);

      // The stored index is zero-based, so index 0 shows "Level 1".
      m_sCaption = BASE_CAPTION + (m_hLevelService.getCurrentLevel() + 1);
      BitmapFont.TextBounds hBounds = m_hFont.getBounds(m_sCaption);

      x = 0;
      y = m_hBody.y + Dimens.BG_HIGHSCORE_HEIGHT - (DRAW_AREA_HEIGHT / 2) + (hBounds.height / 2);
   }

}
