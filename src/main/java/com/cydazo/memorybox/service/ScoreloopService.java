package com.cydazo.memorybox.service;

/**
 * This service allows to communicate with "Scoreloop" and post new scores, show
 * challenges and display leaderboards.
 */
public interface ScoreloopService extends Service
{
    /**
     * Post-callback interface for {@link ScoreloopService} after a score was
     * submitted.
     */
    interface ScoreSubmitListener
    {
        /**
         * Success callback.
         */
        void onSuccess();

        /**
         * Error callback.
         */
        void onError();
    }

    /**
     * Leaderboards/Challenges: Global leaderboard.
     */
    int BOARD_GLOBAL = 0;

    /**
     * Leaderboards/Challenges: Friends leaderboard.
     */
    int BOARD_FRIENDS = 1;

    /**
     * Leaderboards/Challenges: Last 24 hours leaderboard.
     */
    int BOARD_24H = 2;

    /**
     * Leaderboards/Challenges: Invalid.
     */
    int BOARD_INVALID = -1;

    /**
     * Posts a new score to scoreloop.
     * 
     * @param iScore
     *            Score to post.
     * @param hListener
     *            Post-callback.
     */
    void submit(int iScore, ScoreloopService.ScoreSubmitListener hListener);

    /**
     * Shows a scoreloop leaderboard.
     * 
     * @param iBoardId
     *            Leaderboard to use.
     */
    void showLeaderboard(int iBoardId);

    /**
     * Shows scoreloop challenges.
     */
    void showChallenges();

}// end of interface
