/*
 * One of the five main menu buttons. It holds two textures, one per menu substate, and cross-fades
 * between them by alpha. Layout comes from the BtnInfo tables at the given index. The menu state
 * captured in onEnter is read on every press to choose which event to send. show, hide and
 * transform drive the button's animations, and synch copies the state's substate into the alpha
 * pair that draw uses, both on entry and after a transform finishes.
 */
package com.cydazo.memorybox.screen.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.Global;
import com.cydazo.memorybox.helper.Res;
import com.cydazo.memorybox.helper.Tracker;
import com.cydazo.memorybox.screen.common.animation.AnimationHideButton;
import com.cydazo.memorybox.screen.common.animation.AnimationPressButton;
import com.cydazo.memorybox.screen.common.animation.AnimationShowButton;
import com.cydazo.memorybox.screen.menu.animation.AnimationTransformButton;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.TextureService;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;
import com.cydazo.memorybox.state.StateMenu;

public final class MenuButton extends GameActor{

// DATA

    private StateMenu              m_hState;                   // state

    /**
     * Index 0 is shown at full alpha in the main substate and index 1 in the play substate, loaded
     * from rows 0 and 1 of TextureService.BTN_MENU.
     */
    private final TextureRegion[]  m_arrTexture   = new TextureRegion[2];          // various textures
    /**
     * Per-texture alpha with the same indexing as m_arrTexture. synch sets one entry to 1 and the
     * other to 0. Being public, it can also be written from outside this class.
     */
    public final float[]           m_arrAlpha         = new float[2];
    
    /**
     * Copy of the state's substate taken by synch. draw uses it directly as an index into the
     * two-element arrays, so only 0 and 1 work there.
     */
    private int m_iMenuSubstate     = 0;
    
    private final int   m_iButtonIndex;
    
    // actions
    private final AnimationShowButton        m_hShowAction;
    private final AnimationHideButton        m_hHideAction;
    private final AnimationPressButton       m_hPressAction;
    private final AnimationTransformButton   m_hTransformAction;    
    
// CONSTRUCT
    public MenuButton(RootActor hRoot, int iButtonIndex){
        super(hRoot);                
        
        // vars
        float YPadding = (m_hStage.height() - Dimens.MENU_AREA_HEIGHT) / 2f;
        
        // The bound comes from MENU_BUTTON_X, so every BtnInfo array and both BTN_MENU rows need
        // at least that many entries.
        if(iButtonIndex < 0 || iButtonIndex >= BtnInfo.MENU_BUTTON_X.length)
            throw new IllegalArgumentException("Invalid button index");
        
        // set up
        m_iButtonIndex = iButtonIndex;
        x = BtnInfo.MENU_BUTTON_X[m_iButtonIndex];
        // YPadding splits the spare stage height evenly above and below the menu area. For a stage
        // 200 px taller than MENU_AREA_HEIGHT, YPadding is 100 and button 0 gets y = 411 + 100 =
        // 511.
        y = BtnInfo.MENU_BUTTON_Y[m_iButtonIndex] + YPadding;
        width = BtnInfo.MENU_BUTTON_WIDTH[m_iButtonIndex];
        height = BtnInfo.MENU_BUTTON_HEIGHT[m_iButtonIndex];
        
        // A centred origin makes scaling and rotation act around the middle of the button.
        originX = width / 2f;
        originY = height / 2f;
        
        // inits
        scaleX = 0;
        // Both scales start at 0, so the button draws at zero size until an animation changes the
        // scale.
        scaleY = 0;

        m_arrTexture[0] = m_hTextureService.getRegion(TextureService.BTN_MENU[0][m_iButtonIndex]);
        m_arrTexture[1] = m_hTextureService.getRegion(TextureService.BTN_MENU[1][m_iButtonIndex]);
        
        // actions
        m_hShowAction       = new AnimationShowButton(this, null);
        m_hHideAction       = new AnimationHideButton(this, null);
        m_hPressAction      = new AnimationPressButton(this, null);
        // m_hOnButtonTransformed is a field initializer, and Java runs those before the
        // constructor body, so it is already set when passed here.
        m_hTransformAction  = new AnimationTransformButton(this, m_hOnButtonTransformed);
    }
    
