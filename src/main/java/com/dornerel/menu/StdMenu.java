/*
 * Builds one menu scene from the configuration in PlaybackConfig, then drives its opening,
 * closing, page changes and remote-key handling. The constructor picks the definition source from
 * the menu id, either the main-menu list or the submenu list. It then adds three kinds of children
 * in order: a background page, one MenuPage per configured button page, and a foreground page.
 * show() opens as a pop view when the current player shows a video other than this menu's target,
 * and as a top view otherwise; popViewMode keeps that choice so hide() and page changes use
 * matching behaviors. Every animation step prefers its AnimationBehavior field and otherwise asks
 * the menu definition. Key events reach the handler only while the menu is active and the handler
 * is a Toggleable.
 */
package com.dornerel.menu;

import com.dornerel.animation.behavior.AnimationBehavior;
import com.dornerel.animation.behavior.NormalStandardBehavior;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.button.GraphicButton;
import com.dornerel.button.GraphicToggleButton;
import com.dornerel.button.Toggleable;
import com.dornerel.button.TwoGraphicsToggleButton;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.menu.main.MainMenuManager;
import com.dornerel.menu.sub.SubMenuManager;
import com.dornerel.page.MenuPage;
import com.dornerel.page.StdPage;
import com.dornerel.pagegraphics.GraphicItemView;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.KeyEventRouter;
import com.dornerel.media.MenuButton;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.Scene;
import com.dornerel.media.SceneManager;
import com.dornerel.media.SceneRenderer;
import com.dornerel.media.VideoPlayer;
import com.dornerel.media.Widget;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.List;

import org.dvb.event.UserEvent;

