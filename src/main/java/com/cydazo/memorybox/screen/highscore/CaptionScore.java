/*
 * Shows a "Score" label on the left and a counting value on the right, in one row of the highscore
 * panel. On each entry it takes the game's highscore as the final value, resets the shown value to
 * 0 and starts AnimationIncrementValue, which is given this caption as its target. Through
 * ValueHolder it exposes the current and final value and accepts new values. Each new value is
 * rounded, capped at the final score and reformatted into m_sValue for draw.
 */
package com.cydazo.memorybox.screen.highscore;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydazo.memorybox.helper.Constants;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.highscore.animation.AnimationIncrementValue;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

import java.text.NumberFormat;

public final class CaptionScore extends GameActor implements ValueHolder
{
   private static final String LABEL = "Score";
   /**
    * Row geometry relative to the panel: a 342-wide row starting 39 right of the panel's left
    * edge. The row is 62 high, and its top is 108 below the background's top.
    */
   private static final int DRAW_AREA_WIDTH = 342;
   private static final int DRAW_AREA_HEIGHT = 62;
   private static final int DRAW_AREA_XOFFSET = 39;
   private static final int DRAW_AREA_YOFFSET = 108;

   private final BitmapFont m_hFont = m_hTextureService.getFont("font_big");
   private final BodyHighscore m_hBody;
   /**
    * Default-locale formatting with digit grouping; in an English locale 12345 becomes "12,345".
    */
   private final NumberFormat m_hScoreFormat = NumberFormat.getInstance();

   private final AnimationIncrementValue m_hIncrement = new AnimationIncrementValue(this, null);

   private String m_sValue;
   private int m_iFinalScore;
   private int m_iCurrentScore;

   public CaptionScore(BodyHighscore hBody, RootActor hRoot)
   {
      super(hRoot);
      m_hBody = hBody;
      color.set(Constants.COLOR_BROWN);

      BitmapFont.TextBounds hLabelBounds = m_hFont.getBounds(LABEL);
      x = m_hBody.x + DRAW_AREA_XOFFSET;
      // Computed once, from the panel position set before this caption is created. With a label
      // height of 40, y = body.y + BG_HIGHSCORE_HEIGHT - 108 - 31 + 20.
      y = m_hBody.y + Dimens.BG_HIGHSCORE_HEIGHT - DRAW_AREA_YOFFSET - (DRAW_AREA_HEIGHT / 2) + (hLabelBounds.height / 2);
   }

   @Override
   protected void draw(SpriteBatch batch)
   {
      if (shouldDraw())
      {
         // The tint, including its alpha, comes entirely from the body's colour.
         m_hFont.setColor(m_hBody.color);
         // Label and value share the same x, y and width. LEFT and RIGHT alignment put them at
         // opposite ends of the 342-wide row.
         m_hFont.drawWrapped(batch, LABEL, x, y, DRAW_AREA_WIDTH, BitmapFont.HAlignment.LEFT);
         m_hFont.drawWrapped(batch, m_sValue, x, y, DRAW_AREA_WIDTH, BitmapFont.HAlignment.RIGHT);
         m_hFont.setColor(Color.WHITE);
      }
   }

   @Override
   protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
   {
      super.onEnter(hPrevious, hCurrent, hEvent);

      m_iFinalScore = ((GameService)ServiceLocator.l(Service.TYPE_GAME)).getGame().getHighscore();
      // Reset and reformatted before the animation starts, so the first frame shows "0" and not
      // the value from a previous visit.
      m_iCurrentScore = 0;
      updateCaption();

      m_hIncrement.run();
   }

   private void updateCaption()
   {
      m_sValue = m_hScoreFormat.format(m_iCurrentScore);
   }


   public void setCurrentValue(float fValue)
   {
      // Rounded to the nearest int, so 41.5 gives 42. A value such as -0.4 rounds to 0 and is
      // accepted. Only results below zero throw.
      int iValue = Math.round(fValue);
      if (iValue < 0) throw new IllegalArgumentException("Invalid value");
      // Values above the target are capped: with a final score of 1200, an input of 1203.7 rounds
      // to 1204 and is stored as 1200.
      if (iValue > m_iFinalScore) iValue = m_iFinalScore;
      m_iCurrentScore = iValue;

      updateCaption();
   }

   public float getCurrentValue()
   {
      return m_iCurrentScore;
   }

   public float getFinalValue()
   {
      return m_iFinalScore;
   }

}