    public int getIndex(){
        return m_iButtonIndex;
    }
    
// DRAW
    @Override
    protected void draw(SpriteBatch batch) {
        if(shouldDraw()){
            
            // draw self
            super.draw(batch);

            // This picks the texture of the other substate. It is drawn second, on top of the
            // current one, whenever its alpha is non-zero, which produces the cross-fade.
            int animated_index = m_iMenuSubstate == 0 ? 1 : 0;
            
            // Each layer is skipped when its alpha is 0 or its texture is null. After synch only
            // one layer has non-zero alpha, so only one texture is drawn.
            if(m_arrAlpha[m_iMenuSubstate] != 0 && m_arrTexture[m_iMenuSubstate] != null){
                batch.setColor(color.r, color.g, color.b, m_arrAlpha[m_iMenuSubstate]);
                batch.draw(m_arrTexture[m_iMenuSubstate],
                           x, 
                           y, 
                           originX,
                           originY,         
                           width, 
                           height, 
                           scaleX, 
                           scaleY, 
                           rotation);                
                batch.setColor(Color.WHITE);
            }
            
            if(m_arrAlpha[animated_index] != 0 && m_arrTexture[animated_index] != null){
                    batch.setColor(color.r, color.g, color.b, m_arrAlpha[animated_index]);
                    batch.draw(m_arrTexture[animated_index],
                           x, 
                           y, 
                           originX,
                           originY,
                           width, 
                           height, 
                           scaleX, 
                           scaleY, 
                           rotation);            
                batch.setColor(Color.WHITE);
            }
        }        
    }
    
// BUTTON
    @Override
    protected void onPress(){
        super.onPress();
        m_hSoundService.play("click");
        m_hRootActor.toTop(this);
        
        // fire AnimationPressButton
        m_hPressAction.run();
                
        // The same button index means different actions in the two substates, so the substate is
        // checked first and the index second. Any other substate sends no event.
        switch(m_hState.getSubstate()){            
            case StateMenu.SUBSTATE_MAIN:                
                switch(m_iButtonIndex){
                    case 0: // PLAY
                        Tracker.trackEvent("Game", "Click", "Menu Play");
                        m_hEventService.send(EventFactory.c(Event.TYPE_MENU_PLAY, null, 0.0875f));                        
                        break;
                
                    case 1: // HIGHSCORE
                        Tracker.trackEvent("Game", "Click", "Menu Highscore");
                        m_hEventService.send(EventFactory.c(Event.TYPE_SHOW_HIGHSCORE, null, 0.0875f));
                        break;
                
                    case 2: // OPTIONS                        
                        Tracker.trackEvent("Game", "Click", "Menu Options");
                        m_hEventService.send(EventFactory.c(Event.TYPE_SHOW_OPTIONS, null, 0.0875f));
                        break;                
                
                    case 3: // MORE GAMES
                        Tracker.trackEvent("Game", "Click", "Menu More Games");
                        m_hEventService.send(EventFactory.c(Event.TYPE_MENU_MORE_GAMES, null, 0.0875f));                         
                        
                        // Besides sending the event, this branch shows a toast with the
                        // mb_error_more_games string, resolved through the Android service's
                        // context.
                        String sMessage = Res.stringValue("mb_error_more_games", ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext());
                        Global.showToast(sMessage);
                        break;
                    
                    case 4: // QUIT
                        Tracker.trackEvent("Game", "Click", "Menu Quit");
                        m_hEventService.send(EventFactory.c(Event.TYPE_QUIT, null, 0.0875f));

                        break;                
                }
                break;
                
            case StateMenu.SUBSTATE_PLAY:
                switch(m_iButtonIndex){
                
                    case 0: // PLAY SOLO
                        Tracker.trackEvent("Game", "Click", "Choose Level");
                        m_hEventService.send(EventFactory.c(Event.TYPE_CHOOSE_LEVEL, null, 0.0875f));
                        break;
                    
                    case 1: // HOTSEAT                        
                        Tracker.trackEvent("Game", "Click", "Menu Hotseat");
                        m_hEventService.send(EventFactory.c(Event.TYPE_NEW_GAME, Integer.valueOf(1), 0.0875f));
                        break;
                        
                    case 2: // CHALLENGE
                        Tracker.trackEvent("Game", "Click", "Menu Challenge");
                        m_hEventService.send(EventFactory.c(Event.TYPE_SHOW_CHALLENGE, null, 0.0875f));
                        break;
                        
                    case 3: // BACK
                        Tracker.trackEvent("Game", "Click", "Menu Back");
                        m_hEventService.send(EventFactory.c(Event.TYPE_MENU_BACK, null, 0.0875f));
                        break;   
                        
                    case 4:
                        // Matches the null caption in slot 4 of BtnInfo's second caption row.
                        throw new IllegalStateException("Last button is unavailable in second substate");
                }
                break;
        }       
    }    
    
// ACTIONS
    // show
    public void show(float fDelay, boolean bShort){  
        // synch
        synch();
        
        // synch has already aligned the alpha pair with the current substate. Clearing actions
        // drops any running animation so the new delay and short flag apply to a fresh run.
        clearActions();
        m_hShowAction.setDelay(fDelay);
        m_hShowAction.setShort(bShort);
        m_hShowAction.run();
    }
    
    // hide
    public void hide(float fDelay){
        clearActions();        
        m_hHideAction.setDelay(fDelay);
        m_hHideAction.run();
    }

    // transform
    public void transform(){
        // The target is read from the state, so the state's substate must be switched before this
        // call. The listener re-runs synch when the animation ends.
        m_hTransformAction.setTargetSubstate(m_hState.getSubstate());
        m_hTransformAction.run();
    }
    
// ON ENTER
    @Override
    protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent){
        super.onEnter(hPrevious, hCurrent, hEvent);
        
        // m_hState stays null until this line runs, and show, transform, onPress and synch all
        // read it, so none may run before the first entry. The cast throws ClassCastException for
        // any state that is not a StateMenu.
        m_hState = (StateMenu)hCurrent;
        
        // synch
        synch();        
    }
    
// ON EXIT
    @Override
    protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent){
        super.onExit(hNext, hCurrent, hEvent);
    }
    
// SYNCH
    private void synch(){        
        m_iMenuSubstate = m_hState.getSubstate();        
        
        // Main shows texture 0 and play shows texture 1. Any other substate throws.
        switch(m_iMenuSubstate){
            case StateMenu.SUBSTATE_MAIN:
                m_arrAlpha[0] = 1;
                m_arrAlpha[1] = 0;
                break;
                
            case StateMenu.SUBSTATE_PLAY:
                m_arrAlpha[0] = 0;
                m_arrAlpha[1] = 1;
                break;
            
            default:
                throw new RuntimeException("Invalid substate " + m_iMenuSubstate);            
        }        
    }
    
// LISTENERS
    private final GameAnimation.AnimationListener m_hOnButtonTransformed = new GameAnimation.AnimationListener() {

        @Override
        public void onAnimationFinished(GameAnimation hAnimation) {
            // Runs after a transform finishes, resetting the alphas to exactly 1 and 0 for the
            // state's substate at that moment.
            synch();
        }    
    };
}
