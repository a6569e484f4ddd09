/*
 * Continue button on the highscore screen. It moves to the next level and starts a new game. After
 * the last level it returns to the menu instead. Each branch logs its own tracking event.
 */
package com.cydazo.memorybox.screen.highscore;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleRight;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonContinue extends BottomButtonDoubleRight
{
   private final LevelService m_hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);

   public BottomButtonContinue(RootActor hRoot)
   {
      super(hRoot, "BTN_BOTTOM_CONTINUE");
   }

   @Override
   protected void onPress()
   {
      super.onPress();

      // The level index is zero-based. With 10 levels and current index 9, the next index is 10,
      // which is not below 10, so the menu branch is taken.
      int iNextLevelIndex = m_hLevelService.getCurrentLevel() + 1;
      if (iNextLevelIndex >= m_hLevelService.getLevelCount())
      {
         m_hEventService.send(EventFactory.c(Event.TYPE_SPECIFIC_STATE, Integer.valueOf(Gamestate.TYPE_MENU), 0.0875F));
         Tracker.trackEvent("Game", "Click", "Game Completed");
      }
      else
      {
         // The index is stored before the new-game event is sent, so it already points at the next
         // level when that event goes out.
         m_hLevelService.setCurrentLevel(iNextLevelIndex);
         m_hEventService.send(EventFactory.c(Event.TYPE_NEW_GAME, Integer.valueOf(0), 0.0875F));
         Tracker.trackEvent("Game", "Click", "Highscore Continue");
      }
   }
}
