/*
 * Base class for game states, each identified by a TYPE_ constant through getType(). A state may
 * own a GameScreen, and onEnter and onExit forward each transition to it, passing the state itself
 * as the current state. onEnter then records a page view under a path built from the type. The two
 * switch methods map types to readable names and to tracking paths.
 */
package com.cydazo.memorybox.service;

import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.service.impl.event.Event;

public abstract class Gamestate
{
  /**
   * TYPE_MIN and TYPE_INVALID share -1, and TYPE_MAX (26) is one above the highest listed type,
   * TYPE_CHOOSE_LEVEL (25).
   */
  public static final int               TYPE_MIN                   = -1;
  public static final int               TYPE_INVALID               = -1;
  public static final int               TYPE_INITIAL               = 1;
  public static final int               TYPE_FINAL                 = 2;
  public static final int               TYPE_ANY                   = 3;
  public static final int               TYPE_LOADING               = 4;
  public static final int               TYPE_MENU                  = 5;
  public static final int               TYPE_GAME                  = 6;
  public static final int               TYPE_GAME_PAUSED           = 7;
  public static final int               TYPE_CONFIRM_QUIT          = 8;
  public static final int               TYPE_CONFIRM_ABORT         = 9;
  public static final int               TYPE_GAME_FINISHED         = 10;
  public static final int               TYPE_SAVE_IMAGE            = 11;
  public static final int               TYPE_HIGHSCORE             = 12;
  public static final int               TYPE_GAME_OVER             = 13;
  public static final int               TYPE_FINISHED_CHALLENGE    = 14;
  public static final int               TYPE_HOTSEAT_WON           = 15;
  public static final int               TYPE_HOTSEAT_TIED          = 16;
  public static final int               TYPE_INIT_GAME             = 17;
  public static final int               TYPE_IGNORE                = 18;
  public static final int               TYPE_SHOW_MESSAGE          = 19;
  public static final int               TYPE_WORKING               = 20;
  public static final int               TYPE_VIEW_IMAGE            = 21;
  public static final int               TYPE_HIGHSCORE_STORED      = 22;
  public static final int               TYPE_CHALLENGE_SUBMIT_SUCCESS   = 23;
  public static final int               TYPE_OPTIONS               = 24;
  public static final int               TYPE_CHOOSE_LEVEL          = 25;
  public static final int               TYPE_MAX                   = 26;
  /**
   * Set through setScreen; while it is null, onEnter only tracks the page view and onExit does
   * nothing.
   */
  protected GameScreen m_hScreen;
  protected final EventService m_hEventService = (EventService) ServiceLocator.l(Service.TYPE_EVENT);

  public final void setScreen(final GameScreen hScreen)
  {
    m_hScreen = hScreen;
  }

  /**
   * This value picks the tracking path here and, in GameScreen, the stage actor name that stops a
   * screen from being added twice.
   */
  public abstract int getType();

  /**
   * Called when this state becomes active; forwards to the screen and tracks the page view.
   *
   * @param hPrevious - the previously active state
   * @param hEvent - the event that caused the transition
   */
  public void onEnter(final Gamestate hPrevious, final Event hEvent)
  {
    if (m_hScreen != null)
    {
      // The screen's onEnter adds it to the stage and throws if a screen with this state's type is
      // already there.
      m_hScreen.onEnter(hPrevious, this, hEvent);
    }
    // Runs after the screen is entered, so an exception there skips tracking; it still runs when
    // no screen is set.
    Tracker.trackPageView(getTrackingString());
  }

  /**
   * Called when this state is left; forwards to the screen.
   *
   * @param hTargetState - the state that becomes active next
   * @param hEvent - the event that caused the transition
   */
  public void onExit(final Gamestate hTargetState, final Event hEvent)
  {
    // Unlike entry, leaving a state is not tracked.
    if (m_hScreen != null)
    {
      m_hScreen.onExit(hTargetState, this, hEvent);
    }
  }

  public void onUpdate() {}

