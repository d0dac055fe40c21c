/*
 * Base screen for the tour lists, built around a navigation drawer, a search field in the toolbar
 * and an account section whose items change with the login state. onCreate injects the
 * repositories and builds the toolbar, drawer, drawer toggle and the exit and logout confirmation
 * dialogs. onCreateOptionsMenu then adds the menu, search view and header toggle controls. Each
 * onResume reloads the current user from the user cache, and its callback drives
 * updateNavigationHeader, resetAccountMenu and updateNavigationMenu. The shared fields user,
 * isLoggedOut and accountMenuExpanded decide which drawer items are visible, and both the drawer
 * closing and the header toggle clicks rewrite them.
 */
package com.brivolin.app.activity.tours.list;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.brivolin.app.R;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.activity.authentication.register.SignUpActivity;
import com.brivolin.app.activity.compatible_machines_info.CompatibleMachinesInfoActivity;
import com.brivolin.app.activity.costs_and_functionalities.CostsAndFunctionalitiesActivity;
import com.brivolin.app.activity.faq.FaqActivity;
import com.brivolin.app.activity.google_street_view_cloud_area.StreetViewCloudActivity;
import com.brivolin.app.activity.import_viewmakes.ImportViewmakesActivity;
import com.brivolin.app.activity.settings.AccountSettingsActivity;
import com.brivolin.app.activity.settings.SettingsActivity;
import com.brivolin.app.activity.slides.tourmake.TourmakeSlidesActivity;
import com.brivolin.app.activity.slides.welcome.WelcomeSlidesActivity;
import com.brivolin.app.activity.tours.create.NewTourStepperActivity;
import com.brivolin.app.activity.video_tutorial.VideoTutorialListActivity;

import app.panorama.model5.User;
import app.panorama.data.RepositoryBundle;
import app.user.repo.UserRepository;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.core.InstanceIdRegistrar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

public class TourBaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, SearchView.OnQueryTextListener {

    /**
     * Which tours to list; in this class the only write resets it to ALL when the in-creation list
     * is opened from the drawer.
     */
    public enum TourFilter {
        ALL, PUBLISHED, UNPUBLISHED
    }

    /**
     * Filled, like userRepository, by AndroidInjection.inject in onCreate.
     */
    @Inject
    public RepositoryBundle        repositoryBundle;

    public TourFilter              tourFilter            = TourFilter.ALL;

    /**
     * Starts true, so until the first user load finishes the drawer shows the guest items; it
     * turns false only in updateNavigationHeader for a user whose id is not 0.
     */
    public boolean                 isLoggedOut           = true;

    /**
     * Null until loadCurrent first succeeds; the create-tour drawer item checks for this.
     */
    public User                    user;

    /**
     * Holds the last intent built by openActivity or the create-tour case and is overwritten on
     * each launch.
     */
    public Intent                  activityIntent;

    public Toolbar                 toolbar;

    public ActionBarDrawerToggle   drawerToggle;

    public DrawerLayout            drawerLayout;

    public NavigationView          navigationView;

    public SearchView              searchView;

    public ImageButton             toggleAccountButton;

    /**
     * When true, back with the drawer closed shows exitDialog instead of leaving at once.
     */
    public boolean                 confirmExitOnBack     = true;

    public boolean                 featureEnabled        = true;

    /**
     * True while the account items (login, register, account settings, logout) are shown;
     * resetAccountMenu sets it from isLoggedOut and the header toggle flips it.
     */
    public boolean                 accountMenuExpanded   = false;

    /**
     * This and the next four menu items are captured in onCreateOptionsMenu and stay null until
     * the options menu has been created.
     */
    public MenuItem                viewStyleMenuItem;

    public MenuItem                selectAllMenuItem;

    public MenuItem                deleteMenuItem;

    public MenuItem                leaveSelectModeMenuItem;

    public MenuItem                filterMenuItem;

    /**
     * Built once in onCreate; both dialogs are reused on every show.
     */
    public MaterialDialog          exitDialog;

