/*
 * Robolectric tests for the main screen, reached through Host.startToMain, which starts the local
 * server and follows each started activity until MainActivity shows. They check the promotion
 * grid, how the start dialog chooses between update and promotion, the home buttons, the back
 * sequence of trending popup then exit dialog, and the rate popup shown after the menu returns.
 * Intents are read from the shadow's queue of started activities, and popups are found among the
 * window manager's views. Several cases change stored preferences or Constants fields and relaunch
 * MainActivity to steer which path runs.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.MainActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.SelectionMenuActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.HomeExitModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * STORE followed by SELF makes the store link the app uses for itself in the rate, update and
     * exit paths.
     */
    private static final String STORE = Constants.PLAYSTORE_URL;
    /**
     * Must equal the package of the app under test, since the expected rate and update links end
     * with it.
     */
    private static final String SELF = "com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 2: the grid lists the promoted apps that are not installed, a tap opens the store, an empty list shows the label. */
    @Test
    public void homeGridListsUninstalledPromotionsAndOpensStore() throws Exception {
        // With weather installed, the grid must leave it out, which is why exactly three names
        // remain below.
        Host.install("com.example.promo.weather");
        Activity main = Host.startToMain();
        RecyclerView grid = main.findViewById(R.id.rvMoreAppList);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvNoappAvilable).getVisibility());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(Host.text(grid.getChildAt(i), R.id.txtApplicationName));
        }
        assertEquals(List.of("Quick Notes", "Calculator Plus", "Bright Flashlight"), names);
        // Takes one intent off the queue, so the next read returns the intent from the click.
        next(main);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertView(STORE + "com.example.promo.calculator", next(main));
        // a row's logo arrives; a row bound again before its logo came keeps none of it
        ImageView logo = grid.getChildAt(0).findViewById(R.id.imgApplicationLogo);
        // Waits up to 5 s for the first logo to change from the placeholder to a loaded image.
        // Meanwhile await settles the looper in 50 ms steps.
        assertTrue(Host.await(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.img_placeholder, 5000));
        // Appends two rows to the list the grid adapter reads: index 3 has an image address on the
        // test server and index 4 has none. rebind binds one holder to 3, then to 4.
        Constants.HomeArrayList.add(new Gson().fromJson("{app_img: '" + Constants.BASE_URL + "img/stale-grid.png'}", HomeExitModel.class));
        Constants.HomeArrayList.add(new HomeExitModel());
        assertEquals(R.drawable.img_placeholder, shadowOf(Host.rebind(grid, 3, 4, R.id.imgApplicationLogo)).getCreatedFromResId());

        // Clearing the shared list and relaunching gives the empty case: the label shows and the
        // grid is gone.
        Constants.HomeArrayList.clear();
        Activity empty = Host.launch(new Intent(app, MainActivity.class));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoappAvilable).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvMoreAppList).getVisibility());
    }

    /** Job 3: the promotion dialog shows the stored text, its button opens the link and closes it. */
    @Test
    public void startDialogPromotesAndOpensLink() throws Exception {
        Activity main = Host.startToMain();
        // The promotion dialog is expected right after startup, using the values the splash reply
        // stored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Try Quick Notes, our free note-taking app.", Host.text(dialog.getWindow().getDecorView(), R.id.tvDescription));
        assertEquals("Download", Host.text(dialog.getWindow().getDecorView(), R.id.tvDownload));
        next(main);
        // A single tap both closes the dialog and opens the store page of the promoted package.
        dialog.findViewById(R.id.tvDownload).performClick();
        assertFalse(dialog.isShowing());
        assertView(STORE + "com.example.promo.notes", next(main));
    }

    /** Job 3 rules: another version shows the update dialog; "0" skips the installed check; an installed promotion shows none. */
    @Test
    public void startDialogChoosesUpdateOrPromotionByStoredValues() throws Exception {
        // The full start stores the splash values first. startDialog then overwrites two of them
        // and relaunches MainActivity.
        Host.startToMain();
        ShadowDialog.getLatestDialog().dismiss();
        // A stored version of "3" gives the update text, while "2" below gives the promotion, so
        // "2" counts as the current version here.
        Dialog update = startDialog("3", "1");
        assertEquals("A new version of Spelling Master is available.", Host.text(update.getWindow().getDecorView(), R.id.tvDescription));
        assertEquals(app.getString(R.string.update), Host.text(update.getWindow().getDecorView(), R.id.tvDownload));
        // rlClose only closes the dialog, so a fresh dialog is opened to test the update link.
        update.findViewById(R.id.rlClose).performClick();
        assertFalse(update.isShowing());
        Dialog updateLink = startDialog("3", "1");
        updateLink.findViewById(R.id.tvDownload).performClick();
        // Read from the application's shadow because the dialog belongs to a newly launched
        // MainActivity that the test does not keep.
        assertView(STORE + SELF, shadowOf(app).getNextStartedActivity());

        // With the promoted notes app installed and is_play_store "1", no dialog shows. With "0"
        // the installed check is skipped and the promotion shows anyway.
        Host.install("com.example.promo.notes");
        assertNull(startDialog("2", "1"));
        Dialog plain = startDialog("2", "0");
        assertEquals("Try Quick Notes, our free note-taking app.", Host.text(plain.getWindow().getDecorView(), R.id.tvDescription));
    }

    /** Job 4: Start opens the menu for result, Rate the store, Share a chooser, More apps each developer in turn. */
    @Test
    public void homeButtonsOpenMenuStoreShareAndDevelopers() throws Exception {
        Activity main = Host.startToMain();
        next(main);
        main.findViewById(R.id.ivStartApps).performClick();
        // Reading from the for-result queue proves the menu is opened for a result.
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SelectionMenuActivity.class.getName(), start.getComponent().getClassName());

        main.findViewById(R.id.ivRateThisApp).performClick();
        assertView(STORE + SELF, next(main));

        main.findViewById(R.id.ivShareThisApps).performClick();
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the string resource, a blank line, then the short link from
        // Constants.
        assertEquals(app.getString(R.string.message_to_share) + "\n\n" + Constants.ShareAppsSortLink, send.getStringExtra(Intent.EXTRA_TEXT));

        // Setting -1 restarts the developer rotation. Each click moves to the next name and wraps
        // after the third, as the fourth expected name shows.
        Constants.IndexMore = -1;
        for (String dev : new String[]{"Example Apps Studio", "Promo Labs", "Sample Developer", "Example Apps Studio"}) {
            main.findViewById(R.id.ivMoreApps).performClick();
            assertView(Constants.PLAYSTORE_DEVELOPER_URL + dev, next(main));
        }
        // An index of 7, past the end of the three names, also lands on the first developer.
        Constants.IndexMore = 7;
        main.findViewById(R.id.ivMoreApps).performClick();
        assertView(Constants.PLAYSTORE_DEVELOPER_URL + "Example Apps Studio", next(main));
    }

    /** Job 5: back shows the trending popup, back again the exit dialog; No closes both, Rate opens the store, Yes goes home and finishes. */
    @Test
    public void backShowsTrendingThenExitDialog() throws Exception {
        Activity main = Host.startToMain();
        // Dismisses the start dialog so back presses reach the activity's own handling.
        ShadowDialog.getLatestDialog().dismiss();
        next(main);
        main.onBackPressed();
        // The first back press shows the trending popup with the three exit promotions.
        RecyclerView exitList = (RecyclerView) popup(main, R.id.revMoreAppListExit);
        assertEquals(3, exitList.getAdapter().getItemCount());
        assertEquals(View.GONE, popup(main, R.id.txtNoappAvilableExit).getVisibility());
        // A second back press opens the exit dialog while the popup stays visible.
        Dialog exit = backToExitDialog(main);
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        // No closes both the dialog and the popup window.
        assertNull(popup(main, R.id.revMoreAppListExit));

        main.onBackPressed();
        assertTrue(popup(main, R.id.revMoreAppListExit).isShown());
        exit = backToExitDialog(main);
        // A third back press leaves the same exit dialog as the latest, so no second dialog is
        // stacked on top.
        main.onBackPressed();
        assertEquals(exit, ShadowDialog.getLatestDialog());
        // Rate opens the store but leaves the dialog open, so Yes can still be tapped after it.
        exit.findViewById(R.id.btnRateApps).performClick();
        assertView(STORE + SELF, next(main));
        // Yes sends a home intent and finishes the activity, which also closes the dialog and the
        // popup.
        exit.findViewById(R.id.btnYes).performClick();
        Intent home = next(main);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
        assertFalse(exit.isShowing());
        assertNull(popup(main, R.id.revMoreAppListExit));
    }

    /** Job 6: back from the menu shows the smiley popup after 250 ms; 0-1 thank, 2-4 open the store, Yes the developer page, No closes. */
    @Test
    public void ratePopupAfterMenuReturns() throws Exception {
        Activity main = Host.startToMain();
        ShadowDialog.getLatestDialog().dismiss();
        next(main);
        main.findViewById(R.id.ivStartApps).performClick();
        Intent start = next(main);
        Activity menu = Host.launch(start);
        // Empties the menu's queue of intents started on creation.
        while (next(menu) != null) {
        }
        // Back finishes the menu with RESULT_OK. Robolectric does not pass that result to main by
        // itself, so it is delivered by hand on the next line.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        shadowOf(main).receiveResult(start, Activity.RESULT_OK, new Intent());
        // At 240 ms the popup is not yet there. The extra 10 ms brings the clock to the 250 ms
        // delay, and the popup appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(240));
        assertNull(popup(main, R.id.ratingView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("Enjoying the app? Please rate us five stars.", ((TextView) popup(main, R.id.txtRateMessage)).getText().toString());

        // Faces 0 and 1 show a thank-you toast, keep the popup open and start nothing, as the null
        // check after the loop shows.
        for (int face = 0; face < 2; face++) {
            ShadowToast.reset();
            face(main, face);
            assertEquals(app.getString(R.string.thnx_review), Host.toast());
            assertTrue(popup(main, R.id.ratingView).isShown());
        }
        assertNull(next(main));
        // Faces 2 to 4 close the popup and open the store. ratePopup reopens it before the next
        // face is tried.
        for (int face = 2; face < 5; face++) {
            face(main, face);
            assertNull(popup(main, R.id.ratingView));
            assertView(STORE + SELF, next(main));
            ratePopup(main, Activity.RESULT_OK);
        }
        // With the rotation reset, txtYes opens the first developer's page.
        Constants.IndexMore = -1;
        popup(main, R.id.txtYes).performClick();
        assertNull(popup(main, R.id.ratingView));
        assertView(Constants.PLAYSTORE_DEVELOPER_URL + "Example Apps Studio", next(main));
        ratePopup(main, Activity.RESULT_OK);
        // A back press while the rate popup is up opens no trending popup. No then closes the rate
        // popup and starts nothing.
        main.onBackPressed();
        assertNull(popup(main, R.id.revMoreAppListExit));
        popup(main, R.id.txtNo).performClick();
        assertNull(popup(main, R.id.ratingView));
        assertNull(next(main));
    }

    /** Job 6 rules: no popup for a cancelled return or with is_rate_dialog off. */
    @Test
    public void ratePopupNeedsOkResultAndSetting() throws Exception {
        Activity main = Host.startToMain();
        // A cancelled result gives no popup. Then, with the rate flag stored as false, even
        // RESULT_OK gives none.
        ratePopup(main, Activity.RESULT_CANCELED);
        assertNull(popup(main, R.id.ratingView));
        SharedPrefrencesData.setBoolenValue(Constants.IS_RAT_DIALOG, false);
        ratePopup(main, Activity.RESULT_OK);
        assertNull(popup(main, R.id.ratingView));
    }

    /**
     * Writes the two stored values the start dialog reads and relaunches MainActivity. Returns the
     * new dialog, or null when the latest dialog is the same as before or is not showing.
     */
    private Dialog startDialog(String version, String isPlayStore) throws Exception {
        SharedPrefrencesData.SetStringName(Constants.App_VERSION_CODE, version);
        SharedPrefrencesData.SetStringName(Constants.IS_PLAY_STORE, isPlayStore);
        Dialog before = ShadowDialog.getLatestDialog();
        Host.launch(new Intent(app, MainActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before || !dialog.isShowing() ? null : dialog;
    }

    private static Dialog backToExitDialog(Activity main) {
        main.onBackPressed();
        // Runs posted work so the exit dialog created by the back press is showing before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        View yes = exit.findViewById(R.id.btnYes);
        assertTrue(yes.isShown());
        // the three buttons share the row and keep their 2:1 aspect, so each word stays readable
        assertEquals(exit.findViewById(R.id.btnNo).getWidth(), yes.getWidth());
        // The delta of 1 allows for one pixel of rounding; for example, a height of 40 allows a
        // width of 79 to 81.
        assertEquals(2 * yes.getHeight(), yes.getWidth(), 1);
        assertTrue(popup(main, R.id.revMoreAppListExit).isShown());
        return exit;
    }

    /**
     * Taps the start button and delivers the given result to main. It then advances 250 ms so a
     * delayed popup has time to appear.
     */
    private static void ratePopup(Activity main, int result) {
        main.findViewById(R.id.ivStartApps).performClick();
        shadowOf(main).receiveResult(next(main), result, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /**
     * The rating view's children are the faces in order, so the index picks one face; idle then
     * runs the work the tap posts.
     */
    private static void face(Activity main, int index) {
        ((ViewGroup) popup(main, R.id.ratingView)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks through every window view the activity's window manager holds, skipping the activity's
     * own decor, so only popup and dialog windows can match. Returns null when none holds the id.
     */
    private static View popup(Activity main, int id) {
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            View found = root.findViewById(id);
            if (found != null && root != main.getWindow().getDecorView()) {
                return found;
            }
        }
        return null;
    }

    /**
     * Removes and returns the oldest intent the activity has started, or null when the queue is
     * empty.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Compares the whole data string, so the store prefix and the package or developer name
        // must both match exactly.
        assertEquals(url, intent.getDataString());
    }
}
