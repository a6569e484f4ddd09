/*
 * Places a bottom button at x 158 and one unit higher than the side slots, the middle of a
 * three-button row. The second constructor keeps that position but takes its own width and height
 * instead of the middle-button size.
 */
package com.cydazo.memorybox.screen.common.button;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.RootActor;

public abstract class BottomButtonTrippleMiddle extends BottomButton
{

    public BottomButtonTrippleMiddle(final RootActor hRoot, final String sTexture)
    {
        super(hRoot, sTexture, 158, 1, Dimens.BTN_BOTTOM_MIDDLE_WIDTH, Dimens.BTN_BOTTOM_MIDDLE_HEIGHT);
    }

    public BottomButtonTrippleMiddle(final RootActor hRoot, final String sTexture, final float fWidth, final float fHeight)
    {
        super(hRoot, sTexture, 158, 1, fWidth, fHeight);
    }

}
