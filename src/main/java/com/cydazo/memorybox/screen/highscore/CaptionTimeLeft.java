/*
 * Shows a "Time Left" label on the left and a counting value on the right, in one row of the
 * highscore panel below the score. On each entry it reads the time left from the game's result,
 * which must be a GameResultTimed, and takes it as the final value. It then resets the shown value
 * to 0 and starts AnimationIncrementValue with this caption as its ValueHolder target. Unlike the
 * score, values stay floats and are formatted with at most two fraction digits.
 */
package com.cydazo.memorybox.screen.highscore;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.game.GameResultTimed;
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

public final class CaptionTimeLeft extends GameActor implements ValueHolder
{
   private static final String LABEL = "Time Left";
   private static final int DRAW_AREA_WIDTH = 342;
   /**
    * A 342-wide, 31-high row starting 39 right of the panel's left edge, with its top 65 below the
    * background's top. Its centre is 80 below that top, since 31 / 2 is 15 in integer division.
    */
   private static final int DRAW_AREA_HEIGHT = 31;
   private static final int DRAW_AREA_XOFFSET = 39;
   private static final int DRAW_AREA_YOFFSET = 65;

   private final BitmapFont m_hFont = m_hTextureService.getFont("font_medium");
   private final BodyHighscore m_hBody;
   private final NumberFormat m_hTimeFormat = NumberFormat.getInstance();

   private final AnimationIncrementValue m_hIncrement = new AnimationIncrementValue(this, null);

   private String m_sValue;
   private float m_fFinalTime;
   private float m_fCurrentTime;

   public CaptionTimeLeft(BodyHighscore hBody, RootActor hRoot)
   {
      super(hRoot);
      m_hBody = hBody;
      color.set(Constants.COLOR_BROWN);

      BitmapFont.TextBounds hLabelBounds = m_hFont.getBounds(LABEL);
      x = m_hBody.x + DRAW_AREA_XOFFSET;
      y = m_hBody.y + Dimens.BG_HIGHSCORE_HEIGHT - DRAW_AREA_YOFFSET - (DRAW_AREA_HEIGHT / 2) + (hLabelBounds.height / 2);

      // Allows at most two fraction digits: 3.14159 shows as "3.14". The minimum stays at zero, so
      // 5.0 shows as "5".
      m_hTimeFormat.setMaximumFractionDigits(2);
   }

   @Override
   protected void draw(SpriteBatch batch)
   {
      if (shouldDraw())
      {
         m_hFont.setColor(m_hBody.color);
         m_hFont.drawWrapped(batch, LABEL, x, y, DRAW_AREA_WIDTH, BitmapFont.HAlignment.LEFT);
         m_hFont.drawWrapped(batch, m_sValue, x, y, DRAW_AREA_WIDTH, BitmapFont.HAlignment.RIGHT);
         m_hFont.setColor(Color.WHITE);
      }
   }

   @Override
   protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
   {
      super.onEnter(hPrevious, hCurrent, hEvent);

      Game hGame = ((GameService)ServiceLocator.l(Service.TYPE_GAME)).getGame();
      // The cast throws ClassCastException if the game's result is not a GameResultTimed.
      m_fFinalTime = ((GameResultTimed)hGame.getResult()).getTimeLeft();
      // Reset and reformatted before the animation starts, so the first frame shows "0".
      m_fCurrentTime = 0;
      updateCaption();

      m_hIncrement.run();
   }

   private void updateCaption()
   {
      m_sValue = m_hTimeFormat.format(m_fCurrentTime);
   }


   public void setCurrentValue(float fValue)
   {
      // No rounding is done, so any negative input, even -0.1, throws. Values above the target are
      // capped: with a final time of 12.5, an input of 13.1 is stored as 12.5.
      if (fValue < 0) throw new IllegalArgumentException("Invalid value");
      m_fCurrentTime = fValue > m_fFinalTime ? m_fFinalTime : fValue;
      updateCaption();
   }

   public float getCurrentValue()
   {
      return m_fCurrentTime;
   }

   public float getFinalValue()
   {
      return m_fFinalTime;
   }

}
