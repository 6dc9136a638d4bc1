/*
 * Runs the tablet home screen. A left menu, shown as an inline list and as a drawer that share one
 * adapter, picks a home section; openHomeType builds that section's fragments and hands them to
 * the panel methods, which place them in one of three frames. In landscape, the my-lists and
 * music-styles sections put a list and its detail side by side in the second frame, and other
 * sections use the first frame. In portrait everything goes into the third frame, a detail stacks
 * over its list, and the drawer menu replaces the inline menu. primaryFragment, secondaryFragment
 * and detailShown are state shared by the show methods, onBackPressed, onConfigurationChanged and
 * the options menu, while each section change also tracks an analytics screen and refreshes the
 * app index entry.
 */
package com.fennenex.cifraclub.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Genre;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.SongList;
import com.fennenex.cifraclub.R;
import com.fennenex.utillibrary.IO.NetworkConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppIndexer;
import unnamed.Analytics;
import unnamed.HomeItem;
import unnamed.HomeItem.HomeType;
import unnamed.TabletController;
import unnamed.MusicStyleDetailFragment;
import unnamed.MusicStylesFragment;
import unnamed.HomeFragment;
import unnamed.ContentFragment;
import unnamed.SongListDetailFragment;
import unnamed.MyListsFragment;
import unnamed.TopArtistsFragment;
import unnamed.TopCifrasFragment;
import unnamed.VideoLessonsFragment;
import unnamed.MenuAdapter;
import unnamed.Navigator;
import unnamed.PremiumChecker;
import unnamed.FragmentManager;

