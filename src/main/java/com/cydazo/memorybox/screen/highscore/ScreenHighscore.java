/*
 * Builds the highscore screen from a header, a body panel and the submit and continue buttons, all
 * added to the root actor. When the screen is entered through a TYPE_BTN_CONTINUE event, the
 * game's highscore is saved as the current level's best if it beats the stored one.
 */
package com.cydazo.memorybox.screen.highscore;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class ScreenHighscore extends GameScreen
{
   private final HeaderHighscore m_hHeader = new HeaderHighscore(m_hRootActor);
   /**
    * The header is created first because the body's constructor sets the header's position.
    */
   private final BodyHighscore m_hBody = new BodyHighscore(m_hHeader, m_hRootActor);
   private final BottomButton m_btnSubmit = new BottomButtonSubmit(m_hRootActor);
   private final BottomButton m_btnContinue = new BottomButtonContinue(m_hRootActor);

   public ScreenHighscore(Gamestate hState)
   {
      super(hState);

      m_hRootActor.add(m_btnSubmit);
      m_hRootActor.add(m_btnContinue);
      m_hRootActor.add(m_hHeader);
      m_hRootActor.add(m_hBody);
   }

   @Override
   public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
   {
      super.onEnter(hPrevious, hCurrent, hEvent);

      // Only entries caused by a TYPE_BTN_CONTINUE event update the stored level best. Any other
      // entry leaves it unchanged.
      if (hEvent.getType() == Event.TYPE_BTN_CONTINUE)
      {
         LevelService hLevelService = (LevelService)ServiceLocator.l(Service.TYPE_LEVEL);
         int iLevelIndex = hLevelService.getCurrentLevel();
         int iLevelHighscore = hLevelService.getHighscore(iLevelIndex);
         int iHighscore = ((GameService)ServiceLocator.l(Service.TYPE_GAME)).getGame().getHighscore();
         // A strictly greater score is needed. With a stored best of 800, a score of 950 is saved,
         // while 800 leaves it as is.
         if (iHighscore > iLevelHighscore)
         {
            hLevelService.setHighscore(iLevelIndex, iHighscore);
         }
      }
   }

   @Override
   public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
   {
      // Only delegates; the child actors handle their own hide on exit.
      super.onExit(hNext, hCurrent, hEvent);
   }
}
