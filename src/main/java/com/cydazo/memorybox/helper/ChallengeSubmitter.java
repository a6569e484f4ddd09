/*
 * Static helper that sends the current game's highscore to the score service and turns the outcome
 * of the callback into a localized message for the caller's listener. The services and the context
 * are fetched once per run and captured by the anonymous callback, which only picks the success or
 * the error string.
 */
package com.cydazo.memorybox.helper;

import android.content.Context;

import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.ScoreloopService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

/**
 * Submits the highscore of the finished challenge game to the score service.
 */
public final class ChallengeSubmitter
{
    public static void run(final ChallengeSubmitListener hListener)
    {
        final ScoreloopService hScoreService = (ScoreloopService)ServiceLocator.l(Service.TYPE_SCORELOOP);
        final int iHighscore = ((GameService)ServiceLocator.l(Service.TYPE_GAME)).getGame().getHighscore();
        // Captured now so the callback, which may run later, can still resolve the message
        // strings.
        final Context hContext = ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext();

        hScoreService.submit(iHighscore, new ScoreloopService.ScoreSubmitListener()
        {
            @Override
            public void onSuccess()
            {
                hListener.onSuccess(Res.stringValue("mb_msg_challenge_sent", hContext));
            }

            @Override
            public void onError()
            {
                hListener.onError(Res.stringValue("mb_msg_challenge_error", hContext));
            }
        });
    }

    /**
     * Told the outcome of the submit with its message text.
     */
    public interface ChallengeSubmitListener
    {
        void onSuccess(String sSuccessMsg);

        void onError(String sErrorMsg);
    }
}
