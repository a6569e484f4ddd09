/*
 * Loads the game's texture atlases and fonts when registered, indexes their regions, animation
 * frame arrays and fonts by string key, and hands them out by name. Every atlas and font it
 * creates goes into one disposables list, and a single level texture is held apart; onUnregistered
 * releases both and empties the lookup maps. The card lookups choose between full-size and
 * "SMALL_"-prefixed keys from the game mode and the current level's card size, so they depend on
 * the game and level services at call time.
 */
package com.cydazo.memorybox.service.impl;

import android.content.Context;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.cydazo.memorybox.helper.AndroidFile;
import com.cydazo.memorybox.helper.AndroidFont;
import com.cydazo.memorybox.helper.GameHelper;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.TextureService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class TextureServiceImpl extends BaseService implements TextureService {

    /**
     * Keys are the atlas region name for whole atlases, a prefix plus list position for card
     * images, and fixed names for card faces; a later put with the same key replaces the earlier
     * region.
     */
    private final HashMap<String, TextureRegion> m_arrRegions = new HashMap<String, TextureRegion>();
    private final HashMap<String, AndroidFont> m_arrFonts = new HashMap<String, AndroidFont>();
    /**
     * Each value holds all frames findRegions returned for the prefix key, in the order it
     * returned them; the array is empty if the atlas has no such regions.
     */
    private final HashMap<String, TextureRegion[]> m_arrAnimations = new HashMap<String, TextureRegion[]>();
    /**
     * Owns every atlas and font created here so onUnregistered can dispose them in one pass; the
     * regions in the maps point into these atlases' textures.
     */
    private final ArrayList<Disposable> m_arrDisposables = new ArrayList<Disposable>();
    /**
     * At most one level texture is live; it is disposed whenever a new one is loaded or the
     * service is unregistered.
     */
    private Texture m_hCurrentLevel;

    public TextureServiceImpl() {
    }

    // /////////////////////////////////////////////////////////////////////////
    // Methods
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public int getType() {
        return TYPE_TEXTURE;
    }

    @Override
    public void onRegistered() {
        // The context comes from the service registered under TYPE_ANDROID and is used to open
        // every asset file below.
        Context hContext = ((AndroidService) ServiceLocator.l(Service.TYPE_ANDROID)).getContext();

        // these are always needed
        loadTextures(hContext, "background");
        loadTextures(hContext, "menu");
        loadTextures(hContext, "game");
        loadTextures(hContext, "border");
        loadTextures(hContext, "language_menu");

        // CardImages
        TextureAtlas hAtlas = loadAtlas(hContext, "card_image");
        m_arrDisposables.add(hAtlas);
        // findRegions returns every region with this name, and its list position becomes the key
        // suffix: the third entry is stored as CARD_IMAGE_2, whatever index the atlas gave it.
        List<TextureAtlas.AtlasRegion> arrRegions = hAtlas.findRegions("CARD_IMAGE_");
        int len = arrRegions.size();
        for (int i = 0; i < len; i++) {
            m_arrRegions.put("CARD_IMAGE_" + i, arrRegions.get(i));
        }
        arrRegions = hAtlas.findRegions("SMALL_CARD_IMAGE_");
        len = arrRegions.size();
        for (int i = 0; i < len; i++) {
            m_arrRegions.put("SMALL_CARD_IMAGE_" + i, arrRegions.get(i));
        }

        // Card
        hAtlas = loadAtlas(hContext, "card");
        m_arrDisposables.add(hAtlas);
        // findRegion yields null for a missing name, and storing that null makes getRegion throw
        // "not found" for the key later rather than failing here.
        m_arrRegions.put("CARD_BACK", hAtlas.findRegion("CARD_BACK"));
        m_arrRegions.put("CARD_FRONT", hAtlas.findRegion("CARD_FRONT"));
        m_arrRegions.put("CARD_DISABLED", hAtlas.findRegion("CARD_DISABLED"));
        m_arrRegions.put("CARD_GREEN_GLOW", hAtlas.findRegion("CARD_GREEN_GLOW"));
        m_arrRegions.put("CARD_RED_GLOW", hAtlas.findRegion("CARD_RED_GLOW"));
        m_arrRegions.put("SMALL_CARD_BACK", hAtlas.findRegion("SMALL_CARD_BACK"));
        m_arrRegions.put("SMALL_CARD_FRONT", hAtlas.findRegion("SMALL_CARD_FRONT"));
        m_arrRegions.put("SMALL_CARD_DISABLED", hAtlas.findRegion("SMALL_CARD_DISABLED"));
        m_arrRegions.put("SMALL_CARD_GREEN_GLOW", hAtlas.findRegion("SMALL_CARD_GREEN_GLOW"));
        m_arrRegions.put("SMALL_CARD_RED_GLOW", hAtlas.findRegion("SMALL_CARD_RED_GLOW"));
        arrRegions = hAtlas.findRegions("card_lr_");
        // The AtlasRegion array is stored as a TextureRegion[]; each prefix maps to its full frame
        // sequence for getAnimation and getCardAnimation.
        m_arrAnimations.put("card_lr_", arrRegions.toArray(new TextureAtlas.AtlasRegion[arrRegions.size()]));
        arrRegions = hAtlas.findRegions("card_bt_");
        m_arrAnimations.put("card_bt_", arrRegions.toArray(new TextureAtlas.AtlasRegion[arrRegions.size()]));
        arrRegions = hAtlas.findRegions("card_bltr_");
        m_arrAnimations.put("card_bltr_", arrRegions.toArray(new TextureAtlas.AtlasRegion[arrRegions.size()]));
        arrRegions = hAtlas.findRegions("SMALL_card_lr_");
        m_arrAnimations.put("SMALL_card_lr_", arrRegions.toArray(new TextureAtlas.AtlasRegion[arrRegions.size()]));
        arrRegions = hAtlas.findRegions("SMALL_card_bt_");
        m_arrAnimations.put("SMALL_card_bt_", arrRegions.toArray(new TextureAtlas.AtlasRegion[arrRegions.size()]));
        arrRegions = hAtlas.findRegions("SMALL_card_bltr_");
        m_arrAnimations.put("SMALL_card_bltr_", arrRegions.toArray(new TextureAtlas.AtlasRegion[arrRegions.size()]));

        // jump
        hAtlas = loadAtlas(hContext, "jump");
        m_arrDisposables.add(hAtlas);
        arrRegions = hAtlas.findRegions("ALIEN_JUMP_");
        m_arrAnimations.put("ALIEN_JUMP_", arrRegions.toArray(new TextureAtlas.AtlasRegion[arrRegions.size()]));

        // fonts
        AndroidFont hFont = loadFont(hContext, "font_default");
        // Each font is both registered for getFont and queued for disposal, so both steps are
        // needed whenever a font is added.
        m_arrFonts.put("font_default", hFont);
        m_arrDisposables.add(hFont);
        hFont = loadFont(hContext, "font_digits");
        m_arrFonts.put("font_digits", hFont);
        m_arrDisposables.add(hFont);
        hFont = loadFont(hContext, "font_small");
        m_arrFonts.put("font_small", hFont);
        m_arrDisposables.add(hFont);
        hFont = loadFont(hContext, "font_medium");
        m_arrFonts.put("font_medium", hFont);
        m_arrDisposables.add(hFont);
        hFont = loadFont(hContext, "font_big");
        m_arrFonts.put("font_big", hFont);
        m_arrDisposables.add(hFont);
        hFont = loadFont(hContext, "font_score");
        m_arrFonts.put("font_score", hFont);
        m_arrDisposables.add(hFont);
    }

    @Override
    public void onUnregistered() {
        // disposables
        int len = m_arrDisposables.size();
        for (int i = 0; i < len; i++) {
            // Disposing the atlases frees the textures behind every stored region, which is why
            // the maps are cleared afterwards so no released region can be handed out.
            m_arrDisposables.get(i).dispose();
        }
        // Clearing the list keeps a second onUnregistered from disposing the same objects again.
        m_arrDisposables.clear();

        // current level
        if (m_hCurrentLevel != null) {
            m_hCurrentLevel.dispose();
            m_hCurrentLevel = null;
        }

        // unload
        m_arrRegions.clear();
        m_arrFonts.clear();
        m_arrAnimations.clear();
    }

    @Override
    public TextureRegion getRegion(String sName) {
        // A null name yields null instead of an error, while an unknown non-null name throws;
        // getFont and getAnimation follow the same rule.
        if (sName == null) {
            return null;
        }
        TextureRegion hResult = m_arrRegions.get(sName);
        if (hResult == null) {
            throw new RuntimeException("Region " + sName + " not found");
        }
        return hResult;
    }

    @Override
    public AndroidFont getFont(String sName) {
        if (sName == null) {
            return null;
        }
        AndroidFont hResult = m_arrFonts.get(sName);
        if (hResult == null) {
            throw new RuntimeException("Font " + sName + " not found");
        }
        return hResult;
    }

    @Override
    public TextureRegion[] getAnimation(String sName) {
        if (sName == null) {
            return null;
        }
        TextureRegion[] hResult = m_arrAnimations.get(sName);
        if (hResult == null) {
            throw new RuntimeException("Animation " + sName + " not found");
        }
        return hResult;
    }

    /**
     * Adds every region of the named atlas under its own region name; each call builds a new
     * atlas, so loading the same name twice keeps two atlases in the disposables list and the
     * later regions replace the earlier map entries.
     */
    private void loadTextures(Context hContext, String sAtlasName) {
        TextureAtlas hAtlas = loadAtlas(hContext, sAtlasName);
        m_arrDisposables.add(hAtlas);
        List<TextureAtlas.AtlasRegion> arrRegions = hAtlas.getRegions();
        int len = arrRegions.size();
        for (int i = 0; i < len; i++) {
            m_arrRegions.put(arrRegions.get(i).name, arrRegions.get(i));
        }
    }

    private static TextureAtlas loadAtlas(Context hContext, String sName) {
        // Both file handles use the same asset name and differ only in their last argument; the
        // atlas owns the texture it loads from them.
        return new TextureAtlas(new AndroidFile(hContext, sName, 1), new AndroidFile(hContext, sName,
                0));
    }

    private static AndroidFont loadFont(Context hContext, String sName) {
        return new AndroidFont(new AndroidFile(hContext, sName, 1), new AndroidFile(hContext, sName,
                0));
    }

    /**
     * These atlases go through the same path, so their regions also join the shared map and the
     * disposal list.
     */
    @Override
    public void loadInitialAssets(Context hContext) {
        loadTextures(hContext, "background");
        loadTextures(hContext, "alien");
        loadTextures(hContext, "language");
    }

    @Override
    public void loadLevelImage(int iIndex) {
        // Releasing the previous texture first keeps only one level image in memory; if the load
        // below fails, the field stays null and getLevelImage throws.
        if (m_hCurrentLevel != null) {
            m_hCurrentLevel.dispose();
            m_hCurrentLevel = null;
        }
        Context hContext = ((AndroidService) ServiceLocator.l(Service.TYPE_ANDROID)).getContext();
        // The file name is built from the index, for example level_4 for iIndex 4.
        m_hCurrentLevel = new Texture(new AndroidFile(hContext, "level_" + iIndex, 0));
    }

    @Override
    public Texture getLevelImage(int iIndex) {
        // iIndex is not checked; the result is whichever texture the last loadLevelImage call
        // loaded.
        if (m_hCurrentLevel == null) {
            throw new RuntimeException("No level loaded");
        }
        return m_hCurrentLevel;
    }

    @Override
    public TextureRegion getCardRegion(String sName) {
        // Any non-zero game mode skips card sizing and uses the name unchanged.
        int iGameMode = ((GameService) ServiceLocator.l(Service.TYPE_GAME)).getGame().getGameMode();
        if (iGameMode != 0) {
            return getRegion(sName);
        }

        LevelService hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
        int iLevelIndex = hLevelService.getCurrentLevel();
        int iCardSize = GameHelper.getCardSize(iLevelIndex);
        // Only sizes 80 and 120 are handled: at size 80, CARD_BACK becomes SMALL_CARD_BACK; any
        // other size throws.
        switch (iCardSize) {
            case 80:
                return getRegion("SMALL_" + sName);

            case 120:
                return getRegion(sName);

            default:
                throw new RuntimeException("Unexpected card size " + iCardSize);
        }
    }

    @Override
    public TextureRegion[] getCardAnimation(String sName) {
        int iGameMode = ((GameService) ServiceLocator.l(Service.TYPE_GAME)).getGame().getGameMode();
        if (iGameMode != 0) {
            return getAnimation(sName);
        }

        LevelService hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
        int iLevelIndex = hLevelService.getCurrentLevel();
        int iCardSize = GameHelper.getCardSize(iLevelIndex);
        // Same size rule as getCardRegion, so card_lr_ becomes SMALL_card_lr_ at size 80.
        switch (iCardSize) {
            case 80:
                return getAnimation("SMALL_" + sName);

            case 120:
                return getAnimation(sName);

            default:
                throw new RuntimeException("Unexpected card size " + iCardSize);
        }
    }

    @Override
    public TextureRegion getCardImage(String sName) {
        int iGameMode = ((GameService) ServiceLocator.l(Service.TYPE_GAME)).getGame().getGameMode();
        if (iGameMode != 0) {
            return getRegion(sName);
        }

        LevelService hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
        int iLevelIndex = hLevelService.getCurrentLevel();
        int iCardSize = GameHelper.getCardSize(iLevelIndex);
        // Same rule for card pictures: CARD_IMAGE_3 maps to SMALL_CARD_IMAGE_3 when the level's
        // card size is 80.
        switch (iCardSize) {
            case 80:
                return getRegion("SMALL_" + sName);

            case 120:
                return getRegion(sName);

            default:
                throw new RuntimeException("Unexpected card size " + iCardSize);
        }
    }

}
