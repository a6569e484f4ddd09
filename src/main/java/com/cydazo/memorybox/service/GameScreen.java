/*
 * Wraps a root GameActor tree in a libGDX stage actor for one game state. The actor name is the
 * state type as text, e.g. type 20 gives "20", and onEnter uses it to refuse a second copy before
 * inserting the screen and forwarding entry to the root. act() takes the screen off the stage once
 * the root actor is flagged for removal. Drawing and touch-down go to the root, while the stage
 * sees no hit and no handled touch.
 */
package com.cydazo.memorybox.service;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cydazo.memorybox.service.impl.event.Event;

public abstract class GameScreen extends Actor
{
  protected final LogService  log               = (LogService)ServiceLocator.getInstance().locate(Service.TYPE_LOG);
  protected final EventService   m_hEventService    = (EventService) ServiceLocator.l(Service.TYPE_EVENT);
  protected final Stage               m_hStage          = ((StageService) ServiceLocator.l(Service.TYPE_STAGE)).getStage();
  protected final RootActor      m_hRootActor      = new RootActor();
  protected final Gamestate            m_hState;

  public GameScreen(final Gamestate hState)
  {
    super(hState.getType() + "");
    this.m_hState = hState;
  }

  public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent)
  {
    log.v(getClass().getSimpleName() + " - onInit");

    if (m_hStage.findActor(m_hState.getType() + "") != null)
    {
      throw new RuntimeException("Screen exists " + m_hState.getType());
    }
    // Inserted at index 1 among the stage root's children, just above whatever sits at index 0.
    m_hStage.getRoot().addActorAt(1, this);
    log.v("Num actors " + m_hStage.getActors().size());
    m_hRootActor.onEnter(hPrevious, hCurrent, hEvent);
  }

  public void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent)
  {
    log.v(getClass().getSimpleName() + " - onDeinit");
    m_hRootActor.onExit(hNext, hCurrent, hEvent);
  }

  @Override
  public void draw(final SpriteBatch spriteBatch, final float fParentAlpha)
  {
    m_hRootActor.draw(spriteBatch);
  }

  @Override
  public void act(final float fDelta)
  {
    super.act(fDelta);
    m_hRootActor.act(fDelta);

    // onExit does not detach the screen; it leaves the stage only here, after the root actor is
    // marked.
    if (m_hRootActor.isMarkedToRemove())
    {
      m_hRootActor.markToRemove(false);
      m_hStage.removeActor(this);
    }
  }

  @Override
  public boolean touchDown(final float fX, final float fY, final int iPointer)
  {
    m_hRootActor.touchDown(fX, fY);
    // Always reports the touch as unhandled, whatever the root actor did with it.
    return false;
  }

  @Override
  public boolean touchUp(final float fX, final float fY, final int iPointer)
  {
    return false;
  }

  @Override
  public boolean touchDragged(final float fX, final float fY, final int iPointer)
  {
    return false;
  }

  @Override
  public Actor hit(final float fX, final float fY)
  {
    return null;
  }

  public RootActor getRoot()
  {
    return m_hRootActor;
  }
}
