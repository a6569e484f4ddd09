/*
 * Draws a label texture with a checkbox on the same row, fades in on state enter and out on state
 * exit, and flips its checked flag on each tap that hits it. setLabel sets both the label texture
 * and the row width, and it must be called before the first draw because the label texture has no
 * value until then.
 */
package com.cydazo.memorybox.screen.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHide;
import com.cydazo.memorybox.screen.common.animation.AnimationShow;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

public class GameCheckBox
    extends GameActor {
    /**
     * Gap in pixels between label and box; it is counted in the row width used to centre the row.
     */
    private static final int CHECKBOX_H_SPACING = 50;

    private boolean m_bChecked;

    private TextureRegion m_hLabelTexture;
    private float m_fLabelWidth;
    private float m_fLabelHeight;

    private final AnimationShow m_hShow;
    private final AnimationHide m_hHide;

    private final TextureRegion m_hCheckedTexture;
    private final TextureRegion m_hUncheckedTexture;

    public GameCheckBox(final RootActor hRoot) {
        super(hRoot);

        // Both animations get a null listener, so nothing is told when the fade ends.
        m_hShow = new AnimationShow(this, null);
        m_hHide = new AnimationHide(this, null);

        m_hCheckedTexture = m_hTextureService.getRegion("CHECKBOX_CHECKED");
        m_hUncheckedTexture = m_hTextureService.getRegion("CHECKBOX_UNCHECKED");
    }

    @Override
    protected void draw(final SpriteBatch batch) {

        if (!shouldDraw()) {
            return;
        }

        batch.setColor(color);

        batch.draw(m_hLabelTexture, x, y, originX, originY, m_fLabelWidth, m_fLabelHeight,
                scaleX, scaleY, rotation);

        // Puts the box relative to the label's vertical centre, e.g. a 100-high label at y 300
        // places the box at 300 + 50 - 28 = 322.
        final float fCheckBoxY = y + m_fLabelHeight / 2 - 28.0F;

        // The box x is fixed at 375 whatever the label width, so only the label moves with
        // setLabel.
        batch.draw((m_bChecked ? m_hCheckedTexture : m_hUncheckedTexture), 375.0F, fCheckBoxY,
                originX, originY, Dimens.CHECKBOX_WIDTH, Dimens.CHECKBOX_HEIGHT, scaleX, scaleY, rotation);

        // Resets the batch tint so actors drawn later are not tinted by this checkbox's colour.
        batch.setColor(Color.WHITE);
    }

    public void setLabel(final String sName, final float fWidth, final float fHeight) {
        m_hLabelTexture = m_hTextureService.getRegion(sName);
        m_fLabelWidth = fWidth;
        m_fLabelHeight = fHeight;
        // Row width is label + gap + box, and x centres that row on 240, e.g. a total width of 300
        // gives x = 240 - 150 = 90.
        width = m_fLabelWidth + CHECKBOX_H_SPACING + Dimens.CHECKBOX_WIDTH;
        x = 240.f - width / 2;
    }

    @Override
    public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
        super.onEnter(hPrevious, hCurrent, hEvent);
        m_hShow.run();
    }

    @Override
    public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
        super.onExit(hNext, hCurrent, hEvent);
        m_hHide.run();
    }

    @Override
    protected void onPress() {
        super.onPress();
        // The base press handling runs before the flag flips.
        m_bChecked = !m_bChecked;
    }

    /**
     * @return true to intercept event
     */
    @Override
    protected boolean touchDown(final float x, final float y) {
        // Only a hit consumes the touch and toggles; a miss returns false so other actors can
        // handle it.
        if (!isHit(x, y)) {
            return false;
        }
        onPress();
        return true;
    }

    public boolean getChecked() { return m_bChecked; }

    /**
     * Sets the flag directly without going through onPress, so the base press handling does not
     * run.
     */
    public void setChecked(final boolean bChecked) { m_bChecked = bChecked; }
}
