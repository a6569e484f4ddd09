/*
 * Places a bottom button at x 17 with the left-button size, the left slot of a three-button row;
 * subclasses add the texture and the press action.
 */
package com.cydazo.memorybox.screen.common.button;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.RootActor;

public abstract class BottomButtonTrippleLeft extends BottomButton
{

    public BottomButtonTrippleLeft(final RootActor hRoot, final String sTexture)
    {
        super(hRoot, sTexture, 17, 0, Dimens.BTN_BOTTOM_LEFT_WIDTH, Dimens.BTN_BOTTOM_LEFT_HEIGHT);
    }

}
