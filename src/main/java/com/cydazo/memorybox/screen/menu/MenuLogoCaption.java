/*
 * Caption actor over the menu logo that holds the letters of the logo's two lines as child actors.
 * It copies the logo's geometry, builds six letters for the first line and three for the second,
 * and gives each letter a pair of delays so the letters come and go one after another.
 */
package com.cydazo.memorybox.screen.menu;

import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.RootActor;

import java.util.ArrayList;

final class MenuLogoCaption extends GameActor{

// DATA
    private final ArrayList<MenuLogoLetter> m_arrFirstLine;
    private final ArrayList<MenuLogoLetter> m_arrSecondLine;
    
    /**
     * Geometry is copied from this logo once, so the logo's layout must be set before the caption
     * is built.
     */
    private final MenuLogo m_hLogo;    
    
// CONSTRUCT
    public MenuLogoCaption(RootActor hRoot, MenuLogo hLogo){
        super(hRoot);
        
        // field
        m_arrFirstLine = new ArrayList<>();
        m_arrSecondLine = new ArrayList<>();
        
        // exterior
        m_hLogo = hLogo;
        x = m_hLogo.x;
        y = m_hLogo.y;
        width = m_hLogo.width;
        height = m_hLogo.height;
        originX = m_hLogo.originX;
        originY = m_hLogo.originY;
        
        initLetters(hRoot);
    }
    
    private void initLetters(RootActor hRoot){
        MenuLogoLetter m1       = new MenuLogoLetter(hRoot, m_hLogo, "M",       113f,   133f,   53f,    36f,    480f);
        MenuLogoLetter e        = new MenuLogoLetter(hRoot, m_hLogo, "E",       168f,   130f,   35f,    38f,    480f);
        MenuLogoLetter m2       = new MenuLogoLetter(hRoot, m_hLogo, "M",       202f,   133f,   53f,    36f,    480f);
        MenuLogoLetter o        = new MenuLogoLetter(hRoot, m_hLogo, "O",       256f,   132f,   34f,    36f,    480f);
        MenuLogoLetter r        = new MenuLogoLetter(hRoot, m_hLogo, "R",       291f,   134f,   32f,    35f,    480f);
        MenuLogoLetter y        = new MenuLogoLetter(hRoot, m_hLogo, "Y",       325f,   120f,   36f,    48f,    480f);
        
        MenuLogoLetter b        = new MenuLogoLetter(hRoot, m_hLogo, "B",       113f,   21f,    81f,    100f,   -81f);
        MenuLogoLetter alien    = new MenuLogoLetter(hRoot, m_hLogo, "ALIEN",   194f,   22f,    87f,    101f,   -87f);
        MenuLogoLetter x        = new MenuLogoLetter(hRoot, m_hLogo, "X",       276f,   22f,    85f,    101f,   -85f);
        
        m_arrFirstLine.add(m1);
        m_arrFirstLine.add(e);
        m_arrFirstLine.add(m2);
        m_arrFirstLine.add(o);
        m_arrFirstLine.add(r);
        m_arrFirstLine.add(y);
        
        m_arrSecondLine.add(b);
        m_arrSecondLine.add(alien);
        m_arrSecondLine.add(x);
        
        // add letters, staggering show and hide delays in opposite orders
        int iSize = m_arrFirstLine.size();
        // On the first line the first delay grows with i and the second shrinks. With six letters,
        // letter 0 gets 0 and 0.4, and letter 5 gets 0.4 and 0.
        for(int i = 0; i < iSize; ++i){
            final MenuLogoLetter hLetter = m_arrFirstLine.get(i);
            // Each letter becomes a child of this caption, which is itself a child of the logo.
            add(hLetter);
            hLetter.setDelay(i * 0.08f, (iSize - 1) * 0.08f - i * 0.08f);
        }
        
        // The second line uses the reverse pattern. With three letters, letter 0 gets 0.16 and 0,
        // and letter 2 gets 0 and 0.16.
        iSize = m_arrSecondLine.size();
        for(int i = 0; i < iSize; ++i){
            final MenuLogoLetter hLetter = m_arrSecondLine.get(i);
            add(hLetter);
            hLetter.setDelay((iSize - 1) * 0.08f - i * 0.08f, i * 0.08f);
        }        
    }
}