public class TabletHomeActivity
        extends BaseActivity
        implements TabletController.PanelCallback
{
    private Toolbar toolbar;
    /**
     * Drives the drawer indicator on the toolbar; it is disabled while a detail is shown, so the
     * home button acts as back instead of toggling the drawer.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Holds the left menu drawer, which is unlocked only in portrait, and a right drawer that
     * stays locked closed except while the filter action has it open.
     */
    DrawerLayout drawerLayout;
    /**
     * Drawer copy of the menu, made visible only in the third-frame (portrait) layout.
     */
    private ListView leftDrawerList;
    /**
     * Inline copy of the menu, visible in the first- and second-frame layouts.
     */
    private ListView leftMenuList;
    /**
     * Shared by both menu lists, so a selection set through it shows in whichever list is visible.
     */
    MenuAdapter menuAdapter;
    /**
     * Filled by buildMenuItems and read by openHomeType to mark the selected menu entry; a type
     * that was not added to the menu has no entry.
     */
    private HashMap<HomeType, HomeItem> itemsByType;

    /**
     * Fragment in the main slot; the show methods detach the previous one before replacing it.
     */
    Fragment primaryFragment;
    /**
     * Detail fragment beside or stacked over the primary one; null when there is no detail.
     */
    private Fragment secondaryFragment;
    /**
     * Holds the landscape flag that decides the layout and binds list fragments to their detail
     * panes; panel calls go through its callback.
     */
    private TabletController controller;
    /**
     * frame_01 is the single landscape panel, frame_02 has two slots for list and detail, frame_03
     * is the portrait panel.
     */
    private ViewGroup firstFrame, secondFrame, thirdFrame;

    /**
     * Current section; stays null only until the first openHomeType call in onCreate.
     */
    HomeType homeType;
    /**
     * True while a detail is stacked over its list in one frame; it steers back, the home button
     * and the options menu.
     */
    private boolean detailShown;

    /**
     * Kept even when not added to the menu, so onResume can find and remove this exact instance.
     */
    private HomeItem sponsorItem;

    private AppIndexer appIndexer;
    /**
     * Set after the first successful index update and guards the calls in onStop.
     */
    private boolean appIndexReady;
    /**
     * A non-null appIndexUri means an index view is active and must be ended before the next
     * section starts one.
     */
    static Uri appIndexUri, webUri;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Lets the device orientation decide, so both the landscape and portrait panel layouts can
        // occur.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        setContentView(R.layout.activity_tablethome);

        // pega o parâmetro opcional de home
        try
        {
            // The extra must hold a HomeType constant name; missing extras, a missing key or an
            // unknown name all throw and are caught, leaving homeType null so a default section is
            // picked at the end of onCreate.
            homeType = HomeType.valueOf(getIntent().getExtras().getString("homeType"));
        }
        catch (ClassCastException e) { }
        catch (Exception e)
        {
            new StringBuilder("Erro no parametro ").append(e.getMessage());
        }

        // create app indexer
        appIndexer = new AppIndexer(this);

        // setup toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The right drawer cannot be swiped open; the filter action opens it from code, which the
        // locked-closed mode still allows.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.menu_open, R.string.menu_close);
        drawerLayout.a(drawerToggle);
        drawerLayout.a(new DrawerLayout.DrawerListener()
        {
            @Override public final void onDrawerSlide(View drawerView, float slideOffset) { /*empty*/ }

            @Override
            public final void onDrawerOpened(View drawerView)
            {
                // Once the filter drawer is open, unlocking lets the user swipe it shut.
                if (drawerView.getTag().equals("right_menu"))
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
            }

            @Override
            public final void onDrawerClosed(View drawerView)
            {
                if (drawerView.getTag().equals("right_menu"))
                {
                    // Relocks the filter drawer so it again opens only from the filter action.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
                    // A video lessons list in the primary slot is refreshed each time the filter
                    // drawer closes.
                    if (primaryFragment != null && primaryFragment instanceof VideoLessonsFragment)
                        ((VideoLessonsFragment) primaryFragment).refresh();
                }
            }

            @Override public final void onDrawerStateChanged(int newState) { /*empty*/ }
        });

        drawerToggle.syncState();

        // menu inicial
        leftMenuList = (ListView) findViewById(R.id.left_menu);
        // buildMenuItems also fills itemsByType and sponsorItem, so it must run before
        // openHomeType uses them.
        menuAdapter = new MenuAdapter(this, buildMenuItems());
        leftMenuList.setAdapter(menuAdapter);
        leftMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the adapter's current items, so it stays correct after onResume
                // removes the sponsor entry.
                HomeType menuType = menuAdapter.getHomeItem(position).type;

                // Tuner and metronome open other apps, the sponsor entry navigates to its own
                // screen, and any other type opens a section only when it differs from the current
                // one, so tapping the current section does not rebuild its fragments.
                if (menuType == HomeType.TUNER || menuType == HomeType.METRONOME) {
                    switch (menuType) {
                        case TUNER:
                            String tunerPackage = getResources().getString(R.string.package_tuner);
                            String proPackage = getResources().getString(R.string.package_tuner_adfree);
                            // The ad-free tuner is preferred whenever it has a launch intent;
                            // otherwise the regular tuner is opened, which falls back to its store
                            // page if it is not installed either.
                            boolean propIsInstalled =
                                    TabletHomeActivity.this.getPackageManager().getLaunchIntentForPackage(proPackage) != null;
                            if (propIsInstalled)
                                openExternalApp(proPackage);
                            else
                                openExternalApp(tunerPackage);
                            break;

                        case METRONOME:
                            String metronomePackage = getResources().getString(R.string.package_metronome);
                            openExternalApp(metronomePackage);
                            break;
                    }
                } else if (menuType == HomeType.PATROCINE) {
                    Navigator nav = new Navigator(TabletHomeActivity.this, null, Navigator.NavTarget.SPONSOR);
                    nav.navigate();

                } else if (homeType == null || !homeType.equals(menuType)) {
                    openHomeType(menuType);
                }
            }
        });
        leftDrawerList = (ListView) findViewById(R.id.left_drawer);
        leftDrawerList.setTag("left_menu");
        leftDrawerList.setAdapter(menuAdapter);
        leftDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same handling as the inline menu; the drawer list is the one visible in
                // portrait.
                HomeType menuType = menuAdapter.getHomeItem(position).type;

                if (menuType == HomeType.TUNER || menuType == HomeType.METRONOME) {
                    switch (menuType) {
                        case TUNER:
                            String tunerPackage = getResources().getString(R.string.package_tuner);
                            String proPackage = getResources().getString(R.string.package_tuner_adfree);
                            boolean propIsInstalled = TabletHomeActivity.this.getPackageManager().getLaunchIntentForPackage(proPackage) != null;
                            if (propIsInstalled)
                                openExternalApp(proPackage);
                            else
                                openExternalApp(tunerPackage);
                            break;

                        case METRONOME:
                            String metronomePackage = getResources().getString(R.string.package_metronome);
                            openExternalApp(metronomePackage);
                            break;
                    }
                } else if (menuType == HomeType.PATROCINE) {
                    Navigator nav = new Navigator(TabletHomeActivity.this, null, Navigator.NavTarget.SPONSOR);
                    nav.navigate();

                } else if (homeType == null || !homeType.equals(menuType)) {
                    openHomeType(menuType);
                }
                drawerLayout.a(false);
            }
        });

        // lock/unlock the drawer
        applyDrawerLock(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        // setup panels
        firstFrame = (ViewGroup) findViewById(R.id.frame_01);
        secondFrame = (ViewGroup) findViewById(R.id.frame_02);
        thirdFrame = (ViewGroup) findViewById(R.id.frame_03);
        controller = new TabletController(this, this);
        // Must be set before openHomeType, which picks the single- or dual-pane fragments from
        // this flag.
        controller.landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // open home by default
        if (homeType == null)
            homeType = NetworkConnection.isInternetAvailable(this) ? HomeType.HOME : HomeType.MY_LISTS;
        openHomeType(homeType);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Called again after every supportInvalidateOptionsMenu, so clearing first keeps items
        // from piling up across rebuilds.
        menu.clear();
        MenuInflater inflater = getMenuInflater();

        // create action bar menu dynamically based on the selected menu item
        if (homeType != null)
        {
            switch (homeType)
            {
                case MY_LISTS:

                    // use the list menu instead when the user is in the detail view
                    if (detailShown)
                    {
                        inflater.inflate(R.menu.list_detail, menu);

                        // only show the add song item if it's not the latest songs list
                        SongList songList = ((SongListDetailFragment) secondaryFragment).songList;
                        // The add song item is hidden when there is no list and for the most
                        // recent songs list.
                        boolean isSongListWithId = songList != null && !songList.isMostRecentList();
                        MenuItem menuItem = menu.findItem(R.id.addSong);
                        menuItem.setVisible(isSongListWithId);
                    }

                    // use default my lists menu instead
                    else
                        inflater.inflate(R.menu.lists, menu);
                    break;

                case VIDEOLESSONS:

                    // videolessons menu
                    inflater.inflate(R.menu.videolessons, menu);
                    break;

                default:
                    inflater.inflate(R.menu.home, menu);
                    break;
            }
        }

        // default menu
        else
            inflater.inflate(R.menu.home, menu);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        drawerLayout.a(false);

        // toggle drawer
        if (!controller.landscape && drawerToggle.onOptionsItemSelected(item))
            return true;

        switch (item.getItemId())
        {
            // return to list from detail
            case android.R.id.home:
                // Outside detail mode the home button does nothing here.
                if (detailShown)
                    onBackPressed();
                break;

            case R.id.search:
                startActivity(new Intent(TabletHomeActivity.this, SearchActivity.class));
                break;

            // add a song to a list
            case R.id.addSong:
                if (secondaryFragment != null && secondaryFragment instanceof SongListDetailFragment)
                {
                    SongListDetailFragment detailFragment = (SongListDetailFragment) secondaryFragment;
                    // The song list detail decides through canAddSongs whether adding is allowed;
                    // if not, the tap is ignored.
                    if (detailFragment.canAddSongs())
                    {
                        Intent intent = new Intent(this, ListSearchSongsToAddActivity.class);
                        intent.putExtra("songList", ((SongListDetailFragment) secondaryFragment).songList);
                        startActivity(intent);
                    }
                }
                break;

            // clear the list
            case R.id.clearList:
                if (secondaryFragment != null && secondaryFragment instanceof SongListDetailFragment)
                    ((SongListDetailFragment) secondaryFragment).clearList();
                break;

            case R.id.add:
                if (primaryFragment != null && primaryFragment instanceof MyListsFragment)
                {
                    MyListsFragment listsFragment = (MyListsFragment) primaryFragment;
                    // Only acts while the lists are in edit mode, switching it off; otherwise the
                    // tap does nothing here.
                    if (listsFragment.editMode) // leave edit mode
                        listsFragment.toggleEditMode();
                }
                break;

            case R.id.filter:
                // Toggles the filter drawer, which is otherwise locked closed.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                else
                    drawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private List<HomeItem> buildMenuItems()
    {
        Resources resources = getResources();
        List<HomeItem> menuItems = new ArrayList<>();

        // The order here is the menu order; click positions map to these items through the
        // adapter.
        menuItems.add(new HomeItem(HomeType.HOME, resources));
        menuItems.add(new HomeItem(HomeType.MY_LISTS, resources));
        menuItems.add(new HomeItem(HomeType.TOP_CIFRAS, resources));
        menuItems.add(new HomeItem(HomeType.TOP_ARTISTS, resources));
        menuItems.add(new HomeItem(HomeType.MUSIC_STYLES, resources));
        menuItems.add(new HomeItem(HomeType.VIDEOLESSONS, resources));
        menuItems.add(new HomeItem(HomeType.TUNER, resources));
        menuItems.add(new HomeItem(HomeType.METRONOME, resources));

        // Show sponsor message only if not premium.
        // onResume() removes the item later if the user has become premium.
        sponsorItem = new HomeItem(HomeType.PATROCINE, resources);
        if (!PremiumChecker.isPremium())
            menuItems.add(sponsorItem);

        // index menu items by type
        itemsByType = new HashMap<>();
        // One entry per type; all types added here are distinct.
        for (HomeItem item : menuItems)
            itemsByType.put(item.type, item);

        return menuItems;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // update screen layout
        super.onConfigurationChanged(newConfig);
        // The new orientation is stored before any panel call, since openHomeType and the
        // controller read it.
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        controller.landscape = landscape;
        applyDrawerLock(landscape);

        // rearrange the current fragments for the new orientation
        HomeType type = homeType;
        Fragment primary = primaryFragment;
        Fragment secondary = secondaryFragment;
        if (controller.landscape)
        {
            // Going to landscape, a list section needs a detail pane; if none exists one is built
            // from the current selection, e.g. a selected list yields its SongListDetailFragment,
            // and with nothing selected the detail is created with null arguments.
            if (type == HomeType.MY_LISTS)
            {
                if (secondary == null)
                {
                    MyListsFragment listsFragment = (MyListsFragment) primary;
                    secondary = SongListDetailFragment.newInstance(
                            listsFragment.selectedItem != null ? listsFragment.selectedItem.songList : null);
                }
                // The casts hold because openHomeType creates a MyListsFragment or
                // MusicStylesFragment as primary for these two sections.
                controller.bindListsDualPane((MyListsFragment) primary, (SongListDetailFragment) secondary);
            }
            else if (type == HomeType.MUSIC_STYLES)
            {
                if (secondary == null)
                {
                    MusicStylesFragment stylesFragment = (MusicStylesFragment) primary;
                    Genre genre;
                    if (stylesFragment.selectedItem != null)
                        genre = stylesFragment.selectedItem.genre;
                    else
                        genre = null;
                    secondary = MusicStyleDetailFragment.newInstance(
                            genre != null ? genre.getName() : null,
                            genre != null ? genre.getUrl() : null);
                }
                // Rebinding for dual pane lets the detail pane take later selections from the
                // list.
                controller.bindStylesDualPane((MusicStylesFragment) primary, (MusicStyleDetailFragment) secondary);
            }

            // Other sections get their primary in the single landscape frame, while list sections
            // get list and detail side by side in the two slots of the second frame.
            if (type != HomeType.MY_LISTS && type != HomeType.MUSIC_STYLES)
                controller.callback.showPanel(PanelSlot.PRIMARY, primary, null);
            else
                controller.callback.showPanel(PanelSlot.SECONDARY, primary, secondary);
        }
        else
        {
            // Going to portrait, list fragments are rebound for single pane, so a selection stacks
            // a detail over the list.
            if (type == HomeType.MY_LISTS)
                controller.bindListsSinglePane((MyListsFragment) primary);
            else if (type == HomeType.MUSIC_STYLES)
                controller.bindStylesSinglePane((MusicStylesFragment) primary);

            // An empty detail pane left over from landscape is dropped when nothing is selected.
            boolean noSelection = (type == HomeType.MY_LISTS && ((MyListsFragment) primary).selectedItem == null)
                    || (type == HomeType.MUSIC_STYLES && ((MusicStylesFragment) primary).selectedItem == null);
            // Example: MY_LISTS in landscape with nothing selected has an empty detail pane; after
            // rotating, it is detached so portrait shows the list alone instead of an empty detail
            // over it.
            if (secondary != null && noSelection)
            {
                detachFragment(secondary);
                secondary = null;
            }

            // In the third frame a surviving detail is attached after the list, stacking on top,
            // and detail mode is entered.
            controller.callback.showPanel(PanelSlot.TERTIARY, primary, secondary);
        }

        drawerToggle.onConfigurationChanged(newConfig);
    }

    private void applyDrawerLock(boolean landscape)
    {
        // Guard for calls made before the drawer layout is found.
        if (drawerLayout != null)
            drawerLayout.setDrawerLockMode(
                    landscape ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED,
                    Gravity.LEFT
            );
    }

    @Override
    public void onBackPressed()
    {
        // back from detail
        if (detailShown)
        {
            // The detail is detached and cleared before exitDetailMode, which updates the action
            // bar from the primary fragment.
            detachFragment(secondaryFragment);
            secondaryFragment = null;
            exitDetailMode();
        }

        // return to the "home"
        else if (homeType != null && homeType != HomeType.HOME)
            openHomeType(HomeType.HOME);

        // system back
        else
            super.onBackPressed();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator again after state restore, so it matches whether the drawer is open.
        drawerToggle.syncState();
    }

    private void openHomeType(HomeType type)
    {
        ContentFragment fragment = null;
        // Types missing from the menu, such as the sponsor entry for premium users, have no item
        // to select.
        menuAdapter.setSelected(itemsByType.get(type));
        homeType = type;

        // create the fragments for the current orientation
        if (!controller.landscape)
        {
            switch (type)
            {
                case HOME:
                    fragment = HomeFragment.newInstance(controller.context.getResources(), true, (BaseActivity) controller.context);
                    break;

                case TOP_CIFRAS:
                    fragment = TopCifrasFragment.newInstance(controller.context.getResources());
                    break;

                case TOP_ARTISTS:
                    fragment = TopArtistsFragment.newInstance(controller.context.getResources());
                    break;

                case VIDEOLESSONS:
                    fragment = VideoLessonsFragment.newInstance(controller.context.getResources());
                    break;

                case MY_LISTS:
                    fragment = MyListsFragment.newInstance(controller.context.getResources());
                    controller.bindListsSinglePane((MyListsFragment) fragment);
                    break;

                case MUSIC_STYLES:
                    fragment = MusicStylesFragment.newInstance(controller.context.getResources());
                    controller.bindStylesSinglePane((MusicStylesFragment) fragment);
                    break;

                // Types without a case, such as tuner or metronome, leave fragment null.
                default:
                    break;
            }

            if (controller.callback != null)
                controller.callback.showTertiary(fragment);
        }
        else
        {
            // Landscape puts content sections alone in the first frame and list sections with an
            // empty detail pane in the second.
            switch (type)
            {
                case HOME:
                case TOP_CIFRAS:
                case TOP_ARTISTS:
                case VIDEOLESSONS:
                    switch (type)
                    {
                        case HOME:
                            fragment = HomeFragment.newInstance(controller.context.getResources(), true, (BaseActivity) controller.context);
                            break;

                        case TOP_CIFRAS:
                            fragment = TopCifrasFragment.newInstance(controller.context.getResources());
                            break;

                        case TOP_ARTISTS:
                            fragment = TopArtistsFragment.newInstance(controller.context.getResources());
                            break;

                        case VIDEOLESSONS:
                            fragment = VideoLessonsFragment.newInstance(controller.context.getResources());
                            break;

                        default:
                            break;
                    }

                    if (controller.callback != null)
                        controller.callback.showPrimary(fragment);
                    break;

                case MY_LISTS:
                case MUSIC_STYLES:
                {
                    Fragment secondary;
                    switch (type)
                    {
                        case MY_LISTS:
                            fragment = MyListsFragment.newInstance(controller.context.getResources());
                            // Created empty; the dual-pane binding lets later list selections fill
                            // it.
                            secondary = SongListDetailFragment.newInstance();
                            controller.bindListsDualPane((MyListsFragment) fragment, (SongListDetailFragment) secondary);
                            break;

                        case MUSIC_STYLES:
                            fragment = MusicStylesFragment.newInstance(controller.context.getResources());
                            secondary = MusicStyleDetailFragment.newInstance();
                            controller.bindStylesDualPane((MusicStylesFragment) fragment, (MusicStyleDetailFragment) secondary);
                            break;

                        default:
                            secondary = null;
                            break;
                    }

                    if (controller.callback != null)
                        controller.callback.showPrimaryAndSecondary(fragment, secondary);
                    break;
                }

                default:
                    break;
            }
        }

        // Rebuilds the options menu for the new section.
        supportInvalidateOptionsMenu();

        // track analytics
        switch (type)
        {
            case MY_LISTS:
                Analytics.trackScreen(this, "TabletHome/Minhas_Listas");
                break;

            case VIDEOLESSONS:
                Analytics.trackScreen(this, "TabletHome/Videoaulas");
                break;

            case HOME:
                Analytics.trackScreen(this, "TabletHome/Home");
                break;

            case TOP_CIFRAS:
                Analytics.trackScreen(this, "TabletHome/Top_Cifras");
                break;

            case TOP_ARTISTS:
                Analytics.trackScreen(this, "TabletHome/Top_Artistas");
                break;

            case MUSIC_STYLES:
                Analytics.trackScreen(this, "TabletHome/Estilos_Musicais");
                break;
        }

        // Ends the previous section's index view before updateAppIndex starts the new one; a null
        // URI means no view was started.
        if (appIndexUri != null)
            appIndexer.endView();
        updateAppIndex();
    }

    // create primary panel
    @Override
    public final void showPrimary(Fragment fragment)
    {
        // attach primary
        if (primaryFragment != fragment)
        {
            detachFragment(primaryFragment);
            primaryFragment = fragment;
            getSupportFragmentManager()
                    .beginTransaction()
                    .a(R.id.frame_01, primaryFragment)
                    .d();
        }

        // detach secondary
        detachFragment(secondaryFragment);
        secondaryFragment = null;

        // set frame visibility
        setFrameVisibility(PanelSlot.PRIMARY);
    }

    // create primary and secondary panels
    @Override
    public final void showPrimaryAndSecondary(Fragment primary, Fragment secondary)
    {
        // Each slot is replaced only when its fragment changes; detail mode is not touched because
        // list and detail sit side by side.
        FragmentManager fragmentManager = getSupportFragmentManager();

        // primary
        if (primaryFragment != primary)
        {
            detachFragment(primaryFragment);
            primaryFragment = primary;
            fragmentManager.beginTransaction()
                    .a(R.id.frame_02_slot_01, primaryFragment)
                    .d();
        }

        // secondary
        if (secondaryFragment != secondary)
        {
            detachFragment(secondaryFragment);
            secondaryFragment = secondary;
            fragmentManager.beginTransaction()
                    .a(R.id.frame_02_slot_02, secondaryFragment)
                    .d();
        }

        setFrameVisibility(PanelSlot.SECONDARY);
    }

    // use third panel as primary
    @Override
    public final void showTertiary(Fragment fragment)
    {
        // attach primary
        if (primaryFragment != fragment)
        {
            detachFragment(primaryFragment);
            primaryFragment = fragment;
            getSupportFragmentManager()
                    .beginTransaction()
                    .a(R.id.frame_03, primaryFragment)
                    .d();
        }

        // detach secondary
        detachFragment(secondaryFragment);
        secondaryFragment = null;
        if (detailShown)
            exitDetailMode();

        // set frame visibility
        setFrameVisibility(PanelSlot.TERTIARY);
    }

    // use third panel as primary and secondary
    @Override
    public final void showTertiaryAndSecondary(Fragment primary, Fragment secondary)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // primary
        if (primaryFragment != primary)
        {
            detachFragment(primaryFragment);
            primaryFragment = primary;
            fragmentManager.beginTransaction()
                    .a(R.id.frame_03, primaryFragment)
                    .d();
        }

        // secondary
        if (secondaryFragment != secondary)
        {
            detachFragment(secondaryFragment);
            // Assigned before enterDetailMode, which reads secondaryFragment to update the action
            // bar.
            secondaryFragment = secondary;
            fragmentManager.beginTransaction()
                    .a(R.id.frame_03, secondaryFragment)
                    .d();
            // Detail mode is entered only when the detail changes, not when the same pair is shown
            // again.
            enterDetailMode();
        }

        setFrameVisibility(PanelSlot.TERTIARY);
    }

    // show panels based on the selected slot
    @Override
    public final void showPanel(int panelSlot, Fragment primary, Fragment secondary)
    {
        // Unlike the other show methods this reuses existing fragment views, moving them into the
        // slot's frames through attachFragment.
        switch (panelSlot)
        {
            case PanelSlot.PRIMARY:
                if (primary != null)
                    attachFragment(primary, R.id.frame_01);
                if (secondary != null)
                {
                    attachFragment(secondary, R.id.frame_01);
                    enterDetailMode();
                }
                break;

            case PanelSlot.SECONDARY:
                if (primary != null)
                    attachFragment(primary, R.id.frame_02_slot_01);
                if (secondary != null)
                    attachFragment(secondary, R.id.frame_02_slot_02);
                // Side-by-side panes never stack, so detail mode is left.
                exitDetailMode();
                break;

            case PanelSlot.TERTIARY:
                if (primary != null)
                    attachFragment(primary, R.id.frame_03);
                if (secondary != null)
                {
                    attachFragment(secondary, R.id.frame_03);
                    enterDetailMode();
                }
                break;
        }

        // update primary and secondary references
        primaryFragment = primary;
        secondaryFragment = secondary;
        setFrameVisibility(panelSlot);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Registers the current section again, since onStop ended the index view.
        updateAppIndex();
    }

    @Override
    protected void onStop()
    {
        try
        {
            // Skipped until updateAppIndex has run with a path at least once.
            if (appIndexReady){
                appIndexer.endView();
                appIndexer.stop();
            }
        }
        catch (Exception e)
        {
            new StringBuilder("Error apindex: ").append(e.getMessage());
        }
        super.onStop();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // remove sponsor view if needed
        List<HomeItem> items = menuAdapter.items;

        // Drops the sponsor entry once the user has become premium; the contains check makes later
        // resumes skip this.
        if (items.contains(sponsorItem) && PremiumChecker.isPremium()) {
            items.remove(sponsorItem);
            menuAdapter.setItems(items);
        }
    }

    // set the panel visibility based on the specified layout
    private void setFrameVisibility(int panel)
    {
        // 0 means no slot
        if (panel == 0)
        {
            return;
        }

        // set frame visibility
        firstFrame.setVisibility(panel == PanelSlot.PRIMARY ? View.VISIBLE : View.GONE);
        secondFrame.setVisibility(panel == PanelSlot.SECONDARY ? View.VISIBLE : View.GONE);
        thirdFrame.setVisibility(panel == PanelSlot.TERTIARY ? View.VISIBLE : View.GONE);

        // set menu visibility
        leftMenuList.setVisibility(panel == PanelSlot.TERTIARY ? View.GONE : View.VISIBLE);
        leftDrawerList.setVisibility(panel == PanelSlot.TERTIARY ? View.VISIBLE : View.GONE);
    }

    // move the fragment's view into the frame, or add the fragment if it has no view yet
    private void attachFragment(Fragment fragment, int frameLayoutId)
    {
        // A fragment with a view is already added, so its view is moved into the new frame without
        // a transaction and keeps its state, e.g. a landscape list moving from the second frame's
        // first slot to frame_03.
        View view = fragment.getView();
        if (view != null)
        {
            // remove view from its parent
            ((ViewGroup) view.getParent()).removeView(view);

            // attach view to the specified frame
            ((ViewGroup) findViewById(frameLayoutId)).addView(view);
        }
        else
        {
            // add fragment to its parent
            getSupportFragmentManager()
                    .beginTransaction()
                    .a(frameLayoutId, fragment)
                    .d();
        }
    }

    // remove a fragment and its view from the activity
    private void detachFragment(Fragment fragment)
    {
        // A null fragment, such as an absent secondary, is ignored.
        if (fragment == null) return;

        // remove view from its parent
        try
        {
            // Throws when the fragment has no view or the view has no parent; that is caught so
            // the fragment removal below still runs.
            View view = fragment.getView();
            ((ViewGroup) view.getParent()).removeView(view);
        }
        catch (Exception e) { e.printStackTrace(); }

        // remove the fragment itself
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().a(fragment).d();
        fragmentManager.b();
    }

    private void enterDetailMode()
    {
        // Disabling the indicator makes the home press reach onOptionsItemSelected, which maps it
        // to back.
        detailShown = true;
        drawerToggle.setDrawerIndicatorEnabled(false);
        // The action bar follows the detail fragment while it is shown.
        controller.updateActionBar(getSupportActionBar(), secondaryFragment);
        supportInvalidateOptionsMenu();
    }

    private void exitDetailMode()
    {
        detailShown = false;
        drawerToggle.setDrawerIndicatorEnabled(true);
        // The action bar goes back to the primary fragment.
        controller.updateActionBar(getSupportActionBar(), primaryFragment);
        supportInvalidateOptionsMenu();
    }

    private void openExternalApp(String packageName)
    {
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);

        // A null launch intent means the package has no launchable activity here, so its store
        // details page is opened instead; analytics records which case happened.
        if (intent != null)
        {
            Analytics.trackExternalApp(this, packageName, true);
            // The other app starts in its own task rather than on top of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else
        {
            Analytics.trackExternalApp(this, packageName, false);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        }
    }

    private void updateAppIndex()
    {
        // No section means nothing to index.
        if (homeType == null) return;

        String path;
        switch (homeType)
        {
            case VIDEOLESSONS:
                path = "videos";
                break;

            case HOME:
                // HOME maps to the site root; sections without a case, such as MY_LISTS, get no
                // path and clear the URIs.
                path = "";
                break;

            case TOP_CIFRAS:
                path = "cifras";
                break;

            case TOP_ARTISTS:
                path = "top_artistas";
                break;

            case MUSIC_STYLES:
                path = "estilos";
                break;

            default:
                path = null;
        }

        if (path != null)
        {
            // The app and web URIs share the same path segment and pair this section with its web
            // page.
            appIndexUri = Uri.parse("android-app://org.example.songapp/http/songsite.example/" + path);
            webUri = Uri.parse("https://www.songsite.example/" + path);
            // The title is the section's menu title.
            String title = new HomeItem(homeType, getResources()).getTitle(getResources());
            appIndexer.update(appIndexUri, webUri, title);
            appIndexReady = true;
            String.format("Set appindex tablet home item: %s", path);
        }
        else
        {
            // Clearing the URIs keeps the next openHomeType from ending a view that was never
            // started.
            appIndexUri = null;
            webUri = null;
        }
    }

    /**
     * Int slot ids used by showPanel and setFrameVisibility; setFrameVisibility treats 0 as no
     * slot.
     */
    public static final class PanelSlot
    {
        public static final int PRIMARY = 1;
        public static final int SECONDARY = 2;
        public static final int TERTIARY = 3;
        private static final int[] SLOTS = new int[]{PRIMARY, SECONDARY, TERTIARY};

        public static int[] values()
        {
            // A copy is returned, so callers cannot change the shared array.
            return SLOTS.clone();
        }

        protected PanelSlot() {}
    }
}