public class StdMenu
extends NavigationHandler
implements PlayerConstants
{

  /**
   * Supplies rectangles, enabled and focusable flags and the fallback behaviors; it stays null
   * when the id is in neither list, and then the constructor builds no bounds and no children.
   */
  private MenuManager menuDefinition;

  private String menuId = "UNDEFINED_String";
  /**
   * True only for ids from the main-menu list; it decides whether a default cell exists and how
   * getTargetMenuId() resolves the target.
   */
  private boolean staticDefinition = false;
  /**
   * Filled from SubMenuManager only for submenus; main menus and unknown ids keep the
   * "UNDEFINED_String" marker.
   */
  private String parentMenuId = "UNDEFINED_String";
  private String groupName = "UND";

  private StdPage bgLayer;
  public String bgPageName;
  private GraphicItemView[] bgItems;

  /**
   * These four arrays run parallel and hold pages in configuration order; the three item arrays
   * are indexed [page][item], and each inner array has its own length.
   */
  private MenuPage[] buttonPages;
  private GraphicItemView[][] btnPageBgItems;
  /**
   * Name given to the default cell; it stays empty in this class.
   */
  private String gridName = "";
  /**
   * Created only for static definitions, and only on page index 0.
   */
  private MenuButton defaultCell;
  private Widget[][] btnPageButtons;
  private GraphicItemView[][] btnPageFgItems;

  private StdPage fgLayer;
  public String fgPageName;
  private GraphicItemView[] fgItems;

  /**
   * Starts at the full-HD constant and is replaced by the configured menu rectangle once a
   * definition is found.
   */
  private Rectangle menuBounds = fullHdRectangle;

  /**
   * The button to activate next; lockInput() activates it and then clears it, so later calls fall
   * back to a default again.
   */
  private Activatable focusedButton = null;

  private boolean open = false;
  private boolean visibleAsParent = false;
  private boolean submenuOpen = false;
  private boolean popViewMode  = false;

  /**
   * When any of these override fields is null, the matching step asks menuDefinition for the
   * behavior by label or menu id.
   */
  private AnimationBehavior topViewOpener = null;
  private AnimationBehavior popViewOpener = null;

  private AnimationBehavior topViewCloser = null;
  private AnimationBehavior popViewCloser = null;

  private AnimationBehavior submenuTopCloser = null;
  private AnimationBehavior submenuPopCloser = null;

  private AnimationBehavior topViewNextPage = null;
  private AnimationBehavior popViewNextPage = null;
  private AnimationBehavior topViewPrevPage = null;
  private AnimationBehavior popViewPrevPage = null;

  private HashMap pageMap = new HashMap();

  /**
   * Registers the menu id, resolves its definition, then builds the background, button pages and
   * foreground in that order, so the children go background, pages, foreground.
   */
  public StdMenu(String menuId) {
    super();
    DebugLog.getInstance().log(0, new Exception(),
        "-> constructor StdMenu() for menu: " + menuId + " started");

    this.menuId = menuId;

    // The main-menu list is checked first, so an id listed as both main menu and submenu is built
    // as a main menu.
    if(PlaybackConfig.menu.getMenuIds().contains(this.menuId)) {
      this.menuDefinition = PlaybackConfig.menu;
      this.staticDefinition = true;
      this.groupName = menuDefinition.getMenuLanguage(this.menuId);
      this.parentMenuId = "UNDEFINED_String";

    } else if(PlaybackConfig.subMenu.getSubMenuIds().contains(this.menuId)) {
      this.menuDefinition = PlaybackConfig.subMenu;
      this.staticDefinition = false;
      this.groupName = menuDefinition.getMenuLanguage(this.menuId);
      // The parent lookup is only on SubMenuManager, so the definition is cast before asking.
      this.parentMenuId = ((SubMenuManager)menuDefinition).getParentMenu(this.menuId);

    }else {
      // An unknown id is only logged; the object exists but has no definition, bounds or children.
      DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> no menudefinition avaliable for menuId: " + this.menuId );
      this.menuDefinition = null;
    }

    if(this.menuDefinition!=null) {
      // The configured rectangle becomes both the stored bounds and the component bounds before
      // any child is built.
      this.menuBounds = this.menuDefinition.getMenuRect(this.menuId);
      this.setName(this.menuId);
      this.setEnabled(this.menuDefinition.isMenuEnabled(this.menuId));
      this.setFocusable(this.menuDefinition.isMenuFocusable(this.menuId));
      setBounds(this.menuBounds);

      this.buildBackground();
      this.buildButtons();
      this.buildForeground();
    }
    DebugLog.getInstance().log(0, new Exception(),
        "-> constructor StdMenu() for menu: " + menuId + " finished");

  }


  /**
   * Creates a StdPage called menuId + "_bgPage" (for menu "M1" that is "M1_bgPage"), built from
   * the current and the original menu rectangles, and fills it with one GraphicItemView per
   * configured background id.
   */
  protected void buildBackground() {
    DebugLog.getInstance().log(1, new Exception(), "-> createAddBgElememts() started");

    this.bgPageName = this.menuId + "_bgPage";
    this.bgLayer = new StdPage(this, this.bgPageName, this.menuDefinition.getMenuRect(this.menuId), this.menuDefinition.getMenuRectOriginal(this.menuId));

    // The id list is copied into an array first and fetched again for each element, so the array
    // matches the list in size and order.
    String [] bgIds = new String[PlaybackConfig.overlay.getMenuBgItemIds(this.menuId).size()];
    for(int i=0;i<bgIds.length;i++) {
      bgIds[i] = (String) PlaybackConfig.overlay.getMenuBgItemIds(this.menuId).get(i);
    }

    this.bgItems = new GraphicItemView[bgIds.length];

    for(int i=0;i<this.bgItems.length;i++) {
      DebugLog.getInstance().log(0, new Exception(), "-> adding bgGraphicsItem: " + bgIds[i]);
      this.bgItems[i] = new GraphicItemView(bgIds[i]);
      this.bgLayer.addChild(this.bgItems[i]);
    }
    // The layer is added even when it has no items.
    addChild(this.bgLayer);

    DebugLog.getInstance().log(1, new Exception(), "-> createAddBgElememts() finished");
  }


  /**
   * Builds one MenuPage per page id. Each page gets its children in this order: the default cell
   * (page 0 of a static menu only), then background items, then buttons, then foreground items.
   * For example, with two pages holding three buttons and one button, btnPageButtons[0] has length
   * 3 and btnPageButtons[1] has length 1.
   */
  protected void buildButtons() {
    DebugLog.getInstance().log(1, new Exception(), "-> createAddButtonsAndBtnContainers() started");

    String [] pageIds = new String[PlaybackConfig.pageRegistry.getPageIds(this.menuId).size()];
    for(int i=0;i<pageIds.length;i++) {
      pageIds[i] = (String) PlaybackConfig.pageRegistry.getPageIds(this.menuId).get(i);
    }

    this.buttonPages = new MenuPage[pageIds.length ];
    // Only the outer arrays are sized here; each inner array is sized inside the loop from that
    // page's own id count.
    this.btnPageBgItems = new GraphicItemView[this.buttonPages.length][];
    this.btnPageButtons = new Widget[this.buttonPages.length][];
    this.btnPageFgItems = new GraphicItemView[this.buttonPages.length][];

    for(int i=0;i<pageIds.length;i++) {
      DebugLog.getInstance().log(0, new Exception(), "-> adding ButtonPage: " + pageIds[i]);
      this.buttonPages[i] = new MenuPage(this, pageIds[i]);


      if(this.staticDefinition) {
        // The default cell is added to the first page only, so later pages never hold one.
        if(i==0) {
          this.defaultCell = new MenuButton(this.gridName, 0, 0, 1, 1);
          this.buttonPages[i].addChild(this.defaultCell);
        }
      }

      String [] bgIds = new String[PlaybackConfig.overlay.getBackgroundIdsOfPage(pageIds[i]).size()];
      for(int j=0;j<bgIds.length;j++) {
        bgIds[j] = (String) PlaybackConfig.overlay.getBackgroundIdsOfPage(pageIds[i]).get(j);
      }
      this.btnPageBgItems[i] = new GraphicItemView[bgIds.length];
      for(int j=0;j<this.btnPageBgItems[i].length;j++) {
        DebugLog.getInstance().log(0, new Exception(), "-> adding bgGraphicsItems: " + bgIds[j] + " to BtnPage: " + pageIds[i]);
        this.btnPageBgItems[i][j] = new GraphicItemView(bgIds[j]);
        this.buttonPages[i].addChild(this.btnPageBgItems[i][j]);
      }

      // Button ids come from the screen registry, while background and foreground ids come from
      // the overlay registry.
      String [] btnIds = new String[PlaybackConfig.screen.getButtonIdsOfPage(pageIds[i]).size()];
      for(int j=0;j<btnIds.length;j++) {
        btnIds[j] = (String) PlaybackConfig.screen.getButtonIdsOfPage(pageIds[i]).get(j);
      }
      this.btnPageButtons[i] = new Widget[btnIds.length];
      for(int j=0;j<btnIds.length;j++) {
        DebugLog.getInstance().log(0, new Exception(), "-> adding btnPageBtn: " + btnIds[j] + " to BtnPage: " + pageIds[i]);
        // Each button is created with this menu and its own page as context before being added to
        // that page.
        this.btnPageButtons[i][j] = createButton(this.buttonPages[i], btnIds[j]);
        this.buttonPages[i].addChild(this.btnPageButtons[i][j]);
      }

      String [] fgIds = new String[PlaybackConfig.overlay.getForegroundIdsOfPage(pageIds[i]).size()];
      for(int j=0;j<fgIds.length;j++) {
        fgIds[j] = (String) PlaybackConfig.overlay.getForegroundIdsOfPage(pageIds[i]).get(j);
      }
      this.btnPageFgItems[i] = new GraphicItemView[fgIds.length];
      for(int j=0;j<this.btnPageFgItems[i].length;j++) {
        DebugLog.getInstance().log(0, new Exception(), "-> adding fgGraphicsItem: " + fgIds[j] + " to BtnPage: " + pageIds[i]);
        this.btnPageFgItems[i][j] = new GraphicItemView(fgIds[j]);
        this.buttonPages[i].addChild(this.btnPageFgItems[i][j]);
      }

      // A page is added to the menu only after all of its children are in place.
      addChild(this.buttonPages[i]);
    }

    DebugLog.getInstance().log(1, new Exception(), "-> createAddButtonsAndBtnContainers() finished");
  }


  /**
   * Picks the button class from the configured type string: two exact strings select the two
   * toggle classes, and every other value, including an unknown type, yields a GraphicButton. The
   * type string must not be null, since equals is called on it.
   */
  private Widget createButton(CompositeWidget page, String buttonId) {
    DebugLog.getInstance().log(1, new Exception(), "-> createBtns() started");
    Widget button = null;
    if (PlaybackConfig.screen.getButtonType(buttonId).equals("GraphicToggeleButton")) {
      button = new GraphicToggleButton(this, page, buttonId);
    } else if (PlaybackConfig.screen.getButtonType(buttonId).equals("TwoGraphicsToggleBtn")) {
      button = new TwoGraphicsToggleButton(this, page, buttonId);
    }else {
      button = new GraphicButton(this, page, buttonId);
    }
    DebugLog.getInstance().log(1, new Exception(), "-> createBtns() finished");
    return button;
  }







  /**
   * Mirrors buildBackground() with menuId + "_fgPage" and the menu's foreground ids; because the
   * constructor calls it last, the foreground layer is the last child added.
   */
  protected void buildForeground() {
    DebugLog.getInstance().log(1, new Exception(), "-> createAddFgElememts() started");

    this.fgPageName = this.menuId + "_fgPage";
    this.fgLayer = new StdPage(this, this.fgPageName, this.menuDefinition.getMenuRect(this.menuId), this.menuDefinition.getMenuRectOriginal(this.menuId));

    String [] fgIds = new String[PlaybackConfig.overlay.getMenuFgItemIds(this.menuId).size()];
    for(int i=0;i<fgIds.length;i++) {
      fgIds[i] = (String) PlaybackConfig.overlay.getMenuFgItemIds(this.menuId).get(i);
    }

    this.fgItems = new GraphicItemView[fgIds.length];
    for(int i=0;i<this.fgItems.length;i++) {
      DebugLog.getInstance().log(0, new Exception(), "-> adding fgGraphicsItem: " + fgIds[i]);
      this.fgItems[i] = new GraphicItemView(fgIds[i]);
      this.fgLayer.addChild(this.fgItems[i]);
    }
    addChild(this.fgLayer);

    DebugLog.getInstance().log(1, new Exception(), "-> createAddFgElememts() finished");
  }




  /**
   * Treats both null and the "UNDEFINED_String" marker as "no choice" and then uses
   * findDefaultButton(); any other id is looked up among the children and cast to Activatable.
   */
  public void setFocusedButton(String buttonId) {

    if (buttonId != null && !buttonId.equals("UNDEFINED_String")) {
      this.focusedButton = (Activatable) findChild(buttonId);
    }else {
      this.focusedButton = findDefaultButton();
    }
  }




  /**
   * Takes the id that BlurayMenuManager holds for highlighting on menu open; a missing id leads to
   * the default button.
   */
  public void restoreSelection() {
    setFocusedButton(BlurayMenuManager.getNextBtnHighlightOnMenuOpen());

  }






  /**
   * Stores the focused button, makes it the handler, and records the id as title id even when it
   * is null or the marker. Only for a real id is the widget marked: a GraphicButton is set to
   * state 3, and either toggle class is toggled on.
   */
  public void selectButton(String buttonId) {

    setFocusedButton(buttonId);
    setHandler(this.focusedButton);

    BlurayMenuManager.setTitleId(buttonId);

    if (buttonId != null && !buttonId.equals("UNDEFINED_String")) {
      Widget button = findChild(buttonId);
      if (button instanceof GraphicButton) {
        ((GraphicButton) button).setState(3);
      }else if (button instanceof GraphicToggleButton) {
        ((GraphicToggleButton) button).setToggled(true);
      }else if (button instanceof TwoGraphicsToggleButton) {
        ((TwoGraphicsToggleButton) button).setToggled(true);
      }
    }
  }



  /**
   * Resolves the default button lazily, so the first call after lockInput() cleared the field
   * performs a new search.
   */
  public Activatable getFocusedButton() {
    if(this.focusedButton==null) {
      this.focusedButton = findDefaultButton();
    }

    return this.focusedButton;
  }


  /**
   * Writes the inherited handler directly: static menus get the default cell from buildButtons(),
   * and all others get null.
   */
  public void applyDefaultCell() {
    if(this.staticDefinition) {
      this.handler = this.defaultCell;
    } else {
      this.handler = null;
    }
  }












  /**
   * For a main menu, the target is the playlist name of its own id. For a submenu it is found in
   * two steps: from the submenu's set id to that set's main menu, and then to the main menu's
   * playlist name. For a submenu in set S whose main menu is M, the result is
   * PlaybackConfig.menu.getMenuPlName(M).
   */
  public String getTargetMenuId() {
    String targetMenu;

    if(staticDefinition) {
      targetMenu = ((MainMenuManager)this.menuDefinition).getMenuPlName(this.menuId);
    }else {
      String setId = this.menuDefinition.getMenuSetId(this.menuId);
      String playlistId = PlaybackConfig.menuSet.getMainMenu(setId);
      targetMenu = PlaybackConfig.menu.getMenuPlName(playlistId);
    }
    return targetMenu;
  }



  /**
   * Returns false when there is no current player, so that case opens as a top view; otherwise it
   * compares the player's video id with getTargetMenuId().
   */
  private boolean isOnOtherChannel() {
    VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
    return player != null && !player.getVideoId().equals(getTargetMenuId());

  }




  public boolean isPopViewMode() {
    return this.popViewMode;
  }

  /**
   * Set true by setSubMenuFocus(), set false by refocusAfterSubmenuClose() and show(), and passed
   * to the visible page in refreshActionedStates().
   */
  public void setVisibleAsParent(boolean visible) {
    this.visibleAsParent = visible;
  }

  public boolean isVisibleAsParent() {
    return this.visibleAsParent;
  }

  /**
   * When this is true, hide() and refocusAfterSubmenuClose() take their submenu branches and then
   * reset it to false.
   */
  public void setSubmenuOpen(boolean b) {
    this.submenuOpen = b;
  }

  public boolean isOpen() {
    return this.open;
  }

  public void setOpen(boolean open) {
    this.open = open;
  }





  /**
   * Dereferences the result of findDefaultButton() directly, so a default id with no matching
   * child throws here.
   */
  public String getDefaultButtonId() {
    return findDefaultButton().getLabel();
  }


  /**
   * Walks the menu's button ids in configuration order and picks the first widget that is visible
   * and not greyed. If none qualifies, it keeps the first id in the list. With ids [A, B, C],
   * where A is hidden, B is greyed and C is visible and enabled, the result is C; if all are
   * hidden, the result is A. The list must not be empty, and every visible widget must be a
   * Toggleable.
   */
  private Activatable findDefaultButton() {
    DebugLog.getInstance().log(0, new Exception(), "-> getDefaultToSelectBtnOfMenu() started");
    Activatable defaultButton;
    Widget widget;
    List list = PlaybackConfig.screen.getButtonIdsOfMenu(this.menuId);
    // The widgets are looked up on the scene registered under this menu id in SceneManager, not on
    // this instance.
    Scene scene = (StdMenu)SceneManager.getInstance().getScene(this.menuId);
    String defaultId = (String) list.get(0);
    for(int i=0;i<list.size();i++) {
      widget = scene.findChild((String) list.get(i));
      if(widget.isVisible()) {
        if(!((Toggleable)widget).isGreyed()) {
          defaultId = (String) list.get(i);
          // Setting the index to the list size ends the loop at the first match.
          i = list.size();
        }
      }
    }
    defaultButton = (Activatable) scene.findChild(defaultId);
    DebugLog.getInstance().log(0, new Exception(), "-> defaultToSelectBtn: " + ((defaultButton != null)?defaultButton.getLabel():"UNDEFINED_String"));
    DebugLog.getInstance().log(0, new Exception(), "-> getDefaultToSelectBtnOfMenu() finished");

    return defaultButton;
  }










  /**
   * Returns the first page that is both visible and expanded, or the first configured page when
   * none is. With pages [P1, P2], where only P2 is visible and expanded, the result is P2. The
   * page list must not be empty.
   */
  public MenuPage getVisibleButtonPage() {
    DebugLog.getInstance().log(0, new Exception(), "-> getCurrentVisibleBtnPage() started");
    MenuPage page;
    List pages = PlaybackConfig.pageRegistry.getPageIds(this.menuId);
    String visPage = (String) pages.get(0);
    for(int i=0;i<pages.size();i++) {

      // The child is looked up twice per iteration and cast to MenuPage for the expanded check.
      if(findChild((String) pages.get(i)).isVisible() && ((MenuPage)findChild((String) pages.get(i))).isExpanded()) {
        visPage = (String) pages.get(i);
        i = pages.size();
      }

    }
    page = (MenuPage) findChild(visPage);

    DebugLog.getInstance().log(0, new Exception(), "-> getCurrentVisibleBtnPage() finished");
    return page;
  }











  public void show() {
    DebugLog.getInstance().log(0, new Exception(), "-> open() in menu: " + this.menuId + " started");

    // Key dispatch is held off from here until the open state is set at the end, so no key reaches
    // the menu while bounds and states change.
    KeyEventRouter.getInstance().setDispatchSuspended(true);
    activate();


    // Only main menus clear the whole full-HD region before opening.
    if(this.menuDefinition.isMainMenu(this.menuId)) {
      SceneRenderer.getInstance().clearRegion(fullHdRectangle);
    }


    // All buttons return to their unselected state before the opening animation starts.
    resetButtonStates();

    if(isOnOtherChannel()) {
      DebugLog.getInstance().log(0, new Exception(), "-> open() in menu: " + this.menuId + " opening as PopView");
      this.openAsPopView();
    } else {
      DebugLog.getInstance().log(0, new Exception(), "-> open() in menu: " + this.menuId + " opening as TopView");
      this.openAsTopView();
    }

    // These flags are set only after the open call returns, so the open behavior runs while open
    // still holds its old value.
    this.open = true;
    this.visibleAsParent = false;

    KeyEventRouter.getInstance().setDispatchSuspended(false);
    DebugLog.getInstance().log(0, new Exception(), "-> open() in menu: " + this.menuId + " finished");
  }




  /**
   * Sets popViewMode, which hide() and both page-change methods read later. It uses the original
   * menu rectangle and calls reopenMenu on the pop-open behavior. It also starts the pop-up
   * timeout, which the top-view path does not do.
   */
  protected void openAsPopView() {
    DebugLog.getInstance().log(0, new Exception(), "-> openAsPopView() in menu: " + this.menuId + " started");
    this.popViewMode = true;

    setBounds(this.menuDefinition.getMenuRectOriginal(this.menuId));

    if(this.popViewOpener!=null) {
      this.popViewOpener.reopenMenu(this);
    } else {
      this.menuDefinition.getPopOpenBehavior(getLabel()).reopenMenu(this);
    }
    BlurayMenuManager.getInstance().startPopUpTimeout();
    DebugLog.getInstance().log(0, new Exception(), "-> openAsPopView() in menu: " + this.menuId + " finished");
  }


  /**
   * Clears popViewMode, uses the configured rectangle rather than the original one, and runs
   * openMenu on the open behavior.
   */
  protected void openAsTopView() {
    DebugLog.getInstance().log(0, new Exception(), "-> openAsTopView() in menu: " + this.menuId + " started");
   this.popViewMode = false;

   setBounds(this.menuDefinition.getMenuRect(this.menuId));     // bounds des menus setzen

   if(this.topViewOpener!=null) {                 //  startAnimation fromTopView
     this.topViewOpener.openMenu(this);
   } else {
     this.menuDefinition.getOpenBehavior(getLabel()).openMenu(this);
   }

   DebugLog.getInstance().log(0, new Exception(), "-> openAsTopView() in menu: " + this.menuId + " finished");
  }
/*
 *
 *  Aktiviert den gemerkten Button oder, falls keiner gemerkt ist,
 *  den Standard-Button der sichtbaren Seite.
 *
 */

  public void lockInput() {
    DebugLog.getInstance().log(0, new Exception(), "-> activateNavigation() started");


     // The visible page is searched on every call, even when a button is already remembered.
     MenuPage page = getVisibleButtonPage();
     if(this.focusedButton==null) {
       this.focusedButton = page.getDefaultToSelectBtnOfPage();
     }

     // Dispatch is resumed before the button is activated, so the activation happens with key
     // routing enabled.
     KeyEventRouter.getInstance().setDispatchSuspended(false);
     this.focusedButton.activate();
     // Clearing the field makes the next lockInput() or getFocusedButton() choose a default again.
     this.focusedButton = null;

    DebugLog.getInstance().log(0, new Exception(), "-> activateNavigation() finished");
  }








  /**
   * Both branches set visibleAsParent and then call applyActive(visible, true); they differ only
   * in the redraw. A pop-view parent gets the close redraw and a top-view parent the open redraw,
   * both from a new NormalStandardBehavior.
   */
  public void setSubMenuFocus(boolean visible) {
    if(isOnOtherChannel()) {
      DebugLog.getInstance().log(0, new Exception(), "-> refreshViewAsParentmenuToOpenSubmenu() in menu: " + this.menuId + " as PopView"
          + " - - is VisibleAsParentMenu: " + visible);
      this.setVisibleAsParent(true);
      new NormalStandardBehavior().applyCloseMenuRedraw(this);
      this.applyActive(visible, true);
    }else {
      DebugLog.getInstance().log(0, new Exception(), "-> refreshViewAsParentmenuToOpenSubmenu() in menu: " + this.menuId + " as TopView"
          + " - - is VisibleAsParentMenu: " + visible);
      this.setVisibleAsParent(true);
      new NormalStandardBehavior().applyOpenMenuRedraw(this);
      this.applyActive(visible, true);
    }
  }





  /**
   * Always clears visibleAsParent and submenuOpen. The redraw and the reactivation of the current
   * handler happen only when submenuOpen was already false, so a call made while a submenu is
   * marked open only resets the flag. The handler must not be null on the redraw path.
   */
  public void refocusAfterSubmenuClose() {
    if(isOnOtherChannel()) {
      DebugLog.getInstance().log(0, new Exception(), "-> reRequestFocusFromSubmenuClose() in menu: " + this.menuId + " as PopView");
      this.setVisibleAsParent(false);
      if(!this.submenuOpen) {
        new NormalStandardBehavior().applyCloseMenuRedraw(this);
        getHandler().activate();
      }
      this.submenuOpen = false;
    }else {
      DebugLog.getInstance().log(0, new Exception(), "-> reRequestFocusFromSubmenuClose() in menu: " + this.menuId + " as TopView");
      this.setVisibleAsParent(false);

      if(!this.submenuOpen) {
        new NormalStandardBehavior().applyOpenMenuRedraw(this);
        getHandler().activate();
      }
      this.submenuOpen = false;
    }
  }






  /**
   * Runs at most once until the inherited focused flag is cleared elsewhere: the flag is set
   * before the handler check, so a menu without a handler still counts as focused. When active, it
   * flushes the whole menu bounds and then reactivates the child whose label matches the handler.
   */
  public void highlight() {
    DebugLog.getInstance().log(0, new Exception(), "-> focusGained() started");

    if (this.focused) {
      return;
    }
    this.focused = true;

    if (isActive()) {
      if (getHandler() == null) {
        return;
      }
      SceneRenderer.getInstance().flushRegion(getBounds());
      // The widget is looked up by the handler's label rather than used directly, so only one of
      // the three button classes is activated.
      Widget widget = this.findChild(this.handler.getLabel());
      if (widget instanceof GraphicButton) {
        ((GraphicButton) widget).activate();
      } else if (widget instanceof GraphicToggleButton) {
        ((GraphicToggleButton) widget).activate();
      } else if (widget instanceof TwoGraphicsToggleButton) {
        ((TwoGraphicsToggleButton) widget).activate();
      }
    }
    DebugLog.getInstance().log(0, new Exception(), "-> focusGained() finished");
  }






  /**
   * Chooses the close path from popViewMode as it was set by the last show(), then marks the menu
   * closed.
   */
  public void hide() {
    DebugLog.getInstance().log(0, new Exception(), "-> close() in menu: " + this.menuId + " started");

    if(this.popViewMode) {
      this.closeFromPopView();
    } else {
      this.closeFromTopView();
    }

    this.open = false;
    DebugLog.getInstance().log(0, new Exception(), "-> close() in menu: " + this.menuId + " finished");
  }




  /**
   * When a submenu is marked open, only the select behavior's onPageLeave runs (or
   * submenuPopCloser), the menu is not hidden, and the flag is cleared. Otherwise the pop-close
   * behavior hides the menu.
   */
  protected void closeFromPopView() {
    DebugLog.getInstance().log(0, new Exception(), "-> closeFromPopView() in menu: " + this.menuId + " started");

    if (this.submenuOpen) {
      if(this.submenuPopCloser!=null) {
        this.submenuPopCloser.onPageLeave(this);
      }else {
        this.menuDefinition.getSelectBehavior(getLabel()).onPageLeave(this);
      }
      this.submenuOpen = false;
    }else {


      if(this.popViewCloser!=null) {
        this.popViewCloser.hideMenu(this);
      }else {
        this.menuDefinition.getPopCloseBehavior(getLabel()).hideMenu(this);
      }


    }
    DebugLog.getInstance().log(0, new Exception(), "-> closeFromPopView() in menu: " + this.menuId + " finished");
  }








  /**
   * When a submenu is marked open, only the highlight behavior's onPageEnter runs (or
   * submenuTopCloser) and the flag is cleared. Otherwise the close behavior closes the menu.
   */
  protected void closeFromTopView() {
    DebugLog.getInstance().log(0, new Exception(), "-> closeFromTopView() in menu: " + this.menuId + " started");



    if (this.submenuOpen) {
      if(this.submenuTopCloser!=null) {
        this.submenuTopCloser.onPageEnter(this);
      }else {
        this.menuDefinition.getHighlightBehavior(getLabel()).onPageEnter(this);
      }
      this.submenuOpen = false;

    }else {

      if(this.topViewCloser!=null) {
        this.topViewCloser.closeMenu(this);
      }else {
        this.menuDefinition.getCloseBehavior(getLabel()).closeMenu(this);
      }

      }
    DebugLog.getInstance().log(0, new Exception(), "-> closeFromTopView() in menu: " + this.menuId + " finished");
  }//closeFromTopView()






  /**
   * Chooses the transition from popViewMode, so a page change matches the way the menu was last
   * opened.
   */
  public void pageChangeNext(MenuPage originPage, MenuPage destinationPage) {
    DebugLog.getInstance().log(0, new Exception(), "-> changeToNextPage() in menu: " + this.menuId + " started");

    if (this.popViewMode) {
      changeToNextPageInPopView(originPage, destinationPage);
    } else {
      changeToNextPageInTopView(originPage, destinationPage);
    }

    DebugLog.getInstance().log(0, new Exception(), "-> changeToNextPage() in menu: " + this.menuId + " finished");
  }



  protected void changeToNextPageInTopView(MenuPage originPage, MenuPage destinationPage) {
      DebugLog.getInstance().log(0, new Exception(), "-> changeToNextPageInTopView() in menu: " + this.menuId + " for originPage: " + originPage.getLabel()
          + " and destinationPage: " + destinationPage.getLabel() + " started");


      // In the top view, both pages are given their configured page rectangles before the
      // transition.
      originPage.setBounds(PlaybackConfig.pageRegistry.getPageRect(originPage.getLabel()));
      destinationPage.setBounds(PlaybackConfig.pageRegistry.getPageRect(destinationPage.getLabel()));

      if(this.topViewNextPage!=null) {
        topViewNextPage.changePage(originPage, destinationPage);
      } else {
        // The fallback is looked up by menuId, while the open and close fallbacks use getLabel().
        this.menuDefinition.getLeftBehavior(menuId).changePage(originPage, destinationPage);
      }
      DebugLog.getInstance().log(0, new Exception(), "-> changeToNextPageInTopView() in menu: " + this.menuId + " for originPage: " + originPage.getLabel()
          + " and destinationPage: " + destinationPage.getLabel() + " finished");

  }






  protected void changeToNextPageInPopView(MenuPage originPage, MenuPage destinationPage) {
    DebugLog.getInstance().log(0, new Exception(), "-> changeToNextPageInPopView() in menu: " + this.menuId + " for originPage: " + originPage.getLabel()
        + " and destinationPage: " + destinationPage.getLabel() + " started");


    // In the pop view, both pages are given their full rectangles instead of their page
    // rectangles.
    originPage.setBounds(PlaybackConfig.pageRegistry.getFullRect(originPage.getLabel()));
    destinationPage.setBounds(PlaybackConfig.pageRegistry.getFullRect(destinationPage.getLabel()));


    if(this.popViewNextPage!=null) {
      this.popViewNextPage.enterPage(originPage, destinationPage);
    } else {
      // The next-page transition in the pop view uses the right behavior's enterPage.
      this.menuDefinition.getRightBehavior(menuId).enterPage(originPage, destinationPage);
    }
    DebugLog.getInstance().log(0, new Exception(), "-> changeToNextPageInPopView() in menu: " + this.menuId + " for originPage: " + originPage.getLabel()
        + " and destinationPage: " + destinationPage.getLabel() + " finished");

  }




  /**
   * Same dispatch as pageChangeNext() for the opposite direction.
   */
  public void pageChangePrevious(MenuPage originPage, MenuPage destinationPage) {
    DebugLog.getInstance().log(0, new Exception(), "-> changeToPreviousPage() in menu: " + this.menuId + " started");


    if (this.popViewMode) {
      changeToPreviousPageInPopView(originPage, destinationPage);
    } else {
      changeToPreviousPageInTopView(originPage, destinationPage);
    }

    DebugLog.getInstance().log(0, new Exception(), "-> changeToPreviousPage() in menu: " + this.menuId + " finished");
  }




  protected void changeToPreviousPageInTopView(MenuPage originPage, MenuPage destinationPage) {
    DebugLog.getInstance().log(0, new Exception(), "-> changeToPreviousPage() in menu: " + this.menuId + " for originPage: " + originPage.getLabel()
        + " and destinationPage: " + destinationPage.getLabel() + " started");

    // Same page-rectangle setup as the top-view next-page path.
    originPage.setBounds(PlaybackConfig.pageRegistry.getPageRect(originPage.getLabel()));
    destinationPage.setBounds(PlaybackConfig.pageRegistry.getPageRect(destinationPage.getLabel()));


    if(this.topViewPrevPage!=null) {
      this.topViewPrevPage.leavePage(originPage, destinationPage);
    } else {
      // The previous-page transition in the top view uses the up behavior's leavePage.
      this.menuDefinition.getUpBehavior(menuId).leavePage(originPage, destinationPage);
    }
    DebugLog.getInstance().log(0, new Exception(), "-> changeToPreviousPage() in menu: " + this.menuId + " for originPage: " + originPage.getLabel()
        + " and destinationPage: " + destinationPage.getLabel() + " finished");
  }







  protected void changeToPreviousPageInPopView(MenuPage originPage, MenuPage destinationPage) {
    DebugLog.getInstance().log(0, new Exception(), "-> changeToPreviousPageInPopView() in menu: " + this.menuId + " for originPage: " + originPage.getLabel()
        + " and destinationPage: " + destinationPage.getLabel() + " started");


    // Full rectangles again, as for every pop-view page change.
    originPage.setBounds(PlaybackConfig.pageRegistry.getFullRect(originPage.getLabel()));
    destinationPage.setBounds(PlaybackConfig.pageRegistry.getFullRect(destinationPage.getLabel()));

    if(this.popViewPrevPage!=null) {
      this.popViewPrevPage.exitPage(originPage, destinationPage);
    } else {
      // The previous-page transition in the pop view uses the down behavior's exitPage.
      this.menuDefinition.getDownBehavior(menuId).exitPage(originPage, destinationPage);
    }

    DebugLog.getInstance().log(0, new Exception(), "-> changeToPreviousPageInPopView() in menu: " + this.menuId + " for originPage: " + originPage.getLabel()
        + " and destinationPage: " + destinationPage.getLabel() + " finished");
  }

/*
 *
 * Generalisiertes Zurücksetzen der Actioned-Stati auf alles sichtbaren Buttons
 * der aktuellen Seite
 *
 *
 */


  public void refreshActionedStates(boolean refresh) {
    DebugLog.getInstance().log(0, new Exception(), "-> refreshActionedSatesAudSubBtns() started");

    // The visible page gets the view mode and the parent flag, then is made visible with the given
    // refresh flag. Each getVisibleButtonPage() call searches the pages again.
    this.getVisibleButtonPage().setPageElementVisibility(this, this.popViewMode, this.visibleAsParent);
    this.getVisibleButtonPage().setVisible(true, refresh);

    DebugLog.getInstance().log(0, new Exception(), "-> refreshActionedSatesAudSubBtns() finished");
  }



  /**
   * Item names with no matching child, or whose child is none of the three button classes, are
   * skipped, because instanceof is false for null and for other types.
   */
  public void resetButtonStates() {
    List btnNames = this.menuDefinition.getAllPageItems(this.getLabel());

    for(int i=0;i<btnNames.size();i++) {
      Widget btn = this.findChild((String)btnNames.get(i));
      // Plain buttons go to state 1, and both toggle classes are switched off.
      if(btn instanceof GraphicButton) {
        ((GraphicButton) btn).setState(1);
      } else  if(btn instanceof GraphicToggleButton) {
        ((GraphicToggleButton) btn).setToggled(false);
      } else  if(btn instanceof TwoGraphicsToggleButton) {
        ((TwoGraphicsToggleButton) btn).setToggled(false);
      }
    }
  }



  public void redrawView() {
    DebugLog.getInstance().log(0, new Exception(), "-> redrawViewWithCurrentMenuBounds() -> CurrentMenuBounds: " + getBounds());
    // Flushes exactly the current bounds, which differ between the pop view and the top view.
    SceneRenderer.getInstance().flushRegion(getBounds());
  }






  /*
   * Reagiert nur auf ENTER-Events, solange diese Instanz aktiv ist.
   */

  public void handleUserEvent(UserEvent event) {
    DebugLog.getInstance().log(0, new Exception(), "-> onButtonDown() started");
    // Compares the UserEvent code with the AWT VK_ENTER constant.
    if (event.getCode() == KeyEvent.VK_ENTER && isActive()) {

      VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
      // The timeout is started only when a player exists and its video id is not active in
      // PlaybackConfig.list.
      if(player!=null && !PlaybackConfig.list.isActive(player.getVideoId())) {
        BlurayMenuManager.getInstance().startPopUpTimeout();                                                   // setzt das Timeout zurück
      }
      Activatable focusOwner = getHandler();
      // A handler that is not a Toggleable, including null, receives nothing.
      if (focusOwner instanceof Toggleable) {
        DebugLog.getInstance().log(0, new Exception(), " -> onButtonDown() focusOwner.getId(): " + focusOwner.getLabel());
        ((Toggleable) focusOwner).handleUserEvent(event);
      }
    }
    event.getCode();
    DebugLog.getInstance().log(0, new Exception(), "-> onButtonDown() finished");
  }


  public void onUp(UserEvent event) {
    DebugLog.getInstance().log(0, new Exception(), "-> onKeyUp() started");

    // Same pattern as ENTER but without a key-code check: while the menu is active it calls
    // startPopUpTimeout under the same player condition, then forwards to the handler's onUp.
    if(isActive()) {

      VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
      if(player!=null && !PlaybackConfig.list.isActive(player.getVideoId())) {
        BlurayMenuManager.getInstance().startPopUpTimeout();                                                   // setzt das Timeout zurück
      }
      Activatable focusOwner = getHandler();
      if(focusOwner instanceof Toggleable) {
        DebugLog.getInstance().log(0, new Exception(), " -> onKeyUp() focusOwner.getId(): " + focusOwner.getLabel());
        ((Toggleable)focusOwner).onUp(event);
      }
    }
    DebugLog.getInstance().log(0, new Exception(), "-> onKeyUp() finished");

  }


  public void onDown(UserEvent event) {
    DebugLog.getInstance().log(0, new Exception(), "-> onKeyDown() started");

    // As in onUp(), but the event goes to the Toggleable handler's onDown.
    if(isActive()) {
      VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
      if(player!=null && !PlaybackConfig.list.isActive(player.getVideoId())) {
        BlurayMenuManager.getInstance().startPopUpTimeout();                                                   // setzt das Timeout zurück
      }
      Activatable focusOwner = getHandler();
      if(focusOwner instanceof Toggleable) {
        DebugLog.getInstance().log(0, new Exception(), " -> onKeyDown() focusOwner.getId(): " + focusOwner.getLabel());
        ((Toggleable)focusOwner).onDown(event);
      }

    }
    DebugLog.getInstance().log(0, new Exception(), "-> onKeyDown() finished");
  }


  public void onLeft(UserEvent event) {
    DebugLog.getInstance().log(0, new Exception(), "-> onKeyLeft() started");

    // As in onUp(), but the event goes to the Toggleable handler's onLeft.
    if(isActive()) {
      VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
      if(player!=null && !PlaybackConfig.list.isActive(player.getVideoId())) {
        BlurayMenuManager.getInstance().startPopUpTimeout();                                                   // setzt das Timeout zurück
      }
      Activatable focusOwner = getHandler();
      if(focusOwner instanceof Toggleable) {
        DebugLog.getInstance().log(0, new Exception(), " -> onKeyLeft() focusOwner.getId(): " + focusOwner.getLabel());
        ((Toggleable)focusOwner).onLeft(event);
      }
    }
    DebugLog.getInstance().log(0, new Exception(), "-> onKeyLeft() finished");
  }


  public void onRight(UserEvent event) {
    DebugLog.getInstance().log(0, new Exception(), "-> onKeyRight() started");

    // As in onUp(), but the event goes to the Toggleable handler's onRight.
    if(isActive()) {
      VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
      if(player!=null && !PlaybackConfig.list.isActive(player.getVideoId())) {
        BlurayMenuManager.getInstance().startPopUpTimeout();                                                   // setzt das Timeout zurück
      }
      Activatable focusOwner = getHandler();
      if(focusOwner instanceof Toggleable) {
        DebugLog.getInstance().log(0, new Exception(), " -> onKeyRight() focusOwner.getId(): " + focusOwner.getLabel());
        ((Toggleable)focusOwner).onRight(event);
      }
    }
    DebugLog.getInstance().log(0, new Exception(), "-> onKeyRight() finished");
  }


}//class