  public static String getStringFromType(final int iType)
  {
    // Covers every listed type except TYPE_MIN/TYPE_INVALID and TYPE_MAX; those, 0 and any other
    // int fall through to "Unknown".
    switch (iType)
    {
      case TYPE_INITIAL:            return "TYPE_INITIAL";
      case TYPE_FINAL:              return "TYPE_FINAL";
      case TYPE_ANY:                return "TYPE_ANY";
      case TYPE_LOADING:            return "TYPE_LOADING";
      case TYPE_MENU:               return "TYPE_MENU";
      case TYPE_GAME:               return "TYPE_GAME";
      case TYPE_GAME_PAUSED:        return "TYPE_GAME_PAUSED";
      case TYPE_CONFIRM_QUIT:       return "TYPE_CONFIRM_QUIT";
      case TYPE_CONFIRM_ABORT:      return "TYPE_CONFIRM_ABORT";
      case TYPE_GAME_FINISHED:      return "TYPE_GAME_FINISHED";
      case TYPE_SAVE_IMAGE:         return "TYPE_SAVE_IMAGE";
      case TYPE_HOTSEAT_WON:        return "TYPE_HOTSEAT_WON";
      case TYPE_HOTSEAT_TIED:       return "TYPE_HOTSEAT_TIED";
      case TYPE_GAME_OVER:          return "TYPE_GAME_OVER";
      case TYPE_FINISHED_CHALLENGE: return "TYPE_FINISHED_CHALLENGE";
      case TYPE_HIGHSCORE:          return "TYPE_HIGHSCORE";
      case TYPE_INIT_GAME:          return "TYPE_INIT_GAME";
      case TYPE_IGNORE:             return "TYPE_IGNORE";
      case TYPE_SHOW_MESSAGE:       return "TYPE_SHOW_MESSAGE";
      case TYPE_WORKING:            return "TYPE_WORKING";
      case TYPE_VIEW_IMAGE:         return "TYPE_VIEW_IMAGE";
      case TYPE_HIGHSCORE_STORED:   return "TYPE_HIGHSCORE_STORED";
      case TYPE_CHALLENGE_SUBMIT_SUCCESS:    return "TYPE_CHALLENGE_SUBMIT_SUCCESS";
      case TYPE_OPTIONS:            return "TYPE_OPTIONS";
      case TYPE_CHOOSE_LEVEL:       return "TYPE_CHOOSE_LEVEL";
    }
    return "Unknown";
  }

  private String getTrackingString()
  {
    // Uses the same cases as getStringFromType with a "/STATE_" prefix; e.g. TYPE_WORKING (20)
    // gives "/STATE_WORKING", while 26 gives "/STATE_UNKNOWN_26".
    switch (getType())
    {
      case TYPE_INITIAL:            return "/STATE_INITIAL";
      case TYPE_FINAL:              return "/STATE_FINAL";
      case TYPE_ANY:                return "/STATE_ANY";
      case TYPE_LOADING:            return "/STATE_LOADING";
      case TYPE_MENU:               return "/STATE_MENU";
      case TYPE_GAME:               return "/STATE_GAME";
      case TYPE_GAME_PAUSED:        return "/STATE_GAME_PAUSED";
      case TYPE_CONFIRM_QUIT:       return "/STATE_CONFIRM_QUIT";
      case TYPE_CONFIRM_ABORT:      return "/STATE_CONFIRM_ABORT";
      case TYPE_GAME_FINISHED:      return "/STATE_GAME_FINISHED";
      case TYPE_SAVE_IMAGE:         return "/STATE_SAVE_IMAGE";
      case TYPE_HOTSEAT_WON:        return "/STATE_HOTSEAT_WON";
      case TYPE_HOTSEAT_TIED:       return "/STATE_HOTSEAT_TIED";
      case TYPE_GAME_OVER:          return "/STATE_GAME_OVER";
      case TYPE_FINISHED_CHALLENGE: return "/STATE_FINISHED_CHALLENGE";
      case TYPE_HIGHSCORE:          return "/STATE_HIGHSCORE";
      case TYPE_INIT_GAME:          return "/STATE_INIT_GAME";
      case TYPE_IGNORE:             return "/STATE_IGNORE";
      case TYPE_SHOW_MESSAGE:       return "/STATE_SHOW_MESSAGE";
      case TYPE_WORKING:            return "/STATE_WORKING";
      case TYPE_VIEW_IMAGE:         return "/STATE_VIEW_IMAGE";
      case TYPE_HIGHSCORE_STORED:   return "/STATE_HIGHSCORE_STORED";
      case TYPE_CHALLENGE_SUBMIT_SUCCESS: return "/STATE_CHALLENGE_SUBMIT_SUCCESS";
      case TYPE_OPTIONS:            return "/STATE_OPTIONS";
      case TYPE_CHOOSE_LEVEL:       return "/STATE_CHOOSE_LEVEL";
    }
    return "/STATE_UNKNOWN_" + getType();
  }
}
