/*
 * Base of a small actor tree drawn into a SpriteBatch: each actor has position, size, scale,
 * rotation, a tint color, running actions and child actors. act() advances the actions first and
 * then the children, dropping finished actions and children flagged for removal. draw() and the
 * onEnter/onExit state hooks recurse into children in index order. Touches go to the first child
 * that accepts them or, in best-match mode, to the hit child nearest the touch.
 */
package com.cydazo.memorybox.service;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.helper.Global;
import com.cydazo.memorybox.service.impl.event.Event;

import java.util.List;

public abstract class GameActor
{
           protected final LogService                   log                   = (LogService)ServiceLocator.getInstance().locate(Service.TYPE_LOG);
  private          boolean                               m_bFindBestMatch      = false;
  protected               boolean                              m_bVisible            = true;
  protected               boolean                              m_bTouchable          = true;
  /**
   * Both lists are unordered libGDX Arrays with initial capacity 8, so removeIndex moves the last
   * element into the gap, and child order, which is also draw order, can change.
   */
  private final            Array<GameAction>               m_arrActions          = new Array<GameAction>(false, 8);
  private final            Array<GameActor>                   m_arrChildren         = new Array<GameActor>(false, 8);
  public float width;
  public float height;
  public          float                               originX               = 0;
  public          float                               originY               = 0;
  public float x;
  public float y;
  public          float                               scaleX                = 1;
  public          float                               scaleY                = 1;
  public          float                               rotation              = 0;
  public final Color                            color                 = new Color(1, 1, 1, 1);
  protected RootActor          m_hRootActor;
          private                  boolean                               m_bToRemove;
  protected final EventService               m_hEventService       = (EventService) ServiceLocator.l(Service.TYPE_EVENT);
  protected final  StageService               m_hStageService       = (StageService) ServiceLocator.l(Service.TYPE_STAGE);
  /**
   * Depends on m_hStageService being set by the line above, since field initializers run in
   * declaration order.
   */
  protected final  Stage                      m_hStage              = m_hStageService.getStage();
  protected final TextureService             m_hTextureService     = (TextureService) ServiceLocator.l(Service.TYPE_TEXTURE);
  protected final  SoundService                     m_hSoundService       = (SoundService) ServiceLocator.l(Service.TYPE_SOUND);

          public GameActor(final RootActor hRoot)
  {
    m_hRootActor          = hRoot;
  }

  public void setFindBestMatch(final boolean bFindBestMatch)
  {
    m_bFindBestMatch = bFindBestMatch;
  }

  public RootActor getRoot()
  {
    return m_hRootActor;
  }

  protected void draw(final SpriteBatch batch)
  {
    for (int i = 0, len = m_arrChildren.size; i < len; ++i)
    {
      m_arrChildren.get(i).draw(batch);
    }
  }

  public void setVisible(final boolean bVisible)
  {
    m_bVisible = bVisible;
  }

  public void act(final float delta)
  {
    // Iterating from the end means removing index i, which pulls the last element into i, never
    // skips an element not yet processed.
    for (int i = m_arrActions.size - 1; i >= 0; --i)
    {
      final GameAction action = m_arrActions.get(i);
      action.act(delta);
      if (action.isDone())
      {
        // An action added during this pass lands past the current index and is first run on the
        // next act().
        action.finish();
        m_arrActions.removeIndex(i);
      }
    }

    for (int i = m_arrChildren.size - 1; i >= 0; --i)
    {
      final GameActor hChild = m_arrChildren.get(i);
      hChild.act(delta);
      if (hChild.isMarkedToRemove())
      {
        // The flag is cleared so the removed child can be added again later without being dropped
        // at once.
        hChild.markToRemove(false);
        m_arrChildren.removeIndex(i);
      }
    }
  }

  protected boolean isHit(final float fX, final float fY)
  {
    if (!m_bVisible || !m_bTouchable || scaleX == 0 || scaleY == 0)
    {
      return false;
    }
    // A half-open box test that ignores rotation and any non-zero scale; e.g. x 10 and width 20
    // accept 10 <= fX < 30.
    return fY >= y && fY < y + height && fX >= x && fX < x + width;
  }

  protected final float getDistanceToCenter(final float fX, final float fY)
  {
    return Global.getDistance(fX, fY, x + width / 2, y + height / 2);
  }

  protected void onPress()
  {}

  public final void markToRemove(final boolean bToRemove)
  {
    m_bToRemove = bToRemove;
  }

