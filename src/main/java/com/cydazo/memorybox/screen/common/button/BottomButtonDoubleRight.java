/*
 * Places a bottom button at x 274 with the right-button size, the right slot of a two-button row;
 * subclasses add the texture and the press action.
 */
package com.cydazo.memorybox.screen.common.button;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.RootActor;

public abstract class BottomButtonDoubleRight extends BottomButton
{

    public BottomButtonDoubleRight(final RootActor hRoot, final String sTexture)
    {
        super(hRoot, sTexture, 274, 0, Dimens.BTN_BOTTOM_RIGHT_WIDTH, Dimens.BTN_BOTTOM_RIGHT_HEIGHT);
    }

}
