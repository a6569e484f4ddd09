/*
 * Base for animations that attach one action to an actor. run() has the subclass build the action
 * through setupAction() and setAction(), locks input unless that is disabled, calls
 * increaseActivity on the root, and queues the action on the actor. The completion callback
 * reverses those steps and then notifies the optional listener.
 */
package com.cydazo.memorybox.service;

import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.OnActionCompleted;

public abstract class GameAnimation
{
  private final   InputService    m_hInputService = (InputService) ServiceLocator.l(Service.TYPE_INPUT);
  private         GameAction      m_hAction;
  private         boolean         m_bLockInput    = true;
  protected final GameActor       m_hActor;
  private final   AnimationListener    m_hAnimationListener;

  /**
   * Reads the same m_bLockInput and root checks as run(), so the flag must not change while an
   * animation is running, or lock and unlock calls stop pairing up.
   */
  protected final OnActionCompleted m_hActionListener = new OnActionCompleted()
  {
    @Override
    public void completed(final GameAction action)
    {
      if (m_bLockInput)
      {
        m_hInputService.unlockInput();
      }

      if (m_hActor.getRoot() != null)
      {
        m_hActor.getRoot().decreaseActivity();
      }

      if (m_hAnimationListener != null)
      {
        m_hAnimationListener.onAnimationFinished(GameAnimation.this);
      }
    }
  };

  public GameAnimation(final GameActor hActor, final AnimationListener hListener)
  {
    m_hActor              = hActor;
    m_hAnimationListener  = hListener;
  }

  public final void setLockInput(final boolean bLockInput)
  {
    m_bLockInput = bLockInput;
  }

  protected final void setAction(final GameAction hAction)
  {
    m_hAction = hAction;
  }

  public final void run()
  {
    setupAction();

    // If setupAction() did not call setAction(), this throws before input is locked.
    if (m_hAction == null)
    {
      throw new RuntimeException("No action available");
    }

    if (m_bLockInput)
    {
      m_hInputService.lockInput();
    }

    if (m_hActor.getRoot() != null)
    {
      m_hActor.getRoot().increaseActivity();
    }

    m_hActor.action(m_hAction);
    // Cleared so that each run() needs a fresh action from setupAction().
    m_hAction = null;
  }

  protected abstract void setupAction();

  public interface AnimationListener
  {
    void onAnimationFinished(GameAnimation hAnimation);
  }
}