  public final boolean isMarkedToRemove()
  {
    return m_bToRemove;
  }

  public boolean hasPendingActions()
  {
    return m_arrActions.size > 0;
  }

  public final void action(final GameAction action)
  {
    // The action is bound to this actor before it is queued, and it first runs on the next act().
    action.setTarget(this);
    m_arrActions.add(action);
  }

  public final void clearActions()
  {
    // Every pending action is finished without checking isDone, then removed.
    for (int i = m_arrActions.size - 1; i >= 0; --i)
    {
      m_arrActions.get(i).finish();
      m_arrActions.removeIndex(i);
    }
  }

  protected void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent)
  {
    for (int i = 0, len = m_arrChildren.size; i < len; ++i)
    {
      m_arrChildren.get(i).onEnter(hPrevious, hCurrent, hEvent);
    }
  }

  protected void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent)
  {
    for (int i = 0, len = m_arrChildren.size; i < len; ++i)
    {
      m_arrChildren.get(i).onExit(hNext, hCurrent, hEvent);
    }
  }

  /**
   * There is no duplicate check, so an actor added twice is drawn, acted and notified twice.
   */
  public void add(final GameActor hActor)
  {
    m_arrChildren.add(hActor);
  }

  public void addAll(final List<GameActor> arrActors)
  {
    for (int i = 0; i < arrActors.size(); ++i)
    {
      m_arrChildren.add(arrActors.get(i));
    }
  }

  public void clear()
  {
    m_arrChildren.clear();
  }

  protected boolean touchDown(final float fX, final float fY)
  {
    if (!m_bVisible || !m_bTouchable)
    {
      return false;
    }
    // Recurses into children in index order and stops at the first that returns true; an actor
    // with no children returns false.
    if (!m_bFindBestMatch)
    {
      for (int i = 0, len = m_arrChildren.size; i < len; ++i)
      {
        if (m_arrChildren.get(i).touchDown(fX, fY))
        {
          return true;
        }
      }
      return false;
    }

    // Tests only direct children with isHit and does not recurse; the strict comparison keeps the
    // earlier child when two centers are equally close.
    GameActor hBestMatch = null;
    float              fBestDistance = Float.MAX_VALUE;

    for (int i = 0, len = m_arrChildren.size; i < len; ++i)
    {
      final GameActor hCurrent = m_arrChildren.get(i);

      if (!hCurrent.isHit(fX, fY))
      {
        continue;
      }
      final float fDistance = hCurrent.getDistanceToCenter(fX, fY);
      if (fDistance >= fBestDistance)
      {
        continue;
      }
      hBestMatch = hCurrent;
      fBestDistance = fDistance;
    }
    if (hBestMatch == null)
    {
      return false;
    }
    // Only the chosen child gets onPress; this actor's own onPress is not called here.
    hBestMatch.onPress();
    return true;
  }

  protected final boolean shouldDraw()
  {
    if (!m_bVisible || scaleX == 0 || scaleY == 0 || color.a == 0)
    {
      return false;
    }
    return true;
  }

  public void toTop(final GameActor hActor)
  {
    // Searches depth first; a target that is a direct child is swapped with the last child, which
    // is drawn last, and the last child takes the target's old slot. A match found deeper down
    // does not stop the scan of later siblings.
    for (int i = 0, len = m_arrChildren.size; i < len; ++i)
    {
      final GameActor hCurrentActor = m_arrChildren.get(i);
      if (hCurrentActor == hActor)
      {
        swap(i, len - 1);
        break;
      }
      hCurrentActor.toTop(hActor);
    }
  }

  private void swap(final int iFirstIndex, final int iSecondIndex)
  {
    // Equal indices do nothing; any out-of-range index throws before anything changes.
    if (iFirstIndex == iSecondIndex)
    {
      return;
    }
    if (iFirstIndex < 0 || iFirstIndex >= m_arrChildren.size)
    {
      throw new IllegalArgumentException("Invalid first index");
    }
    if (iSecondIndex < 0 || iSecondIndex >= m_arrChildren.size)
    {
      throw new IllegalArgumentException("Invalid second index");
    }
    final GameActor hFirstActor  = m_arrChildren.get(iFirstIndex);
    final GameActor                     hSecondActor = m_arrChildren.get(iSecondIndex);
    m_arrChildren.set(iFirstIndex, hSecondActor);
    m_arrChildren.set(iSecondIndex, hFirstActor);
  }
}