    public MaterialDialog          logoutDialog;

    @Inject
    public UserRepository          userRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; userRepository must be set before onResume, which calls
        // loadCurrentUser.
        AndroidInjection.inject(this);
        this.setContentView(R.layout.activity_tour_list);

        toolbar = this.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_activity_tour_list);
        setSupportActionBar(toolbar);

        // Later steps use navigationView: the header lookups in onCreateOptionsMenu and every
        // header and menu update, so it is assigned here first.
        this.navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        this.drawerLayout = this.findViewById(R.id.drawer_layout);

        exitDialog = new MaterialDialog.Builder(this)
                .title(this.getString(R.string.material_dialog_warning_title))
                .content(this.getString(R.string.dialog_exit_message))
                .positiveText(this.getString(R.string.material_dialog_positive_text_2))
                .negativeText(this.getString(R.string.material_dialog_negative_text))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Calls AppCompatActivity's onBackPressed directly, skipping this class's
                        // override, so confirming performs the normal back action instead of
                        // showing the dialog again.
                        TourBaseActivity.super.onBackPressed();
                    }
                }).build();

        logoutDialog = new MaterialDialog.Builder(this)
                .title(this.getString(R.string.material_dialog_warning_title))
                .content(this.getString(R.string.logout_dialog_message))
                .positiveText(this.getString(R.string.material_dialog_positive_text_2))
                .negativeText(this.getString(R.string.material_dialog_negative_text))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        TourBaseActivity.this.logout();
                    }
                }).build();

        // On a fresh instance the field is null, so exactly one toggle is created and attached as
        // a drawer listener.
        if (drawerToggle == null) {
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);
                    // An offset of 0 means the drawer has fully closed, so the account section
                    // goes back to its default state for the current login status before the next
                    // opening.
                    if (slideOffset == 0) {
                        TourBaseActivity.this.resetAccountMenu();
                    }
                }
            };
            drawerLayout.addDrawerListener(drawerToggle);
            // Matches the toolbar's drawer icon to whether the drawer is currently open.
            drawerToggle.syncState();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tour_list_search_menu, menu);

        viewStyleMenuItem = menu.findItem(R.id.app_bar_view_style);
        leaveSelectModeMenuItem = menu.findItem(R.id.app_bar_leave_select_mode);
        selectAllMenuItem       = menu.findItem(R.id.app_bar_select_all);
        deleteMenuItem = menu.findItem(R.id.app_bar_delete_viewmake);
        filterMenuItem = menu.findItem(R.id.app_bar_filter);

        // Associate searchable configuration with the SearchView.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        // Links the search field to the searchable configuration of this activity's own component,
        // which a submitted query uses when the listener returns false.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        // AppCompat's toolbar does not call a framework SearchView's onActionViewExpanded and
        // onActionViewCollapsed, so the item's expand listener does: one tap on Search opens the field,
        // and closing it runs the field's close listener, as its close button does.
        menu.findItem(R.id.app_bar_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                searchView.onActionViewExpanded();
                return true;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                searchView.onActionViewCollapsed();
                searchView.setIconified(true);
                return true;
            }
        });

        // Both header controls are optional: a missing one is skipped by the null check, and both
        // send clicks to onClick.
        toggleAccountButton = navigationView.findViewById(R.id.nav_header_ib_toggle_account_menu);
        if (toggleAccountButton != null) {
            toggleAccountButton.setOnClickListener(this);
        }
        View toggleView = navigationView.findViewById(R.id.nav_header_toggle_account_menu);
        if (toggleView != null) {
            toggleView.setOnClickListener(this);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Most items open a screen; whichever case runs, including unknown ids, the drawer is
        // closed afterwards.
        switch (menuItem.getItemId()) {
            case R.id.create_tour_menu_item:
                // The stepper stores the tour under the userId it is given, here the loaded user.
                if (user == null) {
                    // With no user loaded yet nothing starts, but the drawer still closes below.
                    break;
                }
                activityIntent = new Intent(this, NewTourStepperActivity.class).putExtra("userId", user.getId());
                this.startActivity(activityIntent);
                break;
            case R.id.view_viewmakes_in_creation_menu_item:
                // Resets the filter so the list opened next is not left on a published or
                // unpublished selection.
                tourFilter = TourFilter.ALL;
                this.openActivity(ViewTourListActivity.class);
                break;
            case R.id.import_viewmake_menu_item:
                this.openActivity(ImportViewmakesActivity.class);
                break;
            case R.id.google_street_view_cloud_menu_item:
                this.openActivity(StreetViewCloudActivity.class);
                break;
            case R.id.nav_menu_tips:
                this.openActivity(WelcomeSlidesActivity.class);
                break;
            case R.id.tourmake:
                this.openActivity(TourmakeSlidesActivity.class);
                break;
            case R.id.compatibility:
                this.openActivity(CompatibleMachinesInfoActivity.class);
                break;
            case R.id.video_tutorial:
                this.openActivity(VideoTutorialListActivity.class);
                break;
            case R.id.faq:
                this.openActivity(FaqActivity.class);
                break;
            case R.id.shop:
                CostsAndFunctionalitiesActivity.start(this);
                break;
            case R.id.credits:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                // Opens the page in an outside app through a plain ACTION_VIEW intent.
                browserIntent.setData(Uri.parse("http://tours.example/"));
                this.startActivity(browserIntent);
                break;
            case R.id.nav_menu_settings:
                this.openActivity(SettingsActivity.class);
                break;
            case R.id.nav_menu_account_settings:
                this.openActivity(AccountSettingsActivity.class);
                break;
            case R.id.log_in:
                this.openActivity(LoginActivity.class);
                break;
            case R.id.register:
                this.openActivity(SignUpActivity.class);
                break;
            case R.id.log_out:
                // Logging out happens only after the dialog's positive button, which calls logout.
                logoutDialog.show();
                break;
            default:
            	break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as handled and selected.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // searchView is null before the options menu exists; collapsing it means a returning user
        // sees the closed search icon, not the last query.
        if (searchView != null) {
            searchView.onActionViewCollapsed();
        }
        // Reloaded on every resume so the header and drawer reflect logins or logouts made while
        // this screen was in the background.
        this.loadCurrentUser();
    }

    private void updateNavigationHeader() {
        // Does nothing without a header; it reads user without a null check, so it runs only after
        // loadCurrentUser has stored a user.
        if (navigationView.getHeaderCount() > 0) {
            View headerView = navigationView.getHeaderView(0);
            TextView usernameField = headerView.findViewById(R.id.username_label);
            TextView emailField = headerView.findViewById(R.id.email_label);
            usernameField.setText(user.getFullName());
            emailField.setText(user.getEmail());
            // An id of 0 marks a guest: id 0 gives isLoggedOut true and id 42 gives false.
            if (user.getId() != 0) {
                this.isLoggedOut = false;
            } else {
                this.isLoggedOut = true;
            }
        }
    }

    private void logout() {
        // The cache clear is asynchronous: success shows a toast and reloads the user through
        // onLoggedOut, while failure only shows an error toast and leaves the user and flags as
        // they were.
        userRepository.getUserCache().clearCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User response) {
                Toasty.success(getApplicationContext(), TourBaseActivity.this.getString(R.string.toast_logout_success), Toast.LENGTH_SHORT).show();
                TourBaseActivity.this.onLoggedOut();
            }
            @Override
            public void onError(ErrorCode errorCode) {
                Toasty.error(getApplicationContext(), TourBaseActivity.this.getString(R.string.toast_logout_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onLoggedOut() {
        // Passes false to the registrar, then reloads the current user so the drawer shows
        // whatever the cache now returns.
        InstanceIdRegistrar.registerToken(userRepository,false);
        this.loadCurrentUser();
    }

    public void openActivity(Class<?> activity) {
        // Starts a new activity without extras; screens that need data, such as the tour stepper,
        // build their own intents.
        activityIntent = new Intent(this, activity);
        this.startActivity(activityIntent);
    }

    private void loadCurrentUser() {
        userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User response) {
                TourBaseActivity.this.user = response;
                // Setting the guest flag here, before the header update, keeps it correct even
                // when there is no header; without a header, a user with an id other than 0 leaves
                // the flag unchanged.
                if(TourBaseActivity.this.user.getId()==0){TourBaseActivity.this.isLoggedOut=true;}
                TourBaseActivity.this.updateNavigationHeader();
                // Runs after the header update so it sees the fresh isLoggedOut value.
                TourBaseActivity.this.resetAccountMenu();
            }
            @Override
            public void onError(ErrorCode errorCode) {

            }
        });
    }

    // Guests see the account section expanded, signed-in users see it collapsed.
    private void resetAccountMenu() {
        if (this.isLoggedOut) {
            accountMenuExpanded = true;
        } else {
            accountMenuExpanded = false;
        }
        // Null until onCreateOptionsMenu runs; the up arrow means expanded and the down arrow
        // means collapsed.
        if (toggleAccountButton != null) {
            if (accountMenuExpanded) {
                toggleAccountButton.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            } else {
                toggleAccountButton.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
            }
        }
        this.updateNavigationMenu();
    }

    private void updateNavigationMenu() {
        // Each findItem result is used without a null check, so the drawer menu must contain all
        // six ids.
        Menu menu = navigationView.getMenu();
        MenuItem item_login = menu.findItem(R.id.log_in);
        MenuItem item_reg = menu.findItem(R.id.register);
        MenuItem item_logout = menu.findItem(R.id.log_out);
        MenuItem item_accsettings = menu.findItem(R.id.nav_menu_account_settings);
        MenuItem item_import = menu.findItem(R.id.import_viewmake_menu_item);
        MenuItem item_streetview = menu.findItem(R.id.google_street_view_cloud_menu_item);
        // Login and register are shown only to guests; logout, account settings, import and Street
        // View cloud only to signed-in users. The account items (login, register, account settings,
        // logout) show only while the account section is expanded.
        if (this.isLoggedOut) {
            item_logout.setVisible(false);
            item_accsettings.setVisible(false);
            item_import.setVisible(false);
            item_streetview.setVisible(false);
            item_login.setVisible(accountMenuExpanded);
            item_reg.setVisible(accountMenuExpanded);
        } else {
            // For example, a signed-in user with the section collapsed sees import and Street View
            // but not logout or account settings.
            item_logout.setVisible(accountMenuExpanded);
            item_accsettings.setVisible(accountMenuExpanded);
            item_import.setVisible(true);
            item_streetview.setVisible(true);
            item_login.setVisible(false);
            item_reg.setVisible(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Both header controls flip the same flag; the image button changes its own icon, while
        // the wider header area changes the icon on toggleAccountButton.
        switch (v.getId()) {
            case R.id.nav_header_ib_toggle_account_menu:
                ImageButton ib = (ImageButton) v;
                if (accountMenuExpanded) {
                    ib.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    accountMenuExpanded = false;
                } else {
                    ib.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                    accountMenuExpanded = true;
                }
                this.updateNavigationMenu();
                break;
            case R.id.nav_header_toggle_account_menu:
                if (accountMenuExpanded) {
                    toggleAccountButton.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    accountMenuExpanded = false;
                } else {
                    toggleAccountButton.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                    accountMenuExpanded = true;
                }
                updateNavigationMenu();
                break;
        }
    }

    /**
     * Returning false lets the SearchView apply its default handling to typed text.
     */
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its default submit, which uses the searchable
        // info set in onCreateOptionsMenu.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Order of handling: an open drawer is closed first, then the exit confirmation is shown
        // if required, and otherwise the normal back action runs.
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                if (confirmExitOnBack) {
                    exitDialog.show();
                }else {
                    super.onBackPressed();
                }
            }
        }else {
            super.onBackPressed();
        }
    }

}
