/*
 * Places a bottom button at x 63 with the left-button size, the left slot of a two-button row;
 * subclasses add the texture and the press action.
 */
package com.cydazo.memorybox.screen.common.button;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.RootActor;

public abstract class BottomButtonDoubleLeft extends BottomButton
{

    public BottomButtonDoubleLeft(final RootActor hRoot, final String sTexture)
    {
        super(hRoot, sTexture, 63, 0, Dimens.BTN_BOTTOM_LEFT_WIDTH, Dimens.BTN_BOTTOM_LEFT_HEIGHT);
    }

}
