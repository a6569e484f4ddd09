/*
 * Places a bottom button at x 319 with the right-button size, the right slot of a three-button
 * row; subclasses add the texture and the press action.
 */
package com.cydazo.memorybox.screen.common.button;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.RootActor;

public abstract class BottomButtonTrippleRight extends BottomButton
{

    public BottomButtonTrippleRight(final RootActor hRoot, final String sTexture)
    {
        super(hRoot, sTexture, 319, 0, Dimens.BTN_BOTTOM_RIGHT_WIDTH, Dimens.BTN_BOTTOM_RIGHT_HEIGHT);
    }

}
