/*
 * Shows a non-touchable "please wait" actor built from three texture regions, centered in the
 * stage area above the advertising strip. On state entry it zeroes its alpha, starts the long show
 * animation and stores the Runnable carried by the entering event. The show listener runs that
 * task once the animation finishes. On state exit the long hide animation runs with no listener.
 */
package com.cydazo.memorybox.screen.working;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHideLong;
import com.cydazo.memorybox.screen.common.animation.AnimationShowLong;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

public final class AlienWorking extends GameActor
{
  /**
   * Fires when the show action completes during a later act() pass, so m_hRunner, assigned in
   * onEnter just after show(), is already set by then.
   */
  private final GameAnimation.AnimationListener m_hOnShowCompleted = new GameAnimation.AnimationListener()
                                                                     {
                                                                       @Override
                                                                       public void onAnimationFinished(final GameAnimation hAnimation)
                                                                       {
                                                                         // Only requests a garbage collection pass before the
                                                                         // task runs; the JVM may ignore it.
                                                                         System.gc();
                                                                         m_hRunner.run();
                                                                       }
                                                                     };

  /**
   * Units the header is pushed up, so its top edge sits this far above the actor's top edge.
   */
  private static final int   HEADER_SPACING = 30;

  private final TextureRegion m_hAlien              = m_hTextureService.getRegion("ALIEN_NORMAL");
  private final TextureRegion m_hWaitCaption        = m_hTextureService.getRegion("CAPTION_PLEASE_WAIT");
  private final TextureRegion m_hHeaderTexture      = m_hTextureService.getRegion("HEADER_WORKING");
  private final AnimationShowLong                     m_hShow;
  private final AnimationHideLong                          m_hHide;

  private Runnable                                         m_hRunner;

  public AlienWorking(final RootActor hRoot)
  {
    super(hRoot);

    // With touch off, isHit and touchDown both return false, so presses pass this actor by.
    m_bTouchable              = false;
    // Height left for content once the advertising strip at the bottom is excluded.
    float fMaxHeight  = m_hStage.height() - Dimens.ADVERTISING_HEIGHT;
    height            = 425.0F;
    width             = Dimens.ALIEN_NORMAL_WIDTH;
    originX           = width / 2f;
    originY           = height / 2f;
    x                 = 240.0F - width / 2;
    // Centers the actor vertically above the ad strip; e.g. stage height 800 and ad height 75 give
    // fMaxHeight 725, and with originY 212.5, y = 362.5 + 75 - 212.5 = 225.
    y                 = (fMaxHeight / 2 + Dimens.ADVERTISING_HEIGHT) - originY;
    m_hShow           = new AnimationShowLong(this, m_hOnShowCompleted);
    m_hHide           = new AnimationHideLong(this, null);
  }

  @Override
  protected void draw(final SpriteBatch batch)
  {
    // Nothing is drawn while alpha is 0, which is the state show() leaves it in until the
    // animation changes alpha.
    if (!shouldDraw())
    {
      return;
    }
    // One tint covers all three regions so alpha fades apply to the whole group; it is reset to
    // white below so later draws are untinted.
    batch.setColor(color);

    batch.draw(m_hAlien,
               x,
               y,
               originX,
               originY,
               Dimens.ALIEN_NORMAL_WIDTH,
               Dimens.ALIEN_NORMAL_HEIGHT,
               scaleX,
               scaleY,
               rotation);

    // The caption is placed relative to the actor's corner: 42 right of x and 108 below the top of
    // the alien image.
    float fCaptionX = x + 42.0F;
    float fCaptionY = y + Dimens.ALIEN_NORMAL_HEIGHT - 108.0F;

    batch.draw(m_hWaitCaption,
               fCaptionX,
               fCaptionY,
               originX,
               originY,
               Dimens.CAPTION_PLEASE_WAIT_WIDTH,
               Dimens.CAPTION_PLEASE_WAIT_HEIGHT,
               scaleX,
               scaleY,
               rotation);

    // The header uses a fixed x of 63 whatever x is, and its top lands HEADER_SPACING above y +
    // height.
    float fHeaderY = y + height - Dimens.HEADER_WORKING_HEIGHT + HEADER_SPACING;
    batch.draw(m_hHeaderTexture,
               63.0F,
               fHeaderY,
               originX,
               originY,
               Dimens.HEADER_WORKING_WIDTH,
               Dimens.HEADER_WORKING_HEIGHT,
               scaleX,
               scaleY,
               rotation);

    batch.setColor(Color.WHITE);

    super.draw(batch);
  }

  @Override
  protected void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent)
  {
    super.onEnter(hPrevious, hCurrent, hEvent);
    show();
    // The event data must be a Runnable or the cast throws; if it is null, the show listener
    // throws when it calls run().
    m_hRunner = (Runnable)hEvent.getData();
  }

  @Override
  protected void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent)
  {
    super.onExit(hNext, hCurrent, hEvent);
    hide();
  }

  private void show()
  {
    color.a = 0;
    m_hShow.run();
  }

  private void hide()
  {
    m_hHide.run();
  }
}
