/*
 * Submit button that posts the finished game's highscore to the Scoreloop service. A press only
 * queues a work event carrying m_hOnSubmitRunner. When that runner runs, it reads the current
 * game's highscore and submits it. The listener then sends either a highscore-stored event with a
 * localized confirmation or a show-message event with a localized error.
 */
package com.cydazo.memorybox.screen.highscore;

import android.content.Context;

import com.cydazo.memorybox.helper.Res;
import com.cydazo.memorybox.screen.common.button.BottomButtonDoubleLeft;
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.ScoreloopService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class BottomButtonSubmit extends BottomButtonDoubleLeft
{
   public BottomButtonSubmit(RootActor hRoot)
   {
      super(hRoot, "BTN_BOTTOM_SUBMIT");
   }

   @Override
   protected void onPress()
   {
      super.onPress();
      // The submission is not done here. It is wrapped in a TYPE_WORK event that carries the
      // runner.
      m_hEventService.send(EventFactory.c(Event.TYPE_WORK, m_hOnSubmitRunner, 0.0875F));
   }

   /**
    * Services and the highscore are looked up each time the runner runs. The value submitted is
    * the game's highscore at that moment, not when the button was built.
    */
   private final Runnable m_hOnSubmitRunner = new Runnable()
   {
      public void run()
      {
         final ScoreloopService hScoreService = (ScoreloopService)ServiceLocator.l(Service.TYPE_SCORELOOP);
         final int iHighscore = ((GameService)ServiceLocator.l(Service.TYPE_GAME)).getGame().getHighscore();
         // Held in a final local so that both anonymous callbacks below can use it to resolve
         // strings.
         final Context hContext = ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext();

         hScoreService.submit(iHighscore, new ScoreloopService.ScoreSubmitListener()
         {
            public void onSuccess()
            {
               final String sMessage = Res.stringValue("mb_msg_highscore_sent", hContext);
               m_hEventService.send(EventFactory.c(Event.TYPE_HIGHSCORE_STORED, sMessage, 0.0F));
            }

            public void onError()
            {
               final String sMessage = Res.stringValue("mb_msg_highscore_error", hContext);
               // The error message carries Gamestate.TYPE_HIGHSCORE as its state, which ties the
               // message back to this screen.
               final ShowMessageData hData = new ShowMessageData(ShowMessageData.TYPE_ERROR, sMessage, Gamestate.TYPE_HIGHSCORE);
               m_hEventService.send(EventFactory.c(Event.TYPE_SHOW_MESSAGE, hData, 0.0F));
            }
         });
      }
   };
}
